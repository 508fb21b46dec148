/*
 * Dispatches on classId to one of six composable calls, treating first and second as the arguments
 * that id needs. Id 0 shows ReminderIcon, 1 WorkoutPreparationRoute, 2 SessionScreen, 3 a
 * program-goal ItemCard and 4 BadgeScreen; any other id calls BottomContent. Ids 3 and 4 read the
 * Integer argument as a changed mask and skip their group when shouldExecute returns false. The
 * other ids only type-check it and pass fixed flags. Two constructors with different parameter
 * orders set the same three fields.
 */
package reminders.icon;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.badges7.BadgesListViewModel;
import app.badges8.BadgeScreens;
import app.home.viewmodel.HomeViewModel;
import app.inject.SessionComposables;
import app.inject.WelsaRoViewModel;
import app.mband.sdk.WorkoutHelpers;
import app.navigation18.ActivityNavigationObserver;
import app.navigation2.ButtonClickAdapter;
import app.sections.CbtProgram;
import app.session.ui3.SessionDetailsBaseViewModel;
import app.session.ui3.SessionDetailsScreen;
import app.ui.dimens11.Dimens;
import app.ui.session2.ItemComponents;
import dashboard.home.datafactory.HomeDataUiState;
import kotlin.jvm.functions.Function0;

public final class CompositionLambda implements Function2 {
    public final int classId;
    public final Object first;
    public final Object second;

    /**
     * Parameters run classId, first, second here. The other constructor takes first, an unused
     * int, classId and second, so its two ints are easy to swap.
     */
    public CompositionLambda(int classId, Object first, Object second) {
        this.classId = classId;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.classId) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                ReminderIconKt.ReminderIcon(
                        (Modifier) this.first,
                        (ReminderIconViewModel) this.second,
                        composer,
                        RecomposeScopeImplKt.updateChangedFlags(1));
                break;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                WorkoutHelpers.WorkoutPreparationRoute(
                        (i5.J_2) this.first,
                        (ActivityNavigationObserver) this.second,
                        composer2,
                        RecomposeScopeImplKt.updateChangedFlags(1));
                break;
            case 2:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).getClass();
                SessionComposables.SessionScreen(
                        (ActivityNavigationObserver) this.first,
                        (WelsaRoViewModel) this.second,
                        composer3,
                        RecomposeScopeImplKt.updateChangedFlags(1));
                break;
            case 3:
                HomeDataUiState homeDataUiState = (HomeDataUiState) this.first;
                HomeViewModel homeViewModel = (HomeViewModel) this.second;
                Composer composer4 = (Composer) obj;
                // Unboxing throws NullPointerException if the argument is null.
                int changed = (Integer) obj2;
                // The first argument is false only when the low two bits equal 2. For example,
                // changed 2 passes false and 0, while changed 3 passes true and 1.
                if (composer4.shouldExecute((changed & 3) != 2, changed & 1)) {
                    CbtProgram cbtProgram = homeDataUiState.cbtProgramGoal;
                    // the click callback is remembered until the view model changes
                    boolean viewModelChanged = composer4.changed(homeViewModel);
                    Object callback = composer4.rememberedValue();
                    // The adapter is rebuilt only on a view model change or when z returns
                    // Composer.Companion.getEmpty(); otherwise the stored instance reaches ItemCard unchanged.
                    if (viewModelChanged || callback == Composer.Companion.getEmpty()) {
                        callback =
                                new ButtonClickAdapter(
                                        homeViewModel, 6);
                        composer4.updateRememberedValue(callback);
                    }
                    // ItemCard gets null first, three fixed tag strings, the loading flag from the
                    // UI state and the remembered callback. The final 28032 is a fixed value, not
                    // derived from changed.
                    ItemComponents.ItemCard(
                            null,
                            cbtProgram,
                            "home_card_program_goal",
                            "home_card_program_goal_info_button",
                            "home_card_program_goal_label",
                            homeDataUiState.isLoading,
                            (Function0) callback,
                            composer4,
                            28032);
                    break;
                } else {
                    // When shouldExecute returns false, the group is skipped, so neither the
                    // remember bookkeeping nor ItemCard runs on this pass.
                    composer4.skipToGroupEnd();
                    break;
                }
            case 4:
                BadgesListViewModel badgesListViewModel = (BadgesListViewModel) this.first;
                LazyListState listState = (LazyListState) this.second;
                Composer composer5 = (Composer) obj;
                int changed2 = (Integer) obj2;
                if (composer5.shouldExecute((changed2 & 3) != 2, 1 & changed2)) {
                    float spacing = Dimens.spacingNone;
                    // BadgeScreen receives 0 as its mask rather than a value derived from
                    // changed2.
                    BadgeScreens.BadgeScreen(
                            badgesListViewModel, listState, composer5, 0);
                    break;
                } else {
                    composer5.skipToGroupEnd();
                    break;
                }
            default:
                SessionDetailsScreen sessionDetailsScreen = (SessionDetailsScreen) this.first;
                SessionDetailsBaseViewModel sessionDetailsBaseViewModel = (SessionDetailsBaseViewModel) this.second;
                Composer composer6 = (Composer) obj;
                ((Integer) obj2).getClass();
                // BottomContent is called on the captured screen object itself, with the fixed
                // mask updateChangedFlags(9).
                sessionDetailsScreen.BottomContent(
                        sessionDetailsBaseViewModel,
                        composer6,
                        RecomposeScopeImplKt.updateChangedFlags(9));
                break;
        }
        return Unit.INSTANCE;
    }

    /**
     * This constructor drops its second int; only classId, the third parameter, selects the
     * branch.
     */
    public CompositionLambda(Object first, int unused, int classId, Object second) {
        this.classId = classId;
        this.first = first;
        this.second = second;
    }
}
