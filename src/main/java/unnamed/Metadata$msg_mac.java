/*
 * A protobuf-lite message with no schema of its own, whose whole runtime behaviour is answered by
 * dynamicMethod. Loading the class registers its default instance. Parsing uses a single parser
 * that is created on first request and then shared.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

/**
 * The pod's MAC address entry of pod_metadata_field. Nothing in the app reads its fields, so it declares
 * none: the bytes it arrives with are kept as unknown fields.
 */
public final class Metadata$msg_mac extends GeneratedMessageLite<Metadata$msg_mac, Metadata$msg_mac.MacBuilder> implements MessageLiteOrBuilder {
    private static volatile Parser<Metadata$msg_mac> PARSER = null;
    /**
     * Placed before the static block so that a built instance, not null, is registered; static
     * initializers run top to bottom.
     */
    private static final Metadata$msg_mac DEFAULT_INSTANCE = new Metadata$msg_mac();

    public static final class MacBuilder extends GeneratedMessageLite.Builder<Metadata$msg_mac, MacBuilder> implements MessageLiteOrBuilder {
        public MacBuilder() {
            super(DEFAULT_INSTANCE);
        }
    }

    /**
     * Private: only DEFAULT_INSTANCE and the NEW_MUTABLE_INSTANCE case create instances.
     */
    private Metadata$msg_mac() {
    }

    static {
        GeneratedMessageLite.registerDefaultInstance(Metadata$msg_mac.class, DEFAULT_INSTANCE);
    }

    public static Metadata$msg_mac getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Starts a builder from the default instance and merges in prototype's contents.
     */
    public static MacBuilder newBuilder(Metadata$msg_mac prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new Metadata$msg_mac();
            case NEW_BUILDER:
                return new MacBuilder();
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\0\0", null);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // The volatile field is read once without the lock and again inside it. Racing
                // first callers therefore end up sharing one stored parser.
                Parser<Metadata$msg_mac> parser = PARSER;
                if (parser == null) {
                    synchronized (Metadata$msg_mac.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                // Always 1, so every instance counts as initialized and
                // SET_MEMOIZED_IS_INITIALIZED stores nothing.
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }
}
