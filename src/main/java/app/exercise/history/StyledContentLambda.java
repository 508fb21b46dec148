package app.exercise.history;

import function.o;

import v0.F_2;

public final class StyledContentLambda implements o {
    public final h1.k_2 modifier;
    public final ExerciseHistoryUiState state;
    public final F_2 style;
    public final iK.k_2 content;
    public final kotlin.jvm.functions.Function0 onConfirm;
    public final kotlin.jvm.functions.Function0 onDismiss;

    /**
     * The flags argument is dropped, and resultsSection always receives Bp.h_2.j(1).
     */
    public StyledContentLambda(h1.k_2 modifier, ExerciseHistoryUiState state, F_2 style, iK.k_2 content, kotlin.jvm.functions.Function0 onConfirm, kotlin.jvm.functions.Function0 onDismiss, int flags) {
        this.modifier = modifier;
        this.state = state;
        this.style = style;
        this.content = content;
        this.onConfirm = onConfirm;
        this.onDismiss = onDismiss;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        S0.o act = (S0.o) obj;
        ((Number) obj2).intValue();
        ExerciseHistoryKt.resultsSection(this.modifier, this.state, this.style, this.content, this.onConfirm, this.onDismiss, act, Bp.h_2.j(1));
        // Fully qualified because the imported F_2 in this file is v0.F_2, the style field's type.
        return SJ.F_2.a;
    }
}
