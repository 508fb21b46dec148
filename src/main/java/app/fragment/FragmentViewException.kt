/*
 * Direct FragmentException subclass whose fragment stays readable through the inherited property.
 */
package app.fragment

import androidx.fragment.app.Fragment

class FragmentViewException(
    fragment: Fragment,
    message: String?
) : FragmentException(fragment, message)
