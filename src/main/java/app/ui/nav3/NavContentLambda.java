package app.ui.nav3;

import SJ.F_2;

import function.q_2;

import app.stories2.StoriesScreens;

import app.navigation18.ActivityNavigationObserver;

/**
 * Only the third argument is used. The call always passes null and 0, whatever the other three
 * arguments were.
 */
public final class NavContentLambda implements q_2 {
    public final ActivityNavigationObserver contentBlock;

    public NavContentLambda(ActivityNavigationObserver contentBlock) {
        this.contentBlock = contentBlock;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        S0.o act = (S0.o) obj3;
        StoriesScreens.StoriesRoute(this.contentBlock, null, act, 0);
        return F_2.a;
    }
}
