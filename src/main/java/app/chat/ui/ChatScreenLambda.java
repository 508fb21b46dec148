/*
 * Captures the eight arguments of the wizard screen and replays them when invoked with a Composer.
 * The modifier, UI state, list state and five callbacks reach WizardScreenKt.WizardScreen in
 * constructor order. The incoming change flags are replaced by fixed flags 1.
 */
package app.chat.ui;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import app.quavitix.QuaviTixUiState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ChatScreenLambda implements Function2 {
    public final LazyListState category;
    public final Function1 init;
    public final Modifier modifier;
    public final QuaviTixUiState onSendMessage;
    public final Function1 result;
    public final Function0 shift;
    public final Function1 source;
    public final Function0 value;

    public ChatScreenLambda(Modifier modifier, QuaviTixUiState onSendMessage, LazyListState category, Function1 init, Function0 shift, Function1 result, Function0 value, Function1 source, int changed) {
        this.modifier = modifier;
        this.onSendMessage = onSendMessage;
        this.category = category;
        this.init = init;
        this.shift = shift;
        this.result = result;
        this.value = value;
        this.source = source;
    }

    @Override
    public final Object invoke(Object obj, Object objX2) {
        return this.invoke((Composer) obj, (Integer) objX2);
    }

    public final Unit invoke(Composer composer, Integer changed) {
        final int flags = RecomposeScopeImplKt.updateChangedFlags(1);
        // The callbacks alternate between three Function1 (init, result, source) and two Function0
        // (shift, value). Reordering two callbacks of the same arity compiles but wires the wrong
        // handler into the screen.
        WizardScreenKt.WizardScreen(this.modifier, this.onSendMessage, this.category, this.init, this.shift, this.result, this.value, this.source, composer, flags);
        return Unit.INSTANCE;
    }
}
