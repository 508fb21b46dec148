/*
 * Packs four different no-argument callbacks into one Function0, chosen by the Action code and
 * working on two captured objects. Code 0 and any code other than 1 or 2 pass the second capture
 * to a Function1 held in the first. Code 1 builds a log line from a serialized hold-give-up event.
 * Code 2 forwards text only when both captures are present.
 */
package app.session.ui;


import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import app.health.DiscoveryItem;

import com.talratix.guarda.session.logic.programs.sessionresults.uimodels.SkipExerciseReason;

import kotlin.jvm.functions.Function0;

import pt.pelranor.algorithmsvision.exercise.machine.StateMachineListenerAdapter;
import pt.pelranor.algorithmsvision.movementevents.HoldGiveUpEvent;

public final class CallbackAction implements Function0 {
   public final int Action;
   public final Object firstCapture;
   public final Object secondCapture;

   public CallbackAction(int action, Object firstCapture, Object secondCapture) {
       Action = action;
       this.firstCapture = firstCapture;
       this.secondCapture = secondCapture;
   }

   @Override
   public final Object invoke() {
      switch(this.Action){
        case 0:
            ((Function1)this.firstCapture).invoke((DiscoveryItem)this.secondCapture);
            return Unit.INSTANCE;

        case 1: {
            StateMachineListenerAdapter adapter = (StateMachineListenerAdapter)this.firstCapture;
        HoldGiveUpEvent event = (HoldGiveUpEvent)this.secondCapture;
        LL.a_2 serializer = adapter.stateFlow;
        serializer.getClass();
       // Unlike the other branches, this returns the log text rather than Unit.INSTANCE.
       return "handleHoldGiveUpEvent: ".concat(serializer.a((GL.m_2) HoldGiveUpEvent.Companion.serializer(), event));
        }

         case 2: {
            Function1 callback = (Function1)this.firstCapture;
            String text = (String)this.secondCapture;
              // If either capture is null, the call is skipped and Unit is still returned.
              if (callback != null && text != null) {
            callback.invoke(DL.i_2.n(text));
              }
        return Unit.INSTANCE;
         }

      // Any code other than 0, 1 or 2, negative ones included, lands here and needs a
      // SkipExerciseReason in secondCapture.
      default:
            ((Function1)this.firstCapture).invoke((SkipExerciseReason)this.secondCapture);
         return Unit.INSTANCE;
   }

   }
}
