/*
 * Reruns ShowTextPair with a stored modifier, title, subtitle, two text styles and alpha. Unlike
 * the lambdas that pass constant flags, it keeps two ints: flags is ORed with 1 and run through
 * updateChangedFlags, and changed is forwarded untouched as the composable's last argument.
 */
package app.enrollment.summary2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;








public final class TitledTextLambda implements Function2 {
    public final Modifier modifier;
    public final String title;
    public final String subtitle;
    public final TextStyle titleStyle;
    public final TextStyle subtitleStyle;
    public final float alpha;
    /**
     * Becomes the first flags argument after the OR with 1; for example, 8 becomes 9.
     */
    public final int flags;
    /**
     * Passed straight through as the final parameter, after the updated flags.
     */
    public final int changed;

    public TitledTextLambda(Modifier modifier, String title, String subtitle, TextStyle titleStyle, TextStyle subtitleStyle, float alpha, int flags, int changed) {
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
        Composer composer = (Composer) o1;
        ((Integer) o2).getClass();
        int j = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
        SummaryContentViewsKt.ShowTextPair(modifier, title, subtitle, titleStyle, subtitleStyle, alpha, composer, j, changed);
        return Unit.INSTANCE;
    }
}
