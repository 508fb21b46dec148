/*
 * Concrete lifecycle exception that hands its fragment and errorMessage unchanged to
 * FragmentLifecycleException.
 */
package app.fragment

import androidx.fragment.app.Fragment

class FragmentCreationException(
    fragment: Fragment,
    errorMessage: String?
) : FragmentLifecycleException(fragment, errorMessage)
