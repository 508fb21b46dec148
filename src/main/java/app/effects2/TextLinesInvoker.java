/*
 * Captures a modifier, a ScheduledCallStoryItem and a scale. It re-runs
 * StoryScreenKt.renderTextLines with them each time invoke is called with a Composer as the first
 * argument.
 */
package app.effects2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import story.ScheduledCallStoryItem;

public final class TextLinesInvoker implements Function2 {
    public final Modifier modifier;
    public final ScheduledCallStoryItem model;
    public final float scale;

    public TextLinesInvoker(
            Modifier modifier,
            ScheduledCallStoryItem model,
            float scale,
            int changedFlags
    ) {
        this.modifier = modifier;
        this.model = model;
        this.scale = scale;
    }

    @Override
    public Object invoke(Object o1, Object o2) {
        // Any other first argument fails this cast with ClassCastException.
        Composer composer = (Composer) o1;
        // The input is the constant 1, so every replay passes the same flag word.
        int spread = RecomposeScopeImplKt.updateChangedFlags(1);
        StoryScreenKt.renderTextLines(
                this.modifier,
                this.model,
                this.scale,
                composer,
                spread
        );
        return Unit.INSTANCE;
    }
}
