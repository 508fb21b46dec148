/*
 * Gets a ViewModel from an owner's store, choosing which factory builds it and whether it is
 * stored under a custom key.
 */
package ui.viewmodel

import androidx.compose.runtime.Composable
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

import kotlin.reflect.KClass

object ViewModelResolver {
  fun <VM : ViewModel> createViewModel2(
    owner: ViewModelStoreOwner,
    modelClass: KClass<VM>,
    key: String?,
    factory: ViewModelProvider.Factory?,
    extras: CreationExtras
  ): VM {
    // An explicit factory wins; otherwise the owner's default factory is used if it offers one,
    // and only then the plain provider for the owner.
    val provider = when {
      factory != null -> ViewModelProvider(owner.viewModelStore, factory, extras)
      owner is HasDefaultViewModelProviderFactory -> ViewModelProvider(owner.viewModelStore, owner.defaultViewModelProviderFactory, extras)
      else -> ViewModelProvider.create(owner)
    }

    // A non-null key keeps separate instances of the same class apart; a null key uses the
    // provider's class-based lookup.
    return key?.let { provider[key, modelClass] } ?: provider[modelClass]
  }

  @Composable
  fun viewModelOf(c: Class<ViewModel>, owner: ViewModelStoreOwner, key: String?, factory: ViewModelProvider.Factory?, extras: CreationExtras) =
    createViewModel2(owner, c.kotlin, key, factory, extras)
}
