/*
 * Entry point the fragment's generated component must implement for injection.
 */
package quavovik;

import com.talratix.guarda.desk.ui.quavovik.QuavoVikFragment;

public interface QuavoVikFragmentInjector {
    void inject(QuavoVikFragment fragment);
}
