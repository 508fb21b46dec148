/*
 * Replays BottomSheetKt.ConversationBottomSheetSimple with a boolean, three strings and four
 * callbacks, plus the caller's change flags.
 */
package app.dialog;


import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;



import ui.common.BottomSheetKt;

/**
 * Unlike ButtonRowLambda there is only one int, so the callee receives a single adjusted flag word
 * and no trailing plain value.
 */
public final class ConfirmDialogLambda implements Function2 {
    public final boolean f$0;
    public final String f$1;
    public final String f$2;
    public final String f$3;
    public final Function0 f$4;
    public final Function0 f$5;
    public final Function0 f$6;
    public final Function0 f$7;
    public final int f$8;

    public ConfirmDialogLambda(boolean z, String str, String str2, String str3, Function0 function0, Function0 function02, Function0 function03, Function0 function04, int i) {
        this.f$0 = z;
        this.f$1 = str;
        this.f$2 = str2;
        this.f$3 = str3;
        this.f$4 = function0;
        this.f$5 = function02;
        this.f$6 = function03;
        this.f$7 = function04;
        this.f$8 = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Bit 0 of f$8 is set before updateChangedFlags, so for f$8 = 0 the callee sees the
        // adjusted form of 1. The four callbacks keep their constructor order.
        BottomSheetKt.ConversationBottomSheetSimple(this.f$0, this.f$1, this.f$2, this.f$3, this.f$4, this.f$5, this.f$6, this.f$7, composer, RecomposeScopeImplKt.updateChangedFlags(this.f$8 | 1));
        return Unit.INSTANCE;
    }
}
