package app.mapping2;

/**
 * Ignores its payload and always returns an empty string; use the shared INSTANCE.
 */
public final class EmptyStringFunction implements iK.k_2 {

    public static final EmptyStringFunction INSTANCE = new EmptyStringFunction();

    @Override
    public final Object invoke(Object payload) {
        return "";
    }
}
