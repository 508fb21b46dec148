/*
 * Draws the player controls layer when isLoading holds false. It builds each callback that
 * PlayerControlsLayout.PlayerControls needs and keeps those callbacks in the composer across
 * recompositions. When isLoading is true, an empty replace group is opened and closed instead, and
 * when shouldExecute returns false the whole group is skipped. playerHolder.isLoading,
 * this.isPlaying and stateHolder are read on every run. The callbacks capture stateHolder, onSeek,
 * player, onPlay, controlsConfig, onPause, onSpeedChange, seekState and isPlaying, and are rebuilt
 * only when their keys change.
 */
package app.player2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import S0.s0_2;


import app.callbacks2.StateUpdateHandler2;

import app.layout2.PagerCallback;
import app.layout2.ScopedAction;

import app.player4.VideoPlayerState;

import app.sections.LazyValueProvider;

import app.slider.SliderContentKt;

import app.state.IntStateAction;

import com.talratix.guarda.common.domain.VideoOrientation;
import com.talratix.guarda.media.player.controls.PlayerControlsConfig;

import function.k_2;

import kotlin.jvm.functions.Function0;

import player.controls.PlayerControlsLayout;

import java.util.List;

public final class ControlsLayerLambda implements Function2 {
    
    /**
     * Its Boolean value picks between drawing the controls (false) and an empty group (true). A
     * null or non-Boolean value makes the cast and unboxing in invoke throw.
     */
    public final MutableState isLoading;
    
    public final VideoPlayerState playerHolder;
    
    /**
     * Read on each run and passed as PlayerControls' fifth argument. PlayerSeekToStartAction and
     * StateUpdateHandler2 also capture it, so it appears in both of their change keys.
     */
    public final MutableState isPlaying;
    
    /**
     * Its int value is read into speedIndex on every run. SliderContentKt, IntStateAction and
     * SeekDeltaCallback capture the holder itself.
     */
    public final MutableIntState stateHolder;
    
    public final VideoOrientation orientation;
    
    public final PlayerControlsConfig controlsConfig;
    
    public final boolean isFullscreen;
    
    public final boolean isLocked;
    
    public final k_2 onSeek;
    
    public final Function0 onPlay;
    
    public final Function0 onPause;
    
    public final k_2 onSpeedChange;
    
    public final s0_2 seekState;
    
    public final boolean showControls;
    
    public final k_2 onVisibilityChange;
    
    public final List items;

    public ControlsLayerLambda(MutableState isLoading, VideoPlayerState playerHolder, MutableState isPlaying, MutableIntState stateHolder, VideoOrientation orientation, PlayerControlsConfig controlsConfig, boolean isFullscreen, boolean isLocked, k_2 onSeek, Function0 onPlay, Function0 onPause, k_2 onSpeedChange, s0_2 seekState, boolean showControls, k_2 onVisibilityChange, List items) {
        this.isLoading = isLoading;
        this.playerHolder = playerHolder;
        this.isPlaying = isPlaying;
        this.stateHolder = stateHolder;
        this.orientation = orientation;
        this.controlsConfig = controlsConfig;
        this.isFullscreen = isFullscreen;
        this.isLocked = isLocked;
        this.onSeek = onSeek;
        this.onPlay = onPlay;
        this.onPause = onPause;
        this.onSpeedChange = onSpeedChange;
        this.seekState = seekState;
        this.showControls = showControls;
        this.onVisibilityChange = onVisibilityChange;
        this.items = items;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        int n = (Integer) p2;
        if (composer.shouldExecute((3 & n) != 2, n & 1)) {
            if (!((Boolean) this.isLoading.getValue()).booleanValue()) {
                // The remember blocks below take slots in this group in a fixed order, and
                // rememberedValue hands back the next slot in call order. Adding, removing or
                // reordering one block therefore shifts every later block onto the wrong slot.
                composer.startReplaceGroup(-1977844983);
                VideoPlayerState player = this.playerHolder;
                // This reads player.isLoading, not this.isLoading, and the result becomes the
                // second argument of PlayerControls.
                boolean isPlaying = ((Boolean) player.isLoading.getValue()).booleanValue();
                boolean isUserInteracting = ((Boolean) this.isPlaying.getValue())
                        .booleanValue();
                // The current int goes straight to PlayerControls. SeekDeltaCallback instead
                // increments the holder itself when it fires.
                int speedIndex = this.stateHolder.s();
                boolean c;
                Object r;
                // Each callback below is reused until one of its keys reports a change or the slot
                // holds Composer.Companion.getEmpty(). Any value a callback captures must be in its key list, or the
                // stored one keeps the old reference.
                c = composer.changed(false);
                r = composer.rememberedValue();
                if (c || r == Composer.Companion.getEmpty()) {
                    // changed(false) always compares the same constant, so after the first
                    // composition only the empty-slot check can cause a rebuild.
                    r = new LazyValueProvider(2);
                    composer.updateRememberedValue(r);
                }
                Function0 playingProvider = (Function0) r;
                // changedInstance(null) compares a fixed null, so only a new stateHolder instance
                // rebuilds SliderContentKt.
                c = (composer.changedInstance(this.stateHolder) | composer.changedInstance(null));
                r = composer.rememberedValue();
                if (c || r == Composer.Companion.getEmpty()) {
                    r = new SliderContentKt(this.stateHolder, 8);
                    composer.updateRememberedValue(r);
                }
                Function0 progress = (Function0) r;
                c = composer.changed(false);
                r = composer.rememberedValue();
                if (c || r == Composer.Companion.getEmpty()) {
                    // This has the same constant key as playingProvider but is a separate
                    // LazyValueProvider(2) stored in its own slot.
                    r = new LazyValueProvider(2);
                    composer.updateRememberedValue(r);
                }
                Function0 durationProvider = (Function0) r;
                c = (composer.changedInstance(this.stateHolder) | composer.changedInstance(null));
                r = composer.rememberedValue();
                if (c || r == Composer.Companion.getEmpty()) {
                    r = new IntStateAction(this.stateHolder, 7);
                    composer.updateRememberedValue(r);
                }
                Function0 onSeekToVideoStart = (Function0) r;
                // Example: if the player instance is replaced while stateHolder and onSeek stay
                // the same, the player key alone makes c true. A new SeekDeltaCallback is then
                // built and seeks the new player.
                c = (composer.changedInstance(this.stateHolder) | composer.changedInstance(this.onSeek));
                c = (c | composer.changedInstance(player));
                r = composer.rememberedValue();
                if (c || r == Composer.Companion.getEmpty()) {
                    r = new SeekDeltaCallback(this.stateHolder, this.onSeek, player);
                    composer.updateRememberedValue(r);
                }
                k_2 onSeekDelta = (k_2) r;
                c = composer.changedInstance(this.onPlay);
                c = (c | composer.changedInstance(player));
                c = (c | composer.changed(false));
                PlayerControlsConfig lockedControlsConfig = this.controlsConfig;
                // The config is keyed by ordinal() rather than changedInstance. Switching to
                // another constant changes the ordinal and rebuilds PlayerSeekToStartAction.
                c = (composer.changed(lockedControlsConfig.ordinal()) | c);
                c = (c | composer.changedInstance(this.isPlaying));
                r = composer.rememberedValue();
                if (c || r == Composer.Companion.getEmpty()) {
                    r = new PlayerSeekToStartAction(this.onPlay, player, lockedControlsConfig, this.isPlaying);
                    composer.updateRememberedValue(r);
                }
                Function0 onPlayWithRetry = (Function0) r;
                c = composer.changedInstance(this.onPause);
                c = (c | composer.changedInstance(player));
                r = composer.rememberedValue();
                if (c || r == Composer.Companion.getEmpty()) {
                    r = new ScopedAction(5, this.onPause, player);
                    composer.updateRememberedValue(r);
                }
                Function0 onPauseAndCancelSeek = (Function0) r;
                c = composer.changedInstance(this.onSpeedChange);
                c = (c | composer.changedInstance(this.seekState));
                r = composer.rememberedValue();
                if (c || r == Composer.Companion.getEmpty()) {
                    r = new PagerCallback(4, this.onSpeedChange, this.seekState);
                    composer.updateRememberedValue(r);
                }
                Function0 resetTimer = (Function0) r;
                c = composer.changedInstance(this.isPlaying);
                r = composer.rememberedValue();
                if (c || r == Composer.Companion.getEmpty()) {
                    r = new StateUpdateHandler2(this.isPlaying, 1);
                    composer.updateRememberedValue(r);
                }
                k_2 onTogglePlayPause = (k_2) r;
                // The call is positional, with null first and 0 and 1 as the final two ints.
                // Several neighbouring arguments share a type (boolean, Function0, k_2), so a
                // reordering here compiles but binds the wrong value.
                PlayerControlsLayout.PlayerControls(null,
                        isPlaying,
                        this.orientation,
                        lockedControlsConfig,
                        isUserInteracting,
                        speedIndex,
                        this.isFullscreen,
                        playingProvider,
                        progress,
                        durationProvider,
                        onSeekToVideoStart,
                        this.isLocked,
                        onSeekDelta,
                        onPlayWithRetry,
                        onPauseAndCancelSeek,
                        resetTimer,
                        onTogglePlayPause,
                        this.showControls,
                        this.onVisibilityChange,
                        this.items,
                        composer,
                        0,
                        1);
            } else {
                // Its key differs from the other branch, and it is closed by the shared
                // composer.endReplaceGroup() below.
                composer.startReplaceGroup(-1978103678);
            }
            // This runs after either branch, so each execution matches exactly one
            // startReplaceGroup. Moving it inside one branch would leave the other branch's group
            // open.
            composer.endReplaceGroup();
        } else {
            // When shouldExecute returns false, the composer keeps its earlier output, and neither
            // the states nor the callbacks are read.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
