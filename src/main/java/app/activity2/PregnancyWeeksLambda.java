/*
 * Deferred call that reruns ProfileScreenKt.ProfileContent with the captured view model, UI state
 * and padding when Compose restarts it. The call always gets updateChangedFlags(1), which forces
 * it to run.
 */
package app.activity2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;






public final class PregnancyWeeksLambda implements Function2 {
    public final ProfileViewModel viewModel;
    public final ProfileUiState uiState;
    public final float padding;
    /**
     * Passed as stored as ProfileContent's last argument on every invoke.
     */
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
        ProfileScreenKt.ProfileContent(this.viewModel, this.uiState, this.padding, composer, RecomposeScopeImplKt.updateChangedFlags(1), this.defaultFlags);
        return Unit.INSTANCE;
    }
}
