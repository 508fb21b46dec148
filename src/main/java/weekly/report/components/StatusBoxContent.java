package weekly.report.components;

import ui.common.PermissionEffects;

public final class StatusBoxContent implements iK.o {
    public final boolean selected;
    public final int status;
    public final t0.u0_2 padding;
    public final a1.i_2 shape;
    public final int changed;
    public final int defaults;

    public StatusBoxContent(boolean selected, int status, t0.u0_2 padding, a1.i_2 shape, int changed, int defaults) {
        this.selected = selected;
        this.status = status;
        this.padding = padding;
        this.shape = shape;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        S0.o composer = (S0.o) composerArg;
        // Bit 0 of changed is forced on, e.g. 2 becomes 3. defaults passes unchanged to StatusBox,
        // and changedArg is ignored.
        int flags = PermissionEffects.spreadBits(changed | 1);
        StatusComponents.StatusBox(selected, status, padding, shape, composer, flags, defaults);
        return SJ.F_2.a;
    }
}
