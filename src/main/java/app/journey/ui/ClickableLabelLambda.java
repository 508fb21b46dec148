/*
 * Stores the arguments of one MoodComposables.MoodSessionLayout call, including two long values
 * for color and background. It re-issues that call on each invoke with the Composer it is given.
 * The Integer argument is checked to be an Integer but is otherwise unused.
 */
package app.journey.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import function.Function1;

    public final class ClickableLabelLambda implements Function2 {
        public final Modifier modifier;
        public final boolean selected;
        public final boolean enabled;
        public final long color;
        public final long background;
        public final String text;
        public final Function1 content;
        public final int changed;

        public ClickableLabelLambda(final Modifier modifier, final boolean selected, final boolean enabled,
                                    final long color, final long background, final String text,
                                    final Function1 content, final int changed) {
            this.modifier = modifier;
            this.selected = selected;
            this.enabled = enabled;
            this.color = color;
            this.background = background;
            this.text = text;
            this.content = content;
            this.changed = changed;
        }

        @Override
        public final Object invoke(final Object o, final Object o2) {
            final Composer composer = (Composer) o;
            ((Integer) o2).getClass();
            // The single stored mask has bit 0 set before normalization and becomes the last
            // argument; unlike the two-mask lambdas, no second mask follows it.
            final int bits = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
            MoodComposables.MoodSessionLayout(modifier, selected, enabled, color, background, text, content, composer, bits);
            return Unit.INSTANCE;
        }
    }
