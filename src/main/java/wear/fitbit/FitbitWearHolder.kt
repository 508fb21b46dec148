/*
 * Exposes a Lazy built from ConstantSupplier; it runs once, on the first read of value.
 */
package wear.fitbit

import app.navigation2.ConstantSupplier

val module = lazy(ConstantSupplier(7))
