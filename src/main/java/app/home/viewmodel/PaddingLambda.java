/*
 * Function2 that runs HomeScreenKt.ContentLayout again with captured horizontal and vertical
 * padding and nested content. It uses the Composer passed as p1.
 */
package app.home.viewmodel;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;






public final class PaddingLambda implements Function2 {

   public final float horizontalPadding;

   public final float verticalPadding;

   public final Function2 content;

   /**
    * Forwarded unchanged as the last ContentLayout argument.
    */
   public final int defaults;

   public PaddingLambda(float horizontalPadding, float verticalPadding, Function2 content, int changed, int defaults) {
      this.horizontalPadding = horizontalPadding;
      this.verticalPadding = verticalPadding;
      this.content = content;
      this.defaults = defaults;
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      Composer composer = (Composer) p1;
      ((Integer) p2).getClass();
      // Restarts the composable with the captured arguments
      int i = RecomposeScopeImplKt.updateChangedFlags(385);
      HomeScreenKt.ContentLayout(this.horizontalPadding, this.verticalPadding, this.content, composer, i, this.defaults);
      return Unit.INSTANCE;
   }
}
