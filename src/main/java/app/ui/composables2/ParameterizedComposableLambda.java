/*
 * Holds eleven values captured at construction. When invoked with a Composer, it passes them
 * unchanged and in order to WeekPlanScreenKt.ActivitiesPager, with changed flags taken from
 * updateChangedFlags(1) rather than from the Integer second argument.
 */
package app.ui.composables2;

import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import app.schedule.WeekOverview;

import composestate.ComposeState;

import function.k_2;

import kotlin.jvm.functions.Function0;



public final class ParameterizedComposableLambda implements Function2 {
    public final String label;
    public final boolean enabled;
    public final ComposeState style;
    public final WeekOverview shape;
    public final k_2 content;
    public final k_2 header;
    public final k_2 footer;
    public final Function0 onClick;
    public final Function0 onDismiss;
    public final Function0 onConfirm;
    public final Function0 onCancel;

    /**
     * The parameters arrive in the order ActivitiesPager takes them. The three k_2 values share
     * one type and the four Function0 values share another, so swapping two of them would still
     * compile but wire up the wrong content or callback.
     */
    public ParameterizedComposableLambda(String label, boolean enabled, ComposeState style,
                                         WeekOverview shape, k_2 content, k_2 header, k_2 footer,
                                         Function0 onClick, Function0 onDismiss, Function0 onConfirm, Function0 onCancel,
                                         int unused) {
        this.label = label;
        this.enabled = enabled;
        this.style = style;
        this.shape = shape;
        this.content = content;
        this.header = header;
        this.footer = footer;
        this.onClick = onClick;
        this.onDismiss = onDismiss;
        this.onConfirm = onConfirm;
        this.onCancel = onCancel;
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        Composer composer = (Composer) o1;
        ((Integer) o2).getClass();
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        WeekPlanScreenKt.ActivitiesPager(label, enabled, style, shape, content, header, footer, onClick, onDismiss, onConfirm, onCancel, composer, changed);
        return Unit.INSTANCE;
    }
}
