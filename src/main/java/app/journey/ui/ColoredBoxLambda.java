/*
 * Redraws DraraRoComposablesKt.JourneyItemCard from a stored flag and long color whenever it is
 * invoked with a Composer.
 */
package app.journey.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;



    public final class ColoredBoxLambda implements Function2 {
        public final boolean enabled;
        public final long color;
        public final int changed;

        /**
         * The second int is discarded, while changed is kept.
         */
        public ColoredBoxLambda(final int changed, final int unused, final long color, final boolean enabled) {
            this.enabled = enabled;
            this.color = color;
            this.changed = changed;
        }

        @Override
        public final Object invoke(final Object o, final Object o2) {
            final Composer composer = (Composer) o;
            ((Integer) o2).getClass();
            // The constant 1 is normalized for the runtime mask, while the stored changed goes to
            // JourneyItemCard as an ordinary argument before the composer.
            final int bits1 = RecomposeScopeImplKt.updateChangedFlags(1);
            DraraRoComposablesKt.JourneyItemCard(enabled, color, changed, composer, bits1);
            return Unit.INSTANCE;
        }
    }
