/*
 * Shows a six-slot photo collage, each slot an image view tied to one entry of a URI list shared
 * with CollageEditingActivity. onCreateView takes that list, gives every slot its own background
 * drawable, wires clicks, long clicks and drops, and loads the pictures with Glide, keeping a path
 * or URI string in each view's tag. A tap stores the slot name and its tag in static fields of
 * CollageEditingActivity and opens ImageEditActivity with request code 20. onActivityResult reads
 * those same fields to update the list, view and tag. Long-pressing one slot and dropping it on
 * another swaps their images, and the public setters restyle all six slots, so onCreateView must
 * run before any of them.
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
 * Serves as the click listener and the drag listener of all six slots, so onClick tells them apart
 * by view id and onDrag by the views it is handed.
 */
public class Collage_6_13 extends Fragment implements View.OnClickListener, View.OnDragListener {

    /**
     * onCreateView points this at CollageEditingActivity.uris, so later set calls write into that
     * activity's list, and being static it is shared by every instance. Index 0 belongs to ivImg1
     * through index 5 for ivImg6, so the list needs at least six entries or get and set throw
     * IndexOutOfBoundsException.
     */
    public static ArrayList<Uri> image_uris = new ArrayList<>();
    public View rootview;

    /**
     * The six slots, in the same order as the indexes of image_uris; both onCreateView and
     * onActivityResult depend on this pairing.
     */
    public TouchImageView ivImg1;
    public TouchImageView ivImg2;
    public TouchImageView ivImg3;
    public TouchImageView ivImg4;
    public TouchImageView ivImg5;
    public TouchImageView ivImg6;
    public ImageView ivBackground;

    /**
     * setOuterMargin casts its layout params to FrameLayout.LayoutParams, so in the inflated
     * layout this container must sit directly inside a FrameLayout.
     */
    public LinearLayout fl_Container_Fragment;

    /**
     * One drawable per slot, each set as that slot's background and kept as a field so setCorners
     * can change its radius later without building new backgrounds.
     */
    public GradientDrawable shapeDrawable1;
    public GradientDrawable shapeDrawable2;
    public GradientDrawable shapeDrawable3;
    public GradientDrawable shapeDrawable4;
    public GradientDrawable shapeDrawable5;
    public GradientDrawable shapeDrawable6;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for request code 20, the code every tap in onClick uses, is handled;
        // anything else leaves the shared static fields as onClick set them.
        if (resultCode == Activity.RESULT_OK && requestCode == 20) {
            // Even an OK result changes nothing unless isChanged is set, which this class only
            // ever clears.
            if (CollageEditingActivity.isChanged) {
                // The slot name picks the list index as its number minus one: "img3" writes index
                // 2 and updates ivImg3. If no name matches, only isChanged is cleared.
                if (CollageEditingActivity.SelectedImg.equals("img1")) {
                    image_uris.set(0, CollageEditingActivity.selectedUri);
                    // The tag stored here is a Uri object, not a String as in onCreateView;
                    // onClick passes tags through String.valueOf, so it accepts either form.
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
                } else if (CollageEditingActivity.SelectedImg.equals("img5")) {
                    image_uris.set(4, CollageEditingActivity.selectedUri);
                    ivImg5.setImageURI(CollageEditingActivity.selectedUri);
                    ivImg5.setTag(CollageEditingActivity.selectedUri);
                    CollageEditingActivity.SelectedImg = "";
                } else if (CollageEditingActivity.SelectedImg.equals("img6")) {
                    image_uris.set(5, CollageEditingActivity.selectedUri);
                    ivImg6.setImageURI(CollageEditingActivity.selectedUri);
                    ivImg6.setTag(CollageEditingActivity.selectedUri);
                    CollageEditingActivity.SelectedImg = "";
                }
                // Cleared whichever branch ran, so a later result that does not set it again is
                // not applied twice.
                CollageEditingActivity.isChanged = false;
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With attachToRoot false the fragment machinery, not this call, attaches the returned
        // view to the container.
        rootview = inflater.inflate(R.layout.fragment_collage_6_13, container, false);
        // Reference assignment, not a copy: changes made through image_uris are seen through
        // CollageEditingActivity.uris as well.
        image_uris = CollageEditingActivity.uris;
        // Corners start square; the primary color fills any part of a slot that the image does not
        // cover.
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

        fl_Container_Fragment = rootview.findViewById(R.id.fl_Container_Fragment);
        ivBackground = rootview.findViewById(R.id.iv_Background);

        ivImg1 = rootview.findViewById(R.id.iv_Image1);
        // Each slot gets its own listener instance; a long press starts the drag that onDrag later
        // completes.
        ivImg1.setOnLongClickListener(new dragTouchListener());
        ivImg1.setOnClickListener(this);
        ivImg1.setOnDragListener(this);
        ivImg1.setBackground(shapeDrawable1);
        // setClipToOutline exists only from API 21, so on older devices images are not clipped to
        // the background's outline and rounded corners set by setCorners do not clip them.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ivImg1.setClipToOutline(true);
        }

        ivImg2 = rootview.findViewById(R.id.iv_Image2);
        ivImg2.setOnLongClickListener(new dragTouchListener());
        ivImg2.setOnClickListener(this);
        ivImg2.setOnDragListener(this);
        ivImg2.setBackground(shapeDrawable2);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ivImg2.setClipToOutline(true);
        }

        ivImg3 = rootview.findViewById(R.id.iv_Image3);
        ivImg3.setOnLongClickListener(new dragTouchListener());
        ivImg3.setOnClickListener(this);
        ivImg3.setOnDragListener(this);
        ivImg3.setBackground(shapeDrawable3);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ivImg3.setClipToOutline(true);
        }

        ivImg4 = rootview.findViewById(R.id.iv_Image4);
        ivImg4.setOnLongClickListener(new dragTouchListener());
        ivImg4.setOnClickListener(this);
        ivImg4.setOnDragListener(this);
        ivImg4.setBackground(shapeDrawable4);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ivImg4.setClipToOutline(true);
        }

        ivImg5 = rootview.findViewById(R.id.iv_Image5);
        ivImg5.setOnLongClickListener(new dragTouchListener());
        ivImg5.setOnClickListener(this);
        ivImg5.setOnDragListener(this);
        ivImg5.setBackground(shapeDrawable5);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ivImg5.setClipToOutline(true);
        }

        ivImg6 = rootview.findViewById(R.id.iv_Image6);
        ivImg6.setOnLongClickListener(new dragTouchListener());
        ivImg6.setOnClickListener(this);
        ivImg6.setOnDragListener(this);
        ivImg6.setBackground(shapeDrawable6);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ivImg6.setClipToOutline(true);
        }


        // A path from Collage_1_1.getPath is preferred for both loading and the tag. Otherwise the
        // URI itself is loaded and its full string is kept as the tag. If both are null, the
        // view keeps the layout's image and no tag is set.
        if (Collage_1_1.getPath(getActivity(), image_uris.get(0)) != null) {
            // Glide shows the no_image placeholder while the picture loads.
            Glide.with(getActivity()).load(Collage_1_1.getPath(getActivity(), image_uris.get(0))).placeholder(R.drawable.no_image).into(ivImg1);
            ivImg1.setTag(Collage_1_1.getPath(getActivity(), image_uris.get(0)));
        } else if (image_uris.get(0) != null) {
            Glide.with(getActivity()).load(image_uris.get(0)).placeholder(R.drawable.no_image).into(ivImg1);
            // The URI is stored as a String so every slot that is filled in here carries a tag of
            // the same type.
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

        if (Collage_1_1.getPath(getActivity(), image_uris.get(4)) != null) {
            Glide.with(getActivity()).load(Collage_1_1.getPath(getActivity(), image_uris.get(4))).placeholder(R.drawable.no_image).into(ivImg5);
            ivImg5.setTag(Collage_1_1.getPath(getActivity(), image_uris.get(4)));
        } else if (image_uris.get(4) != null) {
            Glide.with(getActivity()).load(image_uris.get(4)).placeholder(R.drawable.no_image).into(ivImg5);
            ivImg5.setTag(image_uris.get(4).toString());
        }

        if (Collage_1_1.getPath(getActivity(), image_uris.get(5)) != null) {
            Glide.with(getActivity()).load(Collage_1_1.getPath(getActivity(), image_uris.get(5))).placeholder(R.drawable.no_image).into(ivImg6);
            ivImg6.setTag(Collage_1_1.getPath(getActivity(), image_uris.get(5)));
        } else if (image_uris.get(5) != null) {
            Glide.with(getActivity()).load(image_uris.get(5)).placeholder(R.drawable.no_image).into(ivImg6);
            ivImg6.setTag(image_uris.get(5).toString());
        }
        // All six slots are now wired and loaded, so the setters below may be called from this
        // point on.
        return rootview;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onClick(View v) {

        // Every case follows one pattern: record the slot name and its current tag as a URI, then
        // open the editor and wait for request code 20.
        switch (v.getId()) {

            case R.id.iv_Image1:
                Intent intent1;
                CollageEditingActivity.SelectedImg = "img1";
                // If the slot has no tag, String.valueOf yields the text "null", and that text is
                // what gets parsed into the URI.
                CollageEditingActivity.selectedUri = Uri.parse(String.valueOf(ivImg1.getTag()));
                intent1 = new Intent(getActivity(), ImageEditActivity.class);
                // With these flags, an ImageEditActivity already in the task is reused and the
                // activities above it are cleared, so no second copy is stacked.
                intent1.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // Calling this on the fragment rather than the activity sends the result back to
                // this fragment's onActivityResult.
                startActivityForResult(intent1, 20);
                break;

            case R.id.iv_Image2:
                Intent intent2;
                CollageEditingActivity.SelectedImg = "img2";
                CollageEditingActivity.selectedUri = Uri.parse(String.valueOf(ivImg2.getTag()));
                intent2 = new Intent(getActivity(), ImageEditActivity.class);
                intent2.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivityForResult(intent2, 20);
                break;

            case R.id.iv_Image3:
                Intent intent3;
                CollageEditingActivity.SelectedImg = "img3";
                CollageEditingActivity.selectedUri = Uri.parse(String.valueOf(ivImg3.getTag()));
                intent3 = new Intent(getActivity(), ImageEditActivity.class);
                intent3.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivityForResult(intent3, 20);
                break;

            case R.id.iv_Image4:
                Intent intent4;
                CollageEditingActivity.SelectedImg = "img4";
                CollageEditingActivity.selectedUri = Uri.parse(String.valueOf(ivImg4.getTag()));
                intent4 = new Intent(getActivity(), ImageEditActivity.class);
                intent4.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivityForResult(intent4, 20);
                break;

            case R.id.iv_Image5:
                Intent intent5;
                CollageEditingActivity.SelectedImg = "img5";
                CollageEditingActivity.selectedUri = Uri.parse(String.valueOf(ivImg5.getTag()));
                intent5 = new Intent(getActivity(), ImageEditActivity.class);
                intent5.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivityForResult(intent5, 20);
                break;

            case R.id.iv_Image6:
                Intent intent6;
                CollageEditingActivity.SelectedImg = "img6";
                CollageEditingActivity.selectedUri = Uri.parse(String.valueOf(ivImg6.getTag()));
                intent6 = new Intent(getActivity(), ImageEditActivity.class);
                intent6.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivityForResult(intent6, 20);
                break;
        }

    }

    /**
     * Each slot gets half of i on every side, so two neighbors together leave i between them: i =
     * 10 gives 5 per side and a gap of 10. Integer division drops odd remainders: i = 7 gives 3
     * per side and a gap of 6. The casts need every slot's parent to be a LinearLayout, and the
     * margins set by setRotation are overwritten.
     */
    public void setInnerMargin(int i) {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) ivImg1.getLayoutParams();
        params.setMargins(i / 2, i / 2, i / 2, i / 2);
        ivImg1.setLayoutParams(params);

        LinearLayout.LayoutParams params1 = (LinearLayout.LayoutParams) ivImg2.getLayoutParams();
        params1.setMargins(i / 2, i / 2, i / 2, i / 2);
        ivImg2.setLayoutParams(params1);

        LinearLayout.LayoutParams params2 = (LinearLayout.LayoutParams) ivImg3.getLayoutParams();
        params2.setMargins(i / 2, i / 2, i / 2, i / 2);
        ivImg3.setLayoutParams(params2);

        LinearLayout.LayoutParams params3 = (LinearLayout.LayoutParams) ivImg4.getLayoutParams();
        params3.setMargins(i / 2, i / 2, i / 2, i / 2);
        ivImg4.setLayoutParams(params3);

        LinearLayout.LayoutParams params4 = (LinearLayout.LayoutParams) ivImg5.getLayoutParams();
        params4.setMargins(i / 2, i / 2, i / 2, i / 2);
        ivImg5.setLayoutParams(params4);

        LinearLayout.LayoutParams params5 = (LinearLayout.LayoutParams) ivImg6.getLayoutParams();
        params5.setMargins(i / 2, i / 2, i / 2, i / 2);
        ivImg6.setLayoutParams(params5);
    }

    /**
     * Halved like the inner margin: i = 20 puts 10 pixels on each side of the whole container.
     */
    public void setOuterMargin(int i) {
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) fl_Container_Fragment.getLayoutParams();
        params.setMargins(i / 2, i / 2, i / 2, i / 2);
        fl_Container_Fragment.setLayoutParams(params);
    }

    /**
     * The value is a radius in pixels applied to the live background drawables, so the views pick
     * up the new shape without new backgrounds being set.
     */
    public void setCorners(int progress) {
        shapeDrawable1.setCornerRadius(progress);
        shapeDrawable2.setCornerRadius(progress);
        shapeDrawable3.setCornerRadius(progress);
        shapeDrawable4.setCornerRadius(progress);
        shapeDrawable5.setCornerRadius(progress);
        shapeDrawable6.setCornerRadius(progress);
    }

    /**
     * Rotates each slot by progress degrees about its default center pivot and sets all four
     * margins to the absolute value in pixels: progress = -15 turns every slot 15 degrees
     * counterclockwise with 15-pixel margins. These margins replace any set by setInnerMargin.
     */
    public void setRotation(int progress) {
        int absValue = Math.abs(progress);

        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) ivImg1.getLayoutParams();
        params.setMargins(absValue, absValue, absValue, absValue);
        ivImg1.setLayoutParams(params);
        ivImg1.setRotation(progress);

        LinearLayout.LayoutParams params1 = (LinearLayout.LayoutParams) ivImg2.getLayoutParams();
        params1.setMargins(absValue, absValue, absValue, absValue);
        ivImg2.setLayoutParams(params1);
        ivImg2.setRotation(progress);

        LinearLayout.LayoutParams params2 = (LinearLayout.LayoutParams) ivImg3.getLayoutParams();
        params2.setMargins(absValue, absValue, absValue, absValue);
        ivImg3.setLayoutParams(params2);
        ivImg3.setRotation(progress);

        LinearLayout.LayoutParams params3 = (LinearLayout.LayoutParams) ivImg4.getLayoutParams();
        params3.setMargins(absValue, absValue, absValue, absValue);
        ivImg4.setLayoutParams(params3);
        ivImg4.setRotation(progress);

        LinearLayout.LayoutParams params4 = (LinearLayout.LayoutParams) ivImg5.getLayoutParams();
        params4.setMargins(absValue, absValue, absValue, absValue);
        ivImg5.setLayoutParams(params4);
        ivImg5.setRotation(progress);

        LinearLayout.LayoutParams params5 = (LinearLayout.LayoutParams) ivImg6.getLayoutParams();
        params5.setMargins(absValue, absValue, absValue, absValue);
        ivImg6.setLayoutParams(params5);
        ivImg6.setRotation(progress);
    }


    /**
     * Long-click listener shared in kind by all six slots; its only job is to start a drag of the
     * pressed view.
     */
    public final class dragTouchListener implements View.OnLongClickListener {
        public dragTouchListener() {
        }

        @Override
        public boolean onLongClick(View view) {
            // The clip data is empty; the dragged view travels as the local state, which onDrag
            // unpacks. The default shadow is a picture of the view itself.
            view.startDrag(ClipData.newPlainText("", ""), new View.DragShadowBuilder(view), new PassObject(view), 0); //Data, Shadow, Local state, Flags
            // Returning true consumes the long press, so it is not also treated as a tap that
            // would open the editor.
            return true;
        }
    }


    @Override
    public boolean onDrag(View layoutview, DragEvent dragevent) {
        int dragevent_action = dragevent.getAction();

        switch (dragevent_action) {
            case DragEvent.ACTION_DROP:
                // The casts assume the drop target and the dragged view are ImageViews and that
                // the local state is a PassObject created by dragTouchListener.
                ImageView view = (ImageView) layoutview;
                PassObject passObject = (PassObject) dragevent.getLocalState();
                ImageView view1 = (ImageView) passObject.view;                    //The image being dragged
                // Swap the images of the drop target and the dragged view
                Drawable swapImg = view.getDrawable();
                // The displayed drawables, the tags and the slots in image_uris are exchanged
                // together.
                view.setImageDrawable(view1.getDrawable());
                // Dropping a view onto itself swaps it with itself, so nothing changes.
                view1.setImageDrawable(swapImg);
                Object swapTag = view.getTag();
                view.setTag(view1.getTag());
                view1.setTag(swapTag);
                // Gets the list, both views, and all six slots in the same index order the rest of
                // the class uses for image_uris.
                Collage_1_1.swapUris(image_uris, view, view1, ivImg1, ivImg2, ivImg3, ivImg4, ivImg5, ivImg6);

                break;
        }
        return true;
    }

    /**
     * Carries the view that is being dragged from onLongClick to onDrag as the drag's local state.
     */
    public class PassObject {
        public View view;

        public PassObject(View viw) {
            this.view = viw;
        }        // constructor to set the image view.
    }


}
