/*
 * Stores the arguments of one TextFieldComposables.LabeledTextField call and replays that call
 * with a supplied Composer, returning Unit.
 */
package app.textfield;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StringSizedLambda implements Function2 {
    public final Modifier modifier;
    public final String text;
    public final String label;
    public final long size;
    public final float weight;
    public final int changedFlags;
    public final int defaultFlags;

    public StringSizedLambda(Modifier modifier, String text, String label,
            long size, float weight, int changedFlags, int defaultFlags) {
        this.modifier = modifier;
        this.text = text;
        this.label = label;
        this.size = size;
        this.weight = weight;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedValue) {
        Composer composer = (Composer) composerObject;
        ((Number) changedValue).intValue();
        // Bit 0 is set on the stored changedFlags before conversion, so a stored 4 becomes 5.
        // defaultFlags is forwarded untouched as the last argument.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        // text and label are both Strings, so swapping them would compile but show each value in
        // the wrong place.
        TextFieldComposables.LabeledTextField(this.modifier, this.text, this.label, this.size, this.weight, composer, changed, this.defaultFlags);
        return Unit.INSTANCE;
    }
}
