/*
 * Application subclass that, at process start, resolves the channel name from the "CHANNEL"
 * meta-data with the same default rule as MainActivity.onCreate and keeps it in a private field.
 * It also offers a static check of whether this app's process is in the foreground.
 */
package demo;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import java.util.List;

public class MyApp extends Application {

    private String _channelName="" ;
    public void onCreate() {
        super.onCreate();

        // 获取渠道号，提供给游戏打渠道包用
        try
        {
            ApplicationInfo info=this.getPackageManager().getApplicationInfo(this.getPackageName(),PackageManager.GET_META_DATA);
            // A missing "CHANNEL" entry, or no meta-data at all, gives null, replaced by the default below.
            _channelName=info.metaData == null ? null : info.metaData.getString("CHANNEL");

        }catch (PackageManager.NameNotFoundException e){
            e.printStackTrace();
        }
        if(_channelName==null || _channelName.isEmpty()){                // 没配置渠道号则给一个默认的
            _channelName="kuzhengame";
        }
    }


     /**
      * True only when a running process with this app's process name has foreground importance;
      * otherwise it returns false.
      */
     public static boolean isRunningForeground (Context context)
     {
         ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
         List<ActivityManager.RunningAppProcessInfo> tasks = am.getRunningAppProcesses();

         for (ActivityManager.RunningAppProcessInfo appProcess : tasks)
         {
             if (appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND && appProcess.processName.equals(context.getApplicationInfo().processName))
             {
                 return true;
             }
         }
         return false;
     }
}
