/*
 * Replays AlertDialogs.simpleDialog with a modifier, three booleans, three strings, one TextStyle
 * and three callbacks captured at construction.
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
 * The three booleans and the three Function0 callbacks each sit in a row and are matched only by
 * position. Swapping two of them compiles but changes which flag or action the dialog gets.
 */
public final class IconTextLambda implements Function2 {
    public final Modifier f$0;
    public final boolean f$1;
    public final boolean f$2;
    public final boolean f$3;
    public final String f$4;
    public final TextStyle f$5;
    public final String f$6;
    public final String f$7;
    public final Function0 f$8;
    public final Function0 f$9;
    public final Function0 f$10;
    public final int f$11;
    public final int f$12;

    public IconTextLambda(Modifier modifier2, boolean z, boolean z2, boolean z3, String str, TextStyle textLayoutParams, String str2, String str3, Function0 function0, Function0 function02, Function0 function03, int i2, int i3) {
        this.f$0 = modifier2;
        this.f$1 = z;
        this.f$2 = z2;
        this.f$3 = z3;
        this.f$4 = str;
        this.f$5 = textLayoutParams;
        this.f$6 = str2;
        this.f$7 = str3;
        this.f$8 = function0;
        this.f$9 = function02;
        this.f$10 = function03;
        this.f$11 = i2;
        this.f$12 = i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Both int fields are change-flag words, and only f$11 has bit 0 set before adjustment.
        // Unlike IconFieldLambda, no trailing plain int follows.
        AlertDialogs.simpleDialog(this.f$0, this.f$1, this.f$2, this.f$3, this.f$4, this.f$5, this.f$6, this.f$7, this.f$8, this.f$9, this.f$10, composer, RecomposeScopeImplKt.updateChangedFlags(this.f$11 | 1), RecomposeScopeImplKt.updateChangedFlags(this.f$12));
        return Unit.INSTANCE;
    }
}
