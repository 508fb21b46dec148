package profile.ui.editprofile;

import modifiers.Modifier2;
import function.Function2;
import results.Unit;
import runtime.Composer;
import ui.common.PermissionEffects;

/**
 * Variant 0 renders ProfileList.ProfileListBody and any other value renders EmailPasswordHeader.
 * Both take only the view model.
 */
public final class ModeSwitchContent implements Function2 {

    public final Modifier2 viewModel;
    public final int variant;

    /**
     * changed is discarded, and variant alone selects the branch.
     */
    public ModeSwitchContent(Modifier2 viewModel, int changed, int variant) {
        this.viewModel = viewModel;
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (variant) {
            case 0: {
                Composer currentComposer = (Composer) composer;
                ((Integer) changed).intValue();

                // Built from the constant 1, not from the composer's changed value.
                int changedFlags = PermissionEffects.spreadBits(1);
                profile.ui.editprofile.ProfileList.ProfileListBody(this.viewModel,
                        currentComposer, changedFlags);
                return Unit.INSTANCE;
            }
            default: {
                Composer currentComposer = (Composer) composer;
                ((Integer) changed).intValue();

                // Same constant as the other branch. The incoming changed bits are unboxed, so a
                // null throws, and then ignored.
                int changedFlags = PermissionEffects.spreadBits(1);
                emailpassword2.EmailPasswordAuthenticationScreenKt.EmailPasswordHeader(this.viewModel,
                        currentComposer, changedFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
