/*
 * Concrete operation exception that forwards its fragment and errorMessage to
 * FragmentOperationException unchanged.
 */
package app.fragment

import androidx.fragment.app.Fragment

class FragmentRestoreException(
    fragment: Fragment,
    errorMessage: String?
) : FragmentOperationException(fragment, errorMessage)
