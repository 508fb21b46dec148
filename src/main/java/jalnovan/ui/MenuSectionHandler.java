/*
 * A Function2 that composes one of two screens depending on mode: ActivitiesDays.showActivities
 * for mode 0, or ProgramSummaryButtonKt.ProgramSummaryButton for any other value. Both receive the
 * same stored Modifier and click callback. The first constructor argument is discarded, and the
 * changed flags come from the constant 1 rather than the caller's value.
 */
package jalnovan.ui;


import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.summary2.ProgramSummaryButtonKt;


import kotlin.jvm.functions.Function0;


public final class MenuSectionHandler implements Function2 {
   public final int mode;
   public final Modifier state;
   public final Function0 onClick;

   public MenuSectionHandler(int ignored, int mode, Modifier state, Function0 onClick) {
      this.mode = mode;
      this.state = state;
      this.onClick = onClick;
   }

   public Object invoke(Object composerValue, Object changedValue) {
      Composer composer = (Composer)composerValue;
      ((Integer)changedValue).intValue();

      switch(this.mode) {
         // Any mode other than 0 lands here, not only 1, since nothing limits the value passed to
         // the constructor.
         default:
            int changed = RecomposeScopeImplKt.updateChangedFlags(1);
            ProgramSummaryButtonKt.ProgramSummaryButton(this.state, this.onClick, composer, changed);
            return Unit.INSTANCE;
         case 0:
            // Reuses the variable declared in the default branch, which is in scope for the whole
            // switch block; it is assigned here before use.
            changed = RecomposeScopeImplKt.updateChangedFlags(1);
            ActivitiesDays.showActivities(this.state, this.onClick, composer, changed);
            return Unit.INSTANCE;
      }
   }
}
