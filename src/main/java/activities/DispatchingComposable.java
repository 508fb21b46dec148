/*
 * Packs four unrelated composable calls into one Function2, selected by variant. 0 shows
 * InsertionPointMarker, 1 shows AboutScreenKt.EnvironmentInstructions, 2 shows
 * HomeScreenKt.ContentLayout around a remembered lambda, and any other value shows
 * ExerciseHistoryKt.historyScreen. first and second are held as Object and cast per branch, so the
 * caller must pair variant with arguments of matching types or invoke throws ClassCastException.
 * Variants 0 and 1 ignore the Integer's value, while 2 and the default consult
 * Composer.shouldExecute.
 */
package activities;


import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;

import com.talratix.guarda.domain.member.EnvironmentType;

import app.about.AboutScreenKt;
import app.home.viewmodel.HomeScreenKt;
import app.home.viewmodel.HomeViewModel;
import app.exercise.history.ExerciseHistoryKt;
import app.exercise.history.ExerciseHistoryViewModel;

import academy.intro.MultiCaseLambda;

import dashboard.home.datafactory.HomeDataUiState;

public final class DispatchingComposable implements Function2 {
    /**
     * Any value outside 0 to 2, negatives included, selects the history screen.
     */
    public final int variant;
    public final Object first;
    public final Object second;

    public DispatchingComposable(int variant, Object first, Object second) {
        this.variant = variant;
        this.first = first;
        this.second = second;
    }

    /**
     * Here the second parameter has type SJ.e_2 and variant comes last, while the three-argument
     * constructor takes variant first. Both fill the same three fields.
     */
    public DispatchingComposable(Object first, SJ.e_2 second, int changed, int variant) {
        this.variant = variant;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object content, Object obj) {
        switch (this.variant) {
            case 0: {
                Modifier modifier = (Modifier) this.first;
                Function0 onDone = (Function0) this.second;
                Composer composer = (Composer) content;
                ((Integer) obj).getClass();
                // This branch alone passes RecomposeScopeImplKt.updateChangedFlags(7); the others pass 1 or 0.
                InsertionPointMarker.show(modifier, onDone, composer, RecomposeScopeImplKt.updateChangedFlags(7));
                return Unit.INSTANCE;
            }

            case 1: {
                EnvironmentType environment = (EnvironmentType) this.first;
                Function1 update = (Function1) this.second;
                Composer composer = (Composer) content;
                ((Integer) obj).getClass();
                AboutScreenKt.EnvironmentInstructions(environment, update, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }

            case 2: {
                HomeDataUiState homeData = (HomeDataUiState) this.first;
                HomeViewModel vm = (HomeViewModel) this.second;
                Composer composer = (Composer) content;
                int i = (Integer) obj;
                // The flag value 2 gives (0, false). Then only composer.skipToGroupEnd() runs, and
                // ContentLayout is skipped.
                if (composer.shouldExecute((i & 3) != 2, i & 1)) {
                    // Builds the content with rememberComposableLambda under key -1117491310. It
                    // wraps a MultiCaseLambda that receives case 5 with homeData and vm, so
                    // ContentLayout's content gets both.
                    HomeScreenKt.ContentLayout(0.0f, 0.0f, ComposableLambdaKt.rememberComposableLambda(-1117491310, true, new MultiCaseLambda(5, homeData, vm), composer, 54), composer, 384, 3);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }

            default: {
                ExerciseHistoryViewModel historyVm = (ExerciseHistoryViewModel) this.first;
                LazyListState listState = (LazyListState) this.second;
                Composer composer = (Composer) content;
                int i = (Integer) obj;
                // Same test as variant 2. When shouldExecute returns false, historyScreen is not
                // called and the composer jumps to the group end.
                if (composer.shouldExecute((i & 3) != 2, i & 1)) {
                    ExerciseHistoryKt.historyScreen(historyVm, listState, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
