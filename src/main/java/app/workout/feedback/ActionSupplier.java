/*
 * Bundles three no-argument UI actions behind one Function0, and the branch value fixed at
 * construction picks which one runs. first and second hold the two captured objects, and their
 * types depend on the branch. Branch 0 forwards a submit click to a DptFeedbackViewModel. Branch 1
 * refreshes a boolean state from the device clock setting. Every other value hides a bottom sheet
 * and reports the weight selector.
 */
package app.workout.feedback;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import android.content.Context;
import android.text.format.DateFormat;

import app.ui.sheet.BottomSheetState;
import function.Function1;
import kotlin.jvm.functions.Function0;
import com.talratix.guarda.domain.bottomsheet.SelectorWheelBottomSheetIds;

public final class ActionSupplier implements Function0 {
    public final int branch;
    public final Object first;
    public final Object second;

    public ActionSupplier(int i, Object obj, Object obj2) {
        this.branch = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.branch) {
            case 0:
                DptFeedbackViewModel dptFeedbackViewModel = (DptFeedbackViewModel) this.first;
                dptFeedbackViewModel.onSubmitButtonClick((Function0) this.second);
                return Unit.INSTANCE;
            case 1:
                ((MutableState) this.first).setValue(Boolean.valueOf(DateFormat.is24HourFormat((Context) this.second)));
                return Unit.INSTANCE;
            default:
                BottomSheetState bottomSheetState = (BottomSheetState) this.first;
                Function1 function1 = (Function1) this.second;
                // The sheet is hidden before the callback runs, so the callback already sees it
                // closed.
                bottomSheetState.setVisible(false);
                function1.invoke(SelectorWheelBottomSheetIds.WEIGHT);
                return Unit.INSTANCE;
        }
    }
}
