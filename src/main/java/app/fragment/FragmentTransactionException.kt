/*
 * Operation exception whose fragment and errorMessage go unchanged to FragmentOperationException.
 */
package app.fragment

import androidx.fragment.app.Fragment

class FragmentTransactionException(
    fragment: Fragment,
    errorMessage: String?
) : FragmentOperationException(fragment, errorMessage)
