/*
 * Replays AlertDialogs.alertDialogContent with twelve captured arguments, including a modifier, a
 * long value and a composable slot. Three trailing ints follow the Composer.
 */
package app.dialog;




import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;




public final class IconFieldLambda implements Function2 {
    public final Modifier f$0;
    public final String f$1;
    public final TextStyle f$2;
    public final long f$3;
    public final String f$4;
    public final String f$5;
    public final String f$6;
    public final Function0 f$7;
    public final String f$8;
    public final String f$9;
    public final Function0 f$10;
    /**
     * f$11 fills the composable slot of alertDialogContent. ClickableTextLambda passes
     * SheetSingletons.sheetLambda in that same position.
     */
    public final ComposableLambda f$11;
    /**
     * f$12 and f$13 are change-flag words and f$14 is a plain int. All three are taken
     * positionally by the callee, so their order must stay fixed.
     */
    public final int f$12;
    public final int f$13;
    public final int f$14;

    public IconFieldLambda(Modifier modifier2, String str, TextStyle textLayoutParams, long j, String str2, String str3, String str4, Function0 function0, String str5, String str6, Function0 function02, ComposableLambda composableLambda, int i2, int i3, int i4) {
        this.f$0 = modifier2;
        this.f$1 = str;
        this.f$2 = textLayoutParams;
        this.f$3 = j;
        this.f$4 = str2;
        this.f$5 = str3;
        this.f$6 = str4;
        this.f$7 = function0;
        this.f$8 = str5;
        this.f$9 = str6;
        this.f$10 = function02;
        this.f$11 = composableLambda;
        this.f$12 = i2;
        this.f$13 = i3;
        this.f$14 = i4;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Only f$12 has bit 0 forced, both flag words go through updateChangedFlags, and f$14 is
        // handed over raw. For f$12 = 8, f$13 = 0 and f$14 = 5, the callee sees adjusted 9,
        // adjusted 0 and then 5.
        AlertDialogs.alertDialogContent(this.f$0, this.f$1, this.f$2, this.f$3, this.f$4, this.f$5, this.f$6, this.f$7, this.f$8, this.f$9, this.f$10, this.f$11, composer, RecomposeScopeImplKt.updateChangedFlags(this.f$12 | 1), RecomposeScopeImplKt.updateChangedFlags(this.f$13), this.f$14);
        return Unit.INSTANCE;
    }
}
