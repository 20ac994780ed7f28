/*
 * Shows three pictures in the slots of the fragment_collage_3_12 layout and lets the user edit,
 * swap and restyle them. onCreateView binds the static image_uris to CollageEditingActivity's list
 * and loads entries 0 to 2 with Glide, keeping each slot's source in its view tag. A tap stores
 * the slot name and tag in static fields of CollageEditingActivity and opens ImageEditActivity
 * with request code 20. onActivityResult reads those fields back afterwards, so the tap must come
 * first. A long press drags one slot onto another to swap them, and the setters change corners,
 * margins and rotation of all three slots together.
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

public class Collage_3_12 extends Fragment implements
        View.OnClickListener,
        View.OnDragListener {
    /**
     * Static and shared by every instance. onCreateView makes it refer to the same ArrayList
     * object as CollageEditingActivity.uris, so set and swap calls here change that list too.
     */
    public static ArrayList<Uri> image_uris = new ArrayList<Uri>();
    public ImageView ivBackground;
    public View rootview;
    public LinearLayout fl_Container_Fragment;
    /**
     * ivImg1, ivImg2 and ivImg3 show entries 0, 1 and 2 of image_uris. Each slot's tag holds the
     * source last shown in it, as a String or, after an edit, as a Uri.
     */
    public TouchImageView ivImg1;
    public TouchImageView ivImg2;
    public TouchImageView ivImg3;
    public GradientDrawable shapeDrawable1;
    public GradientDrawable shapeDrawable2;
    public GradientDrawable shapeDrawable3;

    /**
     * Only RESULT_OK with request code 20 counts, and only while CollageEditingActivity.isChanged
     * is true. In that case selectedUri is written into the slot named by SelectedImg, in the list
     * entry, the view and the tag. Any other result changes nothing.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (resultCode == Activity.RESULT_OK && requestCode == 20) {
            if (CollageEditingActivity.isChanged) {
                if (CollageEditingActivity.SelectedImg.equals("img1")) {
                    // The tag becomes a Uri object rather than a String. onClick reads tags
                    // through String.valueOf, so both forms give the same text.
                    Collage_3_12.image_uris.set(0, CollageEditingActivity.selectedUri);
                    this.ivImg1.setImageURI(CollageEditingActivity.selectedUri);
                    this.ivImg1.setTag(CollageEditingActivity.selectedUri);
                    // With the name cleared, a later result without a fresh tap matches no branch.
                    CollageEditingActivity.SelectedImg = "";
                } else if (CollageEditingActivity.SelectedImg.equals("img2")) {
                    Collage_3_12.image_uris.set(1, CollageEditingActivity.selectedUri);
                    this.ivImg2.setImageURI(CollageEditingActivity.selectedUri);
                    this.ivImg2.setTag(CollageEditingActivity.selectedUri);
                    CollageEditingActivity.SelectedImg = "";
                } else if (CollageEditingActivity.SelectedImg.equals("img3")) {
                    Collage_3_12.image_uris.set(2, CollageEditingActivity.selectedUri);
                    this.ivImg3.setImageURI(CollageEditingActivity.selectedUri);
                    this.ivImg3.setTag(CollageEditingActivity.selectedUri);
                    CollageEditingActivity.SelectedImg = "";
                }
                // Cleared even if SelectedImg named no slot, so a stale flag does not reach the
                // next result.
                CollageEditingActivity.isChanged = false;
            }
        }
    }

    /**
     * Stores the tapped slot's name ("img1" to "img3") and its tag, parsed as a Uri, in
     * CollageEditingActivity's static fields. It then starts ImageEditActivity for a result with
     * code 20, which onActivityResult checks. Other views fall to the default case and nothing
     * happens.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_Image1:
                CollageEditingActivity.SelectedImg = "img1";
                CollageEditingActivity.selectedUri = Uri.parse(String.valueOf(this.ivImg1.getTag()));
                Intent intent = new Intent(getActivity(), ImageEditActivity.class);
                // Together these flags bring back an ImageEditActivity already in the task,
                // clearing what sits above it, instead of stacking a new one.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivityForResult(intent, 20);
                return;
            case R.id.iv_Image2:
                CollageEditingActivity.SelectedImg = "img2";
                CollageEditingActivity.selectedUri = Uri.parse(String.valueOf(this.ivImg2.getTag()));
                Intent intent2 = new Intent(getActivity(), ImageEditActivity.class);
                intent2.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivityForResult(intent2, 20);
                return;
            case R.id.iv_Image3:
                CollageEditingActivity.SelectedImg = "img3";
                CollageEditingActivity.selectedUri = Uri.parse(String.valueOf(this.ivImg3.getTag()));
                Intent intent3 = new Intent(getActivity(), ImageEditActivity.class);
                intent3.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivityForResult(intent3, 20);
                return;
            default:
                return;
        }
    }

    /**
     * Builds the view, styles and wires the three slots, then loads their images. image_uris must
     * already hold at least three entries, since get(0) to get(2) throw IndexOutOfBoundsException
     * on a shorter list.
     */
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        this.rootview = layoutInflater.inflate(R.layout.fragment_collage_3_12, viewGroup, false);
        image_uris = CollageEditingActivity.uris;
        // Kept as fields so setCorners can change the radius of the live backgrounds. Each is a
        // rectangle; it starts with square corners in the primary color.
        this.shapeDrawable1 = new GradientDrawable();
        this.shapeDrawable1.setShape(GradientDrawable.RECTANGLE);
        this.shapeDrawable1.setCornerRadius(0.0f);
        this.shapeDrawable1.setColor(getResources().getColor(R.color.colorPrimary));
        this.shapeDrawable2 = new GradientDrawable();
        this.shapeDrawable2.setShape(GradientDrawable.RECTANGLE);
        this.shapeDrawable2.setCornerRadius(0.0f);
        this.shapeDrawable2.setColor(getResources().getColor(R.color.colorPrimary));
        this.shapeDrawable3 = new GradientDrawable();
        this.shapeDrawable3.setShape(GradientDrawable.RECTANGLE);
        this.shapeDrawable3.setCornerRadius(0.0f);
        this.shapeDrawable3.setColor(getResources().getColor(R.color.colorPrimary));
        this.fl_Container_Fragment = (LinearLayout) this.rootview.findViewById(R.id.fl_Container_Fragment);
        this.ivBackground = (ImageView) this.rootview.findViewById(R.id.iv_Background);
        this.ivImg1 = (TouchImageView) this.rootview.findViewById(R.id.iv_Image1);
        // Every slot gets a long-press listener that starts a drag, with this fragment handling
        // its clicks and drops.
        this.ivImg1.setOnLongClickListener(new dragTouchListener());
        this.ivImg1.setOnClickListener(this);
        this.ivImg1.setOnDragListener(this);
        this.ivImg1.setBackground(this.shapeDrawable1);
        // On API 21 and above the view is clipped to its outline, which follows the background
        // rectangle, so setCorners rounds the picture too.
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
        // Prefers the path from Collage_1_1.getPath. When that is null, it falls back to the URI
        // itself and keeps the full URI string as the tag. A null URI leaves the slot with no
        // image and no tag.
        if (Collage_1_1.getPath(getActivity(), image_uris.get(0)) != null) {
            // getPath is evaluated up to three times for each slot: for the test, the load and the
            // tag.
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
        return this.rootview;
    }

    /**
     * Called for every drag event on each slot. Returning true for all of them keeps the slot
     * receiving events for the whole drag, so the drop reaches this method. On a drop, view is the
     * target and the local state's view is the slot being dragged.
     */
    public boolean onDrag(View view, DragEvent dragEvent) {
        // The local state is the PassObject made by dragTouchListener.
        // Dropping a slot on itself leaves it unchanged.
        if (dragEvent.getAction() == DragEvent.ACTION_DROP) {
            ImageView imageView = (ImageView) view;
            ImageView imageView2 = (ImageView) ((PassObject) dragEvent.getLocalState()).view;
            // Swap the images and tags of the drop target and the dragged view
            Drawable drawable = imageView2.getDrawable();
            // The dragged slot's picture is already saved in drawable, so overwriting it here is
            // safe.
            imageView2.setImageDrawable(imageView.getDrawable());
            imageView.setImageDrawable(drawable);
            Object tag = view.getTag();
            view.setTag(imageView2.getTag());
            imageView2.setTag(tag);
            // Called after the pictures and tags have been exchanged, with the list, both swapped
            // views and all three slots.
            Collage_1_1.swapUris(image_uris, view, imageView2, ivImg1, ivImg2, ivImg3);
        }
        return true;
    }

    public void onResume() {
        super.onResume();
    }

    /**
     * Applies one radius, in pixels, to all three backgrounds; 0 brings back the square corners
     * set at creation.
     */
    public void setCorners(int i) {
        float f = (float) i;
        this.shapeDrawable1.setCornerRadius(f);
        this.shapeDrawable2.setCornerRadius(f);
        this.shapeDrawable3.setCornerRadius(f);
    }

    /**
     * Puts a margin of i / 2 on every side of each slot, so neighbouring slots end up i apart. For
     * example, i = 10 leaves 5 + 5 = 10 pixels between slots and 5 at the container edge. Integer
     * division drops the odd remainder, so i = 7 gives 3 per side. The cast requires the slots'
     * parent to be a LinearLayout.
     */
    public void setInnerMargin(int i) {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) this.ivImg1.getLayoutParams();
        int i2 = i / 2;
        layoutParams.setMargins(i2, i2, i2, i2);
        this.ivImg1.setLayoutParams(layoutParams);
        LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) this.ivImg2.getLayoutParams();
        layoutParams2.setMargins(i2, i2, i2, i2);
        this.ivImg2.setLayoutParams(layoutParams2);
        LinearLayout.LayoutParams layoutParams3 = (LinearLayout.LayoutParams) this.ivImg3.getLayoutParams();
        layoutParams3.setMargins(i2, i2, i2, i2);
        this.ivImg3.setLayoutParams(layoutParams3);
    }

    /**
     * Sets the container's margin to i / 2 on each side, so i = 20 gives 10 pixels. The cast
     * requires fl_Container_Fragment's parent to be a FrameLayout.
     */
    public void setOuterMargin(int i) {
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) this.fl_Container_Fragment.getLayoutParams();
        int i2 = i / 2;
        layoutParams.setMargins(i2, i2, i2, i2);
        this.fl_Container_Fragment.setLayoutParams(layoutParams);
    }

    /**
     * Turns all three slots by i degrees and sets each margin to |i|. For example, i = -15 rotates
     * them 15 degrees anticlockwise with 15-pixel margins. setInnerMargin writes the same layout
     * params, so whichever of the two runs last decides the margins.
     */
    public void setRotation(int i) {
        int abs = Math.abs(i);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) this.ivImg1.getLayoutParams();
        layoutParams.setMargins(abs, abs, abs, abs);
        this.ivImg1.setLayoutParams(layoutParams);
        float f = (float) i;
        this.ivImg1.setRotation(f);
        LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) this.ivImg2.getLayoutParams();
        layoutParams2.setMargins(abs, abs, abs, abs);
        this.ivImg2.setLayoutParams(layoutParams2);
        this.ivImg2.setRotation(f);
        LinearLayout.LayoutParams layoutParams3 = (LinearLayout.LayoutParams) this.ivImg3.getLayoutParams();
        layoutParams3.setMargins(abs, abs, abs, abs);
        this.ivImg3.setLayoutParams(layoutParams3);
        this.ivImg3.setRotation(f);
    }

    /**
     * Carries the dragged view through the drag's local state so onDrag can get it back.
     */
    public class PassObject {
        public View view;

        public PassObject(View view) {
            this.view = view;
        }
    }

    public final class dragTouchListener implements View.OnLongClickListener {
        private dragTouchListener() {
        }

        /**
         * Starts a drag with empty clip data, a shadow of the pressed slot and a PassObject as
         * local state. Returning true consumes the long press, so lifting the finger does not also
         * trigger onClick.
         */
        public boolean onLongClick(View view) {
            view.startDrag(ClipData.newPlainText("", ""), new View.DragShadowBuilder(view), new PassObject(view), 0);
            return true;
        }
    }
}
