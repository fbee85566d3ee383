// Replacement for the flying-sticker library's TextSticker (not served here): a text in a fixed
// box whose resizeText() picks the largest text size, within bounds, at which the text fits.
package com.xiaopo.flying.sticker;

import android.content.Context;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.DisplayMetrics;
import android.util.TypedValue;

/**
 * Unlike the library's TextSticker, this class is no Sticker and draws nothing; it only measures
 * its text.
 */
public class TextSticker {
    private final TextPaint textPaint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
    private final int width;
    private final int height;
    private final float minTextSize;
    private final float maxTextSize;
    private String text;
    private Layout.Alignment alignment = Layout.Alignment.ALIGN_NORMAL;

    public TextSticker(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 200, metrics);
        height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 100, metrics);
        minTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 6, metrics);
        maxTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 32, metrics);
        textPaint.setTextSize(maxTextSize);
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setTextColor(int color) {
        textPaint.setColor(color);
    }

    public void setTextAlign(Layout.Alignment alignment) {
        this.alignment = alignment;
    }

    /** Shrinks the text from the largest size until its layout is no taller than the box. */
    public void resizeText() {
        float size = maxTextSize;
        textPaint.setTextSize(size);
        while (size > minTextSize && layoutHeight() > height) {
            size = Math.max(minTextSize, size - 1);
            textPaint.setTextSize(size);
        }
    }

    private int layoutHeight() {
        return StaticLayout.Builder.obtain(text, 0, text.length(), textPaint, width)
                .setAlignment(alignment).build().getHeight();
    }
}
