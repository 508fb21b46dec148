/*
 * Draws the search-cancel drawable as an icon tinted with iconTint, and keeps the earlier output
 * of its group when the composer reports nothing to execute.
 */
package app.ui.components2;


import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import androidx.compose.ui.res.PainterResources_androidKt;
import app.R;
import app.compose.bridge.FoundationLayoutBridges;
import app.compose.bridge.MaterialBridges;

import app.ui.dimens11.Dimens;




public final class IconLambda implements Function2 {
    public final long iconTint;

    public IconLambda(long iconTint) {
        this.iconTint = iconTint;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int flags = (Integer) obj2;
        // When bits 0 and 1 of flags equal 2, false is passed as shouldExecute's first argument;
        // any other low pair passes true.
        if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
            Modifier modifier = Modifier.Companion;
            Modifier sizedModifier = FoundationLayoutBridges.size(modifier, Dimens.INSTANCE.getX0());
            // The content description is empty, and the size comes from Dimens rather than from
            // the caller, so every instance draws at the same size.
            MaterialBridges.Icon(PainterResources_androidKt.painterResource(R.drawable.ic_search_cancel, composer, 0), "", sizedModifier, this.iconTint, composer, 48, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
