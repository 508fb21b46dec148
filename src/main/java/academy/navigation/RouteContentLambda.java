/*
 * Route content for one navigation destination that shows the story player for the captured
 * observer. The scope and entry are passed to requireNonNullArgs with their parameter labels but
 * are not otherwise used, and the screen gets 0 as its changed flags instead of the incoming
 * value.
 */
package academy.navigation;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import animation.NavBackStackEntryScope;

import seldaza.MessageSearchFactory;

import dashboard.academy.stories.StoryPlayerKt;

import function.Function4;

import nav.BackStackEntry;


import app.navigation18.ActivityNavigationObserver;


public final class RouteContentLambda implements Function4 {
   /**
    * Set once at construction and passed to every composition of this route.
    */
   public final ActivityNavigationObserver observer;

   public RouteContentLambda(ActivityNavigationObserver observer) {
      this.observer = observer;
   }

   @Override
   public final Object invoke(Object scopeArg, Object entryArg, Object composerArg, Object changedArg) {
      NavBackStackEntryScope scope = (NavBackStackEntryScope)scopeArg;
      BackStackEntry entry = (BackStackEntry)entryArg;
      Composer composer = (Composer)composerArg;
      MessageSearchFactory.requireNonNullArgs((Integer)changedArg, scope, "$this$composable", entry, "it");
      StoryPlayerKt.StoryPlayerScreen(this.observer, null, composer, 0);
      return Unit.INSTANCE;
   }
}
