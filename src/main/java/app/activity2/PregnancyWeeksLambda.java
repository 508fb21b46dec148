package app.activity2;

import function.Function2;

import results.Unit;

import runtime.Composer;

import ui.common.PermissionEffects;

/**
 * Deferred call to ProfileContent. padding and defaultFlags pass through as captured, and the
 * spread flags always come from the constant 1 rather than from the changed argument.
 */
public final class PregnancyWeeksLambda implements Function2 {
    public final ProfileViewModel viewModel;
    public final ProfileUiState uiState;
    public final float padding;
    public final int defaultFlags;

    public PregnancyWeeksLambda(ProfileViewModel viewModel, ProfileUiState uiState, float padding, int changed, int defaultFlags) {
        this.viewModel = viewModel;
        this.uiState = uiState;
        this.padding = padding;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        ProfileScreenKt.ProfileContent(this.viewModel, this.uiState, this.padding, composer, PermissionEffects.spreadBits(1), this.defaultFlags);
        return Unit.INSTANCE;
    }
}
