/*
 * Cast onto the generated component. TortaToCodeFragmentBase calls injectFragment once per
 * fragment instance.
 */
package tortato;

import com.talratix.guarda.pin.code.ui.tortato.TortaToCodeFragment;

public interface TortaToCodeFragmentInjector {
    void injectFragment(TortaToCodeFragment tortaToCodeFragment);
}
