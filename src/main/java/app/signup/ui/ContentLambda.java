/*
 * Renders the health coverage content as a composable body. It passes the captured list state, the
 * view model and a Modifier with action bar padding to HealthCoverageContent, or skips the group
 * when the composer allows it.
 */
package app.signup.ui;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.pair.ModifierExtKt;
import app.signup.healthcoverage.HealthCoverageComposablesKt;
import app.signup.healthcoverage.HealthCoverageViewModel;

public final class ContentLambda implements Function2 {
    public final LazyListState state;
    public final HealthCoverageViewModel viewModel;

    public ContentLambda(LazyListState lazyListState, HealthCoverageViewModel healthCoverageViewModel) {
        this.state = lazyListState;
        this.viewModel = healthCoverageViewModel;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        Composer composer = (Composer) composerArg;
        int flags = ((Integer) flagsArg).intValue();
        // The low two bits of flags decide the first argument: only a value of 2 passes false,
        // which lets the composer skip; any other value passes true.
        if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
            HealthCoverageComposablesKt.HealthCoverageContent(ModifierExtKt.actionBarPadding(Modifier.Companion), this.state, this.viewModel, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
