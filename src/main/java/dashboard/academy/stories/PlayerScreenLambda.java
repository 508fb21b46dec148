/*
 * Compose lambda whose variant picks what to render from the stored target: 0 and 1 call Content
 * on a story player or chat video player activity, 2 shows the band pairing screen for its view
 * model, and any other value shows wearable pairing content. The first constructor int is not
 * stored.
 */
package dashboard.academy.stories;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;



public final class PlayerScreenLambda implements Function2 {
    public final int variant;
    public final Object target;
    public PlayerScreenLambda(int unused, int variant, Object target) {
        this.variant = variant;
        this.target = target;
    }

    @Override
    public Object invoke(Object arg0, Object arg1) {
        int variant = this.variant;
        Object target = this.target;
        Composer composer = (Composer) arg0;
        ((Integer) arg1).intValue();

        // The caller's int is unboxed but not used, so every branch receives the same flags
        // derived from the constant 1.
        int changed = ui.common.RecomposeScopeImplKt.updateChangedFlags(1);
        switch (variant) {
            case 0: {
                ((com.talratix.guarda.dashboard.academy.ui.stories.AcademyStoryPlayerActivity) target)
                        .Content(composer, changed);
                break;
            }
            case 1: {
                ((com.talratix.guarda.dashboard.chat.ui.swordchat.video.SwordChatVideoPlayerActivity) target)
                        .Content(composer, changed);
                break;
            }
            case 2: {
                app.navigation13.PairMBandDeviceScreenKt.PairMBandDeviceScreen(
                        (app.navigation13.PairMBandDeviceViewModel) target, composer, changed);
                break;
            }
            // Reached for any variant other than 0 to 2, so target must then be a
            // WearableInfoViewModel.
            default: {
                app.wearable.pairing.WearablePairingScreen.PairingContent(
                        (app.wearable.pairing.WearableInfoViewModel) target, composer, changed);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
