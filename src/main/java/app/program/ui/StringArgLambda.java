/*
 * Renders the captured text with one of two composables: caseIndex 0 shows it as the program
 * header, and any other value shows it as a session section title.
 */
package app.program.ui;


import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.session.ui.SessionScreensKt;


public final class StringArgLambda implements Function2 {
    public final int caseIndex;
    public final String text;

    public StringArgLambda(String str, int i, int caseIndex) {
        this.caseIndex = caseIndex;
        this.text = str;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // The Composer cast and the p2 check on the next line run once, before the switch, so both
        // branches share them. A null or non-Integer p2 throws before anything renders.
        Composer composer = (Composer) p1;
        ((Integer) p2).getClass();
        switch (this.caseIndex) {
            case 0:
                int spreadBits = RecomposeScopeImplKt.updateChangedFlags(1);
                ProgramPageComposablesKt.ProgramHeaderText(this.text, composer, spreadBits);
                return Unit.INSTANCE;
            default:
                int spreadBits2 = RecomposeScopeImplKt.updateChangedFlags(1);
                SessionScreensKt.SectionTitle(this.text, composer, spreadBits2);
                return Unit.INSTANCE;
        }
    }
}
