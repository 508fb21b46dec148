package weekly.report.components;

import ui.common.PermissionEffects;

import java.util.List;

public final class CardContent implements iK.o {
    public final h1.k_2 modifier;
    public final String title;
    public final boolean enabled;
    public final String optional;
    public final List items;
    public final String label;
    public final long duration;
    public final iK.k_2 onItemsSelected;

    /**
     * The last argument is not stored, and no changed value is kept.
     */
    public CardContent(h1.k_2 modifier, String title, boolean enabled, String optional, List items, String label, long duration, iK.k_2 onItemsSelected, int unused) {
        this.modifier = modifier;
        this.title = title;
        this.enabled = enabled;
        this.optional = optional;
        this.items = items;
        this.label = label;
        this.duration = duration;
        this.onItemsSelected = onItemsSelected;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        S0.o composer = (S0.o) composerArg;
        // Flags always come from 1 alone, so Card gets the same flags on every invoke, whatever
        // changedArg holds.
        int flags = PermissionEffects.spreadBits(1);
        CardComponents.Card(modifier, title, enabled, optional, items, label, duration, onItemsSelected, composer, flags);
        return SJ.F_2.a;
    }
}
