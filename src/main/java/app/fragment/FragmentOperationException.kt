/*
 * Abstract base for the restore, save and transaction exceptions, forwarding both arguments to
 * FragmentException.
 */
package app.fragment

import androidx.fragment.app.Fragment

abstract class FragmentOperationException(
    fragment: Fragment,
    errorMessage: String?
) : FragmentException(fragment, errorMessage)
