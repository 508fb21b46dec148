/*
 * Builds the composable body of two screens as one Compose function of a Composer and a changed
 * int. A non-zero kind replays ReferralNavHost with a stored context, navigation controller,
 * observer, title and source holder. Kind 0 draws the class workout screen: play/pause and seek
 * effects keyed to the running flag and new duration, lifecycle hooks and a sync dialog wired to
 * view-model methods, and the video player. The exercise stats card and workout label are added
 * only when they have content. Callbacks are cached in remembered slots and rebuilt only when the
 * objects they capture change.
 */
package app.ui.lambdas;

import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import kotlin.Unit;
import android.content.Context;

import app.workout.whiteboard.ClassWorkoutUiState;

import app.workout.whiteboard.ClassWorkoutViewModel;

import app.player4.VideoPlayerState;

import app.whiteboard.StarSystemState;

import app.holder.SourceHolder;

import app.navigation18.ActivityNavigationObserver;

import app.navigation2.ZeroArgAction2;

import app.inappmessage.SwitchableThunk;

import app.inappmessage.ZeroArgAction;

import app.inappmessage.DeferredAction;

import app.ui.components4.AnimatedSlot;

import app.workout3.ExerciseStatsContent;

import app.player2.VideoPlayerKt;

import app.referral.ui.ReferralComposeUtils;

import app.factory.StartupValueProvider;

import modal.ModalComponentState;

import recoverpassword.RecoverPasswordHelpers;

import app.model3.ClassSession;

import i5.J_2;


import S0.X_2;




import function.p_2;

import motivation.ColumnLambda;

import kotlin.jvm.functions.Function0;

import ui.common.ActionFunction0;


/**
 * The five Object fields are shared slots whose meaning depends on kind. For example, viewModel
 * holds the navigation controller in kind 1 but the VideoPlayerState in kind 0, so each read must
 * cast according to kind.
 */
public final class ScreenLambda implements Function2 {
    public final Object context;
    public final int kind;
    public final Object navigator;
    public final Object title;
    public final Object route;
    public final Object viewModel;

    /**
     * Always kind 1; the trailing int is ignored.
     */
    public ScreenLambda(Context context, J_2 navController, ActivityNavigationObserver activityNavigationObserver, String string2, SourceHolder sourceHolder, int n) {
        this.kind = 1;
        this.context = context;
        this.viewModel = navController;
        this.navigator = activityNavigationObserver;
        this.title = string2;
        this.route = sourceHolder;
    }

    /**
     * Always kind 0. Here title holds a MutableState for the label and route holds the
     * StarSystemState.
     */
    public ScreenLambda(ClassWorkoutUiState classWorkoutUiState, VideoPlayerState videoPlayerState, ClassWorkoutViewModel classWorkoutViewModel, MutableState mutableState, StarSystemState starSystemState) {
        this.kind = 0;
        this.context = classWorkoutUiState;
        this.viewModel = videoPlayerState;
        this.navigator = classWorkoutViewModel;
        this.title = mutableState;
        this.route = starSystemState;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // Every kind other than 0 takes the referral path.
        if (this.kind != 0) {
            Context context = (Context) this.context;
            J_2 navController = (J_2) this.viewModel;
            ActivityNavigationObserver activityNavigationObserver = (ActivityNavigationObserver) this.navigator;
            String title = (String) this.title;
            SourceHolder sourceHolder = (SourceHolder) this.route;
            Composer composer = (Composer) object;
            ((Number) object2).intValue();
            ReferralComposeUtils.ReferralNavHost(context, navController, activityNavigationObserver, title, sourceHolder, composer, RecomposeScopeImplKt.updateChangedFlags(32769));
            return Unit.INSTANCE;
        }
        ClassWorkoutUiState uiState = (ClassWorkoutUiState) this.context;
        VideoPlayerState videoPlayerState = (VideoPlayerState) this.viewModel;
        ClassWorkoutViewModel classWorkoutViewModel = (ClassWorkoutViewModel) this.navigator;
        State labelState = (MutableState) this.title;
        StarSystemState starSystemState = (StarSystemState) this.route;
        Composer composer = (Composer) object;
        int intValue = ((Number) object2).intValue();
        // A changed value whose low bits are 2 may let the composer skip the whole screen body,
        // including every effect and remembered slot below.
        if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            // Each remember block below compares against this sentinel, so a slot that was never
            // filled is always initialized on first composition.
            Object empty = Composer.Companion.getEmpty();
            Boolean isWorkoutRunning = uiState.isWorkoutRunning;
            // Remembered values and changed checks are read by position, so these blocks must run
            // in the same order on every recomposition; reordering one shifts every later slot.
            // The play/pause effect captures both uiState and the player, so it is rebuilt when
            // either changes, then goes to X_2.d with isWorkoutRunning.
            boolean changed = composer.changed(uiState) | composer.changedInstance(videoPlayerState);
            Object playPauseEffect = composer.rememberedValue();
            if (changed || playPauseEffect == empty) {
                playPauseEffect = new ClassWorkoutScreenKt.PlayPauseEffect(uiState, null, videoPlayerState);
                composer.updateRememberedValue(playPauseEffect);
            }
            X_2.d(composer, (Function2) playPauseEffect, isWorkoutRunning);
            Long newDuration = uiState.newDuration;
            // The seek effect checks the same two inputs in the other order, then goes to X_2.d
            // with newDuration.
            changed = composer.changedInstance(videoPlayerState) | composer.changed(uiState);
            Object seekEffect = composer.rememberedValue();
            if (changed || seekEffect == empty) {
                seekEffect = new ClassWorkoutScreenKt.SeekEffect(uiState, null, videoPlayerState);
                composer.updateRememberedValue(seekEffect);
            }
            X_2.d(composer, (Function2) seekEffect, newDuration);
            // The start and stop references are bound to one view model instance and rebuilt only
            // when that instance changes.
            changed = composer.changedInstance(classWorkoutViewModel);
            Object onStart = composer.rememberedValue();
            if (changed || onStart == empty) {
                onStart = new ClassWorkoutScreenKt.StartReference(0, classWorkoutViewModel, ClassWorkoutViewModel.class, "onStart", "onStart()V", 0);
                composer.updateRememberedValue(onStart);
            }
            Function0 onStartFunction = (Function0) onStart;
            changed = composer.changedInstance(classWorkoutViewModel);
            Object onStop = composer.rememberedValue();
            if (changed || onStop == empty) {
                onStop = new ClassWorkoutScreenKt.StopReference(0, classWorkoutViewModel, ClassWorkoutViewModel.class, "onStop", "onStop()V", 0);
                composer.updateRememberedValue(onStop);
            }
            // Only the start and stop hooks are supplied; the other lifecycle slots are null.
            AnimatedSlot.OnLifecycleEvents(null, null, onStartFunction, null, null, (Function0) onStop, null, null, composer, 0, 475);
            // ConfirmationDialog receives the sync gate state, then the reference built for
            // onFinishWorkoutFromDialog, then the one for onCancelDialog.
            ModalComponentState syncGate = classWorkoutViewModel.syncGate;
            changed = composer.changedInstance(classWorkoutViewModel);
            Object onFinish = composer.rememberedValue();
            if (changed || onFinish == empty) {
                onFinish = new RefreshWorkout(0, classWorkoutViewModel, ClassWorkoutViewModel.class, "onFinishWorkoutFromDialog", "onFinishWorkoutFromDialog()V", 0);
                composer.updateRememberedValue(onFinish);
            }
            Function0 onFinishFunction = (Function0) onFinish;
            changed = composer.changedInstance(classWorkoutViewModel);
            Object onCancel = composer.rememberedValue();
            if (changed || onCancel == empty) {
                onCancel = new ShowOverlayAndLog(0, classWorkoutViewModel, ClassWorkoutViewModel.class, "onCancelDialog", "onCancelDialog()V", 0);
                composer.updateRememberedValue(onCancel);
            }
            RecoverPasswordHelpers.ConfirmationDialog(syncGate, onFinishFunction, (Function0) onCancel, null, null, null, null, composer, 0);
            // Without a loaded workout, the player gets a null video.
            String video = null;
            ClassSession workout = uiState.workout;
            if (workout != null) {
                video = workout.video;
            }
            boolean backgroundSoundMute = uiState.isBackgroundSoundMute;
            // This value is remembered with no key, so the same StartupValueProvider instance is
            // reused for as long as the slot lives.
            Object startupValue = composer.rememberedValue();
            if (startupValue == empty) {
                startupValue = new StartupValueProvider(4);
                composer.updateRememberedValue(startupValue);
            }
            Function0 startupValueFunction = (Function0) startupValue;
            changed = composer.changedInstance(classWorkoutViewModel);
            Object columnLambda = composer.rememberedValue();
            if (changed || columnLambda == empty) {
                // ColumnLambda kind 1 captures the view model and is rebuilt only when that
                // instance changes. It reaches the player as column content.
                columnLambda = new ColumnLambda(classWorkoutViewModel, 1);
                composer.updateRememberedValue(columnLambda);
            }
            p_2 columnContent = (p_2) columnLambda;
            // Most player arguments are defaults or null. The inputs that vary with this screen
            // are the video, the player state, the startup value, the column content and the mute
            // flag.
            VideoPlayerKt.VideoPlayer(null, 0, video, null, videoPlayerState, AnimationSpecHolder.spinnerContent, 0, null, null, 0L, 0, false, false, null, startupValueFunction, 0, null, 0, 0, null, null, columnContent, backgroundSoundMute, false, composer, 196608, 0, 48, 48, 803209163, 0);
            // Exercise stats are only shown once the video duration is known
            if (uiState.videoDuration > 0L) {
                // The two branches open replace groups with different keys and share one
                // endReplaceGroup. Compose therefore treats showing and hiding the stats card as
                // different content and drops the card's remembered slots when it disappears.
                composer.startReplaceGroup(-1977844983);
                changed = composer.changed(uiState);
                Object zeroArgAction2 = composer.rememberedValue();
                if (changed || zeroArgAction2 == empty) {
                    // Every stats callback except the star-system one captures uiState, so a new
                    // state instance rebuilds all of them.
                    zeroArgAction2 = new ZeroArgAction2(uiState, 1);
                    composer.updateRememberedValue(zeroArgAction2);
                }
                Function0 zeroArgAction2Function = (Function0) zeroArgAction2;
                changed = composer.changed(uiState);
                Object switchableThunk = composer.rememberedValue();
                if (changed || switchableThunk == empty) {
                    switchableThunk = new SwitchableThunk(uiState, 1);
                    composer.updateRememberedValue(switchableThunk);
                }
                Function0 switchableThunkFunction = (Function0) switchableThunk;
                changed = composer.changed(uiState);
                Object currentDuration = composer.rememberedValue();
                if (changed || currentDuration == empty) {
                    // LazyValueLambda kind 0 returns uiState.currentDuration when called, so the
                    // card reads the duration on demand.
                    currentDuration = new LazyValueLambda(uiState, 0);
                    composer.updateRememberedValue(currentDuration);
                }
                Function0 currentDurationFunction = (Function0) currentDuration;
                changed = composer.changed(uiState);
                Object zeroArgAction = composer.rememberedValue();
                if (changed || zeroArgAction == empty) {
                    zeroArgAction = new ZeroArgAction(uiState, 2);
                    composer.updateRememberedValue(zeroArgAction);
                }
                Function0 zeroArgActionFunction = (Function0) zeroArgAction;
                changed = composer.changed(starSystemState);
                Object starSystemAction = composer.rememberedValue();
                if (changed || starSystemAction == empty) {
                    // This callback depends on starSystemState alone, so a uiState change keeps
                    // the cached instance.
                    starSystemAction = new ActionFunction0(starSystemState, 4);
                    composer.updateRememberedValue(starSystemAction);
                }
                Function0 starSystemActionFunction = (Function0) starSystemAction;
                changed = composer.changed(uiState);
                Object deferredAction = composer.rememberedValue();
                if (changed || deferredAction == empty) {
                    deferredAction = new DeferredAction(uiState, 5);
                    composer.updateRememberedValue(deferredAction);
                }
                // The card receives true and false for its two boolean options, and its remaining
                // optional arguments are null.
                ExerciseStatsContent.ExerciseStatsCard(zeroArgAction2Function, switchableThunkFunction, currentDurationFunction, zeroArgActionFunction, true, false, starSystemActionFunction, (Function0) deferredAction, null, null, composer, 24576, 800);
            } else {
                composer.startReplaceGroup(-1978103678);
            }
            composer.endReplaceGroup();
            // The label state's value must be a String. A length of 0 takes the empty branch, and
            // any non-empty text is shown through WorkoutLabel.
            if (((CharSequence) labelState.getValue()).length() > 0) {
                // This reuses the group keys of the stats block. Each pair is closed before the
                // next opens, so the two blocks stay distinct.
                composer.startReplaceGroup(-1977844983);
                ClassWorkoutScreenKt.WorkoutLabel((String) labelState.getValue(), composer, 0);
            } else {
                composer.startReplaceGroup(-1978103678);
            }
            composer.endReplaceGroup();
        } else {
            // When skipped, none of the effects, callbacks or child composables run.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
