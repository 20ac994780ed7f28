/*
 * Shows a four-tile photo collage in which each tile loads one entry of a shared uri list, and
 * lets the user edit, swap and restyle the tiles. onCreateView must run first: it binds the list,
 * builds one background per tile and wires the click, long-click and drag handlers. A click
 * records the slot and its image in static fields of CollageEditingActivity and opens
 * ImageEditActivity. onActivityResult reads those fields back and replaces that slot. A long press
 * drags one tile onto another, swapping pictures, tags and list entries, while the set methods
 * change the corners, margins and rotation of the views onCreateView built.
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
import java.util.Collections;

public class Collage_4_22 extends Fragment implements View.OnClickListener, View.OnDragListener {

    /**
     * Static, so every instance of this fragment sees the same list. onCreateView points it at
     * CollageEditingActivity.uris, so later set and swap calls change that same list object.
     * Indexes 0 to 3 map to the four tiles, so the list must hold at least four entries.
     */
    public static ArrayList<Uri> image_uris = new ArrayList<>();
    /**
     * Each tile gets its own drawable as its background, and setCorners changes all four radii
     * together.
     */
    public GradientDrawable shapeDrawable1;
    public GradientDrawable shapeDrawable2;
    public GradientDrawable shapeDrawable3;
    public GradientDrawable shapeDrawable4;
    public View rootview;
    public TouchImageView ivImg1;
    public TouchImageView ivImg2;
    public TouchImageView ivImg3;
    public TouchImageView ivImg4;
    public LinearLayout fl_Container_Fragment;
    public ImageView ivBackground;

    public void onResume() {
        super.onResume();
    }

    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // 20 is the request code used in onClick. Other results leave
        // the tiles and the shared fields unchanged.
        if (resultCode == Activity.RESULT_OK && requestCode == 20 && CollageEditingActivity.isChanged) {
            // The slot name written by onClick picks which tile and list index the edited uri
            // replaces. A name matching none of the four, such as the empty string left by an
            // earlier result, changes no tile.
            if (CollageEditingActivity.SelectedImg.equals("img1")) {
                image_uris.set(0, CollageEditingActivity.selectedUri);
                ivImg1.setImageURI(CollageEditingActivity.selectedUri);
                // Here the tag becomes a Uri object, while onCreateView stores strings. onClick
                // turns either form into text with String.valueOf, so both can be parsed again.
                ivImg1.setTag(CollageEditingActivity.selectedUri);
                // Clearing the slot name means a later result can't overwrite this tile without a
                // fresh click.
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
            // Reset so that a later OK result without a new edit fails the guard above.
            CollageEditingActivity.isChanged = false;
        }
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_Image1:

                CollageEditingActivity.SelectedImg = "img1";
                // The tag holds a file path or URI string from onCreateView, or a Uri from
                // onActivityResult. It is parsed back into the Uri that the editor reads through
                // the shared static field.
                CollageEditingActivity.selectedUri = Uri.parse(String.valueOf(ivImg1.getTag()));
                Intent editActivity = new Intent(getActivity(), ImageEditActivity.class);
                // With both flags set, an ImageEditActivity already in the task is brought to the
                // top and receives this intent, so a second instance is not stacked.
                editActivity.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                // Launching from the fragment sends the result back to this fragment's
                // onActivityResult.
                startActivityForResult(editActivity, 20);
                return;
            case R.id.iv_Image2:
                CollageEditingActivity.SelectedImg = "img2";
                CollageEditingActivity.selectedUri = Uri.parse(String.valueOf(ivImg2.getTag()));
                Intent editActivity2 = new Intent(getActivity(), ImageEditActivity.class);
                editActivity2.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivityForResult(editActivity2, 20);
                return;
            case R.id.iv_Image3:
                CollageEditingActivity.SelectedImg = "img3";
                CollageEditingActivity.selectedUri = Uri.parse(String.valueOf(ivImg3.getTag()));
                Intent editActivity3 = new Intent(getActivity(), ImageEditActivity.class);
                editActivity3.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivityForResult(editActivity3, 20);
                return;
            case R.id.iv_Image4:
                CollageEditingActivity.SelectedImg = "img4";
                CollageEditingActivity.selectedUri = Uri.parse(String.valueOf(ivImg4.getTag()));
                Intent editActivity4 = new Intent(getActivity(), ImageEditActivity.class);
                editActivity4.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivityForResult(editActivity4, 20);
                return;
            default:
                return;
        }
    }

    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        // Inflated with attachToRoot false, so the framework adds the view to the container
        // itself.
        View inflate = layoutInflater.inflate(R.layout.fragment_collage_4_22, viewGroup, false);
        this.rootview = inflate;

        // Assigns the reference, not a copy, so edits here show up in CollageEditingActivity.uris.
        image_uris = CollageEditingActivity.uris;

        // A zero radius gives square corners until setCorners is called.
        shapeDrawable1 = new GradientDrawable();
        shapeDrawable1.setShape(GradientDrawable.RECTANGLE);
        shapeDrawable1.setCornerRadius(0.0F);
        shapeDrawable1.setColor(getResources().getColor(R.color.colorPrimary));

        shapeDrawable2 = new GradientDrawable();
        shapeDrawable2.setShape(GradientDrawable.RECTANGLE);
        shapeDrawable2.setCornerRadius(0.0F);
        shapeDrawable2.setColor(getResources().getColor(R.color.colorPrimary));

        shapeDrawable3 = new GradientDrawable();
        shapeDrawable3.setShape(GradientDrawable.RECTANGLE);
        shapeDrawable3.setCornerRadius(0.0F);
        shapeDrawable3.setColor(getResources().getColor(R.color.colorPrimary));

        shapeDrawable4 = new GradientDrawable();
        shapeDrawable4.setShape(GradientDrawable.RECTANGLE);
        shapeDrawable4.setCornerRadius(0.0F);
        shapeDrawable4.setColor(getResources().getColor(R.color.colorPrimary));

        fl_Container_Fragment = (LinearLayout) inflate.findViewById(R.id.fl_Container_Fragment);
        this.ivBackground = (ImageView) this.rootview.findViewById(R.id.iv_Background);
        ivImg1 = (TouchImageView) this.rootview.findViewById(R.id.iv_Image1);
        // A long press starts the drag. Dropping onto any tile, including this one, reaches onDrag
        // because each tile registers this fragment as its drag listener.
        ivImg1.setOnLongClickListener(new dragTouchListener());
        ivImg1.setOnClickListener(this);
        ivImg1.setOnDragListener(this);
        ivImg1.setBackground(shapeDrawable1);

        // Clipping to the outline makes the image follow the background's rounded corners. Before
        // API 21 the method does not exist, so images keep square edges there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ivImg1.setClipToOutline(true);
        }

        ivImg2 = (TouchImageView) this.rootview.findViewById(R.id.iv_Image2);
        ivImg2.setOnLongClickListener(new dragTouchListener());
        ivImg2.setOnClickListener(this);
        ivImg2.setOnDragListener(this);
        ivImg2.setBackground(shapeDrawable2);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ivImg2.setClipToOutline(true);
        }

        ivImg3 = (TouchImageView) this.rootview.findViewById(R.id.iv_Image3);
        ivImg3.setOnLongClickListener(new dragTouchListener());
        ivImg3.setOnClickListener(this);
        ivImg3.setOnDragListener(this);
        ivImg3.setBackground(shapeDrawable3);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ivImg3.setClipToOutline(true);
        }

        ivImg4 = (TouchImageView) this.rootview.findViewById(R.id.iv_Image4);
        ivImg4.setOnLongClickListener(new dragTouchListener());
        ivImg4.setOnClickListener(this);
        ivImg4.setOnDragListener(this);
        ivImg4.setBackground(shapeDrawable4);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ivImg4.setClipToOutline(true);
        }


        // The resolved file path is preferred. Otherwise the URI itself is loaded, and the tag
        // then keeps the full URI string. A null entry leaves that tile empty and untagged.
        if (Collage_1_1.getPath(getActivity(), image_uris.get(0)) != null) {
            // no_image is shown until Glide finishes loading the file.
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

        return this.rootview;
    }

    /**
     * Starts a drag from the pressed tile. The clip data is empty, and the dragged view travels as
     * the local state in a PassObject, which onDrag reads back. Returning true consumes the long
     * press, so no click follows on release.
     */
    public final class dragTouchListener implements View.OnLongClickListener {
        public dragTouchListener() {
        }

        public boolean onLongClick(View view) {
            view.startDrag(ClipData.newPlainText("", ""), new View.DragShadowBuilder(view), new PassObject(view), 0);
            return true;
        }
    }

    /**
     * Carries the dragged view from startDrag to onDrag.
     */
    public class PassObject {
        public View view;

        public PassObject(View view) {
            this.view = view;
        }
    }

    /**
     * Returning true for every event, including ACTION_DRAG_STARTED, tells the system each tile
     * wants the rest of the drag's events. Without that, no tile would receive ACTION_DROP.
     */
    public boolean onDrag(View view, DragEvent event) {
        ImageView imageView;
        ImageView imageView2;
        // On drop, swap the images and tags of the dragged view and the target view
        if (event.getAction() == DragEvent.ACTION_DROP) {
            imageView = (ImageView) view;

            // The local state is the PassObject set by dragTouchListener, so this cast expects
            // drags started from these tiles.
            imageView2 = (ImageView) ((PassObject) event.getLocalState()).view;

            // Swapping through a temporary keeps both pictures. A tile dropped on itself is
            // swapped with itself and stays unchanged.
            Drawable drawable = imageView2.getDrawable();
            imageView2.setImageDrawable(imageView.getDrawable());
            imageView.setImageDrawable(drawable);

            Object temp = imageView.getTag();
            imageView.setTag(imageView2.getTag());
            imageView2.setTag(temp);

            // Keep the shared uri list in the same order as the tiles on screen.
            int from = tileIndex(imageView2);
            int to = tileIndex(imageView);
            // tileIndex returns -1 for a view that is not one of the four tiles, and the swap is
            // then skipped. For example, dragging tile 1 onto tile 3 gives from 0 and to 2, so
            // entries 0 and 2 trade places.
            if (from >= 0 && to >= 0) {
                Collections.swap(image_uris, from, to);
            }
        }
        return true;
    }

    /**
     * Finds a view's slot by identity comparison against the four tile fields.
     */
    private int tileIndex(View view) {
        if (view == ivImg1) return 0;
        if (view == ivImg2) return 1;
        if (view == ivImg3) return 2;
        if (view == ivImg4) return 3;
        return -1;
    }

    /**
     * The radius is in pixels and applies to all four backgrounds. Images are clipped to it only
     * where setClipToOutline was enabled.
     */
    public void setCorners(int radius) {
        shapeDrawable1.setCornerRadius((float) radius);
        shapeDrawable2.setCornerRadius((float) radius);
        shapeDrawable3.setCornerRadius((float) radius);
        shapeDrawable4.setCornerRadius((float) radius);
    }

    /**
     * Each side gets half the value, so two neighbouring tiles end up margin pixels apart. For
     * example, 10 gives 5 per side and a gap of 10, while 7 gives 3 per side by integer division
     * and a gap of 6. The casts require each tile's parent to be a LinearLayout.
     */
    public void setInnerMargin(int margin) {
        LinearLayout.LayoutParams params1 = (LinearLayout.LayoutParams) ivImg1.getLayoutParams();
        params1.setMargins(margin / 2, margin / 2, margin / 2, margin / 2);
        ivImg1.setLayoutParams(params1);
        LinearLayout.LayoutParams params2 = (LinearLayout.LayoutParams) ivImg2.getLayoutParams();
        params2.setMargins(margin / 2, margin / 2, margin / 2, margin / 2);
        ivImg2.setLayoutParams(params2);
        LinearLayout.LayoutParams params3 = (LinearLayout.LayoutParams) ivImg3.getLayoutParams();
        params3.setMargins(margin / 2, margin / 2, margin / 2, margin / 2);
        ivImg3.setLayoutParams(params3);
        LinearLayout.LayoutParams params4 = (LinearLayout.LayoutParams) ivImg4.getLayoutParams();
        params4.setMargins(margin / 2, margin / 2, margin / 2, margin / 2);
        ivImg4.setLayoutParams(params4);
    }

    /**
     * Each side of the container gets half the value, so 20 leaves 10 pixels on every edge. The
     * cast requires the container's parent to be a FrameLayout.
     */
    public void setOuterMargin(int margin) {
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) fl_Container_Fragment.getLayoutParams();
        params.setMargins(margin / 2, margin / 2, margin / 2, margin / 2);
        fl_Container_Fragment.setLayoutParams(params);
    }

    /**
     * Rotates every tile by the same number of degrees and sets each tile's margins to the
     * absolute value, replacing the margins set by setInnerMargin. For example, -15 turns each
     * tile 15 degrees counter-clockwise and gives it 15 pixels on every side.
     */
    public void setRotation(int rotation) {
        int rotation2 = Math.abs(rotation);
        LinearLayout.LayoutParams params1 = (LinearLayout.LayoutParams) ivImg1.getLayoutParams();
        params1.setMargins(rotation2, rotation2, rotation2, rotation2);
        ivImg1.setLayoutParams(params1);
        ivImg1.setRotation(rotation);
        LinearLayout.LayoutParams params2 = (LinearLayout.LayoutParams) ivImg2.getLayoutParams();
        params2.setMargins(rotation2, rotation2, rotation2, rotation2);
        ivImg2.setLayoutParams(params2);
        ivImg2.setRotation(rotation);
        LinearLayout.LayoutParams params3 = (LinearLayout.LayoutParams) ivImg3.getLayoutParams();
        params3.setMargins(rotation2, rotation2, rotation2, rotation2);
        ivImg3.setLayoutParams(params3);
        ivImg3.setRotation(rotation);
        LinearLayout.LayoutParams params4 = (LinearLayout.LayoutParams) ivImg4.getLayoutParams();
        params4.setMargins(rotation2, rotation2, rotation2, rotation2);
        ivImg4.setLayoutParams(params4);
        ivImg4.setRotation(rotation);
    }
}
