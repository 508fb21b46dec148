/*
 * Captures all seventeen arguments of one EditProfileFormKt.ProfileDetailsFields call, plus two
 * changed masks, so Compose can run the call again when the scope restarts. invoke forwards the
 * stored values in constructor order, adds the Composer it receives, and then passes two masks
 * rebuilt from flags and flags2. The two masks follow the Compose convention of splitting changed
 * bits across several ints when a function has many parameters.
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

public final class FormFieldBlockContent implements Function2 {

    /**
     * A BottomSheetState, despite the name modifier; it is passed as the first argument of
     * ProfileDetailsFields.
     */
    public final BottomSheetState modifier;
    public final boolean enabled;
    public final boolean loading;
    public final String title;
    public final String subtitle;
    public final String hint;
    public final String label;
    public final String placeholder;
    public final String supportText;
    public final String helperText;
    public final CustomFormTextFieldErrorType error;
    /**
     * clickableError and clickableHint share a type, so their relative order in the call below is
     * the only thing that keeps them apart.
     */
    public final CustomClickableFormTextFieldErrorType clickableError;
    public final CustomClickableFormTextFieldErrorType clickableHint;
    public final Function1 onValueChange;
    public final Function1 onFocus;
    /**
     * A composable slot lambda that is passed through untouched for ProfileDetailsFields to
     * invoke.
     */
    public final Function2 content;
    public final Function1 onAction;
    /**
     * First captured changed mask; bit 0 is set on it before conversion in invoke.
     */
    public final int flags;
    /**
     * Second captured changed mask; it is converted as is, without the bit-0 change applied to
     * flags.
     */
    public final int flags2;

    public FormFieldBlockContent(BottomSheetState modifier, boolean enabled, boolean loading,
                                 String title, String subtitle, String hint, String label,
                                 String placeholder, String supportText, String helperText,
                                 CustomFormTextFieldErrorType error,
                                 CustomClickableFormTextFieldErrorType clickableError,
                                 CustomClickableFormTextFieldErrorType clickableHint,
                                 Function1 onValueChange,
                                 Function1 onFocus,
                                 Function2 content,
                                 Function1 onAction,
                                 int flags, int flags2) {
        this.modifier = modifier;
        this.enabled = enabled;
        this.loading = loading;
        this.title = title;
        this.subtitle = subtitle;
        this.hint = hint;
        this.label = label;
        this.placeholder = placeholder;
        this.supportText = supportText;
        this.helperText = helperText;
        this.error = error;
        this.clickableError = clickableError;
        this.clickableHint = clickableHint;
        this.onValueChange = onValueChange;
        this.onFocus = onFocus;
        this.content = content;
        this.onAction = onAction;
        this.flags = flags;
        this.flags2 = flags2;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer currentComposer = (Composer) composer;
        ((Integer) changed).intValue();

        // Only the first mask gets bit 0 forced: with flags 0 and flags2 0, the call uses
        // updateChangedFlags(1) here and updateChangedFlags(0) on the next line.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        int changedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.flags2);
        // Seven adjacent String parameters make the order here easy to break without a compile
        // error; it must stay aligned with ProfileDetailsFields.
        EditProfileFormKt.ProfileDetailsFields(this.modifier, this.enabled, this.loading,
                this.title, this.subtitle, this.hint, this.label,
                this.placeholder, this.supportText, this.helperText,
                this.error, this.clickableError, this.clickableHint,
                this.onValueChange, this.onFocus, this.content,
                this.onAction, currentComposer,
                changedFlags, changedFlags2);
        return Unit.INSTANCE;
    }
}
