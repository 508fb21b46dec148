/*
 * Defines a protocol-buffer lite message with one field, number 1, that maps string keys to
 * DataProto.Value messages. The runtime drives it through i, which creates instances and builders,
 * supplies the field layout that pairs values_ with the map entry in b_2, and hands out one lazily
 * created parser. The static block builds the default instance when the class loads, before any of
 * that runs.
 */
package androidx.health.platform.client.proto;

public final class n_2 extends GeneratedMessageLite<n_2, n_2.a_2> implements Z_2 {
    private static final n_2 DEFAULT_INSTANCE;
    private static volatile Parser<n_2> PARSER = null;
    public static final int VALUES_FIELD_NUMBER = 1;
    private MapFieldLite<String, DataProto.Value> values_;

    public n_2() {
        // Every new instance starts from the shared MapFieldLite.d rather than a map of its own;
        // the cast only adjusts the generic types.
        this.values_ = (MapFieldLite<String, DataProto.Value>) MapFieldLite.d;
    }

    // Dispatches the generated-message lifecycle operations.
    @Override
    public final Object i(GeneratedMessageLite.MethodToInvoke methodToInvoke) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new n_2();
            case NEW_BUILDER:
                return new a_2(DEFAULT_INSTANCE);
            case BUILD_MESSAGE_INFO:
                // The object list names values_ and follows it with the map entry b_2.a, which
                // gives the runtime the key and value types.
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"values_", b_2.a});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // PARSER is volatile, so a thread that reads it as non-null sees a fully built
                // parser; the lock and second check ensure only one parser is ever stored.
                Parser<n_2> parser = PARSER;
                if (parser == null) {
                    synchronized (n_2.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.b_2<>();
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                // Always reports initialized, so the memo set below has nothing to store.
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    static {
        n_2 defaultInstance = new n_2();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.s(n_2.class, defaultInstance);
    }

    public static final class a_2 extends GeneratedMessageLite.Builder<n_2, a_2> {
        public a_2(GeneratedMessageLite lite) {
            super(lite);
        }
    }

    // Holds the default entry describing the string-to-value map field.
    public static final class b_2 {
        public static final Q_2<String, DataProto.Value> a = new Q_2<>(WireFormat.FieldType.STRING, WireFormat.FieldType.MESSAGE, DataProto.Value.A());
    }
}
