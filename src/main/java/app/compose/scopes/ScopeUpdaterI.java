/*
 * Holds nine inputs of one EpisodeCard call (a modifier, number, fraction, three strings, a count,
 * a click callback and composable content) plus its changed and defaults masks, and replays the
 * call when invoked with a Composer. On replay only the changed mask is transformed, by setting
 * its lowest bit and passing it through updateChangedFlags; defaults is passed exactly as stored.
 */
package app.compose.scopes;




import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;
import kotlin.Unit;

import kotlin.jvm.functions.Function0;


// Recomposes EpisodeCard with the captured arguments.
public final class ScopeUpdaterI implements Function2 {
    public final Modifier modifier;
    public final int number;
    public final float fraction;
    public final String primaryText;
    public final String secondaryText;
    public final String tertiaryText;
    public final int count;
    /**
     * Handed to EpisodeCard unchanged; invoke does not call it itself.
     */
    public final Function0 onClick;
    /**
     * Composable content passed through to EpisodeCard as is.
     */
    public final ComposableLambda content;
    public final int changed;
    /**
     * Passed straight to EpisodeCard without updateChangedFlags, unlike changed.
     */
    public final int defaults;

    public ScopeUpdaterI(final Modifier modifier, final int number, final float fraction, final String primaryText, final String secondaryText, final String tertiaryText,
                  final int count, final Function0 onClick,
                  final ComposableLambda content, final int changed, final int defaults) {
        this.modifier = modifier;
        this.number = number;
        this.fraction = fraction;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.tertiaryText = tertiaryText;
        this.count = count;
        this.onClick = onClick;
        this.content = content;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(final Object p1, final Object p2) {
        final Composer composer = (Composer) p1;
        ((Integer) p2).getClass();
        final int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 0x1);
        // The composer and the normalized flags sit between content and defaults in EpisodeCard's
        // parameter list, so adding a field means updating the constructor, the fields and this
        // call in step.
        EpisodeComponents.EpisodeCard(modifier, number, fraction, primaryText, secondaryText, tertiaryText, count, onClick, content, composer, flags, defaults);
        return Unit.INSTANCE;
    }
}
