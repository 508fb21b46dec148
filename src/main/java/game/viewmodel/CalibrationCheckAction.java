/*
 * Runs one calibration step on a GameViewModel. It first updates the session state and dismisses
 * the Loki audio using the stored execution flag. It then picks one of three outcomes from the
 * current GameUiState. A restart calibration message is shown when the game is inactive during the
 * initial calibration, or when execution is true during it; otherwise the optional message
 * callback runs.
 */
package game.viewmodel;

import kotlin.Unit;
import app.game.model.GameUiState;

import app.loki.ui.ConfigLambda;

import app.sections.MultiCaseLambda;

import com.talratix.guarda.game.ui.game.model.LokiHeaderMessage;

import dawn.onboarding.ui.PaymentActionHandler;

import kotlin.jvm.functions.Function0;


import runtime.MutableStateHolder;

public final class CalibrationCheckAction implements Function0 {
    public final GameViewModel value;
    public final boolean execution;
    public final Function0 message;

    public CalibrationCheckAction(GameViewModel gameViewModel, boolean execution, Function0 message) {
        this.value = gameViewModel;
        this.execution = execution;
        this.message = message;
    }

    @Override
    public final Object invoke() {
        this.value.updateSessionState(new ConfigLambda(5));
        GameViewModel gameViewModel = this.value;
        MutableStateHolder mutableStateHolder = gameViewModel.state;
        gameViewModel.lokiAudioPlayer.dismiss(this.execution);
        // Both message branches show the same header but attach different follow-up actions. When
        // the game is inactive and execution is also true, this first branch wins.
        if (!gameViewModel.isGameActive() && ((GameUiState) mutableStateHolder.getValue()).isLokiInitialCalibration) {
            GameViewModel.showCalibrationMessage$default(gameViewModel, LokiHeaderMessage.CALIBRATION_RESTART, new MultiCaseLambda(gameViewModel, 7), 2);
        } else if (((GameUiState) mutableStateHolder.getValue()).isLokiInitialCalibration && this.execution) {
            GameViewModel.showCalibrationMessage$default(gameViewModel, LokiHeaderMessage.CALIBRATION_RESTART, new PaymentActionHandler(gameViewModel, 10), 2);
        } else {
            Function0 function0 = this.message;
            // A null message callback means nothing further happens.
            if (function0 != null) {
                function0.invoke();
            }
        }
        return Unit.INSTANCE;
    }
}
