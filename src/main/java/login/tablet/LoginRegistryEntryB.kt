/*
 * A singleton Result2 error case, compared by identity and printed by name.
 */
package login.tablet

import app.result.Result2

data object LoginRegistryEntryB : Result2.ErrorResult()
