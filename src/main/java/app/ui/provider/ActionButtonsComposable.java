package app.ui.provider;

import SJ.F_2;

import com.talratix.guarda.dashboard.home.logic.sections.CallType;

import function.o;

import kotlin.jvm.functions.Function0;

public final class ActionButtonsComposable implements o {
    public final h1.k_2 modifier;
    public final String title;
    public final boolean isVisible;
    public final CallType callType;
    public final String primaryLabel;
    public final String secondaryLabel;
    public final Function0 onJoin;
    public final Function0 onReschedule;
    public final Function0 onDismiss;

    /**
     * flags is accepted but never stored.
     */
    public ActionButtonsComposable(final h1.k_2 modifier, final String title, final boolean isVisible, final CallType callType, final String primaryLabel, final String secondaryLabel, final Function0 onJoin, final Function0 onReschedule, final Function0 onDismiss, final int flags) {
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
        final S0.o composer = (S0.o) obj;
        ((Integer) obj2).getClass();
        // j always receives 1, so the flags passed to the constructor have no effect.
        int updatedFlags = Bp.h_2.j(1);
        // The three callbacks are forwarded in the order join, reschedule, dismiss.
        CallSectionComponents.CallOptionsSheet(modifier, title, isVisible, callType, primaryLabel, secondaryLabel, onJoin, onReschedule, onDismiss, composer, updatedFlags);
        return F_2.a;
    }
}
