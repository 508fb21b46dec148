package app.ui.components;

import SJ.F_2;

import java.util.List;

public final class SectionSettingsLambda implements iK.o {
    public final h1.k_2 modifier;
    public final boolean enabled;
    public final String title;
    public final String description;
    public final List options;
    public final int changedFlags;

    /**
     * title and description are both Strings. Swapping them compiles but changes what
     * renderSection receives.
     */
    public SectionSettingsLambda(h1.k_2 modifier, boolean enabled, String title, String description, List options, int changedFlags) {
        this.modifier = modifier;
        this.enabled = enabled;
        this.title = title;
        this.description = description;
        this.options = options;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        S0.o composer = (S0.o)composerArg;
        int intValue = ((Integer)changedArg).intValue();
        // These are the stored flags with bit 0 forced on.
        int changedFlags = Bp.h_2.j(this.changedFlags | 1);
        RecommendationPanels.renderSection(this.modifier, this.enabled, this.title, this.description, this.options, composer, changedFlags);
        return F_2.a;
    }
}
