/*
 * Replays ErrorMessageKt.ErrorMessage with the captured text and two float sizes when invoked with
 * a Composer, returning Unit. One flag word is stored and forwarded as is.
 */
package app.textfield;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TextWithSizesLambda implements Function2 {
    public final String text;
    public final float fontSize;
    public final float lineHeight;
    public final int changedFlags;

    public TextWithSizesLambda(String text, float fontSize,
            float lineHeight, int changed, int changedFlags) {
        this.text = text;
        this.fontSize = fontSize;
        this.lineHeight = lineHeight;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedValue) {
        Composer composer = (Composer) composerObject;
        ((Number) changedValue).intValue();
        // Only the first flag word is converted, and it comes from the constant 1. changedFlags
        // reaches ErrorMessage as stored, without passing through updateChangedFlags.
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        // fontSize and lineHeight are both floats, so their order here is not checked by the
        // compiler.
        ErrorMessageKt.ErrorMessage(this.text, this.fontSize, this.lineHeight, composer, changed, this.changedFlags);
        return Unit.INSTANCE;
    }
}
