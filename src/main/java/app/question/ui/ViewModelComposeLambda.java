/*
 * Adapts one of five composable calls to the Function2 content shape, selected by switchProbe.
 * Cases 0 to 3 cast the single captured state and forward it with updateChangedFlags(1) to a
 * survey page, signup buttons, an avatar placeholder or a NotificationsActivity's Content. Every
 * other probe, including the 4 set by the one-argument constructor, resolves a
 * WorkoutPreviewViewModel from the current ViewModelStoreOwner. It then remembers a
 * PreviewNavigationObserverAlt keyed on that view model, the LifecycleOwner and the captured
 * ActivityNavigationObserver. The observer is passed to X_2.d, and the connection screen is shown
 * last.
 */
package app.question.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import S0.X_2;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStoreOwner;

import app.compose.screens2.SignupButtons;
import app.navigation18.ActivityNavigationObserver;
import app.workout.preview.PreviewNavigationObserverAlt;
import app.session9.SessionScreensKt;
import app.session9.WorkoutPreviewViewModel;
import app.ui.avatars.UserAvatarsSection;
import app.navigation12.BaseStateViewModel;

import com.talratix.guarda.notifications.ui.NotificationsActivity;

import kotlin.jvm.functions.Function0;

public final class ViewModelComposeLambda implements Function2 {
    public final int switchProbe;
    /**
     * Holds the one captured value, whose type must fit the cast of the case that switchProbe
     * chooses.
     */
    public final Object state;

    public ViewModelComposeLambda(ActivityNavigationObserver arg) {
        this.switchProbe = 4;
        this.state = arg;
    }

    /**
     * The first int is ignored.
     */
    public ViewModelComposeLambda(int unused, int switchProbe, Object state) {
        this.switchProbe = switchProbe;
        this.state = state;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.switchProbe) {
            case 0:
                {
                    Composer composer = (Composer) p1;
                    ((Integer) p2).getClass();
                    SurveyScreensKt.FirstPageScreen((AcademySurveyViewModel) this.state, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    Composer composer = (Composer) p1;
                    ((Integer) p2).getClass();
                    SignupButtons.ActionButtons((Function0) this.state, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    Composer composer = (Composer) p1;
                    ((Integer) p2).getClass();
                    UserAvatarsSection.Placeholder((Modifier) this.state, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    NotificationsActivity activity = (NotificationsActivity) this.state;
                    Composer composer = (Composer) p1;
                    ((Integer) p2).getClass();
                    int stability = NotificationsActivity.$stable;
                    activity.Content(composer, RecomposeScopeImplKt.updateChangedFlags(1));
                    return Unit.INSTANCE;
                }
            default:
                {
                    ActivityNavigationObserver navigationObserver = (ActivityNavigationObserver) this.state;
                    Composer composer = (Composer) p1;
                    int changed = (Integer) p2;
                    if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                        // Two replaceable groups with fixed keys wrap the view model lookup, and
                        // both close below in reverse order before any other slot is used.
                        composer.startReplaceableGroup(1890788296);
                        ViewModelStoreOwner owner = Q3.b_2.a(composer);
                        // Without an owner no view model can be resolved, so the body stops with
                        // IllegalStateException.
                        if (owner == null) {
                            throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                        }

                        nI.b_2 factory = J3.a_2.a(owner, composer);
                        composer.startReplaceableGroup(1729797275);
                        // An owner that supplies default creation extras has them used, and any
                        // other owner gets P3.a_2.a_3.b.
                        P3.a_2 extras = owner instanceof HasDefaultViewModelProviderFactory
                                ? ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras()
                                : P3.a_2.a_3.b;
                        // The result is cast to BaseStateViewModel and later to
                        // WorkoutPreviewViewModel, so the returned instance must be both.
                        ViewModel viewModel = Q3.c_2.b(
                          WorkoutPreviewViewModel.class,
                          owner,
                          null,
                          factory,
                          extras,
                          composer
                        );
                        composer.endReplaceableGroup();
                        composer.endReplaceableGroup();
                        BaseStateViewModel questionHandler = (BaseStateViewModel) viewModel;
                        LifecycleOwner stateSyncer = composer.consume(N3.c_2.a);
                        // The | operator runs all three comparisons so each stored key stays
                        // current, and a change in any of them rebuilds the observer.
                        boolean rememberedValue = composer.changed(questionHandler) | composer.changed(stateSyncer) | composer.changed(navigationObserver);
                        Object rememberedWorkoutId = composer.rememberedValue();
                        if (rememberedValue || rememberedWorkoutId == Composer.Companion.getEmpty()) {
                            rememberedWorkoutId = new PreviewNavigationObserverAlt(questionHandler, stateSyncer, navigationObserver, null);
                            composer.updateRememberedValue(rememberedWorkoutId);
                        }

                        // The remembered observer is handed to X_2.d together with the view model
                        // before the screen is emitted.
                        X_2.d(composer, (Function2) rememberedWorkoutId, questionHandler);
                        SessionScreensKt.ConnectionScreen((WorkoutPreviewViewModel) questionHandler, composer, 0);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
