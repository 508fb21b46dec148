/*
 * Stores the arguments for PlayerControlsLayout.ControlsSurface and replays that call when invoked
 * as a (Composer, Integer) callback. The only derived values are the two changed masks built from
 * flagsA and flagsB just before forwarding. Every other value passes through as captured.
 */
package player.controls;


import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import function.k_2;


import kotlin.jvm.functions.Function0;


public final class PlayerControlsOverlay implements Function2 {
    public final Modifier state;
    public final boolean playing;
    public final Function0 onBackClick;
    public final Function0 onPlayClick;
    public final Function0 onSeekBack;
    public final Function0 onSeekForward;
    public final boolean locked;
    public final k_2 onLockChange;
    public final Function0 onMoreClick;
    public final Function0 onSettingsClick;
    public final boolean visible;
    public final int flagsA;

    public final int flagsB;

    /**
     * Constructor parameters follow the order of the ControlsSurface call, so keep the two in step
     * when adding or removing one.
     */
    public PlayerControlsOverlay(Modifier state, boolean playing, Function0 onBackClick, Function0 onPlayClick, Function0 onSeekBack, Function0 onSeekForward, boolean locked, k_2 onLockChange, Function0 onMoreClick, Function0 onSettingsClick, boolean visible, int flagsA, int flagsB) {
        this.state = state;
        this.playing = playing;
        this.onBackClick = onBackClick;
        this.onPlayClick = onPlayClick;
        this.onSeekBack = onSeekBack;
        this.onSeekForward = onSeekForward;
        this.locked = locked;
        this.onLockChange = onLockChange;
        this.onMoreClick = onMoreClick;
        this.onSettingsClick = onSettingsClick;
        this.visible = visible;
        this.flagsA = flagsA;
        this.flagsB = flagsB;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        Composer composer = (Composer) arg0;
        ((Integer) arg1).getClass();
        // Bit 0 is forced on for the first mask only. For example, flagsA 4 gives 5, while flagsB
        // goes to updateChangedFlags as is.
        int i = 1 | this.flagsA;
        int stamp = RecomposeScopeImplKt.updateChangedFlags(i);
        int stamp2 = RecomposeScopeImplKt.updateChangedFlags(this.flagsB);
        // Six callbacks are Function0 and could be swapped by mistake without a compile error;
        // onLockChange is the only k_2.
        PlayerControlsLayout.ControlsSurface(this.state, this.playing, this.onBackClick, this.onPlayClick, this.onSeekBack, this.onSeekForward, this.locked, this.onLockChange, this.onMoreClick, this.onSettingsClick, this.visible, composer, stamp, stamp2);
        return Unit.INSTANCE;
    }
}
