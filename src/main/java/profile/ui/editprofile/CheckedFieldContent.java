/*
 * Stores the arguments of one ProfilePhotoComposables.NoPhotoPrompt call so Compose can rerun that
 * call later through the Function2 form that takes a Composer and a changed mask.
 */
package profile.ui.editprofile;


import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;

public final class CheckedFieldContent implements Function2 {

    public final boolean checked;
    public final Object value;
    public final Function0 onChange;
    public final int flags;

    public CheckedFieldContent(boolean checked, Object value, Function0 onChange, int flags) {
        this.checked = checked;
        this.value = value;
        this.onChange = onChange;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer currentComposer = (Composer) composer;
        ((Integer) changed).intValue();

        // The mask passed on comes from the flags captured at construction with bit 0 set, run
        // through updateChangedFlags; the changed value handed to invoke does not feed into it.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        ProfilePhotoComposables.NoPhotoPrompt(this.checked, this.value, this.onChange,
                currentComposer, changedFlags);
        return Unit.INSTANCE;
    }
}
