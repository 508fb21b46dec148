/*
 * Action on a GameViewModel chosen by the range value. With 0, it advances the hurdle index,
 * records an intermediate-instructions event and sets the game state to RUNNING. Any other value
 * applies a SemanticsMapper update to the state.
 */
package game.viewmodel;

import kotlin.Unit;
import app.session3.SessionEventsManager;

import com.talratix.guarda.game.ui.gameengine.state.GameState;
import com.talratix.guarda.member.app.unified.lib.session.EventType;

import dashboard.academy.stories.SemanticsMapper;

import kotlin.jvm.functions.Function0;


public final class CaptureController implements Function0 {
    public final int range;
    public final GameViewModel this$0;

    public CaptureController(GameViewModel gameViewModel, int i) {
        this.range = i;
        this.this$0 = gameViewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.range) {
            case 0:
                GameViewModel gameViewModel = this.this$0;
                gameViewModel.currentHurdleIndex++;
                SessionEventsManager.trackEvent$default(gameViewModel.sessionEventsManager, EventType.INTERMEDIATE_INSTRUCTIONS, null, null, 6);
                gameViewModel.updateGameState(GameState.RUNNING);
                return Unit.INSTANCE;
            // Every non-zero range, not only 1, falls into this branch.
            default:
                this.this$0.updateState(new SemanticsMapper(5));
                return Unit.INSTANCE;
        }
    }
}
