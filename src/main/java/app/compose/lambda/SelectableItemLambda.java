/*
 * Replays one CalibrationRepository2.drawSelectableItem call with the index, label, selection
 * state, click callback and modifier captured at construction. invoke takes a Composer and an
 * Integer whose value it ignores, and returns Unit.INSTANCE.
 */
package app.compose.lambda;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;

    public final class SelectableItemLambda implements Function2 {
        public final Modifier modifier;
        public final int index;
        public final String label;
        public final boolean selected;
        public final Function0 onClick;
        public final int changed;
        public final int changed1;

        /**
         * The parameters arrive in a different order from the fields, and invoke reorders them
         * again to match drawSelectableItem, which takes the index and both masks before the
         * composer.
         */
        public SelectableItemLambda(final int index, final int changed, final int changed1, final Modifier modifier,
                                    final String label, final Function0 onClick, final boolean selected) {
            this.modifier = modifier;
            this.index = index;
            this.label = label;
            this.selected = selected;
            this.onClick = onClick;
            this.changed = changed;
            this.changed1 = changed1;
        }

        @Override
        public final Object invoke(final Object o, final Object o2) {
            final Composer composer = (Composer) o;
            ((Integer) o2).getClass();
            // Only changed gets bit 0 set and is normalized; changed1 is passed through untouched.
            final int bits = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
            CalibrationRepository2.drawSelectableItem(index, bits, changed1, composer, modifier, label, onClick, selected);
            return Unit.INSTANCE;
        }
    }
