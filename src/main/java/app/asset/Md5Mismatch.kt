/*
 * Error result returned when a downloaded file fails its checksum.
 */
package app.asset

import app.result.Result2

data object Md5Mismatch : Result2.ErrorResult()
