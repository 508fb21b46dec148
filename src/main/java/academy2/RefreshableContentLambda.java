/*
 * Composable callback that wraps content in PullRefreshKt.PullRefreshBox. It builds a refresh
 * callback, an AcademySurveyShown created from the view model and the method name onRefresh, and
 * remembers it across compositions. It passes that callback, the refreshing flag from the UI state
 * and a nested composable lambda, which captures the padding, state, view model and three list
 * states, to the box.
 */
package academy2;

import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.unit.Dp;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;

import app.pair.ModifierExtKt;

import app.ui.components4.PullRefreshKt;

import app.ui.dimens11.Dimens;

import academy.ui2.AcademyUiState;

import academy.ui2.AcademyViewModel;

public final class RefreshableContentLambda implements Function2 {
    public final float padding;
    public final AcademyUiState uiState;
    public final AcademyViewModel viewModel;
    public final LazyListState primaryState;
    public final LazyListState secondaryState;
    public final LazyListState tertiaryState;

    public RefreshableContentLambda(float padding, AcademyUiState uiState, AcademyViewModel viewModel, LazyListState primaryState, LazyListState secondaryState, LazyListState tertiaryState) {
        this.padding = padding;
        this.uiState = uiState;
        this.viewModel = viewModel;
        this.primaryState = primaryState;
        this.secondaryState = secondaryState;
        this.tertiaryState = tertiaryState;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        int intValue = ((Number) p2).intValue();
        if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            Modifier actionBarPadding = ModifierExtKt.actionBarPadding(Modifier.Companion);
            float f = this.padding;
            AcademyViewModel viewModel = this.viewModel;
            // composer.changed has to run on every pass and before rememberedValue, so the slot
            // reads happen in the same order in every composition.
            boolean viewModelChanged = composer.changed(viewModel);
            Object onRefresh = composer.rememberedValue();
            // Reuses the remembered refresh callback unless the view model changed
            if (viewModelChanged || onRefresh == Composer.Companion.getEmpty()) {
                // The trailing strings name the method and its JVM signature, onRefresh()V, a
                // method that takes no arguments and returns void.
                AcademySurveyShown refreshCallback = new AcademySurveyShown(0, viewModel, AcademyViewModel.class, "onRefresh", "onRefresh()V", 0);
                composer.updateRememberedValue(refreshCallback);
                onRefresh = refreshCallback;
            }
            // The remembered value is cast to pK.g_2 and then to Function0, so whatever sits in
            // this slot must be of both types. The nested content comes from
            // rememberComposableLambda under a fixed key with tracking enabled, wrapping a
            // CalibrationRepository built from the same captured values.
            PullRefreshKt.PullRefreshBox(actionBarPadding, this.uiState.isRefreshing, (Function0) (pK.g_2) onRefresh, Dp.b(f, Dimens.spacingNone), null, ComposableLambdaKt.rememberComposableLambda(-785782149, true, new CalibrationRepository(f, this.uiState, viewModel, this.primaryState, this.secondaryState, this.tertiaryState), composer, 54), composer, 196608, 16);
        } else {
            // When the check fails, nothing is drawn and composer.skipToGroupEnd() is called instead.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
