package com.elnenor.uikit

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elnenor.commons.helpers.JsonHelper
import com.elnenor.uikit.snippets.SnippetResponseData
import com.elnenor.uikit.utils.rv.adapter.UniversalAdapter
import com.elnenor.uikit.utils.rv.data.HorizontalRvData
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.io.File

@RunWith(RobolectricTestRunner::class)
class UikitAuditTmpTest {
    val types = listOf("v2_res_snippet_type_1","v2_res_snippet_type_2","garrania_text_snippet_type_6","garrania_text_snippet_type_11","garrania_text_snippet_type_2","garrania_text_snippet_type_8","garrania_text_snippet_type_7","garrania_text_snippet_type_10","section_header_type_3","multi_line_text_snippet_type_1","garrania_image_text_snippet_type_21","garrania_image_text_snippet_type_8","footer_snippet_type_2","garrania_image_text_snippet_type_18","garrania_image_text_snippet_type_7","radio_container_type_1","garrania_toggle_snippet_type_1","form_snippet_type_1","snackbar_snippet_type_1","v2_image_text_snippet_type_1","v2_image_text_snippet_type_2","v2_image_text_snippet_type_3","v2_image_text_snippet_type_6","v2_image_text_snippet_type_7","v2_image_text_snippet_type_9","res_unrated_orders_snippet","rest_card_type_1","rest_card_type_2","restaurant_card","garrania_image_text_snippet_type_2","garrania_image_text_snippet_type_3","garrania_image_text_snippet_type_4","garrania_image_text_snippet_type_5","garrania_image_text_snippet_type_6","garrania_image_text_snippet_type_9","garrania_image_text_snippet_type_12","garrania_image_text_snippet_type_11","garrania_image_text_snippet_type_15","garrania_image_text_snippet_type_17","garrania_image_text_snippet_type_19","garrania_image_text_snippet_type_10","garrania_image_text_snippet_type_14","garrania_image_text_snippet_type_16","garrania_image_text_snippet_type_13","garrania_image_text_snippet_type_22","garrania_image_text_snippet_type_23","garrania_image_text_snippet_type_24","garrania_image_text_snippet_type_20","purchase_widget_snippet_3","savings_snippet_type_1","v2_image_text_snippet_type_28","garrania_slot_snippet_type_1","v2_image_text_snippet_type_16","garrania_header_snippet_type_1","v2_image_text_snippet_type_35","v2_image_text_snippet_type_36","garrania_purchase_snippet_type_1","garrania_purchase_snippet_type_2","v2_image_text_snippet_type_14","v2_image_text_snippet_type_15","v2_image_text_snippet_type_17","v2_image_text_snippet_type_18","v2_image_text_snippet_type_19","v2_image_text_snippet_type_20","v2_image_text_snippet_type_23","v2_image_text_snippet_type_24","v2_image_text_snippet_type_31","v2_image_text_snippet_type_49","v2_image_text_snippet_type_50","v2_image_text_snippet_type_52","v2_image_text_snippet_type_13","v2_image_text_snippet_type_11","v2_image_text_snippet_type_10","v2_image_text_snippet_type_33","v2_image_text_snippet_type_29","v2_image_text_snippet_type_42","image_text_snippet_type_41","v2_image_text_snippet_type_43","v2_image_text_snippet_type_34","image_text_snippet_type_1","image_text_snippet_type_2","image_text_snippet_type_3","image_text_snippet_type_4","image_text_snippet_type_5","image_text_snippet_type_6","image_text_snippet_type_7","image_text_snippet_type_8","image_text_snippet_type_9","image_text_snippet_type_10","image_text_snippet_type_11","image_text_snippet_type_15","image_text_snippet_type_16","image_text_snippet_type_17","image_text_snippet_type_18","image_text_snippet_type_19","image_text_snippet_type_20","image_text_snippet_type_21","image_text_snippet_type_22","image_text_snippet_type_12","image_text_snippet_type_13","image_text_snippet_type_14","image_text_snippet_type_23","image_text_snippet_type_24","image_text_snippet_type_25","image_text_snippet_type_28","image_text_snippet_type_29","image_text_snippet_type_30","image_text_snippet_type_31","image_text_snippet_type_32","image_text_snippet_type_33","image_text_snippet_type_35","image_text_snippet_type_36","image_text_snippet_type_37","image_text_snippet_type_38","image_text_snippet_type_39","image_text_snippet_type_40","image_text_snippet_type_42","image_text_snippet_type_43","vertical_list_type_1","filter_rail_snippet_type_1","empty_view_type_1","tag_layout_type_3","tag_layout_type_1","tag_layout_type_2","error_card_type_1","text_button_snippet_type_2","text_button_snippet_type_3","tab_snippet_type_2","tab_snippet_type_1","garrania_accordion_snippet_type_1","header_snippet_type_4","calculation_snippet_type_1","form_field_snippet_type_1","v2_res_snippet_type_3","text_snippet_type_1","text_snippet_type_2","media_snippet_type_2","textfield_snippet_type_1","text_snippet_type_3","garrania_text_snippet_type_9","garrania_text_snippet_type_5","garrania_text_snippet_type_4","garrania_text_snippet_type_3","garrania_text_snippet_type_1","section_header_type_1","section_header_type_2","video_text_snippet_type_1","view_pager_type_1","view_pager_type_2","plan_widget_snippet_type_1","plan_widget_snippet_type_2","plan_widget_snippet_type_3","purchase_widget_snippet_2","text_snippet_type_4","text_snippet_type_5","text_snippet_type_12","checkbox_snippet_type_1","custom_header_type_1","share_snippet_type_1","garrania_notification_snippet_type_1","garrania_accordion_snippet_type_2","text_snippet_type_8","accordion_snippet_type_3","accordion_snippet_type_4","ticker_snippet_type_1","garrania_facility_card_type_2","action_snippet_type_2","action_snippet_type_3","garrania_pills_type_1")

    @Test
    fun audit() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val out = StringBuilder()
        val provider = SnippetInteractionProvider(activity, "audit")
        for (t in types) for (layout in listOf(null, "carousel", "grid")) {
            val lt = if (layout == null) "" else ",\"layout_type\":\"$layout\",\"section_count\":2"
            val payload = "{\"id\":\"x\",\"title\":{\"text\":\"T\"},\"items\":[{\"title\":{\"text\":\"A\"}},{\"title\":{\"text\":\"B\"}}],\"tabs\":[{\"title\":{\"text\":\"t\"},\"is_selected\":true,\"snippets\":[]}]}"
            val json = "[{\"id\":\"s1\",\"layout_config\":{\"snippet_type\":\"$t\"$lt},\"data\":$payload}]"
            val tag = "$t/$layout"
            try {
                val parsed = JsonHelper.gson.fromJson(json, Array<SnippetResponseData>::class.java).toList()
                val data = parsed[0].snippetData
                val curated = SnippetCurator.convertSnippetListTo(parsed)
                val adapter = UniversalAdapter(SnippetViewRendererFactory.getSnippetRenderers(provider))
                val nested = UniversalAdapter(SnippetViewRendererFactory.getNestedRenderers(provider, null))
                val classes = curated.map { it.javaClass.simpleName }
                val missing = curated.filter { adapter.getTypeIndex(it.javaClass) == Int.MIN_VALUE }.map { it.javaClass.name }
                val nestedMissing = curated.filterIsInstance<HorizontalRvData>().flatMap { h -> (h.horizontalListItems ?: emptyList()).filter { nested.getTypeIndex(it.javaClass) == Int.MIN_VALUE }.map { it.javaClass.name } }
                var inflate = ""
                if (missing.isEmpty()) {
                    try {
                        val rv = RecyclerView(activity)
                        rv.layoutManager = LinearLayoutManager(activity)
                        rv.adapter = adapter
                        activity.setContentView(rv)
                        adapter.replaceItems(curated)
                        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
                        rv.layout(0, 0, 1080, 20000)
                    } catch (e: Throwable) { var r: Throwable = e; while (r.cause != null && r.cause !== r) r = r.cause!!; inflate = "INFLATE " + r.toString().take(300) + " @ " + r.stackTrace.filter { c -> listOf("android.", "androidx.", "java.", "kotlin.", "org.", "jdk.", "sun.", "com.android", "com.elnenor.uikit.UikitAudit").none { c.className.startsWith(it) } }.take(3).joinToString(" < ") }
                }
                out.append("$tag data=${data?.javaClass?.simpleName} curated=$classes missing=$missing nestedMissing=$nestedMissing $inflate\n")
            } catch (e: Throwable) {
                out.append("$tag EXC ${e.toString().take(300)} @ ${e.stackTrace.take(4).joinToString(" < ")}\n")
            }
        }
        File("/tmp/uikit-audit.txt").writeText(out.toString())
    }
}
