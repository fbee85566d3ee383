/*
 * Renders the launcher activity with Robolectric's native graphics and writes it to a PNG file for
 * viewing; it asserts nothing. It reuses AddTextActivityTest.launch(), types Hello into edText,
 * draws the whole decor view into a bitmap of the same size, saves it under target relative to the
 * working directory and prints the absolute path.
 */
package com.roger.CreateLogo.poster.Flyer.Adslab;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/** Starts the app from its launcher intent and saves its screen: mvn -B test -Dtest=StartScreen */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartScreen {
    @Test
    public void start() throws Exception {
        Activity activity = AddTextActivityTest.launch();
        ((android.widget.EditText) activity.findViewById(R.id.edText)).setText("Hello");
        View screen = activity.getWindow().getDecorView();
        // createBitmap throws for a zero width or height, so this needs the window laid out by
        // setup().
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        File png = new File("target/add-text-screen.png").getAbsoluteFile();
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality value 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen saved to " + png);
    }
}
