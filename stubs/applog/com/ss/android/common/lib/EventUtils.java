// Stand-in for ByteDance's AppLog analytics events: logs each event with its values.
package com.ss.android.common.lib;

import android.util.Log;

public class EventUtils {
    public static void setPurchase(String orderId, String productName, String currency, int money,
                                   String paymentType, String goodsType, boolean isSuccess, int failReason) {
        Log.i("AppLog", "purchase " + orderId + " " + productName + " " + currency + " " + money + " "
                + paymentType + " " + goodsType + " " + isSuccess + " " + failReason);
    }

    public static void setRegister(String method, boolean isSuccess) {
        Log.i("AppLog", "register " + method + " " + isSuccess);
    }
}
