/*
 * Redraws DraraRoComposablesKt.CaptionText with a stored modifier, flag, long color and label each
 * time invoke receives a Composer. The Integer argument's value is not used.
 */
package app.journey.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;



    public final class IconLambda implements Function2 {
        public final Modifier modifier;
        public final boolean enabled;
        public final long color;
        public final String label;
        public final int changed;

        public IconLambda(final Modifier modifier, final boolean enabled, final long color,
                          final String label, final int changed) {
            this.modifier = modifier;
            this.enabled = enabled;
            this.color = color;
            this.label = label;
            this.changed = changed;
        }

        @Override
        public final Object invoke(final Object o, final Object o2) {
            final Composer composer = (Composer) o;
            ((Integer) o2).getClass();
            // Setting bit 0 before normalization means a stored changed of 2 is handed to
            // updateChangedFlags as 3.
            final int bits = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
            DraraRoComposablesKt.CaptionText(modifier, enabled, color, label, composer, bits);
            return Unit.INSTANCE;
        }
    }
