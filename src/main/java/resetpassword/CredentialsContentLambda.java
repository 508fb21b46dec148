/*
 * Captures the texts and two click callbacks of a reset-password content block. When invoked with
 * a Composer, it passes them in the same order to ResetPasswordBottomSheetKt.ResetPasswordContent.
 * The second invoke argument is only unboxed.
 */
package resetpassword;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;

public final class CredentialsContentLambda implements Function2 {
    public final String title;
    public final String message;
    public final String buttonText;
    public final String secondaryButtonText;
    public final Function0 onButtonClick;
    public final Function0 onSecondaryButtonClick;

    public CredentialsContentLambda(String title, String message, String buttonText, String secondaryButtonText, Function0 onButtonClick, Function0 onSecondaryButtonClick, int changed) {
        this.title = title;
        this.message = message;
        this.buttonText = buttonText;
        this.secondaryButtonText = secondaryButtonText;
        this.onButtonClick = onButtonClick;
        this.onSecondaryButtonClick = onSecondaryButtonClick;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The flags are always derived from the constant 1, whatever value was given at
        // construction, so every invocation passes the same mask.
        ResetPasswordBottomSheetKt.ResetPasswordContent(this.title, this.message, this.buttonText, this.secondaryButtonText, this.onButtonClick, this.onSecondaryButtonClick, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
