/*
 * Shows a paged list of notifications from NotificationVM, which is built on a repository over the
 * API's NotificationService. The activity observes the view model's list, unread count and overlay
 * state. It sends refresh, mark-read, load-more and click requests back to the view model. The
 * scroll listener and the list observer share isLoadingMore and canLoadMore: the listener sets the
 * first before asking for a page, and each emitted list clears it and stops paging once a list
 * comes back empty.
 */
package com.elnenor.fitsosports.notifications.view

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.notifications.adapter.NotificationsAdapter
import analytics.AnalyticsTracker
import api.ApiClient
import com.elnenor.fitsosports.R
import com.elnenor.fitsosports.notifications.data.NotificationContent
import com.elnenor.fitsosports.notifications.repo.NotificationRepo
import com.elnenor.fitsosports.notifications.repo.NotificationService
import com.elnenor.fitsosports.notifications.viewModel.NotificationVM
import com.elnenor.uikit.NitroZSeparator
import com.elnenor.uikit.SnippetClickHandlerData
import com.elnenor.uikit.SnippetInteractionProvider
import com.elnenor.uikit.atom.ZButton
import com.elnenor.uikit.atom.ZIconFontTextView
import com.elnenor.uikit.atom.ZTextView
import com.elnenor.uikit.data.ColorData
import com.elnenor.uikit.data.button.ButtonData
import com.elnenor.uikit.data.text.TextData
import com.elnenor.uikit.data.text.ZIconData
import com.elnenor.uikit.data.text.ZTextData
import com.elnenor.uikit.overlay.NitroOverlay
import com.elnenor.uikit.overlay.NitroOverlayData
import com.elnenor.uikit.utils.bindIconText
import com.elnenor.uikit.utils.bindTextViewDefaults

class NotificationsActivity : AppCompatActivity(), NotificationsAdapter.NotificationClickListener {

    lateinit var nitroOverlay: NitroOverlay<NitroOverlayData>
    lateinit var adapter: NotificationsAdapter
    lateinit var viewModel :NotificationVM
    /**
     * Set when a page request is sent and cleared by the next list emission, so repeated scroll
     * events cannot request the same page twice.
     */
    @JvmField var isLoadingMore = false
    /**
     * Turns false once an emitted list is empty, after which the scroll listener never requests
     * another page.
     */
    @JvmField var canLoadMore = true
    companion  object{
        const val DEFAULT_VALUE = 0
    }

    // Requests the next page once the list has been scrolled to its end.
    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            val layoutManager =
                findViewById<RecyclerView>(R.id.rcvNotification).layoutManager as LinearLayoutManager
            val visibleItemCount = layoutManager.childCount
            val totalItemCount = layoutManager.itemCount
            val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()

            if (isLoadingMore || !canLoadMore) {
                return
            }

            // Example: with 10 items, the first visible item at position 4 and 6 children shown, 4
            // + 6 = 10 >= 10, so the end is reached. A position of -1, when no item is laid out,
            // fails the second check.
            if ((visibleItemCount + firstVisibleItemPosition) >= totalItemCount
                && firstVisibleItemPosition >= DEFAULT_VALUE) {
                // Pages only when the list already holds at least viewModel.pageCount items, so a
                // short first list never triggers a load.
                if (totalItemCount >= viewModel.pageCount) {
                    isLoadingMore = true
                    // The adapter's current item count is passed to getMoreNotification.
                    viewModel.getMoreNotification(adapter.itemCount)
                }
            }
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_notifications)
        nitroOverlay = findViewById(R.id.nitroOverlay)
        adapter = NotificationsAdapter(this, arrayListOf(),this)
        val repo = NotificationRepo(ApiClient.create(NotificationService::class.java))

        // The factory receives the repository and a snippet interaction provider tied to this
        // activity, and the instance is fetched under an empty key.
        viewModel = ViewModelProvider(this, NotificationVM.Factory(repo,
            object : SnippetInteractionProvider(
                this@NotificationsActivity,
                "key_garrania_interaction_notification") {})).get("", NotificationVM::class.java)

        // Swiping to refresh and tapping the overlay both call refreshList.
        findViewById<SwipeRefreshLayout>(R.id.refreshLayout).setOnRefreshListener {
            viewModel.refreshList()
        }
        nitroOverlay.setOverlayClickInterface {
            viewModel.refreshList()
        }

        // Hides the mark-as-read button when the unread count is 0. A null count makes the
        // comparison null rather than 0, so the button stays visible.
        viewModel.currentlyUnreadNotificationCount.observe(this,  {
            findViewById<ZButton>(R.id.right_button).visibility =
                if(it?.compareTo(0) == 0) View.GONE else View.VISIBLE
        })

        // The button is hidden at once instead of waiting for the unread count to change, and
        // markAllReadNotification gets an empty list.
        findViewById<ZButton>(R.id.right_button).setOnClickListener {
            viewModel.markAllReadNotification(arrayListOf())
            findViewById<ZButton>(R.id.right_button).visibility = View.GONE
        }

        findViewById<RecyclerView>(R.id.rcvNotification).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.rcvNotification).adapter = adapter
        findViewById<RecyclerView>(R.id.rcvNotification).addOnScrollListener(scrollListener)

        // Each emission goes to the adapter and releases the paging lock, and an empty list ends
        // paging.
        viewModel.notificationList.observe(this, {
            adapter.notifyData(it)
            isLoadingMore = false
            canLoadMore = it.isNotEmpty()
        })
        viewModel.nitroOverlayLd.observe(this, {
            nitroOverlay.model = it
        })


        findViewById<NitroZSeparator>(R.id.action_bar_separator).visibility = View.VISIBLE
        findViewById<ZIconFontTextView>(R.id.iv_back).bindIconText(ZIconData.createIconData(
            code = getString(R.string.icon_font_back), color = R.color.sushi_black))
        findViewById<ZIconFontTextView>(R.id.iv_back).setOnClickListener {
            finish()
        }
        findViewById<ZTextView>(R.id.tv_title).bindTextViewDefaults(ZTextData.getTextData(26,
            TextData(getString(R.string.notifications), ColorData("black", "500"))))

        val buttonData = ButtonData()
        buttonData.text = getString(R.string.mark_as_read)
        buttonData.type = "text"
        buttonData.size = "medium"
        val dummy = ZButton(this)
        dummy.setAllCaps(false)
        ZButton.applyData(dummy, buttonData)
        val actualButtonView = findViewById<ZButton>(R.id.right_button)

        actualButtonView.bindData(buttonData, R.dimen.dimen_0)
        // The first load is requested only after every observer is attached.
        viewModel.getNotifications()
        // Analytics code
        AnalyticsTracker.logPageView("notifications", "")

    }

    /**
     * An unread item is marked read and redrawn locally before the request. An item with no id
     * stays read locally and sends no request. Its click action runs whether or not it was already
     * read.
     */
    override fun onItemClick(position: Int, item: NotificationContent) {
        if (item.isRead != true) {
            item.isRead = true
            adapter.notifyItemRangeChanged(position, 1, null)
            item.notificationId?.let { id ->
                viewModel.markReadNotification(id)
            }
        }
        item.clickAction?.let { it ->
            viewModel.handleClickActionEvent(
                it, SnippetClickHandlerData(preventStopProcessing = true)
            )
        }
    }
}
