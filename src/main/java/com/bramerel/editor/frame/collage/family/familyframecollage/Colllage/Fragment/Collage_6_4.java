/*
 * Lays out six picture cells from the shared image list, and lets the user swap cells by dragging
 * or edit one by tapping it. onCreateView gives each TouchImageView its own plain rectangle
 * background plus click, long-click and drag listeners, then loads the image at the matching index
 * of CollageEditingActivity.uris. A long press starts a drag that carries a PassObject, and onDrag
 * on the drop cell exchanges drawables, tags and list entries. A tap stores the cell name and its
 * tag in static fields of CollageEditingActivity and opens ImageEditActivity with request code 20;
 * onActivityResult reads those same statics back to replace that cell. setCorners, setInnerMargin,
 * setRotation and setOuterMargin restyle every cell from a caller's progress value.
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

public class Collage_6_4 extends Fragment implements View.OnClickListener, View.OnDragListener {
    public View rootview;
    public LinearLayout fl_Container_Fragment;
    public ImageView ivBackground;
    public TouchImageView ivImg1, ivImg2, ivImg3, ivImg4, ivImg5, ivImg6;
    /**
     * Static, so every instance shares it. After onCreateView it refers to the same list object as
     * CollageEditingActivity.uris, because Java assignment copies the reference. The set calls in
     * onActivityResult and the swapUris call in onDrag therefore change that activity's list as
     * well.
     */
    public static ArrayList<Uri> image_uris = new ArrayList<>();
    /**
     * Each cell gets its own GradientDrawable, kept as a field so that setCorners can later change
     * the radius of the backgrounds already installed. The radius starts at 0, which gives square
     * corners.
     */
    public GradientDrawable shapeDrawable1, shapeDrawable2, shapeDrawable3, shapeDrawable4,
            shapeDrawable5, shapeDrawable6;

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {

        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        rootview = layoutInflater.inflate(R.layout.fragment_collage_6_4, viewGroup, false);
        // Precondition: the list must hold at least six entries. The get(0) to get(5) calls below
        // throw IndexOutOfBoundsException otherwise.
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
        // Each cell gets three roles. A long press starts a drag, a plain click opens the editor,
        // and the drag listener makes the cell a drop target for the others.
        ivImg1.setOnLongClickListener(new dragTouchListener());
        ivImg1.setOnClickListener(this);
        ivImg1.setOnDragListener(this);
        // The background is the field drawable itself, so later setCornerRadius calls on
        // shapeDrawable1 change this cell's look.
        ivImg1.setBackground(shapeDrawable1);

        // setClipToOutline exists only from API 21. With it, the cell's picture is clipped to the
        // background outline, so the rounded corners from setCorners cut the image too. On older
        // devices only the background is rounded.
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

        // Prefer the resolved file path from Collage_1_1.getPath. Only when that is null does it
        // fall back to the Uri itself. The tag records whichever source was used, so onClick
        // can pass it on.
        if (Collage_1_1.getPath(getActivity(), image_uris.get(0)) != null) {

            // The placeholder no_image shows while Glide loads the file path. The tag is set to
            // the same path string that was loaded.
            Glide.with(getActivity()).load(Collage_1_1.getPath(getActivity(), image_uris.get(0))).placeholder(R.drawable.no_image)
                    .into(ivImg1);
            ivImg1.setTag(Collage_1_1.getPath(getActivity(), image_uris.get(0)));

        } else if (image_uris.get(0) != null) {

            // This branch runs only when getPath gives null but the Uri exists. If the entry
            // itself is null, neither branch runs, and the cell keeps its layout image and has no
            // tag.
            Glide.with(getActivity()).load(image_uris.get(0)).placeholder(R.drawable.no_image)
                    .into(ivImg1);
            ivImg1.setTag(image_uris.get(0).toString());

        }

        if (Collage_1_1.getPath(getActivity(), image_uris.get(1)) != null) {

            Glide.with(getActivity()).load(Collage_1_1.getPath(getActivity(), image_uris.get(1))).placeholder(R.drawable.no_image)
                    .into(ivImg2);
            ivImg2.setTag(Collage_1_1.getPath(getActivity(), image_uris.get(1)));

        } else if (image_uris.get(1) != null) {

            Glide.with(getActivity()).load(image_uris.get(1)).placeholder(R.drawable.no_image)
                    .into(ivImg2);
            ivImg2.setTag(image_uris.get(1).toString());

        }

        if (Collage_1_1.getPath(getActivity(), image_uris.get(2)) != null) {

            Glide.with(getActivity()).load(Collage_1_1.getPath(getActivity(), image_uris.get(2))).placeholder(R.drawable.no_image)
                    .into(ivImg3);
            ivImg3.setTag(Collage_1_1.getPath(getActivity(), image_uris.get(2)));

        } else if (image_uris.get(2) != null) {

            Glide.with(getActivity()).load(image_uris.get(2)).placeholder(R.drawable.no_image)
                    .into(ivImg3);
            ivImg3.setTag(image_uris.get(2).toString());

        }

        if (Collage_1_1.getPath(getActivity(), image_uris.get(3)) != null) {

            Glide.with(getActivity()).load(Collage_1_1.getPath(getActivity(), image_uris.get(3))).placeholder(R.drawable.no_image)
                    .into(ivImg4);
            ivImg4.setTag(Collage_1_1.getPath(getActivity(), image_uris.get(3)));

        } else if (image_uris.get(3) != null) {

            Glide.with(getActivity()).load(image_uris.get(3)).placeholder(R.drawable.no_image)
                    .into(ivImg4);
            ivImg4.setTag(image_uris.get(3).toString());

        }

        if (Collage_1_1.getPath(getActivity(), image_uris.get(4)) != null) {

            Glide.with(getActivity()).load(Collage_1_1.getPath(getActivity(), image_uris.get(4))).placeholder(R.drawable.no_image)
                    .into(ivImg5);
            ivImg5.setTag(Collage_1_1.getPath(getActivity(), image_uris.get(4)));

        } else if (image_uris.get(4) != null) {

            Glide.with(getActivity()).load(image_uris.get(4)).placeholder(R.drawable.no_image)
                    .into(ivImg5);
            ivImg5.setTag(image_uris.get(4).toString());

        }

        if (Collage_1_1.getPath(getActivity(), image_uris.get(5)) != null) {

            Glide.with(getActivity()).load(Collage_1_1.getPath(getActivity(), image_uris.get(5))).placeholder(R.drawable.no_image)
                    .into(ivImg6);
            ivImg6.setTag(Collage_1_1.getPath(getActivity(), image_uris.get(5)));

        } else if (image_uris.get(5) != null) {

            Glide.with(getActivity()).load(image_uris.get(5)).placeholder(R.drawable.no_image)
                    .into(ivImg6);
            ivImg6.setTag(image_uris.get(5).toString());

        }

        return rootview;
    }

    @Override
    public void onResume() {
        // Adds nothing beyond the superclass behaviour.
        super.onResume();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only results for request code 20, which every branch of onClick uses, and with RESULT_OK
        // are handled. Cancelled or other results leave the cells and the statics untouched.
        if (resultCode == Activity.RESULT_OK && requestCode == 20) {
            // isChanged is read here and cleared below; this fragment never sets it to true.
            if (CollageEditingActivity.isChanged) {

                // SelectedImg was set by onClick before the editor opened, and it picks which
                // slot, view and list index (0 to 5) to replace. If it matches none of the six
                // names, nothing is replaced, but isChanged is still cleared.
                if (CollageEditingActivity.SelectedImg.equals("img1")) {

                    image_uris.set(0, CollageEditingActivity.selectedUri);
                    ivImg1.setImageURI(CollageEditingActivity.selectedUri);
                    // Here the tag becomes a Uri object, whereas onCreateView stores a String.
                    // onClick turns either into text with + "", so both forms work there.
                    ivImg1.setTag(CollageEditingActivity.selectedUri);

                    // Clearing the name means a later result without a new tap matches no cell.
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

                // Reset after each handled result, so a second result only changes a cell if
                // isChanged has been set to true again.
                CollageEditingActivity.isChanged = false;

            }
        }
    }

    /* Starts dragging the long-pressed image */
    public final class dragTouchListener implements View.OnLongClickListener {

        @Override
        public boolean onLongClick(View view) {
            // The ClipData is empty. The dragged view travels instead as the local state
            // PassObject, which only views in the same activity receive.
            ClipData data = ClipData.newPlainText("", "");
            View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(view);
            view.startDrag(data, shadowBuilder, new PassObject(view), 0);
            // Returning true consumes the long press, so releasing the finger does not also fire
            // onClick and open the editor.
            return true;
        }
    }

    /**
     * Wraps the dragged view so that onDrag can recover it through getLocalState.
     */
    public class PassObject {
        public View view;

        public PassObject(View view) {
            this.view = view;
        }
    }

    @Override
    public boolean onDrag(View view, DragEvent dragEvent) {
        // Only the drop changes anything. All other drag actions fall through to return true.
        if (dragEvent.getAction() == DragEvent.ACTION_DROP) {

            // Both casts assume ImageViews. This listener is set only on the six TouchImageView
            // cells, and only their long press starts a drag with a PassObject.
            ImageView target = (ImageView) view;
            ImageView source = (ImageView) ((PassObject) dragEvent.getLocalState()).view;

            // Swap the images of the dragged view and the drop target
            Drawable dragdrop = source.getDrawable();

            // The drawables, tags and image_uris entries are exchanged. Dropping a view on itself
            // leaves it unchanged.
            source.setImageDrawable(target.getDrawable());
            target.setImageDrawable(dragdrop);
            Object tag = source.getTag();
            source.setTag(target.getTag());
            target.setTag(tag);
            // Called after the drawables and tags are exchanged, with the shared list, both views
            // and all six cells, so it can tell which list entries belong to the source and
            // target.
            Collage_1_1.swapUris(image_uris, source, target, ivImg1, ivImg2, ivImg3, ivImg4, ivImg5, ivImg6);

        }

        // Returning true for ACTION_DRAG_STARTED is what lets this view receive the later
        // ACTION_DROP.
        return true;
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.iv_Image1:

                CollageEditingActivity.SelectedImg = "img1";
                // tag + "" gives text for either a String path or a Uri. A bare file path parses
                // to a Uri with no scheme. A cell with no tag gives the text null.
                CollageEditingActivity.selectedUri = Uri.parse(ivImg1.getTag() + "");

                Intent intent1 = new Intent(getActivity(), ImageEditActivity.class);
                // CLEAR_TOP with SINGLE_TOP reuses an ImageEditActivity already on top of the task
                // instead of stacking a second one.
                intent1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                // Calling the fragment's own startActivityForResult sends the result back to this
                // fragment's onActivityResult, where code 20 is checked.
                startActivityForResult(intent1, 20);

                break;

            case R.id.iv_Image2:

                CollageEditingActivity.SelectedImg = "img2";
                CollageEditingActivity.selectedUri = Uri.parse(ivImg2.getTag() + "");

                Intent intent2 = new Intent(getActivity(), ImageEditActivity.class);
                intent2.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivityForResult(intent2, 20);

                break;

            case R.id.iv_Image3:

                CollageEditingActivity.SelectedImg = "img3";
                // Same steps as image 1, but for slot three.
                CollageEditingActivity.selectedUri = Uri.parse(ivImg3.getTag() + "");

                Intent intent = new Intent(getActivity(), ImageEditActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivityForResult(intent, 20);

                break;

            case R.id.iv_Image4:

                CollageEditingActivity.SelectedImg = "img4";
                CollageEditingActivity.selectedUri = Uri.parse(ivImg4.getTag() + "");

                Intent intent4 = new Intent(getActivity(), ImageEditActivity.class);
                intent4.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivityForResult(intent4, 20);

                break;

            case R.id.iv_Image5:

                CollageEditingActivity.SelectedImg = "img5";
                CollageEditingActivity.selectedUri = Uri.parse(ivImg5.getTag() + "");

                Intent intent5 = new Intent(getActivity(), ImageEditActivity.class);
                intent5.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivityForResult(intent5, 20);

                break;

            case R.id.iv_Image6:

                CollageEditingActivity.SelectedImg = "img6";
                CollageEditingActivity.selectedUri = Uri.parse(ivImg6.getTag() + "");

                Intent intent6 = new Intent(getActivity(), ImageEditActivity.class);
                intent6.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivityForResult(intent6, 20);

                break;

        }
    }

    /**
     * The progress value is used directly as the corner radius in pixels for all six backgrounds.
     * For example, 20 rounds every corner by 20 px. On API 21 and later the pictures are clipped
     * to match.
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
     * Half of progress goes on each side, so two neighbouring cells end up about progress apart.
     * For example, 10 gives 5 px per side and 10 px between cells. Integer division drops odd
     * remainders, so 7 gives 3 per side. Each cast assumes the cell's parent is a LinearLayout.
     */
    public void setInnerMargin(int progress) {

        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) ivImg1.getLayoutParams();
        params.setMargins((progress / 2), (progress / 2), (progress / 2), (progress / 2));
        ivImg1.setLayoutParams(params);

        LinearLayout.LayoutParams params1 = (LinearLayout.LayoutParams) ivImg2.getLayoutParams();
        params1.setMargins((progress / 2), (progress / 2), (progress / 2), (progress / 2));
        ivImg2.setLayoutParams(params1);

        LinearLayout.LayoutParams params2 = (LinearLayout.LayoutParams) ivImg3.getLayoutParams();
        params2.setMargins((progress / 2), (progress / 2), (progress / 2), (progress / 2));
        ivImg3.setLayoutParams(params2);

        LinearLayout.LayoutParams params3 = (LinearLayout.LayoutParams) ivImg4.getLayoutParams();
        params3.setMargins((progress / 2), (progress / 2), (progress / 2), (progress / 2));
        ivImg4.setLayoutParams(params3);

        LinearLayout.LayoutParams params4 = (LinearLayout.LayoutParams) ivImg5.getLayoutParams();
        params4.setMargins((progress / 2), (progress / 2), (progress / 2), (progress / 2));
        ivImg5.setLayoutParams(params4);

        LinearLayout.LayoutParams params5 = (LinearLayout.LayoutParams) ivImg6.getLayoutParams();
        params5.setMargins((progress / 2), (progress / 2), (progress / 2), (progress / 2));
        ivImg6.setLayoutParams(params5);

    }

    /**
     * progress is the angle in degrees for every cell. Its absolute value becomes a full margin on
     * every side, so -15 rotates by -15° and sets 15 px margins. These margins replace any set by
     * setInnerMargin, and a later setInnerMargin call replaces these.
     */
    public void setRotation(int progress) {
        int f = Math.abs(progress);

        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) ivImg1.getLayoutParams();
        params.setMargins(f, f, f, f);
        ivImg1.setLayoutParams(params);
        ivImg1.setRotation(progress);

        LinearLayout.LayoutParams params1 = (LinearLayout.LayoutParams) ivImg2.getLayoutParams();
        params1.setMargins(f, f, f, f);
        ivImg2.setLayoutParams(params1);
        ivImg2.setRotation(progress);

        LinearLayout.LayoutParams params2 = (LinearLayout.LayoutParams) ivImg3.getLayoutParams();
        params2.setMargins(f, f, f, f);
        ivImg3.setLayoutParams(params2);
        ivImg3.setRotation(progress);

        LinearLayout.LayoutParams params3 = (LinearLayout.LayoutParams) ivImg4.getLayoutParams();
        params3.setMargins(f, f, f, f);
        ivImg4.setLayoutParams(params3);
        ivImg4.setRotation(progress);

        LinearLayout.LayoutParams params4 = (LinearLayout.LayoutParams) ivImg5.getLayoutParams();
        params4.setMargins(f, f, f, f);
        ivImg5.setLayoutParams(params4);
        ivImg5.setRotation(progress);

        LinearLayout.LayoutParams params5 = (LinearLayout.LayoutParams) ivImg6.getLayoutParams();
        params5.setMargins(f, f, f, f);
        ivImg6.setLayoutParams(params5);
        ivImg6.setRotation(progress);
    }

    /**
     * The container's parent must be a FrameLayout for this cast to hold. Half of progress goes on
     * each side, so 30 gives a 15 px border all round.
     */
    public void setOuterMargin(int progress) {
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) fl_Container_Fragment.getLayoutParams();
        params.setMargins((progress / 2), (progress / 2), (progress / 2), (progress / 2));
        fl_Container_Fragment.setLayoutParams(params);
    }

}
