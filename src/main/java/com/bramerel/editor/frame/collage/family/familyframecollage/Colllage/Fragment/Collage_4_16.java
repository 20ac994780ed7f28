/*
 * Shows a four-cell photo collage and lets the user edit, swap and restyle the cells. onCreateView
 * takes the shared Uri list from CollageEditingActivity, loads each of its first four entries into
 * a cell with Glide and stores the source in the cell's tag. Tapping a cell records which cell and
 * source were chosen in CollageEditingActivity's static fields and opens ImageEditActivity;
 * onActivityResult later reads those same fields back into the chosen slot. A long press starts a
 * drag carrying a PassObject, and a drop swaps pictures, tags and list entries between the two
 * cells. The setter methods change margins, corner radius and rotation and rely on the views that
 * onCreateView assigns, so they must not run before it.
 */
package com.bramerel.editor.frame.collage.family.familyframecollage.Colllage.Fragment;

import static android.app.Activity.RESULT_OK;
import static com.bramerel.editor.frame.collage.family.familyframecollage.Colllage.CollageEditingActivity.SelectedImg;
import static com.bramerel.editor.frame.collage.family.familyframecollage.Colllage.CollageEditingActivity.isChanged;
import static com.bramerel.editor.frame.collage.family.familyframecollage.Colllage.CollageEditingActivity.selectedUri;
import static com.bramerel.editor.frame.collage.family.familyframecollage.Colllage.Fragment.Collage_1_1.getPath;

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

public class Collage_4_16 extends Fragment implements View.OnClickListener, View.OnDragListener {

    public View rootview;
    /**
     * Replaced in onCreateView by a reference to CollageEditingActivity.uris, so each set or swap
     * here also changes that activity's list.
     */
    public static ArrayList<Uri> image_uris = new ArrayList<>();
    public LinearLayout fl_Container_Fragment;
    public TouchImageView ivImg1, ivImg2, ivImg3, ivImg4;
    public ImageView ivBackground;
    /**
     * One background per cell, kept as fields so setCorners can later change every cell's corner
     * radius.
     */
    public GradientDrawable shapeDrawable1, shapeDrawable2, shapeDrawable3, shapeDrawable4;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 20 is the one that onClick passes to startActivityForResult, so only
        // results from ImageEditActivity launched here are handled.
        if ((resultCode == RESULT_OK) && (requestCode == 20)) {

            // The slot is updated only when the shared isChanged flag is true. The flag is cleared
            // afterwards, even when SelectedImg matches none of the four names.
            if (isChanged) {
                // SelectedImg "img1" to "img4" maps to list index 0 to 3 and to the matching cell.
                // It is reset to "" so a later result cannot write into the same slot again.
                if (SelectedImg.equals("img1")) {
                    image_uris.set(0, selectedUri);
                    ivImg1.setImageURI(selectedUri);
                    // The tag is stored as a Uri object here, while onCreateView stores strings;
                    // onClick converts either form with String.valueOf before parsing it.
                    ivImg1.setTag(selectedUri);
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
                }

                isChanged = false;
            }

        }


    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_Image1:
                SelectedImg = "img1";
                // The tag holds either a file path or a Uri string. If the cell was never tagged,
                // String.valueOf gives the text "null", which Uri.parse then accepts as is.
                selectedUri = Uri.parse(String.valueOf(ivImg1.getTag()));
                Intent intent = new Intent(getActivity(), ImageEditActivity.class);
                // With CLEAR_TOP and SINGLE_TOP, an ImageEditActivity already on top of the task
                // is reused rather than stacked a second time.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivityForResult(intent, 20);
                break;

            case R.id.iv_Image2:
                SelectedImg = "img2";
                selectedUri = Uri.parse(String.valueOf(ivImg2.getTag()));
                Intent intent2 = new Intent(getActivity(), ImageEditActivity.class);
                intent2.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivityForResult(intent2, 20);
                break;

            case R.id.iv_Image3:
                SelectedImg = "img3";
                selectedUri = Uri.parse(String.valueOf(ivImg3.getTag()));
                Intent intent3 = new Intent(getActivity(), ImageEditActivity.class);
                intent3.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivityForResult(intent3, 20);
                break;
            case R.id.iv_Image4:
                SelectedImg = "img4";
                selectedUri = Uri.parse(String.valueOf(ivImg4.getTag()));
                Intent intent4 = new Intent(getActivity(), ImageEditActivity.class);
                intent4.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivityForResult(intent4, 20);
                break;
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        rootview = inflater.inflate(R.layout.fragment_collage_4_16, container, false);

        image_uris = CollageEditingActivity.uris;

        // Each cell starts as a square-cornered rectangle in the primary color, and the cell's
        // background is set to it.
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
        // Each cell is wired three ways: a long press starts a drag, a tap opens the editor, and
        // the cell also accepts drops from the other cells.
        ivImg1.setOnLongClickListener(new dragTouchListener());
        ivImg1.setOnClickListener(this);
        ivImg1.setOnDragListener(this);
        ivImg1.setBackground(shapeDrawable1);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // On API 21 and above, clipping to the background's outline makes the picture follow
            // the rounded corners that setCorners sets; older versions round only the background.
            ivImg1.setClipToOutline(true);
        }
        ivImg2 = (TouchImageView) rootview.findViewById(R.id.iv_Image2);
        ivImg2.setOnLongClickListener(new dragTouchListener());
        ivImg2.setOnClickListener(this);
        ivImg2.setOnDragListener(this);
        ivImg2.setBackground(shapeDrawable2);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ivImg2.setClipToOutline(true);
        }

        ivImg3 = (TouchImageView) rootview.findViewById(R.id.iv_Image3);
        ivImg3.setOnLongClickListener(new dragTouchListener());
        ivImg3.setOnClickListener(this);
        ivImg3.setOnDragListener(this);
        ivImg3.setBackground(shapeDrawable3);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ivImg3.setClipToOutline(true);
        }

        ivImg4 = (TouchImageView) rootview.findViewById(R.id.iv_Image4);
        ivImg4.setOnLongClickListener(new dragTouchListener());
        ivImg4.setOnClickListener(this);
        ivImg4.setOnDragListener(this);
        ivImg4.setBackground(shapeDrawable4);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ivImg4.setClipToOutline(true);
        }



        // A resolved file path is preferred. Otherwise the Uri itself is loaded. A null slot
        // is skipped, which leaves the cell without an image or a tag.
        if (getPath(getActivity(), image_uris.get(0)) != null) {
            Glide.with(getActivity())
                    .load(getPath(getActivity(), image_uris.get(0)))
                    .placeholder(R.drawable.no_image)
                    .into(ivImg1);
            // The tag is a plain path string in this branch and a Uri string in the else branch.
            // Both forms are what onClick later parses.
            ivImg1.setTag(getPath(getActivity(), image_uris.get(0)));
        }else if (image_uris.get(0) != null) {
            Glide.with(getActivity())
                    .load(image_uris.get(0))
                    .placeholder(R.drawable.no_image)
                    .into(ivImg1);
            ivImg1.setTag(image_uris.get(0).toString());
        }
        if (getPath(getActivity(), image_uris.get(1)) != null) {
            Glide.with(getActivity())
                    .load(getPath(getActivity(), image_uris.get(1)))
                    .placeholder(R.drawable.no_image)
                    .into(ivImg2);
            ivImg2.setTag(getPath(getActivity(), image_uris.get(1)));
        } else if (image_uris.get(1) != null) {
            Glide.with(getActivity())
                    .load(image_uris.get(1))
                    .placeholder(R.drawable.no_image)
                    .into(ivImg2);
            ivImg2.setTag(image_uris.get(1).toString());
        }
        if (getPath(getActivity(), image_uris.get(2)) != null) {
            Glide.with(getActivity())
                    .load(getPath(getActivity(), image_uris.get(2)))
                    .placeholder(R.drawable.no_image)
                    .into(ivImg3);
            ivImg3.setTag(getPath(getActivity(), image_uris.get(2)));
        } else if (image_uris.get(2) != null) {
            Glide.with(getActivity())
                    .load(image_uris.get(2))
                    .placeholder(R.drawable.no_image)
                    .into(ivImg3);
            ivImg3.setTag(image_uris.get(2).toString());
        }
        if (getPath(getActivity(), image_uris.get(3)) != null) {
            Glide.with(getActivity())
                    .load(getPath(getActivity(), image_uris.get(3)))
                    .placeholder(R.drawable.no_image)
                    .into(ivImg4);
            ivImg4.setTag(getPath(getActivity(), image_uris.get(3)));
        } else if (image_uris.get(3) != null) {
            Glide.with(getActivity())
                    .load(image_uris.get(3))
                    .placeholder(R.drawable.no_image)
                    .into(ivImg4);
            ivImg4.setTag(image_uris.get(3).toString());
        }
        return rootview;
    }

    public void setOuterMargin(int OuterMargin) {
        // The cast requires the container's parent in the layout to be a FrameLayout.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) fl_Container_Fragment.getLayoutParams();
        // Halved with integer division, so 10 gives 5 on each side and 5 gives 2.
        OuterMargin = OuterMargin / 2;
        params.setMargins(OuterMargin, OuterMargin, OuterMargin, OuterMargin);
        fl_Container_Fragment.setLayoutParams(params);
    }

    /**
     * The radius is in pixels and shows on the picture itself only where clipToOutline was enabled
     * in onCreateView.
     */
    public void setCorners(int Corners) {
        shapeDrawable1.setCornerRadius(Corners);
        shapeDrawable2.setCornerRadius(Corners);
        shapeDrawable3.setCornerRadius(Corners);
        shapeDrawable4.setCornerRadius(Corners);
    }

    public void setInnerMargin(int InnerMargin) {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) ivImg1.getLayoutParams();
        // Each cell gets half the value on all four sides, so two neighbouring cells together
        // leave the full gap. For example, 10 gives 5 per side, which is 10 between neighbouring
        // cells.
        InnerMargin = InnerMargin / 2;
        params.setMargins(InnerMargin, InnerMargin, InnerMargin, InnerMargin);
        ivImg1.setLayoutParams(params);
        LinearLayout.LayoutParams params2 = (LinearLayout.LayoutParams) ivImg2.getLayoutParams();
        params2.setMargins(InnerMargin, InnerMargin, InnerMargin, InnerMargin);
        ivImg2.setLayoutParams(params2);
        LinearLayout.LayoutParams params3 = (LinearLayout.LayoutParams) ivImg3.getLayoutParams();
        params3.setMargins(InnerMargin, InnerMargin, InnerMargin, InnerMargin);
        ivImg3.setLayoutParams(params3);
        LinearLayout.LayoutParams params4 = (LinearLayout.LayoutParams) ivImg4.getLayoutParams();
        params4.setMargins(InnerMargin, InnerMargin, InnerMargin, InnerMargin);
        ivImg4.setLayoutParams(params4);
    }

    /**
     * Overwrites any margins set by setInnerMargin. For example, -15 rotates every cell by -15
     * degrees and gives each a margin of 15 on all sides.
     */
    public void setRotation(int rotation) {
        // margins use the magnitude, the rotation keeps its sign
        int margin = Math.abs(rotation);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) ivImg1.getLayoutParams();
        params.setMargins(margin, margin, margin, margin);
        ivImg1.setLayoutParams(params);
        ivImg1.setRotation(rotation);
        LinearLayout.LayoutParams params2 = (LinearLayout.LayoutParams) ivImg2.getLayoutParams();
        params2.setMargins(margin, margin, margin, margin);
        ivImg2.setLayoutParams(params2);
        ivImg2.setRotation(rotation);
        LinearLayout.LayoutParams params3 = (LinearLayout.LayoutParams) ivImg3.getLayoutParams();
        params3.setMargins(margin, margin, margin, margin);
        ivImg3.setLayoutParams(params3);
        ivImg3.setRotation(rotation);
        LinearLayout.LayoutParams params4 = (LinearLayout.LayoutParams) ivImg4.getLayoutParams();
        params4.setMargins(margin, margin, margin, margin);
        ivImg4.setLayoutParams(params4);
        ivImg4.setRotation(rotation);
    }

    @Override
    public boolean onDrag(View view, DragEvent dragEvent) {
        if (dragEvent.getAction() == DragEvent.ACTION_DROP) {
            // The displayed drawables, tags and image_uris entries are swapped together, so a
            // tap afterwards opens the picture now shown. Dropping a cell on itself swaps it
            // with itself.
            ImageView imageView_target = (ImageView) view;
            // The local state is the PassObject created in onLongClick, whose view is the cell
            // where the drag began.
            ImageView imageView_source = (ImageView) ((PassObject) dragEvent.getLocalState()).view;
            Drawable temp = imageView_target.getDrawable();
            imageView_target.setImageDrawable(imageView_source.getDrawable());
            imageView_source.setImageDrawable(temp);
            Object tempTag = imageView_target.getTag();
            imageView_target.setTag(imageView_source.getTag());
            imageView_source.setTag(tempTag);
            Collage_1_1.swapUris(image_uris, imageView_target, imageView_source, ivImg1, ivImg2, ivImg3, ivImg4);
        }

        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Starts a drag from a long-pressed cell; onDrag in the fragment completes it.
     */
    public final class dragTouchListener implements View.OnLongClickListener {

        @Override
        public boolean onLongClick(View v) {
            // The clip data is empty because onDrag reads the source cell from the local state,
            // not from the clip.
            final ClipData data = ClipData.newPlainText("", "");
            final View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(v);
            // Flags 0 keeps this a local drag, so the PassObject is delivered to onDrag as local
            // state. Returning true consumes the long press, so no click follows and the editor
            // does not open.
            v.startDrag(data, shadowBuilder, new PassObject(v), 0);
            return true;
        }
    }

    /**
     * Carries the dragged cell as the drag's local state so the drop target can reach it.
     */
    public class PassObject {
        public View view;

        public PassObject(View v) {
            view = v;
        }
    }

}
