/*
 * Zero-argument action whose `type` picks what `invoke` does. Type 0 runs `data` as an optional
 * lambda and returns `Unit`. Any other type treats `data` as a `zK.A_2`.
 */
package academy.fullscreen

class DeferredActionThunk(val data: Any?, val type: Int) : Function0<Any?> {
  override fun invoke(): Any? {
    when (this.type) {
      0x0 -> {
        // A null lambda is skipped, so type 0 with no data is a no-op.
        val data2 = this.data as (() -> Unit)?
        if (data2 != null) {
          data2.invoke()
        }
        return Unit
      }
      else -> {
        // If `data` is not a `zK.A_2`, this cast throws `ClassCastException`.
        val data3 = this.data as zK.A_2
        val it = data3.e
        it.B0()
        return El.j_2.k(it.C.value as zK.o, data3.g)
      }
    }
  }
}
