/*
 * Shows four image slots of a collage, fills them from a shared Uri list, and lets the user swap
 * slots, edit one slot, and adjust margins, rotation and corner radius. onCreateView binds the
 * list, loads each entry with Glide and stores its path or Uri string in the view tag. A tap saves
 * the slot name and Uri in static fields of CollageEditingActivity and opens ImageEditActivity
 * with request code 20. onActivityResult reads those same static fields back to update the list,
 * the view and the tag. A long press starts a drag, and onDrag swaps images, tags and list
 * entries. The setters work on views created in onCreateView, so they must run after it.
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

public class Collage_4_12 extends Fragment implements View.OnClickListener,View.OnDragListener{

    public View rootview;
    /**
     * List index 0 to 3 belongs to ivImg1 to ivImg4, so the list needs at least four entries. In
     * onCreateView this field is given the list object held in CollageEditingActivity.uris at that
     * moment, so set() calls here change that same object.
     */
    public static ArrayList<Uri> image_uris = new ArrayList<>();

    /**
     * setOuterMargin casts this view's layout params to FrameLayout.LayoutParams, so its parent in
     * the layout must be a FrameLayout.
     */
    public LinearLayout fl_Container_Fragment;
    public ImageView ivBackground;
    public TouchImageView ivImg1;
    public TouchImageView ivImg2;
    public TouchImageView ivImg3;
    public TouchImageView ivImg4;

    /**
     * Each slot has its own GradientDrawable as background so setCorners can change every radius
     * at once; on API 21 and later, clip-to-outline also clips the image to that shape.
     */
    public GradientDrawable shapeDrawable1;
    public GradientDrawable shapeDrawable2;
    public GradientDrawable shapeDrawable3;
    public GradientDrawable shapeDrawable4;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);



        // Only request code 20 with RESULT_OK is handled, and only when isChanged is true.
        // SelectedImg, set in onClick, picks the slot: "img1" maps to index 0 and "img4" maps to
        // index 3.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 20) {
                if (CollageEditingActivity.isChanged) {
                    if (CollageEditingActivity.SelectedImg.equals("img1")) {
                        // The list entry, the displayed image and the tag are updated together,
                        // because onClick builds its Uri from the tag and onDrag swaps tags. The
                        // tag now holds a Uri object rather than a String; onClick's
                        // String.valueOf accepts either.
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
                    } else if (CollageEditingActivity.SelectedImg.equals("img4")) {
                        image_uris.set(3, CollageEditingActivity.selectedUri);
                        ivImg4.setImageURI(CollageEditingActivity.selectedUri);
                        ivImg4.setTag(CollageEditingActivity.selectedUri);
                        CollageEditingActivity.SelectedImg = "";
                    }

                    // Resetting the flag stops a later result from reapplying the old selectedUri
                    // when nothing was edited.
                    CollageEditingActivity.isChanged = false;
                }
            }
        }
    }

    /**
     * Handles long presses. The drag carries empty ClipData, and the real payload is the
     * PassObject local state, which holds the pressed view. Returning true consumes the long
     * press.
     */
    public final class dragTouchListener implements View.OnLongClickListener{

        @Override
        public boolean onLongClick(View v) {
            ClipData clipData = ClipData.newPlainText("","");
            View.DragShadowBuilder dragShadowBuilder = new View.DragShadowBuilder(v);
            v.startDrag(clipData,dragShadowBuilder,new PassObject(v),0);
            return true;
        }
    }

    @Override
    public boolean onDrag(View v, DragEvent event) {
        // Only ACTION_DROP does work. Returning true for every event, including
        // ACTION_DRAG_STARTED, is what keeps each slot receiving events until the drop.
        if (event.getAction() == DragEvent.ACTION_DROP) {
            // Swap the images and tags of the dragged view and the drop target
            ImageView target = (ImageView) v;
            // The target and the dragged view are both cast to ImageView, and the local state to
            // PassObject, which holds for drags started by dragTouchListener.
            ImageView droppedImg = (ImageView) ((PassObject)event.getLocalState()).view;

            // Read before replacing. When a slot is dropped on itself, the same drawable is set
            // back and the slot keeps its image.
            Drawable drawable = droppedImg.getDrawable();
            droppedImg.setImageDrawable(target.getDrawable());

            target.setImageDrawable(drawable);
            // Tags are swapped along with images, because onClick reads the Uri to edit from the
            // tag.
            Object temp = droppedImg.getTag();

            droppedImg.setTag(target.getTag());

            target.setTag(temp);
            // The list update is left to Collage_1_1.swapUris, which gets the four slots in list
            // order. For example, dropping ivImg1 on ivImg3 swaps their images and tags here, and
            // then that call updates the list.
            Collage_1_1.swapUris(image_uris, droppedImg, target, ivImg1, ivImg2, ivImg3, ivImg4);
        }

        return true;
    }

    /**
     * Wraps the dragged view so onDrag can recover it from DragEvent.getLocalState().
     */
    public class PassObject
    {
        public View view;

        public PassObject(View view) {
            this.view = view;
        }


    }

    @Override
    public void onClick(View view) {
        // All four tags are turned into Uris although only one is used. A slot with no tag gives
        // the string "null" from String.valueOf, and that string is what gets parsed.
        Uri myUri = Uri.parse(String.valueOf(ivImg1.getTag()));
        Uri myUri1 = Uri.parse(String.valueOf(ivImg2.getTag()));
        Uri myUri2 = Uri.parse(String.valueOf(ivImg3.getTag()));
        Uri myUri3 = Uri.parse(String.valueOf(ivImg4.getTag()));


        Intent intent;


        switch (view.getId()){
            case R.id.iv_Image1:
                // The slot name and Uri go through static fields of CollageEditingActivity;
                // onActivityResult reads SelectedImg back to find which slot to update.
                CollageEditingActivity.SelectedImg = "img1";
                CollageEditingActivity.selectedUri = myUri;
                intent = new Intent(getActivity(), ImageEditActivity.class);
                intent.setFlags((Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
                // Request code 20 must match the check in onActivityResult, or the edited image is
                // ignored.
                startActivityForResult(intent, 20);
                break;
            case R.id.iv_Image2:
                CollageEditingActivity.SelectedImg = "img2";
                CollageEditingActivity.selectedUri = myUri1;
                intent = new Intent(getActivity(), ImageEditActivity.class);
                intent.setFlags((Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
                startActivityForResult(intent, 20);
                break;
            case R.id.iv_Image3:
                CollageEditingActivity.SelectedImg = "img3";
                CollageEditingActivity.selectedUri = myUri2;
                intent = new Intent(getActivity(), ImageEditActivity.class);
                intent.setFlags((Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
                startActivityForResult(intent, 20);
                break;
            case R.id.iv_Image4:
                CollageEditingActivity.SelectedImg = "img4";
                CollageEditingActivity.selectedUri = myUri3;
                intent = new Intent(getActivity(), ImageEditActivity.class);
                intent.setFlags((Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
                startActivityForResult(intent, 20);
                break;
        }}

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootview = inflater.inflate(R.layout.fragment_collage_4_12, container, false);
        // Must happen before the slots are filled below, since each slot reads its entry by index.
        image_uris = CollageEditingActivity.uris;

        // Four identical solid rectangles in colorPrimary with radius 0; setCorners later changes
        // their radius.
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

        fl_Container_Fragment = (LinearLayout) rootview.findViewById(R.id.fl_Container_Fragment);

        ivBackground = (ImageView) rootview.findViewById(R.id.iv_Background);

        ivImg1 = (TouchImageView) rootview.findViewById(R.id.iv_Image1);
        // Each slot is a drag source through the long press, an edit trigger through the click,
        // and a drop target through this fragment's onDrag.
        ivImg1.setOnLongClickListener(new dragTouchListener());
        ivImg1.setOnClickListener(this);
        ivImg1.setOnDragListener(this);
        ivImg1.setBackground(shapeDrawable1);
        // setClipToOutline exists only from API 21, so older devices keep square image corners
        // whatever the radius.
        if(Build.VERSION.SDK_INT >= 21) {
            ivImg1.setClipToOutline(true);
        }

        ivImg2 = (TouchImageView) rootview.findViewById(R.id.iv_Image2);
        ivImg2.setOnLongClickListener(new dragTouchListener());
        ivImg2.setOnClickListener(this);
        ivImg2.setOnDragListener(this);
        ivImg2.setBackground(shapeDrawable2);
        if(Build.VERSION.SDK_INT >= 21) {
            ivImg2.setClipToOutline(true);
        }


        ivImg3 = (TouchImageView) rootview.findViewById(R.id.iv_Image3);
        ivImg3.setOnLongClickListener(new dragTouchListener());
        ivImg3.setOnClickListener(this);
        ivImg3.setOnDragListener(this);
        ivImg3.setBackground(shapeDrawable3);
        if(Build.VERSION.SDK_INT >= 21) {
            ivImg3.setClipToOutline(true);
        }

        ivImg4 = (TouchImageView) rootview.findViewById(R.id.iv_Image4);
        ivImg4.setOnLongClickListener(new dragTouchListener());
        ivImg4.setOnClickListener(this);
        ivImg4.setOnDragListener(this);
        ivImg4.setBackground(shapeDrawable4);
        if(Build.VERSION.SDK_INT >= 21) {
            ivImg4.setClipToOutline(true);
        }

        // When getPath returns null, the slot falls back to the Uri itself. If the Uri is
        // null, the slot gets neither image nor tag.
        if (Collage_1_1.getPath(getActivity(), image_uris.get(0))!=null){
            Glide.with(getActivity())
                    .load(Collage_1_1.getPath(getActivity(),image_uris.get(0)))
                    .placeholder(R.drawable.no_image)
                    .into(ivImg1);
            // When getPath gives a value, the tag holds that path string. getPath is called three
            // times per slot here with the same arguments.
            ivImg1.setTag(Collage_1_1.getPath(getActivity(),image_uris.get(0)));
        }else {
            if (image_uris.get(0)!=null) {
                Glide.with(getActivity())
                        .load(image_uris.get(0))
                        .placeholder(R.drawable.no_image)
                        .into(ivImg1);
                // In the fallback branch the tag holds the Uri's string form instead, and onClick
                // later parses it back into a Uri.
                ivImg1.setTag(image_uris.get(0).toString());
            }
        }
        // Slot 2 follows the same path-then-Uri fallback as slot 1, using list index 1.
        if (Collage_1_1.getPath(getActivity(), image_uris.get(1))!=null){
            Glide.with(getActivity())
                    .load(Collage_1_1.getPath(getActivity(),image_uris.get(1)))
                    .placeholder(R.drawable.no_image)
                    .into(ivImg2);
            ivImg2.setTag(Collage_1_1.getPath(getActivity(),image_uris.get(1)));
        }else {
            if (image_uris.get(1)!=null){
                Glide.with(getActivity())
                        .load(image_uris.get(1))
                        .placeholder(R.drawable.no_image)
                        .into(ivImg2);
                ivImg2.setTag(image_uris.get(1).toString());
            }

        }

        // Slot 3 uses list index 2 in the same way.
        if (Collage_1_1.getPath(getActivity(), image_uris.get(2))!=null){
            Glide.with(getActivity())
                    .load(Collage_1_1.getPath(getActivity(),image_uris.get(2)))
                    .placeholder(R.drawable.no_image)
                    .into(ivImg3);
            ivImg3.setTag(Collage_1_1.getPath(getActivity(),image_uris.get(2)));
        }else {
            if (image_uris.get(2)!=null){
                Glide.with(getActivity())
                        .load(image_uris.get(2))
                        .placeholder(R.drawable.no_image)
                        .into(ivImg3);
                ivImg3.setTag(image_uris.get(2).toString());
            }
        }
        // Slot 4 uses list index 3 in the same way; a list shorter than four throws
        // IndexOutOfBoundsException here.
        if (Collage_1_1.getPath(getActivity(), image_uris.get(3))!=null){
            Glide.with(getActivity())
                    .load(Collage_1_1.getPath(getActivity(),image_uris.get(3)))
                    .placeholder(R.drawable.no_image)
                    .into(ivImg4);
            ivImg4.setTag(Collage_1_1.getPath(getActivity(),image_uris.get(3)));
        }else {
            if (image_uris.get(3)!=null){
                Glide.with(getActivity())
                        .load(image_uris.get(3))
                        .placeholder(R.drawable.no_image)
                        .into(ivImg4);
                ivImg4.setTag(image_uris.get(3).toString());
            }
        }
        return rootview;
    }

    @Override
    public void onResume() {
        super.onResume();


    }
    /**
     * Rotates every slot by the given angle in degrees and sets a margin on all four sides equal
     * to its absolute value. For example, -15 gives a rotation of -15 and a margin of 15. This
     * overwrites any margins set by setInnerMargin, and the reverse is also true.
     */
    public void setRotation(int rotation)
    {

        int margin = Math.abs(rotation);

        // The cast needs each slot's parent to be a LinearLayout.
        LinearLayout.LayoutParams params_img1 = (LinearLayout.LayoutParams) ivImg1.getLayoutParams();
        params_img1.setMargins(margin,margin,margin,margin);
        ivImg1.setLayoutParams(params_img1);
        ivImg1.setRotation(rotation);

        LinearLayout.LayoutParams params_img2 = (LinearLayout.LayoutParams) ivImg2.getLayoutParams();
        params_img2.setMargins(margin,margin,margin,margin);
        ivImg2.setLayoutParams(params_img2);
        ivImg2.setRotation(rotation);

        LinearLayout.LayoutParams params_img3 = (LinearLayout.LayoutParams) ivImg3.getLayoutParams();
        params_img3.setMargins(margin,margin,margin,margin);
        ivImg3.setLayoutParams(params_img3);
        ivImg3.setRotation(rotation);

        LinearLayout.LayoutParams params_img4 = (LinearLayout.LayoutParams) ivImg4.getLayoutParams();
        params_img4.setMargins(margin,margin,margin,margin);
        ivImg4.setLayoutParams(params_img4);
        ivImg4.setRotation(rotation);
    }

    /**
     * Each slot takes half of the value on every side, so two neighbouring slots together leave
     * the full gap. For example, 10 gives 5 each and a 10 gap. Integer division drops odd
     * remainders, so 7 gives 3 each and a 6 gap.
     */
    public void setInnerMargin(int innerMargin)
    {
        LinearLayout.LayoutParams params_img1 = (LinearLayout.LayoutParams) ivImg1.getLayoutParams();
        int innerMargin_to_set = innerMargin / 2;
        params_img1.setMargins(innerMargin_to_set,innerMargin_to_set,innerMargin_to_set,innerMargin_to_set);
        ivImg1.setLayoutParams(params_img1);

        LinearLayout.LayoutParams params_img2 = (LinearLayout.LayoutParams) ivImg2.getLayoutParams();
        params_img2.setMargins(innerMargin_to_set,innerMargin_to_set,innerMargin_to_set,innerMargin_to_set);
        ivImg2.setLayoutParams(params_img2);

        LinearLayout.LayoutParams params_img3 = (LinearLayout.LayoutParams) ivImg3.getLayoutParams();
        params_img3.setMargins(innerMargin_to_set,innerMargin_to_set,innerMargin_to_set,innerMargin_to_set);
        ivImg3.setLayoutParams(params_img3);

        LinearLayout.LayoutParams params_img4 = (LinearLayout.LayoutParams) ivImg4.getLayoutParams();
        params_img4.setMargins(innerMargin_to_set,innerMargin_to_set,innerMargin_to_set,innerMargin_to_set);
        ivImg4.setLayoutParams(params_img4);

    }

    /**
     * Halves the value with integer division and applies it to every side of the container. For
     * example, 9 gives 4.
     */
    public void setOuterMargin(int outerMargin) {
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) fl_Container_Fragment.getLayoutParams();
        int outerMargin_to_set = outerMargin / 2;
        params.setMargins(outerMargin_to_set, outerMargin_to_set, outerMargin_to_set, outerMargin_to_set);
        fl_Container_Fragment.setLayoutParams(params);
    }

    /**
     * Changes the radius of the four background drawables the slots hold. On API 21 and later,
     * clip-to-outline then rounds the image corners as well.
     */
    public void setCorners(int corners) {
        shapeDrawable1.setCornerRadius(corners);
        shapeDrawable2.setCornerRadius(corners);
        shapeDrawable3.setCornerRadius(corners);
        shapeDrawable4.setCornerRadius(corners);
    }
}
