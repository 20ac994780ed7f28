/*
 * A five-slot photo collage screen: onCreateView ties the slots to the static uri list shared with
 * CollageEditingActivity, loads each slot with Glide and tags each view with the path or uri
 * string it shows. Tapping a slot writes the slot name and its uri into static fields of
 * CollageEditingActivity and starts ImageEditActivity with request code 20. onActivityResult reads
 * those same fields back to update the list entry and the view. A long press drags a slot, and
 * dropping it on another slot swaps drawables and tags. The set* methods apply slider values to
 * margins, corner radii and rotation.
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

/**
 * One instance acts as the click and drag listener for all five slots, telling them apart by view
 * id on click and by the target view on drop.
 */
public class Collage_5_6 extends Fragment implements View.OnClickListener,View.OnDragListener {
    public View rootview;
    /**
     * Slots 1 to 5 map to indices 0 to 4 of image_uris and to the ids iv_Image1 to iv_Image5;
     * every method below relies on that order.
     */
    public TouchImageView ivImg1,ivImg2,ivImg3,ivImg4,ivImg5;
    public ImageView ivBackground;
    /**
     * The field is typed LinearLayout, but setOuterMargin casts its layout params to
     * FrameLayout.LayoutParams, so its parent in the layout must be a FrameLayout.
     */
    public LinearLayout fl_Container_Fragment;

    /**
     * Static, so it is shared by every instance of this fragment. onCreateView points it at
     * CollageEditingActivity.uris by reference, so set() calls here write into that same list. The
     * list needs at least five entries, or get(4) in onCreateView throws
     * IndexOutOfBoundsException.
     */
    public static ArrayList<Uri> image_uris = new ArrayList<Uri>();

    /**
     * Each slot has its own background drawable so that setCorners can reshape all five. Each
     * starts as a rectangle with radius 0, filled with colorPrimary.
     */
    public GradientDrawable shapeDrawable1, shapeDrawable2, shapeDrawable3, shapeDrawable4,shapeDrawable5;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The method acts only when all three hold: the result is OK, the request code is the 20
        // used in onClick, and the editor has set isChanged. A cancelled edit leaves the slot, the
        // list and the flags unchanged.
        if (resultCode == Activity.RESULT_OK && requestCode == 20 && CollageEditingActivity.isChanged) {

            if (CollageEditingActivity.SelectedImg.equals("img1")) {

                // Unlike onCreateView, the slot is loaded directly with setImageURI and tagged
                // with the Uri object instead of a string. onClick still works afterwards because
                // String.valueOf turns either kind of tag into text.
                image_uris.set(0, CollageEditingActivity.selectedUri);
                ivImg1.setImageURI(CollageEditingActivity.selectedUri);
                ivImg1.setTag(CollageEditingActivity.selectedUri);
                // Clearing the name means a later result that arrives without a new tap matches no
                // branch.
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

            }

            // The flag is reset only inside the accepted branch, so an unchanged or cancelled edit
            // never clears it here.
            CollageEditingActivity.isChanged = false;

        }
    }


    /**
     * Carries the view that started a drag as the drag's local state, so onDrag can recover the
     * source view.
     */
    public class PassObject {
        public View view;

        public PassObject(View view) {
            this.view = view;
        }
    }


    /**
     * Half the slider value goes on each side of the container. For example, progress 25 gives
     * 25/2 = 12 px on every side, because integer division drops the remainder.
     */
    public void setOuterMargin(int progress) {
        FrameLayout.LayoutParams layoutParams1 = (FrameLayout.LayoutParams) fl_Container_Fragment.getLayoutParams();
        layoutParams1.setMargins(progress/2,progress/2,progress/2,progress/2);
        fl_Container_Fragment.setLayoutParams(layoutParams1);
    }

    /**
     * Each slot gets progress/2 on every side, so two neighbouring slots end up about progress
     * apart. For example, progress 10 gives 5 px per side and 10 px between adjacent images. The
     * casts require every slot's parent to be a LinearLayout.
     */
    public void setInnerMargin(int progress) {
        LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) ivImg1.getLayoutParams();
        layoutParams2.setMargins(progress/2,progress/2,progress/2,progress/2);
        ivImg1.setLayoutParams(layoutParams2);
        LinearLayout.LayoutParams layoutParams3 = (LinearLayout.LayoutParams)  ivImg2.getLayoutParams();
        layoutParams3.setMargins(progress/2,progress/2,progress/2,progress/2);
        ivImg2.setLayoutParams(layoutParams3);
        LinearLayout.LayoutParams layoutParams4 = (LinearLayout.LayoutParams)  ivImg3.getLayoutParams();
        layoutParams4.setMargins(progress/2,progress/2,progress/2,progress/2);
        ivImg3.setLayoutParams(layoutParams4);
        LinearLayout.LayoutParams layoutParams11 = (LinearLayout.LayoutParams)  ivImg4.getLayoutParams();
        layoutParams11.setMargins(progress/2,progress/2,progress/2,progress/2);
        ivImg4.setLayoutParams(layoutParams11);
        LinearLayout.LayoutParams layoutParams12 = (LinearLayout.LayoutParams)  ivImg5.getLayoutParams();
        layoutParams12.setMargins(progress/2,progress/2,progress/2,progress/2);
        ivImg5.setLayoutParams(layoutParams12);
    }

    /**
     * The radius is in pixels and the same for all five backgrounds. On API 21+ the images are
     * clipped to these outlines, so their corners round too; on older devices only the background
     * rounds.
     */
    public void setCorners(int progress) {

        shapeDrawable1.setCornerRadius(progress);
        shapeDrawable2.setCornerRadius(progress);
        shapeDrawable3.setCornerRadius(progress);
        shapeDrawable4.setCornerRadius(progress);
        shapeDrawable5.setCornerRadius(progress);

    }

    /**
     * The margin on every side equals the absolute value of the rotation, and the rotation is in
     * degrees. For example, progress -15 gives 15 px margins and a -15° tilt. These margins
     * overwrite any margins set by setInnerMargin.
     */
    public void setRotation(int progress) {

        LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams)  ivImg1.getLayoutParams();
        layoutParams1.setMargins(Math.abs(progress),Math.abs(progress),Math.abs(progress),Math.abs(progress));
        ivImg1.setLayoutParams(layoutParams1);
        ivImg1.setRotation(progress);
        LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams)  ivImg2.getLayoutParams();
        layoutParams2.setMargins(Math.abs(progress),Math.abs(progress),Math.abs(progress),Math.abs(progress));
        ivImg2.setLayoutParams(layoutParams2);
        ivImg2.setRotation(progress);
        LinearLayout.LayoutParams layoutParams3 = (LinearLayout.LayoutParams)  ivImg3.getLayoutParams();
        layoutParams3.setMargins(Math.abs(progress),Math.abs(progress),Math.abs(progress),Math.abs(progress));
        ivImg3.setLayoutParams(layoutParams3);
        ivImg3.setRotation(progress);
        LinearLayout.LayoutParams layoutParams4 = (LinearLayout.LayoutParams)  ivImg4.getLayoutParams();
        layoutParams4.setMargins(Math.abs(progress),Math.abs(progress),Math.abs(progress),Math.abs(progress));
        ivImg4.setLayoutParams(layoutParams4);
        ivImg4.setRotation(progress);
        LinearLayout.LayoutParams layoutParams11 = (LinearLayout.LayoutParams)  ivImg5.getLayoutParams();
        layoutParams11.setMargins(Math.abs(progress),Math.abs(progress),Math.abs(progress),Math.abs(progress));
        ivImg5.setLayoutParams(layoutParams11);
        ivImg5.setRotation(progress);

    }

    /**
     * Starts a drag on long press. The ClipData carries only an empty plain-text item; the real
     * payload is the PassObject local state, which is visible only inside this app. Returning true
     * consumes the long press, so the slot's onClick does not also fire.
     */
    public final class dragTouchListener implements View.OnLongClickListener
    {
        @Override
        public boolean onLongClick(View view) {
            ClipData.Item item = new ClipData.Item("");
            String[] mimeTypes = {ClipDescription.MIMETYPE_TEXT_PLAIN};
            ClipData data = new ClipData("", mimeTypes, item);
            View.DragShadowBuilder shadow = new View.DragShadowBuilder(view);
            PassObject obj = new PassObject(view);
            view.startDrag(data, shadow,obj,0);
            return true;
        }
    }

    /**
     * Returning true for every event, including ACTION_DRAG_STARTED, keeps each slot registered
     * for the rest of the drag; a false there would stop the drop from arriving. Only ACTION_DROP
     * does any work.
     */
    @Override
    public boolean onDrag(View v, DragEvent e) {

        switch (e.getAction())
        {
            case DragEvent.ACTION_DROP: {
                // Swap the images of the drop target and the dragged view
                ImageView imageView1 = (ImageView) v;
                Object  localState = e.getLocalState();
                // The cast assumes the drag came from dragTouchListener. A drag carrying any other
                // local state would throw ClassCastException here.
                View localView = ((PassObject)localState).view;
                ImageView  imageView2 = (ImageView) localView;
                Drawable draable = imageView2.getDrawable();
                Drawable draable1 = imageView1.getDrawable();
                imageView1.setImageDrawable(draable);
                imageView2.setImageDrawable(draable1);
                // Tags travel with the images, so tapping a slot afterwards opens the picture it
                // now shows. Dropping a slot on itself swaps it with itself and changes nothing
                // visible.
                Object tag = imageView2.getTag();
                imageView2.setTag(imageView1.getTag());
                imageView1.setTag(tag);
                // The two views reach swapUris after their drawables and tags have already been
                // exchanged, together with the list and all five slots.
                Collage_1_1.swapUris(image_uris, imageView1, imageView2, ivImg1, ivImg2, ivImg3, ivImg4, ivImg5);
            }
            break;
        }

        return true;
    }

    /**
     * Each branch stores its slot name and the uri parsed from its tag, then starts the editor for
     * result. The tag may be a path string, a uri string or a Uri. An untagged slot gives
     * String.valueOf's text "null", which is then parsed as a Uri.
     */
    @Override
    public void onClick(View view) {

        switch (view.getId())
        {
            case R.id.iv_Image1:
                CollageEditingActivity.SelectedImg = "img1";
                CollageEditingActivity.selectedUri = Uri.parse(String.valueOf(ivImg1.getTag()));
                Intent intent = new Intent(getActivity(), ImageEditActivity.class);
                // With CLEAR_TOP and SINGLE_TOP, an ImageEditActivity already in the task is
                // brought forward with the activities above it removed and receives the intent
                // through onNewIntent, instead of a second instance being created.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivityForResult(intent, 20);
                break;
            case R.id.iv_Image2:
                CollageEditingActivity.SelectedImg = "img2";
                CollageEditingActivity.selectedUri = Uri.parse(String.valueOf(ivImg2.getTag()));
                Intent intent1 = new Intent(getActivity(), ImageEditActivity.class);
                intent1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivityForResult(intent1, 20);
                break;
            case R.id.iv_Image3:
                CollageEditingActivity.SelectedImg = "img3";
                CollageEditingActivity.selectedUri = Uri.parse(String.valueOf(ivImg3.getTag()));
                Intent intent2 = new Intent(getActivity(), ImageEditActivity.class);
                intent2.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivityForResult(intent2, 20);
                break;
            case R.id.iv_Image4:
                CollageEditingActivity.SelectedImg = "img4";
                CollageEditingActivity.selectedUri = Uri.parse(String.valueOf(ivImg4.getTag()));
                Intent intent3 = new Intent(getActivity(), ImageEditActivity.class);
                intent3.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivityForResult(intent3, 20);
                break;
            case R.id.iv_Image5:
                CollageEditingActivity.SelectedImg = "img5";
                CollageEditingActivity.selectedUri = Uri.parse(String.valueOf(ivImg5.getTag()));
                Intent intent4 = new Intent(getActivity(), ImageEditActivity.class);
                intent4.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivityForResult(intent4, 20);
                break;
        }
    }

    /**
     * The framework needs a public no-argument constructor to re-create the fragment after a
     * configuration change or process restore.
     */
    public Collage_5_6() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootview = inflater.inflate(R.layout.fragment_collage_5_6,container,false);

        // This runs before any slot is loaded; every get() below reads the activity's list through
        // this reference.
        image_uris = CollageEditingActivity.uris;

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

        // fl_Container_Fragment must be found before setOuterMargin is called, and each ivImg
        // before the other set* methods, or those calls hit null.
        fl_Container_Fragment = rootview.findViewById(R.id.fl_Container_Fragment);
        ivBackground = rootview.findViewById(R.id.iv_Background);
        
        ivImg1 = rootview.findViewById(R.id.iv_Image1);
        ivImg1.setOnLongClickListener(new dragTouchListener());
        ivImg1.setOnClickListener(this);
        ivImg1.setOnDragListener(this);
        ivImg1.setBackground(shapeDrawable1);

        // Clipping to the outline makes each image follow its GradientDrawable's rounded shape
        // once setCorners changes the radius.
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

        
        ivImg5 = rootview.findViewById(R.id.iv_Image5);
        ivImg5.setOnLongClickListener(new dragTouchListener());
        ivImg5.setOnClickListener(this);
        ivImg5.setOnDragListener(this);
        ivImg5.setBackground(shapeDrawable5);

        if (Build.VERSION.SDK_INT >= 21) {
            ivImg5.setClipToOutline(true);
        }

        
        // A resolvable file path takes precedence: Glide loads it and it becomes the tag.
        // Otherwise the Uri itself is loaded and the full Uri string is the tag. If the entry
        // is null and getPath returns null, the slot stays unloaded and untagged.
        if (Collage_1_1.getPath(getActivity(), image_uris.get(0)) != null) {
            // The no_image placeholder shows until Glide finishes loading the file path.
            Glide.with(getActivity())
                    .load(Collage_1_1.getPath(getActivity(), image_uris.get(0)))
                    .placeholder(R.drawable.no_image)
                    .into(ivImg1);
            // getPath runs three times for this slot: for the test, the load and the tag. Each
            // call repeats the same lookup.
            ivImg1.setTag(Collage_1_1.getPath(getActivity(), image_uris.get(0)));
        } else if (image_uris.get(0) != null) {
            Glide.with(getActivity())
                    .load(image_uris.get(0))
                    .placeholder(R.drawable.no_image)
                    .into(ivImg1);
            ivImg1.setTag(image_uris.get(0).toString());
        }

        // Slot 2 reads index 1 and follows the same path-then-uri order as slot 1.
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

        // Slot 3, index 2, follows the same order. Only a slot given a path or a uri ends up with
        // a tag for onClick to parse.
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

        // Slot 4, index 3, follows the same order.
        if (Collage_1_1.getPath(getActivity(), image_uris.get(3)) != null) {
            Glide.with(getActivity())
                    .load(Collage_1_1.getPath(getActivity(), image_uris.get(3)))
                    .placeholder(R.drawable.no_image)
                    .into(ivImg4);
            ivImg4.setTag(Collage_1_1.getPath(getActivity(), image_uris.get(3)));
        } else if (image_uris.get(3) != null) {
            Glide.with(getActivity())
                    .load(image_uris.get(3))
                    .placeholder(R.drawable.no_image)
                    .into(ivImg4);
            ivImg4.setTag(image_uris.get(3).toString());
        }

        // Slot 5, index 4, is the last one read. A list shorter than five entries fails here.
        if (Collage_1_1.getPath(getActivity(), image_uris.get(4)) != null) {
            Glide.with(getActivity())
                    .load(Collage_1_1.getPath(getActivity(), image_uris.get(4)))
                    .placeholder(R.drawable.no_image)
                    .into(ivImg5);
            ivImg5.setTag(Collage_1_1.getPath(getActivity(), image_uris.get(4)));
        } else if (image_uris.get(4) != null) {
            Glide.with(getActivity())
                    .load(image_uris.get(4))
                    .placeholder(R.drawable.no_image)
                    .into(ivImg5);
            ivImg5.setTag(image_uris.get(4).toString());
        }

        return rootview;

    }

    /**
     * Only the superclass runs; no slot is reloaded on resume, so views keep whatever
     * onActivityResult or a drop last set.
     */
    @Override
    public void onResume() {
        super.onResume();
    }
}
