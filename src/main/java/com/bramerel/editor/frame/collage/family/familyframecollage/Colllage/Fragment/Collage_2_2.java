/*
 * Lays out two images in a second collage arrangement and supports restyling, drag-to-swap and
 * per-image editing. onCreateView aliases CollageEditingActivity's URI list, gives each image its
 * own rectangle background and wires click, long-click and drag listeners. It logs both entries,
 * then loads them with Glide, storing a resolved path or the URI string as each view's tag. Later
 * calls to the set* methods adjust corners, margins and rotation on the live views. Drops swap the
 * two images and list entries. Clicks hand the chosen slot to ImageEditActivity through static
 * fields of CollageEditingActivity, and onActivityResult writes the edited Uri back into the same
 * slot.
 */
package com.bramerel.editor.frame.collage.family.familyframecollage.Colllage.Fragment;

import android.app.Activity;
import android.app.Fragment;
import android.content.ClipData;
import android.content.ClipDescription;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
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
import java.util.Collections;

public class Collage_2_2 extends Fragment implements View.OnClickListener, View.OnDragListener {
  /**
   * Points at CollageEditingActivity.uris after onCreateView, so every swap or edit here is
   * visible to the activity; entries 0 and 1 must be present.
   */
  public static   ArrayList<Uri> image_uris = new ArrayList<>();
    public View rootview;
    public LinearLayout fl_Container_Fragment;
    public ImageView ivBackground;
    public TouchImageView ivImg1;
    public TouchImageView ivImg2;
    /**
     * Separate drawables for the two views, kept as fields so setCorners can reshape them after
     * layout.
     */
    public GradientDrawable shapeDrawable1;
    public GradientDrawable shapeDrawable2;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootview = inflater.inflate(R.layout.fragment_collage_2_2, container, false);
        image_uris=CollageEditingActivity.uris;
        // Rectangle in the primary colour with square corners until setCorners runs.
        shapeDrawable1 = new GradientDrawable();
        shapeDrawable1.setShape(GradientDrawable.RECTANGLE);
        shapeDrawable1.setCornerRadius(0);
        shapeDrawable1.setColor(getResources().getColor(R.color.colorPrimary));

        shapeDrawable2 = new GradientDrawable();
        shapeDrawable2.setShape(GradientDrawable.RECTANGLE);
        shapeDrawable2.setCornerRadius(0);
        shapeDrawable2.setColor(getResources().getColor(R.color.colorPrimary));

        fl_Container_Fragment = rootview.findViewById(R.id.fl_Container_Fragment);
        ivBackground = rootview.findViewById(R.id.iv_Background);

        ivImg1 = rootview.findViewById(R.id.iv_Image1);
        ivImg1.setOnLongClickListener(new dragTouchListener());
        ivImg1.setOnClickListener(this);
        ivImg1.setOnDragListener(this);
        ivImg1.setBackground(shapeDrawable1);
        // Only API 21 and later support clip-to-outline; with it the image is clipped to its
        // background, so rounded corners apply to the picture too.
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

            // Logs the resolved path and raw URI of both slots; these calls read entries 0 and 1
            // before any null check, so a list shorter than two throws here.
            Log.e("pathhhh", "sss2" +  Collage_1_1.getPath(getActivity(), image_uris.get(0)));
        Log.e("pathhhh", "sss222" + image_uris.get(0));
        Log.e("pathhhh", "ddddd22" +  Collage_1_1.getPath(getActivity(), image_uris.get(1)));
        Log.e("pathhhh", "ddd1221" + image_uris.get(1));
        BitmapFactory.decodeFile( Collage_1_1.getPath(getActivity(), image_uris.get(0)));
        if (image_uris.get(0) != null) {
            BitmapFactory.decodeFile(image_uris.get(0).getPath());
        }
        BitmapFactory.decodeFile(Collage_1_1.getPath(getActivity(), image_uris.get(1)));
        if (image_uris.get(1) != null) {
            BitmapFactory.decodeFile(image_uris.get(1).getPath());
        }
        // A non-null path from Collage_1_1.getPath wins and is also stored as the tag; a null path
        // falls back to the URI, and a null entry leaves the view without an image or tag.
        if (Collage_1_1.getPath(getActivity(), image_uris.get(0)) != null) {
            Glide.with(getActivity())
                    .load(Collage_1_1.getPath(getActivity(), image_uris.get(0)))
                    .placeholder(R.drawable.no_image)
                    .into(ivImg1);
            ivImg1.setTag(Collage_1_1.getPath(getActivity(), image_uris.get(0)));
        }else if (image_uris.get(0) !=null){
            // This fallback loads the URI itself, while the tag below keeps the
            // full URI string for onClick.
            Glide.with(getActivity())
                    .load(image_uris.get(0))
                    .placeholder(R.drawable.no_image)
                    .into(ivImg1);
            ivImg1.setTag(image_uris.get(0).toString());
        }
        // Repeats the path-or-URI choice for entry 1 and the second view.
        if (Collage_1_1.getPath(getActivity(), image_uris.get(1)) != null) {
            Glide.with(getActivity())
                    .load(Collage_1_1.getPath(getActivity(), image_uris.get(1)))
                    .placeholder(R.drawable.no_image)
                    .into(ivImg2);
            ivImg2.setTag(Collage_1_1.getPath(getActivity(), image_uris.get(1)));
        }else if (image_uris.get(1) != null){
            Glide.with(getActivity())
                    .load(image_uris.get(1))
                    .placeholder(R.drawable.no_image)
                    .into(ivImg2);
            ivImg2.setTag(image_uris.get(1).toString());
        }
        return rootview;
    }

    /**
     * Sets the same pixel radius on both backgrounds; the outline clip makes the images follow it
     * on API 21+.
     */
    public void setCorners(int ivCorners) {
        shapeDrawable1.setCornerRadius(ivCorners);
        shapeDrawable2.setCornerRadius(ivCorners);
    }

    /**
     * Applies value / 2 to every side of each image, so the gap between them is roughly value: 7
     * gives 3 px per side and a 6 px gap after integer division. The casts assume both images are
     * children of a LinearLayout.
     */
    public void setInnerMargin(int value) {
        LinearLayout.LayoutParams ivParams = (LinearLayout.LayoutParams) ivImg1.getLayoutParams();
        ivParams.setMargins(value / 2, value / 2, value / 2, value / 2);
        ivImg1.setLayoutParams(ivParams);

        LinearLayout.LayoutParams ivParams2 = (LinearLayout.LayoutParams) ivImg2.getLayoutParams();
        ivParams2.setMargins(value / 2, value / 2, value / 2, value / 2);
        ivImg2.setLayoutParams(ivParams2);
    }

    /**
     * Outer padding is also halved, 30 giving 15 px on each side; the container must live in a
     * FrameLayout for the cast to hold.
     */
    public void setOuterMargin(int value) {
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) fl_Container_Fragment.getLayoutParams();
        layoutParams.setMargins(value / 2, value / 2, value / 2, value / 2);
        fl_Container_Fragment.setLayoutParams(layoutParams);
    }


    /**
     * Uses |value| as the margin on every side and value as the angle, so 10 gives 10 px margins
     * and a 10° clockwise turn; this overwrites any margins from setInnerMargin.
     */
    public void setRotation(int value) {
        int position = Math.abs(value);
        LinearLayout.LayoutParams ivParams = (LinearLayout.LayoutParams) ivImg1.getLayoutParams();
        ivParams.setMargins(position, position, position, position);
        ivImg1.setLayoutParams(ivParams);
        float progress = value;
        ivImg1.setRotation(progress);

        LinearLayout.LayoutParams ivParams2 = (LinearLayout.LayoutParams) ivImg2.getLayoutParams();
        ivParams2.setMargins(position, position, position, position);
        ivImg2.setLayoutParams(ivParams2);
        ivImg2.setRotation(progress);
    }

    /**
     * Wraps the dragged view so onDrag can recover the source from the event's local state.
     */
    public class PassObject {
        public View view;
        public PassObject(View view) {
            this.view = view;
        }
    }

    @Override
    public void onClick(View v) {
        // Records which slot was tapped and its tag as a Uri in CollageEditingActivity before
        // starting the editor for request 20; onActivityResult depends on those fields still
        // holding the same values.
        int viewId = v.getId();
        switch (viewId) {
            case R.id.iv_Image1:
                CollageEditingActivity.SelectedImg = "img1";
                CollageEditingActivity.selectedUri = Uri.parse(String.valueOf(ivImg1.getTag()));
                Intent img = new Intent(getActivity(), ImageEditActivity.class);
                // With CLEAR_TOP and SINGLE_TOP, an ImageEditActivity already in the task has the
                // activities above it closed and receives this intent through onNewIntent instead
                // of a new instance being created.
                img.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivityForResult(img, 20);

                break;
            case R.id.iv_Image2:
                CollageEditingActivity.SelectedImg = "img2";
                CollageEditingActivity.selectedUri = Uri.parse(String.valueOf(ivImg2.getTag()));
                Intent img2 = new Intent(getActivity(), ImageEditActivity.class);
                img2.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivityForResult(img2, 20);

                break;
        }
    }

    /**
     * Long-press handler that starts a drag with an empty plain-text clip and the pressed view as
     * local state.
     */
    public final class dragTouchListener implements View.OnLongClickListener {
        @Override
        public boolean onLongClick(View view) {
            ClipData.Item item = new ClipData.Item("");
            ClipData dragData = new ClipData("", new String[]{ClipDescription.MIMETYPE_TEXT_PLAIN}, item);
            View.DragShadowBuilder myShadow = new View.DragShadowBuilder(view);
            view.startDrag(dragData, myShadow, new PassObject(view), 0);
            // Consuming the long press stops a click from also opening the editor.
            return true;
        }
    }


    @Override
    public boolean onDrag(View dragView, DragEvent event) {
        // All drag events return true so the view keeps getting them; only the drop changes
        // anything.
        int action = event.getAction();
        if (action == DragEvent.ACTION_DROP) {
            ImageView target = (ImageView) dragView;
            ImageView source = (ImageView) ((PassObject) event.getLocalState()).view;
            Drawable tempDrawable = source.getDrawable();

            // Passes both views and the source's current drawable to GeneratedOutlineSupport,
            // feeding swapDrawables' result into swapTags.
            GeneratedOutlineSupport.swapTags(source, dragView,
                    GeneratedOutlineSupport.swapDrawables(target, source, tempDrawable, dragView));
            // A self-drop leaves the list alone; any drop between the two views exchanges entries
            // 0 and 1 to match the swapped images.
            if (target != source) {
                Collections.swap(image_uris, 0, 1);
            }
        }
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Applies an edit only for RESULT_OK on request 20 with isChanged set; SelectedImg decides
        // whether entry 0 and the first view or entry 1 and the second view receive the new Uri.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 20) {
                if (CollageEditingActivity.isChanged) {
                    if (CollageEditingActivity.SelectedImg.equals("img1")) {
                        image_uris.set(0,CollageEditingActivity.selectedUri);
                        ivImg1.setImageURI(CollageEditingActivity.selectedUri);
                        ivImg1.setTag(CollageEditingActivity.selectedUri);
                        // Emptying the slot name makes a stray later result match neither branch.
                        CollageEditingActivity.SelectedImg = "";
                    } else {
                        if (CollageEditingActivity.SelectedImg.equals("img2")) {
                            image_uris.set(1,CollageEditingActivity.selectedUri);
                            ivImg2.setImageURI(CollageEditingActivity.selectedUri);
                            ivImg2.setTag(CollageEditingActivity.selectedUri);
                            CollageEditingActivity.SelectedImg = "";
                        }
                    }
                    // Cleared after any handled result so the next editor return starts fresh.
                    CollageEditingActivity.isChanged = false;
                }
            }
        }
    }


    /**
     * Only the framework's resume runs; nothing is reloaded when the fragment comes back.
     */
    @Override
    public void onResume() {
        super.onResume();

    }
}
