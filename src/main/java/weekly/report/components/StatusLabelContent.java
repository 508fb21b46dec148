package weekly.report.components;

import ui.common.PermissionEffects;

public final class StatusLabelContent implements iK.o {
    public final String text;
    public final int status;
    public final int variant;

    /**
     * The third argument is not stored. invoke passes status, flags, variant, composer and text in
     * StatusLabel's own order.
     */
    public StatusLabelContent(String text, int status, int unused, int variant) {
        this.text = text;
        this.status = status;
        this.variant = variant;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        S0.o composer = (S0.o) composerArg;
        int flags = PermissionEffects.spreadBits(1);
        StatusComponents.StatusLabel(status, flags, variant, composer, text);
        return SJ.F_2.a;
    }
}
