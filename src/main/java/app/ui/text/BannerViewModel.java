/*
 * Stores the seven values of LabeledIconKt.LabeledIcon (two floats, two longs, two more floats and
 * a boolean) and runs that call again with the Composer passed to invoke. On each invoke, the
 * stored flags get the forced low bit and pass through updateChangedFlags.
 */
package app.ui.text;

import kotlin.Unit;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

public final class BannerViewModel implements Function2 {
   public final float startX;
   public final float startY;
   public final long width;
   public final long height;
   public final float padding;
   public final float spacing;
   public final boolean enabled;
   public final int flags;

   public BannerViewModel(float startX, float startY, long width, long height, float padding, float spacing, boolean enabled, int flags) {
      this.startX = startX;
      this.startY = startY;
      this.width = width;
      this.height = height;
      this.padding = padding;
      this.spacing = spacing;
      this.enabled = enabled;
      this.flags = flags;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
      // Positional order must match the callee exactly, since neighbouring floats and longs cannot
      // be told apart by type.
      LabeledIconKt.LabeledIcon(this.startX, this.startY, this.width, this.height, this.padding, this.spacing, this.enabled, composer, updatedFlags);
      return Unit.INSTANCE;
   }
}
