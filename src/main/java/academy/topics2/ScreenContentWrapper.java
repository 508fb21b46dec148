/*
 * Holds a Modifier, the topics UI state, an event callback, a back callback and a
 * ComposableLambda. When invoked with a Composer, it calls
 * AnalyzeWindowContinuation.AcademyTopicsScreen with them. The incoming Integer is ignored in
 * favour of a mask computed from a constant, so each invocation passes identical flags.
 */
package academy.topics2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import academy.topics.AcademyAllTopicsUiState;


import function.Function1;

import kotlin.jvm.functions.Function0;





public final class ScreenContentWrapper implements Function2 {
    public final Modifier owner;
    public final AcademyAllTopicsUiState model;
    public final Function1 theme;
    public final Function0 state;
    public final ComposableLambda onDismiss;

    /**
     * Arguments map to fields by position, not by name: modifier2 goes to owner, uiState to model,
     * onEvent to theme, onBack to state and content to onDismiss. The flags argument is dropped.
     */
    public ScreenContentWrapper(Modifier modifier2, AcademyAllTopicsUiState uiState, Function1 onEvent, Function0 onBack, ComposableLambda content, int flags) {
        this.owner = modifier2;
        this.model = uiState;
        this.theme = onEvent;
        this.state = onBack;
        this.onDismiss = content;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        ((Integer) changedObj).intValue();
        int $dirty = RecomposeScopeImplKt.updateChangedFlags(196609);
        Modifier modifier2 = this.owner;
        AcademyAllTopicsUiState uiState = this.model;
        Function1 onEvent = this.theme;
        Function0 onBack = this.state;
        ComposableLambda content = this.onDismiss;
        AnalyzeWindowContinuation.AcademyTopicsScreen(modifier2, uiState, onEvent, onBack, content, composer, $dirty);
        return Unit.INSTANCE;
    }
}
