/*
 * Captures the arguments of one SummaryPlayer call so Compose can run it again. invoke receives
 * the Composer and an Integer, checks only that the second argument is an Integer, and re-calls
 * SummaryScreenKt.SummaryPlayer with the stored values and freshly built flags.
 */
package app.enrollment.summary2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.enrollment.summary.EnrollmentSummary;


import kotlin.jvm.functions.Function0;



import function.Function1;


public final class ClickableCardLambda implements Function2 {
    public final Modifier modifier;
    public final EnrollmentSummary colors;
    public final boolean enabled;
    public final long color;
    public final boolean checked;
    public final Function1 onClick;
    public final Function1 onLongClick;
    public final Function0 content;

    /**
     * The changed argument is accepted but not kept, so every rerun builds its flags from the
     * constant 1 and not from the caller's flags.
     */
    public ClickableCardLambda(Modifier modifier, EnrollmentSummary colors, boolean enabled, long color, boolean checked, Function1 onClick, Function1 onLongClick, Function0 content, int changed) {
        this.modifier = modifier;
        this.colors = colors;
        this.enabled = enabled;
        this.color = color;
        this.checked = checked;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.content = content;
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        Composer composer = (Composer) o1;
        ((Integer) o2).getClass();
        // The flags come from the same input each time, so a rerun does not depend on what changed
        // at the first call.
        int j = RecomposeScopeImplKt.updateChangedFlags(1);
        SummaryScreenKt.SummaryPlayer(modifier, colors, enabled, color, checked, onClick, onLongClick, content, composer, j);
        return Unit.INSTANCE;
    }
}
