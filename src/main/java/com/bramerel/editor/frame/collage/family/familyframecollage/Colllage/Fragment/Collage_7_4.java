/*
 * Shows a seven-slot photo collage in which each slot is a TouchImageView that can be tapped to
 * edit, long-pressed to drag, and restyled from outside. onCreateView builds the slots, points the
 * static image_uris at CollageEditingActivity.uris and loads each picture with Glide. A tap writes
 * the slot name and its tagged URI into static fields of CollageEditingActivity and starts
 * ImageEditActivity for result; onActivityResult reads the same statics back to update that slot.
 * A long-press starts a drag carrying a PassObject, and onDrag swaps pictures, tags and list
 * entries between two slots. setCorners, setInnerMargin, setOuterMargin and setRotation change the
 * shared backgrounds and layout params, so they can run only after onCreateView has filled the
 * fields.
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

public class Collage_7_4 extends Fragment implements View.OnClickListener, View.OnDragListener {
    /**
     * Root of the inflated layout, kept so the view lookups in onCreateView can run against it and
     * it can be returned.
     */
    public View rootview;
    /**
     * Holds the slots; setOuterMargin reads its layout params as FrameLayout.LayoutParams, so its
     * parent in the layout must be a FrameLayout.
     */
    public LinearLayout fl_Container_Fragment;
    public ImageView ivBackground;
    public TouchImageView ivImg1, ivImg2, ivImg3, ivImg4, ivImg5, ivImg6, ivImg7;
    /**
     * One background per slot, kept as fields so setCorners can change the radius later; with
     * outline clipping on API 21 and up, that radius also rounds the picture itself.
     */
    public GradientDrawable shapeDrawable1, shapeDrawable2, shapeDrawable3, shapeDrawable4, shapeDrawable5, shapeDrawable6, shapeDrawable7;

    /**
     * Index i holds the image for slot i+1, so index 0 is iv_Image1 and index 6 is iv_Image7.
     * onCreateView replaces this with the CollageEditingActivity.uris reference, so later writes
     * here go into that same list object. It must hold at least seven entries, or get(6) and
     * set(6, ...) throw IndexOutOfBoundsException.
     */
    public static ArrayList<Uri> image_uris = new ArrayList<Uri>();


    /**
     * Handles only a successful result for request code 20, which every tap in
     * onClick uses. The slot name stored in SelectedImg picks the index: "img1" maps to 0 and
     * "img7" maps to 6.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled edit or any other request code leaves every slot and the shared statics
        // untouched.
        if (resultCode == Activity.RESULT_OK && requestCode == 20) {
            // The editor must set isChanged for anything to happen; without it SelectedImg keeps
            // its value until the next tap overwrites it.
            if (CollageEditingActivity.isChanged) {
                if (CollageEditingActivity.SelectedImg.equals("img1")) {
                    // The list entry is written before the view is updated, so the list and the
                    // slot stay in step. The tag becomes a Uri object here, while onCreateView
                    // stores a String; onClick accepts both because it goes through
                    // String.valueOf.
                    image_uris.set(0, CollageEditingActivity.selectedUri);
                    ivImg1.setImageURI(CollageEditingActivity.selectedUri);
                    ivImg1.setTag(CollageEditingActivity.selectedUri);
                    // Clearing the slot name means a later result that still has isChanged set
                    // matches no branch and changes no slot.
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
                // Reset after any branch, or after none if SelectedImg matched nothing, so one
                // edit is applied at most once.
                CollageEditingActivity.isChanged = false;
            }
        }
    }

    /**
     * Each case hands its slot to the editor only through static fields of CollageEditingActivity,
     * not through Intent extras, so those fields must be set before startActivityForResult is
     * called.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_Image1:
                CollageEditingActivity.SelectedImg = "img1";
                // The slot's tag is turned back into a Uri. A slot with no tag gives
                // String.valueOf the text "null", and that text is what gets parsed.
                CollageEditingActivity.selectedUri = Uri.parse(String.valueOf(ivImg1.getTag()));
                Intent i1 = new Intent(getActivity(), ImageEditActivity.class);
                // SINGLE_TOP with CLEAR_TOP reuses an editor already at the top of the task and
                // clears any activities above an existing one, so repeated taps do not stack
                // editors.
                i1.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // Request code 20 is the only code onActivityResult acts on.
                startActivityForResult(i1, 20);
                return;
            case R.id.iv_Image2:
                CollageEditingActivity.SelectedImg = "img2";
                CollageEditingActivity.selectedUri = Uri.parse(String.valueOf(ivImg2.getTag()));
                Intent i2 = new Intent(getActivity(), ImageEditActivity.class);
                i2.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivityForResult(i2, 20);
                return;
            case R.id.iv_Image3:
                CollageEditingActivity.SelectedImg = "img3";
                CollageEditingActivity.selectedUri = Uri.parse(String.valueOf(ivImg3.getTag()));
                Intent i3 = new Intent(getActivity(), ImageEditActivity.class);
                i3.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivityForResult(i3, 20);
                return;
            case R.id.iv_Image4:
                CollageEditingActivity.SelectedImg = "img4";
                CollageEditingActivity.selectedUri = Uri.parse(String.valueOf(ivImg4.getTag()));
                Intent i4 = new Intent(getActivity(), ImageEditActivity.class);
                i4.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivityForResult(i4, 20);
                return;
            case R.id.iv_Image5:
                CollageEditingActivity.SelectedImg = "img5";
                CollageEditingActivity.selectedUri = Uri.parse(String.valueOf(ivImg5.getTag()));
                Intent i5 = new Intent(getActivity(), ImageEditActivity.class);
                i5.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivityForResult(i5, 20);
                return;
            case R.id.iv_Image6:
                CollageEditingActivity.SelectedImg = "img6";
                CollageEditingActivity.selectedUri = Uri.parse(String.valueOf(ivImg6.getTag()));
                Intent i6 = new Intent(getActivity(), ImageEditActivity.class);
                i6.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivityForResult(i6, 20);
                return;
            case R.id.iv_Image7:
                CollageEditingActivity.SelectedImg = "img7";
                CollageEditingActivity.selectedUri = Uri.parse(String.valueOf(ivImg7.getTag()));
                Intent i7 = new Intent(getActivity(), ImageEditActivity.class);
                i7.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivityForResult(i7, 20);
                return;
            default:
                return;
        }
    }

    /**
     * Must run before any setter or click handler, because every view and drawable field is
     * assigned here.
     */
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        rootview = layoutInflater.inflate(R.layout.fragment_collage_7_4, viewGroup, false);
        // Shares the activity's list instead of copying it, so swaps and edits made here are
        // visible through CollageEditingActivity.uris.
        image_uris = CollageEditingActivity.uris;

        // A square-cornered rectangle filled with colorPrimary; the colour shows wherever the
        // picture does not cover the slot.
        shapeDrawable1 = new GradientDrawable();
        shapeDrawable1.setShape(GradientDrawable.RECTANGLE);
        shapeDrawable1.setCornerRadius(0.0f);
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

        // Found once here so setOuterMargin can change its layout params later.
        fl_Container_Fragment = (LinearLayout) rootview.findViewById(R.id.fl_Container_Fragment);
        ivBackground = (ImageView) rootview.findViewById(R.id.iv_Background);

        ivImg1 = (TouchImageView) rootview.findViewById(R.id.iv_Image1);
        // A long-press starts a drag, a tap opens the editor, and the drag listener makes this
        // slot a drop target. A drag from any slot can therefore land on any of the seven.
        ivImg1.setOnLongClickListener(new dragTouchListener());
        ivImg1.setOnClickListener(this);
        ivImg1.setOnDragListener(this);
        // Each slot gets its own drawable instance, so setCorners changes the radius on these
        // exact objects.
        ivImg1.setBackground(shapeDrawable1);
        // setClipToOutline exists only from API 21; on older devices the picture is drawn square
        // over the rounded background.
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

        // The path from Collage_1_1.getPath is tried first. If it is null, the code falls back to
        // the URI itself. If the URI is also null, the slot keeps whatever image the layout
        // gives it and has no tag.
        if (Collage_1_1.getPath(getActivity(), image_uris.get(0)) != null) {
            // getPath runs again for the load and for the tag; both calls receive the same
            // arguments as the test above.
            Glide.with(getActivity()).load(Collage_1_1.getPath(getActivity(), image_uris.get(0))).placeholder(R.drawable.no_image).into(ivImg1);
            // The tag stores the resolved file path as a String, and onClick later parses that
            // String back into a Uri.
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

        // The caller attaches this view, since inflate was given attachToRoot false.
        return rootview;
    }

    /**
     * Returns true for every event, including ACTION_DRAG_STARTED. That return is what keeps this
     * slot receiving the later events of the drag, up to the drop.
     */
    public boolean onDrag(View view, DragEvent dragEvent)
    {
        // Only the drop does any work; enter, exit and location events pass straight through to
        // the true result.
        if (dragEvent.getAction() == DragEvent.ACTION_DROP)
        {
            ImageView img = (ImageView) view;
            // The local state is the PassObject that dragTouchListener attached, and its view is
            // the slot where the drag began. Dropping a slot on itself makes both views the same,
            // so the swap leaves it unchanged.
            ImageView img2 = (ImageView) ((PassObject) dragEvent.getLocalState()).view;

            // swap the pictures and their tags between the drop target and the dragged view
            Drawable draggedDrawable = img2.getDrawable();
            // The dragged drawable is saved first, because this line overwrites it before it is
            // given to the target.
            img2.setImageDrawable(img.getDrawable());
            img.setImageDrawable(draggedDrawable);
            // Tags travel with the pictures so that a later tap opens the editor on the image now
            // shown in this slot. image_uris is reordered too, so the list order keeps matching
            // the slots.
            Object tag = view.getTag();
            view.setTag(img2.getTag());
            img2.setTag(tag);
            // All seven slots are passed in the same order as image_uris, so slot and list
            // positions can be matched inside swapUris.
            Collage_1_1.swapUris(image_uris, view, img2, ivImg1, ivImg2, ivImg3, ivImg4, ivImg5, ivImg6, ivImg7);
        }

        return true;
    }

    /**
     * Carries the source view as drag local state, which onDrag casts back to reach the view the
     * drag started from.
     */
    public class PassObject
    {
        public View view;
        public PassObject(View v) {
            super();
            view = v;
        }
    }

    /**
     * Attached to every slot in onCreateView; only a long-press starts a drag, so an ordinary tap
     * still reaches onClick.
     */
    public final class dragTouchListener implements View.OnLongClickListener{
        public boolean onLongClick(View view) {
            // startDrag needs ClipData, but this empty plain-text clip carries nothing; the real
            // payload is the PassObject.
            ClipData data = ClipData.newPlainText("", "");
            View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(view);
            // Flags 0 make an ordinary drag whose local state is seen only by drop targets in this
            // same activity, which is all onDrag needs.
            view.startDrag(data, shadowBuilder, new PassObject(view), 0);
            // Returning true consumes the long-press, so the same touch does not also fire
            // onClick.
            return true;
        }
    }

    /**
     * Adds nothing of its own; slot contents are refreshed by onCreateView and onActivityResult,
     * not here.
     */
    public void onResume() {
        super.onResume();
    }

    /**
     * Mutates the seven drawables that are already set as slot backgrounds, so the new radius
     * takes effect without setting the backgrounds again. The int is widened to a float radius in
     * pixels; 0 restores square corners.
     */
    public void setCorners(int cornerRadius) {
        shapeDrawable1.setCornerRadius(cornerRadius);
        shapeDrawable2.setCornerRadius(cornerRadius);
        shapeDrawable3.setCornerRadius(cornerRadius);
        shapeDrawable4.setCornerRadius(cornerRadius);
        shapeDrawable5.setCornerRadius(cornerRadius);
        shapeDrawable6.setCornerRadius(cornerRadius);
        shapeDrawable7.setCornerRadius(cornerRadius);
    }

    /**
     * Each side gets half the requested margin, so two neighbouring slots end up a full margin
     * apart, half from each. Integer division drops odd remainders: margin 5 gives 2 per side, a
     * gap of 4. The casts require every slot's parent to be a LinearLayout. setRotation overwrites
     * these same margins, so whichever of the two runs last decides the spacing.
     */
    public void setInnerMargin(int margin) {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) ivImg1.getLayoutParams();
        params.setMargins(margin / 2, margin / 2, margin / 2, margin / 2);
        ivImg1.setLayoutParams(params);
        LinearLayout.LayoutParams params2 = (LinearLayout.LayoutParams) ivImg2.getLayoutParams();
        params2.setMargins(margin / 2, margin / 2, margin / 2, margin / 2);
        ivImg2.setLayoutParams(params2);
        LinearLayout.LayoutParams params3 = (LinearLayout.LayoutParams) ivImg3.getLayoutParams();
        params3.setMargins(margin / 2, margin / 2, margin / 2, margin / 2);
        ivImg3.setLayoutParams(params3);
        LinearLayout.LayoutParams params4 = (LinearLayout.LayoutParams) ivImg4.getLayoutParams();
        params4.setMargins(margin / 2, margin / 2, margin / 2, margin / 2);
        ivImg4.setLayoutParams(params4);
        LinearLayout.LayoutParams params5 = (LinearLayout.LayoutParams) ivImg5.getLayoutParams();
        params5.setMargins(margin / 2, margin / 2, margin / 2, margin / 2);
        ivImg5.setLayoutParams(params5);
        LinearLayout.LayoutParams params6 = (LinearLayout.LayoutParams) ivImg6.getLayoutParams();
        params6.setMargins(margin / 2, margin / 2, margin / 2, margin / 2);
        ivImg6.setLayoutParams(params6);
        LinearLayout.LayoutParams params7 = (LinearLayout.LayoutParams) ivImg7.getLayoutParams();
        params7.setMargins(margin / 2, margin / 2, margin / 2, margin / 2);
        ivImg7.setLayoutParams(params7);
    }

    /**
     * Half the value goes on each side of the container: margin 10 gives 5 on all four sides. The
     * cast throws ClassCastException if the container's parent is not a FrameLayout.
     */
    public void setOuterMargin(int margin) {
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) fl_Container_Fragment.getLayoutParams();
        params.setMargins(margin / 2, margin / 2, margin / 2, margin / 2);
        fl_Container_Fragment.setLayoutParams(params);
    }

    /**
     * The angle is used in degrees, and its absolute value becomes the margin on every side of
     * every slot. For example, rotate -15 turns each slot 15 degrees counter-clockwise and sets
     * margins of 15 all round. Any margin set by setInnerMargin is replaced.
     */
    public void setRotation(int rotate) {
        int margin = Math.abs(rotate);

        // Each slot rotates about its own pivot rather than the collage turning as a whole, so the
        // seven pictures tilt side by side within their spaces.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) ivImg1.getLayoutParams();
        params.setMargins(margin, margin, margin, margin);
        ivImg1.setLayoutParams(params);
        ivImg1.setRotation((float) rotate);

        LinearLayout.LayoutParams params2 = (LinearLayout.LayoutParams) ivImg2.getLayoutParams();
        params2.setMargins(margin, margin, margin, margin);
        ivImg2.setLayoutParams(params2);
        ivImg2.setRotation((float) rotate);

        LinearLayout.LayoutParams params3 = (LinearLayout.LayoutParams) ivImg3.getLayoutParams();
        params3.setMargins(margin, margin, margin, margin);
        ivImg3.setLayoutParams(params3);
        ivImg3.setRotation((float) rotate);

        LinearLayout.LayoutParams params4 = (LinearLayout.LayoutParams) ivImg4.getLayoutParams();
        params4.setMargins(margin, margin, margin, margin);
        ivImg4.setLayoutParams(params4);
        ivImg4.setRotation((float) rotate);

        LinearLayout.LayoutParams params5 = (LinearLayout.LayoutParams) ivImg5.getLayoutParams();
        params5.setMargins(margin, margin, margin, margin);
        ivImg5.setLayoutParams(params5);
        ivImg5.setRotation((float) rotate);

        LinearLayout.LayoutParams params6 = (LinearLayout.LayoutParams) ivImg6.getLayoutParams();
        params6.setMargins(margin, margin, margin, margin);
        ivImg6.setLayoutParams(params6);
        ivImg6.setRotation((float) rotate);

        LinearLayout.LayoutParams params7 = (LinearLayout.LayoutParams) ivImg7.getLayoutParams();
        params7.setMargins(margin, margin, margin, margin);
        ivImg7.setLayoutParams(params7);
        ivImg7.setRotation((float) rotate);
    }


}
