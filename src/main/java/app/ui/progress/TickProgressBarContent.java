/*
 * Replays SegmentedProgressBarKt.ProgressBarTick whenever it is invoked with a Composer. It passes
 * a stroke width, three BrushSpec values, active and inactive colors, a step count, a
 * ProgressBarTickPosition, progress and the enabled and animated switches. Changed flags and a
 * default mask are stored beside them, and each passes through updateChangedFlags on the way out.
 */
package app.ui.progress;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import com.talratix.guarda.common.ui.components.progress.ProgressBarTickPosition;


import corner.BrushSpec;




public final class TickProgressBarContent implements Function2 {
   public final int $changed;
   public final int $$default;

   public final float strokeWidth;
   public final BrushSpec startBrush;
   public final BrushSpec endBrush;
   public final BrushSpec thumbBrush;
   public final long activeColor;
   public final long inactiveColor;
   public final int steps;
   public final ProgressBarTickPosition tickPosition;
   public final float progress;
   public final boolean enabled;
   public final boolean animated;

   /**
    * Each of the thirteen parameters lands unchanged in its own field, and the last two feed the
    * flag arguments.
    */
   public TickProgressBarContent(float strokeWidth, BrushSpec startBrush, BrushSpec endBrush, BrushSpec thumbBrush, long activeColor, long inactiveColor, int steps, ProgressBarTickPosition tickPosition, float progress, boolean enabled, boolean animated, int changed, int defaultMask) {
      this.strokeWidth = strokeWidth;
      this.startBrush = startBrush;
      this.endBrush = endBrush;
      this.thumbBrush = thumbBrush;
      this.activeColor = activeColor;
      this.inactiveColor = inactiveColor;
      this.steps = steps;
      this.tickPosition = tickPosition;
      this.progress = progress;
      this.enabled = enabled;
      this.animated = animated;
      this.$changed = changed;
      this.$$default = defaultMask;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      // Only the flags get their low bit set, so 6 becomes 7. The mask is forwarded without that
      // change, and the changed argument of invoke is never read.
      SegmentedProgressBarKt.ProgressBarTick(this.strokeWidth, this.startBrush, this.endBrush, this.thumbBrush, this.activeColor, this.inactiveColor, this.steps, this.tickPosition, this.progress, this.enabled, this.animated, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1), RecomposeScopeImplKt.updateChangedFlags(this.$$default));
      return Unit.INSTANCE;
   }
}
