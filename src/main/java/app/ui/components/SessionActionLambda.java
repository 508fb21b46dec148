package app.ui.components;

import SJ.F_2;

public final class SessionActionLambda implements iK.o {
    public final h1.k_2 modifier;
    public final String title;
    public final String message;
    public final boolean enabled;
    public final boolean visible;
    public final int changedFlags;
    public final int defaultFlags;

    /**
     * title and message are both Strings, and enabled and visible are both booleans. Swapping
     * either pair still compiles, so keep the order that renderItem expects.
     */
    public SessionActionLambda(h1.k_2 modifier, String title, String message, boolean enabled, boolean visible, int changedFlags, int defaultFlags) {
        this.modifier = modifier;
        this.title = title;
        this.message = message;
        this.enabled = enabled;
        this.visible = visible;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        S0.o composer = (S0.o)composerArg;
        int intValue = ((Integer)changedArg).intValue();
        // Bit 0 is forced on and the stored bits are kept. defaultFlags is forwarded without
        // change.
        int changedFlags = Bp.h_2.j(this.changedFlags | 1);
        RecommendationItem.renderItem(this.modifier, this.title, this.message, this.enabled, this.visible, composer, changedFlags, this.defaultFlags);
        return F_2.a;
    }
}
