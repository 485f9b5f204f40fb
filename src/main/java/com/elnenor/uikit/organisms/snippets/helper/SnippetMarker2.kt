/*
 * Declares an empty marker interface that has no members.
 */
package com.elnenor.uikit.organisms.snippets.helper

interface SnippetMarker2
