/*
 * Runs one five-cell collage layout: each cell is a TouchImageView filled from the uri list that
 * it shares with CollageEditingActivity. onCreateView inflates the layout, gives each cell a flat
 * rectangle background, wires its listeners and loads the images with Glide, tagging each cell
 * with what it loaded. A tap stores the cell's name and tag in the activity's static SelectedImg
 * and selectedUri, then opens ImageEditActivity with request code 20. onActivityResult reads those
 * same statics back to replace that cell's picture and list entry. A long press starts a drag
 * whose drop swaps two cells, and the set* methods restyle cells afterwards, so they need
 * onCreateView to have run first.
 */
package com.bramerel.editor.frame.collage.family.familyframecollage.Colllage.Fragment;

import static android.app.Activity.RESULT_OK;
import static com.bramerel.editor.frame.collage.family.familyframecollage.Colllage.CollageEditingActivity.SelectedImg;
import static com.bramerel.editor.frame.collage.family.familyframecollage.Colllage.CollageEditingActivity.isChanged;
import static com.bramerel.editor.frame.collage.family.familyframecollage.Colllage.CollageEditingActivity.selectedUri;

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

public class Collage_5_13 extends Fragment implements View.OnClickListener, View.OnDragListener {
    public View rootview;

    /**
     * Replaced in onCreateView by the activity's own list object, so set() calls here write into
     * CollageEditingActivity.uris. Indexes 0 to 4 belong to ivImg1 to ivImg5, and the list needs
     * at least five entries or get/set throw IndexOutOfBoundsException.
     */
    public static ArrayList<Uri> image_uris = new ArrayList<>();

    /**
     * Each cell is both a drag source and a drop target; its tag holds a path String, a Uri String
     * or, after an edit, the Uri object itself.
     */
    public TouchImageView ivImg1, ivImg2, ivImg3, ivImg4, ivImg5;
    public ImageView ivBackground;

    /**
     * Declared as a LinearLayout, but setOuterMargin casts its layout params to
     * FrameLayout.LayoutParams, so the layout must place it inside a FrameLayout.
     */
    public LinearLayout fl_Container_Fragment;

    /**
     * One shape per cell, used as that cell's background, so setCorners can round all five. On API
     * 21+ clipToOutline makes the image follow that rounded outline too.
     */
    public GradientDrawable shapeDrawable1, shapeDrawable2, shapeDrawable3, shapeDrawable4, shapeDrawable5;

    @Override
    public void onActivityResult(final int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK) {
            if (requestCode == 20) {
                if (isChanged) {
                    if (SelectedImg.equals("img1")) {
                        image_uris.set(0, selectedUri);
                        ivImg1.setImageURI(selectedUri);
                        // The tag becomes the Uri object rather than a String, which still works
                        // because onClick rebuilds the Uri through String.valueOf.
                        ivImg1.setTag(selectedUri);
                        // Clearing the name means a later result can't land on this cell again
                        // without a new tap. An unmatched name is left as it is.
                        SelectedImg = "";
                    } else if (SelectedImg.equals("img2")) {
                        image_uris.set(1, selectedUri);
                        ivImg2.setImageURI(selectedUri);
                        ivImg2.setTag(selectedUri);
                        SelectedImg = "";
                    } else if (SelectedImg.equals("img3")) {
                        image_uris.set(2, selectedUri);
                        ivImg3.setImageURI(selectedUri);
                        ivImg3.setTag(selectedUri);
                        SelectedImg = "";
                    } else if (SelectedImg.equals("img4")) {
                        image_uris.set(3, selectedUri);
                        ivImg4.setImageURI(selectedUri);
                        ivImg4.setTag(selectedUri);
                        SelectedImg = "";
                    } else if (SelectedImg.equals("img5")) {
                        image_uris.set(4, selectedUri);
                        ivImg5.setImageURI(selectedUri);
                        ivImg5.setTag(selectedUri);
                        SelectedImg = "";
                    }
                }
                // Reset after every OK result for code 20, so the next result applies only if
                // isChanged becomes true again.
                isChanged = false;
            }

        }
    }

    @Override
    public boolean onDrag(View v, DragEvent event) {
        // Dropping one image onto another swaps their pictures and tags
        if (event.getAction() == DragEvent.ACTION_DROP) {
            // The local state is the PassObject built in dragTouchListener, so the cast assumes
            // that the drag began on a view of this fragment. Dropping a cell on itself swaps it
            // with itself and changes nothing.
            ImageView imageView = (ImageView) (((PassObject) event.getLocalState()).view);
            ImageView newImageView = (ImageView) v;
            Drawable dragData = imageView.getDrawable();
            Drawable dropData = newImageView.getDrawable();
            Object tag1 = imageView.getTag();
            Object tag2 = newImageView.getTag();
            // Drawables, tags and image_uris entries move between the two cells.
            newImageView.setImageDrawable(dragData);
            imageView.setImageDrawable(dropData);
            newImageView.setTag(tag1);
            imageView.setTag(tag2);
            Collage_1_1.swapUris(image_uris, newImageView, imageView, ivImg1, ivImg2, ivImg3, ivImg4, ivImg5);
        }
        return true;
    }

    /**
     * Long-press handler that starts the drag. Returning true consumes the long press, so the
     * cell's click does not also fire on release.
     */
    public final class dragTouchListener implements View.OnLongClickListener {

        public dragTouchListener() {
        }

        @Override
        public boolean onLongClick(View view) {
            // The ClipData is empty because the data that matters travels as local state.
            ClipData data = ClipData.newPlainText("", "");
            View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(view);

            // The source view rides along as local state, which onDrag reads back from
            // DragEvent.getLocalState. Flag 0 keeps the drag inside this app.
            view.startDrag(data, shadowBuilder, new PassObject(view), 0);


            return true;
        }
    }

    /**
     * Wraps the dragged view for the drag's local state.
     */
    public class PassObject {
        public View view;

        public PassObject(View v) {
            view = v;
        }
    }

    @Override
    public void onClick(View v) {
        Intent startCropActivity;
        switch (v.getId()) {
            case R.id.iv_Image1:
                SelectedImg = "img1";
                selectedUri = Uri.parse(String.valueOf(ivImg1.getTag()));
                startCropActivity = new Intent(getActivity(), ImageEditActivity.class);
                // CLEAR_TOP with SINGLE_TOP reuses an ImageEditActivity already at the top of the
                // task instead of stacking a second one.
                startCropActivity.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                // Request code 20 must match the check in onActivityResult, or the result is
                // ignored.
                startActivityForResult(startCropActivity, 20);
                break;
            case R.id.iv_Image2:
                SelectedImg = "img2";
                selectedUri = Uri.parse(String.valueOf(ivImg2.getTag()));
                startCropActivity = new Intent(getActivity(), ImageEditActivity.class);
                startCropActivity.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivityForResult(startCropActivity, 20);
                break;
            case R.id.iv_Image3:
                SelectedImg = "img3";
                selectedUri = Uri.parse(String.valueOf(ivImg3.getTag()));
                startCropActivity = new Intent(getActivity(), ImageEditActivity.class);
                startCropActivity.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivityForResult(startCropActivity, 20);
                break;
            case R.id.iv_Image4:
                SelectedImg = "img4";
                selectedUri = Uri.parse(String.valueOf(ivImg4.getTag()));
                startCropActivity = new Intent(getActivity(), ImageEditActivity.class);
                startCropActivity.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivityForResult(startCropActivity, 20);
                break;
            case R.id.iv_Image5:
                SelectedImg = "img5";
                selectedUri = Uri.parse(String.valueOf(ivImg5.getTag()));
                startCropActivity = new Intent(getActivity(), ImageEditActivity.class);
                startCropActivity.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivityForResult(startCropActivity, 20);
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootview = inflater.inflate(R.layout.fragment_collage_5_13, container, false);
        // Shares the list object instead of copying it, so edits and swaps here are seen by the
        // activity.
        image_uris = CollageEditingActivity.uris;

        // Every shape starts square (radius 0) and filled with colorPrimary. The fill shows behind
        // an image that doesn't cover its cell.
        shapeDrawable1 = new GradientDrawable();
        shapeDrawable1.setShape(GradientDrawable.RECTANGLE);
        shapeDrawable1.setCornerRadius(0);
        shapeDrawable1.setColor(getResources().getColor(R.color.colorPrimary));

        shapeDrawable2 = new GradientDrawable();
        shapeDrawable2.setShape(GradientDrawable.RECTANGLE);
        shapeDrawable2.setCornerRadius(0);
        shapeDrawable2.setColor(getResources().getColor(R.color.colorPrimary));

        shapeDrawable3 = new GradientDrawable();
        shapeDrawable3.setShape(GradientDrawable.RECTANGLE);
        shapeDrawable3.setCornerRadius(0);
        shapeDrawable3.setColor(getResources().getColor(R.color.colorPrimary));

        shapeDrawable4 = new GradientDrawable();
        shapeDrawable4.setShape(GradientDrawable.RECTANGLE);
        shapeDrawable4.setCornerRadius(0);
        shapeDrawable4.setColor(getResources().getColor(R.color.colorPrimary));

        shapeDrawable5 = new GradientDrawable();
        shapeDrawable5.setShape(GradientDrawable.RECTANGLE);
        shapeDrawable5.setCornerRadius(0);
        shapeDrawable5.setColor(getResources().getColor(R.color.colorPrimary));


        fl_Container_Fragment = rootview.findViewById(R.id.fl_Container_Fragment);

        ivBackground = rootview.findViewById(R.id.iv_Background);

        // Cells 1 to 5 are wired the same way: long press starts a drag, a tap opens the editor, a
        // drop swaps, and the shape becomes the background.
        ivImg1 = rootview.findViewById(R.id.iv_Image1);
        ivImg1.setOnLongClickListener(new dragTouchListener());
        ivImg1.setOnClickListener(this);
        ivImg1.setOnDragListener(this);
        ivImg1.setBackground(shapeDrawable1);

        // Outline clipping exists only from API 21. Below that, images keep square corners
        // whatever setCorners does.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ivImg1.setClipToOutline(true);
        }

        ivImg2 = rootview.findViewById(R.id.iv_Image2);
        ivImg2.setOnLongClickListener(new dragTouchListener());
        ivImg2.setOnClickListener(this);
        ivImg2.setOnDragListener(this);
        ivImg2.setBackground(shapeDrawable2);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ivImg2.setClipToOutline(true);
        }

        ivImg3 = rootview.findViewById(R.id.iv_Image3);
        ivImg3.setOnLongClickListener(new dragTouchListener());
        ivImg3.setOnClickListener(this);
        ivImg3.setOnDragListener(this);
        ivImg3.setBackground(shapeDrawable3);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ivImg3.setClipToOutline(true);
        }

        ivImg4 = rootview.findViewById(R.id.iv_Image4);
        ivImg4.setOnLongClickListener(new dragTouchListener());
        ivImg4.setOnClickListener(this);
        ivImg4.setOnDragListener(this);
        ivImg4.setBackground(shapeDrawable4);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ivImg4.setClipToOutline(true);
        }

        ivImg5 = rootview.findViewById(R.id.iv_Image5);
        ivImg5.setOnLongClickListener(new dragTouchListener());
        ivImg5.setOnClickListener(this);
        ivImg5.setOnDragListener(this);
        ivImg5.setBackground(shapeDrawable5);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ivImg5.setClipToOutline(true);
        }


        // Loads the getPath result when it is non-null and stores it as the tag. Otherwise it
        // falls back to the Uri itself and stores the Uri string. A null entry leaves the cell
        // with its layout image and no tag.
        if (Collage_1_1.getPath(getActivity(), image_uris.get(0)) != null) {
            // getPath is called again for the load and the tag, so it runs up to three times per
            // cell. The no_image placeholder shows while Glide loads.
            Glide.with(getActivity())
                    .load(Collage_1_1.getPath(getActivity(), image_uris.get(0)))
                    .placeholder(R.drawable.no_image)
                    .into(ivImg1);
            ivImg1.setTag(Collage_1_1.getPath(getActivity(), image_uris.get(0)));
        } else {
            if (image_uris.get(0) != null) {
                Glide.with(getActivity())
                        .load(image_uris.get(0))
                        .placeholder(R.drawable.no_image)
                        .into(ivImg1);
                ivImg1.setTag(image_uris.get(0).toString());
            }
        }

        // Cells 2 to 5 repeat the same path-or-Uri choice for indexes 1 to 4.
        if (Collage_1_1.getPath(getActivity(), image_uris.get(1)) != null) {
            Glide.with(getActivity())
                    .load(Collage_1_1.getPath(getActivity(), image_uris.get(1)))
                    .placeholder(R.drawable.no_image)
                    .into(ivImg2);
            ivImg2.setTag(Collage_1_1.getPath(getActivity(), image_uris.get(1)));
        } else {
            if (image_uris.get(1) != null) {
                Glide.with(getActivity())
                        .load(image_uris.get(1))
                        .placeholder(R.drawable.no_image)
                        .into(ivImg2);
                ivImg2.setTag(image_uris.get(1).toString());
            }
        }

        if (Collage_1_1.getPath(getActivity(), image_uris.get(2)) != null) {
            Glide.with(getActivity())
                    .load(Collage_1_1.getPath(getActivity(), image_uris.get(2)))
                    .placeholder(R.drawable.no_image)
                    .into(ivImg3);
            ivImg3.setTag(Collage_1_1.getPath(getActivity(), image_uris.get(2)));
        } else {
            if (image_uris.get(2) != null) {
                Glide.with(getActivity())
                        .load(image_uris.get(2))
                        .placeholder(R.drawable.no_image)
                        .into(ivImg3);
                ivImg3.setTag(image_uris.get(2).toString());
            }
        }

        if (Collage_1_1.getPath(getActivity(), image_uris.get(3)) != null) {
            Glide.with(getActivity())
                    .load(Collage_1_1.getPath(getActivity(), image_uris.get(3)))
                    .placeholder(R.drawable.no_image)
                    .into(ivImg4);
            ivImg4.setTag(Collage_1_1.getPath(getActivity(), image_uris.get(3)));
        } else {
            if (image_uris.get(3) != null) {
                Glide.with(getActivity())
                        .load(image_uris.get(3))
                        .placeholder(R.drawable.no_image)
                        .into(ivImg4);
                ivImg4.setTag(image_uris.get(3).toString());
            }
        }

        if (Collage_1_1.getPath(getActivity(), image_uris.get(4)) != null) {
            Glide.with(getActivity())
                    .load(Collage_1_1.getPath(getActivity(), image_uris.get(4)))
                    .placeholder(R.drawable.no_image)
                    .into(ivImg5);
            ivImg5.setTag(Collage_1_1.getPath(getActivity(), image_uris.get(4)));
        } else {
            if (image_uris.get(4) != null) {
                Glide.with(getActivity())
                        .load(image_uris.get(4))
                        .placeholder(R.drawable.no_image)
                        .into(ivImg5);
                ivImg5.setTag(image_uris.get(4).toString());
            }
        }

        return rootview;
    }

    @Override
    public void onResume() {
        // Adds nothing beyond the superclass.
        super.onResume();
    }

    /**
     * Sets one radius in pixels on all five background shapes. Calling it before onCreateView
     * throws NullPointerException because the shapes don't exist yet.
     */
    public void setCorners(int num) {
        shapeDrawable1.setCornerRadius(num);
        shapeDrawable2.setCornerRadius(num);
        shapeDrawable3.setCornerRadius(num);
        shapeDrawable4.setCornerRadius(num);
        shapeDrawable5.setCornerRadius(num);
    }

    /**
     * Gives each cell margin/2 on every side, so two neighbouring cells sit a full margin apart.
     * Integer division rounds down: margin 7 gives 3 per side and 6 between cells. The casts
     * assume each cell's parent is a LinearLayout. setRotation later overwrites these margins.
     */
    public void setInnerMargin(int margin) {
        LinearLayout.LayoutParams params1 = (LinearLayout.LayoutParams) ivImg1.getLayoutParams();
        params1.setMargins(margin / 2, margin / 2, margin / 2, margin / 2);
        ivImg1.setLayoutParams(params1);

        LinearLayout.LayoutParams params2 = (LinearLayout.LayoutParams) ivImg2.getLayoutParams();
        params2.setMargins(margin / 2, margin / 2, margin / 2, margin / 2);
        ivImg2.setLayoutParams(params2);

        LinearLayout.LayoutParams params3 = (LinearLayout.LayoutParams) ivImg3.getLayoutParams();
        params3.setMargins(margin / 2, margin / 2, margin / 2, margin / 2);
        ivImg3.setLayoutParams(params3);

        LinearLayout.LayoutParams params4 = (LinearLayout.LayoutParams) ivImg4.getLayoutParams();
        params4.setMargins(margin / 2, margin / 2, margin / 2, margin / 2);
        ivImg4.setLayoutParams(params4);

        LinearLayout.LayoutParams params5 = (LinearLayout.LayoutParams) ivImg5.getLayoutParams();
        params5.setMargins(margin / 2, margin / 2, margin / 2, margin / 2);
        ivImg5.setLayoutParams(params5);
    }

    public void setOuterMargin(int margin) {
        // Insets the whole collage by margin/2 on each side, so 10 gives 5 pixels around the
        // container.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) fl_Container_Fragment.getLayoutParams();
        params.setMargins(margin / 2, margin / 2, margin / 2, margin / 2);

        fl_Container_Fragment.setLayoutParams(params);
    }

    /**
     * Turns every cell by the same number of degrees about its own centre, clockwise when
     * positive. The margin equals the absolute angle, so -15 turns each cell 15 degrees
     * counterclockwise with a 15-pixel margin on all sides. It replaces the margins set by
     * setInnerMargin, and setInnerMargin replaces these.
     */
    public void setRotation(int rotation) {

        int margin = Math.abs(rotation);

        LinearLayout.LayoutParams params1 = (LinearLayout.LayoutParams) ivImg1.getLayoutParams();
        params1.setMargins(margin, margin, margin, margin);
        ivImg1.setLayoutParams(params1);
        ivImg1.setRotation(rotation);

        LinearLayout.LayoutParams params2 = (LinearLayout.LayoutParams) ivImg2.getLayoutParams();
        params2.setMargins(margin, margin, margin, margin);
        ivImg2.setLayoutParams(params2);
        ivImg2.setRotation(rotation);

        LinearLayout.LayoutParams params3 = (LinearLayout.LayoutParams) ivImg3.getLayoutParams();
        params3.setMargins(margin, margin, margin, margin);
        ivImg3.setLayoutParams(params3);
        ivImg3.setRotation(rotation);

        LinearLayout.LayoutParams params4 = (LinearLayout.LayoutParams) ivImg4.getLayoutParams();
        params4.setMargins(margin, margin, margin, margin);
        ivImg4.setLayoutParams(params4);
        ivImg4.setRotation(rotation);

        LinearLayout.LayoutParams params5 = (LinearLayout.LayoutParams) ivImg5.getLayoutParams();
        params5.setMargins(margin, margin, margin, margin);
        ivImg5.setLayoutParams(params5);
        ivImg5.setRotation(rotation);
    }
}
