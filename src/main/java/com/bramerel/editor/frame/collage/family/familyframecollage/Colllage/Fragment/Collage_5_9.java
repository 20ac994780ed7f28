/*
 * Shows a five-slot photo collage and lets the user edit or rearrange its slots. onCreateView
 * inflates the layout, gives each of the five TouchImageViews a rounded-rectangle background and
 * loads its image from the shared uri list. Tapping a slot records it in the static fields of
 * CollageEditingActivity and opens ImageEditActivity; onActivityResult writes the edited uri back
 * into the list, the view and its tag. Long-pressing a slot starts a drag, and dropping it on
 * another slot swaps the two images. setCorners, setInnerMargin, setOuterMargin and setRotation
 * restyle the slots and work only after onCreateView has filled the fields they read.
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

public class Collage_5_9 extends Fragment implements View.OnClickListener, View.OnDragListener {

    public LinearLayout fl_Container_Fragment;
    public ImageView ivBackground;
    public TouchImageView ivImg1;
    public TouchImageView ivImg2;
    public TouchImageView ivImg3;
    public TouchImageView ivImg4;
    public TouchImageView ivImg5;
    public View rootview;
    /**
     * Static, so every instance of this fragment shares one list. Index 0 to 4 maps to ivImg1 to
     * ivImg5, so the list needs at least five elements or get and set throw
     * IndexOutOfBoundsException.
     */
    public static ArrayList<Uri> image_uris = new ArrayList<>();
    /**
     * One drawable per slot, so setCorners can change every slot's radius after the views exist.
     * Each is a slot's background, and with clipToOutline it also clips the picture to its shape.
     */
    public GradientDrawable shapeDrawable1,shapeDrawable2,shapeDrawable3,shapeDrawable4,shapeDrawable5;

    public Collage_5_9() {
    }

    /**
     * Acts only when the result is OK, the request code matches and isChanged is true. It copies
     * selectedUri into the list slot, the view and the view's tag, so a later tap or drag sees the
     * edited image.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 20 is the request code onClick uses. isChanged is reset
        // whatever the slot, so a stale flag cannot apply a later result twice.
        if (resultCode == Activity.RESULT_OK && requestCode == 20 && CollageEditingActivity.isChanged) {
            // SelectedImg must not be null here, because equals is called on it. If it matches no
            // slot name, only isChanged is reset below.
            if (CollageEditingActivity.SelectedImg.equals("img1")) {
                image_uris.set(0, CollageEditingActivity.selectedUri);
                this.ivImg1.setImageURI(CollageEditingActivity.selectedUri);
                // The tag keeps the current uri next to the view, so onClick and onDrag can read
                // it later.
                this.ivImg1.setTag(CollageEditingActivity.selectedUri);
                CollageEditingActivity.SelectedImg = "";
            } else if (CollageEditingActivity.SelectedImg.equals("img2")) {
                image_uris.set(1, CollageEditingActivity.selectedUri);
                this.ivImg2.setImageURI(CollageEditingActivity.selectedUri);
                this.ivImg2.setTag(CollageEditingActivity.selectedUri);
                CollageEditingActivity.SelectedImg = "";
            } else if (CollageEditingActivity.SelectedImg.equals("img3")) {
                image_uris.set(2, CollageEditingActivity.selectedUri);
                this.ivImg3.setImageURI(CollageEditingActivity.selectedUri);
                this.ivImg3.setTag(CollageEditingActivity.selectedUri);
                CollageEditingActivity.SelectedImg = "";
            } else if (CollageEditingActivity.SelectedImg.equals("img4")) {
                image_uris.set(3, CollageEditingActivity.selectedUri);
                this.ivImg4.setImageURI(CollageEditingActivity.selectedUri);
                this.ivImg4.setTag(CollageEditingActivity.selectedUri);
                CollageEditingActivity.SelectedImg = "";
            } else if (CollageEditingActivity.SelectedImg.equals("img5")) {
                image_uris.set(4, CollageEditingActivity.selectedUri);
                this.ivImg5.setImageURI(CollageEditingActivity.selectedUri);
                this.ivImg5.setTag(CollageEditingActivity.selectedUri);
                CollageEditingActivity.SelectedImg = "";
            }
            CollageEditingActivity.isChanged = false;
        }
    }

    /**
     * Each case stores the slot's name and its current image as selectedUri before opening the
     * edit screen. onActivityResult reads both back when the result arrives.
     */
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.iv_Image1:
                CollageEditingActivity.SelectedImg = "img1";
                // The tag may be a path String, a uri String or a Uri, so String.valueOf turns any
                // of them into text before parsing. A slot whose tag was never set gives the text
                // "null".
                CollageEditingActivity.selectedUri = Uri.parse(String.valueOf(this.ivImg1.getTag()));
                intent = new Intent(getActivity(), ImageEditActivity.class);
                // With SINGLE_TOP and CLEAR_TOP, an ImageEditActivity already in the task is
                // reused, and any activities above it are cleared instead of a new copy being
                // stacked.
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivityForResult(intent, 20);
                return;
            case R.id.iv_Image2:
                CollageEditingActivity.SelectedImg = "img2";
                CollageEditingActivity.selectedUri = Uri.parse(String.valueOf(this.ivImg2.getTag()));
                intent = new Intent(getActivity(), ImageEditActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivityForResult(intent, 20);
                return;
            case R.id.iv_Image3:
                CollageEditingActivity.SelectedImg = "img3";
                CollageEditingActivity.selectedUri = Uri.parse(String.valueOf(this.ivImg3.getTag()));
                intent = new Intent(getActivity(), ImageEditActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivityForResult(intent, 20);
                return;
            case R.id.iv_Image4:
                CollageEditingActivity.SelectedImg = "img4";
                CollageEditingActivity.selectedUri = Uri.parse(String.valueOf(this.ivImg4.getTag()));
                intent = new Intent(getActivity(), ImageEditActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivityForResult(intent, 20);
                return;
            case R.id.iv_Image5:
                CollageEditingActivity.SelectedImg = "img5";
                CollageEditingActivity.selectedUri = Uri.parse(String.valueOf(this.ivImg5.getTag()));
                intent = new Intent(getActivity(), ImageEditActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivityForResult(intent, 20);
                return;
            // Views other than the five slots are ignored.
            default:
                return;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment returns the view and the framework attaches
        // it.
        this.rootview = inflater.inflate(R.layout.fragment_collage_5_9, container, false);
        // This assigns a reference, not a copy, so list changes made here through set or swapUris
        // are seen through CollageEditingActivity.uris and the other way round.
        image_uris = CollageEditingActivity.uris;

        // Create and configure shape drawable for the background

        shapeDrawable1 = new GradientDrawable();
        shapeDrawable1.setShape(GradientDrawable.RECTANGLE);
        shapeDrawable1.setCornerRadius(0f); // Set initial corner radius
        shapeDrawable1.setColor(getResources().getColor(R.color.colorPrimary)); // Set background color

        // Create and configure shape drawable for the background

        shapeDrawable2 = new GradientDrawable();
        shapeDrawable2.setShape(GradientDrawable.RECTANGLE);
        shapeDrawable2.setCornerRadius(0f); // Set initial corner radius
        shapeDrawable2.setColor(getResources().getColor(R.color.colorPrimary)); // Set background color

        // Create and configure shape drawable for the background
        shapeDrawable3 = new GradientDrawable();
        shapeDrawable3.setShape(GradientDrawable.RECTANGLE);
        shapeDrawable3.setCornerRadius(0f); // Set initial corner radius
        shapeDrawable3.setColor(getResources().getColor(R.color.colorPrimary)); // Set background color

        // Create and configure shape drawable for the background
        shapeDrawable4 = new GradientDrawable();
        shapeDrawable4.setShape(GradientDrawable.RECTANGLE);
        shapeDrawable4.setCornerRadius(0f); // Set initial corner radius
        shapeDrawable4.setColor(getResources().getColor(R.color.colorPrimary)); // Set background color

        // Create and configure shape drawable for the background
        shapeDrawable5 = new GradientDrawable();
        shapeDrawable5.setShape(GradientDrawable.RECTANGLE);
        shapeDrawable5.setCornerRadius(0f); // Set initial corner radius
        shapeDrawable5.setColor(getResources().getColor(R.color.colorPrimary)); // Set background color

        this.fl_Container_Fragment =  rootview.findViewById(R.id.fl_Container_Fragment);
        this.ivBackground = (ImageView) this.rootview.findViewById(R.id.iv_Background);
        this.ivImg1 = (TouchImageView) this.rootview.findViewById(R.id.iv_Image1);
        // Each slot gets a long-click listener to start a drag, a click listener to edit, and a
        // drag listener so it can take a drop from another slot.
        this.ivImg1.setOnLongClickListener(new dragTouchListener());
        this.ivImg1.setOnClickListener(this);
        this.ivImg1.setOnDragListener(this);
        ivImg1.setBackground(shapeDrawable1);
        // setClipToOutline exists only from API 21. Without it the image would paint over the
        // rounded corners of its background.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ivImg1.setClipToOutline(true);
        }

        this.ivImg2 = (TouchImageView) this.rootview.findViewById(R.id.iv_Image2);
        this.ivImg2.setOnLongClickListener(new dragTouchListener());
        this.ivImg2.setOnClickListener(this);
        this.ivImg2.setOnDragListener(this);
        ivImg2.setBackground(shapeDrawable2);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ivImg2.setClipToOutline(true);
        }

        this.ivImg3 = (TouchImageView) this.rootview.findViewById(R.id.iv_Image3);
        this.ivImg3.setOnLongClickListener(new dragTouchListener());
        this.ivImg3.setOnClickListener(this);
        this.ivImg3.setOnDragListener(this);
        ivImg3.setBackground(shapeDrawable3);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ivImg3.setClipToOutline(true);
        }

        this.ivImg4 = (TouchImageView) this.rootview.findViewById(R.id.iv_Image4);
        this.ivImg4.setOnLongClickListener(new dragTouchListener());
        this.ivImg4.setOnClickListener(this);
        this.ivImg4.setOnDragListener(this);
        ivImg4.setBackground(shapeDrawable4);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ivImg4.setClipToOutline(true);
        }

        this.ivImg5 = (TouchImageView) this.rootview.findViewById(R.id.iv_Image5);
        this.ivImg5.setOnLongClickListener(new dragTouchListener());
        this.ivImg5.setOnClickListener(this);
        this.ivImg5.setOnDragListener(this);
        ivImg5.setBackground(shapeDrawable5);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ivImg5.setClipToOutline(true);
        }

        // Display the image
        if (Collage_1_1.getPath(getActivity(), image_uris.get(0)) != null) {
            // A slot first tries the value from Collage_1_1.getPath and falls back to the raw uri.
            // If both are null, the slot keeps no image and no tag. getPath is called up to three
            // times per slot with the same arguments.
            Glide.with(getActivity()).
                    load(Collage_1_1.getPath(getActivity(), image_uris.get(0))).
                    placeholder(R.drawable.no_image).into(ivImg1);
            // The tag stores the value passed to Glide, so onClick later hands that same value to
            // the editor.
            ivImg1.setTag(Collage_1_1.getPath(getActivity(), image_uris.get(0)));
        } else if (image_uris.get(0) != null) {
            Glide.with(getActivity()).
                    load(image_uris.get(0)).
                    placeholder(R.drawable.no_image).into(ivImg1);
            // The uri is stored as text, which onClick's Uri.parse turns back into a Uri.
            ivImg1.setTag(image_uris.get(0).toString());
        }

        // Same as the first slot, for list index 1 and ivImg2.
        if (Collage_1_1.getPath(getActivity(), image_uris.get(1)) != null) {
            Glide.with(getActivity()).
                    load(Collage_1_1.getPath(getActivity(), image_uris.get(1))).
                    placeholder(R.drawable.no_image).into(ivImg2);
            ivImg2.setTag(Collage_1_1.getPath(getActivity(), image_uris.get(1)));
        } else if (image_uris.get(1) != null) {
            Glide.with(getActivity()).
                    load(image_uris.get(1)).
                    placeholder(R.drawable.no_image).into(ivImg2);
            ivImg2.setTag(image_uris.get(1).toString());
        }

        // Same as the first slot, for list index 2 and ivImg3.
        if (Collage_1_1.getPath(getActivity(), image_uris.get(2)) != null) {
            Glide.with(getActivity()).
                    load(Collage_1_1.getPath(getActivity(), image_uris.get(2))).
                    placeholder(R.drawable.no_image).into(ivImg3);
            ivImg3.setTag(Collage_1_1.getPath(getActivity(), image_uris.get(2)));
        } else if (image_uris.get(2) != null) {
            Glide.with(getActivity()).
                    load(image_uris.get(2)).
                    placeholder(R.drawable.no_image).into(ivImg3);
            ivImg3.setTag(image_uris.get(2).toString());
        }

        // Same as the first slot, for list index 3 and ivImg4.
        if (Collage_1_1.getPath(getActivity(), image_uris.get(3)) != null) {
            Glide.with(getActivity()).
                    load(Collage_1_1.getPath(getActivity(), image_uris.get(3))).
                    placeholder(R.drawable.no_image).into(ivImg4);
            ivImg4.setTag(Collage_1_1.getPath(getActivity(), image_uris.get(3)));
        } else if (image_uris.get(3) != null) {
            Glide.with(getActivity()).
                    load(image_uris.get(3)).
                    placeholder(R.drawable.no_image).into(ivImg4);
            ivImg4.setTag(image_uris.get(3).toString());
        }

        // Same as the first slot, for list index 4 and ivImg5.
        if (Collage_1_1.getPath(getActivity(), image_uris.get(4)) != null) {
            Glide.with(getActivity()).
                    load(Collage_1_1.getPath(getActivity(), image_uris.get(4))).
                    placeholder(R.drawable.no_image).into(ivImg5);
            ivImg5.setTag(Collage_1_1.getPath(getActivity(), image_uris.get(4)));
        } else if (image_uris.get(4) != null) {
            Glide.with(getActivity()).
                    load(image_uris.get(4)).
                    placeholder(R.drawable.no_image).into(ivImg5);
            ivImg5.setTag(image_uris.get(4).toString());
        }
        return this.rootview;
    }

    /**
     * The method returns true for every event, including ACTION_DRAG_STARTED, so each slot keeps
     * getting events for the whole drag. Only ACTION_DROP changes anything.
     */
    public boolean onDrag(View view, DragEvent dragEvent) {
        switch (dragEvent.getAction()) {
            case DragEvent.ACTION_DROP:
                // Swap the drawables, tags and uris of the dragged view and the drop target
                ImageView imageView = (ImageView) ((PassObject) dragEvent.getLocalState()).view;
                // The target's drawable is saved before it is overwritten, or it would be lost.
                // The already loaded drawables are swapped, so nothing is decoded again.
                Drawable drawable = ((ImageView) view).getDrawable();
                ((ImageView) view).setImageDrawable(imageView.getDrawable());
                imageView.setImageDrawable(drawable);
                // Swapping tags too keeps each view's tag matched to the picture it now shows, so
                // a later tap edits the right image.
                Object tag = view.getTag();
                view.setTag(imageView.getTag());
                imageView.setTag(tag);
                // Both views and all five slots are passed to Collage_1_1.swapUris so the shared
                // list can match the swapped views.
                Collage_1_1.swapUris(image_uris, view, imageView, ivImg1, ivImg2, ivImg3, ivImg4, ivImg5);
                break;
        }
        return true;
    }

    /**
     * Only calls the superclass; no state is refreshed on resume.
     */
    public void onResume() {
        super.onResume();
    }



    /**
     * The radius goes to the five background drawables, and outline clipping carries it to the
     * images. The drawables are made in onCreateView, so a call before that finds null fields.
     */
    public void setCorners(int radius) {
        shapeDrawable1.setCornerRadius(radius);
        shapeDrawable2.setCornerRadius(radius);
        shapeDrawable3.setCornerRadius(radius);
        shapeDrawable4.setCornerRadius(radius);
        shapeDrawable5.setCornerRadius(radius);
    }

    /**
     * Each slot gets half the margin on every side, so two neighbours end up a full margin apart.
     * For example, margin 10 gives 5 per side, a 10 gap between slots and 5 at the outer edge. Odd
     * values round down: 7 gives 3 per side and a 6 gap. The cast needs the slots' parent to be a
     * LinearLayout.
     */
    public void setInnerMargin(int margin) {
        LinearLayout.LayoutParams params1 = (LinearLayout.LayoutParams) ivImg1.getLayoutParams();
        params1.setMargins(margin/2, margin/2, margin/2, margin/2);
        ivImg1.setLayoutParams(params1);

        LinearLayout.LayoutParams params2 = (LinearLayout.LayoutParams) ivImg2.getLayoutParams();
        params2.setMargins(margin/2, margin/2, margin/2, margin/2);
        ivImg2.setLayoutParams(params2);

        LinearLayout.LayoutParams params3 = (LinearLayout.LayoutParams) ivImg3.getLayoutParams();
        params3.setMargins(margin/2, margin/2, margin/2, margin/2);
        ivImg3.setLayoutParams(params3);

        LinearLayout.LayoutParams params4 = (LinearLayout.LayoutParams) ivImg4.getLayoutParams();
        params4.setMargins(margin/2, margin/2, margin/2, margin/2);
        ivImg4.setLayoutParams(params4);

        LinearLayout.LayoutParams params5 = (LinearLayout.LayoutParams) ivImg5.getLayoutParams();
        params5.setMargins(margin/2, margin/2, margin/2, margin/2);
        ivImg5.setLayoutParams(params5);
    }

    /**
     * The cast needs the container's parent to be a FrameLayout. Half the value goes on each side:
     * margin 20 gives 10 on all four sides.
     */
    public void setOuterMargin(int margin) {
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) fl_Container_Fragment.getLayoutParams();
        params.setMargins(margin/2, margin/2, margin/2, margin/2);
        fl_Container_Fragment.setLayoutParams(params);
    }

    /**
     * The absolute rotation doubles as each slot's margin, giving a rotated slot some room. For
     * example, -15 turns every slot 15 degrees anticlockwise with a 15-pixel margin. These margins
     * overwrite those from setInnerMargin and the other way round, so whichever is called last
     * wins.
     */
    public void setRotation(int rotation) {
        int abs = Math.abs(rotation);
        LinearLayout.LayoutParams params1 = (LinearLayout.LayoutParams) ivImg1.getLayoutParams();
        params1.setMargins(abs, abs, abs, abs);
        ivImg1.setLayoutParams(params1);
        ivImg1.setRotation(rotation);

        LinearLayout.LayoutParams params2 = (LinearLayout.LayoutParams) ivImg2.getLayoutParams();
        params2.setMargins(abs, abs, abs, abs);
        ivImg2.setLayoutParams(params2);
        ivImg2.setRotation(rotation);

        LinearLayout.LayoutParams params3 = (LinearLayout.LayoutParams) ivImg3.getLayoutParams();
        params3.setMargins(abs, abs, abs, abs);
        ivImg3.setLayoutParams(params3);
        ivImg3.setRotation(rotation);

        LinearLayout.LayoutParams params4 = (LinearLayout.LayoutParams) ivImg4.getLayoutParams();
        params4.setMargins(abs, abs, abs, abs);
        ivImg4.setLayoutParams(params4);
        ivImg4.setRotation(rotation);

        LinearLayout.LayoutParams params5 = (LinearLayout.LayoutParams) ivImg5.getLayoutParams();
        params5.setMargins(abs, abs, abs, abs);
        ivImg5.setLayoutParams(params5);
        ivImg5.setRotation(rotation);
    }

    /**
     * Starts a drag on long press. Returning true consumes the long press, so the slot's click
     * listener does not also open the editor.
     */
    public final class dragTouchListener implements View.OnLongClickListener {
        public dragTouchListener() {
        }

        public boolean onLongClick(View view) {
            // The ClipData is empty plain text because the dragged slot travels as local state.
            // The shadow is a copy of the view itself, and the flags are 0.
            view.startDrag(ClipData.newPlainText("", ""), new View.DragShadowBuilder(view), new PassObject(view), 0);
            return true;
        }
    }

    /**
     * Wraps the dragged view as the drag's local state. onDrag unwraps it to find the source slot.
     */
    public class PassObject {
        public View view;

        public PassObject(View view) {
            this.view = view;
        }
    }
}
