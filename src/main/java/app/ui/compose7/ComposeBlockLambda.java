/*
 * Captures a modifier, a list of items and three callbacks, then replays them into
 * EngagementBadgesDialog.showEngagementBadges when Compose invokes the lambda. The first invoke
 * argument is used as the Composer and the second is ignored.
 */
package app.ui.compose7;



import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import java.util.List;

import kotlin.jvm.functions.Function0;




import function.Function1;

public final class ComposeBlockLambda implements Function2 {
    public final Modifier navigation;
    public final List items;
    public final Function1 onSelect;
    public final Function0 onBack;
    public final Function1 onConfirm;

    /**
     * The trailing int is accepted but not stored, so it has no effect on rendering.
     */
    public ComposeBlockLambda(Modifier modifier, List list, Function1 function1, Function0 function0, Function1 function12, int i) {
        this.navigation = modifier;
        this.items = list;
        this.onSelect = function1;
        this.onBack = function0;
        this.onConfirm = function12;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Flags come from updateChangedFlags(1), not from the changed mask Compose passes as the
        // second argument.
        EngagementBadgesDialog.showEngagementBadges(this.navigation, this.items, this.onSelect, this.onBack, this.onConfirm, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
