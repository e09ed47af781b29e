package demo;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * The key=value lines of one asset file.
 */
public class AssetProperty {
    private final Properties mProperties = new Properties();

    public AssetProperty(Context context, String fileName) {
        try (InputStream in = context.getAssets().open(fileName)) {
            // A missing or unreadable file leaves the properties empty rather than throwing.
            mProperties.load(in);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
