/*
 * Captures the arguments of one BottomSheetKt.ConversationBottomSheet call (a boolean, six strings
 * and three callbacks) and replays that call when invoked with a Composer.
 */
package app.dialog;


import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;



import ui.common.BottomSheetKt;

/**
 * f$10 is the change-flag word and f$11 a trailing int passed through unadjusted. Field order must
 * match ConversationBottomSheet's parameter order exactly, because the six consecutive String
 * fields can be swapped without any type error.
 */
public final class ButtonRowLambda implements Function2 {
    public final boolean f$0;
    public final String f$1;
    public final String f$2;
    public final String f$3;
    public final String f$4;
    public final String f$5;
    public final String f$6;
    public final Function0 f$7;
    public final Function0 f$8;
    public final Function0 f$9;
    public final int f$10;
    public final int f$11;

    public ButtonRowLambda(boolean z, String str, String str2, String str3, String str4, String str5, String str6, Function0 function0, Function0 function02, Function0 function03, int i, int i2) {
        this.f$0 = z;
        this.f$1 = str;
        this.f$2 = str2;
        this.f$3 = str3;
        this.f$4 = str4;
        this.f$5 = str5;
        this.f$6 = str6;
        this.f$7 = function0;
        this.f$8 = function02;
        this.f$9 = function03;
        this.f$10 = i;
        this.f$11 = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The lowest bit of f$10 is forced on before updateChangedFlags, so 4 becomes 5, while
        // f$11 reaches the callee untouched.
        BottomSheetKt.ConversationBottomSheet(this.f$0, this.f$1, this.f$2, this.f$3, this.f$4, this.f$5, this.f$6, this.f$7, this.f$8, this.f$9, composer, RecomposeScopeImplKt.updateChangedFlags(this.f$10 | 1), this.f$11);
        return Unit.INSTANCE;
    }
}
