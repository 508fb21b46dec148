/*
 * Captures every argument of one AlertDialogKt.AlertDialogLayout call and replays that call on
 * invoke, using the Composer from the first argument; the second argument is not read. Besides the
 * dialog parameters it keeps three bookkeeping ints: two changed-flag words and a defaults mask,
 * and each is treated differently on replay.
 */
package app.dialog3;



import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.text.TextStyle;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import com.talratix.guarda.common.ui.components.dialog.ButtonLayoutType;

import app.back.I_2;

import kotlin.jvm.functions.Function0;


/**
 * Replays AlertDialogLayout with the captured arguments, and the fields follow its parameter
 * order. $content is the only ComposableLambda among the Function2 content slots, so don't swap it with them.
 */
public final class ButtonGroupBinder implements Function2 {
    public final Function0 $onDismissRequest;
    public final Modifier $modifier;
    public final Function2 $titleContent;
    public final TextStyle $titleStyle;
    public final Function2 $textContent;
    public final TextStyle $textStyle;
    public final Function2 $primaryButton;
    public final ComposableLambda $content;
    public final Function2 $secondaryButton;
    public final Shape $shape;
    public final long $backgroundColor;
    public final long $contentColor;
    public final I_2 $properties;
    public final ButtonLayoutType $buttonLayoutType;
    /**
     * First changed-flags word; only this one gets its lowest bit set before replay.
     */
    public final int $$changed;
    /**
     * Second changed-flags word, passed through updateChangedFlags without any bit forced.
     */
    public final int $$changed1;
    /**
     * Defaults mask, handed to AlertDialogLayout as captured, without going through
     * updateChangedFlags.
     */
    public final int $$default;

    /**
     * The three trailing ints arrive in changed, changed1, defaults order; mixing them up still
     * compiles but hands the wrong masks to AlertDialogLayout.
     */
    public ButtonGroupBinder(Function0 onDismissRequest, Modifier modifier, Function2 titleContent, TextStyle titleStyle,
            Function2 textContent, TextStyle textStyle, Function2 primaryButton, ComposableLambda content, Function2 secondaryButton, Shape shape,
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
        Composer composer = (Composer) composerObj;
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        // Example: a $$changed1 of 0 goes into updateChangedFlags as 0, while a $$changed of 0
        // goes in on the line above as 1.
        int flags1 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed1);
        // Several neighbouring parameters share a type (Function2, TextStyle, long), so a
        // reordering here would still compile; keep the order matched to AlertDialogLayout.
        AlertDialogKt.AlertDialogLayout(this.$onDismissRequest, this.$modifier, this.$titleContent, this.$titleStyle, this.$textContent, this.$textStyle, this.$primaryButton, this.$content, this.$secondaryButton, this.$shape, this.$backgroundColor, this.$contentColor, this.$properties, this.$buttonLayoutType, composer, flags, flags1, this.$$default);
        return Unit.INSTANCE;
    }
}
