/*
 * Builds a five-cell photo collage and lets the user edit, swap and restyle its cells.
 * onCreateView inflates the layout, shares the Uri list with CollageEditingActivity.uris, gives
 * each TouchImageView a square primary-colored background and loads its image with Glide, tagging
 * the view with a path or Uri string. A click records the cell and its Uri in static fields of
 * CollageEditingActivity and starts ImageEditActivity with request code 20; onActivityResult reads
 * those fields back to replace that cell's image. A long press starts a drag, and a drop on
 * another cell swaps the two cells' images, tags and list entries. setCorners, setInnerMargin,
 * setOuterMargin and setRotation restyle the cells and need onCreateView to have run first, since
 * they use the fields it fills.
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
 * Collage 5 Fragment class.
 */

public class Collage_5_5 extends Fragment implements View.OnClickListener, View.OnDragListener {

    public View rootview;
    public TouchImageView ivImg1, ivImg2, ivImg3, ivImg4, ivImg5 ;
    public ImageView ivBackground;
    public LinearLayout fl_Container_Fragment;
    /**
     * Index 0 to 4 maps to ivImg1 to ivImg5. onCreateView replaces this with the same list object
     * as CollageEditingActivity.uris, so every set() here also writes into that shared list. It
     * needs at least five entries, or get(4) throws IndexOutOfBoundsException.
     */
    public static ArrayList<Uri> image_uris = new ArrayList<>();
    /**
     * One drawable per cell, kept as fields so setCorners can change the radius of the backgrounds
     * already attached to the views.
     */
    public GradientDrawable shapeDrawable1;
    public GradientDrawable shapeDrawable2;
    public GradientDrawable shapeDrawable3;
    public GradientDrawable shapeDrawable4;
    public GradientDrawable shapeDrawable5;

    @Override
    public void onResume() {
        super.onResume();
    }


    /**
     * Completes the edit started in onClick, using the static state onClick left in
     * CollageEditingActivity.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 20 must match the one passed to startActivityForResult in onClick; any
        // other result, or a cancelled edit, is ignored.
        if ((resultCode == Activity.RESULT_OK) && (requestCode == 20)) {
            // Without isChanged set, the cell keeps its current image even on RESULT_OK.
            // SelectedImg chooses the cell: for "img3", entry 2 of the list and ivImg3 both take
            // selectedUri.
            if (CollageEditingActivity.isChanged) {
                if (CollageEditingActivity.SelectedImg.equals("img1")) {
                    image_uris.set(0,CollageEditingActivity.selectedUri);
                    ivImg1.setImageURI(CollageEditingActivity.selectedUri);
                    // The tag becomes a Uri object rather than a String; onClick still works
                    // because it passes the tag through String.valueOf.
                    ivImg1.setTag(CollageEditingActivity.selectedUri);
                    CollageEditingActivity.SelectedImg = "";
                } else if (CollageEditingActivity.SelectedImg.equals("img2")) {
                    image_uris.set(1,CollageEditingActivity.selectedUri);
                    ivImg2.setImageURI(CollageEditingActivity.selectedUri);
                    ivImg2.setTag(CollageEditingActivity.selectedUri);
                    CollageEditingActivity.SelectedImg = "";
                }  else if (CollageEditingActivity.SelectedImg.equals("img3")) {
                    image_uris.set(2,CollageEditingActivity.selectedUri);
                    ivImg3.setImageURI(CollageEditingActivity.selectedUri);
                    ivImg3.setTag(CollageEditingActivity.selectedUri);
                    CollageEditingActivity.SelectedImg = "";
                } else if (CollageEditingActivity.SelectedImg.equals("img4")) {
                    image_uris.set(3,CollageEditingActivity.selectedUri);
                    ivImg4.setImageURI(CollageEditingActivity.selectedUri);
                    ivImg4.setTag(CollageEditingActivity.selectedUri);
                    CollageEditingActivity.SelectedImg = "";
                }  else if (CollageEditingActivity.SelectedImg.equals("img5")) {
                    image_uris.set(4,CollageEditingActivity.selectedUri);
                    ivImg5.setImageURI(CollageEditingActivity.selectedUri);
                    ivImg5.setTag(CollageEditingActivity.selectedUri);
                    CollageEditingActivity.SelectedImg = "";
                }
                // Clearing both flags keeps a later result from reapplying the same Uri to a cell.
                CollageEditingActivity.isChanged= false;
            }

        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootview = inflater.inflate(R.layout.fragment_collage_5_5, container, false);
        // Assigns a reference, not a copy, so swaps and edits made here are seen through
        // CollageEditingActivity.uris.
        image_uris = CollageEditingActivity.uris;

        // A radius of 0 gives square corners until setCorners is called.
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

        fl_Container_Fragment = (LinearLayout) rootview.findViewById(R.id.fl_Container_Fragment);
        ivBackground = (ImageView) rootview.findViewById(R.id.iv_Background);


        ivImg1 = (TouchImageView) rootview.findViewById(R.id.iv_Image1);
        // Each cell has three roles: a long press starts a drag, a click opens the editor, and the
        // cell also accepts drops from the other cells.
        ivImg1.setOnLongClickListener(new dragTouchListener());
        ivImg1.setOnClickListener(this);
        ivImg1.setOnDragListener(this);
        ivImg1.setBackground(shapeDrawable1);
        // setClipToOutline exists only from API 21, so older devices skip it and draw the image
        // without clipping to the rounded background.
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
        // A non-null path from Collage_1_1.getPath is loaded and kept as the tag. Otherwise the
        // Uri itself is loaded and its full string is kept as the tag. A null Uri leaves the
        // view with the placeholder state and no tag.
        if (Collage_1_1.getPath(getActivity(), image_uris.get(0)) != null) {
            // getPath is called again for load and setTag, so each cell resolves its path up to
            // three times.
            Glide.with(getActivity()).load(Collage_1_1.getPath(getActivity(), image_uris.get(0))).placeholder(R.drawable.no_image).into(ivImg1);
            ivImg1.setTag(Collage_1_1.getPath(getActivity(), image_uris.get(0)));
        } else {
            if (image_uris.get(0) != null) {
                Glide.with(getActivity()).load(image_uris.get(0)).placeholder(R.drawable.no_image).into(ivImg1);
                ivImg1.setTag(image_uris.get(0).toString());
            }
        }
        if (Collage_1_1.getPath(getActivity(), image_uris.get(1)) != null) {
            Glide.with(getActivity()).load(Collage_1_1.getPath(getActivity(), image_uris.get(1))).placeholder(R.drawable.no_image).into(ivImg2);
            ivImg2.setTag(Collage_1_1.getPath(getActivity(), image_uris.get(1)));
        } else {
            if (image_uris.get(1) != null) {
                Glide.with(getActivity()).load(image_uris.get(1)).placeholder(R.drawable.no_image).into(ivImg2);
                ivImg2.setTag(image_uris.get(1).toString());
            }
        }
        if (Collage_1_1.getPath(getActivity(), image_uris.get(2)) != null) {
            Glide.with(getActivity()).load(Collage_1_1.getPath(getActivity(), image_uris.get(2))).placeholder(R.drawable.no_image).into(ivImg3);
            ivImg3.setTag(Collage_1_1.getPath(getActivity(), image_uris.get(2)));
        } else {
            if (image_uris.get(2) != null) {
                Glide.with(getActivity()).load(image_uris.get(2)).placeholder(R.drawable.no_image).into(ivImg3);
                ivImg3.setTag(image_uris.get(2).toString());
            }
        }
        if (Collage_1_1.getPath(getActivity(), image_uris.get(3)) != null) {
            Glide.with(getActivity()).load(Collage_1_1.getPath(getActivity(), image_uris.get(3))).placeholder(R.drawable.no_image).into(ivImg4);
            ivImg4.setTag(Collage_1_1.getPath(getActivity(), image_uris.get(3)));
        } else {
            if (image_uris.get(3) != null) {
                Glide.with(getActivity()).load(image_uris.get(3)).placeholder(R.drawable.no_image).into(ivImg4);
                ivImg4.setTag(image_uris.get(3).toString());
            }
        }
        if (Collage_1_1.getPath(getActivity(), image_uris.get(4)) != null) {
            Glide.with(getActivity()).load(Collage_1_1.getPath(getActivity(), image_uris.get(4))).placeholder(R.drawable.no_image).into(ivImg5);
            ivImg5.setTag(Collage_1_1.getPath(getActivity(), image_uris.get(4)));
        } else {
            if (image_uris.get(4) != null) {
                Glide.with(getActivity()).load(image_uris.get(4)).placeholder(R.drawable.no_image).into(ivImg5);
                ivImg5.setTag(image_uris.get(4).toString());
            }
        }

        return rootview;

    }

    /**
     * Returns true for every event, including ACTION_DRAG_STARTED, which is what keeps this view
     * receiving the later ACTION_DROP. The only event it acts on is ACTION_DROP.
     */
    @Override
    public boolean onDrag(View v, DragEvent event) {

        // Swap the images of the dragged view and the drop target
        if (event.getAction() == DragEvent.ACTION_DROP){
            ImageView view =  (ImageView)v;
            // The local state is the PassObject built in dragTouchListener, so drops only come
            // from the long-press drags this fragment starts. Dropping a cell onto itself swaps it
            // with itself and changes nothing.
            PassObject receive = (PassObject) event.getLocalState();
            ImageView dragged = (ImageView)receive.view;
            // Drawables, tags and image_uris entries trade places together, so a later click
            // opens the Uri of the image now shown.
            Drawable dragDrawable = dragged.getDrawable();
            Drawable dropDrawable =  view.getDrawable();
            dragged.setImageDrawable(dropDrawable);
            view.setImageDrawable(dragDrawable);
            Object dragTag = dragged.getTag();
            dragged.setTag(view.getTag());
            view.setTag(dragTag);
            Collage_1_1.swapUris(image_uris, view, dragged, ivImg1, ivImg2, ivImg3, ivImg4, ivImg5);
        }
        return true;
    }

    /**
     * Sets the static state that onActivityResult reads back, then opens the editor. Only the five
     * cell ids are handled; other views fall through the switch.
     */
    @Override
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.iv_Image1:
                CollageEditingActivity.SelectedImg = "img1";
                // A cell with no tag gives String.valueOf the string "null", which Uri.parse turns
                // into a Uri of that text.
                CollageEditingActivity.selectedUri = Uri.parse( String.valueOf(ivImg1.getTag()));
                intent = new Intent(getActivity(), ImageEditActivity.class);
                // SINGLE_TOP with CLEAR_TOP reuses an ImageEditActivity already on top of the task
                // rather than stacking a second one.
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivityForResult(intent, 20);
                break;
            case R.id.iv_Image2:
                CollageEditingActivity.SelectedImg = "img2";
                CollageEditingActivity.selectedUri = Uri.parse( String.valueOf(ivImg2.getTag()));
                intent = new Intent(getActivity(), ImageEditActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivityForResult(intent, 20);
                break;
            case R.id.iv_Image3:
                CollageEditingActivity.SelectedImg = "img3";
                CollageEditingActivity.selectedUri = Uri.parse( String.valueOf(ivImg3.getTag()));
                intent = new Intent(getActivity(), ImageEditActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivityForResult(intent, 20);
                break;
            case R.id.iv_Image4:
                CollageEditingActivity.SelectedImg = "img4";
                CollageEditingActivity.selectedUri = Uri.parse( String.valueOf(ivImg4.getTag()));
                intent = new Intent(getActivity(), ImageEditActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivityForResult(intent, 20);
                break;
            case R.id.iv_Image5:
                CollageEditingActivity.SelectedImg = "img5";
                CollageEditingActivity.selectedUri = Uri.parse( String.valueOf(ivImg5.getTag()));
                intent = new Intent(getActivity(), ImageEditActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivityForResult(intent, 20);
                break;
        }
    }

    /**
     * Starts the drag that onDrag completes. The clip data is empty because the source view
     * travels as local state, which Android only delivers to views in the same app.
     */
    public final class dragTouchListener implements View.OnLongClickListener {
        @Override
        public boolean onLongClick(View v) {
            v.startDrag(ClipData.newPlainText("", ""), new View.DragShadowBuilder(v),new PassObject(v),0);
            // Returning true consumes the long press, so the click listener does not also fire and
            // open the editor.
            return true;
        }

    }

    /**
     * Wraps the dragged view so onDrag can find the source cell through event.getLocalState().
     */
    public class PassObject {
        public View view;
        public PassObject(View v) {
            view = v;
        }
    }



    /**
     * Changes the drawables the cells already use as backgrounds, so the new radius shows without
     * setting backgrounds again. With clipping on API 21 and later, setCorners(20) rounds each
     * image's corners by 20 pixels.
     */
    public void setCorners(int i) {
        shapeDrawable1.setCornerRadius(i);
        shapeDrawable2.setCornerRadius(i);
        shapeDrawable3.setCornerRadius(i);
        shapeDrawable4.setCornerRadius(i);
        shapeDrawable5.setCornerRadius(i);
    }
    /**
     * Gives each cell i/2 on every side, so two neighbouring cells end up i apart. For example, 10
     * gives 5 on each side and a 10-pixel gap; an odd 7 truncates to 3 and leaves a 6-pixel gap.
     * Each cell's parent must be a LinearLayout for the cast to hold.
     */
    public void setInnerMargin(int i) {
        LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) ivImg1.getLayoutParams();
        layoutParams1.setMargins(i/2, i/2, i/2, i/2);
        ivImg1.setLayoutParams(layoutParams1);

        LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) ivImg2.getLayoutParams();
        layoutParams2.setMargins(i/2, i/2, i/2, i/2);
        ivImg2.setLayoutParams(layoutParams2);

        LinearLayout.LayoutParams layoutParams3 = (LinearLayout.LayoutParams) ivImg3.getLayoutParams();
        layoutParams3.setMargins(i/2, i/2, i/2, i/2);
        ivImg3.setLayoutParams(layoutParams3);

        LinearLayout.LayoutParams layoutParams4 = (LinearLayout.LayoutParams) ivImg4.getLayoutParams();
        layoutParams4.setMargins(i/2, i/2, i/2, i/2);
        ivImg4.setLayoutParams(layoutParams4);

        LinearLayout.LayoutParams layoutParams5 = (LinearLayout.LayoutParams) ivImg5.getLayoutParams();
        layoutParams5.setMargins(i/2, i/2, i/2, i/2);
        ivImg5.setLayoutParams(layoutParams5);
    }
    /**
     * Insets the whole grid by i/2 on each side; for example, 30 gives a 15-pixel border. The
     * container's parent must be a FrameLayout, or the cast throws ClassCastException.
     */
    public void setOuterMargin(int i) {
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) fl_Container_Fragment.getLayoutParams();
        layoutParams.setMargins(i/2, i/2, i/2, i/2);
        fl_Container_Fragment.setLayoutParams(layoutParams);
    }

    /**
     * Rotates every cell by i degrees and sets a margin of |i| on all sides. For example, -15
     * turns each cell 15 degrees counterclockwise with a 15-pixel margin. The margin overwrites
     * any margin set by setInnerMargin, so whichever of the two runs last decides the spacing.
     */
    public void setRotation(int i) {

        LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) ivImg1.getLayoutParams();
        layoutParams1.setMargins(Math.abs(i), Math.abs(i), Math.abs(i), Math.abs(i));
        ivImg1.setLayoutParams(layoutParams1);
        ivImg1.setRotation(i);

        LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) ivImg2.getLayoutParams();
        layoutParams2.setMargins(Math.abs(i), Math.abs(i), Math.abs(i), Math.abs(i));
        ivImg2.setLayoutParams(layoutParams2);
        ivImg2.setRotation(i);

        LinearLayout.LayoutParams layoutParams3 = (LinearLayout.LayoutParams) ivImg3.getLayoutParams();
        layoutParams3.setMargins(Math.abs(i), Math.abs(i), Math.abs(i), Math.abs(i));
        ivImg3.setLayoutParams(layoutParams3);
        ivImg3.setRotation(i);

        LinearLayout.LayoutParams layoutParams4 = (LinearLayout.LayoutParams) ivImg4.getLayoutParams();
        layoutParams4.setMargins(Math.abs(i), Math.abs(i), Math.abs(i), Math.abs(i));
        ivImg4.setLayoutParams(layoutParams4);
        ivImg4.setRotation(i);

        LinearLayout.LayoutParams layoutParams5 = (LinearLayout.LayoutParams) ivImg5.getLayoutParams();
        layoutParams5.setMargins(Math.abs(i), Math.abs(i), Math.abs(i), Math.abs(i));
        ivImg5.setLayoutParams(layoutParams5);
        ivImg5.setRotation(i);
    }
}
