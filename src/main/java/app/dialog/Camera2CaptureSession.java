/*
 * Stores every argument of DropdownMenus.showSelectableDropdownField when constructed and runs
 * that call again each time it is invoked with a Compose Composer, so the same composable can be
 * re-run with the same inputs. All fields are final and set once. On each invoke, the two stored
 * changed-flag words are rewritten through RecomposeScopeImplKt.updateChangedFlags, and
 * defaultFlags is passed on unchanged. The second invoke argument is ignored, and the result is
 * always Unit.INSTANCE.
 */
package app.dialog;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.text.b_2;

import function.Function1;

public final class Camera2CaptureSession implements Function2 {
    public final Modifier modifier;
    public final String label;
    public final Integer maxLines;
    public final Color textStyle;
    public final Color hintStyle;
    public final long color;
    public final long background;
    public final long border;
    public final long tint;
    public final Object leadingIcon;
    public final Object trailingIcon;
    public final Function1 onClick;
    public final b_2 textLayout;
    public final Function1 onDismiss;
    public final boolean enabled;
    /**
     * changedFlags and changedFlags2 are the two changed-flag words of the earlier call; only
     * these two are rewritten on replay, while defaultFlags is forwarded as is.
     */
    public final int changedFlags;
    public final int changedFlags2;
    public final int defaultFlags;

    public Camera2CaptureSession(Modifier modifier, String label, Integer maxLines, Color textStyle, Color hintStyle, long color, long background, long border, long tint, Object leadingIcon, Object trailingIcon, Function1 onClick, b_2 textLayout, Function1 onDismiss, boolean enabled, int changedFlags, int changedFlags2, int defaultFlags) {
        this.modifier = modifier;
        this.label = label;
        this.maxLines = maxLines;
        this.textStyle = textStyle;
        this.hintStyle = hintStyle;
        this.color = color;
        this.background = background;
        this.border = border;
        this.tint = tint;
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
        this.onClick = onClick;
        this.textLayout = textLayout;
        this.onDismiss = onDismiss;
        this.enabled = enabled;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
        this.defaultFlags = defaultFlags;
    }

    /**
     * The Composer arrives typed as Object and is cast only at the call, so a non-Composer first
     * argument fails there with ClassCastException.
     */
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Object composer = composerArg;
        // Setting the low bit before the rewrite marks the replay as forced in the Compose
        // changed-flag layout, so the callee runs instead of skipping; only the first word gets
        // this bit.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        int updatedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags2);
        // Arguments follow the field order, then the composer and the three flag words; the four
        // longs, the two Colors and the two Function1 values share types, so a swap here would
        // compile without error.
        DropdownMenus.showSelectableDropdownField(this.modifier, this.label, this.maxLines, this.textStyle, this.hintStyle, this.color, this.background, this.border, this.tint, this.leadingIcon, this.trailingIcon, this.onClick, this.textLayout, this.onDismiss, this.enabled, (Composer)composer, updatedFlags, updatedFlags2, this.defaultFlags);
        return Unit.INSTANCE;
    }
}
