package hiltcompose

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

/** The view-model factory of the owner (an activity or nav entry with the component's factory), if it has one. */
fun createHiltViewModelFactory(owner: ViewModelStoreOwner): ViewModelProvider.Factory? =
    (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
