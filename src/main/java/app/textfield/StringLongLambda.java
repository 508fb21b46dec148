/*
 * Replays TextFieldComposables.HelperText with the captured text and long value when invoked with
 * a Composer, returning Unit.
 */
package app.textfield;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StringLongLambda implements Function2 {
    public final String text;
    public final long value;

    public StringLongLambda(String text, long value,
            int changed) {
        this.text = text;
        this.value = value;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedValue) {
        Composer composer = (Composer) composerObject;
        ((Number) changedValue).intValue();
        // The changed word is derived from the constant 1 alone; no value stored at construction
        // feeds it.
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        TextFieldComposables.HelperText(this.text, this.value, composer, changed);
        return Unit.INSTANCE;
    }
}
