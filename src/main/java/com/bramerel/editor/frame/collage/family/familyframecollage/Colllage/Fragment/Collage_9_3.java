/*
 * Shows a collage of nine TouchImageView cells inside a LinearLayout and lets the user edit, swap
 * and restyle them. onCreateView must run first: it inflates the layout, takes the list of image
 * Uris from CollageEditingActivity.uris, gives each cell its own rectangular background and
 * listeners, and loads every image with Glide. Tapping a cell stores the slot name and Uri in
 * static fields of CollageEditingActivity and starts ImageEditActivity with request code 20.
 * onActivityResult reads those fields back to update that slot. A long press starts a drag whose
 * drop swaps two cells. The public setters change margins, corner radii and rotation for all cells
 * at once.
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
 * Acts as the click and drag listener for all nine cells, so onClick and onDrag tell the cells
 * apart by view id or by the views passed in. Every cell field is null until onCreateView has run,
 * so the setters and callbacks depend on that call coming first.
 */
public class Collage_9_3 extends Fragment implements View.OnClickListener, View.OnDragListener {
    /**
     * Index n of image_uris belongs to ivImg(n+1); onActivityResult and onCreateView both depend
     * on this mapping.
     */
    public TouchImageView ivImg1, ivImg2, ivImg3, ivImg4, ivImg5, ivImg6, ivImg7, ivImg8, ivImg9;

    public View rootview;
    public LinearLayout fl_Container_Fragment;
    public ImageView ivBackground;
    /**
     * After onCreateView this names the same list object as CollageEditingActivity.uris, so set()
     * and the swaps made here change that list too. onCreateView reads indexes 0 to 8, so the list
     * needs at least nine entries or get() throws IndexOutOfBoundsException.
     */
    public static ArrayList<Uri> image_uris = new ArrayList<>();


    /**
     * Each cell keeps its own GradientDrawable as its background. setCorners edits these instances
     * in place, and because they are still attached to the cells, the new radius shows without
     * setting a new background.
     */
    public GradientDrawable shapeDrawable1, shapeDrawable2, shapeDrawable3, shapeDrawable4, shapeDrawable5, shapeDrawable6, shapeDrawable7, shapeDrawable8, shapeDrawable9;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 20 matches the one used by every startActivityForResult call in onClick. A
        // cancelled result or any other code leaves the cells untouched.
        if (resultCode == Activity.RESULT_OK
                && requestCode == 20) {
            // When isChanged is false, for example because editing produced nothing new, the cells
            // and image_uris stay as they were.
            if (CollageEditingActivity.isChanged) {
                // SelectedImg must not be null here or equals throws. The slot name "imgN" selects
                // index N-1 of image_uris. For example "img4" writes selectedUri to index 3 and to
                // ivImg4. The name is cleared after use so that a later result cannot match this
                // slot again.
                if (CollageEditingActivity.SelectedImg.equals("img1")) {
                    image_uris.set(0, CollageEditingActivity.selectedUri);
                    this.ivImg1.setImageURI(CollageEditingActivity.selectedUri);
                    // The tag is now a Uri object, while onCreateView stores a String. onClick
                    // turns either kind into text with String.valueOf before parsing it.
                    ivImg1.setTag(CollageEditingActivity.selectedUri);
                    CollageEditingActivity.SelectedImg = "";
                } else if (CollageEditingActivity.SelectedImg.equals("img2")) {
                    image_uris.set(1, CollageEditingActivity.selectedUri);
                    this.ivImg2.setImageURI(CollageEditingActivity.selectedUri);
                    ivImg2.setTag(CollageEditingActivity.selectedUri);
                    CollageEditingActivity.SelectedImg = "";
                } else if (CollageEditingActivity.SelectedImg.equals("img3")) {
                    image_uris.set(2, CollageEditingActivity.selectedUri);
                    this.ivImg3.setImageURI(CollageEditingActivity.selectedUri);
                    ivImg3.setTag(CollageEditingActivity.selectedUri);
                    CollageEditingActivity.SelectedImg = "";
                } else if (CollageEditingActivity.SelectedImg.equals("img4")) {
                    image_uris.set(3, CollageEditingActivity.selectedUri);
                    this.ivImg4.setImageURI(CollageEditingActivity.selectedUri);
                    ivImg4.setTag(CollageEditingActivity.selectedUri);
                    CollageEditingActivity.SelectedImg = "";
                } else if (CollageEditingActivity.SelectedImg.equals("img5")) {
                    image_uris.set(4, CollageEditingActivity.selectedUri);
                    this.ivImg5.setImageURI(CollageEditingActivity.selectedUri);
                    ivImg5.setTag(CollageEditingActivity.selectedUri);
                    CollageEditingActivity.SelectedImg = "";
                } else if (CollageEditingActivity.SelectedImg.equals("img6")) {
                    image_uris.set(5, CollageEditingActivity.selectedUri);
                    this.ivImg6.setImageURI(CollageEditingActivity.selectedUri);
                    ivImg6.setTag(CollageEditingActivity.selectedUri);
                    CollageEditingActivity.SelectedImg = "";
                } else if (CollageEditingActivity.SelectedImg.equals("img7")) {
                    image_uris.set(6, CollageEditingActivity.selectedUri);
                    this.ivImg7.setImageURI(CollageEditingActivity.selectedUri);
                    ivImg7.setTag(CollageEditingActivity.selectedUri);
                    CollageEditingActivity.SelectedImg = "";
                } else if (CollageEditingActivity.SelectedImg.equals("img8")) {
                    image_uris.set(7, CollageEditingActivity.selectedUri);
                    this.ivImg8.setImageURI(CollageEditingActivity.selectedUri);
                    ivImg8.setTag(CollageEditingActivity.selectedUri);
                    CollageEditingActivity.SelectedImg = "";
                } else if (CollageEditingActivity.SelectedImg.equals("img9")) {
                    image_uris.set(8, CollageEditingActivity.selectedUri);
                    this.ivImg9.setImageURI(CollageEditingActivity.selectedUri);
                    ivImg9.setTag(CollageEditingActivity.selectedUri);
                    CollageEditingActivity.SelectedImg = "";
                }
                // This is reset even when SelectedImg matched no slot, so a stale flag cannot
                // apply a later result.
                CollageEditingActivity.isChanged = false;
            }
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_Image1:
                CollageEditingActivity.SelectedImg = "img1";
                // The cell's tag holds either a file path or a Uri string set by onCreateView,
                // onActivityResult or a drag swap. The tag is parsed into the Uri that the edit
                // screen receives through selectedUri.
                CollageEditingActivity.selectedUri = Uri.parse(String.valueOf(ivImg1.getTag()));
                Intent intent1 = new Intent(getActivity(), ImageEditActivity.class);
                // With CLEAR_TOP and SINGLE_TOP, an ImageEditActivity already at the top of the
                // task is reused instead of a second copy being stacked.
                intent1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                // Starting from the Fragment rather than its Activity sends the result to this
                // fragment's onActivityResult, where code 20 is checked.
                startActivityForResult(intent1, 20);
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

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        this.rootview = inflater.inflate(R.layout.fragment_collage_9_3, container, false);
        // This assigns a reference, not a copy, so this fragment and CollageEditingActivity share
        // one list.
        image_uris = CollageEditingActivity.uris;
        // Zero corner radius gives square cells until setCorners is called. The primary color
        // fills the background wherever the image does not cover the cell.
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

        // The container is a LinearLayout. setOuterMargin casts its layout params to
        // FrameLayout.LayoutParams, so its parent in fragment_collage_9_3 has to be a FrameLayout.
        this.fl_Container_Fragment = (LinearLayout) this.rootview.findViewById(R.id.fl_Container_Fragment);
        this.ivBackground = rootview.findViewById(R.id.iv_Background);

        this.ivImg1 = rootview.findViewById(R.id.iv_Image1);
        // Each cell gets a new dragTouchListener, so a long press on any cell starts a drag
        // carrying that cell, while a plain tap still goes to onClick.
        this.ivImg1.setOnLongClickListener(new dragTouchListener());
        this.ivImg1.setOnClickListener(this);
        this.ivImg1.setOnDragListener(this);
        // Each cell needs its own drawable, not one shared instance, because every view keeps its
        // own reference as its background.
        this.ivImg1.setBackground(shapeDrawable1);
        // From Lollipop on, clipping to the outline taken from the background makes the image
        // follow the rounded corners set by setCorners. On older versions only the background is
        // rounded and the image keeps square corners.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            this.ivImg1.setClipToOutline(true);
        }

        this.ivImg2 = rootview.findViewById(R.id.iv_Image2);
        this.ivImg2.setOnLongClickListener(new dragTouchListener());
        this.ivImg2.setOnClickListener(this);
        this.ivImg2.setOnDragListener(this);
        this.ivImg2.setBackground(shapeDrawable2);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            this.ivImg2.setClipToOutline(true);
        }

        this.ivImg3 = rootview.findViewById(R.id.iv_Image3);
        this.ivImg3.setOnLongClickListener(new dragTouchListener());
        this.ivImg3.setOnClickListener(this);
        this.ivImg3.setOnDragListener(this);
        this.ivImg3.setBackground(shapeDrawable3);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            this.ivImg3.setClipToOutline(true);
        }

        this.ivImg4 = rootview.findViewById(R.id.iv_Image4);
        this.ivImg4.setOnLongClickListener(new dragTouchListener());
        this.ivImg4.setOnClickListener(this);
        this.ivImg4.setOnDragListener(this);
        this.ivImg4.setBackground(shapeDrawable4);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            this.ivImg4.setClipToOutline(true);
        }

        this.ivImg5 = rootview.findViewById(R.id.iv_Image5);
        this.ivImg5.setOnLongClickListener(new dragTouchListener());
        this.ivImg5.setOnClickListener(this);
        this.ivImg5.setOnDragListener(this);
        this.ivImg5.setBackground(shapeDrawable5);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            this.ivImg5.setClipToOutline(true);
        }

        this.ivImg6 = rootview.findViewById(R.id.iv_Image6);
        this.ivImg6.setOnLongClickListener(new dragTouchListener());
        this.ivImg6.setOnClickListener(this);
        this.ivImg6.setOnDragListener(this);
        this.ivImg6.setBackground(shapeDrawable6);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            this.ivImg6.setClipToOutline(true);
        }

        this.ivImg7 = rootview.findViewById(R.id.iv_Image7);
        this.ivImg7.setOnLongClickListener(new dragTouchListener());
        this.ivImg7.setOnClickListener(this);
        this.ivImg7.setOnDragListener(this);
        this.ivImg7.setBackground(shapeDrawable7);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            this.ivImg7.setClipToOutline(true);
        }

        this.ivImg8 = rootview.findViewById(R.id.iv_Image8);
        this.ivImg8.setOnLongClickListener(new dragTouchListener());
        this.ivImg8.setOnClickListener(this);
        this.ivImg8.setOnDragListener(this);
        this.ivImg8.setBackground(shapeDrawable8);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            this.ivImg8.setClipToOutline(true);
        }

        this.ivImg9 = rootview.findViewById(R.id.iv_Image9);
        this.ivImg9.setOnLongClickListener(new dragTouchListener());
        this.ivImg9.setOnClickListener(this);
        this.ivImg9.setOnDragListener(this);
        this.ivImg9.setBackground(shapeDrawable9);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            this.ivImg9.setClipToOutline(true);
        }


        // The resolved file path is preferred. If it is null and the Uri exists, the Uri
        // itself is loaded instead. If both fail, the cell keeps no image and no tag.
        if (Collage_1_1.getPath(getActivity(), image_uris.get(0)) != null) {
            // Glide shows the no_image drawable while the load is in progress. The same path is
            // resolved again for the tag, and that text is what onClick later parses back into a
            // Uri.
            Glide.with(getActivity()).load(Collage_1_1.getPath(getActivity(), image_uris.get(0))).placeholder(R.drawable.no_image).into(ivImg1);
            ivImg1.setTag(Collage_1_1.getPath(getActivity(), image_uris.get(0)));
        } else if (image_uris.get(0) != null) {
            Glide.with(getActivity()).load(image_uris.get(0)).placeholder(R.drawable.no_image).into(ivImg1);
            ivImg1.setTag(image_uris.get(0).toString());
        }

        // This is the same two-step choice for index 1 and ivImg2, and the remaining blocks repeat
        // it for indexes 2 to 8.
        if (Collage_1_1.getPath(getActivity(), image_uris.get(1)) != null) {
            Glide.with(getActivity()).load(Collage_1_1.getPath(getActivity(), image_uris.get(1))).placeholder(R.drawable.no_image).into(ivImg2);
            ivImg2.setTag(Collage_1_1.getPath(getActivity(), image_uris.get(1)));
        } else if (image_uris.get(1) != null) {
            Glide.with(getActivity()).load(image_uris.get(1)).placeholder(R.drawable.no_image).into(ivImg2);
            ivImg2.setTag(image_uris.get(1).toString());
        }

        if (Collage_1_1.getPath(getActivity(), image_uris.get(2)) != null) {
            Glide.with(getActivity()).load(Collage_1_1.getPath(getActivity(), image_uris.get(2))).placeholder(R.drawable.no_image).into(ivImg3);
            ivImg3.setTag(Collage_1_1.getPath(getActivity(), image_uris.get(2)));
        } else if (image_uris.get(2) != null) {
            Glide.with(getActivity()).load(image_uris.get(2)).placeholder(R.drawable.no_image).into(ivImg3);
            ivImg3.setTag(image_uris.get(2).toString());
        }

        if (Collage_1_1.getPath(getActivity(), image_uris.get(3)) != null) {
            Glide.with(getActivity()).load(Collage_1_1.getPath(getActivity(), image_uris.get(3))).placeholder(R.drawable.no_image).into(ivImg4);
            ivImg4.setTag(Collage_1_1.getPath(getActivity(), image_uris.get(3)));
        } else if (image_uris.get(3) != null) {
            Glide.with(getActivity()).load(image_uris.get(3)).placeholder(R.drawable.no_image).into(ivImg4);
            ivImg4.setTag(image_uris.get(3).toString());
        }

        // Index 4 fills the fifth cell, ivImg5; the order of the blocks follows the Uri list
        // position and not the place of the cell on screen.
        if (Collage_1_1.getPath(getActivity(), image_uris.get(4)) != null) {
            Glide.with(getActivity()).load(Collage_1_1.getPath(getActivity(), image_uris.get(4))).placeholder(R.drawable.no_image).into(ivImg5);
            ivImg5.setTag(Collage_1_1.getPath(getActivity(), image_uris.get(4)));
        } else if (image_uris.get(4) != null) {
            Glide.with(getActivity()).load(image_uris.get(4)).placeholder(R.drawable.no_image).into(ivImg5);
            ivImg5.setTag(image_uris.get(4).toString());
        }

        if (Collage_1_1.getPath(getActivity(), image_uris.get(5)) != null) {
            Glide.with(getActivity()).load(Collage_1_1.getPath(getActivity(), image_uris.get(5))).placeholder(R.drawable.no_image).into(ivImg6);
            ivImg6.setTag(Collage_1_1.getPath(getActivity(), image_uris.get(5)));
        } else if (image_uris.get(5) != null) {
            Glide.with(getActivity()).load(image_uris.get(5)).placeholder(R.drawable.no_image).into(ivImg6);
            ivImg6.setTag(image_uris.get(5).toString());
        }

        if (Collage_1_1.getPath(getActivity(), image_uris.get(6)) != null) {
            Glide.with(getActivity()).load(Collage_1_1.getPath(getActivity(), image_uris.get(6))).placeholder(R.drawable.no_image).into(ivImg7);
            ivImg7.setTag(Collage_1_1.getPath(getActivity(), image_uris.get(6)));
        } else if (image_uris.get(6) != null) {
            Glide.with(getActivity()).load(image_uris.get(6)).placeholder(R.drawable.no_image).into(ivImg7);
            ivImg7.setTag(image_uris.get(6).toString());
        }

        if (Collage_1_1.getPath(getActivity(), image_uris.get(7)) != null) {
            Glide.with(getActivity()).load(Collage_1_1.getPath(getActivity(), image_uris.get(7))).placeholder(R.drawable.no_image).into(ivImg8);
            ivImg8.setTag(Collage_1_1.getPath(getActivity(), image_uris.get(7)));
        } else if (image_uris.get(7) != null) {
            Glide.with(getActivity()).load(image_uris.get(7)).placeholder(R.drawable.no_image).into(ivImg8);
            ivImg8.setTag(image_uris.get(7).toString());
        }

        // Index 8 is the last position read, which is why image_uris must hold at least nine
        // entries before this fragment creates its view.
        if (Collage_1_1.getPath(getActivity(), image_uris.get(8)) != null) {
            Glide.with(getActivity()).load(Collage_1_1.getPath(getActivity(), image_uris.get(8))).placeholder(R.drawable.no_image).into(ivImg9);
            ivImg9.setTag(Collage_1_1.getPath(getActivity(), image_uris.get(8)));
        } else if (image_uris.get(8) != null) {
            Glide.with(getActivity()).load(image_uris.get(8)).placeholder(R.drawable.no_image).into(ivImg9);
            ivImg9.setTag(image_uris.get(8).toString());
        }

        // The inflated view was created with attachToRoot false, so the Fragment framework
        // attaches it to the container itself.
        return this.rootview;
    }

    @Override
    public boolean onDrag(View destinationView, DragEvent event) {
        if (event.getAction() == DragEvent.ACTION_DROP) {

            //container is the image view the drag was dropped on
            ImageView container = (ImageView) destinationView;

            //draggedView is the image view that is being dragged around the screen
            ImageView draggedView = (ImageView) ((PassObject) event.getLocalState()).view;

            //swap the images of the two views
            Drawable temp = container.getDrawable();

            // The drawables, the view tags and the image_uris entries are exchanged, so a later
            // click or save reads the source now shown in the slot.
            container.setImageDrawable(draggedView.getDrawable());

            // The drawable held by the target was saved in temp before being overwritten, which
            // lets the two images trade places without a third cell.
            draggedView.setImageDrawable(temp);

            // The tags must move together with the drawables. Otherwise onClick would send the
            // edit screen the Uri of the image that used to be in the cell.
            Object tempTag = container.getTag();
            container.setTag(draggedView.getTag());
            draggedView.setTag(tempTag);
            // All nine cells are passed so that the positions of container and draggedView among
            // them can be matched to their entries in image_uris.
            Collage_1_1.swapUris(image_uris, container, draggedView, ivImg1, ivImg2, ivImg3, ivImg4, ivImg5, ivImg6, ivImg7, ivImg8, ivImg9);

        }

        // Returning true for every action, including ACTION_DRAG_STARTED, keeps the cell
        // registered for the rest of the drag. Without it the later ACTION_DROP would not be
        // delivered here.
        return true;
    }

    /**
     * Starts a drag when a cell is long-pressed. The pressed view itself travels as local state
     * and is read back in onDrag.
     */
    public final class dragTouchListener implements View.OnLongClickListener {
        public boolean onLongClick(View view) {
            /**
             * This is the method to start a drag and drop. It requires:
             * - A ClipData object that represents the data to be dragged.
             * - A DragShadowBuilder object for constructing the drag shadow.
             * - An optional Object for local state information about the drag and drop operation.
             * - Flags: additional options for controlling the drag and drop operation.
             */
            ClipData data = ClipData.newPlainText("", "");
            View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(view);
            // The shadow is drawn from the pressed cell, so the user drags a picture of that cell.
            // Flags of 0 keep the drag inside this app's window.
            view.startDrag(data, shadowBuilder, new PassObject(view), 0);
            // Returning true consumes the long press, so the tap handler does not also fire and
            // open the editor at the end of the gesture.
            return true;
        }
    }

    //PassObject carries the dragged view as the local state of the drag
    public class PassObject {
        /**
         * This is the view where the drag began; onDrag treats it as an ImageView.
         */
        public View view;

        public PassObject(View view) {
            this.view = view;
        }
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    /**
     * Sets half of the requested gap on every side of each cell, so two neighbouring cells end up
     * a full margin apart. Integer division rounds down: 10 gives 5 per side, 7 gives 3. The
     * cells' parents must be LinearLayouts for these casts to succeed.
     */
    public void setInnerMargin(int margin) {
        LinearLayout.LayoutParams marginLayoutParams = (LinearLayout.LayoutParams) ivImg1.getLayoutParams();
        // The same margin fields are written by setRotation, so whichever of the two methods runs
        // last decides the final spacing.
        marginLayoutParams.setMargins(margin / 2, margin / 2, margin / 2, margin / 2);
        ivImg1.setLayoutParams(marginLayoutParams);

        marginLayoutParams = (LinearLayout.LayoutParams) ivImg2.getLayoutParams();
        marginLayoutParams.setMargins(margin / 2, margin / 2, margin / 2, margin / 2);
        ivImg2.setLayoutParams(marginLayoutParams);

        marginLayoutParams = (LinearLayout.LayoutParams) ivImg3.getLayoutParams();
        marginLayoutParams.setMargins(margin / 2, margin / 2, margin / 2, margin / 2);
        ivImg3.setLayoutParams(marginLayoutParams);

        marginLayoutParams = (LinearLayout.LayoutParams) ivImg4.getLayoutParams();
        marginLayoutParams.setMargins(margin / 2, margin / 2, margin / 2, margin / 2);
        ivImg4.setLayoutParams(marginLayoutParams);
        marginLayoutParams = (LinearLayout.LayoutParams) ivImg5.getLayoutParams();
        marginLayoutParams.setMargins(margin / 2, margin / 2, margin / 2, margin / 2);
        ivImg5.setLayoutParams(marginLayoutParams);

        marginLayoutParams = (LinearLayout.LayoutParams) ivImg6.getLayoutParams();
        marginLayoutParams.setMargins(margin / 2, margin / 2, margin / 2, margin / 2);
        ivImg6.setLayoutParams(marginLayoutParams);

        marginLayoutParams = (LinearLayout.LayoutParams) ivImg7.getLayoutParams();
        marginLayoutParams.setMargins(margin / 2, margin / 2, margin / 2, margin / 2);
        ivImg7.setLayoutParams(marginLayoutParams);

        marginLayoutParams = (LinearLayout.LayoutParams) ivImg8.getLayoutParams();
        marginLayoutParams.setMargins(margin / 2, margin / 2, margin / 2, margin / 2);
        ivImg8.setLayoutParams(marginLayoutParams);

        marginLayoutParams = (LinearLayout.LayoutParams) ivImg9.getLayoutParams();
        marginLayoutParams.setMargins(margin / 2, margin / 2, margin / 2, margin / 2);
        ivImg9.setLayoutParams(marginLayoutParams);
    }


    /**
     * Halves the value like setInnerMargin and applies it to the container holding all cells. A
     * margin of 9 gives 4 pixels on each side.
     */
    public void setOuterMargin(int margin) {
        FrameLayout.LayoutParams marginLayoutParams = (FrameLayout.LayoutParams) fl_Container_Fragment.getLayoutParams();
        marginLayoutParams.setMargins(margin / 2, margin / 2, margin / 2, margin / 2);
        fl_Container_Fragment.setLayoutParams(marginLayoutParams);
    }

    /**
     * Edits the background shapes in place. On Lollipop and later the outline clipping set in
     * onCreateView makes the images follow the new radius too.
     */
    public void setCorners(int corner) {
        shapeDrawable1.setCornerRadius(corner);
        shapeDrawable2.setCornerRadius(corner);
        shapeDrawable3.setCornerRadius(corner);
        shapeDrawable4.setCornerRadius(corner);
        shapeDrawable5.setCornerRadius(corner);
        shapeDrawable6.setCornerRadius(corner);
        shapeDrawable7.setCornerRadius(corner);
        shapeDrawable8.setCornerRadius(corner);
        shapeDrawable9.setCornerRadius(corner);
    }

    /**
     * Turns every cell by the same angle around its own center. It also gives each cell a margin
     * equal to the angle's magnitude, so the rotated corners have room inside the grid.
     */
    public void setRotation(int angle) {
        int rotationValue = (int) angle;
        // Negative angles turn the other way but need the same room, so the sign is dropped. For
        // example, -15 and 15 both give margins of 15.
        int absValue = Math.abs(rotationValue);

        LinearLayout.LayoutParams marginLayoutParams = (LinearLayout.LayoutParams) ivImg1.getLayoutParams();
        // This replaces any margin set by setInnerMargin, since both write the same layout params.
        // An angle of 0 leaves the cells with no margin at all.
        marginLayoutParams.setMargins(absValue, absValue, absValue, absValue);
        ivImg1.setLayoutParams(marginLayoutParams);
        // View.setRotation takes degrees. The margins set above only change the layout, while the
        // rotation is applied when the cell is drawn.
        ivImg1.setRotation(angle);

        marginLayoutParams = (LinearLayout.LayoutParams) ivImg2.getLayoutParams();
        marginLayoutParams.setMargins(absValue, absValue, absValue, absValue);
        ivImg2.setLayoutParams(marginLayoutParams);
        ivImg2.setRotation(angle);

        marginLayoutParams = (LinearLayout.LayoutParams) ivImg3.getLayoutParams();
        marginLayoutParams.setMargins(absValue, absValue, absValue, absValue);
        ivImg3.setLayoutParams(marginLayoutParams);
        ivImg3.setRotation(angle);

        marginLayoutParams = (LinearLayout.LayoutParams) ivImg4.getLayoutParams();
        marginLayoutParams.setMargins(absValue, absValue, absValue, absValue);
        ivImg4.setLayoutParams(marginLayoutParams);
        ivImg4.setRotation(angle);

        marginLayoutParams = (LinearLayout.LayoutParams) ivImg5.getLayoutParams();
        marginLayoutParams.setMargins(absValue, absValue, absValue, absValue);
        ivImg5.setLayoutParams(marginLayoutParams);
        ivImg5.setRotation(angle);

        marginLayoutParams = (LinearLayout.LayoutParams) ivImg6.getLayoutParams();
        marginLayoutParams.setMargins(absValue, absValue, absValue, absValue);
        ivImg6.setLayoutParams(marginLayoutParams);
        ivImg6.setRotation(angle);

        marginLayoutParams = (LinearLayout.LayoutParams) ivImg7.getLayoutParams();
        marginLayoutParams.setMargins(absValue, absValue, absValue, absValue);
        ivImg7.setLayoutParams(marginLayoutParams);
        ivImg7.setRotation(angle);

        marginLayoutParams = (LinearLayout.LayoutParams) ivImg8.getLayoutParams();
        marginLayoutParams.setMargins(absValue, absValue, absValue, absValue);
        ivImg8.setLayoutParams(marginLayoutParams);
        ivImg8.setRotation(angle);

        marginLayoutParams = (LinearLayout.LayoutParams) ivImg9.getLayoutParams();
        marginLayoutParams.setMargins(absValue, absValue, absValue, absValue);
        ivImg9.setLayoutParams(marginLayoutParams);
        // The ninth cell gets the same margin and angle as the others, so all cells stay turned to
        // one angle.
        ivImg9.setRotation(angle);
    }
}
