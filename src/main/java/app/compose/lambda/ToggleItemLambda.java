/*
 * Stores the nine arguments of one DragLambda.toggleItem call and re-issues that call on each
 * invoke. The composer and a recomputed mask are inserted before the last stored mask. The two
 * Function0 callbacks and the content function are passed through as given, and nothing in this
 * class calls them.
 */
package app.compose.lambda;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import layout.PaddingValues;
import kotlin.jvm.functions.Function0;
import function.Function1;

    public final class ToggleItemLambda implements Function2 {
        public final Modifier modifier;
        public final String label;
        public final PaddingValues colors;
        public final Function0 onClick;
        public final boolean enabled;
        public final Function0 onDismiss;
        public final Function1 content;
        public final int changed;
        public final int changed1;

        public ToggleItemLambda(final Modifier modifier, final String label, final PaddingValues colors,
                                final Function0 onClick, final boolean enabled, final Function0 onDismiss,
                                final Function1 content, final int changed, final int changed1) {
            this.modifier = modifier;
            this.label = label;
            this.colors = colors;
            this.onClick = onClick;
            this.enabled = enabled;
            this.onDismiss = onDismiss;
            this.content = content;
            this.changed = changed;
            this.changed1 = changed1;
        }

        @Override
        public final Object invoke(final Object o, final Object o2) {
            // The Integer argument is type-checked by the cast below and then discarded.
            final Composer composer = (Composer) o;
            ((Integer) o2).getClass();
            // Bit 0 of changed is set before normalization, so 4 becomes 5. changed1 is not
            // normalized and goes to toggleItem as the final argument.
            final int bits = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
            DragLambda.toggleItem(modifier, label, colors, onClick, enabled, onDismiss, content, composer, bits, changed1);
            return Unit.INSTANCE;
        }
    }
