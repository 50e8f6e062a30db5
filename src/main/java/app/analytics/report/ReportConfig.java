/*
 * Mutable settings for one report service, defaulting to maxCount 10, maxDays 7, event and session
 * reporting on and debug off; instances are looked up per tag and event type when sending.
 */
package app.analytics.report;

import java.util.Map;

public class ReportConfig {

    public String serviceId;
    public ReportPolicy policy;
    public boolean debug;
    public String region;
    public String tag;
    public String endpoint;
    public String appId;
    public int maxDays;
    public Map<String, String> headers;
    public boolean forceUpdate;
    public boolean gzipEnabled;
    public String url;
    public boolean eventEnabled;
    public int maxCount;
    public long lastUpdate;
    public String sdkVersion;
    public boolean sessionEnabled;

    /**
     * Copies every field from config, so a null argument throws NullPointerException; the copy is
     * shallow, so policy and headers stay shared with the source and edits through either object
     * show in both.
     */
    public ReportConfig(ReportConfig config) {
        // These defaults are all replaced by the field copies that follow.
        this.serviceId = "";
        this.appId = "";
        this.policy = new ReportPolicy();
        this.tag = "";
        this.endpoint = "";
        this.maxCount = 10;
        this.maxDays = 7;
        this.eventEnabled = true;
        this.sessionEnabled = true;
        this.debug = false;
        this.lastUpdate = 0;
        this.policy = config.policy;
        this.forceUpdate = config.forceUpdate;
        this.url = config.url;
        this.region = config.region;
        this.serviceId = config.serviceId;
        this.appId = config.appId;
        this.tag = config.tag;
        this.endpoint = config.endpoint;
        this.gzipEnabled = config.gzipEnabled;
        this.maxCount = config.maxCount;
        this.maxDays = config.maxDays;
        this.eventEnabled = config.eventEnabled;
        this.sessionEnabled = config.sessionEnabled;
        this.debug = config.debug;
        this.headers = config.headers;
        this.sdkVersion = config.sdkVersion;
        this.lastUpdate = config.lastUpdate;
    }

    /**
     * A fresh config gets its own ReportPolicy; region, url, headers and sdkVersion start null,
     * and gzipEnabled and forceUpdate start false.
     */
    public ReportConfig() {
        this.serviceId = "";
        this.appId = "";
        this.policy = new ReportPolicy();
        this.tag = "";
        this.endpoint = "";
        this.maxCount = 10;
        this.maxDays = 7;
        this.eventEnabled = true;
        this.sessionEnabled = true;
        this.debug = false;
        this.lastUpdate = 0;
    }
}
