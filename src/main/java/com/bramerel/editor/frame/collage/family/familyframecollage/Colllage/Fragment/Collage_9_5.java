/*
 * Shows a nine-cell photo collage and lets the user edit, rearrange and style its cells.
 * onCreateView binds the nine image views to the first nine entries of the static image_uris list,
 * loading each through Glide and recording in the view's tag what it shows, so tags and list
 * entries travel together afterwards. A tap records the cell in CollageEditingActivity's static
 * fields and opens ImageEditActivity, and onActivityResult writes the returned URI back into that
 * cell and its list slot. A long press starts a drag whose drop swaps two cells. setCorners,
 * setInnerMargin, setOuterMargin and setRotation restyle all cells and work only after
 * onCreateView has assigned the views and drawables.
 */
package com.bramerel.editor.frame.collage.family.familyframecollage.Colllage.Fragment;

import android.app.Activity;
import android.app.Fragment;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.DragEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bramerel.editor.frame.collage.family.familyframecollage.Colllage.CollageEditingActivity;
import com.bramerel.editor.frame.collage.family.familyframecollage.Colllage.Custom.TouchImageView;
import com.bramerel.editor.frame.collage.family.familyframecollage.Colllage.ImageEditActivity;
import com.bramerel.editor.frame.collage.family.familyframecollage.R;

import java.util.ArrayList;

/**
 * The class implements both listeners itself, so one instance handles clicks and drops for all
 * nine cells and tells them apart by view id or by the view passed in.
 */
public class Collage_9_5 extends Fragment implements View.OnClickListener, View.OnDragListener {
    /**
     * Root inflated in onCreateView and returned to the framework; every cell and the container
     * are looked up inside it.
     */
    public View rootview;
    /**
     * Static, so it is shared by every instance of this fragment; onCreateView points it at
     * CollageEditingActivity.uris. Index n-1 belongs to cell ivImgn, for example index 2 to
     * ivImg3, and this pairing is what onActivityResult and the drop handling rely on.
     */
    public static ArrayList<Uri> image_uris = new ArrayList<>();
    /**
     * Holds the whole grid; setOuterMargin casts its layout params to FrameLayout.LayoutParams, so
     * its parent in the layout must be a FrameLayout.
     */
    public LinearLayout fl_Container_Fragment;
    /**
     * The nine cells. Each keeps in its tag the path or URI it shows, which onClick reads back,
     * and a drop moves drawable and tag together.
     */
    public TouchImageView ivImg1, ivImg2, ivImg4, ivImg5, ivImg3, ivImg6, ivImg7, ivImg8, ivImg9;
    public ImageView ivBackground;
    /**
     * One background shape per cell, so setCorners can change all nine radii and each cell,
     * clipped to its own outline, follows its own shape.
     */
    public GradientDrawable shapeDrawable1, shapeDrawable2, shapeDrawable3, shapeDrawable4, shapeDrawable5,
            shapeDrawable6, shapeDrawable7, shapeDrawable8, shapeDrawable9;

    /**
     * Handles the return from ImageEditActivity, which onClick starts with request code 20. The
     * slot named in SelectedImg receives selectedUri in the list, as its shown image and as its
     * tag; for example "img3" writes index 2 and ivImg3. A SelectedImg that matches no slot
     * changes no cell but still reaches the reset of isChanged.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Even on RESULT_OK, a false isChanged leaves every cell untouched; the request code must
        // match the 20 passed by onClick.
        if (resultCode == Activity.RESULT_OK && requestCode == 20 && CollageEditingActivity.isChanged) {
            if (CollageEditingActivity.SelectedImg.equals("img1")) {
                image_uris.set(0, CollageEditingActivity.selectedUri);
                ivImg1.setImageURI(CollageEditingActivity.selectedUri);
                // Here the tag becomes a Uri object rather than the String set in onCreateView;
                // onClick handles both because it converts the tag with String.valueOf before
                // parsing.
                ivImg1.setTag(CollageEditingActivity.selectedUri);
                // Clearing SelectedImg means a later result that arrives without a new tap matches
                // no slot.
                CollageEditingActivity.SelectedImg = "";

            }
            else if (CollageEditingActivity.SelectedImg.equals("img2")) {
                image_uris.set(1, CollageEditingActivity.selectedUri);
                ivImg2.setImageURI(CollageEditingActivity.selectedUri);
                ivImg2.setTag(CollageEditingActivity.selectedUri);
                CollageEditingActivity.SelectedImg = "";
            } else if (CollageEditingActivity.SelectedImg.equals("img3")) {
                image_uris.set(2, CollageEditingActivity.selectedUri);
                ivImg3.setImageURI(CollageEditingActivity.selectedUri);
                ivImg3.setTag(CollageEditingActivity.selectedUri);
                CollageEditingActivity.SelectedImg = "";
            } else if (CollageEditingActivity.SelectedImg.equals("img4")) {
                image_uris.set(3, CollageEditingActivity.selectedUri);
                ivImg4.setImageURI(CollageEditingActivity.selectedUri);
                ivImg4.setTag(CollageEditingActivity.selectedUri);
                CollageEditingActivity.SelectedImg = "";
            } else if (CollageEditingActivity.SelectedImg.equals("img5")) {
                image_uris.set(4, CollageEditingActivity.selectedUri);
                ivImg5.setImageURI(CollageEditingActivity.selectedUri);
                ivImg5.setTag(CollageEditingActivity.selectedUri);
                CollageEditingActivity.SelectedImg = "";
            } else if (CollageEditingActivity.SelectedImg.equals("img6")) {
                image_uris.set(5, CollageEditingActivity.selectedUri);
                ivImg6.setImageURI(CollageEditingActivity.selectedUri);
                ivImg6.setTag(CollageEditingActivity.selectedUri);
                CollageEditingActivity.SelectedImg = "";
            } else if (CollageEditingActivity.SelectedImg.equals("img7")) {
                image_uris.set(6, CollageEditingActivity.selectedUri);
                ivImg7.setImageURI(CollageEditingActivity.selectedUri);
                ivImg7.setTag(CollageEditingActivity.selectedUri);
                CollageEditingActivity.SelectedImg = "";
            } else if (CollageEditingActivity.SelectedImg.equals("img8")) {
                image_uris.set(7, CollageEditingActivity.selectedUri);
                ivImg8.setImageURI(CollageEditingActivity.selectedUri);
                ivImg8.setTag(CollageEditingActivity.selectedUri);
                CollageEditingActivity.SelectedImg = "";
            } else if (CollageEditingActivity.SelectedImg.equals("img9")) {
                image_uris.set(8, CollageEditingActivity.selectedUri);
                ivImg9.setImageURI(CollageEditingActivity.selectedUri);
                ivImg9.setTag(CollageEditingActivity.selectedUri);
                CollageEditingActivity.SelectedImg = "";
            }
            // Reset after every branch, so the next result must set isChanged again before it can
            // change a cell.
            CollageEditingActivity.isChanged = false;
        }

    }

    /**
     * Each cell follows the same steps: record which cell was tapped and its current source in
     * CollageEditingActivity's static fields, then start ImageEditActivity for a result with
     * request code 20. Views with other ids fall through the switch and do nothing.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_Image1:
                // The name set here is exactly what onActivityResult compares against, so "img1"
                // must stay paired with index 0 and ivImg1.
                CollageEditingActivity.SelectedImg = "img1";
                // The tag may be a path String or a Uri, and String.valueOf turns either into text
                // for Uri.parse. A cell whose tag was never set yields the text "null" here.
                CollageEditingActivity.selectedUri = Uri.parse(String.valueOf(ivImg1.getTag()));
                Intent i1 = new Intent(getActivity(), ImageEditActivity.class);
                // SINGLE_TOP with CLEAR_TOP reuses an ImageEditActivity already in the task and
                // clears anything above it, instead of stacking another copy.
                i1.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // Started from the fragment, so the result comes back to this fragment's
                // onActivityResult rather than only to the host activity.
                startActivityForResult(i1, 20);
                break;

            case R.id.iv_Image2:
                CollageEditingActivity.SelectedImg = "img2";
                CollageEditingActivity.selectedUri = Uri.parse(String.valueOf(ivImg2.getTag()));
                Intent i2 = new Intent(getActivity(), ImageEditActivity.class);
                i2.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivityForResult(i2, 20);
                break;

            case R.id.iv_Image3:
                CollageEditingActivity.SelectedImg = "img3";
                CollageEditingActivity.selectedUri = Uri.parse(String.valueOf(ivImg3.getTag()));
                Intent i3 = new Intent(getActivity(), ImageEditActivity.class);
                i3.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivityForResult(i3, 20);
                break;

            case R.id.iv_Image4:
                CollageEditingActivity.SelectedImg = "img4";
                CollageEditingActivity.selectedUri = Uri.parse(String.valueOf(ivImg4.getTag()));
                Intent i4 = new Intent(getActivity(), ImageEditActivity.class);
                i4.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivityForResult(i4, 20);
                break;

            case R.id.iv_Image5:
                CollageEditingActivity.SelectedImg = "img5";
                CollageEditingActivity.selectedUri = Uri.parse(String.valueOf(ivImg5.getTag()));
                Intent i5 = new Intent(getActivity(), ImageEditActivity.class);
                i5.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivityForResult(i5, 20);
                break;

            case R.id.iv_Image6:
                CollageEditingActivity.SelectedImg = "img6";
                CollageEditingActivity.selectedUri = Uri.parse(String.valueOf(ivImg6.getTag()));
                Intent i6 = new Intent(getActivity(), ImageEditActivity.class);
                i6.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivityForResult(i6, 20);
                break;

            case R.id.iv_Image7:
                CollageEditingActivity.SelectedImg = "img7";
                CollageEditingActivity.selectedUri = Uri.parse(String.valueOf(ivImg7.getTag()));
                Intent i7 = new Intent(getActivity(), ImageEditActivity.class);
                i7.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivityForResult(i7, 20);
                break;

            case R.id.iv_Image8:
                CollageEditingActivity.SelectedImg = "img8";
                CollageEditingActivity.selectedUri = Uri.parse(String.valueOf(ivImg8.getTag()));
                Intent i8 = new Intent(getActivity(), ImageEditActivity.class);
                i8.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivityForResult(i8, 20);
                break;

            case R.id.iv_Image9:
                CollageEditingActivity.SelectedImg = "img9";
                CollageEditingActivity.selectedUri = Uri.parse(String.valueOf(ivImg9.getTag()));
                Intent i9 = new Intent(getActivity(), ImageEditActivity.class);
                i9.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivityForResult(i9, 20);
                break;
        }
    }


    /**
     * Builds the cells in a fixed order: shapes first, because each cell takes one as its
     * background; then views, listeners and clipping; then the images from image_uris. image_uris
     * must hold at least nine entries by now, or ArrayList.get throws IndexOutOfBoundsException.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootview = inflater.inflate(R.layout.fragment_collage_9_5, container, false);
        // Assigns the reference, not a copy, so set calls made through image_uris here land in the
        // list that CollageEditingActivity.uris referred to at this moment.
        image_uris = CollageEditingActivity.uris;

        // Each shape starts as a square-cornered rectangle filled with colorPrimary; setCorners
        // later changes only the radius.
        shapeDrawable1 = new GradientDrawable();
        shapeDrawable1.setShape(GradientDrawable.RECTANGLE);
        shapeDrawable1.setCornerRadius(0f);
        shapeDrawable1.setColor(getResources().getColor(R.color.colorPrimary));

        shapeDrawable2 = new GradientDrawable();
        shapeDrawable2.setShape(GradientDrawable.RECTANGLE);
        shapeDrawable2.setCornerRadius(0f);
        shapeDrawable2.setColor(getResources().getColor(R.color.colorPrimary));

        shapeDrawable3 = new GradientDrawable();
        shapeDrawable3.setShape(GradientDrawable.RECTANGLE);
        shapeDrawable3.setCornerRadius(0f);
        shapeDrawable3.setColor(getResources().getColor(R.color.colorPrimary));

        shapeDrawable4 = new GradientDrawable();
        shapeDrawable4.setShape(GradientDrawable.RECTANGLE);
        shapeDrawable4.setCornerRadius(0f);
        shapeDrawable4.setColor(getResources().getColor(R.color.colorPrimary));

        shapeDrawable5 = new GradientDrawable();
        shapeDrawable5.setShape(GradientDrawable.RECTANGLE);
        shapeDrawable5.setCornerRadius(0f);
        shapeDrawable5.setColor(getResources().getColor(R.color.colorPrimary));

        shapeDrawable6 = new GradientDrawable();
        shapeDrawable6.setShape(GradientDrawable.RECTANGLE);
        shapeDrawable6.setCornerRadius(0f);
        shapeDrawable6.setColor(getResources().getColor(R.color.colorPrimary));

        shapeDrawable7 = new GradientDrawable();
        shapeDrawable7.setShape(GradientDrawable.RECTANGLE);
        shapeDrawable7.setCornerRadius(0f);
        shapeDrawable7.setColor(getResources().getColor(R.color.colorPrimary));

        shapeDrawable8 = new GradientDrawable();
        shapeDrawable8.setShape(GradientDrawable.RECTANGLE);
        shapeDrawable8.setCornerRadius(0f);
        shapeDrawable8.setColor(getResources().getColor(R.color.colorPrimary));

        shapeDrawable9 = new GradientDrawable();
        shapeDrawable9.setShape(GradientDrawable.RECTANGLE);
        shapeDrawable9.setCornerRadius(0f);
        shapeDrawable9.setColor(getResources().getColor(R.color.colorPrimary));

        // setOuterMargin relies on fl_Container_Fragment being assigned here.
        fl_Container_Fragment = rootview.findViewById(R.id.fl_Container_Fragment);
        ivBackground = rootview.findViewById(R.id.iv_Background);

        ivImg1 = rootview.findViewById(R.id.iv_Image1);
        // A separate long-click listener per cell; each one drags only the view it is handed, so
        // the instances hold no state.
        ivImg1.setOnLongClickListener(new dragTouchListener());
        // Click and drag callbacks go to this fragment, which serves all nine cells.
        ivImg1.setOnClickListener(Collage_9_5.this);
        ivImg1.setOnDragListener(this);
        // The cell's own shape becomes its background, which on API 21 and above also supplies the
        // outline that setClipToOutline uses.
        ivImg1.setBackground(shapeDrawable1);
        // setClipToOutline exists from API 21; with it the image is cut to the background's
        // outline, so rounded corners from setCorners also cut the photo. Older versions skip the
        // call.
        if (Build.VERSION.SDK_INT >= 21) {
            ivImg1.setClipToOutline(true);
        }
        // Same setup as ivImg1, repeated for each remaining cell with its own shape.
        ivImg2 = rootview.findViewById(R.id.iv_Image2);
        ivImg2.setOnLongClickListener(new dragTouchListener());
        ivImg2.setOnClickListener(Collage_9_5.this);
        ivImg2.setOnDragListener(this);
        ivImg2.setBackground(shapeDrawable2);
        if (Build.VERSION.SDK_INT >= 21) {
            ivImg2.setClipToOutline(true);
        }
        ivImg3 = rootview.findViewById(R.id.iv_Image3);
        ivImg3.setOnLongClickListener(new dragTouchListener());
        ivImg3.setOnClickListener(Collage_9_5.this);
        ivImg3.setOnDragListener(this);
        ivImg3.setBackground(shapeDrawable3);
        if (Build.VERSION.SDK_INT >= 21) {
            ivImg3.setClipToOutline(true);
        }
        ivImg4 = rootview.findViewById(R.id.iv_Image4);
        ivImg4.setOnLongClickListener(new dragTouchListener());
        ivImg4.setOnClickListener(Collage_9_5.this);
        ivImg4.setOnDragListener(this);
        ivImg4.setBackground(shapeDrawable4);
        if (Build.VERSION.SDK_INT >= 21) {
            ivImg4.setClipToOutline(true);
        }
        ivImg5 = rootview.findViewById(R.id.iv_Image5);
        ivImg5.setOnLongClickListener(new Collage_9_5.dragTouchListener());
        ivImg5.setOnClickListener(Collage_9_5.this);
        ivImg5.setOnDragListener(this);
        ivImg5.setBackground(shapeDrawable5);
        if (Build.VERSION.SDK_INT >= 21) {
            ivImg5.setClipToOutline(true);
        }
        ivImg6 = rootview.findViewById(R.id.iv_Image6);
        ivImg6.setOnLongClickListener(new Collage_9_5.dragTouchListener());
        ivImg6.setOnClickListener(Collage_9_5.this);
        ivImg6.setOnDragListener(this);
        ivImg6.setBackground(shapeDrawable6);
        if (Build.VERSION.SDK_INT >= 21) {
            ivImg6.setClipToOutline(true);
        }
        ivImg7 = rootview.findViewById(R.id.iv_Image7);
        ivImg7.setOnLongClickListener(new Collage_9_5.dragTouchListener());
        ivImg7.setOnClickListener(Collage_9_5.this);
        ivImg7.setOnDragListener(this);
        ivImg7.setBackground(shapeDrawable7);
        if (Build.VERSION.SDK_INT >= 21) {
            ivImg7.setClipToOutline(true);
        }
        ivImg8 = rootview.findViewById(R.id.iv_Image8);
        ivImg8.setOnLongClickListener(new Collage_9_5.dragTouchListener());
        ivImg8.setOnClickListener(Collage_9_5.this);
        ivImg8.setOnDragListener(this);
        ivImg8.setBackground(shapeDrawable8);
        if (Build.VERSION.SDK_INT >= 21) {
            ivImg8.setClipToOutline(true);
        }
        ivImg9 = rootview.findViewById(R.id.iv_Image9);
        ivImg9.setOnLongClickListener(new Collage_9_5.dragTouchListener());
        ivImg9.setOnClickListener(Collage_9_5.this);
        ivImg9.setOnDragListener(this);
        ivImg9.setBackground(shapeDrawable9);
        if (Build.VERSION.SDK_INT >= 21) {
            ivImg9.setClipToOutline(true);
        }

        // A path resolved by Collage_1_1.getPath is preferred and becomes the tag. Otherwise the
        // URI itself is loaded and the full URI string becomes the tag. A null entry leaves
        // the slot as inflated, with no tag.
        if (Collage_1_1.getPath(getActivity(), image_uris.get(0)) != null) {
            // The no_image placeholder is shown while Glide loads the resolved path.
            Glide.with(getActivity()).load(Collage_1_1.getPath(getActivity(), image_uris.get(0)))
                    .placeholder(R.drawable.no_image).into(ivImg1);
            ivImg1.setTag(Collage_1_1.getPath(getActivity(), image_uris.get(0)));

        } else {
            if (image_uris.get(0) != null) {
                Glide.with(getActivity()).load(image_uris.get(0))
                        .placeholder(R.drawable.no_image).into(ivImg1);
                ivImg1.setTag(image_uris.get(0).toString());
            }
        }

        // Cells 2 to 9 repeat the same choice, reading image_uris indexes 1 to 8.
        if (Collage_1_1.getPath(getActivity(), image_uris.get(1)) != null) {
            Glide.with(getActivity()).load(Collage_1_1.getPath(getActivity(), image_uris.get(1)))
                    .placeholder(R.drawable.no_image).into(ivImg2);

            ivImg2.setTag(Collage_1_1.getPath(getActivity(), image_uris.get(1)));
        } else {
            if (image_uris.get(1) != null) {
                Glide.with(getActivity()).load(image_uris.get(1))
                        .placeholder(R.drawable.no_image).into(ivImg2);

                ivImg2.setTag(image_uris.get(1).toString());
            }
        }

        if (Collage_1_1.getPath(getActivity(), image_uris.get(2)) != null) {
            Glide.with(getActivity()).load(Collage_1_1.getPath(getActivity(), image_uris.get(2)))
                    .placeholder(R.drawable.no_image).into(ivImg3);

            ivImg3.setTag(Collage_1_1.getPath(getActivity(), image_uris.get(2)));
        } else {
            if (image_uris.get(2) != null) {
                Glide.with(getActivity()).load(image_uris.get(2))
                        .placeholder(R.drawable.no_image).into(ivImg3);

                ivImg3.setTag(image_uris.get(2).toString());
            }
        }
        if (Collage_1_1.getPath(getActivity(), image_uris.get(3)) != null) {
            Glide.with(getActivity()).load(Collage_1_1.getPath(getActivity(), image_uris.get(3)))
                    .placeholder(R.drawable.no_image).into(ivImg4);

            ivImg4.setTag(Collage_1_1.getPath(getActivity(), image_uris.get(3)));
        } else {
            if (image_uris.get(3) != null) {
                Glide.with(getActivity()).load(image_uris.get(3))
                        .placeholder(R.drawable.no_image).into(ivImg4);

                ivImg4.setTag(image_uris.get(3).toString());
            }
        }
        if (Collage_1_1.getPath(getActivity(), image_uris.get(4)) != null) {
            Glide.with(getActivity()).load(Collage_1_1.getPath(getActivity(), image_uris.get(4)))
                    .placeholder(R.drawable.no_image).into(ivImg5);

            ivImg5.setTag(Collage_1_1.getPath(getActivity(), image_uris.get(4)));
        } else {
            if (image_uris.get(4) != null) {
                Glide.with(getActivity()).load(image_uris.get(4))
                        .placeholder(R.drawable.no_image).into(ivImg5);

                ivImg5.setTag(image_uris.get(4).toString());
            }
        }
        if (Collage_1_1.getPath(getActivity(), image_uris.get(5)) != null) {
            Glide.with(getActivity()).load(Collage_1_1.getPath(getActivity(), image_uris.get(5)))
                    .placeholder(R.drawable.no_image).into(ivImg6);

            ivImg6.setTag(Collage_1_1.getPath(getActivity(), image_uris.get(5)));
        } else {
            if (image_uris.get(5) != null) {
                Glide.with(getActivity()).load(image_uris.get(5))
                        .placeholder(R.drawable.no_image).into(ivImg6);

                ivImg6.setTag(image_uris.get(5).toString());
            }
        }
        if (Collage_1_1.getPath(getActivity(), image_uris.get(6)) != null) {
            Glide.with(getActivity()).load(Collage_1_1.getPath(getActivity(), image_uris.get(6)))
                    .placeholder(R.drawable.no_image).into(ivImg7);

            ivImg7.setTag(Collage_1_1.getPath(getActivity(), image_uris.get(6)));
        } else {
            if (image_uris.get(6) != null) {
                Glide.with(getActivity()).load(image_uris.get(6))
                        .placeholder(R.drawable.no_image).into(ivImg7);

                ivImg7.setTag(image_uris.get(6).toString());
            }
        }

        if (Collage_1_1.getPath(getActivity(), image_uris.get(7)) != null) {
            Glide.with(getActivity()).load(Collage_1_1.getPath(getActivity(), image_uris.get(7)))
                    .placeholder(R.drawable.no_image).into(ivImg8);

            ivImg8.setTag(Collage_1_1.getPath(getActivity(), image_uris.get(7)));
        } else {
            if (image_uris.get(7) != null) {
                Glide.with(getActivity()).load(image_uris.get(7))
                        .placeholder(R.drawable.no_image).into(ivImg8);

                ivImg8.setTag(image_uris.get(7).toString());
            }
        }
        if (Collage_1_1.getPath(getActivity(), image_uris.get(8)) != null) {
            Glide.with(getActivity()).load(Collage_1_1.getPath(getActivity(), image_uris.get(8)))
                    .placeholder(R.drawable.no_image).into(ivImg9);

            ivImg9.setTag(Collage_1_1.getPath(getActivity(), image_uris.get(8)));
        } else {
            if (image_uris.get(8) != null) {
                Glide.with(getActivity()).load(image_uris.get(8))
                        .placeholder(R.drawable.no_image).into(ivImg9);

                ivImg9.setTag(image_uris.get(8).toString());
            }
        }
        // Once this returns, all fields used by the setters below are assigned.
        return rootview;

    }

    /**
     * Only passes through to the framework; nothing is reloaded on resume, so cells keep whatever
     * onActivityResult and drops left in them.
     */
    @Override
    public void onResume() {
        super.onResume();

    }

    //long press
    public final class dragTouchListener implements View.OnLongClickListener {

        public dragTouchListener() {
        }

        /**
         * Starts a system drag of the pressed cell. The ClipData only carries an empty plain-text
         * item; the useful payload is the PassObject given as local state, which onDrag reads on
         * drop. Returning true consumes the long press, so no click is delivered for it as well.
         */
        @Override
        public boolean onLongClick(View v) {
            // Create a new ClipData.
            // This is done in two steps to provide clarity. The convenience method
            // ClipData.newPlainText() can create a plain text ClipData in one step.

            // Create a new ClipData.Item holding an empty text
            ClipData.Item item = new ClipData.Item("");
            ClipData dragData = new ClipData("", new String[]{"text/plain"}, item);
            // The default shadow draws the pressed view itself under the finger.
            View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(v);
            // Local state is delivered through getLocalState only to views in the same activity,
            // so the source view can travel as an object instead of being encoded in the clip.
            PassObject passObject = new PassObject(v);

            v.startDrag(dragData,  // the data to be dragged
                    shadowBuilder,  // the drag shadow builder
                    passObject,      // local state: the view being dragged
                    0          // no flags
            );

            return true;
        }

    }


    /**
     * Wraps the dragged view so onDrag can recover it from DragEvent.getLocalState and cast it
     * back to an ImageView.
     */
    public class PassObject {
        public View view;

        public PassObject(View view) {
            this.view = view;
        }
    }

    /**
     * Only ACTION_DROP does any work; entered, exited, ended and every other action are ignored.
     */
    @Override
    public boolean onDrag(View v, DragEvent event) {
        int dragEvent = event.getAction();
        switch (dragEvent) {
            case DragEvent.ACTION_DRAG_ENTERED:
                break;
            case DragEvent.ACTION_DRAG_EXITED:
                break;
            // The shown drawable, the tag and the image_uris entry are exchanged between the two
            // views. A drop onto the dragged view itself leaves it as it was.
            case DragEvent.ACTION_DROP:

                // Gets the view that was dragged

                PassObject passObject = (PassObject) event.getLocalState();

                // In this class dragTouchListener is attached only to the nine cells, so for drops
                // between cells the local state is a PassObject wrapping an ImageView.
                ImageView imageView2 = (ImageView) passObject.view;

                // v is the cell under the finger that received the drop.
                ImageView imageView = (ImageView) v;

                // Swap the images and tags of the dragged and the target view
                Drawable tempImage = imageView2.getDrawable();
                // Drawable and tag of the source are saved before it is overwritten; without these
                // temporaries its values would be lost.
                Object tempTag = imageView2.getTag();

                imageView2.setImageDrawable(imageView.getDrawable());
                imageView2.setTag(imageView.getTag());

                imageView.setImageDrawable(tempImage);
                imageView.setTag(tempTag);
                // Called after the views have swapped, passing the target, then the source, then
                // every cell in index order from ivImg1 for index 0 to ivImg9 for index 8.
                Collage_1_1.swapUris(image_uris, imageView, imageView2, ivImg1, ivImg2, ivImg3, ivImg4, ivImg5, ivImg6, ivImg7, ivImg8, ivImg9);
                break;
            case DragEvent.ACTION_DRAG_ENDED:
            default:
                break;
        }
        // True is also returned for ACTION_DRAG_STARTED, which Android requires for a view to keep
        // receiving events of that drag, including the drop.
        return true;
    }

    /**
     * The radius is in pixels and goes to all nine shapes; 0 restores square corners. On API 21
     * and above the clipped images round along with their backgrounds. Before onCreateView the
     * shapes are still null.
     */
    public void setCorners(int cornerRadius) {
        shapeDrawable1.setCornerRadius(cornerRadius);
        shapeDrawable2.setCornerRadius(cornerRadius);
        shapeDrawable3.setCornerRadius(cornerRadius);
        shapeDrawable4.setCornerRadius(cornerRadius);
        shapeDrawable5.setCornerRadius(cornerRadius);
        shapeDrawable6.setCornerRadius(cornerRadius);
        shapeDrawable7.setCornerRadius(cornerRadius);
        shapeDrawable8.setCornerRadius(cornerRadius);
        shapeDrawable9.setCornerRadius(cornerRadius);
    }

    /**
     * Each cell gets half the value on every side, so two neighbouring cells end up the full value
     * apart. Example: 10 gives 5 per side and a gap of 10; 7 gives 3 per side by integer division
     * and a gap of 6. Cells against the container keep only the half margin there. The casts need
     * every cell's parent to be a LinearLayout.
     */
    public void setInnerMargin(int InnerMargin) {
        // getLayoutParams returns the view's own params object, edited in place; setLayoutParams
        // then requests a new layout with it.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) ivImg1.getLayoutParams();
        params.setMargins(InnerMargin / 2, InnerMargin / 2, InnerMargin / 2, InnerMargin / 2);
        ivImg1.setLayoutParams(params);

        LinearLayout.LayoutParams params2 = (LinearLayout.LayoutParams) ivImg2.getLayoutParams();
        params2.setMargins(InnerMargin / 2, InnerMargin / 2, InnerMargin / 2, InnerMargin / 2);
        ivImg2.setLayoutParams(params2);

        LinearLayout.LayoutParams params3 = (LinearLayout.LayoutParams) ivImg3.getLayoutParams();
        params3.setMargins(InnerMargin / 2, InnerMargin / 2, InnerMargin / 2, InnerMargin / 2);
        ivImg3.setLayoutParams(params3);

        LinearLayout.LayoutParams params4 = (LinearLayout.LayoutParams) ivImg4.getLayoutParams();
        params4.setMargins(InnerMargin / 2, InnerMargin / 2, InnerMargin / 2, InnerMargin / 2);
        ivImg4.setLayoutParams(params4);

        LinearLayout.LayoutParams params5 = (LinearLayout.LayoutParams) ivImg5.getLayoutParams();
        params5.setMargins(InnerMargin / 2, InnerMargin / 2, InnerMargin / 2, InnerMargin / 2);
        ivImg5.setLayoutParams(params5);

        LinearLayout.LayoutParams params6 = (LinearLayout.LayoutParams) ivImg6.getLayoutParams();
        params6.setMargins(InnerMargin / 2, InnerMargin / 2, InnerMargin / 2, InnerMargin / 2);
        ivImg6.setLayoutParams(params6);

        LinearLayout.LayoutParams params7 = (LinearLayout.LayoutParams) ivImg7.getLayoutParams();
        params7.setMargins(InnerMargin / 2, InnerMargin / 2, InnerMargin / 2, InnerMargin / 2);
        ivImg7.setLayoutParams(params7);

        LinearLayout.LayoutParams params8 = (LinearLayout.LayoutParams) ivImg8.getLayoutParams();
        params8.setMargins(InnerMargin / 2, InnerMargin / 2, InnerMargin / 2, InnerMargin / 2);
        ivImg8.setLayoutParams(params8);

        LinearLayout.LayoutParams params9 = (LinearLayout.LayoutParams) ivImg9.getLayoutParams();
        params9.setMargins(InnerMargin / 2, InnerMargin / 2, InnerMargin / 2, InnerMargin / 2);
        ivImg9.setLayoutParams(params9);
    }

    /**
     * Half the value goes on each side of the whole grid inside its FrameLayout parent, for
     * example 20 gives 10 on every side.
     */
    public void setOuterMargin(int OuterMargin) {
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) fl_Container_Fragment.getLayoutParams();
        params.setMargins(OuterMargin / 2, OuterMargin / 2, OuterMargin / 2, OuterMargin / 2);
        fl_Container_Fragment.setLayoutParams(params);
    }

    /**
     * Rotates every cell by the same angle in degrees about its centre and replaces each cell's
     * margins with the angle's absolute value; for example -15 gives a 15 pixel margin and a 15
     * degree counterclockwise tilt. These margins overwrite those from setInnerMargin, and a later
     * setInnerMargin overwrites them in turn, so the last call wins.
     */
    public void setRotation(int angle) {
        // The absolute value keeps the margin positive for negative angles, so tilting left or
        // right leaves the same room around each cell.
        int abs = Math.abs(angle);
        LinearLayout.LayoutParams params1 = (LinearLayout.LayoutParams) ivImg1.getLayoutParams();
        params1.setMargins(abs, abs, abs, abs);
        ivImg1.setLayoutParams(params1);
        ivImg1.setRotation(angle);

        LinearLayout.LayoutParams params2 = (LinearLayout.LayoutParams) ivImg2.getLayoutParams();
        params2.setMargins(abs, abs, abs, abs);
        ivImg2.setLayoutParams(params2);
        ivImg2.setRotation(angle);

        LinearLayout.LayoutParams params3 = (LinearLayout.LayoutParams) ivImg3.getLayoutParams();
        params3.setMargins(abs, abs, abs, abs);
        ivImg3.setLayoutParams(params3);
        ivImg3.setRotation(angle);

        LinearLayout.LayoutParams params4 = (LinearLayout.LayoutParams) ivImg4.getLayoutParams();
        params4.setMargins(abs, abs, abs, abs);
        ivImg4.setLayoutParams(params4);
        ivImg4.setRotation(angle);

        LinearLayout.LayoutParams params5 = (LinearLayout.LayoutParams) ivImg5.getLayoutParams();
        params5.setMargins(abs, abs, abs, abs);
        ivImg5.setLayoutParams(params5);
        ivImg5.setRotation(angle);

        LinearLayout.LayoutParams params6 = (LinearLayout.LayoutParams) ivImg6.getLayoutParams();
        params6.setMargins(abs, abs, abs, abs);
        ivImg6.setLayoutParams(params6);
        ivImg6.setRotation(angle);

        LinearLayout.LayoutParams params7 = (LinearLayout.LayoutParams) ivImg7.getLayoutParams();
        params7.setMargins(abs, abs, abs, abs);
        ivImg7.setLayoutParams(params7);
        ivImg7.setRotation(angle);

        LinearLayout.LayoutParams params8 = (LinearLayout.LayoutParams) ivImg8.getLayoutParams();
        params8.setMargins(abs, abs, abs, abs);
        ivImg8.setLayoutParams(params8);
        ivImg8.setRotation(angle);

        LinearLayout.LayoutParams params9 = (LinearLayout.LayoutParams) ivImg9.getLayoutParams();
        params9.setMargins(abs, abs, abs, abs);
        ivImg9.setLayoutParams(params9);
        ivImg9.setRotation(angle);
    }

}
