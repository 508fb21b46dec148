/*
 * Renders a title string through one of two composables, chosen by the $id passed to the
 * constructor: 0 gives renvoLinTitle, and any other value gives SummaryContentViewsKt.showTitle.
 */
package app.renvolin;




import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import app.enrollment.summary2.SummaryContentViewsKt;

public final class LabelledContentLambda implements Function2 {
    public final int $id;
    public final String $bgColor;

    public LabelledContentLambda(String bgColor, int i, int id) {
        this.$id = id;
        this.$bgColor = bgColor;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        ((Integer) o1).getClass();
        int $dirty;
        // $id selects which title composable this shared lambda renders
        switch ($id) {
            case 0:
                // This branch asks updateChangedFlags for 49, that is bits 0, 4 and 5 (1 + 16 +
                // 32), where the other branch uses 1.
                $dirty = RecomposeScopeImplKt.updateChangedFlags(49);
                RenvoLinComponents.renvoLinTitle(this.$bgColor, composer, $dirty);
                break;
            default:
                $dirty = RecomposeScopeImplKt.updateChangedFlags(1);
                SummaryContentViewsKt.showTitle(this.$bgColor, composer, $dirty);
                break;
        }
        return Unit.INSTANCE;
    }
}
