/*
 * Ignores its argument and returns an empty string; INSTANCE is one shared, stateless copy.
 */
package app.mapping2;

public final class EmptyStringFunction implements kotlin.jvm.functions.Function1 {

    public static final EmptyStringFunction INSTANCE = new EmptyStringFunction();

    @Override
    public final Object invoke(Object payload) {
        return "";
    }
}
