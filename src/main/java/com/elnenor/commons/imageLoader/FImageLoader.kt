package com.elnenor.commons.imageLoader

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions
import com.bumptech.glide.request.RequestFutureTarget
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.target.ViewTarget
import com.bumptech.glide.request.transition.BitmapTransitionFactory
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory
import com.bumptech.glide.request.transition.NoTransition
import com.bumptech.glide.request.transition.Transition
import com.bumptech.glide.request.transition.TransitionFactory
import com.elnenor.fitsosports.R
import java.util.concurrent.ExecutionException

/**
 * The object keeps a Context in a static field, which this lint check would otherwise flag.
 */
@SuppressLint("StaticFieldLeak")
object FImageLoader {
    /**
     * Milliseconds, applied to every RequestOptions that getRequestOptions returns.
     */
    private const val LoadTimeout = 15000

    // Marks placeholder and error ids that were not given
    private const val garraniaUndefined = Int.MAX_VALUE

    private const val vectorUriPrefix = "vector://"

    private const val drawableUriPrefix = "drawable://"

    /**
     * Set by init and null before it, so preload skips its request and getDrawable returns null.
     */
    private var appContext: Context? = null

    /**
     * Set by init; receives empty-uri exceptions and every failure seen by GlideRequestListener.
     */
    private var errorListener: LoadErrorListener? = null

    private val gradientDrawable = GradientDrawable()

    /**
     * onLoadStarted comes from startRequest and the other two come from GlideRequestListener; the
     * view argument is null for downloadInto, whose listener has no view.
     */
    interface ImageLoadCallback {
        fun onLoadFailed(view: View?)

        fun onResourceReady(view: View?, resource: Bitmap?)

        fun onLoadStarted(view: View?)
    }

    /**
     * If the callback implements this, onBitmapReady is called instead of onResourceReady, and
     * returning true tells Glide not to set the bitmap on the target.
     */
    interface BitmapLoadCallback : ImageLoadCallback {
        fun onBitmapReady(view: View?, resource: Bitmap?, isRemoteImage : Boolean): Boolean
    }

    /**
     * Created once by initBitmapLoader for view type 6.
     */
    var memoryCacheLoader: BitmapTransitionOptions? = null

    /**
     * Created once by initBitmapLoader for view types 1 and 2, with a 400 ms cross-fade.
     */
    var smallBitmapLoader: BitmapTransitionOptions? = null

    /**
     * Created once by initBitmapLoader for view types 3 and 4, with an 800 ms cross-fade.
     */
    var largeBitmapLoader: BitmapTransitionOptions? = null

    /**
     * Shows a bitmap from the memory cache at once, since it is ready without waiting; a bitmap
     * from any other source gets a 400 ms cross-fade.
     */
    class MemoryCacheAwareFactory : TransitionFactory<Bitmap> {
        override fun build(dataSource: DataSource, isFirstResource: Boolean): Transition<Bitmap> {
            return if (dataSource == DataSource.MEMORY_CACHE) {
                NoTransition.get()
            } else {
                BitmapTransitionFactory(
                    DrawableCrossFadeFactory.Builder(400)
                        .setCrossFadeEnabled(true).build()
                ).build(dataSource, isFirstResource)
            }
        }
    }

    /**
     * Each field is built only while it is still null, so the first instance is kept for later
     * calls; types 0, 5 and 7, and any other type, create nothing.
     */
    private fun initBitmapLoader(type : Int) {
        when(type) {
            1, 2 -> if (smallBitmapLoader == null) {
                smallBitmapLoader = DrawableCrossFadeFactory.Builder(400)
                    .setCrossFadeEnabled(true).build().let {
                        BitmapTransitionOptions().transition(BitmapTransitionFactory(it))
                    }
            }
            3, 4 -> if (largeBitmapLoader == null) {
                largeBitmapLoader = DrawableCrossFadeFactory.Builder(800)
                    .setCrossFadeEnabled(true).build().let {
                        BitmapTransitionOptions().transition(BitmapTransitionFactory(it))
                    }
            }
            6 -> if (memoryCacheLoader == null) {
                memoryCacheLoader = BitmapTransitionOptions().transition(MemoryCacheAwareFactory())
            }
        }
    }

    /**
     * Forwards Glide's outcome to an ImageLoadCallback and hides the progress bar in both the
     * success and the failure paths.
     */
    private class GlideRequestListener<T> : RequestListener<T> {

        var listener: ImageLoadCallback? = null
        var progressBar: ProgressBar? = null
        var imageView: ImageView? = null

        /**
         * Used by downloadInto, so imageView and progressBar stay null.
         */
        constructor(listener: ImageLoadCallback?) {
            this.listener = listener
        }

        constructor(listener: ImageLoadCallback?, progressBar: ProgressBar?, imageView: ImageView?) {
            this.listener = listener
            this.progressBar = progressBar
            this.imageView = imageView
        }

        /**
         * Returning false lets Glide go on to show the error drawable or start the error request
         * set on the builder.
         */
        override fun onLoadFailed(
            e: GlideException?,
            model: Any,
            target: Target<T?>,
            isFirstResource: Boolean,
        ): Boolean {
            listener?.onLoadFailed(imageView)
            progressBar?.apply { if (visibility != View.GONE) visibility = View.GONE }
            // The model's string form is reported as the url, and causes are null when Glide gives
            // no exception.
            errorListener?.onLoadError(model.toString(), e, e?.rootCauses)
            return false
        }

        override fun onResourceReady(
            resource: T?,
            model: Any,
            target: Target<T?>,
            dataSource: DataSource,
            isFirstResource: Boolean,
        ): Boolean {
            // A gif's resource is no Bitmap, so its callbacks are given null.
            val bitmap = resource as? Bitmap
            // Stays false unless a BitmapLoadCallback asks to handle the bitmap, so Glide sets the
            // resource on the target by default.
            var overridden = false
            val bitmapListener = listener as? BitmapLoadCallback
            if (bitmapListener != null) {
                // The last argument is true only when the data came from the network, not from a
                // cache or local source.
                overridden = bitmapListener.onBitmapReady(imageView, bitmap, dataSource == DataSource.REMOTE)
            } else {
                listener?.onResourceReady(imageView, bitmap)
            }
            progressBar?.apply { if (visibility != View.GONE) visibility = View.GONE }
            return overridden
        }
    }

    /**
     * A new instance on each call, because RequestOptions setters change it in place and
     * buildRequestOptions adds to it; a failed load shows no error image.
     */
    private fun getDefaultRequestOptions(): RequestOptions =
        RequestOptions().timeout(LoadTimeout)
            .placeholder(R.color.default_placeholder_color)
            .fallback(R.color.default_placeholder_color)
            .error(
                null
            )

    /**
     * The getter builds a new instance on each access: it has no placeholder, and a null fallback
     * and error.
     */
    private val errorRequestOptions: RequestOptions
        get() = RequestOptions().timeout(LoadTimeout)
            .fallback(null)
            .error(null)

    /**
     * Returns RequestOptions based on type if given else default RequestOptions.
     */
    private fun getRequestOptions(type: Int): RequestOptions = when(type) {
        // Types 0 and 1, and any type not listed below, get the default placeholder color and no
        // error image.
        0, 1 -> getDefaultRequestOptions()
        // Types 2, 4 and 6 get no placeholder, so the view keeps showing nothing until the load
        // ends.
        2, 6 -> errorRequestOptions
        // Type 3 shows the default color only for a null model, with no placeholder during
        // loading.
        3 ->
            RequestOptions().timeout(LoadTimeout)
                .fallback(R.color.default_placeholder_color)
                .error(null)
        4 -> errorRequestOptions
        // Type 5 passes resource id 0 as the fallback.
        5 ->
            RequestOptions().timeout(LoadTimeout)
                .fallback(0)
                .error(null)
        // Type 7 keeps the defaults but decodes at the image's own size instead of the view's.
        7 ->
            getDefaultRequestOptions().override(Target.SIZE_ORIGINAL)
        else -> getDefaultRequestOptions()
    }

    private fun getDrawable(resId: Int): Drawable? {
        // Null until init has set appContext, which leaves the placeholder or error unset in
        // buildRequestOptionsWithPlaceholder.
        return appContext?.let { context -> ContextCompat.getDrawable(context, resId)}
    }

    /**
     * Initialize the image loader
     */
    fun init(context: Context, errorListener: LoadErrorListener) {
        // Glide stores its request under this tag id, leaving the view's plain tag free; Glide
        // refuses a new id once a view request has been made, so this must run before any view
        // load.
        ViewTarget.setTagId(R.id.glide_tag)
        appContext = context
        this.errorListener = errorListener
    }

    /**
     * Starts an image request for given imageUri
     */
    fun preload(imageUri: String, viewType : Int, scaleType: ImageView.ScaleType?) {
        // Reports the empty uri, but the request below is still built.
        if (TextUtils.isEmpty(imageUri)) {
            errorListener?.onException(InvalidUriException())
        }

        // Build RequestOptions
        val requestOptions = getRequestOptions(viewType)

        // Scale the image
        if (!requestOptions.isTransformationSet &&
            requestOptions.isTransformationAllowed &&
            scaleType != null) {
            // Optional transformations are skipped for resource types they cannot handle instead
            // of failing; FIT_XY maps to center-inside, and CENTER or MATRIX add nothing.
            when (scaleType) {
                ImageView.ScaleType.CENTER_CROP -> {
                    requestOptions.optionalCenterCrop()
                }
                ImageView.ScaleType.CENTER_INSIDE -> {
                    requestOptions.optionalCenterInside()
                }
                ImageView.ScaleType.FIT_CENTER,
                ImageView.ScaleType.FIT_END,
                ImageView.ScaleType.FIT_START -> {
                    requestOptions.optionalFitCenter()
                }
                ImageView.ScaleType.FIT_XY -> {
                    requestOptions.optionalCenterInside()
                }
                else -> {
                }
            }
        }

        // Start request
        appContext?.let {
            // Uses the application context, so the request is not tied to any screen's lifecycle;
            // preload with no size fetches the original dimensions into the cache.
            Glide.with(it)
                .asBitmap()
                .load(imageUri)
                .apply(requestOptions)
                .preload()
        }
    }

    /**
     * Fetches the [Bitmap] for the requested URL.
     *
     * @param imageUri remote file urls.
     * @return the loaded [Bitmap], or null if the request failed.
     */
    fun fetchBitmap(imageUri: String): Bitmap? {
        if (TextUtils.isEmpty(imageUri)) {
            if (errorListener != null) {
                errorListener?.onException(InvalidUriException())
            }
        }
        var bitmap: Bitmap? = null
        try {
            // get blocks the caller until the load ends, and Glide rejects it on the main thread;
            // an ExecutionException or InterruptedException leaves the result null.
            bitmap = Glide.with(appContext!!).asBitmap().load(imageUri)
                .submit(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).get()
        } catch (e: ExecutionException) {
        } catch (e: InterruptedException) {
        }
        return bitmap
    }

    /**
     * Downloads the [Bitmap] for the given uri at the given size.
     *
     * @param imageUri Remote file urls, resource ids, files.
     * @param listener Gets the [Bitmap] for the requested url.
     */
    fun downloadInto(
        context: Context?,
        imageUri: String,
        width: Int,
        height: Int,
        listener: ImageLoadCallback?,
    ) {
        if (TextUtils.isEmpty(imageUri) && errorListener != null) {
            errorListener?.onException(InvalidUriException())
        }
        // Stops when the context is null or its activity is destroyed or finishing.
        if (isActivityDestroyed(context)) return

        // Uses the default options of type 0; the listener has no view, so callbacks receive a
        // null view.
        val builder = Glide.with(context!!).asBitmap().load(imageUri)
            .apply(getRequestOptions(0)).listener(GlideRequestListener(listener))
        // Sizes the decode to width by height.
        val futureTarget: RequestFutureTarget<Bitmap> = RequestFutureTarget<Bitmap>(width, height)
        builder.into(futureTarget)
    }

    /**
     * @param context Checks if an activity is destroyed prior to loading the image
     */
    private fun isActivityDestroyed(context: Context?): Boolean {
        // A null context is counted as destroyed, while an Application context has no activity to
        // outlive and never is.
        if (context == null) return true
        if (context is Application) return false
        // A context from which no activity can be reached is also counted as destroyed.
        val activity = findActivity(context)
        return activity == null || activity.isDestroyed || activity.isFinishing
    }

    /**
     * A null view is counted as destroyed, so callers skip loading into it.
     */
    fun isViewDestroyed(view: View?): Boolean = if (view == null) true else {
        isActivityDestroyed(view.context)
    }

    private fun findActivity(context: Context): Activity? {
        var context = context
        // Unwraps ContextWrapper layers, such as a theme wrapper around an activity, until an
        // Activity or a non-wrapper context is reached.
        while (context !is Activity && context is ContextWrapper) {
            // A wrapper with a null base context yields no activity.
            context = context.baseContext ?: return null
        }
        return if (context is Activity) context else null
    }

    private fun loadVectorResource(imageUri : String, imageView: ImageView) : Boolean {
        if (!TextUtils.isEmpty(imageUri) && imageUri.startsWith(vectorUriPrefix)) {
            val resourceName = imageUri.replace(Regex(vectorUriPrefix), "")
            try {
                val resId = Integer.parseInt(resourceName)
                // A load still pending on a reused view would otherwise replace the vector later.
                Glide.with(imageView).clear(imageView)
                imageView.setImageResource(resId)
                return true
            } catch (e: NumberFormatException) {
            }
        }
        return false
    }

    fun loadResourceInto(
        imageView: ImageView,
        resId: Int,
    ) {
        // View type 0, no progress bar or callback, and both ids marked as not given, so the
        // defaults of type 0 apply.
        loadResourceInto(imageView, null, resId, 0, null, -garraniaUndefined, -garraniaUndefined)
    }

    fun loadResourceInto(
        imageView: ImageView,
        imageProgressBar: ProgressBar?,
        resId: Int,
        imageLoaderViewType: Int,
        callback: ImageLoadCallback?,
        placeholderId: Int,
        failedId: Int,
    ) {
        val requestOptions = buildRequestOptions(imageView, imageLoaderViewType, placeholderId, failedId)

        // The Int model makes Glide load a resource id, not a uri.
        val requestBuilder = Glide.with(imageView).asBitmap().load(resId)
            .apply(requestOptions).listener(GlideRequestListener(callback, imageProgressBar, imageView))
        // Runs before the request starts, so the transition options for this type exist by then.
        initBitmapLoader(imageLoaderViewType)
        startRequest(callback, imageProgressBar, imageView, requestBuilder)
    }

    fun loadResourceWithDrawable(
        imageView: ImageView,
        imageProgressBar: ProgressBar?,
        resId: Int,
        imageLoaderViewType: Int,
        callback: ImageLoadCallback?,
        placeholderId: Int,
        failedId: Int,
        overlay : Drawable?,
    ) {
        // Unlike loadResourceInto, placeholder and error are drawables, with the overlay used when
        // no positive id is given.
        val requestOptions = buildRequestOptionsWithPlaceholder(imageView, imageLoaderViewType, placeholderId, failedId, overlay)

        val requestBuilder : RequestBuilder<Bitmap> = Glide.with(imageView).asBitmap().load(resId)
            .apply(requestOptions).listener(GlideRequestListener(callback, imageProgressBar, imageView))
        initBitmapLoader(imageLoaderViewType)
        startRequest(callback, imageProgressBar, imageView, requestBuilder)
    }

    private fun loadUriInto(
        imageView: ImageView,
        imageProgressBar: ProgressBar?,
        imageUri: String,
        imageLoaderViewType: Int = 0,
        callback: ImageLoadCallback?,
        placeholderId: Int = -garraniaUndefined,
        failedId: Int = -garraniaUndefined,
    ) {
        // Checked first, so a view whose activity is gone gets no vector and no request.
        if (isViewDestroyed(imageView)) return
        if (loadVectorResource(imageUri, imageView)) return

        var drawableUri = false
        if (!TextUtils.isEmpty(imageUri) && imageUri.startsWith(drawableUriPrefix)) {
            val resourceName = imageUri.replace(Regex(drawableUriPrefix), "")
            try {
                val resId = Integer.parseInt(resourceName)
                // No callback is forwarded for drawable uris.
                loadResourceInto(imageView, imageProgressBar, resId, imageLoaderViewType, null, placeholderId, failedId)
                drawableUri = true
            } catch (e: NumberFormatException) {
            }
        }

        if (!drawableUri) {
            val requestOptions = buildRequestOptions(imageView, imageLoaderViewType, placeholderId, failedId)

            val requestBuilder = Glide.with(imageView).asBitmap().load(imageUri).apply(requestOptions)
                .listener(GlideRequestListener(null, imageProgressBar, imageView))

            // For type 7, Glide starts a second request for the same uri and options when the
            // first one fails.
            if (imageLoaderViewType == 7) {
                val errorRequestBuilder = Glide.with(imageView).asBitmap().apply(requestOptions).load(imageUri)
                requestBuilder.error(errorRequestBuilder)
            }

            initBitmapLoader(imageLoaderViewType)
            startRequest(null, imageProgressBar, imageView, requestBuilder)
        }
    }

    fun loadUriIntoWithDrawable(
        imageView: ImageView,
        imageProgressBar: ProgressBar?,
        imageUri: String,
        imageLoaderViewType: Int = 0,
        callback: ImageLoadCallback?,
        placeholderId: Int = -garraniaUndefined,
        failedId: Int = -garraniaUndefined,
        overlay : Drawable?
    ) {
        // Follows loadUriInto, but the callback is forwarded and drawable placeholders are used.
        if (isViewDestroyed(imageView)) return
        if (loadVectorResource(imageUri, imageView)) return

        var drawableUri = false
        if (!TextUtils.isEmpty(imageUri) && imageUri.startsWith(drawableUriPrefix)) {
            val resourceName = imageUri.replace(Regex(drawableUriPrefix), "")
            try {
                val resId = Integer.parseInt(resourceName)
                loadResourceWithDrawable(imageView, imageProgressBar, resId, imageLoaderViewType, callback, placeholderId, failedId, overlay)
                drawableUri = true
            } catch (e: NumberFormatException) {
            }
        }

        if (!drawableUri) {
            val requestOptions = buildRequestOptionsWithPlaceholder(imageView, imageLoaderViewType, placeholderId, failedId, overlay)

            if (TextUtils.isEmpty(imageUri)) {
                errorListener?.onException(InvalidUriException())
            }

            // Compares the text after the last dot with "gif" ignoring case, as "a/b.GIF" is a
            // gif; a uri with no dot compares the whole string.
            val isGif = imageUri.split(".").last().equals("gif", true)
            val requestBuilder: RequestBuilder<*> =
                if (isGif) Glide.with(imageView).asGif().load(imageUri).apply(requestOptions)
                    .listener(GlideRequestListener(callback, imageProgressBar, imageView))
                else {
                    Glide.with(imageView).asBitmap().load(imageUri).apply(requestOptions)
                        .listener(GlideRequestListener(callback, imageProgressBar, imageView))
                }

            if (imageLoaderViewType == 7) {
                val errorRequestBuilder = Glide.with(imageView).asBitmap().apply(requestOptions).load(imageUri)
                // The builder may be a gif request, so the bitmap request is passed as a model
                requestBuilder.error(errorRequestBuilder as Any?)
            }

            initBitmapLoader(imageLoaderViewType)
            startRequest(callback, imageProgressBar, imageView, requestBuilder)
        }
    }

    @JvmStatic
    fun loadImage(imageView: ImageView, imageUri: String?) {
        // A null uri is passed on as an empty string.
        loadUriSimple(imageView, imageUri ?: "")
    }

    @JvmStatic
    fun loadImage(imageView: ImageView, resId: Int) {
        loadResourceInto(imageView, resId)
    }

    fun loadImage(
        imageView: ImageView,
        imageProgressBar: ProgressBar?,
        imageUri: String,
        imageLoaderViewType: Int,
        overlay: Drawable?
    ) {
        // Uses the overlay as placeholder and error drawable when no ids are given.
        loadUriWithDrawable(imageView, imageProgressBar, imageUri, imageLoaderViewType, overlay)
    }

    fun loadImage(
        imageView: ImageView,
        imageProgressBar: ProgressBar?,
        imageUri: String,
        imageLoaderViewType: Int,
        callback: ImageLoadCallback?,
        placeholderId: Int,
        failedId: Int,
        overlay: Drawable?
    ) {
        loadUriIntoWithDrawable(imageView, imageProgressBar, imageUri, imageLoaderViewType, callback, placeholderId, failedId, overlay)
    }

    fun loadDrawableResource(imageView: ImageView, resId: Int) {
        loadResourceInto(imageView, resId)
    }

    fun loadImageRes(imageView: ImageView, resId: Int) {
        loadResourceInto(imageView, resId)
    }

    /**
     * A null uri returns null without a request; otherwise this blocks like fetchBitmap.
     */
    fun getBitmap(imageUri: String?): Bitmap? = imageUri?.let { fetchBitmap(it) }

    fun loadUri(imageView: ImageView,
                progressBar : ProgressBar?,
                imageUri: String) {
        // View type 0 with the not-given markers as ids.
        loadUriInto(imageView, null, imageUri, callback = null)
    }

    fun loadUriWithPlaceholder(imageView: ImageView,
                               progressBar : ProgressBar?,
                               imageUri: String,
                               imageLoaderViewType: Int) {
        loadUriInto(imageView, null, imageUri, imageLoaderViewType, null)
    }

    fun loadUriWithDrawable(imageView: ImageView,
                            progressBar : ProgressBar?,
                            imageUri: String,
                            imageLoaderViewType: Int,
                            overlay: Drawable?) {
        loadUriIntoWithDrawable(imageView, null, imageUri, imageLoaderViewType, null, -garraniaUndefined, -garraniaUndefined,  overlay )
    }

    fun loadUriSimple(imageView: ImageView,
                      imageUri: String) {
        loadUriInto(imageView, null, imageUri, callback = null)
    }


    private fun buildRequestOptions(imageView: ImageView, imageLoaderViewType: Int, placeholderId: Int, failedId: Int) : RequestOptions {
        val requestOptions = getRequestOptions(imageLoaderViewType)
        // Only ids other than the marker replace the defaults of the view type.
        if (placeholderId != -garraniaUndefined) {
            requestOptions.placeholder(placeholderId)
        }
        if (failedId != -garraniaUndefined) {
            // failedId serves both when the load fails and when the model is null.
            requestOptions.error(failedId)
            requestOptions.fallback(failedId)
        }

        if (imageView.layoutParams != null) {
            val lp = imageView.layoutParams
            // A view that wraps its content in both directions has no fixed size for Glide to
            // measure, so the image is decoded at its original size.
            if (lp.height == ViewGroup.LayoutParams.WRAP_CONTENT && lp.width == ViewGroup.LayoutParams.WRAP_CONTENT) {
                requestOptions.override(Target.SIZE_ORIGINAL)
            }
        }

        return requestOptions
    }

    // Builds request options with drawables for the placeholder, error and fallback
    private fun buildRequestOptionsWithPlaceholder(imageView: ImageView, imageLoaderViewType: Int, placeholderId: Int, failedId: Int, overlay : Drawable?) : RequestOptions {
        // Tests for a positive id instead of the marker, so 0, negative ids and the marker all
        // fall back to the overlay, then to the default color.
        val requestOptions = getRequestOptions(imageLoaderViewType).placeholder(
            if (placeholderId > 0) getDrawable(placeholderId) else overlay ?: getDrawable(R.color.default_placeholder_color))

        // One drawable serves for both error and fallback.
        val errorDrawable = if (failedId > 0) getDrawable(failedId) else overlay ?: getDrawable(R.color.default_placeholder_color)
        requestOptions.error(errorDrawable)
        requestOptions.fallback(errorDrawable)


        if (imageView.layoutParams != null) {
            val lp = imageView.layoutParams
            if (lp.height == ViewGroup.LayoutParams.WRAP_CONTENT && lp.width == ViewGroup.LayoutParams.WRAP_CONTENT) {
                requestOptions.override(Target.SIZE_ORIGINAL)
            }
        }

        return requestOptions
    }

    // Skipped when the view's activity is gone
    fun clear(view: View) {
        if (isViewDestroyed(view)) return
        // Cancels any request on the view and frees its resource.
        Glide.with(view).clear(view)
    }

    /**
     * Passed to LoadErrorListener.onException, not thrown by the loader.
     */
    class InvalidUriException : RuntimeException("Uri null or empty")

    private fun startRequest(
        listener: ImageLoadCallback?,
        progressBar: ProgressBar?,
        imageView: ImageView,
        requestBuilder: RequestBuilder<*>,
    ) {
        /**
         * onLoadStarted runs before the request exists, so it always comes before the other
         * callbacks.
         */
        listener?.apply { this.onLoadStarted(imageView) }
        val progressBarVisible = progressBar?.visibility == View.VISIBLE
        /**
         * The bar is made visible before into, since a memory-cache hit can finish inside into and
         * its listener hides the bar again.
         */
        if (!progressBarVisible) {
            progressBar?.apply { this.visibility = View.VISIBLE }
        }
        /**
         * Glide clears any earlier request on this view, so only the latest load updates it.
         */
        requestBuilder.into(imageView)
    }
}
