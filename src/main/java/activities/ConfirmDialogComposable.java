package activities;

import SJ.F_2;

import kotlin.jvm.functions.Function0;

import app.ui3.TitledItem;

import app.game.screen.ExerciseBottomSheetKt;

public final class ConfirmDialogComposable implements iK.o {
    public final int variant;
    public final Function0 action;

    /**
     * The constructor chosen fixes the variant. This one gives 1, which invoke handles in its
     * default branch.
     */
    public ConfirmDialogComposable(int changed, Function0 action) {
        this.variant = 1;
        this.action = action;
    }

    /**
     * Variant 0: renders a titled item through the bit test.
     */
    public ConfirmDialogComposable(Function0 action) {
        this.variant = 0;
        this.action = action;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int variant = this.variant;
        S0.o composer = (S0.o) obj;
        Integer integer = (Integer) obj2;
        switch (variant) {
            case 0: {
                int intValue = integer;
                // When the call returns false, only composer.H() runs and the titled item is
                // skipped.
                if (composer.r(intValue & 1, (intValue & 3) != 2)) {
                    // Title and description string resources
                    TitledItem.showTitledItem(J1.g_2.g(composer, 2131964772), J1.g_2.g(composer, 2131964771), this.action, composer, 0);
                } else {
                    composer.H();
                }
                return F_2.a;
            }
            default: {
                // Variant 1 ignores the Integer's value. Null throws NullPointerException here.
                integer.getClass();
                int changedBits = Bp.h_2.j(1);
                ExerciseBottomSheetKt.ActionButton(this.action, composer, changedBits);
                return F_2.a;
            }
        }
    }
}
