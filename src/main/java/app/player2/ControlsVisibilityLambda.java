/*
 * Shows PlaybackSpeedControls only while isEnabled is true. It reads visibleState, stateHolder and
 * progressProvider on each run and hands them over together with a remembered ActionDispatcher
 * built from the player. When disabled it opens and closes an empty replace group, and when
 * shouldExecute returns false it skips the group entirely.
 */
package app.player2;



import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.form.ActionDispatcher;

import app.player4.VideoPlayerState;

import function.k_2;

public final class ControlsVisibilityLambda implements Function2 {
    
    /**
     * Fixed at construction, so the chosen branch changes only when a different instance of this
     * lambda is invoked.
     */
    public final boolean isEnabled;
    
    public final MutableFloatState progressProvider;
    
    public final VideoPlayerState playerHolder;

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        int n = (Integer) p2;
        if (composer.shouldExecute((3 & n) != 2, n & 1)) {
            if (this.isEnabled) {
                // Each branch calls composer.P with its own key, and both share the single
                // composer.endReplaceGroup() after them. A new branch needs its own P call before that I().
                composer.startReplaceGroup(-1076423598);
                // visibleState must hold a Boolean, because a null value makes the unboxing throw
                // NullPointerException.
                boolean visible = ((Boolean) visibleState.getValue()).booleanValue();
                int speedIndex = stateHolder.s();
                // The float from progressProvider becomes the third argument of
                // PlaybackSpeedControls.
                float duration = progressProvider.d();
                VideoPlayerState player = playerHolder;
                // The ActionDispatcher is stored in the composer and rebuilt only when player
                // changes or the slot holds Composer.Companion.getEmpty().
                boolean c = composer.changedInstance(player);
                Object r = composer.rememberedValue();
                if (c || r == Composer.Companion.getEmpty()) {
                    r = new ActionDispatcher(player, 7);
                    composer.updateRememberedValue(r);
                }
                k_2 onChange = (k_2) r;
                // The flags here are 0, whereas SliderLambda passes
                // RecomposeScopeImplKt.updateChangedFlags(1) to the same function.
                PlaybackSpeedControlsKt.PlaybackSpeedControls(visible, speedIndex, duration, onChange, composer, 0);
            } else {
                composer.startReplaceGroup(-1088699133);
            }
            composer.endReplaceGroup();
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    public final MutableIntState stateHolder;

    public final MutableState visibleState;

    public ControlsVisibilityLambda(boolean isEnabled, MutableState visibleState, MutableIntState stateHolder, MutableFloatState progressProvider, VideoPlayerState playerHolder) {
        this.isEnabled = isEnabled;
        this.visibleState = visibleState;
        this.stateHolder = stateHolder;
        this.progressProvider = progressProvider;
        this.playerHolder = playerHolder;
    }
}
