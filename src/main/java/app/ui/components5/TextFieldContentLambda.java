/*
 * Stores the full argument list for FormFields.FormEntry, including two integer flag words, and
 * replays the call with the Composer passed to invoke. Unlike the lambdas that pass fixed flags,
 * it keeps the caller's flag values.
 */
package app.ui.components5;


import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;


public final class TextFieldContentLambda implements Function2 {
    public final Modifier modifier;
    public final String title;
    public final String subtitle;
    public final String label;
    public final boolean enabled;
    public final String placeholder;
    public final String supportingText;
    /**
     * A nullable boxed Integer, forwarded to FormEntry as given.
     */
    public final Integer iconRes;
    /**
     * Bit 0 is forced on before conversion through updateChangedFlags, so 4 becomes 5 and 5 stays
     * 5.
     */
    public final int changedFlags;
    /**
     * Passed unchanged as the last argument of FormEntry.
     */
    public final int defaultFlags;

    public TextFieldContentLambda(Modifier modifier, String title, String subtitle, String label, boolean enabled, String placeholder, String supportingText, Integer iconRes, int changedFlags, int defaultFlags) {
        this.modifier = modifier;
        this.title = title;
        this.subtitle = subtitle;
        this.label = label;
        this.enabled = enabled;
        this.placeholder = placeholder;
        this.supportingText = supportingText;
        this.iconRes = iconRes;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer act = (Composer) obj;
        ((Number) obj2).intValue();
        FormFields.FormEntry(this.modifier, this.title, this.subtitle, this.label, this.enabled, this.placeholder, this.supportingText, this.iconRes, act, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.defaultFlags);
        return Unit.INSTANCE;
    }
}
