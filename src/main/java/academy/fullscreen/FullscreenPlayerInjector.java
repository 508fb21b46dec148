package academy.fullscreen;

import com.talratix.guarda.academy.episodes.ui.fullscreen.AcademyFullscreenPlayerActivity;

public interface FullscreenPlayerInjector {
   /**
    * Supplies the dependencies of the given fullscreen player activity.
    */
   void inject(AcademyFullscreenPlayerActivity activity);
}
