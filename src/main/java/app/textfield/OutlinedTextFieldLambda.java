/*
 * Captures the arguments of one PasswordTextFieldKt.PasswordTextField call and replays that call
 * when invoked with a Composer, returning Unit. Construction only stores values. invoke converts
 * changedFlags and defaultFlags into changed words and passes defaultFlags2 through untouched.
 */
package app.textfield;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.ui.formtextfield.FormTextFieldColors;
import app.ui.formtextfield.FormTextFieldTypography;
import function.Function1;
import kotlin.jvm.functions.Function0;

public final class OutlinedTextFieldLambda implements Function2 {
    public final Modifier modifier;
    public final String value;
    public final String label;
    public final String placeholder;
    public final Function1 onValueChange;
    public final FormTextFieldTypography shape;
    public final FormTextFieldColors colors;
    public final boolean enabled;
    public final int maxLines;
    public final Function0 onClick;
    public final Function1 leadingIcon;
    public final float elevation;
    public final String text1;
    public final String text2;
    public final int changedFlags;
    public final int defaultFlags;
    public final int defaultFlags2;

    public OutlinedTextFieldLambda(Modifier modifier, String value, String label, String placeholder,
            Function1 onValueChange, FormTextFieldTypography shape,
            FormTextFieldColors colors, boolean enabled, int maxLines, Function0 onClick,
            Function1 leadingIcon, float elevation, String text1, String text2,
            int changedFlags, int defaultFlags, int defaultFlags2) {
        this.modifier = modifier;
        this.value = value;
        this.label = label;
        this.placeholder = placeholder;
        this.onValueChange = onValueChange;
        this.shape = shape;
        this.colors = colors;
        this.enabled = enabled;
        this.maxLines = maxLines;
        this.onClick = onClick;
        this.leadingIcon = leadingIcon;
        this.elevation = elevation;
        this.text1 = text1;
        this.text2 = text2;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
        this.defaultFlags2 = defaultFlags2;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedValue) {
        int forceBit;
        int changed;
        Composer composer;
        composer = (Composer) composerObject;
        ((Number) changedValue).intValue();
        forceBit = 1;
        // OR-ing in forceBit sets bit 0 before conversion. For example, a stored 6 becomes 7 and
        // is then passed to updateChangedFlags.
        changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | forceBit);
        // The second changed word comes from defaultFlags, and defaultFlags2 is sent raw as the
        // last argument. value, label, placeholder, text1 and text2 are all Strings, so this call
        // must keep the constructor order.
        PasswordTextFieldKt.PasswordTextField(this.modifier, this.value, this.label, this.placeholder, this.onValueChange, this.shape, this.colors, this.enabled,
                this.maxLines, this.onClick, this.leadingIcon, this.elevation, this.text1, this.text2, composer, changed, RecomposeScopeImplKt.updateChangedFlags(this.defaultFlags), this.defaultFlags2);
        return Unit.INSTANCE;
    }
}
