/*
 * Keeps a modifier, two flags, a DraraRo value and a click callback from construction. Each time
 * it is invoked with a Composer, it draws the timeline again from them. The Integer argument's
 * value is ignored, and Unit.INSTANCE is returned.
 */
package app.journey.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.care.model.DraraRo;
import kotlin.jvm.functions.Function0;

    /**
     * Replays one DraraRoTimeline call with the captured arguments.
     */
    public final class CardLambda implements Function2 {
        public final Modifier modifier;
        public final boolean selected;
        public final boolean enabled;
        public final DraraRo colors;
        public final Function0 onClick;
        public final int changed;
        public final int changed1;

        public CardLambda(final Modifier modifier, final boolean selected, final boolean enabled,
                          final DraraRo colors, final Function0 onClick, final int changed, final int changed1) {
            this.modifier = modifier;
            this.selected = selected;
            this.enabled = enabled;
            this.colors = colors;
            this.onClick = onClick;
            this.changed = changed;
            this.changed1 = changed1;
        }

        @Override
        public final Object invoke(final Object o, final Object o2) {
            final Composer composer = (Composer) o;
            ((Integer) o2).getClass();
            // Only changed is normalized, after bit 0 is set (8 becomes 9 first). changed1 goes to
            // DraraRoTimeline as its last argument unchanged.
            final int bits = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
            DraraRoComposablesKt.DraraRoTimeline(modifier, selected, enabled, colors, onClick, composer, bits, changed1);
            return Unit.INSTANCE;
        }
    }
