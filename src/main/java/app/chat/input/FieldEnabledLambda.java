/*
 * Captures every argument of a ChatTextField call: modifier, the enabled, read-only and multiline
 * flags, placeholder, maxLines, the send-button flag, text, trailing icon and send handler. It
 * replays that call with the Composer given to invoke, and the second invoke argument is ignored.
 */
package app.chat.input;





import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;

public final class FieldEnabledLambda implements Function2 {
    public final Modifier modifier;
    public final boolean enabled;
    public final boolean readOnly;
    public final boolean multiline;
    public final String placeholder;
    /**
     * Passed to ChatTextField unchanged; no bound is checked here.
     */
    public final int maxLines;
    public final boolean showSend;
    public final String text;
    public final Function1 trailingIcon;
    /**
     * Stored and forwarded only; this class never calls it.
     */
    public final Function0 onSend;
    /**
     * This captured mask is the only one used. Unlike in FieldContentLambda, the change bits
     * passed to invoke are never read.
     */
    public final int changedFlags;

    public FieldEnabledLambda(Modifier modifier, boolean enabled, boolean readOnly,
                              boolean multiline, String placeholder, int maxLines,
                              boolean showSend, String text,
                              Function1 trailingIcon, Function0 onSend,
                              int changedFlags) { super(); this.modifier = modifier; this.enabled = enabled; this.readOnly = readOnly; this.multiline = multiline; this.placeholder = placeholder; this.maxLines = maxLines; this.showSend = showSend; this.text = text; this.trailingIcon = trailingIcon; this.onSend = onSend; this.changedFlags = changedFlags; }

    @Override
    public final Object invoke(Object composer, Object changed) {
        final Composer composer1 = (Composer) composer;
        // The lowest bit is set before RecomposeScopeImplKt.updateChangedFlags, e.g. changedFlags 6 becomes 7 while 7 stays 7.
        ChatTextFieldKt.ChatTextField(modifier, enabled, readOnly, multiline, placeholder, maxLines, showSend, text, trailingIcon, onSend, composer1, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
        return Unit.INSTANCE;
    }
}
