/*
 * Calls EmailField again with the composer it is given and the values captured at construction:
 * the email text, error type, colour and the value-change, focus-change and IME-action callbacks.
 * The changed argument it passes is built only from bit 0.
 */
package recoverpassword;



import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import com.talratix.guarda.common.ui.components.textfields.helpers.EmailTextFieldErrorType;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class EmailFieldLambda implements Function2 {
    public EmailFieldLambda(String email, EmailTextFieldErrorType errorType,
                            long color, Function1 onValueChange,
                            Function1 onFocusChange, Function0 onImeAction, int i) {
        this.email = email;
        this.errorType = errorType;
        // The colour travels as a raw long and reaches EmailField unchanged.
        this.color = color;
        this.onValueChange = onValueChange;
        this.onFocusChange = onFocusChange;
        this.onImeAction = onImeAction;
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        Composer o3 = (Composer) o1;
        int n = ((Integer) o2).intValue();
        // No flags from an earlier call are kept in this class, so the changed argument comes from
        // bit 0 alone.
        int j = RecomposeScopeImplKt.updateChangedFlags(0x1);
        RecoverPasswordScreenKt.EmailField(email, errorType, color, onValueChange,
                onFocusChange, onImeAction, o3, j);
        return Unit.INSTANCE;
    }

    public final String email;
    public final EmailTextFieldErrorType errorType;
    public final long color;
    public final Function1 onValueChange;
    public final Function1 onFocusChange;
    public final Function0 onImeAction;
}
