/*
 * Shows a four-cell photo collage in a fragment and lets the user restyle, rearrange and re-edit
 * the cells. onCreateView must run first: it fills the view fields, drawables and tags that every
 * other method reads, and it loads the first four entries of the shared static Uri list into the
 * cells. The host adjusts the look through setInnerMargin, setOuterMargin, setRotation and
 * setCorners. A long press starts a drag, and dropping it on another cell swaps the two images. A
 * tap hands the cell's image to ImageEditActivity through static fields of CollageEditingActivity,
 * and onActivityResult writes the edited Uri back into both the list and the cell.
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

public class Collage_4_1 extends Fragment implements View.OnClickListener, View.OnDragListener {
    /**
     * Static, so every instance of this fragment shares one list. onCreateView points it at
     * CollageEditingActivity.uris, and from then on image_uris.set in onActivityResult changes
     * that same list object.
     */
    public static ArrayList<Uri> image_uris = new ArrayList<>();
    public LinearLayout fl_Container_Fragment;
    /**
     * One background per cell. setCorners changes their radius in place, and because each cell
     * clips to its outline on API 21 and later, the photo's corners are cut to the same shape.
     */
    public GradientDrawable shapeDrawable1;
    public GradientDrawable shapeDrawable2;
    public GradientDrawable shapeDrawable3;
    public GradientDrawable shapeDrawable4;
    public ImageView ivBackground;
    public TouchImageView ivImg1;
    public TouchImageView ivImg2;
    public TouchImageView ivImg3;
    public TouchImageView ivImg4;
    public View rootview;

    /**
     * Carries the dragged view as the drag's local state, which onDrag casts back to find the
     * source cell.
     */
    public class PassObject {
        public View view;

        public PassObject(View v) {
            this.view = v;
        }
    }

    /**
     * Attached to all four cells. Returning true consumes the long press, so releasing the finger
     * does not also fire onClick. The ClipData is empty text, and the only payload onDrag reads is
     * the PassObject.
     */
    public final class dragTouchListener implements View.OnLongClickListener {
        dragTouchListener() {
        }

        public boolean onLongClick(View view) {
            view.startDrag(ClipData.newPlainText("", ""), new View.DragShadowBuilder(view), new PassObject(view), 0);
            return true;
        }
    }

    /**
     * Wires each cell to the same long-click, click and drag handlers before loading images. The
     * list must hold at least four entries, or get(0) to get(3) throws IndexOutOfBoundsException.
     */
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.rootview = inflater.inflate(R.layout.fragment_collage_4_1, container, false);
        // This is a plain reference assignment, so from here on this fragment and
        // CollageEditingActivity share one list object.
        image_uris = CollageEditingActivity.uris;
        this.shapeDrawable1 = new GradientDrawable();
        // A rectangle, starting with square corners; setCorners rounds
        // them later.
        this.shapeDrawable1.setShape(GradientDrawable.RECTANGLE);
        this.shapeDrawable1.setCornerRadius(0.0f);
        // The primary colour fills the background that is drawn behind the cell's image.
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
        // The container is itself a LinearLayout, but setOuterMargin casts its layout params to
        // FrameLayout.LayoutParams, so its parent in the layout must be a FrameLayout.
        this.fl_Container_Fragment = (LinearLayout) this.rootview.findViewById(R.id.fl_Container_Fragment);
        this.ivBackground = (ImageView) this.rootview.findViewById(R.id.iv_Background);
        this.ivImg1 = (TouchImageView) this.rootview.findViewById(R.id.iv_Image1);
        this.ivImg1.setOnLongClickListener(new dragTouchListener());
        this.ivImg1.setOnClickListener(this);
        this.ivImg1.setOnDragListener(this);
        this.ivImg1.setBackground(this.shapeDrawable1);
        // setClipToOutline exists only from API 21. The outline comes from the GradientDrawable
        // background, so the image is cut to that rectangle. On older devices only the background
        // itself has rounded corners.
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
        // A resolved file path is preferred; otherwise the Uri itself is loaded. The tag holds
        // whichever string was used, and onClick parses it back into a Uri. If the entry is null,
        // nothing loads, the tag stays null, and onClick parses the text "null".
        if (Collage_1_1.getPath(getActivity(), image_uris.get(0)) != null) {
            // getPath is called up to three times per cell with the same arguments. The
            // placeholder drawable shows until Glide's load completes.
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

    public void onResume() {
        super.onResume();
    }

    /**
     * Gives every cell a margin of padding / 2 on each side, so where two cells sit next to each
     * other their margins add up to a gap of about padding. Integer division drops the odd unit: 7
     * gives 3 per side and a gap of 6. This call overwrites any margin that setRotation left, and
     * setRotation overwrites this one.
     */
    public void setInnerMargin(int padding) {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) this.ivImg1.getLayoutParams();
        params.setMargins(padding / 2, padding / 2, padding / 2, padding / 2);
        this.ivImg1.setLayoutParams(params);
        LinearLayout.LayoutParams params2 = (LinearLayout.LayoutParams) this.ivImg2.getLayoutParams();
        params2.setMargins(padding / 2, padding / 2, padding / 2, padding / 2);
        this.ivImg2.setLayoutParams(params2);
        LinearLayout.LayoutParams params3 = (LinearLayout.LayoutParams) this.ivImg3.getLayoutParams();
        params3.setMargins(padding / 2, padding / 2, padding / 2, padding / 2);
        this.ivImg3.setLayoutParams(params3);
        LinearLayout.LayoutParams params4 = (LinearLayout.LayoutParams) this.ivImg4.getLayoutParams();
        params4.setMargins(padding / 2, padding / 2, padding / 2, padding / 2);
        this.ivImg4.setLayoutParams(params4);
    }

    /**
     * Uses the same halving for the whole container, so 10 gives 5 on each side. The container's
     * parent must be a FrameLayout, or the cast throws ClassCastException.
     */
    public void setOuterMargin(int padding) {
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) this.fl_Container_Fragment.getLayoutParams();
        params.setMargins(padding / 2, padding / 2, padding / 2, padding / 2);
        this.fl_Container_Fragment.setLayoutParams(params);
    }

    /**
     * Rotates every cell by value degrees about its pivot and sets each margin to |value| pixels.
     * For example, -15 turns the cells 15 degrees counter-clockwise with a 15-pixel margin all
     * round. This replaces the margin from setInnerMargin.
     */
    public void setRotation(int value) {
        int padding = Math.abs(value);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) this.ivImg1.getLayoutParams();
        params.setMargins(padding, padding, padding, padding);
        this.ivImg1.setLayoutParams(params);
        this.ivImg1.setRotation((float) value);
        LinearLayout.LayoutParams params2 = (LinearLayout.LayoutParams) this.ivImg2.getLayoutParams();
        params2.setMargins(padding, padding, padding, padding);
        this.ivImg2.setLayoutParams(params2);
        this.ivImg2.setRotation((float) value);
        LinearLayout.LayoutParams params3 = (LinearLayout.LayoutParams) this.ivImg3.getLayoutParams();
        params3.setMargins(padding, padding, padding, padding);
        this.ivImg3.setLayoutParams(params3);
        this.ivImg3.setRotation((float) value);
        LinearLayout.LayoutParams params4 = (LinearLayout.LayoutParams) this.ivImg4.getLayoutParams();
        params4.setMargins(padding, padding, padding, padding);
        this.ivImg4.setLayoutParams(params4);
        this.ivImg4.setRotation((float) value);
    }

    /**
     * The radius is in pixels and applies to all four backgrounds at once. A value of 0 gives back
     * the square corners set in onCreateView.
     */
    public void setCorners(int radius) {
        this.shapeDrawable1.setCornerRadius((float) radius);
        this.shapeDrawable2.setCornerRadius((float) radius);
        this.shapeDrawable3.setCornerRadius((float) radius);
        this.shapeDrawable4.setCornerRadius((float) radius);
    }

    /**
     * Registered on all four cells, so a drop from one cell onto another swaps them in place.
     * Dropping a cell onto itself exchanges its own drawable and tag, which leaves it unchanged.
     */
    public boolean onDrag(View view, DragEvent event) {
        // Only the drop changes anything. Returning true for
        // every event, including ACTION_DRAG_STARTED, is what keeps this view receiving the later
        // drop.
        if (event.getAction() == DragEvent.ACTION_DROP) {
            // Dropped: swap the images of the dragged view and the drop target
            ImageView target = (ImageView) view;
            // The local state is the PassObject made in onLongClick, so the source is always one
            // of the four cells. Drawables, tags and image_uris entries are all exchanged.
            ImageView source = (ImageView) ((PassObject) event.getLocalState()).view;
            // Both drawables are read before either is set; otherwise the second read would see
            // the first swap.
            Drawable targetDrawable = target.getDrawable();
            Drawable sourceDrawable = source.getDrawable();
            source.setImageDrawable(targetDrawable);
            target.setImageDrawable(sourceDrawable);
            // The tags move with the drawables, so a later tap opens the image now shown rather
            // than the one that was there before.
            Object targetTag = target.getTag();
            target.setTag(source.getTag());
            source.setTag(targetTag);
            Collage_1_1.swapUris(image_uris, source, target, ivImg1, ivImg2, ivImg3, ivImg4);
        }
        return true;
    }

    /**
     * Records the tapped cell and its image in static fields of CollageEditingActivity, then opens
     * ImageEditActivity with request code 20. The result returns to this fragment's
     * onActivityResult, which reads SelectedImg to know which cell to update. A plain file path
     * parses into a Uri with no scheme.
     */
    public void onClick(View view) {
        Intent i;
        switch (view.getId()) {
            case R.id.iv_Image1:
                CollageEditingActivity.SelectedImg = "img1";
                CollageEditingActivity.selectedUri = Uri.parse(String.valueOf(this.ivImg1.getTag()));
                i = new Intent(getActivity(), ImageEditActivity.class);
                // Together, CLEAR_TOP and SINGLE_TOP make an ImageEditActivity already at the top
                // of the task receive the Intent instead of a new instance being created.
                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivityForResult(i, 20);
                return;
            case R.id.iv_Image2:
                CollageEditingActivity.SelectedImg = "img2";
                CollageEditingActivity.selectedUri = Uri.parse(String.valueOf(this.ivImg2.getTag()));
                i = new Intent(getActivity(), ImageEditActivity.class);
                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivityForResult(i, 20);
                return;
            case R.id.iv_Image3:
                CollageEditingActivity.SelectedImg = "img3";
                CollageEditingActivity.selectedUri = Uri.parse(String.valueOf(this.ivImg3.getTag()));
                i = new Intent(getActivity(), ImageEditActivity.class);
                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivityForResult(i, 20);
                return;
            case R.id.iv_Image4:
                CollageEditingActivity.SelectedImg = "img4";
                CollageEditingActivity.selectedUri = Uri.parse(String.valueOf(this.ivImg4.getTag()));
                i = new Intent(getActivity(), ImageEditActivity.class);
                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivityForResult(i, 20);
                return;
            default:
                return;
        }
    }

    /**
     * Writes the edited Uri into the matching list slot and cell. It then clears SelectedImg to
     * the empty string and isChanged to false, so a later result cannot apply the same edit again.
     * If SelectedImg matches no cell, all branches are skipped but isChanged is still cleared.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 20 matches the request code sent from onClick. Without
        // isChanged, a return from the editor that changed nothing leaves the cell untouched.
        if (resultCode == Activity.RESULT_OK && requestCode == 20 && CollageEditingActivity.isChanged) {
            if (CollageEditingActivity.SelectedImg.equals("img1")) {
                image_uris.set(0, CollageEditingActivity.selectedUri);
                // setImageURI decodes the image on the calling thread, unlike the Glide loads in
                // onCreateView.
                this.ivImg1.setImageURI(CollageEditingActivity.selectedUri);
                // Here the tag is the Uri object, not a String. onClick still works because it
                // goes through String.valueOf, and the drag swap moves tags of either type.
                this.ivImg1.setTag(CollageEditingActivity.selectedUri);
                CollageEditingActivity.SelectedImg = "";
            } else if (CollageEditingActivity.SelectedImg.equals("img2")) {
                image_uris.set(1, CollageEditingActivity.selectedUri);
                this.ivImg2.setImageURI(CollageEditingActivity.selectedUri);
                this.ivImg2.setTag(CollageEditingActivity.selectedUri);
                CollageEditingActivity.SelectedImg = "";
            } else if (CollageEditingActivity.SelectedImg.equals("img3")) {
                image_uris.set(2, CollageEditingActivity.selectedUri);
                this.ivImg3.setImageURI(CollageEditingActivity.selectedUri);
                this.ivImg3.setTag(CollageEditingActivity.selectedUri);
                CollageEditingActivity.SelectedImg = "";
            } else if (CollageEditingActivity.SelectedImg.equals("img4")) {
                image_uris.set(3, CollageEditingActivity.selectedUri);
                this.ivImg4.setImageURI(CollageEditingActivity.selectedUri);
                this.ivImg4.setTag(CollageEditingActivity.selectedUri);
                CollageEditingActivity.SelectedImg = "";
            }
            CollageEditingActivity.isChanged = false;
        }
    }
}
