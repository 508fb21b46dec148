/*
 * A zero-argument callback that runs exactly one of two stored Function0 actions, chosen by the
 * boolean fixed at construction, and then returns Unit. SecurityMenuContent builds it as the
 * remembered PIN click handler, with onChangePin as onTrue and onSetPin as onFalse.
 */
package app.chat.menu;


import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ToggleAction implements Function0 {
   public final boolean useFirst;
   public final Function0 onTrue;
   public final Function0 onFalse;

   public ToggleAction(Function0 onTrue, Function0 onFalse, boolean useFirst) {
      this.useFirst = useFirst;
      this.onTrue = onTrue;
      this.onFalse = onFalse;
   }

   public Object invoke() {
      if(this.useFirst) {
         // The chosen action's return value is discarded; callers always get Unit.
         this.onTrue.invoke();
      } else {
         if(this.useFirst) {
            throw new SJ.l_2(0);
         }

         this.onFalse.invoke();
      }

      return Unit.INSTANCE;
   }
}
