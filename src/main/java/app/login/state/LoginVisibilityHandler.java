package app.login.state;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import app.textfield.TextFieldValidationState;

public final class LoginVisibilityHandler implements Function1 {
    public final TextFieldValidationState session;
    public final MutableState isLoggedIn;
    public final PainDescriptionsUiState viewModel;
    public final MutableState visibleState;

    public LoginVisibilityHandler(TextFieldValidationState session, MutableState mutableState2, PainDescriptionsUiState viewModel, MutableState mutableState22) {
        this.session = session;
        this.isLoggedIn = mutableState2;
        this.viewModel = viewModel;
        this.visibleState = mutableState22;
    }

    @Override
    public final Object invoke(Object obj) {
        Boolean bool = (Boolean) obj;
        boolean visible = bool;
        TextFieldValidationState session = this.session;
        if (visible) {
            // Becoming visible always clears the error, regardless of isLoggedIn or the entered
            // text.
            session.clearError();
        } else {
            if (!visible) {
                // Nothing to validate unless enabled and text was entered
                if (!((Boolean) this.isLoggedIn.getValue()).booleanValue() || this.viewModel.otherMovementText.length() == 0) {
                    // The false value is still stored before returning.
                    this.visibleState.setValue(bool);
                    return Unit.INSTANCE;
                }
                session.validate(true);
            } else {
                throw new SJ.l_2(0);
            }
        }
        // Reached on true, or on false after validation; here the value is stored after the
        // session is cleared or validated.
        this.visibleState.setValue(bool);
        return Unit.INSTANCE;
    }
}
