/*
 * Shares one Function2 class between two Compose content lambdas: kind 0 renders the plan list,
 * and any other kind renders the celebration footer. The caller fills first, second and third to
 * match the kind, and invoke casts them back, so a mismatch shows up as ClassCastException only
 * when the composer calls it. Both branches ignore the incoming bits and pass
 * updateChangedFlags(7).
 */
package app.plan.ui;


import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function0;

import celebration.CelebrationScreenKt;
import celebration.CelebrationUiState;


public final class MapComposableWrapper implements Function2 {
    // Selects which composable invoke() renders.
    public final int kind;
    public final Object first;
    public final Object second;
    /**
     * Declared as SJ.e_2 but cast to Function1 or Function0 in invoke. The stored object must
     * implement whichever type its kind needs.
     */
    public final SJ.e_2 third;

    /**
     * Only the last int becomes kind. Passing the two ints in the wrong order would select the
     * wrong branch.
     */
    public MapComposableWrapper(Object first, Object second, SJ.e_2 third, int k, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Any kind other than 0, for example 1 or 5, takes the default branch.
        switch (this.kind) {
            case 0: {
                List objectives = (List) this.first;
                Map unlockLevels = (Map) this.second;
                // For kind 0, third must be usable as a Function1, which PlanList receives as its
                // click handler.
                Function1 onClick = (Function1) this.third;
                Composer composer = (Composer) p1;
                ((Integer) p2).getClass();
                PlanScreenKt.PlanList(objectives, unlockLevels, onClick, composer, RecomposeScopeImplKt.updateChangedFlags(7));
                return Unit.INSTANCE;
            }
            default: {
                CelebrationUiState state = (CelebrationUiState) this.first;
                Function0 onContinueClick = (Function0) this.second;
                // Here third must be usable as a Function0, the same field that kind 0 casts to
                // Function1.
                Function0 onBackClick = (Function0) this.third;
                Composer composer = (Composer) p1;
                ((Integer) p2).getClass();
                // Second and third are forwarded as the continue and back handlers, in that order,
                // so swapping them at construction swaps the buttons' actions.
                CelebrationScreenKt.CelebrationFooter(state, onContinueClick, onBackClick, composer, RecomposeScopeImplKt.updateChangedFlags(7));
                return Unit.INSTANCE;
            }
        }
    }
}
