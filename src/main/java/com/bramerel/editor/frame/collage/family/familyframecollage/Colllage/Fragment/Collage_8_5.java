/*
 * Builds an eight-slot photo collage screen, fills each slot from a list of image URIs held by
 * CollageEditingActivity, and lets the user edit one slot or swap two slots. Tapping a slot
 * records which slot was chosen and its image in static fields on CollageEditingActivity, then
 * opens ImageEditActivity with request code 20. onActivityResult reads those same fields back to
 * update one list entry and one view. Long-pressing a slot starts a drag that carries the source
 * view, and dropping it on another slot swaps drawables, tags and list entries. The setters for
 * rotation, margins and corners act on views and drawables created in onCreateView, so they only
 * work after that method has run.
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
 * Acts as its own click and drag listener for all eight slots, so one onClick switch and one
 * onDrag handler serve every slot, told apart by view id or by the view passed in.
 */
public class Collage_8_5 extends Fragment implements View.OnClickListener, View.OnDragListener {

    /**
     * Outer container holding the slots; setOuterMargin casts its layout params to
     * FrameLayout.LayoutParams, so its parent in the layout must be a FrameLayout.
     */
    public LinearLayout fl_Container_Fragment;
    public ImageView ivBackground;
    public TouchImageView ivImg1, ivImg2, ivImg3, ivImg4, ivImg5, ivImg6, ivImg7, ivImg8;
    /**
     * Static, so it is shared by every instance of this class; onCreateView points it at the same
     * list object as CollageEditingActivity.uris, so every set() here also changes that list.
     */
    public static ArrayList<Uri> image_uris = new ArrayList<Uri>();
    /**
     * One background per slot, kept as fields so setCorners can later change their radius and the
     * clipped image shape follows.
     */
    public GradientDrawable shapeDrawable1,shapeDrawable2,shapeDrawable3,shapeDrawable4,shapeDrawable5,shapeDrawable6,shapeDrawable7,shapeDrawable8;
    public View rootview;


    /**
     * Writes back the image chosen in ImageEditActivity, using the static fields that onClick set
     * before launching it.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for request code 20, the code every slot's onClick uses, is
        // handled here; cancelled or other results leave the slots unchanged.
        if (resultCode == Activity.RESULT_OK && requestCode == 20) {
            // isChanged gates the update, so a successful return with no edit leaves the slot and
            // list alone.
            if (CollageEditingActivity.isChanged) {
                if (CollageEditingActivity.SelectedImg.equals("img1")) {
                    // The slot name maps to a list index one lower, for example "img3" writes
                    // index 2 and updates ivImg3; the view is loaded directly with setImageURI,
                    // and the tag becomes the Uri object itself rather than a string.
                    image_uris.set(0, CollageEditingActivity.selectedUri);
                    ivImg1.setImageURI(CollageEditingActivity.selectedUri);
                    ivImg1.setTag(CollageEditingActivity.selectedUri);
                    // Clearing the slot name means a later result with no new tap matches no
                    // branch.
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
                // Reset for every handled result, including one whose slot name matched no branch,
                // so the next edit must set the flag again.
                CollageEditingActivity.isChanged = false;
            }
        }
    }

    /**
     * Each slot case stores its name ("img1" to "img8") and its current image for
     * ImageEditActivity to pick up, then starts it for a result.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_Image1:
                CollageEditingActivity.SelectedImg = "img1";
                // The tag may be a file path string, a URI string or a Uri object, depending on
                // whether onCreateView or onActivityResult set it last; String.valueOf turns each
                // into text before parsing.
                CollageEditingActivity.selectedUri = Uri.parse(String.valueOf(ivImg1.getTag()));
                Intent intent1 = new Intent(getActivity(), ImageEditActivity.class);
                // If ImageEditActivity is already on the back stack, these flags clear the
                // activities above it and reuse that instance instead of stacking a new one.
                intent1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                // Request code 20 must match the check in onActivityResult, or the result is
                // ignored.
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

        }
    }


    public Collage_8_5() {
        // Required empty public constructor
    }

    /**
     * Inflates the layout, builds one background per slot, wires listeners, then loads each slot's
     * image; the lists and views must be ready before any setter below is called.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootview = inflater.inflate(R.layout.fragment_collage_8_5, container, false);

        // Reference assignment: image_uris and CollageEditingActivity.uris become the same list,
        // which must hold at least eight entries because indexes 0 to 7 are read below.
        image_uris = CollageEditingActivity.uris;

        // Square corners to start; setCorners changes the radius later.
        int cornerRadius = 0;
        // Initialize a new GradientDrawable
        shapeDrawable1 = new GradientDrawable();
        shapeDrawable1.setShape(GradientDrawable.RECTANGLE);
        shapeDrawable1.setCornerRadius(cornerRadius);
        // Every slot gets the same primary-colour fill, which shows behind an image or around it
        // while it loads.
        shapeDrawable1.setColor(getResources().getColor(R.color.colorPrimary));

        shapeDrawable2 = new GradientDrawable();
        shapeDrawable2.setShape(GradientDrawable.RECTANGLE);
        shapeDrawable2.setCornerRadius(cornerRadius);
        shapeDrawable2.setColor(getResources().getColor(R.color.colorPrimary));

        shapeDrawable3 = new GradientDrawable();
        shapeDrawable3.setShape(GradientDrawable.RECTANGLE);
        shapeDrawable3.setCornerRadius(cornerRadius);
        shapeDrawable3.setColor(getResources().getColor(R.color.colorPrimary));

        shapeDrawable4 = new GradientDrawable();
        shapeDrawable4.setShape(GradientDrawable.RECTANGLE);
        shapeDrawable4.setCornerRadius(cornerRadius);
        shapeDrawable4.setColor(getResources().getColor(R.color.colorPrimary));

        shapeDrawable5 = new GradientDrawable();
        shapeDrawable5.setShape(GradientDrawable.RECTANGLE);
        shapeDrawable5.setCornerRadius(cornerRadius);
        shapeDrawable5.setColor(getResources().getColor(R.color.colorPrimary));

        shapeDrawable6 = new GradientDrawable();
        shapeDrawable6.setShape(GradientDrawable.RECTANGLE);
        shapeDrawable6.setCornerRadius(cornerRadius);
        shapeDrawable6.setColor(getResources().getColor(R.color.colorPrimary));

        shapeDrawable7 = new GradientDrawable();
        shapeDrawable7.setShape(GradientDrawable.RECTANGLE);
        shapeDrawable7.setCornerRadius(cornerRadius);
        shapeDrawable7.setColor(getResources().getColor(R.color.colorPrimary));

        shapeDrawable8 = new GradientDrawable();
        shapeDrawable8.setShape(GradientDrawable.RECTANGLE);
        shapeDrawable8.setCornerRadius(cornerRadius);
        shapeDrawable8.setColor(getResources().getColor(R.color.colorPrimary));



        // The slots must be found in the inflated rootview, since the fragment's own view is not
        // attached yet during onCreateView.
        fl_Container_Fragment = rootview.findViewById(R.id.fl_Container_Fragment);
        ivBackground = rootview.findViewById(R.id.iv_Background);
        ivImg1 = rootview.findViewById(R.id.iv_Image1);
        // Each slot gets its own long-click listener that starts a drag, the fragment as click
        // listener to open the editor, and the fragment as drag listener so it can take a drop.
        ivImg1.setOnLongClickListener(new dragTouchListener());
        ivImg1.setOnClickListener(this);
        ivImg1.setOnDragListener(this);
        ivImg1.setBackground(shapeDrawable1);
        // On API 21 and above, clipping to the outline makes the image follow the background's
        // shape, so corner radius changes round the image itself; on older versions only the
        // background is affected.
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

        // The resolved file path is tried first, with the URI itself as a fallback.
        // If both are null the slot gets no load and keeps no tag.
        if (Collage_1_1.getPath(getActivity(), image_uris.get(0)) != null) {
            // Glide shows the no_image placeholder until the load finishes, and the tag is set to
            // the same value that was loaded so onClick can hand it to the editor.
            Glide.with(getActivity()).load(Collage_1_1.getPath(getActivity(), image_uris.get(0))).placeholder(R.drawable.no_image).into(ivImg1);
            ivImg1.setTag(Collage_1_1.getPath(getActivity(), image_uris.get(0)));
        } else if (image_uris.get(0) != null) {
            Glide.with(getActivity()).load(image_uris.get(0)).placeholder(R.drawable.no_image).into(ivImg1);
            ivImg1.setTag(image_uris.get(0).toString());
        }
        // Slots 2 to 8 repeat slot 1's logic with list indexes 1 to 7, so slot N always reads
        // index N minus 1.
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


        // Returning the view built here hands it to the fragment for display.
        return rootview;
    }

    /**
     * Rotates every slot by the given degrees and sets each margin on all sides to the absolute
     * angle, so a rotation of -15 gives margins of 15; the extra space grows with the tilt.
     */
    public void setRotation(int rotation) {
        LinearLayout.LayoutParams params = null;

        params = (LinearLayout.LayoutParams) ivImg1.getLayoutParams();
        // Any margin set earlier by setInnerMargin is overwritten here, and the reverse, so
        // whichever runs last decides the spacing.
        params.setMargins(Math.abs(rotation), Math.abs(rotation), Math.abs(rotation), Math.abs(rotation));
        ivImg1.setLayoutParams(params);
        // Rotation applies to the view as drawn, while the margin above changes the layout.
        ivImg1.setRotation(rotation);

        params = (LinearLayout.LayoutParams) ivImg2.getLayoutParams();
        params.setMargins(Math.abs(rotation), Math.abs(rotation), Math.abs(rotation), Math.abs(rotation));
        ivImg2.setLayoutParams(params);
        ivImg2.setRotation(rotation);

        params = (LinearLayout.LayoutParams) ivImg3.getLayoutParams();
        params.setMargins(Math.abs(rotation), Math.abs(rotation), Math.abs(rotation), Math.abs(rotation));
        ivImg3.setLayoutParams(params);
        ivImg3.setRotation(rotation);

        params = (LinearLayout.LayoutParams) ivImg4.getLayoutParams();
        params.setMargins(Math.abs(rotation), Math.abs(rotation), Math.abs(rotation), Math.abs(rotation));
        ivImg4.setLayoutParams(params);
        ivImg4.setRotation(rotation);

        params = (LinearLayout.LayoutParams) ivImg5.getLayoutParams();
        params.setMargins(Math.abs(rotation), Math.abs(rotation), Math.abs(rotation), Math.abs(rotation));
        ivImg5.setLayoutParams(params);
        ivImg5.setRotation(rotation);

        params = (LinearLayout.LayoutParams) ivImg6.getLayoutParams();
        params.setMargins(Math.abs(rotation), Math.abs(rotation), Math.abs(rotation), Math.abs(rotation));
        ivImg6.setLayoutParams(params);
        ivImg6.setRotation(rotation);

        params = (LinearLayout.LayoutParams) ivImg7.getLayoutParams();
        params.setMargins(Math.abs(rotation), Math.abs(rotation), Math.abs(rotation), Math.abs(rotation));
        ivImg7.setLayoutParams(params);
        ivImg7.setRotation(rotation);

        params = (LinearLayout.LayoutParams) ivImg8.getLayoutParams();
        params.setMargins(Math.abs(rotation), Math.abs(rotation), Math.abs(rotation), Math.abs(rotation));
        ivImg8.setLayoutParams(params);
        ivImg8.setRotation(rotation);

    }

    /**
     * Gives each slot half the requested margin on every side, so two neighbouring slots end up
     * with about the full margin between them.
     */
    public void setInnerMargin(int margin) {
        LinearLayout.LayoutParams params = null;

        params = (LinearLayout.LayoutParams) ivImg1.getLayoutParams();
        // Integer division rounds down: a margin of 9 gives 4 per side, 8 between neighbours; a
        // margin of 1 gives 0.
        params.setMargins(margin / 2, margin / 2, margin / 2, margin / 2);
        ivImg1.setLayoutParams(params);


        params = (LinearLayout.LayoutParams) ivImg2.getLayoutParams();
        params.setMargins(margin / 2, margin / 2, margin / 2, margin / 2);
        ivImg2.setLayoutParams(params);

        params = (LinearLayout.LayoutParams) ivImg3.getLayoutParams();
        params.setMargins(margin / 2, margin / 2, margin / 2, margin / 2);
        ivImg3.setLayoutParams(params);

        params = (LinearLayout.LayoutParams) ivImg4.getLayoutParams();
        params.setMargins(margin / 2, margin / 2, margin / 2, margin / 2);
        ivImg4.setLayoutParams(params);

        params = (LinearLayout.LayoutParams) ivImg5.getLayoutParams();
        params.setMargins(margin / 2, margin / 2, margin / 2, margin / 2);
        ivImg5.setLayoutParams(params);

        params = (LinearLayout.LayoutParams) ivImg6.getLayoutParams();
        params.setMargins(margin / 2, margin / 2, margin / 2, margin / 2);
        ivImg6.setLayoutParams(params);

        params = (LinearLayout.LayoutParams) ivImg7.getLayoutParams();
        params.setMargins(margin / 2, margin / 2, margin / 2, margin / 2);
        ivImg7.setLayoutParams(params);

        params = (LinearLayout.LayoutParams) ivImg8.getLayoutParams();
        params.setMargins(margin / 2, margin / 2, margin / 2, margin / 2);
        ivImg8.setLayoutParams(params);

    }

    /**
     * Same halving as setInnerMargin, but applied once to the container so all slots move in from
     * the edges together.
     */
    public void setOuterMargin(int margin) {
        FrameLayout.LayoutParams params = null;
        // The cast only succeeds while the container sits directly inside a FrameLayout.
        params = (FrameLayout.LayoutParams) fl_Container_Fragment.getLayoutParams();
        params.setMargins(margin / 2, margin / 2, margin / 2, margin / 2);
        fl_Container_Fragment.setLayoutParams(params);

    }

    /**
     * Changes the radius on the existing background drawables, so no new drawables are set; with
     * outline clipping on, the images take the same rounded shape.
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
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * A separate instance is attached to each slot; each one starts the drag from the view that
     * was long-pressed.
     */
    public final class dragTouchListener implements View.OnLongClickListener {

        @Override
        public boolean onLongClick(View v) {
            // startDrag needs ClipData, but the drop handler never reads it; the source view
            // travels in the local state instead.
            ClipData data = ClipData.newPlainText("", "");
            View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(v);

            // Passing the view as local state lets onDrag find the source slot, which only works
            // while the drag stays in the same activity.
            v.startDrag(data, shadowBuilder, new Collage_8_5.PassObject(v), 0);
            // Returning true consumes the long press, so the click listener does not also fire and
            // open the editor.
            return true;
        }
    }

    /**
     * Returns true for every event, which tells Android at drag start that this view wants further
     * events, including the drop; only ACTION_DROP does any work.
     */
    @Override
    public boolean onDrag(View v, DragEvent event) {
        // Swap the images of the dragged view and the drop target
        if (event.getAction() == DragEvent.ACTION_DROP) {
            // The cast relies on every drag started on these slots carrying a PassObject, which
            // dragTouchListener always supplies.
            Collage_8_5.PassObject passObject = (Collage_8_5.PassObject) event.getLocalState();
            View temp = passObject.view;
            ImageView source = (ImageView) temp;
            // The drop target is the view this listener is attached to, one of the eight slots.
            ImageView destination = (ImageView) v;

            Drawable sourceDrawable = source.getDrawable();
            Drawable destinationDrawable = destination.getDrawable();

            // Plain three-step swap of the two local references; only the setImageDrawable calls
            // below change what is shown.
            Drawable temp1 = sourceDrawable;
            sourceDrawable = destinationDrawable;
            destinationDrawable = temp1;

            // The swap moves drawables, tags and image_uris entries between the views.
            destination.setImageDrawable(destinationDrawable);
            source.setImageDrawable(sourceDrawable);

            // The tags are swapped as they are, and may be null. Dropping a slot onto itself swaps
            // it with itself and leaves it unchanged.
            Object destinationTag = destination.getTag();
            destination.setTag(source.getTag());
            source.setTag(destinationTag);
            // Keeps image_uris lined up with what is shown, so a later onClick or onActivityResult
            // reads the moved image at its new slot; it receives all eight views so it can work
            // out which indexes the destination and source occupy.
            Collage_1_1.swapUris(image_uris, destination, source, ivImg1, ivImg2, ivImg3, ivImg4, ivImg5, ivImg6, ivImg7, ivImg8);
        }
        return true;
    }

    /**
     * Wraps the view being dragged so it can travel as drag local state and be read back on drop.
     */
    public class PassObject {

        public PassObject(View v) {

            view = v;
        }

        public View view;
    }

}
