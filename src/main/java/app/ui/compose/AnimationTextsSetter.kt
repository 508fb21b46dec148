/*
 * Pushes seven caller-supplied strings into a Rive view model instance, each under a fixed
 * property name such as txtTitle, themeInput or txtRepeat. The constructor only stores them.
 * Nothing reaches the instance until setTexts runs, and each call writes all seven again in the
 * same order.
 */
package app.ui.compose

import app.rive.ViewModelInstance

class AnimationTextsSetter(
    private val viewModelInstance: ViewModelInstance,
    private val title: String,
    private val themeInput: String,
    private val breathInText: String,
    private val holdText: String,
    private val breathOutText: String,
    private val quickBreathInText: String,
    private val repeatText: String
) {
    fun setTexts() {
        viewModelInstance.setString("txtTitle", title)
        viewModelInstance.setString("themeInput", themeInput)
        viewModelInstance.setString("txtBreathIn", breathInText)
        viewModelInstance.setString("txtHold", holdText)
        viewModelInstance.setString("txtBreathOut", breathOutText)
        viewModelInstance.setString("txtQuickBreathIn", quickBreathInText)
        viewModelInstance.setString("txtRepeat", repeatText)
    }
}
