/*
 * Turns a (kind, target) pair into a Compose content function. invoke takes a Composer and a
 * changed mask, casts target to the type that kind expects, and emits one screen, route, text or
 * row. Kinds 0, 1 and 3 run their own skip check on the mask and call skipToGroupEnd when nothing
 * needs to run. Kinds 2, 4, 5 and the default pass the Composer straight to another composable
 * with a fixed flags value. Kind 0 also keeps two click callbacks in the composition's remembered
 * slots and rebuilds them only when the view model changes.
 */
package app.dispatch;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import Gi.y_2;


import androidx.compose.material3.L3_2;

import app.compose.screen.ThemeLocals;
import app.enrollment.summary.EnrollmentSummaryCallTimeData;
import app.enrollment.summary2.SummaryContentViewsKt;
import app.mband.sdk.WorkoutHelpers;
import app.navigation12.BaseStateViewModel;
import app.navigation18.NavIntentsKt;
import app.navigation2.ViewModelClickInvoker;
import app.pair.ModifierExtKt;
import colors.AppColors;
import app.typography.Typography;

import com.talratix.guarda.cv.session.ui.sessioncompleted.SessionCompletedActivity;
import com.talratix.guarda.schedule.pickup.ui.SchedulePickupActivity;
import com.talratix.guarda.workout.ui.WorkoutActivity;

import i5.J_2;
import i5.S_2;

import kotlin.jvm.functions.Function0;

import notifications3.NotificationItem;
import notifications5.NotificationsUiKt;

import other.session.complete.OtherSessionCompleteScreenKt;
import other.session.complete.OtherSessionCompleteUiState;
import other.session.complete.OtherSessionCompleteViewModel;

import t0.m0_2;

// Composable content lambdas; `kind` selects which content is rendered for `target`.
public final class ComposeContentLambda implements Function2 {
    /**
     * Branch selector for invoke: 0 to 5 have their own cases, and any other value, including a
     * negative one, reaches the default CallTimeSummary branch.
     */
    public final int kind;
    /**
     * Cast to a different type in each branch, so it must match kind; for example, kind 1 with a
     * target that is not a WorkoutActivity throws ClassCastException when invoke runs.
     */
    public final Object target;

    // The first argument is not used.
    public ComposeContentLambda(int ignored, int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    /**
     * Every branch casts arg1 to Composer. Only cases 0, 1 and 3 read arg2, as an Integer; the other
     * cases ignore it.
     */
    @Override
    public final Object invoke(Object arg1, Object arg2) {
        int i = this.kind;
        // Starts true and is lowered only in branches 0, 1 and 3, where it becomes the first
        // argument to shouldExecute.
        boolean anyOtherViewers = true;
        Object obj = this.target;
        switch (i) {
            case 0: {
                final BaseStateViewModel baseStateViewModel = (OtherSessionCompleteViewModel) obj;
                final Composer composer = (Composer) arg1;
                // Worked case: a mask of 2 gives 2 & 3 = 2, so false is passed and the composer
                // may skip. A mask of 1 gives 1 & 3 = 1, so true is passed together with 1 & 1 =
                // 1.
                if ((((Integer) arg2).intValue() & 3) == 2) {
                    anyOtherViewers = false;
                }
                if (composer.shouldExecute(anyOtherViewers, 1 & ((Integer) arg2).intValue())) {
                    Modifier modifier = ModifierExtKt.screenModifier(m0_2.g(Modifier.Companion));
                    // Reads the view model's current state value each time this branch runs; the
                    // cast requires that value to be an OtherSessionCompleteUiState.
                    OtherSessionCompleteUiState uiState = (OtherSessionCompleteUiState) baseStateViewModel.state.getValue();
                    // A new invoker is built and handed to s only when C reports true or z returns
                    // the same object as Composer.Companion.getEmpty(). Otherwise the object from z is used as it is.
                    boolean changed = composer.changed(baseStateViewModel);
                    Object onClick = composer.rememberedValue();
                    Object empty = Composer.Companion.getEmpty();
                    if (changed || onClick == empty) {
                        onClick = new ViewModelClickInvoker(baseStateViewModel, 1);
                        composer.updateRememberedValue(onClick);
                    }
                    Function0 clickCallback = (Function0) onClick;
                    // This second changed call and the rememberedValue read after it take the next
                    // slots after the click invoker. The two remember steps must keep this order
                    // on every composition, or a stored callback would be read from the wrong
                    // slot.
                    boolean changedAgain = composer.changed(baseStateViewModel);
                    Object onSessionCallback = composer.rememberedValue();
                    if (changedAgain || onSessionCallback == empty) {
                        onSessionCallback = new SessionCallbackAdapter(baseStateViewModel, 0);
                        composer.updateRememberedValue(onSessionCallback);
                    }
                    // Both callbacks come from remembered slots, so the screen receives the same
                    // instances across recompositions until the view model changes.
                    OtherSessionCompleteScreenKt.OtherSessionCompleteContent(modifier, uiState, clickCallback, (Function0) onSessionCallback, composer, 0);
                } else {
                    // Taken when shouldExecute returns false; the group's previous output is kept
                    // as it is.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                final WorkoutActivity workoutActivity = (WorkoutActivity) obj;
                final Composer composer2 = (Composer) arg1;
                final int intValue = ((Integer) arg2).intValue();
                if ((intValue & 3) == 2) {
                    anyOtherViewers = false;
                }
                if (composer2.shouldExecute(anyOtherViewers, 1 & intValue)) {
                    // The J_2 value built here from an empty S_2 array and the composer is used
                    // twice: as the route's first argument, and together with the activity to
                    // build the navigation passed alongside it.
                    final J_2 navController = y_2.h(new S_2[0], composer2);
                    WorkoutHelpers.WorkoutPreparationRoute(navController, NavIntentsKt.workoutNavigation(workoutActivity, navController), composer2, 0);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                final SchedulePickupActivity schedulePickupActivity = (SchedulePickupActivity) obj;
                Composer composer3 = (Composer) arg1;
                // arg2 is not read here, and the argument passed is always RecomposeScopeImplKt.updateChangedFlags(1).
                schedulePickupActivity.Content(composer3, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 3: {
                final String str = (String) obj;
                final Composer composer4 = (Composer) arg1;
                final int intValue = ((Integer) arg2).intValue();
                if ((intValue & 3) == 2) {
                    anyOtherViewers = false;
                }
                if (composer4.shouldExecute(anyOtherViewers, 1 & intValue)) {
                    // Both the text style and the color are read from composition locals each time
                    // this branch runs, so str is drawn with the current theme's bodyMedium and
                    // textColor.
                    TextStyle bodyMedium = ((Typography) composer4.consume(ThemeLocals.LocalTypography)).bodyMedium;
                    L3_2.b(str, null, ((AppColors) composer4.consume(ThemeLocals.LocalColors)).textColor, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, bodyMedium, composer4, 0, 0, 65530);
                } else {
                    composer4.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 4: {
                final SessionCompletedActivity sessionCompletedActivity = (SessionCompletedActivity) obj;
                Composer composer5 = (Composer) arg1;
                // Like case 2, this kind and the two below never read arg2 and never call
                // shouldExecute themselves.
                sessionCompletedActivity.Content(composer5, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 5: {
                final NotificationItem notificationItem = (NotificationItem) obj;
                Composer composer6 = (Composer) arg1;
                NotificationsUiKt.NotificationRow(notificationItem, composer6, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            default: {
                // Any kind not matched above lands here, so the target must then be an
                // EnrollmentSummaryCallTimeData.
                final EnrollmentSummaryCallTimeData enrollmentSummaryCallTimeData = (EnrollmentSummaryCallTimeData) obj;
                Composer composer7 = (Composer) arg1;
                SummaryContentViewsKt.CallTimeSummary(enrollmentSummaryCallTimeData, composer7, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Sets the same fields as the three-argument constructor, with target first and kind second;
     * neither constructor checks the range of kind.
     */
    public ComposeContentLambda(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

}
