/*
 * Captures the inputs of a HeaderWithAction call (header text, its TextStyle, an action label and
 * a click handler) and replays them with the Composer passed to invoke.
 */
package app.ui.card;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;



import androidx.compose.ui.text.TextStyle;

import kotlin.jvm.functions.Function0;


public final class TextStyleContentLambda implements Function2 {

    public final String text;
    public final TextStyle style;
    public final String label;
    public final Function0 onClick;
    public final int changedFlags;
    public final int defaults;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // invoke never reads its second argument; defaults is forwarded as given, while
        // changedFlags has bit 0 set.
        ComposeComponents.HeaderWithAction(this.text, this.style, this.label, this.onClick, (Composer)obj, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.defaults);
        return Unit.INSTANCE;
    }

    /**
     * content becomes text, str becomes label, i becomes changedFlags and i2 becomes defaults.
     */
    public TextStyleContentLambda(String content, TextStyle style, String str, Function0 onClick, int i, int i2) {
        this.text = content;
        this.style = style;
        this.label = str;
        this.onClick = onClick;
        this.changedFlags = i;
        this.defaults = i2;
    }
}
