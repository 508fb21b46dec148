/*
 * Stores the arguments of GameScreens.GameAnimation and replays that call whenever invoke is given
 * a Composer; index is a boxed Integer and may be null, and the rest are kept as given.
 */
package app.game.screen;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import animation.LottieAnimationOptions;

import com.talratix.guarda.game.ui.gameengine.state.GameState;

public final class GameStateComposeLambda implements Function2 {
    public final Integer index;
    public final boolean enabled;
    public final LottieAnimationOptions.LottieAnimationOptionsBuilder onClick;
    public final float scale;
    public final String label;
    public final boolean flag;
    public final int count;
    public final GameState state;
    public final int flags;
    public final int extra;

    /**
     * renderError is kept as flags, the change mask, and coordSet as extra, the trailing argument.
     */
    public GameStateComposeLambda(Integer indexToApply, boolean lastFrameCompleted, LottieAnimationOptions.LottieAnimationOptionsBuilder interpret, float cpMdk, String result, boolean resetFrame, int sceneState, GameState updatable, int renderError, int coordSet) {
        this.index = indexToApply;
        this.enabled = lastFrameCompleted;
        this.onClick = interpret;
        this.scale = cpMdk;
        this.label = result;
        this.flag = resetFrame;
        this.count = sceneState;
        this.state = updatable;
        this.flags = renderError;
        this.extra = coordSet;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // flags is ORed with 1 before updateChangedFlags, e.g. 0 becomes 1; extra follows the mask
        // unchanged, and the Integer invoke argument is only cast and null-checked.
        GameScreens.GameAnimation(this.index, this.enabled, this.onClick, this.scale, this.label, this.flag, this.count, this.state, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), this.extra);
        return Unit.INSTANCE;
    }
}
