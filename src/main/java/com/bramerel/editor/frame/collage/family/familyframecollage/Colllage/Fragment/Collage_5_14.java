/*
 * Shows a five-cell photo collage inside a fragment and lets the user edit, reorder and restyle
 * the cells. onCreateView binds the shared Uri list from CollageEditingActivity, loads slot 0 to 4
 * into ivImg1 to ivImg5 with Glide and tags each cell with its source. A tap stores the cell's id
 * and Uri in static fields of CollageEditingActivity and opens ImageEditActivity. onActivityResult
 * reads those same fields back to update one slot. A long press starts a drag that onDrag turns
 * into a swap of two cells. setCorners, setInnerMargin, setOuterMargin and setRotation restyle the
 * cells and need the views and drawables that onCreateView creates.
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
 * The fragment is the click and drag listener for all five cells, so onClick and onDrag tell cells
 * apart only by the view id or the view instance that is passed in.
 */
public class Collage_5_14 extends Fragment implements View.OnClickListener, View.OnDragListener {

    public View rootview;

    public TouchImageView ivImg1;
    public TouchImageView ivImg2;
    public TouchImageView ivImg3;
    public TouchImageView ivImg4;
    public TouchImageView ivImg5;

    /**
     * Static, so every instance of this fragment shares one reference. onCreateView points it at
     * CollageEditingActivity.uris, so set() calls here write into that same list. Index 0 to 4
     * belongs to ivImg1 to ivImg5.
     */
    public static ArrayList<Uri> image_uris = new ArrayList<>();

    public LinearLayout fl_Container_Fragment;

    public ImageView ivBackground;

    /**
     * Kept as fields so that setCorners can change the radius after the views exist. Each drawable
     * is one cell's background, and with clipToOutline it also shapes how the image is clipped.
     */
    public GradientDrawable shapeDrawable1;
    public GradientDrawable shapeDrawable2;
    public GradientDrawable shapeDrawable3;
    public GradientDrawable shapeDrawable4;
    public GradientDrawable shapeDrawable5;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 20 matches every startActivityForResult call in onClick. On a cancelled or
        // different result, neither isChanged nor SelectedImg is cleared here.
        if (resultCode == Activity.RESULT_OK && requestCode == 20) {
            // The editor result is applied only when isChanged is set. SelectedImg, written in
            // onClick, says which slot to update: "img3" updates index 2 and ivImg3. Any other
            // value updates no cell but still clears isChanged.
            if (CollageEditingActivity.isChanged) {
                if (CollageEditingActivity.SelectedImg.equals("img1")) {
                    // The tag now holds a Uri object, while onCreateView stores a String. onClick
                    // copes with both because it passes the tag through String.valueOf.
                    image_uris.set(0, CollageEditingActivity.selectedUri);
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
                }
            }
            CollageEditingActivity.isChanged = false;
        }
    }

    @Override
    public void onClick(View view) {
        // Every case follows one pattern. Tapping iv_Image3 sets SelectedImg to "img3" and
        // reparses ivImg3's tag into selectedUri for the editor to read. A cell with no tag gives
        // String.valueOf's "null" text to Uri.parse.
        switch (view.getId()) {
            case R.id.iv_Image1:
                CollageEditingActivity.SelectedImg = "img1";
                CollageEditingActivity.selectedUri = Uri.parse(String.valueOf(ivImg1.getTag()));
                Intent intent = new Intent(getActivity(), ImageEditActivity.class);
                // CLEAR_TOP with SINGLE_TOP reuses an ImageEditActivity instance already at the
                // top of the task instead of stacking a second one. Because the fragment's own
                // startActivityForResult is used, the result comes back to this fragment's
                // onActivityResult.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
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
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {


        // Passing attachToRoot as false lets the caller attach the returned view to container.
        rootview = inflater.inflate(R.layout.fragment_collage_5_14, container, false);

        // This must run before the get(0) to get(4) calls below. The shared list needs at least
        // five entries, or those calls throw IndexOutOfBoundsException.
        image_uris = CollageEditingActivity.uris;

        // The five drawables start identical, with square corners and a colorPrimary fill. Each
        // cell gets its own instance because a drawable's bounds are set by the view it is drawn
        // in.
        shapeDrawable1 = new GradientDrawable();
        shapeDrawable1.setShape(GradientDrawable.RECTANGLE);
        shapeDrawable1.setCornerRadius(0.0f);
        shapeDrawable1.setColor(getResources().getColor(R.color.colorPrimary));

        shapeDrawable2 = new GradientDrawable();
        shapeDrawable2.setShape(GradientDrawable.RECTANGLE);
        shapeDrawable2.setCornerRadius(0.0f);
        shapeDrawable2.setColor(getResources().getColor(R.color.colorPrimary));

        shapeDrawable3 = new GradientDrawable();
        shapeDrawable3.setShape(GradientDrawable.RECTANGLE);
        shapeDrawable3.setCornerRadius(0.0f);
        shapeDrawable3.setColor(getResources().getColor(R.color.colorPrimary));

        shapeDrawable4 = new GradientDrawable();
        shapeDrawable4.setShape(GradientDrawable.RECTANGLE);
        shapeDrawable4.setCornerRadius(0.0f);
        shapeDrawable4.setColor(getResources().getColor(R.color.colorPrimary));

        shapeDrawable5 = new GradientDrawable();
        shapeDrawable5.setShape(GradientDrawable.RECTANGLE);
        shapeDrawable5.setCornerRadius(0.0f);
        shapeDrawable5.setColor(getResources().getColor(R.color.colorPrimary));

        fl_Container_Fragment = rootview.findViewById(R.id.fl_Container_Fragment);
        ivBackground = rootview.findViewById(R.id.iv_Background);

        ivImg1 = rootview.findViewById(R.id.iv_Image1);
        // A fresh long-click listener per cell starts the drag. The click and drag listeners are
        // this fragment, so drops on any cell arrive in onDrag.
        ivImg1.setOnLongClickListener(new dragTouchListener());
        ivImg1.setOnClickListener((View.OnClickListener) this);
        ivImg1.setOnDragListener((View.OnDragListener) this);
        ivImg1.setBackground(shapeDrawable1);
        {
            // Clipping to the outline needs API 21. There it trims the image to the background's
            // rounded rectangle, so setCorners rounds the photo itself. On older devices only the
            // background takes the radius.
            if (Build.VERSION.SDK_INT >= 21) {
                ivImg1.setClipToOutline(true);
            }
        }

        ivImg2 = rootview.findViewById(R.id.iv_Image2);
        ivImg2.setOnLongClickListener(new dragTouchListener());
        ivImg2.setOnClickListener((View.OnClickListener) this);
        ivImg2.setOnDragListener((View.OnDragListener) this);
        ivImg2.setBackground(shapeDrawable2);
        {
            if (Build.VERSION.SDK_INT >= 21) {
                ivImg2.setClipToOutline(true);
            }
        }

        ivImg3 = rootview.findViewById(R.id.iv_Image3);
        ivImg3.setOnLongClickListener(new dragTouchListener());
        ivImg3.setOnClickListener((View.OnClickListener) this);
        ivImg3.setOnDragListener((View.OnDragListener) this);
        ivImg3.setBackground(shapeDrawable3);
        {
            if (Build.VERSION.SDK_INT >= 21) {
                ivImg3.setClipToOutline(true);
            }
        }

        ivImg4 = rootview.findViewById(R.id.iv_Image4);
        ivImg4.setOnLongClickListener(new dragTouchListener());
        ivImg4.setOnClickListener((View.OnClickListener) this);
        ivImg4.setOnDragListener((View.OnDragListener) this);
        ivImg4.setBackground(shapeDrawable4);
        {
            if (Build.VERSION.SDK_INT >= 21) {
                ivImg4.setClipToOutline(true);
            }
        }

        ivImg5 = rootview.findViewById(R.id.iv_Image5);
        ivImg5.setOnLongClickListener(new dragTouchListener());
        ivImg5.setOnClickListener((View.OnClickListener) this);
        ivImg5.setOnDragListener((View.OnDragListener) this);
        ivImg5.setBackground(shapeDrawable5);
        {
            if (Build.VERSION.SDK_INT >= 21) {
                ivImg5.setClipToOutline(true);
            }
        }


        // A non-null result from Collage_1_1.getPath is both loaded and kept as the tag. Otherwise
        // the Uri itself is loaded and the tag holds the Uri string. If both are null, the
        // cell keeps no image and no tag. onClick later reparses this tag into selectedUri.
        if (Collage_1_1.getPath(getActivity(), image_uris.get(0)) != null) {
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

        // Same lookup as slot 0, applied to index 1 and ivImg2.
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

        // Same lookup, applied to index 2 and ivImg3.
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

        // Same lookup, applied to index 3 and ivImg4.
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

        // Same lookup, applied to index 4 and ivImg5.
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

        // Only after this return are all fields non-null. The public setters below must not run
        // earlier.
        return rootview;
    }

    @Override
    public boolean onDrag(View view, DragEvent dragEvent) {
        // Every other action, including ACTION_DRAG_STARTED, falls through to return true.
        // Returning true on ACTION_DRAG_STARTED is what registers this cell for the later drop
        // event.
        if (dragEvent.getAction() == DragEvent.ACTION_DROP) {
            ImageView target = (ImageView) view;
            // The local state is the PassObject created in dragTouchListener.onLongClick, so the
            // view that started the drag can be read back here.
            ImageView dragged = (ImageView) ((PassObject) dragEvent.getLocalState()).view;

            // Swap image and tag between the drop target and the dragged view
            Drawable oldDrawable = target.getDrawable();
            // Both drawables and the target's tag are read before anything is written, so the swap
            // does not lose the target's values. Dropping a view onto itself leaves it unchanged.
            // The image_uris entries are swapped too, since onActivityResult writes by slot.
            Drawable newDrawable = dragged.getDrawable();
            Object oldTag = target.getTag();

            target.setImageDrawable(newDrawable);
            target.setTag(dragged.getTag());
            dragged.setImageDrawable(oldDrawable);
            dragged.setTag(oldTag);
            // Collage_1_1.swapUris gets all five cells so that it can map target and dragged back
            // to their indexes in image_uris.
            Collage_1_1.swapUris(image_uris, target, dragged, ivImg1, ivImg2, ivImg3, ivImg4, ivImg5);
        }
        // Returning true for the drop reports it as accepted.
        return true;
    }

    /**
     * Carries the dragged cell through the drag's local state, which reaches drag listeners in the
     * same process. The empty ClipData in onLongClick carries nothing.
     */
    public class PassObject {
        public View view;

        public PassObject(View v) {
            view = v;
        }
    }

    public final class dragTouchListener implements View.OnLongClickListener {
        dragTouchListener() {
        }

        @Override
        public boolean onLongClick(View v) {
            // The clip data is an empty plain-text pair, since the drop handler reads only the
            // local state. The shadow is drawn from the pressed view, and flags 0 keep the drag
            // inside this app.
            v.startDrag(ClipData.newPlainText("", ""), new View.DragShadowBuilder(v), new PassObject(v), 0);
            // Returning true consumes the long press, so the click listener does not also open the
            // editor when the finger lifts.
            return true;
        }
    }

    /**
     * The radius is in pixels. All five drawables take the same value, and through clipToOutline
     * the images follow it on API 21 and above. Calling this before onCreateView throws a
     * NullPointerException on shapeDrawable1.
     */
    public void setCorners(int radius) {
        float r = radius;
        shapeDrawable1.setCornerRadius(r);
        shapeDrawable2.setCornerRadius(r);
        shapeDrawable3.setCornerRadius(r);
        shapeDrawable4.setCornerRadius(r);
        shapeDrawable5.setCornerRadius(r);
    }

    /**
     * Each side gets half the margin, so two neighbouring cells end up the full margin apart. For
     * example, 10 gives 5 per side and a gap of 10. An odd value such as 7 gives 3 per side and a
     * gap of 6 through integer division. The cast needs each cell's parent to be a LinearLayout.
     */
    public void setInnerMargin(int margin) {

        LinearLayout.LayoutParams params1 = (LinearLayout.LayoutParams) ivImg1.getLayoutParams();
        params1.setMargins(margin / 2, margin / 2, margin / 2, margin / 2);
        // Setting the params again requests a new layout. Changing the margins alone would not
        // trigger one.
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

        LinearLayout.LayoutParams params5 = (LinearLayout.LayoutParams) ivImg5.getLayoutParams();
        params5.setMargins(margin / 2, margin / 2, margin / 2, margin / 2);
        ivImg5.setLayoutParams(params5);
    }

    /**
     * The whole collage container is inset from its FrameLayout parent by half the value on each
     * side. For example, 20 leaves a 10-pixel border all round.
     */
    public void setOuterMargin(int margin) {

        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) fl_Container_Fragment.getLayoutParams();
        params.setMargins(margin / 2, margin / 2, margin / 2, margin / 2);
        fl_Container_Fragment.setLayoutParams(params);
    }

    /**
     * One number gives both the rotation in degrees and each cell's margin, so that rotated cells
     * get room on every side. For example, -15 rotates each cell 15 degrees counter-clockwise with
     * 15 pixels of margin per side. This overwrites any margins from setInnerMargin, and whichever
     * of the two runs last decides the margins.
     */
    public void setRotation(int rotate) {

        int margin = Math.abs(rotate);

        LinearLayout.LayoutParams params1 = (LinearLayout.LayoutParams) ivImg1.getLayoutParams();
        params1.setMargins(margin, margin, margin, margin);
        ivImg1.setLayoutParams(params1);
        ivImg1.setRotation(rotate);

        LinearLayout.LayoutParams params2 = (LinearLayout.LayoutParams) ivImg2.getLayoutParams();
        params2.setMargins(margin, margin, margin, margin);
        ivImg2.setLayoutParams(params2);
        ivImg2.setRotation(rotate);

        LinearLayout.LayoutParams params3 = (LinearLayout.LayoutParams) ivImg3.getLayoutParams();
        params3.setMargins(margin, margin, margin, margin);
        ivImg3.setLayoutParams(params3);
        ivImg3.setRotation(rotate);

        LinearLayout.LayoutParams params4 = (LinearLayout.LayoutParams) ivImg4.getLayoutParams();
        params4.setMargins(margin, margin, margin, margin);
        ivImg4.setLayoutParams(params4);
        ivImg4.setRotation(rotate);

        LinearLayout.LayoutParams params5 = (LinearLayout.LayoutParams) ivImg5.getLayoutParams();
        params5.setMargins(margin, margin, margin, margin);
        ivImg5.setLayoutParams(params5);
        ivImg5.setRotation(rotate);
    }

    @Override
    public void onResume() {
        // Adds nothing beyond the framework's own onResume; cell state is set up in onCreateView.
        super.onResume();
    }
}
