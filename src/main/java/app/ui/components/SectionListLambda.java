package app.ui.components;

import SJ.F_2;

import java.util.List;

public final class SectionListLambda implements iK.o {
    public final boolean enabled;
    public final List items;
    public final int changedFlags;

    /**
     * The constructor takes flags, items, enabled, while the call below passes enabled first. Keep
     * both orders in mind when editing.
     */
    public SectionListLambda(int changedFlags, List items, boolean enabled) {
        this.enabled = enabled;
        this.items = items;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        S0.o composer = (S0.o)composerArg;
        int intValue = ((Integer)changedArg).intValue();
        // These are the stored flags with bit 0 forced on.
        int changedFlags = Bp.h_2.j(this.changedFlags | 1);
        RecommendationPanels.renderTextItems(this.enabled, this.items, composer, changedFlags);
        return F_2.a;
    }
}
