/*
 * Shows a six-cell collage as a Fragment. Each cell is a TouchImageView filled from a shared list
 * of URIs and can be edited or swapped. State is exchanged with other screens through static
 * fields on CollageEditingActivity: the URI list, the selected cell key, the selected URI and a
 * changed flag. A tap records the cell in those statics, opens ImageEditActivity, and
 * onActivityResult reads them back to update one cell. A long press drags a cell, and dropping it
 * on another swaps their pictures. onCreateView must run before setCorners, setInnerMargin,
 * setOuterMargin or setRotation, because those use the views and drawables it creates.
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
 * Implements click and drag listeners itself, so one instance handles taps and drops for all six
 * cells.
 */
public class Collage_6_9 extends Fragment implements View.OnClickListener, View.OnDragListener {
    public ImageView ivBackground;
    /**
     * The six collage cells; their tags hold the current path or URI, and onClick reads that tag
     * back.
     */
    public TouchImageView ivImg1, ivImg2, ivImg3, ivImg4, ivImg5, ivImg6;
    public View rootview;
    /**
     * One background per cell, kept as fields so setCorners can change the radius after the views
     * are built.
     */
    public GradientDrawable shapeDrawable1, shapeDrawable2, shapeDrawable3, shapeDrawable4;
    public GradientDrawable shapeDrawable5, shapeDrawable6;
    /**
     * Outer container whose margins setOuterMargin changes.
     */
    public LinearLayout fl_Container_Fragment;
    /**
     * After onCreateView this holds the same list object as CollageEditingActivity.uris, so set
     * calls here also change the activity's list. Index n belongs to cell n+1.
     */
    public static ArrayList<Uri> image_uris = new ArrayList<>();

    /**
     * Runs only for an OK result to request code 20, the code onClick uses, and only when the
     * editor has set CollageEditingActivity.isChanged. The key in SelectedImg picks which list
     * slot, image and tag get selectedUri. Here the tag becomes a Uri object, while onCreateView
     * stores Strings; onClick turns either kind back into a Uri with String.valueOf.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 20) {
                // Without this flag the result is ignored, and the cell keeps its old image.
                if (CollageEditingActivity.isChanged) {
                    // For example, after a tap on cell 3, SelectedImg is "img3", so slot 2 and
                    // ivImg3 are updated.
                    if (CollageEditingActivity.SelectedImg.equals("img1")) {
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
                    } else if (CollageEditingActivity.SelectedImg.equals("img6")) {
                        image_uris.set(5, CollageEditingActivity.selectedUri);
                        ivImg6.setImageURI(CollageEditingActivity.selectedUri);
                        ivImg6.setTag(CollageEditingActivity.selectedUri);
                        CollageEditingActivity.SelectedImg = "";
                    }
                    // Cleared even when SelectedImg matches no cell, so a later result cannot
                    // reuse a stale edit.
                    CollageEditingActivity.isChanged = false;
                }
            }
        }
    }

    /**
     * Each cell case writes the same two statics and starts the editor with request code 20. Views
     * with other ids fall to default and do nothing.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_Image1:
                CollageEditingActivity.SelectedImg = "img1";
                // The editor gets the cell's picture only through this static. The tag may be a
                // path String or a Uri, and String.valueOf works on both.
                CollageEditingActivity.selectedUri = Uri.parse(String.valueOf(ivImg1.getTag()));
                Intent intEdit = new Intent(getActivity(), ImageEditActivity.class);
                // CLEAR_TOP with SINGLE_TOP reuses a running ImageEditActivity on top of the task
                // instead of stacking a second one.
                intEdit.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivityForResult(intEdit, 20);
                break;

            case R.id.iv_Image2:
                CollageEditingActivity.SelectedImg = "img2";
                CollageEditingActivity.selectedUri = Uri.parse(String.valueOf(ivImg2.getTag()));
                Intent intEdit2 = new Intent(getActivity(), ImageEditActivity.class);
                intEdit2.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivityForResult(intEdit2, 20);
                break;

            case R.id.iv_Image3:
                CollageEditingActivity.SelectedImg = "img3";
                CollageEditingActivity.selectedUri = Uri.parse(String.valueOf(ivImg3.getTag()));
                Intent intEdit3 = new Intent(getActivity(), ImageEditActivity.class);
                intEdit3.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivityForResult(intEdit3, 20);
                break;

            case R.id.iv_Image4:
                CollageEditingActivity.SelectedImg = "img4";
                CollageEditingActivity.selectedUri = Uri.parse(String.valueOf(ivImg4.getTag()));
                Intent intEdit4 = new Intent(getActivity(), ImageEditActivity.class);
                intEdit4.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivityForResult(intEdit4, 20);
                break;

            case R.id.iv_Image5:
                CollageEditingActivity.SelectedImg = "img5";
                CollageEditingActivity.selectedUri = Uri.parse(String.valueOf(ivImg5.getTag()));
                Intent intEdit5 = new Intent(getActivity(), ImageEditActivity.class);
                intEdit5.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivityForResult(intEdit5, 20);
                break;

            case R.id.iv_Image6:
                CollageEditingActivity.SelectedImg = "img6";
                CollageEditingActivity.selectedUri = Uri.parse(String.valueOf(ivImg6.getTag()));
                Intent intEdit6 = new Intent(getActivity(), ImageEditActivity.class);
                intEdit6.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivityForResult(intEdit6, 20);
                break;

            default:
                break;
        }
    }

    /**
     * Rotates every cell by i degrees and sets all four margins to |i|, so angles of equal size
     * insetting the cell by the same amount. For example, i = -12 gives margins of 12 px and a
     * rotation of -12 degrees. This replaces any margins set by setInnerMargin, since both write
     * the same layout params. The casts need each cell's parent to be a LinearLayout.
     */
    public void setRotation(int i) {

        ViewGroup.LayoutParams layoutParams1 = ivImg1.getLayoutParams();
        // The angle can be negative, but a margin must not be, hence abs.
        int leftMargin = Math.abs(i);
        ((LinearLayout.LayoutParams) layoutParams1).setMargins(leftMargin, leftMargin, leftMargin, leftMargin);
        ivImg1.setLayoutParams((LinearLayout.LayoutParams) layoutParams1);
        ivImg1.setRotation(i);

        ViewGroup.LayoutParams layoutParams2 = ivImg2.getLayoutParams();
        int leftMargin2 = Math.abs(i);
        ((LinearLayout.LayoutParams) layoutParams2).setMargins(leftMargin2, leftMargin2, leftMargin2, leftMargin2);
        ivImg2.setLayoutParams((LinearLayout.LayoutParams) layoutParams2);
        ivImg2.setRotation(i);

        ViewGroup.LayoutParams layoutParams3 = ivImg3.getLayoutParams();
        int leftMargin3 = Math.abs(i);
        ((LinearLayout.LayoutParams) layoutParams3).setMargins(leftMargin3, leftMargin3, leftMargin3, leftMargin3);
        ivImg3.setLayoutParams((LinearLayout.LayoutParams) layoutParams3);
        ivImg3.setRotation(i);

        ViewGroup.LayoutParams layoutParams4 = ivImg4.getLayoutParams();
        int leftMargin4 = Math.abs(i);
        ((LinearLayout.LayoutParams) layoutParams4).setMargins(leftMargin4, leftMargin4, leftMargin4, leftMargin4);
        ivImg4.setLayoutParams((LinearLayout.LayoutParams) layoutParams4);
        ivImg4.setRotation(i);

        ViewGroup.LayoutParams layoutParams5 = ivImg5.getLayoutParams();
        int leftMargin5 = Math.abs(i);
        ((LinearLayout.LayoutParams) layoutParams5).setMargins(leftMargin5, leftMargin5, leftMargin5, leftMargin5);
        ivImg5.setLayoutParams((LinearLayout.LayoutParams) layoutParams5);
        ivImg5.setRotation(i);

        ViewGroup.LayoutParams layoutParams6 = ivImg6.getLayoutParams();
        int leftMargin6 = Math.abs(i);
        ((LinearLayout.LayoutParams) layoutParams6).setMargins(leftMargin6, leftMargin6, leftMargin6, leftMargin6);
        ivImg6.setLayoutParams((LinearLayout.LayoutParams) layoutParams6);
        ivImg6.setRotation(i);

    }

    /**
     * Inflates the layout and gives each cell its own rectangular background. It wires long click,
     * click and drag handling on each cell, then loads each picture. image_uris.get runs for
     * indexes 0 to 5, so the list must already hold at least six entries.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootview = inflater.inflate(R.layout.fragment_collage_6_9, container, false);

        // Shares the activity's list rather than copying it.
        image_uris = CollageEditingActivity.uris;

        // Radius starts at 0 (square corners) and is changed only by setCorners. All six use the
        // same primary color.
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

        fl_Container_Fragment = (LinearLayout) rootview.findViewById(R.id.fl_Container_Fragment);

        ivBackground = (ImageView) rootview.findViewById(R.id.iv_Background);
        ivImg1 = (TouchImageView) rootview.findViewById(R.id.iv_Image1);
        // Each cell gets its own listener instance. Long press starts a drag, tap opens the
        // editor, and the drag listener accepts drops from any cell.
        ivImg1.setOnLongClickListener(new dragTouchListener());
        ivImg1.setOnClickListener(this);
        ivImg1.setOnDragListener(this);
        ivImg1.setBackground(shapeDrawable1);
        // setClipToOutline exists from API 21. There it clips the picture to the background
        // outline, so rounded corners also cut the image; on older versions only the background is
        // rounded.
        if (Build.VERSION.SDK_INT >= 21) {
            ivImg1.setClipToOutline(true);
        }
        ivImg2 = (TouchImageView) rootview.findViewById(R.id.iv_Image2);
        ivImg2.setOnLongClickListener(new dragTouchListener());
        ivImg2.setOnClickListener(this);
        ivImg2.setOnDragListener(this);
        ivImg2.setBackground(shapeDrawable2);
        if (Build.VERSION.SDK_INT >= 21) {
            ivImg2.setClipToOutline(true);
        }
        ivImg3 = (TouchImageView) rootview.findViewById(R.id.iv_Image3);
        ivImg3.setOnLongClickListener(new dragTouchListener());
        ivImg3.setOnClickListener(this);
        ivImg3.setOnDragListener(this);
        ivImg3.setBackground(shapeDrawable3);
        if (Build.VERSION.SDK_INT >= 21) {
            ivImg3.setClipToOutline(true);
        }
        ivImg4 = (TouchImageView) rootview.findViewById(R.id.iv_Image4);
        ivImg4.setOnLongClickListener(new dragTouchListener());
        ivImg4.setOnClickListener(this);
        ivImg4.setOnDragListener(this);
        ivImg4.setBackground(shapeDrawable4);
        if (Build.VERSION.SDK_INT >= 21) {
            ivImg4.setClipToOutline(true);
        }
        ivImg5 = (TouchImageView) rootview.findViewById(R.id.iv_Image5);
        ivImg5.setOnLongClickListener(new dragTouchListener());
        ivImg5.setOnClickListener(this);
        ivImg5.setOnDragListener(this);
        ivImg5.setBackground(shapeDrawable5);
        if (Build.VERSION.SDK_INT >= 21) {
            ivImg5.setClipToOutline(true);
        }
        ivImg6 = (TouchImageView) rootview.findViewById(R.id.iv_Image6);
        ivImg6.setOnLongClickListener(new dragTouchListener());
        ivImg6.setOnClickListener(this);
        ivImg6.setOnDragListener(this);
        ivImg6.setBackground(shapeDrawable6);
        if (Build.VERSION.SDK_INT >= 21) {
            ivImg6.setClipToOutline(true);
        }

        // If getPath gives a file path, that path is loaded and stored as the tag. Otherwise the
        // uri itself is loaded and the full uri string is tagged. If the entry is
        // null, the cell keeps the placeholder-less default and no tag.
        if (Collage_1_1.getPath(getActivity(), image_uris.get(0)) != null) {
            Glide.with(getActivity())
                    .load(Collage_1_1.getPath(getActivity(), image_uris.get(0)))
                    .placeholder(R.drawable.no_image)
                    .into(ivImg1);
            // The tag mirrors whatever was loaded, so onClick and a drag swap pass on the same
            // path.
            ivImg1.setTag(Collage_1_1.getPath(getActivity(), image_uris.get(0)));
        } else if(image_uris.get(0) != null){
            Glide.with(getActivity())
                    .load(image_uris.get(0))
                    .placeholder(R.drawable.no_image)
                    .into(ivImg1);
            // Stored as a String, matching the type used in the path branch.
            ivImg1.setTag(image_uris.get(0).toString());
        }


        if (Collage_1_1.getPath(getActivity(), image_uris.get(1)) != null) {
            Glide.with(getActivity())
                    .load(Collage_1_1.getPath(getActivity(), image_uris.get(1)))
                    .placeholder(R.drawable.no_image)
                    .into(ivImg2);
            ivImg2.setTag(Collage_1_1.getPath(getActivity(), image_uris.get(1)));
        } else if(image_uris.get(1) != null){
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
        } else if(image_uris.get(2) != null){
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
        } else if(image_uris.get(3) != null){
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
        } else if(image_uris.get(4) != null){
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
        } else if(image_uris.get(5) != null){
            Glide.with(getActivity())
                    .load(image_uris.get(5))
                    .placeholder(R.drawable.no_image)
                    .into(ivImg6);
            ivImg6.setTag(image_uris.get(5).toString());
        }

        return rootview;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Applies one radius, in pixels, to all six backgrounds. On API 21+ the clipping set up in
     * onCreateView makes the images follow it.
     */
    public void setCorners(int progress) {
        shapeDrawable1.setCornerRadius(progress);
        shapeDrawable2.setCornerRadius(progress);
        shapeDrawable3.setCornerRadius(progress);
        shapeDrawable4.setCornerRadius(progress);
        shapeDrawable5.setCornerRadius(progress);
        shapeDrawable6.setCornerRadius(progress);
    }

    /**
     * Halves progress for each side, so two neighbouring cells end up about progress apart. For
     * example, progress = 15 gives 7 px per side (integer division) and a 14 px gap between
     * neighbours. The margins replace any set by setRotation.
     */
    public void setInnerMargin(int progress) {

        ViewGroup.LayoutParams layoutParams1 = ivImg1.getLayoutParams();
        ((LinearLayout.LayoutParams) layoutParams1).setMargins(progress / 2, progress / 2, progress / 2, progress / 2);
        ivImg1.setLayoutParams((LinearLayout.LayoutParams) layoutParams1);

        ViewGroup.LayoutParams layoutParams2 = ivImg2.getLayoutParams();
        ((LinearLayout.LayoutParams) layoutParams2).setMargins(progress / 2, progress / 2, progress / 2, progress / 2);
        ivImg2.setLayoutParams((LinearLayout.LayoutParams) layoutParams2);

        ViewGroup.LayoutParams layoutParams3 = ivImg3.getLayoutParams();
        ((LinearLayout.LayoutParams) layoutParams3).setMargins(progress / 2, progress / 2, progress / 2, progress / 2);
        ivImg3.setLayoutParams((LinearLayout.LayoutParams) layoutParams3);

        ViewGroup.LayoutParams layoutParams4 = ivImg4.getLayoutParams();
        ((LinearLayout.LayoutParams) layoutParams4).setMargins(progress / 2, progress / 2, progress / 2, progress / 2);
        ivImg4.setLayoutParams((LinearLayout.LayoutParams) layoutParams4);

        ViewGroup.LayoutParams layoutParams5 = ivImg5.getLayoutParams();
        ((LinearLayout.LayoutParams) layoutParams5).setMargins(progress / 2, progress / 2, progress / 2, progress / 2);
        ivImg5.setLayoutParams((LinearLayout.LayoutParams) layoutParams5);

        ViewGroup.LayoutParams layoutParams6 = ivImg6.getLayoutParams();
        ((LinearLayout.LayoutParams) layoutParams6).setMargins(progress / 2, progress / 2, progress / 2, progress / 2);
        ivImg6.setLayoutParams((LinearLayout.LayoutParams) layoutParams6);
    }

    /**
     * Insets the whole collage by progress / 2 on every side; for example, 9 gives 4 px. The cast
     * requires the container's parent to be a FrameLayout.
     */
    public void setOuterMargin(int progress) {
        ViewGroup.LayoutParams layoutParams = fl_Container_Fragment.getLayoutParams();
        ((FrameLayout.LayoutParams) layoutParams).setMargins(progress / 2, progress / 2, progress / 2, progress / 2);
        fl_Container_Fragment.setLayoutParams((FrameLayout.LayoutParams) layoutParams);
    }

    /**
     * Only ACTION_DROP changes anything. Dropping a cell on itself exchanges its drawable and tag
     * with themselves, leaving it as it was.
     */
    @Override
    public boolean onDrag(View view, DragEvent event) {
        // The event's view is the drop target, and the dragged cell comes from the local state set
        // in onLongClick.
        switch (event.getAction()) {
            case DragEvent.ACTION_DROP:
                // Swap image and tag between the drop target and the dragged view
                ImageView swappedImageView = (ImageView) view;
                // The PassObject built by dragTouchListener carries the cell where the drag
                // started.
                ImageView initialImageView = (ImageView) ((PassObject) event.getLocalState()).view;
                Drawable d = swappedImageView.getDrawable();
                swappedImageView.setImageDrawable(initialImageView.getDrawable());
                initialImageView.setImageDrawable(d);
                Object tag = view.getTag();
                view.setTag(initialImageView.getTag());
                initialImageView.setTag(tag);
                // Runs after the drawables and tags have already been exchanged. The list and all
                // six cells are handed on together.
                Collage_1_1.swapUris(image_uris, initialImageView, view, ivImg1, ivImg2, ivImg3, ivImg4, ivImg5, ivImg6);
                break;

            default:
                break;
        }
        // Returning true for every action, including ACTION_DRAG_STARTED, keeps each cell signed
        // up for later events; returning false there would mean it never receives ACTION_DROP.
        return true;
    }

    /**
     * Starts a drag from the long-pressed cell, with the cell itself drawn as the drag shadow.
     */
    public final class dragTouchListener implements View.OnLongClickListener {
        @Override
        public boolean onLongClick(View v) {
            // The clip data stays empty because the dragged view travels in the local state, not
            // in the clip.
            ClipData data = ClipData.newPlainText("", "");
            View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(v);
            // The local state is passed only to drag listeners in this process, which is where
            // onDrag reads the source cell.
            v.startDrag(data, shadowBuilder, new PassObject(v), 0);
            // Returning true consumes the long press, so releasing it does not also fire onClick
            // and open the editor.
            return true;
        }
    }

    /**
     * Holds the view a drag started from, passed as drag local state between onLongClick and
     * onDrag.
     */
    public class PassObject {
        public View view;

        public PassObject(View v) {
            this.view = v;
        }
    }
}
