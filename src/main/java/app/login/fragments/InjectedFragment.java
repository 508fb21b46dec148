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
 * getContext returns an oI.h_2 built on the host context rather than the host context itself.
 * Injection runs at most once per instance.
 */
public abstract class InjectedFragment extends ToolbarFragment {
   public boolean componentInjected;
   public ContextWrapper componentManager7;
   public boolean injectionDone = false;

   // Injects this fragment once through the generated component.
   @Override
   public final void injectIfNeeded() {
      // The flag is set before injecting, so a repeated onAttach or a throwing inject never
      // injects again. The cast fails unless this is a StartTortaToCodeFragment.
      if (!this.injectionDone) {
         this.injectionDone = true;
         ((StartPinCodeInjector) generatedComponent()).inject((StartTortaToCodeFragment) this);
      }
   }

   @Override
   public final Context getContext() {
      // Null only while there is no host context and componentInjected is still false. Otherwise
      // the wrapper is created on demand.
      if (super.getContext() == null && !this.componentInjected) {
         return null;
      }
      ensureComponentManager();
      return this.componentManager7;
   }

   public final void ensureComponentManager() {
      if (this.componentManager7 == null) {
         this.componentManager7 = FragmentComponentManager.createContextWrapper(super.getContext(), this);
         this.componentInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }

   }

   @Override
   public final void onAttach(Context context) {
      super.onAttach(context);
      ensureComponentManager();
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
      ContextWrapper contextWrapper = this.componentManager7;
      // Re-attaching is accepted only to the activity the existing wrapper was built on.
      Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
              "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      ensureComponentManager();
      injectIfNeeded();
   }
}
