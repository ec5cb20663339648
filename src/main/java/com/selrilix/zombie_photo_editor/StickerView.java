/*
 * A sticker on the editing canvas: a fixed 312 by 312 RelativeLayout inflated from a layout
 * holding the sticker image, a border and four handle buttons. The constructor shows the given
 * bitmap when the type is "text", or the drawable stickerId otherwise, and gives the image a
 * process-wide id from ColorPalette. It then attaches ItemDragListener to the view itself and
 * ResizeTouchListener, RotateTouchListener, FlipClickListener and RemoveClickListener to the
 * handles, each built with this view. hideControls and showControls switch the border and all
 * handles together.
 */
package com.selrilix.zombie_photo_editor;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

//View for a sticker with its edit controls
public class StickerView extends RelativeLayout {
    Context context;
    public LayoutInflater inflater;
    RelativeLayout rootLayout, parentLayout;
    ImageView stickerImage;
    private ImageView flipButton, rotateButton,
            stretchButton, borderImage, deleteButton;
    LayoutParams layoutParams;
    ItemSelectListener listener;
    String stickerType, sourceType;
    private Bitmap stickerBitmap;
    /**
     * Package-visible state shared with the listeners created below, which each receive this view.
     * The constructor zeroes the start and centre positions.
     */
    int startX, startY, centerX, centerY, startHeight, startWidth,
            startLeftMargin, startTopMargin;
    float startRotation, zoom = 1.0f;
    boolean editable = false;

    @SuppressLint("ClickableViewAccessibility")
    public StickerView(Context context, int stickerId,
                       ItemSelectListener listener, Bitmap bitmap, String type,
                       String sourceType) {
        super(context);
        this.sourceType = sourceType;
        this.listener = listener;
        stickerBitmap = bitmap;
        stickerType = type;
        this.context = context;
        rootLayout = this;
        startX = 0;
        startY = 0;
        centerX = centerY = 0;
        inflater = (LayoutInflater) this.context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.zomebie_dialog_sticker_view,
                this, true);

        flipButton = (ImageView) findViewById(R.id.imgStickerViewFlip);
        rotateButton = (ImageView) findViewById(R.id.imgStickerViewRotate);
        stretchButton = (ImageView) findViewById(R.id.imgStickerViewStretch);
        borderImage = (ImageView) findViewById(R.id.imgStickerView1);
        deleteButton = (ImageView) findViewById(R.id.imgStickerViewDelete);


        // Every sticker starts at 312 by 312 pixels, not dp, so its on-screen size depends on
        // screen density.
        layoutParams = new LayoutParams(312, 312);
        rootLayout.setLayoutParams(layoutParams);


        stickerImage = (ImageView) findViewById(R.id.imgStickerView2);


        // The type must be non-null. equalsIgnoreCase sends "Text" or "TEXT" down the bitmap path
        // too, and any other type uses stickerId even if a bitmap was passed.
        if (this.stickerType.equalsIgnoreCase("text")) {
            stickerImage.setImageBitmap(stickerBitmap);
        } else {
            stickerImage.setImageResource(stickerId);
        }

        // Pre-increment on the shared static counter, so ids run 1, 2, 3 across all stickers in
        // the process. The new id replaces the one from the layout, so a later findViewById with
        // R.id.imgStickerView2 inside this view no longer finds the image.
        ColorPalette.lastStickerImageId++;
        stickerImage.setId(ColorPalette.lastStickerImageId);


        setOnTouchListener(new ItemDragListener(this));
        stretchButton.setOnTouchListener(new ResizeTouchListener(this));
        rotateButton.setOnTouchListener(new RotateTouchListener(this));
        flipButton.setOnClickListener(new FlipClickListener(this));
        deleteButton.setOnClickListener(new RemoveClickListener(this));

    }

    /**
     * INVISIBLE keeps the hidden handles and border in the layout, so they still take up their
     * space while not drawn.
     */
    public void hideControls() {
        flipButton.setVisibility(View.INVISIBLE);
        rotateButton.setVisibility(View.INVISIBLE);
        stretchButton.setVisibility(View.INVISIBLE);
        borderImage.setVisibility(View.INVISIBLE);
        deleteButton.setVisibility(View.INVISIBLE);
    }

    public void showControls() {
        flipButton.setVisibility(View.VISIBLE);
        rotateButton.setVisibility(View.VISIBLE);
        stretchButton.setVisibility(View.VISIBLE);
        borderImage.setVisibility(View.VISIBLE);
        deleteButton.setVisibility(View.VISIBLE);
    }

    public ImageView getImageView() {
        return stickerImage;
    }

    /**
     * The colour is only recorded in the image's tag, not applied. The long click then passes it
     * on to whatever long-click handling this view has.
     */
    public void setColor(int imageColor) {
        stickerImage.setTag(imageColor);
        rootLayout.performLongClick();
    }
}
