// Replacement for the flask colour picker's wheel (not served here): rings of colour dots, hue
// round the circle and saturation outwards in `density` steps, the dots growing outwards like a
// flower. A touch selects the nearest dot's colour and tells the listeners.
package com.flask.colorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * The library's wheel type also offers CIRCLE besides FLOWER, but this stub declares and draws
 * only the flower layout, so code asking for a circular wheel will not compile against it.
 */
public class ColorPickerView extends View {
    /** FLOWER is the one wheel drawn here. */
    public enum WHEEL_TYPE { FLOWER }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<OnColorChangedListener> listeners = new ArrayList<>();
    private int density = 10;
    private int selectedColor = Color.WHITE;
    private float[] dotX = new float[0];
    private float[] dotY = new float[0];
    private float[] dotRadius = new float[0];
    private int[] dotColor = new int[0];

    public ColorPickerView(Context context) {
        super(context);
    }

    public void setDensity(int density) {
        this.density = density;
        placeDots();
        invalidate();
    }

    public void addOnColorChangedListener(OnColorChangedListener listener) {
        listeners.add(listener);
    }

    public int getSelectedColor() {
        return selectedColor;
    }

    /** Selects the colour and tells the listeners, if it differs from the selected one. */
    public void setSelectedColor(int color) {
        if (color == selectedColor) {
            return;
        }
        selectedColor = color;
        invalidate();
        for (OnColorChangedListener listener : listeners) {
            listener.onColorChanged(color);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = resolveSize((int) (300 * getResources().getDisplayMetrics().density), widthMeasureSpec);
        setMeasuredDimension(size, size);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        placeDots();
    }

    /** Lays out the dots for the current size and density, from the centre ring outwards. */
    private void placeDots() {
        int count = 1 + 3 * density * (density - 1);
        dotX = new float[count];
        dotY = new float[count];
        dotRadius = new float[count];
        dotColor = new int[count];
        float step = step();
        int n = 0;
        for (int ring = 0; ring < density; ring++) {
            float saturation = ring / (float) (density - 1);
            for (int i = 0, dots = ring == 0 ? 1 : ring * 6; i < dots; i++, n++) {
                float hue = 360f * i / dots;
                dotX[n] = x(hue, ring * step);
                dotY[n] = y(hue, ring * step);
                dotRadius[n] = step * (0.25f + 0.2f * saturation);
                dotColor[n] = Color.HSVToColor(new float[] {hue, saturation, 1f});
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        paint.setStyle(Paint.Style.FILL);
        for (int n = 0; n < dotColor.length; n++) {
            paint.setColor(dotColor[n]);
            canvas.drawCircle(dotX[n], dotY[n], dotRadius[n], paint);
        }
        float step = step();
        float[] hsv = new float[3];
        Color.colorToHSV(selectedColor, hsv);
        float radius = hsv[1] * (density - 1) * step;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(step / 8);
        paint.setColor(hsv[2] > 0.5f ? Color.BLACK : Color.WHITE);
        canvas.drawCircle(x(hsv[0], radius), y(hsv[0], radius), step / 2, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float best = Float.MAX_VALUE;
        int color = selectedColor;
        for (int n = 0; n < dotColor.length; n++) {
            float dx = dotX[n] - event.getX();
            float dy = dotY[n] - event.getY();
            if (dx * dx + dy * dy < best) {
                best = dx * dx + dy * dy;
                color = dotColor[n];
            }
        }
        setSelectedColor(color);
        return true;
    }

    private float step() {
        return Math.min(getWidth(), getHeight()) / 2f / density;
    }

    private float x(float hue, float radius) {
        return getWidth() / 2f + radius * (float) Math.cos(Math.toRadians(hue));
    }

    private float y(float hue, float radius) {
        return getHeight() / 2f - radius * (float) Math.sin(Math.toRadians(hue));
    }
}
