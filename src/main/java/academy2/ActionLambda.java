package academy2;

import SJ.F_2;

import academy.ui2.AcademyUiState;

/**
 * Repeats HeaderSection with the captured ui state, padding and both callbacks on every invoke.
 */
public final class ActionLambda implements iK.o {
    public final AcademyUiState uiState;
    public final float padding;
    public final iK.k_2 onStoryClick;
    public final iK.k_2 onTagSelected;

    public ActionLambda(AcademyUiState uiState, float padding, iK.k_2 onStoryClick, iK.k_2 onTagSelected, int i) {
        this.uiState = uiState;
        this.padding = padding;
        this.onStoryClick = onStoryClick;
        this.onTagSelected = onTagSelected;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        S0.o composer = (S0.o) p1;
        ((Number) p2).intValue();
        // The flags value is built from a constant 1, not a stored field, so every call passes the
        // same flags.
        AcademyScreenKt.HeaderSection(this.uiState, this.padding, this.onStoryClick, this.onTagSelected, composer, Bp.h_2.j(1));
        return F_2.a;
    }
}
