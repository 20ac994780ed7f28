/*
 * Shows a five-slot collage page whose slots are filled from a shared Uri list and can be edited,
 * rearranged and restyled. onCreateView must run before anything else, because it binds the five
 * TouchImageViews, gives each a rectangle background and loads each image with Glide, tagging the
 * view with the path or Uri it shows. Tapping a slot records it in CollageEditingActivity's static
 * fields and opens ImageEditActivity; onActivityResult reads those same fields back to replace
 * that slot's list entry and picture. A long press starts a drag whose drop swaps two slots, and
 * the setRotation, setCorners, setInnerMargin and setOuterMargin methods restyle every slot at
 * once from a single value.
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

public class Collage_5_12 extends Fragment implements View.OnClickListener, View.OnDragListener {
    /**
     * Static, so every instance of this class sees the same list; index 0 to 4 maps to ivImg1 to
     * ivImg5. onCreateView points it at CollageEditingActivity.uris, and edits and drops write
     * back into it by index.
     */
    public static ArrayList<Uri> image_uris = new ArrayList<>();
    public View rootview;
    public ImageView ivBackground;
    public TouchImageView ivImg1, ivImg2, ivImg3, ivImg4, ivImg5;
    /**
     * Kept as fields rather than built inline so that setCorners can change the radius of the
     * backgrounds already attached to the slots, which redraw with the new shape.
     */
    public GradientDrawable shapeDrawable1, shapeDrawable2, shapeDrawable3, shapeDrawable4, shapeDrawable5;
    /**
     * Its layout params are cast to FrameLayout.LayoutParams in setOuterMargin, so this container
     * must sit directly inside a FrameLayout.
     */
    public LinearLayout fl_Container_Fragment;

    /**
     * Finishes the edit round trip that onClick starts. It acts only on RESULT_OK, on request code
     * 20, and only when the editor set CollageEditingActivity.isChanged. SelectedImg then picks
     * the slot: for example "img3" writes selectedUri into image_uris index 2, shows it in ivImg3
     * and tags ivImg3 with it. The tag here is a Uri object rather than a String, which onClick
     * still reads correctly because it goes through String.valueOf.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 20) {
                if (CollageEditingActivity.isChanged) {
                    if (CollageEditingActivity.SelectedImg.equals("img1")) {
                        image_uris.set(0, CollageEditingActivity.selectedUri);
                        ivImg1.setImageURI(CollageEditingActivity.selectedUri);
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
                    }
                    // Cleared after any handled result, even if SelectedImg matched no slot, so a
                    // later result without a new edit does nothing.
                    CollageEditingActivity.isChanged = false;
                }
            }
        }
    }

    /**
     * Each branch is identical except for the slot: it stores the slot name and the slot's current
     * image as a Uri in CollageEditingActivity's static fields, where the editor and
     * onActivityResult read them back.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_Image1: {
                CollageEditingActivity.SelectedImg = "img1";
                // The tag holds either a file path or a Uri string from onCreateView, or a Uri
                // from onActivityResult or a drop, so it is turned into text before parsing.
                CollageEditingActivity.selectedUri = Uri.parse(String.valueOf(ivImg1.getTag()));
                Intent intent = new Intent(getActivity(), ImageEditActivity.class);
                // CLEAR_TOP with SINGLE_TOP reuses an ImageEditActivity already at the top of the
                // task instead of stacking a second copy.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                // Request code 20 is the only code onActivityResult accepts.
                startActivityForResult(intent, 20);
            }
            break;

            case R.id.iv_Image2: {
                CollageEditingActivity.SelectedImg = "img2";
                CollageEditingActivity.selectedUri = Uri.parse(String.valueOf(ivImg2.getTag()));
                Intent intent = new Intent(getActivity(), ImageEditActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivityForResult(intent, 20);
            }
            break;

            case R.id.iv_Image3: {
                CollageEditingActivity.SelectedImg = "img3";
                CollageEditingActivity.selectedUri = Uri.parse(String.valueOf(ivImg3.getTag()));
                Intent intent = new Intent(getActivity(), ImageEditActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivityForResult(intent, 20);
            }
            break;

            case R.id.iv_Image4: {
                CollageEditingActivity.SelectedImg = "img4";
                CollageEditingActivity.selectedUri = Uri.parse(String.valueOf(ivImg4.getTag()));
                Intent intent = new Intent(getActivity(), ImageEditActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivityForResult(intent, 20);
            }
            break;

            case R.id.iv_Image5: {
                CollageEditingActivity.SelectedImg = "img5";
                CollageEditingActivity.selectedUri = Uri.parse(String.valueOf(ivImg5.getTag()));
                Intent intent = new Intent(getActivity(), ImageEditActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivityForResult(intent, 20);
            }
            break;
        }
    }

    /**
     * Wires the five slots and fills them in order. image_uris must already hold at least five
     * entries, because indexes 0 to 4 are read unconditionally and a shorter list throws
     * IndexOutOfBoundsException.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootview = inflater.inflate(R.layout.fragment_collage_5_12, container, false);

        // Shares the activity's list object rather than copying it, so swaps and edits made here
        // are visible to CollageEditingActivity.
        image_uris = CollageEditingActivity.uris;

        // Each slot gets its own drawable, so the five are styled alike but never share a single
        // background instance.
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

        fl_Container_Fragment = (LinearLayout) rootview.findViewById(R.id.fl_Container_Fragment);

        ivBackground = (ImageView) rootview.findViewById(R.id.iv_Background);

        ivImg1 = (TouchImageView) rootview.findViewById(R.id.iv_Image1);
        // The long press starts the drag, the click opens the editor, and the drag listener lets
        // this view act as a drop target for the other four slots.
        ivImg1.setOnLongClickListener(new dragTouchListener());
        ivImg1.setOnClickListener(this);
        ivImg1.setOnDragListener(this);
        ivImg1.setBackground(shapeDrawable1);
        // Clipping to the outline makes the picture follow the background's rounded corners; it is
        // only available from Lollipop, so older devices keep square edges.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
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

        ivImg5 = (TouchImageView) rootview.findViewById(R.id.iv_Image5);
        ivImg5.setOnLongClickListener(new dragTouchListener());
        ivImg5.setOnClickListener(this);
        ivImg5.setOnDragListener(this);
        ivImg5.setBackground(shapeDrawable5);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ivImg5.setClipToOutline(true);
        }

        // When getPath returns null, the slot falls back to the Uri itself. A null entry
        // leaves the slot untagged and keeps its layout image.
        if (Collage_1_1.getPath(getActivity(), image_uris.get(0)) != null) {
            // getPath is called again for the load and for the tag rather than being held in a
            // variable, so both show the same resolved path.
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

    /**
     * Returns true for every event, including ACTION_DRAG_STARTED, which Android requires before
     * it will deliver the later drop to this view. Only ACTION_DROP changes anything.
     */
    @Override
    public boolean onDrag(View v, DragEvent event) {
        if (event.getAction() == DragEvent.ACTION_DROP) {
            // Swap the images and their tags between the dragged view and the drop target
            ImageView recipient = (ImageView) v;
            // The local state is the PassObject created in dragTouchListener, so a drag started
            // anywhere else would not carry it.
            PassObject data = (PassObject) event.getLocalState();
            ImageView donor = (ImageView) data.view;

            Drawable drawableDonor = donor.getDrawable();
            Drawable drawableRecipient = recipient.getDrawable();

            Object tagDonor = donor.getTag();
            Object tagRecipient = recipient.getTag();
            // The shown drawable, the tag and the image_uris entry change places. Dropping a view
            // onto itself leaves it unchanged.
            donor.setImageDrawable(drawableRecipient);
            recipient.setImageDrawable(drawableDonor);
            donor.setTag(tagRecipient);
            recipient.setTag(tagDonor);
            // Passes the list along with all five slot views, so the matching list entries are
            // swapped to stay in line with the tags just exchanged.
            Collage_1_1.swapUris(image_uris, donor, recipient, ivImg1, ivImg2, ivImg3, ivImg4, ivImg5);
        }
        return true;
    }

    /**
     * Tilts every slot by the same angle in degrees and gives each one a margin equal to the
     * angle's size. For example, angle -12 sets rotation -12 and a margin of 12 on all four sides,
     * which leaves room for the corners that the tilt pushes outward.
     */
    public void setRotation(int angle) {
        int padding = Math.abs(angle);

        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) ivImg1.getLayoutParams();
        // The images must sit directly inside LinearLayouts for this cast to succeed. Note that
        // this call replaces any margin that setInnerMargin set earlier.
        params.setMargins(padding, padding, padding, padding); //substitute parameters for left, top, right, bottom
        ivImg1.setLayoutParams(params);
        ivImg1.setRotation(angle);

        params = (LinearLayout.LayoutParams) ivImg2.getLayoutParams();
        params.setMargins(padding, padding, padding, padding); //substitute parameters for left, top, right, bottom
        ivImg2.setLayoutParams(params);
        ivImg2.setRotation(angle);

        params = (LinearLayout.LayoutParams) ivImg3.getLayoutParams();
        params.setMargins(padding, padding, padding, padding); //substitute parameters for left, top, right, bottom
        ivImg3.setLayoutParams(params);
        ivImg3.setRotation(angle);

        params = (LinearLayout.LayoutParams) ivImg4.getLayoutParams();
        params.setMargins(padding, padding, padding, padding); //substitute parameters for left, top, right, bottom
        ivImg4.setLayoutParams(params);
        ivImg4.setRotation(angle);

        params = (LinearLayout.LayoutParams) ivImg5.getLayoutParams();
        params.setMargins(padding, padding, padding, padding); //substitute parameters for left, top, right, bottom
        ivImg5.setLayoutParams(params);
        ivImg5.setRotation(angle);
    }

    /**
     * The value is applied directly as the corner radius in pixels on all five backgrounds; 0
     * restores the square corners set in onCreateView.
     */
    public void setCorners(int progress) {
        shapeDrawable1.setCornerRadius(progress);
        shapeDrawable2.setCornerRadius(progress);
        shapeDrawable3.setCornerRadius(progress);
        shapeDrawable4.setCornerRadius(progress);
        shapeDrawable5.setCornerRadius(progress);
    }

    /**
     * Each slot gets half the value on every side, so the gap between two neighbouring slots adds
     * up to the full value. Integer division drops the remainder: progress 15 gives 7 per side and
     * a 14-pixel gap.
     */
    public void setInnerMargin(int progress) {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) ivImg1.getLayoutParams();
        params.setMargins(progress / 2, progress / 2, progress / 2, progress / 2); //substitute parameters for left, top, right, bottom
        ivImg1.setLayoutParams(params);

        params = (LinearLayout.LayoutParams) ivImg2.getLayoutParams();
        params.setMargins(progress / 2, progress / 2, progress / 2, progress / 2); //substitute parameters for left, top, right, bottom
        ivImg2.setLayoutParams(params);

        params = (LinearLayout.LayoutParams) ivImg3.getLayoutParams();
        params.setMargins(progress / 2, progress / 2, progress / 2, progress / 2); //substitute parameters for left, top, right, bottom
        ivImg3.setLayoutParams(params);

        params = (LinearLayout.LayoutParams) ivImg4.getLayoutParams();
        params.setMargins(progress / 2, progress / 2, progress / 2, progress / 2); //substitute parameters for left, top, right, bottom
        ivImg4.setLayoutParams(params);

        params = (LinearLayout.LayoutParams) ivImg5.getLayoutParams();
        params.setMargins(progress / 2, progress / 2, progress / 2, progress / 2); //substitute parameters for left, top, right, bottom
        ivImg5.setLayoutParams(params);

    }

    /**
     * Insets the whole grid from its FrameLayout parent by half the value on each side, for
     * example 30 giving 15, using the same halving rule as setInnerMargin.
     */
    public void setOuterMargin(int progress) {

        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) fl_Container_Fragment.getLayoutParams();
        params.setMargins(progress / 2, progress / 2, progress / 2, progress / 2); //substitute parameters for left, top, right, bottom
        fl_Container_Fragment.setLayoutParams(params);
    }

    /**
     * Carries the dragged view as the drag's local state so that onDrag can find the donor slot;
     * only the view reference is held.
     */
    public class PassObject {
        public View view;

        public PassObject(View view) {
            this.view = view;
        }
    }

    /**
     * Used as the long-click listener on all five slots.
     */
    public final class dragTouchListener implements View.OnLongClickListener {

        @Override
        public boolean onLongClick(View view) {
            View.DragShadowBuilder myShadow = new View.DragShadowBuilder(view);
            PassObject passObject = new PassObject(view);
            // The ClipData is an empty placeholder, since the drop reads only the local state, and
            // flags 0 keep the drag inside this app.
            view.startDrag(ClipData.newPlainText("", ""), myShadow, passObject, 0);
            // Returning true consumes the long press, so the click listener does not also open the
            // editor when the finger lifts.
            return true;
        }
    }

    /**
     * Adds nothing to the default resume behaviour.
     */
    @Override
    public void onResume() {
        super.onResume();
    }
}
