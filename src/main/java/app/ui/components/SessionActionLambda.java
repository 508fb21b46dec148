/*
 * Captures a modifier, a title, a message, two booleans and two flag words, and when invoked with
 * a composer calls RecommendationItem.renderItem with them, returning Unit.
 */
package app.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;



public final class SessionActionLambda implements Function2 {
    public final Modifier modifier;
    public final String title;
    public final String message;
    public final boolean enabled;
    public final boolean visible;
    public final int changedFlags;
    /**
     * Forwarded exactly as stored as the last argument of renderItem.
     */
    public final int defaultFlags;

    public SessionActionLambda(Modifier modifier, String title, String message, boolean enabled, boolean visible, int changedFlags, int defaultFlags) {
        this.modifier = modifier;
        this.title = title;
        this.message = message;
        this.enabled = enabled;
        this.visible = visible;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer)composerArg;
        int intValue = ((Integer)changedArg).intValue();
        // Only the first word is updated: the stored bits are kept and bit 0 is added, so 0b100
        // becomes 0b101.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        // The composer comes after the five values and before both flag words.
        RecommendationItem.renderItem(this.modifier, this.title, this.message, this.enabled, this.visible, composer, changedFlags, this.defaultFlags);
        return Unit.INSTANCE;
    }
}
