/*
 * Captures every argument of one AlertDialogKt.AlertDialogWithText call and replays that call on
 * invoke. The captured values run from modifier and shape through title, body and icon, then
 * primary, secondary, tertiary and extra strings with a button type, three click callbacks and the
 * button layout. The Composer comes from the first invoke argument and the second is not read.
 * Three trailing ints carry two changed-flag words and a defaults mask.
 */
package app.dialog3;



import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.unit.Dp;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import com.talratix.guarda.common.ui.components.dialog.ButtonLayoutType;
import com.talratix.guarda.common.ui.components.dialog.ButtonType;

import kotlin.jvm.functions.Function0;


public final class DialogContentBinder implements Function2 {
    public final Modifier $modifier;
    public final Shape $shape;
    public final String $title;
    public final TextStyle $titleStyle;
    public final long $titleColor;
    public final String $body;
    public final TextStyle $bodyStyle;
    public final long $bodyColor;
    /**
     * Boxed Integer, so it can hold null where a primitive int could not.
     */
    public final Integer $icon;
    /**
     * Held as a boxed Dp object rather than as a raw float.
     */
    public final Dp $iconOptions;
    public final String $primaryText;
    public final String $secondaryText;
    public final ButtonType $buttonType;
    public final String $tertiaryText;
    public final String $extraText;
    public final Function0 $onPrimaryClick;
    public final Function0 $onSecondaryClick;
    public final Function0 $onTertiaryClick;
    public final ButtonLayoutType $buttonLayoutType;
    /**
     * First changed-flags word; invoke sets its lowest bit before updateChangedFlags.
     */
    public final int $$changed;
    public final int $$changed1;
    /**
     * Defaults mask, forwarded to AlertDialogWithText exactly as captured.
     */
    public final int $$default;

    /**
     * Callers must keep the three Function0 callbacks and the several String parameters in order,
     * since swapping any of them still compiles.
     */
    public DialogContentBinder(Modifier modifier, Shape shape, String title, TextStyle titleStyle, long titleColor, String body,
            TextStyle bodyStyle, long bodyColor, Integer icon, Dp iconOptions, String primaryText, String secondaryText,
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
        Composer composer = (Composer) composerObj;
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        // The second word goes through updateChangedFlags without the OR; for example a 0 enters
        // as 0, while a $$changed of 0 enters the line above as 1.
        int flags1 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed1);
        // Argument order must match AlertDialogWithText's parameters, because the adjacent String,
        // long and Function0 groups make silent swaps easy.
        AlertDialogKt.AlertDialogWithText(this.$modifier, this.$shape, this.$title, this.$titleStyle, this.$titleColor, this.$body, this.$bodyStyle, this.$bodyColor, this.$icon, this.$iconOptions, this.$primaryText, this.$secondaryText, this.$buttonType, this.$tertiaryText, this.$extraText, this.$onPrimaryClick, this.$onSecondaryClick, this.$onTertiaryClick, this.$buttonLayoutType, composer, flags, flags1, this.$$default);
        return Unit.INSTANCE;
    }
}
