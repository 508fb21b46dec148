/*
 * Groups several unrelated composable calls behind one Function2. switching_field picks the call,
 * and the two stored objects are cast to that call's types. Most cases re-run a screen with only
 * the force bit set. Cases 4 and 5 act as composable content that may skip when the runtime
 * reports nothing changed. Every case returns Unit.
 */
package academy.intro;


import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.navigation18.ActivityNavigationObserver;

import navigation.NavController;




import app.video.MediaSessionViewModel;

import app.video.VideoScreenKt;

import app.signup.ui.ComposeScreens;

import function.Function1;

import kotlin.jvm.functions.Function0;

import callbacks.ActionCallback;

import motivation.SessionCarouselFunctionRef;

import enablecamera.ActionFunction0;

import app.sections.PTInfo;

import app.sections.CbtSessions;

import app.ui.session2.SessionComposables;

import app.home.viewmodel.HomeViewModel;

import dashboard.home.datafactory.HomeDataUiState;

import app.nps.NpsViewModel;

import ui.screens2.NpsScreenKt;

import app.program.MemberProgramScreen;

import app.program.MemberProgramViewModel;

import app.mband.sdk.WorkoutHelpers;

import programdetails.ui.ProgramDetailsUiState;

import session.preview.list.WelsaRoListComposables;

import lazylist.LazyListState;

import Composer.ComposerEmpty.EmptyValue;

public final class MultiCaseLambda implements Function2 {

    /**
     * Cases 0 to 6 have their own branch; any other value falls to the NpsScreen branch.
     */
    public final int switching_field;

    /**
     * first and second hold whatever the chosen case casts them to. A mismatch throws
     * ClassCastException, but only when invoke runs.
     */
    public final Object first;

    public final Object second;

    public MultiCaseLambda(int i, Object obj, Object obj2) {
        this.switching_field = i;
        this.first = obj;
        this.second = obj2;
    }

    /**
     * Here the third argument selects the case, and the second argument is not stored.
     */
    public MultiCaseLambda(Object obj, int i, int i2, Object obj2) {
        this.switching_field = i2;
        this.first = obj;
        this.second = obj2;
    }

    /**
     * Always builds case 2. The observer goes into first and the controller into second, matching
     * the casts in that branch. The int argument is not stored.
     */
    public MultiCaseLambda(NavController navController, ActivityNavigationObserver activityNavigationObserver, int i) {
        this.switching_field = 2;
        this.first = activityNavigationObserver;
        this.second = navController;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        switch (this.switching_field) {
            case 0: {
                // Cases 0 to 3, case 6 and the default only unbox the Integer. They pass
                // updateChangedFlags(1), so the callee runs with only the force bit set.
                Composer composer = (Composer)obj;
                ((Integer) obj2).intValue();
                IntroScreensKt.IntroScreen((ActivityNavigationObserver) this.first, (SessionRepository) this.second, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return unit;
            }
            case 1: {
                Composer composer = (Composer)obj;
                ((Integer) obj2).intValue();
                WelsaRoListComposables.SessionList((LazyListState) this.first, (ProgramDetailsUiState) this.second, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return unit;
            }
            case 2: {
                Composer composer = (Composer)obj;
                ((Integer) obj2).intValue();
                WorkoutHelpers.UnplannedWorkoutRoute((NavController) this.second, (ActivityNavigationObserver) this.first, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return unit;
            }
            case 3: {
                Composer composer = (Composer)obj;
                ((Integer) obj2).intValue();
                VideoScreenKt.ScreenContent((ActivityNavigationObserver) this.first, (MediaSessionViewModel) this.second, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return unit;
            }
            case 4: {
                Composer composer = (Composer)obj;
                int intValue = (Integer) obj2;
                // With intValue 2, (2 & 3) is 2, the first argument is false, and the composer may
                // skip to the group end. With 3, the first argument is true and the body runs; bit
                // 0 also carries the force flag.
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    // A changed value of 0 leaves the callee to compare its arguments itself.
                    ComposeScreens.LabeledInfoContent((Function0) this.first, (Function0) this.second, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 5: {
                Composer composer = (Composer)obj;
                int intValue = (Integer) obj2;
                if (!composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    composer.skipToGroupEnd();
                    return unit;
                }
                // The loading flag, sessions and photo are read from the ui state each time this
                // body runs.
                HomeDataUiState homeDataUiState = (HomeDataUiState)this.first;
                boolean isLoading = homeDataUiState.isLoading;
                CbtSessions cbtSessions = homeDataUiState.cbtSessions;
                PTInfo physicalTherapist = homeDataUiState.physicalTherapist;
                String photo;
                // A missing therapist and a null photo both become the empty string, so
                // SessionActions never receives null for the photo.
                if (physicalTherapist != null) {
                    photo = physicalTherapist.photo;
                } else {
                    photo = null;
                }
                if (photo == null) {
                    photo = "";
                }
                HomeViewModel homeViewModel = (HomeViewModel)this.second;
                // The first callback is recreated in two cases: on the first composition, when the
                // slot holds EMPTY, and when the view model differs from the last one. Otherwise
                // the stored instance is reused.
                boolean changed = composer.changed(homeViewModel);
                Object rememberedValue = composer.rememberedValue();
                EmptyValue composerEmpty = Composer.ComposerEmpty.EMPTY;
                if (changed || rememberedValue == composerEmpty) {
                    rememberedValue = new SessionCarouselFunctionRef(homeViewModel, 2);
                    composer.updateRememberedValue(rememberedValue);
                }
                Function1 function1 = (Function1) ((ActionCallback) rememberedValue);
                boolean changed2 = composer.changed(homeViewModel);
                // Remembered slots are matched by position, so both remember blocks must run on
                // every pass and in this order. Skipping one conditionally would shift the second
                // onto the first's slot.
                Object rememberedValue2 = composer.rememberedValue();
                if (changed2 || rememberedValue2 == composerEmpty) {
                    rememberedValue2 = new ActionFunction0(homeViewModel, 7);
                    composer.updateRememberedValue(rememberedValue2);
                }
                SessionComposables.SessionActions(isLoading, cbtSessions, photo, function1, (Function0) ((ActionCallback) rememberedValue2), composer, 0);
                return unit;
            }
            case 6: {
                Composer composer = (Composer)obj;
                ((Integer) obj2).intValue();
                MemberProgramScreen.Screen((MemberProgramViewModel) this.first, (Function0) this.second, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return unit;
            }
            default: {
                Composer composer = (Composer)obj;
                ((Integer) obj2).intValue();
                NpsScreenKt.NpsScreen((ActivityNavigationObserver) this.first, (NpsViewModel) this.second, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return unit;
            }
        }
    }
}
