/*
 * Fills a six-slot collage layout from the shared list of picked images and lets the user swap and
 * edit them. onCreateView inflates the layout and gives each slot its own rectangular background.
 * It also wires click, long-click and drag listeners to every slot, and loads the first six URIs
 * with Glide, tagging each slot with the source it used. A long press starts a drag that carries
 * the pressed view, and dropping it onto another slot swaps the two images and tags. A click saves
 * the slot and its source in static fields of CollageEditingActivity and opens ImageEditActivity,
 * and onActivityResult reads those fields back to replace that slot.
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

public class Collage_6_14 extends Fragment implements View.OnClickListener, View.OnDragListener {

    public View rootview;
    /**
     * Static, and after onCreateView it is the very same list object as
     * CollageEditingActivity.uris, since only the reference is assigned, so set calls here change
     * that list too. Slot n always reads index n-1.
     */
    public static ArrayList<Uri> image_uris = new ArrayList();
    public LinearLayout fl_Container_Fragment;
    public ImageView ivBackground;
    public TouchImageView ivImg1;
    public TouchImageView ivImg2;
    public TouchImageView ivImg3;
    public TouchImageView ivImg4;
    public TouchImageView ivImg5;
    public TouchImageView ivImg6;

    /**
     * One background per slot, kept as fields so setCorners can change the radius later. Each
     * starts square with the colorPrimary fill.
     */
    public GradientDrawable shapeDrawable1;
    public GradientDrawable shapeDrawable2;
    public GradientDrawable shapeDrawable3;
    public GradientDrawable shapeDrawable4;
    public GradientDrawable shapeDrawable5;
    public GradientDrawable shapeDrawable6;

    /**
     * Needs image_uris to hold at least six entries, because indexes 0 to 5 are read with no size
     * check, and fewer throws IndexOutOfBoundsException. Must run before any setter below, since
     * they all use the fields assigned here.
     */
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        this.rootview = layoutInflater.inflate(R.layout.fragment_collage_6_14, viewGroup, false);
        Collage_6_14.image_uris = CollageEditingActivity.uris;

        // A drawable takes its bounds from the view it backs, so each slot gets its own instance
        // rather than sharing one.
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

        // setOuterMargin casts this container's params to FrameLayout.LayoutParams, so the layout
        // must place it directly inside a FrameLayout.
        fl_Container_Fragment = rootview.findViewById(R.id.fl_Container_Fragment);
        ivBackground = rootview.findViewById(R.id.iv_Background);

        ivImg1 = rootview.findViewById(R.id.iv_Image1);
        // A long press starts a drag and a plain click opens the editor. Every slot is also a drop
        // target, so any slot can be swapped with any other.
        ivImg1.setOnLongClickListener(new dragTouchListener());
        ivImg1.setOnClickListener(this);
        ivImg1.setOnDragListener(this);
        ivImg1.setBackground(shapeDrawable1);
        // Clipping to the outline, available from API 21, trims the image to the background's
        // shape, so a later setCorners radius rounds the picture itself. On older versions only
        // the background gets the radius.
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

        // The resolved path is preferred. If it is null, the URI itself is loaded instead. The
        // tag always holds text that onClick can turn back into a Uri. A slot with a null URI gets
        // no image and no tag.
        if(Collage_1_1.getPath(getActivity(), image_uris.get(0)) != null)
        {
            // getPath runs up to three times for a slot that resolves: once to test, once to load
            // and once for the tag. The placeholder shows while Glide is loading.
            Glide.with(getActivity()).load(Collage_1_1.getPath(getActivity(), image_uris.get(0))).placeholder(R.drawable.no_image).into(ivImg1);
            ivImg1.setTag(Collage_1_1.getPath(getActivity(), image_uris.get(0)));
        }
        else if(image_uris.get(0) != null)
        {
            Glide.with(getActivity()).load(image_uris.get(0)).placeholder(R.drawable.no_image).into(ivImg1);
            // The fallback tags the full URI string, which is the same URI the image was loaded
            // from, so the tag and the loaded source match.
            ivImg1.setTag(image_uris.get(0).toString());
        }
        // Slots 2 to 6 repeat the slot 1 pattern with indexes 1 to 5. A slot where both branches
        // fail keeps whatever the layout gave it and has a null tag.
        if(Collage_1_1.getPath(getActivity(), image_uris.get(1)) != null)
        {
            Glide.with(getActivity()).load(Collage_1_1.getPath(getActivity(), image_uris.get(1))).placeholder(R.drawable.no_image).into(ivImg2);
            ivImg2.setTag(Collage_1_1.getPath(getActivity(), image_uris.get(1)));
        }
        else if(image_uris.get(1) != null)
        {
            Glide.with(getActivity()).load(image_uris.get(1)).placeholder(R.drawable.no_image).into(ivImg2);
            ivImg2.setTag(image_uris.get(1).toString());
        }
        if(Collage_1_1.getPath(getActivity(), image_uris.get(2)) != null)
        {
            Glide.with(getActivity()).load(Collage_1_1.getPath(getActivity(), image_uris.get(2))).placeholder(R.drawable.no_image).into(ivImg3);
            ivImg3.setTag(Collage_1_1.getPath(getActivity(), image_uris.get(2)));
        }
        else if(image_uris.get(2) != null)
        {
            Glide.with(getActivity()).load(image_uris.get(2)).placeholder(R.drawable.no_image).into(ivImg3);
            ivImg3.setTag(image_uris.get(2).toString());
        }
        if(Collage_1_1.getPath(getActivity(), image_uris.get(3)) != null)
        {
            Glide.with(getActivity()).load(Collage_1_1.getPath(getActivity(), image_uris.get(3))).placeholder(R.drawable.no_image).into(ivImg4);
            ivImg4.setTag(Collage_1_1.getPath(getActivity(), image_uris.get(3)));
        }
        else if(image_uris.get(3) != null)
        {
            Glide.with(getActivity()).load(image_uris.get(3)).placeholder(R.drawable.no_image).into(ivImg4);
            ivImg4.setTag(image_uris.get(3).toString());
        }
        if(Collage_1_1.getPath(getActivity(), image_uris.get(4)) != null)
        {
            Glide.with(getActivity()).load(Collage_1_1.getPath(getActivity(), image_uris.get(4))).placeholder(R.drawable.no_image).into(ivImg5);
            ivImg5.setTag(Collage_1_1.getPath(getActivity(), image_uris.get(4)));
        }
        else if(image_uris.get(4) != null)
        {
            Glide.with(getActivity()).load(image_uris.get(4)).placeholder(R.drawable.no_image).into(ivImg5);
            ivImg5.setTag(image_uris.get(4).toString());
        }
        if(Collage_1_1.getPath(getActivity(), image_uris.get(5)) != null)
        {
            Glide.with(getActivity()).load(Collage_1_1.getPath(getActivity(), image_uris.get(5))).placeholder(R.drawable.no_image).into(ivImg6);
            ivImg6.setTag(Collage_1_1.getPath(getActivity(), image_uris.get(5)));
        }
        else if(image_uris.get(5) != null)
        {
            Glide.with(getActivity()).load(image_uris.get(5)).placeholder(R.drawable.no_image).into(ivImg6);
            ivImg6.setTag(image_uris.get(5).toString());
        }
        return rootview;
    }

    /**
     * Returns true for every action, including ACTION_DRAG_STARTED, which tells the framework this
     * view wants the rest of the drag's events, the drop among them.
     */
    public boolean onDrag(View view, DragEvent dragEvent) {
        if (dragEvent.getAction() == DragEvent.ACTION_DROP) {
            // swap image and tag between the drop target and the dragged view
            ImageView imageView = (ImageView) view;

            // The local state is the PassObject built in dragTouchListener, so this cast holds
            // only for drags started from this fragment's slots. Dropping a slot on itself swaps
            // its drawable and tag with themselves.
            ImageView imageView2 = (ImageView) ((PassObject) dragEvent.getLocalState()).view;
            Drawable drawable = imageView2.getDrawable();
            imageView2.setImageDrawable(imageView.getDrawable());
            imageView.setImageDrawable(drawable);

            // Tags move with the drawables, so a later click opens the editor on the image now
            // shown rather than the one the slot first loaded.
            Object tag1 = imageView2.getTag();
            Object tag2 = imageView.getTag();
            imageView2.setTag(tag2);
            imageView.setTag(tag1);
            // swapUris receives the shared list, the two swapped views and all six slots in slot
            // order.
            Collage_1_1.swapUris(image_uris, imageView, imageView2, ivImg1, ivImg2, ivImg3, ivImg4, ivImg5, ivImg6);
        }
        return true;
    }

    /**
     * Installed on all six slots. Returning true consumes the long press, so the same touch does
     * not also fire onClick.
     */
    public final class dragTouchListener implements View.OnLongClickListener {
        public boolean onLongClick(View view) {

            // Only the local state is read on drop, so the clip data is left empty. The shadow is
            // a picture of the pressed view.
            view.startDrag(
                    ClipData.newPlainText("", ""),                  // data being dragged
                    new View.DragShadowBuilder(view),        // drag shadow builder
                    new PassObject(view),  // view we are dragging
                    0                                        // flags
            );

            return true;
        }
    }

    /**
     * Carries the dragged view from startDrag to onDrag, where it is read back through
     * getLocalState.
     */
    public class PassObject {
        public View view;

        public PassObject(View view) {
            this.view = view;
        }
    }

    /**
     * Only defers to the superclass. Nothing is reloaded here, so slot images change through
     * onCreateView, drops and editor results alone.
     */
    public void onResume() {
        super.onResume();
    }

    /**
     * Applies the same radius, in pixels, to all six backgrounds. For example, 20 rounds every
     * corner by 20 px, and with outline clipping on API 21+ the images are rounded too. The
     * drawables exist only after onCreateView.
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
     * Halves the value because neighbouring slots each add their own margin. For example, i = 10
     * gives 5 px on every side, so two adjacent slots sit 10 px apart. Integer division drops the
     * remainder, so 7 gives 3 px and a 6 px gap. The casts require each slot's parent to be a
     * LinearLayout. setRotation writes these same margins, so whichever runs last wins.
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
     * Insets the whole grid inside its FrameLayout parent by half the value on each side. For
     * example, 30 gives 15 px all round, and 31 also gives 15.
     */
    public void setOuterMargin(int i) {
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) this.fl_Container_Fragment.getLayoutParams();
        int i2 = i / 2;
        layoutParams.setMargins(i2, i2, i2, i2);
        this.fl_Container_Fragment.setLayoutParams(layoutParams);
    }

    /**
     * Uses the absolute angle as the margin on every side, giving a tilted slot extra room. For
     * example, -12 and 12 both give 12 px margins, with rotations of -12 and 12 degrees about each
     * view's pivot. These margins replace any set by setInnerMargin.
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
     * Receives results for activities this fragment started with startActivityForResult in
     * onClick.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 20 is the request code used by onClick.
        // CollageEditingActivity.isChanged must also be set, so an unedited return changes
        // nothing.
        if (resultCode == Activity.RESULT_OK && requestCode == 20 && CollageEditingActivity.isChanged) {
            // SelectedImg names the slot saved by onClick before the editor opened. The matching
            // index of image_uris and the view get the edited URI. The tag is now a Uri object
            // rather than a String, which onClick still reads through String.valueOf. Clearing
            // SelectedImg means a later result with no new click matches no slot.
            if (CollageEditingActivity.SelectedImg.equals("img1")) {
                Collage_6_14.image_uris.set(0, CollageEditingActivity.selectedUri);
                this.ivImg1.setImageURI(CollageEditingActivity.selectedUri);
                this.ivImg1.setTag(CollageEditingActivity.selectedUri);
                CollageEditingActivity.SelectedImg = "";
            } else if (CollageEditingActivity.SelectedImg.equals("img2")) {
                Collage_6_14.image_uris.set(1, CollageEditingActivity.selectedUri);
                this.ivImg2.setImageURI(CollageEditingActivity.selectedUri);
                this.ivImg2.setTag(CollageEditingActivity.selectedUri);
                CollageEditingActivity.SelectedImg = "";
            } else if (CollageEditingActivity.SelectedImg.equals("img3")) {
                Collage_6_14.image_uris.set(2, CollageEditingActivity.selectedUri);
                this.ivImg3.setImageURI(CollageEditingActivity.selectedUri);
                this.ivImg3.setTag(CollageEditingActivity.selectedUri);
                CollageEditingActivity.SelectedImg = "";
            } else if (CollageEditingActivity.SelectedImg.equals("img4")) {
                Collage_6_14.image_uris.set(3, CollageEditingActivity.selectedUri);
                this.ivImg4.setImageURI(CollageEditingActivity.selectedUri);
                this.ivImg4.setTag(CollageEditingActivity.selectedUri);
                CollageEditingActivity.SelectedImg = "";
            } else if (CollageEditingActivity.SelectedImg.equals("img5")) {
                Collage_6_14.image_uris.set(4, CollageEditingActivity.selectedUri);
                this.ivImg5.setImageURI(CollageEditingActivity.selectedUri);
                this.ivImg5.setTag(CollageEditingActivity.selectedUri);
                CollageEditingActivity.SelectedImg = "";
            } else if (CollageEditingActivity.SelectedImg.equals("img6")) {
                Collage_6_14.image_uris.set(5, CollageEditingActivity.selectedUri);
                this.ivImg6.setImageURI(CollageEditingActivity.selectedUri);
                this.ivImg6.setTag(CollageEditingActivity.selectedUri);
                CollageEditingActivity.SelectedImg = "";
            }
            // Reset even when SelectedImg matched no slot, so the next result must have the flag
            // set again before it takes effect.
            CollageEditingActivity.isChanged = false;
        }
    }

    /**
     * Sets SelectedImg before launching, so onActivityResult knows which slot to replace.
     * selectedUri hands the editor the slot's current source.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_Image1:
                CollageEditingActivity.SelectedImg = "img1";
                // String.valueOf turns either tag form, a path string or a Uri, into text. A slot
                // with no tag yields the text null, which Uri.parse still accepts.
                CollageEditingActivity.selectedUri = Uri.parse(String.valueOf(this.ivImg1.getTag()));
                Intent intent = new Intent(getActivity(), ImageEditActivity.class);
                // With these flags, an ImageEditActivity already in the task is brought forward
                // and the activities above it are cleared, instead of a new copy being stacked.
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // Request code 20 is the value onActivityResult checks.
                startActivityForResult(intent, 20);
                return;
            case R.id.iv_Image2:
                CollageEditingActivity.SelectedImg = "img2";
                CollageEditingActivity.selectedUri = Uri.parse(String.valueOf(this.ivImg2.getTag()));
                Intent intent2 = new Intent(getActivity(), ImageEditActivity.class);
                intent2.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivityForResult(intent2, 20);
                return;
            case R.id.iv_Image3:
                CollageEditingActivity.SelectedImg = "img3";
                CollageEditingActivity.selectedUri = Uri.parse(String.valueOf(this.ivImg3.getTag()));
                Intent intent3 = new Intent(getActivity(), ImageEditActivity.class);
                intent3.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivityForResult(intent3, 20);
                return;
            case R.id.iv_Image4:
                CollageEditingActivity.SelectedImg = "img4";
                CollageEditingActivity.selectedUri = Uri.parse(String.valueOf(this.ivImg4.getTag()));
                Intent intent4 = new Intent(getActivity(), ImageEditActivity.class);
                intent4.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivityForResult(intent4, 20);
                return;
            case R.id.iv_Image5:
                CollageEditingActivity.SelectedImg = "img5";
                CollageEditingActivity.selectedUri = Uri.parse(String.valueOf(this.ivImg5.getTag()));
                Intent intent5 = new Intent(getActivity(), ImageEditActivity.class);
                intent5.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivityForResult(intent5, 20);
                return;
            case R.id.iv_Image6:
                CollageEditingActivity.SelectedImg = "img6";
                CollageEditingActivity.selectedUri = Uri.parse(String.valueOf(this.ivImg6.getTag()));
                Intent intent6 = new Intent(getActivity(), ImageEditActivity.class);
                intent6.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivityForResult(intent6, 20);
                return;
            // Only the six slots register this listener, so any other id does nothing.
            default:
                return;
        }
    }
}
