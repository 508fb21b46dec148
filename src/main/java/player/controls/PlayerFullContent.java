/*
 * Keeps a full snapshot of arguments for PlayerControlButtons.ControlsBar, including position,
 * duration, speed and scale, and replays the call when invoked as a (Composer, Integer) callback.
 * invoke only derives two changed masks, from flagsA and flagsB. Every other value is forwarded
 * exactly as captured, so the drawn controls reflect the values held at construction.
 */
package player.controls;


import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import function.k_2;


import kotlin.jvm.functions.Function0;


public final class PlayerFullContent implements Function2 {
    public final Modifier state;
    public final boolean playing;
    /**
     * positionMs and durationMs are both long values and sit far apart in the argument list, so
     * passing one in place of the other would still compile.
     */
    public final long positionMs;
    public final Function0 onPlayClick;
    public final Function0 onPauseClick;
    public final Function0 onSeekBack;
    public final boolean locked;
    public final Function0 onSeekForward;
    public final Function0 onMoreClick;
    public final Function0 onSettingsClick;
    /**
     * Boxed Integer, so it may be null; it is forwarded as is, without unboxing.
     */
    public final Integer badgeCount;
    public final Function0 onCloseClick;
    public final Function0 onOrientationChange;
    public final boolean muted;
    public final boolean fullscreen;
    public final long durationMs;
    public final k_2 onProgressChange;
    public final int speed;
    public final float scale;
    public final k_2 onScaleChange;
    public final int flagsA;

    public final int flagsB;

    public PlayerFullContent(Modifier state, boolean playing, long positionMs, Function0 onPlayClick, Function0 onPauseClick, Function0 onSeekBack, boolean locked, Function0 onSeekForward, Function0 onMoreClick, Function0 onSettingsClick, Integer badgeCount, Function0 onCloseClick, Function0 onOrientationChange, boolean muted, boolean fullscreen, long durationMs, k_2 onProgressChange, int speed, float scale, k_2 onScaleChange, int flagsA, int flagsB) {
        this.state = state;
        this.playing = playing;
        this.positionMs = positionMs;
        this.onPlayClick = onPlayClick;
        this.onPauseClick = onPauseClick;
        this.onSeekBack = onSeekBack;
        this.locked = locked;
        this.onSeekForward = onSeekForward;
        this.onMoreClick = onMoreClick;
        this.onSettingsClick = onSettingsClick;
        this.badgeCount = badgeCount;
        this.onCloseClick = onCloseClick;
        this.onOrientationChange = onOrientationChange;
        this.muted = muted;
        this.fullscreen = fullscreen;
        this.durationMs = durationMs;
        this.onProgressChange = onProgressChange;
        this.speed = speed;
        this.scale = scale;
        this.onScaleChange = onScaleChange;
        this.flagsA = flagsA;
        this.flagsB = flagsB;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        Composer composer = (Composer) arg0;
        ((Integer) arg1).getClass();
        // Bit 0 of the first mask is always set: flagsA 0 becomes 1 and 2 becomes 3. flagsB is
        // converted without that bit.
        int i = 1 | this.flagsA;
        int stamp = RecomposeScopeImplKt.updateChangedFlags(i);
        int stamp2 = RecomposeScopeImplKt.updateChangedFlags(this.flagsB);
        // Ten positional arguments are Function0 or k_2 callbacks, so any change to ControlsBar's
        // parameter order must be mirrored here exactly.
        PlayerControlButtons.ControlsBar(this.state, this.playing, this.positionMs, this.onPlayClick, this.onPauseClick, this.onSeekBack, this.locked, this.onSeekForward, this.onMoreClick, this.onSettingsClick, this.badgeCount, this.onCloseClick, this.onOrientationChange, this.muted, this.fullscreen, this.durationMs, this.onProgressChange, this.speed, this.scale, this.onScaleChange, composer, stamp, stamp2);
        return Unit.INSTANCE;
    }
}
