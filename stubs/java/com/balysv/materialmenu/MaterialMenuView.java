// Stand-in for material-menu's MaterialMenuView (material-menu is not served by any registry here):
// an icon view showing a MaterialMenuDrawable; animateIconState switches without animation.
package com.balysv.materialmenu;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.ImageView;

public class MaterialMenuView extends ImageView {
    private final MaterialMenuDrawable drawable;

    public MaterialMenuView(Context context) {
        this(context, null);
    }

    public MaterialMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
        drawable = new MaterialMenuDrawable(Color.DKGRAY, 2 * context.getResources().getDisplayMetrics().density);
        setImageDrawable(drawable);
    }

    public void setIconState(MaterialMenuDrawable.IconState state) {
        drawable.setIconState(state);
    }

    public MaterialMenuDrawable.IconState getIconState() {
        return drawable.getIconState();
    }

    public void animateIconState(MaterialMenuDrawable.IconState state) {
        setIconState(state);
    }
}
