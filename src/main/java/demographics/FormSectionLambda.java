/*
 * Reruns DemographicsBottomSheets for a DemographicsInfoUi model with four two-argument callbacks,
 * passing them through in their stored order.
 */
package demographics;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;



public final class FormSectionLambda implements Function2 {
    /**
     * All four callbacks share the Function2 type, so only their position tells
     * DemographicsBottomSheets which one is which.
     */
    public final Function2 onFirst;
    public final DemographicsInfoUi model;
    public final Function2 onSecond;
    public final Function2 onThird;
    public final Function2 onFourth;

    public FormSectionLambda(DemographicsInfoUi model, Function2 onFirst, Function2 onSecond, Function2 onThird, Function2 onFourth, int changed) {
        this.model = model;
        this.onFirst = onFirst;
        this.onSecond = onSecond;
        this.onThird = onThird;
        this.onFourth = onFourth;
    }

    @Override
    public final Object invoke(final Object composer, final Object o) {
        ((Integer) o).intValue();
        // The changed input is the constant 1, whatever values the lambda holds.
        final int spreadBits = RecomposeScopeImplKt.updateChangedFlags(1);
        DemographicsQuestionsKt.DemographicsBottomSheets(this.model, this.onFirst, this.onSecond, this.onThird, this.onFourth, (Composer)composer, spreadBits);
        return Unit.INSTANCE;
    }
}
