/*
 * Copy-on-write builder for AbstractMessage types. It holds an immutable default instance and a
 * working instance that starts as a fresh mutable one. buildPartial freezes the working instance
 * in place and returns it, so the next write goes through ensureWritable, which first copies into
 * a new mutable instance. Merging, copying and the initialization check all use
 * SchemaRegistry.INSTANCE schemas for the message class.
 */
package app.cast.internal;

import com.google.android.gms.internal.cast.zzuq;

public class ProtoBuilder<MessageType extends AbstractMessage<MessageType, BuilderType>, BuilderType extends ProtoBuilder<MessageType, BuilderType>> extends AbstractBuilderBase<MessageType, BuilderType> {
    public final AbstractMessage defaultInstance;
    public AbstractMessage instance;

    @Override
    public final LiteMessage getDefaultMessage() {
        throw null;
    }

    @Override
    public final Object clone() throws CloneNotSupportedException {
        // Op 5 of dynamicMethod yields a new builder for the message type. The clone then shares
        // this builder's now frozen instance, and whichever builder writes first copies it.
        ProtoBuilder protoBuilder = (ProtoBuilder) this.defaultInstance.dynamicMethod(5, null, null);
        protoBuilder.instance = buildPartial();
        return protoBuilder;
    }

    public final ProtoBuilder mergeFrom(AbstractMessage other) {
        // Merging is skipped when other equals the default. Otherwise the instance is made
        // writable before the schema merges other into it.
        if (!this.defaultInstance.equals(other)) {
            ensureWritable();
            AbstractMessage target = this.instance;
            SchemaRegistry.INSTANCE.schemaFor(target.getClass()).mergeFrom(target, other);
        }
        return this;
    }

    public ProtoBuilder(MessageType defaultInstance) {
        this.defaultInstance = defaultInstance;
        // The default must already be frozen, and the working instance comes from
        // newMutableInstance rather than being the default itself.
        if (!defaultInstance.isMutable()) {
            this.instance = this.defaultInstance.newMutableInstance();
            return;
        }
        throw new IllegalArgumentException("Default instance must be immutable.");
    }

    public final void ensureWritable() {
        if (!this.instance.isMutable()) {
            copyOnWrite();
        }
    }

    public void copyOnWrite() {
        AbstractMessage fresh = this.defaultInstance.newMutableInstance();
        AbstractMessage current = this.instance;
        SchemaRegistry.INSTANCE.schemaFor(fresh.getClass()).mergeFrom(fresh, current);
        this.instance = fresh;
    }

    public final MessageType build() {
        MessageType message = buildPartial();
        // Op 1 gives a byte. A value of 1 returns at once and 0 throws zzuq. Any other value runs
        // the schema's isInitialized, then passes the message, or null when uninitialized, through
        // op 2 before returning or throwing.
        byte byteValue = (Byte) message.dynamicMethod(1, null, null);
        if (byteValue != 1) {
            if (byteValue != 0) {
                boolean initialized = SchemaRegistry.INSTANCE.schemaFor(message.getClass()).isInitialized(message);
                message.dynamicMethod(2, true != initialized ? null : message, null);
                if (initialized) {
                    return message;
                }
            }
            throw new zzuq(message);
        }
        return message;
    }

    public MessageType buildPartial() {
        // If the instance is already frozen, for example after an earlier buildPartial, the same
        // object is returned again with no work.
        if (!this.instance.isMutable()) {
            return (MessageType) this.instance;
        }
        AbstractMessage message = this.instance;
        if (message != null) {
            SchemaRegistry.INSTANCE.schemaFor(message.getClass()).makeImmutable(message);
            message.markImmutable();
            return (MessageType) this.instance;
        }
        throw null;
    }
}
