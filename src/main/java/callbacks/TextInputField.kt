package callbacks

/** Snippet data that carries a text input, identified by [inputId]. */
interface TextInputField {
    val inputId: Any
}
