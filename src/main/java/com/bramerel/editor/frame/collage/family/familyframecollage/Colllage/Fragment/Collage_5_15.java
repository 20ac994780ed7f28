/*
 * Shows a five-slot photo collage and lets the user edit, swap and restyle its pictures.
 * onCreateView takes the shared URI list from CollageEditingActivity.uris and gives each of the
 * five TouchImageViews a solid rectangle background, its listeners and its image loaded through
 * Glide, storing the image's path or URI string as the view's tag. Tapping a slot writes the slot
 * name and its URI into static fields of CollageEditingActivity and opens ImageEditActivity with
 * request code 20. onActivityResult reads the same static fields back to replace that slot's
 * picture and list entry. A long press starts a drag that carries the source view, and dropping it
 * on another slot swaps the two pictures. setCorners, setInnerMargin, setOuterMargin and
 * setRotation restyle the slots and only work after onCreateView has assigned the fields they use.
 */
package com.bramerel.editor.frame.collage.family.familyframecollage.Colllage.Fragment;

import android.app.Activity;
import android.app.Fragment;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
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
 * The fragment is both the click listener and the drag listener for all five slots, so each
 * handler tells the slots apart by view id or by the view it is given.
 */
public class Collage_5_15  extends Fragment implements View.OnClickListener, View.OnDragListener {
    public View rootview;


    /**
     * Indices 0 to 4 belong to ivImg1 to ivImg5. onCreateView points this static field at the same
     * list object as CollageEditingActivity.uris, so set() calls here change that activity's list,
     * and every instance of this class shares the field.
     */
    public static ArrayList<Uri> image_uris=new ArrayList<>();

    /**
     * Each slot's tag holds the location of the picture it shows. onClick turns that tag back into
     * a Uri for the editor.
     */
    public TouchImageView ivImg1,ivImg2,ivImg3,ivImg4, ivImg5;
    public ImageView ivBackground;
    public LinearLayout fl_Container_Fragment;
    /**
     * One background per slot. setCorners changes their radius, and on API 21+ the slot is clipped
     * to this shape, so the picture gets the same corners.
     */
    public GradientDrawable shapeDrawable1,shapeDrawable2,shapeDrawable3,shapeDrawable4,shapeDrawable5;

    /**
     * Left empty because the platform creates Fragments through a public no-argument constructor
     * when it restores them.
     */
    public Collage_5_15(){

    }

    /**
     * Acts only on RESULT_OK, request code 20 (the code onClick uses) and
     * CollageEditingActivity.isChanged being true. SelectedImg, which onClick set before launching
     * the editor, picks the slot; for example "img3" replaces index 2 and ivImg3 with selectedUri.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent imageReturnedIntent) {
        super.onActivityResult(requestCode, resultCode, imageReturnedIntent);

        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 20) {
                if (CollageEditingActivity.isChanged == true) {
                    if (CollageEditingActivity.SelectedImg.equals("img1")) {

                        image_uris.set(0,CollageEditingActivity.selectedUri);
                        ivImg1.setImageURI(CollageEditingActivity.selectedUri);
                        // The tag here is a Uri object, not a String. onClick reads tags through
                        // String.valueOf, so both forms give the same text.
                        ivImg1.setTag(CollageEditingActivity.selectedUri);
                        // SelectedImg is cleared so a later result cannot be applied to this slot
                        // again.
                        CollageEditingActivity.SelectedImg = "";

                    } else if (CollageEditingActivity.SelectedImg.equals("img2")) {
                        image_uris.set(1,CollageEditingActivity.selectedUri);
                        ivImg2.setImageURI(CollageEditingActivity.selectedUri);
                        ivImg2.setTag(CollageEditingActivity.selectedUri);
                        CollageEditingActivity.SelectedImg = "";

                    } else if (CollageEditingActivity.SelectedImg.equals("img3")) {
                        image_uris.set(2,CollageEditingActivity.selectedUri);
                        ivImg3.setImageURI(CollageEditingActivity.selectedUri);
                        ivImg3.setTag(CollageEditingActivity.selectedUri);
                        CollageEditingActivity.SelectedImg = "";

                    } else if (CollageEditingActivity.SelectedImg.equals("img4")) {
                        image_uris.set(3,CollageEditingActivity.selectedUri);
                        ivImg4.setImageURI(CollageEditingActivity.selectedUri);
                        ivImg4.setTag(CollageEditingActivity.selectedUri);
                        CollageEditingActivity.SelectedImg = "";
                    } else if (CollageEditingActivity.SelectedImg.equals("img5")) {
                        image_uris.set(4,CollageEditingActivity.selectedUri);
                        ivImg5.setImageURI(CollageEditingActivity.selectedUri);
                        ivImg5.setTag(CollageEditingActivity.selectedUri);
                        CollageEditingActivity.SelectedImg = "";
                    }
                    // Reset even when SelectedImg matched no slot, so a stale change flag is never
                    // carried into the next result.
                    CollageEditingActivity.isChanged=false;
                }
            }
        }
    }

    /**
     * Each case must set SelectedImg and selectedUri before starting the editor, because
     * onActivityResult depends on those static fields and not on anything in the Intent.
     */
    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()){
            case R.id.iv_Image1:
                CollageEditingActivity.SelectedImg = "img1";
                // A slot without a tag becomes a Uri parsed from the text "null", because
                // String.valueOf(null) returns "null" and does not give a null reference.
                CollageEditingActivity.selectedUri = Uri.parse(String.valueOf(ivImg1.getTag()));
                intent = new Intent(getActivity(), ImageEditActivity.class);
                // CLEAR_TOP with SINGLE_TOP reuses an ImageEditActivity that is already in the
                // task instead of stacking a second one.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                // Request code 20 must match the check in onActivityResult, or the edited image is
                // ignored.
                startActivityForResult(intent, 20);


                break;
            case R.id.iv_Image2:
                CollageEditingActivity.SelectedImg = "img2";
                CollageEditingActivity.selectedUri = Uri.parse(String.valueOf(ivImg2.getTag()));
                intent = new Intent(getActivity(), ImageEditActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);startActivityForResult(intent, 20);


                break;
            case R.id.iv_Image3:
                CollageEditingActivity.SelectedImg = "img3";
                CollageEditingActivity.selectedUri = Uri.parse(String.valueOf(ivImg3.getTag()));
                intent = new Intent(getActivity(), ImageEditActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);startActivityForResult(intent, 20);


                break;
            case R.id.iv_Image4:
                CollageEditingActivity.SelectedImg = "img4";
                CollageEditingActivity.selectedUri = Uri.parse(String.valueOf(ivImg4.getTag()));
                intent = new Intent(getActivity(), ImageEditActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);startActivityForResult(intent, 20);


                break;
            case R.id.iv_Image5:
                CollageEditingActivity.SelectedImg = "img5";
                CollageEditingActivity.selectedUri = Uri.parse(String.valueOf(ivImg5.getTag()));
                intent = new Intent(getActivity(), ImageEditActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);startActivityForResult(intent, 20);


                break;

            default:
                break;
        }
    }


    /**
     * Must run before the setters and drag handling, because it assigns every view and drawable
     * field they use.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootview = inflater.inflate(R.layout.fragment_collage_5_15, container, false);
        // From here on, image_uris and CollageEditingActivity.uris are the same list object, and
        // this method reads entries 0 to 4 from it.
        image_uris=CollageEditingActivity.uris;

        // Radius 0 gives square corners until setCorners changes them. The colorPrimary fill is
        // drawn behind the slot's image.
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




        // The container's layout params are changed by setOuterMargin, which casts them to
        // FrameLayout.LayoutParams.
        fl_Container_Fragment = rootview.findViewById(R.id.fl_Container_Fragment);
        ivBackground = rootview.findViewById(R.id.iv_Background);



        ivImg1 = rootview.findViewById(R.id.iv_Image1);
        // Each slot is both a drag source (long press) and a drop target (drag listener), and a
        // plain tap opens the editor.
        ivImg1.setOnLongClickListener(new dragTouchListener());
        ivImg1.setOnClickListener(this);
        ivImg1.setOnDragListener(this);
        ivImg1.setBackground(shapeDrawable1);
        // Outline clipping needs API 21 (LOLLIPOP). Below that the picture is not clipped and
        // keeps square corners whatever setCorners sets.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            ivImg1.setClipToOutline(true);
        }



        ivImg2 = rootview.findViewById(R.id.iv_Image2);
        ivImg2.setOnLongClickListener(new dragTouchListener());
        ivImg2.setOnClickListener(this);
        ivImg2.setOnDragListener(this);
        ivImg2.setBackground(shapeDrawable2);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            ivImg2.setClipToOutline(true);
        }



        ivImg3 = rootview.findViewById(R.id.iv_Image3);
        ivImg3.setOnLongClickListener(new dragTouchListener());
        ivImg3.setOnClickListener(this);
        ivImg3.setOnDragListener(this);

        ivImg3.setBackground(shapeDrawable3);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            ivImg3.setClipToOutline(true);
        }



        ivImg4 = rootview.findViewById(R.id.iv_Image4);
        ivImg4.setOnLongClickListener(new dragTouchListener());
        ivImg4.setOnClickListener(this);
        ivImg4.setOnDragListener(this);
        ivImg4.setBackground(shapeDrawable4);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            ivImg4.setClipToOutline(true);
        }



        ivImg5 = rootview.findViewById(R.id.iv_Image5);
        ivImg5.setOnLongClickListener(new dragTouchListener());
        ivImg5.setOnClickListener(this);
        ivImg5.setOnDragListener(this);
        ivImg5.setBackground(shapeDrawable5);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            ivImg5.setClipToOutline(true);
        }





        // Needs at least five entries, or get(4) throws IndexOutOfBoundsException. When getPath
        // gives a value, that value is loaded and stored as the tag. Otherwise the Uri itself
        // is loaded and its string form is the tag. A null entry leaves the slot without an image
        // or tag.
        if(Collage_1_1.getPath(getActivity(),image_uris.get(0))!=null){
            Glide.with(getActivity())
                    .load(Collage_1_1.getPath(getActivity(),image_uris.get(0)))
                    .placeholder(R.drawable.no_image)
                    .into(ivImg1);

            // getPath is called again here, so the tag is that path string. onClick later parses
            // the tag with Uri.parse.
            ivImg1.setTag(Collage_1_1.getPath(getActivity(),image_uris.get(0)));


        }else if(image_uris.get(0)!=null) {
            Glide.with(getActivity())
                    .load(image_uris.get(0))
                    .placeholder(R.drawable.no_image)
                    .into(ivImg1);

            ivImg1.setTag(image_uris.get(0).toString());
        }



        // Slots 2 to 5 follow the same rule as slot 1, using indices 1 to 4.
        if(Collage_1_1.getPath(getActivity(),image_uris.get(1))!=null){
            Glide.with(getActivity())
                    .load(Collage_1_1.getPath(getActivity(),image_uris.get(1)))
                    .placeholder(R.drawable.no_image)
                    .into(ivImg2);

            ivImg2.setTag(Collage_1_1.getPath(getActivity(),image_uris.get(1)));


        }else if(image_uris.get(1)!=null) {
            Glide.with(getActivity())
                    .load(image_uris.get(1))
                    .placeholder(R.drawable.no_image)
                    .into(ivImg2);

            ivImg2.setTag(image_uris.get(1).toString());
        }



        if(Collage_1_1.getPath(getActivity(),image_uris.get(2))!=null){
            Glide.with(getActivity())
                    .load(Collage_1_1.getPath(getActivity(),image_uris.get(2)))
                    .placeholder(R.drawable.no_image)
                    .into(ivImg3);

            ivImg3.setTag(Collage_1_1.getPath(getActivity(),image_uris.get(2)));


        }else if(image_uris.get(2)!=null) {
            Glide.with(getActivity())
                    .load(image_uris.get(2))
                    .placeholder(R.drawable.no_image)
                    .into(ivImg3);

            ivImg3.setTag(image_uris.get(2).toString());
        }


        if(Collage_1_1.getPath(getActivity(),image_uris.get(3))!=null){
            Glide.with(getActivity())
                    .load(Collage_1_1.getPath(getActivity(),image_uris.get(3)))
                    .placeholder(R.drawable.no_image)
                    .into(ivImg4);

            ivImg4.setTag(Collage_1_1.getPath(getActivity(),image_uris.get(3)));


        }else if(image_uris.get(3)!=null) {
            Glide.with(getActivity())
                    .load(image_uris.get(3))
                    .placeholder(R.drawable.no_image)
                    .into(ivImg4);

            ivImg4.setTag(image_uris.get(3).toString());
        }



        if(Collage_1_1.getPath(getActivity(),image_uris.get(4))!=null){
            Glide.with(getActivity())
                    .load(Collage_1_1.getPath(getActivity(),image_uris.get(4)))
                    .placeholder(R.drawable.no_image)
                    .into(ivImg5);

            ivImg5.setTag(Collage_1_1.getPath(getActivity(),image_uris.get(4)));


        }else if(image_uris.get(4)!=null) {
            Glide.with(getActivity())
                    .load(image_uris.get(4))
                    .placeholder(R.drawable.no_image)
                    .into(ivImg5);

            ivImg5.setTag(image_uris.get(4).toString());
        }


        return rootview;
    }

    /**
     * Starts a platform drag on a long press. The return value of true marks the long press as
     * consumed, so the view's click handler is not also run for it.
     */
    public final class dragTouchListener implements View.OnLongClickListener {
        public dragTouchListener() {
        }
        @Override
        public boolean onLongClick(View view) {
            // The clip data is empty and onDrag never reads it. The real payload is the local
            // state passed to startDrag.
            ClipData data = ClipData.newPlainText("", "");
            View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(view);
            PassObject passObject=new PassObject(view);
            // Local state is only handed to drag listeners in the same activity, which is where
            // all five slots are. Flags 0 keep the drag inside this app.
            view.startDrag(data, shadowBuilder, passObject, 0);
            return true;
        }
    }

    /**
     * Wraps the source view so onDrag can get it back by casting getLocalState().
     */
    public class PassObject{
        public View view;
        public PassObject(View v){
            view=v;
        }
    }

    /**
     * Returns true for every event, including ACTION_DRAG_STARTED. A view that returns false there
     * receives no further events for that drag, including the drop, so this keeps every slot able
     * to take a drop.
     */
    @Override
    public boolean onDrag(View receivingView, DragEvent event) {

        if (event.getAction() == DragEvent.ACTION_DROP) {

            // swap image and tag between the dragged view and the view it was dropped on
            ImageView newImageView = (ImageView) receivingView;

            // The local state is the view the drag started from (set in onLongClick). Dropping a
            // view on itself swaps it with itself and changes nothing.
            PassObject passObject=(PassObject)event.getLocalState();

            // The cast assumes every drag in this activity comes from this fragment's onLongClick.
            // A drag without a PassObject local state would fail here.
            ImageView dragSource= (ImageView)passObject.view;
            // Drawable and tag are saved before the source is overwritten, so both views end up
            // swapped. The tag and the image_uris entry move with the picture so a later tap opens
            // the image that is now shown.
            Drawable tempdrawble = dragSource.getDrawable();
            Object imageTest= dragSource.getTag();
            dragSource.setImageDrawable(newImageView.getDrawable());
            dragSource.setTag(newImageView.getTag());
            newImageView.setImageDrawable(tempdrawble);
            newImageView.setTag(imageTest);
            // Called only after both views have their new drawable and tag, with all five slots
            // passed in, so the list can be matched against the views' current state.
            Collage_1_1.swapUris(image_uris, newImageView, dragSource, ivImg1, ivImg2, ivImg3, ivImg4, ivImg5);
        }





        return true;
    }



    @Override
    public void onResume() {
        super.onResume();
    }
    /**
     * Sets the radius in pixels on all five backgrounds at once. Because the slots clip to their
     * background outline on API 21+, the pictures take the new corners too.
     */
    public void setCorners(int radius) {

        shapeDrawable1.setCornerRadius(radius);
        shapeDrawable2.setCornerRadius(radius);
        shapeDrawable3.setCornerRadius(radius);
        shapeDrawable4.setCornerRadius(radius);
        shapeDrawable5.setCornerRadius(radius);

    }

    /**
     * Each side gets half the requested gap, so two neighbouring slots together are innermargin
     * apart; for example 20 gives 10 per side and a 20-pixel gap. Integer division drops odd
     * remainders: 7 gives 3 per side and a 6-pixel gap. The cast requires every slot's parent to
     * be a LinearLayout.
     */
    public void setInnerMargin(int innermargin) {
        LinearLayout.LayoutParams p=(LinearLayout.LayoutParams) ivImg1.getLayoutParams();
        // These margins replace any margins set by setRotation, and setRotation replaces these, so
        // whichever runs last wins.
        int margin = innermargin/2;
        p.setMargins(margin,margin,margin,margin);
        ivImg1.setLayoutParams(p);

        LinearLayout.LayoutParams p2=(LinearLayout.LayoutParams) ivImg2.getLayoutParams();
        p2.setMargins(margin,margin,margin,margin);
        ivImg2.setLayoutParams(p2);

        LinearLayout.LayoutParams p3=(LinearLayout.LayoutParams) ivImg3.getLayoutParams();
        p3.setMargins(margin,margin,margin,margin);
        ivImg3.setLayoutParams(p3);

        LinearLayout.LayoutParams p4=(LinearLayout.LayoutParams) ivImg4.getLayoutParams();
        p4.setMargins(margin,margin,margin,margin);
        ivImg4.setLayoutParams(p4);

        LinearLayout.LayoutParams p5=(LinearLayout.LayoutParams) ivImg5.getLayoutParams();
        p5.setMargins(margin,margin,margin,margin);
        ivImg5.setLayoutParams(p5);

    }

    /**
     * Halves the value the same way; for example 30 gives 15 on every side of the container inside
     * its FrameLayout parent, which is why the params are cast to FrameLayout.LayoutParams.
     */
    public void setOuterMargin(int outermargin) {
        FrameLayout.LayoutParams p=(FrameLayout.LayoutParams) fl_Container_Fragment.getLayoutParams();
        int margin = outermargin/2;
        p.setMargins(margin,margin,margin,margin);
        fl_Container_Fragment.setLayoutParams(p);
    }

    /**
     * Turns every slot about its own center by the same number of degrees. Each slot also gets a
     * margin of |rotation| pixels on all sides, so the slots shrink as the angle grows in either
     * direction.
     */
    public void setRotation(int rotation) {



        // Math.abs makes a negative angle shrink the slots the same way as a positive one; for
        // example -12 and 12 both give 12-pixel margins. This overwrites the margins from
        // setInnerMargin.
        int absrotation=Math.abs(rotation);
        LinearLayout.LayoutParams p=(LinearLayout.LayoutParams) ivImg1.getLayoutParams();
        p.setMargins(absrotation,absrotation,absrotation,absrotation);
        ivImg1.setLayoutParams(p);
        ivImg1.setRotation(rotation);

        LinearLayout.LayoutParams p2=(LinearLayout.LayoutParams) ivImg2.getLayoutParams();
        p2.setMargins(absrotation,absrotation,absrotation,absrotation);
        ivImg2.setLayoutParams(p2);
        ivImg2.setRotation(rotation);

        LinearLayout.LayoutParams p3=(LinearLayout.LayoutParams) ivImg3.getLayoutParams();
        p3.setMargins(absrotation,absrotation,absrotation,absrotation);
        ivImg3.setLayoutParams(p3);
        ivImg3.setRotation(rotation);

        LinearLayout.LayoutParams p4=(LinearLayout.LayoutParams) ivImg4.getLayoutParams();
        p4.setMargins(absrotation,absrotation,absrotation,absrotation);
        ivImg4.setLayoutParams(p4);
        ivImg4.setRotation(rotation);

        LinearLayout.LayoutParams p5=(LinearLayout.LayoutParams) ivImg5.getLayoutParams();
        p5.setMargins(absrotation,absrotation,absrotation,absrotation);
        ivImg5.setLayoutParams(p5);
        ivImg5.setRotation(rotation);

    }

}
