/*
 * Reruns the DemographicsBottomSheet composable with the ids, index, sheet state and two callbacks
 * it was built with. The stored flags carry a changed mask into every rerun.
 */
package demographics;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import com.talratix.guarda.enrollment.ui.step.demographics.BottomSheetIds;
import kotlin.jvm.functions.Function0;

public final class BottomSheetIdsLambda implements Function2 {
    public final Function2 onConfirm;
    public final int index;
    public final Function0 onDismiss;
    public final DemographicsBottomSheetState item;
    public final BottomSheetIds ids;
    public final int flags;

    public BottomSheetIdsLambda(BottomSheetIds ids, int index, DemographicsBottomSheetState item, Function2 onConfirm, Function0 onDismiss, int flags) {
        this.ids = ids;
        this.index = index;
        this.item = item;
        this.onConfirm = onConfirm;
        this.onDismiss = onDismiss;
        this.flags = flags;
    }

    @Override
    public final Object invoke(final Object composer, final Object o) {
        ((Integer) o).intValue();
        // The lowest bit is set before updateChangedFlags, so that bit is always on in the input.
        // For stored flags of 4, the input is 4 | 1 = 5.
        final int spreadBits = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        DemographicsQuestionsKt.DemographicsBottomSheet(this.ids, this.index, this.item, this.onConfirm, this.onDismiss, (Composer)composer, spreadBits);
        return Unit.INSTANCE;
    }
}
