/*
 * List of page types that Gson builds from a JSON array of objects, each carrying type.
 */
package com.elnenor.uikit.data.action

import java.util.ArrayList

class RefreshPagesData: ArrayList<PageTypeReceiver>()
