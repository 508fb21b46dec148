/*
 * Captures a modifier, a SparklePhoenixStoryItem and a scale. On each invoke it calls
 * StoryScreenKt.renderScaledItem with them, the Composer passed first and a flag word built from
 * 1.
 */
package app.effects2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import story.SparklePhoenixStoryItem;

public final class ScaledItemInvoker implements Function2 {
    public final Modifier modifier;
    public final SparklePhoenixStoryItem model;
    public final float scale;

    public ScaledItemInvoker(
            Modifier modifier,
            SparklePhoenixStoryItem model,
            float scale,
            int changedFlags
    ) {
        this.modifier = modifier;
        this.model = model;
        this.scale = scale;
    }

    @Override
    public Object invoke(Object o1, Object o2) {
        // Any first argument other than a Composer makes this cast throw ClassCastException.
        Composer composer = (Composer) o1;
        // Because the input is the constant 1, every replay passes identical flags.
        int spread = RecomposeScopeImplKt.updateChangedFlags(1);
        StoryScreenKt.renderScaledItem(
                this.modifier,
                this.model,
                this.scale,
                composer,
                spread
        );
        return Unit.INSTANCE;
    }
}
