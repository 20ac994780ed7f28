/*
 * Shows a collage of five images, loads each slot from the URI list shared with
 * CollageEditingActivity, and lets the user restyle, reorder or edit the images. onCreateView must
 * run first, because it builds the views and background shapes that every other method uses. A tap
 * stores the chosen slot and its tag in CollageEditingActivity's static fields and opens
 * ImageEditActivity; onActivityResult reads those same fields back to update the slot. A long
 * press starts a drag that carries the pressed view, and a drop swaps the images, tags and list
 * entries of the two slots. The margin, corner and rotation setters change the existing layout
 * params, background shapes and rotation in place.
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

public class Collage_5_11 extends Fragment implements View.OnClickListener, View.OnDragListener {
    /**
     * Static, so every instance of this fragment shares it. onCreateView points it at
     * CollageEditingActivity.uris, so a later set() on this list also changes the list the
     * activity holds. Index 0 to 4 maps to ivImg1 to ivImg5.
     */
    public static ArrayList<Uri> image_uris = new ArrayList<>();
    public View rootview;
    public LinearLayout fl_Container_Fragment;
    public TouchImageView ivImg1;
    public TouchImageView ivImg2, ivImg3, ivImg4, ivImg5;
    /**
     * One rounded-rectangle background per image, kept so setCorners can change the radius later.
     * With clip-to-outline on, the radius also clips the image itself.
     */
    public GradientDrawable shapeDrawable1, shapeDrawable2, shapeDrawable3, shapeDrawable4, shapeDrawable5;
    public ImageView ivBackground;

    /**
     * Runs only when request 20 came back OK and the editor set isChanged. SelectedImg, set in
     * onClick, picks the slot that receives selectedUri. A value other than img1 to img5 changes
     * nothing, but isChanged is still cleared.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == 20 && CollageEditingActivity.isChanged) {
            if (CollageEditingActivity.SelectedImg.equals("img1")) {
                image_uris.set(0, CollageEditingActivity.selectedUri);
                ivImg1.setImageURI(CollageEditingActivity.selectedUri);
                ivImg1.setTag(CollageEditingActivity.selectedUri);
                // Clearing the selection stops a later result from landing in this slot again.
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
            // Reset for every result that passes the check, so each edit is applied only once.
            CollageEditingActivity.isChanged = false;
        }
    }

    /**
     * Each case records which slot was tapped and its tag in static fields before the editor
     * opens, because onActivityResult relies on them. The tag may be a file path or a URI string,
     * and Uri.parse turns either one back into a Uri. SINGLE_TOP with CLEAR_TOP reuses an
     * ImageEditActivity already on top of the task instead of stacking a new one.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_Image1:
                CollageEditingActivity.SelectedImg = "img1";
                CollageEditingActivity.selectedUri = Uri.parse(String.valueOf(ivImg1.getTag()));
                Intent intent = new Intent(getActivity(), ImageEditActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivityForResult(intent, 20);
                break;
            case R.id.iv_Image2:
                CollageEditingActivity.SelectedImg = "img2";
                CollageEditingActivity.selectedUri = Uri.parse(String.valueOf(ivImg2.getTag()));
                Intent intent2 = new Intent(getActivity(), ImageEditActivity.class);
                intent2.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivityForResult(intent2, 20);
                break;
            case R.id.iv_Image3:
                CollageEditingActivity.SelectedImg = "img3";
                CollageEditingActivity.selectedUri = Uri.parse(String.valueOf(ivImg3.getTag()));
                Intent intent3 = new Intent(getActivity(), ImageEditActivity.class);
                intent3.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivityForResult(intent3, 20);
                break;
            case R.id.iv_Image4:
                CollageEditingActivity.SelectedImg = "img4";
                CollageEditingActivity.selectedUri = Uri.parse(String.valueOf(ivImg4.getTag()));
                Intent intent4 = new Intent(getActivity(), ImageEditActivity.class);
                intent4.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivityForResult(intent4, 20);
                break;
            case R.id.iv_Image5:
                CollageEditingActivity.SelectedImg = "img5";
                CollageEditingActivity.selectedUri = Uri.parse(String.valueOf(ivImg5.getTag()));
                Intent intent5 = new Intent(getActivity(), ImageEditActivity.class);
                intent5.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivityForResult(intent5, 20);
                break;
        }
    }

    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Inflated with attachToRoot false, because the Fragment framework attaches the returned
        // view itself.
        rootview = layoutInflater.inflate(R.layout.fragment_collage_5_11, viewGroup, false);

        // Shares the reference to the activity's list; nothing is copied. The loading code below
        // reads indices 0 to 4, so the list must hold at least five entries or get() throws.
        image_uris = CollageEditingActivity.uris;
        // Corner radius 0 starts every slot with square corners until setCorners is called. Each
        // image gets its own drawable instance.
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

        fl_Container_Fragment = rootview.findViewById(R.id.fl_Container_Fragment);
        ivBackground = rootview.findViewById(R.id.iv_Background);

        ivImg1 = rootview.findViewById(R.id.iv_Image1);
        // Each slot gets its own listener instance. The listener returns true from onLongClick, so
        // a long press starts a drag and does not also fire onClick.
        ivImg1.setOnLongClickListener(new dragTouchListener());
        ivImg1.setOnClickListener(this);
        ivImg1.setOnDragListener(this);
        ivImg1.setBackground(shapeDrawable1);
        // Clip-to-outline exists only from Lollipop on. Below that level, the rounded background
        // shows, but the image is not clipped to it.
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

        // A resolved file path is preferred for both loading and the tag. Otherwise the URI itself
        // is loaded and its full string is kept as the tag. If the URI is null, the slot keeps no
        // image and no tag.
        if (Collage_1_1.getPath(getActivity(), image_uris.get(0)) != null) {
            // getPath is called again for the load and for the tag. The tag therefore holds a
            // plain path here, and a URI string in the else branch. onClick parses either form
            // back with Uri.parse.
            Glide.with(getActivity()).load(Collage_1_1.getPath(getActivity(), image_uris.get(0))).placeholder(R.drawable.no_image).into(ivImg1);
            ivImg1.setTag(Collage_1_1.getPath(getActivity(), image_uris.get(0)));
        } else if (image_uris.get(0) != null) {
            Glide.with(getActivity()).load(image_uris.get(0)).placeholder(R.drawable.no_image).into(ivImg1);
            ivImg1.setTag(image_uris.get(0).toString());
        }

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

        // The last slot reads index 4, which sets the minimum list size at five.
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
     * Long-press handler that turns a press into a drag. The private constructor still works from
     * onCreateView, because an outer class can reach its inner class's private members.
     */
    public final class dragTouchListener implements View.OnLongClickListener {
        private dragTouchListener() {
        }

        public boolean onLongClick(View view) {
            // The empty ClipData is required by the call, but the drop code never reads it. The
            // dragged view travels in the local state as a PassObject, and that state is only
            // visible to drag listeners in this same app. Flags 0 keep the drag inside this
            // window.
            view.startDrag(ClipData.newPlainText("", ""), new View.DragShadowBuilder(view), new PassObject(view), 0);
            return true;
        }
    }

    /**
     * Returns true for every event, including ACTION_DRAG_STARTED, which lets each image keep
     * receiving events up to the drop. Only ACTION_DROP does any work. The cast assumes every drag
     * that reaches these views was started by dragTouchListener. Dropping a view on itself swaps
     * each value with itself and changes nothing.
     */
    public boolean onDrag(View view, DragEvent dragEvent) {
        if (dragEvent.getAction() == DragEvent.ACTION_DROP) {
            // Swap the images of the drop target and the dragged view
            ImageView imageView = (ImageView) view;
            ImageView imageView2 = (ImageView) ((PassObject) dragEvent.getLocalState()).view;
            // The target's drawable is saved first, because the next line overwrites it.
            Drawable drawable = imageView.getDrawable();
            imageView.setImageDrawable(imageView2.getDrawable());
            imageView2.setImageDrawable(drawable);

            // Swap their tags and image_uris entries so edits keep pointing at the shown image
            Object Btag = imageView.getTag();
            imageView.setTag(imageView2.getTag());
            imageView2.setTag(Btag);
            // Passes all five views so Collage_1_1.swapUris can match the two views to their slots
            // in image_uris.
            Collage_1_1.swapUris(image_uris, imageView, imageView2, ivImg1, ivImg2, ivImg3, ivImg4, ivImg5);
        }
        return true;
    }

    /**
     * Only defers to the superclass and adds no work of its own.
     */
    public void onResume() {
        super.onResume();
    }

    /**
     * Halves the value and applies it to all four sides of the container. For example, 20 gives 10
     * on each side, and 5 gives 2 because of integer division. The cast requires the container's
     * parent to be a FrameLayout. Called before onCreateView, fl_Container_Fragment is still null.
     */
    public void setOuterMargin(int i) {
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) fl_Container_Fragment.getLayoutParams();
        i = i / 2;
        layoutParams.setMargins(i, i, i, i);
        fl_Container_Fragment.setLayoutParams(layoutParams);
    }

    /**
     * Gives each image i/2 on every side. For example, i = 10 gives 5 per side, so where two
     * images sit next to each other in a LinearLayout, their margins add to a 10 gap. setRotation
     * later overwrites these margins.
     */
    public void setInnerMargin(int i) {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) ivImg1.getLayoutParams();
        int i2 = i / 2;
        layoutParams.setMargins(i2, i2, i2, i2);
        ivImg1.setLayoutParams(layoutParams);

        LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) ivImg2.getLayoutParams();
        layoutParams2.setMargins(i2, i2, i2, i2);
        ivImg2.setLayoutParams(layoutParams2);

        LinearLayout.LayoutParams layoutParams3 = (LinearLayout.LayoutParams) ivImg3.getLayoutParams();
        layoutParams3.setMargins(i2, i2, i2, i2);
        ivImg3.setLayoutParams(layoutParams3);

        LinearLayout.LayoutParams layoutParams4 = (LinearLayout.LayoutParams) ivImg4.getLayoutParams();
        layoutParams4.setMargins(i2, i2, i2, i2);
        ivImg4.setLayoutParams(layoutParams4);

        LinearLayout.LayoutParams layoutParams5 = (LinearLayout.LayoutParams) ivImg5.getLayoutParams();
        layoutParams5.setMargins(i2, i2, i2, i2);
        ivImg5.setLayoutParams(layoutParams5);
    }

    /**
     * Changes only the five background drawables. The images are rounded through clip-to-outline,
     * so corners are clipped only on Lollipop and above. The radius is in pixels.
     */
    public void setCorners(int radius) {
        shapeDrawable1.setCornerRadius(radius);
        shapeDrawable2.setCornerRadius(radius);
        shapeDrawable3.setCornerRadius(radius);
        shapeDrawable4.setCornerRadius(radius);
        shapeDrawable5.setCornerRadius(radius);
    }

    /**
     * Rotates every image by i degrees and sets every margin to |i|. For example, i = -15 gives a
     * margin of 15 on each side and a rotation of -15 degrees. The margin shrinks each image as
     * the angle grows, which keeps more of the rotated image inside its slot. This replaces any
     * margin from setInnerMargin until that method is called again.
     */
    public void setRotation(int i) {

        int temp = Math.abs(i);

        LinearLayout.LayoutParams params1 = (LinearLayout.LayoutParams) ivImg1.getLayoutParams();
        params1.setMargins(temp, temp, temp, temp);
        ivImg1.setLayoutParams(params1);
        ivImg1.setRotation(i);

        LinearLayout.LayoutParams params2 = (LinearLayout.LayoutParams) ivImg2.getLayoutParams();
        params2.setMargins(temp, temp, temp, temp);
        ivImg2.setLayoutParams(params2);
        ivImg2.setRotation(i);

        LinearLayout.LayoutParams params3 = (LinearLayout.LayoutParams) ivImg3.getLayoutParams();
        params3.setMargins(temp, temp, temp, temp);
        ivImg3.setLayoutParams(params3);
        ivImg3.setRotation(i);

        LinearLayout.LayoutParams params4 = (LinearLayout.LayoutParams) ivImg4.getLayoutParams();
        params4.setMargins(temp, temp, temp, temp);
        ivImg4.setLayoutParams(params4);
        ivImg4.setRotation(i);

        LinearLayout.LayoutParams params5 = (LinearLayout.LayoutParams) ivImg5.getLayoutParams();
        params5.setMargins(temp, temp, temp, temp);
        ivImg5.setLayoutParams(params5);
        ivImg5.setRotation(i);


    }

    /**
     * Holds the dragged view as the drag's local state, so onDrag can find the source ImageView at
     * drop time.
     */
    public class PassObject {
        public View view;

        public PassObject(View view) {
            this.view = view;
        }
    }
}
