/*
 * Declares an empty class with no members or behaviour.
 */
package com.elnenor.uikit

class InteractionPlaceholder
