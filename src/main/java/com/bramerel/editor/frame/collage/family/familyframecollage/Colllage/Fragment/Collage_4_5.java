/*
 * Shows a four-cell collage whose images come from the list shared with CollageEditingActivity.
 * Tapping a cell stores that cell's name and tagged URI in CollageEditingActivity's static fields
 * and opens ImageEditActivity with request code 20. onActivityResult then writes the returned URI
 * back into the matching cell and list slot. Long-pressing a cell starts a drag that carries the
 * source view, and dropping it on another cell swaps their pictures, tags and list entries. The
 * public setters change corner radius, margins and rotation, and they only work after onCreateView
 * has assigned the drawables and cells they touch.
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

public class Collage_4_5 extends Fragment implements View.OnClickListener, View.OnDragListener {

    public View rootview;
    /**
     * Static, so every instance shares it. onCreateView points it at the same list object as
     * CollageEditingActivity.uris, so set and swap calls here change that list too.
     */
    public static ArrayList<Uri> image_uris = new ArrayList<>();
    /**
     * Each cell gets its own background drawable, and setCorners reshapes all four at once.
     */
    public GradientDrawable shapeDrawable1, shapeDrawable2, shapeDrawable3, shapeDrawable4;
    public ImageView ivBackground;
    /**
     * Cells 1 to 4 map to image_uris indexes 0 to 3.
     */
    public TouchImageView ivImg1, ivImg2, ivImg3, ivImg4;
    public LinearLayout fl_Container_Fragment;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Acts only when the result is OK, the request code is 20 and
        // CollageEditingActivity.isChanged is true; otherwise nothing changes. The set calls need
        // the list to hold at least four entries.
        if (resultCode == Activity.RESULT_OK && requestCode == 20 && CollageEditingActivity.isChanged) {
            if (CollageEditingActivity.SelectedImg.equals("img1")) {
                image_uris.set(0, CollageEditingActivity.selectedUri);
                // The tag becomes a Uri object here, while onCreateView stores Strings; onClick
                // reads it through String.valueOf, so both forms parse.
                ivImg1.setImageURI(CollageEditingActivity.selectedUri);
                ivImg1.setTag(CollageEditingActivity.selectedUri);
                // Clearing the selection keeps a later result from being written into this cell
                // again.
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
            // The flag is reset even when SelectedImg matched no cell.
            CollageEditingActivity.isChanged = false;
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_Image1:
                CollageEditingActivity.SelectedImg = "img1";
                // String.valueOf turns a null tag into the text "null" before parsing.
                CollageEditingActivity.selectedUri = Uri.parse(String.valueOf(ivImg1.getTag()));
                Intent intent = new Intent(getActivity(), ImageEditActivity.class);
                // With CLEAR_TOP and SINGLE_TOP, an ImageEditActivity already on the task's stack
                // has the activities above it cleared and, since it is then on top, receives this
                // intent instead of a new instance being created.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                        | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                // Code 20 is the only request code onActivityResult handles.
                startActivityForResult(intent, 20);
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
                Intent intent3 = new Intent(getActivity(), ImageEditActivity.class);
                intent3.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                        | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivityForResult(intent3, 20);
                break;
            case R.id.iv_Image4:
                CollageEditingActivity.SelectedImg = "img4";
                CollageEditingActivity.selectedUri = Uri.parse(String.valueOf(ivImg4.getTag()));
                Intent intent4 = new Intent(getActivity(), ImageEditActivity.class);
                intent4.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                        | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivityForResult(intent4, 20);
                break;
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        rootview = inflater.inflate(R.layout.fragment_collage_4_5, container, false);
        // Plain reference assignment, so this fragment and the activity share the same list from
        // now on.
        image_uris = CollageEditingActivity.uris;

        /*Corner*/
        shapeDrawable1 = new GradientDrawable();
        shapeDrawable1.setShape(GradientDrawable.RECTANGLE);
        // Corners start square until setCorners changes the radius.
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
        ivImg1.setOnLongClickListener(new dragTouchListener());
        ivImg1.setOnClickListener(this);
        ivImg1.setOnDragListener(this);
        // Each cell gets its own drawable, so one cell's background is never shared with another
        // view.
        ivImg1.setBackground(shapeDrawable1);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Clipping to the outline crops the picture to the background's rounded shape; the
            // call exists only from API 21 on, so older devices show square images.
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
        // When getPath returns a value, that value is loaded and kept as the tag. Otherwise the
        // URI itself is loaded and its full string becomes the tag. A null slot leaves the
        // cell untouched and untagged.
        if (Collage_1_1.getPath(getActivity(), image_uris.get(0)) != null) {
                // getPath is called again for loading and for the tag, so each call must give the
                // same result for the same URI. Every get from index 0 to 3 needs a list of at
                // least four entries.
                Glide.with(getActivity()).load(Collage_1_1.getPath(getActivity(), image_uris.get(0))).placeholder(R.drawable.no_image).into(ivImg1);
                ivImg1.setTag(Collage_1_1.getPath(getActivity(), image_uris.get(0)));
            } else if (image_uris.get(0) != null) {
                Glide.with(getActivity()).load(image_uris.get(0)).placeholder(R.drawable.no_image).into(ivImg1);
                ivImg1.setTag(image_uris.get(0).toString());
            }
            // The same rule repeats for slots 1, 2 and 3.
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
    public boolean onDrag(View view, DragEvent dragEvent) {
        // Only the drop is handled. Start, enter, exit and end events fall through to the shared
        // return.
        switch (dragEvent.getAction()) {

            // The two drawables, tags and image_uris entries change places.
            case DragEvent.ACTION_DROP:
                // Swap the images of the drop target and the dragged view
                ImageView view1 = (ImageView) view;
                // The local state is the PassObject that dragTouchListener handed to startDrag, so
                // view2 is the cell where the long press began.
                PassObject passObject = (PassObject) dragEvent.getLocalState();
                ImageView view2 = (ImageView) passObject.view;

                // Both drawables are read before either is replaced. Reading d2 after the first
                // set would return the picture just moved there.
                Drawable d1 = view1.getDrawable();

                Drawable d2 = view2.getDrawable();

                view1.setImageDrawable(d2);

                view2.setImageDrawable(d1);

                // Tags follow the pictures, so a tap still opens the image now shown in that cell.
                Object t1 = view1.getTag();
                view1.setTag(view2.getTag());
                view2.setTag(t1);
                // The list, both views and all four cells in slot order go to
                // Collage_1_1.swapUris.
                Collage_1_1.swapUris(image_uris, view1, view2, ivImg1, ivImg2, ivImg3, ivImg4);

                break;
            default:
                break;
        }

        // Returning true for every action, including ACTION_DRAG_STARTED, keeps the view receiving
        // later events of the same drag, the drop among them.
        return true;
    }

    /**
     * Attached to every cell in onCreateView, so any cell can be a drag source.
     */
    public final class dragTouchListener implements View.OnLongClickListener {

        @Override
        public boolean onLongClick(View view) {
            // The clip data carries empty text. The swap depends only on the local state passed
            // below.
            ClipData data = ClipData.newPlainText("", "");
            View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(view);
            // Local state passes the source view to onDrag within the same activity, with no flags
            // set.
            view.startDrag(data, shadowBuilder, new PassObject(view), 0);
            // Consuming the long press keeps the release from also firing onClick and opening the
            // editor.
            return true;
        }
    }

    /**
     * Wraps the dragged view so onDrag can get it back from getLocalState.
     */
    public class PassObject {
        public View view;

        public PassObject(View view) {
            this.view = view;
        }
    }

    @Override
    public void onResume() {
        // Adds nothing beyond the superclass.
        super.onResume();
    }


    /**
     * nu is a radius in pixels applied to all four backgrounds. For example, 20 rounds every
     * corner by 20 px, and on API 21 and later the pictures are cropped to match.
     */
    public void setCorners(int nu){
        shapeDrawable1.setCornerRadius(nu);
        shapeDrawable2.setCornerRadius(nu);
        shapeDrawable3.setCornerRadius(nu);
        shapeDrawable4.setCornerRadius(nu);

    }

    /**
     * Each cell gets nu/2 on every side, so two neighbours together leave a gap of about nu. With
     * nu = 15, integer division gives 7 per side and a 14 px gap. The casts require the cells to
     * sit directly in a LinearLayout.
     */
    public void setInnerMargin(int nu){

        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)ivImg1.getLayoutParams();
        params.setMargins(nu / 2, nu / 2, nu / 2, nu / 2);
        ivImg1.setLayoutParams(params);

        LinearLayout.LayoutParams params1 = (LinearLayout.LayoutParams)ivImg2.getLayoutParams();
        params1.setMargins(nu / 2, nu / 2, nu / 2, nu / 2);
        ivImg2.setLayoutParams(params1);

        LinearLayout.LayoutParams params2 = (LinearLayout.LayoutParams)ivImg3.getLayoutParams();
        params2.setMargins(nu / 2, nu / 2, nu / 2, nu / 2);
        ivImg3.setLayoutParams(params2);

        LinearLayout.LayoutParams params3 = (LinearLayout.LayoutParams)ivImg4.getLayoutParams();
        params3.setMargins(nu / 2, nu / 2, nu / 2, nu / 2);
        ivImg4.setLayoutParams(params3);

    }

    /**
     * The container is inset by nu/2 on each side, so nu = 30 gives 15 px. The cast requires the
     * container's parent to be a FrameLayout.
     */
    public void setOuterMargin(int nu){
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams)fl_Container_Fragment.getLayoutParams();
        params.setMargins(nu / 2, nu / 2, nu / 2, nu / 2);
        fl_Container_Fragment.setLayoutParams(params);

    }

    /**
     * Each cell is rotated nu degrees about its own centre and given a margin of |nu| on all
     * sides; for example, nu = -10 gives a -10° tilt and a 10 px margin. Margins set here replace
     * those from setInnerMargin, and the other way round, so the last call wins.
     */
    public void setRotation(int nu){
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)ivImg1.getLayoutParams();
        params.setMargins(Math.abs(nu),Math.abs(nu),Math.abs(nu),Math.abs(nu));
        ivImg1.setLayoutParams(params);
        ivImg1.setRotation(nu);

        LinearLayout.LayoutParams params1 = (LinearLayout.LayoutParams)ivImg2.getLayoutParams();
        params1.setMargins(Math.abs(nu),Math.abs(nu),Math.abs(nu),Math.abs(nu));
        ivImg2.setLayoutParams(params1);
        ivImg2.setRotation(nu);

        LinearLayout.LayoutParams params2 = (LinearLayout.LayoutParams)ivImg3.getLayoutParams();
        params2.setMargins(Math.abs(nu),Math.abs(nu),Math.abs(nu),Math.abs(nu));
        ivImg3.setLayoutParams(params2);
        ivImg3.setRotation(nu);

        LinearLayout.LayoutParams params3 = (LinearLayout.LayoutParams)ivImg4.getLayoutParams();
        params3.setMargins(Math.abs(nu),Math.abs(nu),Math.abs(nu),Math.abs(nu));
        ivImg4.setLayoutParams(params3);
        ivImg4.setRotation(nu);

    }
}
