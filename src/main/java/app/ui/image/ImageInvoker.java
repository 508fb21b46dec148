package app.ui.image;

import h1.Modifier2;
import n1.TextStyle2;
import kotlin.Unit;
import ui.common.PermissionEffects;

/**
 * Replays PlaceholderImage with every argument taken from captured fields. IconInvoker and
 * SwitchableContentInvoker pass fixed values instead.
 */
public final class ImageInvoker implements kotlin.jvm.functions.Function2 {
   public final Modifier2 modifier;
   public final PlaceholderSize scope;
   public final int flags;
   public final TextStyle2 measurePolicy;
   public final long timeout;
   public final long delay;
   public final int changedFlags;
   public final int extraFlags;

   public ImageInvoker(Modifier2 modifier, PlaceholderSize placeholderSize, int flags, TextStyle2 measurePolicy, long timeout, long delay, int changedFlags, int extraFlags) {
      this.modifier = modifier;
      this.scope = placeholderSize;
      this.flags = flags;
      this.measurePolicy = measurePolicy;
      this.timeout = timeout;
      this.delay = delay;
      this.changedFlags = changedFlags;
      this.extraFlags = extraFlags;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      S0.o composer = (S0.o)composerArg;
      ((Number)changedArg).intValue();
      // Bit 0 is forced on here, while extraFlags skips spreadBits.
      int updatedFlags = PermissionEffects.spreadBits(this.changedFlags | 1);
      // timeout and delay are both longs, so passing them swapped would still compile.
      PlaceholderImageKt.PlaceholderImage(this.modifier, this.scope, this.flags, this.measurePolicy, this.timeout, this.delay, composer, updatedFlags, this.extraFlags);
      return Unit.INSTANCE;
   }
}
