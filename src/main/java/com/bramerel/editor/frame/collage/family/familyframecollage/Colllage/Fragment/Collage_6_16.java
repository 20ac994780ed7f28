/*
 * A fragment that lays out six image cells of a collage, fills them from the URI list shared with
 * CollageEditingActivity, and lets the user edit, swap and style them. Tapping a cell stores which
 * cell and its tagged URI in static fields of CollageEditingActivity and opens ImageEditActivity
 * with request code 20; onActivityResult reads those same static fields back to write the edited
 * URI into both the list and the cell. A long press starts a drag that carries the pressed view,
 * and dropping it on another cell swaps their drawables and tags, then hands the list update to
 * Collage_1_1.swapUris. setCorners, setInnerMargin, setOuterMargin and setRotation change the
 * cells through drawables and views that onCreateView creates and looks up, so they rely on
 * onCreateView having run first.
 */
package com.bramerel.editor.frame.collage.family.familyframecollage.Colllage.Fragment;

import android.app.Activity;
import android.app.Fragment;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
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

public class Collage_6_16 extends Fragment implements View.OnClickListener , View.OnDragListener{

    public View rootview;
    /**
     * Static, so it is shared by every instance of this fragment. onCreateView points it at the
     * very list object held in CollageEditingActivity.uris, so later set calls here change that
     * list too. Index 0 to 5 maps to ivImg1 to ivImg6.
     */
    public static ArrayList<Uri> image_uris = new ArrayList<>();
    public LinearLayout fl_Container_Fragment;
    public TouchImageView ivImg1;
    public TouchImageView ivImg2;
    public TouchImageView ivImg3;
    public TouchImageView ivImg4;
    public TouchImageView ivImg5;
    public TouchImageView ivImg6;
    /**
     * One drawable per cell, used as that cell's background and kept as a field so setCorners can
     * change the radius afterwards without rebuilding the views.
     */
    public GradientDrawable shapeDrawable1,shapeDrawable2,shapeDrawable3,shapeDrawable4,shapeDrawable5,shapeDrawable6;
    public ImageView ivBackground;

    public Collage_6_16() {
        // Required empty public constructor
    }


    /**
     * Acts only when the result is RESULT_OK, the request code is the 20 used by onClick, and
     * CollageEditingActivity.isChanged is set. The cell is chosen by the SelectedImg string that
     * onClick stored, for example "img3" updates index 2 of image_uris and ivImg3. The tag is set
     * to a Uri object here, while onCreateView stores String tags; onClick reads either through
     * String.valueOf.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 20) {
                if(CollageEditingActivity.isChanged) {
                    if (CollageEditingActivity.SelectedImg.equals("img1")) {
                        image_uris.set(0, CollageEditingActivity.selectedUri);
                        ivImg1.setImageURI(CollageEditingActivity.selectedUri);
                        ivImg1.setTag(CollageEditingActivity.selectedUri);
                        // Clearing the selection means a later result cannot be applied to this
                        // cell again by mistake.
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
                    // Reset even if SelectedImg matched no cell, so a stale change flag is never
                    // carried into the next edit.
                    CollageEditingActivity.isChanged = false;
                }
            }
        }
    }

    /**
     * Each of the six cases follows the same three steps: record the cell's key in SelectedImg,
     * record its current URI in selectedUri, and start ImageEditActivity. Views with any other id
     * fall through to the default and do nothing.
     */
    public void onClick(View view) {
        Intent myItem;
        switch (view.getId()) {
            case R.id.iv_Image1:
                CollageEditingActivity.SelectedImg = "img1";
                // String.valueOf turns either tag form (a String path from onCreateView or a Uri
                // from onActivityResult) into text that Uri.parse can read.
                CollageEditingActivity.selectedUri = Uri.parse(String.valueOf(ivImg1.getTag()));
                myItem = new Intent(getActivity(), ImageEditActivity.class);
                // With CLEAR_TOP and SINGLE_TOP, an ImageEditActivity already in the task is
                // reused and anything above it is cleared, instead of stacking a second copy.
                myItem.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                // The request code 20 is the one onActivityResult checks before it applies the
                // edit.
                startActivityForResult(myItem,20);
                return;
            case R.id.iv_Image2:
                CollageEditingActivity.SelectedImg = "img2";
                CollageEditingActivity.selectedUri = Uri.parse(String.valueOf(ivImg2.getTag()));
                myItem = new Intent(getActivity(), ImageEditActivity.class);
                myItem.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivityForResult(myItem,20);
                return;
            case R.id.iv_Image3:
                CollageEditingActivity.SelectedImg = "img3";
                CollageEditingActivity.selectedUri = Uri.parse(String.valueOf(ivImg3.getTag()));
                myItem = new Intent(getActivity(), ImageEditActivity.class);
                myItem.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivityForResult(myItem,20);
                return;
            case R.id.iv_Image4:
                CollageEditingActivity.SelectedImg = "img4";
                CollageEditingActivity.selectedUri = Uri.parse(String.valueOf(ivImg4.getTag()));
                myItem = new Intent(getActivity(), ImageEditActivity.class);
                myItem.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivityForResult(myItem,20);
                return;
            case R.id.iv_Image5:
                CollageEditingActivity.SelectedImg = "img5";
                CollageEditingActivity.selectedUri = Uri.parse(String.valueOf(ivImg5.getTag()));
                myItem = new Intent(getActivity(), ImageEditActivity.class);
                myItem.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivityForResult(myItem,20);
                return;
            case R.id.iv_Image6:
                CollageEditingActivity.SelectedImg = "img6";
                CollageEditingActivity.selectedUri = Uri.parse(String.valueOf(ivImg6.getTag()));
                myItem = new Intent(getActivity(), ImageEditActivity.class);
                myItem.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivityForResult(myItem,20);
                return;
            default:
                return;
        }
    }

    /**
     * Inflates the six-cell layout, builds one background drawable per cell, wires click,
     * long-click and drag listeners on every cell, then loads each cell's image. The styling
     * setters below depend on the fields set here.
     */
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootview = inflater.inflate(R.layout.fragment_collage_6_16, container, false);
        // From here on this fragment and CollageEditingActivity share one list, so the swaps and
        // edits made here are visible to the activity.
        image_uris = CollageEditingActivity.uris;

        shapeDrawable1 = new GradientDrawable();
        shapeDrawable1.setShape(GradientDrawable.RECTANGLE);
        // Corners start square (radius 0) until setCorners is called.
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
        // Each cell gets its own drag listener instance for the long press, while click and drop
        // handling go to this fragment, so every cell can act both as a drag source and as a drop
        // target.
        ivImg1.setOnLongClickListener(new dragTouchListener());
        ivImg1.setOnClickListener(this);
        ivImg1.setOnDragListener(this);
        ivImg1.setBackground(shapeDrawable1);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            // On API 21 and above, clipping to the outline makes the image follow the background
            // drawable's shape, which is what lets setCorners round the pictures themselves. On
            // older versions the method does not exist, so the corners only affect the background.
            ivImg1.setClipToOutline(true);
        }


        ivImg2 = rootview.findViewById(R.id.iv_Image2);
        ivImg2.setOnLongClickListener(new dragTouchListener());
        ivImg2.setOnClickListener(this);
        ivImg2.setOnDragListener(this);
        ivImg2.setBackground(shapeDrawable2);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            ivImg2.setClipToOutline(true);
        }

        ivImg3 = rootview.findViewById(R.id.iv_Image3);
        ivImg3.setOnLongClickListener(new dragTouchListener());
        ivImg3.setOnClickListener(this);
        ivImg3.setOnDragListener(this);
        ivImg3.setBackground(shapeDrawable3);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            ivImg3.setClipToOutline(true);
        }

        ivImg4 = rootview.findViewById(R.id.iv_Image4);
        ivImg4.setOnLongClickListener(new dragTouchListener());
        ivImg4.setOnClickListener(this);
        ivImg4.setOnDragListener(this);
        ivImg4.setBackground(shapeDrawable4);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            ivImg4.setClipToOutline(true);
        }

        ivImg5 = rootview.findViewById(R.id.iv_Image5);
        ivImg5.setOnLongClickListener(new dragTouchListener());
        ivImg5.setOnClickListener(this);
        ivImg5.setOnDragListener(this);
        ivImg5.setBackground(shapeDrawable5);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            ivImg5.setClipToOutline(true);
        }

        ivImg6 = rootview.findViewById(R.id.iv_Image6);
        ivImg6.setOnLongClickListener(new dragTouchListener());
        ivImg6.setOnClickListener(this);
        ivImg6.setOnDragListener(this);
        ivImg6.setBackground(shapeDrawable6);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            ivImg6.setClipToOutline(true);
        }

        // Prefers the file path that Collage_1_1.getPath returns for the URI; if that is null but
        // the URI is not, Glide loads the URI itself and the tag holds its string form. If both
        // are null the cell gets no image load and no tag. getPath is called up to three times per
        // cell. image_uris must hold at least six entries, since get throws
        // IndexOutOfBoundsException otherwise.
        if (Collage_1_1.getPath(getActivity(), image_uris.get(0)) != null) {
            Glide.with(getActivity()).load(Collage_1_1.getPath(getActivity(), image_uris.get(0))).placeholder(R.drawable.no_image).into(ivImg1);
            this.ivImg1.setTag(Collage_1_1.getPath(getActivity(), image_uris.get(0)));
        } else if (image_uris.get(0) != null) {
            Glide.with(getActivity()).load(image_uris.get(0)).placeholder(R.drawable.no_image).into(ivImg1);
            this.ivImg1.setTag(image_uris.get(0).toString());
        }

        if (Collage_1_1.getPath(getActivity(), image_uris.get(1)) != null) {
            Glide.with(getActivity()).load(Collage_1_1.getPath(getActivity(), image_uris.get(1))).placeholder(R.drawable.no_image).into(ivImg2);
            this.ivImg2.setTag(Collage_1_1.getPath(getActivity(), image_uris.get(1)));
        } else if (image_uris.get(1) != null) {
            Glide.with(getActivity()).load(image_uris.get(1)).placeholder(R.drawable.no_image).into(ivImg2);
            this.ivImg2.setTag(image_uris.get(1).toString());
        }

        if (Collage_1_1.getPath(getActivity(), image_uris.get(2)) != null) {
            Glide.with(getActivity()).load(Collage_1_1.getPath(getActivity(), image_uris.get(2))).placeholder(R.drawable.no_image).into(ivImg3);
            this.ivImg3.setTag(Collage_1_1.getPath(getActivity(), image_uris.get(2)));
        } else if (image_uris.get(2) != null) {
            Glide.with(getActivity()).load(image_uris.get(2)).placeholder(R.drawable.no_image).into(ivImg3);
            this.ivImg3.setTag(image_uris.get(2).toString());
        }

        if (Collage_1_1.getPath(getActivity(), image_uris.get(3)) != null) {
            Glide.with(getActivity()).load(Collage_1_1.getPath(getActivity(), image_uris.get(3))).placeholder(R.drawable.no_image).into(ivImg4);
            this.ivImg4.setTag(Collage_1_1.getPath(getActivity(), image_uris.get(3)));
        } else if (image_uris.get(3) != null) {
            Glide.with(getActivity()).load(image_uris.get(3)).placeholder(R.drawable.no_image).into(ivImg4);
            this.ivImg4.setTag(image_uris.get(3).toString());
        }

        if (Collage_1_1.getPath(getActivity(), image_uris.get(4)) != null) {
            Glide.with(getActivity()).load(Collage_1_1.getPath(getActivity(), image_uris.get(4))).placeholder(R.drawable.no_image).into(ivImg5);
            this.ivImg5.setTag(Collage_1_1.getPath(getActivity(), image_uris.get(4)));
        } else if (image_uris.get(4) != null) {
            Glide.with(getActivity()).load(image_uris.get(4)).placeholder(R.drawable.no_image).into(ivImg5);
            this.ivImg5.setTag(image_uris.get(4).toString());
        }

        if (Collage_1_1.getPath(getActivity(), image_uris.get(5)) != null) {
            Glide.with(getActivity()).load(Collage_1_1.getPath(getActivity(), image_uris.get(5))).placeholder(R.drawable.no_image).into(ivImg6);
            this.ivImg6.setTag(Collage_1_1.getPath(getActivity(), image_uris.get(5)));
        } else if (image_uris.get(5) != null) {
            Glide.with(getActivity()).load(image_uris.get(5)).placeholder(R.drawable.no_image).into(ivImg6);
            this.ivImg6.setTag(image_uris.get(5).toString());
        }

        return rootview;
    }

    /**
     * Returning true for every event, ACTION_DRAG_STARTED included, tells the framework this view
     * wants the rest of the drag, which it needs in order to receive ACTION_DROP. Only the drop
     * itself changes anything.
     */
    public boolean onDrag(View v, DragEvent event) {
        switch (event.getAction()) {

            case DragEvent.ACTION_DROP:
                ImageView targetView = (ImageView) v;
                // The local state is the PassObject created in dragTouchListener.onLongClick,
                // which is how the drop finds the view the drag started from. It is only available
                // to views in the same activity.
                PassObject obj = (PassObject) event.getLocalState();
                ImageView sourceView = (ImageView) obj.view;

                // The target's image is kept here before the swap steps, so it can be put
                // onto the source view afterwards. Each cell keeps its own background.
                Drawable targetDrawable = targetView.getDrawable();
                // Images and tags are swapped together so that a later tap on either cell opens
                // the editor with the URI of the picture it now shows. Dropping a cell on itself
                // leaves it unchanged.
                targetView.setImageDrawable(sourceView.getDrawable());
                sourceView.setImageDrawable(targetDrawable);
                Object targetTag = targetView.getTag();
                targetView.setTag(sourceView.getTag());
                sourceView.setTag(targetTag);
                // Called after the tags are swapped, with the shared list, both views and all six
                // cells, so the list entries are updated to match the new arrangement.
                Collage_1_1.swapUris(image_uris, targetView, sourceView, ivImg1, ivImg2, ivImg3, ivImg4, ivImg5, ivImg6);
                break;

            default:
                break;
        }

        return true;
    }

    /**
     * Starts a drag from the long-pressed cell, using the view's own look as the drag shadow. The
     * ClipData is an empty placeholder; the real payload is the PassObject passed as local state.
     */
    public final class dragTouchListener implements View.OnLongClickListener {

        public boolean onLongClick(View view) {
            view.startDrag(ClipData.newPlainText("", ""), new View.DragShadowBuilder(view), new PassObject(view), 0);
            // Returning true consumes the long press, so a click is not also fired when the finger
            // lifts.
            return true;
        }
    }

    /**
     * Wraps the source view so onDrag can read it back from DragEvent.getLocalState.
     */
    public class PassObject {
        public View view;

        public PassObject(View v) {
            view = v;

        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * The radius is in pixels, as GradientDrawable takes it, and the same value goes to all six
     * cells. The images only follow the new corners where setClipToOutline was applied.
     */
    public void setCorners(int corners) {
        shapeDrawable1.setCornerRadius(corners);
        shapeDrawable2.setCornerRadius(corners);
        shapeDrawable3.setCornerRadius(corners);
        shapeDrawable4.setCornerRadius(corners);
        shapeDrawable5.setCornerRadius(corners);
        shapeDrawable6.setCornerRadius(corners);
    }
    /**
     * Each side gets half the value, so two neighbouring cells end up margin apart: 10 gives 5 per
     * side and a 10 gap. Integer division drops odd remainders, so 7 gives 3 per side and a 6 gap.
     * The casts require each cell's parent to be a LinearLayout, otherwise they throw
     * ClassCastException.
     */
    public void setInnerMargin(int margin) {
        LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) ivImg1.getLayoutParams();
        layoutParams1.setMargins(margin / 2,margin / 2,margin / 2,margin / 2);
        ivImg1.setLayoutParams(layoutParams1);

        LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) ivImg2.getLayoutParams();
        layoutParams2.setMargins(margin / 2,margin / 2,margin / 2,margin / 2);
        ivImg2.setLayoutParams(layoutParams2);

        LinearLayout.LayoutParams layoutParams3 = (LinearLayout.LayoutParams) ivImg3.getLayoutParams();
        layoutParams3.setMargins(margin / 2,margin / 2,margin / 2,margin / 2);
        ivImg3.setLayoutParams(layoutParams3);

        LinearLayout.LayoutParams layoutParams4 = (LinearLayout.LayoutParams) ivImg4.getLayoutParams();
        layoutParams4.setMargins(margin / 2,margin / 2,margin / 2,margin / 2);
        ivImg4.setLayoutParams(layoutParams4);

        LinearLayout.LayoutParams layoutParams5 = (LinearLayout.LayoutParams) ivImg5.getLayoutParams();
        layoutParams5.setMargins(margin / 2,margin / 2,margin / 2,margin / 2);
        ivImg5.setLayoutParams(layoutParams5);

        LinearLayout.LayoutParams layoutParams6 = (LinearLayout.LayoutParams) ivImg6.getLayoutParams();
        layoutParams6.setMargins(margin / 2,margin / 2,margin / 2,margin / 2);
        ivImg6.setLayoutParams(layoutParams6);
    }
    /**
     * Applies half the value on each side of the cell container, for example 20 gives 10 on every
     * edge. The cast requires the container's parent to be a FrameLayout.
     */
    public void setOuterMargin(int margin) {
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) fl_Container_Fragment.getLayoutParams();
        layoutParams.setMargins(margin / 2,margin / 2,margin / 2,margin / 2);
        fl_Container_Fragment.setLayoutParams(layoutParams);
    }
    /**
     * Rotates every cell by r degrees about its own centre and sets a margin of |r| pixels on each
     * side, for example r = -15 gives a 15 margin and a -15 degree tilt. These margins overwrite
     * whatever setInnerMargin set last, and the reverse is also true.
     */
    public void setRotation(int r) {
        int margin = Math.abs(r);
        LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) ivImg1.getLayoutParams();
        layoutParams1.setMargins(margin,margin,margin,margin);
        ivImg1.setLayoutParams(layoutParams1);
        this.ivImg1.setRotation((float) r);

        LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) ivImg2.getLayoutParams();
        layoutParams2.setMargins(margin,margin,margin,margin);
        ivImg2.setLayoutParams(layoutParams2);
        this.ivImg2.setRotation((float) r);

        LinearLayout.LayoutParams layoutParams3 = (LinearLayout.LayoutParams) ivImg3.getLayoutParams();
        layoutParams3.setMargins(margin,margin,margin,margin);
        ivImg3.setLayoutParams(layoutParams3);
        this.ivImg3.setRotation((float) r);

        LinearLayout.LayoutParams layoutParams4 = (LinearLayout.LayoutParams) ivImg4.getLayoutParams();
        layoutParams4.setMargins(margin,margin,margin,margin);
        ivImg4.setLayoutParams(layoutParams4);
        this.ivImg4.setRotation((float) r);

        LinearLayout.LayoutParams layoutParams5 = (LinearLayout.LayoutParams) ivImg5.getLayoutParams();
        layoutParams5.setMargins(margin,margin,margin,margin);
        ivImg5.setLayoutParams(layoutParams5);
        this.ivImg5.setRotation((float) r);

        LinearLayout.LayoutParams layoutParams6 = (LinearLayout.LayoutParams) ivImg6.getLayoutParams();
        layoutParams6.setMargins(margin,margin,margin,margin);
        ivImg6.setLayoutParams(layoutParams6);
        this.ivImg6.setRotation((float) r);
    }
}
