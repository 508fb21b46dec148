/*
 * Four deferred actions behind one Function0, picked by CallingConvention and working on receiver
 * and settingsRepository, whose types depend on the branch. Branch 0 returns a copy of the current
 * health insurance UI carrying a new insurance number, or null if there is none. Branch 1 runs an
 * ActionRunner only when a timer counter reads zero. Branch 2 passes an activity to a one-argument
 * callback. Any other value returns text starting with handleEndOfMovementEvent: followed by the
 * event encoded with the forwarder's serializer.
 */
package editprofile;

import kotlin.Unit;
import app.activity3.FenriTixActivity;

import login.clientselection.ActionRunner;

import app.navigation12.BaseStateViewModel;

import app.serialization.SerializerHolder;

import function.Invokable1;

import kotlin.jvm.functions.Function0;

import movement.event.forwarder.MovementEventForwarder;

import profile.ui.state.HealthInsuranceUi;

import pt.pelranor.algorithmsvision.movementevents.EndOfMovementEvent;


import runtime.TimerFlow;

import serialization.core.ValueSerializer;

public final class DeferredActionFunction implements Function0 {
    /**
     * Branch selector; any value other than 0, 1 or 2 takes the default branch.
     */
    public final int CallingConvention;
    public final Object receiver;
    /**
     * Holds a String, an ActionRunner, a FenriTixActivity or an EndOfMovementEvent, depending on
     * the branch.
     */
    public final Object settingsRepository;

    public DeferredActionFunction(int i, Object obj, Object obj2) {
        this.CallingConvention = i;
        this.receiver = obj;
        this.settingsRepository = obj2;
    }

    @Override
    public final Object invoke() {
        int i = this.CallingConvention;
        Object obj = this.receiver;
        switch (i) {
            case 0:
                BaseStateViewModel viewModel = (EditProfileViewModel) obj;
                String updatedInsuranceNumber = (String) this.settingsRepository;
                // Read when invoke runs, so the new number is applied to the latest health
                // insurance state.
                HealthInsuranceUi insuranceUi = ((EditProfileUiState) viewModel.uiState.getValue()).healthInsuranceUi;
                return insuranceUi != null
                        ? HealthInsuranceUi.copy$default(insuranceUi, updatedInsuranceNumber, null, null, null, false, 126)
                        : null;
            case 1:
                // When the counter is nonzero, nothing runs and Unit is still returned.
                if (((TimerFlow) obj).counter.get() == 0) {
                    ActionRunner function0 = (ActionRunner) this.settingsRepository;
                    function0.invoke();
                }
                return Unit.INSTANCE;
            case 2:
                ((Invokable1) obj).invoke((FenriTixActivity) this.settingsRepository);
                return Unit.INSTANCE;
            default:
                MovementEventForwarder forwarder = (MovementEventForwarder) obj;
                EndOfMovementEvent event = (EndOfMovementEvent) this.settingsRepository;
                SerializerHolder serializerHolder = forwarder.serializerHolder;
                return "handleEndOfMovementEvent: "
                        .concat(serializerHolder.encodeToString((ValueSerializer) EndOfMovementEvent.Companion.serializer(), event));
        }
    }
}
