/*
 * Compose lambda that draws the stories background from the stored intro state, stories state and
 * enabled flag. The incoming changed argument is ignored, and ChangedFlags.spreadBits(449) is
 * passed in its place.
 */
package ui.common;


import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;


import app.stories.StoriesScreenState;

public final class ContentRenderer implements Function2 {
   public final PostConversationIntroUiState state;
   public final StoriesScreenState storiesState;
   public final boolean enabled;

   /**
    * The trailing int is ignored; the three values are fixed for the lifetime of this renderer.
    */
   public ContentRenderer(PostConversationIntroUiState state, StoriesScreenState storiesState, boolean enabled, int unused) {
      this.state = state;
      this.storiesState = storiesState;
      this.enabled = enabled;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      int flags = ChangedFlags.spreadBits(449);
      LokiConversationIntroStoriesKt.StoriesBackground(this.state, this.storiesState, this.enabled, composer, flags);
      return Unit.INSTANCE;
   }
}
