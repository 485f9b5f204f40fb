/*
 * Empty generic marker interface, parameterized by T, that declares no members.
 */
package app.notify

interface MessageProvider<T>
