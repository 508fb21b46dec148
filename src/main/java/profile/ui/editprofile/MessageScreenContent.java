/*
 * Stores a Modifier, three Strings and a changed mask, then replays one of two composable calls
 * chosen by variant: ProfileCards.ProfileDetailRow for 0, SessionHeaderKt.SessionHeader otherwise.
 * Both branches build the same mask and pass the same four values.
 */
package profile.ui.editprofile;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.composables.SessionHeaderKt;

public final class MessageScreenContent implements Function2 {

    public final Modifier viewModel;
    public final String title;
    public final String message;
    public final String actionLabel;
    /**
     * Changed mask from the original call; both branches set bit 0 on it before conversion.
     */
    public final int flags;
    /**
     * Selects the target composable: 0 selects ProfileDetailRow, and any other value, including
     * negatives, selects SessionHeader.
     */
    public final int variant;

    public MessageScreenContent(Modifier viewModel, String title, String message,
                                String actionLabel, int flags, int variant) {
        this.viewModel = viewModel;
        this.title = title;
        this.message = message;
        this.actionLabel = actionLabel;
        this.flags = flags;
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (variant) {
            case 0: {
                Composer currentComposer = (Composer) composer;
                ((Integer) changed).intValue();
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                // ProfileDetailRow takes the mask and Composer first and the data after them, the
                // reverse of most calls in this package.
                profile.ui.editprofile.ProfileCards.ProfileDetailRow(changedFlags, currentComposer,
                        this.viewModel, this.title, this.message, this.actionLabel);
                return Unit.INSTANCE;
            }
            default: {
                Composer currentComposer = (Composer) composer;
                ((Integer) changed).intValue();
                int changedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                // SessionHeader takes the same leading mask-and-Composer order as
                // ProfileDetailRow, so the two branches differ only in their target.
                SessionHeaderKt.SessionHeader(changedFlags2, currentComposer, this.viewModel,
                        this.title, this.message, this.actionLabel);
                return Unit.INSTANCE;
            }
        }
    }
}
