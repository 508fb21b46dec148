package app.chat.ui2;

import app.ui.dimens11.Dimens;

/**
 * Calls PtoTextRow again with the values captured at construction.
 */
public final class TitledItemLambda implements iK.o {
    public final String title, subtitle, label;
    public final h1.k_2 modifier;
    public final int changed, defaultFlags;

    public TitledItemLambda(h1.k_2 modifier, String title, String subtitle, String label,
            int changed, int defaultFlags) {
        float spacing = Dimens.spacing;
        this.modifier = modifier;
        this.title = title;
        this.subtitle = subtitle;
        this.label = label;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        float spacing = Dimens.spacing;
        S0.o composer = (S0.o) composerObj;
        int indexSpreadBits = (Integer) changedObj;
        h1.k_2 modifier = this.modifier;
        String title = this.title;
        String subtitle = this.subtitle;
        String label = this.label;
        // Sets bit 0 of the stored flags, e.g. 4 becomes 5; defaultFlags pass through unchanged.
        int changedFlags = Bp.h_2.j(this.changed | 1);
        int defaultFlags = this.defaultFlags;
        PtoInfoKt.PtoTextRow(modifier, title, subtitle, label, composer, changedFlags, defaultFlags);
        return SJ.F_2.a;
    }
}
