package app.login.fragments;

import android.content.ContextWrapper;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;

import app.injection.fragments.ToolbarFragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.talratix.guarda.login.ui.definepincode.letsstart.StartTortaToCodeFragment;

/**
 * getContext returns a wrapper from FragmentComponentManager.createContextWrapper built on the host
 * context rather than the host context itself.
 * Injection runs at most once per instance.
 */
public abstract class InjectedFragment extends ToolbarFragment {
   public boolean disableGetContextFix;
   public ContextWrapper componentContext;
   public boolean injected = false;

   // Injects this fragment once through the generated component.
   @Override
   public final void injectIfNeeded() {
      // The flag is set before injecting, so a repeated onAttach or a throwing inject never
      // injects again. The cast fails unless this is a StartTortaToCodeFragment.
      if (!this.injected) {
         this.injected = true;
         ((StartPinCodeInjector) generatedComponent()).inject((StartTortaToCodeFragment) this);
      }
   }

   @Override
   public final Context getContext() {
      // Null only while there is no host context and disableGetContextFix is still false. Otherwise
      // the wrapper is created on demand.
      if (super.getContext() == null && !this.disableGetContextFix) {
         return null;
      }
      initializeComponentContext();
      return this.componentContext;
   }

   public final void initializeComponentContext() {
      if (this.componentContext == null) {
         this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
         this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }

   }

   @Override
   public final void onAttach(Context context) {
      super.onAttach(context);
      initializeComponentContext();
      injectIfNeeded();
   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
      LayoutInflater inflater = super.onGetLayoutInflater(bundle);
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }

   @Override
   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper contextWrapper = this.componentContext;
      // Re-attaching is accepted only to the activity the existing wrapper was built on.
      Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
              "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      initializeComponentContext();
      injectIfNeeded();
   }
}
