/*
 * Stores every argument of one InsuranceFormSection.InsuranceMemberFields call so Compose can run
 * the same call again when the scope restarts. invoke passes the ten stored values unchanged and
 * in constructor order, followed by the Composer it receives and a mask derived from the stored
 * flags.
 */
package profile.ui.editprofile;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import sheets.BottomSheetState;
import com.talratix.guarda.common.ui.components.selection.CustomClickableFormTextFieldErrorType;
import com.talratix.guarda.common.ui.components.textfields.CustomFormTextFieldErrorType;
import function.Function1;

import kotlin.jvm.functions.Function0;

public final class ClickableTextFieldContent implements Function2 {

    /**
     * Holds a BottomSheetState despite its name; it is passed unchanged as the first argument of
     * InsuranceMemberFields.
     */
    public final BottomSheetState modifier;
    public final String title;
    public final boolean enabled;
    /**
     * Two error types are kept side by side: this one is of the clickable-field error type, while
     * error below is of the plain text-field error type, and both are forwarded separately.
     */
    public final CustomClickableFormTextFieldErrorType clickableError;
    public final String hint;
    public final CustomFormTextFieldErrorType error;
    public final Function1 onValueChange;
    public final Function1 onFocusChange;
    public final Function0 onClick;
    /**
     * Changed mask captured with the original call; invoke never reads its own changed argument
     * and uses this value instead.
     */
    public final int flags;

    public ClickableTextFieldContent(BottomSheetState modifier, String title, boolean enabled,
                                     CustomClickableFormTextFieldErrorType clickableError,
                                     String hint, CustomFormTextFieldErrorType error,
                                     Function1 onValueChange,
                                     Function1 onFocusChange,
                                     Function0 onClick, int flags) {
        this.modifier = modifier;
        this.title = title;
        this.enabled = enabled;
        this.clickableError = clickableError;
        this.hint = hint;
        this.error = error;
        this.onValueChange = onValueChange;
        this.onFocusChange = onFocusChange;
        this.onClick = onClick;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer currentComposer = (Composer) composer;
        ((Integer) changed).intValue();

        // Bit 0 is set before the conversion, so stored flags of 0 become updateChangedFlags(1)
        // and stored flags of 4 become updateChangedFlags(5).
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        // The argument order here must match InsuranceMemberFields exactly, since several
        // neighbours share a type (two Function1 callbacks, two Strings) and a swap would still
        // compile.
        profile.ui.editprofile.InsuranceFormSection.InsuranceMemberFields(this.modifier, this.title,
                this.enabled, this.clickableError, this.hint, this.error,
                this.onValueChange, this.onFocusChange, this.onClick,
                currentComposer, changedFlags);
        return Unit.INSTANCE;
    }
}
