/*
 * Composable content lambda holding a resource id, an enabled flag, a Lottie options builder, a
 * float and two ints. It replays them into LottieGameAnimationKt.LottieGameAnimation whenever it
 * is invoked with a Composer.
 */
package app.game.ui3;



import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import lottie.LottieAnimationOptions;



public final class ProgressContent implements Function2 {
    public final boolean $enabled;
    public final int $errorViews;
    public final LottieAnimationOptions.LottieAnimationOptionsBuilder $nextReviewDateMonth;
    public final float $required;
    public final int $resId;
    public final int $withoutLatin;

    /**
     * Arguments map in order to $resId, $enabled, $nextReviewDateMonth, $required, $errorViews and
     * $withoutLatin.
     */
    public ProgressContent(int i, boolean z, LottieAnimationOptions.LottieAnimationOptionsBuilder lottieAnimationOptionsBuilder, float f, int i2, int i3) {
        this.$resId = i;
        this.$enabled = z;
        this.$nextReviewDateMonth = lottieAnimationOptionsBuilder;
        this.$required = f;
        this.$errorViews = i2;
        this.$withoutLatin = i3;
    }

    @Override // Function2
    public final Object invoke(Object p1, Object p2) {
        invoke((Composer) p1, ((Integer) p2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer $composer, int i) {
        // Only $withoutLatin feeds the changed flags, with 1 ORed in, so 2 becomes 3. The
        // Composer's own int is ignored.
        LottieGameAnimationKt.LottieGameAnimation(this.$resId, this.$enabled, this.$nextReviewDateMonth, this.$required, this.$errorViews, $composer, RecomposeScopeImplKt.updateChangedFlags(this.$withoutLatin | 1));
    }
}
