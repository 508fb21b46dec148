/*
 * Composable function object with two behaviours chosen by tag. Tag 0 forwards content to
 * HomeScreenKt.pairInfoContent with a forced changed value. Any other tag lays out a
 * TopNavigationHost whose default config is built from content and a title read with
 * stringResource, and it skips when the composer allows.
 */
package app.dashboard.callbacks;



import androidx.compose.ui.res.StringResources_androidKt;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.topnav.TopNavigationComposables;

import ui.topnav.TopNavigationConfigs;

public final class InAppMessageActionLambda implements Function2 {
   public final int tag;
   public final Function0 content;
    public InAppMessageActionLambda(int tag, Function0 content) {
        this.tag = tag;
        this.content = content;
    }

    /**
     * Tag defaults to 1 here, so invoke always takes the default branch that builds the top
     * navigation host.
     */
    public InAppMessageActionLambda(Function0 content) {
        this.tag = 1;
        this.content = content;
    }

    @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      switch (tag) {
         case 0 -> {
            Composer composer = (Composer)composerArg;
            ((Integer)changedArg).intValue();
            // The incoming changed value is unboxed but not used, so in this branch
            // pairInfoContent always receives updateChangedFlags(1), with the force bit set.
            int changed = RecomposeScopeImplKt.updateChangedFlags(1);
            HomeScreenKt.pairInfoContent(content, composer, changed);
            return Unit.INSTANCE;
         }
         default -> {
            Composer composer = (Composer)composerArg;
            int changed = (Integer)changedArg;
            // Skips the content when nothing changed since the last composition
            if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
               TopNavigationComposables.TopNavigationHost(
                  null,
                  TopNavigationConfigs.Factory.createDefault(
                     false, 0L, null, 0.0F, StringResources_androidKt.stringResource(2131958373, composer, 0), false, 0L, content, composer, 1919
                  ),
                  null,
                  null,
                  null,
                  null,
                  null,
                  composer,
                  0,
                  125
               );
            } else {
               // When skipped, the group is closed as it stands, so the navigation host composed
               // on an earlier pass stays in place.
               composer.skipToGroupEnd();
            }

            return Unit.INSTANCE;
         }
      }
   }
}
