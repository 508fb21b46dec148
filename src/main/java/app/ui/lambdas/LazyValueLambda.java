/*
 * Wraps a single target object and runs one of nine kind-selected actions against it. Some actions
 * return a value: a duration, a list size, a label, a message or a Room delegate. The others
 * perform a side effect and return Unit. Each branch casts target, so the object's runtime type
 * must match the kind it was built with.
 */
package app.ui.lambdas;


import kotlin.Unit;
import editprofile.EditProfileViewModel;

import app.navigation12.BaseStateViewModel;

import app.workout.whiteboard.ClassWorkoutUiState;

import app.camera.bridge.OpenChannelProviderHelper;

import app.player4.VideoPlayerState;

import app.authentication2.InsertOtpViewModel;

import com.talratix.guarda.game.ui.gameengine.state.GameState;

import com.talratix.guarda.storage.database.Database_Impl;

import com.talratix.sessionmanager.filetracker.KmpResultsRecorder;

import game.viewmodel.GameViewModel;

import java.util.List;

import kotlin.jvm.functions.Function0;

import pt.pelranor.algorithmsvision.exercise.parameters.Exercise;

public final class LazyValueLambda implements Function0 {
    public final int kind;
    public final Object target;

    public LazyValueLambda(Object object, int n) {
        this.kind = n;
        this.target = object;
    }

    @Override
    public final Object invoke() {
        // Kinds 0 to 7 have their own cases. Any other value casts target to InsertOtpViewModel
        // and calls onSkip.
        switch (this.kind) {
            default: {
                ((InsertOtpViewModel) this.target).onSkip();
                return Unit.INSTANCE;
            }
            case 7: {
                ((GameViewModel) this.target).enterGameState(GameState.RESUMED);
                return Unit.INSTANCE;
            }
            case 6: {
                VideoPlayerState videoPlayerState = (VideoPlayerState) this.target;
                // R is called on the player only while isPlaying is true, so invoking this when
                // not playing only returns Unit.INSTANCE.
                boolean bl = (Boolean) videoPlayerState.isPlaying.getValue();
                if (bl) {
                    // The player is touched only while isPlaying holds true.
                    videoPlayerState.player.R();
                }
                return Unit.INSTANCE;
            }
            case 5: {
                // Hands the database instance to the static Database_Impl.getRoomOpenDelegate and
                // returns that result.
                return Database_Impl.getRoomOpenDelegate((Database_Impl) this.target);
            }
            case 4: {
                int n = KmpResultsRecorder.ZERO;
                // The target is passed to tL.j_2.a, and any Throwable it yields supplies the
                // message text.
                Throwable throwable = tL.j_2.a(this.target);
                String message;
                // A null throwable, or one without a message, falls back to the default, giving
                // "Failed to enqueue line: queue closed or full".
                if (throwable == null || (message = throwable.getMessage()) == null) {
                    message = "queue closed or full";
                }
                return "Failed to enqueue line: ".concat(message);
            }
            case 3: {
                // The size is returned boxed, so a list of three items yields Integer 3.
                return ((List) this.target).size();
            }
            case 2: {
                return OpenChannelProviderHelper.appendInt(((Exercise) this.target).details.id, " exercise: ");
            }
            case 1: {
                EditProfileViewModel editProfileViewModel = (EditProfileViewModel) this.target;
                // Builds ExitConfirmLambda kind 1 with false, so the update step hands false as
                // the confirmed value to HealthInsuranceUi.copy$default.
                editProfileViewModel.applyStateUpdate(new ExitConfirmLambda((BaseStateViewModel) editProfileViewModel, false, 1));
                return Unit.INSTANCE;
            }
            case 0: 
        }
        // Kind 0 reads currentDuration from the stored state object at call time. ScreenLambda
        // remembers one of these per ClassWorkoutUiState instance, so a new state instance needs a
        // new lambda.
        return ((ClassWorkoutUiState) this.target).currentDuration;
    }
}
