/*
 * Forwards a nullable Integer title and a ComposableLambda to SettingsSections.showTitleRow,
 * together with the Composer, changed flags derived from the constant 49, and the stored flags
 * value as the last argument. The constructor's third int is dropped and its fourth is kept as
 * flags.
 */
package app.chat.menu;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;




public final class TitleRowContent implements Function2 {
   public final Integer title;
   public final ComposableLambda style;
   public final int flags;

   public TitleRowContent(Integer title, ComposableLambda style, int ignored, int flags) {
      this.title = title;
      this.style = style;
      this.flags = flags;
   }

   public Object invoke(Object composerValue, Object changedValue) {
      Composer composer = (Composer)composerValue;
      ((Integer)changedValue).intValue();
      int changed = RecomposeScopeImplKt.updateChangedFlags(49);
      SettingsSections.showTitleRow(this.title, this.style, composer, changed, this.flags);
      return Unit.INSTANCE;
   }
}
