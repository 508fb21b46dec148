/*
 * Serves two unrelated composable lambdas from one class, with mode chosen by the constructor
 * used. The four Object fields hold different types per mode. Mode 0 draws the video layout from a
 * MediaSessionUiState and a player, keeping three callbacks in the composer's remembered slots.
 * Mode 1 draws troubleshooting content from its captured arguments. invoke casts the fields back
 * to the types stored by its mode's constructor.
 */
package app.video;


import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.about.AboutActionHandler;

import app.enrollment.ui2.EnrollmentActionLambda;

import app.layout2.PagerCallback;

import app.player4.VideoPlayerState;

import com.talratix.guarda.common.domain.VideoOrientation;
import com.talratix.guarda.mind.session.logic.domain.VideoActivityType;

import diagnostics.TroubleshootingInfo;


import kotlin.jvm.functions.Function0;

import troubleshooting.TroubleshootingScreenKt;

public final class VideoScreenLambda implements Function2 {
    /**
     * Set to 0 by the session constructor and to 1 by the troubleshooting one. invoke treats any
     * value other than 0 like 1.
     */
    public final int mode;
    public final Object viewModel;
    public final Object player;
    public final Object onFinished;
    public final Object state;

    public VideoScreenLambda(MediaSessionUiState vm, VideoPlayerState player, Function1 onFinished, MutableState state) {
        this.mode = 0;
        this.viewModel = vm;
        this.player = player;
        this.onFinished = onFinished;
        this.state = state;
    }

    /**
     * The last argument is discarded.
     */
    public VideoScreenLambda(Modifier modifier, TroubleshootingInfo info, Function0 onTroubleTicket, Function0 onReport, int unused) {
        this.mode = 1;
        this.viewModel = modifier;
        this.player = info;
        this.onFinished = onTroubleTicket;
        this.state = onReport;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.mode) {
            case 0:
                MediaSessionUiState vm = (MediaSessionUiState) this.viewModel;
                VideoPlayerState player = (VideoPlayerState) this.player;
                Function1 onFinished = (Function1) this.onFinished;
                MutableState state = (MutableState) this.state;
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                // When the low bits of intValue equal 2, false is passed as the first
                // shouldExecute argument. When shouldExecute returns false, the group is skipped
                // and the earlier drawing is kept.
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    String sessionTitle = vm.sessionTitle;
                    VideoOrientation videoOrientation = vm.videoOrientation;
                    VideoActivityType videoActivityType = vm.videoActivityType;
                    HeartRateBarState item = vm.heartRateBarState;
                    long playerCurrentPosition = vm.playerCurrentPosition;
                    // The duration comes from the live player on each execution, while the
                    // position comes from the ui state snapshot.
                    long jDuration = player.player.getDuration();
                    // Bitwise | rather than || makes both comparisons run every time. Each changed
                    // call reads and updates its own slot, so short-circuiting would shift the
                    // slots read afterwards.
                    boolean z = composer.changed(vm) | composer.changedInstance(player);
                    // The three remembered reads below are matched to slots by position, so they
                    // must keep this order and run on every execution of this branch.
                    Object object = composer.rememberedValue();
                    if (z || (object == Composer.Companion.getEmpty())) {
                        // Rebuilt whenever vm changes or player is a different instance, so it
                        // holds the current vm and player.
                        object = new PagerCallback(2, vm, player);
                        composer.updateRememberedValue(object);
                    }
                    Function0 state2 = (Function0) object;
                    // Keyed on nothing: it is built on the first execution only and reused
                    // afterwards, since the only test is for the empty marker.
                    Object object2 = composer.rememberedValue();
                    if (object2 == Composer.Companion.getEmpty()) {
                        object2 = new EnrollmentActionLambda(state, 1);
                        composer.updateRememberedValue(object2);
                    }
                    Function0 width = (Function0) object2;
                    // Rebuilt only when onFinished is a different instance; the captured state is
                    // not compared.
                    boolean zO = composer.changedInstance(onFinished);
                    Object object3 = composer.rememberedValue();
                    if (zO || (object3 == Composer.Companion.getEmpty())) {
                        object3 = new AboutActionHandler(1, onFinished, state);
                        composer.updateRememberedValue(object3);
                    }
                    VideoScreenKt.VideoLayout(sessionTitle, videoOrientation, videoActivityType, item, playerCurrentPosition, jDuration, state2, width, onFinished, (Function1) object3, composer, 12582912);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                Modifier modifier2 = (Modifier) this.viewModel;
                TroubleshootingInfo troubleshootingInfo = (TroubleshootingInfo) this.player;
                Function0 onTTicket = (Function0) this.onFinished;
                Function0 onReport = (Function0) this.state;
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                // The incoming flags are dropped in favour of the constant 65.
                TroubleshootingScreenKt.TroubleshootingContent(modifier2, troubleshootingInfo, onTTicket, onReport, composer2, RecomposeScopeImplKt.updateChangedFlags(65));
                return Unit.INSTANCE;
        }
    }
}
