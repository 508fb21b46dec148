package app.home.viewmodel;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;
import app.injection.fragments.ToolbarFragment;

import com.talratix.guarda.dashboard.home.ui.HomeFragment;

/**
 * Hilt base for HomeFragment. It supplies a wrapper from
 * FragmentComponentManager.createContextWrapper as the context and injects at most once per instance.
 */
public abstract class HiltHomeFragment extends ToolbarFragment {
   public ContextWrapper componentContext;
   public boolean disableGetContextFix;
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
      if(super.getContext() == null && !this.disableGetContextFix) {
         return null;
      }
      this.initializeComponentContext();
      return this.componentContext;
   }

   public final void initializeComponentContext() {
      if(this.componentContext == null) {
         this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
         this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }

   }

   @Override
   public void onAttach(Context context) {
      super.onAttach(context);
      this.initializeComponentContext();
      this.injectIfNeeded();
   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
      LayoutInflater inflater = super.onGetLayoutInflater(bundle);
      // Each call puts a fresh wrapper around the inflater rather than reusing componentContext.
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }

   @Override
   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper componentContext = this.componentContext;
      boolean sameContext;
      // A first attach, with no wrapper yet, always passes. A later attach must use the same
      // activity or Preconditions.checkState fails.
      if(componentContext != null && FragmentComponentManager.findActivity(componentContext) != activity) {
         sameContext = false;
      } else {
         sameContext = true;
      }

      Preconditions.checkState(sameContext, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.initializeComponentContext();
      this.injectIfNeeded();
   }

}
