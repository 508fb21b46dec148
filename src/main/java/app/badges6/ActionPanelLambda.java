/*
 * Holds every argument of one BadgesScreenKt.BadgeContent call so Compose can run that call again.
 * The constructor stores eighteen values in a fixed order, and invoke replays them with the
 * Composer it is handed. The two trailing ints are the caller's change flags: they go through
 * RecomposeScopeImplKt.updateChangedFlags instead of being passed as content.
 */
package app.badges6;




import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;



import layout.PaddingValues;


/**
 * Fields are positional: f$0 through f$15 map one to one onto BadgeContent's parameters in the
 * same order. Reordering a field or constructor argument moves values between parameters of the
 * same type without any compile error, for example the three Strings or the six floats.
 */
public final class ActionPanelLambda implements Function2 {
    public final Modifier f$0;
    public final boolean f$1;
    public final String f$2;
    public final boolean f$3;
    public final String f$4;
    public final String f$5;
    public final float f$6;
    public final float f$7;
    public final float f$8;
    public final PaddingValues f$9;
    public final float f$10;
    public final float f$11;
    public final float f$12;
    public final TextStyle f$13;
    public final TextStyle f$14;
    public final Function0 f$15;
    public final int f$16;
    public final int f$17;

    public ActionPanelLambda(Modifier modifier2, boolean z, String str, boolean z2, String str2, String str3, float f, float f2, float f3, PaddingValues paddingValues, float f4, float f5, float f6, TextStyle textLayoutParams, TextStyle textLayoutParams2, Function0 function0, int i2, int i3) {
        this.f$0 = modifier2;
        this.f$1 = z;
        this.f$2 = str;
        this.f$3 = z2;
        this.f$4 = str2;
        this.f$5 = str3;
        this.f$6 = f;
        this.f$7 = f2;
        this.f$8 = f3;
        this.f$9 = paddingValues;
        this.f$10 = f4;
        this.f$11 = f5;
        this.f$12 = f6;
        this.f$13 = textLayoutParams;
        this.f$14 = textLayoutParams2;
        this.f$15 = function0;
        this.f$16 = i2;
        this.f$17 = i3;
    }

    /**
     * invoke unboxes the Integer argument, but the change flags it forwards come from f$16 and
     * f$17.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // OR-ing 1 into f$16 sets its lowest bit before updateChangedFlags adjusts it, while f$17
        // is only adjusted. For f$16 = 6 the value adjusted is 7.
        BadgesScreenKt.BadgeContent(this.f$0, this.f$1, this.f$2, this.f$3, this.f$4, this.f$5, this.f$6, this.f$7, this.f$8, this.f$9, this.f$10, this.f$11, this.f$12, this.f$13, this.f$14, this.f$15, composer, RecomposeScopeImplKt.updateChangedFlags(this.f$16 | 1), RecomposeScopeImplKt.updateChangedFlags(this.f$17));
        return Unit.INSTANCE;
    }
}
