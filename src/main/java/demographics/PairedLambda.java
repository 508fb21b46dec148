/*
 * Holds three untyped values and a kind, and on invoke reruns one of two composables with them.
 * Kind 0 calls DemographicsQuestions.currentJobSelector; any other kind calls
 * ExerciseHistoryResultsCard.ResultsChart. The casts happen only at invoke time, so a wrongly
 * typed first, second or third value surfaces as a ClassCastException then.
 */
package demographics;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.focus.FocusManager;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import function.Function1;
import java.util.List;
import plot.ProfileField;
import plot.Viewport;
import app.session.ui2.ExerciseHistoryResultsCard;
import sheet.BottomSheetState;
import app.textfield.TextFieldValidationState;

public final class PairedLambda implements Function2 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public PairedLambda(Object first, Object second, Object third, int changed, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object invoke(final Object composer, final Object o) {
        switch (this.kind) {
            case 0: {
                ((Integer) o).intValue();
                // third is cast to kotlin.jvm.functions.Function1, not the imported
                // function.Function1, and the changed input is 1.
                DemographicsQuestions.currentJobSelector((FocusManager) this.first, (TextFieldValidationState) this.second, (kotlin.jvm.functions.Function1) this.third, (Composer)composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            default: {
                ((Integer) o).intValue();
                // Any kind other than 0, for example 1 or 5, lands here with the fixed changed
                // input 65 instead of 1.
                final int spreadBits = RecomposeScopeImplKt.updateChangedFlags(65);
                ExerciseHistoryResultsCard.ResultsChart((Viewport) this.first, (ProfileField) this.second, (List) this.third, (Composer)composer, spreadBits);
                return Unit.INSTANCE;
            }
        }
    }
}
