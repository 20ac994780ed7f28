/*
 * Lays out two photos taken from the first two entries of CollageEditingActivity's shared Uri
 * list, each in a TouchImageView with its own solid background, and exposes setters for corner
 * radius, margins and rotation. A click writes the slot name and its Uri into static fields of
 * CollageEditingActivity and starts ImageEditActivity with request code 20. onActivityResult uses
 * those fields to put the edited Uri back into the right slot. A long press begins a drag whose
 * local state holds the source view; a drop on the other photo exchanges images, tags and list
 * positions. The setters rely on the views and drawables that onCreateView creates, so they must
 * be called after it.
 */
package com.bramerel.editor.frame.collage.family.familyframecollage.Colllage.Fragment;

import android.app.Activity;
import android.app.Fragment;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.BitmapFactory;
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
import java.util.Collections;

public class Collage_2_4 extends Fragment implements View.OnClickListener, View.OnDragListener {

    public View rootview;

    /**
     * Shared by every instance of this class. Once onCreateView assigns it, the set and swap calls
     * below change the activity's own list.
     */
    public static ArrayList<Uri> image_uris = new ArrayList<>();

    public LinearLayout fl_Container_Fragment;
    public ImageView ivBackground;
    public TouchImageView ivImg1, ivImg2;

    /**
     * Each photo has a separate background. setCorners alters these in place, and that is how
     * views already shown pick up a new radius.
     */
    public GradientDrawable shapeDrawable1, shapeDrawable2;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootview = inflater.inflate(R.layout.fragment_collage_2_4, container, false);
        // Both names now refer to the same list object. The list needs at least two entries, or
        // the get calls that follow throw IndexOutOfBoundsException.
        image_uris = CollageEditingActivity.uris;

        shapeDrawable1 = new GradientDrawable();
        shapeDrawable1.setShape(GradientDrawable.RECTANGLE);
        shapeDrawable1.setCornerRadius(0);
        shapeDrawable1.setColor(getResources().getColor(R.color.colorPrimary));
        shapeDrawable2 = new GradientDrawable();
        shapeDrawable2.setShape(GradientDrawable.RECTANGLE);
        shapeDrawable2.setCornerRadius(0);
        shapeDrawable2.setColor(getResources().getColor(R.color.colorPrimary));


        fl_Container_Fragment = rootview.findViewById(R.id.fl_Container_Fragment);
        ivBackground = rootview.findViewById(R.id.iv_Background);

        ivImg1 = rootview.findViewById(R.id.iv_Image1);
        ivImg1.setOnLongClickListener(new dragTouchListener());
        ivImg1.setOnClickListener(this);
        ivImg1.setOnDragListener(this);
        ivImg1.setBackground(shapeDrawable1);
        // Clipping to the outline is only available from API 21. Below that, images keep square
        // corners whatever radius the background has.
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

        BitmapFactory.decodeFile(Collage_1_1.getPath(getActivity(), image_uris.get(0)));
        if (image_uris.get(0) != null) {
            BitmapFactory.decodeFile(image_uris.get(0).getPath());
        }
        BitmapFactory.decodeFile(Collage_1_1.getPath(getActivity(), image_uris.get(1)));
        if (image_uris.get(1) != null) {
            BitmapFactory.decodeFile(image_uris.get(1).getPath());
        }

        // Loads from the resolved file path when present, otherwise from the Uri itself. A
        // null entry leaves no image and no tag.
        if (Collage_1_1.getPath(getActivity(), image_uris.get(0)) != null) {
            // The stored tag is what onClick sends to the editor and what onDrag moves along with
            // the image.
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

        return rootview;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 20 matches the launch in onClick. A cancelled edit changes nothing.
        if (resultCode == Activity.RESULT_OK && requestCode == 20) {
            if (CollageEditingActivity.isChanged) {
                if (CollageEditingActivity.SelectedImg.equals("img1")) {
                    // This tag is a Uri object, unlike the String that onCreateView stores.
                    // onClick handles both because it converts the tag with String.valueOf.
                    image_uris.set(0, CollageEditingActivity.selectedUri);
                    ivImg1.setImageURI(CollageEditingActivity.selectedUri);
                    ivImg1.setTag(CollageEditingActivity.selectedUri);
                    CollageEditingActivity.SelectedImg = "";

                } else if (CollageEditingActivity.SelectedImg.equals("img2")) {
                    image_uris.set(1, CollageEditingActivity.selectedUri);
                    ivImg2.setImageURI(CollageEditingActivity.selectedUri);
                    ivImg2.setTag(CollageEditingActivity.selectedUri);
                    CollageEditingActivity.SelectedImg = "";
                }

                // Resetting the slot name and this flag keeps a later result from being applied to
                // the same slot a second time.
                CollageEditingActivity.isChanged = false;
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_Image1:
                CollageEditingActivity.SelectedImg = "img1";
                // If the view has no tag, this produces the string "null", which Uri.parse
                // accepts.
                CollageEditingActivity.selectedUri = Uri.parse(String.valueOf(ivImg1.getTag()));
                Intent intent = new Intent(getActivity(), ImageEditActivity.class);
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
        }
    }

    /**
     * Returning true consumes the long press, so releasing it does not also fire onClick and open
     * the editor.
     */
    public final class dragTouchListener
            implements View.OnLongClickListener {

        @Override
        public boolean onLongClick(View view) {
            // The clip data is left empty; only the local state is read on drop.
            ClipData data = ClipData.newPlainText("", "");
            View.DragShadowBuilder shadowbuilder = new View.DragShadowBuilder(view);
            PassObject passObject = new PassObject(view);
            view.startDrag(data, shadowbuilder, passObject, 0);
            return true;
        }
    }

    /**
     * Holds the view that started the drag, passed as drag local state, so onDrag can identify it.
     */
    public class PassObject {
        public View view;

        public PassObject(View v) {
            view = v;
        }
    }

    /**
     * Returns true for all events. A false reply to ACTION_DRAG_STARTED would stop this view from
     * receiving that drag's later events, including the drop.
     */
    @Override
    public boolean onDrag(View dropView, DragEvent event) {
        int action = event.getAction();
        if (action == DragEvent.ACTION_DROP) {
            ImageView dropTarget = (ImageView) dropView;
            PassObject obj = (PassObject) event.getLocalState();
            ImageView dropped = (ImageView) obj.view;

            // Swap the images and tags of the dragged view and the drop target
            Drawable bmp = dropped.getDrawable();
            dropped.setImageDrawable(dropTarget.getDrawable());
            dropTarget.setImageDrawable(bmp);
            Object tag = dropView.getTag();
            dropView.setTag(dropped.getTag());
            dropped.setTag(tag);
            // A view dropped on itself swaps its image and tag with themselves, so the list is not
            // touched. Otherwise, with only two photos, the pair is slots 0 and 1.
            if (dropTarget != dropped) {
                Collections.swap(image_uris, 0, 1);
            }
        }

        return true;
    }

    /**
     * Sets the same pixel radius on both backgrounds.
     */
    public void setCorners(int corners) {
        shapeDrawable1.setCornerRadius(corners);
        shapeDrawable2.setCornerRadius(corners);
    }

    /**
     * Half the margin goes on each side of each view, so the gap between the two photos equals the
     * full margin. With integer division, 9 gives 4 per side and an 8-pixel gap.
     */
    public void setInnerMargin(int margin) {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) ivImg1.getLayoutParams();
        params.setMargins(margin / 2, margin / 2, margin / 2, margin / 2);
        ivImg1.setLayoutParams(params);

        LinearLayout.LayoutParams params1 = (LinearLayout.LayoutParams) ivImg2.getLayoutParams();
        params1.setMargins(margin / 2, margin / 2, margin / 2, margin / 2);
        ivImg2.setLayoutParams(params1);
    }

    public void setOuterMargin(int margin) {
        // This cast requires the container's parent to be a FrameLayout; any other parent type
        // throws ClassCastException.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) fl_Container_Fragment.getLayoutParams();
        params.setMargins(margin / 2, margin / 2, margin / 2, margin / 2);
        fl_Container_Fragment.setLayoutParams(params);
    }

    /**
     * Rotates both views by the given degrees and sets margins of the same number of pixels on
     * every side. For example, 20 gives 20-pixel margins and a 20-degree clockwise turn. These
     * margins overwrite the ones from setInnerMargin.
     */
    public void setRotation(int rotation) {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) ivImg1.getLayoutParams();
        params.setMargins(Math.abs(rotation), Math.abs(rotation), Math.abs(rotation), Math.abs(rotation));
        ivImg1.setLayoutParams(params);
        ivImg1.setRotation(rotation);

        LinearLayout.LayoutParams params1 = (LinearLayout.LayoutParams) ivImg2.getLayoutParams();
        params1.setMargins(Math.abs(rotation), Math.abs(rotation), Math.abs(rotation), Math.abs(rotation));
        ivImg2.setLayoutParams(params1);
        ivImg2.setRotation(rotation);
    }
}
