/*
 * Routes one Function2 type to six different composable calls. A kind number picks the branch, and
 * the target object, cast per branch, supplies the single argument. Most branches render a screen
 * or component with the Composer from invoke's first argument and flags from
 * updateChangedFlags(1). Kind 1 instead forwards that first argument to a wrapped Function1. The
 * kind must match the target's type, or the cast in invoke throws.
 */
package app.ui.compose7;



import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import function.Function1;

import kotlin.jvm.functions.Function0;

import app.status.WeekStatus;

import app.chat.ui2.MessageReplyKt;

import app.setup.ui2.SetupScreens;

import kit.delivery.PatientAddress;

import app.order.ui.OrderComposablesKt;

import com.talratix.guarda.login.ui.authentication.mfasetup.MFASetupFragment;



public final class ComposeDispatchLambda implements Function2 {
    public final int kind;
    public final Object target;

    /**
     * The first int is ignored. Only the second int selects the branch.
     */
    public ComposeDispatchLambda(int i, int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                WeeklyGoalStatusScreenKt.showWeekStatus((WeekStatus) this.target, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 1:
                ((Function1) this.target).invoke(obj);
                return Unit.INSTANCE;
            case 2:
                MessageReplyKt.MessageReply((String) this.target, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 3:
                SetupScreens.SetupScreen((Function0) this.target, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 4:
                ((MFASetupFragment) this.target).Content((Composer) obj, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            // Reached by any kind other than 0 to 4, so an unexpected kind renders the address
            // summary.
            default:
                OrderComposablesKt.AddressSummary((PatientAddress) this.target, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }

    /**
     * Shortcut for the forwarding case. It fixes kind at 1, so the target must be a Function1.
     */
    public ComposeDispatchLambda(Function1 function1) {
        this.kind = 1;
        this.target = function1;
    }
}
