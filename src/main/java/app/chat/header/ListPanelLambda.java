/*
 * Re-invokes PictureRow.AvatarList with a captured modifier, weight and item list whenever Compose
 * calls it with a Composer and an Integer.
 */
package app.chat.header;



import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import java.util.List;




public final class ListPanelLambda implements Function2 {
    public final Modifier state;
    public final float weight;
    public final List items;
    /**
     * These flags are supplied by the caller at construction and reused on every invoke.
     */
    public final int changedFlags;

    public ListPanelLambda(Modifier state, float weight, List items, int changedFlags) {
        this.state = state;
        this.weight = weight;
        this.items = items;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        Composer composer = (Composer) first;
        ((Integer) second).getClass();
        // The stored flags gain the low bit before updateChangedFlags; for example 4 becomes 5,
        // while 5 is left unchanged.
        int argumentFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        PictureRow.AvatarList(state, weight, items, composer, argumentFlags);
        return Unit.INSTANCE;
    }
}
