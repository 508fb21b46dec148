/*
 * Continue-button handler for the member-id form. It calls y(false) on the focus manager and makes
 * both form fields show their errors. If either field fails, it sets resultState to true.
 * Otherwise it hands an OnContinueClickContinuation carrying the entered member id to rL.f_2.c and
 * navigates to the guardian route.
 */
package signup.compose;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.focus.FocusManager;
import kotlin.Unit;
import androidx.lifecycle.W_2;

import app.sections.DispatchFunction;

import app.ui.composables.CustomClickableFormTextFieldState;

import app.textfield.TextFieldValidationState;

import kotlin.jvm.functions.Function0;

import app.signup.ui.GuardianRouteTitle;

public final class SignupSubmitAction implements Function0<Object> {

    /**
     * Holds a FocusManager despite its name.
     */
    public final FocusManager viewModelState;

    public final CustomClickableFormTextFieldState loadingFlag;

    public final TextFieldValidationState validationState;

    public final MutableState resultState;

    public final HealthInsuranceViewModel viewModel;

    public SignupSubmitAction(FocusManager viewModelState, CustomClickableFormTextFieldState loadingFlag, TextFieldValidationState validationState, MutableState resultState, HealthInsuranceViewModel viewModel) {
        this.viewModelState = viewModelState;
        this.loadingFlag = loadingFlag;
        this.validationState = validationState;
        this.resultState = resultState;
        this.viewModel = viewModel;
    }

    @Override
    public Object invoke() {
        // Runs before validation, whatever the outcome.
        this.viewModelState.y(false);
        // Both fields are told to show errors before the check, so a failing submit displays them.
        this.loadingFlag.setErrorVisible(true);
        this.validationState.setValidationVisible(true);
        // Either failure stops submission: resultState becomes true and nothing is launched or
        // navigated.
        if (this.loadingFlag.hasSelectionError() || this.validationState.hasError()) {
            this.resultState.setValue(Boolean.TRUE);
        } else {
            // The member id is read only on the success path, after both checks pass.
            String memberId = (String) this.validationState.textState.getValue();
            HealthInsuranceViewModel viewModel = this.viewModel;

            rL.f_2.c(W_2.a(viewModel), null, null, new OnContinueClickContinuation(viewModel, memberId, null), 3);

            // Navigation is issued once the launch call returns, with the view model's route
            // argument and a DispatchFunction built with kind 2.
            viewModel.navigationHandler.navigate(new GuardianRouteTitle(), viewModel.routeArgument, new DispatchFunction(viewModel, 2));

        }
        return Unit.INSTANCE;
    }
}
