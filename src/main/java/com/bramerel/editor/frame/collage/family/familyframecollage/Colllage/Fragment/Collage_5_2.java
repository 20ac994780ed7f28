/*
 * Shows a five-image collage layout inside a Fragment and lets the user edit, rearrange and style
 * each image slot. onCreateView fills the five TouchImageView slots from the shared
 * CollageEditingActivity.uris list through Glide, storing each slot's source as its view tag. A
 * tap records the slot in static CollageEditingActivity fields and opens ImageEditActivity;
 * onActivityResult reads those fields back to update the list, view and tag. A long press drags a
 * slot, and a drop on another slot swaps their images, tags and list entries. The public setters
 * restyle all slots, and because they dereference the views, they and onActivityResult only work
 * after onCreateView has run.
 */
package com.bramerel.editor.frame.collage.family.familyframecollage.Colllage.Fragment;

import android.app.Activity;
import android.app.Fragment;
import android.content.ClipData;
import android.content.ClipDescription;
import android.content.Intent;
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
 * Acts as its own click and drag listener, so one onClick and one onDrag serve all five slots, and
 * each method tells slots apart by view id or by the views passed in.
 */
public class Collage_5_2 extends Fragment implements View.OnClickListener, View.OnDragListener {


    /**
     * After onCreateView this points to the same list object as CollageEditingActivity.uris, so
     * every set here also changes the activity's list; index 0 to 4 belongs to ivImg1 to ivImg5.
     */
    public static ArrayList<Uri> image_uris = new ArrayList<Uri>();
    public View rootview;
    public LinearLayout fl_Container_Fragment;
    public ImageView ivBackground;
    /**
     * Each slot's tag holds its current image source, as a resolved path String, a Uri String, or
     * a Uri object after an edit, and onClick turns any of these back into a Uri.
     */
    public TouchImageView ivImg1, ivImg2, ivImg3, ivImg4, ivImg5;

    /**
     * One background per slot; with clipToOutline on, the view is clipped to this drawable's
     * outline, so setCorners rounds the images themselves on API 21 and up.
     */
    public GradientDrawable shapeDrawable1,shapeDrawable2,shapeDrawable3,shapeDrawable4,shapeDrawable5;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 20 is the request code onClick uses; any other code or a cancelled result leaves the
        // list, the views and isChanged untouched.
        if (resultCode == Activity.RESULT_OK && requestCode == 20) {

            if (CollageEditingActivity.isChanged) {
                // SelectedImg names the slot that onClick recorded; it is cleared after use so a
                // later result cannot land on the same slot again by mistake.
                if (CollageEditingActivity.SelectedImg.equals("img1")) {
                    image_uris.set(0,CollageEditingActivity.selectedUri);
                    ivImg1.setImageURI(CollageEditingActivity.selectedUri);
                    ivImg1.setTag(CollageEditingActivity.selectedUri);
                    CollageEditingActivity.SelectedImg = "";
                } else if (CollageEditingActivity.SelectedImg.equals("img2")) {
                    image_uris.set(1,CollageEditingActivity.selectedUri);
                    ivImg2.setImageURI(CollageEditingActivity.selectedUri);
                    ivImg2.setTag(CollageEditingActivity.selectedUri);
                    CollageEditingActivity.SelectedImg = "";
                } else if (CollageEditingActivity.SelectedImg.equals("img3")) {
                    image_uris.set(2,CollageEditingActivity.selectedUri);
                    ivImg3.setImageURI(CollageEditingActivity.selectedUri);
                    ivImg3.setTag(CollageEditingActivity.selectedUri);
                    CollageEditingActivity.SelectedImg = "";
                } else if (CollageEditingActivity.SelectedImg.equals("img4")) {
                    image_uris.set(3,CollageEditingActivity.selectedUri);
                    ivImg4.setImageURI(CollageEditingActivity.selectedUri);
                    ivImg4.setTag(CollageEditingActivity.selectedUri);
                    CollageEditingActivity.SelectedImg = "";
                } else if (CollageEditingActivity.SelectedImg.equals("img5")) {
                    image_uris.set(4,CollageEditingActivity.selectedUri);
                    ivImg5.setImageURI(CollageEditingActivity.selectedUri);
                    ivImg5.setTag(CollageEditingActivity.selectedUri);
                    CollageEditingActivity.SelectedImg = "";
                }

                // Cleared even when SelectedImg matched no slot, so a stale change flag is never
                // applied to a later result.
                CollageEditingActivity.isChanged = false;
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    /**
     * Starts a drag on long press; returning true consumes the long press, so the slot's click
     * listener does not also open the editor.
     */
    public final class dragTouchListener implements View.OnLongClickListener {
        @Override
        public boolean onLongClick(View v) {
            // onDrag never reads this clip data; the dragged view reaches it only through the
            // local state passed to startDrag.
            ClipData.Item item = new ClipData.Item("");
            ClipData dragData = new ClipData(
                    "", new String[]{ClipDescription.MIMETYPE_TEXT_PLAIN}, item);

            View.DragShadowBuilder myShadow = new View.DragShadowBuilder(v);
            // Local state is visible only to drag listeners in this app, which is how onDrag gets
            // the source view without serialising anything.
            v.startDrag(dragData,
                    myShadow,
                    new PassObject(v), // local state carrying the dragged view
                    0
            );
            return true;
        }
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        // Every case records which slot is being edited and its current source before starting the
        // editor, because onActivityResult relies on those static fields to know where to put the
        // result.
        switch (v.getId()) {
            case R.id.iv_Image1:
                CollageEditingActivity.SelectedImg = "img1";
                CollageEditingActivity.selectedUri = Uri.parse(String.valueOf(ivImg1.getTag()));
                intent = new Intent(getActivity(), ImageEditActivity.class);
                // CLEAR_TOP with SINGLE_TOP reuses an existing ImageEditActivity in the task
                // instead of stacking a second copy.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                // Started from the Fragment, so the result is delivered to this Fragment's
                // onActivityResult with the same code 20.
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
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the Fragment framework adds the returned view to the
        // container itself.
        rootview = inflater.inflate(R.layout.fragment_collage_5_2, container, false);

        // Shares the list by reference, so onCreateView needs at least five entries there or get
        // throws IndexOutOfBoundsException.
        image_uris = CollageEditingActivity.uris;

        // Every slot gets its own drawable so the slots can be restyled without sharing state; all
        // start as square rectangles in colorPrimary, which shows wherever an image does not cover
        // its slot.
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


        // setOuterMargin casts this container's layout params to FrameLayout.LayoutParams, so its
        // parent in the layout must be a FrameLayout.
        fl_Container_Fragment = rootview.findViewById(R.id.fl_Container_Fragment);
        ivBackground = rootview.findViewById(R.id.iv_Background);

        // Each slot can start a drag, open the editor and accept a drop; the same wiring is
        // repeated for the other four slots.
        ivImg1 = rootview.findViewById(R.id.iv_Image1);
        ivImg1.setOnLongClickListener(new dragTouchListener());
        ivImg1.setOnClickListener(this);
        ivImg1.setOnDragListener(this);
        ivImg1.setBackground(shapeDrawable1);
        // setClipToOutline exists only from API 21, so older devices show square images whatever
        // the corner radius.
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

        ivImg5 = rootview.findViewById(R.id.iv_Image5);
        ivImg5.setOnLongClickListener(new dragTouchListener());
        ivImg5.setOnClickListener(this);
        ivImg5.setOnDragListener(this);
        ivImg5.setBackground(shapeDrawable5);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ivImg5.setClipToOutline(true);
        }


        // A resolved file path is preferred. If getPath returns null, the Uri itself is loaded
        // and the full Uri string is kept as the tag. If the entry is null, neither branch runs,
        // and the slot keeps its layout image with no tag.
        if (Collage_1_1.getPath(getActivity(), image_uris.get(0)) != null) {
            // The Glide placeholder shows while loading; the tag keeps the resolved path that
            // onClick later hands to the editor.
            Glide.with(getActivity()).load(Collage_1_1.getPath(getActivity(), image_uris.get(0))).placeholder(R.drawable.no_image).into(ivImg1);
            ivImg1.setTag(Collage_1_1.getPath(getActivity(), image_uris.get(0)));
        } else if (image_uris.get(0) != null) {
            Glide.with(getActivity()).load(image_uris.get(0)).placeholder(R.drawable.no_image).into(ivImg1);
            ivImg1.setTag(image_uris.get(0).toString());
        }

        // Same handling for slot 2; getPath runs again for the load and for the tag, so it is
        // evaluated up to three times per slot.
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


        return rootview;
    }

    /**
     * Halves the value because neighbouring slots in one LinearLayout add their margins: progress
     * 30 gives 15 px on each side, so two adjacent images end up 30 px apart; odd values round
     * down, 31 also giving 15.
     */
    public void setInnerMargin(int progress) {
        // The cast requires every slot to sit directly inside a LinearLayout, otherwise a
        // ClassCastException is thrown.
        LinearLayout.LayoutParams lp1 = (LinearLayout.LayoutParams) ivImg1.getLayoutParams();
        progress = progress / 2;
        lp1.setMargins(progress, progress, progress, progress);
        ivImg1.setLayoutParams(lp1);

        LinearLayout.LayoutParams lp2 = (LinearLayout.LayoutParams) ivImg2.getLayoutParams();
        lp2.setMargins(progress, progress, progress, progress);
        ivImg2.setLayoutParams(lp2);

        LinearLayout.LayoutParams lp3 = (LinearLayout.LayoutParams) ivImg3.getLayoutParams();
        lp3.setMargins(progress, progress, progress, progress);
        ivImg3.setLayoutParams(lp3);

        LinearLayout.LayoutParams lp4 = (LinearLayout.LayoutParams) ivImg4.getLayoutParams();
        lp4.setMargins(progress, progress, progress, progress);
        ivImg4.setLayoutParams(lp4);

        LinearLayout.LayoutParams lp5 = (LinearLayout.LayoutParams) ivImg5.getLayoutParams();
        lp5.setMargins(progress, progress, progress, progress);
        ivImg5.setLayoutParams(lp5);
    }

    /**
     * Tilts every slot by progress degrees and sets its margins to the absolute value, not halved:
     * progress -20 gives 20 px margins on each side and a 20 degree anticlockwise turn.
     */
    public void setRotation(int progress) {
        // margins use the magnitude, rotation keeps the sign
        int margin = Math.abs(progress);
        LinearLayout.LayoutParams lp1 = (LinearLayout.LayoutParams) ivImg1.getLayoutParams();
        // Overwrites any margin set by setInnerMargin, so whichever of the two runs last decides
        // the gap between slots.
        lp1.setMargins(margin, margin, margin, margin);
        ivImg1.setLayoutParams(lp1);
        ivImg1.setRotation((float) progress);

        LinearLayout.LayoutParams lp2 = (LinearLayout.LayoutParams) ivImg2.getLayoutParams();
        lp2.setMargins(margin, margin, margin, margin);
        ivImg2.setLayoutParams(lp2);
        ivImg2.setRotation((float) progress);

        LinearLayout.LayoutParams lp3 = (LinearLayout.LayoutParams) ivImg3.getLayoutParams();
        lp3.setMargins(margin, margin, margin, margin);
        ivImg3.setLayoutParams(lp3);
        ivImg3.setRotation((float) progress);

        LinearLayout.LayoutParams lp4 = (LinearLayout.LayoutParams) ivImg4.getLayoutParams();
        lp4.setMargins(margin, margin, margin, margin);
        ivImg4.setLayoutParams(lp4);
        ivImg4.setRotation((float) progress);

        LinearLayout.LayoutParams lp5 = (LinearLayout.LayoutParams) ivImg5.getLayoutParams();
        lp5.setMargins(margin, margin, margin, margin);
        ivImg5.setLayoutParams(lp5);
        ivImg5.setRotation((float) progress);
    }

    /**
     * Radius is in pixels and goes to all five backgrounds; 0 restores square corners.
     */
    public void setCorners(int progress) {
        shapeDrawable1.setCornerRadius(progress);
        shapeDrawable2.setCornerRadius(progress);
        shapeDrawable3.setCornerRadius(progress);
        shapeDrawable4.setCornerRadius(progress);
        shapeDrawable5.setCornerRadius(progress);
    }

    /**
     * Halves the value like setInnerMargin: progress 40 puts 20 px between the container and its
     * parent on every side.
     */
    public void setOuterMargin(int progress) {
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) fl_Container_Fragment.getLayoutParams();
        progress = progress / 2;
        lp.setMargins(progress, progress, progress, progress);
        fl_Container_Fragment.setLayoutParams(lp);
    }


    @Override
    public boolean onDrag(View v, DragEvent event) {

        if (event.getAction() == DragEvent.ACTION_DROP) {

            ImageView Target = (ImageView) v;

            // This is the PassObject that dragTouchListener passed to startDrag, so Source is the
            // slot being dragged and Target is the slot under the finger.
            PassObject tempObject = (PassObject) event.getLocalState();
            ImageView Source = (ImageView) tempObject.view;

            // swap the drawables, tags and image_uris entries of the dragged and the target image
            ImageView tempImage = new ImageView(v.getContext());
            // The source drawable is parked here before Source is overwritten; with A dragged onto
            // B, Source then shows B and Target shows A, and a drop onto itself leaves the slot
            // unchanged.
            tempImage.setImageDrawable(Source.getDrawable());

            Source.setImageDrawable(Target.getDrawable());
            Target.setImageDrawable(tempImage.getDrawable());
            Object tag = Target.getTag();
            Target.setTag(Source.getTag());
            Source.setTag(tag);
            // The five slots go in list order, ivImg1 for index 0 through ivImg5 for index 4, the
            // same order onCreateView reads the list in.
            Collage_1_1.swapUris(image_uris, Target, Source, ivImg1, ivImg2, ivImg3, ivImg4, ivImg5);

        }

        return true;
    }

    /**
     * Carries the dragged view as drag local state; as a non-static inner class it also holds a
     * reference to this Fragment.
     */
    public class PassObject {
        public View view;

        public PassObject(View v) {
            view = v;
        }
    }
}
