/*
 * Shows one six-cell collage layout and keeps each cell in step with a list of image URIs shared
 * with CollageEditingActivity. onCreateView must run first: it inflates the layout, gives every
 * cell its own rounded-rectangle background, wires click, long-click and drop handling, and loads
 * the six images. A click records which cell and which image in static fields of
 * CollageEditingActivity, then opens ImageEditActivity; onActivityResult reads those same fields
 * back to update the cell. A long press starts a drag, and a drop swaps two cells. setCorners,
 * setInnerMargin, setOuterMargin and setRotation restyle the cells afterwards and use the fields
 * that onCreateView sets.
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

public class Collage_6_1 extends Fragment implements View.OnClickListener, View.OnDragListener {

    /**
     * Looked up from the layout in onCreateView; no other method here reads it.
     */
    public ImageView ivBackground;
    /**
     * The six cells in order. Cell n pairs with image_uris index n-1. Each tag holds the cell's
     * image as a path string, a URI string or a Uri object, and onClick reads it back to know what
     * to edit.
     */
    public TouchImageView ivImg1;
    public TouchImageView ivImg2;
    public TouchImageView ivImg3;
    public TouchImageView ivImg4;
    public TouchImageView ivImg5;
    public TouchImageView ivImg6;
    /**
     * Static, so every instance of this fragment sees the same list. onCreateView points it at
     * CollageEditingActivity.uris, so both refer to one list object and changes made here show up
     * there. onCreateView reads indices 0 to 5, so the list must hold at least six entries.
     */
    public static ArrayList<Uri> image_uris = new ArrayList<>();
    /**
     * Each cell has its own drawable so setCorners can round all of them. On API 21 and later each
     * drawable is also the outline the cell's image is clipped to.
     */
    public GradientDrawable shapeDrawable1;
    public GradientDrawable shapeDrawable2;
    public GradientDrawable shapeDrawable3;
    public GradientDrawable shapeDrawable4;
    public GradientDrawable shapeDrawable5;
    public GradientDrawable shapeDrawable6;
    public View rootview;
    /**
     * The container that setOuterMargin shifts. Its layout params are cast to
     * FrameLayout.LayoutParams, so its parent in the layout must be a FrameLayout.
     */
    public LinearLayout fl_Container_Fragment;

    /**
     * Handles the result of the editor launched from onClick. The request code 20 must match the
     * one used there. The result is only applied when the editor has
     * set isChanged.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // If the editor returns without setting isChanged, the cell and the list keep their old
        // image.
        if (resultCode == Activity.RESULT_OK && requestCode == 20 && CollageEditingActivity.isChanged) {
            // The selected cell is named by a string such as "img3"; that cell maps to image_uris
            // index 2 and to ivImg3.
            if (CollageEditingActivity.SelectedImg.equals("img1")) {
                image_uris.set(0, CollageEditingActivity.selectedUri);
                ivImg1.setImageURI(CollageEditingActivity.selectedUri);
                // The tag here becomes a Uri object, while onCreateView stores strings; onClick
                // turns either form into a Uri through String.valueOf.
                ivImg1.setTag(CollageEditingActivity.selectedUri);
                // The selection is cleared so that a later result cannot be applied to this cell
                // again.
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
            // The flag is reset so a later OK result with no edit does not reapply the old
            // selectedUri.
            CollageEditingActivity.isChanged = false;
        }
    }

    /**
     * Each branch stores the cell's name and current image in CollageEditingActivity's static
     * fields before starting the editor, because those fields are the only channel through which
     * the editor and onActivityResult learn which cell is being edited. The other five cases
     * follow the same pattern.
     */
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.iv_Image1:
                CollageEditingActivity.SelectedImg = "img1";
                // A path tag such as a storage path parses to a Uri with no scheme, and a
                // URI-string tag parses back to the same URI.
                CollageEditingActivity.selectedUri = Uri.parse(String.valueOf(ivImg1.getTag()));
                Intent intent2 = new Intent(getActivity(), ImageEditActivity.class);
                // SINGLE_TOP with CLEAR_TOP reuses an editor already on top of the stack instead
                // of stacking a second one.
                intent2.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // Request code 20 is the value onActivityResult checks.
                startActivityForResult(intent2, 20);
                return;
            case R.id.iv_Image2:
                CollageEditingActivity.SelectedImg = "img2";
                CollageEditingActivity.selectedUri = Uri.parse(String.valueOf(ivImg2.getTag()));
                intent = new Intent(getActivity(), ImageEditActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivityForResult(intent, 20);
                return;
            case R.id.iv_Image3:
                CollageEditingActivity.SelectedImg = "img3";
                CollageEditingActivity.selectedUri = Uri.parse(String.valueOf(ivImg3.getTag()));
                intent = new Intent(getActivity(), ImageEditActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivityForResult(intent, 20);
                return;
            case R.id.iv_Image4:
                CollageEditingActivity.SelectedImg = "img4";
                CollageEditingActivity.selectedUri = Uri.parse(String.valueOf(ivImg4.getTag()));
                Intent intent3 = new Intent(getActivity(), ImageEditActivity.class);
                intent3.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivityForResult(intent3, 20);
                return;
            case R.id.iv_Image5:
                CollageEditingActivity.SelectedImg = "img5";
                CollageEditingActivity.selectedUri = Uri.parse(String.valueOf(ivImg5.getTag()));
                Intent intent4 = new Intent(getActivity(), ImageEditActivity.class);
                intent4.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivityForResult(intent4, 20);
                return;
            case R.id.iv_Image6:
                CollageEditingActivity.SelectedImg = "img6";
                CollageEditingActivity.selectedUri = Uri.parse(String.valueOf(ivImg6.getTag()));
                Intent intent5 = new Intent(getActivity(), ImageEditActivity.class);
                intent5.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivityForResult(intent5, 20);
                return;
            // Clicks from any other view do nothing.
            default:
                return;
        }
    }

    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        this.rootview = layoutInflater.inflate(R.layout.fragment_collage_6_1, viewGroup, false);
        // The list reference is shared, not copied, so the swaps and edits made here change
        // CollageEditingActivity.uris.
        image_uris = CollageEditingActivity.uris;
        this.shapeDrawable1 = new GradientDrawable();
        // The radius starts at 0 and is changed later by
        // setCorners.
        this.shapeDrawable1.setShape(GradientDrawable.RECTANGLE);
        // A zero radius means square corners until setCorners is called.
        this.shapeDrawable1.setCornerRadius(0.0f);
        // The primary color fills any part of the cell that the image does not cover.
        this.shapeDrawable1.setColor(getResources().getColor(R.color.colorPrimary));
        this.shapeDrawable2 = new GradientDrawable();
        this.shapeDrawable2.setShape(GradientDrawable.RECTANGLE);
        this.shapeDrawable2.setCornerRadius(0.0f);
        this.shapeDrawable2.setColor(getResources().getColor(R.color.colorPrimary));
        this.shapeDrawable3 = new GradientDrawable();
        this.shapeDrawable3.setShape(GradientDrawable.RECTANGLE);
        this.shapeDrawable3.setCornerRadius(0.0f);
        this.shapeDrawable3.setColor(getResources().getColor(R.color.colorPrimary));
        this.shapeDrawable4 = new GradientDrawable();
        this.shapeDrawable4.setShape(GradientDrawable.RECTANGLE);
        this.shapeDrawable4.setCornerRadius(0.0f);
        this.shapeDrawable4.setColor(getResources().getColor(R.color.colorPrimary));
        this.shapeDrawable5 = new GradientDrawable();
        this.shapeDrawable5.setShape(GradientDrawable.RECTANGLE);
        this.shapeDrawable5.setCornerRadius(0.0f);
        this.shapeDrawable5.setColor(getResources().getColor(R.color.colorPrimary));
        this.shapeDrawable6 = new GradientDrawable();
        this.shapeDrawable6.setShape(GradientDrawable.RECTANGLE);
        this.shapeDrawable6.setCornerRadius(0.0f);
        this.shapeDrawable6.setColor(getResources().getColor(R.color.colorPrimary));
        this.fl_Container_Fragment = (LinearLayout) this.rootview.findViewById(R.id.fl_Container_Fragment);
        this.ivBackground = (ImageView) this.rootview.findViewById(R.id.iv_Background);
        this.ivImg1 = (TouchImageView) this.rootview.findViewById(R.id.iv_Image1);
        // A long press starts a drag. Because the listener returns true, the press is consumed and
        // onClick does not also fire.
        this.ivImg1.setOnLongClickListener(new dragTouchListener());
        this.ivImg1.setOnClickListener(this);
        // Every cell is a drop target, so an image can be dragged between any two cells.
        this.ivImg1.setOnDragListener(this);
        this.ivImg1.setBackground(this.shapeDrawable1);
        // Before API 21 the image is not clipped to the rounded background, so only the
        // background's corners round.
        if (Build.VERSION.SDK_INT >= 21) {
            this.ivImg1.setClipToOutline(true);
        }
        this.ivImg2 = (TouchImageView) this.rootview.findViewById(R.id.iv_Image2);
        this.ivImg2.setOnLongClickListener(new dragTouchListener());
        this.ivImg2.setOnClickListener(this);
        this.ivImg2.setOnDragListener(this);
        this.ivImg2.setBackground(this.shapeDrawable2);
        if (Build.VERSION.SDK_INT >= 21) {
            this.ivImg2.setClipToOutline(true);
        }
        this.ivImg3 = (TouchImageView) this.rootview.findViewById(R.id.iv_Image3);
        this.ivImg3.setOnLongClickListener(new dragTouchListener());
        this.ivImg3.setOnClickListener(this);
        this.ivImg3.setOnDragListener(this);
        this.ivImg3.setBackground(this.shapeDrawable3);
        if (Build.VERSION.SDK_INT >= 21) {
            this.ivImg3.setClipToOutline(true);
        }
        this.ivImg4 = (TouchImageView) this.rootview.findViewById(R.id.iv_Image4);
        this.ivImg4.setOnLongClickListener(new dragTouchListener());
        this.ivImg4.setOnClickListener(this);
        this.ivImg4.setOnDragListener(this);
        this.ivImg4.setBackground(this.shapeDrawable4);
        if (Build.VERSION.SDK_INT >= 21) {
            this.ivImg4.setClipToOutline(true);
        }
        this.ivImg5 = (TouchImageView) this.rootview.findViewById(R.id.iv_Image5);
        this.ivImg5.setOnLongClickListener(new dragTouchListener());
        this.ivImg5.setOnClickListener(this);
        this.ivImg5.setOnDragListener(this);
        this.ivImg5.setBackground(this.shapeDrawable5);
        if (Build.VERSION.SDK_INT >= 21) {
            this.ivImg5.setClipToOutline(true);
        }
        this.ivImg6 = (TouchImageView) this.rootview.findViewById(R.id.iv_Image6);
        this.ivImg6.setOnLongClickListener(new dragTouchListener());
        this.ivImg6.setOnClickListener(this);
        this.ivImg6.setOnDragListener(this);
        this.ivImg6.setBackground(this.shapeDrawable6);
        if (Build.VERSION.SDK_INT >= 21) {
            this.ivImg6.setClipToOutline(true);
        }
        // If Collage_1_1.getPath resolves a path, it is loaded and stored as the tag. Otherwise
        // the URI itself is loaded, and the full URI string is the tag, so onClick can parse
        // it back. If both fail, the cell keeps no image and no tag.
        if (Collage_1_1.getPath(getActivity(), image_uris.get(0)) != null) {
            // The no_image placeholder shows while Glide loads or if the load fails.
            Glide.with(getActivity()).load(Collage_1_1.getPath(getActivity(), image_uris.get(0))).placeholder(R.drawable.no_image).into(this.ivImg1);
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

    public boolean onDrag(View view, DragEvent dragEvent) {
        if (dragEvent.getAction() == DragEvent.ACTION_DROP) {
            // The view is the cell being dropped on, and the local state names the dragged cell.
            ImageView imageView = (ImageView) view;
            // This cast assumes the drag began in dragTouchListener, which is what puts a
            // PassObject in the local state.
            ImageView imageView2 = (ImageView) ((PassObject) dragEvent.getLocalState()).view;
            // Swap images and tags between the drop target and the dragged view
            Drawable drawable = imageView2.getDrawable();
            // Swaps the drawables, tags and image_uris entries of the two views.
            // Dropping a cell on itself leaves it unchanged.
            imageView2.setImageDrawable(imageView.getDrawable());
            imageView.setImageDrawable(drawable);
            // The tags move together with the images so that onClick on either cell later opens
            // the image it now shows.
            Object tag = view.getTag();
            view.setTag(imageView2.getTag());
            imageView2.setTag(tag);
            // Both views and all six cells are passed in order, so the matching entries of the
            // shared list can be found and swapped too.
            Collage_1_1.swapUris(image_uris, imageView, imageView2, ivImg1, ivImg2, ivImg3, ivImg4, ivImg5, ivImg6);
        }
        // Returning true for every action, including ACTION_DRAG_STARTED, keeps the cell receiving
        // events for the rest of the drag; without it no drop would arrive.
        return true;
    }

    /**
     * Does nothing beyond the default lifecycle call.
     */
    public void onResume() {
        super.onResume();
    }

    /**
     * Sets one pixel radius on all six backgrounds. For example, setCorners(24) gives every cell a
     * 24f radius, and on API 21 and later the clipped images round with them.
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
     * Each cell gets i/2 on every side, so two neighbouring cells end up i apart. For example,
     * i=10 gives 5 per side, 10 between cells and 5 at the container edge. Integer division drops
     * the remainder, so i=7 gives 3 per side and a gap of 6.
     */
    public void setInnerMargin(int i) {
        // The cast requires each cell's parent to be a LinearLayout.
        LinearLayout.LayoutParams marginLayoutParams = (LinearLayout.LayoutParams) this.ivImg1.getLayoutParams();
        int i2 = i / 2;
        marginLayoutParams.setMargins(i2, i2, i2, i2);
        this.ivImg1.setLayoutParams(marginLayoutParams);
        LinearLayout.LayoutParams marginLayoutParams2 = (LinearLayout.LayoutParams) this.ivImg2.getLayoutParams();
        marginLayoutParams2.setMargins(i2, i2, i2, i2);
        this.ivImg2.setLayoutParams(marginLayoutParams2);
        LinearLayout.LayoutParams marginLayoutParams3 = (LinearLayout.LayoutParams) this.ivImg3.getLayoutParams();
        marginLayoutParams3.setMargins(i2, i2, i2, i2);
        this.ivImg3.setLayoutParams(marginLayoutParams3);
        LinearLayout.LayoutParams marginLayoutParams4 = (LinearLayout.LayoutParams) this.ivImg4.getLayoutParams();
        marginLayoutParams4.setMargins(i2, i2, i2, i2);
        this.ivImg4.setLayoutParams(marginLayoutParams4);
        LinearLayout.LayoutParams marginLayoutParams5 = (LinearLayout.LayoutParams) this.ivImg5.getLayoutParams();
        marginLayoutParams5.setMargins(i2, i2, i2, i2);
        this.ivImg5.setLayoutParams(marginLayoutParams5);
        LinearLayout.LayoutParams marginLayoutParams6 = (LinearLayout.LayoutParams) this.ivImg6.getLayoutParams();
        marginLayoutParams6.setMargins(i2, i2, i2, i2);
        this.ivImg6.setLayoutParams(marginLayoutParams6);
    }

    /**
     * The container gets i/2 on each side. For example, i=30 leaves 15 pixels around the whole
     * grid; an odd i rounds down.
     */
    public void setOuterMargin(int i) {
        FrameLayout.LayoutParams marginLayoutParams = (FrameLayout.LayoutParams) this.fl_Container_Fragment.getLayoutParams();
        int i2 = i / 2;
        marginLayoutParams.setMargins(i2, i2, i2, i2);
        this.fl_Container_Fragment.setLayoutParams(marginLayoutParams);
    }

    /**
     * Turns each cell by i degrees and sets every margin to |i| so the turned cell has room inside
     * its slot. For example, i=-15 gives margins of 15 and a rotation of -15 degrees. These
     * margins overwrite the ones set by setInnerMargin, so whichever of the two runs last decides
     * the spacing.
     */
    public void setRotation(int i) {
        int abs = Math.abs(i);
        LinearLayout.LayoutParams marginLayoutParams = (LinearLayout.LayoutParams) this.ivImg1.getLayoutParams();
        marginLayoutParams.setMargins(abs, abs, abs, abs);
        this.ivImg1.setLayoutParams(marginLayoutParams);
        float f = (float) i;
        this.ivImg1.setRotation(f);
        LinearLayout.LayoutParams marginLayoutParams2 = (LinearLayout.LayoutParams) this.ivImg2.getLayoutParams();
        marginLayoutParams2.setMargins(abs, abs, abs, abs);
        this.ivImg2.setLayoutParams(marginLayoutParams2);
        this.ivImg2.setRotation(f);
        LinearLayout.LayoutParams marginLayoutParams3 = (LinearLayout.LayoutParams) this.ivImg3.getLayoutParams();
        marginLayoutParams3.setMargins(abs, abs, abs, abs);
        this.ivImg3.setLayoutParams(marginLayoutParams3);
        this.ivImg3.setRotation(f);
        LinearLayout.LayoutParams marginLayoutParams4 = (LinearLayout.LayoutParams) this.ivImg4.getLayoutParams();
        marginLayoutParams4.setMargins(abs, abs, abs, abs);
        this.ivImg4.setLayoutParams(marginLayoutParams4);
        this.ivImg4.setRotation(f);
        LinearLayout.LayoutParams marginLayoutParams5 = (LinearLayout.LayoutParams) this.ivImg5.getLayoutParams();
        marginLayoutParams5.setMargins(abs, abs, abs, abs);
        this.ivImg5.setLayoutParams(marginLayoutParams5);
        this.ivImg5.setRotation(f);
        LinearLayout.LayoutParams marginLayoutParams6 = (LinearLayout.LayoutParams) this.ivImg6.getLayoutParams();
        marginLayoutParams6.setMargins(abs, abs, abs, abs);
        this.ivImg6.setLayoutParams(marginLayoutParams6);
        this.ivImg6.setRotation(f);
    }

    /**
     * Carries the dragged cell from onLongClick to onDrag as the drag's local state, which is only
     * seen by views within the same activity.
     */
    public class PassObject {
        public View view;

        public PassObject(View view) {
            this.view = view;
        }
    }

    public final class dragTouchListener implements View.OnLongClickListener {
        public dragTouchListener() {
        }

        /**
         * The clip data is an empty plain-text item, because the drop handler reads the dragged
         * view from the PassObject rather than from the clip. The shadow is drawn from the pressed
         * cell.
         */
        public boolean onLongClick(View view) {
            view.startDrag(ClipData.newPlainText("", ""), new View.DragShadowBuilder(view), new PassObject(view), 0);
            return true;
        }
    }
}
