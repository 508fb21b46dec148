/*
 * Composable function object that shows one personal goal as a goalCard filling the available
 * space. The heading is a formatted string resource taking index and total. The subtitle is the
 * goal's description resolved through ResourceTimeUtils, with its placeholder as the only format
 * argument. Values from the card go to the captured MutableIntState through a remembered
 * TileStateUpdater with tag 0.
 */
package app.goals2;

import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.referral.ui.ResourceTimeUtils;



import t0.C_2;

import goals.PersonalGoal;

public final class TileSubtitleLambda implements Function2 {
   public final int index;
   public final int total;
   public final PersonalGoal item;
   public final float paddingStart;
   public final float paddingEnd;
   public final MutableIntState shape;
    public TileSubtitleLambda(int index, int total, PersonalGoal item, float paddingStart, float paddingEnd, MutableIntState shape) {
        this.index = index;
        this.total = total;
        this.item = item;
        this.paddingStart = paddingStart;
        this.paddingEnd = paddingEnd;
        this.shape = shape;
    }

    @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      int changed = (Integer)changedArg;
      if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
         C_2 fillModifier = SizeKt.fillMaxSize(Modifier.Companion, 1.0F);
         // index and total are boxed into the format arguments in that order; for example, 2 and 5
         // fill the first and second placeholders.
         String title = StringResources_androidKt.stringResource(2131961418, new Object[]{index, total}, composer, 0);
         PersonalGoal goal = item;
         String description = goal.description;
         String placeholder = goal.descriptionPlaceholder;
         // A null descriptionPlaceholder becomes an empty string, so the format argument array
         // never holds null.
         String subtitle = ResourceTimeUtils.stringResource(
            description, new Object[]{placeholder == null ? "" : placeholder}, composer, 0, 4
         );
         String icon = goal.icon;
         Object valueCallback = composer.rememberedValue();
         // Only the empty marker triggers creation, so one TileStateUpdater is kept for as long as
         // this slot lives.
         if (valueCallback == Composer.Companion.getEmpty()) {
            valueCallback = new TileStateUpdater(shape, 0);
            composer.updateRememberedValue(valueCallback);
         }

         Function1 onValueChange = (Function1)valueCallback;
         GoalListAnimationsKt.goalCard(
            fillModifier, title, subtitle, paddingStart, paddingEnd, icon, onValueChange, composer, 1572870
         );
      } else {
         composer.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }
}
