/*
 * Replays ChatInputMenuKt.OptionContent for one InputMenuOption and a long start value. The call
 * is forced to run through a constant flag word.
 */
package app.ui.layout2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import com.talratix.guarda.chat.logic.configs.InputMenuOption;


public final class MenuOptionInvoker implements Function2 {
   public final InputMenuOption menuOption;
   public final long startTime;

   public MenuOptionInvoker(InputMenuOption inputMenuOption, long startTime, int changed) {
      this.menuOption = inputMenuOption;
      this.startTime = startTime;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      // composerArg must be an Composer and changedArg a Number, or the casts throw
      // ClassCastException.
      Composer composer = (Composer)composerArg;
      ((Number)changedArg).intValue();
      // Only bit 0 is set, so the restarted OptionContent cannot skip.
      int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
      // The option and startTime are passed first, then the composer and the flags.
      ChatInputMenuKt.OptionContent(this.menuOption, this.startTime, composer, updatedFlags);
      return Unit.INSTANCE;
   }
}
