package weekly.report.components;

import ui.common.PermissionEffects;

public final class StatusIconContent implements iK.o {
    public final int status;

    /**
     * Only status is kept. The second argument and changedArg have no effect.
     */
    public StatusIconContent(int status, int unused) {
        this.status = status;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        S0.o composer = (S0.o) composerArg;
        int flags = PermissionEffects.spreadBits(1);
        StatusComponents.StatusIcon(status, composer, flags);
        return SJ.F_2.a;
    }
}
