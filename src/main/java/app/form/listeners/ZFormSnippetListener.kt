/*
 * Host callbacks for a form snippet: its action button clicked, with a client id, and its edit
 * text gaining focus.
 */
package app.form.listeners

import android.view.View
import com.elnenor.uikit.organisms.snippets.form.type1.ZFormSnippetDataType1

interface ZFormSnippetListener {
    fun onFormActionButtonClicked(data: ZFormSnippetDataType1?, clientId: CharSequence, view: View?)
    fun onFormSnippetEditTextHasFocus(data: ZFormSnippetDataType1?)
}
