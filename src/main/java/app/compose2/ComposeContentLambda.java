/*
 * Bundles six composable bodies into one two-argument function. kind is fixed at construction and
 * picks the branch in invoke. first and second hold that branch's two captured values and are cast
 * there to the types the branch needs. Branches 1, 3 and the default test the caller's change bits
 * through Composer.shouldRun and call Composer.skip when it returns false. Branches 0, 2 and 4
 * always render and pass a constant-derived flag value instead of the caller's bits. Every branch
 * returns Unit.INSTANCE.
 */
package app.compose2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import routines.ui.NavigationComposablesKt;

import app.navigation18.ActivityNavigationObserver;
import app.navigation18.NavIntentsKt;

import app.renravo.RenravoScreensKt;
import app.renravo.RenravoViewModel;

import app.sections.ProgramStatus;

import app.home.cards.ProgramStatusKt;

import dashboard.home.datafactory.HomeDataUiState;

import app.activitycard.ActivityCardKt;
import activity.card.ActivityCardConfig;


import com.talratix.guarda.cv.ui.EndOfExerciseActivity;


import navigation.NavController;

import app.mband.sdk.WorkoutHelpers;

import app.ui.feedback.TextFieldKt;

import app.ui.resources.ScreenHelper;

import academy.topics.AcademyAllTopicsUiState;

import kotlin.jvm.functions.Function0;



import slots.SlotTable;

public final class ComposeContentLambda implements Function2 {

    // Selects which composable body invoke renders.
    public final int kind;
    /**
     * First captured value, whose type depends on kind: NavController for 0 and 1,
     * RenravoViewModel for 2, HomeDataUiState for 3, Modifier for 4, AcademyAllTopicsUiState
     * otherwise. A mismatch with kind only shows as a ClassCastException in invoke, not at
     * construction.
     */
    public final Object first;
    /**
     * Second captured value, cast per kind: ActivityNavigationObserver for 0 and 2,
     * EndOfExerciseActivity for 1, a second HomeDataUiState for 3, ActivityCardConfig for 4, a
     * Function0 otherwise.
     */
    public final Object second;

    @Override
    public final Object invoke(Object composer, Object changed) {

        // Any kind outside 0 to 4 falls to the default branch and is treated as the topics case.
        switch (kind) {
            case 0:
                {
                    NavController navController = (NavController) first;
                    ActivityNavigationObserver observer = (ActivityNavigationObserver) second;

                    Composer il = (Composer) composer;

                    ((Integer) changed).getClass();
                    // The caller's bits are not forwarded; CardioInfoRoute gets the value computed
                    // from the constant 1.
                    int __changed = SlotTable.spreadBits(1);
                    WorkoutHelpers.CardioInfoRoute(
                            navController, observer, il, __changed);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    NavController navController = (NavController) first;
                    EndOfExerciseActivity activity =
                            (EndOfExerciseActivity) second;

                    Composer composer2 = (Composer) composer;

                    // Unboxing throws if changed is null or not an Integer.
                    int param2 = (int) (Integer) changed;
                    int i3 = EndOfExerciseActivity.ZERO;
                    // Example: changed = 2 gives shouldRun(0, false); changed = 3 gives
                    // shouldRun(1, true).
                    if (composer2.shouldRun(
                            1 & param2, (param2 & 3) != 2)) {
                        // The observer is rebuilt from the activity and controller each time this
                        // branch renders, and 0 is passed as the callee's change bits.
                        NavigationComposablesKt.NavigationHost(
                                navController,
                                NavIntentsKt.toActivityObserver(activity, navController),
                                composer2,
                                0);
                    } else {
                        composer2.skip();
                    }
                    return Unit.INSTANCE;
                }
            case 2: {
                // Kind 2 is what the three-argument constructor sets, storing the observer in
                // second and the view model in first, which matches these casts.
                ActivityNavigationObserver observer = (ActivityNavigationObserver) second;
                RenravoViewModel renravoViewModel = (RenravoViewModel) first;

                Composer il = (Composer) composer;

                ((Integer)changed).getClass();
                int __changed = SlotTable.spreadBits(1);
                RenravoScreensKt.RenravoContent(observer, renravoViewModel, il, __changed);
                return Unit.INSTANCE;
            }
            case 3:
                {
                    HomeDataUiState homeDataUiState = (HomeDataUiState) first;
                    HomeDataUiState homeDataUiState2 =
                            (HomeDataUiState) second;

                    Composer composer2 = (Composer) composer;

                    int flag = (int) (Integer) changed;
                    if (composer2.shouldRun(
                            flag & 1, (flag & 3) != 2)) {
                        // A missing user name reaches the card as an empty string, not null.
                        String userName = homeDataUiState.userName;
                        if (userName == null) {
                            userName = "";
                        }
                        // The name comes from the first state, but the therapist image and loading
                        // flag come from the second; a null programStatus yields a null image.
                        ProgramStatus programStatus = homeDataUiState2.programStatus;
                        String therapistImage =
                                programStatus != null
                                        ? programStatus.physicalTherapistImage
                                        : null;
                        boolean loading = homeDataUiState2.isLoading;
                        // The remaining arguments are fixed: zero longs and ints, change bits 0
                        // and a trailing mask of 236.
                        ProgramStatusKt.ProgramStatusCard(
                                userName,
                                therapistImage,
                                0L,
                                0L,
                                loading,
                                0,
                                0,
                                0,
                                composer2,
                                0,
                                236);
                    } else {
                        composer2.skip();
                    }
                    return Unit.INSTANCE;
                }
            case 4:
                {
                    Modifier modifier = (Modifier) first;
                    ActivityCardConfig activityCardConfig = (ActivityCardConfig) second;

                    Composer composer2 = (Composer) composer;

                    ((Integer) changed).getClass();
                    // Unlike branches 0 and 2, the constant fed to SlotTable.spreadBits here is
                    // 385.
                    int __changed = SlotTable.spreadBits(385);
                    ActivityCardKt.drawHeader(
                            modifier,
                            activityCardConfig,
                            composer2,
                            __changed);
                    return Unit.INSTANCE;
                }
            default: {
                AcademyAllTopicsUiState topicsUiState = (AcademyAllTopicsUiState) first;
                Function0 onClearSearchClicked = (Function0) second;

                Composer composer2 = (Composer) composer;

                int flag = (int) (Integer) changed;
                if (composer2.shouldRun(
                        flag & 1, (flag & 3) != 2)) {
                    // Each outcome opens a group with its own key, and the single endGroup below
                    // closes whichever one was opened, so start and end stay paired. When
                    // shouldDisplayNoContentTopics is false, the group stays empty.
                    if (!topicsUiState.shouldDisplayNoContentTopics) {
                        composer2.startGroup(1797619866);
                    } else {
                        composer2.startGroup(1800244729);
                        // Three of the field's strings come from ScreenHelper.getStringResource,
                        // and onClearSearchClicked is passed in as its callback. Every other
                        // argument is null, false or zero.
                        TextFieldKt.TextField(
                                null,
                                null,
                                false,
                                false,
                                null,
                                null,
                                null,
                                ScreenHelper.getStringResource(composer2, 2131958665),
                                ScreenHelper.getStringResource(composer2, 2131958848),
                                null,
                                null,
                                null,
                                ScreenHelper.getStringResource(composer2, 2131958978),
                                0.0f,
                                onClearSearchClicked,
                                null,
                                0L,
                                null,
                                null,
                                null,
                                null,
                                false,
                                composer2,
                                0,
                                0,
                                0,
                                66775039);
                    }
                    composer2.endGroup();
                } else {
                    composer2.skip();
                }
                return Unit.INSTANCE;
            }
        }

    }

    public ComposeContentLambda(Object first, int unused, int kind, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * Fixes kind at 2 and swaps the argument order: the observer goes to second and the view model
     * to first.
     */
    public ComposeContentLambda(ActivityNavigationObserver observer, RenravoViewModel renravoViewModel, int unused) {
        this.kind = 2;
        this.second = observer;
        this.first = renravoViewModel;
    }

    /**
     * Stores the same state as the four-argument constructor, with kind moved to the front.
     */
    public ComposeContentLambda(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }
}
