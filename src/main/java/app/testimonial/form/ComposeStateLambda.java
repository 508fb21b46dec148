/*
 * Composable restart lambda for QuestionFormKt.submitButton. It captures the enabled flag, two
 * TextFieldValidationState values, a CustomClickableTextState, a BottomSheetState, two callbacks
 * and changed flags, then replays the call with the Composer given to invoke.
 */
package app.testimonial.form;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.textfield.TextFieldValidationState;
import app.ui.composables.CustomClickableTextState;
import function.Function1;
import sheet.BottomSheetState;

public final class ComposeStateLambda implements Function2 {
    public final boolean enabled;
    public final TextFieldValidationState loading;
    public final TextFieldValidationState saving;
    public final CustomClickableTextState sheetState;
    public final BottomSheetState scaffold;
    public final Function1 onBack;
    public final Function1 onSave;

    public ComposeStateLambda(boolean z3, TextFieldValidationState textFieldValidationState, TextFieldValidationState textFieldValidationState2, CustomClickableTextState customClickableTextState, BottomSheetState bottomSheetState, Function1 function1, Function1 function12, int i3) {
        this.enabled = z3;
        this.loading = textFieldValidationState;
        this.saving = textFieldValidationState2;
        this.sheetState = customClickableTextState;
        this.scaffold = bottomSheetState;
        this.onBack = function1;
        this.onSave = function12;
        this.flags = i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // Argument order mirrors the constructor; swapping loading and saving would still compile
        // but hand each value to the other parameter, since both have the same type.
        QuestionFormKt.submitButton(this.enabled, this.loading, this.saving, this.sheetState, this.scaffold, this.onBack, this.onSave, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
        return Unit.INSTANCE;
    }

    /**
     * Caller's changed flags; invoke ORs in bit 0, so 4 becomes 5.
     */
    public final int flags;
}
