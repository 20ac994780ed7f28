/*
 * Shows a six-slot photo collage, fills each slot from a shared list of Uris, and lets the user
 * edit or rearrange the pictures. onCreateView points the static image_uris at
 * CollageEditingActivity.uris, gives each slot a plain rectangle background, and loads list
 * entries 0 to 5 into ivImg1 to ivImg6 with Glide. A tap writes the slot key and the slot's tag
 * into static fields of CollageEditingActivity and opens ImageEditActivity with request code 20,
 * and onActivityResult reads those same fields back to update one slot. A long press starts a drag
 * that carries the source view, and a drop on another slot swaps the two pictures. setCorners,
 * setInnerMargin, setOuterMargin and setRotation restyle the slots and assume onCreateView has
 * already run.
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

public class Collage_6_17 extends Fragment implements View.OnClickListener, View.OnDragListener {

    /**
     * Index i holds the picture of ivImg(i+1), so the list needs at least six entries or get(5) in
     * onCreateView throws. After onCreateView this field holds the same list object as
     * CollageEditingActivity.uris, so set() here and the swap on drop change that shared list.
     */
    public static ArrayList<Uri> image_uris = new ArrayList<>();
    public LinearLayout fl_Container_Fragment;
    /**
     * The tag of each slot is its picture source. It is a String (a file path or Uri text) after
     * onCreateView and a Uri after onActivityResult, and onClick turns either form back into a
     * Uri.
     */
    public TouchImageView ivImg1, ivImg2, ivImg3, ivImg4, ivImg5, ivImg6;
    public ImageView ivBackground;
    public View rootview;
    /**
     * One drawable per slot is kept as a field so setCorners can change the radius later. With
     * clip-to-outline on, the view's outline follows this background, so rounding it also rounds
     * the picture.
     */
    public GradientDrawable shapeDrawable1, shapeDrawable2, shapeDrawable3, shapeDrawable4, shapeDrawable5, shapeDrawable6;

    /**
     * Maps the key in CollageEditingActivity.SelectedImg to a slot, for example "img3" to list
     * index 2 and ivImg3, then writes selectedUri to the list, the view and the tag. A key
     * matching none of the six writes nothing and is left in place.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result of RESULT_OK for request code 20, the code onClick passes, is
        // handled. isChanged must also be set, which keeps an unchanged edit from overwriting the
        // slot.
        if (resultCode == Activity.RESULT_OK && requestCode == 20 && CollageEditingActivity.isChanged) {
            if (CollageEditingActivity.SelectedImg.equals("img1")) {
                Collage_6_17.image_uris.set(0, CollageEditingActivity.selectedUri);
                ivImg1.setImageURI(CollageEditingActivity.selectedUri);
                ivImg1.setTag(CollageEditingActivity.selectedUri);
                // The key is cleared after use so a later result cannot write into this slot again
                // by mistake.
                CollageEditingActivity.SelectedImg = "";
            } else if (CollageEditingActivity.SelectedImg.equals("img2")) {
                Collage_6_17.image_uris.set(1, CollageEditingActivity.selectedUri);
                ivImg2.setImageURI(CollageEditingActivity.selectedUri);
                ivImg2.setTag(CollageEditingActivity.selectedUri);
                CollageEditingActivity.SelectedImg = "";
            } else if (CollageEditingActivity.SelectedImg.equals("img3")) {
                Collage_6_17.image_uris.set(2, CollageEditingActivity.selectedUri);
                ivImg3.setImageURI(CollageEditingActivity.selectedUri);
                ivImg3.setTag(CollageEditingActivity.selectedUri);
                CollageEditingActivity.SelectedImg = "";
            }
            else if (CollageEditingActivity.SelectedImg.equals("img4")) {
                Collage_6_17.image_uris.set(3, CollageEditingActivity.selectedUri);
                ivImg4.setImageURI(CollageEditingActivity.selectedUri);
                ivImg4.setTag(CollageEditingActivity.selectedUri);
                CollageEditingActivity.SelectedImg = "";
            }
            else if (CollageEditingActivity.SelectedImg.equals("img5")) {
                Collage_6_17.image_uris.set(4, CollageEditingActivity.selectedUri);
                ivImg5.setImageURI(CollageEditingActivity.selectedUri);
                ivImg5.setTag(CollageEditingActivity.selectedUri);
                CollageEditingActivity.SelectedImg = "";
            }
            else if (CollageEditingActivity.SelectedImg.equals("img6")) {
                Collage_6_17.image_uris.set(5, CollageEditingActivity.selectedUri);
                ivImg6.setImageURI(CollageEditingActivity.selectedUri);
                ivImg6.setTag(CollageEditingActivity.selectedUri);
                CollageEditingActivity.SelectedImg = "";
            }
            // isChanged is reset whether or not a key matched, so each new edit must set it again
            // before its result is applied.
            CollageEditingActivity.isChanged = false;
        }
    }

    /**
     * Each case follows the same steps: it records the slot key and the slot's tag as selectedUri,
     * then opens the editor. For a slot with no tag, String.valueOf gives the text "null", and
     * that text is what gets parsed.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_Image1:
                CollageEditingActivity.SelectedImg = "img1";
                CollageEditingActivity.selectedUri = Uri.parse(String.valueOf(ivImg1.getTag()));
                Intent intent = new Intent(getActivity(), ImageEditActivity.class);
                // SINGLE_TOP reuses ImageEditActivity if it is already on top, and CLEAR_TOP
                // closes anything above an existing instance instead of stacking a new one.
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // Starting from the fragment sends the result back to this fragment's
                // onActivityResult, where code 20 is the only one handled.
                startActivityForResult(intent, 20);
                return;
            case R.id.iv_Image2:
                CollageEditingActivity.SelectedImg = "img2";
                CollageEditingActivity.selectedUri = Uri.parse(String.valueOf(ivImg2.getTag()));
                Intent intent1 = new Intent(getActivity(), ImageEditActivity.class);
                intent1.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivityForResult(intent1, 20);
                return;
            case R.id.iv_Image3:
                CollageEditingActivity.SelectedImg = "img3";
                CollageEditingActivity.selectedUri = Uri.parse(String.valueOf(ivImg3.getTag()));
                Intent intent2 = new Intent(getActivity(), ImageEditActivity.class);
                intent2.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivityForResult(intent2, 20);
                return;
            case R.id.iv_Image4:
                CollageEditingActivity.SelectedImg = "img4";
                CollageEditingActivity.selectedUri = Uri.parse(String.valueOf(ivImg4.getTag()));
                Intent intent3 = new Intent(getActivity(), ImageEditActivity.class);
                intent3.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivityForResult(intent3, 20);
                return;
            case R.id.iv_Image5:
                CollageEditingActivity.SelectedImg = "img5";
                CollageEditingActivity.selectedUri = Uri.parse(String.valueOf(ivImg5.getTag()));
                Intent intent4 = new Intent(getActivity(), ImageEditActivity.class);
                intent4.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivityForResult(intent4, 20);
                return;
            case R.id.iv_Image6:
                CollageEditingActivity.SelectedImg = "img6";
                CollageEditingActivity.selectedUri = Uri.parse(String.valueOf(ivImg6.getTag()));
                Intent intent5 = new Intent(getActivity(), ImageEditActivity.class);
                intent5.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivityForResult(intent5, 20);
                return;
            // Clicks from any other view are ignored.
            default:
                return;
        }
    }

    /**
     * Inflates the layout, builds the backgrounds, wires the listeners, then loads the pictures.
     * The views must be found before the pictures load, because Glide and setTag act on them.
     */
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        this.rootview = layoutInflater.inflate(R.layout.fragment_collage_6_17, viewGroup, false);
        // Rebinds the static list to the activity's list every time the view is created, so an
        // instance created earlier sees the same entries.
        image_uris = CollageEditingActivity.uris;
        // Each background starts as a square-cornered rectangle in the primary color, which shows
        // wherever the picture does not cover the slot.
        this.shapeDrawable1 = new GradientDrawable();
        this.shapeDrawable1.setShape(GradientDrawable.RECTANGLE);
        this.shapeDrawable1.setCornerRadius(0.0f);
        this.shapeDrawable1.setColor(getResources().getColor(R.color.colorPrimary));
        this.shapeDrawable2 = new GradientDrawable();
        this.shapeDrawable2.setShape(GradientDrawable.RECTANGLE);
        this.shapeDrawable2.setCornerRadius(0.0f);
        this.shapeDrawable2.setColor(getResources().getColor(R.color.colorPrimary));
        this.shapeDrawable3 = new GradientDrawable();
        this.shapeDrawable3.setShape(GradientDrawable.RECTANGLE);
        this.shapeDrawable3.setCornerRadius(0.0f);
        this.shapeDrawable3.setColor(getResources().getColor(R.color.colorPrimary));
        this.shapeDrawable4 = new GradientDrawable();
        this.shapeDrawable4.setShape(GradientDrawable.RECTANGLE);
        this.shapeDrawable4.setCornerRadius(0.0f);
        this.shapeDrawable4.setColor(getResources().getColor(R.color.colorPrimary));
        this.shapeDrawable5 = new GradientDrawable();
        this.shapeDrawable5.setShape(GradientDrawable.RECTANGLE);
        this.shapeDrawable5.setCornerRadius(0.0f);
        this.shapeDrawable5.setColor(getResources().getColor(R.color.colorPrimary));
        this.shapeDrawable6 = new GradientDrawable();
        this.shapeDrawable6.setShape(GradientDrawable.RECTANGLE);
        this.shapeDrawable6.setCornerRadius(0.0f);
        this.shapeDrawable6.setColor(getResources().getColor(R.color.colorPrimary));
        // The container's layout params are later cast to FrameLayout.LayoutParams in
        // setOuterMargin, so its parent in the layout has to be a FrameLayout.
        this.fl_Container_Fragment = (LinearLayout) this.rootview.findViewById(R.id.fl_Container_Fragment);

        this.ivBackground = (ImageView) this.rootview.findViewById(R.id.iv_Background);
        this.ivImg1 = (TouchImageView) this.rootview.findViewById(R.id.iv_Image1);
        // Each slot gets a long-press listener that starts a drag, the fragment as its click
        // listener to open the editor, and the fragment as its drag listener to accept drops.
        this.ivImg1.setOnLongClickListener(new dragTouchListener());
        this.ivImg1.setOnClickListener(this);
        this.ivImg1.setOnDragListener(this);
        this.ivImg1.setBackground(this.shapeDrawable1);

        ivImg2 = (TouchImageView) this.rootview.findViewById(R.id.iv_Image2);
        this.ivImg2.setOnLongClickListener(new dragTouchListener());
        this.ivImg2.setOnClickListener(this);
        this.ivImg2.setOnDragListener(this);
        this.ivImg2.setBackground(this.shapeDrawable2);

        ivImg3 = (TouchImageView) this.rootview.findViewById(R.id.iv_Image3);
        this.ivImg3.setOnLongClickListener(new dragTouchListener());
        this.ivImg3.setOnClickListener(this);
        this.ivImg3.setOnDragListener(this);
        this.ivImg3.setBackground(this.shapeDrawable3);

        ivImg4 = (TouchImageView) this.rootview.findViewById(R.id.iv_Image4);
        this.ivImg4.setOnLongClickListener(new dragTouchListener());
        this.ivImg4.setOnClickListener(this);
        this.ivImg4.setOnDragListener(this);
        this.ivImg4.setBackground(this.shapeDrawable4);

        ivImg5 = (TouchImageView) this.rootview.findViewById(R.id.iv_Image5);
        this.ivImg5.setOnLongClickListener(new dragTouchListener());
        this.ivImg5.setOnClickListener(this);
        this.ivImg5.setOnDragListener(this);
        this.ivImg5.setBackground(this.shapeDrawable5);

        ivImg6 = (TouchImageView) this.rootview.findViewById(R.id.iv_Image6);
        this.ivImg6.setOnLongClickListener(new dragTouchListener());
        this.ivImg6.setOnClickListener(this);
        this.ivImg6.setOnDragListener(this);
        this.ivImg6.setBackground(this.shapeDrawable6);

        // setClipToOutline exists only from API 21, so on older devices the pictures are not
        // clipped to the rounded backgrounds.
        if (Build.VERSION.SDK_INT >= 21) {
            this.ivImg1.setClipToOutline(true);
            this.ivImg2.setClipToOutline(true);
            this.ivImg3.setClipToOutline(true);
            this.ivImg4.setClipToOutline(true);
            this.ivImg5.setClipToOutline(true);
            this.ivImg6.setClipToOutline(true);
        }
        // When Collage_1_1.getPath gives a path, the slot loads that path and stores it as its
        // tag. Otherwise the slot uses the Uri itself and stores the Uri string as its tag. If
        // the Uri itself is null, the slot keeps no image and no tag. The same rule applies to all
        // six slots.
        if (Collage_1_1.getPath(getActivity(), image_uris.get(0)) != null) {
            // Glide shows the no_image drawable until the load finishes. The tag is set right
            // away, so a tap before the load ends still opens the right source.
            Glide.with(getActivity()).load(Collage_1_1.getPath(getActivity(), image_uris.get(0))).placeholder(R.drawable.no_image).into(this.ivImg1);
            this.ivImg1.setTag(Collage_1_1.getPath(getActivity(), image_uris.get(0)));
        } else if (image_uris.get(0) != null) {
            Glide.with(getActivity()).load(image_uris.get(0)).placeholder(R.drawable.no_image).into(this.ivImg1);
            this.ivImg1.setTag(image_uris.get(0).toString());
        }
        if (Collage_1_1.getPath(getActivity(), image_uris.get(1)) != null) {
            Glide.with(getActivity()).load(Collage_1_1.getPath(getActivity(), image_uris.get(1))).placeholder(R.drawable.no_image).into(this.ivImg2);
            this.ivImg2.setTag(Collage_1_1.getPath(getActivity(), image_uris.get(1)));
        } else if (image_uris.get(1) != null) {
            Glide.with(getActivity()).load(image_uris.get(1)).placeholder(R.drawable.no_image).into(this.ivImg2);
            this.ivImg2.setTag(image_uris.get(1).toString());
        }
        if (Collage_1_1.getPath(getActivity(), image_uris.get(2)) != null) {
            Glide.with(getActivity()).load(Collage_1_1.getPath(getActivity(), image_uris.get(2))).placeholder(R.drawable.no_image).into(this.ivImg3);
            this.ivImg3.setTag(Collage_1_1.getPath(getActivity(), image_uris.get(2)));
        } else if (image_uris.get(2) != null) {
            Glide.with(getActivity()).load(image_uris.get(2)).placeholder(R.drawable.no_image).into(this.ivImg3);
            this.ivImg3.setTag(image_uris.get(2).toString());
        }
        if (Collage_1_1.getPath(getActivity(), image_uris.get(3)) != null) {
            Glide.with(getActivity()).load(Collage_1_1.getPath(getActivity(), image_uris.get(3))).placeholder(R.drawable.no_image).into(this.ivImg4);
            this.ivImg4.setTag(Collage_1_1.getPath(getActivity(), image_uris.get(3)));
        } else if (image_uris.get(3) != null) {
            Glide.with(getActivity()).load(image_uris.get(3)).placeholder(R.drawable.no_image).into(this.ivImg4);
            this.ivImg4.setTag(image_uris.get(3).toString());
        }
        if (Collage_1_1.getPath(getActivity(), image_uris.get(4)) != null) {
            Glide.with(getActivity()).load(Collage_1_1.getPath(getActivity(), image_uris.get(4))).placeholder(R.drawable.no_image).into(this.ivImg5);
            this.ivImg5.setTag(Collage_1_1.getPath(getActivity(), image_uris.get(4)));
        } else if (image_uris.get(4) != null) {
            Glide.with(getActivity()).load(image_uris.get(4)).placeholder(R.drawable.no_image).into(this.ivImg5);
            this.ivImg5.setTag(image_uris.get(4).toString());
        }
        if (Collage_1_1.getPath(getActivity(), image_uris.get(5)) != null) {
            Glide.with(getActivity()).load(Collage_1_1.getPath(getActivity(), image_uris.get(5))).placeholder(R.drawable.no_image).into(this.ivImg6);
            this.ivImg6.setTag(Collage_1_1.getPath(getActivity(), image_uris.get(5)));
        } else if (image_uris.get(5) != null) {
            Glide.with(getActivity()).load(image_uris.get(5)).placeholder(R.drawable.no_image).into(this.ivImg6);
            this.ivImg6.setTag(image_uris.get(5).toString());
        }
        // The inflated root is returned unattached, because inflate was called with attachToRoot
        // false.
        return this.rootview;
    }

    /**
     * Only ACTION_DROP does any work. Returning true for every event, including the drag start, is
     * what keeps this view receiving the rest of the drag, so the drop reaches it.
     */
    public boolean onDrag(View view, DragEvent dragEvent) {
        if (dragEvent.getAction() == DragEvent.ACTION_DROP) {
            // Swap the pictures of the dragged view and the drop target
            ImageView imageView = (ImageView) view;
            // The local state is the PassObject made in onLongClick, so imageView2 is the slot
            // where the drag began and imageView is the slot it was dropped on. Dropping a slot on
            // itself swaps it with itself and changes nothing.
            ImageView imageView2 = (ImageView) ((PassObject) dragEvent.getLocalState()).view;
            // The drawables, tags and image_uris entries are exchanged together.
            Drawable drawable = imageView2.getDrawable();
            // The current drawable is moved rather than loaded again, so no new Glide request
            // runs.
            imageView2.setImageDrawable(imageView.getDrawable());
            imageView.setImageDrawable(drawable);
            Object tag = imageView2.getTag();
            imageView2.setTag(imageView.getTag());
            imageView.setTag(tag);
            // Both views and all six slots are passed in the order 1 to 6, the same order as the
            // image_uris indices, so the list swap matches the swap on screen.
            Collage_1_1.swapUris(image_uris, imageView, imageView2, ivImg1, ivImg2, ivImg3, ivImg4, ivImg5, ivImg6);
        }
        return true;
    }

    public void onResume() {
        super.onResume();
    }

    /**
     * The radius is in pixels and applies to all six backgrounds. Those drawables are the slots'
     * own backgrounds, so every slot changes, for example i = 12 gives 12-pixel rounded corners on
     * all of them.
     */
    public void setCorners(int i) {
        this.shapeDrawable1.setCornerRadius((float) i);
        this.shapeDrawable2.setCornerRadius((float) i);
        this.shapeDrawable3.setCornerRadius((float) i);
        this.shapeDrawable4.setCornerRadius((float) i);
        this.shapeDrawable5.setCornerRadius((float) i);
        this.shapeDrawable6.setCornerRadius((float) i);
    }

    /**
     * Each slot gets half of i on every side, so two neighbouring slots end up i apart. For
     * example, i = 10 gives 5 per side and a gap of 10, while i = 7 gives 3 per side and a gap of
     * 6 because of integer division. The casts require each slot's parent to be a LinearLayout.
     */
    public void setInnerMargin(int i) {
        int i2 = i / 2;
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) this.ivImg1.getLayoutParams();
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
        LinearLayout.LayoutParams layoutParams5 = (LinearLayout.LayoutParams) this.ivImg5.getLayoutParams();
        layoutParams5.setMargins(i2, i2, i2, i2);
        this.ivImg5.setLayoutParams(layoutParams5);
        LinearLayout.LayoutParams layoutParams6 = (LinearLayout.LayoutParams) this.ivImg6.getLayoutParams();
        layoutParams6.setMargins(i2, i2, i2, i2);
        this.ivImg6.setLayoutParams(layoutParams6);
    }

    /**
     * The container gets half of i on every side, so i = 20 gives a 10-pixel border around the
     * whole collage.
     */
    public void setOuterMargin(int i) {
        int i2 = i / 2;
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) this.fl_Container_Fragment.getLayoutParams();
        layoutParams.setMargins(i2, i2, i2, i2);
        this.fl_Container_Fragment.setLayoutParams(layoutParams);
    }

    /**
     * Each slot is turned by i degrees about its own center and gets a margin of |i| on all sides
     * to make room for the turned corners. For example, i = -15 gives a 15-pixel margin and a
     * 15-degree counter-clockwise turn. These margins replace any set by setInnerMargin, and a
     * later setInnerMargin call replaces them in turn.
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
        LinearLayout.LayoutParams layoutParams5 = (LinearLayout.LayoutParams) this.ivImg5.getLayoutParams();
        layoutParams5.setMargins(abs, abs, abs, abs);
        this.ivImg5.setLayoutParams(layoutParams5);
        this.ivImg5.setRotation((float) i);
        LinearLayout.LayoutParams layoutParams6 = (LinearLayout.LayoutParams) this.ivImg6.getLayoutParams();
        layoutParams6.setMargins(abs, abs, abs, abs);
        this.ivImg6.setLayoutParams(layoutParams6);
        this.ivImg6.setRotation((float) i);
    }

    /**
     * Turns a long press on a slot into a drag. The ClipData carries only empty text, because the
     * source travels as the local state, and flags 0 make it a drag within this app. Returning
     * true consumes the long press, so no click follows it.
     */
    public final class dragTouchListener implements View.OnLongClickListener {
        public dragTouchListener() {
        }

        public boolean onLongClick(View view) {
            view.startDrag(ClipData.newPlainText("", ""), new View.DragShadowBuilder(view), new PassObject(view), 0);
            return true;
        }
    }

    /**
     * Holds the view where a drag started and is passed as the drag's local state, which onDrag
     * reads back to find the source slot.
     */
    public class PassObject {
        public View view;

        public PassObject(View view) {
            this.view = view;
        }
    }
}
