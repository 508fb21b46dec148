/*
 * Redraws MoodComposables.MoodLabel from a stored modifier, flag, long color and text each time
 * invoke is called with a Composer, returning Unit.INSTANCE.
 */
package app.journey.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;



    public final class TextRowLambda implements Function2 {
        public final Modifier modifier;
        public final boolean enabled;
        public final long color;
        public final String text;
        public final int changed;

        public TextRowLambda(final Modifier modifier, final boolean enabled, final long color,
                             final String text, final int changed) {
            this.modifier = modifier;
            this.enabled = enabled;
            this.color = color;
            this.text = text;
            this.changed = changed;
        }

        @Override
        public final Object invoke(final Object o, final Object o2) {
            final Composer composer = (Composer) o;
            ((Integer) o2).getClass();
            // Bit 0 is set on the stored mask before normalization, so 10 becomes 11; the Integer
            // argument plays no part.
            final int bits = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
            MoodComposables.MoodLabel(modifier, enabled, color, text, composer, bits);
            return Unit.INSTANCE;
        }
    }
