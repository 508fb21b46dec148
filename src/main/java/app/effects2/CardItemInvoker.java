/*
 * Captures the arguments of a StoryScreenKt.renderCardItem call, including a value map and a label
 * map, and replays that call whenever invoke receives a Composer. The maps are held by reference,
 * so the render sees any changes made to them between construction and invoke.
 */
package app.effects2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import story.RivePhoenixStoryItem;

import java.util.Map;

public final class CardItemInvoker implements Function2 {
    public final Modifier modifier;
    public final RivePhoenixStoryItem model;
    public final float scale;
    public final boolean enabled;
    public final Map values;
    public final Map labels;
    /**
     * Kept so that every invoke rebuilds its flag word from the same base value.
     */
    public final int changedFlags;

    public CardItemInvoker(
            Modifier modifier,
            RivePhoenixStoryItem model,
            float scale,
            boolean enabled,
            Map values,
            Map labels,
            int changedFlags
    ) {
        this.modifier = modifier;
        this.model = model;
        this.scale = scale;
        this.enabled = enabled;
        this.values = values;
        this.labels = labels;
        this.changedFlags = changedFlags;
    }

    @Override
    public Object invoke(Object o1, Object o2) {
        Composer composer = (Composer) o1;
        // Bit 0 is set on the stored flags before Compose converts them, so a stored 6 goes in as
        // 7.
        int spread = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        StoryScreenKt.renderCardItem(
                this.modifier,
                this.model,
                this.scale,
                this.enabled,
                this.values,
                this.labels,
                composer,
                spread
        );
        return Unit.INSTANCE;
    }
}
