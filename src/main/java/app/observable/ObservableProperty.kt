/*
 * Holds a value for Kotlin property delegation and lets subclasses react to writes: setValue calls
 * beforeChange, stores the new value, then calls afterChange with the old and new values.
 */
package app.observable

import kotlin.reflect.KProperty

abstract class ObservableProperty<V>(initialValue: V) : PropertyDelegate<Any?, V> {

    var value: V = initialValue

    operator fun getValue(thisRef: Any?, property: KProperty<*>) = value

    // Hook: called before the value is changed
    protected open fun beforeChange(property: KProperty<*>) {}

    // Hook: Respond to changes
    protected open fun afterChange(
        property: KProperty<*>,
        oldValue: V,
        newValue: V) {}

    operator fun setValue(
        thisRef: Any?,
        property: KProperty<*>,
        value: V
    ) {
        // Captured before the hook runs; assigning value directly skips both hooks.
        val oldValue = this.value
        beforeChange(property)
        this.value = value
        afterChange(property, oldValue, value)
    }

    override fun toString() = "ObservableProperty(value=$value)"
}
