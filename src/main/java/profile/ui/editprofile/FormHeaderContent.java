/*
 * Keeps one EditProfileFormKt.NameFields call, with its arguments and a captured changed mask, so
 * Compose can replay it during recomposition. invoke forwards the KeyboardActions, three Strings,
 * the error type and two callbacks unchanged.
 */
package profile.ui.editprofile;

import androidx.compose.foundation.text.KeyboardActions;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import com.talratix.guarda.common.ui.components.textfields.CustomFormTextFieldErrorType;
import function.Function1;

public final class FormHeaderContent implements Function2 {

    /**
     * Holds a KeyboardActions value despite the name state; it goes to NameFields as its first
     * argument.
     */
    public final KeyboardActions state;
    public final String title;
    public final String subtitle;
    public final String hint;
    public final CustomFormTextFieldErrorType error;
    /**
     * onChange and onAction are both Function1, so their order in the NameFields call is the only
     * thing that distinguishes them.
     */
    public final Function1 onChange;
    public final Function1 onAction;
    /**
     * Changed mask captured at construction; invoke derives the outgoing mask from it rather than
     * from its own changed argument.
     */
    public final int flags;

    public FormHeaderContent(KeyboardActions state, String title, String subtitle, String hint,
                             CustomFormTextFieldErrorType error,
                             Function1 onChange,
                             Function1 onAction, int flags) {
        this.state = state;
        this.title = title;
        this.subtitle = subtitle;
        this.hint = hint;
        this.error = error;
        this.onChange = onChange;
        this.onAction = onAction;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer currentComposer = (Composer) composer;
        ((Integer) changed).intValue();

        // Stored flags of 6 produce updateChangedFlags(7); stored flags of 1 stay
        // updateChangedFlags(1).
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        EditProfileFormKt.NameFields(this.state, this.title, this.subtitle, this.hint,
                this.error, this.onChange, this.onAction,
                currentComposer, changedFlags);
        return Unit.INSTANCE;
    }
}
