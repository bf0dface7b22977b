/*
 * Hosts a full-screen photo editing screen that puts the image from Studyclass28.sourceImage into
 * an EraserView and lets the user switch between zoom, manual erase, auto, extract (lasso) and
 * restore modes. onCreate binds views and queues setup on the canvas layout; setupEditor then
 * builds the eraser view and a tinted overlay of the static frame bitmap. Every button routes
 * through onClick, which sets the eraser mode and touch state and calls selectMode to restyle the
 * tabs and option panels. Undo and redo run on worker threads behind a modal progress dialog.
 * Saving stores the result in the static finalBitmap before starting Studyclass31 and closing this
 * screen.
 */
package elretor.wildandimalsframes.hdphotoeditor.studyappstudio.erasers;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import elretor.wildandimalsframes.hdphotoeditor.studyappstudio.R;
import elretor.wildandimalsframes.hdphotoeditor.studyappstudio.picereaser.DensityUtils;
import elretor.wildandimalsframes.hdphotoeditor.studyappstudio.picereaser.EraserView;
import elretor.wildandimalsframes.hdphotoeditor.studyappstudio.picereaser.MultiTouchListener;

/**
 * Listens for clicks on all of its own buttons and layouts, so onClick tells sources apart by view
 * id.
 */
public class Studyclass30 extends Activity implements View.OnClickListener{

    /**
     * Set only by the save branch of onClick, just before Studyclass31 is started, so that screen
     * can read the edited image from this static field.
     */
    public static Bitmap finalBitmap = null;
    /**
     * Static and reset to 1 in each onCreate, so a value left over from an earlier instance does
     * not carry into a new session.
     */
    public static int zoomLevel = 1;
    private ImageView overlayView;
    private ImageButton eraseButton;
    private RelativeLayout eraseLayout;
    private TextView modeLabel;
    /**
     * Screen height minus 120 dp, set in onCreate. It is the target height for the overlay and
     * background bitmaps.
     */
    private int viewHeight;
    private RelativeLayout cutLayout;
    private ImageButton lassoButton;
    private RelativeLayout selectLayout;
    private LinearLayout lassoOptionsLayout;
    private LinearLayout manualOptionsLayout;
    private LinearLayout autoOptionsLayout;
    private RelativeLayout canvasLayout;
    private SeekBar eraseSeekBar;
    private SeekBar autoSeekBar;
    private SeekBar lassoSeekBar;
    RelativeLayout toolbarLayout;
    private RelativeLayout outlineLayout;
    private SeekBar radiusSeekBar;
    ImageButton redoButton;
    private RelativeLayout imageLayout;
    private RelativeLayout manualLayout;
    private RelativeLayout descriptionLayout;
    private RelativeLayout addonsLayout;
    RelativeLayout adLayout;
    private LinearLayout libraryLayout;
    private RelativeLayout instrumentsLayout;

    RelativeLayout pngLayout;
    private RelativeLayout secondLayout;
    private RelativeLayout sliderLayout;
    RelativeLayout seekBarLayout;
    RelativeLayout upPanelLayout;
    private RelativeLayout zoomPanelLayout;
    private ImageButton restoreButton;
    private RelativeLayout restoreLayout;
    private ImageButton saveButton;
    private Animation scaleAnimation;
    private ImageView transparentImageView;
    private SeekBar thresholdSeekBar;
    TextView redoTextView;
    TextView undoTextView;
    ImageButton undoButton;
    /**
     * Full display width in pixels, set in onCreate. It is paired with viewHeight when scaling
     * bitmaps.
     */
    private int screenWidth;
    private ImageButton zoomButton;
    private RelativeLayout zoomModeLayout;
    RelativeLayout saveLayout;
    SharedPreferences preferences;
    Typeface typeface;
    /**
     * Static inputs read by addHighlightFrame. They must be assigned before setupEditor runs, or
     * the frame drawing has no source bitmap or size.
     */
    public static Bitmap frameBitmap;
    public static String cacheKey = "l";
    public static int frameWidth;
    public static int frameHeight;
    private InterstitialAd interstitialAd;
    private Animation hideAnimation;
    private Animation showAnimation;
    private ImageButton autoButton;
    private ImageButton backButton;
    private ImageButton backgroundButton;
    private ImageButton bgButton4;
    private ImageButton bgButton6;
    private ImageButton bgButton2;
    private ImageButton bgButton1;
    private ImageButton bgButton5;
    private ImageButton bgButton3;
    private ImageButton upButton;
    EraserView eraserView;
    /**
     * tabLayouts and tabIndicators are parallel arrays. Index i in each belongs to the same mode
     * (0 auto, 1 manual, 2 restore, 3 extract, 4 zoom, 5 save), and selectMode depends on that
     * pairing.
     */
    private View[] tabLayouts = new View[6];
    private View[] tabIndicators = new View[6];
    private boolean adPending = false;

    @SuppressLint({"NewApi"})
    void setupEditor(Uri photoUri) {
        // Assigning eraserView here is what lifts the "Please import image" guard in onClick.
        // Until this runs, every button except back is refused.
        eraserView = new EraserView(this);
        overlayView = new ImageView(this);
        try {
            // The scale targets the canvas layout's measured size, so this must run after that
            // layout has been laid out. Before layout both sizes are zero.
            Bitmap scaledImg = BitmapScaler.scaleToFit(
                    Studyclass28.sourceImage,
                    canvasLayout.getWidth(),
                    canvasLayout.getHeight());

            // Erase image
            eraserView.setImageBitmap(scaledImg);

            //src image
            Bitmap source = addHighlightFrame(scaledImg);
            // The overlay shows the green-tinted frame composite. It starts hidden and is shown
            // only while restore mode is selected (see selectMode).
            overlayView.setImageBitmap(source);

            // The editor opens in mode 0 with touch off, the same state the zoom and save branches
            // of onClick set, until the user picks a tool.
            eraserView.setTouchEnabled(false);
            eraserView.setMode(0);
            eraserView.invalidate();
            // Starting positions for the offset, radius and threshold sliders. The offset slider's
            // listener receives 500 here.
            eraseSeekBar.setProgress(500);
            radiusSeekBar.setProgress(18);
            thresholdSeekBar.setProgress(20);
        } catch (Exception ex) {
            ex.printStackTrace();
            // finish() does not stop this method, so the layout steps below still run after a
            // failed load.
            Toast.makeText(this, "Could not open the image.", Toast.LENGTH_SHORT).show();
            finish();
        }

        RelativeLayout.LayoutParams params;
        RelativeLayout borderLayout = (RelativeLayout) findViewById(R.id.paitntrnrelativew);
        params = (RelativeLayout.LayoutParams) borderLayout.getLayoutParams();
        // This addRule overload is called with no anchor view, and the updated params are applied
        // only further down, after the canvas children are added.
        params.addRule(RelativeLayout.END_OF);

        //init Layout
        canvasLayout.removeAllViews();
        // Scale is reset to 1 because zoom mode can leave the canvas layout scaled by the
        // multi-touch listener.
        canvasLayout.setScaleX(1);
        canvasLayout.setScaleY(1);
        // Add order sets the drawing order: the overlay goes first so the eraser view is drawn on
        // top of it and receives touches first.
        canvasLayout.addView(overlayView);
        canvasLayout.addView(eraserView);
        borderLayout.setLayoutParams(params);

        //init View
        eraserView.invalidate();
        overlayView.setVisibility(View.GONE);

        //set buttons state
        eraserView.setUndoRedoListener(new UndoRedoHandler(this));

        // Set eraserView listener
        eraserView.setActionListener(new EraserActionHandler(this));
    }




    /**
     * Animates the upper panel only when its visibility actually changes, so repeated calls with
     * the same flag do nothing. Showing sets VISIBLE before animating; hiding only starts the hide
     * animation here and leaves the listener to handle the end state.
     */
    private void setUpPanelVisible(boolean visible) {

        if (visible) {
            if (upPanelLayout.getVisibility() != View.VISIBLE) {
                upPanelLayout.setVisibility(View.VISIBLE);
                upPanelLayout.startAnimation(showAnimation);
                // The listener is attached after startAnimation. This is still before the
                // animation's first frame, so its callbacks fire for this run.
                showAnimation.setAnimationListener(new ShowPanelAnimationListener(this));
            }
        } else {
            if (upPanelLayout.getVisibility() == View.VISIBLE) {
                upPanelLayout.startAnimation(hideAnimation);
                hideAnimation.setAnimationListener(new HidePanelAnimationListener(this));
            }

        }
    }

    /**
     * Must run before setupEditor and selectMode, since both use the seek bars, layouts and tab
     * arrays assigned here.
     */
    private void bindViews() {
        pngLayout = (RelativeLayout) findViewById(R.id.relatviewpngviews);
        manualLayout = (RelativeLayout) findViewById(R.id.realmanuasl);
        imageLayout = (RelativeLayout) findViewById(R.id.realimviews);
        sliderLayout = (RelativeLayout) findViewById(R.id.ralsloocos);
        zoomPanelLayout = (RelativeLayout) findViewById(R.id.zoomrealtview);
        descriptionLayout = (RelativeLayout) findViewById(R.id.decrtipviwe);
        libraryLayout = (LinearLayout) findViewById(R.id.liboutevew);
        instrumentsLayout = (RelativeLayout) findViewById(R.id.relainstruments);
        secondLayout = (RelativeLayout) findViewById(R.id.seconrealtview);
        toolbarLayout = (RelativeLayout) findViewById(R.id.layoutrelatview);
        seekBarLayout = (RelativeLayout) findViewById(R.id.relativskbarview);
        eraseLayout = (RelativeLayout) findViewById(R.id.sereaserealview);
        restoreLayout = (RelativeLayout) findViewById(R.id.restorrlatview);
        selectLayout = (RelativeLayout) findViewById(R.id.selaoorelatiview);
        zoomModeLayout = (RelativeLayout) findViewById(R.id.zoomrealtiviw);
        modeLabel = (TextView) findViewById(R.id.tnmars);
        canvasLayout = (RelativeLayout) findViewById(R.id.relatouysd);
        autoOptionsLayout = (LinearLayout) findViewById(R.id.skarliynervie);
        manualOptionsLayout = (LinearLayout) findViewById(R.id.linouterview);
        lassoOptionsLayout = (LinearLayout) findViewById(R.id.lasoolinyervie);
        cutLayout = (RelativeLayout) findViewById(R.id.cutlayotusd);
        outlineLayout = (RelativeLayout) findViewById(R.id.oustviewraltview);
        undoButton = (ImageButton) findViewById(R.id.undobuttons);
        redoButton = (ImageButton) findViewById(R.id.redonbutons);
        upButton = (ImageButton) findViewById(R.id.oputos);
        upPanelLayout = (RelativeLayout) findViewById(R.id.upbuttoralrie);
        adLayout = (RelativeLayout) findViewById(R.id.reladineview);
        addonsLayout = (RelativeLayout) findViewById(R.id.reladdons);
        autoButton = (ImageButton) findViewById(R.id.buttoauot);
        eraseButton = (ImageButton) findViewById(R.id.buttonearse);
        restoreButton = (ImageButton) findViewById(R.id.buttonrestoreview);
        lassoButton = (ImageButton) findViewById(R.id.lassobuton);
        zoomButton = (ImageButton) findViewById(R.id.buttonrels);
        backButton = (ImageButton) findViewById(R.id.backbuttonview);
        saveButton = (ImageButton) findViewById(R.id.svaebuttons);
        backgroundButton = (ImageButton) findViewById(R.id.bgbuttonview);
        saveLayout = (RelativeLayout) findViewById(R.id.seconsvdlayotus);

        bgButton4 = (ImageButton) findViewById(R.id.trabnspernview);
        bgButton6 = (ImageButton) findViewById(R.id.buttonseocnd);
        bgButton2 = (ImageButton) findViewById(R.id.thriebuttons);
        bgButton1 = (ImageButton) findViewById(R.id.fourbutons);
        bgButton5 = (ImageButton) findViewById(R.id.fivebutton);
        bgButton3 = (ImageButton) findViewById(R.id.seixbuttons);
        transparentImageView = (ImageView) findViewById(R.id.imgtranprents);
        undoTextView = (TextView) findViewById(R.id.textundovs);
        redoTextView = (TextView) findViewById(R.id.rdundotxtview);


        upButton.setOnClickListener(this);
        addonsLayout.setOnClickListener(this);
        backButton.setOnClickListener(this);
        
        undoButton.setOnClickListener(this);
        redoButton.setOnClickListener(this);
        // Undo and redo start disabled, because no edit exists yet. The UndoRedoHandler set in
        // setupEditor is what can change their state.
        undoButton.setEnabled(false);
        redoButton.setEnabled(false);
        
        saveButton.setOnClickListener(this);
        backgroundButton.setOnClickListener(this);

        bgButton4.setOnClickListener(this);
        bgButton6.setOnClickListener(this);
        bgButton2.setOnClickListener(this);
        bgButton1.setOnClickListener(this);
        bgButton5.setOnClickListener(this);
        bgButton3.setOnClickListener(this);
        
        eraseButton.setOnClickListener(this);
        autoButton.setOnClickListener(this);
        lassoButton.setOnClickListener(this);
        restoreButton.setOnClickListener(this);
        zoomButton.setOnClickListener(this);
        
        cutLayout.setOnClickListener(this);
        outlineLayout.setOnClickListener(this);
        tabLayouts[0] = findViewById(R.id.auotlayotus);
        tabLayouts[1] = findViewById(R.id.earsrelatviie);
        tabLayouts[2] = findViewById(R.id.rstorelatvis);
        tabLayouts[3] = findViewById(R.id.lassorealtviiew);
        tabLayouts[4] = findViewById(R.id.zoolayotus);
        tabLayouts[5] = findViewById(R.id.savelayouts);
        tabIndicators[0] = findViewById(R.id.auoratlview);
        tabIndicators[1] = findViewById(R.id.manulrelativew);
        tabIndicators[2] = findViewById(R.id.restoreraltview);
        tabIndicators[3] = findViewById(R.id.extracraltview);
        tabIndicators[4] = findViewById(R.id.zoomraltvewi);
        tabIndicators[5] = findViewById(R.id.relalyut);
        eraseSeekBar = (SeekBar) findViewById(R.id.skabrview);
        autoSeekBar = (SeekBar) findViewById(R.id.sktxiew);
        lassoSeekBar = (SeekBar) findViewById(R.id.skabrvies);
        // A single offset listener instance is shared by the manual, auto and extract sliders.
        // selectMode copies the eraser's current offset into whichever of them becomes visible.
        OffsetSeekListener listenerOffset = new OffsetSeekListener(this);
        this.eraseSeekBar.setOnSeekBarChangeListener(listenerOffset);
        this.autoSeekBar.setOnSeekBarChangeListener(listenerOffset);
        this.lassoSeekBar.setOnSeekBarChangeListener(listenerOffset);
        radiusSeekBar = (SeekBar) findViewById(R.id.skatextview);
        radiusSeekBar.setOnSeekBarChangeListener(new RadiusSeekListener(this));
        thresholdSeekBar = (SeekBar) findViewById(R.id.skbarvies);
        thresholdSeekBar.setOnSeekBarChangeListener(new ThresholdSeekListener(this));
    }

    /**
     * Shows the ad only if one has already loaded. Otherwise it only requests one, so nothing is
     * displayed on that call.
     */
    private void showInterstitial() {
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
        else {
            loadInterstitial();
        }
    }



    /**
     * Assumes interstitialAd has already been created, as onCreate does before its first call. It
     * skips the request when an ad is already loaded, so no loaded ad is replaced.
     */
    final void loadInterstitial() {
        if (!interstitialAd.isLoaded()) {
            AdRequest req = new AdRequest.Builder()
                    .tagForChildDirectedTreatment(true)
                    .build();
            interstitialAd.loadAd(req);
        }
    }



    /**
     * Builds the overlay by drawing frameBitmap with a margin on every side and tinting the frame
     * area translucent green, then scales the result to screenWidth × viewHeight. The image
     * argument only supplies the pixel config. For example, if dpToPx returns 84 and the frame is
     * 500×400, the canvas is 668×568, the frame and tint cover (84,84) to (584,484), and the whole
     * canvas is then stretched to the screen size.
     */
    public Bitmap addHighlightFrame(Bitmap image) {
        Paint paint = new Paint();
        paint.setColor(Color.GREEN);
        // Alpha 80 out of 255 keeps the green tint roughly a third opaque, so the frame content
        // underneath stays visible.
        paint.setAlpha(80);

        int frameMargin = DensityUtils.dpToPx(this, 42);

        Bitmap output = Bitmap.createBitmap(frameWidth + frameMargin * 2, frameHeight + frameMargin * 2, image.getConfig());
        Canvas canvas = new Canvas(output);
        // Clearing to transparent keeps the margin around the frame see-through in the overlay.
        canvas.drawColor(Color.TRANSPARENT);

        // Draw overlay image
        canvas.drawBitmap(frameBitmap, frameMargin, frameMargin, null);

        // Tint the frame area
        canvas.drawRect(frameMargin, frameMargin, frameWidth + frameMargin, frameHeight + frameMargin, paint);
        return DensityUtils.scaleBitmap(output, screenWidth, viewHeight);
    }



    /**
     * Asks for confirmation before leaving. The cancel listener gets the dialog so it can close
     * it, while the leave listener gets only this activity.
     */
    public void confirmExit() {
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.studioa30);
        dialog.setTitle("Back Application!");
        Button cancelButton = (Button) dialog.findViewById(R.id.cancleview);
        Button leaveButton = (Button) dialog.findViewById(R.id.btiview);
        TextView messageView = (TextView) dialog.findViewById(R.id.textdetials);
        messageView.setText("Are you sure you want to Leave this Activity ?");
        cancelButton.setOnClickListener(new CancelClickListener(this, dialog));
        leaveButton.setOnClickListener(new LeaveClickListener(this));
        dialog.show();
    }

    /**
     * Marks the tab whose layout id matches and restyles every other tab, then shows the option
     * panel for that mode, updates the mode label and sets the overlay's visibility. An id that is
     * in neither array, or that has no branch below, still resets every tab and hides the overlay.
     */
    @SuppressLint({"NewApi"})
    public void selectMode(int layoutId) {
        int i = 0;
        while (i < this.tabLayouts.length) {
            if (this.tabLayouts[i].getId() == layoutId) {
                this.tabLayouts[i].setBackgroundResource(R.drawable.cropbutton2);
                // The active tab's indicator gets the highlighted drawable, while inactive
                // indicators are cleared to transparent rather than given the normal drawable.
                this.tabIndicators[i].setBackgroundResource(R.drawable.cropbutton2);
            } else {
                this.tabLayouts[i].setBackgroundResource(R.drawable.cropbutton1);
                this.tabIndicators[i].setBackgroundColor(Color.TRANSPARENT);
            }
            i++;
        }
        if (layoutId == R.id.earsrelatviie) {
            // The slider stores the eraser offset shifted by 150. For example, an offset of 0
            // shows as progress 150 and an offset of -150 as progress 0.
            eraseSeekBar.setProgress(eraserView.getOffset() + 150);
            manualOptionsLayout.setVisibility(View.VISIBLE);
            autoOptionsLayout.setVisibility(View.GONE);
            lassoOptionsLayout.setVisibility(View.GONE);
            modeLabel.setText("Manual");
        }
        if (layoutId == R.id.auotlayotus) {
            autoSeekBar.setProgress(eraserView.getOffset() + 150);
            manualOptionsLayout.setVisibility(View.GONE);
            autoOptionsLayout.setVisibility(View.VISIBLE);
            lassoOptionsLayout.setVisibility(View.GONE);
            modeLabel.setText("Auto");
        }
        if (layoutId == R.id.lassorealtviiew) {
            lassoSeekBar.setProgress(eraserView.getOffset() + 150);
            manualOptionsLayout.setVisibility(View.GONE);
            autoOptionsLayout.setVisibility(View.GONE);
            lassoOptionsLayout.setVisibility(View.VISIBLE);
            modeLabel.setText("Extract");
        }

        // Restore reuses the manual option panel and its slider, and differs only in its label and
        // in showing the overlay below.
        if (layoutId == R.id.rstorelatvis) {
            eraseSeekBar.setProgress(eraserView.getOffset() + 150);
            manualOptionsLayout.setVisibility(View.VISIBLE);
            autoOptionsLayout.setVisibility(View.GONE);
            lassoOptionsLayout.setVisibility(View.GONE);

            modeLabel.setText("Restore");
        }

        if (layoutId == R.id.zoolayotus) {
            manualOptionsLayout.setVisibility(View.GONE);
            autoOptionsLayout.setVisibility(View.GONE);
            lassoOptionsLayout.setVisibility(View.GONE);
            modeLabel.setText("Zoom");
        }
        // The frame overlay is visible only in restore mode and hidden in every other mode,
        // including zoom and save.
        if (layoutId == R.id.rstorelatvis) {
            overlayView.setVisibility(View.VISIBLE);
        } else {
            overlayView.setVisibility(View.GONE);
        }
        // Outside zoom mode the eraser is given the canvas layout's current scale, presumably so
        // brush input matches the zoom the user left. In zoom mode the scale is still changing, so
        // it is skipped.
        if (layoutId != R.id.zoolayotus) {
            eraserView.updateScale(canvasLayout.getScaleX());
        }
    }




    /**
     * This can be called from the undo and redo worker threads, because the view updates are
     * posted to the UI thread.
     */
    public void updateTextAndImage(final TextView textView, final int textRes, final ImageView imageView, final int imageRes, final boolean showImage) {
        // Views must be changed on the UI thread, so the update is queued even when the caller is
        // already on it.
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (showImage) {
                    imageView.setImageResource(imageRes);
                } else {
                    // When showImage is false, imageRes is ignored and the image view is cleared.
                    imageView.setImageBitmap(null);
                }
                textView.setText(textRes);
            }
        });
    }



    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A successful result from request 224 is passed back to this activity's caller, and then
        // this screen closes.
        if (resultCode == RESULT_OK && requestCode == 224) {
            setResult(RESULT_OK);
            finish();
        }
    }

    /**
     * Back never closes the screen directly: it always opens the leave confirmation dialog.
     */
    @SuppressLint({"NewApi"})
    public void onBackPressed() {
        confirmExit();
    }

    @SuppressLint({"ShowToast", "InlinedApi"})
    public void onClick(View view) {
        // eraserView is null until setupEditor runs after the first layout, so early taps on any
        // control but back are refused with a toast.
        if (eraserView == null && view.getId() != R.id.backbuttonview) {
            Toast.makeText(this, "Please import image!!!", Toast.LENGTH_SHORT).show();
            return;
        }

        switch (view.getId()) {
            case R.id.backbuttonview:
                onBackPressed();
                break;
            // Each mode is reachable from three views: a toolbar button, its tab indicator and a
            // layout. Clicking the indicator leaves the upper panel as it is, and the other two
            // hide it.
            case R.id.buttonrels:
            case R.id.zoomrealtiviw:
            case R.id.zoomraltvewi:
                pngLayout.setVisibility(View.GONE);
                eraserView.setTouchEnabled(false);
                // A new multi-touch listener on the canvas takes over pinch and drag while eraser
                // touch is off. The erase, restore, auto and extract cases remove it by setting
                // the listener to null.
                MultiTouchListener zoomListener = new MultiTouchListener();
                canvasLayout.setOnTouchListener(zoomListener);

                selectMode(R.id.zoolayotus);
                eraserView.setMode(0);
                eraserView.invalidate();

                if (view.getId() != R.id.zoomraltvewi) {
                    setUpPanelVisible(false);
                }
                break;
            case R.id.bgbuttonview:
                // Toggles the background picker panel and hides the option panels and toolbar.
                // return skips the shared end of the switch, and the else branch covers visibility
                // INVISIBLE, leaving the panel as it is.
                manualOptionsLayout.setVisibility(View.GONE);
                toolbarLayout.setVisibility(View.GONE);
                autoOptionsLayout.setVisibility(View.GONE);
                if (pngLayout.getVisibility() == View.GONE) {
                    pngLayout.setVisibility(View.VISIBLE);
                    return;
                } else if (pngLayout.getVisibility() == View.VISIBLE) {
                    pngLayout.setVisibility(View.GONE);
                    return;
                } else {
                    return;
                }
            case R.id.buttonearse:
            case R.id.manulrelativew:
            case R.id.sereaserealview:
                pngLayout.setVisibility(View.GONE);
                selectMode(R.id.earsrelatviie);
                eraserView.setTouchEnabled(true);
                canvasLayout.setOnTouchListener(null);
                // Mode values are tied to the tools: 1 for manual erase, 2 for auto, 3 for
                // extract, 4 for restore and 0 for zoom and save, where eraser touch is turned
                // off.
                eraserView.setMode(1);
                eraserView.invalidate();
                if (view.getId() != R.id.manulrelativew) {
                    setUpPanelVisible(false);
                }
                break;
            case R.id.buttonrestoreview:
            case R.id.restoreraltview:
            case R.id.restorrlatview:
                pngLayout.setVisibility(View.GONE);
                selectMode(R.id.rstorelatvis);
                eraserView.setTouchEnabled(true);
                canvasLayout.setOnTouchListener(null);
                eraserView.setMode(4);
                eraserView.invalidate();
                if (view.getId() != R.id.restoreraltview) {
                    setUpPanelVisible(false);
                }
                break;
            case R.id.buttoauot:
            case R.id.buraltviews:
            case R.id.auoratlview:
                pngLayout.setVisibility(View.GONE);
                selectMode(R.id.auotlayotus);
                eraserView.setTouchEnabled(true);
                canvasLayout.setOnTouchListener(null);
                eraserView.setMode(2);
                eraserView.invalidate();
                if (view.getId() != R.id.auoratlview) {
                    setUpPanelVisible(false);
                }
                break;
            case R.id.extracraltview:
            case R.id.selaoorelatiview:
            case R.id.lassobuton:
                pngLayout.setVisibility(View.GONE);
                // Only extract mode shows the toolbar layout, which holds the cut-inside and
                // cut-outside choices handled further down.
                toolbarLayout.setVisibility(View.VISIBLE);
                selectMode(R.id.lassorealtviiew);
                eraserView.setTouchEnabled(true);
                canvasLayout.setOnTouchListener(null);
                eraserView.setMode(3);
                eraserView.invalidate();
                if (view.getId() != R.id.extracraltview) {
                    setUpPanelVisible(false);
                }
                break;
            case R.id.redonbutons:
                pngLayout.setVisibility(View.GONE);
                // The dialog is not cancellable, so the user cannot edit while the redo thread
                // runs. RedoTask receives the dialog so it can close it when done.
                ProgressDialog redoProgressDialog = new ProgressDialog(this, ProgressDialog.THEME_HOLO_DARK);
                redoProgressDialog.setTitle("Please Wait");
                redoProgressDialog.setMessage("Redoing...");
                redoProgressDialog.setIndeterminate(false);
                redoProgressDialog.setCancelable(false);
                redoProgressDialog.show();
                new Thread(new RedoTask(this, redoProgressDialog)).start();
                return;

            case R.id.relalyut:
            case R.id.seconsvdlayotus:
            case R.id.svaebuttons:
                pngLayout.setVisibility(View.GONE);
                eraserView.setTouchEnabled(false);
                selectMode(R.id.savelayouts);

                eraserView.setMode(0);
                eraserView.invalidate();

                if (view.getId() != R.id.zoomraltvewi) {
                    setUpPanelVisible(false);
                }

                // The bitmap must be taken before finish(), because the next screen reads it from
                // the static field once this activity is gone.
                finalBitmap = eraserView.getFinalBitmap();

                Intent saveIntent = new Intent(this, Studyclass31.class);
                startActivity(saveIntent);

                // The ad is shown or requested while the save screen starts, and then this
                // activity finishes, so back from the save screen does not return here.
                showInterstitial();

                finish();
                break;
            case R.id.reladdons:
                pngLayout.setVisibility(View.GONE);
                setUpPanelVisible(false);
                break;
            case R.id.oputos:
                pngLayout.setVisibility(View.GONE);
                setUpPanelVisible(true);
                return;

            case R.id.cutlayotusd:
                pngLayout.setVisibility(View.GONE);
                toolbarLayout.setVisibility(View.VISIBLE);
                // Chooses whether the extract selection keeps the inside (true) or the outside
                // (false). Clearing both animations stops any hint animation on the two choices.
                eraserView.setCutInside(true);
                cutLayout.clearAnimation();
                outlineLayout.clearAnimation();
                return;
            case R.id.oustviewraltview:
                pngLayout.setVisibility(View.GONE);
                toolbarLayout.setVisibility(View.VISIBLE);
                eraserView.setCutInside(false);
                cutLayout.clearAnimation();
                outlineLayout.clearAnimation();
                return;
            case R.id.undobuttons:
                pngLayout.setVisibility(View.GONE);
                ProgressDialog undoProgressDialog = new ProgressDialog(this, ProgressDialog.THEME_HOLO_DARK);
                undoProgressDialog.setTitle("Please Wait");
                undoProgressDialog.setMessage("Undoing...");
                undoProgressDialog.setIndeterminate(false);
                undoProgressDialog.setCancelable(false);
                undoProgressDialog.show();
                // Undo follows the same pattern as redo: a modal dialog on the UI thread and the
                // work on a new thread. Screen updates come back through updateTextAndImage.
                new Thread(new UndoTask(this, undoProgressDialog)).start();
                return;

            case R.id.thriebuttons:
                // Clearing the image first drops the view's reference to the previous background
                // before the new scaled drawable is decoded.
                transparentImageView.setImageBitmap(null);
                transparentImageView.setImageBitmap(DensityUtils.loadDrawableScaled(this, R.drawable.bgchangetreanspertn2, screenWidth, viewHeight));

                return;
            case R.id.trabnspernview:
                transparentImageView.setImageBitmap(null);
                transparentImageView.setImageBitmap(DensityUtils.loadDrawableScaled(this, R.drawable.bgchangetreanspertn4, screenWidth, viewHeight));
                return;
            case R.id.fivebutton:
                transparentImageView.setImageBitmap(null);
                transparentImageView.setImageBitmap(DensityUtils.loadDrawableScaled(this, R.drawable.bgchangetreanspertn5, screenWidth, viewHeight));

                // Only this option also changes the background button's own drawable. The other
                // background choices leave it as it is.
                backgroundButton.setBackgroundResource(R.drawable.bgchangetreanspertn3);


                return;
            case R.id.buttonseocnd:
                transparentImageView.setImageBitmap(null);
                transparentImageView.setImageBitmap(DensityUtils.loadDrawableScaled(this, R.drawable.bgchangetreanspertn6, screenWidth, viewHeight));

                return;
            case R.id.seixbuttons:
                transparentImageView.setImageBitmap(null);
                transparentImageView.setImageBitmap(DensityUtils.loadDrawableScaled(this, R.drawable.bgchangetreanspertn3, screenWidth, viewHeight));

                return;
            case R.id.fourbutons:
                transparentImageView.setImageBitmap(null);
                transparentImageView.setImageBitmap(DensityUtils.loadDrawableScaled(this, R.drawable.bgchangetreanspertn1, screenWidth, viewHeight));

                return;
            default:
                break;
        }

    }

    /**
     * Call order matters: the window feature and flags go before setContentView, the ad and
     * animations are created before use, views are bound before typefaces and sizes, and editor
     * setup is queued last.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The window feature must be requested before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.studioa31);

        // Create interstitial
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.ad_unit_id));
        // The ad listener receives this activity, so ad events can call back into it, for example
        // to reload with loadInterstitial.
        interstitialAd.setAdListener(new InterstitialReloadListener(this));

        // Load interstitial
        loadInterstitial();

        // Initialize animation
        showAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.animationupsd);
        hideAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.animationons);
        scaleAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.animationscks);

        // Bind views
        bindViews();

        ((TextView) findViewById(R.id.tnmars)).setTypeface(typeface);
        ((TextView) findViewById(R.id.textsfotviews)).setTypeface(typeface);
        ((TextView) findViewById(R.id.offsetxtview)).setTypeface(typeface);
        ((TextView) findViewById(R.id.secondviewsltxtview)).setTypeface(typeface);
        ((TextView) findViewById(R.id.raitextview)).setTypeface(typeface);
        ((TextView) findViewById(R.id.txtsovelview)).setTypeface(typeface);
        ((TextView) findViewById(R.id.txtviewonsd)).setTypeface(typeface);
        ((TextView) findViewById(R.id.textviewsd)).setTypeface(typeface);
        ((TextView) findViewById(R.id.txtearses)).setTypeface(typeface);
        ((TextView) findViewById(R.id.txtauots)).setTypeface(typeface);
        ((TextView) findViewById(R.id.txtlasoo)).setTypeface(typeface);
        ((TextView) findViewById(R.id.restorlats)).setTypeface(typeface);
        ((TextView) findViewById(R.id.zomtxtview)).setTypeface(typeface);

        ((TextView) findViewById(R.id.manultextview)).setTypeface(typeface);
        ((TextView) findViewById(R.id.auotxtvie)).setTypeface(typeface);
        ((TextView) findViewById(R.id.extractxtview)).setTypeface(typeface);
        ((TextView) findViewById(R.id.resltxtview)).setTypeface(typeface);
        ((TextView) findViewById(R.id.zoomtxview)).setTypeface(typeface);
        ((TextView) findViewById(R.id.svaetextview)).setTypeface(typeface);

        // Get SharedPreferences
        preferences = getSharedPreferences("MyPrefs", MODE_PRIVATE);

        // Init
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int screenHeight = displayMetrics.heightPixels;
        screenWidth = displayMetrics.widthPixels;
        // Leaves 120 dp of the screen height for the toolbars. The rest is the height used for the
        // overlay and background images.
        viewHeight = screenHeight - DensityUtils.dpToPx(this, 120);

        // Set up editor
        zoomLevel = 1;

        // Posting to the canvas layout defers editor setup until after onCreate returns and the
        // view is attached, so the canvas has real dimensions when setupEditor scales the image to
        // it.
        canvasLayout.post(new InitRunnable(this));
    }

    /**
     * When the activity is destroyed but not finishing, for example on a configuration change, a
     * still-showing eraser progress dialog is dismissed so its window is not left attached to a
     * dead activity.
     */
    @Override
    protected void onDestroy() {
        // Close dialog
        if (!isFinishing()) {
            if (eraserView != null && eraserView.progressDialog != null && eraserView.progressDialog.isShowing()) {
                eraserView.progressDialog.dismiss();
            }
        }
        super.onDestroy();
    }

}
