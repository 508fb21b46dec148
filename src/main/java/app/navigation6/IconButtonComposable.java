/*
 * Two-argument composable function that draws a toolbar icon button with a captured color, a click
 * callback, and a fraction read from a captured scroll state.
 */
package app.navigation6;


import androidx.compose.foundation.ScrollState;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.ui.screens3.ToolbarComponents;

import kotlin.jvm.functions.Function0;


import scroll.ScrollUtils;

public final class IconButtonComposable implements Function2 {
    public final ScrollState scrollState;
    public final long color;
    public final pK.g_2 onClick;

    public IconButtonComposable(ScrollState scrollState, long j, pK.g_2 actionCallback) {
        this.scrollState = scrollState;
        this.color = j;
        this.onClick = actionCallback;
    }

    @Override
    public final Object invoke(Object composer, Object i) {
        Composer currentComposer = (Composer) composer;
        int changed = (Integer) i;
        // Like the other flag-driven content, this renders unless the low two bits equal 2 and the
        // composer allows skipping.
        if (currentComposer.shouldExecute((changed & 3) != 2, changed & 1)) {
            // Recomputed from scrollState each time the button is drawn; a skipped pass does not
            // read it.
            float fraction = ScrollUtils.scrollFraction(scrollState, currentComposer);
            // onClick is declared as pK.g_2 but must also be a Function0, or this cast throws
            // ClassCastException.
            Function0 onClickFunction = (Function0) this.onClick;
            // The fixed integers and null slots are the same on every call; only color, fraction
            // and the click function vary.
            ToolbarComponents.IconButton(null, 2131231198, false, color, 0L, 0L, 0.0F, fraction, null,
                    onClickFunction, null, null, currentComposer, 0, 0, 3445);
        } else {
            currentComposer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
