/*
 * Holds a label, hint and value so Compose can rerun ShowLabeledRow with them. Each invoke passes
 * updateChangedFlags(1), whatever flags were given at construction.
 */
package app.enrollment.summary2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;






public final class LabelHintLambda implements Function2 {
    public final String label;
    public final String hint;
    public final String value;

    public LabelHintLambda(String label, String hint, String value, int changed) {
        this.label = label;
        this.hint = hint;
        this.value = value;
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        // The cast throws ClassCastException if the first argument is not a Composer.
        Composer composer = (Composer) o1;
        ((Integer) o2).getClass();
        int j = RecomposeScopeImplKt.updateChangedFlags(1);
        SummaryContentViewsKt.ShowLabeledRow(label, hint, value, composer, j);
        return Unit.INSTANCE;
    }
}
