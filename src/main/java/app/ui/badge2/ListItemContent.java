/*
 * Replays one of two composables, chosen by kind, passing the stored action and text. Kind 0
 * restarts BadgeListKt.BadgeInfoButton, and any other value restarts
 * StreaksCelebrationScreenKt.StreaksImage.
 */
package app.ui.badge2;


import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;




import app.streaks.ui.StreaksCelebrationScreenKt;

public final class ListItemContent implements Function2 {
    public final int kind;
    public final String text;
    public final Function0 action;

    /**
     * The constructor takes text before action, while both replayed calls take action first.
     */
    public ListItemContent(final String text, final Function0 action, final int n, final int kind) {
        super();
        this.text = text;
        this.action = action;
        this.kind = kind;
    }

    @Override
    public final Object invoke(final Object composerObject, final Object changedObject) {
        final Composer composer = (Composer) composerObject;
        switch(kind) {
            default: {
                // This branch uses the constant 0x31 and the BadgeInfoButton branch uses 0x1. Both
                // set bit 0, the force flag, and neither reads invoke's incoming changed argument.
                final int n = RecomposeScopeImplKt.updateChangedFlags(0x31);
                StreaksCelebrationScreenKt.StreaksImage(this.action, this.text, composer, n);
                return Unit.INSTANCE;
            }
            case 0: {
                final int n = RecomposeScopeImplKt.updateChangedFlags(0x1);
                BadgeListKt.BadgeInfoButton(this.action, this.text, composer, n);
                return Unit.INSTANCE;
            }
        }
    }
}
