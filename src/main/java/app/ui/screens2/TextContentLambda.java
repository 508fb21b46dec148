/*
 * Replays one TherapistListKt.DetailRow call with the stored text and two ints; invoke passes
 * flags from updateChangedFlags(1) third and the text last, matching DetailRow's argument order.
 */
package app.ui.screens2;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function2;

public final class TextContentLambda implements Function2 {
    public final String text;
    public final int changedBits;
    public final int changedBits2;

    public TextContentLambda(String text, int changedBits, int changedBits2, int flags) {
        this.text = text;
        this.changedBits = changedBits;
        this.changedBits2 = changedBits2;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        Composer composer = (Composer) composerArg;
        ((Integer) changed).getClass();
        int j = RecomposeScopeImplKt.updateChangedFlags(1);
        TherapistListKt.DetailRow(this.changedBits, this.changedBits2, j, composer, this.text);
        return Unit.INSTANCE;
    }
}
