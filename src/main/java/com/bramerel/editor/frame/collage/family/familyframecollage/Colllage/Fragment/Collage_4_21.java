/*
 * Shows a collage of four image slots and lets the user edit, swap and restyle them. onCreateView
 * inflates the layout, gives each TouchImageView its own rectangular background, and loads the
 * first four URIs from the list shared with CollageEditingActivity through Glide, tagging each
 * view with the source it loaded. A tap stores the slot name and its source in static fields of
 * CollageEditingActivity and opens ImageEditActivity. onActivityResult reads those fields back and
 * writes the new URI into the slot. A long press starts a drag that swaps two slots on drop. The
 * public margin, corner and rotation setters touch views and drawables created in onCreateView, so
 * they work only after it has run.
 */
package com.bramerel.editor.frame.collage.family.familyframecollage.Colllage.Fragment;

import android.app.Activity;
import android.app.Fragment;
import android.content.ClipData;
import android.content.ClipDescription;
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

public class Collage_4_21 extends Fragment implements View.OnClickListener, View.OnDragListener {

    public View rootview;
    /**
     * Static, so every instance of this fragment sees the same list; onCreateView replaces it with
     * the activity's list, and the writes in onActivityResult go into that list.
     */
    public static ArrayList<Uri> image_uris = new ArrayList();
    public LinearLayout fl_Container_Fragment;
    public TouchImageView ivImg1;
    public TouchImageView ivImg2;
    public TouchImageView ivImg3;
    public TouchImageView ivImg4;
    public ImageView ivBackground;
    /**
     * One drawable per image view, each used as that view's background; setCorners changes all
     * four together.
     */
    public GradientDrawable shapeDrawable1;
    public GradientDrawable shapeDrawable2;
    public GradientDrawable shapeDrawable3;
    public GradientDrawable shapeDrawable4;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflated with attachToRoot false because the fragment returns the view and the framework
        // attaches it to the container.
        rootview = inflater.inflate(R.layout.fragment_collage_4_21, container, false);


        // A reference assignment, not a copy: set() calls on image_uris change the list that
        // CollageEditingActivity.uris points to.
        image_uris=CollageEditingActivity.uris;

        // Each slot starts as a square rectangle filled with the primary colour, which shows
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

        fl_Container_Fragment=(LinearLayout) rootview.findViewById(R.id.fl_Container_Fragment);
        ivBackground=(ImageView) rootview.findViewById(R.id.iv_Background);
        ivImg1=(TouchImageView) rootview.findViewById(R.id.iv_Image1);
        // Each view gets three roles: a long press starts a drag, a tap opens the editor, and the
        // view accepts drops from the other slots.
        ivImg1.setOnLongClickListener(new dragTouchListener());
        ivImg1.setOnClickListener(this);
        ivImg1.setOnDragListener(this);
        ivImg1.setBackground(shapeDrawable1);

        // With clipToOutline on, the view is clipped to its background's outline, so the corner
        // radius set later in setCorners also rounds the image itself. The method exists only from
        // API 21, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ivImg1.setClipToOutline(true);
        }
        ivImg2=(TouchImageView) rootview.findViewById(R.id.iv_Image2);
        ivImg2.setOnLongClickListener(new dragTouchListener());
        ivImg2.setOnClickListener(this);
        ivImg2.setOnDragListener(this);
        ivImg2.setBackground(shapeDrawable2);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ivImg2.setClipToOutline(true);
        }

        ivImg3=(TouchImageView) rootview.findViewById(R.id.iv_Image3);
        ivImg3.setOnLongClickListener(new dragTouchListener());
        ivImg3.setOnClickListener(this);
        ivImg3.setOnDragListener(this);
        ivImg3.setBackground(shapeDrawable3);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ivImg3.setClipToOutline(true);
        }

        ivImg4=(TouchImageView) rootview.findViewById(R.id.iv_Image4);
        ivImg4.setOnLongClickListener(new dragTouchListener());
        ivImg4.setOnClickListener(this);
        ivImg4.setOnDragListener(this);
        ivImg4.setBackground(shapeDrawable4);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ivImg4.setClipToOutline(true);
        }

        // The list must hold at least four entries, or get(0) to get(3) throw. Each slot first
        // tries the path from Collage_1_1.getPath. If that is null, the raw Uri is loaded and its
        // string becomes the tag. If both are null, the view keeps no image and no tag. The
        // no_image placeholder shows while Glide loads.
        if (Collage_1_1.getPath(getActivity(),image_uris.get(0))!=null){
            Glide.with(getActivity()).load(Collage_1_1.getPath(getActivity(),image_uris.get(0))).placeholder(R.drawable.no_image).into(ivImg1);
            ivImg1.setTag(Collage_1_1.getPath(getActivity(),image_uris.get(0)));
        }else {
            if (image_uris.get(0)!=null){
                Glide.with(getActivity()).load(image_uris.get(0)).placeholder(R.drawable.no_image).into(ivImg1);
                ivImg1.setTag(image_uris.get(0).toString());
            }
        }

        if (Collage_1_1.getPath(getActivity(),image_uris.get(1))!=null){
            Glide.with(getActivity()).load(Collage_1_1.getPath(getActivity(),image_uris.get(1))).placeholder(R.drawable.no_image).into(ivImg2);
            ivImg2.setTag(Collage_1_1.getPath(getActivity(),image_uris.get(1)));
        }else {
            if (image_uris.get(1)!=null) {
                Glide.with(getActivity()).load(image_uris.get(1)).placeholder(R.drawable.no_image).into(ivImg2);
                ivImg2.setTag(image_uris.get(1).toString());
            }
        }

        if (Collage_1_1.getPath(getActivity(),image_uris.get(2))!=null){
            Glide.with(getActivity()).load(Collage_1_1.getPath(getActivity(),image_uris.get(2))).placeholder(R.drawable.no_image).into(ivImg3);
            ivImg3.setTag(Collage_1_1.getPath(getActivity(),image_uris.get(2)));
        }else {
            if (image_uris.get(2)!=null) {
                Glide.with(getActivity()).load(image_uris.get(2)).placeholder(R.drawable.no_image).into(ivImg3);
                ivImg3.setTag(image_uris.get(2).toString());
            }
        }

        if (Collage_1_1.getPath(getActivity(),image_uris.get(3))!=null){
            Glide.with(getActivity()).load(Collage_1_1.getPath(getActivity(),image_uris.get(3))).placeholder(R.drawable.no_image).into(ivImg4);
            ivImg4.setTag(Collage_1_1.getPath(getActivity(),image_uris.get(3)));
        }else {
            if (image_uris.get(3)!=null) {
                Glide.with(getActivity()).load(image_uris.get(3)).placeholder(R.drawable.no_image).into(ivImg4);
                ivImg4.setTag(image_uris.get(3).toString());
            }
        }
        return rootview;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Runs only for an OK result of request 20, the code onClick uses, and only when
        // CollageEditingActivity.isChanged is set; otherwise the slot keeps its current image.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 20) {
                if (CollageEditingActivity.isChanged) {
                    // SelectedImg was set by onClick before the editor opened; it picks which list
                    // index and view receive selectedUri. For example, "img3" writes index 2 and
                    // ivImg3.
                    if (CollageEditingActivity.SelectedImg.equals("img1")) {
                        image_uris.set(0, CollageEditingActivity.selectedUri);
                        // Loads the URI straight into the view, not through Glide. The tag becomes
                        // a Uri object instead of a String, which onClick handles through
                        // String.valueOf.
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
                    } else if (CollageEditingActivity.SelectedImg.equals("img4")) {
                        image_uris.set(3, CollageEditingActivity.selectedUri);
                        ivImg4.setImageURI(CollageEditingActivity.selectedUri);
                        ivImg4.setTag(CollageEditingActivity.selectedUri);
                        CollageEditingActivity.SelectedImg = "";
                    }
                    // Clearing the flag, and SelectedImg in each branch, stops a later result from
                    // being applied to this slot again.
                    CollageEditingActivity.isChanged = false;
                }
            }

        }
    }

    /**
     * Each side of each image gets half the distance, so two neighbouring images end up the full
     * distance apart. For example, 10 gives 5 per side and a gap of 10; 7 gives 3 per side because
     * of integer division, so the gap is 6.
     */
    public void setInnerMargin(int distanceInPixels) {
        // The cast requires each image's parent to be a LinearLayout. These margins replace any
        // margins setRotation set before.
        LinearLayout.LayoutParams params1 = (LinearLayout.LayoutParams) ivImg1.getLayoutParams();
        params1.setMargins(distanceInPixels / 2, distanceInPixels / 2, distanceInPixels / 2, distanceInPixels / 2);
        ivImg1.setLayoutParams(params1);

        LinearLayout.LayoutParams params2 = (LinearLayout.LayoutParams) ivImg2.getLayoutParams();
        params2.setMargins(distanceInPixels / 2, distanceInPixels / 2, distanceInPixels / 2, distanceInPixels / 2);
        ivImg2.setLayoutParams(params2);

        LinearLayout.LayoutParams params3 = (LinearLayout.LayoutParams) ivImg3.getLayoutParams();
        params3.setMargins(distanceInPixels / 2, distanceInPixels / 2, distanceInPixels / 2, distanceInPixels / 2);
        ivImg3.setLayoutParams(params3);

        LinearLayout.LayoutParams params4 = (LinearLayout.LayoutParams) ivImg4.getLayoutParams();
        params4.setMargins(distanceInPixels / 2, distanceInPixels / 2, distanceInPixels / 2, distanceInPixels / 2);
        ivImg4.setLayoutParams(params4);
    }

    public void setOuterMargin(int distanceInPixels) {
        // The cast requires the container's parent to be a FrameLayout. Half the distance goes on
        // each side, so 20 insets the whole collage by 10 on every edge.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) fl_Container_Fragment.getLayoutParams();
        params.setMargins(distanceInPixels / 2, distanceInPixels / 2, distanceInPixels / 2, distanceInPixels / 2);
        fl_Container_Fragment.setLayoutParams(params);
    }

    /**
     * The radius is in pixels and applies to the backgrounds. Because of clipToOutline, the images
     * are clipped to the same rounded shape on API 21 and above.
     */
    public void setCorners(int distanceInPixels) {
        shapeDrawable1.setCornerRadius(distanceInPixels);
        shapeDrawable2.setCornerRadius(distanceInPixels);
        shapeDrawable3.setCornerRadius(distanceInPixels);
        shapeDrawable4.setCornerRadius(distanceInPixels);
    }

    /**
     * The value is passed to View.setRotation, which takes degrees. Its absolute value also
     * becomes every margin, giving rotated images room. For example, -15 rotates each image 15
     * degrees counter-clockwise with 15 on every side. These margins overwrite those from
     * setInnerMargin.
     */
    public void setRotation(int rotationInPixels) {
        int imgMargin = Math.abs(rotationInPixels);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) ivImg1.getLayoutParams();
        params.setMargins(imgMargin, imgMargin, imgMargin, imgMargin);
        ivImg1.setLayoutParams(params);
        ivImg1.setRotation(rotationInPixels);

        LinearLayout.LayoutParams params1 = (LinearLayout.LayoutParams) ivImg2.getLayoutParams();
        params1.setMargins(imgMargin, imgMargin, imgMargin, imgMargin);
        ivImg2.setLayoutParams(params1);
        ivImg2.setRotation(rotationInPixels);

        LinearLayout.LayoutParams params2 = (LinearLayout.LayoutParams) ivImg3.getLayoutParams();
        params2.setMargins(imgMargin, imgMargin, imgMargin, imgMargin);
        ivImg3.setLayoutParams(params2);
        ivImg3.setRotation(rotationInPixels);

        LinearLayout.LayoutParams params3 = (LinearLayout.LayoutParams) ivImg4.getLayoutParams();
        params3.setMargins(imgMargin, imgMargin, imgMargin, imgMargin);
        ivImg4.setLayoutParams(params3);
        ivImg4.setRotation(rotationInPixels);
    }

    @Override
    public void onClick(View v) {

        // The editor reads SelectedImg and selectedUri from the static fields rather than from the
        // intent, so both are set before the launch. Uri.parse(String.valueOf(tag)) accepts both
        // tag types: a path or URI String from onCreateView, or a Uri from onActivityResult.
        switch (v.getId()){

            case R.id.iv_Image1:
                CollageEditingActivity.SelectedImg = "img1";
                CollageEditingActivity.selectedUri = Uri.parse(String.valueOf(ivImg1.getTag()));
                Intent mainIntent = new Intent(getActivity(), ImageEditActivity.class);
                // CLEAR_TOP with SINGLE_TOP reuses an ImageEditActivity already in the task and
                // removes the activities above it, instead of stacking a second editor.
                mainIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                // Called on the fragment, so the result comes back to this fragment's
                // onActivityResult with request code 20.
                startActivityForResult(mainIntent,20);
                break;

            case R.id.iv_Image2:
                CollageEditingActivity.SelectedImg = "img2";
                CollageEditingActivity.selectedUri = Uri.parse(String.valueOf(ivImg2.getTag()));
                Intent mainIntentImg2 = new Intent(getActivity(), ImageEditActivity.class);
                mainIntentImg2.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivityForResult(mainIntentImg2,20);
                break;

            case R.id.iv_Image3:
                CollageEditingActivity.SelectedImg = "img3";
                CollageEditingActivity.selectedUri = Uri.parse(String.valueOf(ivImg3.getTag()));
                Intent mainIntentImg3 = new Intent(getActivity(), ImageEditActivity.class);
                mainIntentImg3.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivityForResult(mainIntentImg3,20);
                break;

            case R.id.iv_Image4:
                CollageEditingActivity.SelectedImg = "img4";
                CollageEditingActivity.selectedUri = Uri.parse(String.valueOf(ivImg4.getTag()));
                Intent mainIntentImg4 = new Intent(getActivity(), ImageEditActivity.class);
                mainIntentImg4.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivityForResult(mainIntentImg4,20);
                break;
        }
    }

    /**
     * Starts a drag on long press. The ClipData is an empty plain-text placeholder; the payload is
     * the local state, a PassObject holding the pressed view, which onDrag reads on drop.
     */
    public final class dragTouchListener implements View.OnLongClickListener {
        public boolean onLongClick(View v) {
            ClipData.Item item = new ClipData.Item("");
            ClipData dragData = new ClipData("", new String[]{ClipDescription.MIMETYPE_TEXT_PLAIN}, item);
            View.DragShadowBuilder myShadow = new View.DragShadowBuilder(v);
            v.startDrag(dragData, myShadow, new PassObject(v), 0);
            // Returning true consumes the long press, so the click listener does not also fire and
            // open the editor.
            return true;
        }
    }

    /**
     * Returns true for every event. A view that returns false to ACTION_DRAG_STARTED receives no
     * more events for that drag, including the drop.
     */
    public boolean onDrag(View v, DragEvent event) {
        // On drop, the dragged view's and the target view's images and tags are swapped
        if (event.getAction() == DragEvent.ACTION_DROP) {
            // Both casts assume the drop target and the dragged view are ImageViews, which holds
            // for the four slots registered in onCreateView. Dropping a view on itself leaves its
            // drawable and tag as they were.
            ImageView old_fav = (ImageView) v;
            PassObject passObject = (PassObject) event.getLocalState();
            ImageView new_fav = (ImageView) passObject.view;
            Drawable oldDrawable = old_fav.getDrawable();
            old_fav.setImageDrawable(new_fav.getDrawable());
            // Each view takes the other's drawable, so the two views don't end up
            // holding one Drawable instance.
            new_fav.setImageDrawable(oldDrawable);
            Object oldTag = old_fav.getTag();
            old_fav.setTag(new_fav.getTag());
            new_fav.setTag(oldTag);
            // After the views and tags are swapped, the list entries are passed to
            // Collage_1_1.swapUris together with all four slot views.
            Collage_1_1.swapUris(image_uris, old_fav, new_fav, ivImg1, ivImg2, ivImg3, ivImg4);
        }

        return true;
    }

    /**
     * Wraps the view where the drag started, so the drop handler can find the source slot through
     * getLocalState.
     */
    public class PassObject {
        public View view;

        public PassObject(View v) {
            view = v;
        }
    }

    /**
     * Adds nothing beyond the base lifecycle call.
     */
    public void onResume() {
        super.onResume();

    }

}
