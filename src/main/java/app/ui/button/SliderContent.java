/*
 * Captures every value argument of a ButtonsKt2.iconTextButton call, including nullable Integer
 * bounds, three color longs and three masks, so Compose can re-run the call when this recompose
 * scope restarts. invoke passes the composer it receives first and ignores its second argument.
 */
package app.ui.button;


import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import styling.ShapedTextStyle;


import kotlin.jvm.functions.Function0;




public final class SliderContent implements Function2 {
    public final Modifier modifier;
    public final boolean enabled;
    public final boolean checked;
    public final float thumbSize;
    public final ShapedTextStyle colors;
    public final String text;
    public final float trackHeight;
    public final Integer min;
    public final Integer max;
    public final long thumbColor;
    public final long trackColor;
    public final long activeColor;
    public final Function0 onValueChange;
    /**
     * changed, changed2 and changed3 are the original masks that follow the composer in the call.
     * Their order must match iconTextButton's parameter list.
     */
    public final int changed;
    public final int changed2;
    public final int changed3;

    public SliderContent(final Modifier modifier, final boolean enabled, final boolean checked, final float thumbSize, final ShapedTextStyle colors, final String text, final float trackHeight, final Integer min, final Integer max, final long thumbColor, final long trackColor, final long activeColor, final Function0 onValueChange, final int changed, final int changed2, final int changed3) {
        super();
        this.modifier = modifier;
        this.enabled = enabled;
        this.checked = checked;
        this.thumbSize = thumbSize;
        this.colors = colors;
        this.text = text;
        this.trackHeight = trackHeight;
        this.min = min;
        this.max = max;
        this.thumbColor = thumbColor;
        this.trackColor = trackColor;
        this.activeColor = activeColor;
        this.onValueChange = onValueChange;
        this.changed = changed;
        this.changed2 = changed2;
        this.changed3 = changed3;
    }

    @Override
    public final Object invoke(final Object composerObject, final Object changedObject) {
        final Composer composer = (Composer) composerObject;
        // The first mask gets bit 0, the force flag, so a stored 0x2 becomes 0x3 and the slider
        // recomposes instead of skipping.
        final int n = RecomposeScopeImplKt.updateChangedFlags(changed | 0x1);
        // The second mask is updated without the force bit, and the third is forwarded as stored.
        final int changed2 = RecomposeScopeImplKt.updateChangedFlags(this.changed2);
        ButtonsKt2.iconTextButton(this.modifier, this.enabled, this.checked, this.thumbSize, this.colors, this.text, this.trackHeight, this.min, this.max, this.thumbColor, this.trackColor, this.activeColor, this.onValueChange, composer, n, changed2, this.changed3);
        return Unit.INSTANCE;
    }
}
