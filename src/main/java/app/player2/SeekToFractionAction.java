/*
 * Turns the fraction held in progressProvider into an absolute position. It increments
 * stateHolder, multiplies the fraction by the player's duration, passes the result to seekState.w
 * and then passes it to player.L.
 */
package app.player2;

import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableIntState;
import kotlin.Unit;
import S0.s0_2;


import app.player4.VideoPlayerState;

import kotlin.jvm.functions.Function0;

public final class SeekToFractionAction implements Function0 {
    
    public final VideoPlayerState playerHolder;public final s0_2 seekState;
    
    public SeekToFractionAction(MutableIntState stateHolder, MutableFloatState progressProvider, VideoPlayerState playerHolder, s0_2 seekState) {
        this.stateHolder = stateHolder;
        this.progressProvider = progressProvider;
        this.playerHolder = playerHolder;
        this.seekState = seekState;
    }

    @Override
    public final Object invoke() {
        MutableIntState ch = stateHolder;
        ch.e(ch.s() + 1);
        float fraction = progressProvider.d();
        U3.C_2 player = playerHolder.player;
        // Example: fraction 0.25 with duration 120000 gives 30000. The cast truncates toward zero,
        // so 0.3333 of 1000 gives 333.
        long position = (long) (fraction * player.getDuration());
        seekState.w(position);
        player.L(position);
        return Unit.INSTANCE;
    }public final MutableIntState stateHolder; public final MutableFloatState progressProvider;

}
