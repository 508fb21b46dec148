/*
 * Holds two composable calls behind $r8$classId, fixed by which constructor ran. The
 * LanguagePickerViewModel constructor gives 0: a skippable body that renders LanguagePickerContent
 * with action-bar padding. The Modifier-and-title constructor gives 1, the branch any non-zero id
 * reaches, and it calls HealthConnectSetupScreenKt.IconTitle.
 */
package app.navigation7;



import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.ui8.HealthConnectSetupScreenKt;

import lazy.LazyListState;

import app.pair.ModifierExtKt;

import app.language.picker.LanguagePickerScreenKt;

import app.language.picker.LanguagePickerViewModel;




public final class IconTitleContent implements Function2 {
   public final int $r8$classId;
   public final Object f$0;
   public final Object f$1;

   public IconTitleContent(int unused, Modifier modifier, String title) {
      this.$r8$classId = 1;
      this.f$0 = modifier;
      this.f$1 = title;
   }

   public IconTitleContent(LanguagePickerViewModel viewModel, LazyListState listState) {
      this.$r8$classId = 0;
      this.f$0 = viewModel;
      this.f$1 = listState;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      switch(this.$r8$classId) {
      case 0:
         LanguagePickerViewModel viewModel = (LanguagePickerViewModel)this.f$0;
         LazyListState listState = (LazyListState)this.f$1;
         Composer currentComposer = (Composer)composer;
         int flags = ((Integer)changed).intValue();
         // Runs only when the composer agrees. The first argument is false when flags & 3 equals
         // 2, as with flags of 2, and true for 0, 1 or 3; otherwise the group is skipped.
         if (currentComposer.shouldExecute((flags & 3) != 2, flags & 1)) {
            LanguagePickerScreenKt.LanguagePickerContent(ModifierExtKt.actionBarPadding(Modifier.Companion.INSTANCE), viewModel, listState, currentComposer, 0);
         } else {
            currentComposer.skipToGroupEnd();
         }

         return Unit.INSTANCE;
      default:
         // Passes a fixed flags constant, and the flags come before the composer in this call.
         HealthConnectSetupScreenKt.IconTitle(RecomposeScopeImplKt.updateChangedFlags(7), (Composer)composer, (Modifier)this.f$0, (String)this.f$1);
         return Unit.INSTANCE;
      }
   }
}
