/*
 * Empty Serializable marker type, so implementing values can go into Intent or Bundle extras.
 */
package app.form.ui

import java.io.Serializable

interface DateExtraType : Serializable
