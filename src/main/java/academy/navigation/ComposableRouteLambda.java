/*
 * Supplies route content for navigation destinations as four-argument lambdas that take the back
 * stack scope, the entry, the composer and the changed flags. The single captured object is read
 * as an interests view model for type 0 and as a navigation observer for every other type. Type 0
 * draws a scaffold padded for the system bars and filled with the theme background color, and its
 * body is a remembered AcademyScaffoldLambda. The other branch resolves a Hilt-built view model
 * from the current ViewModelStoreOwner, remembers an effect that observes its navigation events,
 * and shows the patient address screen.
 */
package academy.navigation;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.accountsuspended.PatientAddressScreenKt;
import address.PatientAddressViewModel;

import android.view.View;

import androidx.compose.material.r1_2;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStoreOwner;

import animation.NavBackStackEntryScope;

import seldaza.MessageSearchFactory;

import colors.AppColors;

import extras.CreationExtras;

import factories.ViewModelFactoryProvider;

import function.Function4;

import hilt.HiltViewModelFactoryKt;

import app.academy.interests.AcademyPersonalInterestsViewModel;

import java.util.WeakHashMap;

import lambdas.ComposableLambdaFactory;

import layout.InsetsHolder;

import navigation.ui.ObserveNavigationEvents;

import nav.BackStackEntry;

import owners.LocalLifecycleOwner;


import app.navigation18.ActivityNavigationObserver;

import runtime.SideEffectHelper;

import app.compose.screen.ThemeLocals;

import ui.viewmodel.ViewModelResolver;
import ui.viewmodel.ViewModelStoreOwnerLocal;

import viewmodels.NavigationViewModel;

public final class ComposableRouteLambda implements Function4 {
   public final int type;
   public final Object captured;

   public ComposableRouteLambda(Object captured, int type) {
      this.type = type;
      this.captured = captured;
   }

   @Override
   public final Object invoke(Object scopeArg, Object entryArg, Object composerArg, Object changedArg) {
      int type = this.type;
      Object captured = this.captured;
      switch(type) {
      case 0: {
         AcademyPersonalInterestsViewModel viewModel = (AcademyPersonalInterestsViewModel)captured;
         NavBackStackEntryScope scope = (NavBackStackEntryScope)scopeArg;
         BackStackEntry entry = (BackStackEntry)entryArg;
         Composer composer = (Composer)composerArg;
         MessageSearchFactory.requireNonNullArgs((Integer)changedArg, scope, "$this$composable", entry, "it");
         // The color is read from the app color theme local, so the scaffold follows whatever
         // theme is currently provided.
         long backgroundColor = ((AppColors)composer.consume(ThemeLocals.LocalAppColors)).backgroundColor;
         WeakHashMap<View, InsetsHolder> viewMap = InsetsHolder.viewMap;
         // The scaffold body is created through rememberLambda under a fixed key with the captured
         // view model; the system bar insets come from the current InsetsHolder.
         r1_2.b(InsetsHolder.Companion.current(composer).systemBars, null, null, null, null, null, null, 0, false, null, 0.0F, 0L, 0L, 0L, backgroundColor, 0L, ComposableLambdaFactory.rememberLambda(-96738368, new AcademyScaffoldLambda(viewModel, 0), composer), composer, 0, 100663296, 196606);
         return Unit.INSTANCE;
      }
      default: {
         ActivityNavigationObserver observer = (ActivityNavigationObserver)captured;
         NavBackStackEntryScope scope = (NavBackStackEntryScope)scopeArg;
         BackStackEntry entry = (BackStackEntry)entryArg;
         Composer composer = (Composer)composerArg;
         MessageSearchFactory.requireNonNullArgs((Integer)changedArg, scope, "$this$composable", entry, "it");
         // Two nested replaceable groups wrap the view model lookup. The two endReplaceableGroup
         // calls below close them in reverse order, and they must stay balanced.
         composer.startReplaceableGroup(1890788296);
         ViewModelStoreOwner owner = ViewModelStoreOwnerLocal.currentViewModelStoreOwner(composer);
         // A view model cannot be scoped without an owner, so the route fails at once instead of
         // drawing.
         if(owner == null) {
            throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
         }

         ViewModelFactoryProvider factory = HiltViewModelFactoryKt.hiltViewModelFactory(owner, composer);
         composer.startReplaceableGroup(1729797275);
         // Owners that provide default creation extras pass them on; any other owner gets the
         // empty extras object.
         CreationExtras extras = owner instanceof HasDefaultViewModelProviderFactory
               ? ((HasDefaultViewModelProviderFactory)owner).getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
         // Asks for PatientAddressViewModel by class, scoped to this owner and created through the
         // Hilt factory.
         ViewModel model = ViewModelResolver.viewModelOf(PatientAddressViewModel.class, owner, null, factory, extras, composer);
         composer.endReplaceableGroup();
         composer.endReplaceableGroup();
         NavigationViewModel viewModel = (NavigationViewModel)model;
         LifecycleOwner lifecycleOwner = composer.consume(LocalLifecycleOwner.LOCAL);
         // The non-short-circuit | makes sure all three changedInstance calls run, so the composer
         // records every input on each pass.
         boolean invalid = composer.changedInstance(viewModel) | composer.changedInstance(lifecycleOwner) | composer.changedInstance(observer);
         Object effect = composer.rememberedValue();
         // The effect is rebuilt when any of the three inputs changed identity or no value was
         // remembered yet; otherwise the stored instance is reused.
         if(invalid || effect == Composer.Companion.EMPTY) {
            effect = new ObserveNavigationEvents(viewModel, lifecycleOwner, observer, null);
            composer.updateRememberedValue(effect);
         }

         // Hands the remembered observation effect, together with the view model, to the side
         // effect helper before the screen is drawn.
         SideEffectHelper.sideEffect(composer, (Function2)effect, viewModel);
         // The screen gets the same view model instance that the navigation effect observes, with
         // 8 as its changed flags.
         PatientAddressScreenKt.PatientAddressScreen((PatientAddressViewModel)viewModel, composer, 8);
         return Unit.INSTANCE;
      }
      }
   }
}
