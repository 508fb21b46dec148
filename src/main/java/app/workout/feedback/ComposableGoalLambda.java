/*
 * Composable callback with three captured slots whose types depend on branch. The first three
 * branches forward directly to the DPT feedback screen, a WelsaRo content block, or a video-player
 * navigation host. Any other branch draws the home card for the program goal. That last branch
 * checks the composer's skip flags, builds its arguments from two HomeDataUiState snapshots, and
 * remembers a navigation callback tied to the HomeViewModel.
 */
package app.workout.feedback;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import android.content.Context;

import app.navigation2.NavigationActionReference;
import app.compose.layout.PaddingHelper;
import app.home.viewmodel.HomeViewModel;
import app.navigation.controller.NavController;
import app.navigation.host.NavigationHostKt;
import app.navigation18.ActivityNavigationObserver;
import goal.ProgramGoal;
import app.ui.card.ComposeComponents;
import app.ui.dimens11.Dimens;
import dashboard.home.datafactory.HomeDataUiState;
import function.Function1;
import kotlin.jvm.functions.Function0;
import session.preview.OtherWelsaRoUiState;
import session.preview.WelsaRoComposables;

public final class ComposableGoalLambda implements Function2 {
    public final int branch;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * The fourth argument is dropped and the fifth picks the branch.
     */
    public ComposableGoalLambda(Object obj, Object obj2, Object obj3, int i, int i2) {
        this.branch = i2;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    /**
     * Home-card constructor: fixes branch 3 and stores the two UI states in first and second and
     * the view model in third. Branch 3 reads the user name from first but the goal and loading
     * flag from second.
     */
    public ComposableGoalLambda(HomeViewModel homeViewModel, HomeDataUiState homeDataUiState, HomeDataUiState homeDataUiState2) {
        this.branch = 3;
        this.first = homeDataUiState;
        this.second = homeDataUiState2;
        this.third = homeViewModel;
    }

    @Override // Function2
    public final Object invoke(Object p0, Object p1) {
        switch (this.branch) {
            case 0:
                Composer $composer = (Composer) p0;
                DptFeedbackViewModel dptFeedbackViewModel = (DptFeedbackViewModel) this.first;
                Function1 function1 = (Function1) this.second;
                Function1 function12 = (Function1) this.third;
                DptFeedbackScreenKt.DptFeedbackScreen(dptFeedbackViewModel, function1, function12, $composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 1:
                Composer $composer2 = (Composer) p0;
                Modifier modifier2 = (Modifier) this.first;
                OtherWelsaRoUiState otherWelsaRoUiState = (OtherWelsaRoUiState) this.second;
                Function0 function0 = (Function0) this.third;
                WelsaRoComposables.Content(modifier2, otherWelsaRoUiState, function0, $composer2, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 2:
                Composer $composer3 = (Composer) p0;
                Context context = (Context) this.first;
                NavController navController = (NavController) this.second;
                ActivityNavigationObserver activityNavigationObserver = (ActivityNavigationObserver) this.third;
                NavigationHostKt.VideoPlayerNavHost(context, navController, activityNavigationObserver, $composer3, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                Composer $composer4 = (Composer) p0;
                // The second invoke argument carries the changed flags. When its low two bits
                // equal 2 and the composer allows skipping, the body is skipped and skipToGroupEnd
                // closes the group instead.
                int $dirty = (Integer) p1;
                if ($composer4.shouldExecute(($dirty & 3) != 2, $dirty & 1)) {
                    float f = Dimens.sizeSixteen;
                    Modifier constraintScopeId = PaddingHelper.padding(Modifier.Companion.INSTANCE, f, 0.0f, 2);
                    HomeDataUiState homeDataUiState = (HomeDataUiState) this.first;
                    String str = homeDataUiState.userName;
                    // A null user name becomes an empty string, so the card never receives null.
                    if (str == null) {
                        str = "";
                    }
                    ProgramGoal programGoal = ((HomeDataUiState) this.second).programGoal;
                    HomeViewModel homeViewModel = (HomeViewModel) this.third;
                    // The callback is rebuilt only when the HomeViewModel differs from the last
                    // composition or nothing is remembered yet. Otherwise the stored instance is
                    // reused, so ContentItem gets the same callback across recompositions.
                    boolean invalidate$iv = $composer4.changed(homeViewModel);
                    Object value$iv = $composer4.rememberedValue();
                    if (invalidate$iv || value$iv == Composer.ComposerEmpty.ComposerEmpty) {
                        value$iv = new NavigationActionReference(homeViewModel, 3);
                        $composer4.updateRememberedValue(value$iv);
                    }
                    // The name comes from first while the goal and loading flag come from second,
                    // so the two snapshots can differ. The fixed strings and the two trailing ints
                    // are passed through unchanged.
                    ComposeComponents.ContentItem(constraintScopeId, str, programGoal, "home_card_program_goal", "home_card_program_goal_info_button", "home_card_program_goal_label", ((HomeDataUiState) this.second).isLoading, (Function0) value$iv, $composer4, 224256, 0);
                } else {
                    $composer4.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
