/*
 * Supplies the callback that FabTranslationCallback hands to the button's j, together with true,
 * right after moving the button.
 */
package app.bottomappbar;

import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class FabShowCallback extends FloatingActionButton.a_2 {
    @Override
    public void b() {
        int i = BottomAppBar.M0;
    }
}
