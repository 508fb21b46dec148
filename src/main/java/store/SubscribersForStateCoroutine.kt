/*
 * Suspending function that returns the store's subscribers whose stateKey equals the given key, in
 * iteration order, and ignores its argument.
 */
package store

import pK.d_2

internal class SubscribersForStateCoroutine(val store: Store, val stateKey: d_2) : suspend (Any?) -> List<Store.Subscriber> {
  override suspend fun invoke(scope: Any?): List<Store.Subscriber> {
    val result = ArrayList<Store.Subscriber>()
    for (element in store.subscribers) {
      if (element.stateKey == stateKey) result.add(element)
    }
    return result
  }
}
