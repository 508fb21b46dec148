/*
 * Holds one Modifier and replays one of two composables that take only that Modifier:
 * ProfileList.ProfileListBody when variant is 0, and EmailPasswordHeader for any other value.
 */
package profile.ui.editprofile;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;



public final class ModeSwitchContent implements Function2 {

    public final Modifier viewModel;
    public final int variant;

    /**
     * The middle changed argument is not stored, and variant is taken from the third argument.
     */
    public ModeSwitchContent(Modifier viewModel, int changed, int variant) {
        this.viewModel = viewModel;
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (variant) {
            case 0: {
                Composer currentComposer = (Composer) composer;
                ((Integer) changed).intValue();

                // The mask is always built from the constant 1, in both branches.
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
                profile.ui.editprofile.ProfileList.ProfileListBody(this.viewModel,
                        currentComposer, changedFlags);
                return Unit.INSTANCE;
            }
            default: {
                Composer currentComposer = (Composer) composer;
                ((Integer) changed).intValue();

                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
                // Same argument shape as the ProfileListBody branch, so the switch only changes
                // which composable is drawn.
                emailpassword2.EmailPasswordAuthenticationScreenKt.EmailPasswordHeader(this.viewModel,
                        currentComposer, changedFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
