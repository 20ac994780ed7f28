/*
 * Builds a four-cell photo collage and handles editing and swapping those cells. onCreateView
 * inflates the layout and loads the first four entries of CollageEditingActivity.uris into four
 * TouchImageViews with Glide, tagging each cell with the path or URI string it shows. Tapping a
 * cell stores the cell key and its Uri in CollageEditingActivity's static fields and starts
 * ImageEditActivity with request code 20, and onActivityResult reads those same fields back to
 * replace that cell. Long-pressing starts a drag, and dropping onto another cell swaps drawables
 * and tags before Collage_1_1.swapUris reorders the list. The margin, corner and rotation setters
 * use the views and drawables assigned in onCreateView, so they must run after it.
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

public class Collage_4_4 extends Fragment implements View.OnClickListener, View.OnDragListener {

    public View rootview;
    /**
     * Static, so every instance shares it; onCreateView points it at the
     * CollageEditingActivity.uris object itself, so set() calls here also change that list.
     */
    public static ArrayList<Uri> image_uris = new ArrayList<>();

    public TouchImageView ivImg1, ivImg2, ivImg3, ivImg4;
    public LinearLayout fl_Container_Fragment;
    public ImageView ivBackground;

    /**
     * Each cell gets its own drawable as its background, so setCorners can change the radius of
     * the existing backgrounds without touching the views.
     */
    public GradientDrawable shapeDrawable1;
    public GradientDrawable shapeDrawable2;
    public GradientDrawable shapeDrawable3;
    public GradientDrawable shapeDrawable4;

    public Collage_4_4() {

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootview = inflater.inflate(R.layout.fragment_collage_4_4, container, false);

        // The list must hold at least four entries, because get(0) to get(3) below throw
        // IndexOutOfBoundsException otherwise.
        image_uris = CollageEditingActivity.uris;

        // The cells start square-cornered with a primary-colour fill behind the photo.
        shapeDrawable1 = new GradientDrawable();
        shapeDrawable1.setShape(GradientDrawable.RECTANGLE);
        shapeDrawable1.setCornerRadius(0.0f);
        shapeDrawable1.setColor(getResources().getColor(R.color.colorPrimary));

        shapeDrawable2 = new GradientDrawable();
        shapeDrawable2.setShape(GradientDrawable.RECTANGLE);
        shapeDrawable2.setCornerRadius(0.0f);
        shapeDrawable2.setColor(getResources().getColor(R.color.colorPrimary));

        shapeDrawable3 = new GradientDrawable();
        shapeDrawable3.setShape(GradientDrawable.RECTANGLE);
        shapeDrawable3.setCornerRadius(0.0f);
        shapeDrawable3.setColor(getResources().getColor(R.color.colorPrimary));

        shapeDrawable4 = new GradientDrawable();
        shapeDrawable4.setShape(GradientDrawable.RECTANGLE);
        shapeDrawable4.setCornerRadius(0.0f);
        shapeDrawable4.setColor(getResources().getColor(R.color.colorPrimary));

        fl_Container_Fragment = rootview.findViewById(R.id.fl_Container_Fragment);
        ivBackground = rootview.findViewById(R.id.iv_Background);

        //Image 1
        ivImg1 = rootview.findViewById(R.id.iv_Image1);
        // Each cell plays three roles: a long press starts a drag, a tap opens the editor, and the
        // cell is a drop target for the other cells.
        ivImg1.setOnLongClickListener(new dragTouchListener());
        ivImg1.setOnClickListener(this);
        ivImg1.setOnDragListener(this);
        ivImg1.setBackground(shapeDrawable1);

        // setClipToOutline exists only from API 21; with it the photo is clipped to its
        // background's outline, so corner radii from setCorners also round the picture.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ivImg1.setClipToOutline(true);
        }

        //Image 2
        ivImg2 = rootview.findViewById(R.id.iv_Image2);
        ivImg2.setOnLongClickListener(new dragTouchListener());
        ivImg2.setOnClickListener(this);
        ivImg2.setOnDragListener(this);
        ivImg2.setBackground(shapeDrawable2);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ivImg2.setClipToOutline(true);
        }

        //Image 3
        ivImg3 = rootview.findViewById(R.id.iv_Image3);
        ivImg3.setOnLongClickListener(new dragTouchListener());
        ivImg3.setOnClickListener(this);
        ivImg3.setOnDragListener(this);
        ivImg3.setBackground(shapeDrawable3);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ivImg3.setClipToOutline(true);
        }

        //Image 4
        ivImg4 = rootview.findViewById(R.id.iv_Image4);
        ivImg4.setOnLongClickListener(new dragTouchListener());
        ivImg4.setOnClickListener(this);
        ivImg4.setOnDragListener(this);
        ivImg4.setBackground(shapeDrawable4);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ivImg4.setClipToOutline(true);
        }

        //Set Image 1
        if (Collage_1_1.getPath(getActivity(), image_uris.get(0)) != null) {
            Glide.with(getActivity()).load(Collage_1_1.getPath(getActivity(), image_uris.get(0))).placeholder(R.drawable.no_image).into(ivImg1);
            ivImg1.setTag(Collage_1_1.getPath(getActivity(), image_uris.get(0)));
        } else if (image_uris.get(0) != null) {
            Glide.with(getActivity()).load(image_uris.get(0)).placeholder(R.drawable.no_image).into(ivImg1);
            ivImg1.setTag(image_uris.get(0).toString());
        }

        //Set Image 2
        if (Collage_1_1.getPath(getActivity(), image_uris.get(1)) != null) {
            Glide.with(getActivity()).load(Collage_1_1.getPath(getActivity(), image_uris.get(1))).placeholder(R.drawable.no_image).into(ivImg2);
            ivImg2.setTag(Collage_1_1.getPath(getActivity(), image_uris.get(1)));
        } else if (image_uris.get(1) != null) {
            Glide.with(getActivity()).load(image_uris.get(1)).placeholder(R.drawable.no_image).into(ivImg2);
            ivImg2.setTag(image_uris.get(1).toString());
        }

        //Set Image 3
        if (Collage_1_1.getPath(getActivity(), image_uris.get(2)) != null) {
            Glide.with(getActivity()).load(Collage_1_1.getPath(getActivity(), image_uris.get(2))).placeholder(R.drawable.no_image).into(ivImg3);
            ivImg3.setTag(Collage_1_1.getPath(getActivity(), image_uris.get(2)));
        } else if (image_uris.get(2) != null) {
            Glide.with(getActivity()).load(image_uris.get(2)).placeholder(R.drawable.no_image).into(ivImg3);
            ivImg3.setTag(image_uris.get(2).toString());
        }

        //Set Image 4
        if (Collage_1_1.getPath(getActivity(), image_uris.get(3)) != null) {
            Glide.with(getActivity()).load(Collage_1_1.getPath(getActivity(), image_uris.get(3))).placeholder(R.drawable.no_image).into(ivImg4);
            ivImg4.setTag(Collage_1_1.getPath(getActivity(), image_uris.get(3)));
        } else if (image_uris.get(3) != null) {
            Glide.with(getActivity()).load(image_uris.get(3)).placeholder(R.drawable.no_image).into(ivImg4);
            ivImg4.setTag(image_uris.get(3).toString());
        }

        return rootview;
    }

    /**
     * Half of i goes on every side of each cell, so two neighbouring cells end up i apart; for
     * example, i = 10 gives 5 per side and a 10 gap, while i = 7 gives 3 per side and a 6 gap
     * because of integer division.
     */
    public void setInnerMargin(int i) {
        // The cast needs each cell to be a direct child of a LinearLayout, otherwise it throws
        // ClassCastException.
        LinearLayout.LayoutParams ll_Image1 = (LinearLayout.LayoutParams) ivImg1.getLayoutParams();
        ll_Image1.setMargins(i / 2, i / 2, i / 2, i / 2);
        ivImg1.setLayoutParams(ll_Image1);

        LinearLayout.LayoutParams ll_Image2 = (LinearLayout.LayoutParams) ivImg2.getLayoutParams();
        ll_Image2.setMargins(i / 2, i / 2, i / 2, i / 2);
        ivImg2.setLayoutParams(ll_Image2);

        LinearLayout.LayoutParams ll_Image3 = (LinearLayout.LayoutParams) ivImg3.getLayoutParams();
        ll_Image3.setMargins(i / 2, i / 2, i / 2, i / 2);
        ivImg3.setLayoutParams(ll_Image3);

        LinearLayout.LayoutParams ll_Image4 = (LinearLayout.LayoutParams) ivImg4.getLayoutParams();
        ll_Image4.setMargins(i / 2, i / 2, i / 2, i / 2);
        ivImg4.setLayoutParams(ll_Image4);

    }

    /**
     * Also halves i, and needs the container's parent to be a FrameLayout for this cast to
     * succeed.
     */
    public void setOuterMargin(int i) {
        FrameLayout.LayoutParams FL_Fragment = (FrameLayout.LayoutParams) fl_Container_Fragment.getLayoutParams();
        FL_Fragment.setMargins(i / 2, i / 2, i / 2, i / 2);
        fl_Container_Fragment.setLayoutParams(FL_Fragment);
    }

    /**
     * Only the shared background drawables change; the photos follow the new radius through the
     * outline clipping set up in onCreateView.
     */
    public void setCorners(int i) {
        shapeDrawable1.setCornerRadius(i);
        shapeDrawable2.setCornerRadius(i);
        shapeDrawable3.setCornerRadius(i);
        shapeDrawable4.setCornerRadius(i);
    }

    /**
     * Each cell's margin becomes |i| on every side, replacing any margin from setInnerMargin, so a
     * tilted cell has room inside its slot. For example, i = -15 gives 15 margins and a -15 degree
     * rotation, and only the direction of the tilt depends on the sign.
     */
    public void setRotation(int i) {
        int abs = Math.abs(i);

        LinearLayout.LayoutParams ll_Image1 = (LinearLayout.LayoutParams) ivImg1.getLayoutParams();
        ll_Image1.setMargins(abs, abs, abs, abs);
        ivImg1.setLayoutParams(ll_Image1);
        ivImg1.setRotation((float) i);

        LinearLayout.LayoutParams ll_Image2 = (LinearLayout.LayoutParams) ivImg2.getLayoutParams();
        ll_Image2.setMargins(abs, abs, abs, abs);
        ivImg2.setLayoutParams(ll_Image2);
        ivImg2.setRotation((float) i);

        LinearLayout.LayoutParams ll_Image3 = (LinearLayout.LayoutParams) ivImg3.getLayoutParams();
        ll_Image3.setMargins(abs, abs, abs, abs);
        ivImg3.setLayoutParams(ll_Image3);
        ivImg3.setRotation((float) i);

        LinearLayout.LayoutParams ll_Image4 = (LinearLayout.LayoutParams) ivImg4.getLayoutParams();
        ll_Image4.setMargins(abs, abs, abs, abs);
        ivImg4.setLayoutParams(ll_Image4);
        ivImg4.setRotation((float) i);

    }

    /**
     * Acts only on request code 20 with RESULT_OK when the editor has set isChanged; the cell is
     * picked by the SelectedImg key that onClick stored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (resultCode == Activity.RESULT_OK && requestCode == 20 && CollageEditingActivity.isChanged) {
            if (CollageEditingActivity.SelectedImg.equals("img1")) {
                // Writes into the shared list and the view, and stores the Uri object as the tag;
                // onClick reads it back through String.valueOf, so a Uri tag parses the same as a
                // String tag.
                image_uris.set(0, CollageEditingActivity.selectedUri);
                ivImg1.setImageURI(CollageEditingActivity.selectedUri);
                ivImg1.setTag(CollageEditingActivity.selectedUri);
                // Clearing the key stops a later result from landing on the same cell again.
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

            // Reset for every cell key, so the next return from the editor counts only if it sets
            // the flag again.
            CollageEditingActivity.isChanged = false;
        }
    }

    @Override
    public void onClick(View v) {
        // Each case records which cell is being edited and its current Uri in
        // CollageEditingActivity's static fields, which ImageEditActivity and onActivityResult
        // then read.
        switch (v.getId()) {

            case R.id.iv_Image1:
                CollageEditingActivity.SelectedImg = "img1";
                // String.valueOf turns a tag that was never set into the text "null", which parses
                // into a Uri of that text.
                Uri uri1 = Uri.parse(String.valueOf(ivImg1.getTag()));
                CollageEditingActivity.selectedUri = uri1;
                Intent intent1 = new Intent(getActivity(), ImageEditActivity.class);
                // With CLEAR_TOP and SINGLE_TOP together, an ImageEditActivity already in the task
                // is brought forward and reused instead of a new one being stacked.
                intent1.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP |
                        Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivityForResult(intent1, 20);
                break;

            case R.id.iv_Image2:
                CollageEditingActivity.SelectedImg = "img2";
                Uri uri2 = Uri.parse(String.valueOf(ivImg2.getTag()));
                CollageEditingActivity.selectedUri = uri2;
                Intent intent2 = new Intent(getActivity(), ImageEditActivity.class);
                intent2.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP |
                        Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivityForResult(intent2, 20);
                break;

            case R.id.iv_Image3:
                CollageEditingActivity.SelectedImg = "img3";
                Uri uri3 = Uri.parse(String.valueOf(ivImg3.getTag()));
                CollageEditingActivity.selectedUri = uri3;
                Intent intent3 = new Intent(getActivity(), ImageEditActivity.class);
                intent3.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP |
                        Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivityForResult(intent3, 20);
                break;

            case R.id.iv_Image4:
                CollageEditingActivity.SelectedImg = "img4";
                Uri uri4 = Uri.parse(String.valueOf(ivImg4.getTag()));
                CollageEditingActivity.selectedUri = uri4;
                Intent intent4 = new Intent(getActivity(), ImageEditActivity.class);
                intent4.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP |
                        Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivityForResult(intent4, 20);
                break;
        }
    }

    /**
     * Returning true for every event, including ACTION_DRAG_STARTED, is what keeps this view
     * receiving the later drop event; every action except ACTION_DROP is ignored.
     */
    @Override
    public boolean onDrag(View v, DragEvent event) {
        // On drop, swap image and tag between the dragged view and the target view
        if (event.getAction() == DragEvent.ACTION_DROP) {
            ImageView receivingImageView = (ImageView) v;
            // The source cell arrives in the drag's local state, set by dragTouchListener; the
            // ClipData carries nothing.
            ImageView sentImageView = (ImageView) ((PassObject) event.getLocalState()).view;
            Drawable receivingImagePic = receivingImageView.getDrawable();
            // Both drawables and both tags are read before either view is overwritten, so the swap
            // never loses one side; dropping a cell onto itself leaves it unchanged.
            Object sendingImageTag = sentImageView.getTag(), receivingImageTag = v.getTag();
            receivingImageView.setImageDrawable(sentImageView.getDrawable());
            sentImageView.setImageDrawable(receivingImagePic);
            receivingImageView.setTag(sendingImageTag);
            sentImageView.setTag(receivingImageTag);
            // Runs after the views are swapped, keeping image_uris in step with what each cell now
            // shows.
            Collage_1_1.swapUris(image_uris, receivingImageView, sentImageView, ivImg1, ivImg2, ivImg3, ivImg4);
        }
        return true;
    }

    /**
     * Starts the drag from a long press with empty plain-text ClipData and a shadow of the pressed
     * view; the real payload is a PassObject holding that view.
     */
    public final class dragTouchListener implements View.OnLongClickListener {

        @Override
        public boolean onLongClick(View view) {
            view.startDrag(ClipData.newPlainText("", ""), new View.DragShadowBuilder(view), new PassObject(view), 0);
            // Returning true consumes the long press, so the click listener does not also open the
            // editor.
            return true;
        }
    }

    /**
     * Wraps the dragged view so onDrag can find the source cell through DragEvent.getLocalState.
     */
    public class PassObject {
        public View view;

        public PassObject(View view) {
            this.view = view;
        }
    }
}
