package app.ui.util

import android.text.Editable
import android.text.TextWatcher

/**
 * TextWatcher listener, which executes only afterTextChanged() callback.
 */
internal class TextWatcherAdapter(private val callback: (String) -> Unit) : TextWatcher {
    override fun afterTextChanged(editable: Editable?) {
        // A null editable reaches the callback as the text "null", since Kotlin's toString on null
        // yields that string.
        callback.invoke(editable.toString())
    }

    // empty implementation to satisfy TextWatcher inerface
    override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}

    // empty implementation to satisfy TextWatcher inerface
    override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}

}
