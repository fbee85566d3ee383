/*
 * Collects a piece of text from the user, lets them style it, and hands the text back to the
 * activity that started this one for a result. The user types into an EditText and picks one of
 * thirty asset fonts from a horizontal strip of previews, which the TT button shows and hides. A
 * color-wheel dialog sets the text color. Each font tap and each confirmed color both restyles the
 * EditText and records a value in a field. Done reads those fields and returns them with the text
 * as intent extras. A banner ad and an interstitial ad are created and loaded while the screen is
 * being built.
 */
package com.roger.CreateLogo.poster.Flyer.Adslab;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.text.Layout;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.OnColorChangedListener;
import com.flask.colorpicker.builder.ColorPickerClickListener;
import com.flask.colorpicker.builder.ColorPickerDialogBuilder;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.xiaopo.flying.sticker.TextSticker;

public class AddTextActivity extends AppCompatActivity {
    /**
     * Empty container from the layout; the banner AdView is built in code in onCreate and added to
     * it.
     */
    LinearLayout adlayout;

    AdView mAdView;

    ImageView btnTT, btnDone, btnColor,btnKeyboard;

    public  EditText edtText;
    LinearLayout l2;
    /**
     * Scroll strip holding the thirty font previews; btnTT switches it between VISIBLE and GONE.
     */
    HorizontalScrollView hs;

    /**
     * One preview per asset font. Each is drawn in its own font and applies that font when tapped.
     * The number in a field name does not always match the number in its file name: tt13 loads
     * font33.ttf, tt14 font39.otf, tt15 font32.ttf, tt21 font38.ttf and tt28 font34.ttf.
     */
    TextView tt1,tt2,tt3,tt4,tt5,tt6,tt7,tt8,tt9,tt10,tt11,tt12,tt13,tt14,tt15,tt16,tt17,tt18,tt19,tt20,tt21,tt22,tt23,tt24,tt25,tt26,tt27,tt28,tt29,tt30;
    /**
     * Typeface from the most recent preview tap, applied only to the EditText. The caller receives
     * the file name held in var, not this object.
     */
    Typeface tf;

    /**
     * Both stay null until the user confirms a color with OK or taps a font preview, and Done sends
     * them as they are. The caller must therefore accept a null "color" or "style" extra.
     */
    String fontColor,var;
    /**
     * Seeds the color dialog so that reopening it shows the last color confirmed with OK. It
     * starts as white, but nothing applies it to the EditText at startup.
     */
    private int currentTextColor = Color.WHITE;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before any findViewById call below, since those lookups search this inflated
        // layout.
        setContentView(R.layout.activity_add_text);

        // Builds the interstitial and starts its first load; this touches no views, so it is safe
        // to call before the lookups.
        InterstitialAdmob();
        adlayout = findViewById(R.id.Ladview);
        // The banner's size and unit id are set before it is attached and loaded, because loadAd
        // needs both.
        mAdView = new AdView(this);
        mAdView.setAdSize(AdSize.SMART_BANNER);
        mAdView.setAdUnitId(getResources().getString(R.string.banner_ad_unit_id));
        adlayout.addView(mAdView);
        AdRequest adRequest = new AdRequest.Builder()
                .build();

        mAdView.loadAd(adRequest);

        btnTT=findViewById(R.id.btnTT);
        btnDone=findViewById(R.id.btnDone);
        btnColor=findViewById(R.id.btnColor);
        btnKeyboard=findViewById(R.id.btnKeyboard);

        btnKeyboard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Asks the system to show the keyboard for edtText. The field is assigned further
                // down in onCreate, but a click can only arrive after onCreate returns, so it is
                // set by then.
                InputMethodManager imm=(InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(edtText,InputMethodManager.SHOW_IMPLICIT);
            }
        });
        btnColor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              // The dialog opens on currentTextColor, uses a flower wheel with density 12, and
              // showColorEdit adds a field for typing a color value directly.
              ColorPickerDialogBuilder
                .with(AddTextActivity.this)
                .setTitle("Select any color")
                .initialColor(currentTextColor)
                .wheelType(ColorPickerView.WHEEL_TYPE.FLOWER)
                .density(12)
                .setOnColorChangedListener(new OnColorChangedListener() {
                    @Override
                    public void onColorChanged(int selectedColor) {
                        // Changes made while dragging are only logged; the EditText keeps its
                        // color until OK is pressed.
                        Log.d("ColorPicker", "onColorChanged: 0x" + Integer.toHexString(selectedColor));
                    }
                })
                .setPositiveButton("ok", new ColorPickerClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int selectedColor, Integer[] allColors) {
                        // Only OK changes the color shown in the EditText and the "color" returned
                        // to the caller. Integer.toHexString gives lowercase digits with the alpha
                        // byte first, and an opaque color always has eight digits.
                        // For example, 0xFF3366CC becomes "#ff3366cc".
                        changeTextColor(selectedColor);
                        fontColor="#"+Integer.toHexString(selectedColor);
                        if (allColors != null) {
                            StringBuilder sb = null;
                            for (Integer color : allColors) {
                                if (color == null)
                                    continue;
                                if (sb == null)
                                    sb = new StringBuilder("Color List:");
                                sb.append("\r\n#" + Integer.toHexString(color).toUpperCase());
                            }
                        }
                    }
                })
                .setNegativeButton("cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                })
                .showColorEdit(true)
                .setColorEditTextColor(ContextCompat.getColor(AddTextActivity.this, android.R.color.holo_blue_bright))
                .build()
                .show();

            }
        });

        // Every click handler reads this field when it runs, not when it is registered, so
        // assigning it after the keyboard listener is set up is fine.
        edtText=findViewById(R.id.edText);

        l2=findViewById(R.id.l2);
        hs=findViewById(R.id.hs);

        tt1=findViewById(R.id.tt1);
        // createFromAsset throws if the named file is not in the assets folder, so a renamed or
        // removed font file crashes onCreate. Names are matched exactly, including the upper-case
        // .TTF extensions used by some entries.
        Typeface tff = Typeface.createFromAsset(getAssets(), "font1.ttf");
        tt1.setTypeface(tff);

        tt2=findViewById(R.id.tt2);
        Typeface tff2 = Typeface.createFromAsset(getAssets(), "font2.ttf");
        tt2.setTypeface(tff2);

        tt3=findViewById(R.id.tt3);
        Typeface tff3 = Typeface.createFromAsset(getAssets(), "font3.ttf");
        tt3.setTypeface(tff3);

        tt4=findViewById(R.id.tt4);
        Typeface tff4 = Typeface.createFromAsset(getAssets(), "font4.TTF");
        tt4.setTypeface(tff4);

        tt5=findViewById(R.id.tt5);
        Typeface tff5 = Typeface.createFromAsset(getAssets(), "font5.ttf");
        tt5.setTypeface(tff5);

        tt6=findViewById(R.id.tt6);
        Typeface tff6 = Typeface.createFromAsset(getAssets(), "font6.TTF");
        tt6.setTypeface(tff6);

        tt7=findViewById(R.id.tt7);
        Typeface tff7 = Typeface.createFromAsset(getAssets(), "font7.ttf");
        tt7.setTypeface(tff7);

        tt8=findViewById(R.id.tt8);
        Typeface tff8 = Typeface.createFromAsset(getAssets(), "font8.ttf");
        tt8.setTypeface(tff8);

        tt9=findViewById(R.id.tt9);
        Typeface tff9 = Typeface.createFromAsset(getAssets(), "font9.ttf");
        tt9.setTypeface(tff9);

        tt10=findViewById(R.id.tt10);
        Typeface tff10 = Typeface.createFromAsset(getAssets(), "font10.TTF");
        tt10.setTypeface(tff10);

        tt11=findViewById(R.id.tt11);
        Typeface tff11 = Typeface.createFromAsset(getAssets(), "font11.ttf");
        tt11.setTypeface(tff11);

        tt12=findViewById(R.id.tt12);
        Typeface tff12 = Typeface.createFromAsset(getAssets(), "font12.ttf");
        tt12.setTypeface(tff12);

        tt13=findViewById(R.id.tt13);
        // Preview 13 is drawn with font33.ttf, and its click handler uses the same file, so the
        // preview and the applied font agree.
        Typeface tff13 = Typeface.createFromAsset(getAssets(), "font33.ttf");
        tt13.setTypeface(tff13);

        tt14=findViewById(R.id.tt14);
        // The only OpenType (.otf) file in the set; createFromAsset loads it the same way as the
        // .ttf files.
        Typeface tff14 = Typeface.createFromAsset(getAssets(), "font39.otf");
        tt14.setTypeface(tff14);

        tt15=findViewById(R.id.tt15);
        Typeface tff15 = Typeface.createFromAsset(getAssets(), "font32.ttf");
        tt15.setTypeface(tff15);

        tt16=findViewById(R.id.tt16);
        Typeface tff16 = Typeface.createFromAsset(getAssets(), "font16.TTF");
        tt16.setTypeface(tff16);

        tt17=findViewById(R.id.tt17);
        Typeface tff17 = Typeface.createFromAsset(getAssets(), "font17.ttf");
        tt17.setTypeface(tff17);

        tt18=findViewById(R.id.tt18);
        Typeface tff18 = Typeface.createFromAsset(getAssets(), "font18.ttf");
        tt18.setTypeface(tff18);

        tt19=findViewById(R.id.tt19);
        Typeface tff19 = Typeface.createFromAsset(getAssets(), "font19.ttf");
        tt19.setTypeface(tff19);

        tt20=findViewById(R.id.tt20);
        Typeface tff20 = Typeface.createFromAsset(getAssets(), "font20.ttf");
        tt20.setTypeface(tff20);

        tt21=findViewById(R.id.tt21);
        Typeface tff21 = Typeface.createFromAsset(getAssets(), "font38.ttf");
        tt21.setTypeface(tff21);

        tt22=findViewById(R.id.tt22);
        Typeface tff22 = Typeface.createFromAsset(getAssets(), "font22.ttf");
        tt22.setTypeface(tff22);

        tt23=findViewById(R.id.tt23);
        Typeface tff23 = Typeface.createFromAsset(getAssets(), "font23.ttf");
        tt23.setTypeface(tff23);

        tt24=findViewById(R.id.tt24);
        Typeface tff24 = Typeface.createFromAsset(getAssets(), "font24.ttf");
        tt24.setTypeface(tff24);

        tt25=findViewById(R.id.tt25);
        Typeface tff25 = Typeface.createFromAsset(getAssets(), "font25.ttf");
        tt25.setTypeface(tff25);

        tt26=findViewById(R.id.tt26);
        Typeface tff26 = Typeface.createFromAsset(getAssets(), "font26.ttf");
        tt26.setTypeface(tff26);

        tt27=findViewById(R.id.tt27);
        Typeface tff27 = Typeface.createFromAsset(getAssets(), "font27.ttf");
        tt27.setTypeface(tff27);

        tt28=findViewById(R.id.tt28);
        Typeface tff28 = Typeface.createFromAsset(getAssets(), "font34.ttf");
        tt28.setTypeface(tff28);

        tt29=findViewById(R.id.tt29);
        Typeface tff29 = Typeface.createFromAsset(getAssets(), "font29.ttf");
        tt29.setTypeface(tff29);

        tt30=findViewById(R.id.tt30);
        Typeface tff30 = Typeface.createFromAsset(getAssets(), "font30.ttf");
        tt30.setTypeface(tff30);

        btnTT.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // GONE rather than INVISIBLE, so the hidden strip also gives up its layout space.
                if (hs.getVisibility() == View.VISIBLE) {
                    hs.setVisibility(View.GONE);
                } else {
                    hs.setVisibility(View.VISIBLE);
                }
            }
        });

        btnDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The check is isEmpty, not a trimmed check, so text made only of spaces, such as
                // "  ", passes and is returned.
                String msg=edtText.getText().toString();
                if (msg.isEmpty()){
                    Toast.makeText(AddTextActivity.this, "TextBox is empty!", Toast.LENGTH_SHORT).show();
                }else {
                    TextSticker sticker = new TextSticker(AddTextActivity.this);
                    sticker.setText(msg);
                    sticker.setTextColor(Color.BLUE);
                    sticker.setTextAlign(Layout.Alignment.ALIGN_CENTER);
                    sticker.resizeText();
                    // Return the text, its color and font to the caller
                    Intent finalData=new Intent();
                    // "color" is a "#" plus eight lowercase hex digits with alpha first. "style"
                    // is an asset file name such as "font4.TTF", so the receiver must load the
                    // Typeface itself from the same assets.
                    finalData.putExtra("color",fontColor);
                    finalData.putExtra("msg",msg);
                    finalData.putExtra("style", var);

                    // setResult has to come before finish so that the caller receives RESULT_OK
                    // and these extras. Leaving with Back instead gives the caller RESULT_CANCELED
                    // and no data.
                    setResult(RESULT_OK, finalData);
                    finish();
                }

            }
        });

        tt1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each handler first records the file name for the result, then builds a new
                // Typeface from that same name on every tap. Only the last tap counts, because
                // both var and tf are overwritten.
                var ="font1.ttf";
                tf = Typeface.createFromAsset(getAssets(), var);
                edtText.setTypeface(tf);
            }
        });
        tt2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                var ="font2.ttf";
                tf = Typeface.createFromAsset(getAssets(), var);
                edtText.setTypeface(tf);
            }
        });
        tt3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                var ="font3.ttf";
                tf = Typeface.createFromAsset(getAssets(), var);
                edtText.setTypeface(tf);
            }
        });
        tt4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                var ="font4.TTF";
                tf = Typeface.createFromAsset(getAssets(), var);
                edtText.setTypeface(tf);
            }
        });
        tt5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                var ="font5.ttf";
                tf = Typeface.createFromAsset(getAssets(), var);
                edtText.setTypeface(tf);
            }
        });
        tt6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                var ="font6.TTF";
                tf = Typeface.createFromAsset(getAssets(), var);
                edtText.setTypeface(tf);
            }
        });
        tt7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                var ="font7.ttf";
                tf = Typeface.createFromAsset(getAssets(), var);
                edtText.setTypeface(tf);
            }
        });
        tt8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                var ="font8.ttf";
                tf = Typeface.createFromAsset(getAssets(), var);
                edtText.setTypeface(tf);
            }
        });
        tt9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                var ="font9.ttf";
                tf = Typeface.createFromAsset(getAssets(), var);
                edtText.setTypeface(tf);
            }
        });
        tt10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                var ="font10.TTF";
                tf = Typeface.createFromAsset(getAssets(), var);
                edtText.setTypeface(tf);
            }
        });
        tt11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                var ="font11.ttf";
                tf = Typeface.createFromAsset(getAssets(), var);
                edtText.setTypeface(tf);
            }
        });
        tt12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                var ="font12.ttf";
                tf = Typeface.createFromAsset(getAssets(), var);
                edtText.setTypeface(tf);
            }
        });
        tt13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Matches the font33.ttf loaded for this preview's own typeface in onCreate.
                // Editing one of the two names without the other would make the preview and the
                // applied font differ.
                var ="font33.ttf";
                tf = Typeface.createFromAsset(getAssets(), var);
                edtText.setTypeface(tf);
            }
        });
        tt14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same file as tt14's preview; the .otf extension must match the asset name
                // exactly.
                var ="font39.otf";
                tf = Typeface.createFromAsset(getAssets(), var);
                edtText.setTypeface(tf);
            }
        });
        tt15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same file as tt15's preview, font32.ttf, not font15.
                var ="font32.ttf";
                tf = Typeface.createFromAsset(getAssets(), var);
                edtText.setTypeface(tf);
            }
        });
        tt16.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                var ="font16.TTF";
                tf = Typeface.createFromAsset(getAssets(), var);
                edtText.setTypeface(tf);
            }
        });
        tt17.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                var ="font17.ttf";
                tf = Typeface.createFromAsset(getAssets(), var);
                edtText.setTypeface(tf);
            }
        });
        tt18.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                var ="font18.ttf";
                tf = Typeface.createFromAsset(getAssets(), var);
                edtText.setTypeface(tf);
            }
        });
        tt19.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                var ="font19.ttf";
                tf = Typeface.createFromAsset(getAssets(), var);
                edtText.setTypeface(tf);
            }
        });
        tt20.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                var ="font20.ttf";
                tf = Typeface.createFromAsset(getAssets(), var);
                edtText.setTypeface(tf);
            }
        });
        tt21.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same file as tt21's preview, font38.ttf, not font21.
                var ="font38.ttf";
                tf = Typeface.createFromAsset(getAssets(), var);
                edtText.setTypeface(tf);
            }
        });
        tt22.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                var ="font22.ttf";
                tf = Typeface.createFromAsset(getAssets(), var);
                edtText.setTypeface(tf);
            }
        });
        tt23.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                var ="font23.ttf";
                tf = Typeface.createFromAsset(getAssets(), var);
                edtText.setTypeface(tf);
            }
        });
        tt24.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                var ="font24.ttf";
                tf = Typeface.createFromAsset(getAssets(), var);
                edtText.setTypeface(tf);
            }
        });
        tt25.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                var ="font25.ttf";
                tf = Typeface.createFromAsset(getAssets(), var);
                edtText.setTypeface(tf);
            }
        });
        tt26.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                var ="font26.ttf";
                tf = Typeface.createFromAsset(getAssets(), var);
                edtText.setTypeface(tf);
            }
        });
        tt27.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                var ="font27.ttf";
                tf = Typeface.createFromAsset(getAssets(), var);
                edtText.setTypeface(tf);
            }
        });
        tt28.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same file as tt28's preview, font34.ttf, not font28.
                var ="font34.ttf";
                tf = Typeface.createFromAsset(getAssets(), var);
                edtText.setTypeface(tf);
            }
        });
        tt29.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                var ="font29.ttf";
                tf = Typeface.createFromAsset(getAssets(), var);
                edtText.setTypeface(tf);
            }
        });
        tt30.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                var ="font30.ttf";
                tf = Typeface.createFromAsset(getAssets(), var);
                edtText.setTypeface(tf);
            }
        });

    }
    /**
     * Updates both the remembered color and the EditText together, so the next time the dialog
     * opens it starts on the color now shown. It does not touch fontColor, which the OK handler
     * sets separately.
     */
    private void changeTextColor(int selectedColor) {
        currentTextColor = selectedColor;
        edtText.setTextColor(selectedColor);
    }

    /**
     * Created in InterstitialAdmob and reused for every later load; it is reassigned only if
     * InterstitialAdmob runs again.
     */
    InterstitialAd mInterstitialAd;

    /**
     * Sets the ad unit id and the close listener before the first load, so even the first ad that
     * is closed triggers a reload.
     */
    public void InterstitialAdmob() {

        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(Global.ADMOB_ID);
        // After the user closes an ad, the next one is requested straight away so that a loaded ad
        // is ready again.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                requestNewInterstitial();
            }
        });
        requestNewInterstitial();
    }

    /**
     * Builds a new request with no targeting on each call. It runs once at startup and again each
     * time an ad closes, because a loaded interstitial can be shown only once.
     */
    protected void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);
    }
}
