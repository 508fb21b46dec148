/*
 * Packs three different composable calls into one two-argument function and picks one by kind: the
 * home section with banner content, the exercise history content, or an academy title row. The
 * constructor that takes HomeDataUiState and HomeViewModel always sets kind 0. The general
 * constructor takes kind and the two captured objects from its caller. invoke gets the Composer as
 * p0 and change flags as p1, then casts state and member to the types its branch expects, so the
 * stored pair must match the kind.
 */
package app.compose.lambdas;



import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import academy2.AcademyScreenKt;

import app.exercise.history.ExerciseHistoryKt;
import app.exercise.history.ExerciseHistoryViewModel;
import app.home.banner.HomeBannerLambda;
import app.home.viewmodel.HomeScreenKt;
import app.home.viewmodel.HomeViewModel;

import dashboard.home.datafactory.HomeDataUiState;

import kotlin.jvm.functions.Function0;

public final class CallScreenLambda implements Function2 {
    /**
     * Selects the branch in invoke. Values 0 and 1 have their own cases, and any other value,
     * negatives included, takes the title-row branch.
     */
    public final /* synthetic */ int kind;
    public final /* synthetic */ Object state;
    public final /* synthetic */ Object member;

    public /* synthetic */ CallScreenLambda(HomeDataUiState homeDataUiState, HomeViewModel homeViewModel) {
        this.kind = 0;
        this.state = homeDataUiState;
        this.member = homeViewModel;
    }

    public /* synthetic */ CallScreenLambda(Object obj, int unused, int i, Object obj2) {
        this.kind = i;
        this.state = obj;
        this.member = obj2;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        switch (this.kind) {
            case 0: {
                HomeDataUiState uiState = (HomeDataUiState) this.state;
                HomeViewModel viewModel = (HomeViewModel) this.member;
                Composer composer = (Composer) p0;
                int changed = (Integer) p1;
                // Only kind 0 reads p1. With changed = 2 the low two bits equal 2, so the first
                // argument is false and the section may be skipped. With changed = 3 it is true
                // and HomeSection runs.
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    HomeScreenKt.HomeSection(0.0F, 0.0F, ComposableLambdaKt.rememberComposableLambda(-404293391, true, new HomeBannerLambda(2, uiState, viewModel), composer, 54), composer, 384, 3);
                } else {
                    // skipToGroupEnd keeps the composer's groups in step with the last composition
                    // when the body is not run.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                ExerciseHistoryViewModel viewModel = (ExerciseHistoryViewModel) this.state;
                LazyListState listState = (LazyListState) this.member;
                Composer composer = (Composer) p0;
                // Kinds 1 and 2 ignore p1 and always call through, passing updateChangedFlags(1)
                // instead of the caller's flags.
                ExerciseHistoryKt.ExerciseHistoryContent(viewModel, listState, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            default: {
                String title = (String) this.state;
                Function0 onClick = (Function0) this.member;
                Composer composer = (Composer) p0;
                // Here state holds the title and member holds the click action, the reverse of the
                // order TitleRow takes them.
                AcademyScreenKt.TitleRow(onClick, title, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
        }
    }
}
