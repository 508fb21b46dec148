/*
 * Captures a modifier, a LottieAnimationPhoenixStoryItem, a scale, an enabled switch and the
 * caller's change flags. It replays StoryScreenKt.renderLottieItem with them on each invoke.
 */
package app.effects2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import story.LottieAnimationPhoenixStoryItem;

public final class LottieItemInvoker implements Function2 {
    public final Modifier modifier;
    public final LottieAnimationPhoenixStoryItem model;
    public final float scale;
    public final boolean enabled;
    /**
     * Kept so that every invoke rebuilds its flag word from the same base value.
     */
    public final int changedFlags;

    public LottieItemInvoker(
            Modifier modifier,
            LottieAnimationPhoenixStoryItem model,
            float scale,
            boolean enabled,
            int changedFlags
    ) {
        this.modifier = modifier;
        this.model = model;
        this.scale = scale;
        this.enabled = enabled;
        this.changedFlags = changedFlags;
    }

    @Override
    public Object invoke(Object o1, Object o2) {
        // The first argument must be a Composer, or this cast throws ClassCastException.
        Composer composer = (Composer) o1;
        // Bit 0 is set first, so a stored 0 enters updateChangedFlags as 1 and a stored 4 enters
        // as 5.
        int spread = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        StoryScreenKt.renderLottieItem(
                this.modifier,
                this.model,
                this.scale,
                this.enabled,
                composer,
                spread
        );
        return Unit.INSTANCE;
    }
}
