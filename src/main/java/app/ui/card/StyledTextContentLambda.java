/*
 * Replays a TitleText call with a stored Modifier, text and TextStyle when Compose invokes it with
 * a Composer.
 */
package app.ui.card;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;




import androidx.compose.ui.text.TextStyle;


public final class StyledTextContentLambda implements Function2 {

    public final Modifier modifier;
    public final String text;
    public final TextStyle style;
    public final int flags;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The second invoke argument is never read here; only flags, with bit 0 set and passed
        // through updateChangedFlags, forms the changed mask.
        ComposeComponents.TitleText(this.modifier, this.text, this.style, (Composer)obj, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
        return Unit.INSTANCE;
    }

    public StyledTextContentLambda(Modifier recordStats, String str, TextStyle textStyle, int i) {
        this.modifier = recordStats;
        this.text = str;
        this.style = textStyle;
        this.flags = i;
    }
}
