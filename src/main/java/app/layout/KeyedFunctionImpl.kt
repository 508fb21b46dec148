/*
 * Concrete KeyedFunction that only forwards its compute function to the base.
 */
package app.layout

class KeyedFunctionImpl<T>(function: () -> T) : KeyedFunction<T>(function)
