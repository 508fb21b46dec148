/*
 * A payload-free error result; as a data object it has one instance.
 */
package mband.sdk

import app.result.Result2 as Result

data object SameSlot : Result.ErrorResult()
