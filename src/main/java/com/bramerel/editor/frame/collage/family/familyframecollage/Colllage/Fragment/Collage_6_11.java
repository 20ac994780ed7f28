/*
 * Shows six image cells in a collage layout and lets the user swap, edit and restyle them.
 * onCreateView inflates the layout, points the static image_uris at CollageEditingActivity.uris,
 * and gives each cell a rectangular GradientDrawable background and click, long-click and drag
 * listeners. It then loads each entry with Glide and stores a path or Uri string as the cell's
 * tag. A tap writes the slot name and the tag's Uri into CollageEditingActivity's static fields
 * and opens ImageEditActivity with request code 20; onActivityResult reads those same fields back
 * to update that slot. A long press starts a drag, and a drop swaps drawables, tags and list
 * entries, while the four setters restyle the views and so work only after onCreateView has run.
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
 * Acts as the single click and drag listener for all six cells; onClick tells them apart by view
 * id, onDrag by the views it is handed.
 */
public class Collage_6_11 extends Fragment implements View.OnClickListener, View.OnDragListener {
    public View rootview;
    /**
     * Cell N is paired with image_uris index N-1 in every method below.
     */
    public TouchImageView ivImg1, ivImg2, ivImg3, ivImg4, ivImg5, ivImg6;
    /**
     * Static, so all instances share it; onCreateView makes it refer to the same list object as
     * CollageEditingActivity.uris, so set calls here write into that list.
     */
    public static ArrayList<Uri> image_uris = new ArrayList<>();
    /**
     * Each cell has its own background drawable, kept as a field so setCorners can change its
     * radius after the views exist.
     */
    public GradientDrawable shapeDrawable1;
    public GradientDrawable shapeDrawable2;
    public GradientDrawable shapeDrawable3;
    public GradientDrawable shapeDrawable4;
    public GradientDrawable shapeDrawable5;
    public GradientDrawable shapeDrawable6;

    /**
     * Its layout params are cast to FrameLayout.LayoutParams in setOuterMargin, so this
     * container's parent in the layout must be a FrameLayout.
     */
    public LinearLayout fl_Container_Fragment;
    public ImageView ivBackground;

    /**
     * Applies an edit returned from ImageEditActivity. 20 is the request code
     * onClick uses. SelectedImg names the slot that was tapped, and selectedUri holds the edited
     * image.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled result or any other request code leaves every cell untouched.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 20) {
                // An OK result with isChanged false also changes nothing, so the editor must set
                // this flag for its edit to be applied.
                if (CollageEditingActivity.isChanged) {
                    // If SelectedImg matches no slot, for example when it is already "", no cell
                    // changes but isChanged is still reset below.
                    if (CollageEditingActivity.SelectedImg.equals("img1")) {
                        // List.set needs the list to hold at least six entries; a shorter list
                        // throws IndexOutOfBoundsException here.
                        image_uris.set(0, CollageEditingActivity.selectedUri);
                        ivImg1.setImageURI(CollageEditingActivity.selectedUri);
                        // The tag here is a Uri object, while onCreateView stores a String;
                        // onClick passes it through String.valueOf, so both forms yield the same
                        // Uri text.
                        ivImg1.setTag(CollageEditingActivity.selectedUri);
                        // Clearing the slot name keeps a later result from landing in this cell
                        // again.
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
                    }

                    // Reset so that the next result is applied only if the editor raises the flag
                    // once more.
                    CollageEditingActivity.isChanged = false;
                }
            }
        }

    }

    @Override
    public void onClick(View view) {
        // Each case records the slot name and the cell's current tag as a Uri; a cell with no tag
        // gives String.valueOf the value "null", which Uri.parse turns into a Uri of that text.
        switch (view.getId()) {
            case R.id.iv_Image1:
                CollageEditingActivity.SelectedImg = "img1";
                CollageEditingActivity.selectedUri = Uri.parse(String.valueOf(ivImg1.getTag()));
                Intent i1 = new Intent(getActivity(), ImageEditActivity.class);
                // With CLEAR_TOP and SINGLE_TOP, an ImageEditActivity already in the task is
                // brought forward and reused instead of a second one being stacked.
                i1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                // Started from the fragment, so the result comes back to this fragment's
                // onActivityResult, which matches the same code 20.
                startActivityForResult(i1, 20);
                break;
            case R.id.iv_Image2:
                CollageEditingActivity.SelectedImg = "img2";
                CollageEditingActivity.selectedUri = Uri.parse(String.valueOf(ivImg2.getTag()));
                Intent i2 = new Intent(getActivity(), ImageEditActivity.class);
                i2.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivityForResult(i2, 20);
                break;
            case R.id.iv_Image3:
                CollageEditingActivity.SelectedImg = "img3";
                CollageEditingActivity.selectedUri = Uri.parse(String.valueOf(ivImg3.getTag()));
                Intent i3 = new Intent(getActivity(), ImageEditActivity.class);
                i3.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivityForResult(i3, 20);
                break;
            case R.id.iv_Image4:
                CollageEditingActivity.SelectedImg = "img4";
                CollageEditingActivity.selectedUri = Uri.parse(String.valueOf(ivImg4.getTag()));
                Intent i4 = new Intent(getActivity(), ImageEditActivity.class);
                i4.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivityForResult(i4, 20);
                break;
            case R.id.iv_Image5:
                CollageEditingActivity.SelectedImg = "img5";
                CollageEditingActivity.selectedUri = Uri.parse(String.valueOf(ivImg5.getTag()));
                Intent i5 = new Intent(getActivity(), ImageEditActivity.class);
                i5.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivityForResult(i5, 20);
                break;
            case R.id.iv_Image6:
                CollageEditingActivity.SelectedImg = "img6";
                CollageEditingActivity.selectedUri = Uri.parse(String.valueOf(ivImg6.getTag()));
                Intent i6 = new Intent(getActivity(), ImageEditActivity.class);
                i6.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivityForResult(i6, 20);
                break;
        }
    }

    /**
     * Returning true marks the long press as handled, so the view's click listener is not also
     * fired and the editor does not open when a drag begins.
     */
    public final class dragTouchListener implements View.OnLongClickListener {
        @Override
        public boolean onLongClick(View v) {
            // The clip data is left empty because the drop handler reads only the local state, not
            // the clip.
            ClipData data = ClipData.newPlainText("", "");
            View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(v);

            // The local state carries the source cell; onDrag casts getLocalState back to
            // PassObject to find it. Flags 0 keeps the drag inside this window.
            v.startDrag(data, shadowBuilder, new PassObject(v), 0);

            return true;
        }
    }

    /**
     * Carries the dragged view from startDrag to the drop target through the drag's local state.
     */
    public class PassObject {
        public View view;

        public PassObject(View view) {
            this.view = view;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false; the fragment framework adds the returned view to the container
        // itself.
        rootview = inflater.inflate(R.layout.fragment_collage_6_11, container, false);

        image_uris = CollageEditingActivity.uris;

        // Corner radius starts at 0 for square cells, and the colorPrimary fill shows wherever the
        // image does not cover the cell.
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

        shapeDrawable6 = new GradientDrawable();
        shapeDrawable6.setShape(GradientDrawable.RECTANGLE);
        shapeDrawable6.setCornerRadius(0);
        shapeDrawable6.setColor(getResources().getColor(R.color.colorPrimary));

        fl_Container_Fragment = (LinearLayout) rootview.findViewById(R.id.fl_Container_Fragment);
        ivBackground = (ImageView) rootview.findViewById(R.id.iv_Background);

        // Every cell gets its own dragTouchListener and uses this fragment for clicks and drag
        // events.
        ivImg1 = (TouchImageView) rootview.findViewById(R.id.iv_Image1);
        ivImg1.setOnLongClickListener(new dragTouchListener());
        ivImg1.setOnClickListener(this);
        ivImg1.setOnDragListener(this);
        ivImg1.setBackground(shapeDrawable1);
        // setClipToOutline exists from API 21; the outline comes from the background drawable, so
        // once setCorners rounds it, the image is clipped to the same rounded shape. Older devices
        // show square images.
        if (Build.VERSION.SDK_INT >= 21) {
            ivImg1.setClipToOutline(true);
        }

        ivImg2 = (TouchImageView) rootview.findViewById(R.id.iv_Image2);
        ivImg2.setOnLongClickListener(new dragTouchListener());
        ivImg2.setOnClickListener(this);
        ivImg2.setOnDragListener(this);
        ivImg2.setBackground(shapeDrawable2);
        if (Build.VERSION.SDK_INT >= 21) {
            ivImg2.setClipToOutline(true);
        }

        ivImg3 = (TouchImageView) rootview.findViewById(R.id.iv_Image3);
        ivImg3.setOnLongClickListener(new dragTouchListener());
        ivImg3.setOnClickListener(this);
        ivImg3.setOnDragListener(this);
        ivImg3.setBackground(shapeDrawable3);
        if (Build.VERSION.SDK_INT >= 21) {
            ivImg3.setClipToOutline(true);
        }

        ivImg4 = (TouchImageView) rootview.findViewById(R.id.iv_Image4);
        ivImg4.setOnLongClickListener(new dragTouchListener());
        ivImg4.setOnClickListener(this);
        ivImg4.setOnDragListener(this);
        ivImg4.setBackground(shapeDrawable4);
        if (Build.VERSION.SDK_INT >= 21) {
            ivImg4.setClipToOutline(true);
        }

        ivImg5 = (TouchImageView) rootview.findViewById(R.id.iv_Image5);
        ivImg5.setOnLongClickListener(new dragTouchListener());
        ivImg5.setOnClickListener(this);
        ivImg5.setOnDragListener(this);
        ivImg5.setBackground(shapeDrawable5);
        if (Build.VERSION.SDK_INT >= 21) {
            ivImg5.setClipToOutline(true);
        }

        ivImg6 = (TouchImageView) rootview.findViewById(R.id.iv_Image6);
        ivImg6.setOnLongClickListener(new dragTouchListener());
        ivImg6.setOnClickListener(this);
        ivImg6.setOnDragListener(this);
        ivImg6.setBackground(shapeDrawable6);
        if (Build.VERSION.SDK_INT >= 21) {
            ivImg6.setClipToOutline(true);
        }

        // When Collage_1_1.getPath returns a value, it is both loaded and stored as the tag.
        // Otherwise the Uri itself is loaded and its full string becomes the tag. If both are
        // null, the cell keeps no tag and no image load is made.
        if (Collage_1_1.getPath(getActivity(), image_uris.get(0)) != null) {
            Glide.with(getActivity()).load(Collage_1_1.getPath(getActivity(), image_uris.get(0))).placeholder(R.drawable.no_image).into(ivImg1);
            ivImg1.setTag(Collage_1_1.getPath(getActivity(), image_uris.get(0)));
        } else if (image_uris.get(0) != null) {
            Glide.with(getActivity()).load(image_uris.get(0)).placeholder(R.drawable.no_image).into(ivImg1);
            ivImg1.setTag(image_uris.get(0).toString());
        }

        // Slots 2 to 6 follow the same pattern as slot 1, so image_uris must hold at least six
        // entries or get throws IndexOutOfBoundsException.
        if (Collage_1_1.getPath(getActivity(), image_uris.get(1)) != null) {
            Glide.with(getActivity()).load(Collage_1_1.getPath(getActivity(), image_uris.get(1))).placeholder(R.drawable.no_image).into(ivImg2);
            ivImg2.setTag(Collage_1_1.getPath(getActivity(), image_uris.get(1)));
        } else if (image_uris.get(1) != null) {
            Glide.with(getActivity()).load(image_uris.get(1)).placeholder(R.drawable.no_image).into(ivImg2);
            ivImg2.setTag(image_uris.get(1).toString());
        }

        if (Collage_1_1.getPath(getActivity(), image_uris.get(2)) != null) {
            Glide.with(getActivity()).load(Collage_1_1.getPath(getActivity(), image_uris.get(2))).placeholder(R.drawable.no_image).into(ivImg3);
            ivImg3.setTag(Collage_1_1.getPath(getActivity(), image_uris.get(2)));
        } else if (image_uris.get(2) != null) {
            Glide.with(getActivity()).load(image_uris.get(2)).placeholder(R.drawable.no_image).into(ivImg3);
            ivImg3.setTag(image_uris.get(2).toString());
        }

        if (Collage_1_1.getPath(getActivity(), image_uris.get(3)) != null) {
            Glide.with(getActivity()).load(Collage_1_1.getPath(getActivity(), image_uris.get(3))).placeholder(R.drawable.no_image).into(ivImg4);
            ivImg4.setTag(Collage_1_1.getPath(getActivity(), image_uris.get(3)));
        } else if (image_uris.get(3) != null) {
            Glide.with(getActivity()).load(image_uris.get(3)).placeholder(R.drawable.no_image).into(ivImg4);
            ivImg4.setTag(image_uris.get(3).toString());
        }

        if (Collage_1_1.getPath(getActivity(), image_uris.get(4)) != null) {
            Glide.with(getActivity()).load(Collage_1_1.getPath(getActivity(), image_uris.get(4))).placeholder(R.drawable.no_image).into(ivImg5);
            ivImg5.setTag(Collage_1_1.getPath(getActivity(), image_uris.get(4)));
        } else if (image_uris.get(4) != null) {
            Glide.with(getActivity()).load(image_uris.get(4)).placeholder(R.drawable.no_image).into(ivImg5);
            ivImg5.setTag(image_uris.get(4).toString());
        }

        if (Collage_1_1.getPath(getActivity(), image_uris.get(5)) != null) {
            Glide.with(getActivity()).load(Collage_1_1.getPath(getActivity(), image_uris.get(5))).placeholder(R.drawable.no_image).into(ivImg6);
            ivImg6.setTag(Collage_1_1.getPath(getActivity(), image_uris.get(5)));
        } else if (image_uris.get(5) != null) {
            Glide.with(getActivity()).load(image_uris.get(5)).placeholder(R.drawable.no_image).into(ivImg6);
            ivImg6.setTag(image_uris.get(5).toString());
        }

        // The returned view is what the four setters below act on through the stored fields.
        return rootview;
    }

    /**
     * Returns true for every event, including ACTION_DRAG_STARTED, which is what keeps each cell
     * receiving the later drop event; only ACTION_DROP does any work.
     */
    public boolean onDrag(View v, DragEvent event) {

        final int action = event.getAction();

        switch (action) {
            // As the only and last case, it needs no break.
            case DragEvent.ACTION_DROP:

                // swap images and tags between the dragged view and the drop target
                ImageView droppableView = (ImageView) v;

                // Dropping a cell onto itself makes both views the same, so the swap below changes
                // nothing.
                ImageView draggableView = (ImageView) ((PassObject) event.getLocalState()).view;

                // Both drawables and tags are read before any setter runs, so neither value is
                // lost mid-swap. Example: drag cell 2 onto cell 5 and cell 2 shows cell 5's image
                // and tag, while cell 5 shows cell 2's.
                Drawable drawable_shape = draggableView.getDrawable();
                Drawable drawable_replace_view = droppableView.getDrawable();
                // Tags move with the drawables, so a later tap opens the image the cell now shows.
                // The image_uris entries are swapped with them.
                Object drag_view_tag = draggableView.getTag();
                Object drop_view_tag = droppableView.getTag();

                draggableView.setImageDrawable(drawable_replace_view);
                droppableView.setImageDrawable(drawable_shape);

                draggableView.setTag(drop_view_tag);
                droppableView.setTag(drag_view_tag);
                // Called after the tags are swapped, with both views and all six cells.
                Collage_1_1.swapUris(image_uris, draggableView, droppableView, ivImg1, ivImg2, ivImg3, ivImg4, ivImg5, ivImg6);

        }

        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * The value is passed unchanged to setCornerRadius, which takes pixels; no density conversion
     * is done here. A value of 0 returns the cells to square corners.
     */
    public void setCorners(int dpSize) {

        shapeDrawable1.setCornerRadius(dpSize);
        shapeDrawable2.setCornerRadius(dpSize);
        shapeDrawable3.setCornerRadius(dpSize);
        shapeDrawable4.setCornerRadius(dpSize);
        shapeDrawable5.setCornerRadius(dpSize);
        shapeDrawable6.setCornerRadius(dpSize);
    }

    /**
     * Half the value goes on each side of every cell, so two neighbours add up to the full gap.
     * Example: 10 gives 5 per side, a 10 gap between adjacent cells and 5 at the outer edge;
     * integer division turns 7 into 3 per side.
     */
    public void setInnerMargin(int dpSize) {

        // The cast requires each cell's parent to be a LinearLayout; setRotation below writes
        // these same margins, so whichever of the two runs last decides them.
        LinearLayout.LayoutParams params1 = (LinearLayout.LayoutParams) ivImg1.getLayoutParams();
        params1.setMargins(dpSize/2, dpSize/2, dpSize/2, dpSize/2);
        // Setting the params again is what makes the changed margins take effect in layout.
        ivImg1.setLayoutParams(params1);

        LinearLayout.LayoutParams params2 = (LinearLayout.LayoutParams) ivImg2.getLayoutParams();
        params2.setMargins(dpSize/2, dpSize/2, dpSize/2, dpSize/2);
        ivImg2.setLayoutParams(params2);

        LinearLayout.LayoutParams params3 = (LinearLayout.LayoutParams) ivImg3.getLayoutParams();
        params3.setMargins(dpSize/2, dpSize/2, dpSize/2, dpSize/2);
        ivImg3.setLayoutParams(params3);

        LinearLayout.LayoutParams params4 = (LinearLayout.LayoutParams) ivImg4.getLayoutParams();
        params4.setMargins(dpSize/2, dpSize/2, dpSize/2, dpSize/2);
        ivImg4.setLayoutParams(params4);

        LinearLayout.LayoutParams params5 = (LinearLayout.LayoutParams) ivImg5.getLayoutParams();
        params5.setMargins(dpSize/2, dpSize/2, dpSize/2, dpSize/2);
        ivImg5.setLayoutParams(params5);

        LinearLayout.LayoutParams params6 = (LinearLayout.LayoutParams) ivImg6.getLayoutParams();
        params6.setMargins(dpSize/2, dpSize/2, dpSize/2, dpSize/2);
        ivImg6.setLayoutParams(params6);

    }

    /**
     * Half the value is applied on each side of the container. Example: 20 gives 10 on all four
     * sides.
     */
    public void setOuterMargin(int dpSize) {
        FrameLayout.LayoutParams params1 = (FrameLayout.LayoutParams) fl_Container_Fragment.getLayoutParams();
        params1.setMargins(dpSize/2, dpSize/2, dpSize/2, dpSize/2);
        fl_Container_Fragment.setLayoutParams(params1);

    }

    /**
     * The value goes to View.setRotation, which takes degrees, and its absolute value becomes each
     * cell's margin, so tilted cells stay apart from each other. Example: -8 rotates every cell 8
     * degrees the other way and sets 8-pixel margins on all sides. These margins replace any set
     * by setInnerMargin.
     */
    public void setRotation(int dpSize) {


        // Math.abs keeps margins non-negative for negative angles; a rotation of 0 also clears
        // every margin to 0.
        int t = Math.abs(dpSize);
        LinearLayout.LayoutParams params1 = (LinearLayout.LayoutParams) ivImg1.getLayoutParams();
        params1.setMargins(t, t, t, t);
        ivImg1.setLayoutParams(params1);
        ivImg1.setRotation(dpSize);

        LinearLayout.LayoutParams params2 = (LinearLayout.LayoutParams) ivImg2.getLayoutParams();
        params2.setMargins(t, t, t, t);
        ivImg2.setLayoutParams(params2);
        ivImg2.setRotation(dpSize);

        LinearLayout.LayoutParams params3 = (LinearLayout.LayoutParams) ivImg3.getLayoutParams();
        params3.setMargins(t, t, t, t);
        ivImg3.setLayoutParams(params3);
        ivImg3.setRotation(dpSize);

        LinearLayout.LayoutParams params4 = (LinearLayout.LayoutParams) ivImg4.getLayoutParams();
        params4.setMargins(t, t, t, t);
        ivImg4.setLayoutParams(params4);
        ivImg4.setRotation(dpSize);

        LinearLayout.LayoutParams params5 = (LinearLayout.LayoutParams) ivImg5.getLayoutParams();
        params5.setMargins(t, t, t, t);
        ivImg5.setLayoutParams(params5);
        ivImg5.setRotation(dpSize);

        LinearLayout.LayoutParams params6 = (LinearLayout.LayoutParams) ivImg6.getLayoutParams();
        params6.setMargins(t, t, t, t);
        ivImg6.setLayoutParams(params6);
        ivImg6.setRotation(dpSize);

    }
}
