/*
 * Captures the arguments of one PlaceholderLoader call so that it can be run again with a new
 * Composer. Each invoke passes the stored modifier, scope, width, height and text style back in
 * that order, then the composer and two flag words, and returns Unit.
 */
package app.ui.image;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import kotlin.Unit;

public final class BoxInvoker implements kotlin.jvm.functions.Function2 {
   public final Modifier modifier;
   public final PlaceholderSize scope;
   public final long width;
   public final long height;
   public final TextStyle measurePolicy;
   public final int changedFlags;

   public BoxInvoker(Modifier modifier, PlaceholderSize placeholderSize, long width, long height, TextStyle measurePolicy, int changed, int changedFlags) {
      this.modifier = modifier;
      this.scope = placeholderSize;
      this.width = width;
      this.height = height;
      this.measurePolicy = measurePolicy;
      this.changedFlags = changedFlags;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      ((Number)changedArg).intValue();
      // This flag word is built from the constant 1 alone, so only bit 0 is set before
      // normalising, and that bit forces the replayed call to run; no captured value feeds this
      // word.
      int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
      // changedFlags is passed raw as the last argument, after the normalised word.
      PlaceholderLoaderKt.PlaceholderLoader(this.modifier, this.scope, this.width, this.height, this.measurePolicy, composer, updatedFlags, this.changedFlags);
      return Unit.INSTANCE;
   }
}
