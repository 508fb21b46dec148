/*
 * Replays the full AlertDialogs.alertDialog call, the same function DualModeLambda's dialog mode
 * calls with a null modifier and 0L longs. Here each of the fourteen arguments, both longs
 * included, comes from a captured field.
 */
package app.dialog;




import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;




public final class LabeledFieldLambda implements Function2 {
    public final Modifier f$0;
    public final String f$1;
    public final TextStyle f$2;
    /**
     * f$3 and f$7 are the two long slots, each following a TextStyle; DualModeLambda passes 0L in
     * both positions.
     */
    public final long f$3;
    public final String f$4;
    public final String f$5;
    public final TextStyle f$6;
    public final long f$7;
    public final String f$8;
    public final String f$9;
    public final Function0 f$10;
    public final String f$11;
    public final String f$12;
    public final Function0 f$13;
    /**
     * f$14 and f$15 are change-flag words and f$16 is a plain trailing int.
     */
    public final int f$14;
    public final int f$15;
    public final int f$16;

    public LabeledFieldLambda(Modifier modifier2, String str, TextStyle textLayoutParams, long j, String str2, String str3, TextStyle textLayoutParams2, long j2, String str4, String str5, Function0 function0, String str6, String str7, Function0 function02, int i2, int i3, int i4) {
        this.f$0 = modifier2;
        this.f$1 = str;
        this.f$2 = textLayoutParams;
        this.f$3 = j;
        this.f$4 = str2;
        this.f$5 = str3;
        this.f$6 = textLayoutParams2;
        this.f$7 = j2;
        this.f$8 = str4;
        this.f$9 = str5;
        this.f$10 = function0;
        this.f$11 = str6;
        this.f$12 = str7;
        this.f$13 = function02;
        this.f$14 = i2;
        this.f$15 = i3;
        this.f$16 = i4;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // f$14 | 1 forces bit 0 before updateChangedFlags, and f$15 is adjusted without it. f$16
        // passes through raw, so for f$14 = 4 the first word adjusted is 5.
        AlertDialogs.alertDialog(this.f$0, this.f$1, this.f$2, this.f$3, this.f$4, this.f$5, this.f$6, this.f$7, this.f$8, this.f$9, this.f$10, this.f$11, this.f$12, this.f$13, composer, RecomposeScopeImplKt.updateChangedFlags(this.f$14 | 1), RecomposeScopeImplKt.updateChangedFlags(this.f$15), this.f$16);
        return Unit.INSTANCE;
    }
}
