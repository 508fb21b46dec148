/*
 * Freezes a full argument set for PlayerScreenKt.PlayerScreen and replays it on each invoke
 * against the composer it receives. Data flows one way, from the constructor into final fields and
 * from the fields into the call, with only the change words adjusted on the way. Nothing is
 * remembered or cached here, and the same fields are read on every invoke.
 */
package app.player2;



import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.unit.Dp;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.player4.VideoPlayerState;

import com.talratix.guarda.common.domain.VideoOrientation;
import com.talratix.guarda.media.player.controls.PlayerControlsConfig;

import function.k_2;
import function.p_2;

import kotlin.jvm.functions.Function0;

import java.util.List;

public final class PlayerScreenLambda implements Function2 {
    public final Modifier layout;
    
    public final String title;
    
    /**
     * chapters and items are both List and are passed as the same references the constructor
     * received. chapters is third in the call, and items comes just before the composer.
     */
    public final List chapters;
    
    public final VideoOrientation orientation;
    
    public final PlayerControlsConfig controlsConfig;
    
    public final VideoPlayerState playerHolder;
    
    /**
     * topBar, bottomBar, header and footer are all Function2, the same type as this class. They
     * are forwarded without being invoked here.
     */
    public final Function2 topBar;
    
    public final Function2 bottomBar;
    
    public final Dp overlay;
    
    /**
     * These are boxed Long, Integer and Long, so they may be null. They are passed through without
     * unboxing, and nothing here can throw on them.
     */
    public final Long startPosition;
    
    public final Integer speedIndex;
    
    public final Long duration;
    
    /**
     * onSeek, onVisibility and onProgress are k_2 values passed through untouched, and none of
     * them is called inside this class.
     */
    public final k_2 onSeek;
    
    public final boolean isFullscreen;
    
    public final boolean isPlaying;
    
    public final boolean isBuffering;
    
    public final boolean isMuted;
    
    public final boolean showControls;
    
    public final k_2 onVisibility;
    
    public final boolean isLocked;
    
    public final Function0 onReplay;
    
    public final int flags;
    
    public final int width;
    
    public final int height;

    /**
     * The parameters follow PlayerScreen's order except that the composer is absent. invoke
     * supplies the composer between items and the first change word.
     */
    public PlayerScreenLambda(Modifier layout, String title, List chapters, VideoOrientation orientation, PlayerControlsConfig controlsConfig, VideoPlayerState playerHolder, Function2 topBar, Function2 bottomBar, Dp overlay, Long startPosition, Integer speedIndex, Long duration, k_2 onSeek, boolean isFullscreen, boolean isPlaying, boolean isBuffering, boolean isMuted, boolean showControls, k_2 onVisibility, boolean isLocked, Function0 onReplay, int flags, int width, int height, float aspectRatio, Function0 onTap, Function0 onLongPress, k_2 onProgress, p_2 onGesture, Function2 header, Function2 footer, List items, int changed, int changed1, int changed2, int changed3, int changed4, int default1) {
        this.layout = layout;
        this.title = title;
        this.chapters = chapters;
        this.orientation = orientation;
        this.controlsConfig = controlsConfig;
        this.playerHolder = playerHolder;
        this.topBar = topBar;
        this.bottomBar = bottomBar;
        this.overlay = overlay;
        this.startPosition = startPosition;
        this.speedIndex = speedIndex;
        this.duration = duration;
        this.onSeek = onSeek;
        this.isFullscreen = isFullscreen;
        this.isPlaying = isPlaying;
        this.isBuffering = isBuffering;
        this.isMuted = isMuted;
        this.showControls = showControls;
        this.onVisibility = onVisibility;
        this.isLocked = isLocked;
        this.onReplay = onReplay;
        this.flags = flags;
        this.width = width;
        this.height = height;
        this.aspectRatio = aspectRatio;
        this.onTap = onTap;
        this.onLongPress = onLongPress;
        this.onProgress = onProgress;
        this.onGesture = onGesture;
        this.header = header;
        this.footer = footer;
        this.items = items;
        this.changed = changed;
        this.changed1 = changed1;
        this.changed2 = changed2;
        this.changed3 = changed3;
        this.changed4 = changed4;
        this.default1 = default1;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        // Only the first changed word gets its low bit forced before RecomposeScopeImplKt.updateChangedFlags. Example: changed 6
        // becomes 7. changed1 to changed3 pass through RecomposeScopeImplKt.updateChangedFlags without that bit. changed4 and
        // default1 skip RecomposeScopeImplKt.updateChangedFlags entirely.
        int n = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        int n1 = RecomposeScopeImplKt.updateChangedFlags(this.changed1);
        int n2 = RecomposeScopeImplKt.updateChangedFlags(this.changed2);
        int n3 = RecomposeScopeImplKt.updateChangedFlags(this.changed3);
        // The argument order must match PlayerScreen's parameters exactly. Several neighbours
        // share a type (Function2, k_2, Function0, boolean, int), so a swap still compiles but binds
        // the wrong value.
        PlayerScreenKt.PlayerScreen(this.layout,
                this.title,
                this.chapters,
                this.orientation,
                this.controlsConfig,
                this.playerHolder,
                this.topBar,
                this.bottomBar,
                this.overlay,
                this.startPosition,
                this.speedIndex,
                this.duration,
                this.onSeek,
                this.isFullscreen,
                this.isPlaying,
                this.isBuffering,
                this.isMuted,
                this.showControls,
                this.onVisibility,
                this.isLocked,
                this.onReplay,
                this.flags,
                this.width,
                this.height,
                this.aspectRatio,
                this.onTap,
                this.onLongPress,
                this.onProgress,
                this.onGesture,
                this.header,
                this.footer,
                this.items,
                composer,
                n,
                n1,
                n2,
                n3,
                this.changed4,
                this.default1);
        return Unit.INSTANCE;
    }

    /**
     * These fields are declared after invoke, but the constructor assigns them like all the
     * others, so they are set before any invoke can run.
     */
    public final float aspectRatio;
    public final Function0 onTap;
    public final Function0 onLongPress;

    public final k_2 onProgress;
    
    public final p_2 onGesture;
    
    public final Function2 header;
    
    public final Function2 footer;
    
    public final List items;
    
    /**
     * changed through changed3 keep the raw change words. Because invoke transforms them on the
     * way out, these fields hold the values from before RecomposeScopeImplKt.updateChangedFlags is
     * applied.
     */
    public final int changed;
    
    public final int changed1;
    
    public final int changed2;
    
    public final int changed3;
    
    public final int changed4;
    
    public final int default1;
}
