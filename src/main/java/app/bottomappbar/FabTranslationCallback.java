/*
 * FloatingActionButton.a_2 callback that, when a runs, sets the button's translationX to the bar's
 * B of the stored value and then calls the button's j with a fresh FabShowCallback and true.
 */
package app.bottomappbar;

import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class FabTranslationCallback extends FloatingActionButton.a_2 {

    /**
     * Raw input to B; the button receives B's result, not this number.
     */
    public final int translationX;
    public final BottomAppBar bottomAppBar;

    public FabTranslationCallback(BottomAppBar bottomAppBar, int translationX) {
        this.bottomAppBar = bottomAppBar;
        this.translationX = translationX;
    }

    @Override
    public void a(FloatingActionButton fab) {
        fab.setTranslationX(bottomAppBar.B(translationX));
        fab.j(new FabShowCallback(), true);
    }
}
