/*
 * Bundles several unrelated two-argument callbacks into one Function2 and picks the body with the
 * id fixed at construction. Cases 1 and 2 and the default receive a Composer and an Integer mask.
 * Cases 1 and 2 ask the composer whether to run their body and otherwise skip to the group end.
 * Case 0 reads a DraggableScrollState. Cases 3 and 4 forward both arguments to a static function
 * and return its result, so they never reach the trailing Unit return.
 */
package app.callbacks2;

import app.compose.bridge.MaterialBridges;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.foundation.gestures.Orientation;
import androidx.compose.ui.text.TextStyle;

import com.talratix.guarda.dawn.intro.ui.navigation.IntroStep;

import app.compose.screen.ThemeLocals;
import app.signup.ScreenHelpersKt;
import app.typography.Typography;
import app.ui.dimens11.Dimens;
import app.ui.image.PlaceholderLoaderKt;
import app.ui.resources.ScreenHelper;
import app.ui.state2.LayoutDirection2;
import colors.AppColors;
import ui.screens2.NpsScreenKt;
import util.ListUtils;
import pt.pelranor.algorithmsvision.body.data.BodySide;
import pt.pelranor.algorithmsvision.exercise.parameters.VisionRom$Unit;
import pt.pelranor.algorithmsvision.vision.VisionMotionPacket;

/**
 * Body dispatched on id. Cases 0, 3 and 4 return computed values, while 1, 2 and the default emit
 * UI and return Unit.INSTANCE.
 */
public final class CompositionLambda implements Function2 {

    /**
     * Any value other than 0 to 4 falls through to the default branch, which renders NpsHeader.
     */
    public final int id;

    // This constructor always selects the default branch.
    public CompositionLambda(int id) {
        this.id = 5;
    }

    /**
     * attr becomes the id directly, so this constructor can select any case, including 0 to 4.
     */
    public CompositionLambda(byte type, int attr) {
        this.id = attr;
    }

    @Override
    public Object invoke(Object p1, Object p2) {

        switch (this.id) {

            case 0:
                LayoutDirection2 p = (LayoutDirection2) p1;
                DraggableScrollState s = (DraggableScrollState) p2;
                // For example, offset 12.5 with a Horizontal orientation yields a list of 12.5 and
                // false.
                float pos = s.offset.floatValue();
                boolean vertical =
                        (Orientation) s.orientationState.getValue() == Orientation.Vertical;
                return ListUtils.of(pos, vertical);

            case 1:
                Composer c = (Composer) p1;
                int mask = (int) (Integer) p2;
                // The condition is false only when the low two bits equal 2. For example, mask 2
                // gives false and mask 3 gives true. It is passed to shouldExecute together with
                // mask & 1.
                boolean condition = ((mask & 3) != 2);

                if (c.shouldExecute(condition, mask & 1)) {

                    Modifier m1 = Modifier.Companion.INSTANCE;
                    // Fraction 1.0 makes the text take the full available width.
                    Modifier m3 = SizeKt.fillWidth(m1, 1.0f);

                    String text =
                            ScreenHelper.getStringResource(c, 2131952910);

                    TextStyle style =
                            ((Typography) c.consume(ThemeLocals.typography)).bodyMedium;

                    // The text colour comes from the theme's textColor and the style from the
                    // consumed typography's bodyMedium. All other optional arguments are passed as
                    // null or zero.
                    MaterialBridges.Text(text, m3, ((AppColors) c.consume(ThemeLocals.colors)).textColor, 0L, null, null, null, 0L, null, new X1.g_2(5), 0L, 0, false, 0, 0, null, style, c, 48, 0, 65016);

                    // Adds a node of height Dimens.sizeEight below the text inside the same group.
                    ScreenHelpersKt.emitLayoutNode(
                            c,
                            SizeKt.withHeight(m1, Dimens.sizeEight)
                    );
                } else {
                    // Skipping the group keeps the composer's group structure consistent when the
                    // body is not executed.
                    c.skipToGroupEnd();
                }

                break;

            case 2:
                Composer c2 = (Composer) p1;
                int mask2 = (int) (Integer) p2;
                boolean able = ((mask2 & 3) != 2);

                if (c2.shouldExecute(able, mask2 & 1)) {
                    // Every optional parameter is passed as null or zero; only the composer is
                    // real.
                    PlaceholderLoaderKt.PlaceholderLoader(
                            null,
                            null,
                            0L,
                            0L,
                            null,
                            c2,
                            0,
                            31
                    );
                } else {
                    c2.skipToGroupEnd();
                }

                break;

            case 3:
                // Returns the computed value directly, bypassing the Unit return at the end.
                return VisionRom$Unit.kneeFlexionAngle(
                        (VisionMotionPacket) p1,
                        (BodySide) p2
                );

            case 4:
                return IntroStep.tintGradient(
                        (Composer) p1,
                        (Integer) p2
                );

            default:
                Composer c7 = (Composer) p1;
                ((Integer) p2).getClass();

                // The incoming p2 value is ignored, and the flags are always derived from the
                // constant 1.
                int s7 = RecomposeScopeImplKt.updateChangedFlags(1);

                NpsScreenKt.NpsHeader(c7, s7);
                break;
        }

        return Unit.INSTANCE;
    }
}
