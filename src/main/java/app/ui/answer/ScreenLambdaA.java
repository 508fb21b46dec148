/*
 * Function2 that runs LabeledCheckboxKt.LabeledCheckbox again with values captured at
 * construction: a modifier, an answer, its selected state, a selection callback, a label and an
 * enabled flag.
 */
package app.ui.answer;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.triage.model.Answer;


import function.Function1;




public final class ScreenLambdaA implements Function2 {

   public final Modifier modifier;

   public final Answer answer;

   public final boolean selected;
   /**
    * Single-argument callback, forwarded to LabeledCheckbox unchanged. This class never calls it.
    */
   public final Function1 onSelect;

   public final String label;

   public final boolean enabled;

   public final int changed;

   public ScreenLambdaA(Modifier modifier, Answer answer, boolean selected, Function1 onSelect, String label, boolean enabled, int changed) {
      this.modifier = modifier;
      this.answer = answer;
      this.selected = selected;
      this.onSelect = onSelect;
      this.label = label;
      this.enabled = enabled;
      this.changed = changed;
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      Composer composer = (Composer) p1;
      ((Integer) p2).getClass();
      // Restarts the composable with the captured arguments
      int i = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
      LabeledCheckboxKt.LabeledCheckbox(this.modifier, this.answer, this.selected, this.onSelect, this.label, this.enabled, composer, i);
      return Unit.INSTANCE;
   }
}
