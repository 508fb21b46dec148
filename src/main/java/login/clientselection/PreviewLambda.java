/*
 * Runs one of three parameterless composables chosen by caseIndex: 0 shows the dividers, 1 the
 * session placeholder, and any other value ShimmerRight. The mask is only type-checked, and each
 * call receives updateChangedFlags(1).
 */
package login.clientselection;





import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.home.cards.SessionScreens;

import app.ui.shimmer2.ShimmerComposables;

public final class PreviewLambda implements Function2 {
    public final int caseIndex;

    /**
     * The first int is ignored; the second chooses the composable.
     */
    public PreviewLambda(int i, int i2) {
        this.caseIndex = i2;
    }

    @Override // Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        switch (this.caseIndex) {
            case 0:
                ClientSelectionScreens.ShowDividers(composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 1:
                SessionScreens.showSessionPlaceholder(composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                ShimmerComposables.ShimmerRight(composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
