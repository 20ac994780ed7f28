/*
 * Shows a five-tile photo collage and lets the user edit, restyle and rearrange its tiles.
 * onCreateView inflates the layout, gives each tile its own solid background drawable, wires
 * click, long-click and drag listeners, and loads each tile's image from the list it shares with
 * CollageEditingActivity. A tap stores the tile's name and tag URI in CollageEditingActivity's
 * static fields and opens ImageEditActivity with request code 20. onActivityResult reads those
 * same static fields back to replace that tile's image, tag and list slot. A long press starts a
 * drag that carries the pressed view, and a drop onto another tile swaps the two tiles. The
 * setCorners, setInnerMargin, setOuterMargin and setRotation methods restyle every tile and rely
 * on onCreateView having assigned the fields they use.
 */
package com.bramerel.editor.frame.collage.family.familyframecollage.Colllage.Fragment;

import android.app.Activity;
import android.app.Fragment;
import android.content.ClipData;
import android.content.ClipDescription;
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

public class Collage_5_7 extends Fragment implements View.OnClickListener, View.OnDragListener {

    public View rootview;
    /**
     * Static, so every instance of this fragment shares it. onCreateView points it at
     * CollageEditingActivity.uris, so set() calls here write into that same list. Indices 0 to 4
     * map to ivImg1 to ivImg5, and the list needs at least five entries, or get(4) in onCreateView
     * throws.
     */
    public static ArrayList<Uri> image_uris = new ArrayList<>();
    public ImageView ivBackground;
    public LinearLayout fl_Container_Fragment;
    public TouchImageView ivImg1, ivImg2, ivImg3, ivImg4, ivImg5;
    /**
     * One drawable per tile, each used as that tile's background, so setCorners can change the
     * corner radius of all five tiles at once.
     */
    public GradientDrawable shapeDrawable1, shapeDrawable2, shapeDrawable3, shapeDrawable4, shapeDrawable5;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == 20) {
            if (CollageEditingActivity.isChanged) {
                if (CollageEditingActivity.SelectedImg.equals("img1")) {
                    image_uris.set(0, CollageEditingActivity.selectedUri);
                    ivImg1.setImageURI(CollageEditingActivity.selectedUri);
                    ivImg1.setTag(CollageEditingActivity.selectedUri);
                    // Clearing the name stops a later result from landing on the same tile without
                    // a fresh tap.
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
                // Reset even when no tile name matched, so a later RESULT_OK does not reapply a
                // stale change.
                CollageEditingActivity.isChanged = false;
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_Image1:
                CollageEditingActivity.SelectedImg = "img1";
                // The tag may be a path string or URI string set in onCreateView, or a Uri set by
                // onActivityResult or moved here by a drop. String.valueOf turns any of these into
                // text for Uri.parse. A tile with no tag yields the text "null".
                CollageEditingActivity.selectedUri = Uri.parse(String.valueOf(ivImg1.getTag()));
                Intent in = new Intent(getActivity(), ImageEditActivity.class);
                // With CLEAR_TOP and SINGLE_TOP, an ImageEditActivity already in the task is
                // brought forward with anything above it cleared, instead of a second copy being
                // created.
                in.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivityForResult(in, 20);
                break;
            case R.id.iv_Image2:
                CollageEditingActivity.SelectedImg = "img2";
                CollageEditingActivity.selectedUri = Uri.parse(String.valueOf(ivImg2.getTag()));
                Intent in1 = new Intent(getActivity(), ImageEditActivity.class);
                in1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivityForResult(in1, 20);
                break;
            case R.id.iv_Image3:
                CollageEditingActivity.SelectedImg = "img3";
                CollageEditingActivity.selectedUri = Uri.parse(String.valueOf(ivImg3.getTag()));
                Intent in2 = new Intent(getActivity(), ImageEditActivity.class);
                in2.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivityForResult(in2, 20);
                break;
            case R.id.iv_Image4:
                CollageEditingActivity.SelectedImg = "img4";
                CollageEditingActivity.selectedUri = Uri.parse(String.valueOf(ivImg4.getTag()));
                Intent in3 = new Intent(getActivity(), ImageEditActivity.class);
                in3.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivityForResult(in3, 20);
                break;
            case R.id.iv_Image5:
                CollageEditingActivity.SelectedImg = "img5";
                CollageEditingActivity.selectedUri = Uri.parse(String.valueOf(ivImg5.getTag()));
                Intent in4 = new Intent(getActivity(), ImageEditActivity.class);
                in4.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivityForResult(in4, 20);
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment system adds the returned view to the
        // container itself.
        rootview = inflater.inflate(R.layout.fragment_collage_5_7, container, false);

        // Copies the reference, not the list, so edits made through image_uris reach
        // CollageEditingActivity.uris.
        image_uris = CollageEditingActivity.uris;

        // Each drawable starts square-cornered with a colorPrimary fill, which shows wherever the
        // tile's image does not cover it.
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

        fl_Container_Fragment = rootview.findViewById(R.id.fl_Container_Fragment);
        ivBackground = rootview.findViewById(R.id.iv_Background);
        ivImg1 = rootview.findViewById(R.id.iv_Image1);
        // Every tile gets the same three roles: a long press starts a drag, a tap opens the
        // editor, and the tile accepts drops from other tiles.
        ivImg1.setOnLongClickListener(new dragTouchListener());
        ivImg1.setOnClickListener(this);
        ivImg1.setOnDragListener(this);
        ivImg1.setBackground(shapeDrawable1);
        // setClipToOutline exists from API 21. It clips the tile's picture to its background's
        // outline, so radii from setCorners round the image too; on older devices only the
        // background rounds.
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
        // The path from Collage_1_1.getPath is preferred when it is non-null. Otherwise Glide
        // loads the URI itself while the tag keeps the full URI string, which onClick parses back.
        // A null entry leaves the tile on its layout image with no tag.
        if (Collage_1_1.getPath(getActivity(), image_uris.get(0)) != null) {
            // getPath is evaluated up to three times for the same slot. Glide shows no_image while
            // loading.
            Glide.with(getActivity()).load(Collage_1_1.getPath(getActivity(), image_uris.get(0))).placeholder(R.drawable.no_image).into(ivImg1);
            ivImg1.setTag(Collage_1_1.getPath(getActivity(), image_uris.get(0)));
        } else if (image_uris.get(0) != null) {
            Glide.with(getActivity()).load(image_uris.get(0)).placeholder(R.drawable.no_image).into(ivImg1);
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

        return rootview;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * The radius, in pixels, goes to all five drawables. Because of setClipToOutline, on API 21
     * and up the pictures follow the new shape.
     */
    public void setCorners(int corners) {
        shapeDrawable1.setCornerRadius(corners);
        shapeDrawable2.setCornerRadius(corners);
        shapeDrawable3.setCornerRadius(corners);
        shapeDrawable4.setCornerRadius(corners);
        shapeDrawable5.setCornerRadius(corners);
    }

    /**
     * Each tile gets half the value on every side, so neighbouring tiles together leave the full
     * gap between them. For example, 10 gives 5 per side and a 10 gap between tiles, but only 5 at
     * the container edge. Integer division makes 7 give 3 per side and a gap of 6. The casts need
     * each tile's parent to be a LinearLayout.
     */
    public void setInnerMargin(int innerMargin) {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) ivImg1.getLayoutParams();
        params.setMargins(innerMargin / 2, innerMargin / 2, innerMargin / 2, innerMargin / 2);
        ivImg1.setLayoutParams(params);

        params = (LinearLayout.LayoutParams) ivImg2.getLayoutParams();
        params.setMargins(innerMargin / 2, innerMargin / 2, innerMargin / 2, innerMargin / 2);
        ivImg2.setLayoutParams(params);

        params = (LinearLayout.LayoutParams) ivImg3.getLayoutParams();
        params.setMargins(innerMargin / 2, innerMargin / 2, innerMargin / 2, innerMargin / 2);
        ivImg3.setLayoutParams(params);

        params = (LinearLayout.LayoutParams) ivImg4.getLayoutParams();
        params.setMargins(innerMargin / 2, innerMargin / 2, innerMargin / 2, innerMargin / 2);
        ivImg4.setLayoutParams(params);

        params = (LinearLayout.LayoutParams) ivImg5.getLayoutParams();
        params.setMargins(innerMargin / 2, innerMargin / 2, innerMargin / 2, innerMargin / 2);
        ivImg5.setLayoutParams(params);
    }

    /**
     * The cast needs the container's parent to be a FrameLayout. Halving matches setInnerMargin,
     * so 20 leaves 10 on each side of the container.
     */
    public void setOuterMargin(int margin) {
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) fl_Container_Fragment.getLayoutParams();
        params.setMargins(margin / 2, margin / 2, margin / 2, margin / 2);
        fl_Container_Fragment.setLayoutParams(params);
    }


    /**
     * The margin grows with the size of the tilt, so the rotated tiles shrink inward. For example,
     * -15 sets a 15 margin on all sides and rotates each tile by -15 degrees. These margins
     * overwrite those from setInnerMargin and the reverse is also true, so the last call wins.
     */
    public void setRotation(int rotation) {
        int margin = Math.abs(rotation);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) ivImg1.getLayoutParams();
        params.setMargins(margin, (margin), margin, margin);
        ivImg1.setLayoutParams(params);
        ivImg1.setRotation(rotation);

        params = (LinearLayout.LayoutParams) ivImg2.getLayoutParams();
        params.setMargins(margin, (margin), margin, margin);
        ivImg2.setLayoutParams(params);
        ivImg2.setRotation(rotation);

        params = (LinearLayout.LayoutParams) ivImg3.getLayoutParams();
        params.setMargins(margin, (margin), margin, margin);
        ivImg3.setLayoutParams(params);
        ivImg3.setRotation(rotation);

        params = (LinearLayout.LayoutParams) ivImg4.getLayoutParams();
        params.setMargins(margin, (margin), margin, margin);
        ivImg4.setLayoutParams(params);
        ivImg4.setRotation(rotation);

        params = (LinearLayout.LayoutParams) ivImg5.getLayoutParams();
        params.setMargins(margin, (margin), margin, margin);
        ivImg5.setLayoutParams(params);
        ivImg5.setRotation(rotation);
    }

    /**
     * Turns a long press on a tile into a drag of that tile.
     */
    public final class dragTouchListener implements View.OnLongClickListener {

        @Override
        public boolean onLongClick(View view) {
            // The clip data is an empty placeholder. onDrag reads the dragged view from the local
            // state, not from the clip.
            ClipData.Item item = new ClipData.Item("");
            ClipData dragData = new ClipData("",
                    new String[]{ClipDescription.MIMETYPE_TEXT_PLAIN},
                    item);
            // The local state is passed only to drag listeners in the same activity, which is how
            // onDrag finds the source tile.
            PassObject passObject = new PassObject(view);

            View.DragShadowBuilder myShadow = new View.DragShadowBuilder(view);

            // The dragged tile itself is drawn as the drag shadow.
            view.startDrag(dragData, myShadow, passObject, 0);

            // Returning true consumes the long press, so the tile's onClick does not also run and
            // open the editor.
            return true;
        }
    }

    /**
     * Carries the dragged view as the drag's local state, so the drop target can reach it.
     */
    public class PassObject {

        public View view;

        public PassObject(View v) {
            view = v;
        }
    }

    @Override
    public boolean onDrag(View view, DragEvent event) {

        int dragEvent = event.getAction();

        switch (dragEvent) {
            case DragEvent.ACTION_DROP:
                // Swap the images of the drop target and the dragged view
                ImageView current = (ImageView) view;
                // Both casts assume the drag began in dragTouchListener and that the target is one
                // of the five tiles. Dropping a tile on itself swaps it with itself, so nothing
                // changes.
                PassObject obj = (PassObject) event.getLocalState();
                ImageView source = (ImageView) obj.view;

                // The target's drawable is saved before it is overwritten. Tags and image_uris
                // slots are swapped along with the drawables.
                Drawable drawable1 = current.getDrawable();
                current.setImageDrawable(source.getDrawable());
                source.setImageDrawable(drawable1);
                Object tag1 = current.getTag();
                current.setTag(source.getTag());
                source.setTag(tag1);
                // Receives the list, the two tiles involved and all five tile views.
                Collage_1_1.swapUris(image_uris, current, source, ivImg1, ivImg2, ivImg3, ivImg4, ivImg5);
                break;
        }

        return true;
    }
}
