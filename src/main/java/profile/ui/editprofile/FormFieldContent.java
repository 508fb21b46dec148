/*
 * Saves the arguments of one ProfilePhotoComposables.PhotoSection call so Compose can rerun it
 * through a Composer and a changed mask. The three Strings, the enabled flag, the opaque value and
 * the action callback are forwarded in constructor order.
 */
package profile.ui.editprofile;


import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;

public final class FormFieldContent implements Function2 {

    /**
     * Typed as a Modifier, not a view model; it becomes the first argument of PhotoSection.
     */
    public final Modifier viewModel;
    public final String title;
    public final String subtitle;
    public final String hint;
    public final boolean enabled;
    public final Object value;
    public final Function0 onAction;

    /**
     * The trailing changed argument is not stored, so invoke cannot use it.
     */
    public FormFieldContent(Modifier viewModel, String title, String subtitle,
                            String hint, boolean enabled, Object value,
                            Function0 onAction, int changed) {
        this.viewModel = viewModel;
        this.title = title;
        this.subtitle = subtitle;
        this.hint = hint;
        this.enabled = enabled;
        this.value = value;
        this.onAction = onAction;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer currentComposer = (Composer) composer;
        ((Integer) changed).intValue();

        // The mask is always computed from the constant 1, independent of both the
        // construction-time and the invoke-time changed values.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        ProfilePhotoComposables.PhotoSection(this.viewModel, this.title, this.subtitle,
                this.hint, this.enabled, this.value, this.onAction,
                currentComposer, changedFlags);
        return Unit.INSTANCE;
    }
}
