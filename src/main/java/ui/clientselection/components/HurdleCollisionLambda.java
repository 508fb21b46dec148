/*
 * Holds two unrelated behaviours, picked by which constructor ran. Kind 0 composes ClientList
 * again, and kind 1 handles a pair of hurdle collision booleans for the ball game. In kind 1 the
 * two booleans merge into one flag written to the BallState and a MutableState on every call.
 * Logging, sound, haptics and counters in the GameViewModel change only while the game is RUNNING.
 * lastDataLogState works as a latch between HURDLES_COLLISION_START and HURDLES_COLLISION_END, and
 * each transition is logged only from the opposite state.
 */
package ui.clientselection.components;


import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.session3.SessionEventsManager;
import app.sessiondata.SessionDataLogger;
import app.game.model.GameUiState;
import com.talratix.guarda.bloom.sound.game.GameMedia;
import com.talratix.guarda.bloom.sound.game.GameSoundManager;
import com.talratix.guarda.game.ui.gameengine.state.GameState;
import com.talratix.guarda.member.app.unified.lib.session.EventType;
import com.talratix.guarda.session.logging.sessiondata.model.SessionDataLogState;
import game.viewmodel.GameViewModel;
import haptics.Haptics;
import login.clientselection.ClientSelectionUiState;
import ui.ball.BallState;


public final class HurdleCollisionLambda implements Function2 {
    /**
     * 0 for the ClientList constructor, 1 for the game constructor; invoke treats any non-zero
     * kind as the game case.
     */
    public final int kind;
    public final Object owner;
    public final Object stateHolder;
    /**
     * For kind 0 this is the item click Function1; for kind 1 it is the GameViewModel.
     */
    public final Object gameHost;

    public HurdleCollisionLambda(ClientSelectionUiState clientState, LazyListState listState,
            Function1 onItemClick, int i) {
        this.kind = 0;
        this.owner = clientState;
        this.stateHolder = listState;
        this.gameHost = onItemClick;
    }

    public HurdleCollisionLambda(BallState ballState, MutableState collisionState, GameViewModel viewModel) {
        this.kind = 1;
        this.owner = ballState;
        this.stateHolder = collisionState;
        this.gameHost = viewModel;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        Composer composer;
        switch (this.kind) {
            case 0:
                composer = (Composer) arg1;
                ((Integer) arg2).getClass();
                ClientListKt.ClientList((ClientSelectionUiState) this.owner, (LazyListState) this.stateHolder,
                        (Function1) this.gameHost, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;

            default:
                BallState ballState = (BallState) this.owner;
                MutableState collisionState = (MutableState) this.stateHolder;
                GameViewModel viewModel = (GameViewModel) this.gameHost;
                SessionEventsManager sessionEventsManager = viewModel.sessionEventsManager;
                // In the game case the two arguments are Booleans, not a Composer and an Integer:
                // the first marks a high collision, the second a low one.
                boolean highCollision = ((Boolean) arg1).booleanValue();
                boolean lowCollision = ((Boolean) arg2).booleanValue();
                int collidedInt = 0;
                boolean anyCollision = false;
                if (highCollision || lowCollision) {
                    anyCollision = true;
                }
                // Written on every call, even when the game is not RUNNING.
                ballState.agilityActive = anyCollision;
                collisionState.setValue(anyCollision);

                SessionDataLogger dataLogger = viewModel.sessionDataLogger;
                if (highCollision || lowCollision) {
                    collidedInt = 1;
                }

                if (((GameUiState) viewModel.state.getValue()).gameState == GameState.RUNNING) {
                    if (collidedInt != 0) {
                        // When both flags are true the high event wins, so (true, true) logs
                        // HURDLE_COLLIDE_HIGH.
                        EventType eventType = highCollision
                                ? EventType.HURDLE_COLLIDE_HIGH
                                : EventType.HURDLE_COLLIDE_LOW;
                        SessionEventsManager.logEvent(sessionEventsManager, eventType, null, null, 6);

                        // Sound, haptics and the START transition happen only when the latch is at
                        // END, so further collision calls already at START do not repeat them.
                        if (viewModel.lastDataLogState == SessionDataLogState.HURDLES_COLLISION_END) {
                            GameSoundManager gameAudioPlayer = viewModel.gameAudioPlayer;
                            gameAudioPlayer.getClass();
                            gameAudioPlayer.playSound(-1,
                                    GameMedia.HURDLES_COLLISION.getMediaId(),
                                    gameAudioPlayer.isSoundEnabled());

                            Haptics haptics = viewModel.vibrationController;
                            // With no vibration controller only the sound plays.
                            if (haptics != null) {
                                haptics.play();
                            }

                            viewModel.lastDataLogState = SessionDataLogState.HURDLES_COLLISION_START;
                            dataLogger.logSessionDataLogState(viewModel.lastDataLogState);
                        }
                    } else if (collidedInt == 0) {
                        viewModel.stopFeedback(true);
                        viewModel.hitCount++;

                        if (viewModel.lastDataLogState == SessionDataLogState.HURDLES_COLLISION_START) {
                            viewModel.lastDataLogState = SessionDataLogState.HURDLES_COLLISION_END;
                            dataLogger.logSessionDataLogState(viewModel.lastDataLogState);

                            SessionEventsManager.logEvent(sessionEventsManager,
                                    EventType.HURDLE_OUT_OF_COLLISION, null, null, 6);
                        } else {
                            SessionEventsManager.logEvent(sessionEventsManager,
                                    EventType.OK, null, null, 6);
                        }
                    }

                    // Incremented on every RUNNING call; for example three clear calls and one
                    // collision give hitCount 3 and totalCount 4.
                    viewModel.totalCount++;
                }
                return Unit.INSTANCE;
        }
    }
}
