/*
 * Captures a modifier, a TextPhoenixStoryItem, a scale, a long duration and the change flags. It
 * replays StoryScreenKt.renderTimestampLabel with them whenever invoke receives a Composer.
 */
package app.effects2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import story.TextPhoenixStoryItem;

public final class TimestampLabelInvoker implements Function2 {
    public final Modifier modifier;
    public final TextPhoenixStoryItem model;
    public final float scale;
    /**
     * A 64-bit value handed to the render unchanged; nothing here converts or bounds it.
     */
    public final long duration;
    public final int changedFlags;

    public TimestampLabelInvoker(
            Modifier modifier,
            TextPhoenixStoryItem model,
            float scale,
            long duration,
            int changedFlags
    ) {
        this.modifier = modifier;
        this.model = model;
        this.scale = scale;
        this.duration = duration;
        this.changedFlags = changedFlags;
    }

    @Override
    public Object invoke(Object o1, Object o2) {
        // Throws ClassCastException unless the first argument is a Composer.
        Composer composer = (Composer) o1;
        // Bit 0 is set before conversion, so a stored 6 enters as 7.
        int spread = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        StoryScreenKt.renderTimestampLabel(
                this.modifier,
                this.model,
                this.scale,
                this.duration,
                composer,
                spread
        );
        return Unit.INSTANCE;
    }
}
