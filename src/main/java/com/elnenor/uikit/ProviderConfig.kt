package com.elnenor.uikit

/**
 * Config handed to the renderers built by [SnippetViewRendererFactory].
 */
class ProviderConfig(val config: RecyclerViewLifecycleListener? = null)
