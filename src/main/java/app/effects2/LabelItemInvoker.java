/*
 * Captures a modifier, a SessionCardStoryItem and a scale. It re-issues the
 * StoryScreenKt.renderLabelItem call with them whenever invoke receives a Composer as its first
 * argument.
 */
package app.effects2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import story.SessionCardStoryItem;

public final class LabelItemInvoker implements Function2 {
    public final Modifier modifier;
    public final SessionCardStoryItem model;
    public final float scale;

    public LabelItemInvoker(
            Modifier modifier,
            SessionCardStoryItem model,
            float scale,
            int changedFlags
    ) {
        this.modifier = modifier;
        this.model = model;
        this.scale = scale;
    }

    @Override
    public Object invoke(Object o1, Object o2) {
        // The cast throws ClassCastException if the first argument is not a Composer.
        Composer composer = (Composer) o1;
        // The flag word is derived from 1 alone, so every call passes the same value.
        int spread = RecomposeScopeImplKt.updateChangedFlags(1);
        StoryScreenKt.renderLabelItem(
                this.modifier,
                this.model,
                this.scale,
                composer,
                spread
        );
        return Unit.INSTANCE;
    }
}
