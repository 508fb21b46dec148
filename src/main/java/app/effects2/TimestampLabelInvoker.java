package app.effects2;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import modifiers.Modifier2;
import story.TextPhoenixStoryItem;
import ui.common.PermissionEffects;

/**
 * Captures a text item with its scale and duration, and renders it as a timestamp label when
 * invoked with a composer. The second argument is ignored.
 */
public final class TimestampLabelInvoker implements Function2 {
    public final Modifier2 modifier;
    public final TextPhoenixStoryItem model;
    public final float scale;
    public final long duration;
    public final int changedFlags;

    public TimestampLabelInvoker(
            Modifier2 modifier,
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
        Composer composer = (Composer) o1;
        // Bit 0 is set on the captured flags before they are spread.
        int spread = PermissionEffects.spreadBits(this.changedFlags | 1);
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
