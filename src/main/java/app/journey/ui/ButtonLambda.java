/*
 * Replays one AnalyzeWindowContinuation.drawButton call with a stored modifier, text, two flags
 * and a click callback. invoke receives a Composer and an Integer and ignores the Integer's value.
 * It then passes the stored fields, the composer and both masks in drawButton's order.
 */
package app.journey.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;

    public final class ButtonLambda implements Function2 {
        public final Modifier modifier;
        public final String text;
        public final boolean enabled;
        public final boolean checked;
        public final Function0 onClick;
        public final int changed;
        public final int changed1;

        public ButtonLambda(final Modifier modifier, final String text, final boolean enabled,
                            final boolean checked, final Function0 onClick, final int changed, final int changed1) {
            this.modifier = modifier;
            this.text = text;
            this.enabled = enabled;
            this.checked = checked;
            this.onClick = onClick;
            this.changed = changed;
            this.changed1 = changed1;
        }

        @Override
        public final Object invoke(final Object o, final Object o2) {
            final Composer composer = (Composer) o;
            ((Integer) o2).getClass();
            // changed gets bit 0 and is normalized by the runtime, so a stored 0 goes in as 1.
            // changed1 is forwarded unchanged after it.
            final int bits = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
            AnalyzeWindowContinuation.drawButton(modifier, text, enabled, checked, onClick, composer, bits, changed1);
            return Unit.INSTANCE;
        }
    }
