/*
 * Lays out three images from the activity's shared uri list and lets the user edit, rearrange and
 * restyle them. onCreateView points image_uris at CollageEditingActivity.uris, wires each
 * TouchImageView for click, long-click and drop, and loads each image with Glide, storing its
 * source string as the view tag. A click records the slot and its tag in CollageEditingActivity's
 * static fields and starts ImageEditActivity with request code 20. onActivityResult reads those
 * same fields back to update that slot, so the two calls work as a pair. setCorners,
 * setInnerMargin, setOuterMargin and setRotation use the views and drawables built in
 * onCreateView, so they must not be called before it.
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
 * Serves as the click and drag listener for all three slots, so onClick tells them apart by view
 * id and onDrag by the view it is handed.
 */
public class Collage_3_8 extends Fragment implements View.OnClickListener, View.OnDragListener {

    public View rootview;

    /**
     * Static, so all instances share one reference, and onCreateView replaces it with
     * CollageEditingActivity.uris itself rather than a copy. The set calls below therefore change
     * the activity's list. Index 0, 1 and 2 belong to ivImg1, ivImg2 and ivImg3.
     */
    public static ArrayList<Uri> image_uris = new ArrayList<>();
    public LinearLayout fl_Container_Fragment;
    public ImageView ivBackground;
    public TouchImageView ivImg1,ivImg2,ivImg3;
    /**
     * Backgrounds of the three slots; they stay attached, so setCorners can reshape them in place.
     */
    public GradientDrawable shapeDrawable1,shapeDrawable2,shapeDrawable3;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only an OK result with request code 20, the code onClick sends, and a set isChanged flag
        // change anything; a cancelled edit leaves the slot as it was.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 20) {
                if (CollageEditingActivity.isChanged) {

                    // SelectedImg, written by onClick before the launch, picks the slot, and the
                    // same index is written in image_uris so the list follows the screen. The tag
                    // now holds a Uri rather than the String set in onCreateView; onClick accepts
                    // both because it goes through String.valueOf.
                    if (CollageEditingActivity.SelectedImg.equals("img1")) {
                        image_uris.set(0, CollageEditingActivity.selectedUri);
                        ivImg1.setImageURI(CollageEditingActivity.selectedUri);
                        ivImg1.setTag(CollageEditingActivity.selectedUri);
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
                    }
                    // Clearing the flag here, and the slot name in each branch, stops a later
                    // result from applying this edit again.
                    CollageEditingActivity.isChanged = false;

                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        Intent intent;

        // Each case saves the slot name and its tag, parsed as a Uri, where onActivityResult will
        // read them. A slot with no tag gives String.valueOf the text "null", which is parsed as
        // it is.
        switch (v.getId()) {

            case R.id.iv_Image1:
                CollageEditingActivity.SelectedImg = "img1";
                CollageEditingActivity.selectedUri = Uri.parse(String.valueOf(ivImg1.getTag()));
                intent = new Intent(getActivity(), ImageEditActivity.class);
                // CLEAR_TOP with SINGLE_TOP reuses an ImageEditActivity already in the task
                // instead of stacking a new one.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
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
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passing false leaves attaching to the fragment framework, which adds the returned view
        // to container itself.
        rootview = inflater.inflate(R.layout.fragment_collage_3_8, container, (boolean) false);

        // Must come before the loads below, which read indexes 0 to 2; a list with fewer than
        // three entries throws IndexOutOfBoundsException.
        image_uris = CollageEditingActivity.uris;

        // One drawable per slot, filled with colorPrimary, which shows wherever the image leaves
        // the view uncovered.
        shapeDrawable1 = new GradientDrawable();
        // The radius starts at 0 and setCorners changes it
        // later.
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

        fl_Container_Fragment = rootview.findViewById(R.id.fl_Container_Fragment);

        ivBackground = rootview.findViewById(R.id.iv_Background);

        ivImg1 = rootview.findViewById(R.id.iv_Image1);
        // Each slot is both a drag source, through the long-click listener, and a drop target,
        // through the drag listener; a plain click opens the editor.
        ivImg1.setOnLongClickListener(new dragTouchListener());
        ivImg1.setOnClickListener(this);
        ivImg1.setOnDragListener(this);
        ivImg1.setBackground(shapeDrawable1);
        // setClipToOutline exists only from API 21, so on older versions the image is not clipped
        // to its background's shape.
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

        // Prefer the path from Collage_1_1.getPath, else fall back to the uri itself. The tag
        // keeps the string that was loaded. A null entry leaves the slot with no image load and no
        // tag.
        if (Collage_1_1.getPath(getActivity(), image_uris.get(0)) != null) {
            // getPath runs again here and for the tag, so a slot that resolves calls it three
            // times; no_image shows while Glide loads.
            Glide.with(getActivity())
                    .load(Collage_1_1.getPath(getActivity(), image_uris.get(0)))
                    .placeholder(R.drawable.no_image)
                    .into(ivImg1);
            ivImg1.setTag(Collage_1_1.getPath(getActivity(), image_uris.get(0)));
        } else if (image_uris.get(0) != null) {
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
        } else if (image_uris.get(1) != null) {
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
        } else if (image_uris.get(2) != null) {
            Glide.with(getActivity())
                    .load(image_uris.get(2))
                    .placeholder(R.drawable.no_image)
                    .into(ivImg3);
            ivImg3.setTag(image_uris.get(2).toString());
        }

        return rootview;
    }


    /**
     * Only calls the superclass; slots are not reloaded on resume.
     */
    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * The three drawables are still the slot backgrounds, so the new radius shows without another
     * setBackground call.
     */
    public void setCorners(int value) {
        shapeDrawable1.setCornerRadius(value);
        shapeDrawable2.setCornerRadius(value);
        shapeDrawable3.setCornerRadius(value);
    }

    /**
     * Gives each image value/2 on all four sides, so neighbours end up value apart: 10 gives 5
     * each and a gap of 10, while integer division turns 7 into 3 and a gap of 6. The casts need
     * each image's parent to be a LinearLayout.
     */
    public void setInnerMargin(int value) {
        int margin = value / 2;
        LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) ivImg1.getLayoutParams();
        layoutParams1.setMargins(margin, margin, margin, margin);
        ivImg1.setLayoutParams(layoutParams1);
        LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) ivImg2.getLayoutParams();
        layoutParams2.setMargins(margin, margin, margin, margin);
        ivImg2.setLayoutParams(layoutParams2);
        LinearLayout.LayoutParams layoutParams3 = (LinearLayout.LayoutParams) ivImg3.getLayoutParams();
        layoutParams3.setMargins(margin, margin, margin, margin);
        ivImg3.setLayoutParams(layoutParams3);
    }

    /**
     * Halves value as setInnerMargin does and applies it on every side of the container; the cast
     * needs the container's parent to be a FrameLayout.
     */
    public void setOuterMargin(int value) {
        int margin = value / 2;
        FrameLayout.LayoutParams layoutParams1 = (FrameLayout.LayoutParams) fl_Container_Fragment.getLayoutParams();
        layoutParams1.setMargins(margin, margin, margin, margin);
        fl_Container_Fragment.setLayoutParams(layoutParams1);

    }

    /**
     * Rotates each image by value degrees and sets its margins to the absolute angle, so -15 gives
     * a rotation of -15 and margins of 15. These are the same margins setInnerMargin sets, so
     * whichever of the two runs last wins.
     */
    public void setRotation(int value) {
        int margin = Math.abs(value);

        LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) ivImg1.getLayoutParams();
        layoutParams1.setMargins(margin, margin, margin, margin);
        ivImg1.setLayoutParams(layoutParams1);
        ivImg1.setRotation(value);

        LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) ivImg2.getLayoutParams();
        layoutParams2.setMargins(margin, margin, margin, margin);
        ivImg2.setLayoutParams(layoutParams2);
        ivImg2.setRotation(value);

        LinearLayout.LayoutParams layoutParams3 = (LinearLayout.LayoutParams) ivImg3.getLayoutParams();
        layoutParams3.setMargins(margin, margin, margin, margin);
        ivImg3.setLayoutParams(layoutParams3);
        ivImg3.setRotation(value);
    }

    public final class dragTouchListener implements View.OnLongClickListener {

        @Override
        public boolean onLongClick(View view) {
            // Empty clip data is enough because onDrop reads only the local state, a PassObject
            // holding the pressed view. Returning true consumes the long press, so no click, and
            // no editor launch, follows it.
            ClipData data = ClipData.newPlainText("", "");
            View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(view);
            Object localState = new PassObject(view);
            view.startDrag(data, shadowBuilder, localState, 0);
            return true;
        }
    }

    @Override
    public boolean onDrag(View v, DragEvent event) {
        // Returns true for every event, including ACTION_DRAG_STARTED, which keeps each slot
        // receiving the drop; only ACTION_DROP changes anything. v is the slot under the finger
        // and the local state gives the slot the drag began on.
        if (event.getAction() == DragEvent.ACTION_DROP) {
            ImageView view1 = (ImageView) v;
            PassObject obj = (PassObject) event.getLocalState();
            ImageView view2 = (ImageView) obj.view;

            // Swap images and tags between the dragged view and the drop target
            Drawable draggedDrawable = view2.getDrawable();
            // Drawables, tags and image_uris entries move together, so a later
            // onActivityResult writes to the moved image's index.
            Object draggedTag = view2.getTag();

            // view2's drawable and tag were saved above because these two lines overwrite them.
            // Dropping a slot on itself writes each value back unchanged.
            view2.setImageDrawable(view1.getDrawable());
            view2.setTag(view1.getTag());

            view1.setImageDrawable(draggedDrawable);
            view1.setTag(draggedTag);
            Collage_1_1.swapUris(image_uris, view1, view2, ivImg1, ivImg2, ivImg3);
        }
        return true;
    }

    /**
     * Carries the dragged view as the drag's local state, which onDrag casts back to find the
     * source slot.
     */
    public class PassObject {
        public View view;

        public PassObject(View view) {
            this.view = view;
        }
    }
}
