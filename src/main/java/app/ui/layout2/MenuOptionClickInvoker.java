/*
 * Replays ChatInputMenuKt.OptionButton for one InputMenuOption with a click callback and four long
 * values. A flag word built from the constant 1 forces the call to run.
 */
package app.ui.layout2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import com.talratix.guarda.chat.logic.configs.InputMenuOption;

import kotlin.jvm.functions.Function0;

public final class MenuOptionClickInvoker implements Function2 {
   public final InputMenuOption menuOption;
   public final Function0 onClick;
   /**
    * The four long values are passed in the order paddingStart, paddingTop, paddingEnd,
    * paddingBottom; being the same type, a swap would still compile.
    */
   public final long paddingStart;
   public final long paddingTop;
   public final long paddingEnd;
   public final long paddingBottom;

   /**
    * The constructor stores the option, the callback and the four longs by reference or value as
    * given.
    */
   public MenuOptionClickInvoker(InputMenuOption menuOption, Function0 onClick, long paddingStart, long paddingTop, long paddingEnd, long paddingBottom, int changed) {
      this.menuOption = menuOption;
      this.onClick = onClick;
      this.paddingStart = paddingStart;
      this.paddingTop = paddingTop;
      this.paddingEnd = paddingEnd;
      this.paddingBottom = paddingBottom;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      ((Number)changedArg).intValue();
      // Only the force bit is set; nothing captured feeds this word.
      int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
      ChatInputMenuKt.OptionButton(this.menuOption, this.onClick, this.paddingStart, this.paddingTop, this.paddingEnd, this.paddingBottom, composer, updatedFlags);
      return Unit.INSTANCE;
   }
}
