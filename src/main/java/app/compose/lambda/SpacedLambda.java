/*
 * Re-issues SpacedDivider.drawDivider with a stored modifier and width each time invoke runs with
 * a Composer.
 */
package app.compose.lambda;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

    public final class SpacedLambda implements Function2 {
        public final Modifier modifier;
        public final float width;
        public final int changed;

        /**
         * The third argument is dropped, so only the modifier, the width and the last int are
         * kept.
         */
        public SpacedLambda(final Modifier modifier, final float width, final int unused, final int changed) {
            this.modifier = modifier;
            this.width = width;
            this.changed = changed;
        }

        @Override
        public final Object invoke(final Object o, final Object o2) {
            final Composer composer = (Composer) o;
            ((Integer) o2).getClass();
            // The mask given to the runtime is the constant 1, while the stored changed goes to
            // drawDivider as its last argument.
            final int bits = RecomposeScopeImplKt.updateChangedFlags(1);
            SpacedDivider.drawDivider(modifier, width, composer, bits, changed);
            return Unit.INSTANCE;
        }
    }
