package app.signup.ui;

import app.pair.ModifierExtKt;
import app.signup.healthcoverage.HealthCoverageComposablesKt;
import app.signup.healthcoverage.HealthCoverageViewModel;

/**
 * Draws HealthCoverageContent with action-bar padding, using the captured list state and view
 * model.
 */
public final class ContentLambda implements iK.o {
    public final v0.F_2 state;
    public final HealthCoverageViewModel viewModel;

    public ContentLambda(v0.F_2 lazyListState, HealthCoverageViewModel healthCoverageViewModel) {
        this.state = lazyListState;
        this.viewModel = healthCoverageViewModel;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        S0.o composer = (S0.o) composerArg;
        int flags = ((Integer) flagsArg).intValue();
        // When composer.r returns false the content is not drawn and composer.H is called instead,
        // so the captured state and view model are not passed on.
        if (composer.r(flags & 1, (flags & 3) != 2)) {
            HealthCoverageComposablesKt.HealthCoverageContent(ModifierExtKt.actionBarPadding(h1.k_2.a_2.a), this.state, this.viewModel, composer, 0);
        } else {
            composer.H();
        }
        return SJ.F_2.a;
    }
}
