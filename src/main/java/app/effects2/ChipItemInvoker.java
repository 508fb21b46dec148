/*
 * Captures a modifier, a StreaksTimerStoryItem, a CountdownState and a scale. On each invoke it
 * forwards them in that order to StoryScreenKt.renderChipItem, along with the Composer and a flag
 * word derived from the constant 1.
 */
package app.effects2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import countdown.CountdownState;
import story.StreaksTimerStoryItem;

public final class ChipItemInvoker implements Function2 {
    public final Modifier modifier;
    public final StreaksTimerStoryItem model;
    public final CountdownState style;
    public final float scale;

    public ChipItemInvoker(
            Modifier modifier,
            StreaksTimerStoryItem model,
            CountdownState style,
            float scale,
            int changedFlags
    ) {
        this.modifier = modifier;
        this.model = model;
        this.style = style;
        this.scale = scale;
    }

    @Override
    public Object invoke(Object o1, Object o2) {
        // The first invoke argument must be a Composer. Otherwise the cast throws
        // ClassCastException.
        Composer composer = (Composer) o1;
        // The input here is a constant, so every replay passes the same flag value.
        int spread = RecomposeScopeImplKt.updateChangedFlags(1);
        StoryScreenKt.renderChipItem(
                this.modifier,
                this.model,
                this.style,
                this.scale,
                composer,
                spread
        );
        return Unit.INSTANCE;
    }
}
