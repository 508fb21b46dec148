/*
 * Runs TextLabelKt.ColoredBox again with a stored modifier and long value, using the invoke-time
 * Composer and the stored flags with the forced bit applied through updateChangedFlags.
 */
package app.ui.text;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;



public final class ChatViewModel implements Function2 {
   public final Modifier modifier;
   public final long duration;
   public final int flags;

   /**
    * The constructor takes flags first, unlike the field order, so callers must follow this
    * signature.
    */
   public ChatViewModel(int flags, Modifier modifier, long duration) {
      this.modifier = modifier;
      this.duration = duration;
      this.flags = flags;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
      TextLabelKt.ColoredBox(this.modifier, this.duration, composer, updatedFlags);
      return Unit.INSTANCE;
   }
}
