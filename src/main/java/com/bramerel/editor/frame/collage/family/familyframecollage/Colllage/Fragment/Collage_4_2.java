/*
 * Shows a four-slot photo collage whose slots can be dragged onto each other to swap, or tapped to
 * edit. onCreateView inflates the layout and gives each of the four TouchImageViews a flat colored
 * background that it is clipped to. It then loads the first four entries of
 * CollageEditingActivity.uris into them with Glide. A long press starts a drag carrying a
 * PassObject, and a drop swaps the two slots' drawables and tags and hands both views to
 * Collage_1_1.swapUris. A tap stores the slot name and its tag as a Uri in
 * CollageEditingActivity's static fields and opens ImageEditActivity with request code 20, and
 * onActivityResult reads those same statics back. The styling setters use fields assigned in
 * onCreateView, so they must run after it.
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

public class Collage_4_2 extends Fragment implements View.OnClickListener, View.OnDragListener {
    public View rootview;
    public LinearLayout fl_Container_Fragment;
    public ImageView ivBackground;
    public TouchImageView ivImg1, ivImg2, ivImg3, ivImg4;
    /**
     * Static, so one list is shared by every instance. onCreateView points it at the same list
     * object as CollageEditingActivity.uris, so the set() calls in onActivityResult write straight
     * into that list.
     */
    public static ArrayList<Uri> image_uris = new ArrayList<>();

    /**
     * One drawable per slot is kept as a field so setCorners can change the radius later. Each is
     * a slot's background, and with clipToOutline the slot's image is clipped to the drawable's
     * rounded shape.
     */
    public GradientDrawable shapeDrawable1, shapeDrawable2, shapeDrawable3, shapeDrawable4;

    public Collage_4_2() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        rootview = inflater.inflate(R.layout.fragment_collage_4_2, container, false);

        // Assigns the reference only and does not copy the list.
        image_uris = CollageEditingActivity.uris;

        // A starting radius of 0 gives square corners until setCorners is called.
        shapeDrawable1 = new GradientDrawable();
        shapeDrawable1.setShape(GradientDrawable.RECTANGLE);
        shapeDrawable1.setCornerRadius(0.0F);
        shapeDrawable1.setColor((getResources().getColor(R.color.colorPrimary)));

        shapeDrawable2 = new GradientDrawable();
        shapeDrawable2.setShape(GradientDrawable.RECTANGLE);
        shapeDrawable2.setCornerRadius(0.0F);
        shapeDrawable2.setColor((getResources().getColor(R.color.colorPrimary)));

        shapeDrawable3 = new GradientDrawable();
        shapeDrawable3.setShape(GradientDrawable.RECTANGLE);
        shapeDrawable3.setCornerRadius(0.0F);
        shapeDrawable3.setColor((getResources().getColor(R.color.colorPrimary)));

        shapeDrawable4 = new GradientDrawable();
        shapeDrawable4.setShape(GradientDrawable.RECTANGLE);
        shapeDrawable4.setCornerRadius(0.0F);
        shapeDrawable4.setColor((getResources().getColor(R.color.colorPrimary)));

        fl_Container_Fragment = rootview.findViewById(R.id.fl_Container_Fragment);
        ivBackground = rootview.findViewById(R.id.iv_Background);

        ivImg1 = rootview.findViewById(R.id.iv_Image1);
        ivImg1.setOnLongClickListener(new dragTouchListener());
        ivImg1.setOnClickListener(this);
        ivImg1.setOnDragListener(this);
        ivImg1.setBackground(shapeDrawable1);
        // View.setClipToOutline exists only from API 21, so older devices keep square image
        // corners whatever radius is set.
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

        // The list must hold at least four entries, or get(3) throws IndexOutOfBoundsException.
        // When Collage_1_1.getPath gives null, the Uri itself is loaded instead, and a null
        // entry leaves the slot and its tag unset.
        if (Collage_1_1.getPath(getActivity(), image_uris.get(0)) != null) {
            // getPath runs up to three times for this slot. The tag keeps the path string, which
            // onClick later turns back into a Uri.
            Glide.with(getActivity()).load(Collage_1_1.getPath(getActivity(), image_uris.get(0))).placeholder(R.drawable.no_image).into(ivImg1);
            ivImg1.setTag(Collage_1_1.getPath(getActivity(), image_uris.get(0)));
        } else {
            if (image_uris.get(0) != null) {
                Glide.with(getActivity()).load(image_uris.get(0)).placeholder(R.drawable.no_image).into(ivImg1);
                // The tag keeps the Uri's string form, so onClick's Uri.parse recovers the same
                // Uri.
                ivImg1.setTag(image_uris.get(0).toString());
            }
        }

        if (Collage_1_1.getPath(getActivity(), image_uris.get(1)) != null) {
            Glide.with(getActivity()).load(Collage_1_1.getPath(getActivity(), image_uris.get(1))).placeholder(R.drawable.no_image).into(ivImg2);
            ivImg2.setTag(Collage_1_1.getPath(getActivity(), image_uris.get(1)));
        } else {
            if (image_uris.get(1) != null) {
                Glide.with(getActivity()).load(image_uris.get(1)).placeholder(R.drawable.no_image).into(ivImg2);
                ivImg2.setTag(image_uris.get(1).toString());
            }
        }

        if (Collage_1_1.getPath(getActivity(), image_uris.get(2)) != null) {
            Glide.with(getActivity()).load(Collage_1_1.getPath(getActivity(), image_uris.get(2))).placeholder(R.drawable.no_image).into(ivImg3);
            ivImg3.setTag(Collage_1_1.getPath(getActivity(), image_uris.get(2)));
        } else {
            if (image_uris.get(2) != null) {
                Glide.with(getActivity()).load(image_uris.get(2)).placeholder(R.drawable.no_image).into(ivImg3);
                ivImg3.setTag(image_uris.get(2).toString());
            }
        }

        if (Collage_1_1.getPath(getActivity(), image_uris.get(3)) != null) {
            Glide.with(getActivity()).load(Collage_1_1.getPath(getActivity(), image_uris.get(3))).placeholder(R.drawable.no_image).into(ivImg4);
            ivImg4.setTag(Collage_1_1.getPath(getActivity(), image_uris.get(3)));
        } else {
            if (image_uris.get(3) != null) {
                Glide.with(getActivity()).load(image_uris.get(3)).placeholder(R.drawable.no_image).into(ivImg4);
                ivImg4.setTag(image_uris.get(3).toString());
            }
        }

        return rootview;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 20 is the request code that onClick passes to startActivityForResult for every slot.
        if ((resultCode == Activity.RESULT_OK) && (requestCode == 20)) {
            // Nothing happens unless CollageEditingActivity.isChanged is true. SelectedImg holds
            // the slot name that onClick stored before launching the editor.
            if (CollageEditingActivity.isChanged) {
                if (CollageEditingActivity.SelectedImg.equals("img1")) {
                    image_uris.set(0, CollageEditingActivity.selectedUri);
                    // The image is loaded with setImageURI instead of Glide. The tag now holds a
                    // Uri object rather than a String, and String.valueOf in onClick still gives
                    // its string form.
                    ivImg1.setImageURI(CollageEditingActivity.selectedUri);
                    ivImg1.setTag(CollageEditingActivity.selectedUri);
                    // Clearing the name means a later result cannot be applied to this slot by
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
                // Reset whether or not a slot name matched, so the next result needs a fresh
                // change.
                CollageEditingActivity.isChanged = false;
            }
        }
    }

    /**
     * Starts the drag for any slot it is attached to. The empty plain-text ClipData carries
     * nothing, because the dragged view travels as local state, which only views in this activity
     * can read. Returning true consumes the long press.
     */
    public final class dragTouchListener implements View.OnLongClickListener {
        @Override
        public boolean onLongClick(View targetView) {
            View.DragShadowBuilder builder = new View.DragShadowBuilder(targetView);
            ClipData data = ClipData.newPlainText("", "");
            // The PassObject becomes the drag's local state, read back through getLocalState in
            // onDrag. Flags 0 means a plain drag within the app.
            targetView.startDrag(data, builder, new PassObject(targetView), 0);
            return true;
        }

    }

    /**
     * Wraps the view the drag started from, so the drop handler knows which slot is the source.
     */
    public class PassObject {
        public View view;

        public PassObject(View view1) {
            view = view1;
        }
    }

    @Override
    public boolean onDrag(View view1, DragEvent dragEvent) {
        // Only ACTION_DROP does any work. Returning true for every event, including
        // ACTION_DRAG_STARTED, is what lets each slot keep receiving drag events and accept the
        // drop.
        if (dragEvent.getAction() == DragEvent.ACTION_DROP) {
            ImageView targetView = (ImageView) view1;
            // The cast expects the local state to be a PassObject from dragTouchListener.
            ImageView draggedView = (ImageView) ((PassObject) dragEvent.getLocalState()).view;

            // Swap the images and their tags between the drop target and the dragged view
            Drawable temp = targetView.getDrawable();
            // The target's drawable and tag are read before anything is overwritten. For example,
            // if slot 1 has tag A and slot 3 with tag C is dropped onto it, slot 1 ends with C and
            // slot 3 with A. Dropping a slot on itself changes nothing.
            Object tempTag = view1.getTag();

            targetView.setImageDrawable(draggedView.getDrawable());
            draggedView.setImageDrawable(temp);

            targetView.setTag(draggedView.getTag());
            draggedView.setTag(tempTag);
            // The shared list is passed with both views and all four slots, so
            // Collage_1_1.swapUris can match the list to the new slot contents.
            Collage_1_1.swapUris(image_uris, targetView, draggedView, ivImg1, ivImg2, ivImg3, ivImg4);
        }
        return true;
    }

    @Override
    public void onClick(View v) {
        // Each case stores its slot name and tag-derived Uri in CollageEditingActivity's statics
        // before launching the editor, and onActivityResult relies on them. A null tag becomes the
        // string "null" through String.valueOf.
        switch (v.getId()) {
            case R.id.iv_Image1:
                CollageEditingActivity.SelectedImg = "img1";
                CollageEditingActivity.selectedUri = Uri.parse(String.valueOf(ivImg1.getTag()));
                Intent i1 = new Intent(getActivity(), ImageEditActivity.class);
                // With CLEAR_TOP and SINGLE_TOP, if ImageEditActivity is already on the back
                // stack, the activities above it are finished and that instance is reused instead
                // of a new one being created.
                i1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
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
        }
    }

    /**
     * The int radius is widened to float and applied to all four backgrounds, so setCorners(20)
     * rounds every slot's corners by 20 pixels.
     */
    public void setCorners(int f) {
        shapeDrawable1.setCornerRadius(f);
        shapeDrawable2.setCornerRadius(f);
        shapeDrawable3.setCornerRadius(f);
        shapeDrawable4.setCornerRadius(f);
    }

    /**
     * Each side gets half the value, so setOuterMargin(10) leaves 5 pixels around the container.
     * Integer division drops odd remainders, so 7 gives 3. The cast needs the container's parent
     * to be a FrameLayout.
     */
    public void setOuterMargin(int margin) {
        FrameLayout.LayoutParams marginParams = (FrameLayout.LayoutParams) fl_Container_Fragment.getLayoutParams();
        marginParams.setMargins(margin/2, margin/2, margin/2, margin/2);
        fl_Container_Fragment.setLayoutParams(marginParams);
    }

    /**
     * Each slot gets half the margin on every side, so two neighbouring slots end up a full margin
     * apart: 10 gives 5 + 5 = 10 pixels. The casts need each slot's parent to be a LinearLayout.
     */
    public void setInnerMargin(int margin) {
        LinearLayout.LayoutParams marginParams = (LinearLayout.LayoutParams) ivImg1.getLayoutParams();
        marginParams.setMargins(margin/2, margin/2, margin/2, margin/2);
        ivImg1.setLayoutParams(marginParams);

        LinearLayout.LayoutParams marginParams2 = (LinearLayout.LayoutParams) ivImg2.getLayoutParams();
        marginParams2.setMargins(margin/2, margin/2, margin/2, margin/2);
        ivImg2.setLayoutParams(marginParams2);

        LinearLayout.LayoutParams marginParams3 = (LinearLayout.LayoutParams) ivImg3.getLayoutParams();
        marginParams3.setMargins(margin/2, margin/2, margin/2, margin/2);
        ivImg3.setLayoutParams(marginParams3);

        LinearLayout.LayoutParams marginParams4 = (LinearLayout.LayoutParams) ivImg4.getLayoutParams();
        marginParams4.setMargins(margin/2, margin/2, margin/2, margin/2);
        ivImg4.setLayoutParams(marginParams4);
    }

    /**
     * The absolute rotation value is reused as a margin in pixels, so rot = -15 tilts each slot by
     * -15 degrees and gives it a 15-pixel margin on every side. This overwrites the margins from
     * setInnerMargin, and a later setInnerMargin call overwrites these in turn.
     */
    public void setRotation(int rot) {
        int absRot = Math.abs(rot);
        LinearLayout.LayoutParams marginParams = (LinearLayout.LayoutParams) ivImg1.getLayoutParams();
        marginParams.setMargins(absRot, absRot, absRot, absRot);
        ivImg1.setLayoutParams(marginParams);
        ivImg1.setRotation(rot);

        LinearLayout.LayoutParams marginParams2 = (LinearLayout.LayoutParams) ivImg2.getLayoutParams();
        marginParams2.setMargins(absRot, absRot, absRot, absRot);
        ivImg2.setLayoutParams(marginParams2);
        ivImg2.setRotation(rot);

        LinearLayout.LayoutParams marginParams3 = (LinearLayout.LayoutParams) ivImg3.getLayoutParams();
        marginParams3.setMargins(absRot, absRot, absRot, absRot);
        ivImg3.setLayoutParams(marginParams3);
        ivImg3.setRotation(rot);

        LinearLayout.LayoutParams marginParams4 = (LinearLayout.LayoutParams) ivImg4.getLayoutParams();
        marginParams4.setMargins(absRot, absRot, absRot, absRot);
        ivImg4.setLayoutParams(marginParams4);
        ivImg4.setRotation(rot);
    }

}
