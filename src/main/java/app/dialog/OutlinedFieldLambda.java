/*
 * Replays AlertDialogs.actionDialog with sixteen captured arguments: a modifier, three booleans,
 * seven strings, two TextStyle values and three callbacks. Two change-flag words and a plain int
 * follow.
 */
package app.dialog;




import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;




/**
 * Seven String fields and three Function0 fields sit among the others. A reordering that keeps
 * types aligned still compiles while sending a string or an action to the wrong parameter.
 */
public final class OutlinedFieldLambda implements Function2 {
    public final Modifier f$0;
    public final boolean f$1;
    public final boolean f$2;
    public final boolean f$3;
    public final String f$4;
    public final TextStyle f$5;
    public final String f$6;
    public final String f$7;
    public final TextStyle f$8;
    public final String f$9;
    public final String f$10;
    public final String f$11;
    public final String f$12;
    public final Function0 f$13;
    public final Function0 f$14;
    public final Function0 f$15;
    public final int f$16;
    public final int f$17;
    public final int f$18;

    public OutlinedFieldLambda(Modifier modifier2, boolean z, boolean z2, boolean z3, String str, TextStyle textLayoutParams, String str2, String str3, TextStyle textLayoutParams2, String str4, String str5, String str6, String str7, Function0 function0, Function0 function02, Function0 function03, int i2, int i3, int i4) {
        this.f$0 = modifier2;
        this.f$1 = z;
        this.f$2 = z2;
        this.f$3 = z3;
        this.f$4 = str;
        this.f$5 = textLayoutParams;
        this.f$6 = str2;
        this.f$7 = str3;
        this.f$8 = textLayoutParams2;
        this.f$9 = str4;
        this.f$10 = str5;
        this.f$11 = str6;
        this.f$12 = str7;
        this.f$13 = function0;
        this.f$14 = function02;
        this.f$15 = function03;
        this.f$16 = i2;
        this.f$17 = i3;
        this.f$18 = i4;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // f$16 | 1 forces bit 0, f$17 is adjusted as it is, and f$18 is passed raw. For f$16 = 2,
        // f$17 = 4 and f$18 = 0, the callee receives the adjusted forms of 3 and 4, then 0.
        AlertDialogs.actionDialog(this.f$0, this.f$1, this.f$2, this.f$3, this.f$4, this.f$5, this.f$6, this.f$7, this.f$8, this.f$9, this.f$10, this.f$11, this.f$12, this.f$13, this.f$14, this.f$15, composer, RecomposeScopeImplKt.updateChangedFlags(this.f$16 | 1), RecomposeScopeImplKt.updateChangedFlags(this.f$17), this.f$18);
        return Unit.INSTANCE;
    }
}
