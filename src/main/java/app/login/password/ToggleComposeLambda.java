/*
 * Replays EmailPageKt.EmailPage with a stored boolean, email state, callback, Function1 and int,
 * passing the Composer received by invoke.
 */
package app.login.password;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.ui.textfields.EmailTextFieldState;

import kotlin.jvm.functions.Function0;

public final class ToggleComposeLambda implements Function2 {
    public final boolean enabled;
    public final EmailTextFieldState state;
    public final Function0 onClick;
    public final Function1 icon;
    public final int width;
    public final int height;

    /**
     * Both trailing ints are kept: onValueChange as width, forwarded as a plain argument, and
     * access as height, used as the change mask.
     */
    public ToggleComposeLambda(boolean inputEnabled, EmailTextFieldState email, Function0 onAutofill, Function1 modifier, int onValueChange, int access) {
        this.enabled = inputEnabled;
        this.state = email;
        this.onClick = onAutofill;
        this.icon = modifier;
        this.width = onValueChange;
        this.height = access;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // height is ORed with 1 before updateChangedFlags, so 6 becomes 7; the intValue call
        // before this line only unboxes the Integer argument.
        EmailPageKt.EmailPage(this.enabled, this.state, this.onClick, this.icon, this.width, composer, RecomposeScopeImplKt.updateChangedFlags(this.height | 1));
        return Unit.INSTANCE;
    }
}
