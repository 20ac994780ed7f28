/*
 * Shows four images from a shared URI list in collage slots and lets the user edit, swap and
 * restyle them. onCreateView inflates the layout, gives each slot its own background drawable and
 * listeners, and loads each image with Glide, keeping a path or URI string in the view's tag. A
 * tap stores the slot and its tag in static fields of CollageEditingActivity and opens
 * ImageEditActivity with request code 20; onActivityResult reads those same static fields back to
 * replace that slot's image. A long-press starts a drag, and a drop swaps drawables, tags and list
 * entries between two slots. The margin, corner and rotation setters use fields assigned in
 * onCreateView, so they only work once the view exists.
 */
package com.bramerel.editor.frame.collage.family.familyframecollage.Colllage.Fragment;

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

public class Collage_4_20 extends Fragment implements View.OnClickListener, View.OnDragListener {
    public TouchImageView ivImg1, ivImg2 ,ivImg3, ivImg4;
    public ImageView ivBackground;
    public LinearLayout fl_Container_Fragment;
    /**
     * One drawable per slot is kept as a field so setCorners can later change each slot's corner
     * radius in place.
     */
    public GradientDrawable shapeDrawable1,shapeDrawable2,shapeDrawable3,shapeDrawable4;

    /**
     * After onCreateView assigns CollageEditingActivity.uris here, both names refer to the same
     * list object, so the set calls and swaps below change the activity's list too.
     */
    public static ArrayList<Uri> image_uris = new ArrayList<>();


    public View rootview;


    /**
     * The platform re-creates fragments through this no-argument constructor, so no state is
     * passed in here.
     */
    public Collage_4_20() {
        // Required empty public constructor
    }



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The inflated view is not attached to container because the framework adds the returned
        // view itself.
        rootview = inflater.inflate(R.layout.fragment_collage_4_20, container, false);
        // The list needs at least four entries, since get(0) through get(3) are read below and a
        // shorter list throws IndexOutOfBoundsException.
        image_uris = CollageEditingActivity.uris;
        // Each slot starts with square corners and a colorPrimary fill, which shows wherever the
        // image does not cover the view.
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
        fl_Container_Fragment = rootview.findViewById(R.id.fl_Container_Fragment);
        ivBackground = rootview.findViewById(R.id.iv_Background);

        ivImg1 = rootview.findViewById(R.id.iv_Image1);
        // Each slot gets the same wiring: a long-press starts a drag, a tap opens the editor, and
        // the drag listener accepts drops from other slots.
        ivImg1.setOnLongClickListener(new dragTouchListener());
        ivImg1.setOnClickListener(this);
        ivImg1.setOnDragListener(this);
        ivImg1.setBackground(shapeDrawable1);
        // setClipToOutline only exists from API 21, and with it the image is clipped to the
        // background's rounded outline that setCorners sets.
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


        ivImg4= rootview.findViewById(R.id.iv_Image4);
        ivImg4.setOnLongClickListener(new dragTouchListener());
        ivImg4.setOnClickListener(this);
        ivImg4.setOnDragListener(this);
        ivImg4.setBackground(shapeDrawable4);
        if (Build.VERSION.SDK_INT >= 21) {
            ivImg4.setClipToOutline(true);

        }




        // A resolved file path is loaded and stored as the tag when available. Otherwise the URI
        // itself is loaded, and the tag holds the full URI string. Either way the tag is what
        // onClick passes on to the editor.
        if (Collage_1_1.getPath(getActivity(), image_uris.get(0)) != null) {
            Glide.with(getActivity()).load(Collage_1_1.getPath(getActivity(), image_uris.get(0))).placeholder(R.drawable.no_image).into(ivImg1);
            ivImg1.setTag(Collage_1_1.getPath(getActivity(), image_uris.get(0)));
        } else if (image_uris.get(0) != null) {
            Glide.with(getActivity()).load(image_uris.get(0)).placeholder(R.drawable.no_image).into(ivImg1);
            ivImg1.setTag(image_uris.get(0).toString());
        }
        if (Collage_1_1.getPath(getActivity(), image_uris.get(1)) != null) {
            Glide.with(getActivity()).load(Collage_1_1.getPath(getActivity(), image_uris.get(1))).placeholder(R.drawable.no_image).into(ivImg2);
            ivImg2.setTag(Collage_1_1.getPath(getActivity(), image_uris.get(1)));
        } else if (image_uris.get(1) != null) {
            Glide.with(getActivity()).load(image_uris.get(1)).placeholder(R.drawable.no_image).into(ivImg2);
            ivImg2.setTag(image_uris.get(1).toString());
        }

        if (Collage_1_1.getPath(getActivity(), image_uris.get(2)) != null) {
            Glide.with(getActivity()).load(Collage_1_1.getPath(getActivity(), image_uris.get(2))).placeholder(R.drawable.no_image).into(ivImg3);
            ivImg3.setTag(Collage_1_1.getPath(getActivity(), image_uris.get(2)));
        } else if (image_uris.get(2) != null) {
            Glide.with(getActivity()).load(image_uris.get(2)).placeholder(R.drawable.no_image).into(ivImg3);
            ivImg3.setTag(image_uris.get(2).toString());
        }

        if (Collage_1_1.getPath(getActivity(), image_uris.get(3)) != null) {
            Glide.with(getActivity()).load(Collage_1_1.getPath(getActivity(), image_uris.get(3))).placeholder(R.drawable.no_image).into(ivImg4);
            ivImg4.setTag(Collage_1_1.getPath(getActivity(), image_uris.get(3)));
        } else if (image_uris.get(3) != null) {
            Glide.with(getActivity()).load(image_uris.get(3)).placeholder(R.drawable.no_image).into(ivImg4);
            ivImg4.setTag(image_uris.get(3).toString());
        }




        return rootview;
    }

    @Override
    public void onClick(View view) {
        // Each case does the same thing: it records the slot name and parses its tag into
        // selectedUri. String.valueOf copes with the tag being either a path string from
        // onCreateView or a Uri object set after an edit.
        switch (view.getId()) {
            case R.id.iv_Image1:
                CollageEditingActivity.SelectedImg = "img1";
                CollageEditingActivity.selectedUri = Uri.parse(String.valueOf(ivImg1.getTag()));
                Intent intent = new Intent(getActivity(), ImageEditActivity.class);
                // CLEAR_TOP with SINGLE_TOP reuses an ImageEditActivity already on the stack
                // instead of stacking a second copy.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                // Request code 20 is the one onActivityResult checks, so results from other
                // requests are ignored there.
                startActivityForResult(intent, 20);
                break;
            case R.id.iv_Image2:
                CollageEditingActivity.SelectedImg = "img2";
                CollageEditingActivity.selectedUri = Uri.parse(String.valueOf(ivImg2.getTag()));
                Intent i = new Intent(getActivity(), ImageEditActivity.class);
                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivityForResult(i, 20);
                break;
            case R.id.iv_Image3:
                CollageEditingActivity.SelectedImg = "img3";
                CollageEditingActivity.selectedUri = Uri.parse(String.valueOf(ivImg3.getTag()));
                Intent j = new Intent(getActivity(), ImageEditActivity.class);
                j.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivityForResult(j, 20);
                break;


            case R.id.iv_Image4:
                CollageEditingActivity.SelectedImg = "img4";
                CollageEditingActivity.selectedUri = Uri.parse(String.valueOf(ivImg4.getTag()));
                Intent k = new Intent(getActivity(), ImageEditActivity.class);
                k.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivityForResult(k, 20);
                break;

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The data intent is not read. The new image comes from the static selectedUri, and
        // nothing happens unless the result is OK, the code is 20 and isChanged is true.
        if (resultCode == getActivity().RESULT_OK && requestCode == 20) {
            if (CollageEditingActivity.isChanged == true) {
                // The slot name maps back to a list index, so img1 becomes 0 and img4 becomes 3.
                // The image loads with setImageURI rather than Glide, and the tag becomes the Uri
                // object itself.
                if (CollageEditingActivity.SelectedImg.equals("img1")) {
                    image_uris.set(0, CollageEditingActivity.selectedUri);
                    ivImg1.setImageURI(CollageEditingActivity.selectedUri);
                    ivImg1.setTag(CollageEditingActivity.selectedUri);
                    // Clearing the slot name means a later result that has no new selection
                    // matches no branch.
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

                }
                else if (CollageEditingActivity.SelectedImg.equals("img4")) {
                    image_uris.set(3, CollageEditingActivity.selectedUri);
                    ivImg4.setImageURI(CollageEditingActivity.selectedUri);
                    ivImg4.setTag(CollageEditingActivity.selectedUri);
                    CollageEditingActivity.SelectedImg = "";

                }

                // Resetting the flag makes a later OK result with no change do nothing.
                CollageEditingActivity.isChanged = false;
            }
        }
    }


    @Override
    public boolean onDrag(View v, DragEvent event) {
        // Returning true for every event, including ACTION_DRAG_STARTED, keeps this view receiving
        // drag events so that ACTION_DROP arrives. Only the drop itself does any work.
        if (event.getAction() == DragEvent.ACTION_DROP) {

            // swap the images and their tags between the dragged view and the drop target
            ImageView mTargetImageView = (ImageView) v;
            // The local state is the PassObject built in dragTouchListener. If a slot is dropped
            // on itself, each swap below exchanges a value with itself and nothing changes.
            PassObject obj = (PassObject) event.getLocalState();
            ImageView previousImageView = (ImageView) obj.view;

            Drawable mYourImageOne = previousImageView.getDrawable();

            Drawable mYourImageTwo = mTargetImageView.getDrawable();

            previousImageView.setImageDrawable(mYourImageTwo);
            mTargetImageView.setImageDrawable(mYourImageOne);
            // The dragged view's tag must be read before it is overwritten on the next line. The
            // image_uris entries move with the drawables and tags.
            Object previousTag = obj.view.getTag();
            previousImageView.setTag(mTargetImageView.getTag());
            mTargetImageView.setTag(previousTag);
            Collage_1_1.swapUris(image_uris, mTargetImageView, previousImageView, ivImg1, ivImg2, ivImg3, ivImg4);
        }
        return true;
    }

    /**
     * Starts a drag that carries the pressed view as local state. The ClipData is empty because
     * onDrag reads only the local state.
     */
    public final class dragTouchListener implements View.OnLongClickListener {
        @Override
        public boolean onLongClick(View view) {
            ClipData data = ClipData.newPlainText("", "");
            View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(view);
            PassObject obj = new PassObject(view);
            view.startDrag(data, shadowBuilder, obj, 0);
            // Returning true consumes the long-press, so the tap handler does not also fire and
            // open the editor.
            return true;

        }
    }

    /**
     * Wraps the dragged view so onDrag can find the source slot of a drop.
     */
    public class PassObject {
        public View view;

        public PassObject(View v) {
            this.view = v;
        }
    }

    @Override
    public void onResume() {
        // Only the superclass work runs here, and nothing is reloaded when the fragment resumes.
        super.onResume();

    }

    /**
     * Each side gets half the value, so two neighbouring slots together leave a gap equal to the
     * value. For example, 20 gives 10 per side and a 20 px gap, while 5 gives 2 per side through
     * integer division and a 4 px gap. The casts assume every slot's parent is a LinearLayout, or
     * a ClassCastException is thrown.
     */
    public void setInnerMargin(int value) {
        LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) ivImg1.getLayoutParams();
        int margin = value / 2;
        param.setMargins(margin, margin, margin, margin);
        ivImg1.setLayoutParams(param);

        LinearLayout.LayoutParams param2 = (LinearLayout.LayoutParams) ivImg2.getLayoutParams();
        param2.setMargins(margin, margin, margin, margin);
        ivImg2.setLayoutParams(param2);

        LinearLayout.LayoutParams param3 = (LinearLayout.LayoutParams) ivImg3.getLayoutParams();
        param3.setMargins(margin, margin, margin, margin);
        ivImg3.setLayoutParams(param3);

        LinearLayout.LayoutParams param4 = (LinearLayout.LayoutParams) ivImg4.getLayoutParams();
        param4.setMargins(margin, margin, margin, margin);
        ivImg4.setLayoutParams(param4);
    }

    /**
     * Insets the whole collage inside its FrameLayout parent by half the value on every side. For
     * example, 30 gives 15 px on each edge.
     */
    public void setOuterMargin(int value) {


        FrameLayout.LayoutParams param = (FrameLayout.LayoutParams) fl_Container_Fragment.getLayoutParams();
        int margin = value / 2;
        param.setMargins(margin, margin, margin, margin);
        fl_Container_Fragment.setLayoutParams(param);


    }

    /**
     * The radius is changed on the drawables the slots already use as backgrounds, so no new
     * backgrounds are set. On API 21 and later the images are clipped to the rounded shape.
     */
    public void setCorners(int value) {
        shapeDrawable1.setCornerRadius(value);
        shapeDrawable2.setCornerRadius(value);
        shapeDrawable3.setCornerRadius(value);
        shapeDrawable4.setCornerRadius(value);

    }


    /**
     * Each slot is rotated by value degrees and given a margin of |value| on every side, which
     * replaces any margin from setInnerMargin. For example, -15 rotates each image 15 degrees
     * counter-clockwise and sets 15 px margins. A later setInnerMargin call changes the margins
     * but leaves the rotation in place.
     */
    public void setRotation(int value) {

        int margin = Math.abs(value);

        LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) ivImg1.getLayoutParams();
        param.setMargins(margin, margin, margin, margin);
        ivImg1.setLayoutParams(param);
        ivImg1.setRotation(value);

        LinearLayout.LayoutParams param2 = (LinearLayout.LayoutParams) ivImg2.getLayoutParams();
        param2.setMargins(margin, margin, margin, margin);
        ivImg2.setLayoutParams(param2);
        ivImg2.setRotation(value);

        LinearLayout.LayoutParams param3 = (LinearLayout.LayoutParams) ivImg3.getLayoutParams();
        param3.setMargins(margin, margin, margin, margin);
        ivImg3.setLayoutParams(param3);
        ivImg3.setRotation(value);

        LinearLayout.LayoutParams param4 = (LinearLayout.LayoutParams) ivImg4.getLayoutParams();
        param4.setMargins(margin, margin, margin, margin);
        ivImg4.setLayoutParams(param4);
        ivImg4.setRotation(value);
    }




}
