/*
 * Captures a modifier, an AsyncVideoPhoenixStoryItem, an enabled switch, a scale, two callbacks
 * and the change flags. It replays StoryScreenKt.renderVideoItem with them and the Composer on
 * each invoke. The enabled switch comes before scale, and the call keeps that order.
 */
package app.effects2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import function.Function1;
import story.AsyncVideoPhoenixStoryItem;

public final class VideoItemInvoker implements Function2 {
    public final Modifier modifier;
    public final AsyncVideoPhoenixStoryItem model;
    public final boolean enabled;
    public final float scale;
    /**
     * Both callbacks are forwarded by reference. Swapping the constructor arguments swaps which
     * render parameter each one fills.
     */
    public final Function1 onX;
    public final Function1 onY;
    public final int changedFlags;

    public VideoItemInvoker(
            Modifier modifier,
            AsyncVideoPhoenixStoryItem model,
            boolean enabled,
            float scale,
            Function1 onX,
            Function1 onY,
            int changedFlags
    ) {
        this.modifier = modifier;
        this.model = model;
        this.enabled = enabled;
        this.scale = scale;
        this.onX = onX;
        this.onY = onY;
        this.changedFlags = changedFlags;
    }

    @Override
    public Object invoke(Object o1, Object o2) {
        // The first argument must be a Composer, or this cast throws.
        Composer composer = (Composer) o1;
        // Bit 0 is set before conversion, so a stored 0 enters as 1.
        int spread = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        StoryScreenKt.renderVideoItem(
                this.modifier,
                this.model,
                this.enabled,
                this.scale,
                this.onX,
                this.onY,
                composer,
                spread
        );
        return Unit.INSTANCE;
    }
}
