/*
 * Implements q_2 with a four-argument invoke that calls StoriesScreens.StoriesRoute. It passes the
 * captured ActivityNavigationObserver, null as the second parameter, the third argument as the
 * Composer and 0 as flags, and ignores the other arguments.
 */
package app.ui.nav3;


import androidx.compose.runtime.Composer;
import kotlin.Unit;
import function.q_2;

import app.stories2.StoriesScreens;

import app.navigation18.ActivityNavigationObserver;

public final class NavContentLambda implements q_2 {
    public final ActivityNavigationObserver contentBlock;

    public NavContentLambda(ActivityNavigationObserver contentBlock) {
        this.contentBlock = contentBlock;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        Composer act = (Composer) obj3;
        StoriesScreens.StoriesRoute(this.contentBlock, null, act, 0);
        return Unit.INSTANCE;
    }
}
