/*
 * Abstract data-binding base for a location row. It keeps three of the views handed to its
 * constructor: title, subtitle and the root ConstraintLayout. The separator and both barriers are
 * accepted but not stored. bind attaches to an already inflated view through DataBindingUtil.
 */
package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elnenor.uikit.NitroZSeparator;
import com.elnenor.uikit.atom.ZTextView;

public abstract class LocationBinding extends ViewDataBinding {

    public static final int DEFAULT_FLAGS;
    public final ZTextView title;
    public final ZTextView subtitle;
    public final ConstraintLayout root;

    static {
        DEFAULT_FLAGS = 0;
    }

    /**
     * The implementation passes the location_title view as textLabel, which becomes title, and the
     * location_subtitle view as zTextView, which becomes subtitle.
     */
    public LocationBinding(Object obj, View view, int i, NitroZSeparator nitroZSeparator, Barrier barrier, ZTextView textLabel, ZTextView zTextView, ConstraintLayout root, Barrier barrier2) {
        super(obj, view, i);
        this.title = textLabel;
        this.subtitle = zTextView;
        this.root = root;
    }

    public static LocationBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
