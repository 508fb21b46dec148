package profile.ui.editprofile;

import goals2.PriroVelScreenKt;
import modifiers.Modifier2;
import function.Function2;
import results.Unit;
import runtime.Composer;
import ui.common.PermissionEffects;

/**
 * Variant 0 renders ProfileFormSection.ContactDividers and any other value renders
 * PriroVelScreenKt.header. Both take only the view model.
 */
public final class ViewModelContent implements Function2 {

    public final Modifier2 viewModel;
    public final int flags;
    public final int variant;

    public ViewModelContent(Modifier2 viewModel, int flags, int variant) {
        this.viewModel = viewModel;
        this.flags = flags;
        this.variant = variant;
    }

    /**
     * changed is unboxed, so a null throws, and then ignored. Only the stored flags feed the flag
     * word.
     */
    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (variant) {
            case 0: {
                Composer currentComposer = (Composer) composer;
                ((Integer) changed).intValue();

                // The low bit is forced on: flags 2 becomes 3 before spreadBits.
                int changedFlags = PermissionEffects.spreadBits(this.flags | 1);
                profile.ui.editprofile.ProfileFormSection.ContactDividers(this.viewModel,
                        currentComposer, changedFlags);
                return Unit.INSTANCE;
            }
            default: {
                Composer currentComposer = (Composer) composer;
                ((Integer) changed).intValue();

                int changedFlags2 = PermissionEffects.spreadBits(this.flags | 1);
                PriroVelScreenKt.header(this.viewModel, currentComposer,
                        changedFlags2);
                return Unit.INSTANCE;
            }
        }
    }
}
