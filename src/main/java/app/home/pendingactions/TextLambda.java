package app.home.pendingactions;

import SJ.F_2;

/**
 * Calls PendingActionTitleText with the stored modifier and text, with the lowest bit of changed
 * forced on.
 */
public final class TextLambda implements iK.o {
    public final h1.k_2 modifier;
    public final String text;
    public final int changed;

    public TextLambda(int changed, h1.k_2 modifier, String text) {
        this.modifier = modifier;
        this.text = text;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        S0.o composer = (S0.o) obj;
        ((Number) obj2).intValue();
        PendingActionsKt.PendingActionTitleText(Bp.h_2.j(this.changed | 1), composer, this.modifier, this.text);
        return F_2.a;
    }
}
