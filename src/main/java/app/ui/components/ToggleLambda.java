/*
 * Holds one boolean and the caller's changed flags, and when invoked with a composer calls
 * RecommendationPanels.renderHighlightedMessage with the boolean and the flags, after ORing in bit
 * 0 and passing them through updateChangedFlags.
 */
package app.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;



public final class ToggleLambda implements Function2 {
    public final boolean enabled;
    public final int changedFlags;

    public ToggleLambda(boolean enabled, int changedFlags) {
        this.enabled = enabled;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer)composerArg;
        int intValue = ((Integer)changedArg).intValue();
        // A stored 2 becomes 3 here, and the caller's other bits are kept.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        RecommendationPanels.renderHighlightedMessage(this.enabled, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
