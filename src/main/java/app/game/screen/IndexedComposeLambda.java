/*
 * Captures three ints for EditProfileUiState.Content and repeats that call with the Composer given
 * to invoke, reading Dimens.spacingNone in both the constructor and invoke.
 */
package app.game.screen;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.ui.dimens11.Dimens;

public final class IndexedComposeLambda implements Function2 {
    public final int index;
    public final int count;
    public final int flags;

    /**
     * The fourth argument, flag, is not stored; state becomes flags, which is forwarded as a plain
     * argument.
     */
    public IndexedComposeLambda(int limit, int base, int state, int flag) {
        // Touches Dimens so its static state is initialized.
        float spacing = Dimens.spacingNone;
        float spacingAgain = Dimens.spacingNone;
        this.index = limit;
        this.count = base;
        this.flags = state;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        float spacing = Dimens.spacingNone;
        float spacingAgain = Dimens.spacingNone;
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The Composer sits after the three ints, and the mask is fixed at updateChangedFlags(1).
        EditProfileUiState.Content(this.index, this.count, this.flags, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
