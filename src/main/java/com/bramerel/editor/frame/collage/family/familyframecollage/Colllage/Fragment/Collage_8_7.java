/*
 * Shows an eight-cell photo collage inside a fragment and lets the user edit, rearrange and
 * restyle the cells. Each cell is filled from the shared uri list when the view is created. A tap
 * stores the cell's slot name and image uri in static fields of CollageEditingActivity and opens
 * ImageEditActivity with request code 20, and onActivityResult reads those same fields back to
 * update that cell and its list entry. A long press starts a drag that carries the pressed view,
 * and a drop on another cell swaps their images, tags and list entries. The public setters restyle
 * all eight cells at once and need onCreateView to have run first.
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
 * The fragment is its own click and drag listener for all eight cells, so onClick and onDrag tell
 * the cells apart by view id or by the view passed in.
 */
public class Collage_8_7 extends Fragment implements View.OnClickListener, View.OnDragListener {
    public LinearLayout fl_Container_Fragment;
    public ImageView ivBackground;
    /**
     * Static, so every instance of this fragment shares one field. onCreateView points it at
     * CollageEditingActivity.uris, and index i holds the image of cell i+1.
     */
    public static ArrayList<Uri> image_uris = new ArrayList<>();
    public TouchImageView ivImg1, ivImg2,ivImg3,ivImg4,ivImg5,ivImg6,ivImg7,ivImg8;
    /**
     * One background per cell is kept so setCorners can change each radius after the views exist.
     * The colour drawn here shows wherever the image does not cover the cell.
     */
    public GradientDrawable shapeDrawable1,shapeDrawable2,shapeDrawable3,shapeDrawable4,shapeDrawable5,shapeDrawable6,shapeDrawable7,shapeDrawable8;
    public View rootview;

    /**
     * Finishes the tap-to-edit round trip started in onClick, which launched the editor with
     * request code 20.
     */
    @Override
    public void onActivityResult ( int requestCode, int resultCode,  Intent data ) {
        super.onActivityResult ( requestCode, resultCode, data );
        // Any other request code, or a cancelled result, leaves every cell as it is.
        if (resultCode == Activity.RESULT_OK && requestCode == 20){
            // The new image comes from static fields rather than from the returned Intent, which
            // this method never reads, so nothing changes unless isChanged is true.
            if (CollageEditingActivity.isChanged) {
                // The slot name written by onClick picks the cell. For example, "img3" writes
                // index 2 and updates ivImg3.
                if (CollageEditingActivity.SelectedImg.equals("img1")) {
                    image_uris.set(0,CollageEditingActivity.selectedUri);

                   // The edited uri is loaded straight into the view, and the tag is set to the
                   // Uri object, so a later tap parses its string form again.
                   ivImg1.setImageURI(CollageEditingActivity.selectedUri);
                    ivImg1.setTag(CollageEditingActivity.selectedUri);
                    // Clearing the slot name means a later result that carries no new selection
                    // matches no cell.
                    CollageEditingActivity.SelectedImg="";
                } else if (CollageEditingActivity.SelectedImg.equals("img2")) {
                    image_uris.set(1,CollageEditingActivity.selectedUri);

                    ivImg2.setImageURI(CollageEditingActivity.selectedUri);
                    ivImg2.setTag(CollageEditingActivity.selectedUri);
                    CollageEditingActivity.SelectedImg="";
                } else    if (CollageEditingActivity.SelectedImg.equals("img3")) {
                    image_uris.set(2,CollageEditingActivity.selectedUri);

                    ivImg3.setImageURI(CollageEditingActivity.selectedUri);
                    ivImg3.setTag(CollageEditingActivity.selectedUri);
                    CollageEditingActivity.SelectedImg="";
                } else    if (CollageEditingActivity.SelectedImg.equals("img4")) {
                    image_uris.set(3,CollageEditingActivity.selectedUri);

                    ivImg4.setImageURI(CollageEditingActivity.selectedUri);
                    ivImg4.setTag(CollageEditingActivity.selectedUri);
                    CollageEditingActivity.SelectedImg="";
                } else    if (CollageEditingActivity.SelectedImg.equals("img5")) {
                    image_uris.set(4,CollageEditingActivity.selectedUri);

                    ivImg5.setImageURI(CollageEditingActivity.selectedUri);
                    ivImg5.setTag(CollageEditingActivity.selectedUri);
                    CollageEditingActivity.SelectedImg="";
                } else    if (CollageEditingActivity.SelectedImg.equals("img6")) {
                    image_uris.set(5,CollageEditingActivity.selectedUri);

                    ivImg6.setImageURI(CollageEditingActivity.selectedUri);
                    ivImg6.setTag(CollageEditingActivity.selectedUri);
                    CollageEditingActivity.SelectedImg="";
                } else    if (CollageEditingActivity.SelectedImg.equals("img7")) {
                    image_uris.set(6,CollageEditingActivity.selectedUri);

                    ivImg7.setImageURI(CollageEditingActivity.selectedUri);
                    ivImg7.setTag(CollageEditingActivity.selectedUri);
                    CollageEditingActivity.SelectedImg="";
                } else    if (CollageEditingActivity.SelectedImg.equals("img8")) {
                    image_uris.set(7,CollageEditingActivity.selectedUri);

                    ivImg8.setImageURI(CollageEditingActivity.selectedUri);
                    ivImg8.setTag(CollageEditingActivity.selectedUri);
                    CollageEditingActivity.SelectedImg="";
                }
                // The flag is reset even when no slot name matched, so every edit result is
                // applied at most once.
                CollageEditingActivity.isChanged=false;
            }
        }
    }

    /**
     * Fragments need a public no-argument constructor so the framework can re-create them.
     */
    public Collage_8_7() {
    }

    /**
     * Builds the cells, wires their listeners and backgrounds, then loads one image per cell. It
     * has to run before setCorners, setInnerMargin, setOuterMargin or setRotation, because they
     * use the fields set here.
     */
    @Override
    public View onCreateView ( LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootview=inflater.inflate ( R.layout.fragment_collage_8_7, container, false );

        // This assigns the activity's list itself, not a copy, so set calls here and in
        // onActivityResult show up in CollageEditingActivity.uris. The list needs at least eight
        // entries, or the get calls below, which use indexes 0 to 7, throw
        // IndexOutOfBoundsException.
        image_uris=CollageEditingActivity. uris;

        // Corner radius starts at 0, giving square cells until setCorners is called.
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

        // setOuterMargin casts this container's layout params to FrameLayout.LayoutParams, so the
        // layout must put it directly inside a FrameLayout.
        fl_Container_Fragment = (LinearLayout) rootview.findViewById(R.id.fl_Container_Fragment) ;

        ivBackground = (ImageView) rootview.findViewById ( R.id.iv_Background );

        ivImg1 = (TouchImageView) rootview.findViewById ( R.id.iv_Image1 );
        // Each cell gets its own long-click listener instance, but all of them start the same kind
        // of drag.
        ivImg1.setOnLongClickListener ( new dragTouchListener () );
        ivImg1.setOnClickListener ( this );
        ivImg1.setOnDragListener ( this );
        ivImg1.setBackground(shapeDrawable1);
        // From API 21, clipping to the outline trims the image to the rounded background, so a
        // radius set by setCorners also rounds the picture. On older versions only the background
        // is rounded.
        if (Build.VERSION.SDK_INT >= 21)
        {
            ivImg1.setClipToOutline(true);
        }

        ivImg2 = (TouchImageView) rootview.findViewById ( R.id.iv_Image2 );
        ivImg2.setOnLongClickListener ( new dragTouchListener () );
        ivImg2.setOnClickListener ( this );
        ivImg2.setOnDragListener ( this );
        ivImg2.setBackground(shapeDrawable2);
        if (Build.VERSION.SDK_INT >= 21)
        {
            ivImg2.setClipToOutline(true);
        }

        ivImg3 = (TouchImageView) rootview.findViewById ( R.id.iv_Image3 );
        ivImg3.setOnLongClickListener ( new dragTouchListener () );
        ivImg3.setOnClickListener ( this );
        ivImg3.setOnDragListener ( this );
        ivImg3.setBackground(shapeDrawable3);
        if (Build.VERSION.SDK_INT >= 21)
        {
            ivImg3.setClipToOutline(true);
        }

        ivImg4 = (TouchImageView) rootview.findViewById ( R.id.iv_Image4 );
        ivImg4.setOnLongClickListener ( new dragTouchListener () );
        ivImg4.setOnClickListener ( this );
        ivImg4.setOnDragListener ( this );
        ivImg4.setBackground(shapeDrawable4);
        if (Build.VERSION.SDK_INT >= 21)
        {
            ivImg4.setClipToOutline(true);
        }

        ivImg5 = (TouchImageView) rootview.findViewById ( R.id.iv_Image5 );
        ivImg5.setOnLongClickListener ( new dragTouchListener () );
        ivImg5.setOnClickListener ( this );
        ivImg5.setOnDragListener ( this );
        ivImg5.setBackground(shapeDrawable5);
        if (Build.VERSION.SDK_INT >= 21)
        {
            ivImg5.setClipToOutline(true);
        }

        ivImg6 = (TouchImageView) rootview.findViewById ( R.id.iv_Image6 );
        ivImg6.setOnLongClickListener ( new dragTouchListener () );
        ivImg6.setOnClickListener ( this );
        ivImg6.setOnDragListener ( this );
        ivImg6.setBackground(shapeDrawable6);
        if (Build.VERSION.SDK_INT >= 21)
        {
            ivImg6.setClipToOutline(true);
        }

        ivImg7 = (TouchImageView) rootview.findViewById ( R.id.iv_Image7 );
        ivImg7.setOnLongClickListener ( new dragTouchListener () );
        ivImg7.setOnClickListener ( this );
        ivImg7.setOnDragListener ( this );
        ivImg7.setBackground(shapeDrawable7);
        if (Build.VERSION.SDK_INT >= 21)
        {
            ivImg7.setClipToOutline(true);
        }

        ivImg8 = (TouchImageView) rootview.findViewById ( R.id.iv_Image8 );
        ivImg8.setOnLongClickListener ( new dragTouchListener () );
        ivImg8.setOnClickListener ( this );
        ivImg8.setOnDragListener ( this );
        ivImg8.setBackground(shapeDrawable8);
        if (Build.VERSION.SDK_INT >= 21)
        {
            ivImg8.setClipToOutline(true);
        }

        // The tag becomes the resolved path when Collage_1_1.getPath returns one. Otherwise it
        // becomes the Uri text, and Glide loads the Uri itself. When the entry is null, the slot
        // keeps no image and no tag.
        if (Collage_1_1.getPath(getActivity(),image_uris.get(0))!=null){
            // Glide shows the no_image placeholder while the load runs and ties the request to the
            // host activity's lifecycle.
            Glide.with(getActivity()).load(Collage_1_1.getPath(getActivity(),image_uris.get(0))).placeholder(R.drawable.no_image).into(ivImg1);
            ivImg1.setTag(Collage_1_1.getPath(getActivity(),image_uris.get(0)));
        }
        else if(image_uris.get(0)!=null) {
            Glide.with(getActivity()).load(image_uris.get(0)).placeholder(R.drawable.no_image).into(ivImg1);
            ivImg1.setTag(image_uris.get(0).toString());
        }

        if (Collage_1_1.getPath(getActivity(),image_uris.get(1))!=null){
            Glide.with(getActivity()).load(Collage_1_1.getPath(getActivity(),image_uris.get(1))).placeholder(R.drawable.no_image).into(ivImg2);
            ivImg2.setTag(Collage_1_1.getPath(getActivity(),image_uris.get(1)));
        }
        else if(image_uris.get(1)!=null) {
            Glide.with(getActivity()).load(image_uris.get(1)).placeholder(R.drawable.no_image).into(ivImg2);
            ivImg2.setTag(image_uris.get(1).toString());
        }

        if (Collage_1_1.getPath(getActivity(),image_uris.get(2))!=null){
            Glide.with(getActivity()).load(Collage_1_1.getPath(getActivity(),image_uris.get(2))).placeholder(R.drawable.no_image).into(ivImg3);
            ivImg3.setTag(Collage_1_1.getPath(getActivity(),image_uris.get(2)));
        }
        else if(image_uris.get(2)!=null) {
            Glide.with(getActivity()).load(image_uris.get(2)).placeholder(R.drawable.no_image).into(ivImg3);
            ivImg3.setTag(image_uris.get(2).toString());
        }

        if (Collage_1_1.getPath(getActivity(),image_uris.get(3))!=null){
            Glide.with(getActivity()).load(Collage_1_1.getPath(getActivity(),image_uris.get(3))).placeholder(R.drawable.no_image).into(ivImg4);
            ivImg4.setTag(Collage_1_1.getPath(getActivity(),image_uris.get(3)));
        }
        else if(image_uris.get(3)!=null) {
            Glide.with(getActivity()).load(image_uris.get(3)).placeholder(R.drawable.no_image).into(ivImg4);
            ivImg4.setTag(image_uris.get(3).toString());
        }

        if (Collage_1_1.getPath(getActivity(),image_uris.get(4))!=null){
            Glide.with(getActivity()).load(Collage_1_1.getPath(getActivity(),image_uris.get(4))).placeholder(R.drawable.no_image).into(ivImg5);
            ivImg5.setTag(Collage_1_1.getPath(getActivity(),image_uris.get(4)));
        }
        else if(image_uris.get(4)!=null) {
            Glide.with(getActivity()).load(image_uris.get(4)).placeholder(R.drawable.no_image).into(ivImg5);
            ivImg5.setTag(image_uris.get(4).toString());
        }

        if (Collage_1_1.getPath(getActivity(),image_uris.get(5))!=null){
            Glide.with(getActivity()).load(Collage_1_1.getPath(getActivity(),image_uris.get(5))).placeholder(R.drawable.no_image).into(ivImg6);
            ivImg6.setTag(Collage_1_1.getPath(getActivity(),image_uris.get(5)));
        }
        else if(image_uris.get(5)!=null) {
            Glide.with(getActivity()).load(image_uris.get(5)).placeholder(R.drawable.no_image).into(ivImg6);
            ivImg6.setTag(image_uris.get(5).toString());
        }

        if (Collage_1_1.getPath(getActivity(),image_uris.get(6))!=null){
            Glide.with(getActivity()).load(Collage_1_1.getPath(getActivity(),image_uris.get(6))).placeholder(R.drawable.no_image).into(ivImg7);
            ivImg7.setTag(Collage_1_1.getPath(getActivity(),image_uris.get(6)));
        }
        else if(image_uris.get(6)!=null) {
            Glide.with(getActivity()).load(image_uris.get(6)).placeholder(R.drawable.no_image).into(ivImg7);
            ivImg7.setTag(image_uris.get(6).toString());
        }

        if (Collage_1_1.getPath(getActivity(),image_uris.get(7))!=null){
            Glide.with(getActivity()).load(Collage_1_1.getPath(getActivity(),image_uris.get(7))).placeholder(R.drawable.no_image).into(ivImg8);
            ivImg8.setTag(Collage_1_1.getPath(getActivity(),image_uris.get(7)));
        }
        else if(image_uris.get(7)!=null) {
            Glide.with(getActivity()).load(image_uris.get(7)).placeholder(R.drawable.no_image).into(ivImg8);
            ivImg8.setTag(image_uris.get(7).toString());
        }
       return rootview;
    }

    /**
     * Every case stores the cell's slot name and its tag as a uri, then starts the editor with the
     * request code 20 that onActivityResult checks.
     */
    @Override
    public void onClick ( View view ) {
        switch (view.getId ()){
            case R.id.iv_Image1:
                CollageEditingActivity.SelectedImg = "img1";
                // String.valueOf turns a resolved path, a uri string or a Uri tag into text. A
                // cell with no tag gives the text "null".
                CollageEditingActivity.selectedUri= Uri.parse(String. valueOf( ivImg1.getTag()));
                Intent intent = new Intent(getActivity(), ImageEditActivity.class);
                // With CLEAR_TOP and SINGLE_TOP, an ImageEditActivity instance already in the task
                // is brought back with the activities above it cleared, instead of a second
                // instance being stacked.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivityForResult (intent ,20 );
                break;

            case R.id.iv_Image2:
                CollageEditingActivity.SelectedImg = "img2";
                CollageEditingActivity.selectedUri= Uri.parse(String. valueOf( ivImg2.getTag()));
                Intent intent1 = new Intent( getActivity(), ImageEditActivity.class);
                intent1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivityForResult (intent1 ,20 );
                break;

            case R.id.iv_Image3:
                CollageEditingActivity.SelectedImg = "img3";
                CollageEditingActivity.selectedUri= Uri.parse(String. valueOf( ivImg3.getTag()));
                Intent intent2 = new Intent( getActivity(), ImageEditActivity.class);
                intent2.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivityForResult (intent2 ,20 );
                break;

            case R.id.iv_Image4:
                CollageEditingActivity.SelectedImg = "img4";
                CollageEditingActivity.selectedUri= Uri.parse(String. valueOf( ivImg4.getTag()));
                Intent intent3 = new Intent( getActivity(), ImageEditActivity.class);
                intent3.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivityForResult (intent3 ,20 );
                break;

            case R.id.iv_Image5:
                CollageEditingActivity.SelectedImg = "img5";
                CollageEditingActivity.selectedUri= Uri.parse(String. valueOf( ivImg5.getTag()));
                Intent intent4 = new Intent( getActivity(), ImageEditActivity.class);
                intent4.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivityForResult (intent4 ,20 );
                break;

            case R.id.iv_Image6:
                CollageEditingActivity.SelectedImg = "img6";
                CollageEditingActivity.selectedUri= Uri.parse(String. valueOf( ivImg6.getTag()));
                Intent intent5 = new Intent( getActivity(), ImageEditActivity.class);
                intent5.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivityForResult (intent5 ,20 );
                break;

            case R.id.iv_Image7:
                CollageEditingActivity.SelectedImg = "img7";
                CollageEditingActivity.selectedUri= Uri.parse(String. valueOf( ivImg7.getTag()));
                Intent intent6 = new Intent( getActivity(), ImageEditActivity.class);
                intent6.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivityForResult (intent6 ,20 );
                break;

            case R.id.iv_Image8:
                CollageEditingActivity.SelectedImg = "img8";
                CollageEditingActivity.selectedUri= Uri.parse(String. valueOf( ivImg8.getTag()));
                Intent intent7 = new Intent( getActivity(), ImageEditActivity.class);
                intent7.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivityForResult (intent7 ,20 );
                break;
        }
    }

    /**
     * Long press starts a drag of the pressed cell. The cell rides along as local state, so onDrag
     * can find the source without reading the clip data.
     */
    public  final class dragTouchListener implements View.OnLongClickListener {

        @Override
        public boolean onLongClick ( View view ) {
            // The clip data is empty because the drop handler reads only the local state.
            ClipData data = ClipData.newPlainText("", "");
            View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(view);
            // Flags 0 keeps the drag inside this app's window. The PassObject is returned
            // unchanged by DragEvent.getLocalState in every drag event.
            view.startDrag(data, shadowBuilder, new PassObject(view), 0);
            // Returning true consumes the long click, so lifting the finger does not also fire
            // onClick and open the editor.
            return true;
        }
    }

    /**
     * Carries the dragged view from onLongClick to onDrag as the drag's local state.
     */
    public class PassObject {
       public View view;
        public PassObject(View view){
            this.view = view;
        }
    }

    /**
     * Only the drop event does any work. Every other action, including ACTION_DRAG_STARTED, still
     * returns true, which the framework needs so that this cell receives the later events of the
     * same drag, the drop among them.
     */
    @Override
    public boolean onDrag ( View dropee, DragEvent event ) {
        if(event.getAction() == DragEvent.ACTION_DROP){
            // Both casts assume the drag began in dragTouchListener on one of these image cells. A
            // drag carrying any other local state would throw ClassCastException here.
            ImageView droppedIn = (ImageView) dropee;

            PassObject obj = (PassObject) event.getLocalState();

            ImageView drawnIn = (ImageView) obj.view;
            // The source drawable is kept first because the next call overwrites it. Dropping a
            // cell on itself swaps with itself and changes nothing.
            Drawable tmp = drawnIn.getDrawable();

            // swap the images and their tags between the dragged view and the drop target
            drawnIn.setImageDrawable(droppedIn.getDrawable());
            droppedIn.setImageDrawable(tmp);

            // The tag and the image_uris entry move with the image so that a later tap opens, and
            // a later edit replaces, the image now shown in the slot.
            Object tag = drawnIn.getTag();
            drawnIn.setTag(dropee.getTag());
            dropee.setTag(tag);
            Collage_1_1.swapUris(image_uris, droppedIn, drawnIn, ivImg1, ivImg2, ivImg3, ivImg4, ivImg5, ivImg6, ivImg7, ivImg8);
        }
        // Returning true for a drop reports it as handled to the drag source.
        return true;
    }

    /**
     * The value goes to GradientDrawable.setCornerRadius, which takes pixels. For example, 20
     * rounds every corner of all eight backgrounds by 20 px, and the images too where
     * clipToOutline is on.
     */
    public void setCorners(int position){
        shapeDrawable1.setCornerRadius(position);
        shapeDrawable2.setCornerRadius(position);
        shapeDrawable3.setCornerRadius(position);
        shapeDrawable4.setCornerRadius(position);
        shapeDrawable5.setCornerRadius(position);
        shapeDrawable6.setCornerRadius(position);
        shapeDrawable7.setCornerRadius(position);
        shapeDrawable8.setCornerRadius(position);
    }

    /**
     * Each side of each cell gets half the value, so two neighbouring cells end up the full value
     * apart. Integer division rounds down: 15 gives 7 per side and 14 between cells. Each cell's
     * parent must be a LinearLayout for the cast to hold.
     */
    public void setInnerMargin(int position){
        LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) ivImg1.getLayoutParams();
        layoutParams1.setMargins(position / 2, position / 2, position / 2, position / 2);
        ivImg1.setLayoutParams(layoutParams1);

        LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) ivImg2.getLayoutParams();
        layoutParams2.setMargins(position / 2, position / 2, position / 2, position / 2);
        ivImg2.setLayoutParams(layoutParams2);

        LinearLayout.LayoutParams layoutParams3 = (LinearLayout.LayoutParams) ivImg3.getLayoutParams();
        layoutParams3.setMargins(position / 2, position / 2, position / 2, position / 2);
        ivImg3.setLayoutParams(layoutParams3);

        LinearLayout.LayoutParams layoutParams4 = (LinearLayout.LayoutParams) ivImg4.getLayoutParams();
        layoutParams4.setMargins(position / 2, position / 2, position / 2, position / 2);
        ivImg4.setLayoutParams(layoutParams4);

        LinearLayout.LayoutParams layoutParams5 = (LinearLayout.LayoutParams) ivImg5.getLayoutParams();
        layoutParams5.setMargins(position / 2, position / 2, position / 2, position / 2);
        ivImg5.setLayoutParams(layoutParams5);

        LinearLayout.LayoutParams layoutParams6 = (LinearLayout.LayoutParams) ivImg6.getLayoutParams();
        layoutParams6.setMargins(position / 2, position / 2, position / 2, position / 2);
        ivImg6.setLayoutParams(layoutParams6);

        LinearLayout.LayoutParams layoutParams7 = (LinearLayout.LayoutParams) ivImg7.getLayoutParams();
        layoutParams7.setMargins(position / 2, position / 2, position / 2, position / 2);
        ivImg7.setLayoutParams(layoutParams7);

        LinearLayout.LayoutParams layoutParams8 = (LinearLayout.LayoutParams) ivImg8.getLayoutParams();
        layoutParams8.setMargins(position / 2, position / 2, position / 2, position / 2);
        ivImg8.setLayoutParams(layoutParams8);
    }

    /**
     * Puts half the value on each side of the container, using the same rounding as
     * setInnerMargin. For example, 30 insets the whole grid by 15 px from every edge.
     */
    public void setOuterMargin(int position){
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams)
                fl_Container_Fragment.getLayoutParams();
        layoutParams.setMargins(position / 2, position / 2, position / 2, position / 2);
        fl_Container_Fragment.setLayoutParams(layoutParams);
    }

    /**
     * Tilts every cell by the value in degrees, where positive turns clockwise. The margin on each
     * side becomes the absolute value, so -10 gives 10 px margins and a 10 degree
     * counter-clockwise turn. These margins replace any set by setInnerMargin, and whichever of
     * the two runs last decides the spacing.
     */
    public void setRotation(int position){
        LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) ivImg1.getLayoutParams();
        // Making the margin grow with the angle keeps a larger tilt from pushing a cell's corners
        // as far into its neighbours.
        layoutParams1.setMargins(Math.abs(position), Math.abs(position), Math.abs(position), Math.abs(position));
        ivImg1.setLayoutParams(layoutParams1);
        ivImg1.setRotation(position);

        LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) ivImg2.getLayoutParams();
        layoutParams2.setMargins(Math.abs(position), Math.abs(position), Math.abs(position), Math.abs(position));
        ivImg2.setLayoutParams(layoutParams2);
        ivImg2.setRotation(position);

        LinearLayout.LayoutParams layoutParams3 = (LinearLayout.LayoutParams) ivImg3.getLayoutParams();
        layoutParams3.setMargins(Math.abs(position), Math.abs(position), Math.abs(position), Math.abs(position));
        ivImg3.setLayoutParams(layoutParams3);
        ivImg3.setRotation(position);

        LinearLayout.LayoutParams layoutParams4 = (LinearLayout.LayoutParams) ivImg4.getLayoutParams();
        layoutParams4.setMargins(Math.abs(position), Math.abs(position), Math.abs(position), Math.abs(position));
        ivImg4.setLayoutParams(layoutParams4);
        ivImg4.setRotation(position);

        LinearLayout.LayoutParams layoutParams5 = (LinearLayout.LayoutParams) ivImg5.getLayoutParams();
        layoutParams5.setMargins(Math.abs(position), Math.abs(position), Math.abs(position), Math.abs(position));
        ivImg5.setLayoutParams(layoutParams5);
        ivImg5.setRotation(position);

        LinearLayout.LayoutParams layoutParams6 = (LinearLayout.LayoutParams) ivImg6.getLayoutParams();
        layoutParams6.setMargins(Math.abs(position), Math.abs(position), Math.abs(position), Math.abs(position));
        ivImg6.setLayoutParams(layoutParams6);
        ivImg6.setRotation(position);

        LinearLayout.LayoutParams layoutParams7 = (LinearLayout.LayoutParams) ivImg7.getLayoutParams();
        layoutParams7.setMargins(Math.abs(position), Math.abs(position), Math.abs(position), Math.abs(position));
        ivImg7.setLayoutParams(layoutParams7);
        ivImg7.setRotation(position);

        LinearLayout.LayoutParams layoutParams8 = (LinearLayout.LayoutParams) ivImg8.getLayoutParams();
        layoutParams8.setMargins(Math.abs(position), Math.abs(position), Math.abs(position), Math.abs(position));
        ivImg8.setLayoutParams(layoutParams8);
        ivImg8.setRotation(position);
    }
    /**
     * Adds nothing to the framework's resume handling.
     */
    @Override
    public void onResume(){
        super.onResume();
    }
}
