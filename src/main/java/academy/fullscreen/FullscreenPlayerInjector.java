package academy.fullscreen;

import com.talratix.guarda.academy.episodes.ui.fullscreen.AcademyFullscreenPlayerActivity;
import com.talratix.guarda.academy.episodes.ui.fullscreen.shorts.AcademyFullscreenShortsPlayerActivity;

public interface FullscreenPlayerInjector {
   /**
    * Supplies the dependencies of the given fullscreen player activity.
    */
   void inject(AcademyFullscreenPlayerActivity activity);

   /**
    * Supplies the dependencies of the academy's fullscreen shorts player.
    */
   void inject(AcademyFullscreenShortsPlayerActivity activity);
}
