/*
 * Holds a Modifier and a captured changed mask and replays one of two composables chosen by
 * variant.
 */
package profile.ui.editprofile;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import goals2.PriroVelScreenKt;

/**
 * Variant 0 renders ProfileFormSection.ContactDividers and any other value renders
 * PriroVelScreenKt.header. Both take only the view model.
 */
public final class ViewModelContent implements Function2 {

    public final Modifier viewModel;
    /**
     * Changed mask from the original call; both branches set bit 0 on it before conversion.
     */
    public final int flags;
    public final int variant;

    /**
     * Unlike ModeSwitchContent, the changed mask is kept and later shapes the outgoing mask.
     */
    public ViewModelContent(Modifier viewModel, int flags, int variant) {
        this.viewModel = viewModel;
        this.flags = flags;
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (variant) {
            case 0: {
                Composer currentComposer = (Composer) composer;
                ((Integer) changed).intValue();

                // With stored flags of 0 this evaluates updateChangedFlags(1); with 2 it evaluates
                // updateChangedFlags(3).
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                profile.ui.editprofile.ProfileFormSection.ContactDividers(this.viewModel,
                        currentComposer, changedFlags);
                return Unit.INSTANCE;
            }
            default: {
                Composer currentComposer = (Composer) composer;
                ((Integer) changed).intValue();

                int changedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                // The default branch also covers any variant other than 0, including negative
                // values.
                PriroVelScreenKt.header(this.viewModel, currentComposer,
                        changedFlags2);
                return Unit.INSTANCE;
            }
        }
    }
}
