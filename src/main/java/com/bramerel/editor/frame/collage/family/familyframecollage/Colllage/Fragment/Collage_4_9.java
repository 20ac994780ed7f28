/*
 * Lays out a four-slot photo collage and lets the user rearrange, edit and style its images.
 * onCreateView takes the shared Uri list from CollageEditingActivity and loads entries 0 to 3 into
 * four TouchImageViews. Each view's tag holds the source string that is later handed to the
 * editor. A long press starts a drag, and a drop swaps the drawable, tag and list entry between
 * two slots. A tap passes the slot's source to ImageEditActivity through static fields on
 * CollageEditingActivity, and onActivityResult writes the edited Uri back into that slot; the
 * setters restyle margins, rotation and corners on the live views.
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
import java.util.Collections;

public class Collage_4_9 extends Fragment implements View.OnClickListener, View.OnDragListener {

    // UI References
    public View rootview;
    /**
     * The four slots map to image_uris positions 0 to 3; slotIndex, onClick and onActivityResult
     * all rely on this same order.
     */
    public TouchImageView ivImg1, ivImg2, ivImg3, ivImg4;
    public ImageView ivBackground;
    public LinearLayout fl_Container_Fragment;

    // Variables
    public static ArrayList<Uri> image_uris = new ArrayList<>();
    /**
     * Each slot gets its own drawable so that setCorners can change all four radii later, and the
     * change shows on views that already use them as backgrounds.
     */
    public GradientDrawable shapeDrawable1;
    public GradientDrawable shapeDrawable2;
    public GradientDrawable shapeDrawable3;
    public GradientDrawable shapeDrawable4;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated without attaching to the container, because the fragment framework
        // attaches the returned view itself.
        rootview = inflater.inflate(R.layout.fragment_collage_4_9, container, false);

        // This copies the reference, not the list, so swaps and edits made here also change
        // CollageEditingActivity.uris; the list must hold at least four entries or get(3) below
        // throws IndexOutOfBoundsException.
        image_uris = CollageEditingActivity.uris;

        // All four backgrounds start as square-cornered rectangles in the primary colour, and
        // setCorners rounds them later.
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

        fl_Container_Fragment = (LinearLayout) rootview.findViewById(R.id.fl_Container_Fragment);

        ivBackground = (ImageView) rootview.findViewById(R.id.iv_Background);

        ivImg1 = (TouchImageView) rootview.findViewById(R.id.iv_Image1);
        // Every slot is a drag source on long press, an editor launcher on tap and a drop target,
        // so any slot can swap with any other.
        ivImg1.setOnLongClickListener(new dragTouchListener());
        ivImg1.setOnClickListener(this);
        ivImg1.setOnDragListener(this);

        ivImg1.setBackground(shapeDrawable1);
        // From API 21 the view is clipped to its background outline, so rounded corners also cut
        // the image; on older devices only the background shape is drawn.
        if (Build.VERSION.SDK_INT >= 21) {
            ivImg1.setClipToOutline(true);
        }

        ivImg2 = (TouchImageView) rootview.findViewById(R.id.iv_Image2);
        ivImg2.setOnLongClickListener(new dragTouchListener());
        ivImg2.setOnClickListener(this);
        ivImg2.setOnDragListener(this);

        ivImg2.setBackground(shapeDrawable2);
        if (Build.VERSION.SDK_INT >= 21) {
            ivImg2.setClipToOutline(true);
        }

        ivImg3 = (TouchImageView) rootview.findViewById(R.id.iv_Image3);
        ivImg3.setOnLongClickListener(new dragTouchListener());
        ivImg3.setOnClickListener(this);
        ivImg3.setOnDragListener(this);

        ivImg3.setBackground(shapeDrawable3);
        if (Build.VERSION.SDK_INT >= 21) {
            ivImg3.setClipToOutline(true);
        }

        ivImg4 = (TouchImageView) rootview.findViewById(R.id.iv_Image4);
        ivImg4.setOnLongClickListener(new dragTouchListener());
        ivImg4.setOnClickListener(this);
        ivImg4.setOnDragListener(this);

        ivImg4.setBackground(shapeDrawable4);
        if (Build.VERSION.SDK_INT >= 21) {
            ivImg4.setClipToOutline(true);
        }


        // Load from the resolved file path when Collage_1_1.getPath finds one, else from the Uri
        // itself. The tag records the source that onClick later hands to the editor, and
        // stays null if both are null.
        if (Collage_1_1.getPath(getActivity(), image_uris.get(0)) != null) {
            // getPath is called up to three times per slot with the same arguments, once for the
            // test, once for loading and once for the tag.
            Glide.with(getActivity()).load(Collage_1_1.getPath(getActivity(), image_uris.get(0))).placeholder(R.drawable.no_image).into(ivImg1);
            ivImg1.setTag(Collage_1_1.getPath(getActivity(), image_uris.get(0)));
        } else if (image_uris.get(0) != null) {
            Glide.with(getActivity()).load(image_uris.get(0)).placeholder(R.drawable.no_image).into(ivImg1);
            // In this branch the tag is the Uri's string form; onClick turns it back into a Uri
            // with Uri.parse.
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

    /**
     * Starts a drag from the pressed slot, where the real payload is the PassObject local state
     * rather than the empty ClipData. Returning true consumes the long press, so the click
     * listener does not also fire and open the editor.
     */
    private final class dragTouchListener implements View.OnLongClickListener {
        @Override
        public boolean onLongClick(View view) {
            ClipData data = ClipData.newPlainText("", "");
            View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(
                    view);
            view.startDrag(data, shadowBuilder, new PassObject(
                    view), 0);
            return true;
        }
    }

    /**
     * Holds the view a drag started from, so that onDrag can find the source slot on drop.
     */
    public class PassObject {
        public View view;

        public PassObject(View view) {
            super();
            this.view = view;
        }
    }

    /**
     * Returns true for every event, including ACTION_DRAG_STARTED, which keeps each slot
     * registered to receive the later drop. Only ACTION_DROP does any work.
     */
    @Override
    public boolean onDrag(View view, DragEvent event) {

        switch (event.getAction()) {
            case DragEvent.ACTION_DRAG_STARTED:
                break;
            case DragEvent.ACTION_DRAG_ENTERED:
                break;
            case DragEvent.ACTION_DRAG_EXITED:
                break;
            case DragEvent.ACTION_DROP:
                // The casts assume the drop lands on one of the slots and the drag came from
                // dragTouchListener; any other local state would fail the PassObject cast.
                ImageView target = (ImageView) view;
                PassObject passObject = (PassObject) event.getLocalState();
                ImageView dragged = (ImageView) passObject.view;

                // Swap the images of the dragged and the target view
                Drawable testDraw = dragged.getDrawable();
                // Swapping the already-loaded drawables avoids reloading images; dropping a slot
                // onto itself swaps it with itself and changes nothing.
                dragged.setImageDrawable(target.getDrawable());
                target.setImageDrawable(testDraw);

                // Swap the tags and list entries so each slot keeps its own source
                Object testTag = dragged.getTag();
                dragged.setTag(target.getTag());
                target.setTag(testTag);
                // The list entries are swapped too, so that image_uris keeps matching what each
                // slot shows. For example, dragging slot 0 onto slot 2 swaps entries 0 and 2.
                int draggedIndex = slotIndex(dragged);
                int targetIndex = slotIndex(target);
                if (draggedIndex >= 0 && targetIndex >= 0) {
                    Collections.swap(image_uris, draggedIndex, targetIndex);
                }

                break;
            case DragEvent.ACTION_DRAG_ENDED:
                break;
        }

        return true;
    }

    /**
     * Compares by identity with the four slot fields and returns -1 for any other view, so the
     * list is left untouched when either side is not a slot.
     */
    private int slotIndex(View v) {
        if (v == ivImg1) return 0;
        if (v == ivImg2) return 1;
        if (v == ivImg3) return 2;
        if (v == ivImg4) return 3;
        return -1;
    }

    @Override
    public void onClick(View view) {

        Intent intent;
        // Dispatches on view id. Each case stores the slot name and its tag as a Uri in static
        // fields that ImageEditActivity and onActivityResult read. If a tag is null,
        // String.valueOf gives "null" and that string is parsed as the Uri.
        switch (view.getId()) {

            case R.id.iv_Image1:

                // SelectedImg records which slot was opened, so that onActivityResult knows where
                // to put the edited image; request code 20 links the launch to that handler.
                CollageEditingActivity.SelectedImg = "img1";
                CollageEditingActivity.selectedUri = Uri.parse(String.valueOf(ivImg1.getTag()));
                intent = new Intent(getActivity(), ImageEditActivity.class);
                // CLEAR_TOP with SINGLE_TOP reuses an existing ImageEditActivity instance at the
                // top of the stack instead of stacking another copy.
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP |
                        Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivityForResult(intent, 20);
                break;

            case R.id.iv_Image2:

                CollageEditingActivity.SelectedImg = "img2";
                CollageEditingActivity.selectedUri = Uri.parse(String.valueOf(ivImg2.getTag()));
                intent = new Intent(getActivity(), ImageEditActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP |
                        Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivityForResult(intent, 20);
                break;

            case R.id.iv_Image3:

                CollageEditingActivity.SelectedImg = "img3";
                CollageEditingActivity.selectedUri = Uri.parse(String.valueOf(ivImg3.getTag()));
                intent = new Intent(getActivity(), ImageEditActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP |
                        Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivityForResult(intent, 20);
                break;

            case R.id.iv_Image4:

                CollageEditingActivity.SelectedImg = "img4";
                CollageEditingActivity.selectedUri = Uri.parse(String.valueOf(ivImg4.getTag()));
                intent = new Intent(getActivity(), ImageEditActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP |
                        Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivityForResult(intent, 20);
                break;

        }
    }

    /**
     * Half the value goes on each side of the container. For example, 20 gives 10 on every edge,
     * and integer division turns 5 into 2. The cast requires the container's parent to be a
     * FrameLayout.
     */
    public void setOuterMargin(int outerMargin) {

        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) fl_Container_Fragment.getLayoutParams();

        lp.setMargins(outerMargin / 2, outerMargin / 2, outerMargin / 2, outerMargin / 2);
        fl_Container_Fragment.setLayoutParams(lp);
    }

    /**
     * Each slot gets half the value on every side, so two neighbouring slots together make the
     * full gap. For example, 20 gives 10 per side and a gap of 20, while 15 gives 7 per side and a
     * gap of 14.
     */
    public void setInnerMargin(int innerMargin) {

        LinearLayout.LayoutParams lp1 = (LinearLayout.LayoutParams) ivImg1.getLayoutParams();

        lp1.setMargins(innerMargin / 2, innerMargin / 2, innerMargin / 2, innerMargin / 2);
        ivImg1.setLayoutParams(lp1);

        LinearLayout.LayoutParams lp2 = (LinearLayout.LayoutParams) ivImg2.getLayoutParams();

        lp2.setMargins(innerMargin / 2, innerMargin / 2, innerMargin / 2, innerMargin / 2);
        ivImg2.setLayoutParams(lp2);

        LinearLayout.LayoutParams lp3 = (LinearLayout.LayoutParams) ivImg3.getLayoutParams();

        lp3.setMargins(innerMargin / 2, innerMargin / 2, innerMargin / 2, innerMargin / 2);
        ivImg3.setLayoutParams(lp3);

        LinearLayout.LayoutParams lp4 = (LinearLayout.LayoutParams) ivImg4.getLayoutParams();

        lp4.setMargins(innerMargin / 2, innerMargin / 2, innerMargin / 2, innerMargin / 2);
        ivImg4.setLayoutParams(lp4);
    }

    /**
     * Rotates every slot by the given degrees and sets each margin to its absolute value,
     * replacing any margins from setInnerMargin. For example, -15 tilts each slot 15 degrees
     * counter-clockwise with 15-pixel margins.
     */
    public void setRotation(int rotation) {

        int setMargins = Math.abs(rotation);

        LinearLayout.LayoutParams lp1 = (LinearLayout.LayoutParams) ivImg1.getLayoutParams();

        lp1.setMargins(setMargins, setMargins, setMargins, setMargins);
        ivImg1.setLayoutParams(lp1);
        ivImg1.setRotation(rotation);

        LinearLayout.LayoutParams lp2 = (LinearLayout.LayoutParams) ivImg2.getLayoutParams();

        lp2.setMargins(setMargins, setMargins, setMargins, setMargins);
        ivImg2.setLayoutParams(lp2);
        ivImg2.setRotation(rotation);

        LinearLayout.LayoutParams lp3 = (LinearLayout.LayoutParams) ivImg3.getLayoutParams();

        lp3.setMargins(setMargins, setMargins, setMargins, setMargins);
        ivImg3.setLayoutParams(lp3);
        ivImg3.setRotation(rotation);

        LinearLayout.LayoutParams lp4 = (LinearLayout.LayoutParams) ivImg4.getLayoutParams();

        lp4.setMargins(setMargins, setMargins, setMargins, setMargins);
        ivImg4.setLayoutParams(lp4);
        ivImg4.setRotation(rotation);
    }

    /**
     * The value goes straight to GradientDrawable.setCornerRadius, which takes pixels. Because the
     * drawables are live backgrounds with outline clipping, the slots update without being
     * rebuilt.
     */
    public void setCorners(int dpi) {

        shapeDrawable1.setCornerRadius(dpi);
        shapeDrawable2.setCornerRadius(dpi);
        shapeDrawable3.setCornerRadius(dpi);
        shapeDrawable4.setCornerRadius(dpi);
    }

    /**
     * Adds nothing beyond the superclass; all loading happens in onCreateView.
     */
    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Acts only on an OK result for request 20, and only when the editor has set isChanged.
        // The edited Uri replaces the list entry, the drawable and the tag of the slot named by
        // SelectedImg.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 20) {
                if (CollageEditingActivity.isChanged) {
                    if (CollageEditingActivity.SelectedImg.equals("img1")) {
                        image_uris.set(0, CollageEditingActivity.selectedUri);
                        // The edited image is set directly with setImageURI rather than through
                        // Glide. The tag now holds a Uri object instead of a String, and
                        // String.valueOf in onClick still turns it back into its string form.
                        ivImg1.setImageURI(CollageEditingActivity.selectedUri);
                        ivImg1.setTag(CollageEditingActivity.selectedUri);
                        // Clearing SelectedImg, together with resetting isChanged below, keeps a
                        // later result from being applied to this slot again; if SelectedImg names
                        // no slot, only isChanged is reset.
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
        }
    }
}
