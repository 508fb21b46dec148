package academy2;

import kotlin.jvm.functions.Function0;

import app.pair.ModifierExtKt;

import app.ui.components4.PullRefreshKt;

import app.ui.dimens11.Dimens;

import academy.ui2.AcademyUiState;

import academy.ui2.AcademyViewModel;

public final class RefreshableContentLambda implements iK.o {
    public final float padding;
    public final AcademyUiState uiState;
    public final AcademyViewModel viewModel;
    public final v0.F_2 primaryState;
    public final v0.F_2 secondaryState;
    public final v0.F_2 tertiaryState;

    public RefreshableContentLambda(float padding, AcademyUiState uiState, AcademyViewModel viewModel, v0.F_2 primaryState, v0.F_2 secondaryState, v0.F_2 tertiaryState) {
        this.padding = padding;
        this.uiState = uiState;
        this.viewModel = viewModel;
        this.primaryState = primaryState;
        this.secondaryState = secondaryState;
        this.tertiaryState = tertiaryState;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        S0.o composer = (S0.o) p1;
        int intValue = ((Number) p2).intValue();
        // The content is drawn only when this check passes. Its second argument is false when the
        // low two bits of the int equal 2, e.g. 6 & 3 == 2.
        if (composer.r(intValue & 1, (intValue & 3) != 2)) {
            h1.k_2 actionBarPadding = ModifierExtKt.actionBarPadding(h1.k_2.a_2.a);
            float f = this.padding;
            AcademyViewModel viewModel = this.viewModel;
            boolean viewModelChanged = composer.C(viewModel);
            Object onRefresh = composer.z();
            // Reuses the remembered refresh callback unless the view model changed
            if (viewModelChanged || onRefresh == S0.o.a_2.a) {
                // The callback is bound to this view model instance's onRefresh, so a different
                // instance needs a new callback. It is stored with composer.s so later passes
                // reuse it.
                AcademySurveyShown refreshCallback = new AcademySurveyShown(0, viewModel, AcademyViewModel.class, "onRefresh", "onRefresh()V", 0);
                composer.s(refreshCallback);
                onRefresh = refreshCallback;
            }
            // The refreshing flag comes straight from uiState.isRefreshing, and the inner content
            // receives the same padding f, ui state and three states.
            PullRefreshKt.PullRefreshBox(actionBarPadding, this.uiState.isRefreshing, (Function0) (pK.g_2) onRefresh, a2.f_2.b(f, Dimens.spacingNone), null, a1.j_2.c(-785782149, new CalibrationRepository(f, this.uiState, viewModel, this.primaryState, this.secondaryState, this.tertiaryState), composer), composer, 196608, 16);
        } else {
            // When the check fails, nothing is drawn and composer.H() is called instead.
            composer.H();
        }
        return SJ.F_2.a;
    }
}
