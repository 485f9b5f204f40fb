/*
 * Fills a FlexboxLayout with tag views built from TagData, limiting how many appear by a line
 * count and adding a "+N" tag for the rest. addTags clears the layout and passes each tag to
 * createTagView. createMoreTagView reuses createTagView with a made-up TagData, so the counter tag
 * goes through the same inflation and styling as the others.
 */
package com.elnenor.uikit.organisms.snippets.helper

import android.view.LayoutInflater
import android.view.View
import com.elnenor.fitsosports.R
import com.elnenor.uikit.atom.ZTag
import com.elnenor.uikit.data.TagData
import com.elnenor.uikit.data.text.TextData
import com.elnenor.uikit.data.text.ZTagData
import com.elnenor.uikit.utils.setMarginsFromResourcesDefaults
import com.google.android.flexbox.FlexboxLayout

object TagsLayoutHelper {
    fun addTags(
        tagsLayout: FlexboxLayout,
        tags: List<TagData>,
        noOfLines: Int,
        tagLayoutRes: Int = R.layout.healthy_meal_tag,
        shouldSetSpacing: Boolean = true,
    ) {
        // Clearing first means that repeated calls replace the earlier tags rather than adding to
        // them.
        tagsLayout.removeAllViews()
        val inflater = LayoutInflater.from(tagsLayout.context)
        for ((index, tag) in tags.withIndex()) {

            val tagView =
                createTagView(tag, tagsLayout, inflater, tagLayoutRes, shouldSetSpacing)
            tagsLayout.addView(tagView)
            // noOfLines 2 stops after two tags and 1 stops after four, while any other value shows
            // every tag. For example, five tags with noOfLines 1 add four, and the check below
            // then adds "+1".
            if (index == 1 && noOfLines == 2 || index == 3 && noOfLines == 1)
                break
        }
        // At most one of these two checks can pass for a given noOfLines, so at most one "+N" tag
        // is added.
        if (tags.size > 2 && noOfLines == 2)
            tagsLayout.addView(
                createMoreTagView(
                    tagsLayout,
                    inflater,
                    tags.size - 2,
                    tagLayoutRes
                )
            )
        if (tags.size > 4 && noOfLines == 1)
            tagsLayout.addView(
                createMoreTagView(
                    tagsLayout,
                    inflater,
                    tags.size - 4,
                    tagLayoutRes
                )
            )
    }

    /**
     * This always passes true for spacing, so the counter tag keeps the micro end margin even when
     * the caller turned spacing off.
     */
    fun createMoreTagView(
        tagsLayout: FlexboxLayout,
        inflater: LayoutInflater,
        restTagsCount: Int,
        tagLayoutRes: Int,
    ) = createTagView(
        TagData(TextData("+$restTagsCount"), null),
        tagsLayout,
        inflater,
        tagLayoutRes,
        true,
    )

    fun createTagView(
        tag: TagData,
        tagsLayout: FlexboxLayout,
        inflater: LayoutInflater,
        tagLayoutRes: Int,
        shouldSetSpacing: Boolean,
    ): View {
        val zTagData = ZTagData.fromTagData(tag, R.color.sushi_red_400)
        // The view is inflated with attachToRoot false so that addTags can add it. The layout's
        // root must be a ZTag, or the cast throws.
        return (inflater.inflate(
            tagLayoutRes,
            tagsLayout,
            false,
        ) as ZTag).apply {
            setZTagData(zTagData)
            // If no view with the id tagView is found, the margin step is skipped.
            findViewById<ZTag>(R.id.tagView)?.apply {
                if (shouldSetSpacing) {
                    setMarginsFromResourcesDefaults(end = R.dimen.sushi_spacing_micro)
                } else {
                    setMarginsFromResourcesDefaults(end = R.dimen.dimen_0)
                }
            }
        }
    }
}
