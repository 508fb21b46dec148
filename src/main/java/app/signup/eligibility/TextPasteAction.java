/*
 * Renders the captured string with one of two composables: kind 0 shows it as a signup message,
 * and every other kind shows it as an exercise label.
 */
package app.signup.eligibility;




import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import com.talratix.guarda.cv.session.ui.components.ExerciseComponentsKt;

public final class TextPasteAction implements Function2 {
    public final int kind;
    public final String text;

    /**
     * kind decides the composable, and text is passed unchanged to either one.
     */
    public TextPasteAction(String text, int changed, int kind) {
        this.kind = kind;
        this.text = text;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                SignupScreensKt.showMessage(this.text, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                // Any non-zero kind lands here; updateChangedFlags(1) sets the low force bit so
                // Label runs.
                ExerciseComponentsKt.Label(this.text, composer2, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
