/*
 * Supplies one of two fixed composable bodies, selected by which constructor ran. The int
 * constructor ignores its argument and gives variant 0, which always draws SignupButtons.Title.
 * The no-argument constructor gives variant 1, which draws PainChartKt.ActionButtons only when the
 * composer says so.
 */
package app.compose.screens2;


import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.home.cards.PainChartKt;




public final class ScreenContentLambda implements Function2 {

    public final int variant;

    public ScreenContentLambda() {
        this.variant = 1;
    }

    @Override // Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        Integer num = (Integer) obj2;
        switch (this.variant) {
            case 0:
                num.getClass();
                SignupButtons.Title(composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                int intValue = num.intValue();
                // For changed value 2 the arguments are 0 and false, and for 3 they are 1 and
                // true. When shouldCompose returns false, skipGroup runs in place of drawing.
                if (composer.shouldCompose(intValue & 1, (intValue & 3) != 2)) {
                    PainChartKt.ActionButtons(composer, 0);
                } else {
                    composer.skipGroup();
                }
                return Unit.INSTANCE;
        }
    }

    public ScreenContentLambda(int ignored) {
        this.variant = 0;
    }
}
