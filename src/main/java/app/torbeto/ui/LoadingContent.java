package app.torbeto.ui;

import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function0;

import theme.Dimens;

import app.assessment.card.StarsSection;

import fennora.FennoRaContentLambda;

import app.topnav.ComposableSlotLambda;

/**
 * Three-argument slot: the first argument is ignored, the second is the composer and the third
 * holds the changed bits.
 */
public final class LoadingContent implements Function3 {

    // Captured lambda parameters
    public final Function0 onRetry;
    public final boolean isLoading;
    public final ComposableLambda content;

    public LoadingContent(boolean isLoading, Function0 onRetry, ComposableLambda content) {
        this.isLoading = isLoading;
        this.onRetry = onRetry;
        this.content = content;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2, Object arg3) {
        Composer comp = (Composer) arg2;
        // A non-Integer third argument throws ClassCastException before the composer is consulted.
        int bits = ((Integer) arg3).intValue();

        // Skip the content unless the changed bits require recomposition
        boolean shouldExecute = (bits & 0x11) != 16;

        // shouldExecute is false only when bit 4 is set and bit 0 is clear. Bits 16 give false,
        // while 17 or 0 give true.
        if (comp.shouldExecute(shouldExecute, bits & 1)) {
            // onRetry reaches only the loading branch, wrapped in FennoRaContentLambda. The
            // content slot reaches only the other branch.
            Function0 invokeOnce = this.onRetry;

            if (this.isLoading) {
                // Loading state — uses Function0 receiver path
                comp.startReplaceGroup(-1749677544);  // group start tag

                // Size of the loading content
                float widthDp = Dimens.loadingWidth;
                float heightDp = Dimens.loadingHeight;

                // Only the loading branch sizes the section, using Dimens.loadingWidth by
                // Dimens.loadingHeight. The other branch passes null.
                Modifier loadingModifier = t0.E0_2.o(Modifier.Companion, widthDp, heightDp);

                StarsSection.renderStarsSection(
                        loadingModifier,
                        0L, null, 0.0F, null, null,
                        false, false, null,
                        ComposableLambdaKt.rememberComposableLambda(1346865863, true, new FennoRaContentLambda(invokeOnce, 1), comp, 54),
                        comp,
                        805306374,
                        510);

                comp.endReplaceGroup();  // group end
            } else {
                // Non-loading branch — passes the content lambda through
                comp.startReplaceGroup(-1749084545);  // group start tag

                StarsSection.renderStarsSection(
                        null, 0L, null, 0.0F, null, null,
                        false, false, null,
                        ComposableLambdaKt.rememberComposableLambda(986054800, true, new ComposableSlotLambda(this.content, 1), comp, 54),
                        comp,
                        805306368,
                        511);

                comp.endReplaceGroup();  // group end
            }
        } else {
            // Taken when the composer declines to run the body, so nothing is emitted.
            comp.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }
}
