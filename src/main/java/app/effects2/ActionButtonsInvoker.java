/*
 * Captures a modifier, a ButtonGroupStoryItem and a scale when constructed. On each invoke it
 * replays StoryScreenKt.renderActionButtons with those values, the Composer given as the first
 * argument and a fixed flag word.
 */
package app.effects2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import story.ButtonGroupStoryItem;

public final class ActionButtonsInvoker implements Function2 {
    public final Modifier modifier;
    public final ButtonGroupStoryItem model;
    public final float scale;

    public ActionButtonsInvoker(
            Modifier modifier,
            ButtonGroupStoryItem model,
            float scale,
            int changedFlags
    ) {
        this.modifier = modifier;
        this.model = model;
        this.scale = scale;
    }

    @Override
    public Object invoke(Object o1, Object o2) {
        // The first argument must be a Composer. Any other type fails this cast with
        // ClassCastException before rendering starts.
        Composer composer = (Composer) o1;
        int spread = RecomposeScopeImplKt.updateChangedFlags(1);
        StoryScreenKt.renderActionButtons(
                this.modifier,
                this.model,
                this.scale,
                composer,
                spread
        );
        return Unit.INSTANCE;
    }
}
