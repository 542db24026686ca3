// Stand-in for material-menu's MaterialMenuDrawable (material-menu is not served by any registry
// here): draws the menu icon as three bars (burger) or an arrow pointing left.
package com.balysv.materialmenu;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public class MaterialMenuDrawable extends Drawable {
    /**
     * IconState in this stub has only BURGER and ARROW, unlike material-menu, whose IconState also
     * has X and CHECK.
     */
    public enum IconState { BURGER, ARROW }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private IconState iconState = IconState.BURGER;

    public MaterialMenuDrawable(int color, float strokeWidth) {
        paint.setColor(color);
        paint.setStrokeWidth(strokeWidth);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    public IconState getIconState() {
        return iconState;
    }

    public void setIconState(IconState iconState) {
        this.iconState = iconState;
        invalidateSelf();
    }

    @Override
    public void draw(Canvas canvas) {
        Rect b = getBounds();
        float left = b.left + b.width() * 0.25f;
        float right = b.right - b.width() * 0.25f;
        float midY = b.exactCenterY();
        float step = b.height() * 0.18f;
        if (iconState == IconState.BURGER) {
            canvas.drawLine(left, midY - step, right, midY - step, paint);
            canvas.drawLine(left, midY, right, midY, paint);
            canvas.drawLine(left, midY + step, right, midY + step, paint);
        } else {
            canvas.drawLine(left, midY, right, midY, paint);
            canvas.drawLine(left, midY, left + step * 1.5f, midY - step * 1.5f, paint);
            canvas.drawLine(left, midY, left + step * 1.5f, midY + step * 1.5f, paint);
        }
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
