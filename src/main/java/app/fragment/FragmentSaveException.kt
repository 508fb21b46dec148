/*
 * Concrete operation exception, a sibling of the restore and transaction exceptions.
 */
package app.fragment

import androidx.fragment.app.Fragment

class FragmentSaveException(
    fragment: Fragment,
    errorMessage: String?
) : FragmentOperationException(fragment, errorMessage)
