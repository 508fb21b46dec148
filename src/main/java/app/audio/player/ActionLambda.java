/*
 * Wraps one of three composable screen calls as a function that takes the current Composer and a
 * changed-flags Integer and returns Unit. The kind field picks the screen, and it also decides
 * which concrete types the two captured objects must have.
 */
package app.audio.player;


import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.hub.ScreenHelpersKt;

import app.navigation18.ActivityNavigationObserver;

import i5.J_2;

import kotlin.jvm.functions.Function0;

public final class ActionLambda implements Function2 {
   public final int kind;
   public final Object secondCapture;
   public final Object firstCapture;

   public ActionLambda(Object firstCapture, int ignored, int kind, Object secondCapture) {
 this.kind=kind;
 this.firstCapture=firstCapture;
 this.secondCapture=secondCapture;
}

   @Override
   public final Object invoke(Object composerObject, Object changedObject) {
   Composer composer;
   // Kind 0 draws ContentScreen and kind 1 draws ShowHubNavHost. Any other value, negative ones
   // included, draws ProgramSummaryNavHost. A capture of the wrong type for the chosen kind throws
   // ClassCastException.
   switch(this.kind){
     case 0: {
        ActivityNavigationObserver observer = (ActivityNavigationObserver)(this.firstCapture);
        BannerViewModel bannerViewModel = (BannerViewModel)(this.secondCapture);
        composer = (Composer)composerObject;
        ((Integer)changedObject).intValue();

        ComposeScreens.ContentScreen(observer, bannerViewModel, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
     }

     case 1: {
         // Kind 1 reads the navigation controller from secondCapture, while the default branch
         // reads it from firstCapture.
         J_2 navController = (J_2) this.secondCapture;
          ActivityNavigationObserver navigationObserver = (ActivityNavigationObserver)(this.firstCapture);
       composer = (Composer)composerObject;
       ((Integer)changedObject).intValue();
      ScreenHelpersKt.ShowHubNavHost(navController, navigationObserver, composer, RecomposeScopeImplKt.updateChangedFlags(1));
       return Unit.INSTANCE;
     }

       default: {
          J_2 navController = (J_2) this.firstCapture;
          Function0 onClose = (Function0)(this.secondCapture);
          composer = (Composer)composerObject;
          ((Integer)changedObject).intValue();
            ScreenHelpersKt.ProgramSummaryNavHost(navController, onClose, composer, RecomposeScopeImplKt.updateChangedFlags(1));
     return Unit.INSTANCE;
       }
   }

   }

   /**
    * Sets kind to 1 and puts each capture in the slot that case 1 reads it from.
    */
   public ActionLambda( J_2 navController, ActivityNavigationObserver activityNavigationObserver, int ignored) {
      kind=1;
      secondCapture=navController;
      firstCapture=activityNavigationObserver;
   }
}
