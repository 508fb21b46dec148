package app.home.viewmodel;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.android.flags.FragmentGetContextFix;
import app.game.components.SessionUtilsKt;
import app.injection.fragments.ToolbarFragment;

import com.talratix.guarda.dashboard.home.ui.HomeFragment;

import hilt.ContextHelper;
import hilt.FragmentComponentManager;

/**
 * Hilt base for HomeFragment. It supplies a FragmentComponentManager as the context and injects at
 * most once per instance.
 */
public abstract class HiltHomeFragment extends ToolbarFragment {
   public FragmentComponentManager componentManager;
   public boolean contextInjected;
   public boolean injected;

   public HiltHomeFragment() {
      this.injected = false;
   }

   @Override
   public final void injectIfNeeded() {
      // The flag is set before injection runs, so a re-entrant call does not inject twice.
      if(!this.injected) {
         this.injected = true;
         ((HomeFragmentInjector)this.generatedComponent()).injectHomeFragment((HomeFragment)this);
      }

   }

   @Override
   public final Context getContext() {
      // With no host context and the flag unset, this returns null instead of wrapping a null
      // context.
      if(super.getContext() == null && !this.contextInjected) {
         return null;
      }
      this.initComponentManager();
      return this.componentManager;
   }

   public final void initComponentManager() {
      if(this.componentManager == null) {
         this.componentManager = new FragmentComponentManager(super.getContext(), this);
         this.contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }

   }

   @Override
   public void onAttach(Context context) {
      super.onAttach(context);
      this.initComponentManager();
      this.injectIfNeeded();
   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
      LayoutInflater inflater = super.onGetLayoutInflater(bundle);
      // Each call wraps a fresh manager around the inflater rather than reusing componentManager.
      return inflater.cloneInContext(new FragmentComponentManager(inflater, this));
   }

   @Override
   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      FragmentComponentManager manager = this.componentManager;
      boolean sameContext;
      // A first attach, with no manager yet, always passes. A later attach must use the same
      // activity or requireState fails.
      if(manager != null && ContextHelper.getBaseContext(manager) != activity) {
         sameContext = false;
      } else {
         sameContext = true;
      }

      SessionUtilsKt.requireState(sameContext, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.initComponentManager();
      this.injectIfNeeded();
   }

}
