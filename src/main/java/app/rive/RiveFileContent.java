/*
 * Replays CustomRiveAnimationKt.RiveAnimationFromBytes with a Modifier, raw file bytes, a
 * RiveControlState, an alignment, a fit and a loop whenever it is invoked with a Composer.
 */
package app.rive;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function2;
import app.rive.runtime.kotlin.core.Fit;
import app.rive.runtime.kotlin.core.Loop;



import kotlin.Unit;



public final class RiveFileContent implements Function2 {
   public final int $changed;

   public final Modifier modifier;
   public final byte[] fileBytes;
   public final RiveControlState riveFile;
   public final Alignment alignment;
   public final Fit fit;
   public final Loop loop;

   public RiveFileContent(Modifier modifier, Object fileBytes, RiveControlState riveFile, Alignment alignment, Fit fit, Loop loop, int changed) {
      this.modifier = modifier;
      // The Object argument is cast here. A non-null value that is not a byte[] throws
      // ClassCastException at construction, while null passes. The array reference is kept, not
      // copied.
      this.fileBytes = (byte[]) fileBytes;
      this.riveFile = riveFile;
      this.alignment = alignment;
      this.fit = fit;
      this.loop = loop;
      this.$changed = changed;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      // The stored flags gain their low bit, so 0 becomes 1.
      CustomRiveAnimationKt.RiveAnimationFromBytes(this.modifier, this.fileBytes, this.riveFile, this.alignment, this.fit, this.loop, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1));
      return Unit.INSTANCE;
   }
}
