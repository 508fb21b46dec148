/*
 * Recomposition callback that reruns BloomSectionsScreen.SessionSectionsContent with the Modifier,
 * item list, item-key function and retry callback captured at construction, together with the
 * Composer passed to invoke.
 */
package app.ui.screen2;




import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.util.List;

import kotlin.jvm.functions.Function0;

public final class ScreenContentLambda implements Function2 {
    /**
     * Change flags of the creating call; invoke sets bit 0, so 0 becomes 1 and 8 becomes 9.
     */
    public final int $changed;
    public final Function1 $itemKey;
    public final List $items;
    public final Function0 $onRetry;
    public final Modifier stateHolder$delegate;

    /**
     * The list reference is stored as given, so changes made to that list later show up on the
     * next invoke.
     */
    public ScreenContentLambda(Modifier modifier, List items, Function1 itemKey, Function0 onRetry, int changed) {
        this.stateHolder$delegate = modifier;
        this.$items = items;
        this.$itemKey = itemKey;
        this.$onRetry = onRetry;
        this.$changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Bit 0 is set on the captured change flags before they pass through RecomposeScopeImplKt.updateChangedFlags.
        BloomSectionsScreen.SessionSectionsContent(this.stateHolder$delegate, this.$items, this.$itemKey, this.$onRetry, composer, RecomposeScopeImplKt.updateChangedFlags(1 | this.$changed));
        return Unit.INSTANCE;
    }
}
