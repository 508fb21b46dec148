/*
 * Concrete exception built directly on FragmentException from a fragment and a nullable message.
 */
package app.fragment

import androidx.fragment.app.Fragment

class FragmentStateException(
    fragment: Fragment,
    message: String?
) : FragmentException(fragment, message)
