/*
 * Holds a view model and change flags so a Compose recompose scope can call PrineTiaScreen again
 * later. Each invoke passes the stored model, the Composer it is given and the flags after
 * updateChangedFlags.
 */
package app.blocked;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;



/**
 * Reruns PrineTiaScreen with the captured view model, with the low bit of changedFlags forced on.
 */
public final class AccountBlockedComposable implements Function2 {
    public final PrineTiaViewModel viewModel;
    public final int changedFlags;

    public AccountBlockedComposable(PrineTiaViewModel viewModel, int changedFlags) {
        this.viewModel = viewModel;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).getClass();
        // For example, changedFlags 6 becomes 7 here before updateChangedFlags runs.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        PrineTiaScreenKt.PrineTiaScreen(this.viewModel, composer, flags);
        return Unit.INSTANCE;
    }
}
