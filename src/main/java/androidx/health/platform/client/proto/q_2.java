/*
 * Defines a protocol-buffer lite message with one string field, name (number 1), whose presence is
 * tracked in bit 0 of bitField0_. Callers reach the default instance through t or v, get a builder
 * from x, and set the name with the static u, which also records presence; getName reads the value
 * back. The runtime uses i for instances, builders, the field layout and one lazily created,
 * shared parser.
 */
package androidx.health.platform.client.proto;

public final class q_2 extends GeneratedMessageLite<q_2, q_2.a_2> implements Z_2 {
    private static final q_2 DEFAULT_INSTANCE;
    public static final int NAME_FIELD_NUMBER = 1;
    private static volatile Parser<q_2> PARSER;
    private int bitField0_;
    /**
     * An unset name reads as the empty string; bit 0 of bitField0_ is what tells that apart from a
     * name explicitly set to empty.
     */
    private String name_ = "";

    public static final class a_2 extends GeneratedMessageLite.Builder<q_2, a_2> {
        public a_2() {
            // Each builder starts from the shared default instance.
            super(q_2.t());
        }
    }

    public q_2() {
    }

    // Returns the shared default instance.
    public static q_2 t() {
        return DEFAULT_INSTANCE;
    }

    // Sets the name and marks it as present.
    public static void u(q_2 message, String name) {
        // Setting bit 0 marks the field present, e.g. bitField0_ going from 0 to 1; u changes the
        // given message in place rather than returning a new one.
        message.bitField0_ |= 1;
        message.name_ = name;
    }

    // Returns the shared default instance.
    public static q_2 v() {
        return DEFAULT_INSTANCE;
    }

    public static a_2 x() {
        // The cast to a_2 matches the builder type that i returns for NEW_BUILDER.
        return (a_2) DEFAULT_INSTANCE.h();
    }

    // Dispatches the generated-message lifecycle operations.
    @Override
    public final Object i(GeneratedMessageLite.MethodToInvoke methodToInvoke) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new q_2();
            case NEW_BUILDER:
                return new a_2();
            case BUILD_MESSAGE_INFO:
                // Lists the presence word bitField0_ ahead of the name_ field it governs.
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"bitField0_", "name_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // Double-checked locking on the volatile PARSER makes sure only one parser is
                // created and shared.
                Parser<q_2> parser = PARSER;
                if (parser == null) {
                    synchronized (q_2.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.b_2<>();
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public final String getName() {
        return this.name_;
    }

    static {
        // The default instance is built and passed to GeneratedMessageLite.s once, at class load,
        // so t, v and x can always return it.
        q_2 defaultInstance = new q_2();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.s(q_2.class, defaultInstance);
    }
}
