/*
 * A single composable callback type that routes to several screens, chosen by a stored int, with
 * the screen's argument held as one untyped object. Cases other than 4 force the callee's change
 * flags to 1. Case 4 checks the incoming flags and may skip its group.
 */
package app.callbacks2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.foundation.text.selection.C0_2;

import app.notifications.manage.ManageNotificationsViewModel;
import app.notifications.manage.ManageNotificationsScreenKt;
import app.pair.ModifierExtKt;
import app.game.screen.GameLayoutKt;
import com.talratix.guarda.personal.goals.ui.PriroVelActivity;
import com.talratix.guarda.workout.ui.WorkoutActivity;
import renravo.goals.RenravoGoalsViewModel;
import renravo.goals.RenravoGoalsScreenKt;


/**
 * switchingField picks the screen. 0 is the selection renderer, 1 workout content, 2 renravo
 * goals, 3 personal goals, 4 manage notifications, and anything else the icon image.
 */
public final class ScreenContentHost implements Function2 {
    public final int switchingField;
    public final Object loader;

    /**
     * The first int is not kept. The second int selects the branch, and obj must match the type
     * that branch casts it to.
     */
    public ScreenContentHost(int i, int i2, Object obj) {
        this.switchingField = i2;
        this.loader = obj;
    }

    /**
     * This constructor fixes the route to 4, so the view model always reaches the manage
     * notifications screen.
     */
    public ScreenContentHost(ManageNotificationsViewModel manageNotificationsViewModel) {
        this.switchingField = 4;
        this.loader = manageNotificationsViewModel;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        int i = this.switchingField;
        Object obj = this.loader;
        switch (i) {
            case 0:
                ((Integer) o2).intValue();
                SelectionRenderer.renderSelection((C0_2) obj, (Composer) o, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 1:
                ((Integer) o2).intValue();
                ((WorkoutActivity) obj).Content((Composer) o, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 2:
                ((Integer) o2).intValue();
                RenravoGoalsScreenKt.RenravoGoalsScreen((RenravoGoalsViewModel) obj, (Composer) o, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 3:
                ((Integer) o2).intValue();
                ((PriroVelActivity) obj).Content((Composer) o, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 4:
                // This is the only branch that reads the incoming flags. When their low two bits
                // are 2, it skips the group instead of redrawing.
                ManageNotificationsViewModel manageNotificationsViewModel = (ManageNotificationsViewModel) obj;
                Composer composer = (Composer) o;
                if (composer.shouldExecute((((Integer) o2).intValue() & 3) != 2, ((Integer) o2).intValue() & 1)) {
                    // The screen always starts from the empty modifier with action bar padding
                    // added. No caller-supplied modifier is used.
                    Modifier actionBarPadding = ModifierExtKt.actionBarPadding(Modifier.Companion.Instance);
                    ManageNotificationsScreenKt.ManageNotificationsScreen(actionBarPadding, manageNotificationsViewModel, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                ((Integer) o2).intValue();
                // Any value outside 0 to 4 lands here, so the loader must then be a Modifier or
                // the cast fails.
                GameLayoutKt.IconImage((Modifier) obj, (Composer) o, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
