/*
 * Runs one of four no-argument actions picked by classId, using two captured objects whose types
 * depend on that id. Id 0 hands the second object, as a Context, to the first as a Function1. Id 1
 * hides a modal and then runs a confirm callback. Id 2 serializes an IncorrectMovementEvent into a
 * prefixed String. Any other id finishes a ProfileActivity when a navigation check returns false.
 * Only branch 2 returns something other than Unit.
 */
package app.workout3;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import android.content.Context;
import com.talratix.guarda.profile.ui.profile.ProfileActivity;
import kotlin.jvm.functions.Function0;
import modal.ModalComponentState;
import pt.pelranor.algorithmsvision.exercise.machine.StateMachineListenerAdapter;
import pt.pelranor.algorithmsvision.movementevents.IncorrectMovementEvent;

public final class DeferredAction implements Function0 {
    public final int classId;
    public final Object modalState;
    public final Object onConfirm;

    /**
     * The field names fit only branch 1. For other ids, modalState and onConfirm hold the
     * Function1 and Context, the adapter and event, or the controller and activity.
     */
    public DeferredAction(int classId, Object modalState, Object onConfirm) {
        this.classId = classId;
        this.modalState = modalState;
        this.onConfirm = onConfirm;
    }

    @Override
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                ((Function1) this.modalState).invoke((Context) this.onConfirm);
                break;
            case 1:
                ModalComponentState modalComponentState = (ModalComponentState) this.modalState;
                Function0 callback = (Function0) this.onConfirm;
                // Visibility is cleared before the callback runs, so the callback already sees the
                // modal hidden.
                modalComponentState.updateVisibility(false);
                callback.invoke();
                break;
            case 2:
                StateMachineListenerAdapter stateMachineListenerAdapter =
                        (StateMachineListenerAdapter) this.modalState;
                IncorrectMovementEvent incorrectMovementEvent = (IncorrectMovementEvent) this.onConfirm;
                LL.a_2 jsonCodec = stateMachineListenerAdapter.stateFlow;
                jsonCodec.getClass();
                // Unlike the other branches, this one returns a String,
                // "handleIncorrectMovementEvent: " followed by the result of jsonCodec.a, instead
                // of Unit.INSTANCE. The getClass call throws first if stateFlow is null.
                return "handleIncorrectMovementEvent: "
                        .concat(
                                jsonCodec.a(
                                        (GL.m_2) IncorrectMovementEvent.Companion.serializer(),
                                        incorrectMovementEvent));
            default:
                i5.J_2 navController = (i5.J_2) this.modalState;
                ProfileActivity profileActivity = (ProfileActivity) this.onConfirm;
                // leaves the screen when there is nothing left to go back to
                if (!navController.i()) {
                    profileActivity.finish();
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
