/*
 * Composable callback that chooses one of three bodies: a full-size message card when showMessage
 * is set, AcademyScreenKt.LoadingState when only isLoading is set, or nothing at all. The choice
 * is skipped when the composer allows skipping.
 */
package academy2;


import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.compose.chip.MessageCardKt;

import n0.F0_2;


public final class EmptyStateLambda implements Function2 {
    public final boolean showMessage;
    public final boolean isLoading;

    public EmptyStateLambda(boolean showMessage, boolean isLoading) {
        this.showMessage = showMessage;
        this.isLoading = isLoading;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        int intValue = ((Number) p2).intValue();
        if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            // showMessage is checked first, so when both flags are true the message card is shown
            // and the loading state is not.
            if (this.showMessage) {
                // Each branch opens its own replace group under a distinct key, so Compose can
                // tell the branches apart when the chosen one changes between compositions.
                composer.startReplaceGroup(2080183818);
                MessageCardKt.MessageCard(F0_2.c(SizeKt.fillMaxSize(Modifier.Companion, 1.0F), F0_2.a(0, composer, 1), 14), 0, StringResources_androidKt.stringResource(2131951739, composer, 0), null, StringResources_androidKt.stringResource(2131951738, composer, 0), 0L, null, composer, 0, 234);
                composer.endReplaceGroup();
            } else if (this.isLoading) {
                composer.startReplaceGroup(2080199042);
                AcademyScreenKt.LoadingState(composer, 0);
                composer.endReplaceGroup();
            } else {
                // The empty branch still opens and closes a group, so every path emits the same
                // group structure.
                composer.startReplaceGroup(25512291);
                composer.endReplaceGroup();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
