/*
 * Replays FormComposablesKt.renderTextField with a modifier, two strings, two TextSource values,
 * four longs and a callback.
 */
package app.dialog;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.selectorwheel.TextSource;



import kotlin.jvm.functions.Function0;




public final class ProgressLambda implements Function2 {
    public final Modifier f$0;
    public final String f$1;
    public final TextSource f$2;
    public final String f$3;
    /**
     * The four long fields f$4 to f$7 sit in a row and map by position onto the callee, so their
     * order must match renderTextField's parameters.
     */
    public final long f$4;
    public final long f$5;
    public final long f$6;
    public final long f$7;
    public final TextSource f$8;
    public final Function0 f$9;

    public ProgressLambda(Modifier modifier2, String str, TextSource textSource, String str2, long j, long j2, long j3, long j4, TextSource textSource2, Function0 function0, int i) {
        this.f$0 = modifier2;
        this.f$1 = str;
        this.f$2 = textSource;
        this.f$3 = str2;
        this.f$4 = j;
        this.f$5 = j2;
        this.f$6 = j3;
        this.f$7 = j4;
        this.f$8 = textSource2;
        this.f$9 = function0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The change word is the constant 1 passed through updateChangedFlags rather than any int
        // from the constructor.
        FormComposablesKt.renderTextField(this.f$0, this.f$1, this.f$2, this.f$3, this.f$4, this.f$5, this.f$6, this.f$7, this.f$8, this.f$9, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
