/*
 * An Android activity for decorating a photo: the photo view fills a container, and tapping a part
 * button opens a grid dialog whose pick adds a StickerView on top of the photo. The text button
 * opens a full-screen dialog for typing text and picking its font, color, background and alpha.
 * onPathSelectedFlagged stores a target view and a type string, and onItemClicked later tints that
 * view; the text callbacks all write to the editText made by showTextDialog, so that dialog must
 * open first. Saving hides sticker controls, draws captureLayout into a bitmap and hands it to
 * SaveImageTask. The static imageContainer lets static code reach the live sticker layer.
 */
package com.selrilix.zombie_photo_editor;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.torriria.lib.creation.AppConfig;
import com.torriria.lib.gallery.TouchImageViews1;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import yuku.ambilwarna.AmbilWarnaDialog;

/**
 * Acts as the click listener for its own toolbar buttons, and passes itself as the callback to the
 * adapters, dialogs and listener classes it creates.
 */
public class Zombie_Act_Make_Me extends Activity implements View.OnClickListener, ItemSelectListener, ItemClickCallback {
	/**
	 * Static so the static resetStickers can reach it. It holds the container of the most recently
	 * created instance of this activity, until that instance is destroyed.
	 */
	static RelativeLayout imageContainer;


	/**
	 * Holds the type string stored by onPathSelectedFlagged; it is null until that runs, and
	 * onItemClicked calls equalsIgnoreCase on it, so a tint needs a prior selection.
	 */
	private String sourceType;
	/**
	 * Found by id in onPathSelectedFlagged in the activity's own layout; every tint in
	 * onItemClicked is applied to this view.
	 */
	private ImageView imgView;
	/**
	 * Replaced by a fresh dialog on each showStickerDialog call; onPathSelected dismisses it once
	 * a sticker is placed.
	 */
	private Dialog stickerDialog;
	/**
	 * The sticker most recently added by onPathSelected; earlier stickers stay in imageContainer
	 * but lose this reference.
	 */
	StickerView stickerView;
	private GridView stickerGrid;
	private ImagePathAdapter stickerAdapter;
	private int selectedColor;
	/**
	 * Only set inside showStickerDialog, so it stays null until the first sticker dialog opens;
	 * the lifecycle methods check for null for this reason.
	 */
	private AdView adView;
	/**
	 * Created in onCreate; showInterstitial checks it for null, but loadInterstitial calls it
	 * directly.
	 */
	private InterstitialAd interstitial;
	/**
	 * The layout that captureCollage draws into the saved bitmap, at that layout's current size.
	 */
	private RelativeLayout captureLayout;



	/**
	 * The last text background color chosen in onIdClicked, or 0 (fully transparent) for the clear
	 * option.
	 */
	int backgroundColor;

	ImageIdAdapter textColorAdapter;



	ImageView bgColorButton;

	MixedItemAdapter bgColorAdapter;

	private ImageView mouthButton;
	private ImageView earingButton;
	private ImageView eyeButton;
	private ImageView textButton;
	private ImageView headButton;
	private ImageView hairButton;
	private ImageView extraButton;
	private ImageView saveButton;
	private ImageView noseButton;
	private ImageView capButton;

	Dialog textDialog;
	ImageView keyboardButton;
	Zombie_EditText editText;
	GridView textColorGrid;
	ImageView textColorButton;
	LinearLayout seekBarLayout;
	private SeekBar alphaSeekBar;
	View colorView;
	GridView bgColorGrid;
	TouchImageViews1 galleryView;
	ImageView submitButton;
	GridView fontGrid;
	FontAdapter fontAdapter;
	ImageView fontButton;
	ImageView alignButton;

	/**
	 * Asset paths for the font list; the mix of .ttf and .TTF must match the asset file names
	 * exactly.
	 */
	String fontPaths[] = { "fonts/font_type_face1.ttf",
			"fonts/font_type_face2.ttf", "fonts/font_type_face3.TTF",
			"fonts/font_type_face4.ttf", "fonts/font_type_face5.ttf",
			"fonts/font_type_face6.ttf", "fonts/font_type_face7.ttf",
			"fonts/font_type_face8.ttf", "fonts/font_type_face9.TTF",
			"fonts/font_type_face10.ttf", "fonts/font_type_face11.ttf",
			"fonts/font_type_face12.ttf", "fonts/font_type_face13.ttf",
			"fonts/font_type_face14.TTF", "fonts/font_type_face15.ttf" };

	int alignmentIndex = 1;

	/**
	 * Returns the view drawn into a new ARGB_8888 bitmap. An unmeasured view (height 0 or less) is
	 * measured, laid out at the origin and drawn at its measured size; otherwise it is re-laid at
	 * its current bounds and drawn at width by height. For example, a 320 by 480 view yields 320 ×
	 * 480 × 4 = 614,400 bytes of pixels. A zero width or height makes createBitmap throw
	 * IllegalArgumentException.
	 */
	public static Bitmap captureView(View view1) {
		if (view1.getMeasuredHeight() <= 0) {
			view1.measure(ViewGroup.LayoutParams.WRAP_CONTENT,
					ViewGroup.LayoutParams.WRAP_CONTENT);
			Bitmap b = Bitmap.createBitmap(view1.getMeasuredWidth(),
					view1.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
			Canvas c = new Canvas(b);
			view1.layout(0, 0, view1.getMeasuredWidth(),
					view1.getMeasuredHeight());
			view1.draw(c);
			return b;
		}

		Bitmap b = Bitmap.createBitmap(view1.getWidth(), view1.getHeight(),
				Bitmap.Config.ARGB_8888);
		Canvas c = new Canvas(b);
		view1.layout(view1.getLeft(), view1.getTop(), view1.getRight(),
				view1.getBottom());
		view1.draw(c);
		return b;
	}

	/**
	 * Hides the selection controls of every sticker on the canvas. This keeps handles out of a
	 * capture and leaves at most one sticker showing controls. It relies on imageContainer, which
	 * onCreate assigns and onDestroy clears, so it must run only between them.
	 */
	public static void resetStickers() {
		// The child count is read on each pass. Children that are not StickerView, such as the
		// photo itself, are skipped.
		for (int i = 0; i < imageContainer.getChildCount(); i++) {
			if (imageContainer.getChildAt(i) instanceof StickerView) {
				((StickerView) imageContainer.getChildAt(i)).hideControls();
			}
		}
	}

	/**
	 * Builds a new dialog on every call. It loads a banner ad when the network is up and collapses
	 * the ad slot otherwise, then fills the grid from the given drawable array. Any exception
	 * during ad setup is swallowed, so the grid still appears.
	 */
	private void showStickerDialog(int type, int[] stickersPaths) {
		stickerDialog = new Dialog(Zombie_Act_Make_Me.this, R.style.Theme_AppCompat);
		stickerDialog.setContentView(R.layout.zomebie_dialog_sticker);
		stickerDialog.setCancelable(true);
		stickerDialog.setCanceledOnTouchOutside(true);
		try {
			if (AppConfig.isNetworkAvailable(getApplicationContext())) {

				adView = (AdView) stickerDialog
						.findViewById(R.id.mainLayout123);
				AdRequest adRequest = new AdRequest.Builder()
						.addTestDevice("YOUR_TEST_DEVICE_ID")
						.tagForChildDirectedTreatment(true).build();
				adView.loadAd(adRequest);

			} else {
				adView = (AdView) stickerDialog.findViewById(R.id.mainLayout123);
				
				ViewGroup.LayoutParams params = adView.getLayoutParams();
				// Zero height keeps the empty ad slot from taking space offline; the params are
				// changed before the dialog is first laid out at show().
				params.height = 0;
			}
		} catch (Exception e) {
		}
		
		
		stickerGrid = (GridView) stickerDialog.findViewById(R.id.gvTattooEditor);

		// The adapter gets this activity as its callback, along with the type tag imagestrfile for
		// the images it lists.
		stickerAdapter = new ImagePathAdapter(this,
				R.layout.zomebie_item_img2, stickersPaths, this,
				"imagestrfile");
		stickerGrid.setAdapter(stickerAdapter);

		stickerDialog.show();
	}

	@Override
	public void onPathSelectedFlagged(int resId, boolean showColor, String type) {
		sourceType = type;
		imgView = (ImageView) this.findViewById(resId);
		if (showColor) {
			colorView.setVisibility(View.VISIBLE);
		} else
			colorView.setVisibility(View.GONE);

	}

	/**
	 * Closes the soft keyboard for the window holding the view; flag 0 sets no extra conditions.
	 */
	public static void hideKeyboard(Context context, View view) {
		InputMethodManager imm = (InputMethodManager) context
				.getSystemService(Activity.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
	}

	@Override
	public void onObjectSelected(Object selectedFontPath) {
		Typeface typeface = Typeface.createFromAsset(getAssets(),
				selectedFontPath.toString());
		editText.setTypeface(typeface);
	}

	private void processBitmap(Bitmap bmp) {
		// The activity is passed twice, as context and as owner, together with the captured
		// bitmap.
		SaveImageTask task = new SaveImageTask(this, this, bmp);
		task.execute();
	}

	/**
	 * Draws captureLayout as it appears on screen, so sticker controls must be hidden first
	 * (onClick calls resetStickers). It never returns null; a zero-size layout makes createBitmap
	 * throw IllegalArgumentException, which the caller's catch absorbs.
	 */
	private Bitmap captureCollage() {
		Bitmap bmp = Bitmap.createBitmap(captureLayout.getWidth(),
				captureLayout.getHeight(), Bitmap.Config.ARGB_8888);
		final Canvas canvas = new Canvas(bmp);
		captureLayout.draw(canvas);
		return bmp;
	}



	/**
	 * Opens a new full-screen text editor each time, which replaces every dialog field this class
	 * shares with the text callbacks. Each tab button gets its own listener class built with this
	 * activity, and the soft keyboard is forced open for typing.
	 */
	private void showTextDialog() {
		textDialog = new Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
		textDialog.setContentView(R.layout.zomebie_dialog_text);
		textDialog.setCancelable(true);
		textDialog.setCanceledOnTouchOutside(true);
		textDialog.show();

		RelativeLayout relGridViewTextDialog=(RelativeLayout)textDialog.findViewById(R.id.relGridViewTextDialog);
		// Gives the option grids half the screen; for example, a screenHeight of 1920 yields 960
		// pixels.
		relGridViewTextDialog.getLayoutParams().height=AppConfig.screenHeight/2;

		keyboardButton = (ImageView) textDialog
				.findViewById(R.id.keyboardTextDialog);
		fontButton = (ImageView) textDialog.findViewById(R.id.fontTextDialog);
		textColorButton = (ImageView) textDialog
				.findViewById(R.id.txtColorTextDialog);
		bgColorButton = (ImageView) textDialog
				.findViewById(R.id.txtBgColorTextDialog);
		alignButton = (ImageView) textDialog.findViewById(R.id.alignTextDialog);
		submitButton = (ImageView) textDialog
				.findViewById(R.id.submitTextDialog);

		editText = (Zombie_EditText) textDialog.findViewById(R.id.editTextTextDialog);
		fontGrid = (GridView) textDialog.findViewById(R.id.gv1TextDialog);
		textColorGrid = (GridView) textDialog.findViewById(R.id.gv2TextDialog);
		bgColorGrid = (GridView) textDialog.findViewById(R.id.gv3TextDialog);
		seekBarLayout = (LinearLayout) textDialog
				.findViewById(R.id.linSeekBarTextDialog);
		alphaSeekBar = (SeekBar) textDialog.findViewById(R.id.seek1TextDialog);

		// New text starts centered.
		editText.setGravity(Gravity.CENTER);


		alphaSeekBar.setOnSeekBarChangeListener(new AlphaSeekListener(this));
		submitButton.setOnClickListener(new AddTextClickListener(this));
		bgColorButton.setOnClickListener(new TextTabClickListener(this));
		alignButton.setOnClickListener(new GravityClickListener(this));
		textColorButton.setOnClickListener(new ItemTabClickListener(this));
		fontButton.setOnClickListener(new ImageTabClickListener(this));
		keyboardButton.setOnClickListener(new KeyboardClickListener(this));

		InputMethodManager mgr = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		// SHOW_FORCED opens the keyboard even though no view has requested it.
		mgr.toggleSoftInput(InputMethodManager.SHOW_FORCED,
				InputMethodManager.HIDE_IMPLICIT_ONLY);

	}

	/**
	 * When no ad is ready, this call shows nothing and only starts a load, so a later call can
	 * show it.
	 */
	final void showInterstitial() {
		// Show the ad if it's ready. Otherwise reload the ad.
		if (interstitial != null && interstitial.isLoaded()) {
			interstitial.show();
		} else {
			loadInterstitial();
		}
	}

	/**
	 * Skips the request when an ad is already loaded, so a ready ad is not replaced.
	 */
	final void loadInterstitial() {

		if (!interstitial.isLoaded()) {

			AdRequest adRequest = new AdRequest.Builder()
					.tagForChildDirectedTreatment(true).build();
			// Load ads into Interstitial Ads
			interstitial.loadAd(adRequest);

		}
	}

	@Override
	public void onIdSelected(int id) {
		if (Color.parseColor("#123123") == id) {
			new AmbilWarnaDialog(this, Color.RED, true,
					new TextColorListener(this)).show();

		} else
			editText.setTextColor(id);
	}

	@Override
	public void onPathSelected(int resId, String type) {

		colorView.setVisibility(View.GONE);
		stickerView = new StickerView(this, resId, this, null, "sticker", type);

		imageContainer.addView(stickerView);

		if (stickerDialog.isShowing())
			stickerDialog.dismiss();
	}

	/**
	 * Writes the bitmap as PNG into DCIM/<app name>/saved/ under external storage, creating the
	 * folders if needed. The file name comes from AppConfig.savedImageName. PNG is lossless, so the
	 * quality value of 100 has no effect.
	 */
	public boolean saveImage(String imageName, int imageCount, Bitmap bmp) {
		// Stays true unless a FileNotFoundException or IOException is caught; other exceptions
		// propagate to the caller.
		boolean result = true;

		String path = Environment.getExternalStorageDirectory().toString();

		// The folder path is built from the external storage root and the app_name string
		// resource.
		File dir = new File(path + "/DCIM/"
				+ getApplicationContext().getResources().getString(
						R.string.app_name) + "/saved/");
		try {
			if (!dir.exists()) {
				dir.mkdirs();
			}
			ByteArrayOutputStream bos;

			bos = new ByteArrayOutputStream();
			// A media-scanner broadcast for the new file, so gallery apps can list it; it is sent
			// only after the stream is closed.
			Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);

			File file = new File(dir, AppConfig.savedImageName + ".png");
			Uri photoFileUri = Uri.fromFile(file);
			intent.setData(photoFileUri);

			// createNewFile returns false for an existing file and FileOutputStream then truncates
			// it, so a repeated name overwrites the earlier image.
			file.createNewFile();
			FileOutputStream fOut = new FileOutputStream(file);

			// The PNG is encoded into memory first and then written to the file in one call.
			bmp.compress(Bitmap.CompressFormat.PNG, 100, bos);
			byte[] data = bos.toByteArray();
			fOut.write(data);

			fOut.close();
			sendBroadcast(intent);

		} catch (FileNotFoundException e) {
			e.printStackTrace();
			result = false;
		} catch (IOException e) {
			e.printStackTrace();
			result = false;
		}
		return result;

	}



	@Override
	public void onIdClicked(int id) {

		if (Color.parseColor("#f2f1f0") == id) {
			new AmbilWarnaDialog(this, Color.RED,
					true, new BackgroundColorListener(this)).show();

		} else if (Color.parseColor("#123123") == id) {
			backgroundColor = 0;
			editText.setBackgroundColor(0);
		} else {
			backgroundColor = id;
			editText.setBackgroundColor(id);
		}

		// Resets the alpha seek bar to 255 after every choice, including the one that only opens
		// the picker.
		alphaSeekBar.setProgress(255);

	}

	// Vector stickers are tinted flat, image stickers are tinted by multiplying.
	@Override
	public void onItemClicked(int clickId) {
		// Each drawable hsc_view_N maps to ColorPalette.hexColors[N - 1]; for example, hsc_view_5
		// applies hexColors[4]. Any other id changes nothing. Needs imgView and sourceType from
		// onPathSelectedFlagged.
		switch (clickId) {
		case R.drawable.hsc_view_1:
			if (sourceType.equalsIgnoreCase("vectorstrfile"))
				imgView.setColorFilter(new PorterDuffColorFilter(
						Color.parseColor(ColorPalette.hexColors[(0)]), PorterDuff.Mode.SRC_ATOP));
			else
				imgView.setColorFilter(Color.parseColor(ColorPalette.hexColors[(0)]),
						PorterDuff.Mode.MULTIPLY);
			break;
		case R.drawable.hsc_view_2:
			if (sourceType.equalsIgnoreCase("vectorstrfile"))
				imgView.setColorFilter(new PorterDuffColorFilter(
						Color.parseColor(ColorPalette.hexColors[(1)]), PorterDuff.Mode.SRC_ATOP));
			else
				imgView.setColorFilter(Color.parseColor(ColorPalette.hexColors[(1)]),
						PorterDuff.Mode.MULTIPLY);
			break;
		case R.drawable.hsc_view_3:
			if (sourceType.equalsIgnoreCase("vectorstrfile"))
				imgView.setColorFilter(new PorterDuffColorFilter(
						Color.parseColor(ColorPalette.hexColors[(2)]), PorterDuff.Mode.SRC_ATOP));
			else
				imgView.setColorFilter(Color.parseColor(ColorPalette.hexColors[(2)]),
						PorterDuff.Mode.MULTIPLY);
			break;
		case R.drawable.hsc_view_4:
			if (sourceType.equalsIgnoreCase("vectorstrfile"))
				imgView.setColorFilter(new PorterDuffColorFilter(
						Color.parseColor(ColorPalette.hexColors[(3)]), PorterDuff.Mode.SRC_ATOP));
			else
				imgView.setColorFilter(Color.parseColor(ColorPalette.hexColors[(3)]),
						PorterDuff.Mode.MULTIPLY);
			break;
		case R.drawable.hsc_view_5:
			if (sourceType.equalsIgnoreCase("vectorstrfile"))
				imgView.setColorFilter(new PorterDuffColorFilter(
						Color.parseColor(ColorPalette.hexColors[(4)]), PorterDuff.Mode.SRC_ATOP));
			else
				imgView.setColorFilter(Color.parseColor(ColorPalette.hexColors[(4)]),
						PorterDuff.Mode.MULTIPLY);
			break;
		case R.drawable.hsc_view_6:
			if (sourceType.equalsIgnoreCase("vectorstrfile"))
				imgView.setColorFilter(new PorterDuffColorFilter(
						Color.parseColor(ColorPalette.hexColors[(5)]), PorterDuff.Mode.SRC_ATOP));
			else
				imgView.setColorFilter(Color.parseColor(ColorPalette.hexColors[(5)]),
						PorterDuff.Mode.MULTIPLY);
			break;
		case R.drawable.hsc_view_7:
			if (sourceType.equalsIgnoreCase("vectorstrfile"))
				imgView.setColorFilter(new PorterDuffColorFilter(
						Color.parseColor(ColorPalette.hexColors[(6)]), PorterDuff.Mode.SRC_ATOP));
			else
				imgView.setColorFilter(Color.parseColor(ColorPalette.hexColors[(6)]),
						PorterDuff.Mode.MULTIPLY);
			break;
		case R.drawable.hsc_view_8:
			if (sourceType.equalsIgnoreCase("vectorstrfile"))
				imgView.setColorFilter(new PorterDuffColorFilter(
						Color.parseColor(ColorPalette.hexColors[(7)]), PorterDuff.Mode.SRC_ATOP));
			else
				imgView.setColorFilter(Color.parseColor(ColorPalette.hexColors[(7)]),
						PorterDuff.Mode.MULTIPLY);
			break;
		case R.drawable.hsc_view_9:
			if (sourceType.equalsIgnoreCase("vectorstrfile"))
				imgView.setColorFilter(new PorterDuffColorFilter(
						Color.parseColor(ColorPalette.hexColors[(8)]), PorterDuff.Mode.SRC_ATOP));
			else
				imgView.setColorFilter(Color.parseColor(ColorPalette.hexColors[(8)]),
						PorterDuff.Mode.MULTIPLY);
			break;
		case R.drawable.hsc_view_10:
			if (sourceType.equalsIgnoreCase("vectorstrfile"))
				imgView.setColorFilter(new PorterDuffColorFilter(
						Color.parseColor(ColorPalette.hexColors[(9)]), PorterDuff.Mode.SRC_ATOP));
			else
				imgView.setColorFilter(Color.parseColor(ColorPalette.hexColors[(9)]),
						PorterDuff.Mode.MULTIPLY);
			break;
		case R.drawable.hsc_view_11:
			if (sourceType.equalsIgnoreCase("vectorstrfile"))
				imgView.setColorFilter(new PorterDuffColorFilter(
						Color.parseColor(ColorPalette.hexColors[(10)]), PorterDuff.Mode.SRC_ATOP));
			else
				imgView.setColorFilter(Color.parseColor(ColorPalette.hexColors[(10)]),
						PorterDuff.Mode.MULTIPLY);
			break;
		case R.drawable.hsc_view_12:
			if (sourceType.equalsIgnoreCase("vectorstrfile"))
				imgView.setColorFilter(new PorterDuffColorFilter(
						Color.parseColor(ColorPalette.hexColors[(11)]), PorterDuff.Mode.SRC_ATOP));
			else
				imgView.setColorFilter(Color.parseColor(ColorPalette.hexColors[(11)]),
						PorterDuff.Mode.MULTIPLY);
			break;
		case R.drawable.hsc_view_13:
			if (sourceType.equalsIgnoreCase("vectorstrfile"))
				imgView.setColorFilter(new PorterDuffColorFilter(
						Color.parseColor(ColorPalette.hexColors[(12)]), PorterDuff.Mode.SRC_ATOP));
			else
				imgView.setColorFilter(Color.parseColor(ColorPalette.hexColors[(12)]),
						PorterDuff.Mode.MULTIPLY);
			break;
		case R.drawable.hsc_view_14:
			if (sourceType.equalsIgnoreCase("vectorstrfile"))
				imgView.setColorFilter(new PorterDuffColorFilter(
						Color.parseColor(ColorPalette.hexColors[(13)]), PorterDuff.Mode.SRC_ATOP));
			else
				imgView.setColorFilter(Color.parseColor(ColorPalette.hexColors[(13)]),
						PorterDuff.Mode.MULTIPLY);
			break;
		case R.drawable.hsc_view_15:
			if (sourceType.equalsIgnoreCase("vectorstrfile"))
				imgView.setColorFilter(new PorterDuffColorFilter(
						Color.parseColor(ColorPalette.hexColors[(14)]), PorterDuff.Mode.SRC_ATOP));
			else
				imgView.setColorFilter(Color.parseColor(ColorPalette.hexColors[(14)]),
						PorterDuff.Mode.MULTIPLY);
			break;
		case R.drawable.hsc_view_16:
			if (sourceType.equalsIgnoreCase("vectorstrfile"))
				imgView.setColorFilter(new PorterDuffColorFilter(
						Color.parseColor(ColorPalette.hexColors[(15)]), PorterDuff.Mode.SRC_ATOP));
			else
				imgView.setColorFilter(Color.parseColor(ColorPalette.hexColors[(15)]),
						PorterDuff.Mode.MULTIPLY);
			break;
		case R.drawable.hsc_view_17:
			if (sourceType.equalsIgnoreCase("vectorstrfile"))
				imgView.setColorFilter(new PorterDuffColorFilter(
						Color.parseColor(ColorPalette.hexColors[(16)]), PorterDuff.Mode.SRC_ATOP));
			else
				imgView.setColorFilter(Color.parseColor(ColorPalette.hexColors[(16)]),
						PorterDuff.Mode.MULTIPLY);
			break;
		case R.drawable.hsc_view_18:
			if (sourceType.equalsIgnoreCase("vectorstrfile"))
				imgView.setColorFilter(new PorterDuffColorFilter(
						Color.parseColor(ColorPalette.hexColors[(17)]), PorterDuff.Mode.SRC_ATOP));
			else
				imgView.setColorFilter(Color.parseColor(ColorPalette.hexColors[(17)]),
						PorterDuff.Mode.MULTIPLY);
			break;
		case R.drawable.hsc_view_19:
			if (sourceType.equalsIgnoreCase("vectorstrfile"))
				imgView.setColorFilter(new PorterDuffColorFilter(
						Color.parseColor(ColorPalette.hexColors[(18)]), PorterDuff.Mode.SRC_ATOP));
			else
				imgView.setColorFilter(Color.parseColor(ColorPalette.hexColors[(18)]),
						PorterDuff.Mode.MULTIPLY);
			break;
		case R.drawable.hsc_view_20:
			if (sourceType.equalsIgnoreCase("vectorstrfile"))
				imgView.setColorFilter(new PorterDuffColorFilter(
						Color.parseColor(ColorPalette.hexColors[(19)]), PorterDuff.Mode.SRC_ATOP));
			else
				imgView.setColorFilter(Color.parseColor(ColorPalette.hexColors[(19)]),
						PorterDuff.Mode.MULTIPLY);
			break;
		case R.drawable.hsc_view_21:
			if (sourceType.equalsIgnoreCase("vectorstrfile"))
				imgView.setColorFilter(new PorterDuffColorFilter(
						Color.parseColor(ColorPalette.hexColors[(20)]), PorterDuff.Mode.SRC_ATOP));
			else
				imgView.setColorFilter(Color.parseColor(ColorPalette.hexColors[(20)]),
						PorterDuff.Mode.MULTIPLY);
			break;
		case R.drawable.hsc_view_22:
			if (sourceType.equalsIgnoreCase("vectorstrfile"))
				imgView.setColorFilter(new PorterDuffColorFilter(
						Color.parseColor(ColorPalette.hexColors[(21)]), PorterDuff.Mode.SRC_ATOP));
			else
				imgView.setColorFilter(Color.parseColor(ColorPalette.hexColors[(21)]),
						PorterDuff.Mode.MULTIPLY);
			break;
		case R.drawable.hsc_view_23:
			if (sourceType.equalsIgnoreCase("vectorstrfile"))
				imgView.setColorFilter(new PorterDuffColorFilter(
						Color.parseColor(ColorPalette.hexColors[(22)]), PorterDuff.Mode.SRC_ATOP));
			else
				imgView.setColorFilter(Color.parseColor(ColorPalette.hexColors[(22)]),
						PorterDuff.Mode.MULTIPLY);
			break;
		case R.drawable.hsc_view_24:
			if (sourceType.equalsIgnoreCase("vectorstrfile"))
				imgView.setColorFilter(new PorterDuffColorFilter(
						Color.parseColor(ColorPalette.hexColors[(23)]), PorterDuff.Mode.SRC_ATOP));
			else
				imgView.setColorFilter(Color.parseColor(ColorPalette.hexColors[(23)]),
						PorterDuff.Mode.MULTIPLY);
			break;
		case R.drawable.hsc_view_25:
			if (sourceType.equalsIgnoreCase("vectorstrfile"))
				imgView.setColorFilter(new PorterDuffColorFilter(
						Color.parseColor(ColorPalette.hexColors[(24)]), PorterDuff.Mode.SRC_ATOP));
			else
				imgView.setColorFilter(Color.parseColor(ColorPalette.hexColors[(24)]),
						PorterDuff.Mode.MULTIPLY);
			break;
		case R.drawable.hsc_view_26:
			if (sourceType.equalsIgnoreCase("vectorstrfile"))
				imgView.setColorFilter(new PorterDuffColorFilter(
						Color.parseColor(ColorPalette.hexColors[(25)]), PorterDuff.Mode.SRC_ATOP));
			else
				imgView.setColorFilter(Color.parseColor(ColorPalette.hexColors[(25)]),
						PorterDuff.Mode.MULTIPLY);
			break;
		case R.drawable.hsc_view_27:
			if (sourceType.equalsIgnoreCase("vectorstrfile"))
				imgView.setColorFilter(new PorterDuffColorFilter(
						Color.parseColor(ColorPalette.hexColors[(26)]), PorterDuff.Mode.SRC_ATOP));
			else
				imgView.setColorFilter(Color.parseColor(ColorPalette.hexColors[(26)]),
						PorterDuff.Mode.MULTIPLY);
			break;
		case R.drawable.hsc_view_28:
			if (sourceType.equalsIgnoreCase("vectorstrfile"))
				imgView.setColorFilter(new PorterDuffColorFilter(
						Color.parseColor(ColorPalette.hexColors[(27)]), PorterDuff.Mode.SRC_ATOP));
			else
				imgView.setColorFilter(Color.parseColor(ColorPalette.hexColors[(27)]),
						PorterDuff.Mode.MULTIPLY);
			break;
		case R.drawable.hsc_view_29:
			if (sourceType.equalsIgnoreCase("vectorstrfile"))
				imgView.setColorFilter(new PorterDuffColorFilter(
						Color.parseColor(ColorPalette.hexColors[(28)]), PorterDuff.Mode.SRC_ATOP));
			else
				imgView.setColorFilter(Color.parseColor(ColorPalette.hexColors[(28)]),
						PorterDuff.Mode.MULTIPLY);
			break;
		case R.drawable.hsc_view_30:
			if (sourceType.equalsIgnoreCase("vectorstrfile"))
				imgView.setColorFilter(new PorterDuffColorFilter(
						Color.parseColor(ColorPalette.hexColors[(29)]), PorterDuff.Mode.SRC_ATOP));
			else
				imgView.setColorFilter(Color.parseColor(ColorPalette.hexColors[(29)]),
						PorterDuff.Mode.MULTIPLY);
			break;
		default:
			break;
		}

	}

	/**
	 * Routes the ten toolbar buttons by id. Each branch first hides sticker controls, so only a
	 * new or freshly tapped sticker shows handles. Every sticker button opens the same dialog with
	 * its own StickerCatalog array.
	 */
	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.itemZombieText) {
			resetStickers();
			colorView.setVisibility(View.GONE);
			showTextDialog();

		}

		else if (v.getId() == R.id.itemZombieEaring) {
			colorView.setVisibility(View.GONE);
			resetStickers();
			showStickerDialog(1, StickerCatalog.earingStickers);
		} 
		
		else if (v.getId() == R.id.itemZombieEye) {
			colorView.setVisibility(View.GONE);
			resetStickers();
			showStickerDialog(1, StickerCatalog.eyeStickers);
		} 
		
		else if (v.getId() == R.id.itemZombieHair) {
			colorView.setVisibility(View.GONE);
			resetStickers();
			showStickerDialog(1, StickerCatalog.hairStickers);
		} 
		
		else if (v.getId() == R.id.itemZombieHead) {
			colorView.setVisibility(View.GONE);
			resetStickers();

			showStickerDialog(1, StickerCatalog.headStickers);
		} 
		
		else if (v.getId() == R.id.itemZombieMouse) {
			colorView.setVisibility(View.GONE);
			resetStickers();

			showStickerDialog(1, StickerCatalog.mouthStickers);
		} 
		
		else if (v.getId() == R.id.itemZombieNose) {
			colorView.setVisibility(View.GONE);
			resetStickers();

			showStickerDialog(1, StickerCatalog.noseStickers);
		} 
		
		else if (v.getId() == R.id.itemZombieCap) {
			colorView.setVisibility(View.GONE);
			resetStickers();

			showStickerDialog(1, StickerCatalog.capStickers);
		} 
		
		else if (v.getId() == R.id.itemZombieExtra) {
			colorView.setVisibility(View.GONE);
			resetStickers();

			showStickerDialog(1, StickerCatalog.extraStickers);
		} 
		else if (v.getId() == R.id.imgTxtStickerSave) {
			// Controls are hidden before the capture so handles do not appear in the saved image.
			resetStickers();

			try {

				// Any exception from capture or saving is caught and ignored, so a failed save
				// leaves the screen as it was.
				Bitmap bitmap = captureCollage();
				if (bitmap != null)
					processBitmap(captureCollage());
				else
					Toast.makeText(
							Zombie_Act_Make_Me.this,
							"Please Add photo and create collage !!!",
							Toast.LENGTH_LONG).show();
			} catch (Exception e) {
				
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature must come before setContentView, otherwise Android throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.zombie_act_meke_me);

		// Failures while setting up the ad are swallowed, so the editor opens even without ads.
		try {
			// Create the interstitial
			interstitial = new InterstitialAd(this);
			interstitial.setAdUnitId(getString(R.string.full_screen_ads));
			interstitial.setAdListener(new MakeMeAdListener(Zombie_Act_Make_Me.this));

			// Load the interstitial ad
			loadInterstitial();
		} catch (Exception e) {
		}

		

		colorView = findViewById(R.id.colorHSC);
		captureLayout = (RelativeLayout) findViewById(R.id.relativeViewImgSuit);

		galleryView = (TouchImageViews1) findViewById(R.id.gallviewas);
		new LoadBitmapTask(this).execute("hi");
		// Static: a newer instance of this activity overwrites the container reference held by an
		// older one.
		imageContainer = (RelativeLayout) findViewById(R.id.relativeTouchImageView);

		LinearLayout colorPanel = (LinearLayout) findViewById(R.id.linColorView);
		// Fills colorPanel with swatches and passes this activity as their callback.
		ColorSwatchBuilder.buildColorSwatches(this, colorPanel, this,
				selectedColor);
		// A tap on the empty canvas goes to HidePanelClickListener. The photo fills the sticker
		// layer below the stickers and takes those taps, so it hands them on too.
		imageContainer.setOnClickListener(new HidePanelClickListener(this));
		galleryView.setOnClickListener(new HidePanelClickListener(this));
		
		
		  textButton=(ImageView) this.findViewById(R.id.itemZombieText);
		  earingButton=(ImageView) this.findViewById(R.id.itemZombieEaring);
		  eyeButton=(ImageView) this.findViewById(R.id.itemZombieEye);
		  hairButton=(ImageView) this.findViewById(R.id.itemZombieHair);
		  headButton=(ImageView) this.findViewById(R.id.itemZombieHead);
		  mouthButton=(ImageView) this.findViewById(R.id.itemZombieMouse);
		  noseButton=(ImageView) this.findViewById(R.id.itemZombieNose);
		  capButton=(ImageView) this.findViewById(R.id.itemZombieCap);
		  extraButton=(ImageView) this.findViewById(R.id.itemZombieExtra);
		  saveButton=(ImageView) this.findViewById(R.id.imgTxtStickerSave);
		 
		
		// All ten buttons share the onClick dispatch above.
		textButton.setOnClickListener(this);
		earingButton.setOnClickListener(this);		
		eyeButton.setOnClickListener(this);
		hairButton.setOnClickListener(this);		
		headButton.setOnClickListener(this);
		mouthButton.setOnClickListener(this);		
		noseButton.setOnClickListener(this);	
		capButton.setOnClickListener(this);		
		extraButton.setOnClickListener(this);		
		saveButton.setOnClickListener(this);

		

	}

	@Override
	public void onDestroy() {
		if (adView != null)
			adView.destroy();
		// Clears the static field only when it still points to this instance's container, so a
		// newer instance keeps its own.
		if (imageContainer == findViewById(R.id.relativeTouchImageView))
			imageContainer = null;
		super.onDestroy();
	}

	@Override
	public void onPause() {
		if (adView != null)
			adView.pause();
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
		if (adView != null)
			adView.resume();
	}

}
