/*
 * Direct FragmentException subclass that carries a fragment and an optional, possibly null
 * message.
 */
package app.fragment

import androidx.fragment.app.Fragment

class FragmentVisibilityException(
    fragment: Fragment,
    message: String?
) : FragmentException(fragment, message)
