/*
 * Renders a string resource as Material text in textColor, using the theme's bodyMedium style. It
 * draws only when the composer's skip check allows, and otherwise keeps the earlier output of its
 * group.
 */
package app.ui.components2;


import androidx.compose.ui.res.StringResources_androidKt;
import app.compose.bridge.MaterialBridges;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.text.TextStyle;
import kotlin.Unit;


import app.compose.screen.ThemeLocals;

import app.typography.Typography;


public final class LabelLambda implements Function2 {
    /**
     * An Android string resource id, looked up through stringResource each time the lambda draws.
     */
    public final int stringResId;
    public final long textColor;

    public LabelLambda(int stringResId, long textColor) {
        this.stringResId = stringResId;
        this.textColor = textColor;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int flags = (Integer) obj2;
        if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
            String stringResource = StringResources_androidKt.stringResource(this.stringResId, composer, 0);
            // consume reads the value the surrounding composition provides for ThemeLocals.j. The
            // cast throws if that value is not a Typography.
            TextStyle bodyMedium = ((Typography) composer.consume(ThemeLocals.j)).getBodyMedium(); // Get bodyMedium from app.typography.Typography
            MaterialBridges.Text(stringResource, null, this.textColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, bodyMedium, composer, 0, 0, 65530);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
