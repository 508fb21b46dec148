/*
 * Builds one navigation destination body from a back-stack scope, an entry, a Composer and an
 * Integer. It shows an error banner and a view effect, then resolves a Hilt-created
 * GalvoLixViewModel. Next it attaches an observer effect built around that view model and draws
 * GalvoLixScreen on the theme background. Remembered values live in the composer's slot table, so
 * the banner callback is created once and the observer function is rebuilt only when one of its
 * inputs changes. The group start and end calls around the view-model lookup must stay balanced.
 */
package app.nav2;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.navigation18.ActivityNavigationObserver;
import runtime.SideEffectHelper;
import navscope.NavBackStackEntryScope;
import navigation.BackStackEntry;
import function.Function4;
import kotlin.jvm.functions.Function0;
import app.chat.history.LazyStatusFactory;
import seldaza.MessageSearchFactory;
import banner.ErrorBanner;
import app.health.ByteBufferTranscoder;
import colors.AppColors;
import app.compose.screen.ThemeLocals;
import foundation.BackgroundKt;
import ui.viewmodel.ViewModelStoreOwnerLocal;
import ui.viewmodel.ViewModelResolver;
import hiltcompose.HiltViewModelFactoryKt;
import factories.ViewModelFactoryProvider;
import viewmodelextras.CreationExtras;
import lifecyclecompose.LocalLifecycleOwner;
import app.navigation12.BaseStateViewModel;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStoreOwner;
import app.effects2.StoryViewModelBase;
import galvolix.GalvoLixViewModel;
import game.common.stories.PhoenixStoriesScreenKt;

    public final class ProgramNavLambda implements Function4 {
        /**
         * Passed into every observer function built in invoke, and compared on each composition to
         * decide whether to rebuild that function.
         */
        public final ActivityNavigationObserver dependency;

        public ProgramNavLambda(final ActivityNavigationObserver dependency) {
            this.dependency = dependency;
        }

        @Override
        public final Object invoke(final Object o, final Object o2, final Object o3, final Object o4) {
            final NavBackStackEntryScope navBackStackEntryScope = (NavBackStackEntryScope) o;
            final BackStackEntry backStackEntry = (BackStackEntry) o2;
            final Composer composer = (Composer) o3;
            // Both navigation arguments are handed to requireNonNullArgs with their labels; the
            // Integer is passed too but is not otherwise used.
            MessageSearchFactory.requireNonNullArgs((Integer) o4, navBackStackEntryScope, "$this$composable", backStackEntry, "it");
            Object nextSlot = composer.nextSlot();
            final Object empty = Composer.Companion.Empty;
            // Empty marks a slot that has never been written, so the factory is created and stored
            // only on the first composition and reused afterwards.
            if (nextSlot == empty) {
                nextSlot = new LazyStatusFactory(6);
                composer.updateValue(nextSlot);
            }
            ErrorBanner.show(48, 1, composer, (Function0) nextSlot, false);
            ByteBufferTranscoder.BindViewEffect(composer, 0);
            // The background color comes from the AppColors provided through LocalAppColors.
            final long background = ((AppColors) composer.consume(ThemeLocals.LocalAppColors)).background;
            final androidx.compose.ui.graphics.FragmentComponentManager.a shape = androidx.compose.ui.graphics.FragmentComponentManager.a;
            final Modifier background2 = BackgroundKt.background(Modifier.Companion.INSTANCE, background, shape);
            composer.startGroup(1890788296);
            final ViewModelStoreOwner current = ViewModelStoreOwnerLocal.currentViewModelStoreOwner(composer);
            // A view model cannot be resolved without an owner, so the body fails here with
            // IllegalStateException, inside the group opened just above.
            if (current == null) {
                throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
            }
            final ViewModelFactoryProvider hiltViewModelFactory = HiltViewModelFactoryKt.hiltViewModelFactory(current, composer);
            composer.startGroup(1729797275);
            // Creation extras come from the owner when it supplies defaults; otherwise the empty
            // extras are used.
            final ViewModel viewModelOf = ViewModelResolver.viewModelOf(GalvoLixViewModel.class, current, null, hiltViewModelFactory, current instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory) current).getDefaultViewModelCreationExtras() : CreationExtras.CreationExtrasCompanion.Empty, composer);
            // The two groups close in the reverse of the order they were opened.
            composer.endGroup();
            composer.endGroup();
            // The resolved GalvoLixViewModel is used through its BaseStateViewModel type here and
            // as a StoryViewModelBase when the screen is drawn.
            final BaseStateViewModel baseStateViewModel = (BaseStateViewModel) viewModelOf;
            final LifecycleOwner lifecycleOwner = (LifecycleOwner) composer.consume(LocalLifecycleOwner.LOCAL);
            // The non-short-circuit | makes every changed call run on each composition, so the
            // slots those calls consume line up from one pass to the next.
            final boolean changed = composer.changed(baseStateViewModel) | composer.changed(lifecycleOwner);
            final ActivityNavigationObserver dependency = this.dependency;
            final boolean changed2 = changed | composer.changed(dependency);
            Object nextSlot2 = composer.nextSlot();
            // The observer function is rebuilt when the view model, the lifecycle owner or the
            // dependency differs from the last composition, and on the first composition.
            if (changed2 || nextSlot2 == empty) {
                nextSlot2 = new NavObserveContinuation(baseStateViewModel, lifecycleOwner, dependency, null);
                composer.updateValue(nextSlot2);
            }
            SideEffectHelper.effect(composer, (Function2) nextSlot2, baseStateViewModel);
            PhoenixStoriesScreenKt.GalvoLixScreen(background2, (StoryViewModelBase) baseStateViewModel, null, null, composer, 0, 12);
            return Unit.INSTANCE;
        }
    }
