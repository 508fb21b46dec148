/*
 * Composable content lambda holding an int, a landscape flag, a string, a GameState and a flags
 * integer. Each time it runs with a Composer, it passes them to
 * StateMachineTriggersKt.StateMachineTriggers.
 */
package app.game.ui3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import com.talratix.guarda.game.ui.gameengine.state.GameState;





public final class GameStateContent implements Function2 {
    public final String $isLoading;
    public final GameState $loading;
    public final boolean $isLandscape;
    public final int $onDismissRequest;
    public final int $withoutLatin;

    public GameStateContent(int i, boolean z, String str, GameState gameState, int i2) {
        this.$onDismissRequest = i;
        this.$isLandscape = z;
        this.$isLoading = str;
        this.$loading = gameState;
        this.$withoutLatin = i2;
    }

    @Override // Function2
    public final Object invoke(Object p1, Object p2) {
        // The Integer argument is unboxed, but the typed overload does not use it.
        invoke((Composer) p1, ((Integer) p2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer $composer, int it) {
        // The stored flags get bit value 1 set first, so 6 becomes 7 and 7 stays 7.
        StateMachineTriggersKt.StateMachineTriggers(this.$onDismissRequest, this.$isLandscape, this.$isLoading, this.$loading, $composer, RecomposeScopeImplKt.updateChangedFlags(this.$withoutLatin | 1));
    }
}
