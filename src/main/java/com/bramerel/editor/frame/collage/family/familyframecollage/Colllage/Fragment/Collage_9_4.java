/*
 * Shows a collage layout of nine picture slots, fills them from the Uri list shared with
 * CollageEditingActivity, and lets the user edit, swap and restyle the slots. onCreateView
 * inflates the layout, gives each slot its own colored rectangle background, attaches the click,
 * long-click and drag listeners, and loads each Uri through Glide while keeping a path or Uri
 * string in the view's tag. Tapping a slot stores its key and tag in CollageEditingActivity's
 * static fields and starts ImageEditActivity with request code 20, and onActivityResult reads
 * those same fields back to replace that slot and its list entry. A long press starts a drag that
 * carries the source view, and dropping it on another slot swaps drawables, tags and list entries.
 * The public setters change the corner radius, margins and rotation of all nine slots, and they
 * rely on fields that only onCreateView assigns.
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
 * Acts as its own click and drag listener for all nine slots, so each handler tells the slots
 * apart by view id or by comparing view references.
 */
public class Collage_9_4 extends Fragment implements View.OnClickListener, View.OnDragListener {
    /**
     * After onCreateView this refers to the same list object as CollageEditingActivity.uris, not a
     * copy, so set calls here change the activity's list too. It is static, so every instance of
     * this fragment shares it.
     */
    public static ArrayList<Uri> image_uris = new ArrayList<>();
    public ImageView ivBackground;
    /**
     * Declared as a LinearLayout, but setOuterMargin treats its layout params as FrameLayout
     * params, so its parent in the layout must be a FrameLayout.
     */
    public LinearLayout fl_Container_Fragment;

    /**
     * The nine slots, in the order of image_uris: ivImg1 shows entry 0 and ivImg9 shows entry 8,
     * and the drop handler and onActivityResult keep to that mapping.
     */
    public TouchImageView ivImg1;
    public TouchImageView ivImg2;
    public TouchImageView ivImg3;
    public TouchImageView ivImg4;
    public TouchImageView ivImg5;
    public TouchImageView ivImg6;
    public TouchImageView ivImg7;
    public TouchImageView ivImg8;
    public TouchImageView ivImg9;

    /**
     * Each slot has its own background drawable because a Drawable holds its own bounds, and one
     * instance shared across views would be sized for only one of them. setCorners later changes
     * the radius of all nine.
     */
    public GradientDrawable shapeDrawable1;
    public GradientDrawable shapeDrawable2;
    public GradientDrawable shapeDrawable3;
    public GradientDrawable shapeDrawable4;
    public GradientDrawable shapeDrawable5;
    public GradientDrawable shapeDrawable6;
    public GradientDrawable shapeDrawable7;
    public GradientDrawable shapeDrawable8;
    public GradientDrawable shapeDrawable9;
    /**
     * Kept so the layout can be reached after onCreateView returns. Each call of onCreateView
     * replaces it.
     */
    public View rootview;

    /**
     * Builds the nine slots in four steps: inflate, create backgrounds, attach listeners, then
     * load images. image_uris must hold at least nine entries by now, or get throws
     * IndexOutOfBoundsException. Any entry may be null, and a null entry leaves that slot without
     * an image or a tag.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootview = inflater.inflate(R.layout.fragment_collage_9_4, container, false);

        // Must run before the load calls below, which all read from this list.
        image_uris = CollageEditingActivity.uris;

        // Starts square-cornered in the primary color. The color shows wherever the image does not
        // cover the view, and setCorners may round it later.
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

        shapeDrawable6 = new GradientDrawable();
        shapeDrawable6.setShape(GradientDrawable.RECTANGLE);
        shapeDrawable6.setCornerRadius(0);
        shapeDrawable6.setColor(getResources().getColor(R.color.colorPrimary));

        shapeDrawable7 = new GradientDrawable();
        shapeDrawable7.setShape(GradientDrawable.RECTANGLE);
        shapeDrawable7.setCornerRadius(0);
        shapeDrawable7.setColor(getResources().getColor(R.color.colorPrimary));

        shapeDrawable8 = new GradientDrawable();
        shapeDrawable8.setShape(GradientDrawable.RECTANGLE);
        shapeDrawable8.setCornerRadius(0);
        shapeDrawable8.setColor(getResources().getColor(R.color.colorPrimary));

        shapeDrawable9 = new GradientDrawable();
        shapeDrawable9.setShape(GradientDrawable.RECTANGLE);
        shapeDrawable9.setCornerRadius(0);
        shapeDrawable9.setColor(getResources().getColor(R.color.colorPrimary));

        // Both lookups assume the layout defines these ids with these view types, or the casts
        // fail with a ClassCastException.
        fl_Container_Fragment = (LinearLayout) rootview.findViewById(R.id.fl_Container_Fragment);
        ivBackground = (ImageView) rootview.findViewById(R.id.iv_Background);

        // Slot 1 set up. The same five steps repeat for each of the nine slots with its own
        // drawable.
        ivImg1 = (TouchImageView) rootview.findViewById(R.id.iv_Image1);
        // A long press starts a drag and a short tap opens the editor. Each slot is also a drop
        // target, so any slot can be swapped with any other.
        ivImg1.setOnLongClickListener(new dragTouchListener());
        ivImg1.setOnClickListener(this);
        ivImg1.setOnDragListener(this);
        // The background is what gets rounded, and clipping to the outline below is what makes the
        // photo follow those rounded corners.
        ivImg1.setBackground(shapeDrawable1);

        // setClipToOutline exists only from API 21, so on older devices the image is drawn square
        // even when setCorners rounds the background.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ivImg1.setClipToOutline(true);
        }

        ivImg2 = (TouchImageView) rootview.findViewById(R.id.iv_Image2);
        ivImg2.setOnLongClickListener(new dragTouchListener());
        ivImg2.setOnClickListener(this);
        ivImg2.setOnDragListener(this);
        ivImg2.setBackground(shapeDrawable2);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ivImg2.setClipToOutline(true);
        }

        ivImg3 = (TouchImageView) rootview.findViewById(R.id.iv_Image3);
        ivImg3.setOnLongClickListener(new dragTouchListener());
        ivImg3.setOnClickListener(this);
        ivImg3.setOnDragListener(this);
        ivImg3.setBackground(shapeDrawable3);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ivImg3.setClipToOutline(true);
        }

        ivImg4 = (TouchImageView) rootview.findViewById(R.id.iv_Image4);
        ivImg4.setOnLongClickListener(new dragTouchListener());
        ivImg4.setOnClickListener(this);
        ivImg4.setOnDragListener(this);
        ivImg4.setBackground(shapeDrawable4);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ivImg4.setClipToOutline(true);
        }

        ivImg5 = (TouchImageView) rootview.findViewById(R.id.iv_Image5);
        ivImg5.setOnLongClickListener(new dragTouchListener());
        ivImg5.setOnClickListener(this);
        ivImg5.setOnDragListener(this);
        ivImg5.setBackground(shapeDrawable5);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ivImg5.setClipToOutline(true);
        }

        ivImg6 = (TouchImageView) rootview.findViewById(R.id.iv_Image6);
        ivImg6.setOnLongClickListener(new dragTouchListener());
        ivImg6.setOnClickListener(this);
        ivImg6.setOnDragListener(this);
        ivImg6.setBackground(shapeDrawable6);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ivImg6.setClipToOutline(true);
        }

        ivImg7 = (TouchImageView) rootview.findViewById(R.id.iv_Image7);
        ivImg7.setOnLongClickListener(new dragTouchListener());
        ivImg7.setOnClickListener(this);
        ivImg7.setOnDragListener(this);
        ivImg7.setBackground(shapeDrawable7);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ivImg7.setClipToOutline(true);
        }

        ivImg8 = (TouchImageView) rootview.findViewById(R.id.iv_Image8);
        ivImg8.setOnLongClickListener(new dragTouchListener());
        ivImg8.setOnClickListener(this);
        ivImg8.setOnDragListener(this);
        ivImg8.setBackground(shapeDrawable8);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ivImg8.setClipToOutline(true);
        }

        ivImg9 = (TouchImageView) rootview.findViewById(R.id.iv_Image9);
        ivImg9.setOnLongClickListener(new dragTouchListener());
        ivImg9.setOnClickListener(this);
        ivImg9.setOnDragListener(this);
        ivImg9.setBackground(shapeDrawable9);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ivImg9.setClipToOutline(true);
        }

        // If Collage_1_1.getPath gives a path, that path is loaded and stored as the tag.
        // Otherwise the Uri itself is loaded and its full string is stored. getPath
        // is called again for the load and for the tag rather than being kept.
        if (Collage_1_1.getPath(getActivity(), image_uris.get(0)) != null) {
            // The placeholder is shown while Glide loads and remains if the load fails.
            Glide.with(getActivity())
                    .load(Collage_1_1.getPath(getActivity(), image_uris.get(0)))
                    .placeholder(R.drawable.no_image)
                    .into(ivImg1);

            // A file path has no scheme, so the Uri.parse in onClick gives a path-only Uri for
            // this slot.
            ivImg1.setTag(Collage_1_1.getPath(getActivity(), image_uris.get(0)));
        } else if (image_uris.get(0) != null) {
            Glide.with(getActivity())
                    .load(image_uris.get(0))
                    .placeholder(R.drawable.no_image)
                    .into(ivImg1);

            // In this branch the tag is the full Uri string, the same Uri the load used.
            ivImg1.setTag(image_uris.get(0).toString());
        }

        // Slots 2 to 9 follow the same path-then-Uri fallback, reading entries 1 to 8 of
        // image_uris.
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

        if (Collage_1_1.getPath(getActivity(), image_uris.get(2)) != null) {
            Glide.with(getActivity())
                    .load(Collage_1_1.getPath(getActivity(), image_uris.get(2)))
                    .placeholder(R.drawable.no_image)
                    .into(ivImg3);

            ivImg3.setTag(Collage_1_1.getPath(getActivity(), image_uris.get(2)));
        } else if (image_uris.get(2) != null) {
            Glide.with(getActivity())
                    .load(image_uris.get(2))
                    .placeholder(R.drawable.no_image)
                    .into(ivImg3);

            ivImg3.setTag(image_uris.get(2).toString());
        }

        if (Collage_1_1.getPath(getActivity(), image_uris.get(3)) != null) {
            Glide.with(getActivity())
                    .load(Collage_1_1.getPath(getActivity(), image_uris.get(3)))
                    .placeholder(R.drawable.no_image)
                    .into(ivImg4);

            ivImg4.setTag(Collage_1_1.getPath(getActivity(), image_uris.get(3)));
        } else if (image_uris.get(3) != null) {
            Glide.with(getActivity())
                    .load(image_uris.get(3))
                    .placeholder(R.drawable.no_image)
                    .into(ivImg4);

            ivImg4.setTag(image_uris.get(3).toString());
        }

        if (Collage_1_1.getPath(getActivity(), image_uris.get(4)) != null) {
            Glide.with(getActivity())
                    .load(Collage_1_1.getPath(getActivity(), image_uris.get(4)))
                    .placeholder(R.drawable.no_image)
                    .into(ivImg5);

            ivImg5.setTag(Collage_1_1.getPath(getActivity(), image_uris.get(4)));
        } else if (image_uris.get(4) != null) {
            Glide.with(getActivity())
                    .load(image_uris.get(4))
                    .placeholder(R.drawable.no_image)
                    .into(ivImg5);

            ivImg5.setTag(image_uris.get(4).toString());
        }

        if (Collage_1_1.getPath(getActivity(), image_uris.get(5)) != null) {
            Glide.with(getActivity())
                    .load(Collage_1_1.getPath(getActivity(), image_uris.get(5)))
                    .placeholder(R.drawable.no_image)
                    .into(ivImg6);

            ivImg6.setTag(Collage_1_1.getPath(getActivity(), image_uris.get(5)));
        } else if (image_uris.get(5) != null) {
            Glide.with(getActivity())
                    .load(image_uris.get(5))
                    .placeholder(R.drawable.no_image)
                    .into(ivImg6);

            ivImg6.setTag(image_uris.get(5).toString());
        }

        if (Collage_1_1.getPath(getActivity(), image_uris.get(6)) != null) {
            Glide.with(getActivity())
                    .load(Collage_1_1.getPath(getActivity(), image_uris.get(6)))
                    .placeholder(R.drawable.no_image)
                    .into(ivImg7);

            ivImg7.setTag(Collage_1_1.getPath(getActivity(), image_uris.get(6)));
        } else if (image_uris.get(6) != null) {
            Glide.with(getActivity())
                    .load(image_uris.get(6))
                    .placeholder(R.drawable.no_image)
                    .into(ivImg7);

            ivImg7.setTag(image_uris.get(6).toString());
        }

        if (Collage_1_1.getPath(getActivity(), image_uris.get(7)) != null) {
            Glide.with(getActivity())
                    .load(Collage_1_1.getPath(getActivity(), image_uris.get(7)))
                    .placeholder(R.drawable.no_image)
                    .into(ivImg8);

            ivImg8.setTag(Collage_1_1.getPath(getActivity(), image_uris.get(7)));
        } else if (image_uris.get(7) != null) {
            Glide.with(getActivity())
                    .load(image_uris.get(7))
                    .placeholder(R.drawable.no_image)
                    .into(ivImg8);

            ivImg8.setTag(image_uris.get(7).toString());
        }

        if (Collage_1_1.getPath(getActivity(), image_uris.get(8)) != null) {
            Glide.with(getActivity())
                    .load(Collage_1_1.getPath(getActivity(), image_uris.get(8)))
                    .placeholder(R.drawable.no_image)
                    .into(ivImg9);

            ivImg9.setTag(Collage_1_1.getPath(getActivity(), image_uris.get(8)));
        } else if (image_uris.get(8) != null) {
            Glide.with(getActivity())
                    .load(image_uris.get(8))
                    .placeholder(R.drawable.no_image)
                    .into(ivImg9);

            ivImg9.setTag(image_uris.get(8).toString());
        }

        // The fragment manager attaches this view to the container passed in.
        return rootview;
    }

    /**
     * Every slot follows the same pattern. The "imgN" key and the tag are stored in
     * CollageEditingActivity's static fields before the editor starts, because onActivityResult
     * uses that key to find which slot to update.
     */
    @Override
    public void onClick(View v) {
        // Only the nine slot ids are handled, and a click from any other view does nothing.
        switch (v.getId()) {
            case R.id.iv_Image1:
                CollageEditingActivity.SelectedImg = "img1";
                // String.valueOf handles both tag types seen here: the String set in onCreateView
                // and the Uri object set in onActivityResult. For a Uri tag it returns toString,
                // so parse rebuilds an equal Uri.
                CollageEditingActivity.selectedUri = Uri.parse(String.valueOf(ivImg1.getTag()));

                Intent intent = new Intent(getActivity(), ImageEditActivity.class);
                // CLEAR_TOP with SINGLE_TOP reuses an ImageEditActivity already at the top of the
                // task and drops any activities above an existing one, rather than stacking a
                // second editor.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                // Calling the fragment's own startActivityForResult sends the result back to this
                // fragment's onActivityResult. Code 20 is the value that method checks.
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
            case R.id.iv_Image7:
                CollageEditingActivity.SelectedImg = "img7";
                CollageEditingActivity.selectedUri = Uri.parse(String.valueOf(ivImg7.getTag()));

                Intent intent7 = new Intent(getActivity(), ImageEditActivity.class);
                intent7.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivityForResult(intent7, 20);
                break;
            case R.id.iv_Image8:
                CollageEditingActivity.SelectedImg = "img8";
                CollageEditingActivity.selectedUri = Uri.parse(String.valueOf(ivImg8.getTag()));

                Intent intent8 = new Intent(getActivity(), ImageEditActivity.class);
                intent8.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivityForResult(intent8, 20);
                break;
            case R.id.iv_Image9:
                CollageEditingActivity.SelectedImg = "img9";
                CollageEditingActivity.selectedUri = Uri.parse(String.valueOf(ivImg9.getTag()));

                Intent intent9 = new Intent(getActivity(), ImageEditActivity.class);
                intent9.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivityForResult(intent9, 20);
                break;
        }
    }

    /**
     * Long-click handler shared in behavior by all nine slots, though each slot gets its own
     * instance. It starts a drag that onDrag completes on the slot where the finger is released.
     */
    public final class dragTouchListener implements View.OnLongClickListener {
        @Override
        public boolean onLongClick(View view) {
            // The clip data is empty and nothing reads it, since the dragged view travels as local
            // state instead.
            ClipData data = ClipData.newPlainText("", "");
            View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(
                    view);
            // The PassObject becomes the event's local state, which onDrag reads on drop. Flags 0
            // keeps the drag inside this app's windows.
            view.startDrag(data, shadowBuilder, new PassObject(
                    view), 0);

            // Returning true consumes the long press, so the slot does not also receive a click
            // that would open the editor.
            return true;
        }
    }

    /**
     * Applies the edited image to the slot chosen in onClick. The update happens only when all
     * three hold: the result is RESULT_OK, the request code is 20, and
     * CollageEditingActivity.isChanged is true. A cancelled or unchanged edit leaves the slot, the
     * list and SelectedImg unchanged.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 20) {

                // The editor is expected to set this flag when it stores a new selectedUri.
                // Without it, onClick's own selectedUri would be written back unchanged.
                if (CollageEditingActivity.isChanged) {

                    // SelectedImg names the slot. If it holds none of the nine keys, nothing is
                    // replaced, but isChanged is still reset below.
                    if (CollageEditingActivity.SelectedImg.equals("img1")) {
                        // Updating the shared list first keeps image_uris in step with what the
                        // slot shows, so the activity sees the edited image.
                        image_uris.set(0, CollageEditingActivity.selectedUri);
                        // setImageURI decodes on the calling thread and does not go through Glide,
                        // so no placeholder appears here.
                        ivImg1.setImageURI(CollageEditingActivity.selectedUri);
                        // From here the tag is a Uri object rather than a String, and onClick and
                        // the drop handler accept either type.
                        ivImg1.setTag(CollageEditingActivity.selectedUri);
                        // Clearing the key keeps a later result from being applied to this slot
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
                    } else if (CollageEditingActivity.SelectedImg.equals("img7")) {
                        image_uris.set(6, CollageEditingActivity.selectedUri);
                        ivImg7.setImageURI(CollageEditingActivity.selectedUri);
                        ivImg7.setTag(CollageEditingActivity.selectedUri);
                        CollageEditingActivity.SelectedImg = "";
                    } else if (CollageEditingActivity.SelectedImg.equals("img8")) {
                        image_uris.set(7, CollageEditingActivity.selectedUri);
                        ivImg8.setImageURI(CollageEditingActivity.selectedUri);
                        ivImg8.setTag(CollageEditingActivity.selectedUri);
                        CollageEditingActivity.SelectedImg = "";
                    } else if (CollageEditingActivity.SelectedImg.equals("img9")) {
                        image_uris.set(8, CollageEditingActivity.selectedUri);
                        ivImg9.setImageURI(CollageEditingActivity.selectedUri);
                        ivImg9.setTag(CollageEditingActivity.selectedUri);
                        CollageEditingActivity.SelectedImg = "";
                    }

                    // Reset so the next editor result must set the flag again before anything is
                    // applied.
                    CollageEditingActivity.isChanged = false;
                }
            }
        }
    }

    /**
     * Only calls through to super.onResume.
     */
    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Returns true for every event, including ACTION_DRAG_STARTED, and that return is what lets
     * each slot keep receiving the drag's later events and the drop. All other actions are
     * accepted and ignored.
     */
    @Override
    public boolean onDrag(View v, DragEvent event) {

        // Only the drop changes anything. Entering and leaving a slot has no visual effect.
        if (event.getAction() == DragEvent.ACTION_DROP) {

            // v is the slot under the finger and the local state holds the slot where the drag
            // began. Dropping a slot on itself swaps it with itself and changes nothing.
            ImageView ivDragedImage = (ImageView) ((PassObject) event.getLocalState()).view;
            ImageView ivAlreadyPresentImageView = (ImageView) v;

            // Both drawables are read before either view is changed, so the second
            // setImageDrawable still has the target's old image.
            Drawable alreadyPresentImageViewDrawable = ivAlreadyPresentImageView.getDrawable();
            Drawable ivDragedImageDrawable = ivDragedImage.getDrawable();

            // Swap the images of the dragged view and the drop target
            ivAlreadyPresentImageView.setImageDrawable(ivDragedImageDrawable);
            ivDragedImage.setImageDrawable(alreadyPresentImageViewDrawable);
            // The tags and image_uris entries follow the images.
            Object holderTag = ivAlreadyPresentImageView.getTag();
            // Swapping tags keeps each slot's tag matching its image. Otherwise a later tap would
            // open the editor on the picture that used to be in that slot. For example, after
            // dragging slot 1 onto slot 3, tapping slot 3 passes the tag slot 1 had.
            ivAlreadyPresentImageView.setTag(ivDragedImage.getTag());
            ivDragedImage.setTag(holderTag);
            // Both swapped views and all nine slots are passed in fixed order, so the helper can
            // match each view to its index in image_uris.
            Collage_1_1.swapUris(image_uris, ivAlreadyPresentImageView, ivDragedImage, ivImg1, ivImg2, ivImg3, ivImg4, ivImg5, ivImg6, ivImg7, ivImg8, ivImg9);
        }

        // Also reached for drops, marking the drop as handled.
        return true;
    }

    /**
     * Wraps the dragged view so onDrag can get it back from the event's local state.
     */
    public class PassObject {
        public View view;

        public PassObject(View v) {
            this.view = v;
        }
    }

    /**
     * Changes the shared backgrounds in place, so all nine slots round at once, with no need to
     * set the backgrounds again. On API 21 and above the images are clipped to these corners too.
     * A value of 0 gives square corners again.
     */
    public void setCorners(int corners) {
        shapeDrawable1.setCornerRadius(corners);
        shapeDrawable2.setCornerRadius(corners);
        shapeDrawable3.setCornerRadius(corners);
        shapeDrawable4.setCornerRadius(corners);
        shapeDrawable5.setCornerRadius(corners);
        shapeDrawable6.setCornerRadius(corners);
        shapeDrawable7.setCornerRadius(corners);
        shapeDrawable8.setCornerRadius(corners);
        shapeDrawable9.setCornerRadius(corners);
    }

    /**
     * Half the value goes on each side of the container. For example, 20 gives 10 on every side
     * and 15 gives 7 by integer division. Only the container moves, and the slots keep their own
     * margins.
     */
    public void setOuterMargin(int outerMargin) {
        // The cast requires the container's parent to be a FrameLayout, or it throws
        // ClassCastException.
        FrameLayout.LayoutParams param = (FrameLayout.LayoutParams) fl_Container_Fragment.getLayoutParams();
        param.setMargins(outerMargin / 2, outerMargin / 2, outerMargin / 2, outerMargin / 2);

        fl_Container_Fragment.setLayoutParams(param);
    }

    /**
     * Each slot gets half the value on every side, so two neighbors together are innerMargin
     * apart. For example, 10 gives 5 per side and a 10 pixel gap, and an odd 7 gives 3 per side
     * and a gap of 6. Both this and setRotation overwrite the same margins, so the later call
     * wins.
     */
    public void setInnerMargin(int innerMargin) {
        LinearLayout.LayoutParams paramImg1 = (LinearLayout.LayoutParams) ivImg1.getLayoutParams();
        // The slots must sit directly in LinearLayouts for this cast to hold.
        paramImg1.setMargins(innerMargin / 2, innerMargin / 2, innerMargin / 2, innerMargin / 2);
        ivImg1.setLayoutParams(paramImg1);

        LinearLayout.LayoutParams paramImg2 = (LinearLayout.LayoutParams) ivImg2.getLayoutParams();
        paramImg2.setMargins(innerMargin / 2, innerMargin / 2, innerMargin / 2, innerMargin / 2);
        ivImg2.setLayoutParams(paramImg2);

        LinearLayout.LayoutParams paramImg3 = (LinearLayout.LayoutParams) ivImg3.getLayoutParams();
        paramImg3.setMargins(innerMargin / 2, innerMargin / 2, innerMargin / 2, innerMargin / 2);
        ivImg3.setLayoutParams(paramImg3);

        LinearLayout.LayoutParams paramImg4 = (LinearLayout.LayoutParams) ivImg4.getLayoutParams();
        paramImg4.setMargins(innerMargin / 2, innerMargin / 2, innerMargin / 2, innerMargin / 2);
        ivImg4.setLayoutParams(paramImg4);

        LinearLayout.LayoutParams paramImg5 = (LinearLayout.LayoutParams) ivImg5.getLayoutParams();
        paramImg5.setMargins(innerMargin / 2, innerMargin / 2, innerMargin / 2, innerMargin / 2);
        ivImg5.setLayoutParams(paramImg5);

        LinearLayout.LayoutParams paramImg6 = (LinearLayout.LayoutParams) ivImg6.getLayoutParams();
        paramImg6.setMargins(innerMargin / 2, innerMargin / 2, innerMargin / 2, innerMargin / 2);
        ivImg6.setLayoutParams(paramImg6);

        LinearLayout.LayoutParams paramImg7 = (LinearLayout.LayoutParams) ivImg7.getLayoutParams();
        paramImg7.setMargins(innerMargin / 2, innerMargin / 2, innerMargin / 2, innerMargin / 2);
        ivImg7.setLayoutParams(paramImg7);

        LinearLayout.LayoutParams paramImg8 = (LinearLayout.LayoutParams) ivImg8.getLayoutParams();
        paramImg8.setMargins(innerMargin / 2, innerMargin / 2, innerMargin / 2, innerMargin / 2);
        ivImg8.setLayoutParams(paramImg8);

        LinearLayout.LayoutParams paramImg9 = (LinearLayout.LayoutParams) ivImg9.getLayoutParams();
        paramImg9.setMargins(innerMargin / 2, innerMargin / 2, innerMargin / 2, innerMargin / 2);
        ivImg9.setLayoutParams(paramImg9);
    }

    /**
     * The same angle rotates every slot around its own center, and a negative angle turns the
     * other way.
     */
    public void setRotation(int angle) {
        ivImg1.setRotation(angle);
        ivImg2.setRotation(angle);
        ivImg3.setRotation(angle);
        ivImg4.setRotation(angle);
        ivImg5.setRotation(angle);
        ivImg6.setRotation(angle);
        ivImg7.setRotation(angle);
        ivImg8.setRotation(angle);
        ivImg9.setRotation(angle);

        // Margin grows with the angle so rotated images don't overlap
        int marginAngle = Math.abs(angle);

        // These margins replace any set by setInnerMargin. For example, an angle of -15 gives 15
        // on each side of every slot, so neighbors end up 30 apart whatever gap was chosen before.
        LinearLayout.LayoutParams paramImg1 = (LinearLayout.LayoutParams) ivImg1.getLayoutParams();
        paramImg1.setMargins(marginAngle, marginAngle, marginAngle, marginAngle);
        ivImg1.setLayoutParams(paramImg1);

        LinearLayout.LayoutParams paramImg2 = (LinearLayout.LayoutParams) ivImg2.getLayoutParams();
        paramImg2.setMargins(marginAngle, marginAngle, marginAngle, marginAngle);
        ivImg2.setLayoutParams(paramImg2);

        LinearLayout.LayoutParams paramImg3 = (LinearLayout.LayoutParams) ivImg3.getLayoutParams();
        paramImg3.setMargins(marginAngle, marginAngle, marginAngle, marginAngle);
        ivImg3.setLayoutParams(paramImg3);

        LinearLayout.LayoutParams paramImg4 = (LinearLayout.LayoutParams) ivImg4.getLayoutParams();
        paramImg4.setMargins(marginAngle, marginAngle, marginAngle, marginAngle);
        ivImg4.setLayoutParams(paramImg4);

        LinearLayout.LayoutParams paramImg5 = (LinearLayout.LayoutParams) ivImg5.getLayoutParams();
        paramImg5.setMargins(marginAngle, marginAngle, marginAngle, marginAngle);
        ivImg5.setLayoutParams(paramImg5);

        LinearLayout.LayoutParams paramImg6 = (LinearLayout.LayoutParams) ivImg6.getLayoutParams();
        paramImg6.setMargins(marginAngle, marginAngle, marginAngle, marginAngle);
        ivImg6.setLayoutParams(paramImg6);

        LinearLayout.LayoutParams paramImg7 = (LinearLayout.LayoutParams) ivImg7.getLayoutParams();
        paramImg7.setMargins(marginAngle, marginAngle, marginAngle, marginAngle);
        ivImg7.setLayoutParams(paramImg7);

        LinearLayout.LayoutParams paramImg8 = (LinearLayout.LayoutParams) ivImg8.getLayoutParams();
        paramImg8.setMargins(marginAngle, marginAngle, marginAngle, marginAngle);
        ivImg8.setLayoutParams(paramImg8);

        LinearLayout.LayoutParams paramImg9 = (LinearLayout.LayoutParams) ivImg9.getLayoutParams();
        paramImg9.setMargins(marginAngle, marginAngle, marginAngle, marginAngle);
        ivImg9.setLayoutParams(paramImg9);
    }
}
