/*
 * Restart lambda for CallSectionComponents.CallOptionsSheet that keeps every value the sheet needs
 * and passes them back with a fresh Composer on each invocation. Its flags are always derived from
 * the constant 1. The constructor's flags argument is accepted but not kept.
 */
package app.ui.provider;


import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import com.talratix.guarda.dashboard.home.logic.sections.CallType;


import kotlin.jvm.functions.Function0;

public final class ActionButtonsComposable implements Function2 {
    public final Modifier modifier;
    public final String title;
    public final boolean isVisible;
    public final CallType callType;
    public final String primaryLabel;
    public final String secondaryLabel;
    /**
     * These three zero-argument callbacks go to CallOptionsSheet after the two labels, in join,
     * reschedule, dismiss order.
     */
    public final Function0 onJoin;
    public final Function0 onReschedule;
    public final Function0 onDismiss;

    public ActionButtonsComposable(final Modifier modifier, final String title, final boolean isVisible, final CallType callType, final String primaryLabel, final String secondaryLabel, final Function0 onJoin, final Function0 onReschedule, final Function0 onDismiss, final int flags) {
        this.modifier = modifier;
        this.title = title;
        this.isVisible = isVisible;
        this.callType = callType;
        this.primaryLabel = primaryLabel;
        this.secondaryLabel = secondaryLabel;
        this.onJoin = onJoin;
        this.onReschedule = onReschedule;
        this.onDismiss = onDismiss;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        final Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The incoming Int is cast and unboxed only; its value plays no part in the flags passed
        // on.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        CallSectionComponents.CallOptionsSheet(modifier, title, isVisible, callType, primaryLabel, secondaryLabel, onJoin, onReschedule, onDismiss, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
