/*
 * Concrete exception that extends FragmentException directly, bypassing the lifecycle and
 * operation layers.
 */
package app.fragment

import androidx.fragment.app.Fragment

class FragmentResumeException(
    fragment: Fragment,
    errorMessage: String?
) : FragmentException(fragment, errorMessage)
