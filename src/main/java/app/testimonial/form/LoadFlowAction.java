/*
 * Zero-argument action with two modes, picked by the constructor used, and both first clear focus
 * on the stored BottomSheetState. Kind 0 validates two text fields and a checkbox state; only if
 * none of them then reports focus does it hand the checkbox data to onSuccess, and otherwise it
 * passes Boolean.TRUE to onError. Kind 1 reads the pager's current index and, for page 0 or 1,
 * maps the matching part of an EditProfileUiState into form state and hands it to one of the two
 * callbacks.
 */
package app.testimonial.form;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import app.textfield.TextFieldValidationState;
import app.ui.composables.CheckBoxItem;
import app.ui.composables.CustomCheckBoxKt;
import app.ui.composables.CustomClickableTextState;
import app.ui.util.ComposeUiUtils;
import editprofile.EditProfileUiState;
import function.Function1;
import kotlin.jvm.functions.Function0;
import sheet.BottomSheetState;
import profile.ui.state.HealthInsuranceUi;
import profile.ui.state.PersonalInfoUi;
import pager.ComposeState;

public final class LoadFlowAction implements Function0 {
    @Override
    public final Object invoke() {
        Object obj;
        // Only kind 1 has its own case; kind 0 from the first constructor falls to default.
        switch (this.kind) {
            case 1:
                ComposeState state = (ComposeState)this.state;
                MutableState state2 = (MutableState)this.flow;
                EditProfileUiState flow = (EditProfileUiState)this.source;
                presenter.clearFocus(false);
                // Indices other than 0 and 1 do nothing beyond the focus clear above.
                switch (state.currentIndex()) {
                    case 0:
                        // Only page 0 also sets the MutableState to true, and it does so before
                        // the callback runs.
                        state2.setValue(Boolean.TRUE);
                        obj = flow.personalInfoUi;
                        // A null personalInfoUi is passed on as null rather than mapped.
                        if (obj != null) {
                            obj = ComposeUiUtils.mapToProfileFormState((PersonalInfoUi)obj);
                        } else {
                            obj = null;
                        }
                        onSuccess.invoke(obj);
                        break;
                    case 1:
                        obj = flow.healthInsuranceUi;
                        if (obj != null) {
                            obj = ComposeUiUtils.mapToSuggestionState((HealthInsuranceUi)obj);
                        } else {
                            obj = null;
                        }
                        // Page 1 sends the mapped health insurance state to onError, not
                        // onSuccess; with a null source the callback gets null.
                        onError.invoke(obj);
                        break;
                }
                break;
            default:
                TextFieldValidationState state3 = (TextFieldValidationState)this.state;
                TextFieldValidationState flow2 = (TextFieldValidationState)this.flow;
                CustomClickableTextState source = (CustomClickableTextState)this.source;
                presenter.clearFocus(false);
                // All three validations run before any focus check, so each field is validated
                // even when an earlier one would already block success.
                state3.validate(true);
                flow2.validate(true);
                source.validate();
                CheckBoxItem checkBox;
                // Example: if only the second field reports isFocused, the condition is false and
                // onError receives TRUE.
                if (!state3.isFocused() && !flow2.isFocused() && !source.isFocused()) {
                    checkBox = CustomCheckBoxKt.toCheckBoxData(source);
                    onSuccess.invoke(checkBox);
                } else {
                    onError.invoke(Boolean.TRUE);
                }
        }
        return Unit.INSTANCE;
    }

    /**
     * Sets kind 0; the last two arguments become onSuccess and onError, in that order.
     */
    public LoadFlowAction(BottomSheetState bottomSheetState, TextFieldValidationState textFieldValidationState, TextFieldValidationState textFieldValidationState2, CustomClickableTextState customClickableTextState, Function1 function1, Function1 function12) {
        this.kind = 0;
        this.presenter = bottomSheetState;
        this.state = textFieldValidationState;
        this.flow = textFieldValidationState2;
        this.source = customClickableTextState;
        this.onSuccess = function1;
        this.onError = function12;
    }
    /**
     * Sets kind 1. In this argument order the first callback becomes onSuccess, then comes the
     * EditProfileUiState, then onError.
     */
    public LoadFlowAction(BottomSheetState bottomSheetState, ComposeState composeState, MutableState mutableState2, Function1 function1, EditProfileUiState editProfileUiState, Function1 function12) {
        this.kind = 1;
        this.presenter = bottomSheetState;
        this.state = composeState;
        this.flow = mutableState2;
        this.onSuccess = function1;
        this.source = editProfileUiState;
        this.onError = function12;
    }

    public final int kind;
    public final BottomSheetState presenter;
    /**
     * state, flow and source hold different types per kind and are cast in invoke, so a value that
     * does not match kind throws ClassCastException.
     */
    public final Object state;
    public final Object flow;
    public final Object source;
    public final Function1 onSuccess;
    public final Function1 onError;


}
