/*
 * Packs three composable calls into one Function2, and each constructor fixes $r8$classId. The id
 * is 0 for ImprovedMoodMessage with a title, a message and a callback. It is 1 for
 * MediaFileInfo.FileSizeLabel with a Modifier and two strings, and 2 for
 * AlertDialogKt.DialogButton with a Modifier, text and a callback. invoke dispatches on that id
 * and casts f$0 and f$2 back to the types the matching constructor stored.
 */
package app.metrics2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;






import app.chat.media.MediaFileInfo;

import app.dialog3.AlertDialogKt;

public final class MultiValueContent implements Function2 {
   public final int $r8$classId;
   public final Object f$0;
   public final String f$1;
   public final Object f$2;
   public final int f$3;

   public MultiValueContent(Modifier modifier, String label, String value, int changed) {
      this.$r8$classId = 1;
      this.f$0 = modifier;
      this.f$1 = label;
      this.f$2 = value;
      this.f$3 = changed;
   }

   public MultiValueContent(String title, String message, Function0 onClick, int changed) {
      this.$r8$classId = 0;
      this.f$0 = title;
      this.f$1 = message;
      this.f$2 = onClick;
      this.f$3 = changed;
   }

   public MultiValueContent(Modifier modifier, String text, Function0 onClick, int unused, int defaultMask) {
      this.$r8$classId = 2;
      this.f$0 = modifier;
      this.f$1 = text;
      this.f$2 = onClick;
      // In this form f$3 holds a default mask rather than changed flags, and the int before it is
      // dropped.
      this.f$3 = defaultMask;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      switch(this.$r8$classId) {
      case 0:
         MoodSuccessScreens.ImprovedMoodMessage((String)this.f$0, this.f$1, (Function0)this.f$2, (Composer)composer, RecomposeScopeImplKt.updateChangedFlags(this.f$3 | 1));
         return Unit.INSTANCE;
      case 1:
         MediaFileInfo.FileSizeLabel((Modifier)this.f$0, this.f$1, (String)this.f$2, (Composer)composer, RecomposeScopeImplKt.updateChangedFlags(this.f$3 | 1));
         return Unit.INSTANCE;
      default:
         // Here the flags come from the constant 1, and f$3 goes through raw as the last argument.
         // Cases 0 and 1 set its low bit instead.
         AlertDialogKt.DialogButton((Modifier)this.f$0, this.f$1, (Function0)this.f$2, (Composer)composer, RecomposeScopeImplKt.updateChangedFlags(1), this.f$3);
         return Unit.INSTANCE;
      }
   }
}
