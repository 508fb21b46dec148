/*
 * Function object that ignores the changed value passed to invoke and calls the composable picked
 * by tag, giving it the captured Modifier and a forced changed value.
 */
package app.goals2;


import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.exercise.result.ExerciseResultScreens;

import activitycard.ui.TagComponents;

/**
 * Tag selects one of three composables that each take the same Modifier. 0 gives GoalsContent, 1
 * gives ResultHeading, and any other value gives noTagsLabel.
 */
public final class TileActionLambda implements Function2 {
   public final int tag;
   public final Modifier state;
    /**
     * index is not stored; only the third argument, tag, affects invoke.
     */
    public TileActionLambda(Modifier state, int index, int tag) {
        this.tag = tag;
        this.state = state;
    }

    @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      int tag = this.tag;
      // The changed argument is unboxed on the next line, so a null or non-Integer value throws,
      // but its value is not used.
      Composer composer = (Composer)composerArg;
      ((Integer)changedArg).intValue();
      switch (tag) {
         case 0 -> {
            // Every branch passes updateChangedFlags(1), which sets the force bit so the callee
            // runs instead of skipping.
            int changed = RecomposeScopeImplKt.updateChangedFlags(1);
            GoalsContentKt.GoalsContent(state, composer, changed);
            return Unit.INSTANCE;
         }
         case 1 -> {
            int changed = RecomposeScopeImplKt.updateChangedFlags(1);
            ExerciseResultScreens.ResultHeading(state, composer, changed);
            return Unit.INSTANCE;
         }
         default -> {
            int changed = RecomposeScopeImplKt.updateChangedFlags(1);
            TagComponents.noTagsLabel(state, composer, changed);
            return Unit.INSTANCE;
         }
      }
   }
}
