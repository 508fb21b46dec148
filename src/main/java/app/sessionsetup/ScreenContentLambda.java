/*
 * Calls one of three composables, picked by kind, that each take only a Modifier, whenever Compose
 * invokes it with a Composer and a Number. Kind 0 calls SessionSetupScreens.PlacementProgressBar,
 * 1 calls TextStateScreen.Content, and any other value calls ListItemUi.ItemContainer.
 */
package app.sessionsetup;





import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import ui.state.TextStateScreen;

import app.ui.compose11.ListItemUi;

public final class ScreenContentLambda implements Function2 {
    public final int kind;
    public final Modifier $modifier;

    public ScreenContentLambda(Modifier modifier, int changed, int kind) {
        this.kind = kind;
        this.$modifier = modifier;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int kind = this.kind;
        // Computed once before the switch, since every branch passes the same
        // updateChangedFlags(1) result.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        switch (kind) {
            case 0:
                ((Number) p2).intValue();
                SessionSetupScreens.PlacementProgressBar(this.$modifier, (Composer) p1, changedFlags);
                return Unit.INSTANCE;
            case 1:
                ((Number) p2).intValue();
                TextStateScreen.Content(this.$modifier, (Composer) p1, changedFlags);
                return Unit.INSTANCE;
            // Any kind below 0 or above 1 lands here, for example kind 2 or kind -1.
            default:
                ((Number) p2).intValue();
                ListItemUi.ItemContainer(this.$modifier, (Composer) p1, changedFlags);
                return Unit.INSTANCE;
        }
    }
}
