/*
 * Shows a four-cell photo collage whose cells can be tapped for editing or long-pressed and
 * dragged onto each other to swap photos. onCreateView gives each TouchImageView a flat
 * rectangular background and wires its click, long-click and drag listeners. It then loads the
 * four entries of the shared URI list through Glide and stores each cell's source as its view tag.
 * A tap records the cell and its tag in static fields of CollageEditingActivity and starts
 * ImageEditActivity with request code 20; onActivityResult reads those same statics back to
 * replace that cell. setInnerMargin and setRotation restyle all four cells at once.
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
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bramerel.editor.frame.collage.family.familyframecollage.Colllage.CollageEditingActivity;
import com.bramerel.editor.frame.collage.family.familyframecollage.Colllage.Custom.TouchImageView;
import com.bramerel.editor.frame.collage.family.familyframecollage.Colllage.ImageEditActivity;
import com.bramerel.editor.frame.collage.family.familyframecollage.R;

import java.util.ArrayList;

/**
 * The class is its own click and drag listener, so one onClick and one onDrag serve all four
 * cells, dispatching on view id or on the view passed in.
 */
public class Collage_4_24 extends Fragment implements View.OnClickListener, View.OnDragListener {

    public View rootview;
    /**
     * The four collage cells; indices 0 to 3 of image_uris belong to ivImg1 to ivImg4 in that
     * order.
     */
    public TouchImageView ivImg1;
    public TouchImageView ivImg2;
    public TouchImageView ivImg3;
    public TouchImageView ivImg4;
    public LinearLayout fl_Container_Fragment;
    public ImageView ivBackground;
    /**
     * One background per cell, each a square-cornered rectangle filled with colorPrimary, which
     * the cell is clipped to on API 21 and later.
     */
    public GradientDrawable shapeDrawable1;
    public GradientDrawable shapeDrawable2;
    public GradientDrawable shapeDrawable3;
    public GradientDrawable shapeDrawable4;
    //For ImageUris
    public static ArrayList<Uri> image_uris = new ArrayList<>();

    /**
     * Applies an edit only when the result is RESULT_OK for request code 20 and
     * CollageEditingActivity.isChanged is set. SelectedImg, written by onClick before the editor
     * started, picks which cell and list index receive selectedUri. Both SelectedImg and isChanged
     * are cleared afterwards so a later result cannot reapply the same edit. If SelectedImg
     * matches no cell, nothing is replaced but isChanged is still cleared.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == 20) {
            if (CollageEditingActivity.isChanged) {
                if (CollageEditingActivity.SelectedImg.equals("img1")) {
                    // For example, after tapping the second cell SelectedImg is "img2", so index 1
                    // and ivImg2 get the new URI; ArrayList.set needs that index to exist already.
                    image_uris.set(0, CollageEditingActivity.selectedUri);
                    ivImg1.setImageURI(CollageEditingActivity.selectedUri);
                    // The tag is updated along with the image so a later tap or drag carries the
                    // edited URI rather than the old path.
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

                }

                CollageEditingActivity.isChanged = false;
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootview = inflater.inflate(R.layout.fragment_collage_4_24, container, false);

        // Assigns a reference, not a copy, so the fragment's updates and swaps on image_uris also
        // appear in CollageEditingActivity.uris.
        image_uris = CollageEditingActivity.uris;


        // A corner radius of 0 keeps square corners; together with setClipToOutline below, the
        // image is clipped to this rectangle's outline.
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

        fl_Container_Fragment = rootview.findViewById(R.id.fl_Container_Fragment);
        ivBackground = rootview.findViewById(R.id.iv_Background);
        ivImg1 = rootview.findViewById(R.id.iv_Image1);
        ivImg1.setOnLongClickListener(new dragTouchListener());
        ivImg1.setOnClickListener(this);
        ivImg1.setOnDragListener(this);
        ivImg1.setBackground(shapeDrawable1);
        // setClipToOutline exists only from API 21 (LOLLIPOP), so older devices skip the clipping.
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


        // If the resolved path is null, the URI itself is loaded instead, and the tag keeps
        // the full URI string. If the URI is null too, the view gets no image and no tag.
        if (Collage_1_1.getPath(getActivity(), image_uris.get(0)) != null) {

            // getPath is called again for the load and for the tag, so the same lookup runs up to
            // three times per cell. Reading get(0) to get(3) requires the list to hold at least
            // four entries.
            Glide.with(getActivity())
                    .load(Collage_1_1.getPath(getActivity(), image_uris.get(0)))
                    .placeholder(R.drawable.no_image)
                    .into(ivImg1);
            // Here the tag is the resolved path string, which onClick later turns back into a Uri
            // with Uri.parse.
            ivImg1.setTag(Collage_1_1.getPath(getActivity(), image_uris.get(0)));

        } else if (image_uris.get(0) != null) {

            Glide.with(getActivity())
                    .load(image_uris.get(0))
                    .placeholder(R.drawable.no_image)
                    .into(ivImg1);
            ivImg1.setTag(image_uris.get(0).toString());

        }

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

        return rootview;
    }

    @Override
    public void onClick(View view) {
        // Each case records which cell was tapped and its tag as a Uri before starting the editor,
        // because onActivityResult reads those statics to know where the result goes. If a cell
        // has no tag, String.valueOf yields the text "null", which is what gets parsed.
        switch (view.getId()) {
            case R.id.iv_Image1:

                CollageEditingActivity.SelectedImg = "img1";
                CollageEditingActivity.selectedUri = Uri.parse(String.valueOf(ivImg1.getTag()));

                Intent edit = new Intent(getActivity(), ImageEditActivity.class);
                // CLEAR_TOP with SINGLE_TOP reuses an ImageEditActivity already on top of the task
                // instead of stacking a second one.
                edit.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                // Request code 20 must match the check in onActivityResult, or the edited image is
                // never applied.
                startActivityForResult(edit, 20);

                break;
            case R.id.iv_Image2:

                CollageEditingActivity.SelectedImg = "img2";
                CollageEditingActivity.selectedUri = Uri.parse(String.valueOf(ivImg2.getTag()));

                Intent edit2 = new Intent(getActivity(), ImageEditActivity.class);
                edit2.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivityForResult(edit2, 20);

                break;
            case R.id.iv_Image3:

                CollageEditingActivity.SelectedImg = "img3";
                CollageEditingActivity.selectedUri = Uri.parse(String.valueOf(ivImg3.getTag()));

                Intent edit3 = new Intent(getActivity(), ImageEditActivity.class);
                edit3.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivityForResult(edit3, 20);

                break;
            case R.id.iv_Image4:

                CollageEditingActivity.SelectedImg = "img4";
                CollageEditingActivity.selectedUri = Uri.parse(String.valueOf(ivImg4.getTag()));

                Intent edit4 = new Intent(getActivity(), ImageEditActivity.class);
                edit4.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivityForResult(edit4, 20);

                break;
        }
    }

    @Override
    public boolean onDrag(View v, DragEvent event) {int dragEvent = event.getAction();

        switch (dragEvent) {
            case DragEvent.ACTION_DROP:

                //To put dragged imageview to droped imageview position:
                ImageView droppedimage = (ImageView) v;
                // The dragged view comes from the PassObject handed to startDrag as local state,
                // not from the ClipData, which is empty.
                ImageView draggedimage = (ImageView) ((PassObject) event.getLocalState()).view;

                // The drop target's drawable and tag are saved first because the next two pairs of
                // lines overwrite them; without this the swap would copy one image onto both
                // cells. Dropping a cell onto itself leaves it unchanged.
                Drawable dropimg=droppedimage.getDrawable();
                Object droptag = droppedimage.getTag();

                droppedimage.setImageDrawable(draggedimage.getDrawable());
                draggedimage.setImageDrawable(dropimg);
                droppedimage.setTag(draggedimage.getTag());
                draggedimage.setTag(droptag);
                // Called only after both the drawables and the tags have been exchanged, with both
                // views and all four cells passed in.
                Collage_1_1.swapUris(image_uris, droppedimage, draggedimage, ivImg1, ivImg2, ivImg3, ivImg4);

                break;

            default:
                break;
        }

        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Starts a drag on long press, using the view itself as the shadow and wrapping it in a
     * PassObject so onDrag can find the source cell. Returning true consumes the long press, so no
     * click follows it.
     */
    public final class dragTouchListener implements View.OnLongClickListener {
        @Override
        public boolean onLongClick(View view) {

            ClipData dragData = ClipData.newPlainText("", "");
            View.DragShadowBuilder myShadow = new View.DragShadowBuilder(view);
            PassObject passObject = new PassObject(view);
            view.startDrag(dragData, myShadow, passObject, 0);

            return true;
        }
    }
    /**
     * Carries the dragged view through startDrag's local state to whichever cell receives the
     * drop.
     */
    public class PassObject {
        public View view;

        public PassObject(View view) {
            this.view = view;
        }
    }
    //Inner Margin:

    public void setInnerMargin(int innerMargin) {
        // Each cell gets half of innerMargin on every side, so two neighbouring cells are a full
        // innerMargin apart while outer edges get only half. For example, 10 gives 5 per side and
        // a 10-pixel gap; 7 gives 3 per side and a gap of 6 because of integer division. The cast
        // assumes each cell's parent is a LinearLayout.
        LinearLayout.LayoutParams layoutParams12 = (LinearLayout.LayoutParams) ivImg1.getLayoutParams();
        layoutParams12.setMargins(innerMargin / 2, innerMargin / 2, innerMargin / 2, innerMargin / 2);
        ivImg1.setLayoutParams(layoutParams12);

        LinearLayout.LayoutParams layoutParams22 = (LinearLayout.LayoutParams) ivImg2.getLayoutParams();
        layoutParams22.setMargins(innerMargin / 2, innerMargin / 2, innerMargin / 2, innerMargin / 2);
        ivImg2.setLayoutParams(layoutParams22);

        LinearLayout.LayoutParams layoutParams32 = (LinearLayout.LayoutParams) ivImg3.getLayoutParams();
        layoutParams32.setMargins(innerMargin / 2, innerMargin / 2, innerMargin / 2, innerMargin / 2);
        ivImg3.setLayoutParams(layoutParams32);

        LinearLayout.LayoutParams layoutParams42 = (LinearLayout.LayoutParams) ivImg4.getLayoutParams();
        layoutParams42.setMargins(innerMargin / 2, innerMargin / 2, innerMargin / 2, innerMargin / 2);
        ivImg4.setLayoutParams(layoutParams42);

    }

    // Rotation:
    public void setRotation(int progress) {
        //Margin
        int margin = Math.abs(progress);
        // The margin is the absolute angle, so -15 and 15 both give 15 pixels on every side while
        // rotating in opposite directions, and the cell shrinks as the angle grows. These
        // setMargins calls overwrite any margin from setInnerMargin, so whichever method runs last
        // wins.
        LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) ivImg1.getLayoutParams();
        layoutParams1.setMargins(margin, margin, margin, margin);
        ivImg1.setLayoutParams(layoutParams1);

        //Rotation
        ivImg1.setRotation(progress);

        //Margin
        LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) ivImg2.getLayoutParams();
        layoutParams2.setMargins(margin,margin, margin, margin);
        ivImg2.setLayoutParams(layoutParams2);
        //Rotation
        ivImg2.setRotation(progress);

        //Margin
        LinearLayout.LayoutParams layoutParams3 = (LinearLayout.LayoutParams) ivImg3.getLayoutParams();
        layoutParams3.setMargins(margin, margin, margin, margin);
        ivImg3.setLayoutParams(layoutParams3);
        //Rotation
        ivImg3.setRotation(progress);

        //Margin
        LinearLayout.LayoutParams layoutParams4 = (LinearLayout.LayoutParams) ivImg4.getLayoutParams();
        layoutParams4.setMargins(margin, margin, margin, margin);
        ivImg4.setLayoutParams(layoutParams4);
        //Rotation
        ivImg4.setRotation(progress);
    }

}
