/*
 * Provides one shared object that is an instance of Result2.ErrorResult.
 */
package app.session.logic

import app.result.Result2

object SessionSingleton : Result2.ErrorResult()
