/*
 * Zero-argument callback that runs one of eleven bodies, chosen by caseId, against a single
 * captured receiver. Most bodies call the receiver for a side effect and return Unit. Case 2
 * instead returns a log message string, case 7 the receiver's last pending time and case 8 the
 * value a drag should settle on, so callers read the result according to the case they built. The
 * receiver is cast on each invoke, so its type must match the caseId given to the constructor.
 */
package app.garteza;

import runtime.ReadOnlyState;
import runtime.UpdatePayment;

import android.content.Intent;

import com.talratix.guarda.bloom.practice.ui.model.PracticeState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.KFunction;

import sheet.NextSession;
import sheet.Sheet;
import sheet.SheetFactory;
import sheet.SheetNode;

import pt.pelranor.algorithmsvision.exercise.execution.Execution;

import jobs.JobHandle;

import session.logging.SessionEvents;
import drag.DragState;
import editprofile.EditProfileViewModel;
import dashboard.home.datafactory.BloomHomeData;
import dashboard.home.datafactory.HomeDataUiState;
import launcher.ActivityLauncher;
import app.lorralia.session.LorraLiaSessionViewModel;
import pending.PendingTimer;
import practice.ui.PracticeViewModel;
import practice.ui2.PracticeUiState;
import app.ui.lambdas.ExitConfirmLambda;
import app.session9.WorkoutPreviewViewModel;

public final class SwitchedAction implements Function0 {

    // Selects which body invoke() runs.
    public final int caseId;

    public final Object receiver;

    public SwitchedAction(Object obj, int caseId) {
        this.caseId = caseId;
        this.receiver = obj;
    }

    @Override
    public final Object invoke() {
        int caseId = this.caseId;
        // Kept null so case 6 can clear the sheet cache when no factory is found.
        Sheet noSheet = null;
        Object obj = this.receiver;
        switch (caseId) {
            case 0:
                ((Function1) ((KFunction) obj)).invoke(AnalyzeWindowContinuation.OnStart.INSTANCE);
                return Unit.INSTANCE;
            case 1:
                ((EditProfileViewModel) obj).dispatch(new ExitConfirmLambda((EditProfileViewModel) obj, true, 1));
                return Unit.INSTANCE;
            case 2:
                int defaultSequenceIndex = Execution.DEFAULT_SEQUENCE_INDEX;
                // Returns the message text rather than publishing anything; the receiver only
                // supplies buildMessage.
                return "Publishing AddVisualCueEvent for: " + ((Execution) obj).buildMessage();
            case 3:
                ((LorraLiaSessionViewModel) obj).resumeSession(false);
                return Unit.INSTANCE;
            case 4:
                ActivityLauncher activityLauncher = (ActivityLauncher) obj;
                Intent intent = new Intent();
                // An intent carrying only this standard action asks the system to prompt the user
                // to turn Bluetooth on. The launcher's second argument is null.
                intent.setAction("android.bluetooth.adapter.action.REQUEST_ENABLE");
                activityLauncher.launch(intent, null);
                return Unit.INSTANCE;
            case 5:
                ((BloomHomeData) obj).mutableUiState().setValue(HomeDataUiState.copy((HomeDataUiState) ((BloomHomeData) obj).uiState.getValue(), null, null, null, null, null, null, false, null, false, false, false, null, false, false, false, null, null, null, null, false, null, null, null, 0, null, null, null, null, null, null, null, null, false, false, null, null, null, false, false, null, null, null, null, false, false, null, false, null, false, false, null, null, null, null, null, false, null, false, false, null, null, null, null, TJ.w_2.a, null, null, null, null, false, null, null, false, false, null, null, false, false, null, null, false, false, false, null, -1, 1073741823, 524287));
                return Unit.INSTANCE;
            case 6:
                SheetNode sheetNode = (SheetNode) obj;
                SheetFactory sheetFactory = (SheetFactory) androidx.compose.ui.node.i_2.a(sheetNode, NextSession.KEY);
                sheetNode.sheetFactory = sheetFactory;
                // Looks up the factory again on each invoke and rebuilds the cached sheet from it.
                // With no factory, both sheetFactory and sheetCache end up null.
                sheetNode.sheetCache = sheetFactory != null ? sheetFactory.build() : noSheet;
                return Unit.INSTANCE;
            case 7:
                return ((PendingTimer) obj).lastPendingTime;
            case 8:
                DragState dragState = (DragState) obj;
                ReadOnlyState readOnlyState = dragState.dragTarget;
                ReadOnlyState readOnlyState2 = dragState.currentValue;
                UpdatePayment updatePayment = dragState.offsetState;
                Object value = readOnlyState.getValue();
                // Resolution order: a non-null dragTarget wins. Otherwise a NaN offset means no
                // position and currentValue is used. Otherwise the anchor closest to the offset is
                // used, falling back to currentValue when none is found. Example: with dragTarget
                // null and offset 120, the anchor nearest 120 is returned.
                if (value == null) {
                    if (Float.isNaN(updatePayment.floatValue())) {
                        value = readOnlyState2.getValue();
                    } else {
                        value = dragState.anchors().closestAnchor(updatePayment.floatValue());
                        if (value == null) {
                            value = readOnlyState2.getValue();
                        }
                    }
                }
                return value;
            case 9:
                ((WorkoutPreviewViewModel) obj).onConnectWearable(true);
                return Unit.INSTANCE;
            default:
                // The step job, if any, is canceled first. The state is then copied with
                // PracticeState.IDLE and saved, and only after that is the inactive event tracked.
                PracticeViewModel practiceViewModel = (PracticeViewModel) obj;
                JobHandle jobHandle = practiceViewModel.stepJob;
                if (jobHandle != null) {
                    jobHandle.cancel(null);
                    Unit unit = Unit.INSTANCE;
                }
                practiceViewModel.saveState(PracticeUiState.copy((PracticeUiState) practiceViewModel.state.getValue(), null, null, null, null, null, PracticeState.IDLE, false, null, 447));
                SessionEvents.trackEvent(practiceViewModel.sessionLogger.tracker, "MA_practice_mode_inactive");
                return Unit.INSTANCE;
        }
    }
}
