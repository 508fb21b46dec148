package app.ui.provider;

import SJ.F_2;

import com.talratix.guarda.dashboard.home.logic.sections.CallType;

import function.o;

public final class CallTypeComposable implements o {
    public final CallType callType;
    public final boolean isActive;
    public final int changed;

    public CallTypeComposable(final CallType callType, final boolean isActive, final int changed) {
        this.callType = callType;
        this.isActive = isActive;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        final S0.o composer = (S0.o) obj;
        ((Integer) obj2).intValue();
        // Sets the lowest bit of changed; changed 2 becomes 3.
        int updatedFlags = Bp.h_2.j(changed | 1);
        CallSectionComponents.CallTypeHeader(callType, isActive, composer, updatedFlags);
        return F_2.a;
    }
}
