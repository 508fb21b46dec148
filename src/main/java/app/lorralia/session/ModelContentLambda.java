/*
 * Deferred call to LorraLiaSessionContent.linearProgress that Compose replays with the captured UI
 * state and changed flags.
 */
package app.lorralia.session;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.lorralia.session2.LorraLiaSessionUiState;





public final class ModelContentLambda implements Function2 {
    /**
     * Holds a LorraLiaSessionUiState despite its name.
     */
    public final LorraLiaSessionUiState viewModel;
    public final int flags;

    public ModelContentLambda(LorraLiaSessionUiState state, int flags) {
        this.viewModel = state;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerObj, Object changed) {
        Composer composer = (Composer) composerObj;
        ((Integer) changed).intValue();
        // The stored flags are OR-ed with 1 to force the rerun; for example, flags 4 becomes 5
        // before updateChangedFlags.
        int bits = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
        LorraLiaSessionContent.linearProgress(viewModel, composer, bits);
        return Unit.INSTANCE;
    }
}
