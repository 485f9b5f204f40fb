/*
 * Abstract data-binding base for a section header. It stores the icon-font image, the LinearLayout
 * root and its final text view as sectionTitle. The button, both separators and the other text
 * view are accepted but dropped. bind attaches to an already inflated view through
 * DataBindingUtil.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elnenor.uikit.NitroZSeparator;
import com.elnenor.uikit.atom.ZButton;
import com.elnenor.uikit.atom.ZIconFontTextView;
import com.elnenor.uikit.atom.ZTextView;

public abstract class SectionHeaderBinding extends ViewDataBinding {

    public static final int DEFAULT_FLAGS;
    public final ZIconFontTextView image;
    public final LinearLayout root;
    public final ZTextView sectionTitle;

    static {
        DEFAULT_FLAGS = 0;
    }

    public SectionHeaderBinding(Object obj, View view, int i, ZButton zButton, NitroZSeparator nitroZSeparator, ZIconFontTextView zIconFontTextView, LinearLayout linearLayout, ZTextView zTextView, NitroZSeparator nitroZSeparator2, ZTextView zTextView2) {
        super(obj, view, i);
        this.image = zIconFontTextView;
        this.root = linearLayout;
        // The implementation passes the section_title slot as zTextView2, the last parameter.
        this.sectionTitle = zTextView2;
    }

    public static SectionHeaderBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
