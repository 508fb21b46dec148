package app.di3;

// Inject methods of FragmentInjector for fragments not yet in the build, moved here unchanged (with
// the imports that only they use); each moves back into FragmentInjector when its fragment joins.
// This file is not on the build list.

import com.talratix.guarda.academy.episodes.ui.emptylist.EmptyEpisodesListFragment;

final class FragmentInjectorPending {
    @Override
    public final void injectFragment(EmptyEpisodesListFragment emptyEpisodesListFragment) {
        AppComponent appComponent = this.component;
        emptyEpisodesListFragment.applicationEvents = appComponent.createBackupManager();
        emptyEpisodesListFragment.navigator = appComponent.reminderScheduler.get();
        emptyEpisodesListFragment.themeHelper = appComponent.pairingProvider.get();
        emptyEpisodesListFragment.helper = appComponent.feedbackProvider.get();
    }
}
