package app.screens4;

import kotlin.jvm.functions.Function0;

/**
 * Calls MilestoneItem again with the captured arguments; flagsArg must be a non-null Integer.
 */
public final class ItemLambda implements iK.o {
    public final String title;
    public final h1.k_2 modifier;
    public final String subtitle;
    public final boolean enabled;
    public final boolean selected;
    public final Function0 onClick;
    public final String label;

    public ItemLambda(h1.k_2 modifier, String title, String subtitle, String label, boolean enabled, boolean selected, Function0 onClick, int changed) {
        this.modifier = modifier;
        this.title = title;
        this.subtitle = subtitle;
        this.label = label;
        this.enabled = enabled;
        this.selected = selected;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        S0.o composer = (S0.o) composerArg;
        ((Integer) flagsArg).getClass();
        // Three String arguments sit side by side here, so a swapped order still compiles. The
        // flags are fixed at 1.
        MilestoneViewsKt.MilestoneItem(this.modifier, this.title, this.subtitle, this.label, this.enabled, this.selected, this.onClick, composer, Bp.h_2.j(1));
        return SJ.F_2.a;
    }
}
