package session.intro;

import S0.o$a_2$a;
import S0.t0_2;
import SJ.F_2;
import app.activity3.Preview;
import app.assessment.ui.ScreenCallbackFunction;
import resetpassword.CallbackRunner;

import kotlin.jvm.functions.Function0;

/**
 * Passes the UI state's preview and enabled flag to DeviceSection, with two view model callbacks
 * kept across recompositions.
 */
public final class SectionContentLambda implements iK.o {
    public final EvveVioUiState scope;
    public final EvveVioViewModel key;
    public final t0_2 stateHolder;
    public final t0_2 callbackState;

    public SectionContentLambda(EvveVioUiState uiState, EvveVioViewModel viewModel, t0_2 stateHolder, t0_2 callbackState) {
        this.scope = uiState;
        this.key = viewModel;
        this.stateHolder = stateHolder;
        this.callbackState = callbackState;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        S0.o composer = (S0.o) p1;
        int changed = ((Integer) p2).intValue();
        // Only the low two bits of changed are checked; when the check fails nothing is drawn and
        // composer.H runs instead.
        if (composer.r(changed & 1, (changed & 3) != 2)) {
            EvveVioUiState uiState = this.scope;
            Preview preview = uiState.areaRtls;
            boolean enabled = uiState.enabled;
            EvveVioViewModel viewModel = this.key;
            // Both callbacks are remembered and rebuilt only when the view model changes
            boolean keyChanged = composer.C(viewModel);
            Object rememberedValue = composer.z();
            o$a_2$a empty = S0.o.a_2.a;
            if (keyChanged || rememberedValue == empty) {
                rememberedValue = new ScreenCallbackFunction(viewModel, 2);
                composer.s(rememberedValue);
            }
            // The cast goes through pK.g_2, so ScreenCallbackFunction must implement both it and
            // Function0, or this throws ClassCastException.
            Function0 primaryAction = (Function0) (pK.g_2) rememberedValue;
            // The second remembered value needs its own key check; sharing the first result would
            // leave it stale when only this slot is empty.
            boolean keyChangedAgain = composer.C(viewModel);
            Object rememberedValue2 = composer.z();
            if (keyChangedAgain || rememberedValue2 == empty) {
                rememberedValue2 = new CallbackRunner(viewModel, this.stateHolder, this.callbackState, 1);
                composer.s(rememberedValue2);
            }
            WearableScreensKt.DeviceSection(preview, enabled, primaryAction, (Function0) rememberedValue2, composer, 0);
        } else {
            composer.H();
        }
        return F_2.a;
    }
}
