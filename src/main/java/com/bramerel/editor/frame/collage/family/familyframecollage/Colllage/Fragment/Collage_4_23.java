/*
 * Builds a four-slot photo collage fragment whose slots are TouchImageViews filled with Glide from
 * the URI list shared with CollageEditingActivity. Tapping a slot records which slot and image
 * were picked in CollageEditingActivity's static fields, then opens ImageEditActivity with request
 * code 20. onActivityResult reads those same static fields back and writes the edited URI into
 * that slot. Long-pressing a slot starts a drag that carries the source view in a PassObject, and
 * dropping it on another slot hands both views to the swap helpers. The public setters restyle all
 * four slots at once and can be called only after onCreateView has created the views and
 * drawables.
 */
package com.bramerel.editor.frame.collage.family.familyframecollage.Colllage.Fragment;

import android.app.Activity;
import android.app.Fragment;
import android.content.ClipData;
import android.content.Intent;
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

import com.android.tools.r8.GeneratedOutlineSupport;
import com.bumptech.glide.Glide;
import com.bramerel.editor.frame.collage.family.familyframecollage.Colllage.CollageEditingActivity;
import com.bramerel.editor.frame.collage.family.familyframecollage.Colllage.Custom.TouchImageView;
import com.bramerel.editor.frame.collage.family.familyframecollage.Colllage.ImageEditActivity;
import com.bramerel.editor.frame.collage.family.familyframecollage.R;

import java.util.ArrayList;

/**
 * Acts as its own click and drag listener for all four slots and tells them apart by view id or by
 * the views carried in the drag.
 */
public class Collage_4_23 extends Fragment implements View.OnClickListener, View.OnDragListener {
    /**
     * Static, so every instance of this fragment shares one list. After onCreateView it is the
     * same list object as CollageEditingActivity.uris, so set() calls here are visible there too.
     */
    public static ArrayList<Uri> image_uris = new ArrayList<>();
    /**
     * One background drawable per slot, so setCorners can restyle each one and the slots never
     * share drawable state.
     */
    public GradientDrawable shapeDrawable1;
    public GradientDrawable shapeDrawable2;
    public GradientDrawable shapeDrawable3;
    public GradientDrawable shapeDrawable4;
    public View rootview;
    /**
     * Outer container whose margins setOuterMargin changes. Its layout params are cast to
     * FrameLayout.LayoutParams, so its parent in the layout must be a FrameLayout.
     */
    public LinearLayout fl_Container_Fragment;
    public TouchImageView ivImg1;
    public TouchImageView ivImg2;
    public TouchImageView ivImg3;
    public TouchImageView ivImg4;
    public ImageView ivBackground;

    /**
     * Finishes the tap-to-edit round trip started in onClick and relies on the static fields set
     * there.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Acts only when the result is RESULT_OK and the request code is 20, the code onClick
        // uses. A cancelled edit leaves the slot as it was.
        if (resultCode == Activity.RESULT_OK && requestCode == 20) {
            // The editor must set isChanged, or even an OK result is ignored.
            if (CollageEditingActivity.isChanged) {
                // The slot name chosen in onClick maps to a list index: "img1" to 0 and so on up
                // to "img4" to 3. Any other value changes no slot.
                if (CollageEditingActivity.SelectedImg.equals("img1")) {
                    image_uris.set(0, CollageEditingActivity.selectedUri);
                    ivImg1.setImageURI(CollageEditingActivity.selectedUri);
                    // The tag becomes a Uri object here, while onCreateView stores a String.
                    // onClick uses String.valueOf, so either form parses back to a Uri.
                    ivImg1.setTag(CollageEditingActivity.selectedUri);
                    // Clearing the slot name keeps a later result from being applied to this slot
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
                // Reset even when no slot name matched, so a stale flag cannot trigger a later
                // update.
                CollageEditingActivity.isChanged = false;
            }
        }
    }

    /**
     * Each case stores the slot name and its current image as a Uri in the static fields, then
     * starts the editor. onActivityResult later reads those fields to find the slot to update.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_Image1:
                CollageEditingActivity.SelectedImg = "img1";
                // The tag holds either a resolved file path or a URI string from onCreateView, or
                // a Uri from onActivityResult. Uri.parse turns any of them back into a Uri for the
                // editor.
                CollageEditingActivity.selectedUri = Uri.parse(String.valueOf(ivImg1.getTag()));
                Intent intent1 = new Intent(getActivity(), ImageEditActivity.class);
                // CLEAR_TOP with SINGLE_TOP reuses an editor instance already at the top of the
                // task instead of stacking a second one.
                intent1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                // Request code 20 must match the check in onActivityResult.
                startActivityForResult(intent1, 20);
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
            default:
                return;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        rootview = inflater.inflate(R.layout.fragment_collage_4_23, container, false);
        // Takes the activity's list by reference, not as a copy.
        image_uris = CollageEditingActivity.uris;
        // Each slot starts as a square-cornered rectangle in colorPrimary, so the color shows
        // through any inner margin or empty slot.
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
        // Each slot gets three roles. A long press starts a drag, a tap opens the editor, and the
        // slot accepts drops from the other slots.
        ivImg1.setOnLongClickListener(new dragTouchListener());
        ivImg1.setOnClickListener(this);
        ivImg1.setOnDragListener(this);
        ivImg1.setBackground(shapeDrawable1);
        // Clipping to the outline needs API 21 or later. It makes the image follow the rounded
        // background outline once setCorners sets a radius. On older versions the corners stay
        // square.
        if (Build.VERSION.SDK_INT >= 21) ivImg1.setClipToOutline(true);
        ivImg2 = (TouchImageView) rootview.findViewById(R.id.iv_Image2);
        ivImg2.setOnLongClickListener(new dragTouchListener());
        ivImg2.setOnClickListener(this);
        ivImg2.setOnDragListener(this);
        ivImg2.setBackground(shapeDrawable2);
        if (Build.VERSION.SDK_INT >= 21) ivImg2.setClipToOutline(true);
        ivImg3 = (TouchImageView) rootview.findViewById(R.id.iv_Image3);
        ivImg3.setOnLongClickListener(new dragTouchListener());
        ivImg3.setOnClickListener(this);
        ivImg3.setOnDragListener(this);
        ivImg3.setBackground(shapeDrawable3);
        if (Build.VERSION.SDK_INT >= 21) ivImg3.setClipToOutline(true);
        ivImg4 = (TouchImageView) rootview.findViewById(R.id.iv_Image4);
        ivImg4.setOnLongClickListener(new dragTouchListener());
        ivImg4.setOnClickListener(this);
        ivImg4.setOnDragListener(this);
        ivImg4.setBackground(shapeDrawable4);
        if (Build.VERSION.SDK_INT >= 21) ivImg4.setClipToOutline(true);

        // Prefers the path resolved by Collage_1_1.getPath and falls back to the Uri itself
        // when that is null. A null Uri leaves the slot without a tag. Indexes 0..3 need at least
        // four entries.
        if (Collage_1_1.getPath(getActivity(), image_uris.get(0)) != null) {
            Glide.with(getActivity()).load(Collage_1_1.getPath(getActivity(), image_uris.get(0))).placeholder(R.drawable.no_image).into(ivImg1);
            ivImg1.setTag(Collage_1_1.getPath(getActivity(), image_uris.get(0)));
        } else {
            if (image_uris.get(0) != null) {
                Glide.with(getActivity()).load(image_uris.get(0)).placeholder(R.drawable.no_image).into(ivImg1);
                ivImg1.setTag(image_uris.get(0).toString());
            }
        }

        if (Collage_1_1.getPath(getActivity(), image_uris.get(1)) != null) {
            Glide.with(getActivity()).load(Collage_1_1.getPath(getActivity(), image_uris.get(1))).placeholder(R.drawable.no_image).into(ivImg2);
            ivImg2.setTag(Collage_1_1.getPath(getActivity(), image_uris.get(1)));
        } else {
            if (image_uris.get(1) != null) {
                Glide.with(getActivity()).load(image_uris.get(1)).placeholder(R.drawable.no_image).into(ivImg2);
                ivImg2.setTag(image_uris.get(1).toString());
            }
        }

        if (Collage_1_1.getPath(getActivity(), image_uris.get(2)) != null) {
            Glide.with(getActivity()).load(Collage_1_1.getPath(getActivity(), image_uris.get(2))).placeholder(R.drawable.no_image).into(ivImg3);
            ivImg3.setTag(Collage_1_1.getPath(getActivity(), image_uris.get(2)));
        } else {
            if (image_uris.get(2) != null) {
                Glide.with(getActivity()).load(image_uris.get(2)).placeholder(R.drawable.no_image).into(ivImg3);
                ivImg3.setTag(image_uris.get(2).toString());
            }
        }

        if (Collage_1_1.getPath(getActivity(), image_uris.get(3)) != null) {
            Glide.with(getActivity()).load(Collage_1_1.getPath(getActivity(), image_uris.get(3))).placeholder(R.drawable.no_image).into(ivImg4);
            ivImg4.setTag(Collage_1_1.getPath(getActivity(), image_uris.get(3)));
        } else {
            if (image_uris.get(3) != null) {
                Glide.with(getActivity()).load(image_uris.get(3)).placeholder(R.drawable.no_image).into(ivImg4);
                ivImg4.setTag(image_uris.get(3).toString());
            }
        }

        return rootview;
    }

    /**
     * Returns true for every drag event, which keeps this view receiving the drag until the drop.
     * Only ACTION_DROP does any work.
     */
    public boolean onDrag(View view, DragEvent dragEvent) {
        if (dragEvent.getAction() == DragEvent.ACTION_DROP) {
            // The view receiving the drop is the target.
            ImageView img2 = (ImageView) view;
            // The source view comes from the PassObject that dragTouchListener passed as local
            // state.
            ImageView img1 = (ImageView) ((PassObject) dragEvent.getLocalState()).view;
            // The drawables are exchanged first, and that call's return value is passed to
            // swapTags. The two helper calls must therefore stay in this order.
            GeneratedOutlineSupport.swapTags(img1, view,
                    GeneratedOutlineSupport.swapDrawables(img2, img1, img1.getDrawable(), view));
            // Brings the shared URI list in line with the views after the exchange. It is given
            // all four slots so it can work out which list positions the two views hold.
            Collage_1_1.swapUris(image_uris, img2, img1, ivImg1, ivImg2, ivImg3, ivImg4);
        }
        return true;
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Changes the radius on all four background drawables at once. On API 21 and later the images
     * are clipped to match, as set up in onCreateView.
     */
    public void setCorners(int cornerRadius) {
        shapeDrawable1.setCornerRadius(cornerRadius);
        shapeDrawable2.setCornerRadius(cornerRadius);
        shapeDrawable3.setCornerRadius(cornerRadius);
        shapeDrawable4.setCornerRadius(cornerRadius);
    }

    /**
     * Each side gets half the margin, so two neighbouring slots together leave about the full gap.
     * Integer division rounds down, for example 7 gives 3 per side and a gap of 6. These are the
     * same layout params that setRotation writes, so whichever method runs last sets the margins.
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
    }

    public void setOuterMargin(int margin) {
        // Applies half the value to each side of the container. For example, 10 gives 5 on every
        // edge.
        FrameLayout.LayoutParams layoutparams = (FrameLayout.LayoutParams) fl_Container_Fragment.getLayoutParams();
        layoutparams.setMargins(margin / 2, margin / 2, margin / 2, margin / 2);
        fl_Container_Fragment.setLayoutParams(layoutparams);
    }

    /**
     * Rotates every slot by the same signed angle and also sets each margin to the angle's size.
     * For example, -15 rotates the slots -15 degrees and sets a margin of 15 on every side. This
     * replaces any margin set by setInnerMargin.
     */
    public void setRotation(int rotation) {
        // The angle can be negative, but margins use its absolute value.
        int degrees = Math.abs(rotation);
        LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) ivImg1.getLayoutParams();
        layoutParams1.setMargins(degrees, degrees, degrees, degrees);
        ivImg1.setLayoutParams(layoutParams1);
        ivImg1.setRotation(rotation);

        LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) ivImg2.getLayoutParams();
        layoutParams2.setMargins(degrees, degrees, degrees, degrees);
        ivImg2.setLayoutParams(layoutParams2);
        ivImg2.setRotation(rotation);

        LinearLayout.LayoutParams layoutParams3 = (LinearLayout.LayoutParams) ivImg3.getLayoutParams();
        layoutParams3.setMargins(degrees, degrees, degrees, degrees);
        ivImg3.setLayoutParams(layoutParams3);
        ivImg3.setRotation(rotation);

        LinearLayout.LayoutParams layoutParams4 = (LinearLayout.LayoutParams) ivImg4.getLayoutParams();
        layoutParams4.setMargins(degrees, degrees, degrees, degrees);
        ivImg4.setLayoutParams(layoutParams4);
        ivImg4.setRotation(rotation);
    }

    /**
     * Starts a drag from a long-pressed slot. The drag shadow is a copy of the view.
     */
    public final class dragTouchListener implements View.OnLongClickListener {

        public boolean onLongClick(View view) {
            // The clip data carries nothing that onDrag reads. The source view travels as local
            // state instead, which only drag listeners in the same activity can read.
            view.startDrag(ClipData.newPlainText("", ""), new View.DragShadowBuilder(view), new PassObject(view), 0);
            // Returning true consumes the long press, so the tap handler does not also open the
            // editor.
            return true;
        }
        dragTouchListener() {
        }
    }

    /**
     * Holds the view a drag started from, so the drop handler can find the source slot.
     */
    public class PassObject {
        public View view;

        public PassObject(View view) {
            this.view = view;
        }
    }
}
