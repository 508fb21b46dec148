/*
 * Captures everything ExerciseHistoryKt.resultsSection takes: a modifier, the
 * ExerciseHistoryUiState, a LazyListState, a one-argument content function, and confirm and
 * dismiss callbacks. It calls resultsSection with them and the Composer given to invoke.
 */
package app.exercise.history;

import kotlin.jvm.functions.Function2;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;




public final class StyledContentLambda implements Function2 {
    public final Modifier modifier;
    public final ExerciseHistoryUiState state;
    /**
     * Passed to resultsSection as its LazyListState argument, third in order.
     */
    public final LazyListState style;
    /**
     * Stored as a raw Function1, so its parameter and return types are not checked here.
     */
    public final Function1 content;
    public final kotlin.jvm.functions.Function0 onConfirm;
    public final kotlin.jvm.functions.Function0 onDismiss;

    /**
     * The flags argument is dropped, and resultsSection always receives RecomposeScopeImplKt.updateChangedFlags(1).
     */
    public StyledContentLambda(Modifier modifier, ExerciseHistoryUiState state, LazyListState style, Function1 content, kotlin.jvm.functions.Function0 onConfirm, kotlin.jvm.functions.Function0 onDismiss, int flags) {
        this.modifier = modifier;
        this.state = state;
        this.style = style;
        this.content = content;
        this.onConfirm = onConfirm;
        this.onDismiss = onDismiss;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // invoke ignores the int in its second argument, so every run passes the same captured
        // values.
        Composer act = (Composer) obj;
        ((Number) obj2).intValue();
        ExerciseHistoryKt.resultsSection(this.modifier, this.state, this.style, this.content, this.onConfirm, this.onDismiss, act, RecomposeScopeImplKt.updateChangedFlags(1));
        // Fully qualified because the imported LazyListState in this file is LazyListState, the style field's type.
        return Unit.INSTANCE;
    }
}
