package app.dialog;


import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;




/**
 * Function2 that repeats ShowUnderageBottomSheet with the captured flag, three ints, text and
 * callback.
 */
public final class StatusLambda implements Function2 {
    public final boolean f$0;
    public final int f$1;
    public final int f$2;
    public final int f$3;
    public final String f$4;
    public final Function0 f$5;

    public StatusLambda(boolean z, int i, int i2, int i3, String str, Function0 function0, int i4) {
        this.f$0 = z;
        this.f$1 = i;
        this.f$2 = i2;
        this.f$3 = i3;
        this.f$4 = str;
        this.f$5 = function0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Always passes spreadBits(1), whatever int was given at construction.
        UnderageBottomSheet.ShowUnderageBottomSheet(this.f$0, this.f$1, this.f$2, this.f$3, this.f$4, this.f$5, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
