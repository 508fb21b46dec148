/*
 * Wraps the ConstraintLayout root of R.layout.activity_define_pin_code as a ViewBinding. inflate
 * builds the layout with no parent view and casts its root, so the layout's root element must stay
 * a ConstraintLayout or that cast fails at runtime.
 */
package databinding

import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.talratix.guarda.pin.code.R

/** The views of R.layout.activity_define_pin_code, TortaToCodeActivity's host: its root holds the graph's container. */
class ActivityDefinePinCodeBinding(private val rootView: ConstraintLayout) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView

    companion object {
        fun inflate(inflater: LayoutInflater): ActivityDefinePinCodeBinding =
            ActivityDefinePinCodeBinding(inflater.inflate(R.layout.activity_define_pin_code, null, false) as ConstraintLayout)
    }
}
