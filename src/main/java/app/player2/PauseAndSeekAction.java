/*
 * Increments stateHolder by one, pauses the player, and then reports the player's position to
 * onPosition when one is set. The increment comes first, so stateHolder has already moved even if
 * pause throws.
 */
package app.player2;



import androidx.compose.runtime.MutableIntState;
import kotlin.Unit;
import app.player4.VideoPlayerState;

import function.k_2;

import kotlin.jvm.functions.Function0;

public final class PauseAndSeekAction implements Function0 {
    
    public final VideoPlayerState playerHolder;
    
    @Override
    public final Object invoke() {
        MutableIntState ch = stateHolder;
        ch.e(ch.s() + 1);
        U3.C_2 player = playerHolder.player;
        player.pause();
        k_2 action = onPosition;
        if (action != null) {
            // The position is read after pause(), so the reported value is the position where
            // playback stopped.
            action.invoke(player.getCurrentPosition());
        }
        return Unit.INSTANCE;
    }public final MutableIntState stateHolder;


    public final k_2 onPosition;

    public PauseAndSeekAction(MutableIntState stateHolder, k_2 onPosition, VideoPlayerState playerHolder) {
        this.stateHolder = stateHolder;
        this.playerHolder = playerHolder;
        this.onPosition = onPosition;
    }

}
