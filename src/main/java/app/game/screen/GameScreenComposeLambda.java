/*
 * Captures fourteen values for GameScreens.GameScreenLayout and replays the call with the Composer
 * supplied to invoke. The seven booleans, scale, label, position and game state are forwarded in
 * the order they are stored. A new argument therefore has to be added to the constructor, a field
 * and the call at matching positions.
 */
package app.game.screen;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import animation.LottieAnimationOptions;

import com.talratix.guarda.bluetooth.model.PositionState;
import com.talratix.guarda.game.ui.gameengine.state.GameState;

import app.game.model.GameAnimations;

public final class GameScreenComposeLambda implements Function2 {
    public final GameAnimations game;
    public final LottieAnimationOptions.LottieAnimationOptionsBuilder onClick;
    public final float scale;
    public final String label;
    public final boolean flagA;
    public final boolean flagB;
    public final boolean flagC;
    public final boolean flagD;
    public final boolean flagE;
    public final boolean flagF;
    public final boolean flagG;
    public final int flags;
    public final PositionState position;
    public final GameState state;

    /**
     * Fifteen parameters but fourteen fields: renderError is not stored, and salt becomes flags,
     * which is forwarded as an ordinary argument rather than as the change mask.
     */
    public GameScreenComposeLambda(GameAnimations game, LottieAnimationOptions.LottieAnimationOptionsBuilder interpret, float cpMdk, String result, boolean gracePeriodExpired, boolean isNonQuotaTone, boolean rollbackEnabled, boolean enableDisableParty, boolean shouldAsk, boolean showAnnotations, boolean shouldRecord, int salt, PositionState positionState, GameState gameState, int renderError) {
        this.game = game;
        this.onClick = interpret;
        this.scale = cpMdk;
        this.label = result;
        this.flagA = gracePeriodExpired;
        this.flagB = isNonQuotaTone;
        this.flagC = rollbackEnabled;
        this.flagD = enableDisableParty;
        this.flagE = shouldAsk;
        this.flagF = showAnnotations;
        this.flagG = shouldRecord;
        this.flags = salt;
        this.position = positionState;
        this.state = gameState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The Composer goes after all captured values, and the mask is fixed at
        // updateChangedFlags(1), independent of any stored field.
        GameScreens.GameScreenLayout(this.game, this.onClick, this.scale, this.label, this.flagA, this.flagB, this.flagC, this.flagD, this.flagE, this.flagF, this.flagG, this.flags, this.position, this.state, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
