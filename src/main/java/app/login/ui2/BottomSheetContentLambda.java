/*
 * Replays a captured call to LoginBottomSheetKt.showGoogleLoginOption when Compose invokes it with
 * a Composer. The modifier, visibility flag and two callbacks are fixed at construction, and the
 * int passed at invoke time is unboxed and ignored.
 */
package app.login.ui2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;

import com.talratix.guarda.dawn.login.ui.login.components.bottomsheet.LoginBottomSheetKt;

public final class BottomSheetContentLambda implements Function2 {
    public final Modifier sheetState;
    public final boolean isVisible;
    public final Function0 onDismiss;
    public final Function0 onConfirm;

    public BottomSheetContentLambda(Modifier modifier2, boolean z, Function0 function0, Function0 function02, int i) {
        this.sheetState = modifier2;
        this.isVisible = z;
        this.onDismiss = function0;
        this.onConfirm = function02;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer function2 = (Composer) obj;
        ((Integer) obj2).intValue();
        int i = 1;
        // Only the constant 1 goes through RecomposeScopeImplKt.updateChangedFlags here; no stored flags are OR'd in, unlike
        // ContentSlotLambda.
        int orDefault = RecomposeScopeImplKt.updateChangedFlags(i);
        // The two Function0 callbacks go in the order onDismiss then onConfirm; swapping them
        // would still compile but would give each callback the other's parameter.
        LoginBottomSheetKt.showGoogleLoginOption(this.sheetState, this.isVisible, this.onDismiss, this.onConfirm, function2, (int) orDefault);
        return Unit.INSTANCE;
    }
}
