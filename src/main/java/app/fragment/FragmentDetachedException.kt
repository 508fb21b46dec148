/*
 * Lifecycle exception whose fragment and errorMessage go unchanged to FragmentLifecycleException.
 */
package app.fragment

import androidx.fragment.app.Fragment

class FragmentDetachedException(
    fragment: Fragment,
    errorMessage: String?
) : FragmentLifecycleException(fragment, errorMessage)
