/*
 * Shows a three-image collage in which each TouchImageView slot can be edited, swapped with
 * another slot or restyled. onCreateView inflates the layout, points image_uris at the list held
 * by CollageEditingActivity and loads entries 0 to 2 into the slots, storing each slot's source as
 * its view tag. A tap records the slot name and tag in CollageEditingActivity's static fields and
 * opens ImageEditActivity with request code 20, and onActivityResult reads those same fields back
 * to write the edited Uri into the slot and the list. A long press starts a drag that, dropped on
 * another slot, swaps images, tags and list entries, while setCorners, setInnerMargin,
 * setOuterMargin and setRotation restyle all three slots and rely on onCreateView having run
 * first.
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

public class Collage_3_6 extends Fragment implements View.OnClickListener, View.OnDragListener {

    public View rootview;

    /**
     * Static, so every instance shares it; onCreateView replaces it with the same list object as
     * CollageEditingActivity.uris, so writes made here in onActivityResult and on a drop are seen
     * by the activity too. Indexes 0, 1 and 2 belong to ivImg1, ivImg2 and ivImg3.
     */
    public static ArrayList<Uri> image_uris = new ArrayList<Uri>();
    public ImageView ivBackground;
    public LinearLayout fl_Container_Fragment;
    /**
     * Each slot's tag holds the source it shows: a path or Uri String after loading, or a Uri
     * after an edit returns; onClick turns either form back into a Uri.
     */
    public TouchImageView ivImg1, ivImg2, ivImg3;
    /**
     * One drawable per slot, used as its background; setCorners changes the radius of all three at
     * once.
     */
    public GradientDrawable shapeDrawable1,shapeDrawable2,shapeDrawable3;

    /**
     * The framework recreates fragments through this public no-argument constructor, so it must
     * stay.
     */
    public Collage_3_6() {

    }


    /**
     * Completes the round trip started in onClick. It acts only when the result is OK, the request
     * code is the 20 used there and CollageEditingActivity.isChanged is set; otherwise every slot
     * keeps its old image.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode,
                                 Intent imageReturnedIntent) {
        super.onActivityResult(requestCode, resultCode, imageReturnedIntent);

        if (resultCode == Activity.RESULT_OK
                && requestCode == 20 && CollageEditingActivity.isChanged) {

            // SelectedImg names the slot tapped in onClick; for example "img2" writes index 1 of
            // image_uris and updates ivImg2. Any other value changes no slot but still clears
            // isChanged below.
            if(CollageEditingActivity.SelectedImg.equals("img1")) {
                image_uris.set(0,CollageEditingActivity.selectedUri);
                ivImg1.setImageURI(CollageEditingActivity.selectedUri);
                ivImg1.setTag(CollageEditingActivity.selectedUri);
                // Clearing the name keeps a later result from landing in this slot again.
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
            }
            // Reset so the next result updates a slot only if the edit screen sets the flag again.
            CollageEditingActivity.isChanged = false;
        }

    }




    /**
     * The three cases differ only in the slot name and which view's tag becomes selectedUri, and
     * that pair is what onActivityResult later uses to place the result.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_Image1:
                CollageEditingActivity.SelectedImg = "img1";
                // String.valueOf accepts both the String tag set in onCreateView and the Uri tag
                // set in onActivityResult.
                CollageEditingActivity.selectedUri = Uri.parse(String.valueOf(ivImg1.getTag()));
                Intent intent = new Intent(getActivity(),
                        ImageEditActivity.class);
                // If an ImageEditActivity is already in the task, the activities above it are
                // cleared and that instance receives this intent instead of a new copy being
                // created.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                        | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                // Request code 20 must match the check in onActivityResult.
                startActivityForResult(intent, 20);
                break;
            case R.id.iv_Image2:
                CollageEditingActivity.SelectedImg = "img2";
                CollageEditingActivity.selectedUri = Uri.parse(String.valueOf(ivImg2.getTag()));
                intent = new Intent(getActivity(),
                        ImageEditActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                        | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivityForResult(intent, 20);
                break;
            case R.id.iv_Image3:
                CollageEditingActivity.SelectedImg = "img3";
                CollageEditingActivity.selectedUri = Uri.parse(String.valueOf(ivImg3.getTag()));
                intent = new Intent(getActivity(),
                        ImageEditActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                        | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivityForResult(intent, 20);
                break;
            default:
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootview = inflater.inflate(R.layout.fragment_collage_3_6, container, false);


        // From here on image_uris and CollageEditingActivity.uris are the same object, and the
        // get(0) to get(2) calls below need at least three entries.
        image_uris = CollageEditingActivity.uris;

        // Radius 0 gives square corners until setCorners changes it, and each slot starts filled
        // with colorPrimary behind its image.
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

        fl_Container_Fragment = rootview.findViewById(R.id.fl_Container_Fragment);
        ivBackground = rootview.findViewById(R.id.iv_Background);

        ivImg1 = rootview.findViewById(R.id.iv_Image1);
        // The listener hands the pressed view itself to the drag as local state, so any slot can
        // be dragged onto any other.
        ivImg1.setOnLongClickListener(new dragTouchListener());
        ivImg1.setOnClickListener(this);
        ivImg1.setOnDragListener(this);
        ivImg1.setBackground(shapeDrawable1);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Clipping to the background's outline is what makes rounded corners cut the image
            // too; below API 21 the call is skipped.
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

        // getPath is tried first. When it returns null, the Uri itself is loaded instead. When
        // the Uri itself is null, the slot keeps no image and no tag.
        if (Collage_1_1.getPath(getActivity(),image_uris.get(0))!=null) {
            // getPath runs again here for the load and once more for the tag, so a slot may call
            // it three times.
            Glide.with(getActivity()).load(Collage_1_1.getPath(getActivity(),image_uris.get(0)))
                    .placeholder(R.drawable.no_image).into(ivImg1);
            // The tag is the same path given to Glide, so a later tap sends the edit screen the
            // source shown here.
            ivImg1.setTag(Collage_1_1.getPath(getActivity(),image_uris.get(0)));
        }else if(image_uris.get(0)!=null){
            Glide.with(getActivity()).load(image_uris.get(0))
                    .placeholder(R.drawable.no_image).into(ivImg1);
            ivImg1.setTag(image_uris.get(0).toString());
        }
        if (Collage_1_1.getPath(getActivity(),image_uris.get(1))!=null) {
            Glide.with(getActivity()).load(Collage_1_1.getPath(getActivity(),image_uris.get(1)))
                    .placeholder(R.drawable.no_image).into(ivImg2);
            ivImg2.setTag(Collage_1_1.getPath(getActivity(),image_uris.get(1)));
        }else if(image_uris.get(1)!=null){
            Glide.with(getActivity()).load(image_uris.get(1))
                    .placeholder(R.drawable.no_image).into(ivImg2);
            ivImg2.setTag(image_uris.get(1).toString());
        }
        if (Collage_1_1.getPath(getActivity(),image_uris.get(2))!=null) {
            Glide.with(getActivity()).load(Collage_1_1.getPath(getActivity(),image_uris.get(2)))
                    .placeholder(R.drawable.no_image).into(ivImg3);
            ivImg3.setTag(Collage_1_1.getPath(getActivity(),image_uris.get(2)));
        }else if(image_uris.get(2)!=null){
            Glide.with(getActivity()).load(image_uris.get(2))
                    .placeholder(R.drawable.no_image).into(ivImg3);
            ivImg3.setTag(image_uris.get(2).toString());
        }


        return rootview;
    }

    /**
     * Starts a platform drag with an empty plain-text ClipData; what matters travels as local
     * state, a PassObject naming the pressed view.
     */
    public final class dragTouchListener implements View.OnLongClickListener {
        @Override
        public boolean onLongClick(final View view) {
            final ClipData data = ClipData.newPlainText("", "");
            View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(view);
            view.startDrag(data, shadowBuilder, new PassObject(view), 0);
            // Returning true consumes the long press, so no click is delivered after it.
            return true;
        }
    }

    /**
     * Every slot uses this method as its drag listener, and only ACTION_DROP does work. Here v is
     * the slot under the drop and obj.view is the slot the drag started from.
     */
    @Override
    public boolean onDrag(View v,DragEvent event){
        if (event.getAction() == android.view.DragEvent.ACTION_DROP) {
            ImageView dragOverView = (ImageView) v;
            PassObject obj = (PassObject) event.getLocalState();
            ImageView dropTargetView = (ImageView) obj.view;
            // Both drawables and both tags are read before any is set, so neither side is lost
            // during the swap.
            Drawable targetImage = dropTargetView.getDrawable();
            Drawable selectedImage = dragOverView.getDrawable();
            Object selectedImageTab = v.getTag();
            Object targetTab = dropTargetView.getTag();
             //ignore for the same source and target views
            if (!v.equals(obj.view))
            {
                //swap images
                dragOverView.setImageDrawable(targetImage);
                dropTargetView.setImageDrawable(selectedImage);

                //swap tags
                v.setTag(targetTab);
                // Drawables, tags and the matching image_uris entries trade places.
                dropTargetView.setTag(selectedImageTab);
                Collage_1_1.swapUris(image_uris, v, dropTargetView, ivImg1, ivImg2, ivImg3);
            }


        }
        // Returning true for every event, ACTION_DRAG_STARTED included, tells the platform this
        // view wants the rest of the drag's events, so the drop can reach it.
        return true;
    }

    /**
     * Wraps the view a drag started from; onDrag reads it back through getLocalState.
     */
    public class PassObject {
        public View view;

        public PassObject(View view) {
            this.view = view;
        }
    }

    /**
     * Only defers to Fragment; nothing is reloaded on resume, so edits arrive through
     * onActivityResult alone.
     */
    @Override
    public void onResume() {
        super.onResume();
    }



    /**
     * Applies the same radius i, in pixels, to all three backgrounds; on API 21 and above the
     * clipped images follow it.
     */
    public void setCorners(int i) {
        shapeDrawable1.setCornerRadius(i);
        shapeDrawable2.setCornerRadius(i);
        shapeDrawable3.setCornerRadius(i);
    }

    /**
     * Each slot gets i/2 on every side, so two neighbours end up i apart while the outer edge gets
     * i/2; i = 10 gives 5 per side and a 10-pixel gap, and i = 7 gives 3 per side by integer
     * division and a 6-pixel gap. The casts need each slot's parent to be a LinearLayout.
     */
    public void setInnerMargin(int i) {
        int margin = i;
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) ivImg1.getLayoutParams();
        layoutParams.setMargins(margin / 2, margin / 2, margin / 2, margin / 2);
        // Setting the params back is what makes the changed margins take effect in a new layout
        // pass.
        ivImg1.setLayoutParams(layoutParams);

        layoutParams = (LinearLayout.LayoutParams) ivImg2.getLayoutParams();
        layoutParams.setMargins(margin / 2, margin / 2, margin / 2, margin / 2);
        ivImg2.setLayoutParams(layoutParams);

        layoutParams = (LinearLayout.LayoutParams) ivImg3.getLayoutParams();
        layoutParams.setMargins(margin / 2, margin / 2, margin / 2, margin / 2);
        ivImg3.setLayoutParams(layoutParams);
    }

    /**
     * Half of i goes on every side of the container, so i = 20 gives 10 pixels; the cast needs
     * fl_Container_Fragment's parent to be a FrameLayout.
     */
    public void setOuterMargin(int i) {
        int margin = i;
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) fl_Container_Fragment.getLayoutParams();
        layoutParams.setMargins(margin / 2, margin / 2, margin / 2, margin / 2);
        fl_Container_Fragment.setLayoutParams(layoutParams);
    }

    /**
     * Rotates every slot by i degrees and sets its margins on all sides to the size of i in
     * pixels, so i = -15 gives 15-pixel margins and a -15 degree turn. These margins replace any
     * set by setInnerMargin, and a later setInnerMargin call replaces them in turn.
     */
    public void setRotation(int i) {
        int px = Math.abs(i);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) ivImg1.getLayoutParams();
        layoutParams.setMargins(px, px, px, px);
        ivImg1.setLayoutParams(layoutParams);
        ivImg1.setRotation(i);
        layoutParams = (LinearLayout.LayoutParams) ivImg2.getLayoutParams();
        layoutParams.setMargins(px, px, px, px);
        ivImg2.setLayoutParams(layoutParams);
        ivImg2.setRotation(i);
        layoutParams = (LinearLayout.LayoutParams) ivImg3.getLayoutParams();
        layoutParams.setMargins(px, px, px, px);
        ivImg3.setLayoutParams(layoutParams);
        ivImg3.setRotation(i);
    }
}
