/*
 * Runs one of seven behaviours from a single Function2, chosen by the kind fixed at construction.
 * Kinds 0 and 5 forward to a composable with fixed change flags. Kinds 1 and 6 and the default
 * branch first ask the Composer whether to execute and otherwise skip the group. Kinds 2 and 3
 * pass both arguments on and return the result, and kind 4 turns a ParagraphStyle into an array of
 * saved values. Nothing but kind is kept between calls.
 */
package academy.feedback;



import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.text.E_2;
import androidx.compose.ui.text.G_2;
import androidx.compose.ui.text.ParagraphStyle;

import app.compose.screen.ThemeLocals;
import app.renlerel.ui.WearableScreens;
import app.ui.image.PlaceholderImageKt;
import app.ui.image.PlaceholderLoaderKt;
import app.ui.image.PlaceholderSize;

import com.talratix.guarda.dawn.intro.ui.navigation.IntroStep;

import pt.pelranor.algorithmsvision.body.data.BodySide;
import pt.pelranor.algorithmsvision.exercise.parameters.VisionRom$Unit;
import pt.pelranor.algorithmsvision.vision.VisionMotionPacket;

import colors.AppColors;

/**
 * Shared two-argument lambda selected by kind. Cases 2, 3 and 4 return their computed value; the
 * rest return Unit.INSTANCE.
 */
public final class ComposeDispatchLambda implements Function2 {
    /**
     * Values 0 through 6 select a case; any other value, negative ones included, reaches the
     * default branch.
     */
    public final int kind;

    public ComposeDispatchLambda(int kind) {
        this.kind = kind;
    }

    public ComposeDispatchLambda(int flags, int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object param1, Object param2) {
        switch (kind) {
            case 0:
                Composer composer = (Composer) param1;
                ((Integer) param2).getClass();
                // The cast of param2 on the line above throws ClassCastException for a non-Integer
                // and NullPointerException for null, so bad input fails before FeedbackSubtitle
                // runs; the incoming flag value itself is never forwarded.
                AcademyFeedbackKt.FeedbackSubtitle(composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) param1;
                int changed2 = ((Integer) param2).intValue();
                // The first argument of shouldExecute is false only when the low two bits of
                // changed equal 2; for example changed = 2 gives (2 & 3) != 2 false and changed &
                // 1 = 0. If the Composer then declines, skipToGroupEnd runs instead of the loader.
                if (composer2.shouldExecute((changed2 & 3) != 2, changed2 & 1)) {
                    PlaceholderLoaderKt.PlaceholderLoader(null, PlaceholderSize.Large.instance, 0L,
                            0L, null, composer2, 0, 29);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 2:
                // param1 must be a VisionMotionPacket and param2 a BodySide, otherwise a
                // ClassCastException is thrown; the angle is returned as it is.
                return VisionRom$Unit.kneeShoulderAngle(
                        (VisionMotionPacket) param1, (BodySide) param2);
            case 3:
                return IntroStep.fadeGradient((Composer) param1, (Integer) param2);
            case 4:
                // Each entry pairs one ParagraphStyle field, in field order a through i, with an
                // E_2 or G_2 member and the same saverScope. Fields a, b, c, g and h are first
                // wrapped in new objects; the other four are passed unwrapped.
                e1.p_2 saverScope = (e1.p_2) param1;
                ParagraphStyle paragraphStyle = (ParagraphStyle) param2;
                return BK.e_2.c(new Object[]{
                        E_2.a(new X1.g_2(paragraphStyle.a), E_2.r, saverScope),
                        E_2.a(new X1.i_2(paragraphStyle.b), E_2.s, saverScope),
                        E_2.a(new a2.n_2(paragraphStyle.c), E_2.w, saverScope),
                        E_2.a(paragraphStyle.d, E_2.m, saverScope),
                        E_2.a(paragraphStyle.e, G_2.a, saverScope),
                        E_2.a(paragraphStyle.f, E_2.B, saverScope),
                        E_2.a(new X1.e_2(paragraphStyle.g), G_2.c, saverScope),
                        E_2.a(new X1.d_2(paragraphStyle.h), E_2.t, saverScope),
                        E_2.a(paragraphStyle.i, G_2.d, saverScope)
                });
            case 5:
                Composer composer3 = (Composer) param1;
                ((Integer) param2).getClass();
                // Unlike the other forwarding cases, this passes RecomposeScopeImplKt.updateChangedFlags(7) rather than
                // RecomposeScopeImplKt.updateChangedFlags(1).
                WearableScreens.Divider(composer3, RecomposeScopeImplKt.updateChangedFlags(7));
                return Unit.INSTANCE;
            case 6:
                Composer composer4 = (Composer) param1;
                int changed4 = ((Integer) param2).intValue();
                if (composer4.shouldExecute((changed4 & 3) != 2, changed4 & 1)) {
                    PlaceholderSize.Medium placeholderSize = PlaceholderSize.Medium.instance;
                    ProvidableCompositionLocal localKey = ThemeLocals.LocalColors;
                    // LocalColors is consumed twice, once for the placeholder colour and once for
                    // the background colour, both from the same AppColors.
                    PlaceholderImageKt.PlaceholderImage(null, placeholderSize, 0,
                            null, ((AppColors) composer4.consume(localKey)).placeholder,
                            ((AppColors) composer4.consume(localKey)).background, composer4, 0, 13);
                } else {
                    composer4.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                Composer composer5 = (Composer) param1;
                int changed5 = ((Integer) param2).intValue();
                // Nothing is emitted when shouldExecute returns true; this branch only skips the
                // group when it returns false.
                if (!composer5.shouldExecute((changed5 & 3) != 2, changed5 & 1)) {
                    composer5.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
