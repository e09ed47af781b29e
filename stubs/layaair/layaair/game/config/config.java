// Stand-in for the LayaAir engine's config.ini reader: parses key=value lines.
package layaair.game.config;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;

public class config {
    private static final config INSTANCE = new config();
    private final Map<String, String> mProperties = new HashMap<>();
    public boolean m_bCheckNetwork = true;

    public static config GetInstance() {
        return INSTANCE;
    }

    public void init(InputStream is) {
        if (is == null) {
            return;
        }
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(is, "UTF-8"))) {
            String line;
            while ((line = reader.readLine()) != null) {
                int eq = line.indexOf('=');
                if (eq > 0 && !line.trim().startsWith("#")) {
                    mProperties.put(line.substring(0, eq).trim(), line.substring(eq + 1).trim());
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        m_bCheckNetwork = !"0".equals(getProperty("CheckNetwork", "1"));
    }

    public String getProperty(String key, String def) {
        String value = mProperties.get(key);
        return value == null ? def : value;
    }
}
