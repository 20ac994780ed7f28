/*
 * Shows four collage image slots filled from the URI list that CollageEditingActivity holds, and
 * lets the user edit, swap and restyle them. onCreateView inflates the layout, gives each slot its
 * own rectangle background and listeners, then loads each of the first four URIs with Glide and
 * stores a string tag for that slot. A click records the slot name and its tag in static fields of
 * CollageEditingActivity and starts ImageEditActivity with request code 20; onActivityResult reads
 * those same statics back to replace the slot's image. A long press starts a drag whose local
 * state is a PassObject, and a drop swaps drawables, tags and list entries between the two slots.
 * The public setters change margins, corner radius and rotation after the view exists, so they
 * need onCreateView to have run first.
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

public class Collage_4_3 extends Fragment implements View.OnClickListener, View.OnDragListener {

    public View rootview;
    public ImageView ivBackground;
    /**
     * Static, so every instance shares it; onCreateView points it at the activity's list, and the
     * empty list here is only used before that.
     */
    public static ArrayList<Uri> image_uris = new ArrayList<>();
    public TouchImageView ivImg1, ivImg2, ivImg3, ivImg4;
    public LinearLayout fl_Container_Fragment;

    /**
     * One background per slot, kept as fields so setCorners can change the radius of the drawables
     * the slots already use.
     */
    public GradientDrawable shapeDrawable1, shapeDrawable2, shapeDrawable3, shapeDrawable4;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootview = inflater.inflate(R.layout.fragment_collage_4_3, container, false);

        // The reference is shared, not copied, so the set and swap calls below also change
        // CollageEditingActivity.uris; the list needs at least four entries or get(3) throws
        // IndexOutOfBoundsException.
        image_uris = CollageEditingActivity.uris;

        // Each slot starts with square corners and a colorPrimary fill, which shows wherever the
        // loaded image does not cover the view.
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
        // A long press starts a drag, a short click opens the editor, and the drag listener lets
        // this slot accept drops from the others.
        ivImg1.setOnLongClickListener(new dragTouchListener());
        ivImg1.setOnClickListener(this);
        ivImg1.setOnDragListener(this);
        ivImg1.setBackground(shapeDrawable1);
        // setClipToOutline exists only from API 21, so on older devices rounded corners shape the
        // background but not the image drawn over it.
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
        // The value from Collage_1_1.getPath is used when it is non-null. Otherwise the URI
        // itself is loaded and the full URI string is kept. The tag is what onClick later parses
        // back into a Uri. If both are null, the slot gets no image and no tag.
        if (Collage_1_1.getPath(getActivity(), image_uris.get(0)) != null) {
            Glide.with(getActivity()).load(Collage_1_1.getPath(getActivity(), image_uris.get(0))).placeholder(R.drawable.no_image).into(ivImg1);
            ivImg1.setTag((Collage_1_1.getPath(getActivity(), image_uris.get(0))));
        } else if (image_uris.get(0) != null) {
            Glide.with(getActivity()).load(image_uris.get(0)).placeholder(R.drawable.no_image).into(ivImg1);
            ivImg1.setTag(image_uris.get(0).toString());
        }

        // Slots two to four repeat the slot-one rule with list indices 1, 2 and 3.
        if (Collage_1_1.getPath(getActivity(), image_uris.get(1)) != null) {
            Glide.with(getActivity()).load(Collage_1_1.getPath(getActivity(), image_uris.get(1))).placeholder(R.drawable.no_image).into(ivImg2);
            ivImg2.setTag((Collage_1_1.getPath(getActivity(), image_uris.get(1))));
        } else if (image_uris.get(1) != null) {
            Glide.with(getActivity()).load(image_uris.get(1)).placeholder(R.drawable.no_image).into(ivImg2);
            ivImg2.setTag(image_uris.get(1).toString());
        }

        if (Collage_1_1.getPath(getActivity(), image_uris.get(2)) != null) {
            Glide.with(getActivity()).load(Collage_1_1.getPath(getActivity(), image_uris.get(2))).placeholder(R.drawable.no_image).into(ivImg3);
            ivImg3.setTag((Collage_1_1.getPath(getActivity(), image_uris.get(2))));
        } else if (image_uris.get(2) != null) {
            Glide.with(getActivity()).load(image_uris.get(2)).placeholder(R.drawable.no_image).into(ivImg3);
            ivImg3.setTag(image_uris.get(2).toString());
        }

        if (Collage_1_1.getPath(getActivity(), image_uris.get(3)) != null) {
            Glide.with(getActivity()).load(Collage_1_1.getPath(getActivity(), image_uris.get(3))).placeholder(R.drawable.no_image).into(ivImg4);
            ivImg4.setTag((Collage_1_1.getPath(getActivity(), image_uris.get(3))));
        } else if (image_uris.get(3) != null) {
            Glide.with(getActivity()).load(image_uris.get(3)).placeholder(R.drawable.no_image).into(ivImg4);
            ivImg4.setTag(image_uris.get(3).toString());
        }

        return rootview;
    }


    /**
     * Carries the dragged view as the drag's local state, so onDrag can find the source slot
     * without using clip data.
     */
    public class PassObject {
        public View view;

        public PassObject(final View viw) {
            view = viw;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Request code 20 matches the one every slot click passes to startActivityForResult.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == 20) {
            // Acts only when isChanged is set. It chooses the slot by the SelectedImg value that
            // onClick stored, then clears SelectedImg and isChanged so a later result is not
            // applied to the same slot again.
            if (CollageEditingActivity.isChanged) {
                if (CollageEditingActivity.SelectedImg.equals("img1")) {
                    image_uris.set(0, CollageEditingActivity.selectedUri);
                    // The new image is set directly rather than through Glide. The tag becomes a
                    // Uri object instead of a String, and onClick still handles it because
                    // String.valueOf turns both forms into the same text.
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
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.iv_Image1:
                CollageEditingActivity.SelectedImg = "img1";
                CollageEditingActivity.selectedUri = Uri.parse(String.valueOf(ivImg1.getTag()));
                intent = new Intent(getActivity(), ImageEditActivity.class);
                // If an ImageEditActivity is already in the task, CLEAR_TOP removes the activities
                // above it and SINGLE_TOP reuses that instance instead of creating a new one.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivityForResult(intent, 20);
                break;
            case R.id.iv_Image2:
                CollageEditingActivity.SelectedImg = "img2";
                CollageEditingActivity.selectedUri = Uri.parse(String.valueOf(ivImg2.getTag()));
                intent = new Intent(getActivity(), ImageEditActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivityForResult(intent, 20);
                break;
            case R.id.iv_Image3:
                CollageEditingActivity.SelectedImg = "img3";
                CollageEditingActivity.selectedUri = Uri.parse(String.valueOf(ivImg3.getTag()));
                intent = new Intent(getActivity(), ImageEditActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivityForResult(intent, 20);
                break;
            case R.id.iv_Image4:
                CollageEditingActivity.SelectedImg = "img4";
                CollageEditingActivity.selectedUri = Uri.parse(String.valueOf(ivImg4.getTag()));
                intent = new Intent(getActivity(), ImageEditActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivityForResult(intent, 20);
                break;
            default:
                break;
        }
    }
    /**
     * Returning true consumes the long press, so the same touch does not also fire onClick and
     * open the editor. The ClipData is empty because the dragged view travels in the PassObject.
     */
    public final class dragTouchListener implements View.OnLongClickListener {
        @Override
        public boolean onLongClick(final View view) {
            final ClipData dragData = ClipData.newPlainText("", "");
            final View.DragShadowBuilder theshadow = new View.DragShadowBuilder(view);
            // Flags 0 makes this a plain drag that is not global; the PassObject given here is
            // what event.getLocalState returns during onDrag.
            view.startDrag(dragData, theshadow, new PassObject(view), 0);
            return true;
        }
    }

    /**
     * Returns true for every event, including ACTION_DRAG_STARTED; a view that returns true there
     * keeps receiving events for that drag, ACTION_DROP among them.
     */
    @Override
    public boolean onDrag(final View v, final DragEvent event) {
        final int action = event.getAction();
        // Only a drop does anything. Dropping a slot on itself swaps each value with itself, so
        // nothing changes.
        if (action == DragEvent.ACTION_DROP) {
            // Both casts assume the drag came from one of these slots through dragTouchListener,
            // which is the only place a PassObject is given to startDrag.
            final ImageView target = (ImageView) v;
            final PassObject obj = (PassObject) event.getLocalState();
            final View view = obj.view;
            final ImageView source = (ImageView) view;

            // Swap the images of the dragged view and the drop target
            Drawable drawable = source.getDrawable();
            source.requestLayout();
            source.setImageDrawable(target.getDrawable());
            target.requestLayout();
            target.setImageDrawable(drawable);

            // Tags move with the images, so a later click opens the editor on the image now shown.
            // The list swap keeps image_uris in slot order: dropping slot 1 on slot 3 gives from 0
            // and to 2, so entries 0 and 2 trade places.
            Object tag = source.getTag();
            source.setTag(target.getTag());
            target.setTag(tag);
            int from = slotIndex(source);
            int to = slotIndex(target);
            // The guard skips the list swap when either view is not one of the four slots, because
            // slotIndex returns -1 for those.
            if (from >= 0 && to >= 0) {
                Collections.swap(image_uris, from, to);
            }

        }
        return true;
    }

    /**
     * Compares identity against the four slot fields to map a view to its index in image_uris.
     */
    private int slotIndex(View v) {
        if (v == ivImg1) return 0;
        if (v == ivImg2) return 1;
        if (v == ivImg3) return 2;
        if (v == ivImg4) return 3;
        return -1;
    }

    /**
     * Half the margin goes on every side of the container, so 20 gives 10 on each side; integer
     * division turns an odd 7 into 3. The cast assumes the container's parent is a FrameLayout.
     */
    public void setOuterMargin(int margin) {
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) fl_Container_Fragment.getLayoutParams();
        layoutParams.setMargins(margin / 2, margin / 2, margin / 2, margin / 2);
        fl_Container_Fragment.setLayoutParams(layoutParams);
    }

    /**
     * Each slot gets half the margin on every side, so two neighbouring slots end up a full margin
     * apart: 20 gives 10 + 10. These margins replace any that setRotation set, and the last of the
     * two calls wins.
     */
    public void setInnerMargin(int margin) {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) ivImg1.getLayoutParams();
        layoutParams.setMargins(margin / 2, margin / 2, margin / 2, margin / 2);
        ivImg1.setLayoutParams(layoutParams);

        layoutParams = (LinearLayout.LayoutParams) ivImg2.getLayoutParams();
        layoutParams.setMargins(margin / 2, margin / 2, margin / 2, margin / 2);
        ivImg2.setLayoutParams(layoutParams);

        layoutParams = (LinearLayout.LayoutParams) ivImg3.getLayoutParams();
        layoutParams.setMargins(margin / 2, margin / 2, margin / 2, margin / 2);
        ivImg3.setLayoutParams(layoutParams);

        layoutParams = (LinearLayout.LayoutParams) ivImg4.getLayoutParams();
        layoutParams.setMargins(margin / 2, margin / 2, margin / 2, margin / 2);
        ivImg4.setLayoutParams(layoutParams);
    }

    /**
     * Changes the radius of the drawables already set as slot backgrounds. With outline clipping
     * on API 21 and above, the images get rounded corners too.
     */
    public void setCorners(int corner) {
        shapeDrawable1.setCornerRadius(corner);
        shapeDrawable2.setCornerRadius(corner);
        shapeDrawable3.setCornerRadius(corner);
        shapeDrawable4.setCornerRadius(corner);
    }

    /**
     * Every side's margin is set to the absolute rotation, so -15 rotates each slot by -15 degrees
     * and gives it a 15 pixel margin all round. This replaces any margin from setInnerMargin.
     */
    public void setRotation(int rotation) {
        int rot = Math.abs(rotation);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) ivImg1.getLayoutParams();
        layoutParams.setMargins(rot, rot, rot, rot);
        ivImg1.setLayoutParams(layoutParams);
        ivImg1.setRotation(rotation);

        layoutParams = (LinearLayout.LayoutParams) ivImg2.getLayoutParams();
        layoutParams.setMargins(rot, rot, rot, rot);
        ivImg2.setLayoutParams(layoutParams);
        ivImg2.setRotation(rotation);

        layoutParams = (LinearLayout.LayoutParams) ivImg3.getLayoutParams();
        layoutParams.setMargins(rot, rot, rot, rot);
        ivImg3.setLayoutParams(layoutParams);
        ivImg3.setRotation(rotation);

        layoutParams = (LinearLayout.LayoutParams) ivImg4.getLayoutParams();
        layoutParams.setMargins(rot, rot, rot, rot);
        ivImg4.setLayoutParams(layoutParams);
        ivImg4.setRotation(rotation);
    }
}
