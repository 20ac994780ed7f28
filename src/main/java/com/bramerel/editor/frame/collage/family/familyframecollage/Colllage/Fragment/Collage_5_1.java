/*
 * Shows a five-slot photo collage and lets the user edit, swap and restyle its images.
 * onCreateView builds the slots from CollageEditingActivity.uris and must run before any other
 * method, because every view and drawable field is assigned there. A tap stores the slot name and
 * its uri in static fields of CollageEditingActivity and opens ImageEditActivity with request code
 * 20. onActivityResult reads those same fields back to update one slot. A long press starts a drag
 * that onDrag finishes by swapping two slots, and the set* methods restyle all five slots together
 * from an int value.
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
 * Slot n (1 to 5) is tied to ivImgn, shapeDrawablen and index n-1 of image_uris in every method,
 * so the five must stay in step when a slot is added or removed.
 */
public class Collage_5_1 extends Fragment implements View.OnClickListener, View.OnDragListener {
    public LinearLayout fl_Container_Fragment;
    public TouchImageView ivImg1;
    public TouchImageView ivImg2;
    public TouchImageView ivImg3;
    public TouchImageView ivImg4;
    public TouchImageView ivImg5;
    public ImageView ivBackground;
    /**
     * Each slot gets its own background drawable. Because of this, setCorners can change the
     * radius in place and the clip outline of every slot follows it.
     */
    public GradientDrawable shapeDrawable1;
    public GradientDrawable shapeDrawable2;
    public GradientDrawable shapeDrawable3;
    public GradientDrawable shapeDrawable4;
    public GradientDrawable shapeDrawable5;
    public View rootview;
    /**
     * Static, so every instance of this fragment shares it. onCreateView replaces it with the
     * CollageEditingActivity.uris list object, and after that each set() here also changes that
     * list.
     */
    public static ArrayList<Uri> image_uris = new ArrayList<>();

    public Collage_5_1() {
    }

    public void onResume() {
        super.onResume();

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results that are cancelled or unchanged leave the slot and the
        // list untouched.
        if (resultCode == Activity.RESULT_OK && requestCode == 20 && CollageEditingActivity.isChanged) {
            // SelectedImg was set by onClick before the editor opened, so it names the slot that
            // was tapped. A value that matches no slot changes nothing here, but isChanged is
            // still cleared below.
            if (CollageEditingActivity.SelectedImg.equals("img1")) {
                // ArrayList.set needs the list to already hold an entry at this index, so the list
                // must have at least five entries.
                image_uris.set(0, CollageEditingActivity.selectedUri);
                ivImg1.setImageURI(CollageEditingActivity.selectedUri);
                // The new tag is a Uri, not the String that onCreateView stores, but onClick turns
                // either one back into a Uri through its text.
                ivImg1.setTag(CollageEditingActivity.selectedUri);
                // Clearing the slot name means a later result with no new tap can't write into
                // this slot again.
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
            }
            // Reset even when no slot matched, so one change in the editor is applied at most
            // once.
            CollageEditingActivity.isChanged = false;
        }
    }

    @Override
    public void onClick(View v) {
        // Each case does the same thing for its own slot: it records which slot is being edited
        // and what it shows, then opens the editor. The result comes back through
        // onActivityResult.
        switch (v.getId()) {
            case R.id.iv_Image1:
                CollageEditingActivity.SelectedImg = "img1";
                // The tag is either a file path or a uri string, as set in onCreateView, or a Uri
                // after an edit. String.valueOf plus Uri.parse turns any of these into a Uri for
                // the editor.
                CollageEditingActivity.selectedUri = Uri.parse(String.valueOf(ivImg1.getTag()));
                Intent intent1 = new Intent(getActivity(), ImageEditActivity.class);
                // CLEAR_TOP with SINGLE_TOP reuses an ImageEditActivity already at the top of the
                // task instead of stacking a second copy.
                intent1.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // Request code 20 must match the check in onActivityResult, or the edited image is
                // never applied.
                startActivityForResult(intent1, 20);

                break;
            case R.id.iv_Image2:
                CollageEditingActivity.SelectedImg = "img2";
                CollageEditingActivity.selectedUri = Uri.parse(String.valueOf(ivImg2.getTag()));
                Intent intent2 = new Intent(getActivity(), ImageEditActivity.class);
                intent2.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivityForResult(intent2, 20);

                break;
            case R.id.iv_Image3:
                CollageEditingActivity.SelectedImg = "img3";
                CollageEditingActivity.selectedUri = Uri.parse(String.valueOf(ivImg3.getTag()));
                Intent intent3 = new Intent(getActivity(), ImageEditActivity.class);
                intent3.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivityForResult(intent3, 20);

                break;
            case R.id.iv_Image4:
                CollageEditingActivity.SelectedImg = "img4";
                CollageEditingActivity.selectedUri = Uri.parse(String.valueOf(ivImg4.getTag()));
                Intent intent4 = new Intent(getActivity(), ImageEditActivity.class);
                intent4.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivityForResult(intent4, 20);

                break;
            case R.id.iv_Image5:
                CollageEditingActivity.SelectedImg = "img5";
                CollageEditingActivity.selectedUri = Uri.parse(String.valueOf(ivImg5.getTag()));
                Intent intent5 = new Intent(getActivity(), ImageEditActivity.class);
                intent5.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivityForResult(intent5, 20);

                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        rootview = inflater.inflate(R.layout.fragment_collage_5_1, container, false);

        // This assigns a reference and makes no copy. The slot loading below reads indices 0 to 4,
        // so the list needs five entries, some of which may be null.
        image_uris = CollageEditingActivity.uris;

        shapeDrawable1 = new GradientDrawable();
        shapeDrawable1.setShape(GradientDrawable.RECTANGLE);
        shapeDrawable1.setCornerRadius(0);
        // All five slots start square (radius 0) and filled with the primary color. The color
        // shows wherever the image doesn't cover the view.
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
        fl_Container_Fragment = rootview.findViewById(R.id.fl_Container_Fragment);
        ivBackground = rootview.findViewById(R.id.iv_Background);
        ivImg1 = rootview.findViewById(R.id.iv_Image1);

        // A new listener per view. Long press drags, tap edits, and every slot is also a drop
        // target for the others.
        ivImg1.setOnLongClickListener(new dragTouchListener());
        ivImg1.setOnClickListener(this);
        ivImg1.setOnDragListener(this);
        ivImg1.setBackground(shapeDrawable1);
        if (android.os.Build.VERSION.SDK_INT >= 21) {
            // Clipping to the outline makes the image follow the background drawable's rounded
            // corners. Below API 21 the method doesn't exist, so the corners round only the
            // background there.
            ivImg1.setClipToOutline(true);

        }
        ivImg2 = rootview.findViewById(R.id.iv_Image2);
        ivImg2.setOnLongClickListener(new dragTouchListener());
        ivImg2.setOnClickListener(this);
        ivImg2.setOnDragListener(this);
        ivImg2.setBackground(shapeDrawable2);
        if (android.os.Build.VERSION.SDK_INT >= 21) {
            ivImg2.setClipToOutline(true);

        }
        ivImg3 = rootview.findViewById(R.id.iv_Image3);
        ivImg3.setOnLongClickListener(new dragTouchListener());
        ivImg3.setOnClickListener(this);
        ivImg3.setOnDragListener(this);
        ivImg3.setBackground(shapeDrawable3);
        if (android.os.Build.VERSION.SDK_INT >= 21) {
            ivImg3.setClipToOutline(true);

        }
        ivImg4 = rootview.findViewById(R.id.iv_Image4);
        ivImg4.setOnLongClickListener(new dragTouchListener());
        ivImg4.setOnClickListener(this);
        ivImg4.setOnDragListener(this);
        ivImg4.setBackground(shapeDrawable4);
        if (android.os.Build.VERSION.SDK_INT >= 21) {
            ivImg4.setClipToOutline(true);

        }
        ivImg5 = rootview.findViewById(R.id.iv_Image5);
        ivImg5.setOnLongClickListener(new dragTouchListener());
        ivImg5.setOnClickListener(this);
        ivImg5.setOnDragListener(this);
        ivImg5.setBackground(shapeDrawable5);
        if (android.os.Build.VERSION.SDK_INT >= 21) {
            ivImg5.setClipToOutline(true);

        }


        // Prefer the resolved file path and use it as the tag. If it cannot be resolved, load the
        // uri itself and tag the full uri string. A null uri leaves the slot with no image
        // and no tag.
        if (Collage_1_1.getPath(getActivity(), image_uris.get(0)) != null) {
            // The placeholder shows until Glide finishes loading, or if the load fails.
            Glide.with(getActivity()).load(Collage_1_1.getPath(getActivity(), image_uris.get(0))).placeholder(R.drawable.no_image).into(ivImg1);
            ivImg1.setTag(Collage_1_1.getPath(getActivity(), image_uris.get(0)));
        } else if (image_uris.get(0) != null) {
            Glide.with(getActivity()).load(image_uris.get(0)).placeholder(R.drawable.no_image).into(ivImg1);
            ivImg1.setTag(image_uris.get(0).toString());
        }

        // Same pattern for slot 2. Note that getPath is called again for both the check and the
        // load.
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

        if (Collage_1_1.getPath(getActivity(), image_uris.get(4)) != null) {
            Glide.with(getActivity()).load(Collage_1_1.getPath(getActivity(), image_uris.get(4))).placeholder(R.drawable.no_image).into(ivImg5);
            ivImg5.setTag(Collage_1_1.getPath(getActivity(), image_uris.get(4)));
        } else if (image_uris.get(4) != null) {
            Glide.with(getActivity()).load(image_uris.get(4)).placeholder(R.drawable.no_image).into(ivImg5);
            ivImg5.setTag(image_uris.get(4).toString());
        }

        // The returned view is also kept in rootview. The fields assigned above stay in use by the
        // set* methods after this returns.
        return rootview;
    }

    /**
     * Every slot gets every drag event. Returning true for all of them, including
     * ACTION_DRAG_STARTED, keeps the view registered to receive the later ACTION_DROP.
     */
    @Override
    public boolean onDrag(View v, DragEvent event) {
        // On drop, the drawable, tag and image_uris entry move together, so a later tap edits the
        // image now shown. Dropping a view on itself changes nothing.
        if (event.getAction() == DragEvent.ACTION_DROP) {
            ImageView receiver = (ImageView) v;
            // The local state is the PassObject built by dragTouchListener, so only drags started
            // from this fragment's slots can be read here.
            ImageView sender = (ImageView) ((PassObject) event.getLocalState()).view;

            // Swap the images and their tags between the dragged view and the drop target
            Drawable tempDrawable = sender.getDrawable();
            sender.setImageDrawable(receiver.getDrawable());
            receiver.setImageDrawable(tempDrawable);
            Object tempTag = v.getTag();
            v.setTag(sender.getTag());
            sender.setTag(tempTag);
            // swapUris gets both views and all five slots, so the list entries can be swapped at
            // the indices that match receiver and sender.
            Collage_1_1.swapUris(image_uris, receiver, sender, ivImg1, ivImg2, ivImg3, ivImg4, ivImg5);
        }
        return true;
    }

    // Carries the dragged view to the drop target
    public class PassObject {
        public View view;

        public PassObject(View v) {
            view = v;
        }
    }

    // Starts dragging the long-pressed view
    public final class dragTouchListener implements View.OnLongClickListener {

        @Override
        public boolean onLongClick(View view) {
            // The clip data is empty because the drop reads the dragged view from the local state
            // instead.
            ClipData data = ClipData.newPlainText("", "");
            View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(view);
            PassObject passObject = new PassObject(view);
            // Flags 0 keeps the drag inside this app's window.
            view.startDrag(data, shadowBuilder, passObject, 0);
            // Returning true consumes the long press, so releasing the finger doesn't also fire
            // onClick and open the editor.
            return true;
        }
    }

    /**
     * The value is used directly as the corner radius in pixels. For example, 40 rounds every
     * corner of all five slots by 40 px, and 0 makes them square again.
     */
    public void setCorners(int progress) {
        shapeDrawable1.setCornerRadius(progress);
        shapeDrawable2.setCornerRadius(progress);
        shapeDrawable3.setCornerRadius(progress);
        shapeDrawable4.setCornerRadius(progress);
        shapeDrawable5.setCornerRadius(progress);
    }

    public void setOuterMargin(int progress) {
        // The cast assumes the container's parent is a FrameLayout, or a ClassCastException is
        // thrown.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) fl_Container_Fragment.getLayoutParams();
        // Half the value goes on each side. For example, 30 gives a 15 px margin all round; an odd
        // value rounds down (31 also gives 15).
        params.setMargins(progress / 2, progress / 2, progress / 2, progress / 2);
        fl_Container_Fragment.setLayoutParams(params);
    }
    /**
     * Each slot gets half the value on every side, so two neighbouring slots end up the full value
     * apart while the outer edges get half. For example, 30 gives 15 px at the edge and 30 px
     * between slots. Integer division means 31 behaves like 30.
     */
    public void setInnerMargin(int progress) {
        // The cast assumes each slot sits directly in a LinearLayout, which is why the margins can
        // be set on its LayoutParams.
        LinearLayout.LayoutParams params1 = (LinearLayout.LayoutParams) ivImg1.getLayoutParams();
        params1.setMargins(progress / 2, progress / 2, progress / 2, progress / 2);
        ivImg1.setLayoutParams(params1);

        LinearLayout.LayoutParams params2 = (LinearLayout.LayoutParams) ivImg2.getLayoutParams();
        params2.setMargins(progress / 2, progress / 2, progress / 2, progress / 2);
        ivImg2.setLayoutParams(params2);

        LinearLayout.LayoutParams params3 = (LinearLayout.LayoutParams) ivImg3.getLayoutParams();
        params3.setMargins(progress / 2, progress / 2, progress / 2, progress / 2);
        ivImg3.setLayoutParams(params3);

        LinearLayout.LayoutParams params4 = (LinearLayout.LayoutParams) ivImg4.getLayoutParams();
        params4.setMargins(progress / 2, progress / 2, progress / 2, progress / 2);
        ivImg4.setLayoutParams(params4);

        LinearLayout.LayoutParams params5 = (LinearLayout.LayoutParams) ivImg5.getLayoutParams();
        params5.setMargins(progress / 2, progress / 2, progress / 2, progress / 2);
        ivImg5.setLayoutParams(params5);

    }
    /**
     * The value is both the rotation in degrees and the margin size. For example, -10 rotates
     * every slot 10 degrees counterclockwise and gives it a 10 px margin on each side. The margin
     * shrinks the slot so its rotated corners overlap its neighbours less.
     */
    public void setRotation(int progress) {
        int progressa = Math.abs(progress);
        LinearLayout.LayoutParams params1 = (LinearLayout.LayoutParams) ivImg1.getLayoutParams();
        // These margins overwrite the ones from setInnerMargin, and setInnerMargin overwrites
        // these. Whichever of the two is called last decides the spacing.
        params1.setMargins(progressa, progressa, progressa, progressa);
        ivImg1.setLayoutParams(params1);
        // View.setRotation turns each slot about its own pivot, which is the view's center unless
        // a pivot was set.
        ivImg1.setRotation(progress);

        LinearLayout.LayoutParams params2 = (LinearLayout.LayoutParams) ivImg2.getLayoutParams();
        params2.setMargins(progressa, progressa, progressa, progressa);
        ivImg2.setLayoutParams(params2);
        ivImg2.setRotation(progress);

        LinearLayout.LayoutParams params3 = (LinearLayout.LayoutParams) ivImg3.getLayoutParams();
        params3.setMargins(progressa, progressa, progressa, progressa);
        ivImg3.setLayoutParams(params3);
        ivImg3.setRotation(progress);

        LinearLayout.LayoutParams params4 = (LinearLayout.LayoutParams) ivImg4.getLayoutParams();
        params4.setMargins(progressa, progressa, progressa, progressa);
        ivImg4.setLayoutParams(params4);
        ivImg4.setRotation(progress);

        LinearLayout.LayoutParams params5 = (LinearLayout.LayoutParams) ivImg5.getLayoutParams();
        params5.setMargins(progressa, progressa, progressa, progressa);
        ivImg5.setLayoutParams(params5);
        ivImg5.setRotation(progress);

    }
}
