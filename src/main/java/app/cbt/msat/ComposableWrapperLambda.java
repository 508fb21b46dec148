/*
 * Captures the arguments of one MsatRatingRow call and composes that row again when invoked with a
 * Composer.
 */
package app.cbt.msat;



import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import function.Function1;



import sheet.BottomSheetState;

public final class ComposableWrapperLambda implements Function2 {
    public final Function1 onAction;
    public final BottomSheetState state;
    public final boolean enabled;
    public final int index;
    /**
     * Flags captured at construction, fed into the changed-flag value on each replay.
     */
    public final int i;

    public ComposableWrapperLambda(int i, boolean z, BottomSheetState bottomSheetState, Function1 function1, int i2) {
        this.index = i;
        this.enabled = z;
        this.state = bottomSheetState;
        this.onAction = function1;
        this.i = i2;
    }

    @Override
    public final Object invoke(Object composer, Object obj) {
        Composer composer2 = (Composer) composer;
        ((Integer) obj).getClass();
        // ORs the stored flags with 1 so the low bit is always set before conversion; for example,
        // i = 4 becomes 5 and i = 5 stays 5.
        int spreadBits = RecomposeScopeImplKt.updateChangedFlags(this.i | 1);
        CbtSessionMsatScreenKt.MsatRatingRow(this.index, this.enabled, this.state, this.onAction, composer2, spreadBits);
        return Unit.INSTANCE;
    }
}
