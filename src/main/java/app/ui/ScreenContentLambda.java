package app.ui;

import Bp.h_2;

import SJ.F_2;

import function.o;

/**
 * Composable lambda that renders DescriptionCard from the modifier and texts captured at
 * construction.
 */
public final class ScreenContentLambda implements o {

    public final String description;
    public final String subtitle;
    public final String title;
    public final int changed;
    public final h1.k_2 modifier;

    public ScreenContentLambda(int changed, h1.k_2 modifier, String title, String subtitle, String description) {
        this.title = title;
        this.subtitle = subtitle;
        this.modifier = modifier;
        this.description = description;
        this.changed = changed;
    }

    @Override
    public final Object invoke(final Object rawComposer, final Object rawChanged) {
        S0.o composer = (S0.o) rawComposer;
        ((Integer)rawChanged).getClass();
        // Passes this.changed with bit 0 forced on, so 4 becomes 5. The incoming rawChanged is
        // only null-checked.
        DescriptionCard.DescriptionCard(
                h_2.j(this.changed | 1),
                composer,
                this.modifier,
                this.title,
                this.subtitle,
                this.description
        );
        return F_2.a;
    }
}
