/*
 * Holds the arguments of one MessageDialog.MessageContent call and replays that call when invoked
 * as a Kotlin two-argument function with a Composer and a changed value. The constructor captures
 * the modifier, title, text style, subtitle, title color, retry text and retry callback. invoke
 * passes them back in the same order together with the given Composer, then returns Unit.
 */
package academy.ui;




import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;

public final class ComposableContentWrapper implements Function2 {
    /**
     * Passed to MessageContent as its second argument, between the modifier and the title, and not
     * as the trailing flags value.
     */
    public final int $changed;
    public final Modifier $modifier;
    public final Function0 $onRetry;
    public final String $retryText;
    public final String $subtitle;
    public final TextStyle $textLayoutParams;
    public final String $title;
    /**
     * The color is held as a packed long and forwarded without conversion.
     */
    public final long $titleColor;

    public ComposableContentWrapper(Modifier modifier, int changed, String title, TextStyle textLayoutParams, String subtitle, long titleColor, String retryText, Function0 onRetry, int flags) {
        this.$modifier = modifier;
        this.$changed = changed;
        this.$title = title;
        this.$textLayoutParams = textLayoutParams;
        this.$subtitle = subtitle;
        this.$titleColor = titleColor;
        this.$retryText = retryText;
        this.$onRetry = onRetry;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // composerArg must be an Composer, or the cast throws ClassCastException.
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // Fields are passed in constructor order. The last argument is always RecomposeScopeImplKt.updateChangedFlags(7),
        // whatever changedArg holds.
        MessageDialog.MessageContent(this.$modifier, this.$changed, this.$title, this.$textLayoutParams, this.$subtitle, this.$titleColor, this.$retryText, this.$onRetry, composer, RecomposeScopeImplKt.updateChangedFlags(7));
        return Unit.INSTANCE;
    }
}
