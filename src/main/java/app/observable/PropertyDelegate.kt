/*
 * Declares no members; ObservableProperty implements it as PropertyDelegate<Any?, V>.
 */
package app.observable

interface PropertyDelegate<T, V> {

}
