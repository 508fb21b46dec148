package app.enrollment.summary2;

import app.enrollment.summary.EnrollmentSummary;

import modifier.Modifier2;

import kotlin.jvm.functions.Function0;

import results.Unit;

import runtime.Composer;

import function.Function1;
import function.Function2;

import ui.common.PermissionEffects;

/**
 * Replays SummaryPlayer with the eight captured arguments, in the order the constructor takes
 * them.
 */
public final class ClickableCardLambda implements Function2 {
    public final Modifier2 modifier;
    public final EnrollmentSummary colors;
    public final boolean enabled;
    public final long color;
    public final boolean checked;
    public final Function1 onClick;
    public final Function1 onLongClick;
    public final Function0 content;

    public ClickableCardLambda(Modifier2 modifier, EnrollmentSummary colors, boolean enabled, long color, boolean checked, Function1 onClick, Function1 onLongClick, Function0 content, int changed) {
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
        // o2 must be a non-null Integer or the cast throws; its value is unused.
        Composer composer = (Composer) o1;
        ((Integer) o2).getClass();
        // changed is not kept by the constructor, so the packed value is always spreadBits(1).
        int j = PermissionEffects.spreadBits(1);
        SummaryScreenKt.SummaryPlayer(modifier, colors, enabled, color, checked, onClick, onLongClick, content, composer, j);
        return Unit.INSTANCE;
    }
}
