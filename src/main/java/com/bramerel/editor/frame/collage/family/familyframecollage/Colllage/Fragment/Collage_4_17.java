/*
 * Lays out four photo slots in one collage template and lets the user edit, swap and style them.
 * On creation the fragment takes the shared URI list from CollageEditingActivity and loads each
 * slot with Glide. Each slot's tag records its image source. Tapping a slot records the slot key
 * and URI in CollageEditingActivity's static fields and opens ImageEditActivity; onActivityResult
 * reads those fields back. A long press starts a drag carrying the source view, and dropping it on
 * another slot exchanges the two images. The margin, corner and rotation setters restyle all four
 * slots at once.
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
 * Acts as its own click and drag listener for all four slots, so both callbacks branch on which
 * view fired.
 */
public class Collage_4_17 extends Fragment implements View.OnClickListener, View.OnDragListener {
    public View rootview;
    /**
     * Each slot's tag holds its image source: a path or URI string after onCreateView, or a Uri
     * object after an edit result.
     */
    public TouchImageView ivImg1, ivImg2, ivImg3, ivImg4;
    public LinearLayout fl_Container_Fragment;
    public ImageView ivBackground;
    /**
     * Background shapes, one per slot, kept as fields so setCorners can change the radius after
     * creation.
     */
    public GradientDrawable shapeDrawable1;
    public GradientDrawable shapeDrawable2;
    public GradientDrawable shapeDrawable3;
    public GradientDrawable shapeDrawable4;
    /**
     * Static and reassigned in onCreateView to the activity's own list object, so set calls here
     * change CollageEditingActivity.uris too; indices 0 to 3 belong to slots 1 to 4.
     */
    public static ArrayList<Uri> image_uris = new ArrayList<>();

    public void onResume() {
        super.onResume();
    }

    /**
     * Request code 20 is the one used by every slot in onClick, so the slot to update is read from
     * CollageEditingActivity.SelectedImg rather than from the code.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (resultCode == Activity.RESULT_OK && requestCode == 20) {
            // isChanged is read as a flag that a new image is waiting, and it is cleared at the
            // end so a later result with no change leaves the slots alone.
            if (CollageEditingActivity.isChanged) {
                // Keys "img1" to "img4" map to list indices 0 to 3 and to the matching view; any
                // other value, including "", changes nothing.
                if (CollageEditingActivity.SelectedImg.equals("img1")) {
                    image_uris.set(0, CollageEditingActivity.selectedUri);
                    ivImg1.setImageURI(CollageEditingActivity.selectedUri);
                    ivImg1.setTag(CollageEditingActivity.selectedUri);
                    // Clearing the key stops a later result from writing into this slot again.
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

    /**
     * The slot key and current URI must be stored before the activity starts, since the result
     * handler and the edit screen read them from static fields.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_Image1:
                CollageEditingActivity.SelectedImg = "img1";
                // String.valueOf turns either tag form, String or Uri, into text that Uri.parse
                // accepts.
                CollageEditingActivity.selectedUri = Uri.parse(String.valueOf(ivImg1.getTag()));
                Intent intent = new Intent(getActivity(),
                        ImageEditActivity.class);
                // With CLEAR_TOP and SINGLE_TOP, an ImageEditActivity already on top of the task
                // is reused instead of a second one being stacked.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivityForResult(intent, 20);
                break;

            case R.id.iv_Image2:
                CollageEditingActivity.SelectedImg = "img2";
                CollageEditingActivity.selectedUri = Uri.parse(String.valueOf(ivImg2.getTag()));
                Intent intent1 = new Intent(getActivity(),
                        ImageEditActivity.class);
                intent1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivityForResult(intent1, 20);
                break;

            case R.id.iv_Image3:
                CollageEditingActivity.SelectedImg = "img3";
                CollageEditingActivity.selectedUri = Uri.parse(String.valueOf(ivImg3.getTag()));
                Intent intent2 = new Intent(getActivity(),
                        ImageEditActivity.class);
                intent2.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivityForResult(intent2, 20);
                break;

            case R.id.iv_Image4:
                CollageEditingActivity.SelectedImg = "img4";
                CollageEditingActivity.selectedUri = Uri.parse(String.valueOf(ivImg4.getTag()));
                Intent intent3 = new Intent(getActivity(),
                        ImageEditActivity.class);
                intent3.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivityForResult(intent3, 20);
                break;
        }
    }

    /**
     * Expects the shared URI list to hold at least four entries, since get(0) to get(3) are read
     * without a size check.
     */
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        rootview = layoutInflater.inflate(R.layout.fragment_collage_4_17, viewGroup, false);

        image_uris = CollageEditingActivity.uris;

        // All four start as square rectangles filled with colorPrimary, which shows behind an
        // empty slot or in any area the image leaves uncovered.
        shapeDrawable1 = new GradientDrawable();
        shapeDrawable1.setShape(GradientDrawable.RECTANGLE);
        shapeDrawable1.setCornerRadius(0.0f);
        shapeDrawable1.setColor(getResources().getColor(R.color.colorPrimary));

        shapeDrawable2 = new GradientDrawable();
        shapeDrawable2.setShape(GradientDrawable.RECTANGLE);
        shapeDrawable2.setCornerRadius(0.0f);
        shapeDrawable2.setColor(getResources().getColor(R.color.colorPrimary));

        shapeDrawable3 = new GradientDrawable();
        shapeDrawable3.setShape(GradientDrawable.RECTANGLE);
        shapeDrawable3.setCornerRadius(0.0f);
        shapeDrawable3.setColor(getResources().getColor(R.color.colorPrimary));

        shapeDrawable4 = new GradientDrawable();
        shapeDrawable4.setShape(GradientDrawable.RECTANGLE);
        shapeDrawable4.setCornerRadius(0.0f);
        shapeDrawable4.setColor(getResources().getColor(R.color.colorPrimary));

        fl_Container_Fragment = rootview.findViewById(R.id.fl_Container_Fragment);
        ivBackground = rootview.findViewById(R.id.iv_Background);

        ivImg1 = rootview.findViewById(R.id.iv_Image1);
        // Every slot gets a fresh long-click listener, plus this fragment for taps and drops, so
        // any slot can be both a drag source and a drop target.
        ivImg1.setOnLongClickListener(new dragTouchListener());
        ivImg1.setOnClickListener(this);
        ivImg1.setOnDragListener(this);
        ivImg1.setBackground(shapeDrawable1);
        // On API 21 and up the view clips to its background outline, so the radius set by
        // setCorners also rounds the image itself.
        if (Build.VERSION.SDK_INT >= 21)
            ivImg1.setClipToOutline(true);

        ivImg2 = rootview.findViewById(R.id.iv_Image2);
        ivImg2.setOnLongClickListener(new dragTouchListener());
        ivImg2.setOnClickListener(this);
        ivImg2.setOnDragListener(this);
        ivImg2.setBackground(shapeDrawable2);
        if (Build.VERSION.SDK_INT >= 21)
            ivImg2.setClipToOutline(true);

        ivImg3 = rootview.findViewById(R.id.iv_Image3);
        ivImg3.setOnLongClickListener(new dragTouchListener());
        ivImg3.setOnClickListener(this);
        ivImg3.setOnDragListener(this);
        ivImg3.setBackground(shapeDrawable3);
        if (Build.VERSION.SDK_INT >= 21)
            ivImg3.setClipToOutline(true);

        ivImg4 = rootview.findViewById(R.id.iv_Image4);
        ivImg4.setOnLongClickListener(new dragTouchListener());
        ivImg4.setOnClickListener(this);
        ivImg4.setOnDragListener(this);
        ivImg4.setBackground(shapeDrawable4);
        if (Build.VERSION.SDK_INT >= 21)
            ivImg4.setClipToOutline(true);




        // A resolved file path is preferred; with it, path 0 is loaded and stored as the tag. When
        // getPath gives null the raw URI is used and tagged as its string, and when both are null
        // the slot stays empty and untagged.
        if (Collage_1_1.getPath(getActivity(), image_uris.get(0)) != null) {
            Glide.with(this.getActivity())
                    .load(Collage_1_1.getPath(getActivity(), image_uris.get(0)))
                    .placeholder(R.drawable.no_image)
                    .into(ivImg1);

            ivImg1.setTag(Collage_1_1.getPath(getActivity(), image_uris.get(0)));
        } else if (image_uris.get(0) != null) {
            Glide.with(this.getActivity())
                    .load(image_uris.get(0))
                    .placeholder(R.drawable.no_image)
                    .into(ivImg1);

            ivImg1.setTag(image_uris.get(0).toString());
        }


        if (Collage_1_1.getPath(getActivity(), image_uris.get(1)) != null) {
            Glide.with(this.getActivity())
                    .load(Collage_1_1.getPath(getActivity(), image_uris.get(1)))
                    .placeholder(R.drawable.no_image)
                    .into(ivImg2);
            ivImg2.setTag(Collage_1_1.getPath(getActivity(), image_uris.get(1)));
        } else if (image_uris.get(1) != null) {
            Glide.with(this.getActivity())
                    .load(image_uris.get(1))
                    .placeholder(R.drawable.no_image)
                    .into(ivImg2);
            ivImg2.setTag(image_uris.get(1).toString());
        }

        if (Collage_1_1.getPath(getActivity(), image_uris.get(2)) != null) {
            Glide.with(this.getActivity())
                    .load(Collage_1_1.getPath(getActivity(), image_uris.get(2)))
                    .placeholder(R.drawable.no_image)
                    .into(ivImg3);
            ivImg3.setTag(Collage_1_1.getPath(getActivity(), image_uris.get(2)));
        } else if (image_uris.get(2) != null) {
            Glide.with(this.getActivity())
                    .load(image_uris.get(2))
                    .placeholder(R.drawable.no_image)
                    .into(ivImg3);
            ivImg3.setTag(image_uris.get(2).toString());
        }

        if (Collage_1_1.getPath(getActivity(), image_uris.get(3)) != null) {
            Glide.with(this.getActivity())
                    .load(Collage_1_1.getPath(getActivity(), image_uris.get(3)))
                    .placeholder(R.drawable.no_image)
                    .into(ivImg4);
            ivImg4.setTag(Collage_1_1.getPath(getActivity(), image_uris.get(3)));
        } else if (image_uris.get(3) != null) {
            Glide.with(this.getActivity())
                    .load(image_uris.get(3))
                    .placeholder(R.drawable.no_image)
                    .into(ivImg4);
            ivImg4.setTag(image_uris.get(3).toString());
        }


        return rootview;
    }

    /**
     * Half the value goes on each side of every slot, so two neighbours end up the full value
     * apart; for 10, each side gets 5 and the gap between slots is 10.
     */
    public void setInnerMargin(int i) {
        // Integer division drops odd remainders: 7 gives 3 per side, a 6 pixel gap.
        int i2 = i / 2;

        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) ivImg1.getLayoutParams();
        layoutParams.setMargins(i2, i2, i2, i2);
        ivImg1.setLayoutParams(layoutParams);

        LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) ivImg2.getLayoutParams();
        layoutParams1.setMargins(i2, i2, i2, i2);
        ivImg2.setLayoutParams(layoutParams1);

        LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) ivImg3.getLayoutParams();
        layoutParams2.setMargins(i2, i2, i2, i2);
        ivImg3.setLayoutParams(layoutParams2);

        LinearLayout.LayoutParams layoutParams3 = (LinearLayout.LayoutParams) ivImg4.getLayoutParams();
        layoutParams3.setMargins(i2, i2, i2, i2);
        ivImg4.setLayoutParams(layoutParams3);

    }

    /**
     * Halved the same way as the inner margin, so 20 puts 10 around the container.
     */
    public void setOuterMargin(int i) {
        int i2 = i / 2;
        // The cast requires the container's parent to be a FrameLayout; any other parent throws
        // ClassCastException.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) fl_Container_Fragment.getLayoutParams();
        layoutParams.setMargins(i2, i2, i2, i2);
        fl_Container_Fragment.setLayoutParams(layoutParams);
    }

    /**
     * Changes the radius of the shape each slot already uses as its background, so no view needs
     * to be set again.
     */
    public void setCorners(int i) {
        shapeDrawable1.setCornerRadius((float) i);
        shapeDrawable2.setCornerRadius((float) i);
        shapeDrawable3.setCornerRadius((float) i);
        shapeDrawable4.setCornerRadius((float) i);
    }

    /**
     * Margins here replace any set by setInnerMargin, since both write the same layout params.
     */
    public void setRotation(int i) {
        // The margin grows with the angle whichever way it turns: -15 and 15 both give 15 on every
        // side while the slots turn by their own signed angle.
        int abs = Math.abs(i);

        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) ivImg1.getLayoutParams();
        layoutParams.setMargins(abs, abs, abs, abs);
        ivImg1.setLayoutParams(layoutParams);
        // The angle is passed to View.setRotation in degrees, turning each slot about its own
        // centre.
        ivImg1.setRotation((float) i);

        LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) ivImg2.getLayoutParams();
        layoutParams1.setMargins(abs, abs, abs, abs);
        ivImg2.setLayoutParams(layoutParams1);
        ivImg2.setRotation((float) i);

        LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) ivImg3.getLayoutParams();
        layoutParams2.setMargins(abs, abs, abs, abs);
        ivImg3.setLayoutParams(layoutParams2);
        ivImg3.setRotation((float) i);

        LinearLayout.LayoutParams layoutParams3 = (LinearLayout.LayoutParams) ivImg4.getLayoutParams();
        layoutParams3.setMargins(abs, abs, abs, abs);
        ivImg4.setLayoutParams(layoutParams3);
        ivImg4.setRotation((float) i);

    }


    /**
     * Returning true for every action, including ACTION_DRAG_STARTED, keeps each slot registered
     * to receive the later drop event.
     */
    public boolean onDrag(View view, DragEvent dragEvent) {
        if (dragEvent.getAction() == DragEvent.ACTION_DROP) {
            ImageView imageView = (ImageView) view;
            // The source view comes from the PassObject given to startDrag, which holds the view
            // itself rather than data in the ClipData.
            ImageView imageView2 = (ImageView) ((PassObject) dragEvent.getLocalState()).view;
            // The drawable result of swapDrawables, built from both views and the source drawable,
            // is passed on to swapTags along with the two views.
            GeneratedOutlineSupport.swapTags(imageView2, view,
                    GeneratedOutlineSupport.swapDrawables(imageView, imageView2, imageView2.getDrawable(), view));
            // All four slots are passed so swapUris can match the two views in the drop to their
            // places in the shared list.
            Collage_1_1.swapUris(image_uris, view, imageView2, ivImg1, ivImg2, ivImg3, ivImg4);
        }
        return true;
    }


    /**
     * Long press is what starts a drag, leaving a single tap free for opening the editor.
     */
    public final class dragTouchListener implements View.OnLongClickListener {
        public dragTouchListener() {
        }

        public boolean onLongClick(View view) {
            // The ClipData is empty plain text; the dragged slot travels as local state, and the
            // shadow is drawn from the slot view itself.
            view.startDrag(ClipData.newPlainText("", ""), new View.DragShadowBuilder(view), new PassObject(view), 0);
            return true;
        }
    }

    /**
     * Carries the drag source from onLongClick to onDrag through DragEvent.getLocalState.
     */
    public class PassObject {
        public View view;

        public PassObject(View view) {
            this.view = view;
        }
    }
}
