/*
 * No-argument lambda shared by eight small actions and getters: caseIndex picks a branch and d is
 * cast to what that branch needs. Side-effect branches hide a bottom sheet, send a pause event,
 * replace the home UI state with a copy, or pass true to a callback, and each returns Unit. The
 * other branches return a value: the unboxed saved int, a new back-press callback, the current
 * exercise's segments, or what the preferences read produces.
 */
package recoverpassword;

import app.onboarding.ui.AppUtils;

import bottomsheet.BottomSheetState;

import collections.EmptyList;
import collections.ListUtils;

import app.ui.base.BaseComposeActivity;

import app.garteza.ExecutionEvent;

import dashboard.home.datafactory.BloomHomeData;
import dashboard.home.datafactory.HomeDataUiState;

import app.form2.SchedulePickupCalendarViewModel;

import prefs.AppSharedPreferences;

import runtime.MutableState;

import app.whiteboard.ExerciseStar;
import starsystem.Segment;
import app.whiteboard.StarSystemState;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class RecoverPasswordStateLambda implements Function0 {
    public RecoverPasswordStateLambda(Object d, int i1) {
        this.caseIndex = i1;
        this.d = d;
    }

    @Override
    public final Object invoke() {
        int a1 = caseIndex;
        Object d = this.d;
        switch (a1) {
            case 0: {
                BottomSheetState sheetState = (BottomSheetState) d;
                // hide(false) is called whatever the sheet's state, with no visibility check
                // before it.
                sheetState.hide(false);
                return Unit.INSTANCE;
            }
            case 1: {
                Function1 delegateOrNull = (Function1) d;
                
                // d must be non-null here; the callback receives the OnPause singleton.
                delegateOrNull.invoke(ExecutionEvent.OnPause.INSTANCE);
                
                return Unit.INSTANCE;
            }
            case 2: {
                SchedulePickupCalendarViewModel viewModel = (SchedulePickupCalendarViewModel) d;
                // Returns savedState.current after AppUtils.unboxInt, boxed again as the Object
                // return value.
                return AppUtils.unboxInt(viewModel.savedState.current);
            }
            case 3: {
                BaseComposeActivity activity = (BaseComposeActivity) d;
                
                int noTransition = BaseComposeActivity.NO_TRANSITION;
                boolean enabled = activity.isNoInternet();
                
                // A new BackPressCallback is built on every call, with the activity's
                // isNoInternet() result as its constructor argument.
                BaseComposeActivity.BackPressCallback onBackPressed = new BaseComposeActivity.BackPressCallback(enabled);
                return onBackPressed;
            }
            case 4: {
                MutableState attageState = (MutableState) d;
                StarSystemState state = (StarSystemState) attageState.getValue();
                int currentIndex = state.currentExercise;
                List<ExerciseStar> exs = state.exercises;
                // When getOrNull gives null, or the exercise's segments are null, the branch
                // returns EmptyList.INSTANCE, so the result is never null.
                ExerciseStar ex = (ExerciseStar) ListUtils.getOrNull(currentIndex, exs);
                List<Segment> segments = null;
                if (ex != null) {
                    segments = ex.segments;
                }
                return segments == null ? EmptyList.INSTANCE : segments;
            }
            case 5: {
                BloomHomeData homeData = (BloomHomeData) d;
                // The copy starts from the current value of homeData.uiState and uses the argument
                // list shown. The result is then written back through mutableUiState().
                HomeDataUiState uiState = HomeDataUiState.copy((HomeDataUiState) homeData.uiState.getValue(), null, null, null, null, null, null, false, null,
                        false, false, false, null, false, false, false, null, null, null, null, false, null, null,
                        null, 0, null, null, null, null, null, null, null, null, false, false, null, null, null,
                        false, false, null, null, null, null, false, false, null, false, null, false, false, null,
                        null, null, null, null, false, null, false, false, null, null, null, null, null, null, null,
                        null, null, false, null, null, false, false, null, null, false, false, null, null, false,
                        false, false, null, -1, -1, 524279);

                homeData.mutableUiState().setValue(uiState);

                return Unit.INSTANCE;
            }
            case 6: {
                Function1 callback = (Function1) d;
                // The callback receives Boolean.TRUE on every call.
                callback.invoke(Boolean.TRUE);
                return Unit.INSTANCE;
            }
            // Any caseIndex outside 0 to 6 reaches this branch and returns whatever read()
            // produces.
            default: {
                AppSharedPreferences sharedPreferences = (AppSharedPreferences) d;
                return sharedPreferences.read();
            }
        }
    }

    public final Object d;
    public final int caseIndex;
}
