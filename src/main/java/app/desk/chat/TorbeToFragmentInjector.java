package app.desk.chat;

import com.talratix.guarda.desk.ui.torbeto.TorbeToChannelFragment;

/**
 * Implemented by whatever generatedComponent() returns for the desk channel's fragment; called from
 * HiltTorbeToFragment.injectIfNeeded at most once per fragment instance.
 */
public interface TorbeToFragmentInjector {
    void injectTorbeToFragment(TorbeToChannelFragment fragment);
}
