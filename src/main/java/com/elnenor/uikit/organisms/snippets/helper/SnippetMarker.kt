/*
 * Declares an interface with no members, usable only as a type tag.
 */
package com.elnenor.uikit.organisms.snippets.helper

interface SnippetMarker
