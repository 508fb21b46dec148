package jalnovan.ui;

import SJ.F_2;

import app.summary2.ProgramSummaryButtonKt;

import h1.k_2;

import kotlin.jvm.functions.Function0;

import ui.common.PermissionEffects;

/**
 * Renders one of two sections, picked by mode. Mode 0 shows the activities section and every other
 * value shows the program summary button.
 */
public final class MenuSectionHandler implements iK.o {
   public final int mode;
   public final k_2 state;
   public final Function0 onClick;

   public MenuSectionHandler(int ignored, int mode, k_2 state, Function0 onClick) {
      this.mode = mode;
      this.state = state;
      this.onClick = onClick;
   }

   public Object invoke(Object composerValue, Object changedValue) {
      S0.o composer = (S0.o)composerValue;
      ((Integer)changedValue).intValue();

      switch(this.mode) {
         default:
            // The caller's changed bits are read and then discarded, so the callee always receives
            // spreadBits(1).
            int changed = PermissionEffects.spreadBits(1);
            ProgramSummaryButtonKt.ProgramSummaryButton(this.state, this.onClick, composer, changed);
            return F_2.a;
         case 0:
            changed = PermissionEffects.spreadBits(1);
            ActivitiesDays.showActivities(this.state, this.onClick, composer, changed);
            return F_2.a;
      }
   }
}
