/*
 * Marker type for header data, which BookingHeaderTypeData obtains from HeaderTypeFactory.
 */
package app.snippet.data

interface HeaderSnippetData
