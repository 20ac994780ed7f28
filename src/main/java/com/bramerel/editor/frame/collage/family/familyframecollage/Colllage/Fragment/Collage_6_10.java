/*
 * An Android fragment that shows six image slots of a collage layout, filled from the shared
 * CollageEditingActivity.uris list. onCreateView inflates the layout, gives each slot its own
 * rectangle background drawable, wires click, long-click and drag listeners, and loads each image
 * with Glide, keeping its source string as the view tag. A click records the slot name and its tag
 * in static fields of CollageEditingActivity and opens ImageEditActivity with request code 20;
 * onActivityResult reads those same static fields back to replace that slot's image and list
 * entry. A long press starts a drag that carries the source view in a PassObject, and onDrag swaps
 * images, scales and tags between source and target before handing the list to
 * Collage_1_1.swapUris. setInnerMargin, setOuterMargin, setCorners and setRotation change the
 * built views, so they need onCreateView to have run first.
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

public class Collage_6_10 extends Fragment implements View.OnClickListener, View.OnDragListener{

    /**
     * Container whose margins setOuterMargin changes; its layout params are cast to
     * FrameLayout.LayoutParams, so in the layout its parent must be a FrameLayout.
     */
    public LinearLayout fl_Container_Fragment;
    public ImageView ivBackground;
    /**
     * The six slots in this order correspond to indexes 0 to 5 of image_uris, both when loading
     * and when a result comes back from the editor.
     */
    public TouchImageView ivImg1, ivImg2, ivImg3, ivImg4, ivImg5, ivImg6;
    /**
     * Static, so shared by every instance of this fragment; onCreateView points it at the same
     * list object as CollageEditingActivity.uris, so the set calls in onActivityResult and the
     * list passed to swapUris act on that shared list.
     */
    public static ArrayList<Uri> image_uris = new ArrayList<>();
    public View rootview;
    /**
     * One background per slot; on API 21 and later the slot is clipped to the outline of this
     * drawable, so the radius set by setCorners rounds the image itself and not only the fill
     * behind it.
     */
    public GradientDrawable shapeDrawable1, shapeDrawable2, shapeDrawable3, shapeDrawable4, shapeDrawable5, shapeDrawable6;

    @Override
    public View onCreateView(final LayoutInflater layoutInflater, final ViewGroup viewGroup, Bundle bundle) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        this.rootview = layoutInflater.inflate(R.layout.fragment_collage_6_10, viewGroup, false);
        // The list must hold at least six entries, since get(0) to get(5) below are called
        // unconditionally and would throw IndexOutOfBoundsException on a shorter list.
        image_uris = CollageEditingActivity.uris;

        // The radius starts at 0, so every slot is a sharp rectangle until setCorners is called.
        shapeDrawable1 = new GradientDrawable();
        shapeDrawable1.setShape(GradientDrawable.RECTANGLE);
        shapeDrawable1.setCornerRadius(0f);
        // This fill colour shows through wherever a slot has no image or the image does not cover
        // it.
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

        fl_Container_Fragment = rootview.findViewById(R.id.fl_Container_Fragment);

        ivBackground = rootview.findViewById(R.id.iv_Background);

        ivImg1 = rootview.findViewById(R.id.iv_Image1);
        // Each slot gets its own listener instance; a long press starts a drag, a plain click
        // opens the editor, and every slot is also a drop target for the other five.
        ivImg1.setOnLongClickListener(new dragTouchListener());
        ivImg1.setOnClickListener(this);
        ivImg1.setOnDragListener(this);
        ivImg1.setBackground(shapeDrawable1);
        // setClipToOutline exists only from API 21, so on older devices the images are not clipped
        // to the rounded backgrounds.
        if (Build.VERSION.SDK_INT >= 21){
            ivImg1.setClipToOutline(true);
        }

        ivImg2 = rootview.findViewById(R.id.iv_Image2);
        ivImg2.setOnLongClickListener(new dragTouchListener());
        ivImg2.setOnClickListener(this);
        ivImg2.setOnDragListener(this);
        ivImg2.setBackground(shapeDrawable2);
        if (Build.VERSION.SDK_INT >= 21){
            ivImg2.setClipToOutline(true);
        }

        ivImg3 = rootview.findViewById(R.id.iv_Image3);
        ivImg3.setOnLongClickListener(new dragTouchListener());
        ivImg3.setOnClickListener(this);
        ivImg3.setOnDragListener(this);
        ivImg3.setBackground(shapeDrawable3);
        if (Build.VERSION.SDK_INT >= 21){
            ivImg3.setClipToOutline(true);
        }

        ivImg4 = rootview.findViewById(R.id.iv_Image4);
        ivImg4.setOnLongClickListener(new dragTouchListener());
        ivImg4.setOnClickListener(this);
        ivImg4.setOnDragListener(this);
        ivImg4.setBackground(shapeDrawable4);
        if (Build.VERSION.SDK_INT >= 21){
            ivImg4.setClipToOutline(true);
        }

        ivImg5 = rootview.findViewById(R.id.iv_Image5);
        ivImg5.setOnLongClickListener(new dragTouchListener());
        ivImg5.setOnClickListener(this);
        ivImg5.setOnDragListener(this);
        ivImg5.setBackground(shapeDrawable5);
        if (Build.VERSION.SDK_INT >= 21){
            ivImg5.setClipToOutline(true);
        }

        ivImg6 = rootview.findViewById(R.id.iv_Image6);
        ivImg6.setOnLongClickListener(new dragTouchListener());
        ivImg6.setOnClickListener(this);
        ivImg6.setOnDragListener(this);
        ivImg6.setBackground(shapeDrawable6);
        if (Build.VERSION.SDK_INT >= 21){
            ivImg6.setClipToOutline(true);
        }

        // Prefer the path resolved by Collage_1_1.getPath; if that yields null, load the Uri
        // itself instead. If the Uri is also null, the slot keeps no image and no tag.
        if (Collage_1_1.getPath(getActivity(), image_uris.get(0)) != null) {
            // getPath runs up to three times per slot (test, load, tag) and must return the same
            // value each time; either way the tag ends up as a String that onClick later parses
            // back into a Uri.
            Glide.with(getActivity())
                    .load(Collage_1_1.getPath(getActivity(), image_uris.get(0)))
                    .placeholder(R.drawable.no_image)
                    .into(ivImg1);

            ivImg1.setTag(Collage_1_1.getPath(getActivity(), image_uris.get(0)));
        }else if (image_uris.get(0) != null) {
            Glide.with(getActivity())
                    .load(image_uris.get(0))
                    .placeholder(R.drawable.no_image)
                    .into(ivImg1);

            // With no usable path, the tag is the Uri's own string form so onClick can still
            // rebuild it.
            ivImg1.setTag(image_uris.get(0).toString());
        }

        if (Collage_1_1.getPath(getActivity(), image_uris.get(1)) != null) {
            Glide.with(getActivity())
                    .load(Collage_1_1.getPath(getActivity(), image_uris.get(1)))
                    .placeholder(R.drawable.no_image)
                    .into(ivImg2);

            ivImg2.setTag(Collage_1_1.getPath(getActivity(), image_uris.get(1)));
        }else if (image_uris.get(1) != null) {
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
        }else if (image_uris.get(2) != null) {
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
        }else if (image_uris.get(3) != null) {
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
        }else if (image_uris.get(4) != null) {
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
        }else if (image_uris.get(5) != null) {
            Glide.with(getActivity())
                    .load(image_uris.get(5))
                    .placeholder(R.drawable.no_image)
                    .into(ivImg6);

            ivImg6.setTag(image_uris.get(5).toString());
        }
        // The views are returned fully wired; the setters below depend on the fields assigned
        // above.
        return this.rootview;
    }

    @Override
    public void onClick(View v) {
        // Only the six slot ids lead on; any other view returns at default and never launches the
        // editor.
        switch (v.getId()) {
            case R.id.iv_Image1:
                CollageEditingActivity.SelectedImg = "img1";
                // String.valueOf turns a null tag into the text "null", so an empty slot still
                // yields a Uri here instead of a NullPointerException.
                CollageEditingActivity.selectedUri = Uri.parse(String.valueOf(ivImg1.getTag()));
                break;
            case R.id.iv_Image2:
                CollageEditingActivity.SelectedImg = "img2";
                CollageEditingActivity.selectedUri = Uri.parse(String.valueOf(ivImg2.getTag()));
                break;
            case R.id.iv_Image3:
                CollageEditingActivity.SelectedImg = "img3";
                CollageEditingActivity.selectedUri = Uri.parse(String.valueOf(ivImg3.getTag()));
                break;
            case R.id.iv_Image4:
                CollageEditingActivity.SelectedImg = "img4";
                CollageEditingActivity.selectedUri = Uri.parse(String.valueOf(ivImg4.getTag()));
                break;
            case R.id.iv_Image5:
                CollageEditingActivity.SelectedImg = "img5";
                CollageEditingActivity.selectedUri = Uri.parse(String.valueOf(ivImg5.getTag()));
                break;
            case R.id.iv_Image6:
                CollageEditingActivity.SelectedImg = "img6";
                CollageEditingActivity.selectedUri = Uri.parse(String.valueOf(ivImg6.getTag()));
                break;
            default:
                return;
        }

        // CLEAR_TOP with SINGLE_TOP reuses an ImageEditActivity already in the task rather than
        // stacking a second one on top of it.
        Intent intent = new Intent(getActivity(), ImageEditActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // Request code 20 is the value onActivityResult checks; calling the fragment's own
        // startActivityForResult routes the result back to this fragment.
        startActivityForResult(intent, 20);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Nothing changes unless the editor also set isChanged.
        if (resultCode == Activity.RESULT_OK && requestCode == 20) {
            // SelectedImg, still holding the slot name written by onClick, picks which slot and
            // list index receive the edited Uri.
            if (CollageEditingActivity.isChanged) {
                if (CollageEditingActivity.SelectedImg.equals("img1")) {
                    image_uris.set(0, CollageEditingActivity.selectedUri);
                    ivImg1.setImageURI(CollageEditingActivity.selectedUri);
                    // The tag now holds a Uri object instead of a String; onClick copes with both
                    // because it goes through String.valueOf.
                    ivImg1.setTag(CollageEditingActivity.selectedUri);
                    // Clearing the slot name means a later result that arrives without a fresh
                    // click matches no branch.
                    CollageEditingActivity.SelectedImg = "";
                } else if (CollageEditingActivity.SelectedImg.equals("img2")) {
                    image_uris.set(1, CollageEditingActivity.selectedUri);
                    ivImg2.setImageURI(CollageEditingActivity.selectedUri);
                    ivImg2.setTag(CollageEditingActivity.selectedUri);
                    CollageEditingActivity.SelectedImg = "";
                }else if (CollageEditingActivity.SelectedImg.equals("img3")) {
                    image_uris.set(2, CollageEditingActivity.selectedUri);
                    ivImg3.setImageURI(CollageEditingActivity.selectedUri);
                    ivImg3.setTag(CollageEditingActivity.selectedUri);
                    CollageEditingActivity.SelectedImg = "";
                }else if (CollageEditingActivity.SelectedImg.equals("img4")) {
                    image_uris.set(3, CollageEditingActivity.selectedUri);
                    ivImg4.setImageURI(CollageEditingActivity.selectedUri);
                    ivImg4.setTag(CollageEditingActivity.selectedUri);
                    CollageEditingActivity.SelectedImg = "";
                }else if (CollageEditingActivity.SelectedImg.equals("img5")) {
                    image_uris.set(4, CollageEditingActivity.selectedUri);
                    ivImg5.setImageURI(CollageEditingActivity.selectedUri);
                    ivImg5.setTag(CollageEditingActivity.selectedUri);
                    CollageEditingActivity.SelectedImg = "";
                }else if (CollageEditingActivity.SelectedImg.equals("img6")) {
                    image_uris.set(5, CollageEditingActivity.selectedUri);
                    ivImg6.setImageURI(CollageEditingActivity.selectedUri);
                    ivImg6.setTag(CollageEditingActivity.selectedUri);
                    CollageEditingActivity.SelectedImg = "";
                }
                // Resetting the flag stops the same edit from being applied again by the next
                // result.
                CollageEditingActivity.isChanged = false;
            }
        }
    }

    /**
     * Each slot gets half the margin on every side, so two neighbouring slots end up a full margin
     * apart and the outer slots half a margin from the container. Example: margin 10 gives 5 per
     * side and a gap of 10; integer division makes margin 7 give 3 per side and a gap of 6.
     * setRotation later overwrites these margins.
     */
    public void setInnerMargin(int margin) {
        LinearLayout.LayoutParams params1 = (LinearLayout.LayoutParams) ivImg1.getLayoutParams();
        params1.setMargins(margin/2, margin/2, margin/2, margin/2);
        ivImg1.setLayoutParams(params1);

        LinearLayout.LayoutParams params2 = (LinearLayout.LayoutParams) ivImg2.getLayoutParams();
        params2.setMargins(margin/2, margin/2, margin/2, margin/2);
        ivImg2.setLayoutParams(params2);

        LinearLayout.LayoutParams params3 = (LinearLayout.LayoutParams) ivImg3.getLayoutParams();
        params3.setMargins(margin/2, margin/2, margin/2, margin/2);
        ivImg3.setLayoutParams(params3);

        LinearLayout.LayoutParams params4 = (LinearLayout.LayoutParams) ivImg4.getLayoutParams();
        params4.setMargins(margin/2, margin/2, margin/2, margin/2);
        ivImg4.setLayoutParams(params4);

        LinearLayout.LayoutParams params5 = (LinearLayout.LayoutParams) ivImg5.getLayoutParams();
        params5.setMargins(margin/2, margin/2, margin/2, margin/2);
        ivImg5.setLayoutParams(params5);

        LinearLayout.LayoutParams params6 = (LinearLayout.LayoutParams) ivImg6.getLayoutParams();
        params6.setMargins(margin/2, margin/2, margin/2, margin/2);
        ivImg6.setLayoutParams(params6);
    }

    /**
     * Applies half the given margin on all four sides of the container, with the same integer
     * division as setInnerMargin, e.g. 9 gives 4 on each side.
     */
    public void setOuterMargin(int margin) {
        FrameLayout.LayoutParams params1 = (FrameLayout.LayoutParams) fl_Container_Fragment.getLayoutParams();
        params1.setMargins(margin/2, margin/2, margin/2, margin/2);
        fl_Container_Fragment.setLayoutParams(params1);
    }

    /**
     * The radius is in pixels and goes to all six backgrounds at once; with outline clipping on
     * API 21 and later, the images are rounded to match.
     */
    public void setCorners(int corner){
        shapeDrawable1.setCornerRadius(corner);
        shapeDrawable2.setCornerRadius(corner);
        shapeDrawable3.setCornerRadius(corner);
        shapeDrawable4.setCornerRadius(corner);
        shapeDrawable5.setCornerRadius(corner);
        shapeDrawable6.setCornerRadius(corner);
    }

    /**
     * Rotates every slot by the same angle and sets each of its four margins to the absolute
     * angle, so the slots shrink as the tilt grows. Example: degree -15 rotates each slot 15
     * degrees anticlockwise and gives 15 px margins on every side. This replaces any margins from
     * setInnerMargin.
     */
    public void setRotation(int degree) {
        LinearLayout.LayoutParams params1 = (LinearLayout.LayoutParams) ivImg1.getLayoutParams();
        params1.setMargins(Math.abs(degree), Math.abs(degree), Math.abs(degree), Math.abs(degree));
        ivImg1.setLayoutParams(params1);
        ivImg1.setRotation(degree);

        LinearLayout.LayoutParams params2 = (LinearLayout.LayoutParams) ivImg2.getLayoutParams();
        params2.setMargins(Math.abs(degree), Math.abs(degree), Math.abs(degree), Math.abs(degree));
        ivImg2.setLayoutParams(params2);
        ivImg2.setRotation(degree);

        LinearLayout.LayoutParams params3 = (LinearLayout.LayoutParams) ivImg3.getLayoutParams();
        params3.setMargins(Math.abs(degree), Math.abs(degree), Math.abs(degree), Math.abs(degree));
        ivImg3.setLayoutParams(params3);
        ivImg3.setRotation(degree);

        LinearLayout.LayoutParams params4 = (LinearLayout.LayoutParams) ivImg4.getLayoutParams();
        params4.setMargins(Math.abs(degree), Math.abs(degree), Math.abs(degree), Math.abs(degree));
        ivImg4.setLayoutParams(params4);
        ivImg4.setRotation(degree);

        LinearLayout.LayoutParams params5 = (LinearLayout.LayoutParams) ivImg5.getLayoutParams();
        params5.setMargins(Math.abs(degree), Math.abs(degree), Math.abs(degree), Math.abs(degree));
        ivImg5.setLayoutParams(params5);
        ivImg5.setRotation(degree);

        LinearLayout.LayoutParams params6 = (LinearLayout.LayoutParams) ivImg6.getLayoutParams();
        params6.setMargins(Math.abs(degree), Math.abs(degree), Math.abs(degree), Math.abs(degree));
        ivImg6.setLayoutParams(params6);
        ivImg6.setRotation(degree);
    }

    @Override
    public boolean onDrag(View v, DragEvent event) {
        // On drop, swap the images and scales of the dragged view and the drop target
        if (event.getAction() == DragEvent.ACTION_DROP) {
            // v is the drop target, always one of the six slots since only they register this
            // listener; the local state must be the PassObject set by dragTouchListener.
            ImageView imageView = (ImageView) v;
            ImageView ivDrag = (ImageView) ((PassObject) event.getLocalState()).view;
            // Both drawables are read before either is set, because setting the target first would
            // make a later read of it return the dragged image.
            Drawable getDrag = ivDrag.getDrawable();
            Drawable getDrop = ((ImageView) v).getDrawable();

            // When the target already shows an image the two are exchanged; when it is empty the
            // image moves and the source slot is left blank.
            if (imageView.getDrawable() != null) {
                imageView.setImageDrawable(getDrag);
                ivDrag.setImageDrawable(getDrop);

                // Scales are swapped in both branches so each image keeps the zoom it had in its
                // old slot.
                float dragXScale = ivDrag.getScaleX();
                float dragYScale = ivDrag.getScaleY();

                float dropXScale = imageView.getScaleX();
                float dropYScale = imageView.getScaleY();

                ivDrag.setScaleX(dropXScale);
                ivDrag.setScaleY(dropYScale);

                imageView.setScaleX(dragXScale);
                imageView.setScaleY(dragYScale);
            } else {
                imageView.setImageDrawable(getDrag);
                ivDrag.setImageDrawable(null);

                // In the move case the now-empty source slot takes on the target's old scale.
                float dragXScale = ivDrag.getScaleX();
                float dragYScale = ivDrag.getScaleY();

                float dropXScale = imageView.getScaleX();
                float dropYScale = imageView.getScaleY();

                ivDrag.setScaleX(dropXScale);
                ivDrag.setScaleY(dropYScale);

                imageView.setScaleX(dragXScale);
                imageView.setScaleY(dragYScale);
            }

            // Swapping tags keeps each slot's tag in step with the image it now shows, so a later
            // click opens the right source. Dropping a slot on itself swaps a view with itself and
            // changes nothing.
            Object dragTag = ivDrag.getTag();
            ivDrag.setTag(imageView.getTag());
            imageView.setTag(dragTag);
            // swapUris gets the shared list, the two swapped views and all six slots in index
            // order.
            Collage_1_1.swapUris(image_uris, ivDrag, imageView, ivImg1, ivImg2, ivImg3, ivImg4, ivImg5, ivImg6);
        }
        // Returning true for every action, including ACTION_DRAG_STARTED, keeps each slot
        // receiving the rest of the drag's events so ACTION_DROP can arrive.
        return true;
    }

    /**
     * Long-click listener that turns a long press on a slot into a drag of that slot.
     */
    public final class dragTouchListener implements View.OnLongClickListener {
        public dragTouchListener() {
        }

        public boolean onLongClick(View v) {
            // The ClipData is an empty placeholder; onDrag reads the source view from the
            // PassObject local state instead, and the drag shadow is a copy of the pressed slot.
            v.startDrag(ClipData.newPlainText("", ""), new View.DragShadowBuilder(v), new PassObject(v), 0);
            // Returning true consumes the long press, so releasing the finger afterwards does not
            // also fire onClick.
            return true;
        }
    }

    /**
     * Holder that carries the dragged view as the drag's local state, where onDrag reads it back.
     */
    public class PassObject {
        public View view;

        public PassObject(View v) {
            this.view = v;
        }
    }

    /**
     * Only defers to the superclass; no state is refreshed when the fragment resumes.
     */
    @Override
    public void onResume() {
        super.onResume();
    }
}
