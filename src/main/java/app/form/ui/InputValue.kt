/*
 * Empty marker interface with no members; it only tags implementing types.
 */
package app.form.ui

interface InputValue
