/*
 * Serves as one zero-argument callback whose behaviour is chosen by kind. Each case casts target
 * to the type it expects and then either returns a value or calls one method on it and returns
 * Unit. Any kind outside 0 to 7 falls to the default branch, so target must match the cast for its
 * kind or invoke throws ClassCastException.
 */
package app.callbacks2;

import kotlin.Unit;
import com.talratix.guarda.storage.database.Database_Impl;

import kotlin.jvm.functions.Function0;

public final class ActionDispatcher2 implements Function0 {
    public final int kind;
    public final Object target;

    public ActionDispatcher2(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        // Kinds 0, 4, 5 and 6 return a value (kind 0 returns target itself), and the rest return
        // Unit after their side effect.
        switch (kind) {
            case 0:
                return (androidx.compose.ui.text.b_2) target;
            case 1:
                ((modal.ModalComponentState) target).updateVisibility(false);
                return Unit.INSTANCE;
            case 2:
                ((app.dashboard.ui.DashboardViewModel) target).dashboardState.update(true);
                return Unit.INSTANCE;
            case 3:
                ((app.home.viewmodel.HomeViewModel) target).dispatch(app.navigation18.NavDefaults.defaultOptions);
                return Unit.INSTANCE;
            case 4:
                // Picks the first constant when the pair's first number is above one: a first
                // value of 2 gives 2131969650, while 1 or 0 gives 2131969621.
                return ((Number) ((results.Pair2) ((runtime.MutableStateHolder) target).getValue()).first).intValue() > 1 ? 2131969650 : 2131969621;
            case 5:
                return Database_Impl.getSignupFormDao((Database_Impl) target);
            case 6:
                app.ui.state2.ValueHolder holder = (app.ui.state2.ValueHolder) target;
                app.ui.state2.ValueProcessor processor = holder.processor;
                Object value = holder.value;
                // A null value makes invoke throw with the message below, so the processor is only
                // reached with a non-null value.
                if (value != null) {
                    return processor.process(holder, value);
                }
                throw new IllegalArgumentException("Value should be initialized");
            case 7:
                ((celebration.CelebrationViewModel) target).dismissOverlay(true);
                return Unit.INSTANCE;
            default:
                mfa.change.ui.ChangeMfaMethodViewModel changeMfaMethodViewModel = (mfa.change.ui.ChangeMfaMethodViewModel) target;
                changeMfaMethodViewModel.dispatch(ralmenex.ChangeMfaRouteKt.createChangeMfaRoute(changeMfaMethodViewModel.mfaSetup.value, null));
                return Unit.INSTANCE;
        }
    }
}
