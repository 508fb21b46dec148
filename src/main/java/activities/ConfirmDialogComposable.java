/*
 * Acts as one of two composables, chosen by the constructor. The single-argument form sets variant
 * 0 and shows a TitledItem built from two string resources, with action as its callback. The
 * two-argument form sets variant 1 and shows ExerciseBottomSheetKt.ActionButton. Only variant 0
 * reads the Integer flags, while variant 1 just checks the type and passes updateChangedFlags(1).
 */
package activities;


import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;

import app.ui3.TitledItem;

import app.game.screen.ExerciseBottomSheetKt;

public final class ConfirmDialogComposable implements Function2 {
    /**
     * Fixed by whichever constructor was used, and never taken from caller input. Any value other
     * than 0 reaches the default branch.
     */
    public final int variant;
    public final Function0 action;

    public ConfirmDialogComposable(int changed, Function0 action) {
        this.variant = 1;
        this.action = action;
    }

    public ConfirmDialogComposable(Function0 action) {
        this.variant = 0;
        this.action = action;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int variant = this.variant;
        Composer composer = (Composer) obj;
        Integer integer = (Integer) obj2;
        switch (variant) {
            case 0: {
                // Unboxing here throws NullPointerException on a null argument, just as
                // integer.getClass() does in the other branch.
                int intValue = integer;
                // When the call returns false, only composer.skipToGroupEnd() runs and the titled item is
                // skipped.
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    // Title and description string resources
                    TitledItem.showTitledItem(StringResources_androidKt.stringResource(2131964772, composer, 0), StringResources_androidKt.stringResource(2131964771, composer, 0), this.action, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                integer.getClass();
                int changedBits = RecomposeScopeImplKt.updateChangedFlags(1);
                ExerciseBottomSheetKt.ActionButton(this.action, composer, changedBits);
                return Unit.INSTANCE;
            }
        }
    }
}
