// ContinuationImpl is internal to the standard library
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package bluetooth.gatt

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Holds the suspended state of GattCallback.writeCommand2 so that the function can be resumed
 * later.
 */
internal class WriteCommandContinuation(
  @JvmField val callback: GattCallback,
  completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
  @JvmField var result: Result<Any?>? = null

  @JvmField var flags = 0

  override fun invokeSuspend(`$result`: Result<Any?>): Any? {
    this.result = `$result`
    // Sets the top bit of flags before writeCommand2 is called again with this continuation and
    // the stored result.
    flags = flags or Integer.MIN_VALUE
    return GattCallback.writeCommand2(callback, null, this)
  }
}
