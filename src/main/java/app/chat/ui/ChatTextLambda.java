/*
 * Replays a captured wizard step into WizardContentKt.WizardStep when the composer invokes the
 * object. The two strings, the callback and the visibility flag pass through unchanged, and the
 * incoming change flags are replaced by fixed flags 1.
 */
package app.chat.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ChatTextLambda implements Function2 {
    public final Function0 shift;
    public final String text;
    public final String value;
    public final boolean visibility;

    public ChatTextLambda(int changed, String text, String value, Function0 shift, boolean visibility) {
        this.text = text;
        this.value = value;
        this.shift = shift;
        this.visibility = visibility;
    }

    @Override
    public final Object invoke(Object obj, Object objX2) {
        return this.invoke((Composer) obj, (Integer) objX2);
    }

    public final Unit invoke(Composer composer, Integer changed) {
        final int flags = RecomposeScopeImplKt.updateChangedFlags(1);
        // WizardStep takes the flags first and the composer second, then text, value, shift and
        // visibility in constructor order.
        WizardContentKt.WizardStep(flags, composer, this.text, this.value, this.shift, this.visibility);
        return Unit.INSTANCE;
    }
}
