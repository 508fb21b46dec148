package app.dialog3;

import SJ.F_2;

import androidx.compose.ui.text.S_2;

import com.talratix.guarda.common.ui.components.dialog.ButtonLayoutType;
import com.talratix.guarda.common.ui.components.dialog.ButtonType;

import kotlin.jvm.functions.Function0;

import n1.i0_2;

/**
 * Captures every AlertDialogWithText argument plus three flag words so the call can be replayed
 * unchanged. Field, constructor and call order all match, so a new parameter needs a field, a
 * constructor argument and a slot in the same position.
 */
public final class DialogContentBinder implements iK.o {
    public final h1.k_2 $modifier;
    public final i0_2 $shape;
    public final String $title;
    public final S_2 $titleStyle;
    public final long $titleColor;
    public final String $body;
    public final S_2 $bodyStyle;
    public final long $bodyColor;
    /**
     * A boxed Integer, so it can be null, unlike the primitive long color fields.
     */
    public final Integer $icon;
    public final a2.f_2 $iconOptions;
    public final String $primaryText;
    public final String $secondaryText;
    public final ButtonType $buttonType;
    public final String $tertiaryText;
    public final String $extraText;
    public final Function0 $onPrimaryClick;
    public final Function0 $onSecondaryClick;
    public final Function0 $onTertiaryClick;
    public final ButtonLayoutType $buttonLayoutType;
    public final int $$changed;
    public final int $$changed1;
    public final int $$default;

    public DialogContentBinder(h1.k_2 modifier, i0_2 shape, String title, S_2 titleStyle, long titleColor, String body,
            S_2 bodyStyle, long bodyColor, Integer icon, a2.f_2 iconOptions, String primaryText, String secondaryText,
            ButtonType buttonType, String tertiaryText, String extraText, Function0 onPrimaryClick,
            Function0 onSecondaryClick, Function0 onTertiaryClick, ButtonLayoutType buttonLayoutType, int changed,
            int changed1, int defaults) {
        this.$modifier = modifier;
        this.$shape = shape;
        this.$title = title;
        this.$titleStyle = titleStyle;
        this.$titleColor = titleColor;
        this.$body = body;
        this.$bodyStyle = bodyStyle;
        this.$bodyColor = bodyColor;
        this.$icon = icon;
        this.$iconOptions = iconOptions;
        this.$primaryText = primaryText;
        this.$secondaryText = secondaryText;
        this.$buttonType = buttonType;
        this.$tertiaryText = tertiaryText;
        this.$extraText = extraText;
        this.$onPrimaryClick = onPrimaryClick;
        this.$onSecondaryClick = onSecondaryClick;
        this.$onTertiaryClick = onTertiaryClick;
        this.$buttonLayoutType = buttonLayoutType;
        this.$$changed = changed;
        this.$$changed1 = changed1;
        this.$$default = defaults;
    }

    // Re-invokes the composable with the captured arguments
    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        S0.o composer = (S0.o) composerObj;
        // Only the first flag word gets its low bit forced on: 6 becomes 7 and 7 stays 7.
        // $$changed1 is passed through as given.
        int flags = Bp.h_2.j(this.$$changed | 1);
        int flags1 = Bp.h_2.j(this.$$changed1);
        // $$default goes in untouched, after both converted flag words.
        AlertDialogKt.AlertDialogWithText(this.$modifier, this.$shape, this.$title, this.$titleStyle, this.$titleColor, this.$body, this.$bodyStyle, this.$bodyColor, this.$icon, this.$iconOptions, this.$primaryText, this.$secondaryText, this.$buttonType, this.$tertiaryText, this.$extraText, this.$onPrimaryClick, this.$onSecondaryClick, this.$onTertiaryClick, this.$buttonLayoutType, composer, flags, flags1, this.$$default);
        return F_2.a;
    }
}
