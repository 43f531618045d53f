/*
 * Plain stand-in for the ad SDK's protobuf-like message base: a message answers each
 * GeneratedMessage.Operation in dynamicMethod and registers its default instance. Only what
 * MessageData asks for.
 */
package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

abstract class ProtoMessage<M extends ProtoMessage<M, B>, B extends ProtoMessage.Builder<M, B>>
        extends GeneratedMessage {
    private static final Map<Class<?>, ProtoMessage<?, ?>> defaultInstances = new ConcurrentHashMap<>();

    abstract Object dynamicMethod(int operation, Object arg0, Object arg1);

    static <T extends ProtoMessage<?, ?>> void registerDefaultInstance(Class<T> type, T defaultInstance) {
        defaultInstances.put(type, defaultInstance);
    }

    // The message info is only handed back by BUILD_MESSAGE_INFO; nothing here reads it.
    static Object newMessageInfo(ProtoMessage<?, ?> defaultInstance, String info, Object[] objects) {
        return null;
    }

    abstract static class Builder<M extends ProtoMessage<M, B>, B extends Builder<M, B>> {
        Builder(M defaultInstance) {
        }
    }

    static class DefaultInstanceParser<T extends ProtoMessage<T, ?>> implements MessageParser<T> {
        DefaultInstanceParser(T defaultInstance) {
        }
    }
}
