/*
 * Shows one photo slot of a collage, bound to the first entry of the editing activity's shared URI
 * list and loaded with Glide. onCreateView must run before anything else, because it sets the
 * image view, its background drawable and the list reference that every other method uses. A tap
 * stores the slot in the activity's static fields and opens the image editor; onActivityResult
 * reads those fields back to apply the edited URI. A long press starts a drag whose local state
 * carries the source view, and onDrag swaps image and tag with the drop target.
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

public class Collage_1_18 extends Fragment  implements View.OnClickListener, View.OnDragListener {
    public LinearLayout fl_Container_Fragment;
    public TouchImageView ivImg1;

    public ImageView ivBackground;
    public GradientDrawable shapeDrawable1;

    public View rootview;

    /**
     * Static, so all instances share it; onCreateView points it at the activity's own list, so
     * set(0, ...) here also changes that list.
     */
    public static ArrayList<Uri> image_uris = new ArrayList<>();

    public Collage_1_18() {
        // Required empty public constructor
    }



    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only request code 20, the code onClick starts the editor with, is handled; a cancelled
        // result or another code leaves the slot unchanged.
        if (resultCode == Activity.RESULT_OK && requestCode == 20) {
            if (CollageEditingActivity.isChanged) {

                // onClick sets SelectedImg to "img1" before opening the editor; checking it keeps
                // a result meant for another slot out of this one.
                if(CollageEditingActivity.SelectedImg.equals("img1")){
                    image_uris.set(0, CollageEditingActivity.selectedUri);
                    ivImg1.setImageURI(CollageEditingActivity.selectedUri);
                    // The tag now holds a Uri object instead of the String set in onCreateView;
                    // onClick reads it through String.valueOf and onDrag passes it to Glide's
                    // load(Object), both of which accept either type.
                    ivImg1.setTag(CollageEditingActivity.selectedUri);


                    CollageEditingActivity.SelectedImg = "";

                }


                // Reset whether or not the slot matched, so a later result does not apply the same
                // change again.
                CollageEditingActivity.isChanged = false;

            }
        }

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_Image1) {

                // These static fields hand the slot and its source to the editor and back to
                // onActivityResult, so they are set before the activity starts.
                CollageEditingActivity.SelectedImg = "img1";
                // String.valueOf turns the tag, whether a path String or a Uri, into text for
                // Uri.parse.
                CollageEditingActivity.selectedUri = Uri.parse(String.valueOf(ivImg1.getTag()));


                Intent intent = new Intent(getActivity(), ImageEditActivity.class);

                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivityForResult(intent, 20);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootview  = inflater.inflate(R.layout.fragment_collage_1_18, container, false);
        // Reference assignment: image_uris and the activity's list become the same object. The
        // get(0) calls below need at least one element, or they throw IndexOutOfBoundsException.
        image_uris = CollageEditingActivity.uris;

        // Kept in a field so setCorners can change the radius later; as the background, its
        // outline also clips the photo on API 21 and up, so the corners round the image itself.
        shapeDrawable1 = new GradientDrawable();
        shapeDrawable1.setShape(GradientDrawable.RECTANGLE);
        shapeDrawable1.setCornerRadius(0);
        shapeDrawable1.setColor(getResources().getColor(R.color.colorPrimary));



        fl_Container_Fragment = rootview.findViewById(R.id.fl_Container_Fragment);
        ivBackground= rootview.findViewById(R.id.iv_Background);
        ivImg1 = rootview.findViewById(R.id.iv_Image1);


        ivImg1.setOnLongClickListener(new dragTouchListener());
        ivImg1.setOnClickListener(this);
        ivImg1.setOnDragListener(this);
        ivImg1.setBackground(shapeDrawable1);
        if (Build.VERSION.SDK_INT >= 21) {
            // setClipToOutline exists only from API 21; older devices round the background but
            // leave the photo square.
            ivImg1.setClipToOutline(true);
        }


        // A file path from Collage_1_1.getPath is preferred; if it is null the URI string is
        // loaded instead, and if the URI is also null the slot gets no image and no tag.
        if (Collage_1_1.getPath(getActivity(), image_uris.get(0)) != null){
            Glide.with(getActivity()).
                    load(Collage_1_1.getPath(getActivity(), image_uris.get(0)))
                    .placeholder(R.drawable.no_image)
                    .into(ivImg1);

            // The tag records the loaded source; onClick and onDrag read the image from it, not
            // from the drawable.
            ivImg1.setTag(Collage_1_1.getPath(getActivity(), image_uris.get(0)));
        } else {
            if (image_uris.get(0) != null){
                Glide.with(getActivity()).
                        load(image_uris.get(0).toString())
                        .placeholder(R.drawable.no_image)
                        .into(ivImg1);

                ivImg1.setTag(image_uris.get(0).toString());
            }
        }



        return rootview;
    }

    @Override
    public boolean onDrag(View v, DragEvent event) {


        // Only the drop does work, but true is returned for every event; returning true to
        // ACTION_DRAG_STARTED is what makes Android keep sending this view later events, the drop
        // included.
        if(event.getAction() == DragEvent.ACTION_DROP) {
            // Swap images and tags between the drop target and the dragged view
            ImageView view = (ImageView) v;
            // The PassObject built in onLongClick; local state reaches only views in the same
            // activity.
            PassObject passObject = (PassObject) event.getLocalState();
            ImageView sourceImageView = (ImageView) passObject.view;

            // Both drawables and both tags are read before either view changes, so each side
            // receives the other's original values.
            Drawable oldDraw = sourceImageView.getDrawable();
            Drawable newDraw = view.getDrawable();
            Object oldTag = sourceImageView.getTag();
            Object newTag = view.getTag();


            // Each view's placeholder is its own current drawable, so it keeps its old picture
            // until the new load finishes. Dropping a view on itself makes source and target the
            // same, and the image stays as it was.
            Glide.with(getActivity())
                    .load(oldTag)
                    .placeholder(newDraw)
                    .into(view);
            view.setTag(oldTag);

            Glide.with(getActivity())
                    .load(newTag)
                    .placeholder(oldDraw)
                    .into(sourceImageView);
            sourceImageView.setTag(newTag);

        }
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Radius is in pixels and changes the shared background, and through outline clipping the
     * photo's corners.
     */
    public void setCorners(int cornerRadius){
        shapeDrawable1.setCornerRadius(cornerRadius);
    }

    /**
     * Each margin equals the absolute angle in pixels, insetting the view as the tilt grows: -15
     * gives 15 px on every side and a 15 degree counter-clockwise turn. The cast requires a
     * LinearLayout parent.
     */
    public void setRotation(int rotationAngle){
        int thickness = Math.abs(rotationAngle);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) ivImg1.getLayoutParams();
        layoutParams.setMargins(thickness, thickness, thickness, thickness);
        ivImg1.setLayoutParams(layoutParams);

        ivImg1.setRotation(rotationAngle);
    }





    public final class dragTouchListener implements View.OnLongClickListener {

        @Override
        public boolean onLongClick(View v) {

            // The clip data is empty; the payload travels in the local state instead.
            ClipData data = ClipData.newPlainText("", "");

            View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(v);

            v.startDrag(data, shadowBuilder, new PassObject(v), 0);
            // Returning true consumes the long press, so lifting the finger does not also fire
            // onClick and open the editor.
            return true;
        }
    }

    /**
     * Carries the dragged view from onLongClick to onDrag through the drag's local state.
     */
    public class PassObject {
        public View view;

        public PassObject(View view) {
            this.view = view;
        }
    }
}
