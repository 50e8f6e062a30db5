/*
 * Process-wide holder of a Settings reference, null until assigned.
 */
package app.analytics.report;

public class ConfigHolder {
    public Settings config = null;
    public static ConfigHolder instance = new ConfigHolder();
}
