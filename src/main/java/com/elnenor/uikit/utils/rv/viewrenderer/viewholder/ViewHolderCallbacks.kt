/*
 * A callback type that adds nothing beyond what ActionFirer declares.
 */
package com.elnenor.uikit.utils.rv.viewrenderer.viewholder

import ui.callbacks.ActionFirer

interface ViewHolderCallbacks : ActionFirer
