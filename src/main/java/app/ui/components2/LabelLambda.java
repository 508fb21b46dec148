package app.ui.components2;


import androidx.compose.runtime.Composer;
import androidx.compose.ui.text.TextStyle;
import kotlin.Unit;
import androidx.compose.material.n3_2;


import app.compose.screen.ThemeLocals;

import app.typography.Typography;


public final class LabelLambda implements o {
    public final int stringResId;
    public final long textColor;

    public LabelLambda(int stringResId, long textColor) {
        this.stringResId = stringResId;
        this.textColor = textColor;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = (Integer) obj2;
        // Draws only when composer.r accepts bit 0 of the argument together with whether its two
        // low bits differ from 2. Otherwise composer.H runs and no text is drawn.
        if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
            String stringResource = J1.g_2.g(composer, this.stringResId);
            // The style is read from whatever ThemeLocals.j provides, and any value that isn't a
            // Typography fails this cast.
            TextStyle bodyMedium = ((Typography) composer.consume(ThemeLocals.j)).bodyMedium; // Get bodyMedium from app.typography.Typography
            n3_2.b(stringResource, null, this.textColor, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, bodyMedium, composer, 0, 0, 65530);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
