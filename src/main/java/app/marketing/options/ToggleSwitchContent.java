/*
 * Draws a full-width outlined text button with a string-resource label, as a Function2 content
 * lambda. The modifier fills the width and is padded by sizeSixteen before the alpha is applied.
 * dismissible, visible and onClick go straight into drawOutlinedTextButton.
 */
package app.marketing.options;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function2;
import app.compose.layout.PaddingHelper;
import app.ui.button.OutlinedTextButton;
import app.ui.dimens11.Dimens;
import app.ui.hilt.ArrayUtils;
import app.ui.resources.ScreenHelper;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class ToggleSwitchContent implements Function2 {

    public final Function0 onClick;
    public final boolean visible;
    public final boolean dismissible;
    public final boolean enabled;

    public ToggleSwitchContent(boolean enabled, boolean dismissible, boolean visible, Function0 onClick) {
        this.enabled = enabled;
        this.dismissible = dismissible;
        this.visible = visible;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        // The button is skipped only when the low two bits of changedArg equal 2 and the composer
        // agrees; skipToGroupEnd then keeps the earlier output. For example, changed = 2 gives
        // shouldExecute(false, 0), while changed = 3 gives shouldExecute(true, 1).
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            // The button stays laid out but is fully transparent while disabled.
            OutlinedTextButton.drawOutlinedTextButton(ArrayUtils.scaleTextStyle(PaddingHelper.padding(SizeKt.fillWidth(Modifier.Companion.INSTANCE, 1.0f), Dimens.sizeSixteen), this.enabled ? 1.0f : 0.0f), 0.0f, false, ScreenHelper.getStringResource(composer, 2131953343), 0, null, null, 0L, this.dismissible, this.visible, 0.0f, this.onClick, 0, null, null, composer, 0, 0, 29942);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
