/*
 * Marker interface with no members; implementers share only the type.
 */
package viewcallbacks

interface ViewCallback
