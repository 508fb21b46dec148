/*
 * Chooses one of three composables by the kind given at construction and calls it with the stored
 * modifier and a changed value built from 1. Kind 0 shows HeaderComposables.EmptyChatPlaceholder,
 * kind 1 shows HomeSessionsComposables.SeeMoreButtons, and any other kind shows
 * SetupWearOSScreenKt.WearOsLogo.
 */
package app.chat.header;




import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.sessions2.HomeSessionsComposables;

import app.wearos.intro.SetupWearOSScreenKt;



public final class ThreeWayComposeLambda implements Function2 {
    public final int kind;
    public final Modifier state;

    /**
     * The middle int is ignored; only the modifier and kind are kept.
     */
    public ThreeWayComposeLambda(Modifier state, int ignored, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        int kind = this.kind;
        Composer composer = (Composer) first;
        ((Integer) second).getClass();
        switch (kind) {
            case 0: {
                int mask = RecomposeScopeImplKt.updateChangedFlags(1);
                HeaderComposables.EmptyChatPlaceholder(state, composer, mask);
                return Unit.INSTANCE;
            }
            case 1: {
                int mask = RecomposeScopeImplKt.updateChangedFlags(1);
                HomeSessionsComposables.SeeMoreButtons(state, composer, mask);
                return Unit.INSTANCE;
            }
            // Every value other than 0 and 1, such as 2 or -1, lands here.
            default: {
                int mask = RecomposeScopeImplKt.updateChangedFlags(1);
                SetupWearOSScreenKt.WearOsLogo(state, composer, mask);
                return Unit.INSTANCE;
            }
        }
    }
}
