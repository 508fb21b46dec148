/*
 * Captures a modifier, an OrbPhoenixStoryItem, a scale, an enabled switch and change flags. It
 * replays StoryScreenKt.renderSliderItem with them and the Composer each time invoke is called.
 */
package app.effects2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import story.OrbPhoenixStoryItem;

public final class SliderItemInvoker implements Function2 {
    public final Modifier modifier;
    public final OrbPhoenixStoryItem model;
    public final float scale;
    public final boolean enabled;
    /**
     * Stored so that every replay derives its flags from the same base.
     */
    public final int changedFlags;

    public SliderItemInvoker(
            Modifier modifier,
            OrbPhoenixStoryItem model,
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
        // The first argument must be a Composer, or this cast throws.
        Composer composer = (Composer) o1;
        // Bit 0 is forced on first, so a stored 2 enters as 3 and a stored 3 stays 3.
        int spread = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        StoryScreenKt.renderSliderItem(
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
