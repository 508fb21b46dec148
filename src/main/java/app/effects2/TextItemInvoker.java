/*
 * Captures a modifier, a scale and an IllustrationPhoenixStoryItem. On each invoke it replays
 * StoryScreenKt.renderTextItem with them, keeping scale ahead of the item.
 */
package app.effects2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import story.IllustrationPhoenixStoryItem;

public final class TextItemInvoker implements Function2 {
    public final Modifier modifier;
    public final float scale;
    public final IllustrationPhoenixStoryItem model;

    public TextItemInvoker(
            Modifier modifier,
            float scale,
            IllustrationPhoenixStoryItem model,
            int changedFlags
    ) {
        this.modifier = modifier;
        this.scale = scale;
        this.model = model;
    }

    @Override
    public Object invoke(Object obj, Object o2) {
        // A first argument that is not a Composer makes this cast throw ClassCastException.
        Composer composer = (Composer) obj;
        // Derived from the constant 1, so the value is the same on every call.
        int i = RecomposeScopeImplKt.updateChangedFlags(1);
        StoryScreenKt.renderTextItem(
                this.modifier,
                this.scale,
                this.model,
                composer,
                i
        );
        return Unit.INSTANCE;
    }
}
