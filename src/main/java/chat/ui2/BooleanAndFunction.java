/*
 * Function that ANDs its Boolean argument with the stored value; a null or non-Boolean argument
 * makes invoke throw.
 */
package chat.ui2;

import kotlin.jvm.functions.Function1;


public final class BooleanAndFunction implements Function1 {
    public final boolean value;

    public BooleanAndFunction(boolean value) {
        this.value = value;
    }

    @Override
    public final Object invoke(Object input) {
        return (Boolean) input && this.value;
    }
}
