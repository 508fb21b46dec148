package app.journey.ui;

import modifiers.Modifier2;
import app.care.model.DraraRo;
import kotlin.jvm.functions.Function0;
import function.Function2;
import runtime.Composer;
import results.Unit;
import ui.common.PermissionEffects;

    /**
     * Replays one DraraRoTimeline call with the captured arguments.
     */
    public final class CardLambda implements Function2 {
        public final Modifier2 modifier;
        public final boolean selected;
        public final boolean enabled;
        public final DraraRo colors;
        public final Function0 onClick;
        public final int changed;
        public final int changed1;

        public CardLambda(final Modifier2 modifier, final boolean selected, final boolean enabled,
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
            // o must be a Composer. o2 is only checked to be a non-null Integer.
            final Composer composer = (Composer) o;
            ((Integer) o2).getClass();
            // The lowest bit of changed is forced on, so 0 becomes 1. changed1 is forwarded as it
            // is.
            final int bits = PermissionEffects.spreadBits(changed | 1);
            DraraRoComposablesKt.DraraRoTimeline(modifier, selected, enabled, colors, onClick, composer, bits, changed1);
            return Unit.INSTANCE;
        }
    }
