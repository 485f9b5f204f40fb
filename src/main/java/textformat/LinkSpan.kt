/*
 * Another name for Android's URLSpan; no new type.
 */
package textformat

typealias LinkSpan = android.text.style.URLSpan
