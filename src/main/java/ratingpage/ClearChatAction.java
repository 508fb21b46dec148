/*
 * Click handler that runs onStart synchronously, then passes a SuspendInvoker wrapping onClear,
 * together with the stored scope, to rL.f_2.c. Finally it calls y(false) on the stored
 * FocusManager, always in that order.
 */
package ratingpage;


import androidx.compose.ui.focus.FocusManager;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function0;


public final class ClearChatAction implements Function0 {
    public final Function0 onStart;
    public final CoroutineScope scope;
    public final FocusManager viewModel;
    public final Function1 onClear;

    public ClearChatAction(Function0 onStart, CoroutineScope scope, FocusManager viewModel, Function1 onClear) {
        this.onStart = onStart;
        this.scope = scope;
        this.viewModel = viewModel;
        this.onClear = onClear;
    }

    @Override
    public final Object invoke() {
        Function0 onStart = this.onStart;
        // There is no null check, so a null onStart throws before any later step runs.
        onStart.invoke();
        SuspendInvoker effect = new SuspendInvoker(onClear, null);
        rL.f_2.c(scope, null, null, effect, 3);
        viewModel.y(false);
        return Unit.INSTANCE;
    }
}
