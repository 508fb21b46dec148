/*
 * Replays PlaceholderImage with the modifier, scope, flags, text style, timeout and delay captured
 * at construction, using the Composer handed to invoke. The call is forced to execute through bit
 * 0 of the first flag word, while extraFlags is forwarded unchanged as the final argument.
 */
package app.ui.image;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import kotlin.Unit;

public final class ImageInvoker implements kotlin.jvm.functions.Function2 {
   public final Modifier modifier;
   public final PlaceholderSize scope;
   /**
    * This is a plain int argument to PlaceholderImage, passed third, and not one of the
    * changed-flag words.
    */
   public final int flags;
   public final TextStyle measurePolicy;
   /**
    * timeout and delay are both long, so only their position in the call keeps them apart.
    */
   public final long timeout;
   public final long delay;
   public final int changedFlags;
   public final int extraFlags;

   public ImageInvoker(Modifier modifier, PlaceholderSize placeholderSize, int flags, TextStyle measurePolicy, long timeout, long delay, int changedFlags, int extraFlags) {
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
      Composer composer = (Composer)composerArg;
      ((Number)changedArg).intValue();
      // ORing 1 keeps the captured change bits and sets the force bit. For example, changedFlags
      // 0x30 becomes 0x31 before updateChangedFlags normalises it.
      int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
      // extraFlags goes last and untouched, after the normalised word.
      PlaceholderImageKt.PlaceholderImage(this.modifier, this.scope, this.flags, this.measurePolicy, this.timeout, this.delay, composer, updatedFlags, this.extraFlags);
      return Unit.INSTANCE;
   }
}
