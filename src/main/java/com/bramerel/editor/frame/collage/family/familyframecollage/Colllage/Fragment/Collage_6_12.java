/*
 * Shows six photos in one collage layout and lets the user edit, rearrange and restyle them.
 * onCreateView inflates the layout, binds the static image_uris list to
 * CollageEditingActivity.uris, and loads slots 0 to 5 into ivImg1 to ivImg6, keeping each cell's
 * source in its view tag. A tap stores the cell key and its tagged Uri in CollageEditingActivity's
 * static fields and opens ImageEditActivity with request code 20; onActivityResult reads those
 * same statics back to replace one slot. A long press starts a drag carrying a PassObject, and
 * onDrag swaps images, tags and list entries between two cells. The four setters restyle the cells
 * and need the views and drawables that onCreateView assigns.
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
 * One instance serves as click and drag listener for all six cells. onClick tells them apart by
 * view id, and onDrag by the view passed in.
 */
public class Collage_6_12 extends Fragment implements View.OnClickListener, View.OnDragListener {
    /**
     * Cell k shows slot k-1 of image_uris. Its tag holds that image's source: a path String or Uri
     * String from onCreateView, or a Uri object after an edit.
     */
    public TouchImageView ivImg1, ivImg2, ivImg3, ivImg4, ivImg5, ivImg6;
    public View rootview;
    public ImageView ivBackground;
    /**
     * One drawable per cell is kept as a field so setCorners can change each radius after the
     * backgrounds are set.
     */
    public GradientDrawable shapeDrawable1, shapeDrawable2, shapeDrawable3, shapeDrawable4, shapeDrawable5, shapeDrawable6;
    /**
     * Static, so every instance shares it. onCreateView replaces it by reference with
     * CollageEditingActivity.uris, so the set calls below write into the activity's list.
     */
    public static ArrayList<Uri> image_uris = new ArrayList<>();
    /**
     * setOuterMargin reads this view's layout params as FrameLayout.LayoutParams, so its parent in
     * the layout must be a FrameLayout.
     */
    public LinearLayout fl_Container_Fragment;

    public Collage_6_12() {
        // Required empty public constructor
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only handles results from the editor opened in onClick, which uses code 20. A cancelled
        // edit leaves the cell and isChanged as they were.
        if (resultCode == Activity.RESULT_OK && requestCode == 20) {
            // isChanged works as a one-shot flag. It is reset below whichever branch runs, so a
            // result is applied at most once.
            if (CollageEditingActivity.isChanged) {
                // The key that onClick stored picks the slot: "img1" maps to index 0 and ivImg1,
                // and so on up to "img6", which maps to index 5 and ivImg6.
                if (CollageEditingActivity.SelectedImg.equals("img1")) {
                    image_uris.set(0, CollageEditingActivity.selectedUri);
                    ivImg1.setImageURI(CollageEditingActivity.selectedUri);
                    // The tag becomes a Uri object instead of a String. onClick reads it through
                    // String.valueOf, so both forms parse back to the same Uri.
                    ivImg1.setTag(CollageEditingActivity.selectedUri);
                    // The key is cleared so that a later result arriving without a new tap matches
                    // no branch.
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
                }
                // This runs even when no key matched, so a leftover change flag is not applied to
                // the next result.
                CollageEditingActivity.isChanged = false;
            }
        }
    }

    @Override
    public void onClick(View v) {

        // The six cases differ only in the key string and the cell whose tag is read.
        switch (v.getId()) {

            case R.id.iv_Image1:
                CollageEditingActivity.SelectedImg = "img1";
                // The tag's text is turned back into a Uri. A Uri string round-trips, and a plain
                // file path parses to a Uri with that path and no scheme.
                CollageEditingActivity.selectedUri = Uri.parse(String.valueOf(ivImg1.getTag()));
                Intent intent = new Intent(getActivity(), ImageEditActivity.class);
                // If an ImageEditActivity is already on the task's back stack, these flags clear
                // the activities above it and reuse that instance instead of stacking a second
                // copy.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                // Started through the Fragment, so the result comes back to this fragment's
                // onActivityResult. Code 20 must match the check there.
                startActivityForResult(intent, 20);
                break;

            case R.id.iv_Image2:
                CollageEditingActivity.SelectedImg = "img2";
                CollageEditingActivity.selectedUri = Uri.parse(String.valueOf(ivImg2.getTag()));
                Intent intent2 = new Intent(getActivity(), ImageEditActivity.class);
                intent2.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivityForResult(intent2, 20);
                break;

            case R.id.iv_Image3:
                CollageEditingActivity.SelectedImg = "img3";
                CollageEditingActivity.selectedUri = Uri.parse(String.valueOf(ivImg3.getTag()));
                Intent intent3 = new Intent(getActivity(), ImageEditActivity.class);
                intent3.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivityForResult(intent3, 20);
                break;

            case R.id.iv_Image4:
                CollageEditingActivity.SelectedImg = "img4";
                CollageEditingActivity.selectedUri = Uri.parse(String.valueOf(ivImg4.getTag()));
                Intent intent4 = new Intent(getActivity(), ImageEditActivity.class);
                intent4.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivityForResult(intent4, 20);
                break;

            case R.id.iv_Image5:
                CollageEditingActivity.SelectedImg = "img5";
                CollageEditingActivity.selectedUri = Uri.parse(String.valueOf(ivImg5.getTag()));
                Intent intent5 = new Intent(getActivity(), ImageEditActivity.class);
                intent5.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivityForResult(intent5, 20);
                break;

            case R.id.iv_Image6:
                CollageEditingActivity.SelectedImg = "img6";
                CollageEditingActivity.selectedUri = Uri.parse(String.valueOf(ivImg6.getTag()));
                Intent intent6 = new Intent(getActivity(), ImageEditActivity.class);
                intent6.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivityForResult(intent6, 20);
                break;

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the framework adds the returned view to the container
        // itself.
        rootview = inflater.inflate(R.layout.fragment_collage_6_12, container, false);


        // This is a reference assignment, not a copy. The list must hold at least six entries,
        // because get(0) to get(5) are read below.
        image_uris = CollageEditingActivity.uris;


        // Every cell starts as a sharp rectangle in colorPrimary. Only the radius is changed
        // later, by setCorners.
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


        fl_Container_Fragment = rootview.findViewById(R.id.fl_Container_Fragment);
        ivBackground = rootview.findViewById(R.id.iv_Background);

        ivImg1 = (TouchImageView) rootview.findViewById(R.id.iv_Image1);
        // Each cell gets its own long-press listener, which starts the drag that onDrag handles.
        ivImg1.setOnLongClickListener(new dragTouchListener());
        ivImg1.setOnClickListener(this);
        ivImg1.setOnDragListener(this);
        // The background drawable also supplies the outline that clipToOutline clips to, so a
        // rounded radius rounds the photo too.
        ivImg1.setBackground(shapeDrawable1);

        // setClipToOutline needs API 21. On older devices the photo is drawn unclipped over its
        // background.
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

        ivImg5 = (TouchImageView) rootview.findViewById(R.id.iv_Image5);
        ivImg5.setOnLongClickListener(new dragTouchListener());
        ivImg5.setOnClickListener(this);
        ivImg5.setOnDragListener(this);
        ivImg5.setBackground(shapeDrawable5);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ivImg5.setClipToOutline(true);
        }

        ivImg6 = (TouchImageView) rootview.findViewById(R.id.iv_Image6);
        ivImg6.setOnLongClickListener(new dragTouchListener());
        ivImg6.setOnClickListener(this);
        ivImg6.setOnDragListener(this);
        ivImg6.setBackground(shapeDrawable6);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ivImg6.setClipToOutline(true);
        }


        // Each cell first tries the path from Collage_1_1.getPath and falls back to the Uri
        // itself. If that returns null and the entry is also null, Glide is not called, so the cell
        // shows no placeholder and gets no tag.
        if (Collage_1_1.getPath(getActivity(), image_uris.get(0)) != null) {
            // getPath runs up to three times per cell: once for the check, once for the load and
            // once for the tag.
            Glide.with(getActivity())
                    .load(Collage_1_1.getPath(getActivity(), image_uris.get(0)))
                    .placeholder(R.drawable.no_image)
                    .into(ivImg1);

            // Here the tag is the file path String returned by getPath, not a Uri.
            ivImg1.setTag(Collage_1_1.getPath(getActivity(), image_uris.get(0)));


        } else if (image_uris.get(0) != null) {
            Glide.with(getActivity())
                    .load(image_uris.get(0))
                    .placeholder(R.drawable.no_image)
                    .into(ivImg1);

            // Here the tag is the full Uri string of the Uri that Glide loaded.
            ivImg1.setTag(image_uris.get(0).toString());


        }


        if (Collage_1_1.getPath(getActivity(), image_uris.get(1)) != null) {
            Glide.with(getActivity())
                    .load(Collage_1_1.getPath(getActivity(), image_uris.get(1)))
                    .placeholder(R.drawable.no_image)
                    .into(ivImg2);

            ivImg2.setTag(Collage_1_1.getPath(getActivity(), image_uris.get(1)));


        } else if (image_uris.get(1) != null) {

            Glide.with(getActivity())
                    .load(image_uris.get(1))
                    .placeholder(R.drawable.no_image)
                    .into(ivImg2);

            ivImg2.setTag(image_uris.get(1).toString());

        }

        if (Collage_1_1.getPath(getActivity(), image_uris.get(2)) != null) {
            Glide.with(getActivity())
                    .load(Collage_1_1.getPath(getActivity(), image_uris.get(2)))
                    .placeholder(R.drawable.no_image)
                    .into(ivImg3);

            ivImg3.setTag(Collage_1_1.getPath(getActivity(), image_uris.get(2)));


        } else if (image_uris.get(2) != null) {
            Glide.with(getActivity())
                    .load(image_uris.get(2))
                    .placeholder(R.drawable.no_image)
                    .into(ivImg3);

            ivImg3.setTag(image_uris.get(2).toString());


        }

        if (Collage_1_1.getPath(getActivity(), image_uris.get(3)) != null) {
            Glide.with(getActivity())
                    .load(Collage_1_1.getPath(getActivity(), image_uris.get(3)))
                    .placeholder(R.drawable.no_image)
                    .into(ivImg4);

            ivImg4.setTag(Collage_1_1.getPath(getActivity(), image_uris.get(3)));


        } else if (image_uris.get(3) != null) {

            Glide.with(getActivity())
                    .load(image_uris.get(3))
                    .placeholder(R.drawable.no_image)
                    .into(ivImg4);

            ivImg4.setTag(image_uris.get(3).toString());

        }

        if (Collage_1_1.getPath(getActivity(), image_uris.get(4)) != null) {
            Glide.with(getActivity())
                    .load(Collage_1_1.getPath(getActivity(), image_uris.get(4)))
                    .placeholder(R.drawable.no_image)
                    .into(ivImg5);

            ivImg5.setTag(Collage_1_1.getPath(getActivity(), image_uris.get(4)));


        } else if (image_uris.get(4) != null) {
            Glide.with(getActivity())
                    .load(image_uris.get(4))
                    .placeholder(R.drawable.no_image)
                    .into(ivImg5);

            ivImg5.setTag(image_uris.get(4).toString());


        }

        if (Collage_1_1.getPath(getActivity(), image_uris.get(5)) != null) {
            Glide.with(getActivity())
                    .load(Collage_1_1.getPath(getActivity(), image_uris.get(5)))
                    .placeholder(R.drawable.no_image)
                    .into(ivImg6);

            ivImg6.setTag(Collage_1_1.getPath(getActivity(), image_uris.get(5)));


        } else if (image_uris.get(5) != null) {

            Glide.with(getActivity())
                    .load(image_uris.get(5))
                    .placeholder(R.drawable.no_image)
                    .into(ivImg6);

            ivImg6.setTag(image_uris.get(5).toString());

        }




        // The caller attaches this view. The setters below rely on the fields assigned above.
        return rootview;
    }

    @Override
    public boolean onDrag(View v, DragEvent event) {


        // Returning true for every action, including the drag start, keeps each cell receiving the
        // rest of the drag's events. Only the drop does any work.
        switch (event.getAction()) {

            case DragEvent.ACTION_DROP:
                ImageView target = (ImageView) v;
                // The local state is the PassObject built in dragTouchListener. The framework only
                // delivers it to views in the activity that started the drag.
                ImageView dropped = (ImageView) ((PassObject) event.getLocalState()).view;

                // Swap the images of the two cells
                Drawable drawable1 = dropped.getDrawable();
                // Both drawables are read before either is set, so neither is lost. Dropping a
                // cell on itself reads the same drawable twice, and the swap changes nothing.
                Drawable drawable2 = target.getDrawable();

                target.setImageDrawable(drawable1);
                dropped.setImageDrawable(drawable2);

                // Tags are swapped along with the images so that a tap on either cell opens the
                // photo it now shows.
                Object tag1 = dropped.getTag();
                dropped.setTag(target.getTag());
                target.setTag(tag1);
                // Hands the shared list, the two views and all six cells in slot order 0 to 5 to
                // Collage_1_1.swapUris.
                Collage_1_1.swapUris(image_uris, dropped, target, ivImg1, ivImg2, ivImg3, ivImg4, ivImg5, ivImg6);


                break;
        }
        return true;
    }

    /**
     * Attached to every cell. A long press turns the cell into a drag source that can be dropped
     * on any other cell.
     */
    public final class dragTouchListener implements View.OnLongClickListener {

        @Override
        public boolean onLongClick(View v) {
            // The clip data is empty because onDrag finds the dragged cell through the local
            // state, not the clip.
            ClipData data = ClipData.newPlainText("", "");
            View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(v);
            // The PassObject becomes the drag's local state, and the shadow is a copy of the cell.
            // Returning true consumes the long press, so the click listener does not also fire.
            v.startDrag(data, shadowBuilder, new PassObject(v), 0);
            return true;
        }
    }

    @Override
    public void onResume() {
        // Adds nothing beyond the default resume behaviour.
        super.onResume();
    }

    /**
     * Carries the dragged cell from onLongClick to onDrag as the drag's local state.
     */
    public class PassObject {
        public View view;

        public PassObject(View view) {
            super();
            this.view = view;
        }
    }


    /**
     * Each cell gets half the margin on every side, so two neighbours together leave the full gap.
     * For example, 10 gives 5 + 5 = 10, while 7 gives 3 + 3 = 6 because of integer division. The
     * cast requires each cell's parent to be a LinearLayout.
     */
    public void setInnerMargin(int margin) {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) ivImg1.getLayoutParams();
        params.setMargins(margin / 2, margin / 2, margin / 2, margin / 2); //left, top, right, bottom
        ivImg1.setLayoutParams(params);

        LinearLayout.LayoutParams params2 = (LinearLayout.LayoutParams) ivImg2.getLayoutParams();
        params2.setMargins(margin / 2, margin / 2, margin / 2, margin / 2); //left, top, right, bottom
        ivImg2.setLayoutParams(params2);

        LinearLayout.LayoutParams params3 = (LinearLayout.LayoutParams) ivImg3.getLayoutParams();
        params3.setMargins(margin / 2, margin / 2, margin / 2, margin / 2); //left, top, right, bottom
        ivImg3.setLayoutParams(params3);

        LinearLayout.LayoutParams params4 = (LinearLayout.LayoutParams) ivImg4.getLayoutParams();
        params4.setMargins(margin / 2, margin / 2, margin / 2, margin / 2); //left, top, right, bottom
        ivImg4.setLayoutParams(params4);

        LinearLayout.LayoutParams params5 = (LinearLayout.LayoutParams) ivImg5.getLayoutParams();
        params5.setMargins(margin / 2, margin / 2, margin / 2, margin / 2); //left, top, right, bottom
        ivImg5.setLayoutParams(params5);

        LinearLayout.LayoutParams params6 = (LinearLayout.LayoutParams) ivImg6.getLayoutParams();
        params6.setMargins(margin / 2, margin / 2, margin / 2, margin / 2); //left, top, right, bottom
        ivImg6.setLayoutParams(params6);


    }

    /**
     * The container gets half the value on every side. For example, 20 gives a margin of 10. This
     * adds to the half inner margin on each edge cell.
     */
    public void setOuterMargin(int margin) {
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) fl_Container_Fragment.getLayoutParams();
        params.setMargins(margin / 2, margin / 2, margin / 2, margin / 2); //left, top, right, bottom
        fl_Container_Fragment.setLayoutParams(params);

    }

    /**
     * The radius is changed on the drawables already set as the cell backgrounds, so no new
     * background is assigned. With clipToOutline on, the photos follow the new corners.
     */
    public void setCorners(int radius) {
        shapeDrawable1.setCornerRadius(radius);
        shapeDrawable2.setCornerRadius(radius);
        shapeDrawable3.setCornerRadius(radius);
        shapeDrawable4.setCornerRadius(radius);
        shapeDrawable5.setCornerRadius(radius);
        shapeDrawable6.setCornerRadius(radius);

    }

    /**
     * The margin on each side equals the angle's magnitude, so -15 gives 15 on every side and a
     * rotation of -15 degrees. This replaces all four margins that setInnerMargin set, and the
     * reverse is also true.
     */
    public void setRotation(int degree) {
        int margin = Math.abs(degree);

        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) ivImg1.getLayoutParams();
        params.setMargins(margin, margin, margin, margin); //left, top, right, bottom
        ivImg1.setLayoutParams(params);


        // The view spins about its pivot, by default its centre, inside the margin set just above.
        ivImg1.setRotation(degree);

        LinearLayout.LayoutParams params2 = (LinearLayout.LayoutParams) ivImg2.getLayoutParams();
        params2.setMargins(margin, margin, margin, margin); //left, top, right, bottom
        ivImg2.setLayoutParams(params2);
        ivImg2.setRotation(degree);

        LinearLayout.LayoutParams params3 = (LinearLayout.LayoutParams) ivImg3.getLayoutParams();
        params3.setMargins(margin, margin, margin, margin); //left, top, right, bottom
        ivImg3.setLayoutParams(params3);
        ivImg3.setRotation(degree);

        LinearLayout.LayoutParams params4 = (LinearLayout.LayoutParams) ivImg4.getLayoutParams();
        params4.setMargins(margin, margin, margin, margin); //left, top, right, bottom
        ivImg4.setLayoutParams(params4);
        ivImg4.setRotation(degree);

        LinearLayout.LayoutParams params5 = (LinearLayout.LayoutParams) ivImg5.getLayoutParams();
        params5.setMargins(margin, margin, margin, margin); //left, top, right, bottom
        ivImg5.setLayoutParams(params5);
        ivImg5.setRotation(degree);

        LinearLayout.LayoutParams params6 = (LinearLayout.LayoutParams) ivImg6.getLayoutParams();
        params6.setMargins(margin, margin, margin, margin); //left, top, right, bottom
        ivImg6.setLayoutParams(params6);
        ivImg6.setRotation(degree);


    }


}
