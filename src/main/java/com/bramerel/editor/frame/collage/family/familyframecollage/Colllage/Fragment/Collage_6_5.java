/*
 * Runs a collage layout with six image slots, where slot n shows entry n of a shared list of Uris.
 * onCreateView takes that list from CollageEditingActivity, loads each entry into its slot with
 * Glide, and attaches click, long-click and drag listeners to every slot. A click stores the slot
 * key and its current image in CollageEditingActivity's static SelectedImg and selectedUri, then
 * starts ImageEditActivity. onActivityResult reads those same statics back to put the returned Uri
 * into the right slot. A long-click drag and a drop swap two slots' images, tags and list entries,
 * and the public setters change the corners, rotation and margins of views built in onCreateView,
 * so they can only run after it.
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

import static com.bramerel.editor.frame.collage.family.familyframecollage.Colllage.CollageEditingActivity.SelectedImg;
import static com.bramerel.editor.frame.collage.family.familyframecollage.Colllage.CollageEditingActivity.isChanged;
import static com.bramerel.editor.frame.collage.family.familyframecollage.Colllage.CollageEditingActivity.selectedUri;
import static com.bramerel.editor.frame.collage.family.familyframecollage.Colllage.Fragment.Collage_1_1.getPath;

/**
 * Implements both listener interfaces itself, so one instance handles clicks and drops for all six
 * slots and tells them apart by view id.
 */
public class Collage_6_5 extends Fragment implements View.OnClickListener, View.OnDragListener {

    public ImageView ivBackground;
    public TouchImageView ivImg1, ivImg2, ivImg3, ivImg4, ivImg5, ivImg6;
    /**
     * Static, so every instance of this fragment sees the same field; onCreateView points it at
     * the activity's list each time the view is built.
     */
    public static ArrayList<Uri> image_uris = new ArrayList<>();
    public LinearLayout fl_Container_Fragment;
    /**
     * One drawable per slot, each used as that slot's background; setCorners changes the radius of
     * all six together.
     */
    public GradientDrawable shapeDrawable1 , shapeDrawable2 , shapeDrawable3 , shapeDrawable4;
    public GradientDrawable shapeDrawable5, shapeDrawable6;
    public View rootview;

    /**
     * Acts only on a RESULT_OK reply to request code 20, which every onClick case uses, and only
     * while isChanged is set. SelectedImg holds the slot key onClick recorded, so "img3" writes
     * index 2 of image_uris and updates ivImg3. Clearing SelectedImg after a match means a later
     * result with no new click selects no slot.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 20) {
                if (isChanged) {
                    if (SelectedImg.equals("img1")) {

                        // The tag becomes the Uri object here, while onCreateView stores a String;
                        // onClick copes with both because it applies String.valueOf before
                        // parsing.
                        image_uris.set(0 , selectedUri);
                        ivImg1.setImageURI(selectedUri);
                        ivImg1.setTag(selectedUri);

                        SelectedImg = "";
                    } else if (SelectedImg.equals("img2")) {


                        image_uris.set(1 , selectedUri);
                        ivImg2.setImageURI(selectedUri);
                        ivImg2.setTag(selectedUri);

                        SelectedImg = "";
                    }
                    else if (SelectedImg.equals("img3")) {


                        image_uris.set(2 , selectedUri);
                        ivImg3.setImageURI(selectedUri);
                        ivImg3.setTag(selectedUri);

                        SelectedImg = "";
                    }
                    else if (SelectedImg.equals("img4")) {

                        image_uris.set(3 , selectedUri);
                        ivImg4.setImageURI(selectedUri);
                        ivImg4.setTag(selectedUri);

                        SelectedImg = "";
                    }
                    else if (SelectedImg.equals("img5")) {


                        image_uris.set(4 , selectedUri);
                        ivImg5.setImageURI(selectedUri);
                        ivImg5.setTag(selectedUri);

                        SelectedImg = "";
                    }
                    else if (SelectedImg.equals("img6")) {


                        image_uris.set(5 , selectedUri);
                        ivImg6.setImageURI(selectedUri);
                        ivImg6.setTag(selectedUri);

                        SelectedImg = "";
                    }
                    // Cleared even when SelectedImg matched no slot, so the flag never carries
                    // over into the next result.
                    isChanged = false;

                }
            }


        }

    }

    /**
     * Every slot case follows the same steps: it records the slot key and the slot's current image
     * as selectedUri, then opens ImageEditActivity with request code 20, which onActivityResult
     * checks. SelectedImg has to be set before the activity starts because it is the only record
     * onActivityResult has of which slot was clicked. Clicks on any other view return without
     * doing anything.
     */
    @Override
    public void onClick(View v) {
    switch (v.getId())
    {
            case R.id.iv_Image1 :
            SelectedImg = "img1";

                // The tag holds either a path String or a Uri, and String.valueOf turns either
                // into text for Uri.parse; when no tag was set the text is "null", and that is
                // what gets parsed.
                selectedUri = Uri.parse(String.valueOf(ivImg1.getTag()));


            Intent intent1 = new Intent(getActivity(), ImageEditActivity.class);
            // With both flags, an ImageEditActivity already in the task is brought to the front
            // with the activities above it cleared, and reused instead of recreated.
            intent1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivityForResult(intent1, 20);
            break;
            case R.id.iv_Image2 :

            SelectedImg = "img2";

                selectedUri = Uri.parse(String.valueOf(ivImg2.getTag()));
            Intent intent2 = new Intent(getActivity(), ImageEditActivity.class);
            intent2.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivityForResult(intent2, 20);
    break;

        case R.id.iv_Image3 :

            SelectedImg = "img3";

            selectedUri = Uri.parse(String.valueOf(ivImg3.getTag()));
            Intent intent3 = new Intent(getActivity(), ImageEditActivity.class);
            intent3.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivityForResult(intent3, 20);
            break;
        case R.id.iv_Image4 :

            SelectedImg = "img4";

            selectedUri = Uri.parse(String.valueOf(ivImg4.getTag()));
            Intent intent4 = new Intent(getActivity(), ImageEditActivity.class);
            intent4.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivityForResult(intent4, 20);
            break;
        case R.id.iv_Image5 :

            SelectedImg = "img5";

            selectedUri = Uri.parse(String.valueOf(ivImg5.getTag()));
            Intent intent5 = new Intent(getActivity(), ImageEditActivity.class);
            intent5.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivityForResult(intent5, 20);
            break;
        case R.id.iv_Image6 :

            SelectedImg = "img6";

            selectedUri = Uri.parse(String.valueOf(ivImg6.getTag()));
            Intent intent6 = new Intent(getActivity(), ImageEditActivity.class);
            intent6.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivityForResult(intent6, 20);
            break;

            default:
                return;
    }


    }


    /**
     * Builds the slot views and fills them from the activity's Uri list. It reads entries 0 to 5,
     * so that list must hold at least six entries or get throws IndexOutOfBoundsException.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        rootview = inflater.inflate(R.layout.fragment_collage_6_5, container, false);

        // Shares the list object rather than copying it, so swaps and edits made through
        // image_uris are also seen through CollageEditingActivity.uris.
        image_uris = CollageEditingActivity.uris;

        // Radius 0 gives square corners until setCorners runs; colorPrimary shows wherever the
        // image does not cover the view.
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
        // Long-click starts a drag, click opens the editor and the drag listener accepts drops, so
        // every slot is both a drag source and a drop target.
        ivImg1.setOnLongClickListener(new dragTouchListener());
        ivImg1.setOnClickListener(this);
        ivImg1.setOnDragListener(this);
        ivImg1.setBackground(shapeDrawable1);
        // setClipToOutline exists only from API 21. There it clips the image to its background's
        // outline, so the radius set by setCorners also cuts the picture; older versions skip the
        // clipping.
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

        // Prefer the file path that getPath resolves, and fall back to the Uri itself. The tag
        // stores the same string that was loaded, and onClick later parses it back into
        // selectedUri.
        if (getPath(getActivity(), image_uris.get(0)) != null) {

            Glide.with(getActivity()).load(getPath(getActivity(), image_uris.get(0)))
                    .placeholder(R.drawable.no_image).into(ivImg1);
            ivImg1.setTag(getPath(getActivity(), image_uris.get(0)));

        } else if (image_uris.get(0) != null) {
            // Runs when getPath gives null but the Uri exists. When the entry itself is null and
            // getPath returns null for it, neither branch runs, and the slot keeps no image and no
            // tag.
            Glide.with(getActivity()).load(image_uris.get(0)).placeholder(R.drawable.no_image)
                    .into(ivImg1);
            ivImg1.setTag(image_uris.get(0).toString());

        }

        if (getPath(getActivity(), image_uris.get(1)) != null) {

            Glide.with(getActivity()).load(getPath(getActivity(), image_uris.get(1)))
                    .placeholder(R.drawable.no_image).into(ivImg2);
            ivImg2.setTag(getPath(getActivity(), image_uris.get(1)));

        } else if (image_uris.get(1) != null) {
            Glide.with(getActivity()).load(image_uris.get(1)).placeholder(R.drawable.no_image)
                    .into(ivImg2);
            ivImg2.setTag(image_uris.get(1).toString());

        }

        if (getPath(getActivity(), image_uris.get(2)) != null) {

            Glide.with(getActivity()).load(getPath(getActivity(), image_uris.get(2)))
                    .placeholder(R.drawable.no_image).into(ivImg3);
            ivImg3.setTag(getPath(getActivity(), image_uris.get(2)));

        } else if (image_uris.get(2) != null) {
            Glide.with(getActivity()).load(image_uris.get(2)).placeholder(R.drawable.no_image)
                    .into(ivImg3);
            ivImg3.setTag(image_uris.get(2).toString());

        }

        if (getPath(getActivity(), image_uris.get(3)) != null) {

            Glide.with(getActivity()).load(getPath(getActivity(), image_uris.get(3)))
                    .placeholder(R.drawable.no_image).into(ivImg4);
            ivImg4.setTag(getPath(getActivity(), image_uris.get(3)));

        } else if (image_uris.get(3) != null) {
            Glide.with(getActivity()).load(image_uris.get(3)).placeholder(R.drawable.no_image)
                    .into(ivImg4);
            ivImg4.setTag(image_uris.get(3).toString());

        }

        if (getPath(getActivity(), image_uris.get(4)) != null) {

            Glide.with(getActivity()).load(getPath(getActivity(), image_uris.get(4)))
                    .placeholder(R.drawable.no_image).into(ivImg5);
            ivImg5.setTag(getPath(getActivity(), image_uris.get(4)));

        } else if (image_uris.get(4) != null) {
            Glide.with(getActivity()).load(image_uris.get(4)).placeholder(R.drawable.no_image)
                    .into(ivImg5);
            ivImg5.setTag(image_uris.get(4).toString());

        }

        if (getPath(getActivity(), image_uris.get(5)) != null) {

            Glide.with(getActivity()).load(getPath(getActivity(), image_uris.get(5)))
                    .placeholder(R.drawable.no_image).into(ivImg6);
            ivImg6.setTag(getPath(getActivity(), image_uris.get(5)));

        } else if (image_uris.get(5) != null) {
            Glide.with(getActivity()).load(image_uris.get(5)).placeholder(R.drawable.no_image)
                    .into(ivImg6);
            ivImg6.setTag(image_uris.get(5).toString());

        }


        return rootview;
    }


    /**
     * Holds no state, so each slot's separate instance behaves the same. Returning true consumes
     * the long-click, so the click listener does not also fire and open the editor at the end of a
     * drag.
     */
    public final class dragTouchListener implements View.OnLongClickListener {
         @Override
        public boolean onLongClick(View v) {
            // The clip is empty because onDrag finds the dragged view through the local state, not
            // through the clip data.
            ClipData data = ClipData.newPlainText("", "");
            View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(v);
            // The PassObject passed as local state is what onDrag reads back with getLocalState to
            // find the source slot.
            v.startDrag(data, shadowBuilder, new PassObject(v), 0);


            return true;


        }

    }

    /**
     * Carries the view that started a drag to the drop handler.
     */
    public class PassObject {
        public View view;

        public PassObject(View view) {
            this.view = view;
        }
    }

    /**
     * Returning true for every action, ACTION_DRAG_STARTED included, keeps each slot receiving the
     * later events of the drag and so the drop. On ACTION_DROP the two slots swap drawable, tag
     * and list entry, so a later click or edit on either slot still refers to the image it now
     * shows. Dragging slot 1 onto slot 4 swaps image_uris entries 0 and 3. Dropping a slot onto
     * itself leaves everything unchanged.
     */
    @Override
    public boolean onDrag(View v, DragEvent event) {
        if (event.getAction() == DragEvent.ACTION_DROP) {
            // Both casts assume the drag began on one of this fragment's slots, the only views
            // given a dragTouchListener here.
            PassObject obj = (PassObject) event.getLocalState();
            ImageView target = (ImageView) v;
            ImageView source = (ImageView) obj.view;
            // Swap the images of the dragged view and the drop target
            Drawable temp = source.getDrawable();
            source.setImageDrawable(target.getDrawable());
            target.setImageDrawable(temp);
            Object tempTag = source.getTag();
            source.setTag(target.getTag());
            target.setTag(tempTag);
            // Indexes come from view ids, so they follow the slot that was touched, not the image
            // it held before the swap.
            int from = slotIndex(source);
            int to = slotIndex(target);
            Uri tempUri = image_uris.get(from);
            image_uris.set(from, image_uris.get(to));
            image_uris.set(to, tempUri);
        }

        return true;
    }

    /**
     * Gives a slot view's position in image_uris, 0 to 5; any other id gives -1.
     */
    private int slotIndex(View v) {
        switch (v.getId()) {
            case R.id.iv_Image1: return 0;
            case R.id.iv_Image2: return 1;
            case R.id.iv_Image3: return 2;
            case R.id.iv_Image4: return 3;
            case R.id.iv_Image5: return 4;
            case R.id.iv_Image6: return 5;
            default: return -1;
        }
    }


    /**
     * Only calls the superclass, so returning to this fragment does not reload the slot images.
     */
    @Override
    public void onResume() {
        super.onResume();


    }

    /**
     * Changes only the six background drawables, whose radius is in pixels. On API 21 and later
     * the outline clipping set in onCreateView makes the images follow the new radius. It needs
     * onCreateView to have run, because the drawables are created there.
     */
    public void setCorners(int corner) {

        shapeDrawable1.setCornerRadius(corner);
        shapeDrawable2.setCornerRadius(corner);
        shapeDrawable3.setCornerRadius(corner);
        shapeDrawable4.setCornerRadius(corner);
        shapeDrawable5.setCornerRadius(corner);
        shapeDrawable6.setCornerRadius(corner);

    }

    /**
     * Rotates every slot by the same angle in degrees and sets each slot's four margins to the
     * absolute value of that angle in pixels, so -15 and 15 both give 15 px margins while turning
     * opposite ways. These are the same layout params setInnerMargin writes, so whichever of the
     * two runs last decides the margins. The casts need each slot's parent to be a LinearLayout.
     */
    public void setRotation(int rotate) {

        int margin = Math.abs(rotate);

        LinearLayout.LayoutParams params1 = (LinearLayout.LayoutParams)
                ivImg1.getLayoutParams();
        params1.setMargins(margin, margin, margin, margin);
        ivImg1.setLayoutParams(params1);

        ivImg1.setRotation(rotate);

        LinearLayout.LayoutParams params2 = (LinearLayout.LayoutParams)
                ivImg2.getLayoutParams();
        params2.setMargins(margin, margin, margin, margin);
        ivImg2.setLayoutParams(params2);
        ivImg2.setRotation(rotate);

        LinearLayout.LayoutParams params3 = (LinearLayout.LayoutParams)
                ivImg3.getLayoutParams();
        params3.setMargins(margin, margin, margin, margin);
        ivImg3.setLayoutParams(params3);
        ivImg3.setRotation(rotate);

        LinearLayout.LayoutParams params4 = (LinearLayout.LayoutParams)
                ivImg4.getLayoutParams();
        params4.setMargins(margin, margin, margin, margin);
        ivImg4.setLayoutParams(params4);
        ivImg4.setRotation(rotate);

        LinearLayout.LayoutParams params5 = (LinearLayout.LayoutParams)
                ivImg5.getLayoutParams();
        params5.setMargins(margin, margin, margin, margin);
        ivImg5.setLayoutParams(params5);
        ivImg5.setRotation(rotate);

        LinearLayout.LayoutParams params6 = (LinearLayout.LayoutParams)
                ivImg6.getLayoutParams();
        params6.setMargins(margin, margin, margin, margin);
        ivImg6.setLayoutParams(params6);
        ivImg6.setRotation(rotate);

    }

    /**
     * Puts half the given value on each side of the container, so 30 becomes 15 px on every edge,
     * and integer division turns 5 into 2. The cast needs the container's parent to be a
     * FrameLayout.
     */
    public void setOuterMargin(int margin) {

        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams)
                fl_Container_Fragment.getLayoutParams();
        params.setMargins(margin / 2, margin / 2, margin / 2, margin / 2);
        fl_Container_Fragment.setLayoutParams(params);
    }

    /**
     * Gives each slot half the value on every side, so two neighboring slots end up the full value
     * apart: 20 yields 10 px each and a 20 px gap between them. It replaces any margins
     * setRotation set, and setRotation in turn replaces these.
     */
    public void setInnerMargin(int margin) {

        LinearLayout.LayoutParams params1 = (LinearLayout.LayoutParams)
                ivImg1.getLayoutParams();
        params1.setMargins(margin / 2, margin / 2, margin / 2, margin / 2);
        ivImg1.setLayoutParams(params1);

        LinearLayout.LayoutParams params2 = (LinearLayout.LayoutParams)
                ivImg2.getLayoutParams();
        params2.setMargins(margin / 2, margin / 2, margin / 2, margin / 2);
        ivImg2.setLayoutParams(params2);

        LinearLayout.LayoutParams params3 = (LinearLayout.LayoutParams)
                ivImg3.getLayoutParams();
        params3.setMargins(margin / 2, margin / 2, margin / 2, margin / 2);
        ivImg3.setLayoutParams(params3);

        LinearLayout.LayoutParams params4 = (LinearLayout.LayoutParams)
                ivImg4.getLayoutParams();
        params4.setMargins(margin / 2, margin / 2, margin / 2, margin / 2);
        ivImg4.setLayoutParams(params4);

        LinearLayout.LayoutParams params5 = (LinearLayout.LayoutParams)
                ivImg5.getLayoutParams();
        params5.setMargins(margin / 2, margin / 2, margin / 2, margin / 2);
        ivImg5.setLayoutParams(params5);

        LinearLayout.LayoutParams params6 = (LinearLayout.LayoutParams)
                ivImg6.getLayoutParams();
        params6.setMargins(margin / 2, margin / 2, margin / 2, margin / 2);
        ivImg6.setLayoutParams(params6);


    }



}
