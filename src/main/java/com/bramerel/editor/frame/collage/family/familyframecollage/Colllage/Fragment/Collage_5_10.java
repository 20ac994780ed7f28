/*
 * Lays out five photo cells of a collage, loads the picked images into them and lets the user
 * restyle, edit or rearrange them. onCreateView must run first: it inflates the layout, binds the
 * views, builds one rounded-rectangle background per cell and loads each slot of the shared image
 * list. The style setters then change margins, rotation and corner radii on those same views and
 * drawables. A click sends the cell's tagged source to ImageEditActivity through static fields of
 * CollageEditingActivity, and onActivityResult writes the edited Uri back. A long press starts a
 * drag, and dropping on another cell swaps the two cells' pictures, tags and list slots.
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

/**
 * Acts as its own click and drag listener for all five cells, so onClick tells the cells apart by
 * view id and onDrag treats the target view as one of the cells.
 */
public class Collage_5_10 extends Fragment implements View.OnClickListener, View.OnDragListener {

    public LinearLayout fl_Container_Fragment;
    public ImageView ivBackground;
    public TouchImageView ivImg1, ivImg2, ivImg3, ivImg4, ivImg5;

    public View rootview;
    /**
     * Static, so every instance of this class shares one list. onCreateView points it at
     * CollageEditingActivity.uris, so later set calls and swaps change the activity's list too.
     */
    public static ArrayList<android.net.Uri> image_uris = new ArrayList<>();
    /**
     * One drawable per cell. These are both the cell backgrounds and the outlines that setCorners
     * reshapes.
     */
    public GradientDrawable shapeDrawable1, shapeDrawable2, shapeDrawable3, shapeDrawable4, shapeDrawable5;


    /**
     * Applies percent both as a rotation in degrees and, by absolute value, as a margin in pixels
     * on all four sides of every cell. For example, -15 tilts each cell 15 degrees
     * counter-clockwise with 15 px margins. The margin rewrites whatever setInnerMargin set. The
     * cast requires each cell's parent to be a LinearLayout.
     */
    public void setRotation(int percent) {
        int abs = Math.abs(percent);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) ivImg1.getLayoutParams();
        params.setMargins(abs, abs, abs, abs);
        ivImg1.setLayoutParams(params);
        ivImg1.setRotation(percent);

        params = (LinearLayout.LayoutParams) ivImg2.getLayoutParams();
        params.setMargins(abs, abs, abs, abs);
        ivImg2.setLayoutParams(params);
        ivImg2.setRotation(percent);

        params = (LinearLayout.LayoutParams) ivImg3.getLayoutParams();
        params.setMargins(abs, abs, abs, abs);
        ivImg3.setLayoutParams(params);
        ivImg3.setRotation(percent);

        params = (LinearLayout.LayoutParams) ivImg4.getLayoutParams();
        params.setMargins(abs, abs, abs, abs);
        ivImg4.setLayoutParams(params);
        ivImg4.setRotation(percent);

        params = (LinearLayout.LayoutParams) ivImg5.getLayoutParams();
        params.setMargins(abs, abs, abs, abs);
        ivImg5.setLayoutParams(params);
        ivImg5.setRotation(percent);
    }


    /**
     * Gives every cell percent / 2 pixels on each side. With integer division, 25 gives 12, so two
     * neighbouring cells end up 24 px apart and the odd pixel is lost. This replaces the margin
     * that setRotation set, but the rotation angle stays as it was.
     */
    public void setInnerMargin(int percent) {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) ivImg1.getLayoutParams();
        params.setMargins(percent / 2, percent / 2, percent / 2, percent / 2);
        ivImg1.setLayoutParams(params);

        params = (LinearLayout.LayoutParams) ivImg2.getLayoutParams();
        params.setMargins(percent / 2, percent / 2, percent / 2, percent / 2);
        ivImg2.setLayoutParams(params);

        params = (LinearLayout.LayoutParams) ivImg3.getLayoutParams();
        params.setMargins(percent / 2, percent / 2, percent / 2, percent / 2);
        ivImg3.setLayoutParams(params);

        params = (LinearLayout.LayoutParams) ivImg4.getLayoutParams();
        params.setMargins(percent / 2, percent / 2, percent / 2, percent / 2);
        ivImg4.setLayoutParams(params);

        params = (LinearLayout.LayoutParams) ivImg5.getLayoutParams();
        params.setMargins(percent / 2, percent / 2, percent / 2, percent / 2);
        ivImg5.setLayoutParams(params);
    }

    /**
     * Insets the whole cell container by percent / 2 pixels on each side, for example 30 gives 15.
     * The cast requires the container's parent to be a FrameLayout.
     */
    public void setOuterMargin(int percent) {

        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) fl_Container_Fragment.getLayoutParams();
        params.setMargins(percent / 2, percent / 2, percent / 2, percent / 2);
        fl_Container_Fragment.setLayoutParams(params);
    }


    /**
     * Sets the same radius in pixels on all five backgrounds. Because onCreateView turns on
     * outline clipping from Lollipop on, the image content is rounded with the background there.
     * On older devices only the background is rounded.
     */
    public void setCorners(int percent) {

        shapeDrawable1.setCornerRadius(percent);
        shapeDrawable2.setCornerRadius(percent);
        shapeDrawable3.setCornerRadius(percent);
        shapeDrawable4.setCornerRadius(percent);
        shapeDrawable5.setCornerRadius(percent);

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflates without attaching, since the Fragment framework adds the returned view to
        // container itself.
        rootview = inflater.inflate(R.layout.fragment_collage_5_10, container, false);
        // Shares the reference, not a copy. The list must hold at least five entries, or the
        // get(4) call below throws.
        image_uris = CollageEditingActivity.uris;

        shapeDrawable1 = new GradientDrawable();
        shapeDrawable1.setShape(GradientDrawable.RECTANGLE);
        // Starts square, so corners appear only after setCorners is called.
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

        // Views are bound only after the backgrounds exist, so each cell below can receive its own
        // drawable straight away.
        fl_Container_Fragment = rootview.findViewById(R.id.fl_Container_Fragment);
        ivBackground = rootview.findViewById(R.id.iv_Background);

        ivImg1 = rootview.findViewById(R.id.iv_Image1);
        // A new long-click listener per cell starts drags. This fragment handles taps and drops.
        ivImg1.setOnLongClickListener(new dragTouchListener());
        ivImg1.setOnClickListener(this);
        ivImg1.setOnDragListener(this);
        ivImg1.setBackground(shapeDrawable1);
        // setClipToOutline exists only from API 21, and it clips the image to the background's
        // outline so that rounded corners cut the photo.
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

        // The tag records the source that onClick later parses into selectedUri. If getPath gives
        // null, the Uri itself is loaded and tagged instead. If the Uri is null too, the view
        // gets no image and no tag, and a click then parses the text "null".
        if (Collage_1_1.getPath(getActivity(), image_uris.get(0)) != null) {
            // getPath is called again here and for the tag, so the same source string is both
            // loaded and stored.
            Glide.with(getActivity())
                    .load(Collage_1_1.getPath(getActivity(), image_uris.get(0)))
                    .placeholder(R.drawable.no_image)
                    .into(ivImg1);
            ivImg1.setTag(Collage_1_1.getPath(getActivity(), image_uris.get(0)));
        } else {
            if (image_uris.get(0) != null) {
                Glide.with(getActivity())
                        .load(image_uris.get(0))
                        .placeholder(R.drawable.no_image)
                        .into(ivImg1);
                ivImg1.setTag(image_uris.get(0).toString());
            }
        }

        // Same path-then-Uri fallback as the first cell, for slot 1.
        if (Collage_1_1.getPath(getActivity(), image_uris.get(1)) != null) {
            Glide.with(getActivity())
                    .load(Collage_1_1.getPath(getActivity(), image_uris.get(1)))
                    .placeholder(R.drawable.no_image)
                    .into(ivImg2);
            ivImg2.setTag(Collage_1_1.getPath(getActivity(), image_uris.get(1)));
        } else {
            if (image_uris.get(1) != null) {
                Glide.with(getActivity())
                        .load(image_uris.get(1))
                        .placeholder(R.drawable.no_image)
                        .into(ivImg2);
                ivImg2.setTag(image_uris.get(1).toString());
            }
        }

        // Same fallback for slot 2.
        if (Collage_1_1.getPath(getActivity(), image_uris.get(2)) != null) {
            Glide.with(getActivity())
                    .load(Collage_1_1.getPath(getActivity(), image_uris.get(2)))
                    .placeholder(R.drawable.no_image)
                    .into(ivImg3);
            ivImg3.setTag(Collage_1_1.getPath(getActivity(), image_uris.get(2)));
        } else {
            if (image_uris.get(2) != null) {
                Glide.with(getActivity())
                        .load(image_uris.get(2))
                        .placeholder(R.drawable.no_image)
                        .into(ivImg3);
                ivImg3.setTag(image_uris.get(2).toString());
            }
        }

        // Same fallback for slot 3.
        if (Collage_1_1.getPath(getActivity(), image_uris.get(3)) != null) {
            Glide.with(getActivity())
                    .load(Collage_1_1.getPath(getActivity(), image_uris.get(3)))
                    .placeholder(R.drawable.no_image)
                    .into(ivImg4);
            ivImg4.setTag(Collage_1_1.getPath(getActivity(), image_uris.get(3)));
        } else {
            if (image_uris.get(3) != null) {
                Glide.with(getActivity())
                        .load(image_uris.get(3))
                        .placeholder(R.drawable.no_image)
                        .into(ivImg4);
                ivImg4.setTag(image_uris.get(3).toString());
            }
        }

        // Same fallback for slot 4, the last one required in the list.
        if (Collage_1_1.getPath(getActivity(), image_uris.get(4)) != null) {
            Glide.with(getActivity())
                    .load(Collage_1_1.getPath(getActivity(), image_uris.get(4)))
                    .placeholder(R.drawable.no_image)
                    .into(ivImg5);
            ivImg5.setTag(Collage_1_1.getPath(getActivity(), image_uris.get(4)));
        } else {
            if (image_uris.get(4) != null) {
                Glide.with(getActivity())
                        .load(image_uris.get(4))
                        .placeholder(R.drawable.no_image)
                        .into(ivImg5);
                ivImg5.setTag(image_uris.get(4).toString());
            }
        }

        return rootview;
    }

    /**
     * Each case records which cell was chosen and its current source in static fields of
     * CollageEditingActivity, then opens the editor with request code 20. onActivityResult checks
     * that code.
     */
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.iv_Image1:

                CollageEditingActivity.SelectedImg = "img1";
                // The tag may be a path String from onCreateView or a Uri from onActivityResult.
                // String.valueOf turns either into text that Uri.parse accepts.
                CollageEditingActivity.selectedUri = Uri.parse(String.valueOf(ivImg1.getTag()));

                Intent intent = new Intent(getActivity(), ImageEditActivity.class);
                // CLEAR_TOP with SINGLE_TOP reuses an ImageEditActivity that is already on the
                // stack instead of stacking a second copy.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                // Calling the Fragment's own startActivityForResult routes the result back to this
                // fragment's onActivityResult.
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

            default:
                break;
        }
    }

    /**
     * Applies an edit only when the editor returned RESULT_OK for request 20 and set isChanged.
     * The cell named by SelectedImg then gets the new Uri in its list slot, its image and its tag.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == Activity.RESULT_OK && requestCode == 20) {
            if (CollageEditingActivity.isChanged) {
                if (CollageEditingActivity.SelectedImg.equals("img1")) {
                    image_uris.set(0, CollageEditingActivity.selectedUri);

                    ivImg1.setImageURI(CollageEditingActivity.selectedUri);
                    // From now on this tag is a Uri rather than a String. onClick and the drop
                    // swap handle either type.
                    ivImg1.setTag(CollageEditingActivity.selectedUri);

                    // Clearing the selection stops a later result from being written to this cell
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
                }
                // Resets the flag so the next return from the editor without changes is ignored.
                CollageEditingActivity.isChanged = false;
            }
        }

    }

    /**
     * Adds nothing beyond the superclass behaviour.
     */
    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Returning true for every event, including ACTION_DRAG_STARTED, keeps each cell subscribed to
     * the drag so that it receives ACTION_DROP. All other actions are ignored.
     */
    @Override
    public boolean onDrag(View v, DragEvent event) {
        switch (event.getAction()) {
            case DragEvent.ACTION_DROP:
                // swap the pictures of the drop target and the dragged view
                ImageView im = (ImageView) v;
                // The local state is the PassObject built in dragTouchListener, so a drop only
                // works for drags started there; any other local state fails this cast. The
                // drawables, tags and image_uris slots are swapped together.
                ImageView im1 = (ImageView) ((PassObject) event.getLocalState()).view;
                // Both drawables are read before either is set, so the exchange does not lose one
                // of them. A drop onto the dragged cell itself swaps it with itself and changes
                // nothing.
                Drawable dr = im1.getDrawable();
                Drawable mdr = im.getDrawable();
                im.setImageDrawable(dr);
                im1.setImageDrawable(mdr);
                Object tag = im1.getTag();
                im1.setTag(im.getTag());
                im.setTag(tag);
                // The list is swapped after the views, so each slot keeps matching the picture and
                // tag its cell now shows.
                Collage_1_1.swapUris(image_uris, im1, im, ivImg1, ivImg2, ivImg3, ivImg4, ivImg5);
                break;
        }
        return true;
    }

    /**
     * Turns a long press into a drag of the pressed cell.
     */
    public final class dragTouchListener implements View.OnLongClickListener {

        @Override
        public boolean onLongClick(View view) {
            // The clip data is empty because the dragged view travels in the local state. Local
            // state reaches only views in the same activity.
            ClipData data = ClipData.newPlainText("", "");
            View.DragShadowBuilder sb = new View.DragShadowBuilder(view);
            view.startDrag(data, sb, new PassObject(view), 0);
            // Returning true consumes the long press, so a click is not also fired when the finger
            // lifts.
            return true;
        }
    }


    /**
     * Carries the dragged cell to onDrag, which casts the local state back to this type to find
     * the source view.
     */
    public class PassObject {
        public View view;

        public PassObject(View v) {
            view = v;
        }
    }
}
