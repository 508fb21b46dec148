package app.workout3;

import ui.common.PermissionEffects;

/**
 * Forwards to ToggleSwitch.toggle after setting the low bit of changed, so changed = 0 becomes 1.
 */
public final class FlagLambda implements iK.o {
    public final boolean flag;
    public final int changed;

    public FlagLambda(boolean flag, int changed) {
        this.flag = flag;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        S0.o composer = (S0.o) obj;
        ((Integer) obj2).getClass();
        int flags = PermissionEffects.spreadBits(this.changed | 1);
        ToggleSwitch.toggle(this.flag, composer, flags);
        return SJ.F_2.a;
    }
}
