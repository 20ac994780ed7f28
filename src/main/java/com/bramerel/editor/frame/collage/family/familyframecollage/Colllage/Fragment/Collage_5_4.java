/*
 * Shows a five-cell photo collage. The pictures come from the list shared with
 * CollageEditingActivity, and the fragment lets the user restyle the cells, swap them and edit
 * them one at a time. onCreateView must run first, because it loads each cell, via Glide, from a
 * resolved file path or the raw uri, and it fills every field that the style setters and listeners
 * use. A long press starts a drag; a drop on another cell swaps the two pictures, their tags and
 * their list entries. A tap stores the cell's name and tag in static fields of
 * CollageEditingActivity and opens ImageEditActivity; onActivityResult reads those fields back to
 * update that one cell and list entry.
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
 * Serves as both the click and the drag listener for all five cells, so one onClick and one onDrag
 * tell the cells apart by view id or by the dropped-on view.
 */
public class Collage_5_4 extends Fragment implements View.OnClickListener, View.OnDragListener {

    public View rootview;
    /**
     * Replaced in onCreateView by a reference to CollageEditingActivity.uris, so set() calls made
     * here change that same list object rather than a copy.
     */
    public static ArrayList<Uri> image_uris =new ArrayList<>();
    public TouchImageView ivImg1,ivImg2,ivImg3,ivImg4,ivImg5;
    public LinearLayout fl_Container_Fragment;
    public ImageView ivBackground;

    /**
     * One drawable per cell, used as its background with outline clipping, so setCorners can round
     * all five cells by changing these objects alone.
     */
    public GradientDrawable shapeDrawable1, shapeDrawable2, shapeDrawable3, shapeDrawable4, shapeDrawable5;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Every view lookup below depends on this layout having the five cell ids, the background
        // and the container.
        rootview = inflater.inflate(R.layout.fragment_collage_5_4, container, false);

        // The list must hold at least five entries, because get(0) to get(4) are called below; a
        // shorter list throws IndexOutOfBoundsException.
        image_uris = CollageEditingActivity.uris;

        // initializing shape drawables for corner radius
        shapeDrawable1 = new GradientDrawable();
        // Radius 0 makes the cells start square; the primary colour fills any area the picture
        // leaves uncovered.
        shapeDrawable1.setShape(GradientDrawable.RECTANGLE);
        shapeDrawable1.setCornerRadius(0);
        shapeDrawable1.setColor(this.getResources().getColor(R.color.colorPrimary));

        shapeDrawable2 = new GradientDrawable();
        shapeDrawable2.setShape(GradientDrawable.RECTANGLE);
        shapeDrawable2.setCornerRadius(0);
        shapeDrawable2.setColor(this.getResources().getColor(R.color.colorPrimary));

        shapeDrawable3 = new GradientDrawable();
        shapeDrawable3.setShape(GradientDrawable.RECTANGLE);
        shapeDrawable3.setCornerRadius(0);
        shapeDrawable3.setColor(this.getResources().getColor(R.color.colorPrimary));

        shapeDrawable4 = new GradientDrawable();
        shapeDrawable4.setShape(GradientDrawable.RECTANGLE);
        shapeDrawable4.setCornerRadius(0);
        shapeDrawable4.setColor(this.getResources().getColor(R.color.colorPrimary));

        shapeDrawable5 = new GradientDrawable();
        shapeDrawable5.setShape(GradientDrawable.RECTANGLE);
        shapeDrawable5.setCornerRadius(0);
        shapeDrawable5.setColor(this.getResources().getColor(R.color.colorPrimary));

        // This view's layout params are later cast to FrameLayout.LayoutParams in setOuterMargin,
        // so its parent in the layout must be a FrameLayout.
        fl_Container_Fragment = (LinearLayout) rootview.findViewById(R.id.fl_Container_Fragment);
        ivBackground = (ImageView) rootview.findViewById(R.id.iv_Background);

        ivImg1 = (TouchImageView) rootview.findViewById(R.id.iv_Image1);
        // Each cell gets its own drag-starting long-press listener, this fragment's click handler
        // and this fragment's drop handler, so any cell can be both a drag source and a drop
        // target.
        ivImg1.setOnLongClickListener(new dragTouchListener());
        ivImg1.setOnClickListener(this);
        ivImg1.setOnDragListener(this);
        ivImg1.setBackground(shapeDrawable1);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // setClipToOutline exists only from API 21. On older devices the background corners
            // still round, but the picture is drawn unclipped over them.
            ivImg1.setClipToOutline(true);
        }

        ivImg2 = (TouchImageView) rootview.findViewById(R.id.iv_Image2);
        ivImg2.setOnLongClickListener(new dragTouchListener());
        ivImg2.setOnClickListener(this);
        ivImg2.setOnDragListener(this);
        ivImg2.setBackground(shapeDrawable2);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ivImg2.setClipToOutline(true);
        }

        ivImg3 = (TouchImageView) rootview.findViewById(R.id.iv_Image3);
        ivImg3.setOnLongClickListener(new dragTouchListener());
        ivImg3.setOnClickListener(this);
        ivImg3.setOnDragListener(this);
        ivImg3.setBackground(shapeDrawable3);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ivImg3.setClipToOutline(true);
        }

        ivImg4 = (TouchImageView) rootview.findViewById(R.id.iv_Image4);
        ivImg4.setOnLongClickListener(new dragTouchListener());
        ivImg4.setOnClickListener(this);
        ivImg4.setOnDragListener(this);
        ivImg4.setBackground(shapeDrawable4);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ivImg4.setClipToOutline(true);
        }

        ivImg5 = (TouchImageView) rootview.findViewById(R.id.iv_Image5);
        ivImg5.setOnLongClickListener(new dragTouchListener());
        ivImg5.setOnClickListener(this);
        ivImg5.setOnDragListener(this);
        ivImg5.setBackground(shapeDrawable5);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ivImg5.setClipToOutline(true);
        }

        // Prefers the resolved file path and stores that same path string as the tag. onClick
        // later parses the tag into selectedUri, so the tag has to describe the picture shown.
        if (com.bramerel.editor.frame.collage.family.familyframecollage.Colllage.Fragment.Collage_1_1.getPath(getActivity(),image_uris.get(0))!=null){
            Glide.with(getActivity())
                    .load(com.bramerel.editor.frame.collage.family.familyframecollage.Colllage.Fragment.Collage_1_1.getPath(getActivity(),image_uris.get(0)))
                    .placeholder(R.drawable.no_image)
                    .into(ivImg1);
            ivImg1.setTag(Collage_1_1.getPath(getActivity(),image_uris.get(0)));
        }else {
            // Fallback when getPath gives null: load the uri itself. A null entry leaves this
            // cell with no picture and no tag.
            if (image_uris.get(0)!=null){
                Glide.with(getActivity())
                        .load(image_uris.get(0))
                        .placeholder(R.drawable.no_image)
                        .into(ivImg1);
                ivImg1.setTag(String.valueOf(image_uris.get(0)));
            }
        }

        // Same path-or-uri loading as the first cell, for list entry 1.
        if (Collage_1_1.getPath(getActivity(),image_uris.get(1))!=null){
            Glide.with(getActivity())
                    .load(Collage_1_1.getPath(getActivity(),image_uris.get(1)))
                    .placeholder(R.drawable.no_image)
                    .into(ivImg2);
            ivImg2.setTag(Collage_1_1.getPath(getActivity(),image_uris.get(1)));
        }else {
            if (image_uris.get(1)!=null){
                Glide.with(getActivity())
                        .load(image_uris.get(1))
                        .placeholder(R.drawable.no_image)
                        .into(ivImg2);
                ivImg2.setTag(String.valueOf(image_uris.get(1)));
            }
        }

        // Same path-or-uri loading, for list entry 2.
        if (Collage_1_1.getPath(getActivity(),image_uris.get(2))!=null){
            Glide.with(getActivity())
                    .load(Collage_1_1.getPath(getActivity(),image_uris.get(2)))
                    .placeholder(R.drawable.no_image)
                    .into(ivImg3);
            ivImg3.setTag(Collage_1_1.getPath(getActivity(),image_uris.get(2)));
        }else
        {
            if (image_uris.get(2)!=null){
                Glide.with(getActivity())
                        .load(image_uris.get(2))
                        .placeholder(R.drawable.no_image)
                        .into(ivImg3);
                ivImg3.setTag(String.valueOf(image_uris.get(2)));
            }
        }

        // Same path-or-uri loading, for list entry 3.
        if (Collage_1_1.getPath(getActivity(),image_uris.get(3))!=null){
            Glide.with(getActivity())
                    .load(Collage_1_1.getPath(getActivity(),image_uris.get(3)))
                    .placeholder(R.drawable.no_image)
                    .into(ivImg4);
            ivImg4.setTag(Collage_1_1.getPath(getActivity(),image_uris.get(3)));
        }else {
            if (image_uris.get(3)!=null){
                Glide.with(getActivity())
                        .load(image_uris.get(3))
                        .placeholder(R.drawable.no_image)
                        .into(ivImg4);
                ivImg4.setTag(String.valueOf(image_uris.get(3)));
            }
        }

        // Same path-or-uri loading, for list entry 4.
        if (Collage_1_1.getPath(getActivity(),image_uris.get(4))!=null){
            Glide.with(getActivity())
                    .load(Collage_1_1.getPath(getActivity(),image_uris.get(4)))
                    .placeholder(R.drawable.no_image)
                    .into(ivImg5);
            ivImg5.setTag(Collage_1_1.getPath(getActivity(),image_uris.get(4)));
        }else {
            if (image_uris.get(4)!=null){
                Glide.with(getActivity())
                        .load(image_uris.get(4))
                        .placeholder(R.drawable.no_image)
                        .into(ivImg5);
                ivImg5.setTag(String.valueOf(image_uris.get(4)));
            }
        }

        return rootview;
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * The radius is passed straight to GradientDrawable, so it is in pixels. Because each cell
     * clips to its background outline, the pictures follow the new corners on API 21 and above.
     * This needs onCreateView to have run, or the drawables are null.
     */
    public void setCorners(int radius) {
        shapeDrawable1.setCornerRadius(radius);
        shapeDrawable2.setCornerRadius(radius);
        shapeDrawable3.setCornerRadius(radius);
        shapeDrawable4.setCornerRadius(radius);
        shapeDrawable5.setCornerRadius(radius);
    }

    /**
     * Each side gets i/2 with integer division, so two adjacent cells together leave a gap of
     * about i. For example, i = 10 gives 5 per side and 10 between neighbours; i = 7 gives 3 per
     * side and a gap of 6. The outer edges get only the half value.
     */
    public void setInnerMargin(int i) {
        // The LinearLayout.LayoutParams cast assumes every cell sits directly inside a
        // LinearLayout in the layout.
        LinearLayout.LayoutParams lp1 = (LinearLayout.LayoutParams) ivImg1.getLayoutParams();
        lp1.setMargins(i / 2, i / 2, i / 2, i / 2);
        ivImg1.setLayoutParams(lp1);
        LinearLayout.LayoutParams lp2 = (LinearLayout.LayoutParams) ivImg2.getLayoutParams();
        lp2.setMargins(i / 2, i / 2, i / 2, i / 2);
        ivImg2.setLayoutParams(lp2);
        LinearLayout.LayoutParams lp3 = (LinearLayout.LayoutParams) ivImg3.getLayoutParams();
        lp3.setMargins(i / 2, i / 2, i / 2, i / 2);
        ivImg3.setLayoutParams(lp3);
        LinearLayout.LayoutParams lp4 = (LinearLayout.LayoutParams) ivImg4.getLayoutParams();
        lp4.setMargins(i / 2, i / 2, i / 2, i / 2);
        ivImg4.setLayoutParams(lp4);
        LinearLayout.LayoutParams lp5 = (LinearLayout.LayoutParams) ivImg5.getLayoutParams();
        lp5.setMargins(i / 2, i / 2, i / 2, i / 2);
        ivImg5.setLayoutParams(lp5);
    }

    /**
     * Uses the same halving as the inner margin: i1 = 20 puts 10 pixels on each side of the whole
     * collage container.
     */
    public void setOuterMargin(int i1) {
        FrameLayout.LayoutParams lpFull = (FrameLayout.LayoutParams) fl_Container_Fragment.getLayoutParams();
        lpFull.setMargins(i1 / 2, i1 / 2, i1 / 2, i1 / 2);
        fl_Container_Fragment.setLayoutParams(lpFull);
    }

    /**
     * The angle is in degrees, and its absolute value becomes every cell's margin so the tilted
     * corners have room. For example, ii = -15 gives margins of 15 and a -15° rotation. This
     * overwrites the margins from setInnerMargin, so whichever of the two runs last decides the
     * spacing.
     */
    public void setRotation(int ii) {
        int abs = Math.abs(ii);

        LinearLayout.LayoutParams lp1 = (LinearLayout.LayoutParams) ivImg1.getLayoutParams();
        lp1.setMargins(abs, abs, abs, abs);
        ivImg1.setLayoutParams(lp1);
        // The same angle is applied to all five cells, and each one turns about its own pivot
        // rather than about the whole collage.
        ivImg1.setRotation(Float.valueOf(ii));

        LinearLayout.LayoutParams lp2 = (LinearLayout.LayoutParams) ivImg2.getLayoutParams();
        lp2.setMargins(abs, abs, abs, abs);
        ivImg2.setLayoutParams(lp2);
        ivImg2.setRotation(Float.valueOf(ii));

        LinearLayout.LayoutParams lp3 = (LinearLayout.LayoutParams) ivImg3.getLayoutParams();
        lp3.setMargins(abs, abs, abs, abs);
        ivImg3.setLayoutParams(lp3);
        ivImg3.setRotation(Float.valueOf(ii));

        LinearLayout.LayoutParams lp4 = (LinearLayout.LayoutParams) ivImg4.getLayoutParams();
        lp4.setMargins(abs, abs, abs, abs);
        ivImg4.setLayoutParams(lp4);
        ivImg4.setRotation(Float.valueOf(ii));

        LinearLayout.LayoutParams lp5 = (LinearLayout.LayoutParams) ivImg5.getLayoutParams();
        lp5.setMargins(abs, abs, abs, abs);
        ivImg5.setLayoutParams(lp5);
        ivImg5.setRotation(Float.valueOf(ii));
    }

    @Override
    public boolean onDrag(View dropView, DragEvent event) {
        // Only the drop is handled. The method still returns true for every event, including the
        // drag start, which keeps this view receiving the rest of the drag's events.
        if (event.getAction() == DragEvent.ACTION_DROP) {

            ImageView dropTarget = (ImageView) dropView; // Image View on which drop is done

            // The cast assumes the drag was started by dragTouchListener, whose PassObject carries
            // the source cell as local state.
            PassObject passObject = (PassObject) event.getLocalState();
            ImageView dragSource = (ImageView) passObject.view; // Image View which is dropped

            // Both cells' drawables and tags are read before either is changed, so neither value
            // is lost partway through the swap.
            Drawable dragDrawable = dragSource.getDrawable(); // drop image drawable
            Object uri = dragSource.getTag(); // drop image uri

            Drawable dropDrawable = dropTarget.getDrawable(); // target image drawable
            Object old_uri = dropTarget.getTag(); // target image uri

            // setting drop image on target and target image on drop's initial position.

            dropTarget.setImageDrawable(dragDrawable);
            // Pictures, tags and image_uris entries are swapped together so the tag keeps matching
            // the shown picture.
            dropTarget.setTag(uri);
            dragSource.setImageDrawable(dropDrawable);
            dragSource.setTag(old_uri);
            // All five cells are passed along with the two swapped ones, so the shared uri list is
            // brought in line with the new order of pictures.
            Collage_1_1.swapUris(image_uris, dropTarget, dragSource, ivImg1, ivImg2, ivImg3, ivImg4, ivImg5);

            // Both cells are redrawn, because each now shows the other's drawable.
            dropTarget.invalidate();
            dragSource.invalidate();
        }
        return true;
    }

    @Override
    public void onClick(View v) {
        // Each case records which cell was tapped ("img1" to "img5") and that cell's tag before
        // opening the editor; onActivityResult reads these static fields to know where the result
        // belongs. A null tag becomes the text "null" through String.valueOf before it is parsed.
        switch(v.getId()){
            case R.id.iv_Image1:
                CollageEditingActivity.SelectedImg = "img1";
                CollageEditingActivity.selectedUri = Uri.parse(String.valueOf(ivImg1.getTag()));
                Intent img1 = new Intent(getActivity(), ImageEditActivity.class);
                // CLEAR_TOP together with SINGLE_TOP reuses an ImageEditActivity already on top of
                // the task instead of stacking a second one.
                img1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                // Request code 20 is the only code onActivityResult acts on.
                startActivityForResult(img1, 20);
                break;

            case R.id.iv_Image2:
                CollageEditingActivity.SelectedImg = "img2";
                CollageEditingActivity.selectedUri = Uri.parse(String.valueOf(ivImg2.getTag()));
                Intent img2 = new Intent(getActivity(), ImageEditActivity.class);
                img2.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivityForResult(img2, 20);
                break;

            case R.id.iv_Image3:
                CollageEditingActivity.SelectedImg = "img3";
                CollageEditingActivity.selectedUri = Uri.parse(String.valueOf(ivImg3.getTag()));
                Intent img3 = new Intent(getActivity(), ImageEditActivity.class);
                img3.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivityForResult(img3, 20);
                break;

            case R.id.iv_Image4:
                CollageEditingActivity.SelectedImg = "img4";
                CollageEditingActivity.selectedUri = Uri.parse(String.valueOf(ivImg4.getTag()));
                Intent img4 = new Intent(getActivity(), ImageEditActivity.class);
                img4.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivityForResult(img4, 20);
                break;

            case R.id.iv_Image5:
                CollageEditingActivity.SelectedImg = "img5";
                CollageEditingActivity.selectedUri = Uri.parse(String.valueOf(ivImg5.getTag()));
                Intent img5 = new Intent(getActivity(), ImageEditActivity.class);
                img5.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivityForResult(img5, 20);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result is applied only when it is OK, carries code 20 and the editor set isChanged. In
        // any other case the cell, the list and SelectedImg are all left as they were.
        if(resultCode == Activity.RESULT_OK && requestCode == 20){
            if(CollageEditingActivity.isChanged){
                if(CollageEditingActivity.SelectedImg.equals("img1")) {
                    // The list entry, the picture and the tag change together so a later drag swap
                    // or tap works on the edited image. The picture is set with setImageURI here
                    // rather than through Glide, and the tag becomes a Uri object rather than a
                    // string; onClick turns either kind into text.
                    image_uris.set(0,CollageEditingActivity.selectedUri);
                    ivImg1.setImageURI(CollageEditingActivity.selectedUri);
                    ivImg1.setTag(CollageEditingActivity.selectedUri);
                    // Clearing the selection stops a later result from being applied to this cell
                    // again.
                    CollageEditingActivity.SelectedImg = "";
                }
                else if(CollageEditingActivity.SelectedImg.equals("img2")){
                    image_uris.set(1,CollageEditingActivity.selectedUri);
                    ivImg2.setImageURI(CollageEditingActivity.selectedUri);
                    ivImg2.setTag(CollageEditingActivity.selectedUri);
                    CollageEditingActivity.SelectedImg = "";
                }
                else if(CollageEditingActivity.SelectedImg.equals("img3")){
                    image_uris.set(2,CollageEditingActivity.selectedUri);
                    ivImg3.setImageURI(CollageEditingActivity.selectedUri);
                    ivImg3.setTag(CollageEditingActivity.selectedUri);
                    CollageEditingActivity.SelectedImg = "";
                }
                else if(CollageEditingActivity.SelectedImg.equals("img4")){
                    image_uris.set(3,CollageEditingActivity.selectedUri);
                    ivImg4.setImageURI(CollageEditingActivity.selectedUri);
                    ivImg4.setTag(CollageEditingActivity.selectedUri);
                    CollageEditingActivity.SelectedImg = "";
                }
                else if(CollageEditingActivity.SelectedImg.equals("img5")){
                    image_uris.set(4,CollageEditingActivity.selectedUri);
                    ivImg5.setImageURI(CollageEditingActivity.selectedUri);
                    ivImg5.setTag(CollageEditingActivity.selectedUri);
                    CollageEditingActivity.SelectedImg = "";
                }
                // Resetting the flag means the next editor session has to set it again before any
                // cell is updated.
                CollageEditingActivity.isChanged = false;
            }
        }
    }

    // creates a shadow image and
    // Passes the click view to handle Drag events.
    public final class dragTouchListener implements View.OnLongClickListener {

        @Override
        public boolean onLongClick(View view) {
            // The clip data is empty because the drop handler reads the source view from the local
            // state, not from the clip.
            ClipData data = ClipData.newPlainText("","");
            View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(view);
            // The PassObject passed as local state is what onDrag casts back to find the dragged
            // cell. The drag flags are 0, so a plain drag starts.
            view.startDrag(data,shadowBuilder,new PassObject(view),0);
            // Returning true consumes the long press, so it does not also fall through as a click
            // that would open the editor.
            return true;
        }
    }

    // class to send the view (image) and handle the drop event
    public class PassObject {
        /**
         * Holds the cell the drag started from, so onDrag can swap its picture and tag with the
         * drop target's.
         */
        public View view;
        public PassObject(View view) {
            this.view = view;
        }
    }
}
