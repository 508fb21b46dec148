/*
 * Concrete exception that passes its fragment and message straight to FragmentException.
 */
package app.fragment

import androidx.fragment.app.Fragment

class FragmentArgumentException(
    fragment: Fragment,
    message: String?
) : FragmentException(fragment, message)
