package app.goals2;

import app.referral.ui.ResourceTimeUtils;

import S0.r0_2;

import SJ.F_2;

import t0.C_2;
import t0.E0_2;

import goals.PersonalGoal;

/**
 * Renders one goal card. The title is a string resource formatted with index and total. With index
 * 2 and total 5, the arguments are 2 and 5.
 */
public final class TileSubtitleLambda implements iK.o {
   public final int index;
   public final int total;
   public final PersonalGoal item;
   public final float paddingStart;
   public final float paddingEnd;
   public final r0_2 shape;
    public TileSubtitleLambda(int index, int total, PersonalGoal item, float paddingStart, float paddingEnd, r0_2 shape) {
        this.index = index;
        this.total = total;
        this.item = item;
        this.paddingStart = paddingStart;
        this.paddingEnd = paddingEnd;
        this.shape = shape;
    }

    @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      S0.o composer = (S0.o)composerArg;
      int changed = (Integer)changedArg;
      if (composer.r(changed & 1, (changed & 3) != 2)) {
         C_2 fillModifier = E0_2.c;
         String title = J1.g_2.f(2131961418, new Object[]{index, total}, composer);
         PersonalGoal goal = item;
         String description = goal.description;
         String placeholder = goal.descriptionPlaceholder;
         // A null placeholder is replaced by an empty string, so the description is always
         // formatted with one non-null argument.
         String subtitle = ResourceTimeUtils.stringResource(
            description, new Object[]{placeholder == null ? "" : placeholder}, composer, 0, 4
         );
         String icon = goal.icon;
         // Created only on the empty marker and not keyed on shape, so a different shape does not
         // replace it.
         Object valueCallback = composer.z();
         if (valueCallback == S0.o.a_2.a) {
            valueCallback = new TileStateUpdater(shape, 0);
            composer.s(valueCallback);
         }

         iK.k_2 onValueChange = (iK.k_2)valueCallback;
         GoalListAnimationsKt.goalCard(
            fillModifier, title, subtitle, paddingStart, paddingEnd, icon, onValueChange, composer, 1572870
         );
      } else {
         composer.H();
      }

      return F_2.a;
   }
}
