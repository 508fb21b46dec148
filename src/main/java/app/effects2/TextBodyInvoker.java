/*
 * Captures a modifier, a TextPhoenixStoryItem and a scale. It replays StoryScreenKt.renderTextBody
 * with them and the supplied Composer on each invoke.
 */
package app.effects2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import story.TextPhoenixStoryItem;

public final class TextBodyInvoker implements Function2 {
    public final Modifier modifier;
    public final TextPhoenixStoryItem model;
    public final float scale;

    public TextBodyInvoker(
            Modifier modifier,
            TextPhoenixStoryItem model,
            float scale,
            int changedFlags
    ) {
        this.modifier = modifier;
        this.model = model;
        this.scale = scale;
    }

    @Override
    public Object invoke(Object o1, Object o2) {
        // The first invoke argument must be a Composer, or this throws ClassCastException.
        Composer composer = (Composer) o1;
        // Built from the constant 1, so the flags are the same on every replay.
        int spread = RecomposeScopeImplKt.updateChangedFlags(1);
        StoryScreenKt.renderTextBody(
                this.modifier,
                this.model,
                this.scale,
                composer,
                spread
        );
        return Unit.INSTANCE;
    }
}
