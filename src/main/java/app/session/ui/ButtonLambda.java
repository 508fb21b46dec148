package app.session.ui;

import SJ.F_2;

import kotlin.jvm.functions.Function0;

public final class ButtonLambda implements iK.o {
   public final String videoUrl;
   public final Function0 onDismiss;
   public final int changed;

   public ButtonLambda(Function0 onDismiss, String videoUrl, int changed) {
      this.videoUrl = videoUrl;
      this.onDismiss = onDismiss;
      this.changed = changed;
   }

   @Override
   public final Object invoke(Object composerObject, Object changedObject) {
      S0.o composer = (S0.o)composerObject;
      ((Integer)changedObject).intValue();
      // The dismiss callback comes before the video URL, both here and in the constructor. The
      // captured flags get bit 0 set.
      SessionScreensKt.TrainerVideoDialog(this.onDismiss, this.videoUrl, composer, Bp.h_2.j(this.changed | 1));
      return F_2.a;
   }
}
