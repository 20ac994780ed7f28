/*
 * A collage of four image slots that shows images from CollageEditingActivity's shared URI list
 * and lets the user rearrange and edit them. onCreateView loads slots 0 to 3 into the four image
 * views and records each image's source in the view's tag. A tap stores the slot and its URI in
 * static fields of CollageEditingActivity and opens ImageEditActivity; onActivityResult reads
 * those fields back to update that one slot. A long press starts a drag, and onDrag swaps the
 * images, tags and list entries of the source and target views. setCorners, setInnerMargin,
 * setOuterMargin and setRotation restyle all four views and can only run after onCreateView has
 * created them.
 */
package com.bramerel.editor.frame.collage.family.familyframecollage.Colllage.Fragment;

import android.app.Activity;
import android.app.Fragment;
import android.content.ClipData;
import android.content.ClipDescription;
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

public class Collage_4_6 extends Fragment implements View.OnClickListener, View.OnDragListener {
    public View rootview;
    public TouchImageView ivImg1;
    public TouchImageView ivImg2;
    public TouchImageView ivImg3;
    public TouchImageView ivImg4;
    /**
     * Static, so every instance shares it; onCreateView points it at CollageEditingActivity.uris,
     * and writes through it also change the activity's list.
     */
    public static ArrayList<Uri> image_uris = new ArrayList<>();
    public LinearLayout fl_Container_Fragment;
    public ImageView ivBackground;
    /**
     * One rounded-rectangle background for each image view; setCorners changes their radius, and
     * clipToOutline makes the image corners follow it.
     */
    public GradientDrawable shapeDrawable1;
    public GradientDrawable shapeDrawable2;
    public GradientDrawable shapeDrawable3;
    public GradientDrawable shapeDrawable4;


    public Collage_4_6() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootview = inflater.inflate(R.layout.fragment_collage_4_6, container, false);

        // This assigns a reference, not a copy, so later set calls and swaps change
        // CollageEditingActivity.uris directly. The list must hold at least four entries, or the
        // get calls below throw.
        image_uris = CollageEditingActivity.uris;

        shapeDrawable1 = new GradientDrawable();
        shapeDrawable1.setShape(GradientDrawable.RECTANGLE);
        shapeDrawable1.setCornerRadius(0);
        // Every drawable starts square (radius 0) and filled with colorPrimary, which shows
        // wherever the image does not cover the view.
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
        // Each view gets three handlers: long press starts a drag, tap opens the editor, and drag
        // events are received so the view can be a drop target.
        ivImg1.setOnLongClickListener(new dragTouchListener());
        ivImg1.setOnClickListener(this);
        ivImg1.setOnDragListener(this);
        ivImg1.setBackground(shapeDrawable1);
        // Clipping to the outline is only available from Lollipop; on older versions the images
        // keep square corners whatever setCorners sets.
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

        // A non-null result from Collage_1_1.getPath is loaded first; otherwise the raw Uri is
        // loaded. The tag gets the loaded value as a String, so onClick can parse it back into a
        // Uri. If both are null, nothing is loaded and the tag is left unset.
        if(Collage_1_1.getPath(getActivity(), image_uris.get(0)) !=null){
            Glide.with(getActivity()).load(Collage_1_1.getPath(getActivity(), image_uris.get(0))).placeholder(R.drawable.no_image).into(ivImg1);
            ivImg1.setTag(Collage_1_1.getPath(getActivity(), image_uris.get(0)));
        }else if (image_uris.get(0) != null){
            Glide.with(getActivity()).load(image_uris.get(0)).placeholder(R.drawable.no_image).into(ivImg1);
            ivImg1.setTag(image_uris.get(0).toString());
        }

        if(Collage_1_1.getPath(getActivity(), image_uris.get(1)) !=null){
            Glide.with(getActivity()).load(Collage_1_1.getPath(getActivity(), image_uris.get(1))).placeholder(R.drawable.no_image).into(ivImg2);
            ivImg2.setTag(Collage_1_1.getPath(getActivity(), image_uris.get(1)));
        }else if (image_uris.get(1) != null){
            Glide.with(getActivity()).load(image_uris.get(1)).placeholder(R.drawable.no_image).into(ivImg2);
            ivImg2.setTag(image_uris.get(1).toString());
        }

        if(Collage_1_1.getPath(getActivity(), image_uris.get(2)) !=null){
            Glide.with(getActivity()).load(Collage_1_1.getPath(getActivity(), image_uris.get(2))).placeholder(R.drawable.no_image).into(ivImg3);
            ivImg3.setTag(Collage_1_1.getPath(getActivity(), image_uris.get(2)));
        }else if (image_uris.get(2) != null){
            Glide.with(getActivity()).load(image_uris.get(2)).placeholder(R.drawable.no_image).into(ivImg3);
            ivImg3.setTag(image_uris.get(2).toString());
        }

        if(Collage_1_1.getPath(getActivity(), image_uris.get(3)) !=null){
            Glide.with(getActivity()).load(Collage_1_1.getPath(getActivity(), image_uris.get(3))).placeholder(R.drawable.no_image).into(ivImg4);
            ivImg4.setTag(Collage_1_1.getPath(getActivity(), image_uris.get(3)));
        }else if (image_uris.get(3) != null){
            Glide.with(getActivity()).load(image_uris.get(3)).placeholder(R.drawable.no_image).into(ivImg4);
            ivImg4.setTag(image_uris.get(3).toString());
        }

        return rootview;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only results for request code 20 with RESULT_OK and with
        // CollageEditingActivity.isChanged set change anything; otherwise the slot keeps its
        // image.
        super.onActivityResult(requestCode, resultCode, data);
        if(resultCode == Activity.RESULT_OK) {
            if(requestCode == 20){
                if(CollageEditingActivity.isChanged){
                    // SelectedImg was set by onClick to the slot that opened the editor, so only
                    // that slot's list entry, image and tag take the new selectedUri.
                    if (CollageEditingActivity.SelectedImg.equals("img1")){
                        image_uris.set(0,CollageEditingActivity.selectedUri);
                        ivImg1.setImageURI(CollageEditingActivity.selectedUri);
                        // Here the tag holds a Uri rather than a String, but onClick reads it with
                        // String.valueOf, so both forms parse back to the same URI.
                        ivImg1.setTag(CollageEditingActivity.selectedUri);
                        // Clearing the slot name means a later result cannot match any slot by
                        // accident.
                        CollageEditingActivity.SelectedImg = "";
                    }else if(CollageEditingActivity.SelectedImg.equals("img2")){
                        image_uris.set(1,CollageEditingActivity.selectedUri);
                        ivImg2.setImageURI(CollageEditingActivity.selectedUri);
                        ivImg2.setTag(CollageEditingActivity.selectedUri);
                        CollageEditingActivity.SelectedImg = "";
                    }else if(CollageEditingActivity.SelectedImg.equals("img3")){
                        image_uris.set(2,CollageEditingActivity.selectedUri);
                        ivImg3.setImageURI(CollageEditingActivity.selectedUri);
                        ivImg3.setTag(CollageEditingActivity.selectedUri);
                        CollageEditingActivity.SelectedImg = "";
                    }else if(CollageEditingActivity.SelectedImg.equals("img4")){
                        image_uris.set(3,CollageEditingActivity.selectedUri);
                        ivImg4.setImageURI(CollageEditingActivity.selectedUri);
                        ivImg4.setTag(CollageEditingActivity.selectedUri);
                        CollageEditingActivity.SelectedImg = "";
                    }
                    // Resetting the flag keeps a repeated result from applying the same change
                    // twice.
                    CollageEditingActivity.isChanged = false;
                }
            }

        }
    }

    @Override
    public void onClick(View view) {
        // The four cases differ only in slot name and view. Each one stores the slot name and the
        // view's current URI in CollageEditingActivity's static fields before starting
        // ImageEditActivity with request code 20, which onActivityResult matches.
        switch(view.getId()){
            case R.id.iv_Image1:
                CollageEditingActivity.SelectedImg = "img1";
                CollageEditingActivity.selectedUri = Uri.parse(String.valueOf(ivImg1.getTag()));
                Intent in = new Intent(getActivity(), ImageEditActivity.class);
                in.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivityForResult(in, 20);
                break;

            case R.id.iv_Image2:
                CollageEditingActivity.SelectedImg = "img2";
                CollageEditingActivity.selectedUri = Uri.parse(String.valueOf(ivImg2.getTag()));
                Intent in2 = new Intent(getActivity(), ImageEditActivity.class);
                in2.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivityForResult(in2, 20);
                break;

            case R.id.iv_Image3:
                CollageEditingActivity.SelectedImg = "img3";
                CollageEditingActivity.selectedUri = Uri.parse(String.valueOf(ivImg3.getTag()));
                Intent in3 = new Intent(getActivity(), ImageEditActivity.class);
                in3.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivityForResult(in3, 20);
                break;

            case R.id.iv_Image4:
                CollageEditingActivity.SelectedImg = "img4";
                CollageEditingActivity.selectedUri = Uri.parse(String.valueOf(ivImg4.getTag()));
                Intent in4 = new Intent(getActivity(), ImageEditActivity.class);
                in4.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivityForResult(in4, 20);
                break;
        }
    }

    @Override
    public boolean onDrag(View v, DragEvent event) {
        // Returning true for every event, not only for the drop, keeps the view receiving the
        // drag; only ACTION_DROP changes anything.
        if (event.getAction() == DragEvent.ACTION_DROP) {

            // The local state is the PassObject created by dragTouchListener, so obj.view is the
            // view the long press started from.
            final PassObject obj = (PassObject) event.getLocalState();

            final View view = obj.view;
            final View target = v;

            // Swap the images of the dragged view and the drop target
            ImageView imageViewTarget = (ImageView)target;
            ImageView imageViewView = (ImageView)view;
            Drawable drawableTarget, drawableView;

            drawableTarget =  imageViewTarget.getDrawable();
            drawableView = imageViewView.getDrawable();
            // The drawables, tags and image_uris entries move together. The source is cleared
            // first, so each drawable keeps its callback on the view that shows it.
            imageViewView.setImageDrawable(null);
            imageViewTarget.setImageDrawable(drawableView);
            imageViewView.setImageDrawable(drawableTarget);
            // Tags are swapped with the drawables, so a tap on either view afterwards opens the
            // URI it now shows.
            Object tagTarget = imageViewTarget.getTag();
            imageViewTarget.setTag(imageViewView.getTag());
            imageViewView.setTag(tagTarget);
            // This runs after the tags have been swapped and receives both views plus all four
            // slots in order, so it can match each view to its index in image_uris.
            Collage_1_1.swapUris(image_uris, imageViewTarget, imageViewView, ivImg1, ivImg2, ivImg3, ivImg4);
            view.setVisibility(View.VISIBLE);
            v.setVisibility(View.VISIBLE);
        }
        return true;
    }

    /**
     * Starts a drag of the pressed image view; onDrag on the view it is dropped on does the swap.
     */
    public final class dragTouchListener implements View.OnLongClickListener {
        @Override
        public boolean onLongClick(View view) {
            // The view is wrapped so that onDrag can get the drag source from getLocalState.
            final PassObject passObj = new PassObject(view);
            // Create a new ClipData.
            // This is done in two steps to provide clarity. The convenience method
            // ClipData.newPlainText() can create a plain text ClipData in one step.

            // Create a new ClipData.Item with empty text.
            ClipData.Item item = new ClipData.Item("");

            // Create a new ClipData with an empty label, the plain text MIME type, and
            // the already-created item. This will create a new ClipDescription object within the
            // ClipData, and set its MIME type entry to "text/plain".
            String[] mimeTypes = {ClipDescription.MIMETYPE_TEXT_PLAIN};
            ClipData data = new ClipData("", mimeTypes, item);

            // Instantiates the drag shadow builder.
            View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(
                    view);

            // Starts the drag
            view.startDrag(data//data to be dragged
                    ,shadowBuilder//drag shadow builder
                    ,passObj//local data about the drag and drop operation
                    ,0//no needed flags
            );

            // Returning true consumes the long press, so the view's click handler does not also
            // open the editor.
            return true;
        }
    }

    /**
     * The int is widened to a float radius, for example 12 becomes 12.0f. All four views get the
     * same value and redraw with rounded, clipped corners.
     */
    public void setCorners(int corner) {
        float radius = corner*1.0f;
        shapeDrawable1.setCornerRadius(radius);
        shapeDrawable2.setCornerRadius(radius);
        shapeDrawable3.setCornerRadius(radius);
        shapeDrawable4.setCornerRadius(radius);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Holds the dragged view as drag local state; it is read only by onDrag.
     */
    public class PassObject{
        public View view;

        public PassObject(View v){
            this.view = v;
        }
    }

    /**
     * Each image view gets half the size on every side, so two neighbours are separated by the
     * full size. With MarginSize 10, each side gets 5 and the gap is 10. Integer division rounds
     * down, so 7 gives 3 per side and a gap of 6. The cast requires each view's parent to be a
     * LinearLayout.
     */
    public void setInnerMargin(int MarginSize){

        //ivImg1
        LinearLayout.LayoutParams params1 = (LinearLayout.LayoutParams) ivImg1.getLayoutParams();
        params1.setMargins(MarginSize/2,MarginSize/2,MarginSize/2,MarginSize/2);
        ivImg1.setLayoutParams(params1);

        //ivImg2
        LinearLayout.LayoutParams params2 = (LinearLayout.LayoutParams) ivImg2.getLayoutParams();
        params2.setMargins(MarginSize/2,MarginSize/2,MarginSize/2,MarginSize/2);
        ivImg2.setLayoutParams(params2);

        //ivImg3
        LinearLayout.LayoutParams params3 = (LinearLayout.LayoutParams) ivImg3.getLayoutParams();
        params3.setMargins(MarginSize/2,MarginSize/2,MarginSize/2,MarginSize/2);
        ivImg3.setLayoutParams(params3);

        //ivImg4
        LinearLayout.LayoutParams params4 = (LinearLayout.LayoutParams) ivImg4.getLayoutParams();
        params4.setMargins(MarginSize/2,MarginSize/2,MarginSize/2,MarginSize/2);
        ivImg4.setLayoutParams(params4);

    }

    /**
     * The whole container is inset by half the size on every side; with MarginSize 20 the inset is
     * 10 on each edge. The cast requires the container's parent to be a FrameLayout.
     */
    public void setOuterMargin(int MarginSize){

        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams)fl_Container_Fragment.getLayoutParams();
        params.setMargins(MarginSize/2,MarginSize/2,MarginSize/2,MarginSize/2);
        fl_Container_Fragment.setLayoutParams(params);

    }

    public void setRotation(int angle){

        // The margin grows with the rotation's size whatever its direction, so angles of 15 and
        // -15 both give margins of 15, leaving room for the tilted corners. This replaces any
        // margin set by setInnerMargin. A later setInnerMargin call in turn replaces this margin
        // but keeps the rotation.
        int margin = Math.abs(angle);
        //ivImg1
        LinearLayout.LayoutParams params1 = (LinearLayout.LayoutParams) ivImg1.getLayoutParams();
        params1.setMargins(margin,margin,margin,margin);
        ivImg1.setLayoutParams(params1);
        // The angle is used as degrees about the view's pivot, with the same value for all four
        // images.
        ivImg1.setRotation(angle);

        //ivImg2
        LinearLayout.LayoutParams params2 = (LinearLayout.LayoutParams) ivImg2.getLayoutParams();
        params2.setMargins(margin,margin,margin,margin);
        ivImg2.setLayoutParams(params2);
        ivImg2.setRotation(angle);

        //ivImg3
        LinearLayout.LayoutParams params3 = (LinearLayout.LayoutParams) ivImg3.getLayoutParams();
        params3.setMargins(margin,margin,margin,margin);
        ivImg3.setLayoutParams(params3);
        ivImg3.setRotation(angle);

        //ivImg4
        LinearLayout.LayoutParams params4 = (LinearLayout.LayoutParams) ivImg4.getLayoutParams();
        params4.setMargins(margin,margin,margin,margin);
        ivImg4.setLayoutParams(params4);
        ivImg4.setRotation(angle);

    }

}
