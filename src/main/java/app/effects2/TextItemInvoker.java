package app.effects2;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import modifiers.Modifier2;
import story.IllustrationPhoenixStoryItem;
import ui.common.PermissionEffects;

/**
 * Renders an illustration item when invoked with a composer. Unlike most invokers here, scale
 * comes before the model in both the constructor and the render call.
 */
public final class TextItemInvoker implements Function2 {
    public final Modifier2 modifier;
    public final float scale;
    public final IllustrationPhoenixStoryItem model;

    public TextItemInvoker(
            Modifier2 modifier,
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
        Composer composer = (Composer) obj;
        // Always spread from 1.
        int i = PermissionEffects.spreadBits(1);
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
