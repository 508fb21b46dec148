/*
 * Replays DraraRoComposablesKt.ProgressSegments with a stored width and long color on each invoke.
 */
package app.journey.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;



    public final class SpacerLambda implements Function2 {
        public final long color;
        public final float width;

        /**
         * The int argument is discarded.
         */
        public SpacerLambda(final float width, final int unused, final long color) {
            this.color = color;
            this.width = width;
        }

        @Override
        public final Object invoke(final Object o, final Object o2) {
            final Composer composer = (Composer) o;
            ((Integer) o2).getClass();
            // The constant 7 is normalized and passed as ProgressSegments' second argument,
            // between width and color.
            final int bits = RecomposeScopeImplKt.updateChangedFlags(7);
            DraraRoComposablesKt.ProgressSegments(width, bits, color, composer);
            return Unit.INSTANCE;
        }
    }
