/*
 * Shows a four-slot photo collage. onCreateView inflates the layout, gives each slot its own
 * rectangular background, and loads slot i's picture from entry i of the URI list shared with
 * CollageEditingActivity. Tapping a slot records the slot and its tagged source in
 * CollageEditingActivity's static fields and opens ImageEditActivity with request code 20;
 * onActivityResult reads those same fields back to replace that slot. Long-pressing a slot starts
 * a drag, and dropping it on another slot swaps the two pictures. The host restyles the slots
 * through setCorners, setInnerMargin, setOuterMargin and setRotation, which need onCreateView to
 * have run first because they use the views and drawables it creates.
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

public class Collage_4_7  extends Fragment implements View.OnClickListener, View.OnDragListener {
    public View rootview;
    /**
     * One background per slot, so a corner change is applied to four separate objects. All four
     * start with square corners filled with the primary colour.
     */
    public GradientDrawable shapeDrawable1,shapeDrawable2,shapeDrawable3,shapeDrawable4;
    /**
     * Each slot's tag holds its current source. onCreateView tags it with a String and
     * onActivityResult with a Uri, and onClick and the drag swap read it back.
     */
    public TouchImageView   ivImg1, ivImg2,ivImg3,ivImg4;

    public ImageView ivBackground;
    /**
     * The container whose margins setOuterMargin changes. Its layout params must be FrameLayout's
     * for that cast to succeed.
     */
    public LinearLayout fl_Container_Fragment;
    /**
     * Static, so every instance shares it. onCreateView points it at CollageEditingActivity.uris,
     * and from then on set() calls here write into that same list object.
     */
    public static ArrayList<Uri> image_uris = new ArrayList<>();

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results for the request code 20 used in onClick are handled. Any other result code,
        // such as a cancelled edit, leaves the slot as it was.
        if (resultCode == Activity.RESULT_OK && requestCode == 20) {
            // When the flag on the activity is false, nothing in the fragment changes, even though
            // the result was OK.
            if (CollageEditingActivity.isChanged) {
                if (CollageEditingActivity.SelectedImg.equals("img1")) {
                    image_uris.set(0, CollageEditingActivity.selectedUri);
                    ivImg1.setImageURI(CollageEditingActivity.selectedUri);
                    ivImg1.setTag(CollageEditingActivity.selectedUri);
                    // Clearing the selection keeps a later result from being written into this
                    // slot again.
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
                // The flag is cleared whichever slot matched, even when none did, so the next
                // result has to be flagged afresh.
                CollageEditingActivity.isChanged = false;
            }
        }
    }




    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is not attached here; the fragment's container adds the returned root itself.
        rootview = inflater.inflate(R.layout.fragment_collage_4_7, container, false);
        // The list must hold at least four entries, because indexes 0 to 3 are read below without
        // a size check. A shorter list throws IndexOutOfBoundsException.
        image_uris = CollageEditingActivity.uris;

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

        fl_Container_Fragment=rootview.findViewById(R.id.fl_Container_Fragment);

        ivBackground= rootview.findViewById(R.id.iv_Background);

        ivImg1 = rootview.findViewById(R.id.iv_Image1);
        ivImg1.setOnLongClickListener(new dragTouchListener());
        ivImg1.setOnClickListener(this);
        ivImg1.setOnDragListener(this);
        ivImg1.setBackground(shapeDrawable1);
        // On Lollipop and later, the picture is clipped to its background's outline, so setCorners
        // rounds the picture as well as the background. Older versions skip the clipping.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
        {
            ivImg1.setClipToOutline(true);
        }

        ivImg2 = rootview.findViewById(R.id.iv_Image2);
        ivImg2.setOnLongClickListener(new dragTouchListener());
        ivImg2.setOnClickListener(this);
        ivImg2.setOnDragListener(this);
        ivImg2.setBackground(shapeDrawable2);
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
        {
            ivImg2.setClipToOutline(true);
        }

        ivImg3 = rootview.findViewById(R.id.iv_Image3);
        ivImg3.setOnLongClickListener(new dragTouchListener());
        ivImg3.setOnClickListener(this);
        ivImg3.setOnDragListener(this);
        ivImg3.setBackground(shapeDrawable3);
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
        {
            ivImg3.setClipToOutline(true);
        }

        ivImg4 = rootview.findViewById(R.id.iv_Image4);
        ivImg4.setOnLongClickListener(new dragTouchListener());
        ivImg4.setOnClickListener(this);
        ivImg4.setOnDragListener(this);
        ivImg4.setBackground(shapeDrawable4);
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
        {
            ivImg4.setClipToOutline(true);
        }

        // If Collage_1_1.getPath returns null, the uri itself is loaded instead. A null uri
        // leaves the slot with only its background and no tag.
        if (Collage_1_1.getPath(getActivity(), image_uris.get(0)) != null) {
            // Glide shows no_image until the load completes. The tag records the same path, so
            // onClick and drag swaps carry it.
            Glide.with(getActivity())
                    .load(Collage_1_1.getPath(getActivity(), image_uris.get(0)))
                    .placeholder(R.drawable.no_image)
                    .into(ivImg1);
            ivImg1.setTag(Collage_1_1.getPath(getActivity(), image_uris.get(0)));
        } else {
            if (image_uris.get(0) != null) {
                Glide.with(getActivity())
                        .load(image_uris.get(0))
                        .placeholder(R.drawable.no_image)
                        .into(ivImg1);
                // The uri's text is stored rather than the Uri object, so both branches tag the
                // slot with a String.
                ivImg1.setTag(String.valueOf(image_uris.get(0)));
            }
        }

        // Slot 2 uses the same path-first order with a uri fallback, reading index 1.
        if (Collage_1_1.getPath(getActivity(), image_uris.get(1)) != null) {
            Glide.with(getActivity())
                    .load(Collage_1_1.getPath(getActivity(), image_uris.get(1)))
                    .placeholder(R.drawable.no_image)
                    .into(ivImg2);
            ivImg2.setTag(Collage_1_1.getPath(getActivity(), image_uris.get(1)));
        } else {
            if (image_uris.get(1) != null) {
                Glide.with(getActivity())
                        .load(image_uris.get(1))
                        .placeholder(R.drawable.no_image)
                        .into(ivImg2);
                ivImg2.setTag(String.valueOf(image_uris.get(1)));
            }
        }

        // Slot 3 follows the same order, reading index 2.
        if (Collage_1_1.getPath(getActivity(), image_uris.get(2)) != null) {
            Glide.with(getActivity())
                    .load(Collage_1_1.getPath(getActivity(), image_uris.get(2)))
                    .placeholder(R.drawable.no_image)
                    .into(ivImg3);
            ivImg3.setTag(Collage_1_1.getPath(getActivity(), image_uris.get(2)));
        } else {
            if (image_uris.get(2) != null) {
                Glide.with(getActivity())
                        .load(image_uris.get(2))
                        .placeholder(R.drawable.no_image)
                        .into(ivImg3);
                ivImg3.setTag(String.valueOf(image_uris.get(2)));
            }
        }

        // Slot 4 follows the same order, reading index 3, the last index this layout needs.
        if (Collage_1_1.getPath(getActivity(), image_uris.get(3)) != null) {
            Glide.with(getActivity())
                    .load(Collage_1_1.getPath(getActivity(), image_uris.get(3)))
                    .placeholder(R.drawable.no_image)
                    .into(ivImg4);
            ivImg4.setTag(Collage_1_1.getPath(getActivity(), image_uris.get(3)));
        } else {
            if (image_uris.get(3) != null) {
                Glide.with(getActivity())
                        .load(image_uris.get(3))
                        .placeholder(R.drawable.no_image)
                        .into(ivImg4);
                ivImg4.setTag(String.valueOf(image_uris.get(3)));
            }
        }

        return rootview;
    }

    @Override
    public void onClick(View view) {
        // Each case does the same steps; only the slot name and the view differ.
        switch (view.getId()) {
            case R.id.iv_Image1:
                CollageEditingActivity.SelectedImg = "img1";
                // String.valueOf followed by Uri.parse accepts both kinds of tag: a String from
                // onCreateView or a Uri set after an edit.
                CollageEditingActivity.selectedUri = Uri.parse(String.valueOf(ivImg1.getTag()));
                Intent intent = new Intent(getActivity(), ImageEditActivity.class);
                // With these flags, an ImageEditActivity already on top of the task is reused
                // instead of a second one being stacked.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                // The intent carries no extras. The slot and its source travel only in the static
                // fields set just above, which onActivityResult reads when code 20 comes back.
                startActivityForResult(intent, 20);
                break;

            case R.id.iv_Image2:
                CollageEditingActivity.SelectedImg = "img2";
                CollageEditingActivity.selectedUri = Uri.parse(String.valueOf(ivImg2.getTag()));
                Intent intent2 = new Intent(getActivity(), ImageEditActivity.class);
                intent2.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivityForResult(intent2, 20);
                break;

            case R.id.iv_Image3:
                CollageEditingActivity.SelectedImg = "img3";
                CollageEditingActivity.selectedUri = Uri.parse(String.valueOf(ivImg3.getTag()));
                Intent intent3 = new Intent(getActivity(), ImageEditActivity.class);
                intent3.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivityForResult(intent3, 20);
                break;

            case R.id.iv_Image4:
                CollageEditingActivity.SelectedImg = "img4";
                CollageEditingActivity.selectedUri = Uri.parse(String.valueOf(ivImg4.getTag()));
                Intent intent4 = new Intent(getActivity(), ImageEditActivity.class);
                intent4.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivityForResult(intent4, 20);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();


    }

    /**
     * Drag local state. It carries the long-pressed view, so onDrag knows which slot the drag came
     * from.
     */
    public class PassObject {
        public View view;

        public PassObject(View view) {
            this.view = view;
        }
    }
    /**
     * A new instance is made for each slot. It has no fields, so sharing one instance would behave
     * the same.
     */
    public final class dragTouchListener implements View.OnLongClickListener {
        @Override
        public boolean onLongClick(View view) {
            // The clip is empty text; the drop handler uses only the local state, never the clip
            // data.
            ClipData data = ClipData.newPlainText("", "");
            View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(view);
            view.startDrag(data, shadowBuilder, new PassObject(view), 0);
            // Returning true consumes the long press, so the click listener does not also open the
            // editor.
            return true;
        }
    }

    /**
     * Swaps the drawables, tags and image_uris entries of the two slots. A slot dropped onto itself
     * ends up unchanged.
     */
    @Override
    public boolean onDrag(View v, DragEvent event) {
        // Every other drag event is ignored, yet the method still returns true. Android requires
        // true on ACTION_DRAG_STARTED for a view to receive the later drop.
        if (event.getAction() == DragEvent.ACTION_DROP) {
            // The local state is the PassObject built in dragTouchListener, and the cast assumes
            // the drag began there.
            PassObject obj = (PassObject) event.getLocalState();
            ImageView view_one = (ImageView) v;
            ImageView view_two = (ImageView) obj.view;

            // Swap the images of the drop target and the dragged view
            Drawable d1 = view_one.getDrawable();
            Drawable d2 = view_two.getDrawable();

            view_one.setImageDrawable(d2);
            view_two.setImageDrawable(d1);
            // Tags are swapped along with the drawables, so a later tap edits the picture the slot
            // now shows.
            Object t1 = view_one.getTag();
            view_one.setTag(view_two.getTag());
            view_two.setTag(t1);
            // The list entries are swapped last, with all four slot views passed in, so image_uris
            // keeps matching what each slot displays.
            Collage_1_1.swapUris(image_uris, view_one, view_two, ivImg1, ivImg2, ivImg3, ivImg4);
        }
        return true;
    }

    /**
     * Changes the four background drawables in place rather than replacing them. Because slots
     * clip to their background outline on Lollipop and later, the pictures take the same radius; 0
     * restores the square corners set at creation.
     */
    public void setCorners(int value) {
        shapeDrawable1.setCornerRadius(value);
        shapeDrawable2.setCornerRadius(value);
        shapeDrawable3.setCornerRadius(value);
        shapeDrawable4.setCornerRadius(value);
    }

    /**
     * Each slot gets half the value on every side, so two neighbouring slots end up the full value
     * apart: 10 gives 5 per side and a gap of 10. Integer division drops odd remainders, so 7
     * gives 3 per side and a gap of 6. The casts need each slot's parent to be a LinearLayout.
     */
    public void setInnerMargin(int margin) {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) ivImg1.getLayoutParams();
        params.setMargins(margin / 2, margin / 2, margin / 2, margin / 2);
        ivImg1.setLayoutParams(params);
        LinearLayout.LayoutParams params2 = (LinearLayout.LayoutParams) ivImg2.getLayoutParams();
        params2.setMargins(margin / 2, margin / 2, margin / 2, margin / 2);
        ivImg2.setLayoutParams(params2);
        LinearLayout.LayoutParams params3 = (LinearLayout.LayoutParams) ivImg3.getLayoutParams();
        params3.setMargins(margin / 2, margin / 2, margin / 2, margin / 2);
        ivImg3.setLayoutParams(params3);
        LinearLayout.LayoutParams params4 = (LinearLayout.LayoutParams) ivImg4.getLayoutParams();
        params4.setMargins(margin / 2, margin / 2, margin / 2, margin / 2);
        ivImg4.setLayoutParams(params4);

    }

    /**
     * Applies half the value to each side of the container, so 20 leaves 10 on every edge. Odd
     * values lose their remainder, as in setInnerMargin.
     */
    public void setOuterMargin(int margin) {
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) fl_Container_Fragment.getLayoutParams();
        params.setMargins(margin / 2, margin / 2, margin / 2, margin / 2);
        fl_Container_Fragment.setLayoutParams(params);
    }

    /**
     * Rotates every slot by the same angle in degrees and sets each margin to the angle's absolute
     * value, so -15 and 15 both give 15 on each side. These margins replace any set by
     * setInnerMargin, and a later setInnerMargin call replaces them in turn.
     */
    public void setRotation(int rotation) {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) ivImg1.getLayoutParams();
        params.setMargins(Math.abs(rotation), Math.abs(rotation), Math.abs(rotation), Math.abs(rotation));
        ivImg1.setLayoutParams(params);
        ivImg1.setRotation(rotation);
        LinearLayout.LayoutParams params2 = (LinearLayout.LayoutParams) ivImg2.getLayoutParams();
        params2.setMargins(Math.abs(rotation), Math.abs(rotation), Math.abs(rotation), Math.abs(rotation));
        ivImg2.setLayoutParams(params2);
        ivImg2.setRotation(rotation);
        LinearLayout.LayoutParams params3 = (LinearLayout.LayoutParams) ivImg3.getLayoutParams();
        params3.setMargins(Math.abs(rotation), Math.abs(rotation), Math.abs(rotation), Math.abs(rotation));
        ivImg3.setLayoutParams(params3);
        ivImg3.setRotation(rotation);
        LinearLayout.LayoutParams params4 = (LinearLayout.LayoutParams) ivImg4.getLayoutParams();
        params4.setMargins(Math.abs(rotation), Math.abs(rotation), Math.abs(rotation), Math.abs(rotation));
        ivImg4.setLayoutParams(params4);
        ivImg4.setRotation(rotation);

    }
}
