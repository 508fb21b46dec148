package app.goals2;

import SJ.F_2;

import app.exercise.result.ExerciseResultScreens;

import activitycard.ui.TagComponents;

/**
 * Tag selects one of three composables that each take the same h1.k_2. 0 gives GoalsContent, 1
 * gives ResultHeading, and any other value gives noTagsLabel.
 */
public final class TileActionLambda implements iK.o {
   public final int tag;
   public final h1.k_2 state;
    /**
     * The selector is the third constructor argument, not the second.
     */
    public TileActionLambda(h1.k_2 state, int index, int tag) {
        this.tag = tag;
        this.state = state;
    }

    @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      int tag = this.tag;
      S0.o composer = (S0.o)composerArg;
      ((Integer)changedArg).intValue();
      switch (tag) {
         case 0 -> {
            int changed = Bp.h_2.j(1);
            GoalsContentKt.GoalsContent(state, composer, changed);
            return F_2.a;
         }
         case 1 -> {
            int changed = Bp.h_2.j(1);
            ExerciseResultScreens.ResultHeading(state, composer, changed);
            return F_2.a;
         }
         default -> {
            int changed = Bp.h_2.j(1);
            TagComponents.noTagsLabel(state, composer, changed);
            return F_2.a;
         }
      }
   }
}
