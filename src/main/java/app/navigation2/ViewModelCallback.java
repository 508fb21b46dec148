/*
 * Calls one of two GameViewModel actions from a zero-argument callback: kind 0 starts the exercise
 * with true, and any other kind finishes it with null.
 */
package app.navigation2;

import kotlin.Unit;
import game.viewmodel.GameViewModel;

import kotlin.jvm.functions.Function0;

public final class ViewModelCallback implements Function0 {
    public final int kind;
    public final GameViewModel viewModel;

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.viewModel.startExercise(true);
                return Unit.INSTANCE;
            default:
                this.viewModel.finishExercise(null);
                return Unit.INSTANCE;
        }
    }

    public ViewModelCallback(GameViewModel gameViewModel, int i) {
        this.kind = i;
        this.viewModel = gameViewModel;
    }
}
