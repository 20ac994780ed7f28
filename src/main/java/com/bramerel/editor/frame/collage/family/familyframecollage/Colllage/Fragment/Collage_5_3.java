/*
 * Shows five image cells of a collage, each filled from a URI list shared with
 * CollageEditingActivity, and lets the user edit, swap and style them. onCreateView inflates the
 * layout and gives each cell its own rectangle background. It also wires each cell's click,
 * long-click and drag listeners and loads its image with Glide, storing a path or URI string in
 * the cell's tag. A tap writes the cell name and URI into CollageEditingActivity's statics and
 * starts ImageEditActivity with request code 20. onActivityResult reads those statics back to
 * replace that cell's image. A long press starts a drag whose drop swaps images, tags and list
 * entries between two cells. The margin, corner and rotation setters touch fields set in
 * onCreateView, so they only work after the view has been created.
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

public class Collage_5_3 extends Fragment implements View.OnClickListener, View.OnDragListener {

    /**
     * Replaced in onCreateView by the list held in CollageEditingActivity.uris, so calls to set()
     * here write into that same list. Indices 0 to 4 belong to ivImg1 to ivImg5, and onCreateView
     * reads all five, so the list must hold at least five entries or get(4) throws
     * IndexOutOfBoundsException.
     */
    public static ArrayList<Uri> image_uris = new ArrayList<>();
    public View rootview;
    public LinearLayout fl_Container_Fragment;


    public ImageView ivBackground;
    /**
     * One drawable per cell, kept as fields so setCorners can change the radius of every cell's
     * background after creation.
     */
    public GradientDrawable shapeDrawable1,shapeDrawable2, shapeDrawable3, shapeDrawable4, shapeDrawable5;
    public TouchImageView ivImg1,ivImg2,ivImg3,ivImg4,ivImg5;


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 20) {
                if (CollageEditingActivity.isChanged) {
                    if (CollageEditingActivity.SelectedImg.equals("img1")) {
                        image_uris.set(0, CollageEditingActivity.selectedUri);
                        // The edited image is set straight from the URI, not through Glide. The
                        // tag becomes the Uri object rather than a String, which onClick still
                        // handles because it reads the tag through String.valueOf.
                        ivImg1.setImageURI(CollageEditingActivity.selectedUri);
                        ivImg1.setTag(CollageEditingActivity.selectedUri);
                        // Clearing the selection name means a later result cannot be applied to
                        // this cell by mistake.
                        CollageEditingActivity.SelectedImg = "";
                    }
                    else if (CollageEditingActivity.SelectedImg.equals("img2")) {
                        image_uris.set(1, CollageEditingActivity.selectedUri);
                        ivImg2.setImageURI(CollageEditingActivity.selectedUri);
                        ivImg2.setTag(CollageEditingActivity.selectedUri);
                        CollageEditingActivity.SelectedImg = "";
                    }
                    else if (CollageEditingActivity.SelectedImg.equals("img3")) {
                        image_uris.set(2, CollageEditingActivity.selectedUri);
                        ivImg3.setImageURI(CollageEditingActivity.selectedUri);
                        ivImg3.setTag(CollageEditingActivity.selectedUri);
                        CollageEditingActivity.SelectedImg = "";
                    }
                    else if (CollageEditingActivity.SelectedImg.equals("img4")) {
                        image_uris.set(3, CollageEditingActivity.selectedUri);
                        ivImg4.setImageURI(CollageEditingActivity.selectedUri);
                        ivImg4.setTag(CollageEditingActivity.selectedUri);
                        CollageEditingActivity.SelectedImg = "";
                    }

                    else if (CollageEditingActivity.SelectedImg.equals("img5")) {
                        image_uris.set(4, CollageEditingActivity.selectedUri);
                        ivImg5.setImageURI(CollageEditingActivity.selectedUri);
                        ivImg5.setTag(CollageEditingActivity.selectedUri);
                        CollageEditingActivity.SelectedImg = "";
                    }
                    // Reset on every changed result, even when no cell matched, so a later
                    // RESULT_OK without an edit leaves the cells alone.
                    CollageEditingActivity.isChanged = false;
                }
            }
        }

    }


    @Override
    public void onClick(View view) {
        Intent i;
        // Each case writes the cell name and its current URI into CollageEditingActivity's statics
        // before starting the editor, so onActivityResult can find the cell when the result
        // arrives. A cell whose tag was never set yields the text "null" from String.valueOf, and
        // that text is parsed into a Uri. The CLEAR_TOP and SINGLE_TOP flags reuse an
        // ImageEditActivity already at the top instead of stacking another one.
        switch (view.getId()){
            case R.id.iv_Image1:
                CollageEditingActivity.SelectedImg = "img1";
                CollageEditingActivity.selectedUri = Uri.parse(String.valueOf(ivImg1.getTag()));
                i = new Intent(getActivity(), ImageEditActivity.class);
                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivityForResult(i, 20);
                break;
            case R.id.iv_Image2:
                CollageEditingActivity.SelectedImg = "img2";
                CollageEditingActivity.selectedUri = Uri.parse(String.valueOf(ivImg2.getTag()));
                i = new Intent(getActivity(), ImageEditActivity.class);
                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivityForResult(i, 20);
                break;
            case R.id.iv_Image3:
                CollageEditingActivity.SelectedImg = "img3";
                CollageEditingActivity.selectedUri = Uri.parse(String.valueOf(ivImg3.getTag()));
                i = new Intent(getActivity(), ImageEditActivity.class);
                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivityForResult(i, 20);
                break;
            case R.id.iv_Image4:
                CollageEditingActivity.SelectedImg = "img4";
                CollageEditingActivity.selectedUri = Uri.parse(String.valueOf(ivImg4.getTag()));
                i = new Intent(getActivity(), ImageEditActivity.class);
                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivityForResult(i, 20);
                break;
            case R.id.iv_Image5:
                CollageEditingActivity.SelectedImg = "img5";
                CollageEditingActivity.selectedUri = Uri.parse(String.valueOf(ivImg5.getTag()));
                i = new Intent(getActivity(), ImageEditActivity.class);
                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivityForResult(i, 20);
                break;
        }

    }

    /**
     * Installed as the long-click listener on each of the five cells. It returns true so the long
     * press is consumed and onClick does not also fire for it.
     */
    public final class dragTouchListener implements View.OnLongClickListener {
        public dragTouchListener() {
        }

        @Override
        public boolean onLongClick(View view) {
            // The clip data is empty plain text. The real payload is the local state, a PassObject
            // holding the view that was pressed, which onDrag reads back on drop. The flags value
            // is 0.
            view.startDrag(ClipData.newPlainText("", ""),
                    new View.DragShadowBuilder(view),
                    new PassObject(view), 0);
            return true;
        }
    }

    /**
     * Registered on all five cells. Returning true for every action, including
     * ACTION_DRAG_STARTED, keeps each cell receiving the events of the drag. Only ACTION_DROP does
     * work. Dropping a cell onto itself swaps it with itself and so leaves everything as it was.
     */
    @Override
    public boolean onDrag(View view, DragEvent event) {
        switch (event.getAction()) {
            case DragEvent.ACTION_DRAG_ENTERED:
            case DragEvent.ACTION_DRAG_EXITED:
            case DragEvent.ACTION_DRAG_ENDED:
                break;
            case DragEvent.ACTION_DROP:
                // Swap image and tag between the drop target and the dragged view
                ImageView target = (ImageView) view;
                // This is the view the drag started from, taken from the
                // PassObject passed to startDrag.
                ImageView source = (ImageView) ((PassObject) event.getLocalState()).view;
                // The target's drawable is held first because the next line overwrites it.
                Drawable temp = target.getDrawable();
                target.setImageDrawable(source.getDrawable());
                source.setImageDrawable(temp);
                // The tags and image_uris entries move with the drawables, so tapping a cell after
                // a swap opens the image it now shows.
                Object tempTag = target.getTag();
                target.setTag(source.getTag());
                source.setTag(tempTag);
                // Receives image_uris, the two swapped cells and all five cells in index order 0
                // to 4.
                Collage_1_1.swapUris(image_uris, target, source, ivImg1, ivImg2, ivImg3, ivImg4, ivImg5);
        }
        return true;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false, because the fragment framework adds the returned view
        // to the container itself.
        rootview = inflater.inflate(R.layout.fragment_collage_5_3, container, false);
        // Re-read every time the view is created, so the cells always load the activity's current
        // list.
        image_uris = CollageEditingActivity.uris;

        // Each background starts as a square rectangle in colorPrimary, and setCorners later
        // changes its radius.
        shapeDrawable1 = new GradientDrawable();
        shapeDrawable1.setShape(GradientDrawable.RECTANGLE);  // <shape>
        shapeDrawable1.setCornerRadius(0);          // <corners>
        shapeDrawable1.setColor(getResources().getColor(R.color.colorPrimary));

        shapeDrawable2 = new GradientDrawable();
        shapeDrawable2.setShape(GradientDrawable.RECTANGLE);  // <shape>
        shapeDrawable2.setCornerRadius(0);          // <corners>
        shapeDrawable2.setColor(getResources().getColor(R.color.colorPrimary));

        shapeDrawable3 = new GradientDrawable();
        shapeDrawable3.setShape(GradientDrawable.RECTANGLE);  // <shape>
        shapeDrawable3.setCornerRadius(0);          // <corners>
        shapeDrawable3.setColor(getResources().getColor(R.color.colorPrimary));

        shapeDrawable4 = new GradientDrawable();
        shapeDrawable4.setShape(GradientDrawable.RECTANGLE);  // <shape>
        shapeDrawable4.setCornerRadius(0);          // <corners>
        shapeDrawable4.setColor(getResources().getColor(R.color.colorPrimary));


        shapeDrawable5 = new GradientDrawable();
        shapeDrawable5.setShape(GradientDrawable.RECTANGLE);  // <shape>
        shapeDrawable5.setCornerRadius(0);          // <corners>
        shapeDrawable5.setColor(getResources().getColor(R.color.colorPrimary));




        // The container's own layout params are cast to FrameLayout.LayoutParams in
        // setOuterMargin, so this view's parent in the layout must be a FrameLayout.
        fl_Container_Fragment = rootview.findViewById(R.id.fl_Container_Fragment);

        ivBackground = rootview.findViewById(R.id.iv_Background);

        // Each cell gets the same three listeners: a tap opens the editor, a long press starts a
        // drag, and the cell accepts drops.
        ivImg1 = rootview.findViewById(R.id.iv_Image1);
        ivImg1.setOnLongClickListener(new dragTouchListener());
        ivImg1.setOnClickListener(this);
        ivImg1.setOnDragListener(this);

        // Clipping to the outline on API 21 and above makes the image itself follow the
        // background's rounded corners. On older versions only the background shows the rounding.
        ivImg1.setBackground(shapeDrawable1);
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



        // Glide loads the file path from Collage_1_1.getPath when that returns non-null. Otherwise
        // it falls back to the URI itself. If the URI entry is null, the cell gets no image
        // load and no tag.
        if (Collage_1_1.getPath(getActivity(), image_uris.get(0)) != null) {
            // getPath is called again here and once more for the tag, so the same resolution runs
            // up to three times per cell. The tag stores the plain path string that onClick later
            // parses.
            Glide.with(getActivity()).load(Collage_1_1.getPath(getActivity(), image_uris.get(0)))
                    .placeholder(R.drawable.no_image)
                    .into(ivImg1);
            ivImg1.setTag(Collage_1_1.getPath(getActivity(), image_uris.get(0)));
        }
        else {
            if (image_uris.get(0) != null) {
                Glide.with(getActivity()).load(image_uris.get(0))
                        .placeholder(R.drawable.no_image)
                        .into(ivImg1);
                // With no file path, the tag stores the URI's string form, so each loaded cell
                // holds a String tag until onActivityResult or a swap changes it.
                ivImg1.setTag(image_uris.get(0).toString());
            }
        }


        // The same load as the first cell, applied to index 1 and ivImg2. The three cells below
        // repeat it for indices 2 to 4.
        if (Collage_1_1.getPath(getActivity(), image_uris.get(1)) != null) {
            Glide.with(getActivity()).load(Collage_1_1.getPath(getActivity(), image_uris.get(1)))
                    .placeholder(R.drawable.no_image)
                    .into(ivImg2);
            ivImg2.setTag(Collage_1_1.getPath(getActivity(), image_uris.get(1)));
        }else {
            if (image_uris.get(1) != null) {
                Glide.with(getActivity()).load(image_uris.get(1))
                        .placeholder(R.drawable.no_image)
                        .into(ivImg2);
                ivImg2.setTag(image_uris.get(1).toString());
            }
        }
        if (Collage_1_1.getPath(getActivity(), image_uris.get(2)) != null) {
            Glide.with(getActivity()).load(Collage_1_1.getPath(getActivity(), image_uris.get(2)))
                    .placeholder(R.drawable.no_image)
                    .into(ivImg3);
            ivImg3.setTag(Collage_1_1.getPath(getActivity(), image_uris.get(2)));
        } else {
            if (image_uris.get(2) != null) {
                Glide.with(getActivity()).load(image_uris.get(2))
                        .placeholder(R.drawable.no_image)
                        .into(ivImg3);
                ivImg3.setTag(image_uris.get(2).toString());
            }
        }

        if (Collage_1_1.getPath(getActivity(), image_uris.get(3)) != null) {
            Glide.with(getActivity()).load(Collage_1_1.getPath(getActivity(), image_uris.get(3)))
                    .placeholder(R.drawable.no_image)
                    .into(ivImg4);
            ivImg4.setTag(Collage_1_1.getPath(getActivity(), image_uris.get(3)));
        }else {
            if (image_uris.get(3) != null) {
                Glide.with(getActivity()).load(image_uris.get(3))
                        .placeholder(R.drawable.no_image)
                        .into(ivImg4);
                ivImg4.setTag(image_uris.get(3).toString());
            }
        }


        if (Collage_1_1.getPath(getActivity(), image_uris.get(4)) != null) {
            Glide.with(getActivity()).load(Collage_1_1.getPath(getActivity(), image_uris.get(4)))
                    .placeholder(R.drawable.no_image)
                    .into(ivImg5);
            ivImg5.setTag(Collage_1_1.getPath(getActivity(), image_uris.get(4)));
        }else{
            if (image_uris.get(4) != null) {
                Glide.with(getActivity()).load(image_uris.get(4))
                        .placeholder(R.drawable.no_image)
                        .into(ivImg5);
                ivImg5.setTag(image_uris.get(4).toString());
            }
        }


        // The views and drawables are now in the fields, so the margin, corner and rotation
        // setters can be called.
        return rootview;
    }

    /**
     * Carries the view a drag started from as the drag's local state, which is visible to onDrag
     * within the same activity.
     */
    public class PassObject {
        public View view;
        public PassObject(View view) {
            this.view = view;
        }

    }


    /**
     * Gives each cell half the margin on every side, so two neighbouring cells end up a full
     * margin apart. Integer division rounds down, so a Margin of 7 gives 3 per side and a gap of
     * 6. The casts need each cell's parent to be a LinearLayout. These margins replace any that
     * setRotation set, and a later setRotation replaces them in turn.
     */
    public void setInnerMargin(int Margin) {

        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) ivImg1.getLayoutParams();
        lp.setMargins(Margin / 2, Margin / 2, Margin / 2, Margin / 2);
        ivImg1.setLayoutParams(lp);

        LinearLayout.LayoutParams lp1 = (LinearLayout.LayoutParams) ivImg2.getLayoutParams();
        lp1.setMargins(Margin / 2, Margin / 2, Margin / 2, Margin / 2);
        ivImg2.setLayoutParams(lp1);

        LinearLayout.LayoutParams lp2 = (LinearLayout.LayoutParams) ivImg3.getLayoutParams();
        lp2.setMargins(Margin / 2, Margin / 2, Margin / 2, Margin / 2);
        ivImg3.setLayoutParams(lp2);

        LinearLayout.LayoutParams lp3 = (LinearLayout.LayoutParams) ivImg4.getLayoutParams();
        lp3.setMargins(Margin / 2, Margin / 2, Margin / 2, Margin / 2);
        ivImg4.setLayoutParams(lp3);

        LinearLayout.LayoutParams lp4 = (LinearLayout.LayoutParams) ivImg5.getLayoutParams();
        lp4.setMargins(Margin / 2, Margin / 2, Margin / 2, Margin / 2);
        ivImg5.setLayoutParams(lp4);

    }

    /**
     * Puts half the margin around the whole container, so a Margin of 10 leaves 5 on each side.
     */
    public void setOuterMargin(int Margin) {
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) fl_Container_Fragment.getLayoutParams();
        lp.setMargins(Margin / 2, Margin / 2, Margin / 2, Margin / 2);
        fl_Container_Fragment.setLayoutParams(lp);
    }

    /**
     * GradientDrawable takes the radius in pixels. Because each cell uses one of these drawables
     * as its background and clips to its outline on API 21 and above, the new radius rounds the
     * images too.
     */
    public void setCorners(int Cons) {
        shapeDrawable1.setCornerRadius(Cons);
        shapeDrawable2.setCornerRadius(Cons);
        shapeDrawable3.setCornerRadius(Cons);
        shapeDrawable4.setCornerRadius(Cons);
        shapeDrawable5.setCornerRadius(Cons);
    }

    /**
     * Sets every cell's margins to the absolute angle on all sides and rotates the cell by the
     * angle in degrees. For example, -15 gives margins of 15 and a 15 degree counter-clockwise
     * turn. The margins set by setInnerMargin are overwritten.
     */
    public void setRotation(int Rotate) {

        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) ivImg1.getLayoutParams();
        lp.setMargins(Math.abs(Rotate), Math.abs(Rotate), Math.abs(Rotate), Math.abs(Rotate));
        ivImg1.setLayoutParams(lp);
        ivImg1.setRotation(Rotate);

        LinearLayout.LayoutParams lp1 = (LinearLayout.LayoutParams) ivImg2.getLayoutParams();
        lp1.setMargins(Math.abs(Rotate), Math.abs(Rotate), Math.abs(Rotate), Math.abs(Rotate));
        ivImg2.setLayoutParams(lp1);
        ivImg2.setRotation(Rotate);

        LinearLayout.LayoutParams lp2 = (LinearLayout.LayoutParams) ivImg3.getLayoutParams();
        lp2.setMargins(Math.abs(Rotate), Math.abs(Rotate), Math.abs(Rotate), Math.abs(Rotate));
        ivImg3.setLayoutParams(lp2);
        ivImg3.setRotation(Rotate);

        LinearLayout.LayoutParams lp3 = (LinearLayout.LayoutParams) ivImg4.getLayoutParams();
        lp3.setMargins(Math.abs(Rotate), Math.abs(Rotate), Math.abs(Rotate), Math.abs(Rotate));
        ivImg4.setLayoutParams(lp3);
        ivImg4.setRotation(Rotate);

        LinearLayout.LayoutParams lp4 = (LinearLayout.LayoutParams) ivImg5.getLayoutParams();
        lp4.setMargins(Math.abs(Rotate), Math.abs(Rotate), Math.abs(Rotate), Math.abs(Rotate));
        ivImg5.setLayoutParams(lp4);
        ivImg5.setRotation(Rotate);

    }
    /**
     * Adds nothing beyond the framework's own resume handling, and the cells keep the state set in
     * onCreateView.
     */
    @Override
    public void onResume() {
        super.onResume();

    }

}
