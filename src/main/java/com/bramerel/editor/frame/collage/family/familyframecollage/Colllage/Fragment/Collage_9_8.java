/*
 * Shows a nine-cell collage whose cells each hold one image from the shared Uri list, and lets the
 * user edit, rearrange and restyle those cells. onCreateView builds the cells from the list, and
 * every other method works on the views and drawables it stores, so those methods only work after
 * the view exists. A tap stores the cell's key and Uri in static fields of CollageEditingActivity
 * and opens ImageEditActivity with request code 20. onActivityResult reads those same fields back
 * to update the matching cell and list slot. A long press starts a drag, and onDrag swaps content
 * between the dragged cell and the drop target; the public setters change corners, margins and
 * rotation across all nine cells.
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

public class Collage_9_8 extends Fragment implements View.OnClickListener, View.OnDragListener {

    /**
     * Inflated layout root. onCreateView keeps it here and also returns it to the framework.
     */
    public View rootview;

    /**
     * Outer container of the grid. Its layout params are read as FrameLayout params in
     * setOuterMargin, so its parent in the layout must be a FrameLayout.
     */
    public LinearLayout fl_Container_Fragment;
    public ImageView ivBackground;
    /**
     * The nine collage cells. Cell N shows entry N-1 of image_uris, and its tag holds that image's
     * path or Uri for the edit screen.
     */
    public TouchImageView ivImg1, ivImg2, ivImg3, ivImg4, ivImg5, ivImg6, ivImg7, ivImg8, ivImg9;
    /**
     * Static, so every instance of this fragment shares it. onCreateView replaces it with the
     * CollageEditingActivity.uris reference, so later set calls here change that same list object.
     */
    public static ArrayList<Uri> image_uris = new ArrayList<Uri>();
    /**
     * One background drawable per cell, so setCorners can change every cell's radius while each
     * view keeps its own drawable instance.
     */
    public GradientDrawable shapeDrawable1, shapeDrawable2, shapeDrawable3, shapeDrawable4, shapeDrawable5, shapeDrawable6, shapeDrawable7, shapeDrawable8, shapeDrawable9;


    /**
     * Applies the result of ImageEditActivity to the cell that was tapped. The edited Uri and the
     * key of that cell come back through static fields of CollageEditingActivity, not through the
     * returned Intent, which is ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled edit, or any other request code, leaves the cell and the list unchanged.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 20) {
                // Only acts when the edit screen flagged a change; otherwise the stored selection
                // is left as it is.
                if (CollageEditingActivity.isChanged) {
                    // The key maps to a list slot one lower than its digit: "img1" goes to index
                    // 0, and so on up to "img9" at index 8. The tag is set to the Uri object here,
                    // whereas onCreateView stores a String.
                    if (CollageEditingActivity.SelectedImg.equals("img1")) {
                        image_uris.set(0, CollageEditingActivity.selectedUri);
                        ivImg1.setImageURI(CollageEditingActivity.selectedUri);
                        ivImg1.setTag(CollageEditingActivity.selectedUri);
                        // Clearing the key means a second result with no new tap cannot write into
                        // the same cell again.
                        CollageEditingActivity.SelectedImg = "";
                    } else if (CollageEditingActivity.SelectedImg.equals("img2")) {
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

                    // Reset after any handled result. A key that matches none of the nine branches
                    // still consumes the change flag.
                    CollageEditingActivity.isChanged = false;
                }
            }
        }
    }

    /**
     * Opens the edit screen for the tapped cell. Each case differs only in the key it stores and
     * the view whose tag it reads.
     */
    @Override
    public void onClick(View v) {
        Intent intent;

        switch (v.getId()) {
            case R.id.iv_Image1:
                CollageEditingActivity.SelectedImg = "img1";
                // String.valueOf accepts both the String tag from onCreateView and the Uri tag
                // from onActivityResult. A cell that never got a tag yields the Uri parsed from
                // the text "null".
                CollageEditingActivity.selectedUri = Uri.parse(String.valueOf(ivImg1.getTag()));
                intent = new Intent(getActivity(), ImageEditActivity.class);
                // CLEAR_TOP with SINGLE_TOP reuses an ImageEditActivity already on the task
                // instead of stacking a second one, and clears the activities above it.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                // Request code 20 is the value onActivityResult checks before touching any cell.
                startActivityForResult(intent, 20);
                break;
            case R.id.iv_Image2:
                CollageEditingActivity.SelectedImg = "img2";
                CollageEditingActivity.selectedUri = Uri.parse(String.valueOf(ivImg2.getTag()));
                intent = new Intent(getActivity(), ImageEditActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivityForResult(intent, 20);
                break;
            case R.id.iv_Image3:
                CollageEditingActivity.SelectedImg = "img3";
                CollageEditingActivity.selectedUri = Uri.parse(String.valueOf(ivImg3.getTag()));
                intent = new Intent(getActivity(), ImageEditActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivityForResult(intent, 20);
                break;
            case R.id.iv_Image4:
                CollageEditingActivity.SelectedImg = "img4";
                CollageEditingActivity.selectedUri = Uri.parse(String.valueOf(ivImg4.getTag()));
                intent = new Intent(getActivity(), ImageEditActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivityForResult(intent, 20);
                break;
            case R.id.iv_Image5:
                CollageEditingActivity.SelectedImg = "img5";
                CollageEditingActivity.selectedUri = Uri.parse(String.valueOf(ivImg5.getTag()));
                intent = new Intent(getActivity(), ImageEditActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivityForResult(intent, 20);
                break;
            case R.id.iv_Image6:
                CollageEditingActivity.SelectedImg = "img6";
                CollageEditingActivity.selectedUri = Uri.parse(String.valueOf(ivImg6.getTag()));
                intent = new Intent(getActivity(), ImageEditActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivityForResult(intent, 20);
                break;
            case R.id.iv_Image7:
                CollageEditingActivity.SelectedImg = "img7";
                CollageEditingActivity.selectedUri = Uri.parse(String.valueOf(ivImg7.getTag()));
                intent = new Intent(getActivity(), ImageEditActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivityForResult(intent, 20);
                break;
            case R.id.iv_Image8:
                CollageEditingActivity.SelectedImg = "img8";
                CollageEditingActivity.selectedUri = Uri.parse(String.valueOf(ivImg8.getTag()));
                intent = new Intent(getActivity(), ImageEditActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivityForResult(intent, 20);
                break;
            case R.id.iv_Image9:
                CollageEditingActivity.SelectedImg = "img9";
                CollageEditingActivity.selectedUri = Uri.parse(String.valueOf(ivImg9.getTag()));
                intent = new Intent(getActivity(), ImageEditActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivityForResult(intent, 20);
                break;
        }
    }

    /**
     * Long-press handler that begins the drag-and-drop swap. One instance is created for each
     * cell.
     */
    public final class dragTouchListener implements View.OnLongClickListener {
        @Override
        public boolean onLongClick(View view) {
            // The clip data is empty because the drop handler reads only the local state, not the
            // clipboard contents.
            ClipData dragData = ClipData.newPlainText("", "");
            View.DragShadowBuilder dragShadowBuilder = new View.DragShadowBuilder(view);
            // The source view travels as local state inside a PassObject, which onDrag unwraps to
            // find the cell being dragged. The shadow is a snapshot of that view.
            view.startDrag(dragData, dragShadowBuilder, new PassObject(view), 0);
            // Returning true consumes the long press, so the cell's click listener does not also
            // open the edit screen.
            return true;
        }
    }

    /**
     * Carries the drag's source view from onLongClick to onDrag within the same process.
     */
    public class PassObject {
        public View view;

        public PassObject(View view) {
            this.view = view;
        }
    }


    /**
     * Android re-creates fragments through a public no-argument constructor, so this must stay.
     */
    public Collage_9_8() {
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The attach flag is false because the framework adds the returned view to the container
        // itself.
        rootview = inflater.inflate(R.layout.fragment_collage_9_8, container, false);

        // Requires the shared list to hold at least nine entries, because get(0) through get(8)
        // below would otherwise throw IndexOutOfBoundsException.
        image_uris = CollageEditingActivity.uris;
        // Each cell gets a flat rectangle in the primary color with radius 0. setCorners later
        // rounds it, and the clip-to-outline step below makes that rounding apply to the image as
        // well.
        shapeDrawable1 = new GradientDrawable();
        shapeDrawable1.setShape(GradientDrawable.RECTANGLE);
        shapeDrawable1.setCornerRadius(0F);
        shapeDrawable1.setColor(getResources().getColor(R.color.colorPrimary));
        shapeDrawable2 = new GradientDrawable();
        shapeDrawable2.setShape(GradientDrawable.RECTANGLE);
        shapeDrawable2.setCornerRadius(0F);
        shapeDrawable2.setColor(getResources().getColor(R.color.colorPrimary));
        shapeDrawable3 = new GradientDrawable();
        shapeDrawable3.setShape(GradientDrawable.RECTANGLE);
        shapeDrawable3.setCornerRadius(0F);
        shapeDrawable3.setColor(getResources().getColor(R.color.colorPrimary));
        shapeDrawable4 = new GradientDrawable();
        shapeDrawable4.setShape(GradientDrawable.RECTANGLE);
        shapeDrawable4.setCornerRadius(0F);
        shapeDrawable4.setColor(getResources().getColor(R.color.colorPrimary));
        shapeDrawable5 = new GradientDrawable();
        shapeDrawable5.setShape(GradientDrawable.RECTANGLE);
        shapeDrawable5.setCornerRadius(0F);
        shapeDrawable5.setColor(getResources().getColor(R.color.colorPrimary));
        shapeDrawable6 = new GradientDrawable();
        shapeDrawable6.setShape(GradientDrawable.RECTANGLE);
        shapeDrawable6.setCornerRadius(0F);
        shapeDrawable6.setColor(getResources().getColor(R.color.colorPrimary));
        shapeDrawable7 = new GradientDrawable();
        shapeDrawable7.setShape(GradientDrawable.RECTANGLE);
        shapeDrawable7.setCornerRadius(0F);
        shapeDrawable7.setColor(getResources().getColor(R.color.colorPrimary));
        shapeDrawable8 = new GradientDrawable();
        shapeDrawable8.setShape(GradientDrawable.RECTANGLE);
        shapeDrawable8.setCornerRadius(0F);
        shapeDrawable8.setColor(getResources().getColor(R.color.colorPrimary));
        shapeDrawable9 = new GradientDrawable();
        shapeDrawable9.setShape(GradientDrawable.RECTANGLE);
        shapeDrawable9.setCornerRadius(0F);
        shapeDrawable9.setColor(getResources().getColor(R.color.colorPrimary));

        // The views are looked up by id, so the layout file must contain the container and all
        // nine cells with these ids and types.
        fl_Container_Fragment = (LinearLayout) rootview.findViewById(R.id.fl_Container_Fragment);

        ivBackground = (ImageView) rootview.findViewById(R.id.iv_Background);

        // Each of the nine cells is wired the same way: long press to drag, tap to edit, drop
        // target for swaps, and its own background drawable.
        ivImg1 = (TouchImageView) rootview.findViewById(R.id.iv_Image1);
        ivImg1.setOnLongClickListener(new dragTouchListener());
        ivImg1.setOnClickListener(this);
        // Every cell is its own drop target, so any cell can be dropped onto any other, including
        // onto itself.
        ivImg1.setOnDragListener(this);
        ivImg1.setBackground(shapeDrawable1);
        // Clipping to the outline, available from API 21, makes the image follow the rounded
        // background. Below 21 the rounding shows only on the background.
        if ( Build.VERSION.SDK_INT >= 21 ) ivImg1.setClipToOutline(true);

        ivImg2 = (TouchImageView) rootview.findViewById(R.id.iv_Image2);
        ivImg2.setOnLongClickListener(new dragTouchListener());
        ivImg2.setOnClickListener(this);
        ivImg2.setOnDragListener(this);
        ivImg2.setBackground(shapeDrawable2);
        if ( Build.VERSION.SDK_INT >= 21 ) ivImg2.setClipToOutline(true);

        ivImg3 = (TouchImageView) rootview.findViewById(R.id.iv_Image3);
        ivImg3.setOnLongClickListener(new dragTouchListener());
        ivImg3.setOnClickListener(this);
        ivImg3.setOnDragListener(this);
        ivImg3.setBackground(shapeDrawable3);
        if ( Build.VERSION.SDK_INT >= 21 ) ivImg3.setClipToOutline(true);

        ivImg4 = (TouchImageView) rootview.findViewById(R.id.iv_Image4);
        ivImg4.setOnLongClickListener(new dragTouchListener());
        ivImg4.setOnClickListener(this);
        ivImg4.setOnDragListener(this);
        ivImg4.setBackground(shapeDrawable4);
        if ( Build.VERSION.SDK_INT >= 21 ) ivImg4.setClipToOutline(true);

        ivImg5 = (TouchImageView) rootview.findViewById(R.id.iv_Image5);
        ivImg5.setOnLongClickListener(new dragTouchListener());
        ivImg5.setOnClickListener(this);
        ivImg5.setOnDragListener(this);
        ivImg5.setBackground(shapeDrawable5);
        if ( Build.VERSION.SDK_INT >= 21 ) ivImg5.setClipToOutline(true);

        ivImg6 = (TouchImageView) rootview.findViewById(R.id.iv_Image6);
        ivImg6.setOnLongClickListener(new dragTouchListener());
        ivImg6.setOnClickListener(this);
        ivImg6.setOnDragListener(this);
        ivImg6.setBackground(shapeDrawable6);
        if ( Build.VERSION.SDK_INT >= 21 ) ivImg6.setClipToOutline(true);

        ivImg7 = (TouchImageView) rootview.findViewById(R.id.iv_Image7);
        ivImg7.setOnLongClickListener(new dragTouchListener());
        ivImg7.setOnClickListener(this);
        ivImg7.setOnDragListener(this);
        ivImg7.setBackground(shapeDrawable7);
        if ( Build.VERSION.SDK_INT >= 21 ) ivImg7.setClipToOutline(true);

        ivImg8 = (TouchImageView) rootview.findViewById(R.id.iv_Image8);
        ivImg8.setOnLongClickListener(new dragTouchListener());
        ivImg8.setOnClickListener(this);
        ivImg8.setOnDragListener(this);
        ivImg8.setBackground(shapeDrawable8);
        if ( Build.VERSION.SDK_INT >= 21 ) ivImg8.setClipToOutline(true);

        ivImg9 = (TouchImageView) rootview.findViewById(R.id.iv_Image9);
        ivImg9.setOnLongClickListener(new dragTouchListener());
        ivImg9.setOnClickListener(this);
        ivImg9.setOnDragListener(this);
        ivImg9.setBackground(shapeDrawable9);
        if ( Build.VERSION.SDK_INT >= 21 ) ivImg9.setClipToOutline(true);

        // The resolved path from Collage_1_1.getPath is preferred. If it is null, the Uri
        // itself is loaded and the tag holds the full Uri string. If both are null, the cell gets no
        // image load and no tag. The same pattern repeats for cells 2 to 9 with indexes 1 to 8.
        if (Collage_1_1.getPath(getActivity(), image_uris.get(0)) != null) {
            // While the image loads, Glide shows the no_image placeholder in the cell. getPath is
            // called again for the load and the tag, so it runs three times for each cell that
            // resolves.
            Glide.with(getActivity())
                    .load(Collage_1_1.getPath(getActivity(), image_uris.get(0)))
                    .placeholder(R.drawable.no_image)
                    .into(ivImg1);
            // The tag stores the same resolved path that was loaded, and onClick later parses it
            // back into a Uri for the edit screen.
            ivImg1.setTag(Collage_1_1.getPath(getActivity(), image_uris.get(0)));
         }
        else if (image_uris.get(0) != null) {
            Glide.with(getActivity())
                    .load(image_uris.get(0))
                    .placeholder(R.drawable.no_image)
                    .into(ivImg1);
            ivImg1.setTag(image_uris.get(0).toString());
        }

        if (Collage_1_1.getPath(getActivity(), image_uris.get(1)) != null) {
            Glide.with(getActivity())
                    .load(Collage_1_1.getPath(getActivity(), image_uris.get(1)))
                    .placeholder(R.drawable.no_image)
                    .into(ivImg2);
            ivImg2.setTag(Collage_1_1.getPath(getActivity(), image_uris.get(1)));
        }
        else if (image_uris.get(1) != null) {
            Glide.with(getActivity())
                    .load(image_uris.get(1))
                    .placeholder(R.drawable.no_image)
                    .into(ivImg2);
            ivImg2.setTag(image_uris.get(1).toString());
        }

        if (Collage_1_1.getPath(getActivity(), image_uris.get(2)) != null) {
            Glide.with(getActivity())
                    .load(Collage_1_1.getPath(getActivity(), image_uris.get(2)))
                    .placeholder(R.drawable.no_image)
                    .into(ivImg3);
            ivImg3.setTag(Collage_1_1.getPath(getActivity(), image_uris.get(2)));
        }
        else if (image_uris.get(2) != null) {
            Glide.with(getActivity())
                    .load(image_uris.get(2))
                    .placeholder(R.drawable.no_image)
                    .into(ivImg3);
            ivImg3.setTag(image_uris.get(2).toString());
        }

        if (Collage_1_1.getPath(getActivity(), image_uris.get(3)) != null) {
            Glide.with(getActivity())
                    .load(Collage_1_1.getPath(getActivity(), image_uris.get(3)))
                    .placeholder(R.drawable.no_image)
                    .into(ivImg4);
            ivImg4.setTag(Collage_1_1.getPath(getActivity(), image_uris.get(3)));
        }
        else if (image_uris.get(3) != null) {
            Glide.with(getActivity())
                    .load(image_uris.get(3))
                    .placeholder(R.drawable.no_image)
                    .into(ivImg4);
            ivImg4.setTag(image_uris.get(3).toString());
        }

        if (Collage_1_1.getPath(getActivity(), image_uris.get(4)) != null) {
            Glide.with(getActivity())
                    .load(Collage_1_1.getPath(getActivity(), image_uris.get(4)))
                    .placeholder(R.drawable.no_image)
                    .into(ivImg5);
            ivImg5.setTag(Collage_1_1.getPath(getActivity(), image_uris.get(4)));
        }
        else if (image_uris.get(4) != null) {
            Glide.with(getActivity())
                    .load(image_uris.get(4))
                    .placeholder(R.drawable.no_image)
                    .into(ivImg5);
            ivImg5.setTag(image_uris.get(4).toString());
        }

        if (Collage_1_1.getPath(getActivity(), image_uris.get(5)) != null) {
            Glide.with(getActivity())
                    .load(Collage_1_1.getPath(getActivity(), image_uris.get(5)))
                    .placeholder(R.drawable.no_image)
                    .into(ivImg6);
            ivImg6.setTag(Collage_1_1.getPath(getActivity(), image_uris.get(5)));
        }
        else if (image_uris.get(5) != null) {
            Glide.with(getActivity())
                    .load(image_uris.get(5))
                    .placeholder(R.drawable.no_image)
                    .into(ivImg6);
            ivImg6.setTag(image_uris.get(5).toString());
        }

        if (Collage_1_1.getPath(getActivity(), image_uris.get(6)) != null) {
            Glide.with(getActivity())
                    .load(Collage_1_1.getPath(getActivity(), image_uris.get(6)))
                    .placeholder(R.drawable.no_image)
                    .into(ivImg7);
            ivImg7.setTag(Collage_1_1.getPath(getActivity(), image_uris.get(6)));
        }
        else if (image_uris.get(6) != null) {
            Glide.with(getActivity())
                    .load(image_uris.get(6))
                    .placeholder(R.drawable.no_image)
                    .into(ivImg7);
            ivImg7.setTag(image_uris.get(6).toString());
        }

        if (Collage_1_1.getPath(getActivity(), image_uris.get(7)) != null) {
            Glide.with(getActivity())
                    .load(Collage_1_1.getPath(getActivity(), image_uris.get(7)))
                    .placeholder(R.drawable.no_image)
                    .into(ivImg8);
            ivImg8.setTag(Collage_1_1.getPath(getActivity(), image_uris.get(7)));
        }
        else if (image_uris.get(7) != null) {
            Glide.with(getActivity())
                    .load(image_uris.get(7))
                    .placeholder(R.drawable.no_image)
                    .into(ivImg8);
            ivImg8.setTag(image_uris.get(7).toString());
        }

        if (Collage_1_1.getPath(getActivity(), image_uris.get(8)) != null) {
            Glide.with(getActivity())
                    .load(Collage_1_1.getPath(getActivity(), image_uris.get(8)))
                    .placeholder(R.drawable.no_image)
                    .into(ivImg9);
            ivImg9.setTag(Collage_1_1.getPath(getActivity(), image_uris.get(8)));
        }
        else if (image_uris.get(8) != null) {
            Glide.with(getActivity())
                    .load(image_uris.get(8))
                    .placeholder(R.drawable.no_image)
                    .into(ivImg9);
            ivImg9.setTag(image_uris.get(8).toString());
        }

        // Returned root becomes the fragment's view. Only after this are the cell fields set, so
        // the setters below must not run earlier.
        return rootview;
    }


    /**
     * Handles drops from another cell. Events other than a drop pass through without changes.
     */
    @Override
    public boolean onDrag(View v, DragEvent event) {
        // Only the drop does work. Started, entered, exited and ended events fall through to the
        // return below.
        if (event.getAction() == DragEvent.ACTION_DROP) {
            // Swap images and tags between the dragged view and the drop target
            ImageView img_dropped = (ImageView) v;
            // The cast assumes the drag was started by dragTouchListener. A drag from elsewhere
            // carries no PassObject as its local state.
            ImageView img_dragged = (ImageView) ((PassObject) event.getLocalState()).view;

            // Both drawables and both tags are read before either view is changed, so the second
            // assignment does not copy back what the first one just wrote.
            Drawable dropped_drawable = img_dropped.getDrawable();
            Drawable dragged_drawable = img_dragged.getDrawable();

            // Tags are swapped as they are, Uri, String or null. The image_uris entries are
            // swapped too, so they keep matching the cells.
            Object droppedImg = img_dropped.getTag();
            Object draggedImg = img_dragged.getTag();

            // Dropping a cell on itself writes each value back to the same view, so nothing
            // changes.
            img_dragged.setImageDrawable(dropped_drawable);
            img_dragged.setTag(droppedImg);

            img_dropped.setImageDrawable(dragged_drawable);
            img_dropped.setTag(draggedImg);
            // Runs after the views are swapped, with all nine cells passed in order, so the list
            // slots can be matched to cells 1 to 9.
            Collage_1_1.swapUris(image_uris, img_dropped, img_dragged, ivImg1, ivImg2, ivImg3, ivImg4, ivImg5, ivImg6, ivImg7, ivImg8, ivImg9);
        }
        // Returning true for every event, including the drag start, keeps this view receiving drag
        // events up to the drop.
        return true;
    }

    /**
     * Adds nothing beyond the framework call.
     */
    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Rounds all nine cells at once by changing the radius on their shared-per-cell background
     * drawables, in pixels. For example, 12 gives every corner of every cell a 12 px radius; 0
     * restores square cells.
     */
    public void setCorners(int radius) {
        shapeDrawable1.setCornerRadius((float) radius);
        shapeDrawable2.setCornerRadius((float) radius);
        shapeDrawable3.setCornerRadius((float) radius);
        shapeDrawable4.setCornerRadius((float) radius);
        shapeDrawable5.setCornerRadius((float) radius);
        shapeDrawable6.setCornerRadius((float) radius);
        shapeDrawable7.setCornerRadius((float) radius);
        shapeDrawable8.setCornerRadius((float) radius);
        shapeDrawable9.setCornerRadius((float) radius);
    }

    /**
     * Sets the gap between cells by giving each cell half the margin on all four sides. Two
     * neighbours then add up to the full value, while the outer edge gets only half.
     */
    public void setInnerMargin(int margin) {
        int finalMarg;

        // The cast requires each cell's parent to be a LinearLayout. Margins are in pixels.
        LinearLayout.LayoutParams params1 = (LinearLayout.LayoutParams) ivImg1.getLayoutParams();
        // Integer division rounds down: margin 10 gives 5 px per side and a 10 px gap between
        // cells, but margin 7 gives 3 px per side and a 6 px gap.
        finalMarg = margin / 2;
        params1.setMargins(finalMarg, finalMarg, finalMarg, finalMarg);
        // Setting the params back makes the view request a new layout with the changed margins.
        ivImg1.setLayoutParams(params1);

        LinearLayout.LayoutParams params2 = (LinearLayout.LayoutParams) ivImg2.getLayoutParams();
        params2.setMargins(finalMarg, finalMarg, finalMarg, finalMarg);
        ivImg2.setLayoutParams(params2);

        LinearLayout.LayoutParams params3 = (LinearLayout.LayoutParams) ivImg3.getLayoutParams();
        params3.setMargins(finalMarg, finalMarg, finalMarg, finalMarg);
        ivImg3.setLayoutParams(params3);

        LinearLayout.LayoutParams params4 = (LinearLayout.LayoutParams) ivImg4.getLayoutParams();
        params4.setMargins(finalMarg, finalMarg, finalMarg, finalMarg);
        ivImg4.setLayoutParams(params4);

        LinearLayout.LayoutParams params5 = (LinearLayout.LayoutParams) ivImg5.getLayoutParams();
        params5.setMargins(finalMarg, finalMarg, finalMarg, finalMarg);
        ivImg5.setLayoutParams(params5);

        LinearLayout.LayoutParams params6 = (LinearLayout.LayoutParams) ivImg6.getLayoutParams();
        params6.setMargins(finalMarg, finalMarg, finalMarg, finalMarg);
        ivImg6.setLayoutParams(params6);

        LinearLayout.LayoutParams params7 = (LinearLayout.LayoutParams) ivImg7.getLayoutParams();
        params7.setMargins(finalMarg, finalMarg, finalMarg, finalMarg);
        ivImg7.setLayoutParams(params7);

        LinearLayout.LayoutParams params8 = (LinearLayout.LayoutParams) ivImg8.getLayoutParams();
        params8.setMargins(finalMarg, finalMarg, finalMarg, finalMarg);
        ivImg8.setLayoutParams(params8);

        LinearLayout.LayoutParams params9 = (LinearLayout.LayoutParams) ivImg9.getLayoutParams();
        params9.setMargins(finalMarg, finalMarg, finalMarg, finalMarg);
        ivImg9.setLayoutParams(params9);
    }

    /**
     * Insets the whole grid from its parent by half the given value on every side, using the same
     * integer halving as setInnerMargin.
     */
    public void setOuterMargin(int margin) {
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) fl_Container_Fragment.getLayoutParams();
        int finalMarg = margin / 2;
        params.setMargins(finalMarg, finalMarg, finalMarg, finalMarg);
        fl_Container_Fragment.setLayoutParams(params);
    }

    /**
     * Tilts every cell by the same angle in degrees and insets each cell by the absolute value of
     * that angle in pixels.
     */
    public void setRotation(int rotation)
    {
        // The absolute value lets a negative angle still give a positive margin. Both -15 and 15
        // give 15 px on every side.
        int newRotation = Math.abs(rotation);

        LinearLayout.LayoutParams params1 = (LinearLayout.LayoutParams) ivImg1.getLayoutParams();
        // This overwrites the margins set by setInnerMargin, so whichever of the two runs last
        // decides the spacing.
        params1.setMargins(newRotation, newRotation, newRotation, newRotation);
        ivImg1.setLayoutParams(params1);
        // The raw value, sign included, is used for the rotation, so -15 and 15 tilt in opposite
        // directions around each cell's pivot.
        ivImg1.setRotation(rotation);

        LinearLayout.LayoutParams params2 = (LinearLayout.LayoutParams) ivImg2.getLayoutParams();
        params2.setMargins(newRotation, newRotation, newRotation, newRotation);
        ivImg2.setLayoutParams(params2);
        ivImg2.setRotation(rotation);

        LinearLayout.LayoutParams params3 = (LinearLayout.LayoutParams) ivImg3.getLayoutParams();
        params3.setMargins(newRotation, newRotation, newRotation, newRotation);
        ivImg3.setLayoutParams(params3);
        ivImg3.setRotation(rotation);

        LinearLayout.LayoutParams params4 = (LinearLayout.LayoutParams) ivImg4.getLayoutParams();
        params4.setMargins(newRotation, newRotation, newRotation, newRotation);
        ivImg4.setLayoutParams(params4);
        ivImg4.setRotation(rotation);

        LinearLayout.LayoutParams params5 = (LinearLayout.LayoutParams) ivImg5.getLayoutParams();
        params5.setMargins(newRotation, newRotation, newRotation, newRotation);
        ivImg5.setLayoutParams(params5);
        ivImg5.setRotation(rotation);

        LinearLayout.LayoutParams params6 = (LinearLayout.LayoutParams) ivImg6.getLayoutParams();
        params6.setMargins(newRotation, newRotation, newRotation, newRotation);
        ivImg6.setLayoutParams(params6);
        ivImg6.setRotation(rotation);

        LinearLayout.LayoutParams params7 = (LinearLayout.LayoutParams) ivImg7.getLayoutParams();
        params7.setMargins(newRotation, newRotation, newRotation, newRotation);
        ivImg7.setLayoutParams(params7);
        ivImg7.setRotation(rotation);

        LinearLayout.LayoutParams params8 = (LinearLayout.LayoutParams) ivImg8.getLayoutParams();
        params8.setMargins(newRotation, newRotation, newRotation, newRotation);
        ivImg8.setLayoutParams(params8);
        ivImg8.setRotation(rotation);

        LinearLayout.LayoutParams params9 = (LinearLayout.LayoutParams) ivImg9.getLayoutParams();
        params9.setMargins(newRotation, newRotation, newRotation, newRotation);
        ivImg9.setLayoutParams(params9);
        ivImg9.setRotation(rotation);
    }
}
