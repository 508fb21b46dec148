/*
 * Re-renders InfoLabel with a label resource id and a text string it captured, passing the stored
 * changed flags with their lowest bit set. The Integer at invoke time is only type-checked.
 */
package app.orders.status;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;


public final class TextLambda implements Function2 {
    public final int labelRes;
    public final String text;
    public final int changed;

    public TextLambda(int labelRes, String text, int changed) {
        this.labelRes = labelRes;
        this.text = text;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // For example a stored value of 4 becomes 5.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        // InfoLabel takes the resource id and flags before the composer, with the text last.
        InfoTextKt.InfoLabel(this.labelRes, updateChangedFlags, composer, this.text);
        return Unit.INSTANCE;
    }
}
