package app.login.password;

import app.ui.textfields.EmailTextFieldState;

import kotlin.jvm.functions.Function0;

public final class ToggleComposeLambda implements iK.o {
    public final boolean enabled;
    public final EmailTextFieldState state;
    public final Function0 onClick;
    public final iK.k_2 icon;
    public final int width;
    public final int height;

    /**
     * Fields are assigned by position, not by name. onValueChange is stored in width, and access
     * is stored in height.
     */
    public ToggleComposeLambda(boolean inputEnabled, EmailTextFieldState email, Function0 onAutofill, iK.k_2 modifier, int onValueChange, int access) {
        this.enabled = inputEnabled;
        this.state = email;
        this.onClick = onAutofill;
        this.icon = modifier;
        this.width = onValueChange;
        this.height = access;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        S0.o composer = (S0.o) obj;
        ((Integer) obj2).intValue();
        // height gets its low bit set before the call, so 2 becomes 3.
        EmailPageKt.EmailPage(this.enabled, this.state, this.onClick, this.icon, this.width, composer, Bp.h_2.j(this.height | 1));
        return SJ.F_2.a;
    }
}
