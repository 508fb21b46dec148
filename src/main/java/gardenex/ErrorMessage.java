/*
 * Shows a SwitchOption holding the stored checked value and a string looked up by resource id, or
 * skips when the composer allows it.
 */
package gardenex;




import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.ui.components4.SwitchOptionKt;

import app.ui.resources.ScreenHelper;

public final class ErrorMessage implements Function2 {

    public final boolean checked;

    public ErrorMessage(boolean checked) {
        this.checked = checked;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changed = ((Integer) obj2).intValue();
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            // Apart from checked and the label, every position gets null or 0, and the last two
            // integers go through as passed.
            SwitchOptionKt.SwitchOption(null, 0.0f, 0.0f, 0.0f, this.checked, ScreenHelper.getStringResource(composer, 2131960654), 0.0f, null, composer, 0, 207);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.a;
    }
}
