/*
 * Replays a call to PlayerControlsLayout.ControlsBar from a stored snapshot of its arguments, in
 * the (Composer, Integer) callback shape. The constructor captures the modifier, state flags,
 * callbacks and two flag words. invoke casts the composer and checks that the Integer is non-null.
 * It then converts both flag words with RecomposeScopeImplKt.updateChangedFlags before forwarding
 * everything.
 */
package player.controls;


import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import com.talratix.guarda.common.domain.VideoOrientation;

import function.k_2;


import kotlin.jvm.functions.Function0;


public final class PlayerControlsLandscape implements Function2 {
    public final Modifier state;
    public final boolean playing;
    public final VideoOrientation orientation;
    public final boolean locked;
    public final boolean showControls;
    public final boolean muted;
    public final Function0 onPlayClick;
    public final Function0 onPauseClick;
    public final Function0 onSeekClick;
    public final k_2 onMuteChange;
    public final Function0 onFullscreenChange;
    public final k_2 onCloseClick;
    /**
     * flagsA feeds the first changed mask after its low bit is forced on, while flagsB feeds the
     * second mask with no bit added.
     */
    public final int flagsA;
    public final int flagsB;

    public PlayerControlsLandscape(Modifier state, boolean playing, VideoOrientation orientation, boolean locked, boolean showControls, boolean muted, Function0 onPlayClick, Function0 onPauseClick, Function0 onSeekClick, k_2 onMuteChange, Function0 onFullscreenChange, k_2 onCloseClick, int flagsA, int flagsB) {
        this.state = state;
        this.playing = playing;
        this.orientation = orientation;
        this.locked = locked;
        this.showControls = showControls;
        this.muted = muted;
        this.onPlayClick = onPlayClick;
        this.onPauseClick = onPauseClick;
        this.onSeekClick = onSeekClick;
        this.onMuteChange = onMuteChange;
        this.onFullscreenChange = onFullscreenChange;
        this.onCloseClick = onCloseClick;
        this.flagsA = flagsA;
        this.flagsB = flagsB;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        Composer composer = (Composer) arg0;
        ((Integer) arg1).getClass();
        // OR-ing with 1 sets bit 0 whatever flagsA holds: 0 becomes 1, 6 becomes 7, and 7 stays 7.
        int i = 1 | this.flagsA;
        int stamp = RecomposeScopeImplKt.updateChangedFlags(i);
        int stamp2 = RecomposeScopeImplKt.updateChangedFlags(this.flagsB);
        // onMuteChange and onCloseClick are k_2 callbacks while the other callbacks are Function0,
        // so moving either of them into a Function0 slot fails to compile. Swapping two Function0
        // callbacks does not.
        PlayerControlsLayout.ControlsBar(this.state, this.playing, this.orientation, this.locked, this.showControls, this.muted, this.onPlayClick, this.onPauseClick, this.onSeekClick, this.onMuteChange, this.onFullscreenChange, this.onCloseClick, composer, stamp, stamp2);
        return Unit.INSTANCE;
    }
}
