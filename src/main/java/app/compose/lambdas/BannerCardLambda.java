/*
 * Adapts composable content to a Function2 that takes a Composer and an Integer of change flags
 * and returns Unit. The kind field is fixed by which constructor ran, and it picks the branch.
 * kind 0 draws BannerCard from a home UI state, a banner model and a HomeViewModel. kind 1 draws
 * WeightFormField from a focus controller, a form field state and a click callback. The three
 * Object slots carry the captured values, and each branch casts them back to the types its
 * constructor stored.
 */
package app.compose.lambdas;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import app.banners.model.BannerUiModel;
import app.banners.ui.BannerCardKt;
import app.callbacks.ViewModelActionLambda;
import app.home.viewmodel.HomeViewModel;
import app.onboarding.demographics.DemographicsFieldsKt;
import app.ui.composables.CustomClickableFormTextFieldState;
import app.ui.focus.FocusController;

import dashboard.home.datafactory.HomeDataUiState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class BannerCardLambda implements Function2 {
    /**
     * The HomeDataUiState constructor sets 0 and the FocusController constructor sets 1. invoke
     * sends every value other than 0 to the weight field branch.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public BannerCardLambda(HomeDataUiState uiState, BannerUiModel banner, HomeViewModel viewModel) {
        kind = 0;
        this.first = uiState;
        this.second = banner;
        this.third = viewModel;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (kind) {
            case 0:
                {
                    HomeDataUiState uiState = (HomeDataUiState) this.first;
                    BannerUiModel banner = (BannerUiModel) this.second;
                    HomeViewModel viewModel = (HomeViewModel) this.third;
                    Composer composer = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    // With changed = 2, (2 & 3) == 2, so shouldExecute gets false as its first
                    // argument. With changed = 0 or 3 it gets true. When shouldExecute returns
                    // false, the branch calls skipToGroupEnd and draws nothing.
                    if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                        boolean loading = uiState.isLoading;
                        boolean viewModelChanged = composer.changed(viewModel);
                        Object remembered = composer.rememberedValue();
                        // The banner action is rebuilt when composer.changed(viewModel) returns true or
                        // the stored value is Composer.Companion.a.
                        if (viewModelChanged || remembered == Composer.Companion.a) {
                            remembered = new ViewModelActionLambda(viewModel, 5);
                            composer.updateRememberedValue(remembered);
                        }
                        // isLoading is read again on every executed pass. The click callback is
                        // the remembered action object, cast to Function0.
                        BannerCardKt.BannerCard(null, false, loading, banner, (Function0) remembered, composer, 0, 3);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    FocusController focusController = (FocusController) this.first;
                    CustomClickableFormTextFieldState state = (CustomClickableFormTextFieldState) this.second;
                    Function2 onClick = (Function2) this.third;
                    Composer composer = (Composer) composerArg;
                    ((Integer) changedArg).getClass();
                    // changedArg is cast, but its value is not passed on. WeightFormField gets its
                    // flags from updateChangedFlags(1).
                    DemographicsFieldsKt.WeightFormField(focusController, state, onClick, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                    return Unit.INSTANCE;
                }
        }
    }

    /**
     * Sets kind to 1, so invoke takes the default branch with these three values in the slots.
     */
    public BannerCardLambda(FocusController focusController, CustomClickableFormTextFieldState state, Function2 onClick, int unused) {
        kind = 1;
        this.first = focusController;
        this.second = state;
        this.third = onClick;
    }
}
