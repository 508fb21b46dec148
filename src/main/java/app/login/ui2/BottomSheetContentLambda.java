package app.login.ui2;

import kotlin.jvm.functions.Function0;

import com.talratix.guarda.dawn.login.ui.login.components.bottomsheet.LoginBottomSheetKt;

public final class BottomSheetContentLambda implements iK.o {
    public final h1.k_2 sheetState;
    public final boolean isVisible;
    public final Function0 onDismiss;
    public final Function0 onConfirm;

    /**
     * The trailing int parameter is discarded; only the sheet, visibility and two callbacks are
     * kept.
     */
    public BottomSheetContentLambda(h1.k_2 modifier2, boolean z, Function0 function0, Function0 function02, int i) {
        this.sheetState = modifier2;
        this.isVisible = z;
        this.onDismiss = function0;
        this.onConfirm = function02;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        S0.o function2 = (S0.o) obj;
        ((Integer) obj2).intValue();
        int i = 1;
        // Only the constant 1 goes through Bp.h_2.j here; no stored flags are OR'd in, unlike
        // ContentSlotLambda.
        int orDefault = Bp.h_2.j(i);
        LoginBottomSheetKt.showGoogleLoginOption(this.sheetState, this.isVisible, this.onDismiss, this.onConfirm, function2, (int) orDefault);
        return SJ.F_2.a;
    }
}
