/*
 * Chooses one of seven behaviours from a single Function2 by the kind set at construction. Kinds 0
 * and 5 forward to a composable with flags from updateChangedFlags(1). Kind 1 and the default
 * branch check shouldExecute and otherwise skip the group. Kind 2 computes an angle from a motion
 * packet and a body side, kind 3 passes both arguments to IntroStep.brightGradient, and kind 4
 * converts a SpanStyle into an array of fourteen saved entries. Nothing but kind is kept between
 * calls.
 */
package academy.feedback;


import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.graphics.Color;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.material3.L3_2;
import androidx.compose.ui.text.E_2;
import androidx.compose.ui.text.SpanStyle;
import androidx.compose.ui.text.TextStyle;

import app.compose.screen.ThemeLocals;
import app.typography.Typography;
import app.ui.resources.ScreenHelper;
import app.ui6.GlowEffectsKt;

import com.talratix.guarda.dawn.intro.ui.navigation.IntroStep;


import pt.pelranor.algorithmsvision.body.data.BodySide;
import pt.pelranor.algorithmsvision.exercise.parameters.VisionRom$Unit;
import pt.pelranor.algorithmsvision.vision.VisionMotionPacket;

import shimmer.ShimmerKt;
import shimmer.style.ShimmerStyle;

import colors.AppColors;

/**
 * Shared two-argument lambda selected by kind. Cases 2, 3 and 4 return computed values; the others
 * return Unit.INSTANCE.
 */
public final class TextStyleDispatchLambda implements Function2 {
    /**
     * Kinds 0 to 5 have their own case; every other value, negatives included, runs the shimmer in
     * the default branch.
     */
    public final int kind;

    public TextStyleDispatchLambda(int kind) {
        this.kind = kind;
    }

    public TextStyleDispatchLambda(int flags, int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object param1, Object param2) {
        switch (kind) {
            case 0:
                Composer composer = (Composer) param1;
                ((Integer) param2).getClass();
                // The cast on the line above throws for a null or non-Integer param2 before
                // FeedbackHint is called; the incoming flags are never forwarded.
                AcademyFeedbackKt.FeedbackHint(composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) param1;
                int changed2 = ((Integer) param2).intValue();
                // When the low two bits of changed equal 2 and the Composer permits skipping, no
                // text is emitted and skipToGroupEnd runs instead.
                if (composer2.shouldExecute((changed2 & 3) != 2, changed2 & 1)) {
                    String text = ScreenHelper.getStringResource(composer2, 2131952833);
                    Typography typography = (Typography) composer2.consume(ThemeLocals.LocalTypography);
                    TextStyle textStyle = typography.bodyMedium;
                    AppColors colors = (AppColors) composer2.consume(ThemeLocals.LocalColors);

                    // Only the text, the theme's error colour and bodyMedium carry values read
                    // here; every other content argument is null, zero or false.
                    L3_2.b(text, null, colors.error, 0L, null, 0L,
                            null, null, 0L, 0, false, 0, 0, null,
                            textStyle, composer2, 0, 0, 65530);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;

            case 2:
                // param1 must be a VisionMotionPacket and param2 a BodySide, otherwise a
                // ClassCastException is thrown; the result is returned as it is.
                return VisionRom$Unit.shoulderAnkleRatioAngle(
                        (VisionMotionPacket) param1, (BodySide) param2);

            case 3:
                return IntroStep.brightGradient((Composer) param1, (Integer) param2);

            case 4:
                // The same saverScope is passed as the third argument to every E_2.a call below.
                e1.p_2 saverScope = (e1.p_2) param1;
                SpanStyle spanStyle = (SpanStyle) param2;

                // Fourteen entries, in order. Slot 5 is always the literal -1, and slot 6 holds
                // spanStyle.g unwrapped. Slots 0 and 11 both wrap in Color with E_2.q (from a.b()
                // and l). Slots 1 and 7 both use a2.n_2 with E_2.w.
                return BK.e_2.c(new Object[]{
                        E_2.a(new Color(spanStyle.a.b()), E_2.q, saverScope),
                        E_2.a(new a2.n_2(spanStyle.b), E_2.w, saverScope),
                        E_2.a(spanStyle.c, E_2.n, saverScope),
                        E_2.a(spanStyle.d, E_2.u, saverScope),
                        E_2.a(spanStyle.e, E_2.v, saverScope),
                        -1,
                        spanStyle.g,
                        E_2.a(new a2.n_2(spanStyle.h), E_2.w, saverScope),
                        E_2.a(spanStyle.i, E_2.o, saverScope),
                        E_2.a(spanStyle.j, E_2.l, saverScope),
                        E_2.a(spanStyle.k, E_2.z, saverScope),
                        E_2.a(new Color(spanStyle.l), E_2.q, saverScope),
                        E_2.a(spanStyle.m, E_2.k, saverScope),
                        E_2.a(spanStyle.n, E_2.p, saverScope)
                });

            case 5:
                Composer composer3 = (Composer) param1;
                ((Integer) param2).getClass();
                // As in kind 0, param2 only has to be a non-null Integer; PulseGlow always
                // receives updateChangedFlags(1).
                GlowEffectsKt.PulseGlow(composer3, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;

            default:
                Composer composer4 = (Composer) param1;
                int changed4 = ((Integer) param2).intValue();
                if (composer4.shouldExecute((changed4 & 3) != 2, changed4 & 1)) {
                    // The shimmer is emitted only when shouldExecute allows it; it uses
                    // ShimmerStyle.standard, and its other content arguments are null or false.
                    ShimmerKt.shimmer(null, false, ShimmerStyle.standard, null,
                            null, composer4, 384, 27);
                } else {
                    composer4.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
