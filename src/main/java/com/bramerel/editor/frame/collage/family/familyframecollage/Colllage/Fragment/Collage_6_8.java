/*
 * Shows a six-slot photo collage whose images come from the Uri list that CollageEditingActivity
 * holds. onCreateView binds the six TouchImageViews and gives each a rectangle background that it
 * clips to on API 21 and up. It also loads each slot through Glide and stores a path or Uri string
 * as that view's tag. Tapping a slot writes the slot name and its tag into static fields of
 * CollageEditingActivity and opens ImageEditActivity, and onActivityResult reads those same
 * statics back to replace that slot. A long press starts a drag that, when dropped on another
 * slot, swaps drawables, tags and list entries. The styling setters use views and drawables
 * assigned in onCreateView, so they must only be called after it.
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

public class Collage_6_8 extends Fragment implements View.OnClickListener, View.OnDragListener {
    /**
     * Static, so every instance of this fragment shares it. onCreateView points it at
     * CollageEditingActivity.uris, so calls to set here change that same list object. Indexes 0 to
     * 5 match slots 1 to 6, and the list needs at least six entries or the get calls in
     * onCreateView throw.
     */
    public static ArrayList<Uri> image_uris = new ArrayList<Uri>();
    public View rootview;

    /**
     * Slot views in index order. Each tag holds the string or Uri that onClick parses back into
     * selectedUri.
     */
    public TouchImageView ivImg1, ivImg2, ivImg3, ivImg4, ivImg5, ivImg6;
    public LinearLayout fl_Container_Fragment;
    public ImageView ivBackground;
    /**
     * Kept as fields, one per slot, so that setCorners can change their radius after the views are
     * shown.
     */
    public GradientDrawable shapeDrawable1;
    public GradientDrawable shapeDrawable2;
    public GradientDrawable shapeDrawable3;
    public GradientDrawable shapeDrawable4;
    public GradientDrawable shapeDrawable5;
    public GradientDrawable shapeDrawable6;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 20 is the request code every slot uses in onClick, so
        // SelectedImg is the only thing that tells the slots apart. The result is applied only
        // when the editor set isChanged.
        if (resultCode == Activity.RESULT_OK && requestCode == 20 && CollageEditingActivity.isChanged) {
            // Slot name "imgN" maps to list index N-1. For example, "img3" writes index 2 and
            // refreshes ivImg3. Clearing SelectedImg afterwards stops a stale name from matching a
            // later result.
            if (CollageEditingActivity.SelectedImg.equals("img1")) {
                image_uris.set(0, CollageEditingActivity.selectedUri);
                // Unlike onCreateView, this loads the image directly and stores the Uri object
                // itself as the tag. onClick passes the tag through String.valueOf, so both tag
                // types work there.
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
            } else if (CollageEditingActivity.SelectedImg.equals("img5")) {
                image_uris.set(4, CollageEditingActivity.selectedUri);
                ivImg5.setImageURI(CollageEditingActivity.selectedUri);
                ivImg5.setTag(CollageEditingActivity.selectedUri);
                CollageEditingActivity.SelectedImg = "";
            } else if (CollageEditingActivity.SelectedImg.equals("img6")) {
                image_uris.set(5, CollageEditingActivity.selectedUri);
                ivImg6.setImageURI(CollageEditingActivity.selectedUri);
                ivImg6.setTag(CollageEditingActivity.selectedUri);
                CollageEditingActivity.SelectedImg = "";
            }
            // Cleared even when SelectedImg matched no slot, so a later result that arrives
            // without a new change is ignored.
            CollageEditingActivity.isChanged = false;
        }
    }

    @Override
    public void onClick(View view) {
        // Every case follows the same pattern. The intent carries no extras, so the slot and its
        // Uri are passed only through the static fields set just before the launch.
        switch (view.getId()) {
            case R.id.iv_Image1:
                CollageEditingActivity.SelectedImg = "img1";
                // If the slot has no tag, String.valueOf returns the text "null", and parsing that
                // gives a Uri instead of throwing.
                CollageEditingActivity.selectedUri = Uri.parse(String.valueOf(ivImg1.getTag()));
                Intent intent = new Intent(getActivity(), ImageEditActivity.class);
                // With CLEAR_TOP and SINGLE_TOP, an ImageEditActivity already on the task stack is
                // brought forward and anything above it is cleared, rather than a second instance
                // being created.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                // Starting the activity from the Fragment sends the result back to this fragment's
                // onActivityResult under request code 20.
                startActivityForResult(intent, 20);
                break;
            case R.id.iv_Image2:
                CollageEditingActivity.SelectedImg = "img2";
                CollageEditingActivity.selectedUri = Uri.parse(String.valueOf(ivImg2.getTag()));
                Intent intent2 = new Intent(getActivity(), ImageEditActivity.class);
                intent2.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivityForResult(intent2, 20);
                break;
            case R.id.iv_Image3:
                CollageEditingActivity.SelectedImg = "img3";
                CollageEditingActivity.selectedUri = Uri.parse(String.valueOf(ivImg3.getTag()));
                Intent intent3 = new Intent(getActivity(), ImageEditActivity.class);
                intent3.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivityForResult(intent3, 20);
                break;
            case R.id.iv_Image4:
                CollageEditingActivity.SelectedImg = "img4";
                CollageEditingActivity.selectedUri = Uri.parse(String.valueOf(ivImg4.getTag()));
                Intent intent4 = new Intent(getActivity(), ImageEditActivity.class);
                intent4.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivityForResult(intent4, 20);
                break;
            case R.id.iv_Image5:
                CollageEditingActivity.SelectedImg = "img5";
                CollageEditingActivity.selectedUri = Uri.parse(String.valueOf(ivImg5.getTag()));
                Intent intent5 = new Intent(getActivity(), ImageEditActivity.class);
                intent5.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivityForResult(intent5, 20);
                break;
            case R.id.iv_Image6:
                CollageEditingActivity.SelectedImg = "img6";
                CollageEditingActivity.selectedUri = Uri.parse(String.valueOf(ivImg6.getTag()));
                Intent intent6 = new Intent(getActivity(), ImageEditActivity.class);
                intent6.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivityForResult(intent6, 20);
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // attachToRoot is false, so the returned view is added to the container by the fragment
        // framework rather than here.
        this.rootview = layoutInflater.inflate(R.layout.fragment_collage_6_8, viewGroup, false);
        // This assigns a reference, not a copy, so later swaps and edits change
        // CollageEditingActivity.uris.
        image_uris = CollageEditingActivity.uris;
        GradientDrawable gradientDrawable = new GradientDrawable();
        this.shapeDrawable1 = gradientDrawable;
        // The corner radius starts at 0, and setCorners
        // changes it later.
        gradientDrawable.setShape(GradientDrawable.RECTANGLE);
        this.shapeDrawable1.setCornerRadius(0.0f);
        // A solid colorPrimary fill shows behind a slot until its image loads, and it also shows
        // around the image where it doesn't fill the view.
        this.shapeDrawable1.setColor(getResources().getColor(R.color.colorPrimary));
        GradientDrawable gradientDrawable2 = new GradientDrawable();
        this.shapeDrawable2 = gradientDrawable2;
        gradientDrawable2.setShape(GradientDrawable.RECTANGLE);
        this.shapeDrawable2.setCornerRadius(0.0f);
        this.shapeDrawable2.setColor(getResources().getColor(R.color.colorPrimary));
        GradientDrawable gradientDrawable3 = new GradientDrawable();
        this.shapeDrawable3 = gradientDrawable3;
        gradientDrawable3.setShape(GradientDrawable.RECTANGLE);
        this.shapeDrawable3.setCornerRadius(0.0f);
        this.shapeDrawable3.setColor(getResources().getColor(R.color.colorPrimary));
        GradientDrawable gradientDrawable4 = new GradientDrawable();
        this.shapeDrawable4 = gradientDrawable4;
        gradientDrawable4.setShape(GradientDrawable.RECTANGLE);
        this.shapeDrawable4.setCornerRadius(0.0f);
        this.shapeDrawable4.setColor(getResources().getColor(R.color.colorPrimary));
        GradientDrawable gradientDrawable5 = new GradientDrawable();
        this.shapeDrawable5 = gradientDrawable5;
        gradientDrawable5.setShape(GradientDrawable.RECTANGLE);
        this.shapeDrawable5.setCornerRadius(0.0f);
        this.shapeDrawable5.setColor(getResources().getColor(R.color.colorPrimary));
        GradientDrawable gradientDrawable6 = new GradientDrawable();
        this.shapeDrawable6 = gradientDrawable6;
        gradientDrawable6.setShape(GradientDrawable.RECTANGLE);
        this.shapeDrawable6.setCornerRadius(0.0f);
        this.shapeDrawable6.setColor(getResources().getColor(R.color.colorPrimary));
        // This is cast as a LinearLayout, but setOuterMargin casts its layout params to
        // FrameLayout.LayoutParams, so the layout must place it directly inside a FrameLayout.
        this.fl_Container_Fragment = (LinearLayout) this.rootview.findViewById(R.id.fl_Container_Fragment);
        this.ivBackground = (ImageView) this.rootview.findViewById(R.id.iv_Background);
        TouchImageView touchImageView = (TouchImageView) this.rootview.findViewById(R.id.iv_Image1);
        this.ivImg1 = touchImageView;
        // A long press starts a drag and a plain tap opens the editor. Each slot is also a drop
        // target through this fragment's onDrag.
        touchImageView.setOnLongClickListener(new dragTouchListener());
        this.ivImg1.setOnClickListener(this);
        this.ivImg1.setOnDragListener(this);
        // The background supplies the outline that setClipToOutline clips to, so rounding these
        // drawables also rounds the visible image.
        this.ivImg1.setBackground(this.shapeDrawable1);
        TouchImageView touchImageView2 = (TouchImageView) this.rootview.findViewById(R.id.iv_Image2);
        this.ivImg2 = touchImageView2;
        touchImageView2.setOnLongClickListener(new dragTouchListener());
        this.ivImg2.setOnClickListener(this);
        this.ivImg2.setOnDragListener(this);
        this.ivImg2.setBackground(this.shapeDrawable2);
        TouchImageView touchImageView3 = (TouchImageView) this.rootview.findViewById(R.id.iv_Image3);
        this.ivImg3 = touchImageView3;
        touchImageView3.setOnLongClickListener(new dragTouchListener());
        this.ivImg3.setOnClickListener(this);
        this.ivImg3.setOnDragListener(this);
        this.ivImg3.setBackground(this.shapeDrawable3);
        TouchImageView touchImageView4 = (TouchImageView) this.rootview.findViewById(R.id.iv_Image4);
        this.ivImg4 = touchImageView4;
        touchImageView4.setOnLongClickListener(new dragTouchListener());
        this.ivImg4.setOnClickListener(this);
        this.ivImg4.setOnDragListener(this);
        this.ivImg4.setBackground(this.shapeDrawable4);
        TouchImageView touchImageView5 = (TouchImageView) this.rootview.findViewById(R.id.iv_Image5);
        this.ivImg5 = touchImageView5;
        touchImageView5.setOnLongClickListener(new dragTouchListener());
        this.ivImg5.setOnClickListener(this);
        this.ivImg5.setOnDragListener(this);
        this.ivImg5.setBackground(this.shapeDrawable5);
        TouchImageView touchImageView6 = (TouchImageView) this.rootview.findViewById(R.id.iv_Image6);
        this.ivImg6 = touchImageView6;
        touchImageView6.setOnLongClickListener(new dragTouchListener());
        this.ivImg6.setOnClickListener(this);
        this.ivImg6.setOnDragListener(this);
        this.ivImg6.setBackground(this.shapeDrawable6);
        // Outline clipping exists only from API 21. Below that, the background corners are rounded
        // but the image is drawn unclipped.
        if (Build.VERSION.SDK_INT >= 21) {
            this.ivImg1.setClipToOutline(true);
            this.ivImg2.setClipToOutline(true);
            this.ivImg3.setClipToOutline(true);
            this.ivImg4.setClipToOutline(true);
            this.ivImg5.setClipToOutline(true);
            this.ivImg6.setClipToOutline(true);
        }
        // If getPath resolves a path, that path is loaded and kept as the tag. Otherwise the Uri
        // itself is loaded and its full string becomes the tag. A null Uri leaves the slot
        // without an image or tag.
        if (Collage_1_1.getPath(getActivity(), image_uris.get(0)) != null) {
            Glide.with(getActivity()).load(Collage_1_1.getPath(getActivity(), image_uris.get(0))).placeholder(R.drawable.no_image).into(this.ivImg1);
            // The tag is the path string. onClick later turns it back into a Uri with Uri.parse.
            this.ivImg1.setTag(Collage_1_1.getPath(getActivity(), image_uris.get(0)));
        } else if (image_uris.get(0) != null) {
            Glide.with(getActivity()).load(image_uris.get(0)).placeholder(R.drawable.no_image).into(this.ivImg1);
            this.ivImg1.setTag(image_uris.get(0).toString());
        }
        if (Collage_1_1.getPath(getActivity(), image_uris.get(1)) != null) {
            Glide.with(getActivity()).load(Collage_1_1.getPath(getActivity(), image_uris.get(1))).placeholder(R.drawable.no_image).into(this.ivImg2);
            this.ivImg2.setTag(Collage_1_1.getPath(getActivity(), image_uris.get(1)));
        } else if (image_uris.get(1) != null) {
            Glide.with(getActivity()).load(image_uris.get(1)).placeholder(R.drawable.no_image).into(this.ivImg2);
            this.ivImg2.setTag(image_uris.get(1).toString());
        }
        if (Collage_1_1.getPath(getActivity(), image_uris.get(2)) != null) {
            Glide.with(getActivity()).load(Collage_1_1.getPath(getActivity(), image_uris.get(2))).placeholder(R.drawable.no_image).into(this.ivImg3);
            this.ivImg3.setTag(Collage_1_1.getPath(getActivity(), image_uris.get(2)));
        } else if (image_uris.get(2) != null) {
            Glide.with(getActivity()).load(image_uris.get(2)).placeholder(R.drawable.no_image).into(this.ivImg3);
            this.ivImg3.setTag(image_uris.get(2).toString());
        }
        if (Collage_1_1.getPath(getActivity(), image_uris.get(3)) != null) {
            Glide.with(getActivity()).load(Collage_1_1.getPath(getActivity(), image_uris.get(3))).placeholder(R.drawable.no_image).into(this.ivImg4);
            this.ivImg4.setTag(Collage_1_1.getPath(getActivity(), image_uris.get(3)));
        } else if (image_uris.get(3) != null) {
            Glide.with(getActivity()).load(image_uris.get(3)).placeholder(R.drawable.no_image).into(this.ivImg4);
            this.ivImg4.setTag(image_uris.get(3).toString());
        }
        if (Collage_1_1.getPath(getActivity(), image_uris.get(4)) != null) {
            Glide.with(getActivity()).load(Collage_1_1.getPath(getActivity(), image_uris.get(4))).placeholder(R.drawable.no_image).into(this.ivImg5);
            this.ivImg5.setTag(Collage_1_1.getPath(getActivity(), image_uris.get(4)));
        } else if (image_uris.get(4) != null) {
            Glide.with(getActivity()).load(image_uris.get(4)).placeholder(R.drawable.no_image).into(this.ivImg5);
            this.ivImg5.setTag(image_uris.get(4).toString());
        }
        if (Collage_1_1.getPath(getActivity(), image_uris.get(5)) != null) {
            Glide.with(getActivity()).load(Collage_1_1.getPath(getActivity(), image_uris.get(5))).placeholder(R.drawable.no_image).into(this.ivImg6);
            this.ivImg6.setTag(Collage_1_1.getPath(getActivity(), image_uris.get(5)));
        } else if (image_uris.get(5) != null) {
            Glide.with(getActivity()).load(image_uris.get(5)).placeholder(R.drawable.no_image).into(this.ivImg6);
            this.ivImg6.setTag(image_uris.get(5).toString());
        }
        return this.rootview;
    }

    @Override
    public boolean onDrag(View view, DragEvent dragEvent) {
        // Every other action falls through to return true.
        if (dragEvent.getAction() == DragEvent.ACTION_DROP) {
            // The local state is the PassObject made in onLongClick, and its view field is the
            // slot where the drag began. Local state only reaches listeners in the same app.
            PassObject passObject = (PassObject) dragEvent.getLocalState();
            View view2 = passObject.view;
            // Both casts assume the drop target and the drag source are image views. Every
            // listener registered here is on a TouchImageView.
            ImageView imageView = (ImageView) view;
            ImageView imageView2 = (ImageView) view2;
            // Swap images and tags between the drop target and the dragged view
            Drawable drawable = imageView.getDrawable();
            imageView.setImageDrawable(imageView2.getDrawable());
            imageView2.setImageDrawable(drawable);
            Object tag = view.getTag();
            view.setTag(view2.getTag());
            view2.setTag(tag);
            // The drawables and tags are swapped above. The list entries are handed to swapUris
            // along with both views and all six slots in index order.
            Collage_1_1.swapUris(image_uris, view, view2, ivImg1, ivImg2, ivImg3, ivImg4, ivImg5, ivImg6);
        }
        // Returning true at ACTION_DRAG_STARTED is what keeps each slot receiving the later events
        // of the drag. Returning false there would mean no ACTION_DROP ever arrives.
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    /**
     * Takes a radius in pixels and applies it to all six shared background drawables. On API 21
     * and up the clipped images follow the new radius. For example, 20 gives 20.0f on every slot.
     */
    public void setCorners(int i) {
        float f = (float) i;
        this.shapeDrawable1.setCornerRadius(f);
        this.shapeDrawable2.setCornerRadius(f);
        this.shapeDrawable3.setCornerRadius(f);
        this.shapeDrawable4.setCornerRadius(f);
        this.shapeDrawable5.setCornerRadius(f);
        this.shapeDrawable6.setCornerRadius(f);
    }


    /**
     * Each side gets i / 2 in integer division, so two neighbouring slots end up about i apart.
     * For example, 10 gives 5 per side and 10 between neighbours, while 7 gives 3 per side and
     * only 6 between. Each cast requires the slot's parent to be a LinearLayout.
     */
    public void setInnerMargin(int i) {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) this.ivImg1.getLayoutParams();
        layoutParams.setMargins(i / 2, i / 2, i / 2, i / 2);
        this.ivImg1.setLayoutParams(layoutParams);
        LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) this.ivImg2.getLayoutParams();
        layoutParams2.setMargins(i / 2, i / 2, i / 2, i / 2);
        this.ivImg2.setLayoutParams(layoutParams2);
        LinearLayout.LayoutParams layoutParams3 = (LinearLayout.LayoutParams) this.ivImg3.getLayoutParams();
        layoutParams3.setMargins(i / 2, i / 2, i / 2, i / 2);
        this.ivImg3.setLayoutParams(layoutParams3);
        LinearLayout.LayoutParams layoutParams4 = (LinearLayout.LayoutParams) this.ivImg4.getLayoutParams();
        layoutParams4.setMargins(i / 2, i / 2, i / 2, i / 2);
        this.ivImg4.setLayoutParams(layoutParams4);
        LinearLayout.LayoutParams layoutParams5 = (LinearLayout.LayoutParams) this.ivImg5.getLayoutParams();
        layoutParams5.setMargins(i / 2, i / 2, i / 2, i / 2);
        this.ivImg5.setLayoutParams(layoutParams5);
        LinearLayout.LayoutParams layoutParams6 = (LinearLayout.LayoutParams) this.ivImg6.getLayoutParams();
        layoutParams6.setMargins(i / 2, i / 2, i / 2, i / 2);
        this.ivImg6.setLayoutParams(layoutParams6);
    }

    /**
     * The container gets i / 2 on every side, so 10 leaves 5 pixels around the whole grid. The
     * cast needs a FrameLayout parent.
     */
    public void setOuterMargin(int i) {
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) this.fl_Container_Fragment.getLayoutParams();
        layoutParams.setMargins(i / 2, i / 2, i / 2, i / 2);
        this.fl_Container_Fragment.setLayoutParams(layoutParams);
    }

    /**
     * Sets every margin to |i| and rotates each slot by i degrees around its own centre. For
     * example, -15 gives margins of 15 and a rotation of -15. These margins replace any set by
     * setInnerMargin, and a later setInnerMargin call replaces them in turn.
     */
    public void setRotation(int i) {
        int abs = Math.abs(i);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) this.ivImg1.getLayoutParams();
        layoutParams.setMargins(abs, abs, abs, abs);
        this.ivImg1.setLayoutParams(layoutParams);
        this.ivImg1.setRotation((float) i);
        LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) this.ivImg2.getLayoutParams();
        layoutParams2.setMargins(abs, abs, abs, abs);
        this.ivImg2.setLayoutParams(layoutParams2);
        this.ivImg2.setRotation((float) i);
        LinearLayout.LayoutParams layoutParams3 = (LinearLayout.LayoutParams) this.ivImg3.getLayoutParams();
        layoutParams3.setMargins(abs, abs, abs, abs);
        this.ivImg3.setLayoutParams(layoutParams3);
        this.ivImg3.setRotation((float) i);
        LinearLayout.LayoutParams layoutParams4 = (LinearLayout.LayoutParams) this.ivImg4.getLayoutParams();
        layoutParams4.setMargins(abs, abs, abs, abs);
        this.ivImg4.setLayoutParams(layoutParams4);
        this.ivImg4.setRotation((float) i);
        LinearLayout.LayoutParams layoutParams5 = (LinearLayout.LayoutParams) this.ivImg5.getLayoutParams();
        layoutParams5.setMargins(abs, abs, abs, abs);
        this.ivImg5.setLayoutParams(layoutParams5);
        this.ivImg5.setRotation((float) i);
        LinearLayout.LayoutParams layoutParams6 = (LinearLayout.LayoutParams) this.ivImg6.getLayoutParams();
        layoutParams6.setMargins(abs, abs, abs, abs);
        this.ivImg6.setLayoutParams(layoutParams6);
        this.ivImg6.setRotation((float) i);
    }

    /**
     * One instance is created per slot, and none of them holds state. It turns a long press into a
     * drag that carries the pressed view.
     */
    public final class dragTouchListener implements View.OnLongClickListener {
        public dragTouchListener() {
        }

        @Override
        public boolean onLongClick(View view) {
            // The ClipData is an empty placeholder, and the real payload is the PassObject passed
            // as local state. Flags of 0 keep the drag inside this app. Returning true consumes
            // the long press, so the click that opens the editor doesn't also fire.
            view.startDrag(ClipData.newPlainText("", ""), new View.DragShadowBuilder(view), new PassObject(view), 0);
            return true;
        }
    }

    /**
     * Holds the view where a drag started so that onDrag can swap with it. It is read back through
     * getLocalState.
     */
    public class PassObject {
        public View view;

        public PassObject(View view) {
            this.view = view;
        }
    }
}
