/*
 * Declares an empty class that holds no state and defines no behaviour.
 */
package com.elnenor.uikit.utils.json

class JsonUtils {}
