/*
 * Holds the arguments of one HeaderSection.ChatPictureHeader call and repeats that call each time
 * Compose invokes this Function2 with a Composer and an Integer, so the header can be composed
 * again with the same values.
 */
package app.chat.header;



import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import java.util.List;




public final class ChipRowLambda implements Function2 {
    public final Modifier state;
    public final boolean enabled;
    public final List items;
    public final ChatHeaderInfo sender;
    public final int count;
    public final float startY;
    public final float endY;

    /**
     * The trailing int parameter is not stored; every other argument goes into its own final
     * field.
     */
    public ChipRowLambda(Modifier state, boolean enabled, List items, ChatHeaderInfo sender, int count,
                         float startY, float endY, int ignored) {
        this.state = state;
        this.enabled = enabled;
        this.items = items;
        this.sender = sender;
        this.count = count;
        this.startY = startY;
        this.endY = endY;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        Composer composer = (Composer) first;
        ((Integer) second).getClass();
        // The changed flags always come from the constant 1, so the received Integer only has to
        // pass the cast, and a null there throws before the call.
        int mask = RecomposeScopeImplKt.updateChangedFlags(1);
        HeaderSection.ChatPictureHeader(state, enabled, items, sender, count, startY, endY, composer, mask);
        return Unit.INSTANCE;
    }
}
