package app.ui.components;

import SJ.F_2;

public final class ToggleLambda implements iK.o {
    public final boolean enabled;
    public final int changedFlags;

    public ToggleLambda(boolean enabled, int changedFlags) {
        this.enabled = enabled;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        S0.o composer = (S0.o)composerArg;
        int intValue = ((Integer)changedArg).intValue();
        // These are the stored flags with bit 0 forced on, passed along with enabled.
        int changedFlags = Bp.h_2.j(this.changedFlags | 1);
        RecommendationPanels.renderHighlightedMessage(this.enabled, composer, changedFlags);
        return F_2.a;
    }
}
