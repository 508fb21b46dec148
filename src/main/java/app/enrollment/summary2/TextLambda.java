/*
 * Captures a text, a bold flag, a color and two callbacks so Compose can re-call
 * SummaryScreenKt.SummaryVideoPlayer with the same values. invoke ignores the Integer argument
 * apart from its type check and passes flags from updateChangedFlags(1).
 */
package app.enrollment.summary2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import function.Function1;




public final class TextLambda implements Function2 {
    public final String text;
    public final boolean bold;
    public final long color;
    public final Function1 onClick;
    public final Function1 onDismiss;

    /**
     * changed is not kept. The two Function1 callbacks are stored as given and forwarded
     * unchanged, in the order onClick then onDismiss.
     */
    public TextLambda(String text, boolean bold, long color, Function1 onClick, Function1 onDismiss, int changed) {
        this.text = text;
        this.bold = bold;
        this.color = color;
        this.onClick = onClick;
        this.onDismiss = onDismiss;
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        Composer composer = (Composer) o1;
        ((Integer) o2).getClass();
        int j = RecomposeScopeImplKt.updateChangedFlags(1);
        SummaryScreenKt.SummaryVideoPlayer(text, bold, color, onClick, onDismiss, composer, j);
        return Unit.INSTANCE;
    }
}
