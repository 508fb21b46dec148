/*
 * Replays ModalSheetKt.BottomSheet with a modifier, five booleans, a TextStyle, three Function0
 * callbacks, a Function2 and a composable lambda. Two change-flag words and a plain int follow.
 */
package app.dialog;



import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;





public final class SwitchRowLambda implements Function2 {
    public final Modifier f$0;
    public final boolean f$1;
    public final boolean f$2;
    public final boolean f$3;
    public final boolean f$4;
    public final boolean f$5;
    public final TextStyle f$6;
    public final Function0 f$7;
    public final Function0 f$8;
    public final Function0 f$9;
    /**
     * f$10 is a Function2 and f$11 a ComposableLambda. Both are passed on as given, and this class
     * never calls them itself.
     */
    public final Function2 f$10;
    public final ComposableLambda f$11;
    public final int f$12;
    public final int f$13;
    public final int f$14;

    public SwitchRowLambda(Modifier modifier2, boolean z, boolean z2, boolean z3, boolean z4, boolean z5, TextStyle textStyle2, Function0 function0, Function0 function02, Function0 function03, Function2 function2, ComposableLambda composableLambda, int i, int i2, int i3) {
        this.f$0 = modifier2;
        this.f$1 = z;
        this.f$2 = z2;
        this.f$3 = z3;
        this.f$4 = z4;
        this.f$5 = z5;
        this.f$6 = textStyle2;
        this.f$7 = function0;
        this.f$8 = function02;
        this.f$9 = function03;
        this.f$10 = function2;
        this.f$11 = composableLambda;
        this.f$12 = i;
        this.f$13 = i2;
        this.f$14 = i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // f$12 | 1 forces bit 0, f$13 is adjusted without it, and f$14 goes through raw. This is
        // the same three-int tail used by IconFieldLambda and LabeledFieldLambda.
        ModalSheetKt.BottomSheet(this.f$0, this.f$1, this.f$2, this.f$3, this.f$4, this.f$5, this.f$6, this.f$7, this.f$8, this.f$9, this.f$10, this.f$11, composer, RecomposeScopeImplKt.updateChangedFlags(this.f$12 | 1), RecomposeScopeImplKt.updateChangedFlags(this.f$13), this.f$14);
        return Unit.INSTANCE;
    }
}
