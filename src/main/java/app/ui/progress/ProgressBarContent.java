/*
 * Replays SegmentedProgressBarKt.SegmentedProgressBar whenever it is invoked with a Composer. It
 * passes thirteen visual arguments: a Modifier, sizes, colors, three BrushSpec values, a step
 * count, progress and the enabled and animated switches. Three ints ride along, the changed flags,
 * a default mask and $$forceRecomposition, and each is forwarded in its own way.
 */
package app.ui.progress;


import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import corner.BrushSpec;





public final class ProgressBarContent implements Function2 {
   public final int $changed;
   public final int $$default;
   /**
    * Passed as the last argument with no flag processing.
    */
   public final int $$forceRecomposition;

   public final Modifier modifier;
   public final float trackHeight;
   public final float thumbSize;
   public final float cornerRadius;
   public final long activeColor;
   public final long inactiveColor;
   public final BrushSpec startBrush;
   public final BrushSpec endBrush;
   public final BrushSpec thumbBrush;
   public final int steps;
   public final float progress;
   public final boolean enabled;
   public final boolean animated;

   /**
    * All sixteen parameters are stored unchanged.
    */
   public ProgressBarContent(Modifier modifier, float trackHeight, float thumbSize, float cornerRadius, long activeColor, long inactiveColor, BrushSpec startBrush, BrushSpec endBrush, BrushSpec thumbBrush, int steps, float progress, boolean enabled, boolean animated, int changed, int defaultMask, int forceRecomposition) {
      this.modifier = modifier;
      this.trackHeight = trackHeight;
      this.thumbSize = thumbSize;
      this.cornerRadius = cornerRadius;
      this.activeColor = activeColor;
      this.inactiveColor = inactiveColor;
      this.startBrush = startBrush;
      this.endBrush = endBrush;
      this.thumbBrush = thumbBrush;
      this.steps = steps;
      this.progress = progress;
      this.enabled = enabled;
      this.animated = animated;
      this.$changed = changed;
      this.$$default = defaultMask;
      this.$$forceRecomposition = forceRecomposition;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      // The stored flags get their low bit set, so 2 becomes 3. The default mask goes through
      // updateChangedFlags as is, and $$forceRecomposition is passed raw. The changed argument of
      // invoke is ignored.
      SegmentedProgressBarKt.SegmentedProgressBar(this.modifier, this.trackHeight, this.thumbSize, this.cornerRadius, this.activeColor, this.inactiveColor, this.startBrush, this.endBrush, this.thumbBrush, this.steps, this.progress, this.enabled, this.animated, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1), RecomposeScopeImplKt.updateChangedFlags(this.$$default), this.$$forceRecomposition);
      return Unit.INSTANCE;
   }
}
