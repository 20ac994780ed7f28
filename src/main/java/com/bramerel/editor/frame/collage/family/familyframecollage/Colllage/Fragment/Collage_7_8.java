/*
 * Shows a collage of seven image slots that share one list of image Uris with
 * CollageEditingActivity, and lets the user edit, rearrange and restyle them. onCreateView must
 * run first: it binds the seven views, gives each a colored rectangle background and loads slot N
 * from list index N-1. Tapping a slot stores its name and source in CollageEditingActivity's
 * static fields and opens ImageEditActivity with request code 20; onActivityResult reads the same
 * fields back to replace that slot. Long-press dragging swaps two slots, and the corner, margin
 * and rotation setters restyle the views that onCreateView built.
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

public class Collage_7_8 extends Fragment implements View.OnClickListener, View.OnDragListener {

    /**
     * Inflated layout returned from onCreateView; every other view field is looked up from it.
     */
    public View rootview;

    /**
     * Container of the slots; setOuterMargin casts its layout params to FrameLayout.LayoutParams,
     * so its parent in the layout must be a FrameLayout.
     */
    public LinearLayout fl_Container_Fragment;
    public ImageView ivBackground;
    /**
     * Slot views in order: ivImg1 pairs with image_uris index 0, through ivImg7 with index 6. Each
     * view's tag holds the source it currently shows: a path from Collage_1_1.getPath, a Uri
     * string, or a Uri object after an edit.
     */
    public TouchImageView ivImg1,ivImg2,ivImg3,ivImg4,ivImg5,ivImg6,ivImg7;

    /**
     * Static, so it is shared by all instances; onCreateView replaces it with a reference to
     * CollageEditingActivity.uris, after which the set calls here write into that same list rather
     * than a copy.
     */
    public static ArrayList<Uri> image_uris = new ArrayList<Uri>();

    /**
     * Applies the result of the edit started in onClick. It acts only when the result is
     * RESULT_OK, the request code is 20 and CollageEditingActivity.isChanged is true; the slot is
     * picked by the SelectedImg name stored at click time, so "img3" updates index 2 and ivImg3.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent imageReturnedIntent) {
        super.onActivityResult(requestCode, resultCode, imageReturnedIntent);

        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 20) {
                if (CollageEditingActivity.isChanged) {
                    if (CollageEditingActivity.SelectedImg.equals("img1")) {
                        image_uris.set(0, CollageEditingActivity.selectedUri);
                        // setImageURI loads the edited Uri directly rather than through Glide, and
                        // the tag becomes the Uri object itself; onClick's String.valueOf turns it
                        // back into the same text.
                        ivImg1.setImageURI(CollageEditingActivity.selectedUri);
                        ivImg1.setTag(CollageEditingActivity.selectedUri);
                        // Clearing the name means a later result that arrives without a fresh
                        // click matches no slot.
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
                    }else if (CollageEditingActivity.SelectedImg.equals("img6")) {
                        image_uris.set(5, CollageEditingActivity.selectedUri);
                        ivImg6.setImageURI(CollageEditingActivity.selectedUri);
                        ivImg6.setTag(CollageEditingActivity.selectedUri);
                        CollageEditingActivity.SelectedImg = "";
                    }else if (CollageEditingActivity.SelectedImg.equals("img7")) {
                        image_uris.set(6, CollageEditingActivity.selectedUri);
                        ivImg7.setImageURI(CollageEditingActivity.selectedUri);
                        ivImg7.setTag(CollageEditingActivity.selectedUri);
                        CollageEditingActivity.SelectedImg = "";
                    }
                    // Cleared even when SelectedImg matched none of the seven names, so the same
                    // change is not applied again by a later result.
                    CollageEditingActivity.isChanged = false;
                }
            }
        }
    }

    /**
     * The tapped slot is reported through the shared static fields, because the intent carries no
     * extras. The result comes back to this fragment's onActivityResult because
     * startActivityForResult is called on the fragment rather than on the activity.
     */
    @Override
    public void onClick(View view) {

        switch (view.getId()) {

            case R.id.iv_Image1:
                CollageEditingActivity.SelectedImg = "img1";
                // String.valueOf accepts any tag type: a path string, a Uri string or a Uri
                // object. A slot whose tag was never set gives the text "null", which Uri.parse
                // still turns into a Uri.
                CollageEditingActivity.selectedUri =  Uri.parse(String.valueOf(ivImg1.getTag()));
                Intent intent = new Intent(getActivity(), ImageEditActivity .class);
                // CLEAR_TOP together with SINGLE_TOP reuses an ImageEditActivity instance already
                // in the task, delivering the intent to it instead of starting a second copy.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);;
                startActivityForResult(intent, 20);
                break;

            case R.id.iv_Image2:
                CollageEditingActivity.SelectedImg = "img2";
                CollageEditingActivity.selectedUri =  Uri.parse(String.valueOf(ivImg2.getTag()));
                Intent intent2 = new Intent(getActivity(), ImageEditActivity .class);
                intent2.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);;
                startActivityForResult(intent2, 20);
                break;

            case R.id.iv_Image3:
                CollageEditingActivity.SelectedImg = "img3";
                CollageEditingActivity.selectedUri =  Uri.parse(String.valueOf(ivImg3.getTag()));
                Intent intent3 = new Intent(getActivity(), ImageEditActivity .class);
                intent3.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);;
                startActivityForResult(intent3, 20);
                break;

            case R.id.iv_Image4:
                CollageEditingActivity.SelectedImg = "img4";
                CollageEditingActivity.selectedUri =  Uri.parse(String.valueOf(ivImg4.getTag()));
                Intent intent4 = new Intent(getActivity(), ImageEditActivity .class);
                intent4.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);;
                startActivityForResult(intent4, 20);
                break;

            case R.id.iv_Image5:
                CollageEditingActivity.SelectedImg = "img5";
                CollageEditingActivity.selectedUri =  Uri.parse(String.valueOf(ivImg5.getTag()));
                Intent intent5 = new Intent(getActivity(), ImageEditActivity .class);
                intent5.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);;
                startActivityForResult(intent5, 20);
                break;

            case R.id.iv_Image6:
                CollageEditingActivity.SelectedImg = "img6";
                CollageEditingActivity.selectedUri =  Uri.parse(String.valueOf(ivImg6.getTag()));
                Intent intent6 = new Intent(getActivity(), ImageEditActivity .class);
                intent6.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);;
                startActivityForResult(intent6, 20);
                break;

            case R.id.iv_Image7:
                CollageEditingActivity.SelectedImg = "img7";
                CollageEditingActivity.selectedUri =  Uri.parse(String.valueOf(ivImg7.getTag()));
                Intent intent7 = new Intent(getActivity(), ImageEditActivity .class);
                intent7.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);;
                startActivityForResult(intent7, 20);
                break;

            // Views other than the seven slots fall through here without starting the editor.
            default:
                break;
        }

    }

    /**
     * Builds the slots and loads their images. CollageEditingActivity.uris must already hold at
     * least seven entries, because indexes 0 to 6 are read unconditionally and ArrayList.get
     * throws past its size.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootview = inflater.inflate(R.layout.fragment_collage_7_8, container, false);

        image_uris = CollageEditingActivity.uris;

        // One background per slot, each a sharp-cornered rectangle in colorPrimary. They are kept
        // in fields so that setCorners can later round all seven at once.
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

        shapeDrawable7 = new GradientDrawable();
        shapeDrawable7.setShape(GradientDrawable.RECTANGLE);
        shapeDrawable7.setCornerRadius(0);
        shapeDrawable7.setColor(getResources().getColor(R.color.colorPrimary));

        fl_Container_Fragment = (LinearLayout) rootview.findViewById(R.id.fl_Container_Fragment);
        ivBackground = (ImageView) rootview.findViewById(R.id.iv_Background);

        ivImg1 = (TouchImageView) rootview.findViewById(R.id.iv_Image1);
        // A long press starts a drag and a normal tap opens the editor. Every slot is also a drop
        // target, so any slot can be dragged onto any other.
        ivImg1.setOnLongClickListener(new dragTouchListener());
        ivImg1.setOnClickListener(this);
        ivImg1.setOnDragListener(this);
        ivImg1.setBackground(shapeDrawable1);

        // Clipping to the outline exists only from API 21. With it, the image is cut to the
        // outline of its background, so corner rounding set on the background can also shape the
        // picture.
        if (Build.VERSION.SDK_INT >= 21) {
            ivImg1.setClipToOutline(true);
        }

        ivImg2 = (TouchImageView) rootview.findViewById(R.id.iv_Image2);
        ivImg2.setOnLongClickListener(new dragTouchListener());
        ivImg2.setOnClickListener(this);
        ivImg2.setOnDragListener(this);
        ivImg2.setBackground(shapeDrawable2);

        if (Build.VERSION.SDK_INT >= 21) {
            ivImg2.setClipToOutline(true);
        }

        ivImg3 = (TouchImageView) rootview.findViewById(R.id.iv_Image3);
        ivImg3.setOnLongClickListener(new dragTouchListener());
        ivImg3.setOnClickListener(this);
        ivImg3.setOnDragListener(this);
        ivImg3.setBackground(shapeDrawable3);

        if (Build.VERSION.SDK_INT >= 21) {
            ivImg3.setClipToOutline(true);
        }

        ivImg4 = (TouchImageView) rootview.findViewById(R.id.iv_Image4);
        ivImg4.setOnLongClickListener(new dragTouchListener());
        ivImg4.setOnClickListener(this);
        ivImg4.setOnDragListener(this);
        ivImg4.setBackground(shapeDrawable4);

        if (Build.VERSION.SDK_INT >= 21) {
            ivImg4.setClipToOutline(true);
        }

        ivImg5 = (TouchImageView) rootview.findViewById(R.id.iv_Image5);
        ivImg5.setOnLongClickListener(new dragTouchListener());
        ivImg5.setOnClickListener(this);
        ivImg5.setOnDragListener(this);
        ivImg5.setBackground(shapeDrawable5);

        if (Build.VERSION.SDK_INT >= 21) {
            ivImg5.setClipToOutline(true);
        }

        ivImg6 = (TouchImageView) rootview.findViewById(R.id.iv_Image6);
        ivImg6.setOnLongClickListener(new dragTouchListener());
        ivImg6.setOnClickListener(this);
        ivImg6.setOnDragListener(this);
        ivImg6.setBackground(shapeDrawable6);

        if (Build.VERSION.SDK_INT >= 21) {
            ivImg6.setClipToOutline(true);
        }

        ivImg7 = (TouchImageView) rootview.findViewById(R.id.iv_Image7);
        ivImg7.setOnLongClickListener(new dragTouchListener());
        ivImg7.setOnClickListener(this);
        ivImg7.setOnDragListener(this);
        ivImg7.setBackground(shapeDrawable7);

        if (Build.VERSION.SDK_INT >= 21) {
            ivImg7.setClipToOutline(true);
        }

        // Prefers a path resolved by Collage_1_1.getPath and falls back to loading the Uri itself;
        // whichever source is loaded becomes the tag that onClick later hands to the editor. If
        // both are null, nothing is loaded and no tag is set here. getPath is called up to three
        // times for the same Uri.
        if (Collage_1_1.getPath(getActivity(), image_uris.get(0)) != null) {
            // The no_image placeholder shows while Glide loads, and Glide.with(activity) ties the
            // request to the activity's lifecycle.
            Glide.with(getActivity()).load(Collage_1_1.getPath(getActivity(), image_uris.get(0))).placeholder(R.drawable.no_image).into(ivImg1);
            ivImg1.setTag(Collage_1_1.getPath(getActivity(), image_uris.get(0)));
        } else if (image_uris.get(0) != null) {
            Glide.with(getActivity()).load(image_uris.get(0)).placeholder(R.drawable.no_image).into(ivImg1);
            ivImg1.setTag(image_uris.get(0).toString());
        }

        // Same steps for slot 2 with index 1; slots 3 to 7 repeat them for indexes 2 to 6.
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
     * Starts dragging the long-pressed image; the dragged view travels as local state.
     */
    public final class dragTouchListener implements View.OnLongClickListener {

        /**
         * Returning true consumes the long press, so lifting the finger afterwards does not also
         * count as a click that would open the editor.
         */
        @Override
        public boolean onLongClick(View view) {
            // The clip data is left empty because onDrag never reads it and takes the source view
            // from the PassObject instead.
            ClipData data = ClipData.newPlainText("", "");
            View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(view);
            // Flags 0 request no global drag, so only views in this window receive the drag
            // events.
            view.startDrag(data, shadowBuilder, new PassObject(view), 0);
            return true;
        }
    }

    /**
     * On drop, swaps image, tag and rotation between the dragged view and the drop target.
     */
    @Override
    public boolean onDrag(View v, DragEvent event) {

        // Returns true for every event, including ACTION_DRAG_STARTED; a view that returned false
        // there would get no further events for that drag, including the drop.
        int action = event.getAction();
        switch (action) {
            case DragEvent.ACTION_DROP:

                // Both casts hold for drags started by dragTouchListener, because only slot views
                // have that listener and its local state is a PassObject. Dropping a slot on
                // itself swaps it with itself and leaves it unchanged.
                ImageView dropTarget = (ImageView) v;
                ImageView dropped = (ImageView) ((PassObject) event.getLocalState()).view;
                // Every value of both views is copied out before any setter runs, because the
                // dragged view is overwritten first and its old drawable, tag and angles are still
                // needed for the target. Example: dragging slot 1, rotated 10 degrees, onto slot 4
                // at 0 degrees leaves slot 1 at 0 and slot 4 at 10.
                Drawable tempImage = dropped.getDrawable();
                Drawable tempImage2 = dropTarget.getDrawable();
                Object tempTag = dropped.getTag();

                float drag_rotationX = dropped.getRotationX();
                float drag_rotation = dropped.getRotation();
                float drag_rotationY = dropped.getRotationY();

                float drop_rotationX = dropTarget.getRotationX();
                float drop_rotation = dropTarget.getRotation();
                float drop_rotationY = dropTarget.getRotationY();

                // The views' drawable, tag and rotation move, and the image_uris entries are
                // swapped too, so slot N's tag keeps matching image_uris.get(N).
                dropped.setImageDrawable(tempImage2);
                dropped.setTag(dropTarget.getTag());
                dropped.setRotationY(drop_rotationY);
                dropped.setRotation(drop_rotation);
                dropped.setRotationX(drop_rotationX);

                dropTarget.setImageDrawable(tempImage);
                dropTarget.setTag(tempTag);
                dropTarget.setRotationY(drag_rotationY);
                dropTarget.setRotation(drag_rotation);
                dropTarget.setRotationX(drag_rotationX);
                // All seven slots are passed in order ivImg1 to ivImg7, the same order that maps
                // them to indexes 0 to 6 in onCreateView.
                Collage_1_1.swapUris(image_uris, dropTarget, dropped, ivImg1, ivImg2, ivImg3, ivImg4, ivImg5, ivImg6, ivImg7);
                break;
            // Enter, exit and end need no highlight or cleanup here; they only fall through to
            // return true.
            case DragEvent.ACTION_DRAG_ENTERED:
            case DragEvent.ACTION_DRAG_EXITED:
            case DragEvent.ACTION_DRAG_ENDED:
            default:
                break;
        }
        return true;
    }

    /**
     * Holder handed to startDrag as local state; onDrag unwraps its view field to find the slot
     * being dragged.
     */
    public class PassObject {
        public View view;

        public PassObject(View view) {
            super();
            this.view = view;
        }
    }

    /**
     * Backgrounds created in onCreateView, one per slot in the same order. They stay null until
     * then, so setCorners must not run earlier.
     */
    public GradientDrawable shapeDrawable1, shapeDrawable2,shapeDrawable3, shapeDrawable4,shapeDrawable5, shapeDrawable6,shapeDrawable7;
    /**
     * Sets the corner radius, in pixels, on the same drawable objects that the slots hold as
     * backgrounds, so the views are not given new backgrounds. A value of 0 restores the square
     * corners used at creation.
     */
    public void setCorners(int roundValue){
        shapeDrawable1.setCornerRadius(roundValue);
        shapeDrawable2.setCornerRadius(roundValue);
        shapeDrawable3.setCornerRadius(roundValue);
        shapeDrawable4.setCornerRadius(roundValue);
        shapeDrawable5.setCornerRadius(roundValue);
        shapeDrawable6.setCornerRadius(roundValue);
        shapeDrawable7.setCornerRadius(roundValue);
    }

    /**
     * Puts half of outerMargin on each side of the slot container. With 20, each side gets 10; an
     * odd 15 gives 7 after integer division.
     */
    public void setOuterMargin(int outerMargin){

        FrameLayout.LayoutParams parms = (FrameLayout.LayoutParams) fl_Container_Fragment.getLayoutParams();
        parms.setMargins((int) outerMargin/2, (int) outerMargin/2, (int) outerMargin/2, (int) outerMargin/2);
        fl_Container_Fragment.setLayoutParams( parms );
    }

    /**
     * Each side of every image gets half of innerMargin, so neighbouring images end up innerMargin
     * apart. Must run after onCreateView.
     */
    public void setInnerMargin(int innerMargin){
        // Each image's layout params are cast to LinearLayout.LayoutParams, so every slot's parent
        // must be a LinearLayout. Example: with 7, each side gets 3 and two neighbours sit 6
        // apart.
        for (ImageView img : new ImageView[]{ivImg1, ivImg2, ivImg3, ivImg4, ivImg5, ivImg6, ivImg7}) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) img.getLayoutParams();
            params.setMargins(innerMargin / 2, innerMargin / 2, innerMargin / 2, innerMargin / 2);
            img.setLayoutParams(params);
        }
    }

    /**
     * Rotates every image by the given angle and uses its absolute value as the image margin.
     */
    public void setRotation(int margin){

        // Example: -15 gives margins of 15 on every side and turns each slot 15 degrees
        // counterclockwise, since View.setRotation turns clockwise for positive degrees. These
        // margins replace whatever setInnerMargin set, because both write all four sides, so the
        // later call wins.
        int aa = Math.abs(margin);
        LinearLayout.LayoutParams params;

        params = (LinearLayout.LayoutParams) ivImg1.getLayoutParams();
        params.setMargins((int) aa, (int) aa, (int) aa, (int) aa);
        ivImg1.setLayoutParams(params);
        ivImg1.setRotation(margin);

        params = (LinearLayout.LayoutParams) ivImg2.getLayoutParams();
        params.setMargins((int) aa, (int) aa, (int) aa, (int) aa);
        ivImg2.setLayoutParams(params);
        ivImg2.setRotation(margin);

        params = (LinearLayout.LayoutParams) ivImg3.getLayoutParams();
        params.setMargins((int) aa, (int) aa, (int) aa, (int) aa);
        ivImg3.setLayoutParams(params);
        ivImg3.setRotation(margin);

        params = (LinearLayout.LayoutParams) ivImg4.getLayoutParams();
        params.setMargins((int) aa, (int) aa, (int) aa, (int) aa);
        ivImg4.setLayoutParams(params);
        ivImg4.setRotation(margin);

        params = (LinearLayout.LayoutParams) ivImg5.getLayoutParams();
        params.setMargins((int) aa, (int) aa, (int) aa, (int) aa);
        ivImg5.setLayoutParams(params);
        ivImg5.setRotation(margin);

        params = (LinearLayout.LayoutParams) ivImg6.getLayoutParams();
        params.setMargins((int) aa, (int) aa, (int) aa, (int) aa);
        ivImg6.setLayoutParams(params);
        ivImg6.setRotation(margin);

        params = (LinearLayout.LayoutParams) ivImg7.getLayoutParams();
        params.setMargins((int) aa, (int) aa, (int) aa, (int) aa);
        ivImg7.setLayoutParams(params);
        ivImg7.setRotation(margin);

    }


    /**
     * Adds nothing beyond the base call; images are loaded in onCreateView and not again on
     * resume.
     */
    @Override
    public void onResume() {
        super.onResume();
    }
}
