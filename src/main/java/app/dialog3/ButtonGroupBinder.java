package app.dialog3;

import SJ.F_2;

import androidx.compose.ui.text.S_2;

import com.talratix.guarda.common.ui.components.dialog.ButtonLayoutType;

import app.back.I_2;

import kotlin.jvm.functions.Function0;

import n1.i0_2;

/**
 * Replays AlertDialogLayout with the captured arguments, and the fields follow its parameter
 * order. $content is the only a1.i_2 among the iK.o content slots, so don't swap it with them.
 */
public final class ButtonGroupBinder implements iK.o {
    public final Function0 $onDismissRequest;
    public final h1.k_2 $modifier;
    public final iK.o $titleContent;
    public final S_2 $titleStyle;
    public final iK.o $textContent;
    public final S_2 $textStyle;
    public final iK.o $primaryButton;
    public final a1.i_2 $content;
    public final iK.o $secondaryButton;
    public final i0_2 $shape;
    public final long $backgroundColor;
    public final long $contentColor;
    /**
     * $properties and $onDismissRequest reach AlertDialogLayout only through this call; the binder
     * itself never invokes the callback.
     */
    public final I_2 $properties;
    public final ButtonLayoutType $buttonLayoutType;
    public final int $$changed;
    public final int $$changed1;
    public final int $$default;

    public ButtonGroupBinder(Function0 onDismissRequest, h1.k_2 modifier, iK.o titleContent, S_2 titleStyle,
            iK.o textContent, S_2 textStyle, iK.o primaryButton, a1.i_2 content, iK.o secondaryButton, i0_2 shape,
            long backgroundColor, long contentColor, I_2 properties, ButtonLayoutType buttonLayoutType, int changed,
            int changed1, int defaults) {
        this.$onDismissRequest = onDismissRequest;
        this.$modifier = modifier;
        this.$titleContent = titleContent;
        this.$titleStyle = titleStyle;
        this.$textContent = textContent;
        this.$textStyle = textStyle;
        this.$primaryButton = primaryButton;
        this.$content = content;
        this.$secondaryButton = secondaryButton;
        this.$shape = shape;
        this.$backgroundColor = backgroundColor;
        this.$contentColor = contentColor;
        this.$properties = properties;
        this.$buttonLayoutType = buttonLayoutType;
        this.$$changed = changed;
        this.$$changed1 = changed1;
        this.$$default = defaults;
    }

    // Re-invokes the composable with the captured arguments
    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        S0.o composer = (S0.o) composerObj;
        // $$changed gets its low bit set, so 4 becomes 5. $$changed1 is passed through and
        // $$default is unchanged, so only the first word is altered before conversion.
        int flags = Bp.h_2.j(this.$$changed | 1);
        int flags1 = Bp.h_2.j(this.$$changed1);
        AlertDialogKt.AlertDialogLayout(this.$onDismissRequest, this.$modifier, this.$titleContent, this.$titleStyle, this.$textContent, this.$textStyle, this.$primaryButton, this.$content, this.$secondaryButton, this.$shape, this.$backgroundColor, this.$contentColor, this.$properties, this.$buttonLayoutType, composer, flags, flags1, this.$$default);
        return F_2.a;
    }
}
