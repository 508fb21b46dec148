/*
 * Captures a callback, a string and two flags, and replays them into
 * WizardGetStartedScreenKt.WizardGetStartedScreen when invoked with a Composer, ignoring the
 * second argument.
 */
package app.chat.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ChatStateLambda implements Function2 {
    public final Function1 enabled;
    public final String onClick;
    public final boolean shift;
    public final boolean text;

    public ChatStateLambda(int changed, Function1 enabled, String onClick, boolean shift, boolean text) {
        this.enabled = enabled;
        this.onClick = onClick;
        this.shift = shift;
        this.text = text;
    }

    @Override
    public final Object invoke(Object obj, Object objX2) {
        final Composer composer = (Composer) obj;
        // The callee takes the flags first and the composer second, then the captured values.
        WizardGetStartedScreenKt.WizardGetStartedScreen(RecomposeScopeImplKt.updateChangedFlags(1), composer, this.enabled, this.onClick, this.shift, this.text);
        return Unit.INSTANCE;
    }
}
