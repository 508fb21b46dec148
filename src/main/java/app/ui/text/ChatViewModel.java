package app.ui.text;

import core.Unit;
import ui.common.PermissionEffects;
import function.Function2;
import runtime.Composer;
import obvera.Modifier2;

/**
 * Holds the arguments of TextLabelKt.ColoredBox. The constructor takes flags first, unlike the
 * order of the fields.
 */
public final class ChatViewModel implements Function2 {
   public final Modifier2 modifier;
   public final long duration;
   public final int flags;

   public ChatViewModel(int flags, Modifier2 modifier, long duration) {
      this.modifier = modifier;
      this.duration = duration;
      this.flags = flags;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      // The only mask is flags with bit 0 set, passed through spreadBits.
      int updatedFlags = PermissionEffects.spreadBits(this.flags | 1);
      TextLabelKt.ColoredBox(this.modifier, this.duration, composer, updatedFlags);
      return Unit.INSTANCE;
   }
}
