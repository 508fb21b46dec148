/*
 * A function object that fills a given TextView with parsed HTML, then applies gravity, a text
 * appearance style and line spacing. It also installs link handling.
 */
package app.ui.text

import android.text.Html
import android.text.method.LinkMovementMethod
import android.widget.TextView

internal class HtmlTextViewUpdate(
    private val lineSpacing: Float,
    private val gravity: Int,
    private val textAppearance: Int,
    private val html: String
) : Function1<TextView, Unit> {
    
    override fun invoke(textView: TextView) {
        val flag = 0x0 // FROM_HTML_MODE_LEGACY
        val fromhtml = Html.fromHtml(html, flag)
        
        textView.text = fromhtml
        textView.gravity = gravity
        // Without this movement method, links in the parsed spans would not react to taps.
        textView.setMovementMethod(LinkMovementMethod.getInstance())
        textView.setTextAppearance(textAppearance)
        textView.setLineSpacing(0f, lineSpacing)
    }
}
