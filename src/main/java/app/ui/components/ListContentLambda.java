/*
 * Captures a modifier, three booleans, a title, a subtitle, two lists and two flag words for
 * RecommendationPanels.renderRecommendations, and repeats that call when invoked with a composer.
 */
package app.ui.components;


import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import java.util.List;

public final class ListContentLambda implements Function2 {
    public final Modifier modifier;
    public final boolean primary;
    public final boolean secondary;
    public final boolean selected;
    public final String title;
    public final String subtitle;
    public final List items;
    public final List actions;
    /**
     * These are the changed flags of the original call, and bit 0 is ORed in before each repeat.
     */
    public final int changedFlags;
    /**
     * This second flag word is passed through unchanged as the last argument and does not go
     * through updateChangedFlags.
     */
    public final int defaultFlags;

    public ListContentLambda(Modifier modifier, boolean primary, boolean secondary, boolean selected, String title, String subtitle, List items, List actions, int changedFlags, int defaultFlags) {
        this.modifier = modifier;
        this.primary = primary;
        this.secondary = secondary;
        this.selected = selected;
        this.title = title;
        this.subtitle = subtitle;
        this.items = items;
        this.actions = actions;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer)composerArg;
        int intValue = ((Integer)changedArg).intValue();
        // For example, a stored 0b10 becomes 0b11 before updateChangedFlags, so the caller's other
        // bits are kept while execution is forced.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        RecommendationPanels.renderRecommendations(this.modifier, this.primary, this.secondary, this.selected, this.title, this.subtitle, this.items, this.actions, composer, changedFlags, this.defaultFlags);
        return Unit.INSTANCE;
    }
}
