/*
 * Answers whether the fragment context fix is disabled, using the flag set that a
 * FragmentFlagsEntry, obtained for the application context, yields. An empty set counts as
 * disabled; otherwise the first element, read as a Boolean, decides.
 */
package app.fragment2

import android.content.Context
import com.google.common.collect.I_2

class FragmentContextFix {

  interface FragmentFlagsEntry {
    fun flags(): I_2
  }

  companion object {
    @JvmStatic
    fun isContextFixDisabled(context: Context): Boolean {
      val application = Qi.B_2.e(context.applicationContext)
      val flags =
        (El.i_2.k(FragmentFlagsEntry::class.java, application) as FragmentFlagsEntry)
          .flags()
      Ko.i_2.g(
        flags.y <= 1,
        "Cannot bind the flag @DisableFragmentGetContextFix more than once.",
      )
      // Without any bound flag the fix counts as disabled.
      if (flags.isEmpty()) {
        return true
      }
      // A non-Boolean element fails this cast with ClassCastException.
      return (flags.A_4() as com.google.common.collect.a_2).next() as Boolean
    }
  }
}
