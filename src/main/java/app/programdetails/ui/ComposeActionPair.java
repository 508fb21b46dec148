/*
 * Function2 that draws one of two composables with the same source, target and block. Kind 0 draws
 * ProgramDetailsScreen, and any other kind draws NavHostWithBackButton.
 */
package app.programdetails.ui;

import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import app.database.util.DatabaseUtilsKt;
import app.navigation18.ActivityNavigationObserver;
import i5.J_2;
import kotlin.jvm.functions.Function0;

public final class ComposeActionPair implements Function2 {
    public final int kind;
    public final J_2 source;
    public final ActivityNavigationObserver target;
    public final Function0 block;

    /**
     * The constructor takes block before target, unlike the field order; flags is not stored.
     */
    public ComposeActionPair(int flags, int kind, J_2 source, Function0 block, ActivityNavigationObserver target) {
        this.kind = kind;
        this.source = source;
        this.target = target;
        this.block = block;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        Composer composer = (Composer) first;
        ((Integer) second).getClass();
        switch (this.kind) {
            case 0:
                ProgramDetailsScreenKt.ProgramDetailsScreen(this.source, this.target, this.block, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                DatabaseUtilsKt.NavHostWithBackButton(this.source, this.target, this.block, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
