/*
 * Captures every argument of PlayerControlsLayout.PlayerControls so the composable can be called
 * again later from a (Composer, Integer) callback. The constructor stores playback state,
 * orientation, configuration and the full set of click and change callbacks. invoke replays these
 * values with a fresh changed mask and the stored flags. No field is written after construction,
 * so each call draws with the values captured when this object was built.
 */
package player.controls;


import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import com.talratix.guarda.common.domain.VideoOrientation;
import com.talratix.guarda.media.player.controls.PlayerControlsConfig;

import java.util.List;

import function.k_2;


import kotlin.jvm.functions.Function0;


public final class PlayerControlsContent implements Function2 {
    public final Modifier state;
    public final boolean playing;
    public final VideoOrientation orientation;
    public final PlayerControlsConfig controlsConfig;
    public final boolean showControls;
    public final int hideDelayMs;
    public final boolean locked;
    public final Function0 onPlayClick;
    public final Function0 onPauseClick;
    public final Function0 onSeekBack;
    public final Function0 onSeekForward;
    public final boolean fullscreen;
    public final k_2 onFullscreenChange;
    public final Function0 onMoreClick;
    public final Function0 onSettingsClick;
    public final Function0 onCloseClick;
    public final k_2 onOrientationChange;
    public final boolean muted;
    public final k_2 onMuteChange;
    public final List items;
    public final int flags;

    /**
     * Fields are assigned in the same order as they are passed in invoke. Adding a parameter to
     * PlayerControls means adding it here and to the call below, in matching positions.
     */
    public PlayerControlsContent(Modifier state, boolean playing, VideoOrientation orientation, PlayerControlsConfig controlsConfig, boolean showControls, int hideDelayMs, boolean locked, Function0 onPlayClick, Function0 onPauseClick, Function0 onSeekBack, Function0 onSeekForward, boolean fullscreen, k_2 onFullscreenChange, Function0 onMoreClick, Function0 onSettingsClick, Function0 onCloseClick, k_2 onOrientationChange, boolean muted, k_2 onMuteChange, List items, int defaultsMask, int flags) {
        this.state = state;
        this.playing = playing;
        this.orientation = orientation;
        this.controlsConfig = controlsConfig;
        this.showControls = showControls;
        this.hideDelayMs = hideDelayMs;
        this.locked = locked;
        this.onPlayClick = onPlayClick;
        this.onPauseClick = onPauseClick;
        this.onSeekBack = onSeekBack;
        this.onSeekForward = onSeekForward;
        this.fullscreen = fullscreen;
        this.onFullscreenChange = onFullscreenChange;
        this.onMoreClick = onMoreClick;
        this.onSettingsClick = onSettingsClick;
        this.onCloseClick = onCloseClick;
        this.onOrientationChange = onOrientationChange;
        this.muted = muted;
        this.onMuteChange = onMuteChange;
        this.items = items;
        this.flags = flags;
    }

    /**
     * arg0 must be an Composer and arg1 an Integer. Any other type fails the cast with
     * ClassCastException, and a null arg1 throws NullPointerException.
     */
    @Override
    public final Object invoke(Object arg0, Object arg1) {
        Composer composer = (Composer) arg0;
        ((Integer) arg1).getClass();
        // The changed mask is fixed at 1 rather than derived from the stored flags, which go
        // through separately as the last argument.
        int stamp = RecomposeScopeImplKt.updateChangedFlags(1);
        // Arguments are passed by position, and many share a type: ten are Function0 or k_2
        // callbacks and five are booleans. Swapping two of them still compiles but wires the wrong
        // handler or state.
        PlayerControlsLayout.PlayerControls(this.state, this.playing, this.orientation, this.controlsConfig, this.showControls, this.hideDelayMs, this.locked, this.onPlayClick, this.onPauseClick, this.onSeekBack, this.onSeekForward, this.fullscreen, this.onFullscreenChange, this.onMoreClick, this.onSettingsClick, this.onCloseClick, this.onOrientationChange, this.muted, this.onMuteChange, this.items, composer, stamp, this.flags);
        return Unit.INSTANCE;
    }
}
