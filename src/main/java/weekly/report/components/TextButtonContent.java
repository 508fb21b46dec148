package weekly.report.components;

import ui.common.PermissionEffects;

import kotlin.jvm.functions.Function0;

public final class TextButtonContent implements iK.o {
    public final h1.k_2 modifier;
    public final String text;
    public final Function0 onClick;
    public final int changed;

    public TextButtonContent(h1.k_2 modifier, String text, Function0 onClick, int changed) {
        this.modifier = modifier;
        this.text = text;
        this.onClick = onClick;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        S0.o composer = (S0.o) composerArg;
        // The low bit is forced on before spreadBits, e.g. 6 becomes 7. changedArg from the caller
        // is ignored.
        int flags = PermissionEffects.spreadBits(changed | 1);
        ActionButtons.TextButton(modifier, text, onClick, composer, flags);
        return SJ.F_2.a;
    }
}
