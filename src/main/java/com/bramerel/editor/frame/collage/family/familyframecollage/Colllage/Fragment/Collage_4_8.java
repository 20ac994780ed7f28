/*
 * Shows four chosen images in a fixed collage layout and lets the user edit, swap and style them.
 * onCreateView loads the first four entries of the shared list into the four TouchImageViews. It
 * also gives each view a flat colored rectangle background, a long-click drag start, a click
 * handler and a drop handler. State is shared with CollageEditingActivity through its static
 * fields: onClick writes SelectedImg and selectedUri before starting ImageEditActivity, and
 * onActivityResult reads them back, together with isChanged, to update one slot. The styling
 * setters change the backgrounds and layout params, so they need onCreateView to have run first.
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
 * A simple {@link Fragment} subclass.
 */
public class Collage_4_8 extends Fragment implements View.OnClickListener, View.OnDragListener {
    /**
     * Static list of the collage's image Uris, indexed 0 to 3 to match ivImg1 to ivImg4.
     * onCreateView replaces it with a reference to CollageEditingActivity.uris, so later set calls
     * write into that same list object.
     */
    public static ArrayList<Uri> image_uris = new ArrayList<Uri>();
    public View rootview;
    public TouchImageView ivImg1,ivImg2,ivImg3,ivImg4;
    public LinearLayout fl_Container_Fragment;
    public ImageView ivBackground;
    /**
     * One background per image, so that setCorners can change the radius of all four; the views
     * clip to these outlines on API 21 and above.
     */
    public GradientDrawable shapeDrawable1,shapeDrawable2,shapeDrawable3,shapeDrawable4;

    public Collage_4_8() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootview = inflater.inflate(R.layout.fragment_collage_4_8, container, false);
        // The list needs at least four entries, because indexes 0 to 3 are read below and get(3)
        // throws IndexOutOfBoundsException on a shorter list.
        image_uris = CollageEditingActivity.uris;

        // A corner radius of 0 keeps square corners until setCorners is called; colorPrimary shows
        // wherever the image does not cover the view.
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
        // Wiring for each view: a long press starts a drag, a tap opens the editor, and this
        // fragment receives drops on it.
        ivImg1.setOnLongClickListener(new dragTouchListener());
        ivImg1.setOnClickListener(this);
        ivImg1.setOnDragListener(this);
        ivImg1.setBackground(shapeDrawable1);
        // setClipToOutline exists only from API 21 (Lollipop); on older devices images are not
        // clipped to the rounded background.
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

        // The path from Collage_1_1.getPath is used when there is one. Otherwise the Uri
        // itself is loaded. If neither applies, the view keeps its layout image and gets no tag.
        if (Collage_1_1.getPath(getActivity(), image_uris.get(0)) != null)
        {
            // getPath is called up to three times per slot, once each for the check, the load and
            // the tag. The tag stores the path String, which onClick turns back into a Uri with
            // Uri.parse.
            Glide.with(getActivity()).load(Collage_1_1.getPath(getActivity(), image_uris.get(0))).
                    placeholder(R.drawable.no_image).into(ivImg1);
            ivImg1.setTag(Collage_1_1.getPath(getActivity(), image_uris.get(0)));
        } else if (image_uris.get(0) != null){
            Glide.with(getActivity()).load(image_uris.get(0)).
                    placeholder(R.drawable.no_image).into(ivImg1);
            ivImg1.setTag(image_uris.get(0).toString());
        }

        if (Collage_1_1.getPath(getActivity(), image_uris.get(1)) != null)
        {
            Glide.with(getActivity()).load(Collage_1_1.getPath(getActivity(), image_uris.get(1))).
                    placeholder(R.drawable.no_image).into(ivImg2);
            ivImg2.setTag(Collage_1_1.getPath(getActivity(), image_uris.get(1)));
        } else if (image_uris.get(1) != null){
            Glide.with(getActivity()).load(image_uris.get(1)).
                    placeholder(R.drawable.no_image).into(ivImg2);
            ivImg2.setTag(image_uris.get(1).toString());
        }

        if (Collage_1_1.getPath(getActivity(), image_uris.get(2)) != null)
        {
            Glide.with(getActivity()).load(Collage_1_1.getPath(getActivity(), image_uris.get(2))).
                    placeholder(R.drawable.no_image).into(ivImg3);
            ivImg3.setTag(Collage_1_1.getPath(getActivity(), image_uris.get(2)));
        } else if (image_uris.get(2) != null){
            Glide.with(getActivity()).load(image_uris.get(2)).
                    placeholder(R.drawable.no_image).into(ivImg3);
            ivImg3.setTag(image_uris.get(2).toString());
        }

        if (Collage_1_1.getPath(getActivity(), image_uris.get(3)) != null)
        {
            Glide.with(getActivity()).load(Collage_1_1.getPath(getActivity(), image_uris.get(3))).
                    placeholder(R.drawable.no_image).into(ivImg4);
            ivImg4.setTag(Collage_1_1.getPath(getActivity(), image_uris.get(3)));
        } else if (image_uris.get(3) != null){
            Glide.with(getActivity()).load(image_uris.get(3)).
                    placeholder(R.drawable.no_image).into(ivImg4);
            ivImg4.setTag(image_uris.get(3).toString());
        }

        return rootview;
    }

    @Override
    public void onClick(View v) {
        // All four cases follow the same steps: record which slot was tapped, take that view's tag
        // as the Uri to edit, and start ImageEditActivity with request code 20. A view with no tag
        // gives String.valueOf(null), which is "null", and that string is what gets parsed.
        switch (v.getId()) {
            case R.id.iv_Image1:
                CollageEditingActivity.SelectedImg = "img1";
                CollageEditingActivity.selectedUri = Uri.parse(String.valueOf(ivImg1.getTag()));
                Intent i = new Intent(getActivity(), ImageEditActivity.class);
                // SINGLE_TOP reuses an ImageEditActivity that is already on top of the task, and
                // CLEAR_TOP removes any activities above an existing instance.
                i.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // Fragment.startActivityForResult sends the result back to this fragment's
                // onActivityResult, where request code 20 is matched.
                startActivityForResult(i,20);
                break;
            case R.id.iv_Image2:
                CollageEditingActivity.SelectedImg = "img2";
                CollageEditingActivity.selectedUri = Uri.parse(String.valueOf(ivImg2.getTag()));
                Intent i2 = new Intent(getActivity(), ImageEditActivity.class);
                i2.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivityForResult(i2,20);
                break;
            case R.id.iv_Image3:
                CollageEditingActivity.SelectedImg = "img3";
                CollageEditingActivity.selectedUri = Uri.parse(String.valueOf(ivImg3.getTag()));
                Intent i3 = new Intent(getActivity(), ImageEditActivity.class);
                i3.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivityForResult(i3,20);
                break;
            case R.id.iv_Image4:
                CollageEditingActivity.SelectedImg = "img4";
                CollageEditingActivity.selectedUri = Uri.parse(String.valueOf(ivImg4.getTag()));
                Intent i4 = new Intent(getActivity(), ImageEditActivity.class);
                i4.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivityForResult(i4,20);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A slot is updated only when all of these hold: the result is RESULT_OK, the request code
        // is 20, and isChanged is true. In every other case the collage stays as it is.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode==20){
                if (CollageEditingActivity.isChanged){
                    if (CollageEditingActivity.SelectedImg.equals("img1")){
                        image_uris.set(0,CollageEditingActivity.selectedUri);
                        // The edited image is set directly with setImageURI, without Glide and
                        // without the no_image placeholder.
                        ivImg1.setImageURI(CollageEditingActivity.selectedUri);
                        // The tag now holds a Uri object instead of a String. onClick reads it
                        // through String.valueOf, so either form works.
                        ivImg1.setTag(CollageEditingActivity.selectedUri);
                        // Clearing SelectedImg stops a later result from being applied to this
                        // slot again.
                        CollageEditingActivity.SelectedImg = "";
                    } else if (CollageEditingActivity.SelectedImg.equals("img2")){
                        image_uris.set(1,CollageEditingActivity.selectedUri);
                        ivImg2.setImageURI(CollageEditingActivity.selectedUri);
                        ivImg2.setTag(CollageEditingActivity.selectedUri);
                        CollageEditingActivity.SelectedImg = "";
                    }else if (CollageEditingActivity.SelectedImg.equals("img3")){
                        image_uris.set(2,CollageEditingActivity.selectedUri);
                        ivImg3.setImageURI(CollageEditingActivity.selectedUri);
                        ivImg3.setTag(CollageEditingActivity.selectedUri);
                        CollageEditingActivity.SelectedImg = "";
                    }else if (CollageEditingActivity.SelectedImg.equals("img4")){
                        image_uris.set(3,CollageEditingActivity.selectedUri);
                        ivImg4.setImageURI(CollageEditingActivity.selectedUri);
                        ivImg4.setTag(CollageEditingActivity.selectedUri);
                        CollageEditingActivity.SelectedImg = "";
                    }
                    // Resetting the flag means that a later RESULT_OK without a new change leaves
                    // the images as they are.
                    CollageEditingActivity.isChanged = false;
                }
            }
        }
    }

    @Override
    public boolean onDrag(View v, DragEvent event) {
        if (event.getAction() == DragEvent.ACTION_DROP) {
            // The local state is the PassObject built in onLongClick, and its view is where the
            // drag started. The casts assume the drag was started by dragTouchListener on an
            // ImageView.
            ImageView dragged = (ImageView) ((PassObject) event.getLocalState()).view;
            swapImages((ImageView) v, dragged, dragged.getDrawable());
        }
        // Returning true for every action, including ACTION_DRAG_STARTED, keeps this view
        // receiving events for the drag, so that ACTION_DROP arrives.
        return true;
    }
    // Exchanges images, tags and image_uris entries between the drop target and the dragged view
    private void swapImages(ImageView target, ImageView dragged, Drawable draggedDrawable) {
        // The target's drawable is copied through its constant state before the target is
        // overwritten, so the dragged view gets its own instance. If a view is dropped on itself,
        // it first receives the copy and then its original drawable back, and its tag swaps with
        // itself.
        Drawable clone = target.getDrawable().getConstantState().newDrawable();
        // The dragged tag must be read before the next steps overwrite it.
        Object draggedTag = dragged.getTag();

        dragged.setImageDrawable(clone);
        // This expects the target to already hold a drawable. A tag may be a path String, a Uri
        // or null, and it moves as it is.
        dragged.setTag(target.getTag());
        target.setTag(draggedTag);
        target.setImageDrawable(draggedDrawable);
        // The list is passed to Collage_1_1.swapUris together with all four views, and only after
        // both views have been updated.
        Collage_1_1.swapUris(image_uris, target, dragged, ivImg1, ivImg2, ivImg3, ivImg4);
    }
    /**
     * Starts a drag from a long-pressed view. The view is carried as local state, which reaches
     * onDrag only within this app. The ClipData is an empty plain-text clip, and onDrag does not
     * read it.
     */
    public final class dragTouchListener implements View.OnLongClickListener {
        @Override
        public boolean onLongClick(View v) {
            View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(v);
            PassObject passObject = new PassObject(v);
            String str = "";
            v.startDrag(ClipData.newPlainText(str, str), shadowBuilder, passObject, 0);
            // Returning true consumes the long press, so no click follows it.
            return true;
        }
    }
    /**
     * Holder that carries the dragged view through DragEvent.getLocalState.
     */
    public class PassObject {
        public View view;
        public PassObject(View view) {
            this.view = view;
        }
    }
    @Override
    public void onResume() {
        // Only defers to Fragment; no collage state is reloaded on resume.
        super.onResume();
    }
    /**
     * Sets the same pixel radius on all four backgrounds. For example, 20 rounds each corner by
     * 20px, and through clipToOutline the images are rounded too on API 21 and above.
     */
    public void setCorners(int value){
        shapeDrawable1.setCornerRadius(value);
        shapeDrawable2.setCornerRadius(value);
        shapeDrawable3.setCornerRadius(value);
        shapeDrawable4.setCornerRadius(value);
    }
    /**
     * Rotates every image by progress degrees and sets each margin to the absolute angle. For
     * example, -15 gives a 15px margin on all sides and a -15 degree tilt. The margins replace any
     * set by setInnerMargin, and setInnerMargin replaces these in turn.
     */
    public void setRotation(int progress) {
        int a=Math.abs(progress);
        // The cast requires each image's parent to be a LinearLayout; otherwise a
        // ClassCastException is thrown.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) ivImg1.getLayoutParams();
        layoutParams.setMargins(a, a, a, a);
        ivImg1.setLayoutParams(layoutParams);
        ivImg1.setRotation(progress);
        LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) ivImg2.getLayoutParams();
        layoutParams2.setMargins(a, a, a, a);
        ivImg2.setLayoutParams(layoutParams2);
        ivImg2.setRotation(progress);
        LinearLayout.LayoutParams layoutParams3 = (LinearLayout.LayoutParams) ivImg3.getLayoutParams();
        layoutParams3.setMargins(a, a, a, a);
        ivImg3.setLayoutParams(layoutParams3);
        ivImg3.setRotation(progress);
        LinearLayout.LayoutParams layoutParams4 = (LinearLayout.LayoutParams) ivImg4.getLayoutParams();
        layoutParams4.setMargins(a, a, a, a);
        ivImg4.setLayoutParams(layoutParams4);
        ivImg4.setRotation(progress);
    }
    /**
     * Applies half the value on each side of the container, with integer division. For example, 30
     * gives 15px and 25 gives 12px. The cast requires the container's parent to be a FrameLayout.
     */
    public void setOuterMargin(int margin) {
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) fl_Container_Fragment.getLayoutParams();
        layoutParams.setMargins(margin / 2, margin / 2, margin / 2, margin / 2);
        fl_Container_Fragment.setLayoutParams(layoutParams);
    }
    /**
     * Each image gets half the value on every side, so two neighbors in the same LinearLayout are
     * separated by the full value. For example, 30 gives 15 + 15 = 30px between them, but only
     * 15px at the outer edges.
     */
    public void setInnerMargin(int margin) {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) ivImg1.getLayoutParams();
        layoutParams.setMargins(margin / 2, margin / 2, margin / 2, margin / 2);
        ivImg1.setLayoutParams(layoutParams);

        LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) ivImg2.getLayoutParams();
        layoutParams2.setMargins(margin / 2, margin / 2, margin / 2, margin / 2);
        ivImg2.setLayoutParams(layoutParams2);

        LinearLayout.LayoutParams layoutParams3 = (LinearLayout.LayoutParams) ivImg3.getLayoutParams();
        layoutParams3.setMargins(margin / 2, margin / 2, margin / 2, margin / 2);
        ivImg3.setLayoutParams(layoutParams3);

        LinearLayout.LayoutParams layoutParams4 = (LinearLayout.LayoutParams) ivImg4.getLayoutParams();
        layoutParams4.setMargins(margin / 2, margin / 2, margin / 2, margin / 2);
        ivImg4.setLayoutParams(layoutParams4);
    }
}
