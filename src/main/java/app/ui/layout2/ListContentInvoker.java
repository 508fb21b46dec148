/*
 * Replays ChatInputMenuKt.OptionList with a modifier, an enabled switch, a list and a one-argument
 * function. The flag word comes from the constant 1, so each replay is forced to run.
 */
package app.ui.layout2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import java.util.List;


public final class ListContentInvoker implements Function2 {
   public final Modifier modifier;
   public final boolean enabled;
   public final List items;
   public final Function1 content;

   /**
    * Constructor order differs from call order: here content comes before list and enabled comes
    * last, so a caller must follow this signature rather than OptionList's.
    */
   public ListContentInvoker(int changed, Modifier modifier, Function1 content, List list, boolean enabled) {
      this.modifier = modifier;
      this.enabled = enabled;
      this.items = list;
      this.content = content;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      ((Number)changedArg).intValue();
      // Only bit 0 is set, so the replay runs without passing on any captured change bits.
      int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
      // OptionList takes the captured values in its parameter order (modifier, enabled, list,
      // onOptionClick), then the composer and the flags last.
      ChatInputMenuKt.OptionList(this.modifier, this.enabled, this.items, this.content, composer, updatedFlags);
      return Unit.INSTANCE;
   }
}
