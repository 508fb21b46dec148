/*
 * Holds every argument of one CheckBoxIcon call, so invoking it with a Composer renders the same
 * icon again. The second invoke argument is unboxed and ignored, and the result is always Unit.
 */
package app.ui.composables;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;

public final class ButtonLambda implements Function2 {
    public final float width;
    public final long backgroundColor;
    public final long contentColor;
    public final String label;
    public final boolean enabled;
    public final int shape;
    public final long padding;
    public final float elevation;
    public final Function0 onClick;
    public final int flags;
    public final int flags2;

    /**
     * Fields are copied as given with no checks, so a null label or onClick reaches CheckBoxIcon
     * as null.
     */
    public ButtonLambda(final float width, final long backgroundColor, final long contentColor, final String label, final boolean enabled, final int shape, final long padding, final float elevation, final Function0 onClick, final int flags, final int flags2) {
        this.width = width;
        this.backgroundColor = backgroundColor;
        this.contentColor = contentColor;
        this.label = label;
        this.enabled = enabled;
        this.shape = shape;
        this.padding = padding;
        this.elevation = elevation;
        this.onClick = onClick;
        this.flags = flags;
        this.flags2 = flags2;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final Composer composer = (Composer)o;
        ((Number)o2).intValue();
        // Bit 0 is ORed into the stored change flags before updateChangedFlags adjusts them for
        // the new call; flags2 is passed through unchanged.
        final int spreadBits = RecomposeScopeImplKt.updateChangedFlags(this.flags | 0x1);
        // The argument order follows CheckBoxIcon, with the composer inserted between onClick and
        // the two flag words.
        CustomCheckBoxKt.CheckBoxIcon(this.width, this.backgroundColor, this.contentColor, this.label, this.enabled, this.shape, this.padding, this.elevation, this.onClick, composer, spreadBits, this.flags2);
        return Unit.INSTANCE;
    }
}
