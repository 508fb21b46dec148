/*
 * Function0 wrapper whose null handling depends on a mode fixed at construction.
 */
package app.profile.edit;


import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// Invokes the wrapped callback; in the default mode a null callback is skipped
public final class OptionalCallback implements Function0 {
    
    public final int mode;

    public final Function0 callback;

    public OptionalCallback(int mode, Function0 callback) {
        this.mode = mode;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0: {
                // Mode 0 calls the callback without a check, so it needs a non-null callback, or
                // invoke throws NullPointerException.
                callback.invoke();
                return Unit.INSTANCE;
            }
            default: {
                Function0 optionalCallback = this.callback;
                // Every other mode tolerates a null callback and then just returns Unit.
                if (optionalCallback != null) {
                    optionalCallback.invoke();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
