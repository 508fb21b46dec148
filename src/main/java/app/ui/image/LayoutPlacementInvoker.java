/*
 * Replays AsyncImageWithPlaceholder with twelve captured values, followed by the composer and two
 * normalised flag words. Unlike the AsyncImage replay in this package, it takes no third flag
 * word, so the call ends at the second normalised word.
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

public final class LayoutPlacementInvoker implements kotlin.jvm.functions.Function2 {
   public final Modifier modifier;
   public final Object key;
   /**
    * This is a plain int argument passed third, not a flag word.
    */
   public final int flags;
   public final PlaceholderSize scope;
   /**
    * A long passed fifth, between scope and measurePolicy.
    */
   public final long timeout;
   public final TextStyle measurePolicy;
   public final j_2 layoutScope;
   public final kotlin.jvm.functions.Function2 leading;
   public final J_2 trailing;
   public final Alignment contentPadding;
   public final kotlin.jvm.functions.Function3 shape;
   public final String label;
   public final int changedFlags;
   public final int defaultFlags;

   /**
    * Every argument is stored as given, with no checks or copies.
    */
   public LayoutPlacementInvoker(Modifier modifier, Object key, int flags, PlaceholderSize placeholderSize, long timeout, TextStyle measurePolicy, j_2 layoutScope, kotlin.jvm.functions.Function2 leading, J_2 trailing, Alignment contentPadding, kotlin.jvm.functions.Function3 shape, String label, int changedFlags, int defaultFlags) {
      this.modifier = modifier;
      this.key = key;
      this.flags = flags;
      this.scope = placeholderSize;
      this.timeout = timeout;
      this.measurePolicy = measurePolicy;
      this.layoutScope = layoutScope;
      this.leading = leading;
      this.trailing = trailing;
      this.contentPadding = contentPadding;
      this.shape = shape;
      this.label = label;
      this.changedFlags = changedFlags;
      this.defaultFlags = defaultFlags;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      ((Number)changedArg).intValue();
      // Only changedFlags gets bit 0 forced on; both flag words go through updateChangedFlags.
      // defaultFlags, the second changed word, is passed last.
      int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
      int updatedFlags1 = RecomposeScopeImplKt.updateChangedFlags(this.defaultFlags);
      // Arguments go in constructor order. Here trailing holds a J_2, contentPadding an Alignment
      // and shape an kotlin.jvm.functions.Function3.
      AsyncImageKt.AsyncImageWithPlaceholder(this.modifier, this.key, this.flags, this.scope, this.timeout, this.measurePolicy, this.layoutScope, this.leading, this.trailing, this.contentPadding, this.shape, this.label, composer, updatedFlags, updatedFlags1);
      // Each replay ends by returning Unit, whatever the composer did.
      return Unit.INSTANCE;
   }
}
