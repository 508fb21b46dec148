/*
 * Replays AsyncImageWithBackground with thirteen captured values and then three flag words:
 * changedFlags with bit 0 forced, defaultFlags normalised as is, and extraFlags raw. Many captured
 * values share a type, so the field order in the call is what keeps the arguments correct.
 */
package app.ui.image;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import kotlin.Unit;

public final class LayoutMeasureInvoker implements kotlin.jvm.functions.Function2 {
   public final Modifier modifier;
   public final Object key;
   /**
    * This is a plain int argument passed third, not a flag word.
    */
   public final int flags;
   public final float width;
   public final float height;
   public final TextStyle measurePolicy;
   /**
    * minSize, maxSize and alignment are all long, and width and height are both float, so a swap
    * among them would still compile.
    */
   public final long minSize;
   public final long maxSize;
   public final long alignment;
   public final kotlin.jvm.functions.Function2 leading;
   public final PlaceholderSize scope;
   public final kotlin.jvm.functions.Function2 trailing;
   public final kotlin.jvm.functions.Function3 onLayout;
   public final int changedFlags;
   public final int defaultFlags;
   public final int extraFlags;

   /**
    * The last parameter, named start, is the value stored in extraFlags.
    */
   public LayoutMeasureInvoker(Modifier modifier, Object key, int flags, float width, float height, TextStyle measurePolicy, long minSize, long maxSize, long alignment, kotlin.jvm.functions.Function2 leading, PlaceholderSize placeholderSize, kotlin.jvm.functions.Function2 trailing, kotlin.jvm.functions.Function3 onLayout, int changedFlags, int defaultFlags, int start) {
      this.modifier = modifier;
      this.key = key;
      this.flags = flags;
      this.width = width;
      this.height = height;
      this.measurePolicy = measurePolicy;
      this.minSize = minSize;
      this.maxSize = maxSize;
      this.alignment = alignment;
      this.leading = leading;
      this.scope = placeholderSize;
      this.trailing = trailing;
      this.onLayout = onLayout;
      this.changedFlags = changedFlags;
      this.defaultFlags = defaultFlags;
      this.extraFlags = start;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      ((Number)changedArg).intValue();
      // Suppose changedFlags is 6; it becomes 7 so that the replay is forced to run.
      int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
      // defaultFlags is normalised without the force bit, since only the first word carries that
      // bit.
      int updatedDefaults = RecomposeScopeImplKt.updateChangedFlags(this.defaultFlags);
      // leading, scope and trailing sit between alignment and onLayout, and leading and trailing
      // share the Function2 type, so swapping them would not show up at compile time.
      AsyncImageWithBackgroundKt.AsyncImageWithBackground(this.modifier, this.key, this.flags, this.width, this.height, this.measurePolicy, this.minSize, this.maxSize, this.alignment, this.leading, this.scope, this.trailing, this.onLayout, composer, updatedFlags, updatedDefaults, this.extraFlags);
      return Unit.INSTANCE;
   }
}
