package app.ui.components5;

import SJ.F_2;

import function.o;

import androidx.constraintlayout.compose.k_2;

public final class ListItemContentLambda implements o {
    /**
     * This modifier is the constraintlayout k_2 imported above. The two icon fields use the
     * separate h1.k_2 type.
     */
    public final k_2 modifier;
    public final boolean enabled;
    public final String title;
    public final String subtitle;
    public final h1.k_2 leadingIcon;
    public final h1.k_2 trailingIcon;

    public ListItemContentLambda(k_2 modifier, boolean enabled, String title, String subtitle, h1.k_2 leadingIcon, h1.k_2 trailingIcon, int flags) {
        this.modifier = modifier;
        this.enabled = enabled;
        this.title = title;
        this.subtitle = subtitle;
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        S0.o act = (S0.o) obj;
        ((Number) obj2).intValue();
        // Always passes the fixed value 9. The flags constructor argument is never stored.
        FormFields.ValueLabelPair(this.modifier, this.enabled, this.title, this.subtitle, this.leadingIcon, this.trailingIcon, act, Bp.h_2.j(9));
        return F_2.a;
    }
}
