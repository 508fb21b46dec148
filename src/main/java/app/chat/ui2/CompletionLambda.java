/*
 * Runs a stored Function0 in response to a single value and returns Unit. Kind 0 runs it for every
 * Offset, and any other kind runs it only when a Float equals exactly 1.0f.
 */
package app.chat.ui2;

import androidx.compose.ui.geometry.Offset;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;

public final class CompletionLambda implements Function1 {
    public final int kind;
    public final Function0 callback;

    public CompletionLambda(int kind, Function0 callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.kind) {
            case 0:
                Offset offset = (Offset) value;
                this.callback.invoke();
                return Unit.INSTANCE;
            default:
                // The comparison is exact, so 0.999f does not fire the callback and 1.0f does.
                if (((Float) value).floatValue() == 1.0f) {
                    this.callback.invoke();
                }
                return Unit.INSTANCE;
        }
    }
}
