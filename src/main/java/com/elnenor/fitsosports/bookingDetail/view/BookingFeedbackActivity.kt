/*
 * Runs the post-booking feedback screen, where the user picks a star rating, toggles tag chips and
 * writes a note. onCreate reads the PARAMS extras, builds FeedbackDetailVM, routes star taps to it
 * and then observes its LiveData. Loaded feedback and each star change are bound through
 * bindRatingConfig, which also resets the tag baseline that onBackPressed compares against.
 * submitFeedback rewrites the body of the first footer button's API action from the current screen
 * state and dispatches it. The ApiCallMultiActionListener callbacks then re-enable the footer and
 * may show an in-app review before refreshPage shows the closing dialog.
 */
package com.elnenor.fitsosports.bookingDetail.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import analytics.AnalyticsTracker
import api.ApiClient
import app.event.Event
import app.event.EventBus
import app.feedback.TagsAdapter
import com.elnenor.fitsosports.bookings.selectMembers.viewmodel.ThunkClickListener
import com.elnenor.commons.helpers.JsonHelper
import com.elnenor.commons.helpers.PreferenceStore
import com.elnenor.fitsosports.R
import com.elnenor.fitsosports.bookingDetail.data.FeedbackData
import com.elnenor.fitsosports.bookingDetail.data.FeedbackRequestModel
import com.elnenor.fitsosports.bookingDetail.data.RatingConfig
import com.elnenor.fitsosports.bookingDetail.data.Tags
import com.elnenor.fitsosports.bookingDetail.repo.BookingService
import com.elnenor.fitsosports.bookingDetail.repo.FeedbackRepo
import com.elnenor.fitsosports.bookingDetail.viewModel.FeedbackDetailVM
import com.elnenor.fitsosports.uikit.ActionHandler
import com.elnenor.fitsosports.uikit.ApiCallMultiActionListener
import com.elnenor.fitsosports.utils.CustomAlertPopupUtils
import com.elnenor.fitsosports.utils.Util
import com.elnenor.uikit.SnippetInteractionProvider
import com.elnenor.uikit.atom.AlertData
import com.elnenor.uikit.atom.ZButton
import com.elnenor.uikit.atom.ZTextView
import com.elnenor.uikit.data.ColorData
import com.elnenor.uikit.data.action.APICallMultiActionData
import com.elnenor.uikit.data.action.APICallMultiActionResponse
import com.elnenor.uikit.data.action.ActionItemData
import com.elnenor.uikit.data.action.FeedbackDismissActionData
import com.elnenor.uikit.data.text.ZTextData
import com.elnenor.uikit.editTexts.EditTextStandard
import com.elnenor.uikit.organisms.snippets.footer.FooterSnippetType2Data
import com.elnenor.uikit.organisms.snippets.ratingBar.ZStarRatingBar
import com.elnenor.uikit.overlay.NitroOverlay
import com.elnenor.uikit.overlay.NitroOverlayData
import com.elnenor.uikit.utils.bindTextViewDefaults
import com.elnenor.uikit.utils.rv.viewrenderer.viewholder.SectionHeaderViewHolder
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.JustifyContent
import com.google.android.flexbox.FlexboxLayoutManager
import refresh.RefreshAll
import events.ScreenName

class BookingFeedbackActivity :
    AppCompatActivity(),
    ApiCallMultiActionListener,
    TagsAdapter.OnTagClickListener {
    /**
     * Lookups are memoised by id, but getOrPut treats a stored null as absent, so an id that is
     * not found is looked up again on the next call.
     */
    private val viewCache: MutableMap<Int, View?> = mutableMapOf()
    /**
     * Current star rating, where 0 means none. It starts from the intent's "rating" and is then
     * overwritten by every bound RatingConfig.
     */
    var rating = 0
    private var params: HashMap<String, Any?>? = null
    var feedbackData: FeedbackData? = null
    private lateinit var viewModel: FeedbackDetailVM
    lateinit var nitroOverlay: NitroOverlay<NitroOverlayData>
    var tags: ArrayList<Tags>? = ArrayList()
    var footer: FooterSnippetType2Data? = null
    var backAction: ActionItemData? = null
    /**
     * Lazy, so the first access must come after onCreate has set viewModel, because reading the
     * lateinit field before that throws.
     */
    val sectionHeaderVH by lazy {
        SectionHeaderViewHolder(findViewCached(R.id.section_header_type_1)!!, viewModel)
    }

    private val bookingRef: String? by lazy {
        params?.get("booking_ref_no") as? String
    }

    /**
     * This cast is non-null, so the intent must carry "booking_id" as a String. Otherwise the
     * first access throws, and that happens in onCreate through fetchFeedback.
     */
    private val bookingId: String by lazy {
        params?.get("booking_id") as String
    }

    /**
     * Parsed with toInt in onCreate, so a non-numeric value there throws NumberFormatException.
     */
    private val ratingId: String? by lazy {
        params?.get("rating") as String?
    }

    /**
     * selectedTagIds is rebuilt by submitFeedback and onBackPressed. The initial* fields are the
     * baseline that onBackPressed uses to decide whether anything changed.
     */
    private var selectedTagIds = arrayListOf<Int>()
    var initialNote = ""
    var initialRating = 0
    private var initialTagIds = arrayListOf<Int>()

    override fun onItemClick(
        view: View,
        position: Int,
    ) {
        // Out-of-range positions are ignored. A null is_selected counts as unselected, so null
        // becomes true, true becomes false, and false becomes true. Only that chip is rebound.
        if (position in 0 until (tags?.size ?: 0)) {
            tags?.get(position)?.is_selected =
                if (tags?.get(position)?.is_selected != null) {
                    !(tags?.get(position)?.is_selected as Boolean)
                } else {
                    true
                }
            (findViewCached(R.id.rcv_tags) as RecyclerView).adapter?.notifyItemChanged(position)
        }
    }

    fun findViewCached(viewId: Int): View? =
        viewCache.getOrPut(viewId) {
            findViewById(viewId)
        }

    private fun fetchFeedback() {
        viewModel.getFeedbackData(bookingId)
    }

    /**
     * Null emissions are skipped. The rating bar container stays hidden until the first non-null
     * feedback arrives, whether or not it has a rating config.
     */
    private val ratingObserver =
        Observer<FeedbackData?> { feedback ->
            feedback ?: return@Observer
            feedbackData = feedback
            feedbackData?.ratingConfigData?.let { bindRatingConfig(it) }
            (findViewCached(R.id.rating_bar_container) as LinearLayout).visibility = View.VISIBLE
        }

    /**
     * The footer is disabled when no star is chosen, or when the rating is below 4 and the note
     * has fewer than 10 characters. For example, rating 3 with a 9-character note gives a grey,
     * unclickable button. Rating 4 with an empty note gives a red, clickable one. The !! means the
     * feedback view must exist with non-null text.
     */
    fun updateSubmitButton() {
        if (rating == 0 ||
            ((rating < 4) && (findViewCached(R.id.feedback) as EditTextStandard?)?.text?.length!! < 10)
        ) {
            (findViewCached(R.id.footer) as ZButton).isClickable = false
            (findViewCached(R.id.footer) as ZButton).setButtonColorData(
                ColorData(
                    "grey",
                    "600",
                ),
            )
            return
        }
        (findViewCached(R.id.footer) as ZButton).isClickable = true
        (findViewCached(R.id.footer) as ZButton).setButtonColorData(
            ColorData(
                "red",
                "600",
            ),
        )
    }

    /**
     * Binds the config for the current rating, and its rating value replaces the one taken from
     * the intent. The tag list and adapter are replaced entirely. initialTagIds is recomputed from
     * the tags that arrive preselected, so every rebind, including those from star taps, moves the
     * baseline that onBackPressed compares against.
     */
    fun bindRatingConfig(config: RatingConfig) {
        rating = config.rating

        (findViewCached(R.id.rating_text) as ZTextView).bindTextViewDefaults(
            ZTextData.Companion.fromTextData(15, config.title),
        )

        (findViewCached(R.id.rating_exp_text) as ZTextView).bindTextViewDefaults(
            ZTextData.Companion.fromTextData(25, config.tagData.title),
        )

        tags = config.tagData.tags

        (findViewCached(R.id.rcv_tags) as RecyclerView).adapter = TagsAdapter(tags, this@BookingFeedbackActivity, this@BookingFeedbackActivity)

        initialTagIds = arrayListOf()

        tags?.forEachIndexed { _, tags ->
            if (tags.is_selected == true) {
                tags.id?.let {
                    initialTagIds.add(
                        it.toInt(),
                    )
                }
            }
        }
        (findViewCached(R.id.comment_section_alert) as ZTextView).visibility =
            if (rating < 4) {
                View.VISIBLE
            } else {
                View.GONE
            }

        // Runs last because it reads the rating assigned above.
        updateSubmitButton()
    }

    private val feedbackTagsObserver =
        Observer<RatingConfig?> { ratingConfig ->
            ratingConfig ?: return@Observer
            // A star tap posts its rating's config: the rating, its texts and its whole tag list
            // (selection state lives on the Tags objects, so it travels with the new list).
            bindRatingConfig(ratingConfig)
        }

    /**
     * Handles each success action in order. A FeedbackDismissActionData carrying an AlertData
     * shows a dialog whose callback broadcasts RefreshAll and the my_bookings screen event, then
     * finishes with RESULT_OK. A bare AlertData shows a dialog and finishes without setting a
     * result. Other action types, a null response or a null list do nothing.
     */
    fun refreshPage(response: APICallMultiActionResponse?) {
        response ?: return
        response.successActionList?.forEach {
            when (val actionData = it.actionData) {
                is FeedbackDismissActionData -> {
                    val popupData = actionData.actionData as? AlertData
                    popupData?.let {
                        CustomAlertPopupUtils.showCustomAlertDialog(
                            this,
                            this,
                            it,
                        ) {
                            EventBus.dispatch(
                                Event(RefreshAll),
                            )
                            EventBus.dispatch(
                                Event(ScreenName("my_bookings")),
                            )
                            setResult(Activity.RESULT_OK)
                            finish()
                        }
                    }
                }
                is AlertData -> {
                    CustomAlertPopupUtils.showCustomAlertDialog(
                        this,
                        this,
                        actionData,
                    ) {
                        finish()
                    }
                }
            }
        }
    }

    private val nitroOverlayObserver =
        Observer<NitroOverlayData?> {
            // A null value hides the overlay. Any other value reconfigures it, and setItem shows or
            // hides it by its height (0 hides it).
            if (it == null) {
                nitroOverlay.visibility = View.GONE
                return@Observer
            }
            nitroOverlay.setItem(it)
        }

    /**
     * Intentionally empty, because this activity is itself the listener.
     */
    override fun setApiCallMultiActionListener(apiCallMultiActionListener: ApiCallMultiActionListener) {
    }

    /**
     * Keeps bookingRefNo and booking_id from the existing request body and replaces the rest with
     * the current note, rating (sent as rating_id) and selected tag ids (sent as category_options,
     * in list order). For example, rating 4 with tags 2 and 5 selected sends category_options [2,
     * 5]. If the first button's action is not an APICallMultiActionData, the body is left
     * untouched.
     */
    fun submitFeedback() {
        footer?.buttonItems?.buttonList?.firstOrNull()?.clickAction.let {
            val data =
                (footer?.buttonItems?.buttonList?.firstOrNull()?.clickAction?.actionData) as? APICallMultiActionData
            val gsonData = JsonHelper.gson
                .fromJson(data?.body, FeedbackRequestModel::class.java)
            data?.body =
                JsonHelper.gson
                    .toJson(
                        gsonData?.let {
                            hashMapOf<String, Any?>(
                                "booking_reference_number" to it.bookingRefNo,
                                "note" to (findViewCached(R.id.feedback) as EditTextStandard).text.toString(),
                                "rating_id" to rating,
                                "booking_id" to it.booking_id,
                            ).apply {
                                selectedTagIds = arrayListOf()
                                tags?.forEachIndexed { _, tags ->
                                    if (tags.is_selected == true) {
                                        tags.id?.let {
                                            selectedTagIds.add(
                                                it.toInt(),
                                            )
                                        }
                                    }
                                }
                                put("category_options", selectedTagIds)
                            }
                        },
                    ).toString()
        }
        // Must run after the rewrite above, because the same action object whose body was just
        // replaced is what ActionHandler sends.
        footer?.buttonItems?.buttonList?.firstOrNull()?.clickAction?.let {
            ActionHandler.handleAction(this, it)
        }
    }

    /**
     * The screen counts as changed if the rating differs from initialRating, if the ordered list
     * of selected tag ids differs from initialTagIds (ArrayList equality is element-wise), or if
     * the note text differs from initialNote.
     */
    override fun onBackPressed() {
        if (initialRating != rating ||
            (
                (
                    arrayListOf<Int>().also { selectedTagIds = it }.apply {
                        tags?.forEachIndexed { _, tags ->
                            if (tags.is_selected == true) {
                                tags.id?.let {
                                    add(
                                        it.toInt(),
                                    )
                                }
                            }
                        }
                    } != initialTagIds
                ) ||
                    !initialNote.equals((findViewCached(R.id.feedback) as EditTextStandard).text.toString())
            )
        ) {
            // When backAction is set, the press is consumed even if its payload is not an
            // AlertData. In that case no dialog appears. When backAction is null, the press falls
            // through to super.
            backAction?.let {
                val data = it.actionData as? AlertData
                data?.let { popupData ->
                    CustomAlertPopupUtils.showCustomAlertDialog(
                        this,
                        this,
                        popupData,
                        null,
                    ) { id ->
                        when {
                            id?.actionType.equals("go_back") -> {
                                onBackPressedDispatcher.onBackPressed()
                            }
                            // Submitting from this dialog only happens for ratings 4 and 5. Lower
                            // ratings would need a note that the dialog cannot check.
                            id?.actionType.equals("submit_feedback") -> {
                                if (rating > 3) {
                                    submitFeedback()
                                }
                            }
                            else -> {}
                        }
                    }
                }
                return
            }
        }
        super.onBackPressed()
    }

    /**
     * Sets up views, the view model and its observers before fetchFeedback, so the first result
     * reaches them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_booking_feedback)
        val intent: Intent? = intent
        // If the extras lack PARAMS or hold a different type, params becomes null and the
        // bookingId lookup below throws.
        params = (
            if (intent != null && intent.extras != null) {
                intent.extras?.get("PARAMS")
            } else {
                null
            }
        ) as? HashMap<String, Any?>

        nitroOverlay = findViewById(R.id.nitro_overlay)
        val factory =
            FeedbackDetailVM.Factory(
                FeedbackRepo(
                    ApiClient.create(
                        BookingService::class.java,
                    ),
                ),
                object : SnippetInteractionProvider(this@BookingFeedbackActivity, "key_garrania_interaction_source_booking") {},
            )
        // The explicit key ties this instance to the activity's ViewModelStore under that name.
        viewModel = ViewModelProvider(this, factory).get("", FeedbackDetailVM::class.java)
        (
            findViewCached(R.id
            .ratingBar) as ZStarRatingBar
        ).setOnRatingChangeListener(viewModel)
        // Both observers watch the same LiveData. This one is registered first, so it is
        // dispatched ahead of ratingObserver.
        viewModel.feedbackData.observe(this, BookingFeedbackObserver(this, 0))
        viewModel.feedbackData.observe(this, ratingObserver)
        viewModel.tagsList.observe(this, feedbackTagsObserver)
        viewModel.nitroOverlayLd.observe(this, nitroOverlayObserver)
        // A retry tap on the error overlay repeats the same fetch by bookingId.
        nitroOverlay.setOverlayClickInterface(
            NitroOverlay.OverlayRetryListener<NitroOverlayData> {
                fetchFeedback()
            },
        )
        // This is only a starting value. bindRatingConfig replaces it once the feedback arrives.
        rating = 0
        ratingId?.let {
            rating = it.toInt()
        }
        // A row direction with wrapping and start alignment makes the tag chips flow left to right
        // and onto new lines as needed. The relayout is requested only when the alignment actually
        // changed.
        val flexboxLayoutManager = FlexboxLayoutManager(this)
        flexboxLayoutManager.flexDirection = FlexDirection.ROW
        if (flexboxLayoutManager.justifyContent != JustifyContent.FLEX_START) {
            flexboxLayoutManager.justifyContent = JustifyContent.FLEX_START
            flexboxLayoutManager.requestLayout()
        }
        flexboxLayoutManager.flexWrap = FlexWrap.WRAP
        (findViewCached(R.id.rcv_tags) as RecyclerView).setLayoutManager(flexboxLayoutManager)
        fetchFeedback()
        AnalyticsTracker.logPageView("booking_feedback", bookingRef ?: "")
    }

    companion object {
    }

    /**
     * The callbacks that are not needed here are no-ops. Results are handled by
     * onSuccess(response) and onFailure.
     */
    override fun onStarted() = Unit

    override fun onSuccess(data: Any?) = Unit

    /**
     * Does nothing once the activity is going away. Otherwise it re-enables the footer so the user
     * can retry and shows a generic error toast.
     */
    override fun onFailure() {
        if (this.isDestroyed || this.isFinishing) return
        (findViewCached(R.id.footer) as ZButton?)?.setClickable(true)
        Util.showToast(this, this.getString(R.string.something_went_wrong))
    }

    override fun onSuccess(response: APICallMultiActionResponse?) {
        (findViewCached(R.id.footer) as ZButton).setClickable(true)
        // Only a 5-star rating may trigger the Play in-app review, and only while the
        // show_in_app_review preference, which defaults to true, is not false.
        if (rating == 5 && PreferenceStore.getBoolean("show_in_app_review", true)) {
            val context: Context = applicationContext ?: this
            val reviewManager = com.google.android.play.core.review.ReviewManagerFactory.create(context)
            val request = reviewManager.requestReviewFlow()
            if (!isFinishing) {
                // refreshPage runs after the review flow completes, or straight away if the review
                // request fails. If the activity is already finishing, neither the review nor
                // refreshPage runs.
                request.addOnCompleteListener { task ->
                    if (isFinishing) return@addOnCompleteListener
                    if (task.isSuccessful) {
                        reviewManager.launchReviewFlow(this, task.result).addOnCompleteListener { refreshPage(response) }
                    } else {
                        refreshPage(response)
                    }
                }
            }
        } else {
            refreshPage(response)
        }
    }
}
