package app.di3;

// Inject methods of FragmentInjector for fragments not yet in the build, moved here unchanged (with
// the IndexedProvider class, fields, constructor lines and imports that only they use); each moves
// back into FragmentInjector when its fragment joins. This file is not on the build list.

import com.talratix.guarda.academy.episodes.ui.emptylist.EmptyEpisodesListFragment;
import com.talratix.guarda.academy.search.ui.AcademySearchFragment;
import com.talratix.guarda.dashboard.chat.ui.swordchat.SwordChatFragment;
import app.chat2.ChatFragment2;
import chatroom.ChatViewModel;
import app.chat2.ChatViewModelCreator;
import app.desk.chat.ChatViewModelFactory;
import app.desk.chat.DeskChannelFragment;
import app.desk.chat.DeskChannelViewModel;

final class FragmentInjectorPending {
    /**
     * Built once in the constructor, so every DeskChannelFragment injected through this instance
     * gets its factory from the same provider.
     */
    public final dagger.internal.Provider<ChatViewModelFactory> chatFactoryProvider;
    /**
     * Built once in the constructor, so every ChatFragment2 injected through this instance gets
     * its creator from the same provider.
     */
    public final dagger.internal.Provider<ChatViewModelCreator> eventsFactoryProvider;
    /**
     * Hands out one of two factory kinds, chosen by an index fixed at construction. Only 0 and 1
     * are valid.
     */
    public static final class IndexedProvider<T> implements dagger.internal.Provider<T> {
        public final AppComponent component;
        public final int index;

        public IndexedProvider(AppComponent component, int i) {
            this.component = component;
            this.index = i;
        }

        // Index 0 supplies the chat view-model creator, index 1 the desk channel view-model factory.
        @Override
        public final T get() {
            // The component's providers are read inside each create call, not here, so every view
            // model gets the values fetched at its own creation time.
            int i = this.index;
            if (i == 0) {
                return (T) new ChatViewModelCreator() {
                    @Override
                    public final ChatViewModel createViewModel(String str) {
                        return new ChatViewModel(str, IndexedProvider.this.component.chatEventsProvider.get(), IndexedProvider.this.component.appSharedPreferences.get(), IndexedProvider.this.component.localeManager.get(), IndexedProvider.this.component.channelProvider.get());
                    }
                };
            }
            if (i == 1) {
                return (T) new ChatViewModelFactory() {
                    @Override
                    public final DeskChannelViewModel create(String str) {
                        return new DeskChannelViewModel(str, IndexedProvider.this.component.flowProvider.get(), IndexedProvider.this.component.chatEventsProvider.get(), IndexedProvider.this.component.appSharedPreferences.get());
                    }
                };
            }
            // Any index other than 0 or 1 fails on the first get, and the error carries the
            // unexpected index.
            throw new AssertionError(this.index);
        }
    }

    FragmentInjectorPending(AppComponent appComponent) {
        // Index 0 yields the ChatViewModelCreator used by ChatFragment2, and index 1 yields the
        // ChatViewModelFactory used by DeskChannelFragment. Swapping the indexes would put the
        // wrong object type behind each field and fail with a ClassCastException when the fragment
        // is injected.
        this.eventsFactoryProvider = dagger.internal.SingleCheck.provider(new IndexedProvider<>(appComponent, 0));
        this.chatFactoryProvider = dagger.internal.SingleCheck.provider(new IndexedProvider<>(appComponent, 1));
    }

    @Override
    public final void injectSwordChatFragment(SwordChatFragment swordChatFragment) {
        AppComponent appComponent = this.component;
        swordChatFragment.applicationEvents = appComponent.createBackupManager();
        swordChatFragment.navigator = appComponent.reminderScheduler.get();
        swordChatFragment.themeHelper = appComponent.pairingProvider.get();
        swordChatFragment.helper = appComponent.feedbackProvider.get();
    }

    @Override
    public final void injectChannelFragment(DeskChannelFragment deskChannelFragment) {
        // Only the view-model factory is set; this fragment receives none of the shared four
        // fields.
        deskChannelFragment.viewModelFactory = this.chatFactoryProvider.get();
    }

    @Override
    public final void injectFragment(EmptyEpisodesListFragment emptyEpisodesListFragment) {
        AppComponent appComponent = this.component;
        emptyEpisodesListFragment.applicationEvents = appComponent.createBackupManager();
        emptyEpisodesListFragment.navigator = appComponent.reminderScheduler.get();
        emptyEpisodesListFragment.themeHelper = appComponent.pairingProvider.get();
        emptyEpisodesListFragment.helper = appComponent.feedbackProvider.get();
    }

    @Override
    public final void injectAcademySearch(AcademySearchFragment academySearchFragment) {
        AppComponent appComponent = this.component;
        academySearchFragment.applicationEvents = appComponent.createBackupManager();
        academySearchFragment.navigator = appComponent.reminderScheduler.get();
        academySearchFragment.themeHelper = appComponent.pairingProvider.get();
        academySearchFragment.helper = appComponent.feedbackProvider.get();
    }
}
