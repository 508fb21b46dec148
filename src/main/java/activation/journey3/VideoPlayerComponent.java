package activation.journey3;

import com.talratix.guarda.activation.journey.ui.VideoPlayerActivity;

/**
 * VideoRenravoInjectionListener kind 0 casts the component from get() to this type.
 */
public interface VideoPlayerComponent {
    void injectVideoPlayer(VideoPlayerActivity activity);
}
