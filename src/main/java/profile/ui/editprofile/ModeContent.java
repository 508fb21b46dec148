/*
 * Packs four unrelated two-argument functions into one class and picks one by variant. Variant 0
 * draws the photo placeholder icon, 1 computes an angle from a motion packet and a body side, 2
 * delegates to IntroStep.shadeGradient, and any other value draws an info label. The meaning of
 * invoke's two Object arguments therefore depends on the variant.
 */
package profile.ui.editprofile;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.game.components.IntroComponentsKt;
import com.talratix.guarda.dawn.intro.ui.navigation.IntroStep;
import pt.pelranor.algorithmsvision.body.data.BodySide;
import pt.pelranor.algorithmsvision.exercise.parameters.VisionRom$Unit;
import pt.pelranor.algorithmsvision.vision.VisionMotionPacket;

public final class ModeContent implements Function2 {

    /**
     * Set only at construction; it decides how both invoke arguments are cast, so a mismatch
     * between variant and caller fails with ClassCastException.
     */
    public final int variant;

    /**
     * variant comes from the second argument.
     */
    public ModeContent(byte b, int i) {
        this.variant = i;
    }

    /**
     * This constructor fixes variant at 0, so such instances always render the placeholder icon.
     */
    public ModeContent(int i) {
        this.variant = 0;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (variant) {
            case 0: {
                Composer currentComposer = (Composer) composer;
                ((Integer) changed).intValue();

                // The mask comes from the constant 7, and the changed argument is not used.
                ProfilePhotoComposables.PhotoPlaceholderIcon(currentComposer,
                        RecomposeScopeImplKt.updateChangedFlags(7));
                return Unit.INSTANCE;
            }
            case 1: {
                // In this variant the parameters named composer and changed actually carry a
                // VisionMotionPacket and a BodySide; the computed value is returned instead of
                // Unit.
                VisionMotionPacket packet = (VisionMotionPacket) composer;
                BodySide bodySide = (BodySide) changed;
                return VisionRom$Unit.ankleKneeRatioAngle(packet, bodySide);
            }
            case 2:
                // The Integer is unboxed for shadeGradient, so a null second argument throws a
                // NullPointerException.
                return IntroStep.shadeGradient((Composer) composer, (Integer) changed);
            default: {
                Composer currentComposer = (Composer) composer;
                int changedValue = (Integer) changed;

                // Renders only when the composer does not skip this group
                if (currentComposer.shouldExecute((changedValue & 3) != 2, changedValue & 1)) {
                    IntroComponentsKt.infoLabel(currentComposer, 0);
                } else {
                    currentComposer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
