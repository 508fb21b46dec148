/*
 * Captures the arguments of StatusLabelKt.StatusLabel (text, enabled flag, TextStyle and a long
 * lineHeight) and replays that call when a composer invokes it as a Function2.
 */
package app.chat.ui2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.text.TextStyle;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;


public final class TextLabelLambda implements Function2 {
    public final String text;
    public final boolean enabled;
    public final long lineHeight;
    public final TextStyle textStyle;

    /**
     * The trailing int is not stored, and the other four values are forwarded in constructor
     * order.
     */
    public TextLabelLambda(String text, boolean enabled, TextStyle textStyle, long lineHeight, int i) {
        this.text = text;
        this.enabled = enabled;
        this.textStyle = textStyle;
        this.lineHeight = lineHeight;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        int indexSpreadBits = (Integer) changedObj;
        // changedObj is not read; the flags passed on are always RecomposeScopeImplKt.updateChangedFlags(1).
        StatusLabelKt.StatusLabel(this.text, this.enabled, this.textStyle, this.lineHeight, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
