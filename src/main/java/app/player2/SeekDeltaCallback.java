/*
 * Handles a skip request. It increments stateHolder, forwards the direction to delegate when one
 * is present, and then seeks the player by a fixed delta from its current position. p1 must be a
 * Boolean, with true meaning forward.
 */
package app.player2;



import androidx.compose.runtime.MutableIntState;
import kotlin.Unit;
import app.player4.VideoPlayerState;

import function.k_2;

public final class SeekDeltaCallback implements k_2 {
    
    public final MutableIntState stateHolder;public final k_2 delegate;
    
    public final VideoPlayerState playerHolder;

    public SeekDeltaCallback(MutableIntState stateHolder, k_2 delegate, VideoPlayerState playerHolder) {
        this.stateHolder = stateHolder;
        this.delegate = delegate;
        this.playerHolder = playerHolder;
    }

    @Override
    public final Object invoke(Object p1) {
        boolean forward = ((Boolean) p1).booleanValue();
        MutableIntState ch = stateHolder;
        ch.e(ch.s() + 1);
        k_2 oSeek = delegate;
        // delegate may be null, in which case only the counter and the seek take place.
        if (oSeek != null) {
            oSeek.invoke(Boolean.valueOf(forward));
        }
        VideoPlayerState player = playerHolder;
        U3.C_2 ep = player.player;
        // Seek ten seconds forward or backward.
        long delta = 10000L;
        // Example: at position 25000, forward gives 35000 and backward gives 15000. The computed
        // value goes to player.seekTo as is.
        long nPos = forward ? ep.getCurrentPosition() + delta : ep.getCurrentPosition() - delta;
        player.seekTo(nPos);
        return Unit.INSTANCE;
    }
}
