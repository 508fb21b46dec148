package app.dialog3;

import SJ.F_2;

import androidx.compose.material.O2_2;
import androidx.compose.ui.text.S_2;

import com.talratix.guarda.common.ui.components.dialog.ButtonLayoutType;

import n1.i0_2;

/**
 * The thirteen captured values are split between two calls. The modifier, shape and both colors go
 * to O2_2.a, and the remaining nine go to DialogButtonsContent.
 */
public final class ButtonGroupContent implements iK.o {
    public final h1.k_2 $modifier;
    public final i0_2 $shape;
    public final long $backgroundColor;
    public final long $contentColor;
    public final int $flags;
    public final iK.o $titleContent;
    public final iK.o $textContent;
    public final iK.o $primaryButton;
    public final ButtonLayoutType $buttonLayoutType;
    public final S_2 $titleStyle;
    public final S_2 $textStyle;
    public final iK.o $secondaryButton;
    public final a1.i_2 $content;

    public ButtonGroupContent(h1.k_2 modifier, i0_2 shape, long backgroundColor, long contentColor, int flags,
            iK.o titleContent, iK.o textContent, iK.o primaryButton, ButtonLayoutType buttonLayoutType,
            S_2 titleStyle, S_2 textStyle, iK.o secondaryButton, a1.i_2 content) {
        this.$modifier = modifier;
        this.$shape = shape;
        this.$backgroundColor = backgroundColor;
        this.$contentColor = contentColor;
        this.$flags = flags;
        this.$titleContent = titleContent;
        this.$textContent = textContent;
        this.$primaryButton = primaryButton;
        this.$buttonLayoutType = buttonLayoutType;
        this.$titleStyle = titleStyle;
        this.$textStyle = textStyle;
        this.$secondaryButton = secondaryButton;
        this.$content = content;
    }

    // Runs the content unless the composer lets it skip
    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        S0.o composer = (S0.o) composerObj;
        int changed = (Integer) changedObj;
        // changed values of 2 or 6 give false here; 0, 1 or 3 give true.
        if (composer.r(changed & 1, (changed & 3) != 2)) {
            // DialogButtonsContent receives its nine values in the same relative order as this
            // constructor, from $flags first to $content last.
            a1.i_2 buttons = a1.j_2.c(-1228677188, new DialogButtonsContent(this.$flags, this.$titleContent, this.$textContent, this.$primaryButton, this.$buttonLayoutType, this.$titleStyle, this.$textStyle, this.$secondaryButton, this.$content), composer);
            // The 0.0f and both trailing integers are fixed; only the captured values vary between
            // calls.
            O2_2.a(this.$modifier, this.$shape, this.$backgroundColor, this.$contentColor, 0.0f, buttons, composer, 1572864, 48);
        } else {
            composer.H();
        }
        return F_2.a;
    }
}
