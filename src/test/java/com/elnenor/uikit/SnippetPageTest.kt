/*
 * Robolectric tests for the snippet UI kit. JSON shaped like a server snippet list is parsed with
 * the shared Gson instance and turned into adapter rows by SnippetCurator. Those rows are bound
 * through a UniversalAdapter, built from SnippetViewRendererFactory, inside a RecyclerView of the
 * test's own activity. The helpers run in a fixed order: snippet builds one JSON entry, parse
 * reads the array, and render attaches the list and calls layout, which idles the main looper,
 * measures and lays out at a fixed size, then idles again. Many other tests skip the list and
 * build a single view directly, then check what it draws, which timer threads it starts or stops,
 * what its interaction callbacks receive, or whether its data survives Java serialization. Some
 * state outlives one call, such as PreferenceStore values and the SnippetConfigSeparatorType
 * constants, so some tests set it before acting.
 */
package com.elnenor.uikit

import android.os.Looper
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elnenor.commons.helpers.JsonHelper
import com.elnenor.fitsosports.R
import com.elnenor.fitsosports.router.DeepLinkRouter
import com.elnenor.uikit.organisms.snippets.imagetext.type20.ImageTextSnippetDataType20
import com.elnenor.uikit.organisms.snippets.imagetext.v2Type31.V2ImageTextSnippetDataType31
import com.elnenor.uikit.organisms.snippets.share.type1.ZShareSnippetDataType1
import com.elnenor.uikit.snippets.SnippetConfigSeparatorType
import com.elnenor.uikit.snippets.SnippetResponseData
import com.elnenor.uikit.utils.rv.adapter.UniversalAdapter
import com.elnenor.uikit.utils.rv.data.UniversalRvData
import com.elnenor.uikit.video.viewRenderer.videoshowcase.ZVideoShowcaseSnippetData
import com.elnenor.uikit.data.zbutton.ZCollapsibleButtonRendererData
import com.elnenor.uikit.data.zbutton.ZButtonItemData
import com.elnenor.uikit.data.zbutton.ZButtonItemRendererData
import com.elnenor.uikit.data.IconData
import com.elnenor.uikit.data.text.TextData
import com.elnenor.commons.helpers.PreferenceStore
import com.elnenor.uikit.data.ColorData
import com.elnenor.uikit.organisms.snippets.helper.LocationSnippet
import com.elnenor.uikit.utils.resolveColor
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.texts
import android.app.Activity
import com.elnenor.uikit.atom.AlertData
import com.elnenor.uikit.data.action.ActionItemData
import shared.SharedResources
import com.elnenor.uikit.organisms.snippets.imagetext.tag.type1.TagLayoutDataType1
import com.elnenor.uikit.organisms.snippets.imagetext.tag.type1.TagLayoutItemDataType1
import com.elnenor.uikit.organisms.snippets.imagetext.tag.type1.ZTagLayout1
import com.elnenor.uikit.organisms.snippets.imagetext.tag.type4.TagLayoutDataType4
import com.elnenor.uikit.organisms.snippets.imagetext.tag.type4.ZTagLayout4
import android.widget.LinearLayout
import com.elnenor.uikit.molecules.ZStepper
import com.elnenor.uikit.organisms.snippets.checkbox.type1.CheckBoxModel
import com.elnenor.uikit.organisms.snippets.checkbox.type1.CheckboxSnippet
import ui.callbacks.AlertPopupHandler
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.GradientDrawable
import androidx.core.content.ContextCompat
import com.elnenor.uikit.atom.ZOtpEditText
import com.elnenor.uikit.data.map.MarkerData
import com.elnenor.uikit.organisms.snippets.ratingBar.ZStarRatingBar
import com.elnenor.uikit.snippets.GenericCartButton
import com.elnenor.uikit.snippets.RatingItem
import com.elnenor.uikit.torlaNia.type9.FImageTextSnippetType9
import com.elnenor.uikit.torlaNia.type9.FImageTextDataType9
import com.elnenor.commons.imageLoader.FImageLoader
import com.elnenor.uikit.organisms.snippets.fenteVoSnippet.type1.FenteVoDataType1
import android.graphics.Paint
import org.junit.Assert.assertFalse
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.ByteArrayOutputStream
import java.io.ObjectOutputStream
import android.net.Uri
import android.widget.FrameLayout
import app.carousel.CarouselGalleryItem
import app.video.ExoVideoPlayer
import app.video.PlaceholderPlayable
import com.elnenor.uikit.organisms.snippets.imagetext.draviNexTypes.DraviNexItemView
import com.elnenor.uikit.organisms.snippets.imagetext.draviNexTypes.ZMultiScrollViewRvData
import com.elnenor.uikit.organisms.snippets.imagetext.type19.CarouselGalleryView
import com.elnenor.uikit.organisms.snippets.imagetext.type19.ZCarouselGalleryRvData
import com.elnenor.uikit.video.toro.media.PlaybackInfo
import com.google.android.exoplayer2.ui.PlayerView
import draviNex.MultiScrollViewItem
import org.junit.Assert.assertSame
import com.elnenor.uikit.data.ZTvSwitchDataWithEndText
import com.elnenor.uikit.data.video.NetworkVideoData
import com.elnenor.uikit.organisms.snippets.media.MediaContent
import com.elnenor.uikit.organisms.snippets.media.MediaSnippetType2Data
import com.elnenor.uikit.organisms.snippets.imagetext.v2type23.V2ImageTextSnippetDataType23
import com.elnenor.uikit.organisms.snippets.imagetext.v2type23.ZV2ImageTextSnippetType23
import snippetinteraction.V2EvleTo3Interaction
import com.elnenor.uikit.organisms.snippets.imagetext.type38.ImageTextSnippetDataType38
import com.elnenor.uikit.organisms.snippets.imagetext.type38.ZImageTextSnippetType38
import android.graphics.Color
import com.elnenor.uikit.atom.TicketOfferView
import com.elnenor.uikit.atom.ZSeparator
import com.elnenor.uikit.data.image.ImageData
import com.elnenor.uikit.data.text.ZImageData
import com.elnenor.uikit.organisms.snippets.imagetext.garrania.type8.PaymentConfirmationSnippetData
import com.elnenor.uikit.organisms.snippets.imagetext.garrania.type8.ZGarraniaTextSnippetType8Data
import com.elnenor.uikit.utils.getDimenPixels
import com.elnenor.uikit.utils.getThemeColor

/** A server-driven page: JSON snippets through SnippetJsonDeserializer, SnippetCurator and the factory's renderers. */
@RunWith(RobolectricTestRunner::class)
class SnippetPageTest {
    /**
     * The activity is driven through its full lifecycle by setup(). JUnit 4 makes a fresh
     * test-class instance for each test method, so each test gets its own activity, shared by the
     * helpers and by every view that test builds.
     */
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    /**
     * Reads a top-level JSON array into an array of SnippetResponseData and copies it to a list.
     * Input that is not valid JSON or not an array fails here inside Gson, before the curator sees
     * anything.
     */
    private fun parse(json: String): List<SnippetResponseData> =
        JsonHelper.gson.fromJson(json, Array<SnippetResponseData>::class.java).toList()

    /**
     * The type serves as both the id and the snippet_type. extra is spliced raw right after
     * snippet_type, so it must start with a comma: passing ,"layout_type":"grid" yields
     * {"snippet_type":"x","layout_type":"grid"}. data is inserted unquoted, so it must already be
     * a JSON value.
     */
    private fun snippet(type: String, data: String, extra: String = "") =
        """{"id":"$type","layout_config":{"snippet_type":"$type"$extra},"data":$data}"""

    /**
     * Builds the adapter from every renderer the factory returns, wired to an interaction provider
     * for this activity. It shows the list in a vertical LinearLayoutManager and returns the list
     * and adapter together, so tests can both read views and change items.
     */
    private fun render(items: List<UniversalRvData>): Pair<RecyclerView, UniversalAdapter> {
        val adapter = UniversalAdapter(SnippetViewRendererFactory.getSnippetRenderers(SnippetInteractionProvider(activity, "test")))
        val rv = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity); this.adapter = adapter }
        // The 40000 px height keeps even the long mixed page inside the laid-out area, so every
        // row is bound at once rather than only those fitting a phone screen. The text searches in
        // the tests rely on this.
        activity.setContentView(rv, ViewGroup.LayoutParams(1080, 40000))
        // Items are given only after the list is attached, and the layout call below then forces
        // the bind.
        adapter.replaceItems(items)
        layout(rv)
        return rv to adapter
    }

    /**
     * On Robolectric's paused main looper, posted work runs only when the looper is idled. The
     * first idle runs adapter notifications, and measure and layout at exactly 1080 by 40000 bind
     * the rows. The second idle flushes whatever binding or layout posted. Tests call this again
     * after each adapter change.
     */
    private fun layout(rv: RecyclerView) {
        shadowOf(Looper.getMainLooper()).idle()
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(40000, View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, 1080, 40000)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Depth-first search in child-index order that returns the first TextView whose whole text
     * equals the given string, or null. It uses exact equality, unlike the contains check in the
     * first test, so a label merged into longer text is not found.
     */
    private fun textView(v: View, text: String): TextView? = when {
        v is TextView && v.text.toString() == text -> v
        v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { textView(v.getChildAt(it), text) }
        else -> null
    }

    // List types whose carousel items reach the horizontal rail as they are parsed.
    private val carousels = listOf("v2_image_text_snippet_type_9", "v2_image_text_snippet_type_11", "v2_image_text_snippet_type_13",
        "v2_image_text_snippet_type_14", "v2_image_text_snippet_type_20", "v2_image_text_snippet_type_23", "v2_image_text_snippet_type_28",
        "v2_image_text_snippet_type_29", "image_text_snippet_type_12", "image_text_snippet_type_13", "image_text_snippet_type_14",
        "image_text_snippet_type_15", "image_text_snippet_type_24", "image_text_snippet_type_31", "image_text_snippet_type_35",
        "image_text_snippet_type_38", "image_text_snippet_type_40", "image_text_snippet_type_42", "garrania_image_text_snippet_type_10",
        "garrania_image_text_snippet_type_11", "garrania_image_text_snippet_type_15", "garrania_image_text_snippet_type_17",
        "garrania_purchase_snippet_type_1", "garrania_purchase_snippet_type_2", "garrania_text_snippet_type_5",
        "garrania_text_snippet_type_9", "plan_widget_snippet_type_3")

    // Item keys some types need to show their title: the plan card's state entry, type 14's image and subtitle1.
    private val carouselExtra = mapOf(
        "plan_widget_snippet_type_3" to ""","state":"selected","state_config":{"selected":{"title":{"text":"plan_widget_snippet_type_3 card"}}}""",
        "v2_image_text_snippet_type_14" to ""","image":{"url":"x"},"subtitle1":{"text":"v2_image_text_snippet_type_14 card"}""")

    /**
     * Fifteen hand-written snippets, then one carousel-layout snippet per entry of carousels. Each
     * carousel has a single item whose title and subtitle are "<type> card", followed by any
     * carouselExtra keys. Those keys begin with a comma and land after subtitle inside the item
     * object. The whole list is joined into one JSON array.
     */
    private val page = "[" + listOf(
        snippet("section_header_type_3", """{"title":{"text":"Welcome"},"subtitle":{"text":"Pick a location"}}"""),
        snippet("garrania_text_snippet_type_6", """{"id":"login","title":{"text":"Log in to book"},"subtitle1":{"text":"Your bookings in one place"},
            "click_action":{"type":"deeplink","deeplink":{"url":"sportsapp://login"}}}"""),
        snippet("garrania_text_snippet_type_8", """{"id":"plan_1","title":{"text":"Monthly plan"},"subtitle1":{"text":"Rs 1999"}}"""),
        snippet("v2_image_text_snippet_type_31", """{"id":"centre_1","title":{"text":"Koramangala Academy"},"subtitle":{"text":"Bengaluru"}}"""),
        snippet("footer_snippet_type_2", """{"button_data":{"orientation":"horizontal","items":[{"text":"Book now","type":"solid"}]}}"""),
        snippet("v2_res_snippet_type_2", """{"title":{"text":"Court cafe"},"subtitle":{"text":"Open till 10"}}"""),
        snippet("garrania_image_text_snippet_type_16", """{"title":{"text":"Swimming"},"subtitle1":{"text":"Ages 6-12"}}"""),
        snippet("garrania_image_text_snippet_type_24", """{"title":{"text":"Emergency contact"},"subtitle":{"text":"Add one"}}"""),
        snippet("text_button_snippet_type_3", """{"title":{"text":"No slots today"},"subtitle":{"text":"Try tomorrow"},"button":{"text":"Next day"}}"""),
        snippet("text_snippet_type_12", """{"title":{"text":"Terms apply"}}"""),
        snippet("image_text_snippet_type_43", """{"items":[{"title":{"text":"Member perks"}}]}""", ""","layout_type":"grid""""),
        snippet("image_text_snippet_type_16", """{"items":[{"image":{"url":"x"}},{"image":{"url":"y"}}]}""", ""","layout_type":"carousel""""),
        snippet("image_text_snippet_type_11", """{"items":[{"title":{"text":"Yoga mats"},"image":{"url":"x"},"tag":{"title":{"text":"New"}}}]}""",
            ""","layout_type":"grid""""),
        snippet("image_text_snippet_type_36", """{"items":[{"top_container":{"title":{"text":"Chef's pick"},"image":{"url":"x"}},
            "bottom_container":{"title":{"text":"Paneer wrap"},"subtitle2":{"text":"Rs 149"}}}]}"""),
        snippet("video_text_snippet_type_1", """{"id":"drills","title":{"text":"Warm-up drills"},"subtitle1":{"text":"Five minutes"}}"""),
    ).plus(carousels.map { snippet(it, """{"items":[{"id":"1","title":{"text":"$it card"},"subtitle":{"text":"$it card"}${carouselExtra[it] ?: ""}}]}""",
        ""","layout_type":"carousel"""") })
        .joinToString(",") + "]"

    /**
     * Renders the whole page and checks that every server text appears somewhere in the bound
     * views.
     */
    @Test
    fun aMixedPageIsParsedCuratedAndBoundWithTheServersTexts() {
        // The expected row count is 16 + carousels.size, but the page holds 15 hand-written
        // snippets plus one per carousel type, so the curated list has one row more than the
        // snippets given.
        val items = SnippetCurator.convertSnippetListTo(parse(page))
        val (rv, adapter) = render(items)
        // The failure message lists the curated class names, so a count mismatch shows which rows
        // were produced.
        assertEquals(items.map { it.javaClass.simpleName }.toString(), 16 + carousels.size, adapter.itemCount)
        (0 until adapter.itemCount).forEach { assertTrue(adapter.getItemViewType(it) >= 0) }
        // Each expected text passes if any gathered string contains it, so a text bound inside a
        // longer label still counts.
        val shown = texts(rv)
        val missing = (listOf("Welcome", "Pick a location", "Log in to book", "Your bookings in one place", "Monthly plan", "Rs 1999",
            "Koramangala Academy", "Bengaluru", "Book now", "Court cafe", "Swimming", "Ages 6-12", "Emergency contact", "Add one",
            "No slots today", "Try tomorrow", "Next day", "Terms apply", "Member perks", "Yoga mats", "New", "Paneer wrap", "Rs 149",
            "Warm-up drills", "Five minutes") + carousels.map { "$it card" })
            .filter { shown.none { s -> s.contains(it) } }
        // On failure, both the missing texts and everything shown are printed.
        assertTrue("$missing not in $shown", missing.isEmpty())
    }

    /**
     * Checks that a tap on the login text snippet routes its deeplink click action to an activity
     * start.
     */
    @Test
    fun aTapOnASnippetFiresItsClickAction() {
        val (rv, _) = render(SnippetCurator.convertSnippetListTo(parse(page)))
        // The !! turns a text that was never rendered into a test failure. The click goes to the
        // exact TextView holding the title, so the row's click handling must cover that child.
        textView(rv, "Log in to book")!!.performClick()
        // The looper is idled so that anything the click posted runs before the started activity
        // is read.
        shadowOf(Looper.getMainLooper()).idle()
        // The next started activity must target DeepLinkRouter and carry the deeplink under the
        // "uri" extra.
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(DeepLinkRouter::class.java.name, started.component?.className)
        assertEquals("sportsapp://login", started.getStringExtra("uri"))
    }

    /**
     * Checks that an alert action reaches the custom alert handler only when the event does not
     * ask to skip pop-ups.
     */
    @Test
    fun aServerAlertIsShownUnlessTheClickSkipsItsPopUp() {
        // Collects every alert routed to the custom handler, in place of showing UI.
        val shown = mutableListOf<AlertData>()
        val provider = SnippetInteractionProvider(activity, "test", popupDataHandlers = PopupDataHandlers(customAlertPopupDataHandler = object : AlertPopupHandler {
            override fun handleAlertPopupData(activity: Activity, alertData: AlertData) { shown.add(alertData) }
        }))
        // The action item parsed here has type custom_alert and a title in its payload.
        val alert = JsonHelper.gson.fromJson("""{"type":"custom_alert","custom_alert":{"title":{"text":"Already booked"}}}""",
            ActionItemData::class.java)
        // The whole action item and its inner actionData are both passed with skipPopUp set to
        // true, and neither may record an alert.
        provider.handleClickActionEvent(alert, SnippetActionData(skipPopUp = true))
        provider.handleClickActionEvent(alert.actionData, SnippetActionData(skipPopUp = true))
        assertTrue(shown.isEmpty())
        // With default SnippetActionData, exactly one alert must be recorded. single() fails on
        // zero or on several, so the two skipped calls must also have left nothing behind.
        provider.handleClickActionEvent(alert, SnippetActionData())
        assertEquals("Already booked", shown.single().title?.text)
    }

    @Test
    fun anUnderlinedLinkInMarkupTakesTheCallersColour() {
        // 0xFF2E7D32 exceeds Int.MAX_VALUE, so Kotlin types the literal as Long. toInt() keeps its
        // low 32 bits, giving the ARGB colour as a negative Int.
        val colour = 0xFF2E7D32.toInt()
        // The !! fails the test if no cached model exists. The markup wraps the word between two
        // <u> markers, and the call is expected to return a Spanned.
        val text = SharedResources.cachedModel!!.formatSpan("Read the <u>terms<u>", false, activity, colour) as Spanned
        // Exactly one ClickableSpan must exist, and it must cover exactly the word between the
        // markers.
        val link = text.getSpans(0, text.length, ClickableSpan::class.java).single()
        assertEquals("terms", text.subSequence(text.getSpanStart(link), text.getSpanEnd(link)).toString())
        // updateDrawState on a fresh TextPaint shows the colour the span paints with, which must
        // be the colour passed to formatSpan.
        assertEquals(colour, TextPaint().also { link.updateDrawState(it) }.color)
    }

    /**
     * Checks the rows the curator inserts around snippets: separators from snippet_config,
     * page-side spacing, and the collapsed grid's trailing button.
     */
    @Test
    fun theCuratorAddsSpacingSeparatorsAndTheCollapsedGridsButton() {
        // The input holds a share snippet with a thick top separator and a red line bottom
        // separator, a type 20 snippet, and a type 37 grid of three items with section_count 2 and
        // collapsed_count 2.
        val items = SnippetCurator.convertSnippetListTo(parse("[" + listOf(
            """{"id":"s","layout_config":{"snippet_type":"share_snippet_type_1"},"data":{"title":{"text":"Invite"}},
                "snippet_config":{"top_separator":{"type":"thick"},"bottom_separator":{"type":"line","color":{"type":"red","tint":"500"}}}}""",
            snippet("image_text_snippet_type_20", """{"title":{"text":"Twenty"}}"""),
            snippet("image_text_snippet_type_37", """{"items":[{"title":{"text":"A"}},{"title":{"text":"B"}},{"title":{"text":"C"}}]}""",
                ""","layout_type":"grid","section_count":2,"collapsed_count":2"""),
        ).joinToString(",") + "]"))
        // Expected paddings are read from the same dimension resource, so the assertions hold at
        // any density.
        val side = activity.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side)
        // The expected order is top separator, share data, bottom separator, type 20 data, and
        // from index 4 the grid rows.
        assertEquals(SnippetConfigSeparatorType.THICK, items[0])
        val share = (items[1] as ZShareSnippetDataType1).spacingConfiguration!!
        // The share snippet gets side spacing on the left and right and zero on the top and
        // bottom. The list order is left, top, right, bottom.
        assertEquals(listOf(side, 0, side, 0), listOf(share.leftSpacing, share.topSpacing, share.rightSpacing, share.bottomSpacing))
        assertEquals(SnippetConfigSeparatorType.LINE, items[2])
        // The colour is read from the LINE enum constant itself rather than from the curated list,
        // so it is carried on the constant.
        assertEquals("red", SnippetConfigSeparatorType.LINE.bgColor?.type)
        val twenty = (items[3] as ImageTextSnippetDataType20).spacingConfiguration!!
        // Type 20 gets the side spacing on all four edges.
        assertEquals(listOf(side, side, side, side), listOf(twenty.leftSpacing, twenty.topSpacing, twenty.rightSpacing, twenty.bottomSpacing))
        // Everything after the first four rows comes from the grid: exactly two type 37 rows for
        // three items, then the collapsible button last.
        val grid = items.drop(4)
        assertEquals(2, grid.count { it.javaClass.simpleName == "ImageTextSnippetDataType37" })
        assertTrue(grid.last() is ZCollapsibleButtonRendererData)
        // Rendering these rows checks that separators and the button bind through the factory
        // without throwing.
        render(items)
    }

    /**
     * Checks that horizontal_subtitles are joined into one subtitle that wraps onto several lines
     * and keeps every word in order.
     */
    @Test
    fun aVideoSnippetsSubtitlesWrapOntoLinesWithoutLosingAny() {
        // An odd count: the first subtitle, then pairs, enough of them to wrap onto further lines.
        val words = listOf("Start") + (10..69).map { "word$it" }
        // Builds a JSON array of text objects: "Start" plus word10 to word69, which is 1 + 60 = 61
        // entries.
        val json = words.joinToString(",", "[", "]") { """{"text":"$it"}""" }
        // single() requires the curator to turn this one snippet into exactly one row, a
        // ZVideoShowcaseSnippetData.
        val item = SnippetCurator.convertSnippetListTo(parse("[" + snippet("video_text_snippet_type_1",
            """{"title":{"text":"Warm-up drills"},"horizontal_subtitles":$json}""") + "]")).single() as ZVideoShowcaseSnippetData
        val subtitle = item.subtitle.toString()
        // At least one line break must appear, showing that the subtitles wrapped.
        assertTrue(subtitle, subtitle.contains('\n'))
        // Splitting on any whitespace and dropping empty pieces must give back all 61 words in
        // their order, so none is lost or repeated, whether the separator is a space or a newline.
        assertEquals(words, subtitle.split(Regex("\\s+")).filter { it.isNotEmpty() })
    }

    /**
     * Checks that the payloads "close" and "expand" change the bound row in place without
     * re-reading its data, that setItemAt rebinds fully, and how the adapter's list edits behave.
     */
    @Test
    fun payloadsUpdateARowInPlaceAndReplacementsRebindIt() {
        // The list holds a type 31 card at position 0 and a section header after it.
        val items = SnippetCurator.convertSnippetListTo(parse("[" + snippet("v2_image_text_snippet_type_31",
            """{"id":"centre_1","title":{"text":"Koramangala Academy"},"subtitle":{"text":"Bengaluru"}}""") + "," +
            snippet("section_header_type_3", """{"title":{"text":"Plans"}}""") + "]"))
        val (rv, adapter) = render(items)
        // With no item animator, a change notification rebinds the existing holder rather than
        // animating a second one, so the view captured below stays the live view.
        rv.itemAnimator = null
        val card = items[0] as V2ImageTextSnippetDataType31
        // The container is captured once. The later visibility checks read this same object, which
        // holds only while the row's holder is reused.
        val bottom = rv.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.bottom_view_container)
        // The title is changed before the payload updates, so the text checks below show whether a
        // payload bind re-reads the data.
        card.title?.text = "Indiranagar Academy"
        adapter.notifyItemChanged(0, "close")
        layout(rv)
        assertEquals(View.GONE, bottom.visibility)
        // The old title is still shown, so the "close" payload touched only the container.
        assertTrue(texts(rv).contains("Koramangala Academy"))
        // The "expand" payload must make the same container visible again.
        adapter.notifyItemChanged(0, "expand")
        layout(rv)
        assertEquals(View.VISIBLE, bottom.visibility)
        // setItemAt with the same, already mutated object triggers a full bind, which now shows
        // the new title.
        adapter.setItemAt(0, card)
        layout(rv)
        assertTrue(texts(rv).contains("Indiranagar Academy"))
        // Replacing with an empty list leaves both rows in place, as the count check requires.
        adapter.replaceItems(emptyList())
        assertEquals(2, adapter.itemCount)
        // Removes only the card row, leaving the header as the single remaining item.
        adapter.removeItemRange(0, 1)
        layout(rv)
        assertEquals(1, adapter.itemCount)
        // Only the header's text remains, and the card's title is gone from the view tree.
        assertTrue(texts(rv).contains("Plans") && !texts(rv).contains("Indiranagar Academy"))
    }

    /**
     * Checks that a vertical button row bound twice shows each button once, and that a label
     * without a colour does not resolve to red 500.
     */
    @Test
    fun aReboundActionSnippetShowsEachButtonOnceWithAReadableDefaultLabel() {
        // The two buttons carry only their text, with no type or colour.
        val items = SnippetCurator.convertSnippetListTo(parse("[" + snippet("action_snippet_type_3",
            """{"title":{"text":"Need help?"},"button_data":{"orientation":"vertical","items":[{"text":"Call us"},{"text":"Chat"}]}}""") + "]"))
        val (rv, adapter) = render(items)
        rv.itemAnimator = null
        // Rebinding the same item checks that the second bind replaces the button views instead of
        // appending to them.
        adapter.setItemAt(0, items[0])
        layout(rv)
        // Filtering to the two labels keeps their order, so each must appear exactly once, "Call
        // us" first.
        assertEquals(listOf("Call us", "Chat"), texts(rv).filter { it == "Call us" || it == "Chat" })
        assertNotEquals(activity.resolveColor(ColorData("red", "500")), textView(rv, "Call us")!!.currentTextColor)
    }

    /**
     * Checks that the location header still sets a profile drawable when the stored user name is
     * empty.
     */
    @Test
    fun theHeaderDrawsALetterTileWhenTheStoredNameIsEmpty() {
        // The stored name and the image argument below are both empty strings, and the profile
        // image view must still hold a drawable after the call.
        PreferenceStore.putString("userName", "")
        val header = LocationSnippet(activity)
        header.setHeaderImage("")
        assertNotNull(header.findViewById<android.widget.ImageView>(R.id.profile_image).drawable)
    }

    /**
     * java.util.Timer names its thread "Timer-" plus a number by default. The result is a set, so
     * subtracting a set taken before an action isolates the timer threads that action started.
     */
    private fun timerThreads() = Thread.getAllStackTraces().keys.filter { it.name.startsWith("Timer-") }.toSet()

    /**
     * Checks that binding a multi-scroll carousel again ends its earlier auto-scroll timer thread
     * and leaves exactly one running.
     */
    @Test
    fun aReboundMultiScrollCarouselStopsThePreviousItemsTimer() {
        val before = timerThreads()
        val view = DraviNexItemView(activity)
        val data = ZMultiScrollViewRvData(listOf(MultiScrollViewItem("x", null), MultiScrollViewItem("y", null)), true, 1)
        view.setData(data)
        // single() requires the first bind to start exactly one new timer thread.
        val first = (timerThreads() - before).single()
        view.setData(data)
        // join returns after at most 2000 ms even if the thread still runs, so the isAlive check
        // decides the result.
        first.join(2000)
        assertFalse(first.isAlive)
        // One extra timer thread remains, the one started by the second bind.
        assertEquals(1, (timerThreads() - before).size)
    }

    /**
     * Checks that the auto-scroll wraps to page 0 after four items shown in two pages.
     */
    @Test
    fun aMultiScrollCarouselOfTwoItemPagesWrapsAfterItsLastPage() {
        val view = DraviNexItemView(activity)
        view.setData(ZMultiScrollViewRvData(listOf("a", "b", "c", "d").map { MultiScrollViewItem(it, null) }, true, 2))
        Thread.sleep(8000) // the timer ticks at 0.5 s (page 0), 3.5 s (page 1) and 6.5 s (past the last page)
        // The wall-clock sleep above is needed because the timer thread runs outside Robolectric's
        // looper control. Idling afterwards runs the page changes it posted to the main thread.
        shadowOf(Looper.getMainLooper()).idle()
        // After the tick past the last page, the pager must be back at item 0.
        assertEquals(0, view.viewPager.currentItem)
    }

    /**
     * Native graphics mode renders real pixels, and the xhdpi qualifier fixes the density that box
     * sizes are computed at.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "xhdpi")
    fun otpBoxesNarrowerThanConfiguredLookTheSameOnEachRedraw() {
        // An empty attribute set leaves every styled attribute at its default. The two digits give
        // the view something to draw in its boxes.
        val otp = ZOtpEditText(activity, Robolectric.buildAttributeSet().build()).apply { setText("12") }
        otp.measure(View.MeasureSpec.makeMeasureSpec(540, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(120, View.MeasureSpec.EXACTLY))
        otp.layout(0, 0, 540, 120)
        // Each call draws onto a new blank bitmap, so two results can differ only if drawing
        // depends on state left by an earlier draw.
        val draw = { Bitmap.createBitmap(540, 120, Bitmap.Config.ARGB_8888).also { otp.draw(Canvas(it)) } }
        // sameAs compares the pixel content of the two bitmaps.
        assertTrue(draw().sameAs(draw()))
    }

    /**
     * Checks that drawing does not throw when the text is longer than the box count. No assertion
     * follows, so a normal return is the pass.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun anOtpFieldHoldingMoreDigitsThanBoxesStillDraws() {
        // One field gets eight boxes through setNumItems before its eight digits are set. The
        // other keeps the default box count and receives seven digits.
        val raised = ZOtpEditText(activity, Robolectric.buildAttributeSet().build()).apply { setNumItems(8); setText("12345678") }
        for (otp in listOf(ZOtpEditText(activity, Robolectric.buildAttributeSet().build()).apply { setText("1234567") }, raised)) {
            otp.measure(View.MeasureSpec.makeMeasureSpec(540, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(120, View.MeasureSpec.EXACTLY))
            otp.layout(0, 0, 540, 120)
            otp.draw(Canvas(Bitmap.createBitmap(540, 120, Bitmap.Config.ARGB_8888)))
        }
    }

    /**
     * ObjectOutputStream.writeObject throws NotSerializableException if any object reachable from
     * the marker, including its parsed path list, is not Serializable. A normal return is the
     * pass.
     */
    @Test
    fun aMarkerWithAPathCanBeSerialized() {
        val marker = JsonHelper.gson.fromJson("""{"latitude":12.97,"longitude":77.64,"path":[{"latitude":12.97,"longitude":77.64}]}""",
            MarkerData::class.java)
        ObjectOutputStream(ByteArrayOutputStream()).writeObject(marker)
    }

    /**
     * Checks that a filled star's outline stroke is as wide as an unfilled star's.
     */
    @Test
    fun filledStarsHaveTheUnfilledStarsStrokeWidth() {
        // With rating 3, child 0 is taken as a filled star and child 4 as an unfilled one. The
        // shadow of each star's GradientDrawable background exposes the stroke width set on it.
        val bar = ZStarRatingBar(activity).apply { rating = 3 }
        val stroke = { i: Int -> shadowOf(bar.getChildAt(i).background as GradientDrawable).strokeWidth }
        assertEquals(stroke(4), stroke(0))
    }

    /**
     * Checks that the cart button's payment and checkout sections are not clickable unless the
     * data enables them.
     */
    @Test
    fun aCartButtonsSectionsAreNotClickableUnlessTheirDataSaysSo() {
        // With default data, the payment section must not be clickable.
        val button = GenericCartButton(activity).apply { bindData(GenericCartButton.GenericCartButtonData()) }
        assertFalse(button.views.paymentContainer.isClickable)
        // A second bind with the checkout flag set to false must leave the checkout section not
        // clickable.
        button.bindData(GenericCartButton.GenericCartButtonData().apply { isCheckoutSectionClickable = false })
        assertFalse(button.views.checkoutContainer.isClickable)
    }

    /**
     * Checks that a line separator without its own colour shows the default grey, even after an
     * earlier page set red on the same separator type.
     */
    @Test
    fun aSeparatorWithoutAColourShowsItsTypesDefaultAfterOneWithAColour() {
        // Builds one text snippet with a line bottom separator. The argument is spliced after the
        // type, so a colour must start with a comma and an empty argument gives no colour.
        val page = { colour: String -> parse("""[{"id":"t","layout_config":{"snippet_type":"text_snippet_type_12"},
            "data":{"title":{"text":"Terms apply"}},"snippet_config":{"bottom_separator":{"type":"line"$colour}}}]""") }
        // The result is discarded. The call runs only to let a red line separator pass through the
        // curator first.
        SnippetCurator.convertSnippetListTo(page(""","color":{"type":"red","tint":"500"}"""))
        val (rv, _) = render(SnippetCurator.convertSnippetListTo(page("")))
        // Position 1 is the separator row after the text snippet, and its separator view is found
        // by the top_separator id.
        val line = rv.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<NitroZSeparator>(R.id.top_separator)
        // The colour must be grey 300, so the red from the earlier page is not carried over.
        assertEquals(ContextCompat.getColor(activity, R.color.sushi_grey_300), line.separatorColor)
    }

    /**
     * Checks that binding an empty tag row hides only that row, for both tag layout types.
     */
    @Test
    fun tagRowsOfType1And4FillAndHideOnlyThemselvesInAWindow() {
        // A single tag, so the filled row must hold exactly one child.
        val tags = listOf(TagLayoutItemDataType1(titleData = TextData("Yoga")))
        // For type 1 the first row is bound with null. For type 4 below it gets an empty list.
        assertOnlyTheEmptyTagRowHides(ZTagLayout1(activity), ZTagLayout1(activity)) { first, second ->
            second.setData(TagLayoutDataType1(tags)); first.setData(null) }
        assertOnlyTheEmptyTagRowHides(ZTagLayout4(activity), ZTagLayout4(activity)) { first, second ->
            second.setData(TagLayoutDataType4(tags)); first.setData(TagLayoutDataType4(emptyList())) }
    }

    /**
     * Both rows sit in one LinearLayout set as content, and bind decides which row is filled. The
     * filled row must show exactly one tag in its flexbox, and only the first row may be GONE. The
     * check on the window's decor view catches a hide that reaches beyond the row.
     */
    private fun <T : View> assertOnlyTheEmptyTagRowHides(first: T, second: T, bind: (T, T) -> Unit) {
        activity.setContentView(LinearLayout(activity).apply { addView(first); addView(second) })
        bind(first, second)
        assertEquals(1, second.findViewById<ViewGroup>(R.id.trending_search_flexboxlayout).childCount)
        assertEquals(View.VISIBLE, activity.window.decorView.visibility)
        assertEquals(View.GONE, first.visibility)
    }

    /**
     * Checks that only a dish marked is_inactive gets a disabled add stepper.
     */
    @Test
    fun onlyAnInactiveDishHasItsAddStepperDisabled() {
        // Builds one dish item for type 36, differing only in title and the is_inactive flag.
        val dish = { title: String, inactive: Boolean -> """{"top_container":{"title":{"text":"Chef's pick"},"image":{"url":"x"}},
            "bottom_container":{"title":{"text":"$title"},"is_inactive":$inactive}}""" }
        // Two dishes in one snippet, one active and one inactive. Each stepper is found through
        // the parent of its title TextView, so the title and stepper must share that parent.
        val (rv, _) = render(SnippetCurator.convertSnippetListTo(parse("[" + snippet("image_text_snippet_type_36",
            """{"items":[${dish("Paneer wrap", false)},${dish("Sold out wrap", true)}]}""") + "]")))
        // The add stepper is enabled (active state 0) only on the active dish.
        assertEquals(listOf(0, 1), listOf("Paneer wrap", "Sold out wrap").map {
            (textView(rv, it)!!.parent as View).findViewById<ZStepper>(R.id.dish_stepper).activeState })
    }

    /**
     * Checks that a title view hidden by a bind without a title is shown again when the next bind
     * has one.
     */
    @Test
    fun aCheckboxReboundWithATitleShowsIt() {
        val checkbox = CheckboxSnippet(activity)
        checkbox.setData(CheckBoxModel(subtitle = TextData("Optional")))
        checkbox.setData(CheckBoxModel(title = TextData("I agree to the terms")))
        assertEquals(View.VISIBLE, checkbox.findViewById<View>(R.id.title).visibility)
    }

    /**
     * Checks that detaching the carousel gallery ends its auto-scroll timer thread and reattaching
     * starts a new one.
     */
    @Test
    fun aDetachedCarouselGalleryStopsItsAutoScrollTimerAndStartsItAgainWhenReattached() {
        val before = timerThreads()
        // The parent is set as the activity content first, so adding the gallery attaches it to a
        // window.
        val parent = FrameLayout(activity).also { activity.setContentView(it) }
        val gallery = CarouselGalleryView(activity)
        gallery.setData(ZCarouselGalleryRvData(listOf(CarouselGalleryItem("x"), CarouselGalleryItem("y"))))
        parent.addView(gallery)
        // single() requires attaching with two items to have started exactly one timer thread.
        val timer = (timerThreads() - before).single()
        // Removing the gallery detaches it, and its timer thread must end within two seconds.
        parent.removeView(gallery)
        timer.join(2000)
        assertFalse(timer.isAlive)
        parent.addView(gallery)
        // After reattaching, exactly one new timer thread runs, since the old one has already
        // ended.
        assertEquals(1, (timerThreads() - before).size)
    }

    /**
     * Checks that swiping from the video page to the next page sets that video's autoplay to 0.
     */
    @Test
    fun swipingOnFromAVideoAtTheThirdPagePausesThatVideo() {
        // autoplay is set through ?., so it takes effect only if snippetVideoConfig is non-null by
        // default. If it is null, the final check compares 0 with null and fails.
        val video = NetworkVideoData().apply { id = "gallery-drills"; url = "https://example.com/drills.mp4"; snippetVideoConfig?.autoplay = 1 }
        val gallery = CarouselGalleryView(activity)
        // Four items with the video at index 2, the third page.
        gallery.setData(ZCarouselGalleryRvData(listOf(CarouselGalleryItem("x"), CarouselGalleryItem("x"),
            CarouselGalleryItem("media_video_2", MediaSnippetType2Data(MediaContent("video", video))), CarouselGalleryItem("x"))))
        activity.setContentView(gallery)
        // Measuring and laying out gives the pager a real width for the drag below.
        gallery.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY))
        gallery.layout(0, 0, 1080, 600)
        // Jumps straight to the video page without animation.
        gallery.viewPager.setCurrentItem(2, false)
        // A fake drag of minus 0.7 widths moves the content left by more than half a page, toward
        // the next page, before the drag ends.
        gallery.viewPager.run { beginFakeDrag(); fakeDragBy(-0.7f * width); endFakeDrag() }
        // Replacing the content view detaches the gallery.
        activity.setContentView(View(activity))
        assertEquals(0, video.snippetVideoConfig?.autoplay)
    }

    /**
     * Checks that releasing the player abandons the same audio focus listener that playback used.
     */
    @Test
    fun aReleasedVideoPlayerGivesUpTheAudioFocusItsPlaybackTook() {
        // The sound preference is turned on before the player is built and started.
        PreferenceStore.putBoolean("VIDEO_SOUND_ENABLED", true)
        val player = ExoVideoPlayer.Builder().setPlaybackContainer(PlaceholderPlayable(PlayerView(activity)))
            .setUri(Uri.parse("https://example.com/drills.mp4")).build()
        player.load(PlaybackInfo(), false)
        player.startPlayback()
        // The !! fails the test if starting playback left no focus listener.
        val focus = player.audioFocusListener!!
        player.releasePlayer()
        // The AudioManager shadow records the last listener passed to abandon focus, and it must
        // be the exact instance held before release.
        assertSame(focus, shadowOf(focus.audioManager).lastAbandonedAudioFocusListener)
    }

    /**
     * Checks that a tap on the row's root view fires its deeplink click action.
     */
    @Test
    fun aTapOnATextSnippetType2FiresItsClickAction() {
        val (rv, _) = render(SnippetCurator.convertSnippetListTo(parse("[" + snippet("garrania_text_snippet_type_11",
            """{"title":{"text":"Court rules"},"click_action":{"type":"deeplink","deeplink":{"url":"sportsapp://rules"}}}""") + "]")))
        // The click goes to the holder's itemView, not a child, so the root view itself must carry
        // the click handling.
        rv.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The ?. call yields null if no activity was started, which fails the equality check.
        assertEquals("sportsapp://rules", shadowOf(activity).nextStartedActivity?.getStringExtra("uri"))
    }

    /**
     * Checks that the curator skips a tab without snippets when it resolves the selected tab and
     * its rows.
     */
    @Test
    fun aTabsSnippetShowsItsSelectedTabAfterATabWithoutSnippets() {
        // Each tab has a title, optional extra keys spliced after it, and one nested text snippet
        // titled "<title> list".
        val tab = { title: String, extra: String -> """{"title":{"text":"$title"}$extra,"snippets":[${snippet("text_snippet_type_12", """{"title":{"text":"$title list"}}""")}]}""" }
        // The tabs are Empty with no snippets, Past, and Upcoming marked is_selected.
        val items = SnippetCurator.convertSnippetListTo(parse("[" + snippet("tab_snippet_type_1",
            """{"items":[{"title":{"text":"Empty"}},${tab("Past", "")},${tab("Upcoming", ""","is_selected":true""")}]}""") + "]"))
        val switch = items[0] as ZTvSwitchDataWithEndText
        // Upcoming is third in the JSON yet expected at position 1, so the tab without snippets
        // takes no position.
        assertEquals(1, switch.selectedPosition)
        // The rows following the switch row must equal the selected tab's own row list.
        assertEquals(switch.tabs!![1].rvItemList, items.drop(1))
    }

    /**
     * Checks that a button's prefix icon is placed as the start compound drawable, not the end
     * one.
     */
    @Test
    fun aButtonRowDrawsItsPrefixIconAtTheStart() {
        val (rv, _) = render(listOf(ZButtonItemRendererData(ZButtonItemData(text = TextData("Pay"), prefixIcon = IconData("★")))))
        // compoundDrawablesRelative returns start, top, end and bottom in that order, so index 0
        // is the start and index 2 the end.
        val icons = rv.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.zButton).compoundDrawablesRelative
        assertNotNull(icons[0])
        assertNull(icons[2])
    }

    /**
     * Checks that a tap on an inactive type 23 item's stepper reaches none of the interaction
     * callbacks.
     */
    @Test
    fun aTapOnTheStepperOfAnInactiveType23ItemReportsNothing() {
        val taps = mutableListOf<String>()
        // Each callback records a tag, so any callback the stepper tap reaches shows up in the
        // list.
        val view = ZV2ImageTextSnippetType23(activity, interaction = object : V2EvleTo3Interaction {
            override fun onV2ImageTextSnippetType23Clicked(data: V2ImageTextSnippetDataType23?) { taps += "add" }
            override fun onV2ImageTextSnippetType23DescriptionExpanded(data: V2ImageTextSnippetDataType23?) {}
            override fun onV2ImageTextSnippetType23IncrementFailed(data: V2ImageTextSnippetDataType23?) { taps += "max" }
            override fun onV2ImageTextSnippetType23Decremented(data: V2ImageTextSnippetDataType23?) { taps += "remove" }
        })
        view.setData(JsonHelper.gson.fromJson("""{"title":{"text":"Sold out wrap"},"is_inactive":true}""",
            V2ImageTextSnippetDataType23::class.java))
        // The click goes to the stepper's inner root layout, the view a user's tap would hit.
        view.findViewById<ZStepper>(R.id.stepper).findViewById<View>(R.id.ll_rootview).performClick()
        assertEquals(emptyList<String>(), taps)
    }

    /**
     * Checks that a tap on an inactive type 38 dish's stepper reaches none of the interaction
     * callbacks.
     */
    @Test
    fun aTapOnTheStepperOfAnInactiveType38DishReportsNothing() {
        val taps = mutableListOf<String>()
        val view = ZImageTextSnippetType38(activity, interaction = object : ZImageTextSnippetType38.Interaction {
            override fun onType38ItemDecremented(item: ImageTextSnippetDataType38?) { taps += "remove" }
            override fun onType38ItemIncrementFailed(item: ImageTextSnippetDataType38?) { taps += "max" }
            override fun onType38ItemClicked(item: ImageTextSnippetDataType38?) { taps += "add" }
            override fun onMenuItemDescriptionExpanded(item: ImageTextSnippetDataType38?) {}
        })
        view.setData(JsonHelper.gson.fromJson("""{"title":{"text":"Sold out wrap"},"is_inactive":true}""",
            ImageTextSnippetDataType38::class.java))
        // As with type 23, the tap goes to the stepper's inner root layout.
        view.findViewById<ZStepper>(R.id.dish_stepper).findViewById<View>(R.id.ll_rootview).performClick()
        assertEquals(emptyList<String>(), taps)
    }

    /**
     * The bitmap is always 200 by 60, while the ticket is laid out at the given height. A shorter
     * ticket leaves the lower rows transparent. Each call draws onto a new bitmap, so only that
     * layout's drawing shows.
     */
    private fun drawTicket(ticket: TicketOfferView, height: Int) = Bitmap.createBitmap(200, 60, Bitmap.Config.ARGB_8888).also {
        ticket.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY))
        ticket.layout(0, 0, 200, height)
        ticket.draw(Canvas(it))
    }

    /**
     * Checks that the border drawn at the top edge uses the background colour set on the ticket.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aTicketsBorderTakesItsNewBackgroundColour() {
        val ticket = TicketOfferView(activity).apply { offerViewBackgroundColor = Color.RED }
        // The pixel one row below the top, at the horizontal middle, must be red.
        assertEquals(Color.RED, drawTicket(ticket, 60).getPixel(100, 1))
    }

    /**
     * Checks that after a draw at height 30, a draw at height 60 has nothing left at the old
     * bottom edge.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aTicketThatGrowsNoLongerDrawsItsOldBottomEdge() {
        val ticket = TicketOfferView(activity)
        drawTicket(ticket, 30)
        // y 28 is just above the old 30-px bottom. The bitmap is new, so any paint there comes
        // from the 60-px layout.
        assertEquals(Color.TRANSPARENT, drawTicket(ticket, 60).getPixel(100, 28))
    }

    /**
     * Checks that every notch circle the ticket draws ends within its 60-px height.
     */
    @Test
    fun aTicketsNotchesAllFitItsHeight() {
        val notchBottoms = mutableListOf<Float>()
        val ticket = TicketOfferView(activity)
        ticket.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(60, View.MeasureSpec.EXACTLY))
        ticket.layout(0, 0, 200, 60)
        // The Canvas subclass records each circle's lowest point, its centre y plus its radius,
        // and draws nothing.
        ticket.draw(object : Canvas(Bitmap.createBitmap(200, 60, Bitmap.Config.ARGB_8888)) {
            override fun drawCircle(cx: Float, cy: Float, radius: Float, paint: Paint) { notchBottoms += cy + radius }
        })
        // Requiring at least one circle keeps the check below from passing on an empty list.
        assertTrue(notchBottoms.isNotEmpty())
        assertTrue(notchBottoms.toString(), notchBottoms.all { it <= 60f })
    }

    /**
     * Checks that a filled star in a view much wider than tall is drawn whole, with its lower part
     * present.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aStarInAWideRatingItemIsDrawnWhole() {
        val star = RatingItem(activity).apply { filledColor = Color.RED; defaultColor = Color.GRAY; fillAll() }
        star.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(40, View.MeasureSpec.EXACTLY))
        star.layout(0, 0, 200, 40)
        val bitmap = Bitmap.createBitmap(200, 40, Bitmap.Config.ARGB_8888).also { star.draw(Canvas(it)) }
        // The point at the horizontal middle, slightly below the vertical centre of the 40-px
        // height, must be painted with the filled colour.
        assertEquals(Color.RED, bitmap.getPixel(100, 25))
    }

    /**
     * Checks that a vector load issued after a pending file load is the final drawable in the
     * view.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aVectorLoadedIntoAViewReplacesItsPendingRemoteLoad() {
        // Writes a 40 by 40 PNG into the cache directory so the first load has a real local file.
        val file = java.io.File(activity.cacheDir, "photo.png")
        file.outputStream().use { Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val image = android.widget.ImageView(activity)
        // The view is attached at a fixed 40 by 40 size and the looper idled, so loads start on a
        // laid-out view.
        activity.setContentView(image, ViewGroup.LayoutParams(40, 40))
        shadowOf(Looper.getMainLooper()).idle()
        FImageLoader.loadImage(image, Uri.fromFile(file).toString())
        // The vector source is the scheme prefix followed by the drawable's integer resource id.
        FImageLoader.loadImage(image, "vector://" + R.drawable.bg_rounded_rect)
        // Polls about three seconds of wall-clock time, idling the looper each time so results
        // posted from background loading are applied.
        repeat(30) { Thread.sleep(100); shadowOf(Looper.getMainLooper()).idle() }
        // If the earlier file load had finished last, the drawable would be a BitmapDrawable.
        assertFalse(image.drawable is android.graphics.drawable.BitmapDrawable)
    }

    /**
     * Checks that binding an expired offer replaces a still-running one, with its title shown and
     * no timer held.
     */
    @Test
    fun anOfferWhoseEndDateHasPassedReplacesTheOneShownBefore() {
        val offer = FImageTextSnippetType9(activity)
        // The pattern matches the date string bound below, day first then a 24-hour time.
        val format = java.text.SimpleDateFormat("dd-MM-yyyy HH:mm:ss", java.util.Locale.getDefault())
        // The first offer ends 3 600 000 ms, one hour, from now.
        offer.setData(FImageTextDataType9(TextData("Weekend pass"), TextData(format.format(java.util.Date(System.currentTimeMillis() + 3_600_000)))))
        offer.setData(FImageTextDataType9(TextData("Summer camp"), TextData("01-01-2020 00:00:00")))
        assertEquals("Summer camp", offer.findViewById<TextView>(R.id.title).text.toString())
        // No countdown timer may be held after binding the expired offer.
        assertNull(offer.timer)
    }

    /**
     * Checks that a staggered layout splits items into groups of section_count and keeps the final
     * short group.
     */
    @Test
    fun aStaggeredListKeepsItsLastShortGroup() {
        val items = SnippetCurator.convertSnippetListTo(parse("[" + snippet("image_text_snippet_type_3",
            """{"items":[{"title":{"text":"A"}},{"title":{"text":"B"}},{"title":{"text":"C"}}]}""",
            ""","layout_type":"staggered","section_count":2""") + "]"))
        // Three items in groups of two give group sizes 2 and 1. The single FenteVoDataType1 row
        // holds both groups.
        assertEquals(listOf(2, 1), items.filterIsInstance<FenteVoDataType1>().single().listItems!!.map { it.size })
    }

    /**
     * Checks that changing a separator's type changes its laid-out height.
     */
    @Test
    fun aSeparatorTakesItsNewTypesHeight() {
        val separator = ZSeparator(activity)
        // The separator gets wrap-content height, so its height comes only from what its type
        // sets.
        activity.setContentView(LinearLayout(activity).apply { addView(separator, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT) })
        shadowOf(Looper.getMainLooper()).idle()
        // The looper is idled after the change so the layout request it triggers runs before the
        // height is read.
        separator.setZSeparatorType(5)
        shadowOf(Looper.getMainLooper()).idle()
        // The laid-out height must equal the sushi_spacing_macro dimension in pixels.
        assertEquals(getDimenPixels(activity, R.dimen.sushi_spacing_macro), separator.height)
    }

    /**
     * Checks that an image with no colour of its own resolves its background from the given theme
     * attribute.
     */
    @Test
    fun anImageWithoutAColourTakesThePlaceholderThemeColour() {
        // The parsed image has only a url. The second argument is the theme attribute the
        // background falls back to.
        val image = ZImageData.fromImageData(JsonHelper.gson.fromJson("""{"url":"x"}""", ImageData::class.java), android.R.attr.colorBackground)
        assertEquals(activity.getThemeColor(android.R.attr.colorBackground), image.getBgColor(activity))
    }

    /**
     * Checks that type 8 renderer data built from a confirmation with a details container can go
     * through Java serialization.
     */
    @Test
    fun aPaymentConfirmationWithDetailsCanBeSerialized() {
        val data = JsonHelper.gson.fromJson("""{"top_container":{"title":{"text":"Paid"},"details_container":{"title":{"text":"Monthly plan"}}}}""",
            PaymentConfirmationSnippetData::class.java)
        // create builds the renderer data from the parsed confirmation. writeObject throws
        // NotSerializableException if anything reachable from it is not Serializable, and a normal
        // return is the pass.
        ObjectOutputStream(ByteArrayOutputStream()).writeObject(ZGarraniaTextSnippetType8Data.create(data))
    }
}
