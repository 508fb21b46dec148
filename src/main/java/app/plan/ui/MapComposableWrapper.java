package app.plan.ui;

import SJ.F_2;

import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function0;

import celebration.CelebrationScreenKt;
import celebration.CelebrationUiState;

import ui.common.PermissionEffects;

/**
 * Kind 0 renders PlanList. Any other kind renders CelebrationFooter.
 */
public final class MapComposableWrapper implements iK.o {
    // Selects which composable invoke() renders.
    public final int kind;
    public final Object first;
    public final Object second;
    /**
     * Declared as SJ.e_2 but cast to iK.k_2 or Function0 in invoke. The stored object must
     * implement whichever type its kind needs.
     */
    public final SJ.e_2 third;

    /**
     * Kind is the last argument. For kind 0 first is a List and second a Map; otherwise they are a
     * CelebrationUiState and a Function0.
     */
    public MapComposableWrapper(Object first, Object second, SJ.e_2 third, int k, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.kind) {
            case 0: {
                List objectives = (List) this.first;
                Map unlockLevels = (Map) this.second;
                iK.k_2 onClick = (iK.k_2) this.third;
                S0.o composer = (S0.o) p1;
                ((Integer) p2).getClass();
                PlanScreenKt.PlanList(objectives, unlockLevels, onClick, composer, PermissionEffects.spreadBits(7));
                return F_2.a;
            }
            default: {
                CelebrationUiState state = (CelebrationUiState) this.first;
                Function0 onContinueClick = (Function0) this.second;
                Function0 onBackClick = (Function0) this.third;
                S0.o composer = (S0.o) p1;
                ((Integer) p2).getClass();
                CelebrationScreenKt.CelebrationFooter(state, onContinueClick, onBackClick, composer, PermissionEffects.spreadBits(7));
                return F_2.a;
            }
        }
    }
}
