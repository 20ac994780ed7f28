/*
 * Shows an eight-tile collage in which each tile is a TouchImageView filled from a shared list of
 * image Uris. The user can tap a tile to edit its picture, or long-press it and drag it onto
 * another tile to swap the two. onCreateView must run first: it takes the list from
 * CollageEditingActivity.uris, gives each tile its own rectangular GradientDrawable background,
 * wires the click, long-click and drag listeners, and loads slots 0 to 7 into tiles 1 to 8. A tap
 * records the tile key and its tag in CollageEditingActivity's static fields, then starts
 * ImageEditActivity with request code 20; onActivityResult reads those same fields back to update
 * the list, the view and the tag. The public setters restyle the live tiles (margins, corner
 * radius, rotation), so they work only once the views exist.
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
 * A simple {@link Fragment} subclass.
 */
public class Collage_8_2 extends Fragment implements View.OnClickListener, View.OnDragListener {
    /**
     * Outer container of the grid. setOuterMargin casts its layout params to
     * FrameLayout.LayoutParams, so its parent in the layout must be a FrameLayout.
     */
    public LinearLayout fl_Container_Fragment;

    public ImageView ivBackground;
    /**
     * Tiles 1 to 8 map to list indexes 0 to 7 and to the keys "img1" to "img8" used in onClick and
     * onActivityResult. Each tile's tag holds the path or Uri text of the picture it currently
     * shows.
     */
    public TouchImageView ivImg1,ivImg2,ivImg3,ivImg4, ivImg5, ivImg6, ivImg7,  ivImg8;
    public View rootview;

    /**
     * One background drawable per tile, kept as fields so setCorners can change their radius
     * later. Each tile gets its own instance because a Drawable holds a single set of bounds and a
     * single callback view.
     */
    public GradientDrawable shapeDrawable1, shapeDrawable2, shapeDrawable3,  shapeDrawable4,  shapeDrawable5, shapeDrawable6,
                     shapeDrawable7, shapeDrawable8;
    /**
     * Static, and after onCreateView it is the same list object as CollageEditingActivity.uris, so
     * set calls made here change the activity's list too. Indexes 0 to 7 are read without a size
     * check, so the list must hold at least eight entries.
     */
    public static ArrayList<Uri> image_uris = new ArrayList<>();


    /**
     * Receives the result of the editor that onClick launched. Only request code 20 with RESULT_OK
     * is handled, and only when CollageEditingActivity.isChanged is set; a cancelled or unchanged
     * edit leaves the tile, its tag and the list as they were.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode==Activity.RESULT_OK)
        {
            if (requestCode==20){

                // All eight tiles share request code 20, so SelectedImg, set by onClick before
                // launching, tells which tile the returned selectedUri belongs to. Example:
                // tapping tile 3 sets "img3", so the new Uri goes to index 2, to ivImg3 and to its
                // tag.
                if (CollageEditingActivity.isChanged){
                    if (CollageEditingActivity.SelectedImg.equals("img1")){
                        // List, view and tag are updated together. The list feeds the rest of the
                        // editor and the tag feeds the next tap on this tile, so skipping either
                        // would leave them out of step with the picture shown.
                        image_uris.set(0, CollageEditingActivity.selectedUri);
                        // Unlike onCreateView, the new picture is set directly with setImageURI,
                        // without Glide or a placeholder.
                        ivImg1.setImageURI(CollageEditingActivity.selectedUri);
                        ivImg1.setTag(CollageEditingActivity.selectedUri);
                        // Clearing the key means a later result with no new tap in between matches
                        // none of the branches.
                        CollageEditingActivity.SelectedImg="";

                    }else if (CollageEditingActivity.SelectedImg.equals("img2")){
                        image_uris.set(1, CollageEditingActivity.selectedUri);
                        ivImg2.setImageURI(CollageEditingActivity.selectedUri);
                        ivImg2.setTag(CollageEditingActivity.selectedUri);
                        CollageEditingActivity.SelectedImg="";

                    }else if (CollageEditingActivity.SelectedImg.equals("img3")){
                        image_uris.set(2, CollageEditingActivity.selectedUri);
                        ivImg3.setImageURI(CollageEditingActivity.selectedUri);
                        ivImg3.setTag(CollageEditingActivity.selectedUri);

                        CollageEditingActivity.SelectedImg="";

                    }else if (CollageEditingActivity.SelectedImg.equals("img4")){
                        image_uris.set(3, CollageEditingActivity.selectedUri);
                        ivImg4.setImageURI(CollageEditingActivity.selectedUri);
                        ivImg4.setTag(CollageEditingActivity.selectedUri);
                        CollageEditingActivity.SelectedImg="";

                    }else if (CollageEditingActivity.SelectedImg.equals("img5")){
                        image_uris.set(4, CollageEditingActivity.selectedUri);
                        ivImg5.setImageURI(CollageEditingActivity.selectedUri);
                        ivImg5.setTag(CollageEditingActivity.selectedUri);
                        CollageEditingActivity.SelectedImg="";
                    }
                    else if (CollageEditingActivity.SelectedImg.equals("img6")){
                        image_uris.set(5, CollageEditingActivity.selectedUri);
                        ivImg6.setImageURI(CollageEditingActivity.selectedUri);
                        ivImg6.setTag(CollageEditingActivity.selectedUri);
                        CollageEditingActivity.SelectedImg="";

                    }
                    else if (CollageEditingActivity.SelectedImg.equals("img7")){
                        image_uris.set(6, CollageEditingActivity.selectedUri);
                        ivImg7.setImageURI(CollageEditingActivity.selectedUri);
                        ivImg7.setTag(CollageEditingActivity.selectedUri);
                        CollageEditingActivity.SelectedImg="";
                    }
                    else if (CollageEditingActivity.SelectedImg.equals("img8")){
                        image_uris.set(7, CollageEditingActivity.selectedUri);
                        ivImg8.setImageURI(CollageEditingActivity.selectedUri);
                        ivImg8.setTag(CollageEditingActivity.selectedUri);
                        CollageEditingActivity.SelectedImg="";
                    }


                    // Reset whenever a change was reported, even when SelectedImg matched none of
                    // the eight keys, so the same change is not applied again on a later result.
                    CollageEditingActivity.isChanged=false;
                }

            }
        }
    }

    /**
     * A long press starts a platform drag. The source tile travels as the drag's local state,
     * wrapped in a PassObject, and onDrag reads it back on drop.
     */
    public final class dragTouchListener implements View.OnLongClickListener {
        @Override
        public boolean onLongClick(View v) {
            // The clip data is empty because onDrag never reads it; only the local state is used.
            ClipData data = ClipData.newPlainText("", "");
            View.DragShadowBuilder builder = new View.DragShadowBuilder(v);
            // Flags 0 starts an ordinary drag within this app, and the local state is delivered
            // only to views in the same activity.
            v.startDrag(data, builder, new PassObject(v), 0);
            // Returning true consumes the long press, so the tile's click listener does not also
            // fire and open the editor when the finger lifts.
            return true;
        }
    }

    /**
     * Adds nothing to the default resume; the tiles are set up only in onCreateView.
     */
    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Each case stores which tile was tapped, and its current tag, in CollageEditingActivity's
     * static fields, which onActivityResult later reads back. The tag is a file path or Uri string
     * from onCreateView, a Uri after an edit, or whatever onDrag moved there. Its text form is
     * parsed back into a Uri.
     */
    @Override
    public void onClick(View v) {
        // A view with any other id falls through the switch and nothing happens.
        switch (v.getId()) {
            case R.id.iv_Image1:
                CollageEditingActivity.SelectedImg = "img1";
                CollageEditingActivity.selectedUri = Uri.parse(String.valueOf(ivImg1.getTag()));
                Intent intent11 = new Intent(getActivity(), ImageEditActivity.class);
                // With CLEAR_TOP and SINGLE_TOP together, an ImageEditActivity already on the back
                // stack is reused: the activities above it are removed and it receives this
                // intent, instead of a second editor being stacked.
                intent11.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                // Request code 20 is the only one onActivityResult handles, and all eight cases
                // use it.
                startActivityForResult(intent11, 20);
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
                Intent intent3 = new Intent(getActivity(),ImageEditActivity.class);
                intent3.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP| Intent.FLAG_ACTIVITY_SINGLE_TOP);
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

    /**
     * Builds the tile views and fills them. Every field the other methods use stays null until
     * this has run.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        rootview = inflater.inflate(R.layout.fragment_collage_8_2, container, false);
        // A plain reference assignment: the initial empty list is replaced by the activity's list,
        // which is shared rather than copied.
        image_uris = CollageEditingActivity.uris;
        // Each tile starts with square corners in the primary colour. setCorners later changes the
        // radius on these same objects, and because they are the tiles' backgrounds, the tiles
        // redraw.
        shapeDrawable1 = new GradientDrawable();
        shapeDrawable1.setShape(GradientDrawable.RECTANGLE);
        shapeDrawable1.setCornerRadius(0f);
        shapeDrawable1.setColor(getResources().getColor(R.color.colorPrimary));

        shapeDrawable2 = new GradientDrawable();
        shapeDrawable2.setShape(GradientDrawable.RECTANGLE);
        shapeDrawable2.setCornerRadius(0f);
        shapeDrawable2.setColor(getResources().getColor(R.color.colorPrimary));

        shapeDrawable3 = new GradientDrawable();
        shapeDrawable3.setShape(GradientDrawable.RECTANGLE);
        shapeDrawable3.setCornerRadius(0f);
        shapeDrawable3.setColor(getResources().getColor(R.color.colorPrimary));

        shapeDrawable4 = new GradientDrawable();
        shapeDrawable4.setShape(GradientDrawable.RECTANGLE);
        shapeDrawable4.setCornerRadius(0f);
        shapeDrawable4.setColor(getResources().getColor(R.color.colorPrimary));

        shapeDrawable5 = new GradientDrawable();
        shapeDrawable5.setShape(GradientDrawable.RECTANGLE);
        shapeDrawable5.setCornerRadius(0f);
        shapeDrawable5.setColor(getResources().getColor(R.color.colorPrimary));

        shapeDrawable6 = new GradientDrawable();
        shapeDrawable6.setShape(GradientDrawable.RECTANGLE);
        shapeDrawable6.setCornerRadius(0f);
        shapeDrawable6.setColor(getResources().getColor(R.color.colorPrimary));

        shapeDrawable7 = new GradientDrawable();
        shapeDrawable7.setShape(GradientDrawable.RECTANGLE);
        shapeDrawable7.setCornerRadius(0f);
        shapeDrawable7.setColor(getResources().getColor(R.color.colorPrimary));

        shapeDrawable8 = new GradientDrawable();
        shapeDrawable8.setShape(GradientDrawable.RECTANGLE);
        shapeDrawable8.setCornerRadius(0f);
        shapeDrawable8.setColor(getResources().getColor(R.color.colorPrimary));


        fl_Container_Fragment = rootview.findViewById(R.id.fl_Container_Fragment);

        ivBackground = rootview.findViewById(R.id.iv_Background);

        // Every tile gets the same wiring: a long press starts a drag, a tap opens the editor,
        // this fragment handles drops, and it gets its own background.
        ivImg1 = rootview.findViewById(R.id.iv_Image1);
        ivImg1.setOnLongClickListener(new dragTouchListener());
        ivImg1.setOnClickListener(this);
        ivImg1.setOnDragListener(this);
        ivImg1.setBackground(shapeDrawable1);
        // Clipping to the outline, available from API 21, trims the picture to the background's
        // shape, so rounded corners from setCorners show on the image itself. On older versions
        // the picture is not clipped.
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

        ivImg6 =  rootview.findViewById(R.id.iv_Image6);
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



        // Each slot prefers the path returned by Collage_1_1.getPath. Only when that is null does
        // it fall back to the Uri itself. The tag records what was resolved: the returned
        // path in the first branch, the full Uri string in the second. onClick later parses that
        // text back into a Uri.
        if(Collage_1_1.getPath(getActivity(),image_uris.get(0))!=null)
        {
            // getPath is called up to three times per slot with the same arguments: once for the
            // test, once to load and once for the tag. Glide shows no_image while the picture
            // loads.
            Glide.with(getActivity())
                    .load(Collage_1_1.getPath(getActivity(),image_uris.get(0)))
                    .placeholder(R.drawable.no_image)
                    .into(ivImg1);

            ivImg1.setTag(Collage_1_1.getPath(getActivity(),image_uris.get(0)));
        }
        else
        {
            // When getPath gives null and the list entry is also null, the tile gets neither an
            // image nor a tag.
            if (image_uris.get(0)!=null) {
                Glide.with(getActivity())
                        .load(image_uris.get(0))
                        .placeholder(R.drawable.no_image)
                        .into(ivImg1);

                ivImg1.setTag(image_uris.get(0).toString());

            }
        }

        // Tiles 2 to 8 repeat the same pattern with list indexes 1 to 7.
        if(Collage_1_1.getPath(getActivity(),image_uris.get(1))!=null)
        {
            Glide.with(getActivity())
                    .load(Collage_1_1.getPath(getActivity(),image_uris.get(1)))
                    .placeholder(R.drawable.no_image)
                    .into(ivImg2);
            ivImg2.setTag(Collage_1_1.getPath(getActivity(),image_uris.get(1)));


        }
        else
        {
            if (image_uris.get(1)!=null) {

                Glide.with(getActivity())
                        .load(image_uris.get(1))
                        .placeholder(R.drawable.no_image)
                        .into(ivImg2);
                ivImg2.setTag(image_uris.get(1).toString());
            }
        }

        if(Collage_1_1.getPath(getActivity(),image_uris.get(2))!=null)
        {
            Glide.with(getActivity())
                    .load(Collage_1_1.getPath(getActivity(),image_uris.get(2)))
                    .placeholder(R.drawable.no_image)
                    .into(ivImg3);
            ivImg3.setTag(Collage_1_1.getPath(getActivity(),image_uris.get(2)));

        }
        else
        {
            if (image_uris.get(2)!=null) {
                Glide.with(getActivity())
                        .load(image_uris.get(2))
                        .placeholder(R.drawable.no_image)
                        .into(ivImg3);
                ivImg3.setTag(image_uris.get(2).toString());

            }
        }

        if(Collage_1_1.getPath(getActivity(),image_uris.get(3))!=null)
        {
            Glide.with(getActivity())
                    .load(Collage_1_1.getPath(getActivity(),image_uris.get(3)))
                    .placeholder(R.drawable.no_image)
                    .into(ivImg4);
            ivImg4.setTag(Collage_1_1.getPath(getActivity(),image_uris.get(3)));
        }
        else
        {
            if (image_uris.get(3)!=null) {
                Glide.with(getActivity())
                        .load(image_uris.get(3))
                        .placeholder(R.drawable.no_image)
                        .into(ivImg4);
                ivImg4.setTag(image_uris.get(3).toString());

            }
        }

        if(Collage_1_1.getPath(getActivity(),image_uris.get(4))!=null)
        {
            Glide.with(getActivity())
                    .load(Collage_1_1.getPath(getActivity(),image_uris.get(4)))
                    .placeholder(R.drawable.no_image)
                    .into(ivImg5);
            ivImg5.setTag(Collage_1_1.getPath(getActivity(),image_uris.get(4)));

        }
        else
        {
            if (image_uris.get(4)!=null) {

                Glide.with(getActivity())
                        .load(image_uris.get(4))
                        .placeholder(R.drawable.no_image)
                        .into(ivImg5);
                ivImg5.setTag(image_uris.get(4).toString());

            }
        }

        if(Collage_1_1.getPath(getActivity(),image_uris.get(5))!=null)
        {
            Glide.with(getActivity())
                    .load(Collage_1_1.getPath(getActivity(),image_uris.get(5)))
                    .placeholder(R.drawable.no_image)
                    .into(ivImg6);
            ivImg6.setTag(Collage_1_1.getPath(getActivity(),image_uris.get(5)));

        }
        else
        {
            if (image_uris.get(5)!=null) {
                Glide.with(getActivity())
                        .load(image_uris.get(5))
                        .placeholder(R.drawable.no_image)
                        .into(ivImg6);
                ivImg6.setTag(image_uris.get(5).toString());

            }
        }
        if(Collage_1_1.getPath(getActivity(),image_uris.get(6))!=null)
        {
            Glide.with(getActivity())
                    .load(Collage_1_1.getPath(getActivity(),image_uris.get(6)))
                    .placeholder(R.drawable.no_image)
                    .into(ivImg7);
            ivImg7.setTag(Collage_1_1.getPath(getActivity(),image_uris.get(6)));
        }
        else
        {
            if (image_uris.get(6)!=null) {
                Glide.with(getActivity())
                        .load(image_uris.get(6))
                        .placeholder(R.drawable.no_image)
                        .into(ivImg7);
                ivImg7.setTag(image_uris.get(6).toString());
            }
        }

        if(Collage_1_1.getPath(getActivity(),image_uris.get(7))!=null)
        {
            Glide.with(getActivity())
                    .load(Collage_1_1.getPath(getActivity(),image_uris.get(7)))
                    .placeholder(R.drawable.no_image)
                    .into(ivImg8);

            ivImg8.setTag(Collage_1_1.getPath(getActivity(),image_uris.get(7)));

        }
        else
        {
            if (image_uris.get(7)!=null) {

                Glide.with(getActivity())
                        .load(image_uris.get(7))
                        .placeholder(R.drawable.no_image)
                        .into(ivImg8);
                ivImg8.setTag(image_uris.get(7).toString());

            }
        }
        return rootview;
    }

    // On drop, swaps the images and tags of the dragged view and the drop target
    @Override
    public boolean onDrag(View v, DragEvent event) {
        // Only the drop is acted on. Every other drag event skips this block and reaches the
        // return below.
        if (event.getAction() == DragEvent.ACTION_DROP) {
            ImageView dropTarget = (ImageView) v;
            // The local state is the PassObject created in dragTouchListener. Casting its view to
            // ImageView relies on drags starting only from this fragment's tiles.
            PassObject receiveObj = (PassObject) event.getLocalState();
            ImageView dragged = (ImageView) receiveObj.view;
            // The target's drawable and tag are saved before anything is overwritten; swapping
            // the order would lose them. Dropping a tile onto itself swaps it with itself and
            // leaves it unchanged. Either drawable may be of any type, or null.
            Drawable tempImgSource = ((ImageView) v).getDrawable();
            Object tempTag = v.getTag();
            dropTarget.setImageDrawable(dragged.getDrawable());
            dragged.setImageDrawable(tempImgSource);
            // The tags and image_uris entries move with the drawables. A later click then opens
            // the editor on the picture now shown in that tile, not the one that was there before.
            dropTarget.setTag(dragged.getTag());
            dragged.setTag(tempTag);
            // The eight tiles are passed in slot order, ivImg1 for index 0 through ivImg8 for
            // index 7, the same order onCreateView used to fill them.
            Collage_1_1.swapUris(image_uris, dropTarget, dragged, ivImg1, ivImg2, ivImg3, ivImg4, ivImg5, ivImg6, ivImg7, ivImg8);
        }

        // Returning true for every event, including ACTION_DRAG_STARTED, keeps this view receiving
        // the later events of the drag, among them the drop; returning false at the start would
        // stop those events reaching it.
        return true;
    }

    /**
     * Gives each tile half the margin on every side, so neighbouring tiles end up a full margin
     * apart and the grid edge gets half. Example: margin 10 gives 5 px per side and 10 px between
     * tiles; margin 7 gives 3 per side because of integer division, so 6 between tiles. The casts
     * require each tile's parent to be a LinearLayout. setRotation writes these same margins, so
     * whichever of the two runs last wins.
     */
    public void setInnerMargin(int margin) {
        LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) ivImg1.getLayoutParams();
        param.setMargins(margin / 2, margin / 2, margin / 2, margin / 2);
        ivImg1.setLayoutParams(param);

        LinearLayout.LayoutParams param1 = (LinearLayout.LayoutParams) ivImg2.getLayoutParams();
        param1.setMargins(margin / 2, margin / 2, margin / 2, margin / 2);
        ivImg2.setLayoutParams(param1);

        LinearLayout.LayoutParams param2 = (LinearLayout.LayoutParams) ivImg3.getLayoutParams();
        param2.setMargins(margin / 2, margin / 2, margin / 2, margin / 2);
        ivImg3.setLayoutParams(param2);

        LinearLayout.LayoutParams param3 = (LinearLayout.LayoutParams) ivImg4.getLayoutParams();
        param3.setMargins(margin / 2, margin / 2, margin / 2, margin / 2);
        ivImg4.setLayoutParams(param3);

        LinearLayout.LayoutParams param4 = (LinearLayout.LayoutParams) ivImg5.getLayoutParams();
        param4.setMargins(margin / 2, margin / 2, margin / 2, margin / 2);
        ivImg5.setLayoutParams(param4);

        LinearLayout.LayoutParams param5 = (LinearLayout.LayoutParams) ivImg6.getLayoutParams();
        param5.setMargins(margin / 2, margin / 2, margin / 2, margin / 2);
        ivImg6.setLayoutParams(param5);

        LinearLayout.LayoutParams param6 = (LinearLayout.LayoutParams) ivImg7.getLayoutParams();
        param6.setMargins(margin / 2, margin / 2, margin / 2, margin / 2);
        ivImg7.setLayoutParams(param6);

        LinearLayout.LayoutParams param7 = (LinearLayout.LayoutParams) ivImg8.getLayoutParams();
        param7.setMargins(margin / 2, margin / 2, margin / 2, margin / 2);
        ivImg8.setLayoutParams(param7);


    }

    /**
     * Changes the radius of the eight background drawables in place. The same objects are the
     * tiles' backgrounds, and on API 21+ the outline clip follows them, so the tiles redraw with
     * the new corners. A radius of 0 restores square corners.
     */
    public void setCorners(int cornerRadius) {
        shapeDrawable1.setCornerRadius(cornerRadius);
        shapeDrawable2.setCornerRadius(cornerRadius);
        shapeDrawable3.setCornerRadius(cornerRadius);
        shapeDrawable4.setCornerRadius(cornerRadius);
        shapeDrawable5.setCornerRadius(cornerRadius);
        shapeDrawable6.setCornerRadius(cornerRadius);
        shapeDrawable7.setCornerRadius(cornerRadius);
        shapeDrawable8.setCornerRadius(cornerRadius);
    }

    /**
     * Puts half the margin on each side of the container inside its FrameLayout parent. Combined
     * with setInnerMargin, a tile's distance from the frame edge is outer/2 plus inner/2. Example:
     * outer 10 and inner 10 give 5 + 5 = 10 px, the same as the 10 px gap between tiles.
     */
    public void setOuterMargin(int margin) {
        FrameLayout.LayoutParams param = (FrameLayout.LayoutParams) fl_Container_Fragment.getLayoutParams();
        param.setMargins(margin / 2, margin / 2, margin / 2, margin / 2);
        fl_Container_Fragment.setLayoutParams(param);

    }

    /**
     * Rotates every tile by the given angle in degrees and sets every margin to the angle's
     * absolute value in pixels, so a negative angle still gives a positive margin. Example: -15
     * turns each tile 15 degrees anticlockwise and puts 15 px on every side. This overwrites any
     * margins set by setInnerMargin, and it needs LinearLayout parents just as that method does.
     */
    public void setRotation(int rotation) {
        int oppositeRotation = Math.abs(rotation);
        LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) ivImg1.getLayoutParams();
        param.setMargins(oppositeRotation, oppositeRotation, oppositeRotation, oppositeRotation);
        ivImg1.setLayoutParams(param);
        ivImg1.setRotation(rotation);

        LinearLayout.LayoutParams param2 = (LinearLayout.LayoutParams) ivImg2.getLayoutParams();
        param2.setMargins(oppositeRotation, oppositeRotation, oppositeRotation, oppositeRotation);
        ivImg2.setLayoutParams(param2);
        ivImg2.setRotation(rotation);

        LinearLayout.LayoutParams param3 = (LinearLayout.LayoutParams) ivImg3.getLayoutParams();
        param3.setMargins(oppositeRotation, oppositeRotation, oppositeRotation, oppositeRotation);
        ivImg3.setLayoutParams(param3);
        ivImg3.setRotation(rotation);

        LinearLayout.LayoutParams param4 = (LinearLayout.LayoutParams) ivImg4.getLayoutParams();
        param4.setMargins(oppositeRotation, oppositeRotation, oppositeRotation, oppositeRotation);
        ivImg4.setLayoutParams(param4);
        ivImg4.setRotation(rotation);

        LinearLayout.LayoutParams param5 = (LinearLayout.LayoutParams) ivImg5.getLayoutParams();
        param5.setMargins(oppositeRotation, oppositeRotation, oppositeRotation, oppositeRotation);
        ivImg5.setLayoutParams(param5);
        ivImg5.setRotation(rotation);

        LinearLayout.LayoutParams param6 = (LinearLayout.LayoutParams) ivImg6.getLayoutParams();
        param6.setMargins(oppositeRotation, oppositeRotation, oppositeRotation, oppositeRotation);
        ivImg6.setLayoutParams(param6);
        ivImg6.setRotation(rotation);

        LinearLayout.LayoutParams param7 = (LinearLayout.LayoutParams) ivImg7.getLayoutParams();
        param7.setMargins(oppositeRotation, oppositeRotation, oppositeRotation, oppositeRotation);
        ivImg7.setLayoutParams(param7);
        ivImg7.setRotation(rotation);

        LinearLayout.LayoutParams param8 = (LinearLayout.LayoutParams) ivImg8.getLayoutParams();
        param8.setMargins(oppositeRotation, oppositeRotation, oppositeRotation, oppositeRotation);
        ivImg8.setLayoutParams(param8);
        ivImg8.setRotation(rotation);

    }

    /**
     * Carries the dragged tile as the drag's local state, so onDrag can tell which view the drag
     * came from. As a non-static inner class, each instance also keeps a reference to this
     * fragment.
     */
    public class PassObject {
        public View view;

        public PassObject(View view) {
            this.view = view;
        }
    }

}
