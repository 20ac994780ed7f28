/*
 * Shows a nine-slot picture collage and lets the user edit it. onCreateView inflates the layout
 * and gives each slot a flat colored rectangle background. It wires click, long-click and drag
 * listeners to every slot, then loads the shared image_uris list into the slots with Glide and
 * tags each slot with what it loaded. A tap stores the slot name and its tag in static fields of
 * CollageEditingActivity and starts ImageEditActivity with request code 20; onActivityResult reads
 * those same static fields back to put the returned Uri into the right slot. A long-press drags a
 * slot, and dropping it on another slot swaps their pictures, tags and list entries. Public
 * setters let the host change inner margins, outer margin, corner radius and rotation of the slots
 * at any time after onCreateView.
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

public class Collage_9_6 extends Fragment implements View.OnDragListener, View.OnClickListener {
    /**
     * One drawable per slot, each set as that slot's background in onCreateView. They are separate
     * instances, so each slot has its own background, but setCorners always updates all nine
     * together. On API 21+ the slots clip to their outline, so rounding these backgrounds also
     * rounds the picture drawn on top.
     */
    public GradientDrawable shapeDrawable1,shapeDrawable2,shapeDrawable3,shapeDrawable4,shapeDrawable5
            ,shapeDrawable6,shapeDrawable7,shapeDrawable8,shapeDrawable9;
    /**
     * Index i holds the picture for slot i+1, so index 0 is ivImg1 and index 8 is ivImg9.
     * onCreateView replaces this with a reference to CollageEditingActivity.uris, not a copy, so
     * edits, swaps and results written here are seen by that activity too. The list must hold at
     * least nine entries before onCreateView runs, or get(8) throws IndexOutOfBoundsException.
     */
    public static ArrayList<Uri> image_uris = new ArrayList<>();
    /**
     * setOuterMargin casts this view's layout params to FrameLayout.LayoutParams, so in the layout
     * its parent has to be a FrameLayout.
     */
    public LinearLayout fl_Container_Fragment;
    /**
     * setInnerMargin and setRotation cast each slot's layout params to LinearLayout.LayoutParams,
     * so every slot has to sit directly inside a LinearLayout. Each slot's tag holds the path or
     * Uri of the picture it shows; onClick turns that tag into the Uri sent to the editor.
     */
    public TouchImageView ivImg1, ivImg2, ivImg3, ivImg4, ivImg5, ivImg6, ivImg7, ivImg8, ivImg9;
    public ImageView ivBackground;

    /**
     * Kept as a field so the inflated tree is available after onCreateView, which returns the same
     * object.
     */
    public View rootview;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself; passing true would add it twice.
        rootview = inflater.inflate(R.layout.fragment_collage_9_6, container, false);

        // From here on this field and CollageEditingActivity.uris point at the same ArrayList, so
        // every later set() in this class changes the activity's list as well.
        image_uris = CollageEditingActivity.uris;

        // All nine backgrounds start as square rectangles (radius 0) filled with colorPrimary. A
        // slot with nothing loaded shows only this color, and setCorners later changes the radius
        // in place.
        shapeDrawable1 = new GradientDrawable();
        shapeDrawable1.setShape(GradientDrawable.RECTANGLE);
        shapeDrawable1.setCornerRadius(0 ) ;
        shapeDrawable1.setColor(getResources().getColor(R.color.colorPrimary));
        shapeDrawable2 = new GradientDrawable();
        shapeDrawable2.setShape(GradientDrawable.RECTANGLE);
        shapeDrawable2.setCornerRadius(0 ) ;
        shapeDrawable2.setColor(getResources().getColor(R.color.colorPrimary));
        shapeDrawable3 = new GradientDrawable();
        shapeDrawable3.setShape(GradientDrawable.RECTANGLE);
        shapeDrawable3.setCornerRadius(0 ) ;
        shapeDrawable3.setColor(getResources().getColor(R.color.colorPrimary));
        shapeDrawable4 = new GradientDrawable();
        shapeDrawable4.setShape(GradientDrawable.RECTANGLE);
        shapeDrawable4.setCornerRadius(0 ) ;
        shapeDrawable4.setColor(getResources().getColor(R.color.colorPrimary));
        shapeDrawable5 = new GradientDrawable();
        shapeDrawable5.setShape(GradientDrawable.RECTANGLE);
        shapeDrawable5.setCornerRadius(0 ) ;
        shapeDrawable5.setColor(getResources().getColor(R.color.colorPrimary));
        shapeDrawable6 = new GradientDrawable();
        shapeDrawable6.setShape(GradientDrawable.RECTANGLE);
        shapeDrawable6.setCornerRadius(0 ) ;
        shapeDrawable6.setColor(getResources().getColor(R.color.colorPrimary));
        shapeDrawable7 = new GradientDrawable();
        shapeDrawable7.setShape(GradientDrawable.RECTANGLE);
        shapeDrawable7.setCornerRadius(0 ) ;
        shapeDrawable7.setColor(getResources().getColor(R.color.colorPrimary));
        shapeDrawable8 = new GradientDrawable();
        shapeDrawable8.setShape(GradientDrawable.RECTANGLE);
        shapeDrawable8.setCornerRadius(0 ) ;
        shapeDrawable8.setColor(getResources().getColor(R.color.colorPrimary));
        shapeDrawable9 = new GradientDrawable();
        shapeDrawable9.setShape(GradientDrawable.RECTANGLE);
        shapeDrawable9.setCornerRadius(0) ;
        shapeDrawable9.setColor(getResources().getColor(R.color.colorPrimary));

        // ivBackground is looked up here but not read again anywhere else in this class.
        fl_Container_Fragment = rootview.findViewById(R.id.fl_Container_Fragment);
        ivBackground = rootview.findViewById(R.id.iv_Background);

        ivImg1 = rootview.findViewById(R.id.iv_Image1);
        // Long-press starts a drag, a tap opens the editor, and the drag listener makes this slot
        // a drop target. All three listeners are needed for a slot to both send and receive a
        // swap.
        ivImg1.setOnLongClickListener(new dragTouchListener());
        ivImg1.setOnClickListener(this);
        ivImg1.setOnDragListener(this);
        ivImg1.setBackground(shapeDrawable1);
        // setClipToOutline exists only from API 21. On older devices the rounded background from
        // setCorners is drawn, but the picture on top is not clipped to its shape.
        if (Build.VERSION.SDK_INT >= 21) {
            ivImg1.setClipToOutline(true);
        }

        ivImg2 = rootview.findViewById(R.id.iv_Image2);
        ivImg2.setOnLongClickListener(new dragTouchListener());
        ivImg2.setOnClickListener(this);
        ivImg2.setOnDragListener(this);
        ivImg2.setBackground(shapeDrawable2);
        if (Build.VERSION.SDK_INT >= 21) {
            ivImg2.setClipToOutline(true);
        }

        ivImg3 = rootview.findViewById(R.id.iv_Image3);
        ivImg3.setOnLongClickListener(new dragTouchListener());
        ivImg3.setOnClickListener(this);
        ivImg3.setOnDragListener(this);
        ivImg3.setBackground(shapeDrawable3);
        if (Build.VERSION.SDK_INT >= 21) {
            ivImg3.setClipToOutline(true);
        }

        ivImg4 = rootview.findViewById(R.id.iv_Image4);
        ivImg4.setOnLongClickListener(new dragTouchListener());
        ivImg4.setOnClickListener(this);
        ivImg4.setOnDragListener(this);
        ivImg4.setBackground(shapeDrawable4);
        if (Build.VERSION.SDK_INT >= 21) {
            ivImg4.setClipToOutline(true);
        }

        ivImg5 = rootview.findViewById(R.id.iv_Image5);
        ivImg5.setOnLongClickListener(new dragTouchListener());
        ivImg5.setOnClickListener(this);
        ivImg5.setOnDragListener(this);
        ivImg5.setBackground(shapeDrawable5);
        if (Build.VERSION.SDK_INT >= 21) {
            ivImg5.setClipToOutline(true);
        }

        ivImg6 = rootview.findViewById(R.id.iv_Image6);
        ivImg6.setOnLongClickListener(new dragTouchListener());
        ivImg6.setOnClickListener(this);
        ivImg6.setOnDragListener(this);
        ivImg6.setBackground(shapeDrawable6);
        if (Build.VERSION.SDK_INT >= 21) {
            ivImg6.setClipToOutline(true);
        }

        ivImg7 = rootview.findViewById(R.id.iv_Image7);
        ivImg7.setOnLongClickListener(new dragTouchListener());
        ivImg7.setOnClickListener(this);
        ivImg7.setOnDragListener(this);
        ivImg7.setBackground(shapeDrawable7);
        if (Build.VERSION.SDK_INT >= 21) {
            ivImg7.setClipToOutline(true);
        }

        ivImg8 = rootview.findViewById(R.id.iv_Image8);
        ivImg8.setOnLongClickListener(new dragTouchListener());
        ivImg8.setOnClickListener(this);
        ivImg8.setOnDragListener(this);
        ivImg8.setBackground(shapeDrawable8);
        if (Build.VERSION.SDK_INT >= 21) {
            ivImg8.setClipToOutline(true);
        }

        ivImg9 = rootview.findViewById(R.id.iv_Image9);
        ivImg9.setOnLongClickListener(new dragTouchListener());
        ivImg9.setOnClickListener(this);
        ivImg9.setOnDragListener(this);
        ivImg9.setBackground(shapeDrawable9);
        if (Build.VERSION.SDK_INT >= 21) {
            ivImg9.setClipToOutline(true);
        }


        // Each slot loads the path from Collage_1_1.getPath when that is non-null, else the Uri
        // itself. If neither applies, the slot keeps only its background and gets no tag.
        if (Collage_1_1.getPath(getActivity(),image_uris.get(0)) != null){
            // getPath is called up to three times per slot here: for the check, for the load and
            // for the tag. Each call resolves the Uri again.
            Glide.with(getActivity())

                    .load(Collage_1_1.getPath(getActivity(),(image_uris.get(0))))
                    .placeholder(R.drawable.no_image)
                    .into(ivImg1);
            // The tag is the resolved path string; onClick later passes it through Uri.parse, so a
            // plain file path becomes a Uri with no scheme.
            ivImg1.setTag(Collage_1_1.getPath(getActivity(),image_uris.get(0)));
        } else if (image_uris.get(0) != null) {
            Glide.with(getActivity())

                    .load(image_uris.get(0))
                    .placeholder(R.drawable.no_image)
                    .into(ivImg1);
            // This branch tags the Uri's string form, which Uri.parse in onClick turns back into
            // an equivalent Uri.
            ivImg1.setTag(image_uris.get(0).toString());
        }

        // The same pattern repeats for slots 2 to 9, reading index 1 to 8 of image_uris into
        // ivImg2 to ivImg9.
        if (Collage_1_1.getPath(getActivity(),image_uris.get(1)) != null){
            Glide.with(getActivity())

                    .load(Collage_1_1.getPath(getActivity(),(image_uris.get(1))))
                    .placeholder(R.drawable.no_image)
                    .into(ivImg2);
            ivImg2.setTag(Collage_1_1.getPath(getActivity(),image_uris.get(1)));
        } else if (image_uris.get(1) != null) {
            Glide.with(getActivity())

                    .load(image_uris.get(1))
                    .placeholder(R.drawable.no_image)
                    .into(ivImg2);
            ivImg2.setTag(image_uris.get(1).toString());
        }

        if (Collage_1_1.getPath(getActivity(),image_uris.get(2)) != null){
            Glide.with(getActivity())

                    .load(Collage_1_1.getPath(getActivity(),(image_uris.get(2))))
                    .placeholder(R.drawable.no_image)
                    .into(ivImg3);
            ivImg3.setTag(Collage_1_1.getPath(getActivity(),image_uris.get(2)));
        } else if (image_uris.get(2) != null) {
            Glide.with(getActivity())

                    .load(image_uris.get(2))
                    .placeholder(R.drawable.no_image)
                    .into(ivImg3);
            ivImg3.setTag(image_uris.get(2).toString());
        }

        if (Collage_1_1.getPath(getActivity(),image_uris.get(3)) != null){
            Glide.with(getActivity())

                    .load(Collage_1_1.getPath(getActivity(),(image_uris.get(3))))
                    .placeholder(R.drawable.no_image)
                    .into(ivImg4);
            ivImg4.setTag(Collage_1_1.getPath(getActivity(),image_uris.get(3)));
        } else if (image_uris.get(3) != null) {
            Glide.with(getActivity())

                    .load(image_uris.get(3))
                    .placeholder(R.drawable.no_image)
                    .into(ivImg4);
            ivImg4.setTag(image_uris.get(3).toString());
        }

        if (Collage_1_1.getPath(getActivity(),image_uris.get(4)) != null){
            Glide.with(getActivity())

                    .load(Collage_1_1.getPath(getActivity(),(image_uris.get(4))))
                    .placeholder(R.drawable.no_image)
                    .into(ivImg5);
            ivImg5.setTag(Collage_1_1.getPath(getActivity(),image_uris.get(4)));
        } else if (image_uris.get(4) != null) {
            Glide.with(getActivity())

                    .load(image_uris.get(4))
                    .placeholder(R.drawable.no_image)
                    .into(ivImg5);
            ivImg5.setTag(image_uris.get(4).toString());
        }

        if (Collage_1_1.getPath(getActivity(),image_uris.get(5)) != null){
            Glide.with(getActivity())

                    .load(Collage_1_1.getPath(getActivity(),(image_uris.get(5))))
                    .placeholder(R.drawable.no_image)
                    .into(ivImg6);
            ivImg6.setTag(Collage_1_1.getPath(getActivity(),image_uris.get(5)));
        } else if (image_uris.get(5) != null) {
            Glide.with(getActivity())

                    .load(image_uris.get(5))
                    .placeholder(R.drawable.no_image)
                    .into(ivImg6);
            ivImg6.setTag(image_uris.get(5).toString());
        }

        if (Collage_1_1.getPath(getActivity(),image_uris.get(6)) != null){
            Glide.with(getActivity())

                    .load(Collage_1_1.getPath(getActivity(),(image_uris.get(6))))
                    .placeholder(R.drawable.no_image)
                    .into(ivImg7);
            ivImg7.setTag(Collage_1_1.getPath(getActivity(),image_uris.get(6)));
        } else if (image_uris.get(6) != null) {
            Glide.with(getActivity())

                    .load(image_uris.get(6))
                    .placeholder(R.drawable.no_image)
                    .into(ivImg7);
            ivImg7.setTag(image_uris.get(6).toString());
        }

        if (Collage_1_1.getPath(getActivity(),image_uris.get(7)) != null){
            Glide.with(getActivity())

                    .load(Collage_1_1.getPath(getActivity(),(image_uris.get(7))))
                    .placeholder(R.drawable.no_image)
                    .into(ivImg8);
            ivImg8.setTag(Collage_1_1.getPath(getActivity(),image_uris.get(7)));
        } else if (image_uris.get(7) != null) {
            Glide.with(getActivity())

                    .load(image_uris.get(7))
                    .placeholder(R.drawable.no_image)
                    .into(ivImg8);
            ivImg8.setTag(image_uris.get(7).toString());
        }

        if (Collage_1_1.getPath(getActivity(),image_uris.get(8)) != null){
            Glide.with(getActivity())

                    .load(Collage_1_1.getPath(getActivity(),(image_uris.get(8))))
                    .placeholder(R.drawable.no_image)
                    .into(ivImg9);
            ivImg9.setTag(Collage_1_1.getPath(getActivity(),image_uris.get(8)));
        } else if (image_uris.get(8) != null) {
            Glide.with(getActivity())

                    .load(image_uris.get(8))
                    .placeholder(R.drawable.no_image)
                    .into(ivImg9);
            ivImg9.setTag(image_uris.get(8).toString());
        }

        return rootview;
    }


    /**
     * Applies the editor's result only when it returns RESULT_OK for request code 20 and
     * CollageEditingActivity.isChanged is true. Otherwise nothing changes here, including the
     * static fields.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 20 && CollageEditingActivity.isChanged) {
                // SelectedImg was set in onClick before the editor started, so it names the slot
                // that was tapped. Each branch writes the new Uri into the list, the view and the
                // tag, then clears SelectedImg so a later result cannot hit the same slot again by
                // mistake.
                if (CollageEditingActivity.SelectedImg.equals("img1")) {
                    image_uris.set(0,CollageEditingActivity.selectedUri);
                    // setImageURI loads the picture directly on the main thread instead of through
                    // Glide as onCreateView does.
                    ivImg1.setImageURI(CollageEditingActivity.selectedUri);
                    // The tag here is the Uri object itself rather than a String. onClick still
                    // works with it because String.valueOf calls Uri.toString before parsing.
                    ivImg1.setTag(CollageEditingActivity.selectedUri);
                    CollageEditingActivity.SelectedImg = "";
                } else if (CollageEditingActivity.SelectedImg.equals("img2")) {
                    image_uris.set(1,CollageEditingActivity.selectedUri);
                    ivImg2.setImageURI(CollageEditingActivity.selectedUri);
                    ivImg2.setTag(CollageEditingActivity.selectedUri);
                    CollageEditingActivity.SelectedImg = "";
                }else if (CollageEditingActivity.SelectedImg.equals("img3")) {
                    image_uris.set(2,CollageEditingActivity.selectedUri);
                    ivImg3.setImageURI(CollageEditingActivity.selectedUri);
                    ivImg3.setTag(CollageEditingActivity.selectedUri);
                    CollageEditingActivity.SelectedImg = "";
                }else if (CollageEditingActivity.SelectedImg.equals("img4")) {
                    image_uris.set(3,CollageEditingActivity.selectedUri);
                    ivImg4.setImageURI(CollageEditingActivity.selectedUri);
                    ivImg4.setTag(CollageEditingActivity.selectedUri);
                    CollageEditingActivity.SelectedImg = "";
                }else if (CollageEditingActivity.SelectedImg.equals("img5")) {
                    image_uris.set(4,CollageEditingActivity.selectedUri);
                    ivImg5.setImageURI(CollageEditingActivity.selectedUri);
                    ivImg5.setTag(CollageEditingActivity.selectedUri);
                    CollageEditingActivity.SelectedImg = "";
                }else if (CollageEditingActivity.SelectedImg.equals("img6")) {
                    image_uris.set(5,CollageEditingActivity.selectedUri);
                    ivImg6.setImageURI(CollageEditingActivity.selectedUri);
                    ivImg6.setTag(CollageEditingActivity.selectedUri);
                    CollageEditingActivity.SelectedImg = "";
                }else if (CollageEditingActivity.SelectedImg.equals("img7")) {
                    image_uris.set(6,CollageEditingActivity.selectedUri);
                    ivImg7.setImageURI(CollageEditingActivity.selectedUri);
                    ivImg7.setTag(CollageEditingActivity.selectedUri);
                    CollageEditingActivity.SelectedImg = "";
                }else if (CollageEditingActivity.SelectedImg.equals("img8")) {
                    image_uris.set(7,CollageEditingActivity.selectedUri);
                    ivImg8.setImageURI(CollageEditingActivity.selectedUri);
                    ivImg8.setTag(CollageEditingActivity.selectedUri);
                    CollageEditingActivity.SelectedImg = "";
                }else if (CollageEditingActivity.SelectedImg.equals("img9")) {
                    image_uris.set(8,CollageEditingActivity.selectedUri);
                    ivImg9.setImageURI(CollageEditingActivity.selectedUri);
                    ivImg9.setTag(CollageEditingActivity.selectedUri);
                    CollageEditingActivity.SelectedImg = "";
                }

                // isChanged is cleared even when SelectedImg matched no slot, so an old flag
                // cannot apply a later, unrelated result.
                CollageEditingActivity.isChanged = false;
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Each case records which slot was tapped ("img1" to "img9") and its current picture in
        // static fields of CollageEditingActivity, then starts the editor with request code 20,
        // the only code onActivityResult acts on. The slot name set here is the key
        // onActivityResult uses to find the slot again.
        switch (v.getId()) {
            case R.id.iv_Image1:
                CollageEditingActivity.SelectedImg = "img1";
                // If the slot never got a tag, String.valueOf(null) yields "null", so selectedUri
                // becomes the Uri parsed from the text "null".
                CollageEditingActivity.selectedUri = Uri.parse(String.valueOf(ivImg1.getTag()));

                Intent intent1 = new Intent(getActivity(), ImageEditActivity.class);
                // With CLEAR_TOP and SINGLE_TOP, if an ImageEditActivity is already in the task,
                // the activities above it are closed and that instance gets the intent instead of
                // a new one being created.
                intent1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                        | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivityForResult(intent1, 20);
                break;

            case R.id.iv_Image2:
                CollageEditingActivity.SelectedImg = "img2";
                CollageEditingActivity.selectedUri = Uri.parse(String.valueOf(ivImg2.getTag()));

                Intent intent2 = new Intent(getActivity(), ImageEditActivity.class);
                intent2.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                        | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivityForResult(intent2, 20);
                break;

            case R.id.iv_Image3:
                CollageEditingActivity.SelectedImg = "img3";
                CollageEditingActivity.selectedUri = Uri.parse(String.valueOf(ivImg3.getTag()));
                Intent intent = new Intent(getActivity(), ImageEditActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                        | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivityForResult(intent, 20);
                break;
            case R.id.iv_Image4:
                CollageEditingActivity.SelectedImg = "img4";
                CollageEditingActivity.selectedUri = Uri.parse(String.valueOf(ivImg4.getTag()));

                Intent intent3 = new Intent(getActivity(), ImageEditActivity.class);
                intent3.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                        | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivityForResult(intent3, 20);
                break;

            case R.id.iv_Image5:
                CollageEditingActivity.SelectedImg = "img5";
                CollageEditingActivity.selectedUri = Uri.parse(String.valueOf(ivImg5.getTag()));
                Intent intent5 = new Intent(getActivity(), ImageEditActivity.class);
                intent5.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                        | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivityForResult(intent5, 20);
                break;
            case R.id.iv_Image6:
                CollageEditingActivity.SelectedImg = "img6";
                CollageEditingActivity.selectedUri = Uri.parse(String.valueOf(ivImg6.getTag()));
                Intent intent6 = new Intent(getActivity(), ImageEditActivity.class);
                intent6.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                        | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivityForResult(intent6, 20);
                break;
            case R.id.iv_Image7:
                CollageEditingActivity.SelectedImg = "img7";
                CollageEditingActivity.selectedUri = Uri.parse(String.valueOf(ivImg7.getTag()));
                Intent intent7 = new Intent(getActivity(), ImageEditActivity.class);
                intent7.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                        | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivityForResult(intent7, 20);
                break;
            case R.id.iv_Image8:
                CollageEditingActivity.SelectedImg = "img8";
                CollageEditingActivity.selectedUri = Uri.parse(String.valueOf(ivImg8.getTag()));
                Intent intent8 = new Intent(getActivity(), ImageEditActivity.class);
                intent8.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                        | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivityForResult(intent8, 20);
                break;
            case R.id.iv_Image9:
                CollageEditingActivity.SelectedImg = "img9";
                CollageEditingActivity.selectedUri = Uri.parse(String.valueOf(ivImg9.getTag()));
                Intent intent9 = new Intent(getActivity(), ImageEditActivity.class);
                intent9.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                        | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivityForResult(intent9, 20);
                break;
            default:
                break;
        }
    }

    /**
     * Begins a drag when a slot is long-pressed. The ClipData is empty plain text; the real
     * payload is the PassObject passed as local state, which carries the pressed view to onDrag.
     * Returning true consumes the long-press, so the tap handler does not also run when the finger
     * is lifted.
     */
    public final class dragTouchListener implements View.OnLongClickListener {
        public dragTouchListener() {
        }

        @Override
        public boolean onLongClick(View v) {
            ClipData clipData = ClipData.newPlainText("", "");
            View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(v);
            v.startDrag(clipData, shadowBuilder, new PassObject(v), 0);
            return true;
        }
    }

    /**
     * Every event other than ACTION_DROP returns true. Returning true for ACTION_DRAG_STARTED is
     * what keeps this view signed up for the rest of the drag, including the drop. On a drop, the
     * view receiving the event is the target, and the local state is expected to be the PassObject
     * made by dragTouchListener, which holds the dragged slot.
     */
    @Override
    public boolean onDrag(View view, DragEvent dragEvent) {
        if (dragEvent.getAction() != DragEvent.ACTION_DROP) {
            return true;
        } else {
            ImageView imageView = (ImageView) view;
            View tempView = ((PassObject) dragEvent.getLocalState()).view;
            ImageView tempImage = (ImageView) tempView;

            // Both drawables are read before either view is changed, so each view receives the
            // other's original picture.
            Drawable drawable = imageView.getDrawable();

            Drawable tempDrawable = tempImage.getDrawable();

            // swap image and tag between the drop target and the dragged view
            if (view != tempView) {
                // The tag and the image_uris entry move with the drawable so each slot's tag keeps
                // matching the picture it shows, because a later tap sends that tag to the editor.
                // Dropping a view on itself changes nothing.
                Object tag = imageView.getTag();
                imageView.setImageDrawable(tempDrawable);
                imageView.setTag(tempImage.getTag());
                tempImage.setImageDrawable(drawable);
                tempImage.setTag(tag);
                Collage_1_1.swapUris(image_uris, imageView, tempImage, ivImg1, ivImg2, ivImg3, ivImg4, ivImg5, ivImg6, ivImg7, ivImg8, ivImg9);
            }
            return true;
        }
    }

    /**
     * Wraps the dragged view so the drop target can get it back through DragEvent.getLocalState.
     */
    public class PassObject {
        public View view;

        public PassObject(View view) {
            this.view = view;
        }
    }

    /**
     * Adds nothing beyond the default resume behavior.
     */
    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Gives each slot a margin of half the progress on every side, so two neighbouring slots
     * together leave a gap equal to the full progress. For example, progress 10 gives t = 5: the
     * gap between adjacent slots is 10 px and the gap at each outer edge is 5 px. Integer division
     * drops odd remainders, so progress 7 gives 3 per side. Values are in pixels, and calling this
     * replaces any margins set by setRotation.
     */
    public void setInnerMargin(int progress) {
        int t;
        t = progress / 2;

        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) ivImg1.getLayoutParams();
        params.setMargins(t, t, t, t); //substitute parameters for left, top, right, bottom
        ivImg1.setLayoutParams(params);

        params = (LinearLayout.LayoutParams) ivImg2.getLayoutParams();
        params.setMargins(t, t, t, t); //substitute parameters for left, top, right, bottom
        ivImg2.setLayoutParams(params);

        params = (LinearLayout.LayoutParams) ivImg3.getLayoutParams();
        params.setMargins(t, t, t, t); //substitute parameters for left, top, right, bottom
        ivImg3.setLayoutParams(params);
        params = (LinearLayout.LayoutParams) ivImg4.getLayoutParams();
        params.setMargins(t, t, t, t); //substitute parameters for left, top, right, bottom
        ivImg4.setLayoutParams(params);

        params = (LinearLayout.LayoutParams) ivImg5.getLayoutParams();
        params.setMargins(t, t, t, t); //substitute parameters for left, top, right, bottom
        ivImg5.setLayoutParams(params);

        params = (LinearLayout.LayoutParams) ivImg6.getLayoutParams();
        params.setMargins(t, t, t, t); //substitute parameters for left, top, right, bottom
        ivImg6.setLayoutParams(params);

        params = (LinearLayout.LayoutParams) ivImg7.getLayoutParams();
        params.setMargins(t, t, t, t); //substitute parameters for left, top, right, bottom
        ivImg7.setLayoutParams(params);

        params = (LinearLayout.LayoutParams) ivImg8.getLayoutParams();
        params.setMargins(t, t, t, t); //substitute parameters for left, top, right, bottom
        ivImg8.setLayoutParams(params);

        params = (LinearLayout.LayoutParams) ivImg9.getLayoutParams();
        params.setMargins(t, t, t, t); //substitute parameters for left, top, right, bottom
        ivImg9.setLayoutParams(params);
    }

    /**
     * Insets the whole collage container by half the progress on all four sides. For example,
     * progress 30 gives 15 px on each side, and progress 1 gives 0 because of integer division.
     */
    public void setOuterMargin(int progress) {
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) fl_Container_Fragment.getLayoutParams();
        int t = progress / 2;
        params.setMargins(t, t, t, t); //substitute parameters for left, top, right, bottom
        fl_Container_Fragment.setLayoutParams(params);
    }

    /**
     * Uses the progress value directly as the corner radius in pixels on all nine slot
     * backgrounds, so 0 gives square corners. On API 21+ the clipped pictures follow the new
     * radius too.
     */
    public void setCorners(int progress) {
        shapeDrawable1.setCornerRadius(progress);
        shapeDrawable2.setCornerRadius(progress);
        shapeDrawable3.setCornerRadius(progress);
        shapeDrawable4.setCornerRadius(progress);
        shapeDrawable5.setCornerRadius(progress);
        shapeDrawable6.setCornerRadius(progress);
        shapeDrawable7.setCornerRadius(progress);
        shapeDrawable8.setCornerRadius(progress);
        shapeDrawable9.setCornerRadius(progress);

    }

    /**
     * Rotates every slot by progress degrees around its own center, with positive values turning
     * clockwise. It also sets every margin of each slot to the absolute value of progress. For
     * example, progress -15 turns each slot 15 degrees counter-clockwise and gives it a 15 px
     * margin on every side. These margins overwrite any set by setInnerMargin, and setInnerMargin
     * overwrites these in turn.
     */
    public void setRotation(int progress) {
        int t;
        int p;
        p = progress;
        // Math.abs keeps the margin non-negative when the rotation is negative; a negative margin
        // would push slots outward into their neighbours.
        t = Math.abs(p);

        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) ivImg1.getLayoutParams();
        params.setMargins(t, t, t, t); //substitute parameters for left, top, right, bottom
        ivImg1.setLayoutParams(params);
        ivImg1.setRotation(p);

        params = (LinearLayout.LayoutParams) ivImg2.getLayoutParams();
        params.setMargins(t, t, t, t); //substitute parameters for left, top, right, bottom
        ivImg2.setLayoutParams(params);
        ivImg2.setRotation(p);

        params = (LinearLayout.LayoutParams) ivImg3.getLayoutParams();
        params.setMargins(t, t, t, t); //substitute parameters for left, top, right, bottom
        ivImg3.setLayoutParams(params);
        ivImg3.setRotation(p);

        params = (LinearLayout.LayoutParams) ivImg4.getLayoutParams();
        params.setMargins(t, t, t, t); //substitute parameters for left, top, right, bottom
        ivImg4.setLayoutParams(params);
        ivImg4.setRotation(p);

        params = (LinearLayout.LayoutParams) ivImg5.getLayoutParams();
        params.setMargins(t, t, t, t); //substitute parameters for left, top, right, bottom
        ivImg5.setLayoutParams(params);
        ivImg5.setRotation(p);

        params = (LinearLayout.LayoutParams) ivImg6.getLayoutParams();
        params.setMargins(t, t, t, t); //substitute parameters for left, top, right, bottom
        ivImg6.setLayoutParams(params);
        ivImg6.setRotation(p);

        params = (LinearLayout.LayoutParams) ivImg7.getLayoutParams();
        params.setMargins(t, t, t, t); //substitute parameters for left, top, right, bottom
        ivImg7.setLayoutParams(params);
        ivImg7.setRotation(p);

        params = (LinearLayout.LayoutParams) ivImg8.getLayoutParams();
        params.setMargins(t, t, t, t); //substitute parameters for left, top, right, bottom
        ivImg8.setLayoutParams(params);
        ivImg8.setRotation(p);

        params = (LinearLayout.LayoutParams) ivImg9.getLayoutParams();
        params.setMargins(t, t, t, t); //substitute parameters for left, top, right, bottom
        ivImg9.setLayoutParams(params);
        ivImg9.setRotation(p);

    }
}
