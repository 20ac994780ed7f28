/*
 * Shows a four-slot photo collage whose slots are filled from the URI list shared with
 * CollageEditingActivity, and lets the user edit, swap and restyle those slots. onCreateView
 * builds a solid background drawable for each slot, wires click, long-click and drag listeners,
 * and loads each image with Glide, tagging the view with its source string. A click stores the
 * slot name and its URI in CollageEditingActivity's static fields before opening
 * ImageEditActivity, and onActivityResult reads the same statics back to refresh that slot. A long
 * press starts a drag whose drop swaps images, tags and list entries between two slots, while the
 * setter methods restyle all four slots from one integer.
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

public class Collage_4_15 extends Fragment implements View.OnClickListener, View.OnDragListener {
    /**
     * After onCreateView this holds the same list object as CollageEditingActivity.uris, so set()
     * here and the swap in onDrag change that shared list. Index 0 to 3 belong to ivImg1 to
     * ivImg4, and onCreateView reads all four, so the list needs at least four entries.
     */
    public static ArrayList<Uri> image_uris = new ArrayList<>();
    public LinearLayout fl_Container_Fragment;
    public ImageView ivBackground;
    public TouchImageView ivImg1, ivImg2, ivImg3, ivImg4;
    /**
     * Each slot has its own drawable, kept as a field so setCorners can change the radius after
     * the views exist.
     */
    public GradientDrawable shapeDrawable1, shapeDrawable2, shapeDrawable3, shapeDrawable4;
    public View rootview;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // 20 is the request code sent from onClick. The slot to
        // update comes from the static SelectedImg that onClick set before launching the editor.
        if (resultCode == Activity.RESULT_OK && requestCode == 20 && CollageEditingActivity.isChanged) {
            // A SelectedImg that is none of the four names updates no slot, yet isChanged is still
            // cleared below.
            if (CollageEditingActivity.SelectedImg.equals("img1")) {
                // Updating the shared list, the shown image and the tag together keeps them in
                // step, so the next click on this slot opens the edited image.
                image_uris.set(0, CollageEditingActivity.selectedUri);
                ivImg1.setImageURI(CollageEditingActivity.selectedUri);
                ivImg1.setTag(CollageEditingActivity.selectedUri);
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
            CollageEditingActivity.isChanged = false;
        }
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_Image1:
                CollageEditingActivity.SelectedImg = "img1";
                // The tag holds a path or Uri string set in onCreateView or by a swap; a slot with
                // no tag gives the text "null" here.
                CollageEditingActivity.selectedUri = Uri.parse(String.valueOf(ivImg1.getTag()));
                Intent intent = new Intent(getActivity(), ImageEditActivity.class);
                // If ImageEditActivity is already in the task, the activities above it are cleared
                // and that instance is reused instead of a new one being stacked.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivityForResult(intent, 20);
                return;
            case R.id.iv_Image2:
                CollageEditingActivity.SelectedImg = "img2";
                CollageEditingActivity.selectedUri = Uri.parse(String.valueOf(ivImg2.getTag()));
                Intent intent2 = new Intent(getActivity(), ImageEditActivity.class);
                intent2.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivityForResult(intent2, 20);
                return;
            case R.id.iv_Image3:
                CollageEditingActivity.SelectedImg = "img3";
                CollageEditingActivity.selectedUri = Uri.parse(String.valueOf(ivImg3.getTag()));
                Intent intent3 = new Intent(getActivity(), ImageEditActivity.class);
                intent3.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivityForResult(intent3, 20);
                return;
            case R.id.iv_Image4:
                CollageEditingActivity.SelectedImg = "img4";
                CollageEditingActivity.selectedUri = Uri.parse(String.valueOf(ivImg4.getTag()));
                Intent intent4 = new Intent(getActivity(), ImageEditActivity.class);
                intent4.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivityForResult(intent4, 20);
                return;
            // Views other than the four slots start no edit.
            default:
                return;
        }
    }

    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // With attachToRoot false the container only supplies layout parameters; the framework
        // attaches the returned view.
        rootview = layoutInflater.inflate(R.layout.fragment_collage_4_15, viewGroup, false);
        // This copies the reference, not the elements, so this fragment and the activity work on
        // one list.
        image_uris = CollageEditingActivity.uris;
        // The radius starts at 0, giving square corners until setCorners is called; colorPrimary
        // shows wherever the image leaves the slot uncovered.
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
        // A long press starts a drag, a short press opens the editor, and the drag listener makes
        // this slot a drop target, so any slot can be both source and target.
        ivImg1.setOnLongClickListener(new dragTouchListener());
        ivImg1.setOnClickListener(this);
        ivImg1.setOnDragListener(this);
        ivImg1.setBackground(shapeDrawable1);
        if (Build.VERSION.SDK_INT >= 21) {
            // Clipping to the background outline makes the corner radius cut the image itself on
            // API 21 and up; below that only the background is rounded.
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
        // If getPath gives null, the slot falls back to the Uri itself, and its tag keeps the
        // full Uri string. If both are null, the slot keeps no image and no tag.
        if (Collage_1_1.getPath(getActivity(), image_uris.get(0)) != null) {
            // getPath is evaluated again for the load and for the tag, so this branch calls it
            // three times for one slot.
            Glide.with(getActivity()).load(Collage_1_1.getPath(getActivity(), image_uris.get(0))).placeholder((int) R.drawable.no_image).into(ivImg1);
            ivImg1.setTag(Collage_1_1.getPath(getActivity(), image_uris.get(0)));
        } else if (image_uris.get(0) != null) {
            Glide.with(getActivity()).load(image_uris.get(0)).placeholder((int) R.drawable.no_image).into(ivImg1);
            ivImg1.setTag(image_uris.get(0).toString());
        }
        if (Collage_1_1.getPath(getActivity(), image_uris.get(1)) != null) {
            Glide.with(getActivity()).load(Collage_1_1.getPath(getActivity(), image_uris.get(1))).placeholder((int) R.drawable.no_image).into(ivImg2);
            ivImg2.setTag(Collage_1_1.getPath(getActivity(), image_uris.get(1)));
        } else if (image_uris.get(1) != null) {
            Glide.with(getActivity()).load(image_uris.get(1)).placeholder((int) R.drawable.no_image).into(ivImg2);
            ivImg2.setTag(image_uris.get(1).toString());
        }
        if (Collage_1_1.getPath(getActivity(), image_uris.get(2)) != null) {
            Glide.with(getActivity()).load(Collage_1_1.getPath(getActivity(), image_uris.get(2))).placeholder((int) R.drawable.no_image).into(ivImg3);
            ivImg3.setTag(Collage_1_1.getPath(getActivity(), image_uris.get(2)));
        } else if (image_uris.get(2) != null) {
            Glide.with(getActivity()).load(image_uris.get(2)).placeholder((int) R.drawable.no_image).into(ivImg3);
            ivImg3.setTag(image_uris.get(2).toString());
        }
        if (Collage_1_1.getPath(getActivity(), image_uris.get(3)) != null) {
            Glide.with(getActivity()).load(Collage_1_1.getPath(getActivity(), image_uris.get(3))).placeholder((int) R.drawable.no_image).into(ivImg4);
            ivImg4.setTag(Collage_1_1.getPath(getActivity(), image_uris.get(3)));
        } else if (image_uris.get(3) != null) {
            Glide.with(getActivity()).load(image_uris.get(3)).placeholder((int) R.drawable.no_image).into(ivImg4);
            ivImg4.setTag(image_uris.get(3).toString());
        }
        return rootview;
    }

    public boolean onDrag(View view, DragEvent dragEvent) {
        // Only a drop changes anything. Returning true for every action, including
        // ACTION_DRAG_STARTED, is what makes the framework keep sending this view the later
        // events, the drop among them.
        if (dragEvent.getAction() == DragEvent.ACTION_DROP) {
            ImageView imageView = (ImageView) view;
            // The local state is the PassObject built in onLongClick, so it points to the view the
            // drag started from. Dropping a slot on itself swaps it with itself and leaves it as
            // it was.
            ImageView imageView2 = (ImageView) ((PassObject) dragEvent.getLocalState()).view;
            // Swap the images and their source tags between drop target and dragged view
            Drawable drawable = imageView2.getDrawable();
            Drawable drawable2 = imageView.getDrawable();
            imageView.setImageDrawable(drawable);
            imageView2.setImageDrawable(drawable2);
            Object tag = view.getTag();
            view.setTag(imageView2.getTag());
            imageView2.setTag(tag);
            // The list update is handed to Collage_1_1.swapUris together with both views and the
            // four slots, which here sit in the same order as list indices 0 to 3.
            Collage_1_1.swapUris(image_uris, view, imageView2, ivImg1, ivImg2, ivImg3, ivImg4);
        }
        return true;
    }

    public void onResume() {
        super.onResume();
    }

    /**
     * The value is used directly as a radius in pixels for all four drawables; for example 12
     * rounds every slot with a 12 px radius, and 0 returns to square corners.
     */
    public void setCorners(int i) {
        this.shapeDrawable1.setCornerRadius((float) i);
        this.shapeDrawable2.setCornerRadius((float) i);
        this.shapeDrawable3.setCornerRadius((float) i);
        this.shapeDrawable4.setCornerRadius((float) i);
    }

    /**
     * Each side of a slot gets half the value, so two neighbouring slots end up i pixels apart.
     * For example 10 gives 5 px per side and a 10 px gap, and an odd 7 gives 3 px per side because
     * of integer division. The cast expects each slot's parent to be a LinearLayout.
     */
    public void setInnerMargin(int i) {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) this.ivImg1.getLayoutParams();
        int i2 = i / 2;
        layoutParams.setMargins(i2, i2, i2, i2);
        this.ivImg1.setLayoutParams(layoutParams);
        LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) this.ivImg2.getLayoutParams();
        layoutParams2.setMargins(i2, i2, i2, i2);
        this.ivImg2.setLayoutParams(layoutParams2);
        LinearLayout.LayoutParams layoutParams3 = (LinearLayout.LayoutParams) this.ivImg3.getLayoutParams();
        layoutParams3.setMargins(i2, i2, i2, i2);
        this.ivImg3.setLayoutParams(layoutParams3);
        LinearLayout.LayoutParams layoutParams4 = (LinearLayout.LayoutParams) this.ivImg4.getLayoutParams();
        layoutParams4.setMargins(i2, i2, i2, i2);
        this.ivImg4.setLayoutParams(layoutParams4);
    }

    /**
     * The whole grid is inset by half the value on every side, so 20 gives a 10 px border. The
     * cast expects the container's parent to be a FrameLayout.
     */
    public void setOuterMargin(int i) {
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) this.fl_Container_Fragment.getLayoutParams();
        int i2 = i / 2;
        layoutParams.setMargins(i2, i2, i2, i2);
        this.fl_Container_Fragment.setLayoutParams(layoutParams);
    }

    /**
     * The margin is the absolute value of the angle, so a tilt either way shrinks the slot by the
     * same amount; -15 gives 15 px margins and a -15 degree rotation. These margins replace those
     * from setInnerMargin, and setInnerMargin replaces these, so whichever runs last decides the
     * spacing.
     */
    public void setRotation(int i) {
        int abs = Math.abs(i);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) this.ivImg1.getLayoutParams();
        layoutParams.setMargins(abs, abs, abs, abs);
        this.ivImg1.setLayoutParams(layoutParams);
        this.ivImg1.setRotation((float) i);
        LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) this.ivImg2.getLayoutParams();
        layoutParams2.setMargins(abs, abs, abs, abs);
        this.ivImg2.setLayoutParams(layoutParams2);
        this.ivImg2.setRotation((float) i);
        LinearLayout.LayoutParams layoutParams3 = (LinearLayout.LayoutParams) this.ivImg3.getLayoutParams();
        layoutParams3.setMargins(abs, abs, abs, abs);
        this.ivImg3.setLayoutParams(layoutParams3);
        this.ivImg3.setRotation((float) i);
        LinearLayout.LayoutParams layoutParams4 = (LinearLayout.LayoutParams) this.ivImg4.getLayoutParams();
        layoutParams4.setMargins(abs, abs, abs, abs);
        this.ivImg4.setLayoutParams(layoutParams4);
        this.ivImg4.setRotation((float) i);
    }

    /**
     * Starts a drag from the long-pressed slot and passes the slot itself along as local state.
     */
    public final class dragTouchListener implements View.OnLongClickListener {
        public dragTouchListener() {
        }

        public boolean onLongClick(View view) {
            // The clip data is empty text because the drop handler reads only the local state;
            // flags 0 keeps the drag inside this window.
            view.startDrag(ClipData.newPlainText("", ""), new View.DragShadowBuilder(view), new PassObject(view), 0);
            // Returning true consumes the long press, so the slot's click handler does not also
            // open the editor when the press is released.
            return true;
        }
    }

    /**
     * Wraps the dragged view so onDrag can recover the source slot from DragEvent.getLocalState.
     */
    public class PassObject {
        public View view;

        public PassObject(View view) {
            this.view = view;
        }
    }
}
