/*
 * Captures the arguments of one EpisodeLabel call and replays that call when invoked with a
 * Composer, so the label can be drawn again without its caller. The constructor stores each value
 * once. invoke sets the lowest bit of the stored changed mask, runs it through updateChangedFlags
 * and passes the result in the flags slot, while every other value goes through unchanged.
 */
package app.compose.scopes;



import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;


// Recomposes EpisodeLabel with the captured arguments.
public final class ScopeUpdaterD implements Function2 {
    public final Modifier modifier;
    public final int number;
    public final float fraction;
    public final String text;
    public final int defaults;
    public final int changed;

    /**
     * Parameter order mirrors EpisodeLabel's own order without the composer, not the field order.
     */
    public ScopeUpdaterD(final float fraction, final int number, final int defaults, final int changed, final Modifier modifier, final String text) {
        this.modifier = modifier;
        this.number = number;
        this.fraction = fraction;
        this.text = text;
        this.defaults = defaults;
        this.changed = changed;
    }

    /**
     * The second argument is cast to Integer but its value is never read; a non-Integer throws
     * ClassCastException.
     */
    @Override
    public final Object invoke(final Object p1, final Object p2) {
        final Composer composer = (Composer) p1;
        ((Integer) p2).getClass();
        final int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 0x1);
        EpisodeComponents.EpisodeLabel(fraction, number, defaults, flags, composer, modifier, text);
        return Unit.INSTANCE;
    }
}
