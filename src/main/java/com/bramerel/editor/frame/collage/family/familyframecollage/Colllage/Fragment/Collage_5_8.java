/*
 * Fragment that shows a five-slot collage and keeps each slot's image, view tag and entry in a
 * shared uri list in step. onCreateView must run first, because it looks up every view, builds the
 * slot backgrounds and points image_uris at CollageEditingActivity.uris; the setters and onDrag
 * rely on those fields. A tap records the slot in the shared static SelectedImg and selectedUri
 * and opens ImageEditActivity, and onActivityResult reads them back to place the edited image. A
 * long press starts a drag, and dropping on another slot swaps the two images. setCorners,
 * setInnerMargin, setOuterMargin and setRotation restyle all five slots together.
 */
package com.bramerel.editor.frame.collage.family.familyframecollage.Colllage.Fragment;

import static com.bramerel.editor.frame.collage.family.familyframecollage.Colllage.CollageEditingActivity.SelectedImg;
import static com.bramerel.editor.frame.collage.family.familyframecollage.Colllage.CollageEditingActivity.isChanged;
import static com.bramerel.editor.frame.collage.family.familyframecollage.Colllage.CollageEditingActivity.selectedUri;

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

public class Collage_5_8 extends Fragment implements View.OnClickListener, View.OnDragListener {
    public TouchImageView ivImg1, ivImg2, ivImg3, ivImg4, ivImg5;
    public ImageView ivBackground;
    public View rootview;
    public LinearLayout fl_Container_Fragment;
    /**
     * Static, and replaced in onCreateView by a reference to CollageEditingActivity.uris, so set()
     * calls here write into that same list. Index 0 to 4 belongs to ivImg1 to ivImg5, and the list
     * must hold at least five entries, or get() throws IndexOutOfBoundsException.
     */
    public static ArrayList<Uri> image_uris = new ArrayList<Uri>();
    /**
     * One background per slot, kept as fields so setCorners can change the radius of the drawables
     * the slots already use.
     */
    public GradientDrawable shapeDrawable1, shapeDrawable2, shapeDrawable3, shapeDrawable4, shapeDrawable5;

    public Collage_5_8() {
    }

    /**
     * Carries the dragged view as the drag's local state, so onDrag can find the source slot when
     * the drop lands on another slot.
     */
    public class PassObject {
        public View view;

        public PassObject(View view) {
            this.view = view;
        }
    }

    /**
     * Runs after the edit activity started from onClick returns. SelectedImg, written in onClick,
     * chooses which slot and which list index receive selectedUri.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // 20 is the request code used in onClick. Both must match,
        // and isChanged must be set, before the edited image replaces the slot.
        if (resultCode == Activity.RESULT_OK && requestCode == 20 && isChanged) {
            if (SelectedImg.equals("img1")) {
                image_uris.set(0, selectedUri);
                ivImg1.setImageURI(selectedUri);
                ivImg1.setTag(selectedUri);
                // Clearing the marker means a later result cannot reach this slot unless onClick
                // sets it again.
                SelectedImg = "";
            } else if (SelectedImg.equals("img2")) {
                image_uris.set(1, selectedUri);
                ivImg2.setImageURI(selectedUri);
                ivImg2.setTag(selectedUri);
                SelectedImg = "";
            } else if (SelectedImg.equals("img3")) {
                image_uris.set(2, selectedUri);
                ivImg3.setImageURI(selectedUri);
                ivImg3.setTag(selectedUri);
                SelectedImg = "";
            } else if (SelectedImg.equals("img4")) {
                image_uris.set(3, selectedUri);
                ivImg4.setImageURI(selectedUri);
                ivImg4.setTag(selectedUri);
                SelectedImg = "";
            } else if (SelectedImg.equals("img5")) {
                image_uris.set(4, selectedUri);
                ivImg5.setImageURI(selectedUri);
                ivImg5.setTag(selectedUri);
                SelectedImg = "";
            }
            // Cleared even when SelectedImg matched no slot, so a later result with no change
            // cannot overwrite a slot.
            isChanged = false;
        }
    }

    /**
     * Long-press handler that makes a slot a drag source. The same class is given to all five
     * slots.
     */
    public final class dragTouchListener implements View.OnLongClickListener {
        public dragTouchListener() {
        }

        @Override
        public boolean onLongClick(View view) {
            // The clip data is empty text and is not read; the drop is resolved from the
            // PassObject local state. Returning true consumes the long press, so the click handler
            // does not also open the editor.
            view.startDrag(ClipData.newPlainText("", ""), new View.DragShadowBuilder(view), new PassObject(view), 0);
            return true;
        }
    }

    /**
     * Each case stores which slot was tapped and that slot's current tag as selectedUri, then
     * starts the editor. Request code 20 must match the check in onActivityResult.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_Image1:
                SelectedImg = "img1";
                // The tag is either a path string or a uri string, depending on which branch of
                // onCreateView set it, or what a drop or edit later put there. Uri.parse turns
                // either form into a Uri.
                selectedUri = Uri.parse(String.valueOf(ivImg1.getTag()));
                Intent intent = new Intent(getActivity(), ImageEditActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivityForResult(intent, 20);
                return;
            case R.id.iv_Image2:
                SelectedImg = "img2";
                selectedUri = Uri.parse(String.valueOf(ivImg2.getTag()));
                Intent intent1 = new Intent(getActivity(), ImageEditActivity.class);
                intent1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivityForResult(intent1, 20);
                return;
            case R.id.iv_Image3:
                SelectedImg = "img3";
                selectedUri = Uri.parse(String.valueOf(ivImg3.getTag()));
                Intent intent2 = new Intent(getActivity(), ImageEditActivity.class);
                intent2.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivityForResult(intent2, 20);
                return;
            case R.id.iv_Image4:
                SelectedImg = "img4";
                selectedUri = Uri.parse(String.valueOf(ivImg4.getTag()));
                Intent intent3 = new Intent(getActivity(), ImageEditActivity.class);
                intent3.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivityForResult(intent3, 20);
                return;
            case R.id.iv_Image5:
                SelectedImg = "img5";
                selectedUri = Uri.parse(String.valueOf(ivImg5.getTag()));
                Intent intent4 = new Intent(getActivity(), ImageEditActivity.class);
                intent4.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivityForResult(intent4, 20);
                return;
            default:
                return;
        }
    }

    /**
     * Builds the view tree and wires every slot. Each slot is a click target, a drag source and a
     * drop target, and each gets its own rounded background.
     */
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        rootview = layoutInflater.inflate(R.layout.fragment_collage_5_8, viewGroup, false);
        // Assigns a reference, not a copy: later set() calls in onActivityResult and list changes
        // made through swapUris write into the activity's list.
        image_uris = CollageEditingActivity.uris;
        // Every slot starts as a square-cornered rectangle in the primary colour. setCorners
        // rounds these later.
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
        // The container and the slots are looked up here, so setOuterMargin, setInnerMargin and
        // setRotation only work after this method has run.
        fl_Container_Fragment = rootview.findViewById(R.id.fl_Container_Fragment);
        ivBackground = rootview.findViewById(R.id.iv_Background);
        ivImg1 = rootview.findViewById(R.id.iv_Image1);
        ivImg1.setOnLongClickListener(new dragTouchListener());
        ivImg1.setOnClickListener(this);
        ivImg1.setOnDragListener(this);
        ivImg1.setBackground(shapeDrawable1);
        if (Build.VERSION.SDK_INT >= 21) {
            // On API 21 and higher, clipping to the outline makes the image follow the
            // background's rounded corners. On older versions only the background is rounded.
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
        // The resolved file path is tried first. If it is null, the uri itself is loaded. The
        // tag stores whichever string form is used, for onClick to parse.
        if (Collage_1_1.getPath(getActivity(), image_uris.get(0)) != null) {
            String path = Collage_1_1.getPath(getActivity(), image_uris.get(0));
            Glide.with(getActivity()).load(path).placeholder(R.drawable.no_image).into(ivImg1);

            ivImg1.setTag(Collage_1_1.getPath(getActivity(), image_uris.get(0)));
        } else if (image_uris.get(0) != null) {
            Uri path = image_uris.get(0);
            Glide.with(getActivity()).load(path).placeholder(R.drawable.no_image).into(ivImg1);

            ivImg1.setTag(image_uris.get(0).toString());
        }
        // Slot 2 repeats the slot 1 steps with index 1. getPath is called up to three times per
        // slot, and each call works on the same uri.
        if (Collage_1_1.getPath(getActivity(), image_uris.get(1)) != null) {
            String path = Collage_1_1.getPath(getActivity(), image_uris.get(1));
            Glide.with(getActivity()).load(path).placeholder(R.drawable.no_image).into(ivImg2);

            ivImg2.setTag(Collage_1_1.getPath(getActivity(), image_uris.get(1)));
        } else if (image_uris.get(1) != null) {
            Uri path = image_uris.get(1);
            Glide.with(getActivity()).load(path).placeholder(R.drawable.no_image).into(ivImg2);

            ivImg2.setTag(image_uris.get(1).toString());
        }
        // Slot 3 uses index 2, with the same path-first, then uri fallback.
        if (Collage_1_1.getPath(getActivity(), image_uris.get(2)) != null) {
            String path = Collage_1_1.getPath(getActivity(), image_uris.get(2));
            Glide.with(getActivity()).load(path).placeholder(R.drawable.no_image).into(ivImg3);

            ivImg3.setTag(Collage_1_1.getPath(getActivity(), image_uris.get(2)));
        } else if (image_uris.get(2) != null) {
            Uri path = image_uris.get(2);
            Glide.with(getActivity()).load(path).placeholder(R.drawable.no_image).into(ivImg3);

            ivImg3.setTag(image_uris.get(2).toString());
        }
        // Slot 4 uses index 3, with the same path-first, then uri fallback.
        if (Collage_1_1.getPath(getActivity(), image_uris.get(3)) != null) {
            String path = Collage_1_1.getPath(getActivity(), image_uris.get(3));
            Glide.with(getActivity()).load(path).placeholder(R.drawable.no_image).into(ivImg4);

            ivImg4.setTag(Collage_1_1.getPath(getActivity(), image_uris.get(3)));
        } else if (image_uris.get(3) != null) {
            Uri path = image_uris.get(3);
            Glide.with(getActivity()).load(path).placeholder(R.drawable.no_image).into(ivImg4);

            ivImg4.setTag(image_uris.get(3).toString());
        }
        // Slot 5 uses index 4, with the same path-first, then uri fallback.
        if (Collage_1_1.getPath(getActivity(), image_uris.get(4)) != null) {
            String path = Collage_1_1.getPath(getActivity(), image_uris.get(4));
            Glide.with(getActivity()).load(path).placeholder(R.drawable.no_image).into(ivImg5);

            ivImg5.setTag(Collage_1_1.getPath(getActivity(), image_uris.get(4)));
        } else if (image_uris.get(4) != null) {
            Uri path = image_uris.get(4);
            Glide.with(getActivity()).load(path).placeholder(R.drawable.no_image).into(ivImg5);

            ivImg5.setTag(image_uris.get(4).toString());
        }
        return rootview;
    }

    /**
     * Returns true for every event. Answering true at ACTION_DRAG_STARTED is what keeps the slots
     * receiving later events up to the drop. Only ACTION_DROP changes anything.
     */
    public boolean onDrag(View view, DragEvent dragEvent) {
        if (dragEvent.getAction() == DragEvent.ACTION_DROP) {
            // Swap the images of the dragged view and the drop target
            ImageView imageView = (ImageView) view;
            // The local state must be a PassObject, as dragTouchListener supplies. The view here
            // is the source slot, while the view parameter is the slot under the drop.
            ImageView imageView2 = (ImageView) ((PassObject) dragEvent.getLocalState()).view;
            Drawable drawable = imageView2.getDrawable();
            imageView2.setImageDrawable(imageView.getDrawable());
            imageView.setImageDrawable(drawable);
            // Tags are swapped along with drawables so a later tap opens the image now shown in
            // that slot. Dropping a slot on itself leaves it unchanged.
            Object tag = imageView2.getTag();
            imageView2.setTag(imageView.getTag());
            imageView.setTag(tag);
            // Hands both views and all five slots to Collage_1_1.swapUris, which receives
            // image_uris, the list shared with the activity.
            Collage_1_1.swapUris(image_uris, imageView, imageView2, ivImg1, ivImg2, ivImg3, ivImg4, ivImg5);
        }
        return true;
    }

    public void onResume() {
        super.onResume();
    }

    /**
     * Sets the same radius in pixels on all five backgrounds. Because the slots hold these
     * drawables, the change shows without calling setBackground again. For example, 20 gives
     * 20-pixel rounded corners, and 0 restores square ones.
     */
    public void setCorners(int i) {
        shapeDrawable1.setCornerRadius(i);
        shapeDrawable2.setCornerRadius(i);
        shapeDrawable3.setCornerRadius(i);
        shapeDrawable4.setCornerRadius(i);
        shapeDrawable5.setCornerRadius(i);
    }

    /**
     * Gives every slot half of i on each side, so two neighbouring slots together leave a gap of
     * i. For example, 10 gives 5 per side and a 10-pixel gap. Integer division drops the
     * remainder, so 7 gives 3 per side and a 6-pixel gap. The casts require each slot's parent to
     * be a LinearLayout.
     */
    public void setInnerMargin(int i) {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) ivImg1.getLayoutParams();
        layoutParams.setMargins(i / 2, i / 2, i / 2, i / 2);
        ivImg1.setLayoutParams(layoutParams);
        LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) ivImg2.getLayoutParams();
        layoutParams2.setMargins(i / 2, i / 2, i / 2, i / 2);
        ivImg2.setLayoutParams(layoutParams2);
        LinearLayout.LayoutParams layoutParams3 = (LinearLayout.LayoutParams) ivImg3.getLayoutParams();
        layoutParams3.setMargins(i / 2, i / 2, i / 2, i / 2);
        ivImg3.setLayoutParams(layoutParams3);
        LinearLayout.LayoutParams layoutParams4 = (LinearLayout.LayoutParams) ivImg4.getLayoutParams();
        layoutParams4.setMargins(i / 2, i / 2, i / 2, i / 2);
        ivImg4.setLayoutParams(layoutParams4);
        LinearLayout.LayoutParams layoutParams5 = (LinearLayout.LayoutParams) ivImg5.getLayoutParams();
        layoutParams5.setMargins(i / 2, i / 2, i / 2, i / 2);
        ivImg5.setLayoutParams(layoutParams5);
    }

    /**
     * The container's parent must be a FrameLayout for this cast. Half of i goes on each side of
     * the collage, so 30 gives a 15-pixel border on every side.
     */
    public void setOuterMargin(int i) {
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) fl_Container_Fragment.getLayoutParams();
        layoutParams.setMargins(i / 2, i / 2, i / 2, i / 2);
        fl_Container_Fragment.setLayoutParams(layoutParams);
    }

    /**
     * Turns every slot by i degrees around its own centre, with positive values clockwise. Each
     * side's margin is set to the absolute angle in pixels, so -15 gives 15-pixel margins and a
     * 15-degree counter-clockwise turn. These margins replace any set by setInnerMargin, because
     * both write the same layout params.
     */
    public void setRotation(int i) {
        int iAbs = Math.abs(i);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) ivImg1.getLayoutParams();
        layoutParams.setMargins(iAbs, iAbs, iAbs, iAbs);
        ivImg1.setLayoutParams(layoutParams);
        ivImg1.setRotation((float) i);
        LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) ivImg2.getLayoutParams();
        layoutParams2.setMargins(iAbs, iAbs, iAbs, iAbs);
        ivImg2.setLayoutParams(layoutParams2);
        ivImg2.setRotation((float) i);
        LinearLayout.LayoutParams layoutParams3 = (LinearLayout.LayoutParams) ivImg3.getLayoutParams();
        layoutParams3.setMargins(iAbs, iAbs, iAbs, iAbs);
        ivImg3.setLayoutParams(layoutParams3);
        ivImg3.setRotation((float) i);
        LinearLayout.LayoutParams layoutParams4 = (LinearLayout.LayoutParams) ivImg4.getLayoutParams();
        layoutParams4.setMargins(iAbs, iAbs, iAbs, iAbs);
        ivImg4.setLayoutParams(layoutParams4);
        ivImg4.setRotation((float) i);
        LinearLayout.LayoutParams layoutParams5 = (LinearLayout.LayoutParams) ivImg5.getLayoutParams();
        layoutParams5.setMargins(iAbs, iAbs, iAbs, iAbs);
        ivImg5.setLayoutParams(layoutParams5);
        ivImg5.setRotation((float) i);
    }
}
