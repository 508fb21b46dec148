/*
 * Replays one of three single-string calls with the same captured text, chosen by kind:
 * ListScreenKt.showLabel, CbtSessionComposables.titleText or OnboardingComposablesKt.drawCaption.
 * Each branch checks that secondArg is an Integer, passes updateChangedFlags(1) and returns
 * Unit.INSTANCE.
 */
package app.home.cards;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.ui.session2.CbtSessionComposables;
import app.walkthrough.OnboardingComposablesKt;

// kind selects which composable is restarted with the captured text.
public final class LabelRestart implements Function2 {
    public final int kind;
    public final String text;

    /**
     * The middle int is dropped, and kind is stored exactly as given with no range check.
     */
    public LabelRestart(String text, int unused, int kind) {
        this.kind = kind;
        this.text = text;
    }

    @Override
    public final Object invoke(Object firstArg, Object secondArg) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) firstArg;
                ((Integer) secondArg).getClass();
                int spreadFlags = RecomposeScopeImplKt.updateChangedFlags(1);
                ListScreenKt.showLabel(text, composer, spreadFlags);
                return Unit.INSTANCE;
            case 1:
                Composer composer1 = (Composer) firstArg;
                ((Integer) secondArg).getClass();
                int spreadFlags1 = RecomposeScopeImplKt.updateChangedFlags(1);
                CbtSessionComposables.titleText(text, composer1, spreadFlags1);
                return Unit.INSTANCE;
            // Every kind other than 0 and 1, negative values included, renders drawCaption.
            default:
                Composer composer2 = (Composer) firstArg;
                ((Integer) secondArg).getClass();
                int spreadFlags2 = RecomposeScopeImplKt.updateChangedFlags(1);
                OnboardingComposablesKt.drawCaption(text, composer2, spreadFlags2);
                return Unit.INSTANCE;
        }
    }
}
