package app.home.pendingactions;

import SJ.F_2;

import kotlin.jvm.functions.Function0;

/**
 * Calls PendingActionContent with the stored texts and both callbacks. changed goes on with its
 * lowest bit set, so 4 becomes 5.
 */
public final class TitleLambda implements iK.o {
    public final h1.k_2 modifier;
    public final String title;
    public final String subtitle;
    public final String label;
    public final Function0 onPrimary;
    public final Function0 onSecondary;
    public final int changed;

    public TitleLambda(h1.k_2 modifier, String title, String subtitle, String label, Function0 onPrimary, Function0 onSecondary, int changed) {
        this.modifier = modifier;
        this.title = title;
        this.subtitle = subtitle;
        this.label = label;
        this.onPrimary = onPrimary;
        this.onSecondary = onSecondary;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        S0.o composer = (S0.o) obj;
        ((Number) obj2).intValue();
        PendingActionsKt.PendingActionContent(this.modifier, this.title, this.subtitle, this.label, this.onPrimary, this.onSecondary, composer, Bp.h_2.j(this.changed | 1));
        return F_2.a;
    }
}
