/*
 * Lays out three photo slots for the collage editor and ties them to state held in static fields
 * of the editing activity. onCreateView shares the activity's uris list as image_uris, gives every
 * slot a rectangular background, and loads each of the first three entries through Glide. It tags
 * each view with the path or Uri string it loaded. Tapping a slot sends that slot's Uri to
 * ImageEditActivity under request code 20, and the result is written back into the matching list
 * entry and view. Long-press drags swap two slots, and the setters adjust corners, margins and
 * rotation once the views exist.
 */
package com.bramerel.editor.frame.collage.family.familyframecollage.Colllage.Fragment;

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
import com.bramerel.editor.frame.collage.family.familyframecollage.Colllage.Custom.TouchImageView;
import com.bramerel.editor.frame.collage.family.familyframecollage.Colllage.ImageEditActivity;
import com.bramerel.editor.frame.collage.family.familyframecollage.R;

import java.util.ArrayList;

import static android.app.Activity.RESULT_OK;
import static com.bramerel.editor.frame.collage.family.familyframecollage.Colllage.CollageEditingActivity.SelectedImg;
import static com.bramerel.editor.frame.collage.family.familyframecollage.Colllage.CollageEditingActivity.isChanged;
import static com.bramerel.editor.frame.collage.family.familyframecollage.Colllage.CollageEditingActivity.selectedUri;
import static com.bramerel.editor.frame.collage.family.familyframecollage.Colllage.CollageEditingActivity.uris;
import static com.bramerel.editor.frame.collage.family.familyframecollage.Colllage.Fragment.Collage_1_1.getPath;

public class Collage_3_5 extends Fragment implements View.OnClickListener, View.OnDragListener{

    public View rootview;
    /**
     * Static and shared by every instance. onCreateView makes it the very list held by the
     * activity, so edits made here appear there too.
     */
    public static ArrayList<Uri> image_uris = new ArrayList<Uri>();
    public ImageView ivBackground;
    public TouchImageView ivImg1;
    public TouchImageView ivImg2;
    public TouchImageView ivImg3;
    /**
     * Used as the slot backgrounds. setCorners rounds them later, and clip-to-outline trims the
     * images to match.
     */
    public GradientDrawable shapeDrawable1,shapeDrawable2,shapeDrawable3;
    public LinearLayout fl_Container_Fragment;


    public Collage_3_5(){
        //empty constructor required for fragment subclasses
    }
    /**
     * Responds only to RESULT_OK for request 20 while isChanged is set. The slot name left in
     * SelectedImg by onClick chooses the index and view, with img2 meaning index 1 and ivImg2.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK) {
            if (requestCode == 20) {
                if (isChanged) {
                    if (SelectedImg.equals("img1")) {
                        image_uris.set(0, selectedUri);
                        ivImg1.setImageURI(selectedUri);
                        // A Uri object replaces the String tag set at creation. onClick copes with
                        // either, because it goes through String.valueOf before parsing.
                        ivImg1.setTag(selectedUri);
                        // Emptying SelectedImg stops a later result from landing in this slot
                        // again.
                        SelectedImg = "";
                    }else if (SelectedImg.equals("img2")) {
                        image_uris.set(1, selectedUri);
                        ivImg2.setImageURI(selectedUri);
                        ivImg2.setTag(selectedUri);
                        SelectedImg = "";
                    }else if (SelectedImg.equals("img3")) {
                        image_uris.set(2, selectedUri);
                        ivImg3.setImageURI(selectedUri);
                        ivImg3.setTag(selectedUri);
                        SelectedImg = "";
                    }
                    // Cleared even when no slot matched, so a stale flag never triggers a second
                    // update.
                    isChanged = false;

                }


            }
        }
    }


    /**
     * Stores the tapped slot and its tag-derived Uri in the shared fields, then opens the editor.
     * A missing tag becomes the text "null" before Uri.parse.
     */
    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.iv_Image1: {
                SelectedImg = "img1";
                selectedUri = Uri.parse(String.valueOf(ivImg1.getTag()));
                Intent intent = new Intent(getActivity(), ImageEditActivity.class);
                // With these two flags, an ImageEditActivity already in the task is brought
                // forward with everything above it cleared, rather than a new instance being
                // started.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivityForResult(intent, 20);
                break;
            }
            case R.id.iv_Image2: {
                SelectedImg = "img2";
                selectedUri = Uri.parse(String.valueOf(ivImg2.getTag()));
                Intent intent = new Intent(getActivity(), ImageEditActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivityForResult(intent, 20);
                break;
            }
            case R.id.iv_Image3: {
                SelectedImg = "img3";
                selectedUri = Uri.parse(String.valueOf(ivImg3.getTag()));
                Intent intent = new Intent(getActivity(), ImageEditActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivityForResult(intent, 20);
                break;
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootview = inflater.inflate(R.layout.fragment_collage_3_5,container,false);

        // Needs at least three entries in uris, since indexes 0 to 2 are read below without a size
        // check.
        image_uris = uris;

        // All three backgrounds start with a zero radius, which gives square slots.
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

        fl_Container_Fragment = rootview.findViewById(R.id.fl_Container_Fragment);
        ivBackground = rootview.findViewById(R.id.iv_Background);

        ivImg1 = rootview.findViewById(R.id.iv_Image1);
        ivImg1.setOnLongClickListener(new dragTouchListener());
        ivImg1.setOnClickListener(this);
        ivImg1.setOnDragListener(this);
        ivImg1.setBackground(shapeDrawable1);
        // Only API 21 and later can clip the image to the background outline. Earlier versions
        // show square images over a rounded background.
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

        // The resolved path from getPath is preferred. Failing that, the Uri itself is loaded.
        // Whichever is used becomes the tag read by onClick.
        if (getPath(getActivity(), image_uris.get(0)) != null) {
            Glide.with(getActivity())
                    .load(getPath(getActivity(), image_uris.get(0)))
                    .placeholder(R.drawable.no_image)
                    .into(ivImg1);
            ivImg1.setTag(getPath(getActivity(), image_uris.get(0)));
        }else {
            // When the path lookup fails and the Uri is also null, the slot is neither loaded nor
            // tagged.
            if (image_uris.get(0) != null) {
                Glide.with(getActivity())
                        .load(image_uris.get(0))
                        .placeholder(R.drawable.no_image)
                        .into(ivImg1);
                ivImg1.setTag(image_uris.get(0).toString());
            }
        }
        if (getPath(getActivity(), image_uris.get(1)) != null) {
            Glide.with(getActivity())
                    .load(getPath(getActivity(), image_uris.get(1)))
                    .placeholder(R.drawable.no_image)
                    .into(ivImg2);
            ivImg2.setTag(getPath(getActivity(), image_uris.get(1)));
        }else {
            if (image_uris.get(1) != null) {
                Glide.with(getActivity())
                        .load(image_uris.get(1))
                        .placeholder(R.drawable.no_image)
                        .into(ivImg2);
                ivImg2.setTag(image_uris.get(1).toString());
            }
        }
        if (getPath(getActivity(), image_uris.get(2)) != null) {
            Glide.with(getActivity())
                    .load(getPath(getActivity(), image_uris.get(2)))
                    .placeholder(R.drawable.no_image)
                    .into(ivImg3);
            ivImg3.setTag(getPath(getActivity(), image_uris.get(2)));
        }else {
            if (image_uris.get(2) != null) {
                Glide.with(getActivity())
                        .load(image_uris.get(2))
                        .placeholder(R.drawable.no_image)
                        .into(ivImg3);
                ivImg3.setTag(image_uris.get(2).toString());
            }
        }

        return rootview;
    }

    /**
     * Every event returns true, which keeps the view accepting the drag from ACTION_DRAG_STARTED
     * onward. Only ACTION_DROP swaps anything.
     */
    @Override
    public boolean onDrag(View v, DragEvent event) {

        if(event.getAction() == DragEvent.ACTION_DROP){
            ImageView view=(ImageView) v;
            PassObject passObject=(PassObject) event.getLocalState();
            // v is the drop receiver, and target is the view that was long-pressed, taken from the
            // local state. A drop onto the same slot swaps it with itself.
            ImageView target=(ImageView) passObject.view;
            // swap images and tags between the dragged view and the drop target
            Drawable targetDrawable = target.getDrawable();
            target.setImageDrawable(view.getDrawable());
            view.setImageDrawable(targetDrawable);
            Object viewTag = v.getTag();
            v.setTag(target.getTag());
            target.setTag(viewTag);
            Collage_1_1.swapUris(image_uris, v, target, ivImg1, ivImg2, ivImg3);
        }

        return true;
    }

    /**
     * Starts the drag with empty clip data. The PassObject holding the pressed view is the only
     * payload that onDrag reads.
     */
    public final class dragTouchListener implements View.OnLongClickListener{
        @Override
        public boolean onLongClick(View view) {

            ClipData data=ClipData.newPlainText("","");
            View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(view);
            view.startDrag(data,shadowBuilder,new PassObject(view),0);
            return true;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Carries the dragged view as drag local state, so the drop side can find the second slot of
     * the swap.
     */
    public class PassObject{

        public View view;
        public PassObject(View v){
            view=v;
        }
    }

    /**
     * Updates the drawables that are already the slot backgrounds, so no view needs a new
     * background.
     */
    public void setCorners(int radius) {
        shapeDrawable1.setCornerRadius(radius);
        shapeDrawable2.setCornerRadius(radius);
        shapeDrawable3.setCornerRadius(radius);

    }

    /**
     * Each image gets margin/2 per side, so adjacent slots are margin apart. For example, 12 gives
     * 6 per side and 12 between, and 5 gives 2 per side and 4 between. Assumes a LinearLayout
     * parent, and it replaces margins from setRotation.
     */
    public void setInnerMargin(int margin) {
        LinearLayout.LayoutParams imgLayoutParam = (LinearLayout.LayoutParams)ivImg1.getLayoutParams();
        imgLayoutParam.setMargins(margin/2,margin/2,margin/2,margin/2);
        ivImg1.setLayoutParams(imgLayoutParam);

        LinearLayout.LayoutParams imgLayoutParam2 = (LinearLayout.LayoutParams)ivImg2.getLayoutParams();
        imgLayoutParam2.setMargins(margin/2,margin/2,margin/2,margin/2);
        ivImg2.setLayoutParams(imgLayoutParam2);

        LinearLayout.LayoutParams imgLayoutParam3 = (LinearLayout.LayoutParams)ivImg3.getLayoutParams();
        imgLayoutParam3.setMargins(margin/2,margin/2,margin/2,margin/2);
        ivImg3.setLayoutParams(imgLayoutParam3);

    }

    /**
     * The container gets half the value on each edge, so 30 gives 15. Its parent must be a
     * FrameLayout for the cast to hold.
     */
    public void setOuterMargin(int margin) {
        FrameLayout.LayoutParams frameLayoutParams = (FrameLayout.LayoutParams)fl_Container_Fragment.getLayoutParams();
        frameLayoutParams.setMargins(margin/2,margin/2,margin/2,margin/2);
        fl_Container_Fragment.setLayoutParams(frameLayoutParams);
    }

    /**
     * Applies rotateImg degrees to each image and its absolute value as a pixel margin, so 20 and
     * -20 both give a margin of 20. It overrides setInnerMargin's margins, so the call made last
     * decides the spacing.
     */
    public void setRotation(int rotateImg) {

        int maxRotateImg=Math.abs(rotateImg);
        LinearLayout.LayoutParams imgLayoutParam = (LinearLayout.LayoutParams)ivImg1.getLayoutParams();
        imgLayoutParam.setMargins(maxRotateImg,maxRotateImg,maxRotateImg,maxRotateImg);
        ivImg1.setLayoutParams(imgLayoutParam);
        ivImg1.setRotation((float) rotateImg);

        LinearLayout.LayoutParams imgLayoutParam2 = (LinearLayout.LayoutParams)ivImg2.getLayoutParams();
        imgLayoutParam2.setMargins(maxRotateImg,maxRotateImg,maxRotateImg,maxRotateImg);
        ivImg2.setLayoutParams(imgLayoutParam2);
        ivImg2.setRotation((float) rotateImg);

        LinearLayout.LayoutParams imgLayoutParam3 = (LinearLayout.LayoutParams)ivImg3.getLayoutParams();
        imgLayoutParam3.setMargins(maxRotateImg,maxRotateImg,maxRotateImg,maxRotateImg);
        ivImg3.setLayoutParams(imgLayoutParam3);
        ivImg3.setRotation((float) rotateImg);

    }


}
