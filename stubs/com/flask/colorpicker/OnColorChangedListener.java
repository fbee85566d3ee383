// Replacement for the flask colour picker's listener (not served here): told of each colour picked.
package com.flask.colorpicker;

public interface OnColorChangedListener {
    void onColorChanged(int selectedColor);
}
