package activities;

import SJ.F_2;

import kotlin.jvm.functions.Function0;

/**
 * Unlike the other callbacks here, this one keeps changed and defaults.
 */
public final class CardSectionComposable implements iK.o {
    public final int number;
    public final String title;
    public final h1.k_2 modifier;
    public final boolean enabled;
    public final Function0 onClick;
    public final iK.o header;
    public final a1.i_2 content;
    public final int changed;
    public final int defaults;

    public CardSectionComposable(int number, String title, h1.k_2 modifier, boolean enabled, Function0 onClick, iK.o header, a1.i_2 content, int changed, int defaults) {
        this.number = number;
        this.title = title;
        this.modifier = modifier;
        this.enabled = enabled;
        this.onClick = onClick;
        this.header = header;
        this.content = content;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        S0.o composer = (S0.o) obj;
        ((Integer) obj2).getClass();
        // Sets the low bit on the stored flags. For example, changed 6 becomes 7 before Bp.h_2.j.
        int changedBits = Bp.h_2.j(this.changed | 1);
        // defaults is passed through unmodified, as the last argument.
        SectionCard.showTitledCard(this.number, this.title, this.modifier, this.enabled, this.onClick, this.header, this.content, composer, changedBits, this.defaults);
        return F_2.a;
    }
}
