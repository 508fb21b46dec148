/*
 * Carries a SessionResults value, the session-ended flag and three button callbacks into
 * SessionResultsScreen, which runs later with a Composer and returns Unit.
 */
package app.sessioncomplete;


import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;

import questionnaire3.SessionResults;

public final class PinCodeStateLambda implements Function2 {
   /**
    * Holds the SessionResults passed as the screen's first argument. The constructor stores it
    * unchecked, so a null reaches the screen as it is.
    */
   public final SessionResults PinCodeState;
   public final boolean isSessionEnded;
   public final Function0 onConfirmClick;
   public final Function0 onDiscardButtonClick;
   public final Function0 onSaveButtonClick;

   public PinCodeStateLambda(SessionResults pinCodeState, boolean isSessionEnded, Function0 onConfirmClick, Function0 onDiscardButtonClick, Function0 onSaveButtonClick, int ignored) {
      this.PinCodeState = pinCodeState;
      this.isSessionEnded = isSessionEnded;
      this.onConfirmClick = onConfirmClick;
      this.onDiscardButtonClick = onDiscardButtonClick;
      this.onSaveButtonClick = onSaveButtonClick;
   }

   @Override
   public final Object invoke(Object composerObject, Object changedObject) {
      Composer composer = (Composer)composerObject;
      ((Integer)changedObject).intValue();
      // The three callbacks keep the constructor's order: confirm, discard, then save. All three
      // are Function0, so a swap would still compile.
      SessionResultsScreenKt.SessionResultsScreen(this.PinCodeState, this.isSessionEnded, this.onConfirmClick, this.onDiscardButtonClick, this.onSaveButtonClick, composer, RecomposeScopeImplKt.updateChangedFlags(1));
      return Unit.INSTANCE;
   }
}
