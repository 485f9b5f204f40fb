/*
 * Supplies footer data, which may be null.
 */
package app.snippet.data

import footer.FooterData

interface FooterDataProvider {
    fun getFooterData(): FooterData?
}
