/*
 * Navigation destination body that checks its arguments and renders
 * AudioChatScreens.AudioChatRoute for the held screen observer.
 */
package app.ui.nav2;



import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import app.mind.session2.AudioChatScreens;

import app.navigation18.ActivityNavigationObserver;

import seldaza.MessageSearchFactory;

import i5.u_2;

import function.q_2;

public final class ComposableDestination implements q_2 {
  public final ActivityNavigationObserver screen;

  public ComposableDestination(ActivityNavigationObserver screen) {
    this.screen = screen;
  }

  /**
   * Arguments arrive as an AnimatedContentScope, a u_2 value, a Composer and an Integer; each cast
   * throws ClassCastException on a wrong type.
   */
  @Override
  public final Object invoke(Object first, Object second, Object second2, Object obj2) {
    MessageSearchFactory.requireNonNullArgs(
      (Integer) obj2,
      (AnimatedContentScope) first, "$this$composable",
      (u_2) second, "it");

    // The second argument to AudioChatRoute is null and its changed flags are 0.
    AudioChatScreens.AudioChatRoute(screen, null, (Composer) second2, 0);
    return Unit.INSTANCE;
  }
}
