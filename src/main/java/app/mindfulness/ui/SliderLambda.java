/*
 * Recomposition callback that calls ContentBox.drawContentBox again with the Modifier, the float
 * and two further values captured at construction, plus the Composer given to invoke.
 */
package app.mindfulness.ui;



import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import function.p_2;

import n1.Z_2;

public final class SliderLambda implements Function2 {
    public final Modifier $dismissSheet$delegate;
    public final float $previousOption;
    public final Z_2 $scope;
    public final p_2 $selectOption;

    public SliderLambda(Modifier dismissSheet, float previousOption, Z_2 scope, p_2 selectOption, int changed) {
        this.$dismissSheet$delegate = dismissSheet;
        this.$previousOption = previousOption;
        this.$scope = scope;
        this.$selectOption = selectOption;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Both arguments are cast, the first to Composer and the second to Integer, so other types
        // throw ClassCastException.
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The flags value is always the fixed 24577, passed through RecomposeScopeImplKt.updateChangedFlags.
        ContentBox.drawContentBox(this.$dismissSheet$delegate, this.$previousOption, this.$scope, this.$selectOption, composer, RecomposeScopeImplKt.updateChangedFlags(24577));
        return Unit.INSTANCE;
    }
}
