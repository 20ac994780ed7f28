/*
 * Shows a four-slot collage whose images come from the Uri list shared with
 * CollageEditingActivity, and lets the user edit, rearrange and restyle the slots. Tapping a slot
 * writes the slot name and its tag as a Uri into static fields of CollageEditingActivity, then
 * opens ImageEditActivity with request code 20. onActivityResult reads those same static fields
 * back to update the slot and the list. A long press starts a drag carrying the pressed view, and
 * dropping it on another slot swaps their images, tags and list entries. The setCorners,
 * setInnerMargin, setOuterMargin and setRotation calls use fields assigned in onCreateView, so
 * they need that method to have run first.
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

public class Collage_4_13 extends Fragment implements View.OnClickListener, View.OnDragListener {

    /**
     * Reassigned in onCreateView to the same list object as CollageEditingActivity.uris, so set()
     * here changes that shared list; it must hold at least four entries because indices 0 to 3 are
     * read.
     */
    public static ArrayList<Uri> image_uris = new ArrayList<>();
    public View rootview;
    public LinearLayout fl_Container_Fragment;


    public ImageView ivBackground;
    public TouchImageView ivImg1, ivImg2, ivImg3, ivImg4;

    /**
     * One background per slot; with clip-to-outline on, the view's outline follows this shape, so
     * a corner radius also rounds the image itself.
     */
    public GradientDrawable shapeDrawable1, shapeDrawable2, shapeDrawable3, shapeDrawable4;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only for request code 20 (the code onClick uses), a RESULT_OK result, and while
        // CollageEditingActivity.isChanged is true; the slot is chosen by the name that onClick
        // stored in SelectedImg.
        if (resultCode == Activity.RESULT_OK && requestCode == 20 && CollageEditingActivity.isChanged) {
            if (CollageEditingActivity.SelectedImg.equals("img1")) {
                image_uris.set(0, CollageEditingActivity.selectedUri);
                ivImg1.setImageURI(CollageEditingActivity.selectedUri);
                // Here the tag becomes a Uri object, whereas onCreateView stores a String; onClick
                // passes both through String.valueOf, so either form parses back.
                ivImg1.setTag(CollageEditingActivity.selectedUri);
                // Clearing the slot name means a later result cannot match this slot again unless
                // onClick sets it anew.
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
            // Reset so that a later OK result with no new change leaves every slot as it is.
            CollageEditingActivity.isChanged = false;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootview = inflater.inflate(R.layout.fragment_collage_4_13, container, false);
        // Takes the list by reference rather than copying it, so swaps and edits made here show in
        // CollageEditingActivity.uris.
        image_uris = CollageEditingActivity.uris;

        // Square corners to start; setCorners later changes the radius on these same objects.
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
        // Each slot gets three roles: a long press starts a drag, a tap opens the editor, and the
        // slot accepts drops from other slots.
        ivImg1.setOnLongClickListener(new dragTouchListener());
        ivImg1.setOnClickListener(this);
        ivImg1.setOnDragListener(this);
        ivImg1.setBackground(shapeDrawable1);
        // setClipToOutline exists only from API 21, so older devices draw the image with square
        // corners whatever the radius.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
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

        // Prefer the resolved file path; if that is null, fall back to the Uri itself. The tag
        // gets the same value so onClick can rebuild a Uri from it. If both are null, the view
        // keeps no image and no tag.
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
    public void onResume() {
        super.onResume();
    }

    /**
     * The progress value is used directly as the radius in pixels; because each slot's background
     * is the drawable changed here, all four slots change together.
     */
    public void setCorners(int progress) {
        shapeDrawable1.setCornerRadius(progress);
        shapeDrawable2.setCornerRadius(progress);
        shapeDrawable3.setCornerRadius(progress);
        shapeDrawable4.setCornerRadius(progress);
    }

    public void setInnerMargin(int progress) {
        // The cast assumes each slot sits directly in a LinearLayout; a different parent would
        // throw ClassCastException.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) ivImg1.getLayoutParams();
        // Half the value goes on each side so two neighbouring slots leave a gap of about
        // progress. For example, progress 7 gives a margin of 3 per side and a gap of 6, because
        // of integer division.
        int margin = progress / 2;
        params.setMargins(margin, margin, margin, margin);
        ivImg1.setLayoutParams(params);

        LinearLayout.LayoutParams params1 = (LinearLayout.LayoutParams) ivImg2.getLayoutParams();
        params1.setMargins(margin, margin, margin, margin);
        ivImg2.setLayoutParams(params1);

        LinearLayout.LayoutParams params2 = (LinearLayout.LayoutParams) ivImg3.getLayoutParams();
        params2.setMargins(margin, margin, margin, margin);
        ivImg3.setLayoutParams(params2);

        LinearLayout.LayoutParams params3 = (LinearLayout.LayoutParams) ivImg4.getLayoutParams();
        params3.setMargins(margin, margin, margin, margin);
        ivImg4.setLayoutParams(params3);
    }

    public void setOuterMargin(int progress) {
        // Requires the container's parent to be a FrameLayout. The value is halved as in
        // setInnerMargin, so progress 10 gives a margin of 5 on all four sides.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) fl_Container_Fragment.getLayoutParams();
        int margin = progress / 2;
        params.setMargins(margin, margin, margin, margin);
        fl_Container_Fragment.setLayoutParams(params);
    }

    public void setRotation(int progress) {
        // The same value serves as the angle in degrees and as the margin in pixels, and abs keeps
        // the margin positive. For example, -15 gives a rotation of -15 and a margin of 15, which
        // replaces any margin set by setInnerMargin.
        int margin = Math.abs(progress);

        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) ivImg1.getLayoutParams();
        params.setMargins(margin, margin, margin, margin);
        ivImg1.setLayoutParams(params);
        ivImg1.setRotation(progress);

        LinearLayout.LayoutParams params1 = (LinearLayout.LayoutParams) ivImg2.getLayoutParams();
        params1.setMargins(margin, margin, margin, margin);
        ivImg2.setLayoutParams(params1);
        ivImg2.setRotation(progress);

        LinearLayout.LayoutParams params2 = (LinearLayout.LayoutParams) ivImg3.getLayoutParams();
        params2.setMargins(margin, margin, margin, margin);
        ivImg3.setLayoutParams(params2);
        ivImg3.setRotation(progress);

        LinearLayout.LayoutParams params3 = (LinearLayout.LayoutParams) ivImg4.getLayoutParams();
        params3.setMargins(margin, margin, margin, margin);
        ivImg4.setLayoutParams(params3);
        ivImg4.setRotation(progress);
    }

    @Override
    public boolean onDrag(View v, DragEvent event) {
        int action = event.getAction();
        switch (action) {
            case DragEvent.ACTION_DRAG_STARTED:
                break;
            case DragEvent.ACTION_DRAG_ENTERED:
                break;
            case DragEvent.ACTION_DRAG_LOCATION:
                break;
            case DragEvent.ACTION_DRAG_EXITED:
                break;
            case DragEvent.ACTION_DROP:
                // swap images and tags between the drop target and the dragged view
                ImageView view = (ImageView) v;
                // The local state is the PassObject made in onLongClick, so view2 is the slot
                // where the drag began; dropping a slot onto itself swaps it with itself.
                PassObject passObject = (PassObject) event.getLocalState();
                ImageView view2 = (ImageView) passObject.view;
                Drawable d = view2.getDrawable();
                Drawable targetDrawable = view.getDrawable();
                view.setImageDrawable(d);
                view2.setImageDrawable(targetDrawable);
                // Tags are swapped along with drawables so that a later tap sends each slot's own
                // current source to the editor.
                Object targetTag = v.getTag();
                v.setTag(view2.getTag());
                view2.setTag(targetTag);
                // Passes the list, the two swapped views and the four slots in list-index order to
                // Collage_1_1.swapUris.
                Collage_1_1.swapUris(image_uris, v, view2, ivImg1, ivImg2, ivImg3, ivImg4);
                break;
            case DragEvent.ACTION_DRAG_ENDED:
                break;
            default:
                break;
        }
        return true;
    }

    @Override
    public void onClick(View v) {
        // All four cases follow the same pattern and differ only in the slot name and the view
        // whose tag is read.
        switch (v.getId()) {
            case R.id.iv_Image1:
                CollageEditingActivity.SelectedImg = "img1";
                // The tag may be a path String or a Uri (as a String or an object). String.valueOf
                // turns a null tag into the text "null", which Uri.parse still accepts.
                CollageEditingActivity.selectedUri = Uri.parse(String.valueOf(ivImg1.getTag()));
                Intent intent = new Intent(getActivity(), ImageEditActivity.class);
                // CLEAR_TOP with SINGLE_TOP reuses an ImageEditActivity already on top of the back
                // stack instead of stacking a second one.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                        | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                // Request code 20 must stay equal to the code checked in onActivityResult, or the
                // edited image is ignored.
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

    /**
     * Turns a long press on a slot into a drag whose shadow is a snapshot of that slot.
     */
    public final class dragTouchListener implements View.OnLongClickListener {

        @Override
        public boolean onLongClick(View v) {
            // The clip data is left empty; the dragged view travels as local state instead, which
            // is readable only within this activity's drag listeners.
            ClipData clipData = ClipData.newPlainText("", "");
            View.DragShadowBuilder shadow = new View.DragShadowBuilder(v);
            v.startDrag(clipData, shadow, new PassObject(v), 0);
            // Returning true consumes the long press, so releasing the finger does not also fire
            // onClick and open the editor.
            return true;
        }
    }

    /**
     * Carries the view where the drag began, so onDrag can reach it on drop.
     */
    public class PassObject {
        public View view;

        public PassObject(View view) {
            this.view = view;
        }
    }

}
