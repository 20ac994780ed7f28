/*
 * Shows eight photos in a collage layout, lets the user swap any two by long-press dragging and
 * edit one by tapping, and offers setters for spacing, corner rounding and tilt. onCreateView
 * inflates the layout, gives each TouchImageView a rectangular GradientDrawable background, wires
 * click, long-click and drag listeners, and loads slot N from image_uris entry N-1 with Glide. A
 * long press starts a drag that carries the pressed view in a PassObject, and a drop swaps
 * pictures, tags and uris between the two views. A tap records the slot name and its uri in
 * CollageEditingActivity's static fields and starts ImageEditActivity with request code 20.
 * onActivityResult reads those same static fields back, so the tap must come before the result for
 * the right slot to be updated.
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
 * Acts as the click and drag listener for all eight image views, each registered with this
 * fragment itself, so one onClick and one onDrag serve every slot by view id or by the views
 * passed in.
 */
public class Collage_8_3 extends Fragment implements View.OnClickListener, View.OnDragListener {

    /**
     * Inflated anew on each onCreateView and returned as the fragment's view. Every view field
     * below is looked up from it.
     */
    public View rootview;

    /**
     * Static, so every instance of this class shares it. onCreateView points it at
     * CollageEditingActivity.uris, so set calls here and swaps write into that same list. Index i
     * holds the photo for ivImg(i+1).
     */
    public static ArrayList<Uri> image_uris = new ArrayList<>();

    /**
     * Container whose margins setOuterMargin changes. Its layout params are cast to
     * FrameLayout.LayoutParams, so its parent in the layout must be a FrameLayout.
     */
    public LinearLayout fl_Container_Fragment;

    public ImageView  ivBackground;
    /**
     * Slots 1 to 8 map to image_uris indexes 0 to 7 and to the names "img1" to "img8" in
     * SelectedImg. Each view's tag holds the source of the picture it shows, as a path string, a
     * uri string or a Uri.
     */
    public TouchImageView ivImg1,ivImg2,ivImg3,ivImg4,ivImg5,ivImg6,ivImg7,ivImg8;
    /**
     * One background per slot, kept as fields so setCorners can change the radius after creation.
     * On API 21 and later the views clip to these outlines, so the radius also rounds the photo.
     */
    public GradientDrawable  shapeDrawable1,shapeDrawable2,shapeDrawable3,shapeDrawable4,shapeDrawable5,shapeDrawable6,shapeDrawable7,shapeDrawable8;


    /**
     * Applies an edited picture to the slot picked in onClick. It needs result OK and request code
     * 20, the code onClick uses.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(resultCode == Activity.RESULT_OK && requestCode == 20) {
            // Nothing changes unless CollageEditingActivity.isChanged is set. selectedUri is then
            // taken as the new picture for the slot named in SelectedImg.
            if (CollageEditingActivity.isChanged) {
                // Example: SelectedImg "img3" writes index 2 and updates ivImg3. A name that
                // matches no branch, such as "", changes no slot, but isChanged is still cleared
                // below.
                if (CollageEditingActivity.SelectedImg.equals("img1")) {
                    image_uris.set(0, CollageEditingActivity.selectedUri);
                    // Decoded with setImageURI here rather than Glide. The tag becomes a Uri
                    // object instead of a String, and onClick's String.valueOf accepts either.
                    ivImg1.setImageURI(CollageEditingActivity.selectedUri);
                    ivImg1.setTag(CollageEditingActivity.selectedUri);
                    // Clearing the slot name keeps a later result from landing on this slot again
                    // without a new tap.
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

                // Reset so a later OK result with code 20 and no new edit leaves every slot as it
                // is.
                CollageEditingActivity.isChanged=false;
            }
        }

    }

    @Override
    public void onClick(View v) {
        Intent intent;
        // Every case follows the same steps for its own slot. An id not listed here does nothing.
        switch (v.getId())
        {
            case R.id.iv_Image1 :
                // Stored in CollageEditingActivity's static fields, where onActivityResult later
                // looks for it.
                CollageEditingActivity.SelectedImg = "img1";
                // The tag may be a path string, a uri string or a Uri set by onActivityResult.
                // String.valueOf turns any of them into text before parsing.
                CollageEditingActivity.selectedUri = Uri.parse(String.valueOf(ivImg1.getTag()));
                intent = new Intent(getActivity(), ImageEditActivity.class);
                // If ImageEditActivity is already in the task, CLEAR_TOP removes the activities
                // above it and SINGLE_TOP reuses that instance rather than stacking a new one.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                // Request code 20 is the only code onActivityResult acts on.
                startActivityForResult(intent,20);
                break;
            case R.id.iv_Image2 :
                CollageEditingActivity.SelectedImg = "img2";
                CollageEditingActivity.selectedUri = Uri.parse(String.valueOf(ivImg2.getTag()));
                intent = new Intent(getActivity(), ImageEditActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivityForResult(intent,20);
                break;
            case R.id.iv_Image3 :
                CollageEditingActivity.SelectedImg = "img3";
                CollageEditingActivity.selectedUri = Uri.parse(String.valueOf(ivImg3.getTag()));
                intent = new Intent(getActivity(), ImageEditActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivityForResult(intent,20);

                break;
            case R.id.iv_Image4 :
                CollageEditingActivity.SelectedImg = "img4";
                CollageEditingActivity.selectedUri = Uri.parse(String.valueOf(ivImg4.getTag()));
                intent = new Intent(getActivity(), ImageEditActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivityForResult(intent,20);
                break;
            case R.id.iv_Image5 :
                CollageEditingActivity.SelectedImg = "img5";
                CollageEditingActivity.selectedUri = Uri.parse(String.valueOf(ivImg5.getTag()));
                intent = new Intent(getActivity(), ImageEditActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivityForResult(intent,20);
                break;

            case R.id.iv_Image6 :
                CollageEditingActivity.SelectedImg = "img6";
                CollageEditingActivity.selectedUri = Uri.parse(String.valueOf(ivImg6.getTag()));
                intent = new Intent(getActivity(), ImageEditActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivityForResult(intent,20);
                break;
            case R.id.iv_Image7 :
                CollageEditingActivity.SelectedImg = "img7";
                CollageEditingActivity.selectedUri = Uri.parse(String.valueOf(ivImg7.getTag()));
                intent = new Intent(getActivity(), ImageEditActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivityForResult(intent,20);
                break;
            case R.id.iv_Image8 :
                CollageEditingActivity.SelectedImg = "img8";
                CollageEditingActivity.selectedUri = Uri.parse(String.valueOf(ivImg8.getTag()));
                intent = new Intent(getActivity(), ImageEditActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivityForResult(intent,20);
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment attaches the returned view to container
        // itself.
        rootview = inflater.inflate(R.layout.fragment_collage_8_3, container, false);
        // From here image_uris and CollageEditingActivity.uris are the same list object. The get
        // calls below need at least eight entries, or they throw IndexOutOfBoundsException.
        image_uris = CollageEditingActivity.uris;

        // Radius 0 gives square corners until setCorners changes it. colorPrimary shows wherever
        // the photo does not cover the view.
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



            fl_Container_Fragment = (LinearLayout) rootview.findViewById(R.id.fl_Container_Fragment);

            ivBackground = (ImageView) rootview.findViewById(R.id.iv_Background);

            // Each view is both a drag source, through the long-click listener, and a drop target,
            // through the drag listener. A tap goes to onClick.
            ivImg1 = (TouchImageView) rootview.findViewById(R.id.iv_Image1);
            // dragTouchListener returns true, which consumes the long press, so releasing after a
            // drag does not also fire onClick.
            ivImg1.setOnLongClickListener(new dragTouchListener());
            ivImg1.setOnClickListener(Collage_8_3.this);
            ivImg1.setOnDragListener(Collage_8_3.this);
            ivImg1.setBackground(shapeDrawable1);
            // Outline clipping exists only from API 21. On older devices the rounded background is
            // drawn but the photo keeps square corners.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                ivImg1.setClipToOutline(true);
            ivImg2 = (TouchImageView) rootview.findViewById(R.id.iv_Image2);
            ivImg2.setOnLongClickListener(new dragTouchListener());
            ivImg2.setOnClickListener(Collage_8_3.this);
            ivImg2.setOnDragListener(Collage_8_3.this);
            ivImg2.setBackground(shapeDrawable2);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                ivImg2.setClipToOutline(true);
            ivImg3 = (TouchImageView) rootview.findViewById(R.id.iv_Image3);
            ivImg3.setOnLongClickListener(new dragTouchListener());
            ivImg3.setOnClickListener(Collage_8_3.this);
            ivImg3.setOnDragListener(Collage_8_3.this);
            ivImg3.setBackground(shapeDrawable3);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                ivImg3.setClipToOutline(true);
            ivImg4 = (TouchImageView) rootview.findViewById(R.id.iv_Image4);
            ivImg4.setOnLongClickListener(new dragTouchListener());
            ivImg4.setOnClickListener(Collage_8_3.this);
            ivImg4.setOnDragListener(Collage_8_3.this);
            ivImg4.setBackground(shapeDrawable4);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                ivImg4.setClipToOutline(true);
            ivImg5 = (TouchImageView) rootview.findViewById(R.id.iv_Image5);
            ivImg5.setOnLongClickListener(new dragTouchListener());
            ivImg5.setOnClickListener(Collage_8_3.this);
            ivImg5.setOnDragListener(Collage_8_3.this);
            ivImg5.setBackground(shapeDrawable5);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                ivImg5.setClipToOutline(true);
            ivImg6 = (TouchImageView) rootview.findViewById(R.id.iv_Image6);
            ivImg6.setOnLongClickListener(new dragTouchListener());
            ivImg6.setOnClickListener(Collage_8_3.this);
            ivImg6.setOnDragListener(Collage_8_3.this);
            ivImg6.setBackground(shapeDrawable6);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                ivImg6.setClipToOutline(true);
            ivImg7 = (TouchImageView) rootview.findViewById(R.id.iv_Image7);
            ivImg7.setOnLongClickListener(new dragTouchListener());
            ivImg7.setOnClickListener(Collage_8_3.this);
            ivImg7.setOnDragListener(Collage_8_3.this);
            ivImg7.setBackground(shapeDrawable7);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                ivImg7.setClipToOutline(true);
            ivImg8 = (TouchImageView) rootview.findViewById(R.id.iv_Image8);
            ivImg8.setOnLongClickListener(new dragTouchListener());
            ivImg8.setOnClickListener(Collage_8_3.this);
            ivImg8.setOnDragListener(Collage_8_3.this);
            ivImg8.setBackground(shapeDrawable8);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                ivImg8.setClipToOutline(true);

        // When Collage_1_1.getPath resolves the uri to a path, Glide loads that path and the path
        // string becomes the tag. Otherwise the raw uri is loaded and its string form is the tag.
        // If both are null the view gets no image and keeps a null tag.
        if (Collage_1_1.getPath(getActivity(),image_uris.get(0)) != null)
        {
            // The no_image placeholder shows until the load finishes. Glide.with(getActivity())
            // ties the request to the hosting activity's lifecycle.
            Glide.with(getActivity()).load(Collage_1_1.getPath(getActivity(),image_uris.get(0))).placeholder(R.drawable.no_image).into(ivImg1);
            ivImg1.setTag(Collage_1_1.getPath(getActivity(),image_uris.get(0)));
        }
        else if(image_uris.get(0)!= null)
        {
            Glide.with(getActivity()).load(image_uris.get(0)).placeholder(R.drawable.no_image).into(ivImg1);
            ivImg1.setTag(image_uris.get(0).toString());
        }

            // Same rule as slot 1, for index 1 and ivImg2. The remaining blocks repeat it for
            // indexes 2 to 7.
            if (Collage_1_1.getPath(getActivity(),image_uris.get(1)) != null)
            {
                Glide.with(getActivity()).load(Collage_1_1.getPath(getActivity(),image_uris.get(1))).placeholder(R.drawable.no_image).into(ivImg2);
                ivImg2.setTag(Collage_1_1.getPath(getActivity(),image_uris.get(1)));
            }
            else if(image_uris.get(1)!= null)
            {
                Glide.with(getActivity()).load(image_uris.get(1)).placeholder(R.drawable.no_image).into(ivImg2);
                ivImg2.setTag(image_uris.get(1).toString());
            }

        if (Collage_1_1.getPath(getActivity(),image_uris.get(2)) != null)
        {
            Glide.with(getActivity()).load(Collage_1_1.getPath(getActivity(),image_uris.get(2))).placeholder(R.drawable.no_image).into(ivImg3);
            ivImg3.setTag(Collage_1_1.getPath(getActivity(),image_uris.get(2)));
        }
        else if(image_uris.get(2)!= null)
        {
            Glide.with(getActivity()).load(image_uris.get(2)).placeholder(R.drawable.no_image).into(ivImg3);
            ivImg3.setTag(image_uris.get(2).toString());
        }

        if (Collage_1_1.getPath(getActivity(),image_uris.get(3)) != null)
        {
            Glide.with(getActivity()).load(Collage_1_1.getPath(getActivity(),image_uris.get(3))).placeholder(R.drawable.no_image).into(ivImg4);
            ivImg4.setTag(Collage_1_1.getPath(getActivity(),image_uris.get(3)));
        }
        else if(image_uris.get(3)!= null)
        {
            Glide.with(getActivity()).load(image_uris.get(3)).placeholder(R.drawable.no_image).into(ivImg4);
            ivImg4.setTag(image_uris.get(3).toString());
        }

        if (Collage_1_1.getPath(getActivity(),image_uris.get(4)) != null)
        {
            Glide.with(getActivity()).load(Collage_1_1.getPath(getActivity(),image_uris.get(4))).placeholder(R.drawable.no_image).into(ivImg5);
            ivImg5.setTag(Collage_1_1.getPath(getActivity(),image_uris.get(4)));
        }
        else if(image_uris.get(4)!= null)
        {
            Glide.with(getActivity()).load(image_uris.get(4)).placeholder(R.drawable.no_image).into(ivImg5);
            ivImg5.setTag(image_uris.get(4).toString());
        }

        if (Collage_1_1.getPath(getActivity(),image_uris.get(5)) != null)
        {
            Glide.with(getActivity()).load(Collage_1_1.getPath(getActivity(),image_uris.get(5))).placeholder(R.drawable.no_image).into(ivImg6);
            ivImg6.setTag(Collage_1_1.getPath(getActivity(),image_uris.get(5)));
        }
        else if(image_uris.get(5)!= null)
        {
            Glide.with(getActivity()).load(image_uris.get(5)).placeholder(R.drawable.no_image).into(ivImg6);
            ivImg6.setTag(image_uris.get(5).toString());
        }

        if (Collage_1_1.getPath(getActivity(),image_uris.get(6)) != null)
        {
            Glide.with(getActivity()).load(Collage_1_1.getPath(getActivity(),image_uris.get(6))).placeholder(R.drawable.no_image).into(ivImg7);
            ivImg7.setTag(Collage_1_1.getPath(getActivity(),image_uris.get(6)));
        }
        else if(image_uris.get(6)!= null)
        {
            Glide.with(getActivity()).load(image_uris.get(6)).placeholder(R.drawable.no_image).into(ivImg7);
            ivImg7.setTag(image_uris.get(6).toString());
        }

        // Last slot: index 7 feeds ivImg8, so image_uris must hold at least eight entries for this
        // call to succeed.
        if (Collage_1_1.getPath(getActivity(),image_uris.get(7)) != null)
        {
            Glide.with(getActivity()).load(Collage_1_1.getPath(getActivity(),image_uris.get(7))).placeholder(R.drawable.no_image).into(ivImg8);
            ivImg8.setTag(Collage_1_1.getPath(getActivity(),image_uris.get(7)));
        }
        else if(image_uris.get(7)!= null)
        {
            Glide.with(getActivity()).load(image_uris.get(7)).placeholder(R.drawable.no_image).into(ivImg8);
            ivImg8.setTag(image_uris.get(7).toString());
        }

        // Listeners, backgrounds and loads are all in place before the view is returned, so the
        // setters below can be used once this method has run.
        return rootview;
    }

    /**
     * Adds nothing to the base class; slots are refreshed only by onCreateView, onActivityResult
     * and drops.
     */
    @Override
    public void onResume() {
        super.onResume();
    }



    /**
     * Handles drag events for whichever slot view the drag is over. Only a drop changes anything.
     */
    @Override
    public boolean onDrag(View v, DragEvent event) {
        int action = event.getAction();
        switch (action) {
            case DragEvent.ACTION_DROP:
                // swap the images of the dragged view and the drop target
                ImageView imageview = (ImageView) v;
                // The local state is the PassObject created in dragTouchListener.onLongClick, so
                // obj1.view is the view where the drag started.
                Collage_8_3.PassObject obj1 = (Collage_8_3.PassObject) event.getLocalState();
                ImageView source = (ImageView) obj1.view;
                // The drawables, tags and image_uris entries trade places, so a later click opens
                // the picture now shown in the tapped view. Dropping a view on itself swaps it
                // with itself and changes nothing.
                Drawable imgBackup = source.getDrawable();
                source.setImageDrawable(imageview.getDrawable());
                imageview.setImageDrawable(imgBackup);
                Object tagBackup = source.getTag();
                source.setTag(imageview.getTag());
                imageview.setTag(tagBackup);
                Collage_1_1.swapUris(image_uris, source, imageview, ivImg1, ivImg2, ivImg3, ivImg4, ivImg5, ivImg6, ivImg7, ivImg8);
                break;
        }
        // Returning true for every event, including ACTION_DRAG_STARTED, tells Android this view
        // wants the drag. That is what lets ACTION_DROP reach it later.
        return true;
    }





    /**
     * Long-click listener given to each slot. It starts a drag that carries the pressed view as
     * local state.
     */
    public final class dragTouchListener implements View.OnLongClickListener {

        public dragTouchListener() {
        }

        @Override
        public boolean onLongClick(View v) {
            // The clip data is empty because the drop handler reads only the local state, never
            // the clip.
            ClipData data = ClipData.newPlainText("", "");
            View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(v);

            // Flags 0 keep the drag inside the app. The PassObject handed over here is what onDrag
            // gets back from getLocalState.
            v.startDrag(data, shadowBuilder, new Collage_8_3.PassObject(v), 0);
            // Returning true consumes the long press so no click follows it.
            return true;
        }
    }

    /**
     * Carries the dragged view from onLongClick to onDrag. It is an inner class, so each instance
     * also holds a reference to this fragment.
     */
    public class PassObject {
        public View view;

        public PassObject(View view) {
            this.view = view;
        }
    }
    /**
     * Sets the gap between slots. Each view gets margin/2 on every side, so two neighbours end up
     * about margin apart.
     */
    public void setInnerMargin(int margin)
    {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) ivImg1.getLayoutParams();
        // Integer division: margin 7 gives 3 per side, so the gap between neighbours is 6, not 7.
        // The cast requires each view's parent to be a LinearLayout.
        params.setMargins(margin / 2,margin/2,margin/2,margin/2);
        // setLayoutParams applies the change and triggers a new layout pass. This overwrites any
        // margins setRotation set earlier.
        ivImg1.setLayoutParams(params);
        params = (LinearLayout.LayoutParams) ivImg2.getLayoutParams();
        params.setMargins(margin / 2,margin/2,margin/2,margin/2);
        ivImg2.setLayoutParams(params);
        params = (LinearLayout.LayoutParams) ivImg3.getLayoutParams();
        params.setMargins(margin / 2,margin/2,margin/2,margin/2);
        ivImg3.setLayoutParams(params);
        params = (LinearLayout.LayoutParams) ivImg4.getLayoutParams();
        params.setMargins(margin / 2,margin/2,margin/2,margin/2);
        ivImg4.setLayoutParams(params);
        params = (LinearLayout.LayoutParams) ivImg5.getLayoutParams();
        params.setMargins(margin / 2,margin/2,margin/2,margin/2);
        ivImg5.setLayoutParams(params);
        params = (LinearLayout.LayoutParams) ivImg6.getLayoutParams();
        params.setMargins(margin / 2,margin/2,margin/2,margin/2);
        ivImg6.setLayoutParams(params);
        params = (LinearLayout.LayoutParams) ivImg7.getLayoutParams();
        params.setMargins(margin / 2,margin/2,margin/2,margin/2);
        ivImg7.setLayoutParams(params);
        params = (LinearLayout.LayoutParams) ivImg8.getLayoutParams();
        params.setMargins(margin / 2,margin/2,margin/2,margin/2);
        ivImg8.setLayoutParams(params);
    }

    /**
     * Sets the space between the collage and its frame by changing the container's margins.
     */
    public void setOuterMargin(int margin)
    {
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) fl_Container_Fragment.getLayoutParams();
        // Example: margin 10 gives 5 on each side. An odd value loses its remainder, as in
        // setInnerMargin.
        params.setMargins(margin / 2,margin/2,margin/2,margin/2);
        fl_Container_Fragment.setLayoutParams(params);
    }

    /**
     * Rounds the corners of all eight backgrounds at once. Because the views clip to these
     * outlines on API 21 and later, the photos round with them.
     */
    public void setCorners(int corner_Radius)
    {
        shapeDrawable1.setCornerRadius(corner_Radius);
        shapeDrawable2.setCornerRadius(corner_Radius);
        shapeDrawable3.setCornerRadius(corner_Radius);
        shapeDrawable4.setCornerRadius(corner_Radius);
        shapeDrawable5.setCornerRadius(corner_Radius);
        shapeDrawable6.setCornerRadius(corner_Radius);
        shapeDrawable7.setCornerRadius(corner_Radius);
        shapeDrawable8.setCornerRadius(corner_Radius);

    }
    /**
     * Tilts every slot by angle degrees and sets each margin to |angle|, leaving room for the
     * tilted corners.
     */
    public void setRotation(int angle)
    {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) ivImg1.getLayoutParams();
        // Example: angle -15 gives 15 on each side and rotates each view 15 degrees anticlockwise.
        // These margins replace those from setInnerMargin, and a later setInnerMargin call
        // replaces them in turn.
        params.setMargins(Math.abs(angle),Math.abs(angle),Math.abs(angle),Math.abs(angle));
        ivImg1.setLayoutParams(params);
        // Each view turns about its own pivot, which defaults to its centre. The layout is not
        // rotated as a whole.
        ivImg1.setRotation(angle);
        params = (LinearLayout.LayoutParams) ivImg2.getLayoutParams();
        params.setMargins(Math.abs(angle),Math.abs(angle),Math.abs(angle),Math.abs(angle));
        ivImg2.setLayoutParams(params);
        ivImg2.setRotation(angle);
        params = (LinearLayout.LayoutParams) ivImg3.getLayoutParams();
        params.setMargins(Math.abs(angle),Math.abs(angle),Math.abs(angle),Math.abs(angle));
        ivImg3.setLayoutParams(params);
        ivImg3.setRotation(angle);
        params = (LinearLayout.LayoutParams) ivImg4.getLayoutParams();
        params.setMargins(Math.abs(angle),Math.abs(angle),Math.abs(angle),Math.abs(angle));
        ivImg4.setLayoutParams(params);
        ivImg4.setRotation(angle);
        params = (LinearLayout.LayoutParams) ivImg5.getLayoutParams();
        params.setMargins(Math.abs(angle),Math.abs(angle),Math.abs(angle),Math.abs(angle));
        ivImg5.setLayoutParams(params);
        ivImg5.setRotation(angle);
        params = (LinearLayout.LayoutParams) ivImg6.getLayoutParams();
        params.setMargins(Math.abs(angle),Math.abs(angle),Math.abs(angle),Math.abs(angle));
        ivImg6.setLayoutParams(params);
        ivImg6.setRotation(angle);
        params = (LinearLayout.LayoutParams) ivImg7.getLayoutParams();
        params.setMargins(Math.abs(angle),Math.abs(angle),Math.abs(angle),Math.abs(angle));
        ivImg7.setLayoutParams(params);
        ivImg7.setRotation(angle);
        params = (LinearLayout.LayoutParams) ivImg8.getLayoutParams();
        params.setMargins(Math.abs(angle),Math.abs(angle),Math.abs(angle),Math.abs(angle));
        ivImg8.setLayoutParams(params);
        ivImg8.setRotation(angle);

    }

}
