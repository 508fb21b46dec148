package ui.clientselection.components;

import SJ.F_2;

import app.clientselection.Client;

/**
 * Holds every argument of CountryCard.showClickableCard, so the card can be drawn later from a
 * (composer, changed) call. The trailing int constructor argument is not stored.
 */
public final class ComposableCallLambda implements iK.o {
    public final h1.k_2 modifier;
    public final long startColor;
    public final long endColor;
    public final long borderColor;
    public final long textColor;
    public final Client item;
    public final String label;
    public final iK.k_2 onClick;

    public ComposableCallLambda(
            h1.k_2 modifier, long startColor, long endColor, long borderColor,
            long textColor, Client item, String label, iK.k_2 onClick, int i) {
        this.modifier = modifier;
        this.startColor = startColor;
        this.endColor = endColor;
        this.borderColor = borderColor;
        this.textColor = textColor;
        this.item = item;
        this.label = label;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        S0.o composer = (S0.o) arg1;
        ((Integer) arg2).getClass();
        int flags = Bp.h_2.j(1);
        CountryCard.showClickableCard(this.modifier, this.startColor, this.endColor,
                this.borderColor, this.textColor, this.item, this.label, this.onClick,
                composer, flags);
        return F_2.a;
    }
}
