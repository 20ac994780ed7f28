/*
 * Shows a collage of seven image slots, fills them from the shared URI list at indexes 0 to 6 when
 * the view is created, and lets the user edit, swap and style them. Tapping a slot records it in
 * static fields of CollageEditingActivity and opens ImageEditActivity with request code 20.
 * onActivityResult then reads those same static fields back to replace that slot's image, tag and
 * list entry. Long-pressing a slot starts a drag, and dropping it on another slot swaps their
 * contents. The public setters change views and drawables that are created in onCreateView, so
 * they must only be called after it has run.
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
 * The fragment itself is the click and drag listener for all seven image views, so one onClick and
 * one onDrag serve every slot.
 */
public class Collage_7_5 extends Fragment implements View.OnClickListener,View.OnDragListener{

    /**
     * Static, so it is shared by all instances. onCreateView points it at the same list object as
     * CollageEditingActivity.uris, so every set() made here also changes that list. Index i holds
     * the URI for slot i+1.
     */
    public static ArrayList<Uri> image_uris = new ArrayList<>();

    public View rootview;

    public LinearLayout fl_Container_Fragment;
    public ImageView ivBackground;
    /**
     * ivImg1 to ivImg7 match iv_Image1 to iv_Image7 and list indexes 0 to 6. Each view's tag holds
     * what onClick hands to the editor: a path or URI string from onCreateView, or a Uri from
     * onActivityResult.
     */
    public TouchImageView ivImg1,ivImg2,ivImg3,ivImg4,ivImg5,ivImg6,ivImg7;

    /**
     * Each slot has its own background drawable. They are kept as fields so setCorners can change
     * their radius later, and with clip-to-outline they also shape the images.
     */
    public GradientDrawable shapeDrawable1,shapeDrawable2,shapeDrawable3,shapeDrawable4,shapeDrawable5,shapeDrawable6,shapeDrawable7;

    /**
     * Handles the editor's result for the slot that onClick recorded in
     * CollageEditingActivity.SelectedImg, writing the edited URI into the list, the view and the
     * tag.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled edit, another request code or an unchanged image skips the update entirely.
        // In that case SelectedImg and isChanged keep whatever values they had.
        if (resultCode == Activity.RESULT_OK && requestCode == 20 && CollageEditingActivity.isChanged) {
            if (CollageEditingActivity.SelectedImg.equals("img1")) {
                image_uris.set(0, CollageEditingActivity.selectedUri);
                // The edited image is set directly with setImageURI rather than through Glide, and
                // the tag becomes a Uri object, which onClick turns back into a string with
                // String.valueOf.
                ivImg1.setImageURI(CollageEditingActivity.selectedUri);
                ivImg1.setTag(CollageEditingActivity.selectedUri);
                // Clearing the selection means a later result cannot be applied to this slot again
                // by mistake.
                CollageEditingActivity.SelectedImg="";
            } else if (CollageEditingActivity.SelectedImg.equals("img2")) {
                image_uris.set(1, CollageEditingActivity.selectedUri);
                ivImg2.setImageURI(CollageEditingActivity.selectedUri);
                ivImg2.setTag(CollageEditingActivity.selectedUri);
                CollageEditingActivity.SelectedImg="";
            }else if (CollageEditingActivity.SelectedImg.equals("img3")) {
                image_uris.set(2, CollageEditingActivity.selectedUri);
                ivImg3.setImageURI(CollageEditingActivity.selectedUri);
                ivImg3.setTag(CollageEditingActivity.selectedUri);
                CollageEditingActivity.SelectedImg="";
            }else if (CollageEditingActivity.SelectedImg.equals("img4")) {
                image_uris.set(3, CollageEditingActivity.selectedUri);
                ivImg4.setImageURI(CollageEditingActivity.selectedUri);
                ivImg4.setTag(CollageEditingActivity.selectedUri);
                CollageEditingActivity.SelectedImg="";
            }else if (CollageEditingActivity.SelectedImg.equals("img5")) {
                image_uris.set(4, CollageEditingActivity.selectedUri);
                ivImg5.setImageURI(CollageEditingActivity.selectedUri);
                ivImg5.setTag(CollageEditingActivity.selectedUri);
                CollageEditingActivity.SelectedImg="";
            }else if (CollageEditingActivity.SelectedImg.equals("img6")) {
                image_uris.set(5, CollageEditingActivity.selectedUri);
                ivImg6.setImageURI(CollageEditingActivity.selectedUri);
                ivImg6.setTag(CollageEditingActivity.selectedUri);
                CollageEditingActivity.SelectedImg="";
            }else if (CollageEditingActivity.SelectedImg.equals("img7")) {
                image_uris.set(6, CollageEditingActivity.selectedUri);
                ivImg7.setImageURI(CollageEditingActivity.selectedUri);
                ivImg7.setTag(CollageEditingActivity.selectedUri);
                CollageEditingActivity.SelectedImg="";
            }
            // This reset runs even when SelectedImg matched no slot, so a later result must set
            // isChanged again before it is applied.
            CollageEditingActivity.isChanged = false;
        }
    }

    @Override
    public void onClick(View view)
    {
        // Every case follows the same pattern: record the slot name and its current image in
        // CollageEditingActivity's static fields, then open the editor.
        switch (view.getId()) {
            case R.id.iv_Image1:
                CollageEditingActivity.SelectedImg = "img1";
                // The tag may be a String or a Uri. String.valueOf followed by Uri.parse turns
                // either one into a Uri.
                CollageEditingActivity.selectedUri = Uri.parse(String.valueOf(ivImg1.getTag()));
                Intent i1 = new Intent(getActivity(), ImageEditActivity.class);
                // CLEAR_TOP with SINGLE_TOP reuses an ImageEditActivity that is already in the
                // task and removes any activities above it, instead of stacking a new copy.
                i1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                // Request code 20 must match the check in onActivityResult, or the edited image is
                // ignored.
                startActivityForResult(i1, 20);
                break;

            case R.id.iv_Image2:
                CollageEditingActivity.SelectedImg = "img2";
                CollageEditingActivity.selectedUri = Uri.parse(String.valueOf(ivImg2.getTag()));
                Intent i2 = new Intent(getActivity(), ImageEditActivity.class);
                i2.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivityForResult(i2, 20);
                break;

            case R.id.iv_Image3:
                CollageEditingActivity.SelectedImg = "img3";
                CollageEditingActivity.selectedUri = Uri.parse(String.valueOf(ivImg3.getTag()));
                Intent i3 = new Intent(getActivity(), ImageEditActivity.class);
                i3.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivityForResult(i3, 20);
                break;

            case R.id.iv_Image4:
                CollageEditingActivity.SelectedImg = "img4";
                CollageEditingActivity.selectedUri = Uri.parse(String.valueOf(ivImg4.getTag()));
                Intent i4 = new Intent(getActivity(), ImageEditActivity.class);
                i4.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivityForResult(i4, 20);
                break;

            case R.id.iv_Image5:
                CollageEditingActivity.SelectedImg = "img5";
                CollageEditingActivity.selectedUri = Uri.parse(String.valueOf(ivImg5.getTag()));
                Intent i5 = new Intent(getActivity(), ImageEditActivity.class);
                i5.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivityForResult(i5, 20);
                break;

            case R.id.iv_Image6:
                CollageEditingActivity.SelectedImg = "img6";
                CollageEditingActivity.selectedUri = Uri.parse(String.valueOf(ivImg6.getTag()));
                Intent i6 = new Intent(getActivity(), ImageEditActivity.class);
                i6.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivityForResult(i6, 20);
                break;


            case R.id.iv_Image7:
                CollageEditingActivity.SelectedImg = "img7";
                CollageEditingActivity.selectedUri = Uri.parse(String.valueOf(ivImg7.getTag()));
                Intent i7 = new Intent(getActivity(), ImageEditActivity.class);
                i7.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivityForResult(i7, 20);
                break;
        }

    }


    /**
     * Inflates the layout, binds the shared list, builds the slot backgrounds, wires the listeners
     * and then loads each slot. The list and the drawables are set up before the views that use
     * them.
     */
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle)
    {
        rootview = layoutInflater.inflate(R.layout.fragment_collage_7_5, viewGroup, false);

        // This assigns a reference, not a copy. The list must hold at least seven entries, because
        // indexes 0 to 6 are read below and ArrayList.get throws for a missing index.
        image_uris = CollageEditingActivity.uris;

        shapeDrawable1 = new GradientDrawable();
        shapeDrawable1.setShape(GradientDrawable.RECTANGLE);
        shapeDrawable1.setCornerRadius(0.0f);
        // Zero radius gives square corners to start with. The colour shows wherever the image does
        // not cover the view.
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

        shapeDrawable5 = new GradientDrawable();
        shapeDrawable5.setShape(GradientDrawable.RECTANGLE);
        shapeDrawable5.setCornerRadius(0.0f);
        shapeDrawable5.setColor(getResources().getColor(R.color.colorPrimary));

        shapeDrawable6 = new GradientDrawable();
        shapeDrawable6.setShape(GradientDrawable.RECTANGLE);
        shapeDrawable6.setCornerRadius(0.0f);
        shapeDrawable6.setColor(getResources().getColor(R.color.colorPrimary));

        shapeDrawable7 = new GradientDrawable();
        shapeDrawable7.setShape(GradientDrawable.RECTANGLE);
        shapeDrawable7.setCornerRadius(0.0f);
        shapeDrawable7.setColor(getResources().getColor(R.color.colorPrimary));

        // The container whose outer margins setOuterMargin changes.
        fl_Container_Fragment = (LinearLayout) rootview.findViewById(R.id.fl_Container_Fragment);



        ivBackground = (ImageView) rootview.findViewById(R.id.iv_Background);

        ivImg1 = rootview.findViewById(R.id.iv_Image1);
        // A long press starts a drag, a tap opens the editor, and registering the drag listener
        // makes each slot a drop target.
        ivImg1.setOnLongClickListener(new dragTouchListener());
        ivImg1.setOnClickListener(this);
        ivImg1.setOnDragListener(this);

        ivImg1.setBackground(shapeDrawable1);
        // setClipToOutline exists from API 21 onward. On older devices the images are not clipped,
        // so the corner radius only rounds the background.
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

        ivImg6 = rootview.findViewById(R.id.iv_Image6);
        ivImg6.setOnLongClickListener(new dragTouchListener());
        ivImg6.setOnClickListener(this);
        ivImg6.setOnDragListener(this);

        ivImg6.setBackground(shapeDrawable6);
        if (Build.VERSION.SDK_INT >= 21) {
            ivImg6.setClipToOutline(true);
        }

        ivImg7 = rootview.findViewById(R.id.iv_Image7);
        ivImg7.setOnLongClickListener(new dragTouchListener());
        ivImg7.setOnClickListener(this);
        ivImg7.setOnDragListener(this);

        ivImg7.setBackground(shapeDrawable7);
        if (Build.VERSION.SDK_INT >= 21) {
            ivImg7.setClipToOutline(true);
        }

        // The path from Collage_1_1.getPath is preferred, and the raw Uri is the fallback. If both
        // are null, the slot keeps its layout image and gets no tag. The no_image placeholder
        // shows while Glide loads.
        if (Collage_1_1.getPath(getActivity(), image_uris.get(0)) != null) {
            Glide.with(getActivity()).load(Collage_1_1.getPath(getActivity(), image_uris.get(0))).placeholder(R.drawable.no_image).into(ivImg1);
            // getPath is evaluated a third time here, and whatever it returns becomes the tag that
            // onClick later parses.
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

        if (Collage_1_1.getPath(getActivity(), image_uris.get(5)) != null) {
            Glide.with(getActivity()).load(Collage_1_1.getPath(getActivity(), image_uris.get(5))).placeholder(R.drawable.no_image).into(ivImg6);
            ivImg6.setTag(Collage_1_1.getPath(getActivity(), image_uris.get(5)));
        } else if (image_uris.get(5) != null) {
            Glide.with(getActivity()).load(image_uris.get(5)).placeholder(R.drawable.no_image).into(ivImg6);
            ivImg6.setTag(image_uris.get(5).toString());
        }

        if (Collage_1_1.getPath(getActivity(), image_uris.get(6)) != null) {
            Glide.with(getActivity()).load(Collage_1_1.getPath(getActivity(), image_uris.get(6))).placeholder(R.drawable.no_image).into(ivImg7);
            ivImg7.setTag(Collage_1_1.getPath(getActivity(), image_uris.get(6)));
        } else if (image_uris.get(6) != null) {
            Glide.with(getActivity()).load(image_uris.get(6)).placeholder(R.drawable.no_image).into(ivImg7);
            ivImg7.setTag(image_uris.get(6).toString());
        }

        return rootview;
    }

    /**
     * Starts a drag of the long-pressed slot. The fragment's onDrag handles the drop.
     */
    public final class dragTouchListener implements View.OnLongClickListener {

        @Override
        public boolean onLongClick(View view) {
            View.DragShadowBuilder myShadow = new View.DragShadowBuilder(view);
            // The ClipData is empty because the dragged view travels as local state inside
            // PassObject. Flag 0 keeps the drag within this window.
            view.startDrag(ClipData.newPlainText("", ""), myShadow, new PassObject(view), 0);

            // Returning true consumes the long press, so releasing the finger does not also fire
            // onClick and open the editor.
            return true;
        }
    }

    /**
     * Returns true for every drag event, including ACTION_DRAG_STARTED. A view that returned false
     * there would not receive the later drop.
     */
    @Override
    public boolean onDrag(View v, DragEvent event) {
        final int action = event.getAction();

        // Only a drop swaps the images of the source and target views
        switch (action) {

            case DragEvent.ACTION_DROP:
                ImageView targetView =(ImageView) v;
                // The local state is the PassObject built in dragTouchListener.onLongClick. Its
                // view is the slot where the drag began.
                PassObject po = (PassObject) event.getLocalState();
                ImageView mSourceView = (ImageView) po.view;

                // Both drawables are read before either one is set, so neither image is lost
                // during the exchange.
                Drawable sourceDrawable = mSourceView.getDrawable();
                Drawable targetDrawable =targetView.getDrawable();

                // The drawables, tags and image_uris entries are exchanged.
                // Dropping a slot onto itself leaves it unchanged.
                mSourceView.setImageDrawable(targetDrawable);
                targetView.setImageDrawable(sourceDrawable);
                // Tags move with the images, so tapping a slot after the swap opens the image it
                // now shows.
                Object targetTag = targetView.getTag();
                targetView.setTag(mSourceView.getTag());
                mSourceView.setTag(targetTag);
                // swapUris runs after the tags are exchanged. It receives the shared list, the two
                // views and all seven slot views in index order.
                Collage_1_1.swapUris(image_uris, targetView, mSourceView, ivImg1, ivImg2, ivImg3, ivImg4, ivImg5, ivImg6, ivImg7);
        }
        return true;
    }

    /**
     * Carries the dragged view from onLongClick to onDrag through DragEvent.getLocalState.
     */
    public class PassObject {
        public View view;

        public PassObject(View v) {
            view = v;
        }
    }

    /**
     * Adds nothing to the default onResume.
     */
    @Override
    public void onResume()
    {
        super.onResume();
    }

    /**
     * Sets half the given value, in pixels, as the container's margin on every side. For example,
     * 15 becomes 7 on each side because of integer division.
     */
    public void setOuterMargin(int witdth)
    {
        // The cast requires the container's parent to be a FrameLayout. It also needs onCreateView
        // to have run, because that is where fl_Container_Fragment is assigned.
        FrameLayout.LayoutParams parms = (FrameLayout.LayoutParams) fl_Container_Fragment.getLayoutParams();
        parms.setMargins(witdth/2,witdth/2,witdth/2,witdth/2);
        fl_Container_Fragment.setLayoutParams(parms);
    }

    /**
     * Applies one pixel radius to all seven backgrounds. For example, 20 rounds every slot's
     * corners by 20 px, and on API 21 and above the clipped images follow it.
     */
    public void setCorners(int witdth)
    {

        shapeDrawable1.setCornerRadius(witdth);
        shapeDrawable2.setCornerRadius(witdth);
        shapeDrawable3.setCornerRadius(witdth);
        shapeDrawable4.setCornerRadius(witdth);
        shapeDrawable5.setCornerRadius(witdth);
        shapeDrawable6.setCornerRadius(witdth);
        shapeDrawable7.setCornerRadius(witdth);
    }

    /**
     * Rotates every slot by the given angle in degrees. It also sets each margin to the angle's
     * absolute value, so -12 gives a rotation of -12 and margins of 12 on all sides.
     */
    public void setRotation(int witdth)
    {
        // Margin grows with the angle so rotated images stay inside their cells
        int abs = Math.abs(witdth);

        // The cast requires each image view's parent to be a LinearLayout. These margins overwrite
        // those set by setInnerMargin, so whichever setter runs last decides the spacing.
        LinearLayout.LayoutParams parms = (LinearLayout.LayoutParams) ivImg1.getLayoutParams();
        parms.setMargins(abs,abs,abs,abs);
        ivImg1.setLayoutParams(parms);
        ivImg1.setRotation(witdth);

        parms = (LinearLayout.LayoutParams) ivImg2.getLayoutParams();
        parms.setMargins(abs,abs,abs,abs);
        ivImg2.setLayoutParams(parms);
        ivImg2.setRotation(witdth);

        parms = (LinearLayout.LayoutParams) ivImg3.getLayoutParams();
        parms.setMargins(abs,abs,abs,abs);
        ivImg3.setLayoutParams(parms);
        ivImg3.setRotation(witdth);

        parms = (LinearLayout.LayoutParams) ivImg4.getLayoutParams();
        parms.setMargins(abs,abs,abs,abs);
        ivImg4.setLayoutParams(parms);
        ivImg4.setRotation(witdth);

        parms = (LinearLayout.LayoutParams) ivImg5.getLayoutParams();
        parms.setMargins(abs,abs,abs,abs);
        ivImg5.setLayoutParams(parms);
        ivImg5.setRotation(witdth);

        parms = (LinearLayout.LayoutParams) ivImg6.getLayoutParams();
        parms.setMargins(abs,abs,abs,abs);
        ivImg6.setLayoutParams(parms);
        ivImg6.setRotation(witdth);

        parms = (LinearLayout.LayoutParams) ivImg7.getLayoutParams();
        parms.setMargins(abs,abs,abs,abs);
        ivImg7.setLayoutParams(parms);
        ivImg7.setRotation(witdth);
    }

    /**
     * Gives every slot half the value as its margin on each side, so neighbouring slots end up
     * about the full value apart. For example, 9 gives 4 px per side and 8 px between adjacent
     * slots.
     */
    public void setInnerMargin(int witdth)
    {
        // This replaces the margins set by setRotation but keeps the rotation angle, so a rotated
        // slot can lose the extra room that setRotation added.
        LinearLayout.LayoutParams parms = (LinearLayout.LayoutParams) ivImg1.getLayoutParams();
        parms.setMargins(witdth/2,witdth/2,witdth/2,witdth/2);
        ivImg1.setLayoutParams(parms);

        parms = (LinearLayout.LayoutParams) ivImg2.getLayoutParams();
        parms.setMargins(witdth/2,witdth/2,witdth/2,witdth/2);
        ivImg2.setLayoutParams(parms);

        parms = (LinearLayout.LayoutParams) ivImg3.getLayoutParams();
        parms.setMargins(witdth/2,witdth/2,witdth/2,witdth/2);
        ivImg3.setLayoutParams(parms);

        parms = (LinearLayout.LayoutParams) ivImg4.getLayoutParams();
        parms.setMargins(witdth/2,witdth/2,witdth/2,witdth/2);
        ivImg4.setLayoutParams(parms);

        parms = (LinearLayout.LayoutParams) ivImg5.getLayoutParams();
        parms.setMargins(witdth/2,witdth/2,witdth/2,witdth/2);
        ivImg5.setLayoutParams(parms);

        parms = (LinearLayout.LayoutParams) ivImg6.getLayoutParams();
        parms.setMargins(witdth/2,witdth/2,witdth/2,witdth/2);
        ivImg6.setLayoutParams(parms);

        parms = (LinearLayout.LayoutParams) ivImg7.getLayoutParams();
        parms.setMargins(witdth/2,witdth/2,witdth/2,witdth/2);
        ivImg7.setLayoutParams(parms);
    }
}
