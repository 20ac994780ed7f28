/*
 * Shows a four-cell photo collage whose cells can be edited, rearranged and restyled. onCreateView
 * inflates the layout, gives each cell its own background drawable and its listeners, and loads
 * the first four entries of the shared image list with Glide, tagging each view with its source. A
 * tap stores the chosen cell and its source in static fields of CollageEditingActivity and opens
 * ImageEditActivity with request code 20; onActivityResult reads the same statics back to replace
 * that cell. A long press starts a drag, and a drop swaps the two cells. The public setters use
 * fields assigned in onCreateView, so they can only be called after it has run.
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

public class Collage_4_18 extends Fragment implements View.OnClickListener, View.OnDragListener {

    public View rootview;
    public LinearLayout fl_Container_Fragment;
    public TouchImageView ivImg1, ivImg2, ivImg3, ivImg4;
    public ImageView ivBackground;
    /**
     * Replaced in onCreateView by a reference to CollageEditingActivity.uris, so set() here
     * changes that same list. Indexes 0 to 3 belong to ivImg1 to ivImg4, and the list needs at
     * least four entries, or the get calls in onCreateView throw IndexOutOfBoundsException.
     */
    public static ArrayList<Uri> image_uris = new ArrayList<Uri>();
    /**
     * Kept as fields so setCorners can change the radius of drawables that are already installed
     * as cell backgrounds.
     */
    public GradientDrawable shapeDrawable1;
    public GradientDrawable shapeDrawable2;
    public GradientDrawable shapeDrawable3;
    public GradientDrawable shapeDrawable4;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only on a successful result for request code 20 (the code onClick uses), and only
        // while CollageEditingActivity.isChanged is true.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 20) {
                if (CollageEditingActivity.isChanged) {
                    // SelectedImg was set by onClick and picks both the cell and the list index
                    // that receive selectedUri. Here the tag becomes a Uri object, whereas
                    // onCreateView stores a String; onClick reads it with String.valueOf, so
                    // either form parses back.
                    if (CollageEditingActivity.SelectedImg.equals("img1")) {
                        image_uris.set(0, CollageEditingActivity.selectedUri);
                        ivImg1.setImageURI(CollageEditingActivity.selectedUri);
                        ivImg1.setTag(CollageEditingActivity.selectedUri);
                        // Cleared so that a later result cannot be applied to this cell again by
                        // mistake.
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
                    }

                    // Reset so that a repeated result with no new change does nothing.
                    CollageEditingActivity.isChanged = false;
                }
            }
        }
    }

    @Override
    public void onClick(View view) {
        Intent edit_image = null;

        // Each case records which cell was tapped and its current source as a Uri in the shared
        // statics before the editor starts, because onActivityResult depends on them.
        switch (view.getId()) {

            case R.id.iv_Image1:
                CollageEditingActivity.SelectedImg = "img1";
                CollageEditingActivity.selectedUri = Uri.parse(String.valueOf(ivImg1.getTag()));
                edit_image = new Intent(getActivity(), ImageEditActivity.class);
                // With CLEAR_TOP and SINGLE_TOP, an ImageEditActivity already in the task is
                // reused and receives the intent in onNewIntent, and activities above it are
                // cleared.
                edit_image.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivityForResult(edit_image, 20);
                break;

            case R.id.iv_Image2:
                CollageEditingActivity.SelectedImg = "img2";
                CollageEditingActivity.selectedUri = Uri.parse(String.valueOf(ivImg2.getTag()));
                edit_image = new Intent(getActivity(), ImageEditActivity.class);
                edit_image.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivityForResult(edit_image, 20);
                break;

            case R.id.iv_Image3:
                CollageEditingActivity.SelectedImg = "img3";
                CollageEditingActivity.selectedUri = Uri.parse(String.valueOf(ivImg3.getTag()));
                edit_image = new Intent(getActivity(), ImageEditActivity.class);
                edit_image.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivityForResult(edit_image, 20);
                break;

            case R.id.iv_Image4:
                CollageEditingActivity.SelectedImg = "img4";
                CollageEditingActivity.selectedUri = Uri.parse(String.valueOf(ivImg4.getTag()));
                edit_image = new Intent(getActivity(), ImageEditActivity.class);
                edit_image.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivityForResult(edit_image, 20);
                break;

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootview = inflater.inflate(R.layout.fragment_collage_4_18, container, false);
        image_uris = CollageEditingActivity.uris;

        // Each cell gets its own drawable because a Drawable holds only one set of bounds. All
        // four start square (radius 0) and filled with colorPrimary.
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

        fl_Container_Fragment = rootview.findViewById(R.id.fl_Container_Fragment);
        ivBackground = rootview.findViewById(R.id.iv_Background);

        ivImg1 = rootview.findViewById(R.id.iv_Image1);
        // Long press starts a drag, a tap opens the editor, and every cell also accepts drops from
        // the others.
        ivImg1.setOnLongClickListener(new dragTouchListener());
        ivImg1.setOnClickListener(this);
        ivImg1.setOnDragListener(this);
        ivImg1.setBackground(shapeDrawable1);
        // setClipToOutline exists only from API 21. It clips the image to the background's
        // outline, so the radii set by setCorners also round the photo.
        if (Build.VERSION.SDK_INT >= 21) {
            ivImg1.setClipToOutline(true);
        }

        ivImg2 = rootview.findViewById(R.id.iv_Image2);
        ivImg2.setOnLongClickListener(new dragTouchListener());
        ivImg2.setOnClickListener(this);
        ivImg2.setOnDragListener(this);
        ivImg2.setBackground(shapeDrawable2);
        if (Build.VERSION.SDK_INT >= 21) {
            ivImg2.setClipToOutline(true);
        }

        ivImg3 = rootview.findViewById(R.id.iv_Image3);
        ivImg3.setOnLongClickListener(new dragTouchListener());
        ivImg3.setOnClickListener(this);
        ivImg3.setOnDragListener(this);
        ivImg3.setBackground(shapeDrawable3);
        if (Build.VERSION.SDK_INT >= 21) {
            ivImg3.setClipToOutline(true);
        }

        ivImg4 = rootview.findViewById(R.id.iv_Image4);
        ivImg4.setOnLongClickListener(new dragTouchListener());
        ivImg4.setOnClickListener(this);
        ivImg4.setOnDragListener(this);
        ivImg4.setBackground(shapeDrawable4);
        if (Build.VERSION.SDK_INT >= 21) {
            ivImg4.setClipToOutline(true);
        }

        // Uses the result of Collage_1_1.getPath when it is non-null and tags the view with it.
        // Otherwise it loads the Uri itself and tags the view with its string form. If both are
        // null, the cell keeps its layout content and gets no tag. getPath can be called up to
        // three times per cell.
        if (Collage_1_1.getPath(getActivity(), image_uris.get(0)) != null) {
            Glide.with(getActivity()).load(Collage_1_1.getPath(getActivity(), image_uris.get(0))).placeholder(R.drawable.no_image).into(ivImg1);
            ivImg1.setTag(Collage_1_1.getPath(getActivity(), image_uris.get(0)));
        } else if (image_uris.get(0) != null) {
            Glide.with(getActivity()).load(image_uris.get(0)).placeholder(R.drawable.no_image).into(ivImg1);
            ivImg1.setTag(image_uris.get(0).toString());
        }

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

        return rootview;
    }

    // Swaps image and tag between the drop target and the dragged view.
    @Override
    public boolean onDrag(View v, DragEvent event) {
        // Only a drop is handled. Returning true for every event, including ACTION_DRAG_STARTED,
        // is what makes the view receive the later drop.
        if (event.getAction() == DragEvent.ACTION_DROP) {
            ImageView imgView1 = (ImageView) v;
            // The local state is the PassObject built in onLongClick, so imgView2 is the dragged
            // cell. Dropping a cell on itself swaps it with itself and changes nothing.
            ImageView imgView2 = (ImageView) ((PassObject) event.getLocalState()).view;
            // The dragged drawable is held here because the next line overwrites it.
            Drawable tempbgd1 = imgView2.getDrawable();
            imgView2.setImageDrawable(imgView1.getDrawable());
            Object tempTag = v.getTag();
            v.setTag(imgView2.getTag());
            imgView2.setTag(tempTag);
            imgView1.setImageDrawable(tempbgd1);
            // After the views are swapped, Collage_1_1.swapUris receives the list, both views and
            // all four cells.
            Collage_1_1.swapUris(image_uris, imgView1, imgView2, ivImg1, ivImg2, ivImg3, ivImg4);
        }
        return true;
    }

    /**
     * Starts a system drag from the pressed cell, shadowed by the view itself.
     */
    public final class dragTouchListener implements View.OnLongClickListener {
        @Override
        public boolean onLongClick(View v) {
            // The clip data is empty because the source view travels as local state instead.
            ClipData data = ClipData.newPlainText("", "");
            View.DragShadowBuilder dragShadow = new View.DragShadowBuilder(v);
            v.startDrag(data, dragShadow, new PassObject(v), 0);
            // Returning true consumes the long press, so no click follows it.
            return true;
        }
    }

    /**
     * Wraps the dragged view so that onDrag can read it back from getLocalState.
     */
    public class PassObject {
        public View view;

        public PassObject(View v) {
            view = v;
        }
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Gives each cell a margin of abs(angle) pixels on every side and rotates it by angle degrees;
     * for example, -15 gives 15px margins and a 15° tilt counter-clockwise. This overwrites
     * margins from setInnerMargin, since both write the same LayoutParams. The casts require each
     * cell's parent to be a LinearLayout.
     */
    public void setRotation(int angle) {
        int padding = Math.abs(angle);

        LinearLayout.LayoutParams layoutParamsIvImg1 = (LinearLayout.LayoutParams) ivImg1.getLayoutParams();
        layoutParamsIvImg1.setMargins(padding, padding, padding, padding);
        ivImg1.setLayoutParams(layoutParamsIvImg1);
        ivImg1.setRotation(angle);

        LinearLayout.LayoutParams layoutParamsIvImg2 = (LinearLayout.LayoutParams) ivImg2.getLayoutParams();
        layoutParamsIvImg2.setMargins(padding, padding, padding, padding);
        ivImg2.setLayoutParams(layoutParamsIvImg2);
        ivImg2.setRotation(angle);

        LinearLayout.LayoutParams layoutParamsIvImg3 = (LinearLayout.LayoutParams) ivImg3.getLayoutParams();
        layoutParamsIvImg3.setMargins(padding, padding, padding, padding);
        ivImg3.setLayoutParams(layoutParamsIvImg3);
        ivImg3.setRotation(angle);

        LinearLayout.LayoutParams layoutParamsIvImg4 = (LinearLayout.LayoutParams) ivImg4.getLayoutParams();
        layoutParamsIvImg4.setMargins(padding, padding, padding, padding);
        ivImg4.setLayoutParams(layoutParamsIvImg4);
        ivImg4.setRotation(angle);

    }

    /**
     * Changes the drawables already set as backgrounds, so the corners change without new
     * backgrounds; on API 21+ the clipped image follows them.
     */
    public void setCorners(int px) {
        shapeDrawable1.setCornerRadius(px);
        shapeDrawable2.setCornerRadius(px);
        shapeDrawable3.setCornerRadius(px);
        shapeDrawable4.setCornerRadius(px);
    }

    /**
     * Half the value goes on each side, so neighbouring cells are separated by the full amount;
     * for example, 10 gives 5px per side and a 10px gap. Integer division truncates odd values: 7
     * gives 3px per side and a 6px gap. This replaces margins set by setRotation.
     */
    public void setInnerMargin(int padding) {
        LinearLayout.LayoutParams layoutParamsIvImg1 = (LinearLayout.LayoutParams) ivImg1.getLayoutParams();
        layoutParamsIvImg1.setMargins(padding / 2, padding / 2, padding / 2, padding / 2);
        ivImg1.setLayoutParams(layoutParamsIvImg1);

        LinearLayout.LayoutParams layoutParamsIvImg2 = (LinearLayout.LayoutParams) ivImg2.getLayoutParams();
        layoutParamsIvImg2.setMargins(padding / 2, padding / 2, padding / 2, padding / 2);
        ivImg2.setLayoutParams(layoutParamsIvImg2);

        LinearLayout.LayoutParams layoutParamsIvImg3 = (LinearLayout.LayoutParams) ivImg3.getLayoutParams();
        layoutParamsIvImg3.setMargins(padding / 2, padding / 2, padding / 2, padding / 2);
        ivImg3.setLayoutParams(layoutParamsIvImg3);

        LinearLayout.LayoutParams layoutParamsIvImg4 = (LinearLayout.LayoutParams) ivImg4.getLayoutParams();
        layoutParamsIvImg4.setMargins(padding / 2, padding / 2, padding / 2, padding / 2);
        ivImg4.setLayoutParams(layoutParamsIvImg4);
    }

    /**
     * Insets the whole cell container by half the value on each side; for example, 20 gives 10px.
     * The cast requires the container's parent to be a FrameLayout.
     */
    public void setOuterMargin(int padding) {
        FrameLayout.LayoutParams layoutParamsFL = (FrameLayout.LayoutParams) fl_Container_Fragment.getLayoutParams();
        layoutParamsFL.setMargins(padding / 2, padding / 2, padding / 2, padding / 2);
        fl_Container_Fragment.setLayoutParams(layoutParamsFL);
    }
}
