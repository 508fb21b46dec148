/*
 * Holds one string so that one of two composables can draw it later when the composer invokes this
 * function.
 */
package app.form;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;


/**
 * kind 0 draws OptionalText and any other value draws drawThumbnail. Both receive text.
 * changedObject is ignored in favour of RecomposeScopeImplKt.updateChangedFlags(1).
 */
public final class TextComposable implements Function2 {
    public final String text;
    public final int kind;

    /**
     * The middle int is not stored. Only text and kind reach invoke.
     */
    public TextComposable(String text, int unused, int kind) {
        this.text = text;
        this.kind = kind;
    }

    public Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        int changed;
        // Both branches compute the same flags value, and only the target composable differs.
        switch (kind) {
            case 0:
                changed = RecomposeScopeImplKt.updateChangedFlags(1);
                QuestionScreens.OptionalText(text, composer, changed);
                break;
            default:
                changed = RecomposeScopeImplKt.updateChangedFlags(1);
                app.walkthrough.OnboardingComposablesKt.drawThumbnail(text, composer, changed);
                break;
        }

        return Unit.INSTANCE;
    }
}
