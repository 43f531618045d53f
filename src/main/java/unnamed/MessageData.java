/*
 * Message class with a name, a byte payload and a timestamp whose presence is tracked in bit 0 of
 * bitField0. dynamicMethod answers operation requests such as new instance, builder, message info,
 * default instance and parser. A static DEFAULT_INSTANCE, registered when the class loads, backs
 * the Builder and both default-instance getters.
 */
package unnamed;

public final class MessageData extends ProtoMessage<MessageData, MessageData.Builder>
        implements ProtoMessageOrBuilder {

    /**
     * Starts name and payload as non-null empty values instead of null.
     */
    public MessageData() {
        name = "";
        payload = ByteData.EMPTY;
    }

    public int bitField0;
    public String name;

    public ByteData payload;

    public long timestamp;

    @Override
    public final Object dynamicMethod(int operation, Object arg0, Object arg1)
    {
        // operation is looked up in SWITCH_MAP at index operation - 1, so it counts from 1; a
        // mapped value outside 1 to 7 falls through to the UnsupportedOperationException.
        switch (OperationSwitchMap.SWITCH_MAP[operation - 1]) {
            case 1:
                return new MessageData();
            case 2:
                return new Builder(null);
            case 3:
                return newMessageInfo(DEFAULT_INSTANCE, "", new Object[] {
                        "",
                        "",
                        "",
                        "",
                });
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                // Double-checked locking: the volatile field is read outside the lock and again
                // inside it, so only one parser is built even under concurrent first calls.
                MessageParser<MessageData> parser = MessageData.parser;
                if (parser == null) {
                    synchronized (MessageData.class) {
                        parser = MessageData.parser;
                        if (parser == null) {
                            parser = new ProtoMessage.DefaultInstanceParser<MessageData>(
                                    DEFAULT_INSTANCE);
                            MessageData.parser = parser;
                        }
                    }
                }
                return parser;
            case 6:
                return (byte) 1;
            case 7:
                return null;
        }
        throw new UnsupportedOperationException();
    }

    public final boolean hasTimestamp() {
        // For example, bitField0 = 5 (binary 101) gives true and 4 (binary 100) gives false; this
        // tells an unset timestamp apart from one set to 0.
        return (bitField0 & 0x00000001) != 0;
    }

    public final long getTimestamp() {
        return timestamp;
    }

    public static final MessageData DEFAULT_INSTANCE;
    public static volatile MessageParser<MessageData> parser;

    public static MessageData getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    static {
        DEFAULT_INSTANCE = new MessageData();
        registerDefaultInstance(MessageData.class, DEFAULT_INSTANCE);
    }

    public static final class Builder extends ProtoMessage.Builder<MessageData, MessageData.Builder>
            implements ProtoMessageOrBuilder {

        public Builder() {
            super(MessageData.getDefaultInstanceForType());
        }

        public Builder(OperationSwitchMap ignored) {
            this();
        }
    }

    public static MessageData getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }
}
