package app.ui.layout2;

import java.util.List;

import SJ.F_2;
import h1.Modifier2;
import ui.common.PermissionEffects;

/**
 * Holds the arguments for OptionList. The fields are final, so every invoke passes the same
 * modifier, content, items and enabled flag.
 */
public final class ListContentInvoker implements iK.o {
   public final Modifier2 modifier;
   public final boolean enabled;
   public final List items;
   public final iK.k_2 content;

   public ListContentInvoker(int changed, Modifier2 modifier, iK.k_2 content, List list, boolean enabled) {
      this.modifier = modifier;
      this.enabled = enabled;
      this.items = list;
      this.content = content;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      S0.o composer = (S0.o)composerArg;
      ((Number)changedArg).intValue();
      int updatedFlags = PermissionEffects.spreadBits(1);
      // OptionList takes the flags and the composer first. The captured values follow in
      // constructor order, not field declaration order.
      ChatInputMenuKt.OptionList(updatedFlags, composer, this.modifier, this.content, this.items, this.enabled);
      return F_2.a;
   }
}
