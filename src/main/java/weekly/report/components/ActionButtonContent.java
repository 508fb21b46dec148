package weekly.report.components;

import ui.common.PermissionEffects;

import kotlin.jvm.functions.Function0;

public final class ActionButtonContent implements iK.o {
    public final h1.k_2 modifier;
    public final boolean enabled;
    public final Function0 onClick;
    public final int changed;
    public final int defaults;

    public ActionButtonContent(int changed, int defaults, h1.k_2 modifier, Function0 onClick, boolean enabled) {
        this.modifier = modifier;
        this.enabled = enabled;
        this.onClick = onClick;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        S0.o composer = (S0.o) composerArg;
        // changed | 1 always sets the low bit, e.g. changed 4 gives 5. defaults is passed through
        // unchanged.
        ActionButtons.ActionButton(PermissionEffects.spreadBits(changed | 1), defaults, composer, modifier, onClick, enabled);
        return SJ.F_2.a;
    }
}
