/*
 * Keeps the eight inputs of a StreaksContent call, among them a StreaksData value and a float
 * fraction. Every time invoke runs, it passes them in the same order with the caller's composer.
 */
package streaks.ui;




import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import app.streaks.StreaksData;


public final class ProgressBlock implements Function2 {
    public final Modifier modifier;
    public final boolean active;
    public final StreaksData progress;
    public final float fraction;
    public final String label;
    public final String caption;
    public final String hint;
    public final boolean highlighted;

    public ProgressBlock(final Modifier modifier, final boolean active, final StreaksData progress, final float fraction, final String label, final String caption, final String hint, final boolean highlighted, final int changed) {
        this.modifier = modifier;
        this.active = active;
        this.progress = progress;
        this.fraction = fraction;
        this.label = label;
        this.caption = caption;
        this.hint = hint;
        this.highlighted = highlighted;
    }

    @Override
    public final Object invoke(final Object composerArg, final Object changedArg) {
        final Composer composer = (Composer)composerArg;
        ((Number)changedArg).intValue();
        // The flags are fixed at updateChangedFlags(1), so the int given to the constructor plays
        // no part here. The second argument is cast to Number before this call, so a value of
        // another type throws ClassCastException and nothing is drawn.
        StreaksSection.StreaksContent(this.modifier, this.active, this.progress, this.fraction, this.label, this.caption, this.hint, this.highlighted, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
