/*
 * Chooses by mode between a demo video box and a continue dialog. Each one's arguments are stored
 * in shared fields whose runtime types depend on which constructor ran. invoke casts those fields
 * back for the chosen branch. Mode 0 checks the incoming changed Integer and may skip, while the
 * other branch always calls showContinueDialog with a forced mask.
 */
package com.talratix.guarda.cv.session.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function1;
import dialog.ContinueDialogKt;
import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SwitchableContentLambda implements Function2 {
    // selects the composable that invoke calls
    public final int mode;
    public final Object contentValue; // String or Modifier depending on mode
    public final boolean enabled;
    public final Function onClick; // callback whose type depends on mode
    public final Function onLongClick; // callback whose type depends on mode
    /**
     * Set by both constructors, but at different positions in their parameter lists.
     */
    public final boolean checked;

    /**
     * Mode 0: contentValue is a String, onClick an Function1 and onLongClick a Function2.
     */
    public SwitchableContentLambda(String content, boolean enabled, Function1 onClick, Function2 onLongClick, boolean checked) {
        this.mode = 0;
        this.contentValue = content;
        this.enabled = enabled;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.checked = checked;
    }

    /**
     * Mode 1: contentValue is a Modifier, and both callbacks are Function0.
     */
    public SwitchableContentLambda(Modifier modifier, boolean enabled, boolean checked, Function0 onClick, Function0 onLongClick, int unused) {
        // The trailing int is discarded. Here checked comes before the callbacks, while in the
        // mode 0 constructor it comes after them.
        this.mode = 1;
        this.contentValue = modifier;
        this.enabled = enabled;
        this.checked = checked;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        int intValue;
        switch (mode) {
            case 0: {
                String content = (String) contentValue;
                Function1 fn1 = (Function1) onClick;
                Function2 fn2 = (Function2) onLongClick;
                Composer composer = (Composer) o1;
                intValue = ((Integer) o2).intValue();
                // Skips when the two low bits are 0b10 and bit 0 is clear. For example, 6 gives (6
                // & 3) == 2 and 6 & 1 == 0, so the box is not redrawn.
                if (composer.shouldExecute((intValue & 0b11) != 0b10, intValue & 1)) {
                    // Subtitle, colour and elevation are passed as null, 0 and 0.0, and the
                    // changed mask as 0; the final mask literal goes through as written.
                    DemoVideoComponentsKt.demoVideoBox(content, enabled, fn1, fn2, null, checked, 0L, 0.0f, composer, 0, 0b11010000);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Reached for mode 1, the only other value the constructors set.
            default: {
                Modifier modifier = (Modifier) contentValue;
                Function0 fn1 = (Function0) onClick;
                Function0 fn2 = (Function0) onLongClick;
                Composer composer = (Composer) o1;
                ((Integer) o2).intValue();
                int j = RecomposeScopeImplKt.updateChangedFlags(1);
                ContinueDialogKt.showContinueDialog(modifier, enabled, checked, fn1, fn2, composer, j);
                return Unit.INSTANCE;
            }
        }
    }
}
