/*
 * Shows one web page in a WebView under its own header, taking the URL and title from the
 * launching intent. createIntent packs the "url" and "title" extras that onCreate reads back.
 * onCreate then configures and loads the WebView and installs a client that toggles the progress
 * view and hands tel: and mailto: links to other apps. Snackbar dismissal, the back key and the up
 * button all act on the same cached WebView.
 */
package com.elnenor.fitsosports.router.webview

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.MailTo
import android.net.Uri
import android.os.Bundle
import android.view.KeyEvent
import android.view.MenuItem
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import com.elnenor.fitsosports.R
import com.elnenor.fitsosports.baseClasses.BaseAppGarraniaActivity
import com.elnenor.uikit.NitroZSeparator
import com.elnenor.uikit.atom.ZIconFontTextView
import com.elnenor.uikit.atom.ZTextView
import com.elnenor.uikit.progressView.ZProgressView

class ZFallbackWebviewActivity : BaseAppGarraniaActivity() {

    /**
     * Maps view ids to views found by findViewCached; only successful lookups are stored.
     */
    private val viewCache = mutableMapOf<Int, View>()
    /**
     * Set in onCreate; the snackbar overrides read it, so they must not run before onCreate.
     */
    private lateinit var urlToLoad: String
    private lateinit var pageTitle: String

    /**
     * Reloads the URL from the intent, not the current page, so any navigation inside the WebView
     * is dropped on retry.
     */
    override fun dismissOfflineSnackbar() {
        super.dismissOfflineSnackbar()
        (findViewCached(R.id.zfvw_webview) as WebView).loadUrl(urlToLoad)
    }

    override fun dismissSnackbar() {
        super.dismissSnackbar()
        (findViewCached(R.id.zfvw_webview) as WebView).loadUrl(urlToLoad)
    }

    companion object {
        /**
         * The extra keys must match those read in onCreate; a null title becomes an empty string
         * there.
         */
        fun createIntent(context: Context?, urlToLoad: String, title: String?): Intent {
            val myIntent = Intent(context, ZFallbackWebviewActivity::class.java)
            myIntent.putExtra("url", urlToLoad)
            myIntent.putExtra("title", title)
            return myIntent
        }
    }

    /**
     * Returns the cached view or falls back to findViewById; a null result is not cached, so a
     * missing id is searched again on every call.
     */
    private fun findViewCached(id: Int): View? {
        val v = viewCache[id]
        return if (v == null) {
            val v2 = findViewById<View>(id)
            v2?.let { viewCache[id] = it }
            v2
        } else {
            v
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_zfallback_webview)

        // A missing "url" extra falls back to a fixed default URL, and a missing "title" to an
        // empty string.
        urlToLoad = intent.extras?.getString("url") ?: "http://home.example"
        pageTitle = intent.extras?.getString("title") ?: ""
        findViewCached(R.id.header)!!.findViewById<NitroZSeparator>(R.id.header_separator).visibility =
            View.GONE

        val titleTV = findViewCached(R.id.header)!!.findViewById<ZTextView>(R.id.title)
        titleTV.text = pageTitle

        findViewCached(R.id.header)!!.findViewById<ZIconFontTextView>(R.id.back_button).setOnClickListener {
            finish()
        }

        val mActionBar = supportActionBar
        if (mActionBar != null) {
            mActionBar.setDisplayHomeAsUpEnabled(true)
            mActionBar.title = pageTitle
        }

        val webview = findViewCached(R.id.zfvw_webview) as WebView
        val webSettings = webview.settings

        webSettings.setSupportZoom(true)
        webSettings.builtInZoomControls = true
        webSettings.displayZoomControls = false

        webSettings.javaScriptEnabled = true
        webSettings.domStorageEnabled = true
        webSettings.useWideViewPort = true

        webview.loadUrl(urlToLoad)

        webview.webViewClient = object : WebViewClient() {
            // Together with onPageStarted, this keeps the progress view visible only while a page
            // is loading.
            override fun onPageFinished(view: WebView?, url: String?) {
                (findViewCached(R.id.progress_view) as ZProgressView).visibility = View.GONE
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                (findViewCached(R.id.progress_view) as ZProgressView).visibility = View.VISIBLE
            }

            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest?
            ): Boolean {
                // Returning true stops the WebView from loading the link itself: tel: opens the
                // dialer with the number filled in, and mailto: becomes a send intent.
                return when {
                    request?.url?.toString()?.startsWith("tel:") == true -> {
                        val telIntent =
                            Intent(Intent.ACTION_DIAL, Uri.parse(request.url.toString()))
                        startActivity(telIntent)
                        true
                    }
                    request?.url?.toString()?.startsWith("mailto:") == true -> {
                        // MailTo splits the link into to, cc, subject and body; to is wrapped in
                        // an array for EXTRA_EMAIL, and cc is added only when the link has one.
                        val mt = MailTo.parse(request.url.toString())
                        val emailIntent = Intent(Intent.ACTION_SEND)
                        emailIntent.putExtra(Intent.EXTRA_EMAIL, arrayOf(mt.to))
                        emailIntent.putExtra(Intent.EXTRA_TEXT, mt.body)
                        emailIntent.putExtra(Intent.EXTRA_SUBJECT, mt.subject)
                        mt.cc?.let { emailIntent.putExtra(Intent.EXTRA_CC, arrayOf(it)) }
                        emailIntent.type = "message/rfc822"
                        startActivity(emailIntent)
                        view?.reload()
                        true
                    }
                    else -> {
                        view?.loadUrl(request?.url.toString())
                        false
                    }
                }
            }
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // The back key first steps back through the WebView history and closes the screen only
        // when none is left; returning true skips the default back handling.
        if (event.action == KeyEvent.ACTION_DOWN) {
            when (keyCode) {
                KeyEvent.KEYCODE_BACK -> {
                    if ((findViewCached(R.id.zfvw_webview) as WebView).canGoBack()) {
                        (findViewCached(R.id.zfvw_webview) as WebView).goBack()
                    } else
                        finish()
                    return true
                }
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        when (item.itemId) {
            // The action bar up arrow closes the screen at once, without using the WebView
            // history.
            android.R.id.home -> {
                finish()
                return true
            }
            else -> return super.onOptionsItemSelected(item)
        }
    }

}
