/*
 * Lays out the PIN-setup content as a column-like run: a caption for groupIndex, a spacer, the
 * card with the title, click lambda and enabled flag, another spacer, the card title, and a
 * closing spacer. When the composer reports nothing to do, the group is skipped.
 */
package app.pin.compose;


import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.signup.ScreenHelpersKt;
import app.ui.dimens11.Dimens;

import kotlin.jvm.functions.Function0;


public final class PinSetContent implements Function2 {
    public final Function0 content;
    public final boolean enabled;
    public final int groupIndex;
    public final String title;

    public PinSetContent(int groupIndex, String title, Function0 content, boolean enabled) {
        this.groupIndex = groupIndex;
        this.title = title;
        this.enabled = enabled;
        this.content = content;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = (Integer) obj2;
        // Runs the body unless the low two bits are 2; when shouldExecute returns false, the whole
        // group is skipped.
        if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            KeepPtCardKt.showKeepPtCardCaption(this.groupIndex, composer, 0);
            // Each spacer is a layout node whose modifier is built by t0.E0_2.f from a Dimens
            // size, giving gaps of sizeSixteen, sizeFour and sizeThirtyTwo in that order.
            ScreenHelpersKt.emitLayoutNode(composer, t0.E0_2.f(Modifier.Companion, Dimens.sizeSixteen));
            // The card gets flags 0 along with the stored title, content and enabled values.
            KeepPtCardKt.showKeepPtCard(0, composer, this.title, this.content, this.enabled);
            ScreenHelpersKt.emitLayoutNode(composer, t0.E0_2.f(Modifier.Companion, Dimens.sizeFour));
            KeepPtCardKt.showKeepPtCardTitle(composer, 0);
            ScreenHelpersKt.emitLayoutNode(composer, t0.E0_2.f(Modifier.Companion, Dimens.sizeThirtyTwo));
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
