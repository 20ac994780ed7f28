/*
 * Shows nine image cells from the fragment_collage_9_1 layout and lets the user load, swap, edit
 * and restyle them. onCreateView fills cell N from entry N-1 of the shared uri list and tags each
 * cell with the path or Uri string it loaded. A long press starts a drag whose drop swaps two
 * cells' drawables, tags and list entries. A tap stores the cell label and its tag in
 * CollageEditingActivity's static fields and opens ImageEditActivity with request code 20, and
 * onActivityResult reads those fields to write the result back into the same cell. The margin,
 * rotation and corner setters restyle all nine cells at once and use fields set in onCreateView,
 * so they must run after the view exists.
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
 * The fragment is the click and drag listener for all nine cells, so onClick tells cells apart by
 * view id and onDrag by the view it is given.
 */
public class Collage_9_1 extends Fragment implements View.OnClickListener, View.OnDragListener {

    /**
     * Static, so every instance of this fragment shares one list; onCreateView points it at
     * CollageEditingActivity.uris, and index i belongs to cell i+1.
     */
    public static ArrayList<Uri> image_uris = new ArrayList<>();
    /**
     * Holds the cells; its own layout params are FrameLayout params, which setOuterMargin casts
     * to.
     */
    public LinearLayout fl_Container_Fragment;
    public ImageView ivBackground;
    /**
     * Cells in list order: ivImg1 shows index 0 and ivImg9 shows index 8, the order onCreateView
     * loads them in and the order the drop handler passes them on.
     */
    public TouchImageView ivImg1, ivImg2, ivImg3, ivImg4, ivImg5, ivImg6, ivImg7, ivImg8, ivImg9;
    /**
     * Kept so the cell lookups in onCreateView have a root, and returned as the fragment's view.
     */
    public View rootview;
    /**
     * Each cell gets its own background instance, kept as a field so setCorners can change the
     * radii after creation.
     */
    public GradientDrawable shapeDrawable1, shapeDrawable2, shapeDrawable3, shapeDrawable4, shapeDrawable5, shapeDrawable6, shapeDrawable7, shapeDrawable8, shapeDrawable9;






    /**
     * Runs each time the view is built; it reads image_uris indices 0 to 8 and calls getActivity,
     * so it needs an attached activity and a list of at least nine entries, or get throws
     * IndexOutOfBoundsException.
     */
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {

        // attachToRoot is false because the framework adds the returned view to viewGroup itself;
        // attaching it here as well would give it a parent twice.
        rootview = layoutInflater.inflate(R.layout.fragment_collage_9_1, viewGroup, false);

        // Assigns the reference, not a copy, so the set calls in onActivityResult also change
        // CollageEditingActivity.uris.
        image_uris = CollageEditingActivity.uris;

        shapeDrawable1 =  new GradientDrawable();
        shapeDrawable1.setShape(GradientDrawable.RECTANGLE);
        shapeDrawable1.setCornerRadius(0);
        // Every cell starts with the same flat fill and square corners; setCorners later changes
        // only the radius, never the colour.
        shapeDrawable1.setColor(getResources().getColor(R.color.colorPrimary));

        shapeDrawable2 =  new GradientDrawable();
        shapeDrawable2.setShape(GradientDrawable.RECTANGLE);
        shapeDrawable2.setCornerRadius(0);
        shapeDrawable2.setColor(getResources().getColor(R.color.colorPrimary));

        shapeDrawable3 =  new GradientDrawable();
        shapeDrawable3.setShape(GradientDrawable.RECTANGLE);
        shapeDrawable3.setCornerRadius(0);
        shapeDrawable3.setColor(getResources().getColor(R.color.colorPrimary));

        shapeDrawable4 =  new GradientDrawable();
        shapeDrawable4.setShape(GradientDrawable.RECTANGLE);
        shapeDrawable4.setCornerRadius(0);
        shapeDrawable4.setColor(getResources().getColor(R.color.colorPrimary));

        shapeDrawable5 =  new GradientDrawable();
        shapeDrawable5.setShape(GradientDrawable.RECTANGLE);
        shapeDrawable5.setCornerRadius(0);
        shapeDrawable5.setColor(getResources().getColor(R.color.colorPrimary));

        shapeDrawable6 =  new GradientDrawable();
        shapeDrawable6.setShape(GradientDrawable.RECTANGLE);
        shapeDrawable6.setCornerRadius(0);
        shapeDrawable6.setColor(getResources().getColor(R.color.colorPrimary));

        shapeDrawable7 =  new GradientDrawable();
        shapeDrawable7.setShape(GradientDrawable.RECTANGLE);
        shapeDrawable7.setCornerRadius(0);
        shapeDrawable7.setColor(getResources().getColor(R.color.colorPrimary));

        shapeDrawable8 =  new GradientDrawable();
        shapeDrawable8.setShape(GradientDrawable.RECTANGLE);
        shapeDrawable8.setCornerRadius(0);
        shapeDrawable8.setColor(getResources().getColor(R.color.colorPrimary));

        shapeDrawable9 =  new GradientDrawable();
        shapeDrawable9.setShape(GradientDrawable.RECTANGLE);
        shapeDrawable9.setCornerRadius(0);
        shapeDrawable9.setColor(getResources().getColor(R.color.colorPrimary));

        // Looked up here so setOuterMargin can reach the container later.
        fl_Container_Fragment = rootview.findViewById(R.id.fl_Container_Fragment);

        ivBackground = rootview.findViewById(R.id.iv_Background);

        ivImg1 = rootview.findViewById(R.id.iv_Image1);
        // A long press hands this cell to a drag as its local state; onDrag on the target cell
        // then finds it through PassObject.
        ivImg1.setOnLongClickListener(new dragTouchListener());
        // A tap opens the editor for this cell, using its current tag.
        ivImg1.setOnClickListener(this);
        // Only the nine cells register this listener, which is why onDrag can cast every view it
        // receives to ImageView.
        ivImg1.setOnDragListener(this);
        // This drawable is the cell's background, and setCorners changes the same instance later.
        ivImg1.setBackground(shapeDrawable1);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // On API 21 and up the view clips its content to the outline of its background, so
            // rounding shapeDrawable1 rounds the photo too; older devices only round the fill.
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

        ivImg6 = rootview.findViewById(R.id.iv_Image6);
        ivImg6.setOnLongClickListener(new dragTouchListener());
        ivImg6.setOnClickListener(this);
        ivImg6.setOnDragListener(this);
        ivImg6.setBackground(shapeDrawable6);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ivImg6.setClipToOutline(true);
        }

        ivImg7 = rootview.findViewById(R.id.iv_Image7);
        ivImg7.setOnLongClickListener(new dragTouchListener());
        ivImg7.setOnClickListener(this);
        ivImg7.setOnDragListener(this);
        ivImg7.setBackground(shapeDrawable7);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ivImg7.setClipToOutline(true);
        }

        ivImg8 = rootview.findViewById(R.id.iv_Image8);
        ivImg8.setOnLongClickListener(new dragTouchListener());
        ivImg8.setOnClickListener(this);
        ivImg8.setOnDragListener(this);
        ivImg8.setBackground(shapeDrawable8);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ivImg8.setClipToOutline(true);
        }

        ivImg9 = rootview.findViewById(R.id.iv_Image9);
        ivImg9.setOnLongClickListener(new dragTouchListener());
        ivImg9.setOnClickListener(this);
        ivImg9.setOnDragListener(this);
        ivImg9.setBackground(shapeDrawable9);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ivImg9.setClipToOutline(true);
        }


        // First try a resolved file path for the Uri. If that gives null, fall back to the Uri
        // itself. A slot whose Uri is also null is left empty and gets no tag.
        if (Collage_1_1.getPath(getActivity(), image_uris.get(0)) != null) {
            // getPath runs once for the test, once for loading and once for the tag, so up to
            // three times per slot; the placeholder shows until Glide's load finishes.
            Glide.with(getActivity())
                    .load(Collage_1_1.getPath(getActivity(),image_uris.get(0)))
                    .placeholder(R.drawable.no_image)
                    .into(ivImg1);
            // This tag is what onClick sends to the editor and what onDrag moves between cells.
            ivImg1.setTag(Collage_1_1.getPath(getActivity(),image_uris.get(0)));
        } else if (image_uris.get(0) != null) {
            Glide.with(getActivity())
                    .load(image_uris.get(0))
                    .placeholder(R.drawable.no_image)
                    .into(ivImg1);
            // In this branch the tag is the full Uri string, with its scheme, as handed to Glide.
            ivImg1.setTag(image_uris.get(0).toString());
        }

        // Glide's into() returns before the image arrives, so the tag is set at once while the
        // picture appears later; slots are filled one after another in this same way.
        if (Collage_1_1.getPath(getActivity(), image_uris.get(1)) != null) {
            Glide.with(getActivity())
                    .load(Collage_1_1.getPath(getActivity(),image_uris.get(1)))
                    .placeholder(R.drawable.no_image)
                    .into(ivImg2);
            ivImg2.setTag(Collage_1_1.getPath(getActivity(),image_uris.get(1)));
        } else if (image_uris.get(1) != null) {
            Glide.with(getActivity())
                    .load(image_uris.get(1))
                    .placeholder(R.drawable.no_image)
                    .into(ivImg2);
            ivImg2.setTag(image_uris.get(1).toString());
        }

        if (Collage_1_1.getPath(getActivity(), image_uris.get(2)) != null) {
            Glide.with(getActivity())
                    .load(Collage_1_1.getPath(getActivity(),image_uris.get(2)))
                    .placeholder(R.drawable.no_image)
                    .into(ivImg3);
            ivImg3.setTag(Collage_1_1.getPath(getActivity(),image_uris.get(2)));
        } else if (image_uris.get(2) != null) {
            Glide.with(getActivity())
                    .load(image_uris.get(2))
                    .placeholder(R.drawable.no_image)
                    .into(ivImg3);
            ivImg3.setTag(image_uris.get(2).toString());
        }

        if (Collage_1_1.getPath(getActivity(), image_uris.get(3)) != null) {
            Glide.with(getActivity())
                    .load(Collage_1_1.getPath(getActivity(),image_uris.get(3)))
                    .placeholder(R.drawable.no_image)
                    .into(ivImg4);
            ivImg4.setTag(Collage_1_1.getPath(getActivity(),image_uris.get(3)));
        } else if (image_uris.get(3) != null) {
            Glide.with(getActivity())
                    .load(image_uris.get(3))
                    .placeholder(R.drawable.no_image)
                    .into(ivImg4);
            ivImg4.setTag(image_uris.get(3).toString());
        }

        if (Collage_1_1.getPath(getActivity(), image_uris.get(4)) != null) {
            Glide.with(getActivity())
                    .load(Collage_1_1.getPath(getActivity(),image_uris.get(4)))
                    .placeholder(R.drawable.no_image)
                    .into(ivImg5);
            ivImg5.setTag(Collage_1_1.getPath(getActivity(),image_uris.get(4)));
        } else if (image_uris.get(4) != null) {
            Glide.with(getActivity())
                    .load(image_uris.get(4))
                    .placeholder(R.drawable.no_image)
                    .into(ivImg5);
            ivImg5.setTag(image_uris.get(4).toString());
        }

        if (Collage_1_1.getPath(getActivity(), image_uris.get(5)) != null) {
            Glide.with(getActivity())
                    .load(Collage_1_1.getPath(getActivity(),image_uris.get(5)))
                    .placeholder(R.drawable.no_image)
                    .into(ivImg6);
            ivImg6.setTag(Collage_1_1.getPath(getActivity(),image_uris.get(5)));
        } else if (image_uris.get(5) != null) {
            Glide.with(getActivity())
                    .load(image_uris.get(5))
                    .placeholder(R.drawable.no_image)
                    .into(ivImg6);
            ivImg6.setTag(image_uris.get(5).toString());
        }

        if (Collage_1_1.getPath(getActivity(), image_uris.get(6)) != null) {
            Glide.with(getActivity())
                    .load(Collage_1_1.getPath(getActivity(),image_uris.get(6)))
                    .placeholder(R.drawable.no_image)
                    .into(ivImg7);
            ivImg7.setTag(Collage_1_1.getPath(getActivity(),image_uris.get(6)));
        } else if (image_uris.get(6) != null) {
            Glide.with(getActivity())
                    .load(image_uris.get(6))
                    .placeholder(R.drawable.no_image)
                    .into(ivImg7);
            ivImg7.setTag(image_uris.get(6).toString());
        }

        if (Collage_1_1.getPath(getActivity(), image_uris.get(7)) != null) {
            Glide.with(getActivity())
                    .load(Collage_1_1.getPath(getActivity(),image_uris.get(7)))
                    .placeholder(R.drawable.no_image)
                    .into(ivImg8);
            ivImg8.setTag(Collage_1_1.getPath(getActivity(),image_uris.get(7)));
        } else if (image_uris.get(7) != null) {
            Glide.with(getActivity())
                    .load(image_uris.get(7))
                    .placeholder(R.drawable.no_image)
                    .into(ivImg8);
            ivImg8.setTag(image_uris.get(7).toString());
        }

        // Last slot; entries past index 8 are never read by this fragment.
        if (Collage_1_1.getPath(getActivity(), image_uris.get(8)) != null) {
            Glide.with(getActivity())
                    .load(Collage_1_1.getPath(getActivity(),image_uris.get(8)))
                    .placeholder(R.drawable.no_image)
                    .into(ivImg9);
            ivImg9.setTag(Collage_1_1.getPath(getActivity(),image_uris.get(8)));
        } else if (image_uris.get(8) != null) {
            Glide.with(getActivity())
                    .load(image_uris.get(8))
                    .placeholder(R.drawable.no_image)
                    .into(ivImg9);
            ivImg9.setTag(image_uris.get(8).toString());
        }

        return rootview;
    }

    /**
     * Receives what ImageEditActivity returns after onClick started it, and writes the new image
     * into the cell named by CollageEditingActivity.SelectedImg.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // 20 is the request code onClick uses. A result other than RESULT_OK, or isChanged being
        // false, leaves every cell, SelectedImg and isChanged as they were.
        if (resultCode == Activity.RESULT_OK && requestCode == 20 && CollageEditingActivity.isChanged) {

            // The labels img1 to img9 are the ones onClick writes, so each branch matches the cell
            // that was tapped; a label matching none changes no cell, and only isChanged is reset.
            if (CollageEditingActivity.SelectedImg.equals("img1")) {
                // Writes into the shared list, so CollageEditingActivity.uris sees the edited
                // image at the same index.
                image_uris.set(0,CollageEditingActivity.selectedUri);
                // The edited image is set directly on the ImageView, not through Glide, and with
                // no placeholder.
                ivImg1.setImageURI(CollageEditingActivity.selectedUri);
                // Unlike onCreateView, the tag here is a Uri object, not a String; onClick passes
                // either form through String.valueOf and Uri.parse, so the next edit of this cell
                // still gets its source.
                ivImg1.setTag(CollageEditingActivity.selectedUri);
                // Clearing the label means a later result that arrives without a new tap matches
                // no branch.
                CollageEditingActivity.SelectedImg = "";
            } else if (CollageEditingActivity.SelectedImg.equals("img2")) {
                image_uris.set(1,CollageEditingActivity.selectedUri);
                ivImg2.setImageURI(CollageEditingActivity.selectedUri);
                ivImg2.setTag(CollageEditingActivity.selectedUri);
                CollageEditingActivity.SelectedImg = "";
            } else if (CollageEditingActivity.SelectedImg.equals("img3")) {
                image_uris.set(2,CollageEditingActivity.selectedUri);
                ivImg3.setImageURI(CollageEditingActivity.selectedUri);
                ivImg3.setTag(CollageEditingActivity.selectedUri);
                CollageEditingActivity.SelectedImg = "";
            } else if (CollageEditingActivity.SelectedImg.equals("img4")) {
                image_uris.set(3,CollageEditingActivity.selectedUri);
                ivImg4.setImageURI(CollageEditingActivity.selectedUri);
                ivImg4.setTag(CollageEditingActivity.selectedUri);
                CollageEditingActivity.SelectedImg = "";
            } else if (CollageEditingActivity.SelectedImg.equals("img5")) {
                image_uris.set(4,CollageEditingActivity.selectedUri);
                ivImg5.setImageURI(CollageEditingActivity.selectedUri);
                ivImg5.setTag(CollageEditingActivity.selectedUri);
                CollageEditingActivity.SelectedImg = "";
            } else if (CollageEditingActivity.SelectedImg.equals("img6")) {
                image_uris.set(5,CollageEditingActivity.selectedUri);
                ivImg6.setImageURI(CollageEditingActivity.selectedUri);
                ivImg6.setTag(CollageEditingActivity.selectedUri);
                CollageEditingActivity.SelectedImg = "";
            } else if (CollageEditingActivity.SelectedImg.equals("img7")) {
                image_uris.set(6,CollageEditingActivity.selectedUri);
                ivImg7.setImageURI(CollageEditingActivity.selectedUri);
                ivImg7.setTag(CollageEditingActivity.selectedUri);
                CollageEditingActivity.SelectedImg = "";
            } else if (CollageEditingActivity.SelectedImg.equals("img8")) {
                image_uris.set(7,CollageEditingActivity.selectedUri);
                ivImg8.setImageURI(CollageEditingActivity.selectedUri);
                ivImg8.setTag(CollageEditingActivity.selectedUri);
                CollageEditingActivity.SelectedImg = "";
            } else if (CollageEditingActivity.SelectedImg.equals("img9")) {
                image_uris.set(8,CollageEditingActivity.selectedUri);
                ivImg9.setImageURI(CollageEditingActivity.selectedUri);
                ivImg9.setTag(CollageEditingActivity.selectedUri);
                CollageEditingActivity.SelectedImg = "";
            }
            // Resetting the flag means a later result with code 20 changes nothing unless
            // isChanged is set to true again.
            CollageEditingActivity.isChanged = false;
        }
    }


    /**
     * Returns true for every event, including ACTION_DRAG_STARTED; Android delivers ACTION_DROP
     * only to views that accepted the start this way, so returning false would stop all swaps.
     */
    public boolean onDrag(View view, DragEvent dragEvent) {

        // On drop, swap the images of the drop target and the dragged view
        if (dragEvent.getAction() == DragEvent.ACTION_DROP) {
            ImageView targetView = (ImageView) view;
            // getLocalState returns the PassObject built in dragTouchListener.onLongClick, whose
            // view is the cell that was long-pressed.
            ImageView draggedView = (ImageView) ((PassObject) dragEvent.getLocalState()).view;
            // Both drawables, of any type and possibly null, are read before either view changes.
            // Setting one first would lose its original image. Dropping a cell on itself leaves it
            // unchanged. The tags and image_uris entries are swapped with the drawables.
            Drawable draggedDrawable = draggedView.getDrawable();
            Drawable targetDrawable = targetView.getDrawable();
            // An ImageView detaches its old drawable when it is given a new one. Clearing the
            // target first releases targetDrawable before it moves to the dragged cell, so the
            // final set on the target detaches nothing the dragged cell now shows.
            targetView.setImageDrawable(null);
            draggedView.setImageDrawable(targetDrawable);
            targetView.setImageDrawable(draggedDrawable);
            // Tags move with the images, so a later tap on either cell opens the editor with the
            // source of the image that cell now shows.
            Object targetTag = targetView.getTag();
            targetView.setTag(draggedView.getTag());
            draggedView.setTag(targetTag);
            // The nine cells are passed in the same order as the list indices onCreateView loads
            // them from, ivImg1 for index 0 through ivImg9 for index 8.
            Collage_1_1.swapUris(image_uris, targetView, draggedView, ivImg1, ivImg2, ivImg3, ivImg4, ivImg5, ivImg6, ivImg7, ivImg8, ivImg9);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                draggedView.setClipToOutline(true);
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                targetView.setClipToOutline(true);
            }
        }
        return true;
    }

    /**
     * Only delegates to Fragment; no images are reloaded on resume, so the cells keep what they
     * last showed.
     */
    public void onResume() {
        super.onResume();
    }


    /**
     * Applies half the value on all four sides of the container; integer division drops the odd
     * remainder, so 15 gives 7 px on each side.
     */
    public void setOuterMargin(int marginSize)
    {
        int margin = marginSize / 2;

        // The cast requires the container's parent to be a FrameLayout; the params are changed and
        // then set back so the view lays itself out again.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) fl_Container_Fragment.getLayoutParams();
        layoutParams.setMargins(margin,margin,margin,margin);
        fl_Container_Fragment.setLayoutParams(layoutParams);
    }

    /**
     * Gives every cell marginSize / 2 on each side, so two neighbouring cells sit marginSize
     * apart: 20 gives 10 on each cell and a gap of 20 between them.
     */
    public void setInnerMargin(int marginSize)
    {
        int margin = marginSize / 2;

        // Each cell's parent must be a LinearLayout for this cast; setRotation rewrites these same
        // margins, so whichever of the two runs last decides the spacing.
        LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) ivImg1.getLayoutParams();
        layoutParams1.setMargins(margin,margin,margin,margin);
        ivImg1.setLayoutParams(layoutParams1);

        LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) ivImg2.getLayoutParams();
        layoutParams2.setMargins(margin,margin,margin,margin);
        ivImg2.setLayoutParams(layoutParams2);

        LinearLayout.LayoutParams layoutParams3 = (LinearLayout.LayoutParams) ivImg3.getLayoutParams();
        layoutParams3.setMargins(margin,margin,margin,margin);
        ivImg3.setLayoutParams(layoutParams3);

        LinearLayout.LayoutParams layoutParams4 = (LinearLayout.LayoutParams) ivImg4.getLayoutParams();
        layoutParams4.setMargins(margin,margin,margin,margin);
        ivImg4.setLayoutParams(layoutParams4);

        LinearLayout.LayoutParams layoutParams5 = (LinearLayout.LayoutParams) ivImg5.getLayoutParams();
        layoutParams5.setMargins(margin,margin,margin,margin);
        ivImg5.setLayoutParams(layoutParams5);

        LinearLayout.LayoutParams layoutParams6 = (LinearLayout.LayoutParams) ivImg6.getLayoutParams();
        layoutParams6.setMargins(margin,margin,margin,margin);
        ivImg6.setLayoutParams(layoutParams6);

        LinearLayout.LayoutParams layoutParams7 = (LinearLayout.LayoutParams) ivImg7.getLayoutParams();
        layoutParams7.setMargins(margin,margin,margin,margin);
        ivImg7.setLayoutParams(layoutParams7);

        LinearLayout.LayoutParams layoutParams8 = (LinearLayout.LayoutParams) ivImg8.getLayoutParams();
        layoutParams8.setMargins(margin,margin,margin,margin);
        ivImg8.setLayoutParams(layoutParams8);

        LinearLayout.LayoutParams layoutParams9 = (LinearLayout.LayoutParams) ivImg9.getLayoutParams();
        layoutParams9.setMargins(margin,margin,margin,margin);
        ivImg9.setLayoutParams(layoutParams9);

    }


    /**
     * Tilts every cell about its centre by the same angle and sets each cell's margin to the size
     * of that angle in pixels, leaving room for the turned corners: -12 gives margins of 12 px and
     * a tilt of -12 degrees.
     */
    public void setRotation(int rotation) {

        // abs keeps the margin positive when the angle is negative, so 12 and -12 get the same
        // spacing.
        int margin =  (Math.abs(rotation));


        LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) ivImg1.getLayoutParams();
        layoutParams1.setMargins(margin,margin,margin,margin);
        ivImg1.setLayoutParams(layoutParams1);
        // The int widens to float for View.setRotation, which takes degrees; positive values turn
        // clockwise.
        float r = rotation;
        ivImg1.setRotation(r);


        LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) ivImg2.getLayoutParams();
        layoutParams2.setMargins(margin,margin,margin,margin);
        ivImg2.setLayoutParams(layoutParams2);
        ivImg2.setRotation(r);


        LinearLayout.LayoutParams layoutParams3 = (LinearLayout.LayoutParams) ivImg3.getLayoutParams();
        layoutParams3.setMargins(margin,margin,margin,margin);
        ivImg3.setLayoutParams(layoutParams3);
        ivImg3.setRotation(r);


        LinearLayout.LayoutParams layoutParams4 = (LinearLayout.LayoutParams) ivImg4.getLayoutParams();
        layoutParams4.setMargins(margin,margin,margin,margin);
        ivImg4.setLayoutParams(layoutParams4);
        ivImg4.setRotation(r);


        LinearLayout.LayoutParams layoutParams5 = (LinearLayout.LayoutParams) ivImg5.getLayoutParams();
        layoutParams5.setMargins(margin,margin,margin,margin);
        ivImg5.setLayoutParams(layoutParams5);
        ivImg5.setRotation(r);


        LinearLayout.LayoutParams layoutParams6 = (LinearLayout.LayoutParams) ivImg6.getLayoutParams();
        layoutParams6.setMargins(margin,margin,margin,margin);
        ivImg6.setLayoutParams(layoutParams6);
        ivImg6.setRotation(r);


        LinearLayout.LayoutParams layoutParams7 = (LinearLayout.LayoutParams) ivImg7.getLayoutParams();
        layoutParams7.setMargins(margin,margin,margin,margin);
        ivImg7.setLayoutParams(layoutParams7);
        ivImg7.setRotation(r);


        LinearLayout.LayoutParams layoutParams8 = (LinearLayout.LayoutParams) ivImg8.getLayoutParams();
        layoutParams8.setMargins(margin,margin,margin,margin);
        ivImg8.setLayoutParams(layoutParams8);
        ivImg8.setRotation(r);


        LinearLayout.LayoutParams layoutParams9 = (LinearLayout.LayoutParams) ivImg9.getLayoutParams();
        layoutParams9.setMargins(margin,margin,margin,margin);
        ivImg9.setLayoutParams(layoutParams9);
        ivImg9.setRotation(r);

    }


    /**
     * Changes the radius of the nine background drawables in place, so no drawable is replaced;
     * with clipping on (API 21 and up) the images follow the new rounding, and 0 gives square
     * corners again. Needs onCreateView to have created the drawables.
     */
    public void setCorners(int radius) {
        float f = radius;
        shapeDrawable1.setCornerRadius(f);
        shapeDrawable2.setCornerRadius(f);
        shapeDrawable3.setCornerRadius(f);
        shapeDrawable4.setCornerRadius(f);
        shapeDrawable5.setCornerRadius(f);
        shapeDrawable6.setCornerRadius(f);
        shapeDrawable7.setCornerRadius(f);
        shapeDrawable8.setCornerRadius(f);
        shapeDrawable9.setCornerRadius(f);

    }
    /**
     * Starts a drag on long press; the drop side reads only the local state, so the ClipData
     * carries an empty label and empty text.
     */
    public final class dragTouchListener implements View.OnLongClickListener {

        public dragTouchListener() {
        }

        public boolean onLongClick(View view) {
            // Flags 0 keep the drag inside this app's window, and the shadow is drawn from the
            // pressed cell itself.
            view.startDrag(ClipData.newPlainText("", ""), new View.DragShadowBuilder(view), new PassObject(view), 0);
            // Returning true consumes the long press, so no click follows it and the editor does
            // not open when a drag starts.
            return true;
        }
    }


    /**
     * Drag local state holding the long-pressed cell so onDrag can find the source view; as an
     * inner, non-static class, each instance also holds a reference to this fragment.
     */
    public class PassObject {
        public View view;

        public PassObject(View view) {
            this.view = view;
        }
    }

    /**
     * Each case stores the tapped cell's label and its tag as a Uri in CollageEditingActivity,
     * then opens ImageEditActivity with request code 20; onActivityResult depends on both fields
     * to put the result back into the same cell.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_Image1:
                CollageEditingActivity.SelectedImg = "img1";
                // String.valueOf accepts a String or a Uri tag; a cell with no tag gives the
                // string "null", which Uri.parse still turns into a Uri.
                CollageEditingActivity.selectedUri = Uri.parse(String.valueOf(ivImg1.getTag()));
                Intent intent = new Intent(getActivity(), ImageEditActivity.class);
                // SINGLE_TOP with CLEAR_TOP reuses an ImageEditActivity already in the task and
                // clears the activities above it, instead of stacking another copy.
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // Calling the fragment's own startActivityForResult sends the result back to this
                // fragment's onActivityResult, not only to the host activity.
                startActivityForResult(intent, 20);
                break;
            case R.id.iv_Image2:
                CollageEditingActivity.SelectedImg = "img2";
                // The remaining cases repeat these steps; only the label, the cell and the local
                // Intent name change.
                CollageEditingActivity.selectedUri = Uri.parse(String.valueOf(ivImg2.getTag()));
                android.content.Intent intent2 = new Intent(getActivity(), ImageEditActivity.class);
                intent2.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivityForResult(intent2, 20);
                break;
            case R.id.iv_Image3:
                CollageEditingActivity.SelectedImg = "img3";
                CollageEditingActivity.selectedUri = Uri.parse(String.valueOf(ivImg3.getTag()));
                android.content.Intent intent3 = new Intent(getActivity(), ImageEditActivity.class);
                intent3.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivityForResult(intent3, 20);
                break;
            case R.id.iv_Image4:
                CollageEditingActivity.SelectedImg = "img4";
                CollageEditingActivity.selectedUri = Uri.parse(String.valueOf(ivImg4.getTag()));
                android.content.Intent intent4 = new Intent(getActivity(), ImageEditActivity.class);
                intent4.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivityForResult(intent4, 20);
                break;
            case R.id.iv_Image5:
                CollageEditingActivity.SelectedImg = "img5";
                CollageEditingActivity.selectedUri = Uri.parse(String.valueOf(ivImg5.getTag()));
                android.content.Intent intent5 = new Intent(getActivity(), ImageEditActivity.class);
                intent5.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivityForResult(intent5, 20);
                break;
            case R.id.iv_Image6:
                CollageEditingActivity.SelectedImg = "img6";
                CollageEditingActivity.selectedUri = Uri.parse(String.valueOf(ivImg6.getTag()));
                android.content.Intent intent6 = new Intent(getActivity(), ImageEditActivity.class);
                intent6.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivityForResult(intent6, 20);
                break;
            case R.id.iv_Image7:
                CollageEditingActivity.SelectedImg = "img7";
                CollageEditingActivity.selectedUri = Uri.parse(String.valueOf(ivImg7.getTag()));
                android.content.Intent intent7 = new Intent(getActivity(), ImageEditActivity.class);
                intent7.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivityForResult(intent7, 20);
                break;
            case R.id.iv_Image8:
                CollageEditingActivity.SelectedImg = "img8";
                CollageEditingActivity.selectedUri = Uri.parse(String.valueOf(ivImg8.getTag()));
                android.content.Intent intent8 = new Intent(getActivity(), ImageEditActivity.class);
                intent8.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivityForResult(intent8, 20);
                break;
            case R.id.iv_Image9:
                CollageEditingActivity.SelectedImg = "img9";
                CollageEditingActivity.selectedUri = Uri.parse(String.valueOf(ivImg9.getTag()));
                android.content.Intent intent9 = new Intent(getActivity(), ImageEditActivity.class);
                intent9.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivityForResult(intent9, 20);
                break;
        }
    }


}
