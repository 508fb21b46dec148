/*
 * A no-argument callback with two steps. It first reports the session's activity details to the
 * view model, then, if playingState holds true, pauses the player and sets hasStarted to true. The
 * steps are independent: a null sessionDetails skips only the report.
 */
package app.video;



import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import app.activity3.ActivityDetails;

import app.activity3.FenriTixDetails;

import app.gamestate.calc.MixedUiAction;

import app.player4.VideoPlayerState;

import kotlin.jvm.functions.Function0;

public final class SessionStartAction implements Function0 {
    public final MediaSessionViewModel viewModel;
    public final MutableState playingState;
    public final VideoPlayerState player;
    public final MutableState hasStarted;

    public SessionStartAction(MediaSessionViewModel mediaSessionViewModel, MutableState state, VideoPlayerState videoPlayerState, MutableState state2) {
        this.viewModel = mediaSessionViewModel;
        this.playingState = state;
        this.player = videoPlayerState;
        this.hasStarted = state2;
    }

    @Override
    public final Object invoke() {
        Boolean bool;
        MediaSessionViewModel mediaSessionViewModel = this.viewModel;
        FenriTixDetails fenriTixDetails = mediaSessionViewModel.sessionDetails;
        if (fenriTixDetails != null) {
            ActivityDetails activityDetails = fenriTixDetails.activityDetails;
            // The action is built fresh on each call from the current sessionDetails, so later
            // changes to the details are picked up.
            mediaSessionViewModel.C(new MixedUiAction(activityDetails, 2));
        }
        // playingState must hold a Boolean; null throws NullPointerException on unboxing.
        if (((Boolean) this.playingState.getValue()).booleanValue()) {
            this.player.pause();
            bool = Boolean.TRUE;
            this.hasStarted.setValue(bool);
        }
        return Unit.INSTANCE;
    }
}
