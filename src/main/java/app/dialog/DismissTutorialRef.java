/*
 * Stores the arguments of DropdownMenus.showTitledItemDialog and runs that call again when invoked
 * with a Composer, returning Unit.INSTANCE. Only the first invoke argument is used. The stored
 * flags get the forced low bit and pass through updateChangedFlags, and the other nine values go
 * to the callee in the order they were stored.
 */
package app.dialog;


import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.text.TextStyle;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import java.util.List;

import kotlin.jvm.functions.Function0;

public final class DismissTutorialRef implements Function2 {
   public final boolean enabled;
   public final float padding;
   public final float spacing;
   public final String text;
   public final TextStyle textStyle;
   public final long color;
   public final List items;
   public final ComposableLambda shape;
   public final Function0 onClick;
   public final int flags;

   public DismissTutorialRef(boolean enabled, float padding, float spacing, String text, TextStyle textStyle, long color, List items, ComposableLambda shape, Function0 onClick, int flags) {
      this.enabled = enabled;
      this.padding = padding;
      this.spacing = spacing;
      this.text = text;
      this.textStyle = textStyle;
      this.color = color;
      this.items = items;
      this.shape = shape;
      this.onClick = onClick;
      this.flags = flags;
   }

   @Override
   public final Object invoke(Object composer, Object flags) {
      Composer currentComposer = (Composer)composer;
      // The flag word is recomputed on every invoke from the unchanged stored value, so repeated
      // replays hand the callee the same word.
      int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
      // The boolean comes first and the composer directly precedes the flag word, matching the
      // callee's parameter order.
      DropdownMenus.showTitledItemDialog(this.enabled, this.padding, this.spacing, this.text, this.textStyle, this.color, this.items, this.shape, this.onClick, currentComposer, updatedFlags);
      return Unit.INSTANCE;
   }
}
