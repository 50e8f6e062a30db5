/*
 * Runs one upload of an already encoded payload with a built header map, and on any result other
 * than 200 queues a RetryTask carrying the same events, tag, request id and event type on the
 * shared TaskExecutor. Headers from the service's ReportConfig are merged into the map last.
 */
package app.analytics.report;

import android.os.Build;

import app.common.util.ConfigUtils;
import app.util.StringHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ReportSender implements ReportTask {

     public byte[] payload;
     public String url;
     public String tag;
     public String  eventType;
     public String requestId;
     public List<ReportEvent> events;

    public ReportSender(byte[] payload, String url, String tag, String eventType, String requestId, List<ReportEvent> events) {

        // Cloned so later changes to the caller's array do not alter what is sent; a null payload
        // throws here.
        this.payload = payload.clone();
        this.url = url;
        this.tag = tag;
        this.eventType = eventType;
        this.requestId = requestId;
        this.events = events;
    }

    @Override
    public void run() {
        String servicetag = tag;
        String sendEventType = eventType;
        String reqID = requestId;

        HashMap<String, String> header = new HashMap<>();
        header.put("App-Id", com.huawei.hms.hatool.o_2.G());
        header.put("App-Ver", com.huawei.hms.hatool.o_2.H());
        header.put("Sdk-Name", "hianalytics");
        header.put("Sdk-Ver", "2.2.0.314");
        header.put("Device-Type", Build.MODEL);
        header.put("servicetag", servicetag);
        if (Logger.instance.isLoggable(4)) {
            String.format("sendData RequestId : %s", reqID);
        }
        header.put("Request-Id", reqID);
        // Lookup is keyed by tag and event type; a null config or null headers adds nothing to the
        // map.
        ReportConfig reportConfig = ConfigUtils.getReportConfig(servicetag, sendEventType);
        Map<String, String> headers = reportConfig != null ? reportConfig.headers : null;
        if (headers != null) {
            // putAll runs last, so a configured header with the same name, for example Request-Id,
            // replaces the built-in value.
            header.putAll(headers);
        }
        int resultCode = com.huawei.hms.hatool.o_2.a(this.url, this.payload, header).a;
        // Only 200 counts as success; the retry receives the same events list reference, not a
        // copy.
        if (resultCode != 200) {
            // Upload failed: hand the events to a retry task
            RetryTask task = new RetryTask(events,tag,requestId,eventType);
            TaskExecutor.instance.execute(task);
        } else {
            String.format(StringHelper.newBuilder("events PostRequest sendevent TYPE : %s, TAG : %s, resultCode: %d ,reqID:")
                    .append(requestId).toString(), sendEventType, servicetag, Integer.valueOf(resultCode));
        }
    }

}
