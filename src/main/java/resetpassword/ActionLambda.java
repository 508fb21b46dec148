/*
 * Packs six different no-argument actions into one Function0. kind picks the action, and first and
 * second hold that action's two inputs. Kinds 0 and 3 call a Function2 with the second value and
 * false. Kind 1 calls y(false) on a focus manager and then runs a callback. Kind 2 returns an
 * updated health insurance UI built from the view model's state. Kind 4 returns a log message for
 * a repositioning event. Any other kind sets a state to true and runs a callback.
 */
package resetpassword;


import androidx.compose.runtime.MutableState;
import androidx.compose.ui.focus.FocusManager;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import com.talratix.guarda.common.ui.components.selection.CustomClickableFormTextFieldErrorType;

import editprofile.EditProfileUiState;
import editprofile.EditProfileViewModel;

import fennora.WizardError;

import profile.ui.state.HealthInsuranceUi;

import kotlin.jvm.functions.Function0;

import movement.event.forwarder.MovementEventForwarder;

import app.profile.Payer;

import pt.pelranor.algorithmsvision.movementevents.RepositioningEvent;

public final class ActionLambda implements Function0 {
    /**
     * Chooses the branch in invoke. first and second must have the types that branch casts to, or
     * invoke throws ClassCastException.
     */
    public final int kind;
    public final Object first;
    public final Object second;

    public ActionLambda(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            // Here first is a Function2 and second a ResetPasswordDialogModel, passed as its first
            // argument with false as the second.
            case 0:
                {
                    ((Function2) this.first).invoke((ResetPasswordDialogModel) this.second, Boolean.FALSE);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    FocusManager controller = (FocusManager) this.first;
                    Function0 action = (Function0) this.second;
                    controller.y(false);
                    action.invoke();
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    EditProfileViewModel editProfileViewModel = (EditProfileViewModel) this.first;
                    Payer payer = (Payer) this.second;
                    // Reads the current state value. When that value has no health insurance UI,
                    // the action returns null instead of a copy.
                    HealthInsuranceUi healthInsuranceUi = ((EditProfileUiState) editProfileViewModel.state.getValue()).healthInsuranceUi;
                    // The result is a copy of the current UI made through copy$default, with the
                    // payer among its arguments. Nothing is stored back into the view model here.
                    return healthInsuranceUi != null
                            ? HealthInsuranceUi.copy$default(healthInsuranceUi, null, null, payer, CustomClickableFormTextFieldErrorType.NONE, false, 43) : null;
                }
            // Same shape as kind 0, except the Function2 receives a WizardError.
            case 3:
                {
                    ((Function2) this.first).invoke((WizardError) this.second, Boolean.FALSE);
                    return Unit.INSTANCE;
                }
            case 4:
                {
                    MovementEventForwarder movementEventForwarder = (MovementEventForwarder) this.first;
                    RepositioningEvent repositioningEvent = (RepositioningEvent) this.second;
                    LL.a_2 lazyLogger = movementEventForwarder.lazyLogger;
                    // Dereferences lazyLogger first, so a null logger fails here before
                    // serialization.
                    lazyLogger.getClass();
                    // Serializes the event with its companion serializer through the forwarder's
                    // logger and prefixes the handler name. The string is returned to the caller,
                    // not logged in this method.
                    return "handleRepositioningEvent: ".concat(lazyLogger.a(RepositioningEvent.Companion.serializer(), repositioningEvent));
                }
            default:
                {
                    MutableState state = (MutableState) this.first;
                    Function0 action = (Function0) this.second;
                    // The state is set before the callback runs, so the callback already sees
                    // true.
                    state.setValue(Boolean.TRUE);
                    action.invoke();
                    return Unit.INSTANCE;
                }
        }
    }
}
