/*
 * Composable body with no captured state that shows PlaceholderLoaderKt.PlaceholderLoader, passing
 * null and zero for its five leading arguments, or skips the group when shouldExecute returns
 * false.
 */
package app.chat.ui2;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.ui.image.PlaceholderLoaderKt;

public final class LoadingIndicatorLambda implements Function2 {
    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        int changed = ((Integer) changedObj).intValue();
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            PlaceholderLoaderKt.PlaceholderLoader(null, null, 0L, 0L, null, composer, 0, 31);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
