/*
 * Keeps its own change listener installed on the seek bar and forwards to the client listener set
 * through setDebounceSeekBarChangeListener; calling setOnSeekBarChangeListener directly would
 * replace that wrapper. Start and stop of tracking go through at once. Each progress change
 * instead updates one shared ProgressDispatcher and reposts it on a main-looper handler, so only
 * the last value of a burst arrives: changes at 0, 40 and 80 ms yield one call at 180 ms with the
 * 80 ms value.
 */
package com.elnenor.fitsosports.mediaKit.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.SeekBar;

/**
 * A seek bar that debounces progress changes, dispatching them only after 100 ms without
 * a further change.
 */
public class DebounceSeekBar extends SeekBar {

    public SeekBar.OnSeekBarChangeListener changeListener;

    /**
     * Reusable runnable whose fields are overwritten before each post, so a run always sees the
     * most recent change.
     */
    public static class ProgressDispatcher implements Runnable {
        public SeekBar.OnSeekBarChangeListener listener;

        public SeekBar seekBar;

        public int progress;

        public boolean fromUser;
        public ProgressDispatcher(SeekBar.OnSeekBarChangeListener listener) {
            this.listener = listener;
        }
        @Override
        public void run() {
            if (listener != null) {
                listener.onProgressChanged(seekBar, progress, fromUser);
            }
        }
    }

    public ProgressDispatcher pendingDispatcher;

    public Handler handler = new Handler(Looper.getMainLooper());

    public DebounceSeekBar(Context context) {
        super(context);
        setupListener();
    }

    public DebounceSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupListener();
    }

    public DebounceSeekBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setupListener();
    }

    public DebounceSeekBar(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
        setupListener();
    }

    public final void setupListener() {
        setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (changeListener != null) {
                    // Removing the queued dispatcher before updating it restarts the delay, so
                    // onStopTrackingTouch can reach the client before the final progress does.
                    handler.removeCallbacks(pendingDispatcher);
                    pendingDispatcher.seekBar = seekBar;
                    pendingDispatcher.progress = progress;
                    pendingDispatcher.fromUser = fromUser;
                    handler.postDelayed(pendingDispatcher, 100);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                if (changeListener != null) {
                    changeListener.onStartTrackingTouch(seekBar);
                }
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (changeListener != null) {
                    changeListener.onStopTrackingTouch(seekBar);
                }
            }
        });
    }

    public void setDebounceSeekBarChangeListener(SeekBar.OnSeekBarChangeListener listener) {
        this.changeListener = listener;
        // A new dispatcher is bound to each listener set; with a null listener, changes are no
        // longer posted, because the wrapper checks changeListener first.
        this.pendingDispatcher = new ProgressDispatcher(listener);
    }
}
