/*
 * Replays UnderageBottomSheet.ShowUnderageBottomSheet with a boolean, three ints, a string and a
 * callback captured at construction.
 */
package app.dialog;


import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;




public final class StatusLambda implements Function2 {
    public final boolean f$0;
    public final int f$1;
    public final int f$2;
    public final int f$3;
    public final String f$4;
    public final Function0 f$5;

    /**
     * The three int parameters are stored as content values in f$1 to f$3, not as flags. invoke
     * takes its change word from the constant 1, not from the changed argument.
     */
    public StatusLambda(boolean showBottomSheet, int title, int description, int confirmLabel, String formatArg, Function0 onDismiss, int changed) {
        this.f$0 = showBottomSheet;
        this.f$1 = title;
        this.f$2 = description;
        this.f$3 = confirmLabel;
        this.f$4 = formatArg;
        this.f$5 = onDismiss;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        UnderageBottomSheet.ShowUnderageBottomSheet(this.f$0, this.f$1, this.f$2, this.f$3, this.f$4, this.f$5, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
