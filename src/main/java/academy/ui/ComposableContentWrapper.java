package academy.ui;

import SJ.F_2;

import androidx.compose.ui.text.S_2;

import h1.k_2;

import kotlin.jvm.functions.Function0;

/**
 * Holds the arguments of one MessageDialog.MessageContent call so that invoke can repeat that call
 * with the composer it is given.
 */
public final class ComposableContentWrapper implements iK.o {
    public final int $changed;
    public final k_2 $modifier;
    public final Function0 $onRetry;
    public final String $retryText;
    public final String $subtitle;
    public final S_2 $textLayoutParams;
    public final String $title;
    public final long $titleColor;

    public ComposableContentWrapper(k_2 modifier, int changed, String title, S_2 textLayoutParams, String subtitle, long titleColor, String retryText, Function0 onRetry, int flags) {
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
        // composerArg must be an S0.o, or the cast throws ClassCastException.
        S0.o composer = (S0.o) composerArg;
        ((Number) changedArg).intValue();
        // Fields are passed in constructor order. The last argument is always Bp.h_2.j(7),
        // whatever changedArg holds.
        MessageDialog.MessageContent(this.$modifier, this.$changed, this.$title, this.$textLayoutParams, this.$subtitle, this.$titleColor, this.$retryText, this.$onRetry, composer, Bp.h_2.j(7));
        return F_2.a;
    }
}
