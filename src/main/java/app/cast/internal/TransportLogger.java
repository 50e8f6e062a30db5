/*
 * Builds TransportEvent records and hands them to the datatransport scheduler. logEvent copies the
 * event into a builder, stamps the logger's session id into both its session id and token, and
 * wraps the built message with an event code and a Priority picked by priorityCode. When a
 * transport is set, it serializes the message, copies the transport context with that priority and
 * passes both to the scheduler. Without a transport, the call ends after building.
 */
package app.cast.internal;

import com.google.android.gms.common.internal.Preconditions;

import android.content.Context;

import androidx.annotation.MainThread;
import androidx.annotation.Nullable;

import app.util.StringHelper;

import com.google.android.datatransport.Priority;

import app.cast.framework.o_2;

import java.io.IOException;
import java.util.UUID;

import org.checkerframework.dataflow.qual.Pure;

@MainThread
public final class TransportLogger {
    public final Context context;
    public final g.n.a.b.c.d.e0 clock;
    public final o_2 eventSink;
    @Nullable
    public final MetadataCollector metadataCollector;
    /**
     * Selects the priority in logEvent: 1 gives Priority.VERY_LOW and 2 gives Priority.DEFAULT.
     * Other values leave no pending event, so checkNotNull fails.
     */
    public int priorityCode = 1;
    /**
     * A random UUID made once per logger, so every event from one instance carries the same id and
     * token.
     */
    public final String sessionId;
    public final EventTransformerFactory transformerFactory;
    /**
     * Starts null, and while it stays null logEvent builds the event but schedules nothing.
     */
    @Nullable
    public g.n.a.a.e_2 transport = null;

    @Pure
    public final void logEvent(TransportEvent event, int eventCode) {
        // Merging into a fresh builder means the session fields are written to the builder's
        // instance rather than to the event passed in.
        ProtoBuilder builder = TransportEvent.DEFAULT_INSTANCE.createBuilder();
        builder.mergeFrom(event);
        ProtoBuilder typedBuilder = (TransportEventBuilder) builder;
        String firstId = this.sessionId;
        // ensureWritable comes before each write because the builder's instance may already be
        // frozen.
        typedBuilder.ensureWritable();
        TransportEvent.setSessionId((TransportEvent) typedBuilder.instance, firstId);
        String secondId = this.sessionId;
        typedBuilder.ensureWritable();
        TransportEvent.setSessionToken((TransportEvent) typedBuilder.instance, secondId);
        TransportEvent transportEvent = (TransportEvent) typedBuilder.build();
        int priorityCode = this.priorityCode;
        // Trace: priorityCode 1 gives mode 0 and the else branch, so VERY_LOW. priorityCode 2
        // gives mode 1 and DEFAULT.
        int mode = priorityCode - 1;
        g.n.a.a.a pending = null;
        if (priorityCode == 0) {
            throw null;
        }
        if (mode != 0) {
            if (mode == 1) {
                // The stored code is one less than eventCode; for example, eventCode 3 becomes 2.
                Integer code = eventCode - 1;
                Priority priority = Priority.DEFAULT;
                pending = new g.n.a.a.a<>(code, transportEvent, priority);
            }
        } else {
            Integer code = eventCode - 1;
            Priority priority = Priority.VERY_LOW;
            pending = new g.n.a.a.a<>(code, transportEvent, priority);
        }
        Preconditions.checkNotNull(pending);
        g.n.a.a.e_2 transport = this.transport;
        if (transport != null) {
            g.n.a.a.h.n_2 transportImpl = (g.n.a.a.h.n_2) transport;
            g.n.a.a.h.a scheduleCallback = g.n.a.a.h.a.a;
            g.n.a.a.h.o_2 internal = transportImpl.e;
            g.n.a.a.h.l_2 transportContext = transportImpl.a;
            // Each transport part is checked before use, and a missing one fails with a
            // NullPointerException naming it.
            if (transportContext == null) {
                throw new NullPointerException("Null transportContext");
            }
            String transportName = transportImpl.b;
            if (transportName == null) {
                throw new NullPointerException("Null transportName");
            }
            g.n.a.a.d_2 transformer = transportImpl.d;
            if (transformer == null) {
                throw new NullPointerException("Null transformer");
            }
            g.n.a.a.b encoding = transportImpl.c;
            if (encoding == null) {
                throw new NullPointerException("Null encoding");
            }
            g.n.a.a.h.p_2 runtime = (g.n.a.a.h.p_2) internal;
            g.n.a.a.h.v.e_2 scheduler = runtime.c;
            Priority eventPriority = pending.c;
            // The new context copies a_4 and the extras bytes from the transport's context but
            // takes the pending event's priority.
            g.n.a.a.h.l_2.a contextBuilder = g.n.a.a.h.l_2.a();
            g.n.a.a.h.d_2 contextImpl = (g.n.a.a.h.d_2) transportContext;
            contextBuilder.b(contextImpl.a_4);
            contextBuilder.c(eventPriority);
            byte[] extras = contextImpl.b;
            g.n.a.a.h.d_2.b contextBuilderImpl = (g.n.a.a.h.d_2.b) contextBuilder;
            contextBuilderImpl.b = extras;
            g.n.a.a.h.l_2 prioritizedContext = contextBuilderImpl.a();
            g.n.a.a.h.h_2.a sendBuilder = g.n.a.a.h.h_2.a();
            sendBuilder.e(runtime.a.a());
            sendBuilder.g(runtime.b.a());
            sendBuilder.f(transportName);
            Object payload = pending.b;
            EventTransformer eventTransformer = (EventTransformer) transformer;
            AbstractMessage message = (TransportEvent) payload;
            byte[] bytes;
            try {
                // The array is sized exactly to getSerializedSize, and checkNoSpaceLeft confirms
                // the write filled it.
                int size = message.getSerializedSize();
                bytes = new byte[size];
                CodedOutput output = CodedOutput.forArray(bytes, size);
                message.writeTo(output);
                output.checkNoSpaceLeft();
            } catch (IOException e) {
                String s = StringHelper.concat("Serializing ", message.getClass().getName(),
                        " to a byte array threw an IOException (should never happen).");
                throw new RuntimeException(s, e);
            }
            sendBuilder.d(new g.n.a.a.h.g_2(encoding, bytes));
            Integer code = pending.a_4;
            g.n.a.a.h.c.b sendBuilderImpl = (g.n.a.a.h.c.b) sendBuilder;
            sendBuilderImpl.b = code;
            // As the final step, the prioritized context, the built send request and the shared
            // scheduleCallback go to scheduler.a.
            scheduler.a(prioritizedContext, sendBuilderImpl.b(), scheduleCallback);
            return;
        }
    }

    public TransportLogger(Context context, g.n.a.b.c.d.e0 clock, o_2 eventSink, @Nullable MetadataCollector metadataCollector, EventTransformerFactory transformerFactory) {
        this.context = context;
        this.clock = clock;
        this.eventSink = eventSink;
        this.metadataCollector = metadataCollector;
        this.transformerFactory = transformerFactory;
        this.priorityCode = 1;
        this.sessionId = UUID.randomUUID().toString();
    }
}
