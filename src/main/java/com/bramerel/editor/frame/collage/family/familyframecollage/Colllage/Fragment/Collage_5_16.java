/*
 * Builds a five-photo collage screen in which each slot takes its picture from a shared list of
 * uris, opens the image editor when tapped, and swaps places with another slot when long-pressed
 * and dropped. onCreateView must run first, because it fills the list reference, the five slot
 * views and their backgrounds that every other method reads. A tap records the chosen slot and its
 * current source in static fields of CollageEditingActivity and starts ImageEditActivity with
 * request code 20; onActivityResult reads those same fields back to update that slot. The setters
 * for corners, margins and rotation restyle all five slots together.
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
 * Acts as the click listener and the drop target for all five slots, so each handler tells the
 * slots apart by view id or by comparing views.
 */
public class Collage_5_16 extends Fragment implements View.OnClickListener, View.OnDragListener {
    /**
     * Entry i feeds slot i+1, so index 0 is ivImg1 and index 4 is ivImg5; the list must hold at
     * least five entries or get and set throw IndexOutOfBoundsException.
     */
    public static ArrayList<Uri> image_uris = new ArrayList<>();
    public View rootview;
    public LinearLayout fl_Container_Fragment;
    public ImageView ivBackground;
    public TouchImageView ivImg1,ivImg2,ivImg3,ivImg4,ivImg5;
    /**
     * One drawable per slot, so a corner radius change affects each slot's own background while
     * setCorners keeps all five equal.
     */
    public GradientDrawable shapeDrawable1,shapeDrawable2,shapeDrawable3,shapeDrawable4,shapeDrawable5;
    /**
     * Finishes the tap-to-edit round trip started in onClick, using request code 20 to match that
     * launch. Nothing changes unless the result is OK and CollageEditingActivity.isChanged is
     * true, so a cancelled or unchanged edit leaves the slot as it was.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (resultCode == Activity.RESULT_OK && requestCode == 20) {
            if (CollageEditingActivity.isChanged) {
                // The slot name stored by onClick picks which list index and which view get the
                // new uri; "img3", for example, writes index 2 and ivImg3.
                if (CollageEditingActivity.SelectedImg.equals("img1")) {
                    image_uris.set(0, CollageEditingActivity.selectedUri);
                    ivImg1.setImageURI(CollageEditingActivity.selectedUri);
                    // The tag now holds a Uri object rather than a string, which onClick turns
                    // back into text through String.valueOf.
                    ivImg1.setTag(CollageEditingActivity.selectedUri);
                    // Clearing the slot name means a later result without a new tap matches no
                    // branch.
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
                // Reset so the same edit is not applied again on the next result.
                CollageEditingActivity.isChanged = false;
            }
        }
    }

    /**
     * Tapping a slot stores which slot it is and what it currently shows in
     * CollageEditingActivity's static fields, then opens the editor; onActivityResult uses those
     * fields once the editor returns.
     */
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.iv_Image1:
                CollageEditingActivity.SelectedImg = "img1";
                // The tag can be a path string, a uri string or a Uri object, depending on whether
                // it was set while loading, or after an edit; String.valueOf turns each of them
                // into text before parsing.
                CollageEditingActivity.selectedUri = Uri.parse(String.valueOf(ivImg1.getTag()));
                intent = new Intent(getActivity(), ImageEditActivity.class);
                // SINGLE_TOP with CLEAR_TOP makes Android reuse an editor instance already on the
                // task stack and drop activities above it, instead of stacking a second editor.
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // Request code 20 must match the check in onActivityResult, or the edited image is
                // never applied.
                startActivityForResult(intent, 20);
                return;
            case R.id.iv_Image2:
                CollageEditingActivity.SelectedImg = "img2";
                CollageEditingActivity.selectedUri = Uri.parse(String.valueOf(ivImg2.getTag()));
                intent = new Intent(getActivity(), ImageEditActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivityForResult(intent, 20);
                return;
            case R.id.iv_Image3:
                CollageEditingActivity.SelectedImg = "img3";
                CollageEditingActivity.selectedUri = Uri.parse(String.valueOf(ivImg3.getTag()));
                intent = new Intent(getActivity(), ImageEditActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivityForResult(intent, 20);
                return;
            case R.id.iv_Image4:
                CollageEditingActivity.SelectedImg = "img4";
                CollageEditingActivity.selectedUri = Uri.parse(String.valueOf(ivImg4.getTag()));
                intent = new Intent(getActivity(), ImageEditActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivityForResult(intent, 20);
                return;
            case R.id.iv_Image5:
                CollageEditingActivity.SelectedImg = "img5";
                CollageEditingActivity.selectedUri = Uri.parse(String.valueOf(ivImg5.getTag()));
                intent = new Intent(getActivity(), ImageEditActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivityForResult(intent, 20);
                return;
            // Views other than the five slots are ignored.
            default:
                return;
        }
    }

    /**
     * Inflates the layout, styles and wires each slot, then loads each slot's image from the
     * shared list. Every other method relies on the fields set here, so none of them should be
     * called before this runs.
     */
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        rootview = layoutInflater.inflate(R.layout.fragment_collage_5_16, viewGroup, false);

        // Assigns a reference, not a copy, so later writes to image_uris here also change
        // CollageEditingActivity.uris.
        image_uris = CollageEditingActivity.uris;
        // Each background starts as a square rectangle in the primary colour; setCorners later
        // changes its radius.
        shapeDrawable1 = new GradientDrawable();
        shapeDrawable1.setShape(GradientDrawable.RECTANGLE);
        //Radius
        shapeDrawable1.setCornerRadius(0);
        //Add Color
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
        // A long press starts a drag, while a short tap goes to onClick; every slot is also a drop
        // target through this fragment.
        ivImg1.setOnLongClickListener(new Collage_5_16.dragTouchListener());
        ivImg1.setOnClickListener(Collage_5_16.this);
        ivImg1.setOnDragListener(Collage_5_16.this);
        ivImg1.setBackground(shapeDrawable1);
        // From API 21 the image is clipped to its background's outline, so the radius set by
        // setCorners also rounds the picture itself; older versions only round the background.
        if (Build.VERSION.SDK_INT >= 21) {
            ivImg1.setClipToOutline(true);
        }

        ivImg2 = rootview.findViewById(R.id.iv_Image2);
        ivImg2.setOnLongClickListener(new Collage_5_16.dragTouchListener());
        ivImg2.setOnClickListener(Collage_5_16.this);
        ivImg2.setOnDragListener(Collage_5_16.this);
        ivImg2.setBackground(shapeDrawable2);
        if (Build.VERSION.SDK_INT >= 21) {
            ivImg2.setClipToOutline(true);
        }

        ivImg3 = rootview.findViewById(R.id.iv_Image3);
        ivImg3.setOnLongClickListener(new Collage_5_16.dragTouchListener());
        ivImg3.setOnClickListener(Collage_5_16.this);
        ivImg3.setOnDragListener(Collage_5_16.this);
        ivImg3.setBackground(shapeDrawable3);
        if (Build.VERSION.SDK_INT >= 21) {
            ivImg3.setClipToOutline(true);
        }

        ivImg4 = rootview.findViewById(R.id.iv_Image4);
        ivImg4.setOnLongClickListener(new Collage_5_16.dragTouchListener());
        ivImg4.setOnClickListener(Collage_5_16.this);
        ivImg4.setOnDragListener(Collage_5_16.this);
        ivImg4.setBackground(shapeDrawable4);
        if (Build.VERSION.SDK_INT >= 21) {
            ivImg4.setClipToOutline(true);
        }

        ivImg5 = rootview.findViewById(R.id.iv_Image5);
        ivImg5.setOnLongClickListener(new Collage_5_16.dragTouchListener());
        ivImg5.setOnClickListener(Collage_5_16.this);
        ivImg5.setOnDragListener(Collage_5_16.this);
        ivImg5.setBackground(shapeDrawable5);
        if (Build.VERSION.SDK_INT >= 21) {
            ivImg5.setClipToOutline(true);
        }

        // If Collage_1_1.getPath resolves a path, that path is loaded and becomes the tag.
        // Otherwise a non-null uri is loaded directly and tagged with its full string. A
        // null uri leaves the slot untagged.
        if (Collage_1_1.getPath(getActivity(),image_uris.get(0)) != null) {
            // The no_image placeholder shows while Glide loads the picture.
            Glide.with(getActivity()).load(Collage_1_1.getPath(getActivity(),image_uris.get(0)))
                    .placeholder(R.drawable.no_image)
                    .into(ivImg1);
            ivImg1.setTag(Collage_1_1.getPath(getActivity(),image_uris.get(0)));
        } else if (image_uris.get(0)!= null) {
            Glide.with(getActivity()).load(image_uris.get(0))
                    .placeholder(R.drawable.no_image)
                    .into(ivImg1);
            ivImg1.setTag(image_uris.get(0).toString());
        }

        // Slot 2 follows the same rule, using index 1.
        if (Collage_1_1.getPath(getActivity(),image_uris.get(1)) != null) {
            Glide.with(getActivity()).load(Collage_1_1.getPath(getActivity(),image_uris.get(1)))
                    .placeholder(R.drawable.no_image)
                    .into(ivImg2);
            ivImg2.setTag(Collage_1_1.getPath(getActivity(),image_uris.get(1)));
        } else if (image_uris.get(1)!= null) {
            Glide.with(getActivity()).load(image_uris.get(1))
                    .placeholder(R.drawable.no_image)
                    .into(ivImg2);
            ivImg2.setTag(image_uris.get(1).toString());
        }

        // Slot 3 follows the same rule, using index 2.
        if (Collage_1_1.getPath(getActivity(),image_uris.get(2)) != null) {
            Glide.with(getActivity()).load(Collage_1_1.getPath(getActivity(),image_uris.get(2)))
                    .placeholder(R.drawable.no_image)
                    .into(ivImg3);
            ivImg3.setTag(Collage_1_1.getPath(getActivity(),image_uris.get(2)));
        } else if (image_uris.get(2)!= null) {
            Glide.with(getActivity()).load(image_uris.get(2))
                    .placeholder(R.drawable.no_image)
                    .into(ivImg3);
            ivImg3.setTag(image_uris.get(2).toString());
        }

        // Slot 4 follows the same rule, using index 3.
        if (Collage_1_1.getPath(getActivity(),image_uris.get(3)) != null) {
            Glide.with(getActivity()).load(Collage_1_1.getPath(getActivity(),image_uris.get(3)))
                    .placeholder(R.drawable.no_image)
                    .into(ivImg4);
            ivImg4.setTag(Collage_1_1.getPath(getActivity(),image_uris.get(3)));
        } else if (image_uris.get(3)!= null) {
            Glide.with(getActivity()).load(image_uris.get(3))
                    .placeholder(R.drawable.no_image)
                    .into(ivImg4);
            ivImg4.setTag(image_uris.get(3).toString());
        }

        // Slot 5 follows the same rule, using index 4.
        if (Collage_1_1.getPath(getActivity(),image_uris.get(4)) != null) {
            Glide.with(getActivity()).load(Collage_1_1.getPath(getActivity(),image_uris.get(4)))
                    .placeholder(R.drawable.no_image)
                    .into(ivImg5);
            ivImg5.setTag(Collage_1_1.getPath(getActivity(),image_uris.get(4)));
        } else if (image_uris.get(4)!= null) {
            Glide.with(getActivity()).load(image_uris.get(4))
                    .placeholder(R.drawable.no_image)
                    .into(ivImg5);
            ivImg5.setTag(image_uris.get(4).toString());
        }
        return rootview;
    }

    /**
     * Returns true for every event, including ACTION_DRAG_STARTED, which Android requires before
     * it delivers the later ACTION_DROP to this view.
     */
    @Override
    public boolean onDrag(View dropzoneView, DragEvent event) {
        if (event.getAction() == DragEvent.ACTION_DROP) {
            ImageView dropzone = (ImageView) dropzoneView;
            // The local state is the PassObject made in dragTouchListener, which names the view
            // where the drag began.
            View dragedView = ((PassObject) event.getLocalState()).view;
            ImageView draged = (ImageView) dragedView;
            Drawable dragdropimage = draged.getDrawable();
            // Both drawables are read before either view is changed, otherwise the drop target's
            // old image would be lost before the dragged view could receive it.
            Drawable imageShape = dropzone.getDrawable();
            // Swap the images of the drop target and the dragged view
            // Drawables, tags and image_uris entries change places together, so a later tap edits
            // the uri now shown there. Dropping a view on itself changes nothing.
            dropzone.setImageDrawable(dragdropimage);
            draged.setImageDrawable(imageShape);
            // The temporary variable keeps the drop target's tag while it is overwritten, so the
            // two tags change places rather than both ending up the same.
            Object tag = dropzone.getTag();
            dropzone.setTag(draged.getTag());
            draged.setTag(tag);
            // Runs after the tags are swapped and receives all five slots, so the list entries
            // move along with the pictures.
            Collage_1_1.swapUris(image_uris, dropzone, draged, ivImg1, ivImg2, ivImg3, ivImg4, ivImg5);
        }
        return true;
    }

    /**
     * Adds nothing beyond the default lifecycle call.
     */
    public void onResume() {
        super.onResume();
    }

    /**
     * Carries the source view through the drag as its local state, so onDrag can find which slot
     * was picked up.
     */
    public class PassObject {
        public View view;

        public PassObject(View view) {
            this.view = view;
        }
    }

    /**
     * Starts a drag on long press; the same instance type is attached to every slot.
     */
    public final class dragTouchListener implements View.OnLongClickListener {
        public dragTouchListener() {
        }

        public boolean onLongClick(View view) {
            // The empty plain-text ClipData only satisfies startDrag; the swap uses the PassObject
            // local state, and the shadow is drawn from the pressed view.
            view.startDrag(ClipData.newPlainText("", ""), new View.DragShadowBuilder(view), new Collage_5_16.PassObject(view), 0);
            // Returning true consumes the long press, so Android does not also fire the click and
            // open the editor.
            return true;
        }
    }

    /**
     * Changes the radius on all five backgrounds at once; with clipping enabled the pictures are
     * rounded too. A radius of 0 gives square corners again.
     */
    public void setCorners(int radius) {
        shapeDrawable1.setCornerRadius(radius);
        shapeDrawable2.setCornerRadius(radius);
        shapeDrawable3.setCornerRadius(radius);
        shapeDrawable4.setCornerRadius(radius);
        shapeDrawable5.setCornerRadius(radius);
    }

    /**
     * Gives every slot half the margin on each side, so two adjacent slots end up a full margin
     * apart; margin 10 gives 5 per side and a 10-pixel gap, while 7 gives 3 per side and a 6-pixel
     * gap because of integer division. The cast requires each slot's parent in the layout to be a
     * LinearLayout.
     */
    public void setInnerMargin(int margin) {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) ivImg1.getLayoutParams();
        layoutParams.setMargins(margin / 2, margin / 2, margin / 2, margin / 2);
        ivImg1.setLayoutParams(layoutParams);
        LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) ivImg2.getLayoutParams();
        layoutParams2.setMargins(margin / 2, margin / 2, margin / 2, margin / 2);
        ivImg2.setLayoutParams(layoutParams2);
        LinearLayout.LayoutParams layoutParams3 = (LinearLayout.LayoutParams) ivImg3.getLayoutParams();
        layoutParams3.setMargins(margin / 2, margin / 2, margin / 2, margin / 2);
        ivImg3.setLayoutParams(layoutParams3);
        LinearLayout.LayoutParams layoutParams4 = (LinearLayout.LayoutParams) ivImg4.getLayoutParams();
        layoutParams4.setMargins(margin / 2, margin / 2, margin / 2, margin / 2);
        ivImg4.setLayoutParams(layoutParams4);
        LinearLayout.LayoutParams layoutParams5 = (LinearLayout.LayoutParams) ivImg5.getLayoutParams();
        layoutParams5.setMargins(margin / 2, margin / 2, margin / 2, margin / 2);
        ivImg5.setLayoutParams(layoutParams5);
    }

    /**
     * Puts half the margin around the whole slot container, so margin 20 leaves 10 on every edge.
     * The cast requires the container's parent to be a FrameLayout.
     */
    public void setOuterMargin(int margin) {
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) fl_Container_Fragment.getLayoutParams();
        layoutParams.setMargins(margin / 2, margin / 2, margin / 2, margin / 2);
        fl_Container_Fragment.setLayoutParams(layoutParams);

    }

    /**
     * Rotates every slot by the given degrees and sets its margin on each side to the absolute
     * angle. These margins replace those from setInnerMargin, and the reverse, so whichever is
     * called last decides the margins.
     */
    public void setRotation(int degrees) {
        // The absolute value keeps the margin positive for both directions; -15 and 15 both give
        // 15-pixel margins, while the rotation keeps its sign.
        int abs = Math.abs(degrees);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) ivImg1.getLayoutParams();
        layoutParams.setMargins(abs, abs, abs, abs);
        ivImg1.setLayoutParams(layoutParams);
        ivImg1.setRotation((float) degrees);
        LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) ivImg2.getLayoutParams();
        layoutParams2.setMargins(abs, abs, abs, abs);
        ivImg2.setLayoutParams(layoutParams2);
        ivImg2.setRotation((float) degrees);
        LinearLayout.LayoutParams layoutParams3 = (LinearLayout.LayoutParams) ivImg3.getLayoutParams();
        layoutParams3.setMargins(abs, abs, abs, abs);
        ivImg3.setLayoutParams(layoutParams3);
        ivImg3.setRotation((float) degrees);
        LinearLayout.LayoutParams layoutParams4 = (LinearLayout.LayoutParams) ivImg4.getLayoutParams();
        layoutParams4.setMargins(abs, abs, abs, abs);
        ivImg4.setLayoutParams(layoutParams4);
        ivImg4.setRotation((float) degrees);
        LinearLayout.LayoutParams layoutParams5 = (LinearLayout.LayoutParams) ivImg5.getLayoutParams();
        layoutParams5.setMargins(abs, abs, abs, abs);
        ivImg5.setLayoutParams(layoutParams5);
        ivImg5.setRotation((float) degrees);
    }
}
