/*
 * Cast target for the generated component. Its one method fills an EmptyEpisodesListFragment's
 * dependencies.
 */
package academy.ui;

import com.talratix.guarda.academy.episodes.ui.emptylist.EmptyEpisodesListFragment;

/**
 * Hilt injector for EmptyEpisodesListFragment.
 */
public interface EmptyEpisodesListInjector {
    void inject(EmptyEpisodesListFragment episodeFragment);
}
