/*
 * Replays a captured Modifier into one of two composables when invoked with a Composer. classId 0
 * draws the program illustration image, and any other id draws a calendar divider. The incoming
 * change flags are not used.
 */
package app.chat.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import app.calendar.CalendarComposablesKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DispatchLambda implements Function2 {
    public final int classId;
    public final Modifier modifier;

    public DispatchLambda(Modifier modifier, int changed, int classId) {
        this.classId = classId;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object objX2) {
        final int classId = this.classId;
        final Composer composer = (Composer) obj;
        switch (classId) {
            case 0: {
                // This branch passes fixed flags 7, unlike the divider's 1. Both values have the
                // low force bit set, so the callee runs its body.
                final int flags = RecomposeScopeImplKt.updateChangedFlags(7);
                ProgramScreens.IllustrationImage(this.modifier, composer, flags);
                return Unit.INSTANCE;
            }
            default: {
                final int flags = RecomposeScopeImplKt.updateChangedFlags(1);
                CalendarComposablesKt.CalendarDivider(this.modifier, composer, flags);
                return Unit.INSTANCE;
            }
        }
    }
}
