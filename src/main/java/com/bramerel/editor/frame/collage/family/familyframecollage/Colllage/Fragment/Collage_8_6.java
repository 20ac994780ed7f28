/*
 * Builds an eight-cell collage screen from a fragment layout, fills each cell with one image from
 * a list shared with CollageEditingActivity, and lets the user restyle, edit and rearrange the
 * cells. onCreateView must run first, because it creates a separate rectangular background
 * drawable for each cell and binds the click, long-click and drag listeners that every other
 * method relies on. A tap records the cell and its tag in static fields of CollageEditingActivity
 * and opens ImageEditActivity with request code 20. onActivityResult reads those same fields back
 * to replace that cell's image and list entry. A long press starts a drag whose drop swaps images,
 * tags and list entries between two cells, while setCorners, setInnerMargin, setOuterMargin and
 * setRotation apply one value to every cell or to the container.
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
 * This class manages the collage forms and proportions.Here collage grid position,
 * shape,radius,inner margin,outer margin,rotation.
 */
public class Collage_8_6 extends Fragment implements View.OnClickListener, View.OnDragListener {

    /**
     * Inflated layout, kept so onCreateView can return it after every cell lookup and setup step
     * is done.
     */
    public View rootview;
    /**
     * Background of ivImg1, with shapeDrawable1 to 8 matching ivImg1 to ivImg8; each cell owns its
     * own GradientDrawable so setCorners can reshape all of them, and from API 21 the clip outline
     * follows the rounded corners.
     */
    public GradientDrawable shapeDrawable1;
    public ImageView ivBackground;
    /**
     * Parent of the cells; setOuterMargin edits its margins, which requires that its own parent is
     * a FrameLayout.
     */
    public LinearLayout fl_Container_Fragment;
    /**
     * Static list of the eight image sources, where index N-1 holds the source of ivImgN;
     * onCreateView points it at CollageEditingActivity.uris, so the set calls in onActivityResult
     * write into that same list object.
     */
    public static ArrayList<Uri> image_uris = new ArrayList<>();
    public GradientDrawable shapeDrawable2;
    public GradientDrawable shapeDrawable3;
    public GradientDrawable shapeDrawable4;
    public GradientDrawable shapeDrawable5;
    public GradientDrawable shapeDrawable6;
    public GradientDrawable shapeDrawable7;
    public GradientDrawable shapeDrawable8;
    /**
     * Eight cells: ivImgN is found by R.id.iv_ImageN, is selected by the string "imgN" in onClick
     * and onActivityResult, and maps to image_uris index N-1.
     */
    public TouchImageView ivImg1,ivImg2,ivImg3,ivImg4,ivImg5,ivImg6,ivImg7,ivImg8;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootview = inflater.inflate(R.layout.fragment_collage_8_6, container, false);
        // The list must hold at least eight entries, because get(0) to get(7) below throw
        // IndexOutOfBoundsException otherwise.
        image_uris=CollageEditingActivity.uris;
        shapeDrawable1 = new GradientDrawable();
        shapeDrawable1.setShape(GradientDrawable.RECTANGLE);
        // Radius 0 gives square corners until setCorners is called.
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
        fl_Container_Fragment = (LinearLayout) rootview.findViewById(R.id.fl_Container_Fragment);
        ivBackground = (ImageView) rootview.findViewById(R.id.iv_Background);
        ivImg1 = (TouchImageView) rootview.findViewById(R.id.iv_Image1);
        // Long press starts a drag, tap opens the editor, and the drag listener lets this cell
        // receive drops from any other cell; each cell gets its own listener instance.
        ivImg1.setOnLongClickListener(new dragTouchListener());
        ivImg1.setOnClickListener(this);
        ivImg1.setOnDragListener(this);
        ivImg1.setBackground(shapeDrawable1);
        // setClipToOutline exists only from API 21; below that the corner radius shapes only the
        // background, not the picture drawn over it.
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

        ivImg7 = (TouchImageView) rootview.findViewById(R.id.iv_Image7);
        ivImg7.setOnLongClickListener(new dragTouchListener());
        ivImg7.setOnClickListener(this);
        ivImg7.setOnDragListener(this);
        ivImg7.setBackground(shapeDrawable7);
        if (Build.VERSION.SDK_INT >= 21) {
            ivImg7.setClipToOutline(true);
        }

        ivImg8 = (TouchImageView) rootview.findViewById(R.id.iv_Image8);
        ivImg8.setOnLongClickListener(new dragTouchListener());
        ivImg8.setOnClickListener(this);
        ivImg8.setOnDragListener(this);
        ivImg8.setBackground(shapeDrawable8);
        if (Build.VERSION.SDK_INT >= 21) {
            ivImg8.setClipToOutline(true);
        }

        // Each slot prefers the path from Collage_1_1.getPath and falls back to the raw Uri; when
        // both are null the cell loads nothing and its tag stays null. getPath is called up to
        // three times per slot with the same arguments.
        if (Collage_1_1.getPath(getActivity(), image_uris.get(0)) != null) {
            Glide.with(getActivity()).load(Collage_1_1.getPath(getActivity(), image_uris.get(0)))
                    .placeholder(R.drawable.no_image).into(ivImg1);
            // The tag stores the loaded source as a String so onClick can hand it to the editor
            // and onDrag can move it with the image.
            ivImg1.setTag(Collage_1_1.getPath(getActivity(), image_uris.get(0)));

        } else if (image_uris.get(0) != null) {
            Glide.with(getActivity()).load(image_uris.get(0))
                    .placeholder(R.drawable.no_image).into(ivImg1);
            ivImg1.setTag(image_uris.get(0).toString());
        }
        // Slots 2 to 8 repeat the same path-then-Uri choice, each with its own index and cell.
        if (Collage_1_1.getPath(getActivity(), image_uris.get(1)) != null) {
            Glide.with(getActivity()).load(Collage_1_1.getPath(getActivity(), image_uris.get(1)))
                    .placeholder(R.drawable.no_image).into(ivImg2);

            ivImg2.setTag(Collage_1_1.getPath(getActivity(), image_uris.get(1)));
        } else if (image_uris.get(1) != null) {
            Glide.with(getActivity()).load(image_uris.get(1))
                    .placeholder(R.drawable.no_image).into(ivImg2);
            ivImg2.setTag(image_uris.get(1).toString());
        }
        if (Collage_1_1.getPath(getActivity(), image_uris.get(2)) != null) {
            Glide.with(getActivity()).load(Collage_1_1.getPath(getActivity(), image_uris.get(2)))
                    .placeholder(R.drawable.no_image).into(ivImg3);
            ivImg3.setTag(Collage_1_1.getPath(getActivity(), image_uris.get(2)));
        } else if (image_uris.get(2) != null) {
            Glide.with(getActivity()).load(image_uris.get(2))
                    .placeholder(R.drawable.no_image).into(ivImg3);
            ivImg3.setTag(image_uris.get(2).toString());
        }
        if (Collage_1_1.getPath(getActivity(), image_uris.get(3)) != null) {
            Glide.with(getActivity()).load(Collage_1_1.getPath(getActivity(), image_uris.get(3)))
                    .placeholder(R.drawable.no_image).into(ivImg4);
            ivImg4.setTag(Collage_1_1.getPath(getActivity(), image_uris.get(3)));
        } else if (image_uris.get(3) != null) {
            Glide.with(getActivity()).load(image_uris.get(3))
                    .placeholder(R.drawable.no_image).into(ivImg4);
            ivImg4.setTag(image_uris.get(3).toString());
        }
        if (Collage_1_1.getPath(getActivity(), image_uris.get(4)) != null) {
            Glide.with(getActivity()).load(Collage_1_1.getPath(getActivity(), image_uris.get(4)))
                    .placeholder(R.drawable.no_image).into(ivImg5);
            ivImg5.setTag(Collage_1_1.getPath(getActivity(), image_uris.get(4)));
        } else if (image_uris.get(4) != null) {
            Glide.with(getActivity()).load(image_uris.get(4))
                    .placeholder(R.drawable.no_image).into(ivImg5);
            ivImg5.setTag(image_uris.get(4).toString());
        }
        if (Collage_1_1.getPath(getActivity(), image_uris.get(5)) != null) {
            Glide.with(getActivity()).load(Collage_1_1.getPath(getActivity(), image_uris.get(5)))
                    .placeholder(R.drawable.no_image).into(ivImg6);
            ivImg6.setTag(Collage_1_1.getPath(getActivity(), image_uris.get(5)));
        } else if (image_uris.get(5) != null) {
            Glide.with(getActivity()).load(image_uris.get(5))
                    .placeholder(R.drawable.no_image).into(ivImg6);
            ivImg6.setTag(image_uris.get(5).toString());
        }
        if (Collage_1_1.getPath(getActivity(), image_uris.get(6)) != null) {
            Glide.with(getActivity()).load(Collage_1_1.getPath(getActivity(), image_uris.get(6)))
                    .placeholder(R.drawable.no_image).into(ivImg7);
            ivImg7.setTag(Collage_1_1.getPath(getActivity(), image_uris.get(6)));
        } else if (image_uris.get(6) != null) {
            Glide.with(getActivity()).load(image_uris.get(6))
                    .placeholder(R.drawable.no_image).into(ivImg7);
            ivImg7.setTag(image_uris.get(6).toString());
        }
        if (Collage_1_1.getPath(getActivity(), image_uris.get(7)) != null) {
            Glide.with(getActivity()).load(Collage_1_1.getPath(getActivity(), image_uris.get(7)))
                    .placeholder(R.drawable.no_image).into(ivImg8);
            ivImg8.setTag(Collage_1_1.getPath(getActivity(), image_uris.get(7)));
        } else if (image_uris.get(7) != null) {
            Glide.with(getActivity()).load(image_uris.get(7))
                    .placeholder(R.drawable.no_image).into(ivImg8);
            ivImg8.setTag(image_uris.get(7).toString());
        }
        return rootview;
    }

    //managerActivity result for updating new SelectedImage from ImageEditActivity
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results for request code 20, the code every onClick branch uses, are
        // handled; a cancelled edit leaves all cells and shared fields untouched.
        if (resultCode == Activity.RESULT_OK && requestCode == 20) {
            // The new image comes from CollageEditingActivity's static fields rather than from
            // data; when isChanged is false nothing is replaced and SelectedImg keeps its value.
            if (CollageEditingActivity.isChanged) {
                // SelectedImg, set by onClick, picks the cell: "img3" for example updates
                // image_uris index 2 and ivImg3.
                if (CollageEditingActivity.SelectedImg.equals("img1")) {
                    image_uris.set(0, CollageEditingActivity.selectedUri);
                    ivImg1.setImageURI(CollageEditingActivity.selectedUri);
                    // Here the tag becomes a Uri object rather than a String; onClick handles both
                    // because it goes through String.valueOf.
                    ivImg1.setTag(CollageEditingActivity.selectedUri);
                    // Clearing SelectedImg means a later result that arrives without a new tap
                    // matches no cell.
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
                }
                // Reset even when SelectedImg matched no cell, so the flag cannot carry over to a
                // later result.
                CollageEditingActivity.isChanged = false;
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onClick(View view) {
        Intent intent;
        // Every cell follows the same steps with its own index and name; a view with any other id
        // falls through with no action.
        switch (view.getId()) {
            case R.id.iv_Image1:
                CollageEditingActivity.SelectedImg = "img1";
                // A cell whose tag is still null yields the string "null" here, which Uri.parse
                // accepts as a relative Uri.
                CollageEditingActivity.selectedUri = Uri.parse(String.valueOf(ivImg1.getTag()));
                intent = new Intent(getActivity(), ImageEditActivity.class);
                // If an ImageEditActivity is already in the task, the activities above it are
                // cleared and, because of SINGLE_TOP, that instance receives the intent instead of
                // a new one being created.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                // Started from the fragment so the result comes back to this fragment's
                // onActivityResult under code 20.
                startActivityForResult(intent,20);
                break;
            case R.id.iv_Image2:
                CollageEditingActivity.SelectedImg = "img2";
                CollageEditingActivity.selectedUri = Uri.parse(String.valueOf(ivImg2.getTag()));
                intent = new Intent(getActivity(), ImageEditActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivityForResult(intent,20);
                break;
            case R.id.iv_Image3:
                CollageEditingActivity.SelectedImg = "img3";
                CollageEditingActivity.selectedUri = Uri.parse(String.valueOf(ivImg3.getTag()));
                intent = new Intent(getActivity(), ImageEditActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivityForResult(intent,20);
                break;
            case R.id.iv_Image4:
                CollageEditingActivity.SelectedImg = "img4";
                CollageEditingActivity.selectedUri = Uri.parse(String.valueOf(ivImg4.getTag()));
                intent = new Intent(getActivity(), ImageEditActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivityForResult(intent,20);
                break;
            case R.id.iv_Image5:
                CollageEditingActivity.SelectedImg = "img5";
                CollageEditingActivity.selectedUri = Uri.parse(String.valueOf(ivImg5.getTag()));
                intent = new Intent(getActivity(), ImageEditActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivityForResult(intent,20);
                break;

            case R.id.iv_Image6:
                CollageEditingActivity.SelectedImg = "img6";
                CollageEditingActivity.selectedUri = Uri.parse(String.valueOf(ivImg6.getTag()));
                intent = new Intent(getActivity(), ImageEditActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivityForResult(intent,20);
                break;
            case R.id.iv_Image7:
                CollageEditingActivity.SelectedImg = "img7";
                CollageEditingActivity.selectedUri = Uri.parse(String.valueOf(ivImg7.getTag()));
                intent = new Intent(getActivity(), ImageEditActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivityForResult(intent,20);
                break;
            case R.id.iv_Image8:
                CollageEditingActivity.SelectedImg = "img8";
                CollageEditingActivity.selectedUri = Uri.parse(String.valueOf(ivImg8.getTag()));
                intent = new Intent(getActivity(), ImageEditActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivityForResult(intent,20);
                break;


        }
    }

    //set Radius
    public void setCorners(int radius) {
        // GradientDrawable takes the radius in pixels; because each cell has its own drawable, all
        // eight are set, and on API 21 and later the clip outline follows the new corners.
        shapeDrawable1.setCornerRadius(radius);
        shapeDrawable2.setCornerRadius(radius);
        shapeDrawable3.setCornerRadius(radius);
        shapeDrawable4.setCornerRadius(radius);
        shapeDrawable5.setCornerRadius(radius);
        shapeDrawable6.setCornerRadius(radius);
        shapeDrawable7.setCornerRadius(radius);
        shapeDrawable8.setCornerRadius(radius);

    }

    //set Inner Margin
    public void setInnerMargin(int margin) {
        // The cast requires each cell's parent to be a LinearLayout, otherwise it throws
        // ClassCastException.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) ivImg1.getLayoutParams();
        // Halved so neighbours together give the full gap: margin 10 puts 5 on every side, leaving
        // 10 between two cells and 5 at the container edge; odd values round down, so 7 gives 3.
        margin=margin/2;
        layoutParams.setMargins(margin, margin, margin, margin);
        // Setting the params back triggers a new layout pass with the changed margins.
        ivImg1.setLayoutParams(layoutParams);

        // The other seven cells reuse the already halved value, so every cell gets the same
        // margin.
        LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) ivImg2.getLayoutParams();
        layoutParams2.setMargins(margin, margin, margin, margin);
        ivImg2.setLayoutParams(layoutParams2);

        LinearLayout.LayoutParams layoutParams3 = (LinearLayout.LayoutParams) ivImg3.getLayoutParams();
        layoutParams3.setMargins(margin, margin, margin, margin);
        ivImg3.setLayoutParams(layoutParams3);


        LinearLayout.LayoutParams layoutParams4 = (LinearLayout.LayoutParams) ivImg4.getLayoutParams();
        layoutParams4.setMargins(margin, margin, margin, margin);
        ivImg4.setLayoutParams(layoutParams4);


        LinearLayout.LayoutParams layoutParams5 = (LinearLayout.LayoutParams) ivImg5.getLayoutParams();
        layoutParams5.setMargins(margin, margin, margin, margin);
        ivImg5.setLayoutParams(layoutParams5);


        LinearLayout.LayoutParams layoutParams6 = (LinearLayout.LayoutParams) ivImg6.getLayoutParams();
        layoutParams6.setMargins(margin, margin, margin, margin);
        ivImg6.setLayoutParams(layoutParams6);


        LinearLayout.LayoutParams layoutParams7 = (LinearLayout.LayoutParams) ivImg7.getLayoutParams();
        layoutParams7.setMargins(margin, margin, margin, margin);
        ivImg7.setLayoutParams(layoutParams7);


        LinearLayout.LayoutParams layoutParams8 = (LinearLayout.LayoutParams) ivImg8.getLayoutParams();
        layoutParams8.setMargins(margin, margin, margin, margin);
        ivImg8.setLayoutParams(layoutParams8);

    }

    //set Outer Margin
    public void setOuterMargin(int margin) {
        // The container's parent must be a FrameLayout or this cast throws ClassCastException.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) fl_Container_Fragment.getLayoutParams();
        // Halved like setInnerMargin, so margin 20 leaves 10 pixels between the container and its
        // parent on every side.
        margin=margin/2;
        layoutParams.setMargins(margin, margin, margin, margin);
        fl_Container_Fragment.setLayoutParams(layoutParams);
    }

    //set Rotation; the margin grows with the angle so rotated images stay inside their cell
    public void setRotation(int rotation) {
        // Example: rotation -15 gives a 15 pixel margin and turns every cell 15 degrees
        // counter-clockwise. These margins replace any from setInnerMargin, and a later
        // setInnerMargin replaces them while the rotation stays.
        int margin = Math.abs(rotation);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) ivImg1.getLayoutParams();
        layoutParams.setMargins(margin, margin, margin, margin);
        ivImg1.setLayoutParams(layoutParams);
        // View rotation turns around the pivot, by default the view's centre, so each cell turns
        // in place within its slot.
        ivImg1.setRotation(rotation);

        LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) ivImg2.getLayoutParams();
        layoutParams2.setMargins(margin, margin, margin, margin);
        ivImg2.setLayoutParams(layoutParams2);
        ivImg2.setRotation(rotation);

        LinearLayout.LayoutParams layoutParams3 = (LinearLayout.LayoutParams) ivImg3.getLayoutParams();
        layoutParams3.setMargins(margin, margin, margin, margin);
        ivImg3.setLayoutParams(layoutParams3);
        ivImg3.setRotation(rotation);

        LinearLayout.LayoutParams layoutParams4 = (LinearLayout.LayoutParams) ivImg4.getLayoutParams();
        layoutParams4.setMargins(margin, margin, margin, margin);
        ivImg4.setLayoutParams(layoutParams4);
        ivImg4.setRotation(rotation);

        LinearLayout.LayoutParams layoutParams5 = (LinearLayout.LayoutParams) ivImg5.getLayoutParams();
        layoutParams5.setMargins(margin, margin, margin, margin);
        ivImg5.setLayoutParams(layoutParams5);
        ivImg5.setRotation(rotation);

        LinearLayout.LayoutParams layoutParams6 = (LinearLayout.LayoutParams) ivImg6.getLayoutParams();
        layoutParams6.setMargins(margin, margin, margin, margin);
        ivImg6.setLayoutParams(layoutParams6);
        ivImg6.setRotation(rotation);

        LinearLayout.LayoutParams layoutParams7 = (LinearLayout.LayoutParams) ivImg7.getLayoutParams();
        layoutParams7.setMargins(margin, margin, margin, margin);
        ivImg7.setLayoutParams(layoutParams7);
        ivImg7.setRotation(rotation);

        LinearLayout.LayoutParams layoutParams8 = (LinearLayout.LayoutParams) ivImg8.getLayoutParams();
        layoutParams8.setMargins(margin, margin, margin, margin);
        ivImg8.setLayoutParams(layoutParams8);
        ivImg8.setRotation(rotation);
    }

    /**
     * Set on each cell as its long-click listener; it holds no state, so each instance behaves the
     * same.
     */
    public final class dragTouchListener implements View.OnLongClickListener {

        @Override
        public boolean onLongClick(View view) {
            // The clip data is empty because onDrag reads only the local state, never the clip.
            ClipData data = ClipData.newPlainText("", "");
            View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(view);
            // PassObject travels as local state, which is available only within this app's
            // process, and tells onDrag which cell was the source; flags 0 keep the drag inside
            // this app.
            view.startDrag(data, shadowBuilder, new PassObject(view), 0);
            // Returning true consumes the long press, so lifting the finger afterwards does not
            // also trigger onClick.
            return true;
        }
    }

    @Override
    public boolean onDrag(View view, DragEvent event) {
        // Only ACTION_DROP changes anything; every other action falls through to return true,
        // which on ACTION_DRAG_STARTED is what keeps this view receiving the later events,
        // including the drop.
        if (event.getAction() == DragEvent.ACTION_DROP) {
            ImageView img1 = (ImageView) view;
            // The local state is the PassObject built in dragTouchListener, and its view is the
            // cell where the drag began.
            PassObject obj = (PassObject) event.getLocalState();
            ImageView img2 = (ImageView) obj.view;
            // The drawables, tags and image_uris entries swap between source and target.
            // Dropping a cell onto itself leaves it unchanged.
            Drawable draggedDrawable = img2.getDrawable();
            Drawable targetDrawable = img1.getDrawable();
            img1.setImageDrawable(draggedDrawable);
            img2.setImageDrawable(targetDrawable);
            // The tags move with the drawables because onClick sends a cell's tag to the editor as
            // that cell's source.
            Object tag1 = img1.getTag();
            img1.setTag(img2.getTag());
            img2.setTag(tag1);
            // Runs after the tags are swapped and receives the list, the target cell, the source
            // cell and all eight cells in order.
            Collage_1_1.swapUris(image_uris, img1, img2, ivImg1, ivImg2, ivImg3, ivImg4, ivImg5, ivImg6, ivImg7, ivImg8);
        }
        return true;
    }

    /**
     * Wrapper for the dragged view, created for each drag in dragTouchListener and read back in
     * onDrag.
     */
    public class PassObject {

        public View view;

        public PassObject(View view) {
            super();
            this.view = view;
        }
    }

}
