/*
 * Restart lambda that calls SearchLabelsKt.LabelText again with the stored color, optional icon,
 * text and mask.
 */
package app.search.ui;

import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;




public final class StatusTextComposable implements Function2 {
    public final long color;
    public final Integer icon;
    public final String text;
    public final int mask;

    public StatusTextComposable(long color, Integer icon, String text, int changed, int mask) {
        this.color = color;
        this.icon = icon;
        this.text = text;
        this.mask = mask;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Flags are computed from the constant 1 alone, so the constructor's changed argument,
        // which is not stored, has no effect on the replay. The mask is passed through unchanged
        // as the last argument.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        SearchLabelsKt.LabelText(this.color, this.icon, this.text, composer, updatedFlags, this.mask);
        return Unit.INSTANCE;
    }
}
