package app.enrollment.summary2;

import androidx.compose.ui.text.S_2;

import modifier.Modifier2;

import results.Unit;

import runtime.Composer;

import function.Function2;

import ui.common.PermissionEffects;

/**
 * Replays ShowTextPair with the arguments captured at construction, in the same order.
 */
public final class TitledTextLambda implements Function2 {
    public final Modifier2 modifier;
    public final String title;
    public final String subtitle;
    public final S_2 titleStyle;
    public final S_2 subtitleStyle;
    public final float alpha;
    public final int flags;
    public final int changed;

    public TitledTextLambda(Modifier2 modifier, String title, String subtitle, S_2 titleStyle, S_2 subtitleStyle, float alpha, int flags, int changed) {
        this.modifier = modifier;
        this.title = title;
        this.subtitle = subtitle;
        this.titleStyle = titleStyle;
        this.subtitleStyle = subtitleStyle;
        this.alpha = alpha;
        this.flags = flags;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        // o2 must be a non-null Integer or the cast throws; its value is otherwise unused.
        Composer composer = (Composer) o1;
        ((Integer) o2).getClass();
        // Only flags goes through spreadBits, with bit 0 forced on; changed is forwarded
        // unmodified as the last argument.
        int j = PermissionEffects.spreadBits(flags | 1);
        SummaryContentViewsKt.ShowTextPair(modifier, title, subtitle, titleStyle, subtitleStyle, alpha, composer, j, changed);
        return Unit.INSTANCE;
    }
}
