/*
 * Replays CustomRiveAnimationKt.CustomRiveAnimation whenever it is invoked with a Composer. It
 * passes a Modifier, an artboard index, a RiveControlState, an alignment, an autoplay switch, a
 * fit and a loop. Two ints travel alongside: changed flags, which get their low bit set, and a
 * default mask, which is passed through untouched.
 */
package app.rive;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.rive.runtime.kotlin.core.Alignment;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function2;
import app.rive.runtime.kotlin.core.Fit;
import app.rive.runtime.kotlin.core.Loop;



import kotlin.Unit;



public final class RiveAnimationContent implements Function2 {
   public final int $changed;
   /**
    * This mask is forwarded as the final argument without going through updateChangedFlags.
    */
   public final int $$default;

   public final Modifier modifier;
   public final int artboardIndex;
   public final RiveControlState riveFile;
   public final Alignment alignment;
   public final boolean autoPlay;
   public final Fit fit;
   public final Loop loop;

   public RiveAnimationContent(Modifier modifier, int artboardIndex, RiveControlState riveFile, Alignment alignment, boolean autoPlay, Fit fit, Loop loop, int changed, int defaultMask) {
      this.modifier = modifier;
      this.artboardIndex = artboardIndex;
      this.riveFile = riveFile;
      this.alignment = alignment;
      this.autoPlay = autoPlay;
      this.fit = fit;
      this.loop = loop;
      this.$changed = changed;
      this.$$default = defaultMask;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      // Sets the low bit of the stored flags, so 4 becomes 5. The changed argument of invoke is
      // not read.
      CustomRiveAnimationKt.CustomRiveAnimation(this.modifier, this.artboardIndex, this.riveFile, this.alignment, this.autoPlay, this.fit, this.loop, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1), this.$$default);
      return Unit.INSTANCE;
   }
}
