/*
 * Restarts AsyncImage with the eleven values captured at construction, passed back in the same
 * order and followed by the composer and three flag words. The first word is changedFlags with bit
 * 0 forced and then normalised. The second is defaultFlags, normalised without forcing, and the
 * third is extraFlags, unchanged. invoke only reads the final fields, so repeated calls pass
 * identical arguments apart from the composer.
 */
package app.ui.image;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.layout.j_2;

import n1.J_2;
import kotlin.Unit;

public final class LayoutContentInvoker implements kotlin.jvm.functions.Function2 {
   public final Modifier modifier;
   /**
    * The key is typed Object, so this class forwards any value, null included, without checking
    * it.
    */
   public final Object key;
   public final TextStyle measurePolicy;
   public final j_2 layoutScope;
   public final kotlin.jvm.functions.Function2 leading;
   public final kotlin.jvm.functions.Function2 trailing;
   public final J_2 contentPadding;
   public final Alignment shape;
   public final kotlin.jvm.functions.Function3 onLayout;
   public final F6.CalibrationRepository colors;
   public final String label;
   public final int changedFlags;
   public final int defaultFlags;
   public final int extraFlags;

   /**
    * Every argument is stored by reference without checks, so the lambdas and the key remain the
    * caller's objects.
    */
   public LayoutContentInvoker(Modifier modifier, Object key, TextStyle measurePolicy, j_2 layoutScope, kotlin.jvm.functions.Function2 leading, kotlin.jvm.functions.Function2 trailing, J_2 contentPadding, Alignment shape, kotlin.jvm.functions.Function3 onLayout, F6.CalibrationRepository colors, String label, int changedFlags, int defaultFlags, int extraFlags) {
      this.modifier = modifier;
      this.key = key;
      this.measurePolicy = measurePolicy;
      this.layoutScope = layoutScope;
      this.leading = leading;
      this.trailing = trailing;
      this.contentPadding = contentPadding;
      this.shape = shape;
      this.onLayout = onLayout;
      this.colors = colors;
      this.label = label;
      this.changedFlags = changedFlags;
      this.defaultFlags = defaultFlags;
      this.extraFlags = extraFlags;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      ((Number)changedArg).intValue();
      // Forcing bit 0 makes the restarted AsyncImage run its body. For example, changedFlags 0x92
      // becomes 0x93.
      int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
      // Only the first word carries the force bit; defaultFlags is normalised exactly as captured.
      int updatedDefaults = RecomposeScopeImplKt.updateChangedFlags(this.defaultFlags);
      // The order must match AsyncImage. leading and trailing are both kotlin.jvm.functions.Function2, so swapping them
      // would still compile. extraFlags is passed last, outside spreadBits.
      AsyncImageKt.AsyncImage(
         this.modifier,
         this.key,
         this.measurePolicy,
         this.layoutScope,
         this.leading,
         this.trailing,
         this.contentPadding,
         this.shape,
         this.onLayout,
         this.colors,
         this.label,
         composer,
         updatedFlags,
         updatedDefaults,
         this.extraFlags
      );
      return Unit.INSTANCE;
   }
}
