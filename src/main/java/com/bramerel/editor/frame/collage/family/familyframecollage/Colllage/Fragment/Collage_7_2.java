/*
 * Shows a seven-slot collage whose images come from CollageEditingActivity.uris, which the static
 * image_uris points at, so this fragment reads and writes that same list. onCreateView inflates
 * the layout, gives each slot its own rectangular GradientDrawable background, attaches
 * long-click, click and drag listeners, and loads each slot's picture with Glide, storing a path
 * or Uri string in the view tag. A long press drags a slot, and dropping it on another slot swaps
 * their drawables and tags before calling Collage_1_1.swapUris. A tap records the slot in
 * CollageEditingActivity's static fields and opens ImageEditActivity with request code 20;
 * onActivityResult then writes the edited Uri back into the slot and the list. setRotation,
 * setCorners, setInnerMargin and setOuterMargin restyle the slots and container once onCreateView
 * has run.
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
 * One instance is the click and drag listener for all seven slots; onClick tells slots apart by
 * view id, and onDrag works directly on the view it is given.
 */
public class Collage_7_2 extends Fragment implements View.OnClickListener,View.OnDragListener{
    public View rootview;
    /**
     * Holds the slots; setOuterMargin changes only this view's margins.
     */
    public LinearLayout fl_Container_Fragment;
    public ImageView ivBackground;
    /**
     * ivImgN pairs with index N-1 of image_uris, both when loading in onCreateView and when
     * writing back in onActivityResult.
     */
    public TouchImageView ivImg1,ivImg2,ivImg3,ivImg4,ivImg5,ivImg6,ivImg7;
    /**
     * Static, so every instance of this fragment shares it; onCreateView replaces the empty
     * initial list with a reference to CollageEditingActivity.uris.
     */
    public static ArrayList<Uri> image_uris = new ArrayList<>();
    /**
     * One background per slot, kept as fields so setCorners can change their radius after the
     * views are built.
     */
    public GradientDrawable shapeDrawable1,shapeDrawable2,shapeDrawable3,shapeDrawable4,shapeDrawable5,shapeDrawable6,shapeDrawable7;

    public final class dragTouchListener implements View.OnLongClickListener {
        public dragTouchListener() {
        }
        @Override
        public boolean onLongClick(View view) {
            // The clip carries nothing because onDrag finds the source view through the local
            // state, not the clip.
            ClipData clipData = ClipData.newPlainText("", "");
            View.DragShadowBuilder myShadowBuilder = new View.DragShadowBuilder(view);
            // DragEvent.getLocalState returns the PassObject given here, within the activity that
            // started the drag, which is how onDrag finds the source; flags 0 requests a plain
            // drag.
            view.startDrag(clipData, myShadowBuilder, new PassObject(view), 0);
            // Returning true consumes the long press, so the view does not also run its click
            // listener and open the editor.
            return true;
        }
    }

    /**
     * Wraps the dragged view so it can travel as the drag's local state.
     */
    public class PassObject {

        public View view;

        public PassObject(View view) {
            this.view = view;
        }
    }

    /**
     * Receives every drag event for every slot, but only ACTION_DROP does any work: the view
     * handed in is the target, and the local state names the source.
     */
    @Override
    public boolean onDrag(View v, DragEvent event) {

        final ImageView dropTarget,dragSource;
        switch (event.getAction()) {
            case DragEvent.ACTION_DROP:
                // Both casts rely on this listener being set only on the image slots and on each
                // drag here starting in dragTouchListener, which supplies a PassObject.
                dropTarget = (ImageView) v;
                //handle the dragged view being dropped over a drop view
                dragSource = (ImageView) ((PassObject) event.getLocalState()).view;
                //stop displaying the view where it was before it was dragged
                dragSource.setVisibility(View.INVISIBLE);
                // The target's drawable and tag are saved first because the next two lines
                // overwrite them; the four set calls then exchange picture and tag between the two
                // slots. Dropping a slot on itself leaves it as it was.
                Drawable temp = dropTarget.getDrawable();
                Object temp_tag = dropTarget.getTag();
                dropTarget.setImageDrawable(dragSource.getDrawable());
                dropTarget.setTag(dragSource.getTag());
                dragSource.setImageDrawable(temp);
                dragSource.setTag(temp_tag);
                // Called after the views are swapped, so whatever swapUris does with the list sees
                // the drawables and tags already exchanged; it is given both views and all seven
                // slots.
                Collage_1_1.swapUris(image_uris, dropTarget, dragSource, ivImg1, ivImg2, ivImg3, ivImg4, ivImg5, ivImg6, ivImg7);
                // Shows the source again, hidden at the start of the drop, now that it holds the
                // target's old picture.
                dragSource.setVisibility(View.VISIBLE);

                break;
            default: break;
        }
        // Returning true for every action, including ACTION_DRAG_STARTED, tells the system this
        // view wants the rest of the drag's events; without it ACTION_DROP would never arrive
        // here.
        return true;
    }

    @Override
    public void onClick(View view) {
        // Every case differs only in slot number: it records which slot is being edited and its
        // source in CollageEditingActivity's static fields, then opens ImageEditActivity. Example:
        // tapping iv_Image3 sets SelectedImg to "img3" and selectedUri from ivImg3's tag.
        switch (view.getId()) {
            case R.id.iv_Image1:
                CollageEditingActivity.SelectedImg = "img1";
                // The tag may be a path String from onCreateView or a Uri from onActivityResult;
                // String.valueOf accepts either and Uri.parse rebuilds a Uri from the text. A slot
                // with no tag passes the text "null".
                CollageEditingActivity.selectedUri = Uri.parse(String.valueOf(ivImg1.getTag()));
                Intent intent1 = new Intent(getActivity(), ImageEditActivity.class);
                // With CLEAR_TOP and SINGLE_TOP, an ImageEditActivity already in the task has the
                // activities above it cleared and receives this intent in onNewIntent instead of
                // being created again.
                intent1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                // 20 is the only request code that onActivityResult acts on.
                startActivityForResult(intent1, 20);
                break;
            case R.id.iv_Image2:
                CollageEditingActivity.SelectedImg = "img2";
                CollageEditingActivity.selectedUri = Uri.parse(String.valueOf(ivImg2.getTag()));
                Intent intent2 = new Intent(getActivity(), ImageEditActivity.class);
                intent2.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivityForResult(intent2, 20);
                break;
            case R.id.iv_Image3:
                CollageEditingActivity.SelectedImg = "img3";
                CollageEditingActivity.selectedUri = Uri.parse(String.valueOf(ivImg3.getTag()));
                Intent intent3 = new Intent(getActivity(), ImageEditActivity.class);
                intent3.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivityForResult(intent3, 20);
                break;
            case R.id.iv_Image4:
                CollageEditingActivity.SelectedImg = "img4";
                CollageEditingActivity.selectedUri = Uri.parse(String.valueOf(ivImg4.getTag()));
                Intent intent4 = new Intent(getActivity(), ImageEditActivity.class);
                intent4.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivityForResult(intent4, 20);
                break;
            case R.id.iv_Image5:
                CollageEditingActivity.SelectedImg = "img5";
                CollageEditingActivity.selectedUri = Uri.parse(String.valueOf(ivImg5.getTag()));
                Intent intent5 = new Intent(getActivity(), ImageEditActivity.class);
                intent5.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivityForResult(intent5, 20);
                break;
            case R.id.iv_Image6:
                CollageEditingActivity.SelectedImg = "img6";
                CollageEditingActivity.selectedUri = Uri.parse(String.valueOf(ivImg6.getTag()));
                Intent intent6 = new Intent(getActivity(), ImageEditActivity.class);
                intent6.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivityForResult(intent6, 20);
                break;
            case R.id.iv_Image7:
                CollageEditingActivity.SelectedImg = "img7";
                CollageEditingActivity.selectedUri = Uri.parse(String.valueOf(ivImg7.getTag()));
                Intent intent7 = new Intent(getActivity(), ImageEditActivity.class);
                intent7.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivityForResult(intent7, 20);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results and other request codes are ignored; the edited image comes through
        // CollageEditingActivity's static fields, not through data.
        if (resultCode == Activity.RESULT_OK && requestCode == 20) {
            // A RESULT_OK with isChanged false leaves the slot untouched.
            if (CollageEditingActivity.isChanged) {
                // SelectedImg, set by onClick, chooses the slot: "imgN" writes index N-1, so
                // "img5" updates index 4 and ivImg5. Clearing it afterwards keeps a later result
                // from landing in the same slot.
                if (CollageEditingActivity.SelectedImg.equals("img1")) {
                    // set replaces an existing entry, so the list must already hold at least N
                    // entries; because image_uris refers to CollageEditingActivity.uris, the
                    // activity's list changes too.
                    image_uris.set(0, CollageEditingActivity.selectedUri);
                    ivImg1.setImageURI(CollageEditingActivity.selectedUri);
                    // Here the tag becomes a Uri object rather than the String set in
                    // onCreateView; onClick reads both kinds through String.valueOf.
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
                } else if (CollageEditingActivity.SelectedImg.equals("img7")) {
                    image_uris.set(6, CollageEditingActivity.selectedUri);
                    ivImg7.setImageURI(CollageEditingActivity.selectedUri);
                    ivImg7.setTag(CollageEditingActivity.selectedUri);
                    CollageEditingActivity.SelectedImg = "";
                }
                // Reset even when no branch matched, so a stale flag cannot trigger an update on
                // the next result.
                CollageEditingActivity.isChanged = false;
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment framework adds the returned view to container
        // itself.
        rootview = inflater.inflate(R.layout.fragment_collage_7_2, container, false);
        // Copies the reference, not the list: later set calls here and whatever swapUris does to
        // image_uris act on the activity's own list.
        image_uris = CollageEditingActivity.uris;
        // Each slot gets its own drawable so each view has its own bounds; radius 0 gives square
        // corners, and colorPrimary shows wherever the image does not cover the slot.
        shapeDrawable1 = new GradientDrawable();
        shapeDrawable1.setShape(GradientDrawable.RECTANGLE);
        shapeDrawable1.setCornerRadius(0.0F);
        shapeDrawable1.setColor(getResources().getColor(R.color.colorPrimary));

        shapeDrawable2 = new GradientDrawable();
        shapeDrawable2.setShape(GradientDrawable.RECTANGLE);
        shapeDrawable2.setCornerRadius(0.0F);
        shapeDrawable2.setColor(getResources().getColor(R.color.colorPrimary));

        shapeDrawable3 = new GradientDrawable();
        shapeDrawable3.setShape(GradientDrawable.RECTANGLE);
        shapeDrawable3.setCornerRadius(0.0F);
        shapeDrawable3.setColor(getResources().getColor(R.color.colorPrimary));

        shapeDrawable4 = new GradientDrawable();
        shapeDrawable4.setShape(GradientDrawable.RECTANGLE);
        shapeDrawable4.setCornerRadius(0.0F);
        shapeDrawable4.setColor(getResources().getColor(R.color.colorPrimary));

        shapeDrawable5 = new GradientDrawable();
        shapeDrawable5.setShape(GradientDrawable.RECTANGLE);
        shapeDrawable5.setCornerRadius(0.0F);
        shapeDrawable5.setColor(getResources().getColor(R.color.colorPrimary));

        shapeDrawable6 = new GradientDrawable();
        shapeDrawable6.setShape(GradientDrawable.RECTANGLE);
        shapeDrawable6.setCornerRadius(0.0F);
        shapeDrawable6.setColor(getResources().getColor(R.color.colorPrimary));

        shapeDrawable7 = new GradientDrawable();
        shapeDrawable7.setShape(GradientDrawable.RECTANGLE);
        shapeDrawable7.setCornerRadius(0.0F);
        shapeDrawable7.setColor(getResources().getColor(R.color.colorPrimary));


        // This view is cast to LinearLayout, but setOuterMargin reads its params as
        // FrameLayout.LayoutParams, so in fragment_collage_7_2 its parent must be a FrameLayout.
        fl_Container_Fragment = (LinearLayout) rootview.findViewById(R.id.fl_Container_Fragment);
        ivBackground = (ImageView) rootview.findViewById(R.id.iv_Background);
        ivImg1 = (TouchImageView) rootview.findViewById(R.id.iv_Image1);
        // Every slot gets the same three listeners: a long press starts a drag, a click opens the
        // editor, and the drag listener accepts drops.
        ivImg1.setOnLongClickListener(new dragTouchListener());
        ivImg1.setOnClickListener(this);
        ivImg1.setOnDragListener(this);
        // With the default outline provider the background supplies the view's outline; on API 21
        // and later setClipToOutline crops the picture to it, so images pick up the radius from
        // setCorners. The version check keeps the call off older platforms, which lack the method.
        ivImg1.setBackground(shapeDrawable1);
        if (Build.VERSION.SDK_INT >= 21)
        ivImg1.setClipToOutline(true);

        ivImg2 = (TouchImageView) rootview.findViewById(R.id.iv_Image2);
        ivImg2.setOnLongClickListener(new dragTouchListener());
        ivImg2.setOnClickListener(this);
        ivImg2.setOnDragListener(this);
        ivImg2.setBackground(shapeDrawable2);
        if (Build.VERSION.SDK_INT >= 21)
        ivImg2.setClipToOutline(true);

        ivImg3 = (TouchImageView) rootview.findViewById(R.id.iv_Image3);
        ivImg3.setOnLongClickListener(new dragTouchListener());
        ivImg3.setOnClickListener(this);
        ivImg3.setOnDragListener(this);
        ivImg3.setBackground(shapeDrawable3);
        if (Build.VERSION.SDK_INT >= 21)
        ivImg3.setClipToOutline(true);

        ivImg4 = (TouchImageView) rootview.findViewById(R.id.iv_Image4);
        ivImg4.setOnLongClickListener(new dragTouchListener());
        ivImg4.setOnClickListener(this);
        ivImg4.setOnDragListener(this);
        ivImg4.setBackground(shapeDrawable4);
        if (Build.VERSION.SDK_INT >= 21)
        ivImg4.setClipToOutline(true);

        ivImg5 = (TouchImageView) rootview.findViewById(R.id.iv_Image5);
        ivImg5.setOnLongClickListener(new dragTouchListener());
        ivImg5.setOnClickListener(this);
        ivImg5.setOnDragListener(this);
        ivImg5.setBackground(shapeDrawable5);
        if (Build.VERSION.SDK_INT >= 21)
        ivImg5.setClipToOutline(true);

        ivImg6 = (TouchImageView) rootview.findViewById(R.id.iv_Image6);
        ivImg6.setOnLongClickListener(new dragTouchListener());
        ivImg6.setOnClickListener(this);
        ivImg6.setOnDragListener(this);
        ivImg6.setBackground(shapeDrawable6);
        if (Build.VERSION.SDK_INT >= 21)
        ivImg6.setClipToOutline(true);

        ivImg7 = (TouchImageView) rootview.findViewById(R.id.iv_Image7);
        ivImg7.setOnLongClickListener(new dragTouchListener());
        ivImg7.setOnClickListener(this);
        ivImg7.setOnDragListener(this);
        ivImg7.setBackground(shapeDrawable7);
        if (Build.VERSION.SDK_INT >= 21)
        ivImg7.setClipToOutline(true);

        // image_uris.get(0) through get(6) require the list to hold at least seven entries, or get
        // throws IndexOutOfBoundsException. A slot tries the resolved file path first and falls
        // back to the Uri itself. A null entry leaves the slot with no image and no tag.
        if (Collage_1_1.getPath(getActivity(), image_uris.get(0)) != null) {
            // getPath runs three times per slot: for the test, for loading and for the tag. The
            // tag keeps the path String so onClick can turn it back into a Uri, and no_image shows
            // until Glide finishes.
            Glide.with(getActivity()).load(Collage_1_1.getPath(getActivity(), image_uris.get(0))).placeholder(R.drawable.no_image).into(ivImg1);
            ivImg1.setTag(Collage_1_1.getPath(getActivity(), image_uris.get(0)));
        } else if (image_uris.get(0) != null) {
            Glide.with(getActivity()).load(image_uris.get(0)).placeholder(R.drawable.no_image).into(ivImg1);
            // The fallback tag is the Uri's string form, which onClick's Uri.parse turns back into
            // a Uri.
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
        // Glide finishes loading asynchronously, so the slots may still show the placeholder when
        // the view is returned.
        return rootview;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Rotates every slot by the same angle in degrees and uses its absolute value as a pixel
     * margin on all four sides, leaving more room around each slot as the angle grows. Example:
     * -15 turns each slot 15 degrees counter-clockwise and sets margins of 15. This replaces any
     * margin from setInnerMargin, and a later setInnerMargin replaces it in turn.
     */
    public void setRotation(int rotetion){
        int rotete = Math.abs(rotetion);
        // The cast requires each slot's parent to be a LinearLayout; setLayoutParams is called
        // again after the edit so the new margins trigger a layout pass.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) ivImg1.getLayoutParams();
        params.setMargins(rotete, rotete, rotete, rotete);
        ivImg1.setLayoutParams(params);
        // Rotation is applied when drawing, around the view's pivot, which is its centre by
        // default, and does not change the size the slot is laid out at.
        ivImg1.setRotation(rotetion);

        LinearLayout.LayoutParams params1 = (LinearLayout.LayoutParams) ivImg2.getLayoutParams();
        params1.setMargins(rotete, rotete, rotete, rotete);
        ivImg2.setLayoutParams(params1);
        ivImg2.setRotation(rotetion);

        LinearLayout.LayoutParams params2 = (LinearLayout.LayoutParams) ivImg3.getLayoutParams();
        params2.setMargins(rotete, rotete, rotete, rotete);
        ivImg3.setLayoutParams(params2);
        ivImg3.setRotation(rotetion);

        LinearLayout.LayoutParams params3 = (LinearLayout.LayoutParams) ivImg4.getLayoutParams();
        params3.setMargins(rotete, rotete, rotete, rotete);
        ivImg4.setLayoutParams(params3);
        ivImg4.setRotation(rotetion);

        LinearLayout.LayoutParams params4 = (LinearLayout.LayoutParams) ivImg5.getLayoutParams();
        params4.setMargins(rotete, rotete, rotete, rotete);
        ivImg5.setLayoutParams(params4);
        ivImg5.setRotation(rotetion);

        LinearLayout.LayoutParams params5 = (LinearLayout.LayoutParams) ivImg6.getLayoutParams();
        params5.setMargins(rotete, rotete, rotete, rotete);
        ivImg6.setLayoutParams(params5);
        ivImg6.setRotation(rotetion);

        LinearLayout.LayoutParams params6 = (LinearLayout.LayoutParams) ivImg7.getLayoutParams();
        params6.setMargins(rotete, rotete, rotete, rotete);
        ivImg7.setLayoutParams(params6);
        ivImg7.setRotation(rotetion);

    }
    /**
     * Changes the radius on the seven drawables in place; the slots keep the same drawable objects
     * as backgrounds, so setBackground is not called again. The int is widened to float, and on
     * API 21 and later the clipped images follow the new corners as well.
     */
    public void setCorners(int radious){
        shapeDrawable1.setCornerRadius(radious);
        shapeDrawable2.setCornerRadius(radious);
        shapeDrawable3.setCornerRadius(radious);
        shapeDrawable4.setCornerRadius(radious);
        shapeDrawable5.setCornerRadius(radious);
        shapeDrawable6.setCornerRadius(radious);
        shapeDrawable7.setCornerRadius(radious);
    }

    /**
     * Gives every slot half of margin on each side, using integer division, so two neighbouring
     * slots in the same LinearLayout sit about margin apart. Example: 9 gives 4 per side and a gap
     * of 8; 1 gives 0.
     */
    public void setInnerMargin(int margin){
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) ivImg1.getLayoutParams();
        params.setMargins(margin / 2, margin / 2, margin / 2, margin / 2);
        ivImg1.setLayoutParams(params);

        LinearLayout.LayoutParams params1 = (LinearLayout.LayoutParams) ivImg2.getLayoutParams();
        params1.setMargins(margin / 2, margin / 2, margin / 2, margin / 2);
        ivImg2.setLayoutParams(params1);

        LinearLayout.LayoutParams params2 = (LinearLayout.LayoutParams) ivImg3.getLayoutParams();
        params2.setMargins(margin / 2, margin / 2, margin / 2, margin / 2);
        ivImg3.setLayoutParams(params2);

        LinearLayout.LayoutParams params3 = (LinearLayout.LayoutParams) ivImg4.getLayoutParams();
        params3.setMargins(margin / 2, margin / 2, margin / 2, margin / 2);
        ivImg4.setLayoutParams(params3);

        LinearLayout.LayoutParams params4 = (LinearLayout.LayoutParams) ivImg5.getLayoutParams();
        params4.setMargins(margin / 2, margin / 2, margin / 2, margin / 2);
        ivImg5.setLayoutParams(params4);

        LinearLayout.LayoutParams params5 = (LinearLayout.LayoutParams) ivImg6.getLayoutParams();
        params5.setMargins(margin / 2, margin / 2, margin / 2, margin / 2);
        ivImg6.setLayoutParams(params5);

        LinearLayout.LayoutParams params6 = (LinearLayout.LayoutParams) ivImg7.getLayoutParams();
        params6.setMargins(margin / 2, margin / 2, margin / 2, margin / 2);
        ivImg7.setLayoutParams(params6);
    }
    /**
     * Insets the whole grid from its parent by half of margin on each side, halved the same way as
     * in setInnerMargin: 10 gives 5 per side. Unlike the other setters it changes only the
     * container, never the slots.
     */
    public void setOuterMargin(int margin){
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) fl_Container_Fragment.getLayoutParams();
        params.setMargins(margin / 2, margin / 2, margin / 2, margin / 2);
        fl_Container_Fragment.setLayoutParams(params);
    }
}
