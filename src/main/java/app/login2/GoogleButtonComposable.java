package app.login2;

import com.talratix.guarda.dawn.login.ui.login.components.google.GoogleButtonType;

import Bp.h_2;
import SJ.F_2;
import h1.k_2;
import function.o;
import kotlin.jvm.functions.Function0;

/**
 * Captures the arguments of one GoogleButton call so the same call can be run again later; invoke
 * is that rerun.
 */
public final class GoogleButtonComposable implements o {
    public final int changedFlags;
    public final int defaultFlags;
    public final boolean enabled;
    public final GoogleButtonType buttonType;
    public final String label;
    public final boolean loading;
    public final k_2 modifier;
    public final Function0 onClick;

    public GoogleButtonComposable(k_2 modifier, GoogleButtonType buttonType, boolean enabled, boolean loading, String label, Function0 onClick, int changedFlags, int defaultFlags) {
        this.modifier = modifier;
        this.buttonType = buttonType;
        this.enabled = enabled;
        this.loading = loading;
        this.label = label;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        S0.o composer = (S0.o) p1;
        ((Integer) p2).getClass();
        // The low bit of changedFlags is always set before it is passed on, while defaultFlags
        // goes through unchanged.
        int j = h_2.j(this.changedFlags | 1);
        GoogleButtonKt.GoogleButton(this.modifier, this.buttonType, this.enabled, this.loading, this.label, this.onClick, composer, j, this.defaultFlags);
        return F_2.a;
    }
}
