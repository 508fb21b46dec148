package app.video;

import S0.t0_2;

import SJ.F_2;
import SJ.e_2;

import app.about.AboutActionHandler;

import app.enrollment.ui2.EnrollmentActionLambda;

import app.layout2.PagerCallback;

import app.player4.VideoPlayerState;

import com.talratix.guarda.common.domain.VideoOrientation;
import com.talratix.guarda.mind.session.logic.domain.VideoActivityType;

import diagnostics.TroubleshootingInfo;

import function.o;

import kotlin.jvm.functions.Function0;

import troubleshooting.TroubleshootingScreenKt;

/**
 * Two layouts share this class. Mode 0 comes from the first constructor and draws VideoLayout, and
 * mode 1 comes from the second and draws TroubleshootingContent. Fields are typed Object so both
 * argument sets fit, and the casts in invoke must match the constructor that set mode.
 */
public final class VideoScreenLambda implements o {
    public final int mode;
    public final Object viewModel;
    public final Object player;
    public final e_2 onFinished;
    public final Object state;

    public VideoScreenLambda(MediaSessionUiState vm, VideoPlayerState player, iK.k_2 onFinished, t0_2 state) {
        this.mode = 0;
        this.viewModel = vm;
        this.player = player;
        this.onFinished = onFinished;
        this.state = state;
    }

    /**
     * The trailing int is discarded.
     */
    public VideoScreenLambda(h1.k_2 modifier, TroubleshootingInfo info, Function0 onTroubleTicket, Function0 onReport, int unused) {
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
                iK.k_2 onFinished = (iK.k_2) this.onFinished;
                t0_2 state = (t0_2) this.state;
                S0.o composer = (S0.o) obj;
                int intValue = (Integer) obj2;
                if (composer.r(intValue & 1, (intValue & 3) != 2)) {
                    String sessionTitle = vm.sessionTitle;
                    VideoOrientation videoOrientation = vm.videoOrientation;
                    VideoActivityType videoActivityType = vm.videoActivityType;
                    HeartRateBarState item = vm.heartRateBarState;
                    long playerCurrentPosition = vm.playerCurrentPosition;
                    // Duration is read from the player on every pass rather than kept in vm.
                    long jDuration = player.player.getDuration();
                    // The single | makes both composer.C and composer.O run every time.
                    // PagerCallback is rebuilt when either returns true or when nothing is stored
                    // yet.
                    boolean z = composer.C(vm) | composer.O(player);
                    Object object = composer.z();
                    if (z || (object == S0.o.a_2.a)) {
                        object = new PagerCallback(2, vm, player);
                        composer.s(object);
                    }
                    Function0 state2 = (Function0) object;
                    Object object2 = composer.z();
                    // Built only while the slot is empty and never rebuilt afterwards, even when a
                    // different state is passed.
                    if (object2 == S0.o.a_2.a) {
                        object2 = new EnrollmentActionLambda(state, 1);
                        composer.s(object2);
                    }
                    Function0 width = (Function0) object2;
                    // Only onFinished is checked, so a new state alone keeps the old
                    // AboutActionHandler.
                    boolean zO = composer.O(onFinished);
                    Object object3 = composer.z();
                    if (zO || (object3 == S0.o.a_2.a)) {
                        object3 = new AboutActionHandler(1, onFinished, state);
                        composer.s(object3);
                    }
                    // Despite their names, state2 and width fill the onBack and onClose positions.
                    // Position and duration fill the two long slots.
                    VideoScreenKt.VideoLayout(sessionTitle, videoOrientation, videoActivityType, item, playerCurrentPosition, jDuration, state2, width, onFinished, (iK.k_2) object3, composer, 12582912);
                } else {
                    composer.H();
                }
                return F_2.a;
            default:
                h1.k_2 modifier2 = (h1.k_2) this.viewModel;
                TroubleshootingInfo troubleshootingInfo = (TroubleshootingInfo) this.player;
                Function0 onTTicket = (Function0) this.onFinished;
                Function0 onReport = (Function0) this.state;
                S0.o composer2 = (S0.o) obj;
                ((Integer) obj2).intValue();
                // This mode skips the composer.r check and always draws; the Integer argument is
                // only cast.
                TroubleshootingScreenKt.TroubleshootingContent(modifier2, troubleshootingInfo, onTTicket, onReport, composer2, Bp.h_2.j(65));
                return F_2.a;
        }
    }
}
