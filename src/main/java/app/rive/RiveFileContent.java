package app.rive;

import app.rive.runtime.kotlin.core.Alignment;
import app.rive.runtime.kotlin.core.Fit;
import app.rive.runtime.kotlin.core.Loop;

import ui.common.PermissionEffects;

import function.Function2;

import kotlin.Unit;

import runtime.Composer;

import obvera.Modifier2;

public final class RiveFileContent implements Function2 {
   public final int $changed;

   public final Modifier2 modifier;
   public final byte[] fileBytes;
   public final RiveControlState riveFile;
   public final Alignment alignment;
   public final Fit fit;
   public final Loop loop;

   /**
    * fileBytes arrives as Object and is cast here. Anything but a byte array or null throws
    * ClassCastException at construction, not when drawing.
    */
   public RiveFileContent(Modifier2 modifier, Object fileBytes, RiveControlState riveFile, Alignment alignment, Fit fit, Loop loop, int changed) {
      this.modifier = modifier;
      this.fileBytes = (byte[]) fileBytes;
      this.riveFile = riveFile;
      this.alignment = alignment;
      this.fit = fit;
      this.loop = loop;
      this.$changed = changed;
   }

   /**
    * Only one flag word is captured, and it is forwarded with bit 0 set.
    */
   @Override
   public final Object invoke(Object composer, Object changed) {
      CustomRiveAnimationKt.RiveAnimationFromBytes(this.modifier, this.fileBytes, this.riveFile, this.alignment, this.fit, this.loop, (Composer) composer, PermissionEffects.spreadBits(this.$changed | 1));
      return Unit.INSTANCE;
   }
}
