/*
 * Composable restart lambda that stores a CustomClickableTextState, two callbacks and changed
 * flags. On invoke it calls QuestionFormKt.checkBoxSection with them and the supplied Composer.
 */
package app.testimonial.form;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.ui.composables.CustomClickableTextState;
import function.Function1;

public final class ComposeSheetLambda implements Function2 {
    public final CustomClickableTextState sheetState;
    public final Function1 onShow;
    public final Function1 onDismiss;

    public ComposeSheetLambda(CustomClickableTextState customClickableTextState, Function1 function1, Function1 function12, int i3) {
        this.sheetState = customClickableTextState;
        this.onShow = function1;
        this.onDismiss = function12;
        this.flags = i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // Bit 0 is ORed into the stored flags before updateChangedFlags, so stored flags 0 become
        // 1.
        QuestionFormKt.checkBoxSection(this.sheetState, this.onShow, this.onDismiss, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
        return Unit.INSTANCE;
    }

    public final int flags;
}
