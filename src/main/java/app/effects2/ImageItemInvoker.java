/*
 * Captures a modifier, an ImagePhoenixStoryItem and a scale. It replays
 * StoryScreenKt.renderImageItem with them each time invoke is called with a Composer first.
 */
package app.effects2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import story.ImagePhoenixStoryItem;

public final class ImageItemInvoker implements Function2 {
    public final Modifier modifier;
    public final ImagePhoenixStoryItem model;
    public final float scale;

    public ImageItemInvoker(
            Modifier modifier,
            ImagePhoenixStoryItem model,
            float scale,
            int changedFlags
    ) {
        this.modifier = modifier;
        this.model = model;
        this.scale = scale;
    }

    @Override
    public Object invoke(Object o1, Object o2) {
        // A first argument that is not a Composer fails this cast with ClassCastException, so
        // callers must pass the Composer in that position.
        Composer composer = (Composer) o1;
        // The flags come from the constant 1 and are identical on every call.
        int spread = RecomposeScopeImplKt.updateChangedFlags(1);
        StoryScreenKt.renderImageItem(
                this.modifier,
                this.model,
                this.scale,
                composer,
                spread
        );
        return Unit.INSTANCE;
    }
}
