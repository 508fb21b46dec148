package app.torbeto.ui;

import ui.common.PermissionEffects;

/**
 * Replays AgentInfo with the captured checked, text and hint values and a changed value derived
 * from mask.
 */
public final class CheckableLambdaWrapper implements iK.o {

    public final boolean checked;
    public final String text;
    public final String hint;
    public final int mask;

    public CheckableLambdaWrapper(boolean checked, String text, String hint, int mask) {
        this.checked = checked;
        this.text = text;
        this.hint = hint;
        this.mask = mask;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        S0.o composer = (S0.o) p1;
        ((Integer) p2).intValue();

        int flag = this.mask;
        // OR-ing 1 sets the low bit before spreading. For example, mask 4 becomes 5.
        int result = PermissionEffects.spreadBits(flag | 1);

        AgentInfoKt.AgentInfo(
                this.checked, this.text, this.hint,
                composer, result);

        return SJ.F_2.a;
    }
}
