/*
 * A Function2 that, depending on mode, either replays RotatePhoneAnimationLottie or composes a
 * TextField. The two constructors differ only in parameter order: (x, content, y, z) gives mode 0
 * and (x, y, z, content) gives mode 1. x, y and z are stored the same way in both, but each branch
 * uses them differently.
 */
package app.badges4;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.ui.feedback.TextFieldKt;
import app.ui.resources.ScreenHelper;
import com.talratix.guarda.R;
import kotlin.jvm.functions.Function0;

public final class SwitchableComposable implements Function2 {
    public final Function0 content;
    public final int mode;
    public final int x;
    public final int y;
    public final int z;

    /**
     * Mode 1, the TextField branch. The default case handles it.
     */
    public SwitchableComposable(int x, int y, int z, Function0 content) {
        this.mode = 1;
        this.x = x;
        this.y = y;
        this.z = z;
        this.content = content;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.mode) {
            case 0:
                Composer composer = (Composer) p1;
                ((Integer) p2).getClass();
                // In mode 0, z is the changed mask (OR'd with 1) and is passed before the
                // composer, while x and y go in as plain ints.
                RotatePhoneAnimationKt.RotatePhoneAnimationLottie(this.x, this.y, RecomposeScopeImplKt.updateChangedFlags(this.z | 1), composer, this.content);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) p1;
                int changedFlags = ((Integer) p2).intValue();
                // compose only when the composer does not allow skipping this group
                if (composer2.shouldExecute((changedFlags & 3) != 2, changedFlags & 1)) {
                    // y and z are resolved as string resources through
                    // ScreenHelper.getStringResource, together with the fixed
                    // please_complete_the_information_to_continue string. x is passed as a plain
                    // int, and content is passed as the callback.
                    TextFieldKt.TextField(null, null, false, false, null, null, this.x, ScreenHelper.getStringResource(composer2, this.y), ScreenHelper.getStringResource(composer2, this.z), null, null, null, ScreenHelper.getStringResource(composer2, R.string.please_complete_the_information_to_continue), 0.0f, this.content, null, 0L, null, null, null, null, false, composer2, 0, 0, 0, 66774015);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }

    /**
     * Mode 0, the RotatePhoneAnimationLottie branch.
     */
    public SwitchableComposable(int x, Function0 content, int y, int z) {
        this.mode = 0;
        this.x = x;
        this.content = content;
        this.y = y;
        this.z = z;
    }
}
