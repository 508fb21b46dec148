/*
 * Composable body that draws a PlaceholderImage clipped to a square of the stored size, with the
 * stored scope, a fixed integer constant and no text style. Unlike most invokers here, it reads
 * the incoming changed bits and can skip its work.
 */
package app.ui.image;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;

public final class IconInvoker implements kotlin.jvm.functions.Function2 {
   public final float size;
   public final PlaceholderSize scope;

   public IconInvoker(float size, PlaceholderSize placeholderSize) {
      this.size = size;
      this.scope = placeholderSize;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      int changed = ((Number)changedArg).intValue();
      // Suppose changed is 2. Then (2 & 3) == 2 reports no change and changed & 1 gives 0, so the
      // composer may skip. With changed 3 the first argument is true and the body runs.
      if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
         PlaceholderImageKt.PlaceholderImage(SizeKt.size(Modifier.ModifierCompanion.INSTANCE, this.size), this.scope, 2131231339, null, 0L, 0L, composer, 0, 56);
      } else {
         // A skip must still close the current group so that the composer's group structure stays
         // balanced.
         composer.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }
}
