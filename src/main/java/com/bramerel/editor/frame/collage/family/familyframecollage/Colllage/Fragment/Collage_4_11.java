/*
 * Shows four photo cells in one collage layout, fills them from the shared URI list, and lets the
 * user edit, swap and restyle them. onCreateView gives each cell its own background drawable,
 * wires click, long-click and drag listeners, and loads each image with Glide, storing the loaded
 * path or URI string as the cell's tag. A click records the cell and its tag in static fields of
 * CollageEditingActivity and opens ImageEditActivity with request code 20; onActivityResult reads
 * those same statics back to refill that cell. A long press starts a drag, and the drop swaps
 * drawables and tags between two cells. The setCorners, setInnerMargin, setOuterMargin and
 * setRotation methods need onCreateView to have run first, because they dereference the views and
 * drawables it assigns.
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

public class Collage_4_11 extends Fragment implements View.OnClickListener,View.OnDragListener {

    public View rootview;

    /**
     * Static, so every instance of this fragment shares it; index 0 to 3 maps to ivImg1 to ivImg4,
     * and onCreateView points it at CollageEditingActivity.uris.
     */
    public static ArrayList<Uri> image_uris = new ArrayList<>();
    public ImageView ivBackground;
    public TouchImageView ivImg1,ivImg2,ivImg3,ivImg4;
    public LinearLayout fl_Container_Fragment;
    /**
     * Carries the dragged view as the drag's local state, so onDrag can tell which cell the drag
     * started from.
     */
    public class PassObject {
        public View view;
        public PassObject(View view) {
            this.view = view;
        }
    }
    public Collage_4_11() {
        // Required empty public constructor
    }


    /**
     * One drawable per cell; they stay referenced after being set as backgrounds so that
     * setCorners can change all four radii later.
     */
    public GradientDrawable shapeDrawable1,shapeDrawable2,shapeDrawable3,shapeDrawable4;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 20 matches the one onClick passes to startActivityForResult; cancelled
        // results are ignored.
        if (resultCode == Activity.RESULT_OK && requestCode == 20) {
            // isChanged is cleared at the end, so a later result with no new edit does not reapply
            // the old selectedUri.
            if (CollageEditingActivity.isChanged) {
                // SelectedImg picks the slot, e.g. "img3" updates index 2 and ivImg3; it is reset
                // to "" after use, so a repeated result matches no branch.
                if (CollageEditingActivity.SelectedImg.equals("img1")) {
                    image_uris.set(0, CollageEditingActivity.selectedUri);
                    ivImg1.setImageURI(CollageEditingActivity.selectedUri);
                    // The tag here is a Uri object, while onCreateView stores a String; onClick's
                    // String.valueOf handles both.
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

                // Cleared even when SelectedImg matched none of the four names.
                CollageEditingActivity.isChanged = false;
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_Image1:
                CollageEditingActivity.SelectedImg = "img1";
                // The tag holds whatever onCreateView, onActivityResult or a drag swap last
                // stored, so the editor receives the image currently shown in this cell.
                CollageEditingActivity.selectedUri = Uri.parse(String.valueOf(ivImg1.getTag()));
                Intent intent1 = new Intent(getActivity(), ImageEditActivity.class);
                // CLEAR_TOP with SINGLE_TOP reuses an ImageEditActivity already at the top of the
                // stack instead of stacking a second copy.
                intent1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                // Called on the fragment rather than the activity, so the result comes back to
                // this fragment's onActivityResult.
                startActivityForResult(intent1,20);
                break;

            case R.id.iv_Image2:
                CollageEditingActivity.SelectedImg = "img2";
                CollageEditingActivity.selectedUri = Uri.parse(String.valueOf(ivImg2.getTag()));
                Intent intent2 = new Intent(getActivity(), ImageEditActivity.class);
                intent2.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivityForResult(intent2,20);
                break;

            case R.id.iv_Image3:
                CollageEditingActivity.SelectedImg = "img3";
                CollageEditingActivity.selectedUri = Uri.parse(String.valueOf(ivImg3.getTag()));
                Intent intent3 = new Intent(getActivity(), ImageEditActivity.class);
                intent3.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivityForResult(intent3,20);
                break;


            case R.id.iv_Image4:
                CollageEditingActivity.SelectedImg = "img4";
                CollageEditingActivity.selectedUri = Uri.parse(String.valueOf(ivImg4.getTag()));
                Intent intent4 = new Intent(getActivity(), ImageEditActivity.class);
                intent4.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivityForResult(intent4,20);
                break;


        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        rootview = inflater.inflate(R.layout.fragment_collage_4_11, container, false);
        // This assigns the activity's list object itself, so later set calls and swaps change
        // CollageEditingActivity.uris too; the list must hold at least four entries, or the get
        // calls below throw.
        image_uris = CollageEditingActivity.uris;

        // Each drawable starts as a square-cornered rectangle in colorPrimary, which shows
        // wherever the image does not cover the cell.
        shapeDrawable1=new GradientDrawable();
        shapeDrawable1.setShape(GradientDrawable.RECTANGLE);
        shapeDrawable1.setCornerRadius(0);
        shapeDrawable1.setColor(getResources().getColor(R.color.colorPrimary));

        shapeDrawable2=new GradientDrawable();
        shapeDrawable2.setShape(GradientDrawable.RECTANGLE);
        shapeDrawable2.setCornerRadius(0);
        shapeDrawable2.setColor(getResources().getColor(R.color.colorPrimary));


        shapeDrawable3=new GradientDrawable();
        shapeDrawable3.setShape(GradientDrawable.RECTANGLE);
        shapeDrawable3.setCornerRadius(0);
        shapeDrawable3.setColor(getResources().getColor(R.color.colorPrimary));

        shapeDrawable4=new GradientDrawable();
        shapeDrawable4.setShape(GradientDrawable.RECTANGLE);
        shapeDrawable4.setCornerRadius(0);
        shapeDrawable4.setColor(getResources().getColor(R.color.colorPrimary));

        // Its layout params are later cast to FrameLayout.LayoutParams in setOuterMargin, so this
        // container's parent must be a FrameLayout.
        fl_Container_Fragment = (LinearLayout) rootview.findViewById(R.id.fl_Container_Fragment);
        ivBackground = (ImageView) rootview.findViewById(R.id.iv_Background);

        ivImg1 = (TouchImageView)rootview.findViewById(R.id.iv_Image1);
        // Each cell is both a drag source through the long-click listener and a drop target
        // through setOnDragListener(this).
        ivImg1.setOnLongClickListener(new dragTouchListener());
        ivImg1.setOnClickListener(this);
        ivImg1.setOnDragListener(this);
        ivImg1.setBackground(shapeDrawable1);
        // Clipping to the outline is only available from Lollipop on; on older versions rounded
        // backgrounds do not crop the image.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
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

        // A file path from Collage_1_1.getPath is preferred and becomes the tag; otherwise the raw
        // URI is loaded and its string becomes the tag. If both are null, the cell gets no image
        // and no tag.
        if (Collage_1_1.getPath(getActivity(), image_uris.get(0)) != null) {
            Glide.with(getActivity()).load(Collage_1_1.getPath(getActivity(), image_uris.get(0))).placeholder(R.drawable.no_image).into(ivImg1);
            ivImg1.setTag(Collage_1_1.getPath(getActivity(), image_uris.get(0)));
        }else if (image_uris.get(0)!=null){
            Glide.with(getActivity()).load(image_uris.get(0)).placeholder(R.drawable.no_image).into(ivImg1);
            ivImg1.setTag(image_uris.get(0).toString());
        }

        if (Collage_1_1.getPath(getActivity(), image_uris.get(1)) != null) {
            Glide.with(getActivity()).load(Collage_1_1.getPath(getActivity(), image_uris.get(1))).placeholder(R.drawable.no_image).into(ivImg2);
            ivImg2.setTag(Collage_1_1.getPath(getActivity(), image_uris.get(1)));
        }else if (image_uris.get(1)!=null){
            Glide.with(getActivity()).load(image_uris.get(1)).placeholder(R.drawable.no_image).into(ivImg2);
            ivImg2.setTag(image_uris.get(1).toString());
        }


        if (Collage_1_1.getPath(getActivity(), image_uris.get(2)) != null) {
            Glide.with(getActivity()).load(Collage_1_1.getPath(getActivity(), image_uris.get(2))).placeholder(R.drawable.no_image).into(ivImg3);
            ivImg3.setTag(Collage_1_1.getPath(getActivity(), image_uris.get(2)));
        }else if (image_uris.get(2)!=null){
            Glide.with(getActivity()).load(image_uris.get(2)).placeholder(R.drawable.no_image).into(ivImg3);
            ivImg3.setTag(image_uris.get(2).toString());
        }


        if (Collage_1_1.getPath(getActivity(), image_uris.get(3)) != null) {
            Glide.with(getActivity()).load(Collage_1_1.getPath(getActivity(), image_uris.get(3))).placeholder(R.drawable.no_image).into(ivImg4);
            ivImg4.setTag(Collage_1_1.getPath(getActivity(), image_uris.get(3)));
        }else if (image_uris.get(3)!=null){
            Glide.with(getActivity()).load(image_uris.get(3)).placeholder(R.drawable.no_image).into(ivImg4);
            ivImg4.setTag(image_uris.get(3).toString());
        }



        return rootview;
    }

    @Override
    public boolean onDrag(View view, DragEvent dragEvent) {
        // Only the drop is acted on, but true is returned for every event; answering true to
        // ACTION_DRAG_STARTED is what keeps this view receiving the later events of the drag,
        // including the drop.
        if(dragEvent.getAction() == DragEvent.ACTION_DROP) {
            //Obtain the view(ImageView) which is being dragged from DragEvent object
            ImageView draggedImageView = (ImageView) ((PassObject)dragEvent.getLocalState()).view;

            //Obtain the view(ImageView) on which the dragged view is dropped on from the DragEvent object
            ImageView droppedImageView = (ImageView) view;

            //Obtain drawable of both the dragged and dropped imageviews
            Drawable draggedImageDrawable = draggedImageView.getDrawable();
            Drawable droppedImageDrawable = droppedImageView.getDrawable();
            // Saved before the dropped view's tag is overwritten, so it can be moved to the
            // dragged view afterwards.
            Object droppedImageTag = droppedImageView.getTag();

            //Set drawable of dragged image to dropped imageview
            droppedImageView.setImageDrawable(draggedImageDrawable);
            droppedImageView.setTag(draggedImageView.getTag());
            //Set drawable of dropped image to the dragged imageview
            draggedImageView.setImageDrawable(droppedImageDrawable);
            draggedImageView.setTag(droppedImageTag);
            // Runs after the views are swapped and passes the list with all four cells, so the
            // swap can reach the list as well as the views.
            Collage_1_1.swapUris(image_uris, draggedImageView, droppedImageView, ivImg1, ivImg2, ivImg3, ivImg4);
        }
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * The same radius in pixels goes to all four backgrounds; with clipToOutline on, the images
     * are cropped to these corners too.
     */
    public void setCorners(int per) {
        shapeDrawable1.setCornerRadius(per);
        shapeDrawable2.setCornerRadius(per);
        shapeDrawable3.setCornerRadius(per);
        shapeDrawable4.setCornerRadius(per);

    }

    /**
     * Each cell gets half the value on every side, so neighbouring cells end up about value apart;
     * integer division drops odd remainders, e.g. 15 gives 7 per side and a 14 pixel gap.
     */
    public void setInnerMargin(int value) {
        LinearLayout.LayoutParams p = (LinearLayout.LayoutParams) ivImg1.getLayoutParams();
        p.setMargins(value/2, value/2, value/2, value/2);
        ivImg1.setLayoutParams(p);

        LinearLayout.LayoutParams p1 = (LinearLayout.LayoutParams) ivImg2.getLayoutParams();
        p1.setMargins(value/2, value/2, value/2, value/2);
        ivImg2.setLayoutParams(p1);

        LinearLayout.LayoutParams p2 = (LinearLayout.LayoutParams) ivImg3.getLayoutParams();
        p2.setMargins(value/2, value/2, value/2, value/2);
        ivImg3.setLayoutParams(p2);

        LinearLayout.LayoutParams p3 = (LinearLayout.LayoutParams) ivImg4.getLayoutParams();
        p3.setMargins(value/2, value/2, value/2, value/2);
        ivImg4.setLayoutParams(p3);
    }
    /**
     * Half the value is applied on every side of the container; e.g. 20 leaves a 10 pixel border
     * around the whole collage.
     */
    public void setOuterMargin(int value) {
        FrameLayout.LayoutParams p = (FrameLayout.LayoutParams) fl_Container_Fragment.getLayoutParams();
        p.setMargins(value/2, value/2, value/2, value/2);
        fl_Container_Fragment.setLayoutParams(p);
    }
    /**
     * Sets the same margins that setInnerMargin uses, so calling either one replaces the margins
     * the other set.
     */
    public void setRotation(int value) {
        // margins keep the rotated images inside their cells for either direction
        int margin = Math.abs(value);
        LinearLayout.LayoutParams p = (LinearLayout.LayoutParams) ivImg1.getLayoutParams();
        p.setMargins(margin, margin, margin, margin);
        ivImg1.setLayoutParams(p);
        ivImg1.setRotation(value);

        LinearLayout.LayoutParams p1 = (LinearLayout.LayoutParams) ivImg2.getLayoutParams();
        p1.setMargins(margin, margin, margin, margin);
        ivImg2.setLayoutParams(p1);
        ivImg2.setRotation(value);

        LinearLayout.LayoutParams p2 = (LinearLayout.LayoutParams) ivImg3.getLayoutParams();
        p2.setMargins(margin, margin, margin, margin);
        ivImg3.setLayoutParams(p2);
        ivImg3.setRotation(value);

        LinearLayout.LayoutParams p3 = (LinearLayout.LayoutParams) ivImg4.getLayoutParams();
        p3.setMargins(margin, margin, margin, margin);
        ivImg4.setLayoutParams(p3);
        ivImg4.setRotation(value);

    }
    /**
     * Attached as the long-click listener of every cell, so a long press on any cell starts a drag
     * from that cell.
     */
    public final class dragTouchListener implements View.OnLongClickListener {
        @Override
        public boolean onLongClick(View v) {
            //new Drag Event starts here
            ClipData dragData = ClipData.newPlainText("", "");
            // The shadow is drawn from the pressed cell itself, so the user sees the image being
            // moved.
            View.DragShadowBuilder myShadow = new View.DragShadowBuilder(v);

            //Starts the drag
            v.startDrag(dragData, //data to be dragged
                    myShadow, //drag shadow builder
                    new PassObject(v), //local state handed to the drop target
                    0
            );
            // Returning true consumes the long press, so the same press does not also run onClick
            // and open the editor.
            return true;
        }
    }
}
