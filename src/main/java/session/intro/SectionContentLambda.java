/*
 * Composable body that reads a preview and an enabled flag from a captured EvveVioUiState, builds
 * two callbacks bound to an EvveVioViewModel, and passes all four to
 * WearableScreensKt.DeviceSection. The callbacks are cached in the composer's remembered slots and
 * rebuilt on first composition or whenever the view model changes. When the runtime allows
 * skipping, the body emits nothing and calls skipToGroupEnd.
 */
package session.intro;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.activity3.Preview;
import app.assessment.ui.ScreenCallbackFunction;
import resetpassword.CallbackRunner;

import kotlin.jvm.functions.Function0;

public final class SectionContentLambda implements Function2 {
    /**
     * uiState is read each time the body runs; a different uiState requires a new lambda instance.
     */
    public final EvveVioUiState scope;
    public final EvveVioViewModel key;
    public final MutableState stateHolder;
    /**
     * stateHolder and callbackState are used only when the second callback is rebuilt, where both
     * are passed to CallbackRunner.
     */
    public final MutableState callbackState;

    public SectionContentLambda(EvveVioUiState uiState, EvveVioViewModel viewModel, MutableState stateHolder, MutableState callbackState) {
        this.scope = uiState;
        this.key = viewModel;
        this.stateHolder = stateHolder;
        this.callbackState = callbackState;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        int changed = ((Integer) p2).intValue();
        // With changed 2 the body runs only if the composer is not skipping; with changed 0 or 3
        // it always runs.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            EvveVioUiState uiState = this.scope;
            Preview preview = uiState.areaRtls;
            boolean enabled = uiState.enabled;
            EvveVioViewModel viewModel = this.key;
            // Both callbacks are remembered and rebuilt only when the view model changes
            boolean keyChanged = composer.changed(viewModel);
            // Remembered slots are positional: the two reads must keep their order and count
            // across compositions, or each would pick up the other's cached callback.
            Object rememberedValue = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            // On first composition the slot holds Composer.Companion.getEmpty(), so a callback is
            // built even if the view model is unchanged.
            if (keyChanged || rememberedValue == empty) {
                rememberedValue = new ScreenCallbackFunction(viewModel, 2);
                composer.updateRememberedValue(rememberedValue);
            }
            Function0 primaryAction = (Function0) (pK.g_2) rememberedValue;
            // changed is called again because each call checks and records against its own slot,
            // so the second cache needs its own result.
            boolean keyChangedAgain = composer.changed(viewModel);
            Object rememberedValue2 = composer.rememberedValue();
            if (keyChangedAgain || rememberedValue2 == empty) {
                rememberedValue2 = new CallbackRunner(viewModel, this.stateHolder, this.callbackState, 1);
                composer.updateRememberedValue(rememberedValue2);
            }
            // A changed mask of 0 leaves every argument slot uncertain, so DeviceSection compares
            // its arguments itself.
            WearableScreensKt.DeviceSection(preview, enabled, primaryAction, (Function0) rememberedValue2, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
