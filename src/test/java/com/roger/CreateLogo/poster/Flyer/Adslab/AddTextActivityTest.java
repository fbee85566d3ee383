/*
 * Drives the app's launcher activity under Robolectric and checks its text screen: the thirty font
 * previews, the banner and interstitial ads, the Done result, the font strip toggle, the keyboard
 * button, the colour picker dialog and the two grid adapters. Every test starts from its own
 * launch(), so views and results never carry over from an earlier test. Helpers type into edText
 * and press Done (tapDone), find previews by their tt1 to tt30 ids, read a view's font name from
 * Robolectric's typeface shadow, and open and press the picker dialog. After each dialog click
 * they idle the main looper, so work posted by the click runs before the asserts.
 */
package com.roger.CreateLogo.poster.Flyer.Adslab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flask.colorpicker.ColorPickerView;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;

@RunWith(RobolectricTestRunner.class)
public class AddTextActivityTest {

    /** Starts the activity that the manifest names as the launcher. */
    static Activity launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Loading the class by the name in the launch intent makes the test follow whatever the
        // manifest names; asSubclass throws ClassCastException if that class is not an Activity,
        // and setup() runs create, start, resume and makes the window visible.
        Class<? extends Activity> start = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(start, intent).setup().get();
    }

    /**
     * Sets the text, clicks Done and returns the intent given to setResult, or null if the
     * activity set none; callers read the result code separately through the same shadow.
     */
    private static Intent tapDone(Activity activity, String text) {
        ((EditText) activity.findViewById(R.id.edText)).setText(text);
        activity.findViewById(R.id.btnDone).performClick();
        return shadowOf(activity).getResultIntent();
    }

    /**
     * Resolves the id from its resource name at run time, so a loop can reach the separate R
     * fields, e.g. i = 14 looks up "tt14".
     */
    private static TextView preview(Activity activity, int i) {
        return activity.findViewById(activity.getResources().getIdentifier("tt" + i, "id", activity.getPackageName()));
    }

    /**
     * The family name recorded by Robolectric's typeface shadow is what the tests compare and open
     * as an asset path; a view with no typeface would throw here.
     */
    private static String font(TextView view) {
        return shadowOf(view.getTypeface()).getFontDescription().getFamilyName();
    }

    /**
     * Requires all thirty previews to sit in l2, l2 to sit in hs, each preview font to open as an
     * asset, and thirty distinct names, so no two previews share a font.
     */
    @Test
    public void screenOpensWithEveryPreviewInItsOwnFont() throws Exception {
        Activity activity = launch();
        LinearLayout strip = activity.findViewById(R.id.l2);
        assertSame(activity.findViewById(R.id.hs), strip.getParent());
        HashSet<String> fonts = new HashSet<>();
        for (int i = 1; i <= 30; i++) {
            assertSame(strip, preview(activity, i).getParent());
            String font = font(preview(activity, i));
            // open throws IOException for a missing asset, which fails the test; close only
            // releases the stream.
            activity.getAssets().open(font).close();
            fonts.add(font);
        }
        assertEquals(30, fonts.size());
    }

    /**
     * The banner must be the first child of Ladview; with the AdView in this build, isLoading
     * turns true as soon as loadAd is called, so this checks only that a load was asked.
     */
    @Test
    public void bannerSitsInLadviewAndLoads() throws Exception {
        Activity activity = launch();
        AdView banner = (AdView) ((LinearLayout) activity.findViewById(R.id.Ladview)).getChildAt(0);
        assertSame(AdSize.SMART_BANNER, banner.getAdSize());
        assertEquals(activity.getString(R.string.banner_ad_unit_id), banner.getAdUnitId());
        assertTrue(banner.isLoading());
    }

    /**
     * A load count of 1 after launch means one load during startup; firing the stored listener's
     * onAdClosed must bring it to 2, so a closed interstitial must lead to a fresh load.
     */
    @Test
    public void interstitialLoadsAndReloadsAfterClose() throws Exception {
        AddTextActivity activity = (AddTextActivity) launch();
        assertEquals(Global.ADMOB_ID, activity.mInterstitialAd.getAdUnitId());
        assertEquals(1, activity.mInterstitialAd.getLoadCount());
        activity.mInterstitialAd.getAdListener().onAdClosed();
        assertEquals(2, activity.mInterstitialAd.getLoadCount());
    }

    @Test
    public void doneReturnsTheTypedText() throws Exception {
        Activity activity = launch();
        Intent result = tapDone(activity, "Hello");
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("Hello", result.getStringExtra("msg"));
        assertTrue(result.hasExtra("color") && result.hasExtra("style"));
        assertTrue(activity.isFinishing());
    }

    /**
     * An empty text must give the toast, no result intent and RESULT_CANCELED, which an activity
     * reports when setResult was never called, and the activity must stay open.
     */
    @Test
    public void doneRefusesAnEmptyText() throws Exception {
        Activity activity = launch();
        assertNull(tapDone(activity, ""));
        assertEquals("TextBox is empty!", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
        assertFalse(activity.isFinishing());
    }

    /**
     * Each preview click must hand its own font to the edit text; preview 14 is then clicked again
     * to pin down that Done returns the font's asset name, here font39.otf, as "style".
     */
    @Test
    public void eachPreviewGivesItsFontToTheText() throws Exception {
        Activity activity = launch();
        EditText text = activity.findViewById(R.id.edText);
        for (int i = 1; i <= 30; i++) {
            preview(activity, i).performClick();
            assertEquals(font(preview(activity, i)), font(text));
        }
        preview(activity, 14).performClick();
        assertEquals("font39.otf", tapDone(activity, "Hi").getStringExtra("style"));
    }

    /**
     * The first click must hide hs and the second show it again, so the button toggles, starting
     * from a shown strip.
     */
    @Test
    public void fontButtonShowsAndHidesTheStrip() throws Exception {
        Activity activity = launch();
        View strip = activity.findViewById(R.id.hs);
        activity.findViewById(R.id.btnTT).performClick();
        assertEquals(View.GONE, strip.getVisibility());
        activity.findViewById(R.id.btnTT).performClick();
        assertEquals(View.VISIBLE, strip.getVisibility());
    }

    /**
     * The input method shadow records whether the soft keyboard was asked to show, so this passes
     * only if the click requested it.
     */
    @Test
    public void keyboardButtonAsksForTheKeyboard() throws Exception {
        Activity activity = launch();
        activity.findViewById(R.id.btnKeyboard).performClick();
        assertTrue(shadowOf((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).isSoftInputVisible());
    }

    /**
     * Depth-first search that returns the first view of the type, root included, or null; for a
     * root that is not a ViewGroup the loop condition fails at once.
     */
    private static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            T found = find(((ViewGroup) root).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * The idle lets the click's dialog be built and shown; getLatestDialog is whatever dialog was
     * shown last, so this assumes btnColor shows one.
     */
    private static ColorPickerView openPicker(Activity activity) {
        activity.findViewById(R.id.btnColor).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ColorPickerView.class);
    }

    /**
     * Sends a single ACTION_DOWN at fractionX of the width on the middle row, then presses a
     * button; with the picker wheel in this build the nearest dot wins, so 0.9 lies on the hue-0
     * ray about 0.8 of the radius out (with density 10, ring 8, saturation 8/9, colour FF1C1C) and
     * 0.1 lies on the hue-180 side.
     */
    private static void touch(ColorPickerView wheel, float fractionX, int button) {
        long now = SystemClock.uptimeMillis();
        wheel.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, wheel.getWidth() * fractionX, wheel.getHeight() / 2f, 0));
        press(button);
    }

    /**
     * AlertDialog posts the button's listener and the dismissal to the main looper, so the idle
     * makes them run before the test reads the text colour.
     */
    private static void press(int button) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void pickedColourColoursTheTextAndIsReturned() throws Exception {
        Activity activity = launch();
        EditText text = activity.findViewById(R.id.edText);
        openPicker(activity);
        press(DialogInterface.BUTTON_POSITIVE);
        // Integer.toHexString gives lowercase with no padding, so opaque red 0xFFFF0000 is
        // expected as "#ffff0000"; pressing OK without touching must return exactly the colour
        // already on the text.
        assertEquals("OK unmoved returns the colour applied", "#" + Integer.toHexString(text.getCurrentTextColor()), tapDone(activity, "Hi").getStringExtra("color"));
        touch(openPicker(activity), 0.9f, DialogInterface.BUTTON_POSITIVE);
        // The dismissed picker is still the latest dialog, so its title can be read after the
        // press.
        assertEquals("Select any color", shadowOf(ShadowDialog.getLatestDialog()).getTitle());
        int picked = text.getCurrentTextColor();
        assertTrue("red at the wheel's right edge", Color.red(picked) == 0xFF && Color.green(picked) < 0x80);
        assertEquals("#" + Integer.toHexString(picked), tapDone(activity, "Hi").getStringExtra("color"));

        // A reopened picker must start from the last colour picked, not from a fixed default.
        ColorPickerView reopened = openPicker(activity);
        assertEquals(picked, reopened.getSelectedColor());
        // Touching the cyan side and then pressing Cancel must leave both the text colour and the
        // colour Done returns as they were.
        touch(reopened, 0.1f, DialogInterface.BUTTON_NEGATIVE);
        assertEquals(picked, text.getCurrentTextColor());
        assertEquals("cancel keeps the returned colour", "#" + Integer.toHexString(picked), tapDone(activity, "Hi").getStringExtra("color"));
    }

    /** Shows the adapter's grid and waits, a bounded while, for Glide to fill every cell it shows. */
    private static void assertGlideFillsEveryCell(BaseAdapter adapter, Activity activity) throws InterruptedException {
        // Setting the grid as the content view attaches it, so it is laid out and asks the adapter
        // for cells.
        GridView grid = new GridView(activity);
        grid.setAdapter(adapter);
        activity.setContentView(grid);
        int filled = 0;
        // Up to 400 rounds of idle plus a 5 ms sleep, at least about 2 s, while no cell or only
        // some cells have an image; Glide loads off the main thread and delivers through the main
        // looper, hence both the sleep and the idle.
        for (int tries = 0; tries < 400 && (filled == 0 || filled < grid.getChildCount()); tries++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
            // The count restarts each round because layout can change how many children the grid
            // has.
            filled = 0;
            for (int i = 0; i < grid.getChildCount(); i++) {
                filled += ((ImageView) grid.getChildAt(i).findViewById(R.id.grid_image)).getDrawable() == null ? 0 : 1;
            }
        }
        // Without this, a grid with no children would pass, as 0 equals 0.
        assertTrue(filled > 0);
        assertEquals(grid.getChildCount(), filled);
    }

    /**
     * Two of the app's own drawables, so every image comes from resources and needs no network.
     */
    private static final ArrayList<Integer> IMAGES = new ArrayList<>(Arrays.asList(R.drawable.btn_tt, R.drawable.btn_done));

    @Test
    public void customAdapter1ShowsEachImage() throws Exception {
        Activity activity = launch();
        assertGlideFillsEveryCell(new CustomAdapter1(activity, IMAGES), activity);
    }

    @Test
    public void customAdapter2ShowsEachImage() throws Exception {
        Activity activity = launch();
        assertGlideFillsEveryCell(new CustomAdapter2(activity, IMAGES), activity);
    }
}
