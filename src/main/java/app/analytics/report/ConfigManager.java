/*
 * Lazily creates one shared manager holding a DeviceInfo, beside a static name-to-ReportProcessor
 * map that all callers share.
 */
package app.analytics.report;

import java.util.HashMap;
import java.util.Map;

public final class ConfigManager {
    public static Map<String, ReportProcessor> processors = new HashMap<>();
    public DeviceInfo config = new DeviceInfo();
    public static ConfigManager sharedInstance;

    /**
     * Re-checks under the class lock so first callers racing here build only one instance.
     */
    public static ConfigManager getInstance() {
        if (sharedInstance == null) {
            synchronized (ConfigManager.class) {
                if (sharedInstance == null) {
                    sharedInstance = new ConfigManager();
                }
            }
        }
        return sharedInstance;
    }

    public ReportProcessor getProcessor(String processorName) {
        // Null for unregistered names.
        return processors.get(processorName);
    }
}
