package library.common.framework.ui.widget

import android.widget.TextView
import androidx.core.widget.doAfterTextChanged

/**
 * Draws the text fake-bold while the view holds input, and the hint plain when it is empty.
 */
fun TextView.fakeBoldByInput() {
    // Sets the state for the current text; the listener only runs on later changes.
    paint.isFakeBoldText = text.isNotEmpty()
    doAfterTextChanged { paint.isFakeBoldText = !it.isNullOrEmpty() }
}
