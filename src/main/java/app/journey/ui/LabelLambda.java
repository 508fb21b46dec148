/*
 * Replays DraraRoComposablesKt.ProgressRow with a stored visibility flag, size, long color and
 * label whenever it is invoked with a Composer.
 */
package app.journey.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;



    public final class LabelLambda implements Function2 {
        public final boolean visible;
        public final float size;
        public final long color;
        public final String label;

        /**
         * The final int is accepted but not stored, so this class keeps no changed mask.
         */
        public LabelLambda(final boolean visible, final float size, final long color, final String label, final int unused) {
            this.visible = visible;
            this.size = size;
            this.color = color;
            this.label = label;
        }

        @Override
        public final Object invoke(final Object o, final Object o2) {
            final Composer composer = (Composer) o;
            ((Integer) o2).getClass();
            // With no stored mask, the constant 1 is what the runtime normalizes for every replay.
            final int bits = RecomposeScopeImplKt.updateChangedFlags(1);
            DraraRoComposablesKt.ProgressRow(visible, size, color, label, composer, bits);
            return Unit.INSTANCE;
        }
    }
