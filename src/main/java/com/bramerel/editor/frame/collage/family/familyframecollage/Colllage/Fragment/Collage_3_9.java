/*
 * Shows three images from the activity's shared uri list in the fragment_collage_3_9 layout and
 * lets the user edit, swap and restyle them. onCreateView makes image_uris the activity's list,
 * gives each TouchImageView click, long-click and drop listeners, and loads each slot with Glide,
 * keeping the loaded string as its tag. Tapping a slot stores which slot it was and its tag in
 * static fields of CollageEditingActivity, then opens ImageEditActivity with request code 20;
 * onActivityResult uses those fields to write the edited image back into the same slot and list
 * index. A long press starts a drag, and a drop exchanges images, tags and list entries between
 * two slots. The styling setters need onCreateView to have run first, since they use the views it
 * finds.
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
 * One object handles clicks and drops for all three slots, telling them apart by view id in
 * onClick and by the passed view in onDrag.
 */
public class Collage_3_9 extends Fragment implements View.OnClickListener, View.OnDragListener {

    public View rootview;

    /**
     * Shared by every instance because it is static; onCreateView assigns it
     * CollageEditingActivity.uris, the same list and not a copy, so writes here reach the
     * activity. Slots 1 to 3 use indexes 0 to 2.
     */
    public static ArrayList<Uri> image_uris = new ArrayList<>();
    public LinearLayout fl_Container_Fragment;
    public ImageView ivBackground;
    public TouchImageView ivImg1,ivImg2,ivImg3;

    /**
     * Slot backgrounds that setCorners later reshapes in place.
     */
    public GradientDrawable shapeDrawable1,shapeDrawable2,shapeDrawable3;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Nothing happens unless the editor returned OK for request 20 and isChanged is set, so
        // backing out of the editor keeps the old image.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 20) {
                if (CollageEditingActivity.isChanged) {

                    // The slot name saved by onClick chooses the branch; the matching image_uris
                    // index is updated along with the view. The tag becomes a Uri object here
                    // instead of the String from onCreateView, which onClick still handles through
                    // String.valueOf.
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
                    // Resetting the flag, like clearing the slot name in each branch, keeps a
                    // later result from reapplying this change.
                    CollageEditingActivity.isChanged = false;

                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        Intent intent;

        // Each case records the slot and its tag as a Uri for onActivityResult before starting the
        // editor. With no tag, String.valueOf yields the text "null", which Uri.parse takes as it
        // is.
        switch (v.getId()) {

            case R.id.iv_Image1:
                CollageEditingActivity.SelectedImg = "img1";
                CollageEditingActivity.selectedUri = Uri.parse(String.valueOf(ivImg1.getTag()));
                intent = new Intent(getActivity(), ImageEditActivity.class);
                // These flags bring an existing ImageEditActivity in the task to the top instead
                // of creating another.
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
        // false means the fragment framework, not the inflater, attaches the view to container.
        rootview = inflater.inflate(R.layout.fragment_collage_3_9, container, (boolean) false);

        // Has to precede the loads below, which read indexes 0, 1 and 2; a list shorter than three
        // throws IndexOutOfBoundsException.
        image_uris = CollageEditingActivity.uris;

        // Each slot has its own colorPrimary drawable, visible where the image does not cover the
        // view.
        shapeDrawable1 = new GradientDrawable();
        // The radius starts at 0 until setCorners is called.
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
        // With these three listeners a slot can start a drag, open the editor on a tap and accept
        // a drop.
        ivImg1.setOnLongClickListener(new dragTouchListener());
        ivImg1.setOnClickListener(this);
        ivImg1.setOnDragListener(this);
        ivImg1.setBackground(shapeDrawable1);
        // setClipToOutline was added in API 21; earlier versions show the image unclipped.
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

        // Use the Collage_1_1.getPath result if there is one, else the uri itself, and tag the
        // slot with that string. A null entry gets no image load and no tag.
        if (Collage_1_1.getPath(getActivity(), image_uris.get(0)) != null) {
            // getPath is called again for the load and for the tag, three calls in all when it
            // resolves; the no_image placeholder shows until Glide has the image.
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
     * Adds nothing to the superclass; the slots are not refreshed here.
     */
    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Sets one radius on all three drawables; since they remain the backgrounds, the change
     * appears without setting them again.
     */
    public void setCorners(int value) {
        shapeDrawable1.setCornerRadius(value);
        shapeDrawable2.setCornerRadius(value);
        shapeDrawable3.setCornerRadius(value);
    }

    /**
     * Splits value between the two sides of each gap: value 12 gives each image 6 on every side,
     * so neighbours sit 12 apart, and 9 gives 4 each and a gap of 8. Each image's parent must be a
     * LinearLayout for the cast.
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
     * Uses value/2 as setInnerMargin does, but on the container as a whole; its parent must be a
     * FrameLayout for the cast.
     */
    public void setOuterMargin(int value) {
        int margin = value / 2;
        FrameLayout.LayoutParams layoutParams1 = (FrameLayout.LayoutParams) fl_Container_Fragment.getLayoutParams();
        layoutParams1.setMargins(margin, margin, margin, margin);
        fl_Container_Fragment.setLayoutParams(layoutParams1);

    }

    /**
     * Sets each image's rotation to value degrees and its margins to the absolute angle, so 20 and
     * -20 both give margins of 20. It writes the same margins as setInnerMargin, so the later of
     * the two calls decides them.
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
            // The clip data stays empty because the drop reads only the PassObject local state.
            // Returning true consumes the press so it does not also count as a click that opens
            // the editor.
            ClipData data = ClipData.newPlainText("", "");
            View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(view);
            Object localState = new PassObject(view);
            view.startDrag(data, shadowBuilder, localState, 0);
            return true;
        }
    }

    @Override
    public boolean onDrag(View v, DragEvent event) {
        // Answering true to every event, ACTION_DRAG_STARTED included, keeps the slots eligible
        // for the drop, and only ACTION_DROP does work. v is the target slot and the local state
        // holds the source.
        if (event.getAction() == DragEvent.ACTION_DROP) {
            ImageView view1 = (ImageView) v;
            PassObject obj = (PassObject) event.getLocalState();
            ImageView view2 = (ImageView) obj.view;

            // Swap images and tags between the dragged view and the drop target
            Drawable draggedDrawable = view2.getDrawable();
            // Drawables, tags and image_uris entries are exchanged, so later edits write to the
            // moved image's index.
            Object draggedTag = view2.getTag();

            // The source's drawable and tag are saved first because these lines replace them; a
            // drop onto the same slot puts each value back unchanged.
            view2.setImageDrawable(view1.getDrawable());
            view2.setTag(view1.getTag());

            view1.setImageDrawable(draggedDrawable);
            view1.setTag(draggedTag);
            Collage_1_1.swapUris(image_uris, view1, view2, ivImg1, ivImg2, ivImg3);
        }
        return true;
    }

    /**
     * Wraps the dragged view so it travels with the drag as local state and can be cast back in
     * onDrag.
     */
    public class PassObject {
        public View view;

        public PassObject(View view) {
            this.view = view;
        }
    }
}
