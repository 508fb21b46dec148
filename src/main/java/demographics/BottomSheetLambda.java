/*
 * Reruns SelectorWheelBottomSheet with the selector ids, index, wheel state and the dismiss and
 * confirm callbacks stored at construction.
 */
package demographics;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import com.talratix.guarda.domain.bottomsheet.SelectorWheelBottomSheetIds;
import kotlin.jvm.functions.Function0;
import app.selectorwheel.SelectorWheelBottomSheetState;

public final class BottomSheetLambda implements Function2 {
    public final int index;
    public final Function0 onDismiss;
    public final SelectorWheelBottomSheetState item;
    public final Function2 onConfirm;
    public final SelectorWheelBottomSheetIds ids;

    public BottomSheetLambda(SelectorWheelBottomSheetIds ids, int index, SelectorWheelBottomSheetState item, Function0 onDismiss, Function2 onConfirm, int changed) {
        this.ids = ids;
        this.index = index;
        this.item = item;
        this.onDismiss = onDismiss;
        this.onConfirm = onConfirm;
    }

    @Override
    public final Object invoke(final Object composer, final Object o) {
        ((Integer) o).intValue();
        // The changed input is the fixed value 7, so its lowest three bits are set on every rerun
        // whatever the first composition passed.
        final int spreadBits = RecomposeScopeImplKt.updateChangedFlags(7);
        // Here onDismiss comes before onConfirm, the reverse of BottomSheetIdsLambda. Both are
        // untyped Function types, so swapping them would still compile.
        DemographicsQuestionsKt.SelectorWheelBottomSheet(this.ids, this.index, this.item, this.onDismiss, this.onConfirm, (Composer)composer, spreadBits);
        return Unit.INSTANCE;
    }
}
