package app.mindfulness.ui;

import SJ.F_2;

import h1.k_2;

import function.o;
import function.p_2;

import n1.Z_2;

/**
 * Recomposition callback that calls drawContentBox again with the captured values.
 */
public final class SliderLambda implements o {
    public final k_2 $dismissSheet$delegate;
    public final float $previousOption;
    public final Z_2 $scope;
    public final p_2 $selectOption;

    public SliderLambda(k_2 dismissSheet, float previousOption, Z_2 scope, p_2 selectOption, int changed) {
        this.$dismissSheet$delegate = dismissSheet;
        this.$previousOption = previousOption;
        this.$scope = scope;
        this.$selectOption = selectOption;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        S0.o composer = (S0.o) obj;
        ((Integer) obj2).intValue();
        // The flags value is always the fixed 24577, passed through Bp.h_2.j.
        ContentBox.drawContentBox(this.$dismissSheet$delegate, this.$previousOption, this.$scope, this.$selectOption, composer, Bp.h_2.j(24577));
        return F_2.a;
    }
}
