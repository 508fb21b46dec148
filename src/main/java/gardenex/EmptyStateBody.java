package gardenex;




import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.providers.MutedMemberListProvider;

import app.ui.dimens11.Dimens;


/**
 * Renders GardeNexError in both modes. Compact mode only leaves out the renderValue call.
 */
public final class EmptyStateBody implements Function2 {

    public final boolean compact;

    public EmptyStateBody(boolean compact) {
        this.compact = compact;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changed = ((Integer) obj2).intValue();
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            boolean compact = this.compact;
            // Each branch opens and closes its own replace group; the compact one renders nothing in it.
            if (!compact) {
                composer.startReplaceGroup(-538161914);
                MutedMemberListProvider.renderValue(Modifier.Companion.a, Dimens.sizeSixteen, composer);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-548593910);
                composer.endReplaceGroup();
            }
            GardeNexComposables.GardeNexError(composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.a;
    }
}
