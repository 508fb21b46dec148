/*
 * Renders one text composable from the captured string: kind 0 shows it as the signup subtitle,
 * and any other kind shows it as tutorial body text.
 */
package app.signup.eligibility;




import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.lorralia.visualsignals.TutorialStepScreens;

public final class TextInputAction implements Function2 {
    public final int kind;
    public final String text;

    /**
     * Only text and kind are kept, and kind chooses the composable in invoke.
     */
    public TextInputAction(String text, int changed, int kind) {
        this.kind = kind;
        this.text = text;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                // Flags are rebuilt from 1, setting the low force bit so the text composable runs
                // instead of skipping.
                SignupScreensKt.showSubtitle(this.text, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                TutorialStepScreens.BodyText(this.text, composer2, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
