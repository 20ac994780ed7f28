/*
 * Shows two photos in a collage layout and lets the user edit, swap and restyle them. onCreateView
 * ties both image views to the URI list held by CollageEditingActivity, loads each with Glide and
 * keeps a path or URI string in each view's tag. A tap stores the chosen slot in
 * CollageEditingActivity's static fields and opens ImageEditActivity with request code 20.
 * onActivityResult uses those fields to replace that slot. A long press drags one view onto the
 * other, and the drop swaps images, tags and list entries. The styling methods setCorners,
 * setInnerMargin, setOuterMargin and setRotation depend on fields set in onCreateView, so they
 * must run after it.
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
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bramerel.editor.frame.collage.family.familyframecollage.Colllage.CollageEditingActivity;
import com.bramerel.editor.frame.collage.family.familyframecollage.Colllage.Custom.TouchImageView;
import com.bramerel.editor.frame.collage.family.familyframecollage.Colllage.ImageEditActivity;
import com.bramerel.editor.frame.collage.family.familyframecollage.R;

import java.util.ArrayList;
import java.util.Collections;

public class Collage_2_6 extends Fragment implements View.OnClickListener, View.OnDragListener {

    /**
     * Static and shared by every instance. onCreateView assigns CollageEditingActivity.uris
     * itself, not a copy, so changes made here are seen there. Entry 0 feeds ivImg1 and entry 1
     * feeds ivImg2.
     */
    public static ArrayList<Uri> image_uris = new ArrayList<>();
    public TouchImageView ivImg1;
    public TouchImageView ivImg2;
    public ImageView ivBackground;
    public LinearLayout fl_Container_Fragment;
    /**
     * Held as fields so setCorners can round both backgrounds after the views exist.
     */
    public GradientDrawable shapeDrawable1;
    public GradientDrawable shapeDrawable2;
    public View rootview;

    public Collage_2_6() {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // The slot is replaced only when the result is OK, the code matches onClick's 20, and
        // isChanged is set.
        if (resultCode == Activity.RESULT_OK && requestCode == 20 && CollageEditingActivity.isChanged) {
            if (CollageEditingActivity.SelectedImg.equals("img1")) {
                // The list and the view are both updated so that a later drag swap moves matching
                // data. The tag becomes a Uri object here; onClick passes it through
                // String.valueOf, so it reads the same as a string tag.
                image_uris.set(0, CollageEditingActivity.selectedUri);
                ivImg1.setImageURI(CollageEditingActivity.selectedUri);
                ivImg1.setTag(CollageEditingActivity.selectedUri);
                // Clearing the choice keeps a later result from reusing a stale slot.
                CollageEditingActivity.SelectedImg = "";
            } else if (CollageEditingActivity.SelectedImg.equals("img2")) {
                image_uris.set(1, CollageEditingActivity.selectedUri);
                ivImg2.setImageURI(CollageEditingActivity.selectedUri);
                ivImg2.setTag(CollageEditingActivity.selectedUri);
                CollageEditingActivity.SelectedImg = "";
            }
            // Reset so that the next result is applied only if the editor flags a change again.
            CollageEditingActivity.isChanged = false;
        }
    }

    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        this.rootview = layoutInflater.inflate(R.layout.fragment_collage_2_6, viewGroup, false);
        // At least two entries are required, or get(1) below throws.
        image_uris = CollageEditingActivity.uris;
        // Each image gets its own drawable, since a drawable takes its bounds from the one view it
        // backs. It is a rectangle, so setCorners can round it later.
        this.shapeDrawable1 = new GradientDrawable();
        this.shapeDrawable1.setShape(GradientDrawable.RECTANGLE);
        this.shapeDrawable1.setCornerRadius(0.0f);
        this.shapeDrawable1.setColor(getResources().getColor(R.color.colorPrimary));
        this.shapeDrawable2 = new GradientDrawable();
        this.shapeDrawable2.setShape(GradientDrawable.RECTANGLE);
        this.shapeDrawable2.setCornerRadius(0.0f);
        this.shapeDrawable2.setColor(getResources().getColor(R.color.colorPrimary));

        this.fl_Container_Fragment = (LinearLayout) this.rootview.findViewById(R.id.fl_Container_Fragment);
        this.ivBackground = (ImageView) this.rootview.findViewById(R.id.iv_Background);
        this.ivImg1 = (TouchImageView) rootview.findViewById(R.id.iv_Image1);
        // Long press drags, tap edits, and this fragment handles drops. Because the long-click
        // listener returns true, a long press does not also trigger onClick.
        this.ivImg1.setOnLongClickListener(new Collage_2_6.dragTouchListener());
        this.ivImg1.setOnClickListener(this);
        this.ivImg1.setOnDragListener(this);
        ivImg1.setBackground(shapeDrawable1);
        // From API 21, clipping to the outline trims the photo to the background shape, so the
        // rounded corners also cut the image.
        if (Build.VERSION.SDK_INT >= 21) {
            ivImg1.setClipToOutline(true);
        }
        this.ivImg2 = (TouchImageView) rootview.findViewById(R.id.iv_Image2);
        this.ivImg2.setOnLongClickListener(new Collage_2_6.dragTouchListener());
        this.ivImg2.setOnClickListener(this);
        this.ivImg2.setOnDragListener(this);
        ivImg2.setBackground(shapeDrawable2);
        if (Build.VERSION.SDK_INT >= 21) {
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
        // When getPath gives a file path, that path is both loaded and kept as the tag. Otherwise
        // the URI itself is loaded and the full URI string becomes the tag. onClick parses
        // whichever form it finds.
        if (Collage_1_1.getPath(getActivity(), image_uris.get(0)) != null) {
            // The no_image placeholder shows while Glide loads.
            Glide.with(getActivity()).load(Collage_1_1.getPath(getActivity(), image_uris.get(0))).placeholder(R.drawable.no_image).into(ivImg1);
            this.ivImg1.setTag(Collage_1_1.getPath(getActivity(), image_uris.get(0)));
        } else if (image_uris.get(0) != null) {
            Glide.with(getActivity()).load(image_uris.get(0)).placeholder(R.drawable.no_image).into(ivImg1);
            this.ivImg1.setTag(image_uris.get(0).toString());
        }
        if (Collage_1_1.getPath(getActivity(), image_uris.get(1)) != null) {
            Glide.with(getActivity()).load(Collage_1_1.getPath(getActivity(), image_uris.get(1))).placeholder(R.drawable.no_image).into(ivImg2);
            this.ivImg2.setTag(Collage_1_1.getPath(getActivity(), image_uris.get(1)));
        } else if (image_uris.get(1) != null) {
            Glide.with(getActivity()).load(image_uris.get(1)).placeholder(R.drawable.no_image).into(ivImg2);
            this.ivImg2.setTag(image_uris.get(1).toString());
        }
        return this.rootview;
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_Image1:
                CollageEditingActivity.SelectedImg = "img1";
                // With no tag set, which happens when the URI was null, String.valueOf turns it
                // into the text "null" before parsing.
                CollageEditingActivity.selectedUri = Uri.parse(String.valueOf(this.ivImg1.getTag()));
                Intent intent = new Intent(getActivity(), ImageEditActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                // onActivityResult checks for this code 20. SelectedImg and selectedUri carry the
                // chosen slot through the editor.
                startActivityForResult(intent, 20);
                return;
            case R.id.iv_Image2:
                CollageEditingActivity.SelectedImg = "img2";
                CollageEditingActivity.selectedUri = Uri.parse(String.valueOf(this.ivImg2.getTag()));
                Intent intent2 = new Intent(getActivity(), ImageEditActivity.class);
                intent2.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivityForResult(intent2, 20);
                return;
            default:
                return;
        }
    }

    public boolean onDrag(View view, DragEvent dragEvent) {
        // Only the drop changes anything. Returning true for every event keeps this view getting
        // the drag's later events, including the drop.
        if (dragEvent.getAction() == DragEvent.ACTION_DROP) {
            ImageView imageView = (ImageView) view;
            // The dragged view arrives through the PassObject set as local state in onLongClick.
            ImageView imageView2 = (ImageView) ((PassObject) dragEvent.getLocalState()).view;
            // Swap images and tags between the dragged view and the drop target
            Drawable drawable = imageView2.getDrawable();
            imageView2.setImageDrawable(imageView.getDrawable());
            imageView.setImageDrawable(drawable);
            Object tag = imageView2.getTag();
            imageView2.setTag(imageView.getTag());
            imageView.setTag(tag);
            // A drop on the same view changes nothing above, so the list is swapped only when the
            // two views differ. With just two slots, that swap is always between 0 and 1.
            if (imageView != imageView2) {
                Collections.swap(image_uris, 0, 1);
            }
        }
        return true;
    }

    public void onResume() {
        super.onResume();
    }

    /**
     * The pixel radius is set on both drawables; 0 keeps the corners square.
     */
    public void setCorners(int i) {
        float f = (float) i;
        this.shapeDrawable1.setCornerRadius(f);
        this.shapeDrawable2.setCornerRadius(f);
    }

    public void setInnerMargin(int i) {
        android.widget.LinearLayout.LayoutParams layoutParams;
        layoutParams = (android.widget.LinearLayout.LayoutParams) this.ivImg1.getLayoutParams();
        // Halving per side makes the gap between the two images equal to i. For example, 12 gives
        // 6 + 6, while 9 gives 4 + 4 = 8 after integer division.
        i /= 2;
        layoutParams.setMargins(i, i, i, i);
        this.ivImg1.setLayoutParams(layoutParams);
        layoutParams = (android.widget.LinearLayout.LayoutParams) this.ivImg2.getLayoutParams();
        layoutParams.setMargins(i, i, i, i);
        this.ivImg2.setLayoutParams(layoutParams);
    }

    public void setOuterMargin(int i) {
        android.widget.FrameLayout.LayoutParams layoutParams;
        // The container's parent must give it FrameLayout params for this cast.
        layoutParams = (android.widget.FrameLayout.LayoutParams) this.fl_Container_Fragment.getLayoutParams();
        // The halving works as in setInnerMargin, so 30 gives 15 on each edge.
        i /= 2;
        layoutParams.setMargins(i, i, i, i);
        this.fl_Container_Fragment.setLayoutParams(layoutParams);
    }

    public void setRotation(int i) {
        android.widget.LinearLayout.LayoutParams layoutParams;
        // The margin on every side equals the angle's size, giving the turned image space. For
        // example, 20 gives margin 20 and a rotation of 20 degrees. This overwrites margins from
        // setInnerMargin.
        int abs = Math.abs(i);
        layoutParams = (android.widget.LinearLayout.LayoutParams) this.ivImg1.getLayoutParams();
        layoutParams.setMargins(abs, abs, abs, abs);
        this.ivImg1.setLayoutParams(layoutParams);
        this.ivImg1.setRotation((float) i);
        layoutParams = (android.widget.LinearLayout.LayoutParams) this.ivImg2.getLayoutParams();
        layoutParams.setMargins(abs, abs, abs, abs);
        this.ivImg2.setLayoutParams(layoutParams);
        this.ivImg2.setRotation((float) i);
    }

    public final class dragTouchListener implements View.OnLongClickListener {
        public dragTouchListener() {
        }

        public boolean onLongClick(View view) {
            // The clip data is empty text; only the local state is read on drop.
            view.startDrag(ClipData.newPlainText("", ""), new View.DragShadowBuilder(view), new PassObject(view), 0);
            return true;
        }
    }

    /**
     * Wraps the dragged view so onDrag can read it from the drag's local state.
     */
    public class PassObject {
        public View view;

        public PassObject(View view) {
            this.view = view;
        }
    }
}
