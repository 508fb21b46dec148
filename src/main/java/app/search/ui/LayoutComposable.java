package app.search.ui;

import SJ.F_2;

import function.o;
import function.q_2;

public final class LayoutComposable implements o {
    public final h1.k_2 modifier;
    public final int icon;
    public final String title;
    public final String subtitle;
    public final String actionText;
    public final int count;
    public final o onClick;
    public final q_2 onAction;
    public final int flags;
    public final int changed;

    public LayoutComposable(h1.k_2 modifier, int icon, String title, String subtitle, String actionText, int count, o onClick, q_2 onAction, int flags, int changed) {
        this.modifier = modifier;
        this.icon = icon;
        this.title = title;
        this.subtitle = subtitle;
        this.actionText = actionText;
        this.count = count;
        this.onClick = onClick;
        this.onAction = onAction;
        this.flags = flags;
        this.changed = changed;
    }
    
    @Override
    public final Object invoke(Object obj, Object obj2) {
        S0.o composer = (S0.o) obj;
        ((Integer) obj2).getClass();
        // Sets the lowest bit of changed before j; changed 2 becomes 3.
        int updatedFlags = Bp.h_2.j(this.changed | 1);
        // flags is forwarded unchanged, separate from the flags derived from changed.
        SectionCard.SectionCardContent(modifier, icon, title, subtitle, actionText, count, onClick, onAction, flags, composer, updatedFlags);
        return F_2.a;
    }
}
