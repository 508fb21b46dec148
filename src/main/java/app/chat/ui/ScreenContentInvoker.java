/*
 * Captures the wizard content arguments together with the caller's change flags, and calls
 * WizardScreenKt.WizardContent with them when invoked as a (Composer, Integer) lambda. Unlike the
 * other invokers in this package, it keeps the int from construction and merges it into the flags
 * it sends.
 */
package app.chat.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import function.Function1;
import app.quavitix.QuaviTixUiState;
import lists.LazyListState;

import kotlin.jvm.functions.Function0;

public final class ScreenContentInvoker implements Function2 {
    public final Modifier modifier;
    public final QuaviTixUiState uiState;
    public final LazyListState listState;
    public final Function1 firstListener;
    public final Function0 firstAction;
    public final Function1 secondListener;
    public final Function0 secondAction;
    public final Function1 thirdListener;
    /**
     * Change flags from the original call, kept so that a later invoke can pass them on.
     */
    public final int changed;

    public ScreenContentInvoker(Modifier modifier2, QuaviTixUiState quaviTixUiState, LazyListState lazyListState, Function1 function1, Function0 function0, Function1 function12, Function0 function02, Function1 function13, int i) {
        this.modifier = modifier2;
        this.uiState = quaviTixUiState;
        this.listState = lazyListState;
        this.firstListener = function1;
        this.firstAction = function0;
        this.secondListener = function12;
        this.secondAction = function02;
        this.thirdListener = function13;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // ORs in 1 to set bit 0 before updating. For example, a stored 4 becomes 5, so the earlier
        // change bits are kept alongside bit 0.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        // Arguments go out in the order they were captured, with the three listeners interleaved
        // with the two actions.
        WizardScreenKt.WizardContent(this.modifier, this.uiState, this.listState, this.firstListener, this.firstAction, this.secondListener, this.secondAction, this.thirdListener, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
