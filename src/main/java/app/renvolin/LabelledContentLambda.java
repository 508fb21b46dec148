package app.renvolin;

import ui.common.PermissionEffects;

import SJ.F_2;

import function.o;

import app.enrollment.summary2.SummaryContentViewsKt;

/**
 * The selector $id is the last constructor argument. Any value other than 0 renders showTitle.
 */
public final class LabelledContentLambda implements o {
    public final int $id;
    public final String $bgColor;

    public LabelledContentLambda(String bgColor, int i, int id) {
        this.$id = id;
        this.$bgColor = bgColor;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        S0.o composer = (S0.o) o;
        ((Integer) o1).getClass();
        int $dirty;
        // $id selects which title composable this shared lambda renders
        switch ($id) {
            case 0:
                // Case 0 passes a fixed 49 to spreadBits and the default passes 1. Neither branch
                // uses flags captured from the caller.
                $dirty = PermissionEffects.spreadBits(49);
                RenvoLinComponents.renvoLinTitle(this.$bgColor, composer, $dirty);
                break;
            default:
                $dirty = PermissionEffects.spreadBits(1);
                SummaryContentViewsKt.showTitle(this.$bgColor, composer, $dirty);
                break;
        }
        return F_2.a;
    }
}
