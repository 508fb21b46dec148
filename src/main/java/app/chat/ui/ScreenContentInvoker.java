package app.chat.ui;

import function.Function1;
import function.Function2;
import modifiers.Modifier2;
import app.quavitix.QuaviTixUiState;
import results.Unit;
import runtime.Composer;
import ui.common.PermissionEffects;
import lists.LazyListState;

import kotlin.jvm.functions.Function0;

/**
 * Forwards the wizard screen arguments, plus the stored changed flags, to
 * WizardScreenKt.WizardContent.
 */
public final class ScreenContentInvoker implements Function2 {
    public final Modifier2 modifier;
    public final QuaviTixUiState uiState;
    public final LazyListState listState;
    public final Function1 firstListener;
    public final Function0 firstAction;
    public final Function1 secondListener;
    public final Function0 secondAction;
    public final Function1 thirdListener;
    public final int changed;

    public ScreenContentInvoker(Modifier2 modifier2, QuaviTixUiState quaviTixUiState, LazyListState lazyListState, Function1 function1, Function0 function0, Function1 function12, Function0 function02, Function1 function13, int i) {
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
        // OR-ing in 1 sets the lowest bit on top of the stored flags. For example, 6 becomes 7,
        // while 7 stays 7.
        int changedFlags = PermissionEffects.spreadBits(this.changed | 1);
        WizardScreenKt.WizardContent(this.modifier, this.uiState, this.listState, this.firstListener, this.firstAction, this.secondListener, this.secondAction, this.thirdListener, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
