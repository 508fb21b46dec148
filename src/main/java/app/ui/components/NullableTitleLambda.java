/*
 * Captures a modifier, two ints, a text, a nullable Integer and two X1.g_2 values, and when
 * invoked with a composer calls SubtitleContent.SubtitleContent with them and two flag words.
 */
package app.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;



public final class NullableTitleLambda implements Function2 {
    public final Modifier modifier;
    public final int titleRes;
    public final int subtitleRes;
    public final String text;
    /**
     * This field is boxed, so it may be null, and it is forwarded as it is.
     */
    public final Integer iconRes;
    public final X1.g_2 leadingIcon;
    public final X1.g_2 trailingIcon;
    /**
     * Taken from the last constructor int and passed unchanged as the final argument of
     * SubtitleContent.
     */
    public final int changedFlags;

    public NullableTitleLambda(Modifier modifier, int titleRes, int subtitleRes, String text, Integer iconRes, X1.g_2 leadingIcon, X1.g_2 trailingIcon, int changed, int changedFlags) {
        this.modifier = modifier;
        this.titleRes = titleRes;
        this.subtitleRes = subtitleRes;
        this.text = text;
        this.iconRes = iconRes;
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer)composerArg;
        int intValue = ((Integer)changedArg).intValue();
        // The first flag word comes from the constant 1 alone, so the call is forced whatever the
        // stored state.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        SubtitleContent.SubtitleContent(this.modifier, this.titleRes, this.subtitleRes, this.text, this.iconRes, this.leadingIcon, this.trailingIcon, composer, changedFlags, this.changedFlags);
        return Unit.INSTANCE;
    }
}
