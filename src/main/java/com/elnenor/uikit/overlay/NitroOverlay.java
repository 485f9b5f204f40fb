/*
 * Shows a loading, empty or shimmer placeholder over content, driven by a NitroOverlayData item.
 * setItem or setOverlayType calls applyOverlayType; when a needed stub view is not inflated yet,
 * it inflates the stub with a NitroOverlayInflateListener, and otherwise it calls bindViews
 * directly. bindViews copies sizeType and progressBarType from the data, toggles the child views
 * and then resizes. Resizing waits for the first layout when the view is not yet laid out. Retry
 * taps on the no-content view reach the OverlayRetryListener with the current data through
 * defaultRefreshClickListener, unless a custom refresh listener is set.
 */
package com.elnenor.uikit.overlay;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.core.view.ViewCompat;

import com.elnenor.fitsosports.R;
import com.elnenor.fitsosports.inapp.update.UpdateClickListener;
import com.elnenor.uikit.OnViewClickListener;
import com.elnenor.uikit.StyleableAttrIds;
import com.elnenor.uikit.emptyStates.NoContentView;
import com.elnenor.uikit.molecules.ShimmerView;
import com.elnenor.uikit.utils.AppResources;
import com.elnenor.uikit.utils.ViewUtilsKt;

import app.overlay.listeners.NitroOverlayInflateListener;
import app.ui.click.ShapeDrawable2;

import rvbinding.ItemSettable;

/**
 * FrameLayout whose overlay state comes from data.height. No data or type 0 hides the
 * overlay, 1 shows NoContentView, 2 shows the progress bar and 3 shows the shimmer. Any other type
 * shows only the background. Views for types 1 and 3 are inflated from stubs the first time they
 * are needed.
 */
public class NitroOverlay<T extends NitroOverlayData> extends FrameLayout implements ItemSettable<T> {

    /**
     * Twice the nitro_dummy_bottom_space dimension, computed once for the class; used as the
     * height for sizeType 4.
     */
    public static int dummyBottomSpaceHeight = AppResources.getDimensionPixelOffset2(R.dimen.nitro_dummy_bottom_space) * 2;
    public OverlayRetryListener<T> overlayClickInterface;
    public T data;
    /**
     * Height mode used by updateLayoutSize: 1 fills from the view's top to the bottom of the
     * screen, 2 and 3 wrap content, 4 uses dummyBottomSpaceHeight and 5 the full screen height;
     * any other value keeps the current height.
     */
    public int sizeType;
    public int backgroundColor;
    public OnViewClickListener refreshViewClickListener;
    public ProgressBar progressBar;
    public NoContentView noContentView;
    public ShapeDrawable2 noContentViewData;
    public ViewStub ncvViewStub;
    public ViewStub shimmerViewStub;
    public ShimmerView shimmerView;
    /**
     * 1 selects the default progress size; 0 and any other value give the mini size.
     */
    public int progressBarType;
    public final int margin;
    /**
     * Display height in pixels, read once per instance, so it is not updated if the display size
     * changes later.
     */
    public final int screenHeight;
    /**
     * Reused on every resize to hold the view's global visible bounds instead of allocating a new
     * Rect.
     */
    public final Rect visibleRect;
    /**
     * Fallback used whenever a null refresh listener is set.
     */
    public final OnViewClickListener defaultRefreshClickListener;

    public NitroOverlay(Context context) {
        this(context, null);
    }

    /**
     * The data is stored even while the no-content view is not inflated; once it exists, sizeType
     * 2 also shows its message layout before the item is set.
     */
    private void setNoContentViewData(ShapeDrawable2 data) {
        this.noContentViewData = data;
        NoContentView noContentView = this.noContentView;
        if (noContentView != null) {
            if (sizeType == 2) {
                noContentView.showMessageLayout();
            }
            noContentView.setItem(this.noContentViewData);
        }
    }

    public final void updateLayoutSize() {
        getGlobalVisibleRect(this.visibleRect);
        // Room left below the view, for example a 2000 px screen with the view's top at 300 px
        // leaves 1700 px for sizeType 1.
        int screenHeight = this.screenHeight - this.visibleRect.top;
        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        if (layoutParams != null) {
            int sizeType = this.sizeType;
            if (sizeType != 1) {
                if (sizeType != 2 && sizeType != 3) {
                    if (sizeType != 4) {
                        if (sizeType == 5) {
                            layoutParams.height = this.screenHeight;
                        }
                    } else {
                        layoutParams.height = dummyBottomSpaceHeight;
                    }
                } else {
                    layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                }
            } else {
                layoutParams.height = screenHeight;
            }
        }
        setLayoutParams(layoutParams);
        // Mini is the starting size; only type 1 switches to the default size.
        int pobSize = AppResources.getDimensionPixelOffset2(R.dimen.z_progressview_size_mini);
        if (this.progressBarType != 0) {
            if (this.progressBarType == 1) {
                pobSize = AppResources.getDimensionPixelOffset2(R.dimen.z_progressview_size_default);
            }
        } else {
            pobSize = AppResources.getDimensionPixelOffset2(R.dimen.z_progressview_size_mini);
        }
        // The bar is centered at the chosen square size, with the size_48 margin above and below
        // it.
        FrameLayout.LayoutParams pblayoutParams = (FrameLayout.LayoutParams) progressBar.getLayoutParams();
        pblayoutParams.width = pobSize;
        pblayoutParams.height = pobSize;
        pblayoutParams.gravity = Gravity.CENTER;
        pblayoutParams.bottomMargin = margin;
        pblayoutParams.topMargin = margin;
        progressBar.setLayoutParams(pblayoutParams);
    }

    /**
     * Called by every constructor before initView, so backgroundColor is ready when initView
     * applies it.
     */
    public final void readAttributes(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, StyleableAttrIds.NITRO_OVERLAY_ATTRS);
        // Attribute index 1 is the size type, defaulting to 2 (wrap content); index 0 is the
        // background, defaulting to the theme's windowBackground color.
        this.sizeType = typedArray.getInt(1, 2);
        this.backgroundColor = typedArray.getInt(0, ViewUtilsKt.getThemeColor(getContext(), android.R.attr.windowBackground));
        typedArray.recycle();
    }

    /**
     * The no-content and shimmer views stay as stubs here and are inflated only when a type needs
     * them.
     */
    public final void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_overlay, this, true);
        // Setting a click listener makes the overlay clickable, so it takes taps within its
        // bounds.
        setOnClickListener(UpdateClickListener.OVERLAY);
        progressBar = findViewById(R.id.progress_bar);
        ncvViewStub = findViewById(R.id.view_stub_ncv_import);
        shimmerViewStub = findViewById(R.id.view_stub_shimmer_import);
        setBackgroundColor(backgroundColor);
        updateLayoutWhenLaidOut();
        if (refreshViewClickListener != null && noContentView != null) {
            noContentView.setOnRefreshClickListener(refreshViewClickListener);
        }
    }

    public final void applyOverlayType() {
        if (data == null || data.getHeight() == 0) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        // The data's background is applied before any child is shown, also for types that show
        // only the background.
        setBackgroundColor(data.getBackgroundColor());
        boolean ncv = data.getHeight() == 1;
        boolean shimmer = data.getHeight() == 3;
        if (ncv) {
            if (noContentView == null) {
                // On this first use bindViews is not called here; the stub is inflated with an
                // inflate listener created with 0, and the shimmer stub below uses 1.
                ncvViewStub.setOnInflateListener(new NitroOverlayInflateListener(this, 0));
                ncvViewStub.inflate();
            } else {
                bindViews();
            }
        } else if (shimmer) {
            if (shimmerView == null) {
                shimmerViewStub.setOnInflateListener(new NitroOverlayInflateListener(this, 1));
                shimmerViewStub.inflate();
            } else {
                bindViews();
            }
        } else {
            bindViews();
        }
    }

    /**
     * Needs non-null data; applyOverlayType checks this before calling it. sizeType and
     * progressBarType are overwritten from the data, so values set earlier through the setters
     * last only until the next bind.
     */
    public final void bindViews() {
        sizeType = data.getOverlayType();
        progressBarType = data.getWidth();
        boolean progress = data.getHeight() == 2;
        if (progressBar != null) {
            progressBar.setVisibility(progress ? VISIBLE : GONE);
        }

        boolean shimmer = data.getHeight() == 3;
        if (shimmerView != null) {
            shimmerView.setVisibility(shimmer ? VISIBLE : GONE);
            // The animation runs only while the shimmer is shown and is stopped whenever another
            // type is bound.
            if (shimmer) {
                shimmerView.setBackgroundColor(data.getBackgroundColor());
                shimmerView.setShimmerLayout(data.getTopMargin());
                shimmerView.startShimmerAnimation();
            } else {
                shimmerView.stopShimmerAnimation();
            }
        }

        boolean showNcv = data.getHeight() == 1;
        if (noContentView != null) {
            noContentView.setVisibility(showNcv ? VISIBLE : GONE);

            if (showNcv) {
                noContentView.setBackgroundColor(data.getBackgroundColor());
                setNoContentViewData(data.getData());
                // A null overlay config falls back to defaultRefreshClickListener inside
                // setCustomRefreshViewClickListener.
                setCustomRefreshViewClickListener(data.getOverlayConfig());
            }
        }

        // update size
        updateLayoutWhenLaidOut();
    }

    /**
     * Until the first layout, each call adds its own one-shot listener; it removes itself before
     * running and skips resizing if either measured dimension is 0.
     */
    public final void updateLayoutWhenLaidOut() {
        if (ViewCompat.isLaidOut(this)) {
            updateLayoutSize();
        } else {
            getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    if (getMeasuredWidth() > 0 && getMeasuredHeight() > 0) {
                        updateLayoutSize();
                    }
                }
            });
        }
    }

    public T getData() {
        return data;
    }

    @Deprecated
    public NoContentView getNoContentView() {
        return noContentView;
    }

    public int getProgressBarType() {
        return progressBarType;
    }

    public OnViewClickListener getRefreshViewClickListener() {
        return refreshViewClickListener;
    }

    public int getSizeType() {
        return sizeType;
    }

    @Deprecated
    public void setCustomRefreshViewClickListener(OnViewClickListener listener) {
        // Passing null restores the default retry behavior rather than clearing the listener.
        if (listener == null) {
            listener = defaultRefreshClickListener;
        }
        this.refreshViewClickListener = listener;
        if (refreshViewClickListener != null && noContentView != null) {
            noContentView.setOnRefreshClickListener(refreshViewClickListener);
        }
    }

    public void setOverlayClickInterface(OverlayRetryListener<T> overlayClickInterface) {
        this.overlayClickInterface = overlayClickInterface;
    }

    /** A retry tap reaches the listener as status 0 without data. */
    public void setOverlayClickInterface(OverlayClickInterface listener) {
        // Both setters share one field, so this replaces any OverlayRetryListener set before, and
        // the reverse.
        this.overlayClickInterface = data -> listener.onStatusClick(0, null);
    }

    /**
     * Does nothing without data; otherwise writes the type into the data's height, which changes
     * the item given to setItem.
     */
    public void setOverlayType(int type) {
        if (data != null) {
            data.setHeight(type);
            applyOverlayType();
        }
    }

    /**
     * Also overwritten from data.width on the next bindViews.
     */
    public void setProgressBarType(int progressBarType) {
        this.progressBarType = progressBarType;
        updateLayoutWhenLaidOut();
    }

    /**
     * A later bindViews replaces this value with data.overlayType.
     */
    public void setSizeType(int sizeType) {
        this.sizeType = sizeType;
        updateLayoutWhenLaidOut();
    }

    /**
     * Runs after full construction, so the given type replaces the attribute default of 2.
     */
    public NitroOverlay(Context context, int type) {
        this(context);
        setSizeType(type);
    }

    public T getModel() {
        return getData();
    }

    public void setModel(T data) {
        setItem(data);
    }

    /**
     * Passing null hides the overlay; a non-null item is shown right away.
     */
    public void setItem(T data) {
        this.data = data;
        applyOverlayType();
    }

    {
        // Instance initializer; it runs before the constructor bodies that call readAttributes and
        // initView, so these fields are set by then.
        progressBarType = 0;
        margin = AppResources.getDimensionPixelOffset2(R.dimen.size_48);
        screenHeight = AppResources.getDisplayMetrics2().heightPixels;
        visibleRect = new Rect();
        noContentViewData = new ShapeDrawable2(1);
        defaultRefreshClickListener = new OnViewClickListener() {
            @Override
            public void onClick(View view) {
                // Taps are ignored while no retry listener is set; the data passed is the item
                // current at tap time.
                if (overlayClickInterface == null) return;
                overlayClickInterface.onRetry(data);
            }
        };
    }

    /**
     * readAttributes must run before initView so the background color and size type exist when the
     * views are set up.
     */
    public NitroOverlay(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
        initView(context);
    }

    public NitroOverlay(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs);
        initView(context);
    }

    public NitroOverlay(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        readAttributes(context, attrs);
        initView(context);
    }

    /**
     * Receives the overlay's current data, possibly null, when the refresh action is tapped.
     */
    public interface OverlayRetryListener<P extends NitroOverlayData> {
        void onRetry(P data);
    }
}
