package app.ui.text;

import androidx.compose.ui.text.S_2;

import core.Unit;
import ui.common.PermissionEffects;
import font.FontWeight;
import function.Function2;
import runtime.Composer;
import obvera.Modifier2;

/**
 * Holds the arguments of AnimatedTextKt.AnimatedTextDefaults so the same call can be repeated
 * later.
 */
public final class HubViewModel implements Function2 {
   public final Modifier2 modifier;
   public final int start;
   public final int end;
   public final FontWeight range;
   public final S_2 textStyle;
   public final long offset;
   public final int flags;
   public final int flags2;
   public final int flags3;

   public HubViewModel(Modifier2 modifier, int start, int end, FontWeight range, S_2 textStyle, long offset, int flags, int flags2, int flags3) {
      this.modifier = modifier;
      this.start = start;
      this.end = end;
      this.range = range;
      this.textStyle = textStyle;
      this.offset = offset;
      this.flags = flags;
      this.flags2 = flags2;
      this.flags3 = flags3;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      // flags is an ordinary argument placed before the composer. flags2 with bit 0 set goes
      // through spreadBits, and flags3 is passed as stored.
      int updatedFlags = PermissionEffects.spreadBits(this.flags2 | 1);
      AnimatedTextKt.AnimatedTextDefaults(this.modifier, this.start, this.end, this.range, this.textStyle, this.offset, this.flags, composer, updatedFlags, this.flags3);
      return Unit.INSTANCE;
   }
}
