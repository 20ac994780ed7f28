/*
 * Shows a collage of eight image slots, fills them from a list of image URIs shared with
 * CollageEditingActivity, and lets the user edit, swap and style each slot. onCreateView points
 * the static image_uris field at CollageEditingActivity.uris, gives each slot its own rectangle
 * background, wires it for click, long-press drag and drop, and loads its image with Glide. A
 * click stores the slot name and a Uri built from the slot's tag in static fields of
 * CollageEditingActivity and opens ImageEditActivity. onActivityResult reads those same fields
 * back to update that slot. setCorners, setInnerMargin, setOuterMargin and setRotation restyle the
 * slots, and they need onCreateView to have run first because they use the fields it assigns.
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

public class Collage_8_8 extends Fragment implements View.OnClickListener, View.OnDragListener {
    /**
     * Static, so every instance of this fragment shares it; onCreateView assigns
     * CollageEditingActivity.uris to it, so both names refer to one list object. Slot n uses index
     * n - 1, and onCreateView reads indexes 0 to 7, so the list needs at least eight entries or
     * get throws IndexOutOfBoundsException.
     */
    public static ArrayList<Uri> image_uris = new ArrayList<>();
    /**
     * setOuterMargin casts this view's layout params to FrameLayout.LayoutParams, so this
     * LinearLayout must sit directly inside a FrameLayout in the layout.
     */
    public LinearLayout fl_Container_Fragment;
    public ImageView ivBackground;
    /**
     * The eight slot views. Each tag holds the string (or, after an edit, the Uri) of the image it
     * shows, and onClick and onDrag both rely on that tag following the image.
     */
    public TouchImageView ivImg1;
    public TouchImageView ivImg2;
    public TouchImageView ivImg3;
    public TouchImageView ivImg4;
    public TouchImageView ivImg5;
    public TouchImageView ivImg6;
    public TouchImageView ivImg7;
    public TouchImageView ivImg8;
    public View rootview;
    /**
     * One background per slot, kept in fields so setCorners can change the radius later. With
     * setClipToOutline on API 21 and up, the view's outline follows this shape, so rounding also
     * clips the image.
     */
    public GradientDrawable shapeDrawable1;
    public GradientDrawable shapeDrawable2;
    public GradientDrawable shapeDrawable3;
    public GradientDrawable shapeDrawable4;
    public GradientDrawable shapeDrawable5;
    public GradientDrawable shapeDrawable6;
    public GradientDrawable shapeDrawable7;
    public GradientDrawable shapeDrawable8;

    /**
     * Wraps the view where a drag starts. It travels as the drag's local state, and onDrag unwraps
     * it to find the source slot.
     */
    public class PassObject {
        public View view;

        public PassObject(View view) {
            this.view = view;
        }
    }

    /**
     * One instance is created per slot in onCreateView; it keeps no state of its own.
     */
    public final class dragTouchListener implements View.OnLongClickListener {
        public dragTouchListener() {
        }

        /**
         * The clip data is an empty plain-text item because onDrag reads nothing from it; the
         * source view reaches the drop target only through PassObject. Returning true consumes the
         * long press, so the slot's click listener does not also open the editor.
         */
        public boolean onLongClick(View view) {
            view.startDrag(ClipData.newPlainText("", ""), new View.DragShadowBuilder(view), new PassObject(view), 0);
            return true;
        }
    }

    /**
     * Receives the result of the startActivityForResult call in onClick, because that call is made
     * on this fragment.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 20 is the request code passed in onClick. Any other result leaves
        // isChanged untouched.
        if (resultCode == Activity.RESULT_OK && requestCode == 20) {
            // Only when CollageEditingActivity.isChanged is true does any slot change; otherwise
            // the result merely resets the flag below.
            if (CollageEditingActivity.isChanged) {
                // SelectedImg is the slot name that onClick wrote before launching the editor. The
                // matching branch updates list entry n - 1, shows the new Uri directly without
                // Glide, stores the Uri object as the tag, and clears SelectedImg so a later
                // result cannot reach the same slot again. A name outside img1 to img8 matches no
                // branch.
                if (CollageEditingActivity.SelectedImg.equals("img1")) {
                    image_uris.set(0, CollageEditingActivity.selectedUri);
                    this.ivImg1.setImageURI(CollageEditingActivity.selectedUri);
                    this.ivImg1.setTag(CollageEditingActivity.selectedUri);
                    CollageEditingActivity.SelectedImg = "";
                } else if (CollageEditingActivity.SelectedImg.equals("img2")) {
                    image_uris.set(1, CollageEditingActivity.selectedUri);
                    this.ivImg2.setImageURI(CollageEditingActivity.selectedUri);
                    this.ivImg2.setTag(CollageEditingActivity.selectedUri);
                    CollageEditingActivity.SelectedImg = "";
                } else if (CollageEditingActivity.SelectedImg.equals("img3")) {
                    image_uris.set(2, CollageEditingActivity.selectedUri);
                    this.ivImg3.setImageURI(CollageEditingActivity.selectedUri);
                    this.ivImg3.setTag(CollageEditingActivity.selectedUri);
                    CollageEditingActivity.SelectedImg = "";
                } else if (CollageEditingActivity.SelectedImg.equals("img4")) {
                    image_uris.set(3, CollageEditingActivity.selectedUri);
                    this.ivImg4.setImageURI(CollageEditingActivity.selectedUri);
                    this.ivImg4.setTag(CollageEditingActivity.selectedUri);
                    CollageEditingActivity.SelectedImg = "";
                } else if (CollageEditingActivity.SelectedImg.equals("img5")) {
                    image_uris.set(4, CollageEditingActivity.selectedUri);
                    this.ivImg5.setImageURI(CollageEditingActivity.selectedUri);
                    this.ivImg5.setTag(CollageEditingActivity.selectedUri);
                    CollageEditingActivity.SelectedImg = "";
                } else if (CollageEditingActivity.SelectedImg.equals("img6")) {
                    image_uris.set(5, CollageEditingActivity.selectedUri);
                    this.ivImg6.setImageURI(CollageEditingActivity.selectedUri);
                    this.ivImg6.setTag(CollageEditingActivity.selectedUri);
                    CollageEditingActivity.SelectedImg = "";
                } else if (CollageEditingActivity.SelectedImg.equals("img7")) {
                    image_uris.set(6, CollageEditingActivity.selectedUri);
                    this.ivImg7.setImageURI(CollageEditingActivity.selectedUri);
                    this.ivImg7.setTag(CollageEditingActivity.selectedUri);
                    CollageEditingActivity.SelectedImg = "";
                } else if (CollageEditingActivity.SelectedImg.equals("img8")) {
                    image_uris.set(7, CollageEditingActivity.selectedUri);
                    this.ivImg8.setImageURI(CollageEditingActivity.selectedUri);
                    this.ivImg8.setTag(CollageEditingActivity.selectedUri);
                    CollageEditingActivity.SelectedImg = "";
                }
            }
            // Reset on every OK result with code 20, even when no slot matched, so a stale flag
            // cannot alter a slot on a later return.
            CollageEditingActivity.isChanged = false;
        }
    }

    /**
     * Every slot case does the same three things: name the slot, publish its current Uri, and open
     * the editor. The editor and onActivityResult share state only through these static fields.
     */
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.iv_Image1:
                // This must be set before launching, since onActivityResult chooses the slot to
                // update by this string alone.
                CollageEditingActivity.SelectedImg = "img1";
                // String.valueOf accepts either tag form: the path or URI string set in
                // onCreateView, or the Uri object set in onActivityResult, whose toString parses
                // back to the same Uri.
                CollageEditingActivity.selectedUri = Uri.parse(String.valueOf(this.ivImg1.getTag()));
                intent = new Intent(getActivity(), ImageEditActivity.class);
                // SINGLE_TOP with CLEAR_TOP reuses an ImageEditActivity already on the task's
                // stack and finishes any activities above it, instead of stacking a second copy.
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivityForResult(intent, 20);
                return;
            case R.id.iv_Image2:
                CollageEditingActivity.SelectedImg = "img2";
                CollageEditingActivity.selectedUri = Uri.parse(String.valueOf(this.ivImg2.getTag()));
                intent = new Intent(getActivity(), ImageEditActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivityForResult(intent, 20);
                return;
            case R.id.iv_Image3:
                CollageEditingActivity.SelectedImg = "img3";
                CollageEditingActivity.selectedUri = Uri.parse(String.valueOf(this.ivImg3.getTag()));
                intent = new Intent(getActivity(), ImageEditActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivityForResult(intent, 20);
                return;
            case R.id.iv_Image4:
                CollageEditingActivity.SelectedImg = "img4";
                CollageEditingActivity.selectedUri = Uri.parse(String.valueOf(this.ivImg4.getTag()));
                intent = new Intent(getActivity(), ImageEditActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivityForResult(intent, 20);
                return;
            case R.id.iv_Image5:
                CollageEditingActivity.SelectedImg = "img5";
                CollageEditingActivity.selectedUri = Uri.parse(String.valueOf(this.ivImg5.getTag()));
                intent = new Intent(getActivity(), ImageEditActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivityForResult(intent, 20);
                return;
            case R.id.iv_Image6:
                CollageEditingActivity.SelectedImg = "img6";
                CollageEditingActivity.selectedUri = Uri.parse(String.valueOf(this.ivImg6.getTag()));
                intent = new Intent(getActivity(), ImageEditActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivityForResult(intent, 20);
                return;
            case R.id.iv_Image7:
                CollageEditingActivity.SelectedImg = "img7";
                CollageEditingActivity.selectedUri = Uri.parse(String.valueOf(this.ivImg7.getTag()));
                intent = new Intent(getActivity(), ImageEditActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivityForResult(intent, 20);
                return;
            case R.id.iv_Image8:
                CollageEditingActivity.SelectedImg = "img8";
                CollageEditingActivity.selectedUri = Uri.parse(String.valueOf(this.ivImg8.getTag()));
                intent = new Intent(getActivity(), ImageEditActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivityForResult(intent, 20);
                return;
            // Clicks from any other view are ignored.
            default:
                return;
        }
    }

    /**
     * Sets the shared list and all view fields that the other methods use, so it must run before
     * any of them.
     */
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        this.rootview = layoutInflater.inflate(R.layout.fragment_collage_8_8, viewGroup, false);
        // This is a reference assignment, so set calls in onActivityResult and the swap after a
        // drop change CollageEditingActivity.uris as well.
        image_uris = CollageEditingActivity.uris;
        this.shapeDrawable1 = new GradientDrawable();
        // The radius starts at zero and is changed later only through
        // setCorners. Each slot keeps its own drawable in a field for that purpose.
        this.shapeDrawable1.setShape(GradientDrawable.RECTANGLE);
        this.shapeDrawable1.setCornerRadius(0.0f);
        // The fill colour shows behind an image and wherever the image does not cover the slot.
        this.shapeDrawable1.setColor(getResources().getColor(R.color.colorPrimary));
        this.shapeDrawable2 = new GradientDrawable();
        this.shapeDrawable2.setShape(GradientDrawable.RECTANGLE);
        this.shapeDrawable2.setCornerRadius(0.0f);
        this.shapeDrawable2.setColor(getResources().getColor(R.color.colorPrimary));
        this.shapeDrawable3 = new GradientDrawable();
        this.shapeDrawable3.setShape(GradientDrawable.RECTANGLE);
        this.shapeDrawable3.setCornerRadius(0.0f);
        this.shapeDrawable3.setColor(getResources().getColor(R.color.colorPrimary));
        this.shapeDrawable4 = new GradientDrawable();
        this.shapeDrawable4.setShape(GradientDrawable.RECTANGLE);
        this.shapeDrawable4.setCornerRadius(0.0f);
        this.shapeDrawable4.setColor(getResources().getColor(R.color.colorPrimary));
        this.shapeDrawable5 = new GradientDrawable();
        this.shapeDrawable5.setShape(GradientDrawable.RECTANGLE);
        this.shapeDrawable5.setCornerRadius(0.0f);
        this.shapeDrawable5.setColor(getResources().getColor(R.color.colorPrimary));
        this.shapeDrawable6 = new GradientDrawable();
        this.shapeDrawable6.setShape(GradientDrawable.RECTANGLE);
        this.shapeDrawable6.setCornerRadius(0.0f);
        this.shapeDrawable6.setColor(getResources().getColor(R.color.colorPrimary));
        this.shapeDrawable7 = new GradientDrawable();
        this.shapeDrawable7.setShape(GradientDrawable.RECTANGLE);
        this.shapeDrawable7.setCornerRadius(0.0f);
        this.shapeDrawable7.setColor(getResources().getColor(R.color.colorPrimary));
        this.shapeDrawable8 = new GradientDrawable();
        this.shapeDrawable8.setShape(GradientDrawable.RECTANGLE);
        this.shapeDrawable8.setCornerRadius(0.0f);
        this.shapeDrawable8.setColor(getResources().getColor(R.color.colorPrimary));
        // The container whose outer margin setOuterMargin changes.
        this.fl_Container_Fragment = (LinearLayout) this.rootview.findViewById(R.id.fl_Container_Fragment);
        this.ivBackground = (ImageView) this.rootview.findViewById(R.id.iv_Background);
        this.ivImg1 = (TouchImageView) this.rootview.findViewById(R.id.iv_Image1);
        // Each slot both starts drags (long press) and receives them (drag listener), so any slot
        // can be dropped onto any other.
        this.ivImg1.setOnLongClickListener(new dragTouchListener());
        this.ivImg1.setOnClickListener(this);
        this.ivImg1.setOnDragListener(this);
        // Each slot gets its own drawable instance, so setCorners can reach all eight slots
        // through the fields.
        this.ivImg1.setBackground(this.shapeDrawable1);
        // setClipToOutline exists only from API 21. On older devices the image is not clipped, and
        // rounded corners show only in the background.
        if (Build.VERSION.SDK_INT >= 21) {
            this.ivImg1.setClipToOutline(true);
        }
        this.ivImg2 = (TouchImageView) this.rootview.findViewById(R.id.iv_Image2);
        this.ivImg2.setOnLongClickListener(new dragTouchListener());
        this.ivImg2.setOnClickListener(this);
        this.ivImg2.setOnDragListener(this);
        this.ivImg2.setBackground(this.shapeDrawable2);
        if (Build.VERSION.SDK_INT >= 21) {
            this.ivImg2.setClipToOutline(true);
        }
        this.ivImg3 = (TouchImageView) this.rootview.findViewById(R.id.iv_Image3);
        this.ivImg3.setOnLongClickListener(new dragTouchListener());
        this.ivImg3.setOnClickListener(this);
        this.ivImg3.setOnDragListener(this);
        this.ivImg3.setBackground(this.shapeDrawable3);
        if (Build.VERSION.SDK_INT >= 21) {
            this.ivImg3.setClipToOutline(true);
        }
        this.ivImg4 = (TouchImageView) this.rootview.findViewById(R.id.iv_Image4);
        this.ivImg4.setOnLongClickListener(new dragTouchListener());
        this.ivImg4.setOnClickListener(this);
        this.ivImg4.setOnDragListener(this);
        this.ivImg4.setBackground(this.shapeDrawable4);
        if (Build.VERSION.SDK_INT >= 21) {
            this.ivImg4.setClipToOutline(true);
        }
        this.ivImg5 = (TouchImageView) this.rootview.findViewById(R.id.iv_Image5);
        this.ivImg5.setOnLongClickListener(new dragTouchListener());
        this.ivImg5.setOnClickListener(this);
        this.ivImg5.setOnDragListener(this);
        this.ivImg5.setBackground(this.shapeDrawable5);
        if (Build.VERSION.SDK_INT >= 21) {
            this.ivImg5.setClipToOutline(true);
        }
        this.ivImg6 = (TouchImageView) this.rootview.findViewById(R.id.iv_Image6);
        this.ivImg6.setOnLongClickListener(new dragTouchListener());
        this.ivImg6.setOnClickListener(this);
        this.ivImg6.setOnDragListener(this);
        this.ivImg6.setBackground(this.shapeDrawable6);
        if (Build.VERSION.SDK_INT >= 21) {
            this.ivImg6.setClipToOutline(true);
        }
        this.ivImg7 = (TouchImageView) this.rootview.findViewById(R.id.iv_Image7);
        this.ivImg7.setOnLongClickListener(new dragTouchListener());
        this.ivImg7.setOnClickListener(this);
        this.ivImg7.setOnDragListener(this);
        this.ivImg7.setBackground(this.shapeDrawable7);
        if (Build.VERSION.SDK_INT >= 21) {
            this.ivImg7.setClipToOutline(true);
        }
        this.ivImg8 = (TouchImageView) this.rootview.findViewById(R.id.iv_Image8);
        this.ivImg8.setOnLongClickListener(new dragTouchListener());
        this.ivImg8.setOnClickListener(this);
        this.ivImg8.setOnDragListener(this);
        this.ivImg8.setBackground(this.shapeDrawable8);
        if (Build.VERSION.SDK_INT >= 21) {
            this.ivImg8.setClipToOutline(true);
        }
        // Each slot tries the path from getPath first, then falls back to the raw URI. The
        // tag holds whichever string was used, and onClick parses it back into a Uri. If both are
        // null, no tag is set, and a later click parses the text "null".
        if (Collage_1_1.getPath(getActivity(), image_uris.get(0)) != null) {
            // getPath is called again for the load and for the tag, so it runs up to three times
            // per slot. The placeholder appears while Glide loads.
            Glide.with(getActivity()).load(Collage_1_1.getPath(getActivity(), image_uris.get(0))).placeholder(R.drawable.no_image).into(this.ivImg1);
            this.ivImg1.setTag(Collage_1_1.getPath(getActivity(), image_uris.get(0)));
        } else if (image_uris.get(0) != null) {
            Glide.with(getActivity()).load(image_uris.get(0)).placeholder(R.drawable.no_image).into(this.ivImg1);
            this.ivImg1.setTag(image_uris.get(0).toString());
        }
        // Slot 2 follows the same path-then-URI order with index 1, and each block below uses the
        // next index up to 7 for slot 8.
        if (Collage_1_1.getPath(getActivity(), image_uris.get(1)) != null) {
            Glide.with(getActivity()).load(Collage_1_1.getPath(getActivity(), image_uris.get(1))).placeholder(R.drawable.no_image).into(this.ivImg2);
            this.ivImg2.setTag(Collage_1_1.getPath(getActivity(), image_uris.get(1)));
        } else if (image_uris.get(1) != null) {
            Glide.with(getActivity()).load(image_uris.get(1)).placeholder(R.drawable.no_image).into(this.ivImg2);
            this.ivImg2.setTag(image_uris.get(1).toString());
        }
        if (Collage_1_1.getPath(getActivity(), image_uris.get(2)) != null) {
            Glide.with(getActivity()).load(Collage_1_1.getPath(getActivity(), image_uris.get(2))).placeholder(R.drawable.no_image).into(this.ivImg3);
            this.ivImg3.setTag(Collage_1_1.getPath(getActivity(), image_uris.get(2)));
        } else if (image_uris.get(2) != null) {
            Glide.with(getActivity()).load(image_uris.get(2)).placeholder(R.drawable.no_image).into(this.ivImg3);
            this.ivImg3.setTag(image_uris.get(2).toString());
        }
        if (Collage_1_1.getPath(getActivity(), image_uris.get(3)) != null) {
            Glide.with(getActivity()).load(Collage_1_1.getPath(getActivity(), image_uris.get(3))).placeholder(R.drawable.no_image).into(this.ivImg4);
            this.ivImg4.setTag(Collage_1_1.getPath(getActivity(), image_uris.get(3)));
        } else if (image_uris.get(3) != null) {
            Glide.with(getActivity()).load(image_uris.get(3)).placeholder(R.drawable.no_image).into(this.ivImg4);
            this.ivImg4.setTag(image_uris.get(3).toString());
        }
        if (Collage_1_1.getPath(getActivity(), image_uris.get(4)) != null) {
            Glide.with(getActivity()).load(Collage_1_1.getPath(getActivity(), image_uris.get(4))).placeholder(R.drawable.no_image).into(this.ivImg5);
            this.ivImg5.setTag(Collage_1_1.getPath(getActivity(), image_uris.get(4)));
        } else if (image_uris.get(4) != null) {
            Glide.with(getActivity()).load(image_uris.get(4)).placeholder(R.drawable.no_image).into(this.ivImg5);
            this.ivImg5.setTag(image_uris.get(4).toString());
        }
        if (Collage_1_1.getPath(getActivity(), image_uris.get(5)) != null) {
            Glide.with(getActivity()).load(Collage_1_1.getPath(getActivity(), image_uris.get(5))).placeholder(R.drawable.no_image).into(this.ivImg6);
            this.ivImg6.setTag(Collage_1_1.getPath(getActivity(), image_uris.get(5)));
        } else if (image_uris.get(5) != null) {
            Glide.with(getActivity()).load(image_uris.get(5)).placeholder(R.drawable.no_image).into(this.ivImg6);
            this.ivImg6.setTag(image_uris.get(5).toString());
        }
        if (Collage_1_1.getPath(getActivity(), image_uris.get(6)) != null) {
            Glide.with(getActivity()).load(Collage_1_1.getPath(getActivity(), image_uris.get(6))).placeholder(R.drawable.no_image).into(this.ivImg7);
            this.ivImg7.setTag(Collage_1_1.getPath(getActivity(), image_uris.get(6)));
        } else if (image_uris.get(6) != null) {
            Glide.with(getActivity()).load(image_uris.get(6)).placeholder(R.drawable.no_image).into(this.ivImg7);
            this.ivImg7.setTag(image_uris.get(6).toString());
        }
        if (Collage_1_1.getPath(getActivity(), image_uris.get(7)) != null) {
            Glide.with(getActivity()).load(Collage_1_1.getPath(getActivity(), image_uris.get(7))).placeholder(R.drawable.no_image).into(this.ivImg8);
            this.ivImg8.setTag(Collage_1_1.getPath(getActivity(), image_uris.get(7)));
        } else if (image_uris.get(7) != null) {
            Glide.with(getActivity()).load(image_uris.get(7)).placeholder(R.drawable.no_image).into(this.ivImg8);
            this.ivImg8.setTag(image_uris.get(7).toString());
        }
        return this.rootview;
    }

    /**
     * Returns true for every action. Returning true on ACTION_DRAG_STARTED is what registers each
     * slot to receive the later events of that drag, including the drop.
     */
    public boolean onDrag(View view, DragEvent dragEvent) {
        int action = dragEvent.getAction();
        // On drop, swap the images of the dragged view and the target view
        if (action == DragEvent.ACTION_DROP) {
            // view is the drop target, and the local state holds the slot where the drag started.
            // Dropping a slot onto itself exchanges its image with itself, which leaves it
            // unchanged.
            ImageView imageView = (ImageView) view;
            ImageView imageView2 = (ImageView) ((PassObject) dragEvent.getLocalState()).view;
            Drawable drawable = imageView2.getDrawable();
            imageView2.setImageDrawable(imageView.getDrawable());
            imageView.setImageDrawable(drawable);
            // The tags are swapped with the images, so a later click on either slot opens the
            // image it now shows. The backgrounds stay put, so each slot keeps its own corner
            // shape.
            Object tag = imageView2.getTag();
            imageView2.setTag(imageView.getTag());
            imageView.setTag(tag);
            // The list entries are left to Collage_1_1.swapUris, which receives the list, the
            // target and source views, and all eight slots in order from ivImg1 to ivImg8.
            Collage_1_1.swapUris(image_uris, imageView, imageView2, ivImg1, ivImg2, ivImg3, ivImg4, ivImg5, ivImg6, ivImg7, ivImg8);
        }
        return true;
    }

    public void onResume() {
        super.onResume();
    }

    /**
     * Gives all eight backgrounds the same radius in pixels, so setCorners(20) rounds every slot
     * by 20 px. With outline clipping on API 21 and up, the images take the same rounding.
     */
    public void setCorners(int i) {
        this.shapeDrawable1.setCornerRadius((float) i);
        this.shapeDrawable2.setCornerRadius((float) i);
        this.shapeDrawable3.setCornerRadius((float) i);
        this.shapeDrawable4.setCornerRadius((float) i);
        this.shapeDrawable5.setCornerRadius((float) i);
        this.shapeDrawable6.setCornerRadius((float) i);
        this.shapeDrawable7.setCornerRadius((float) i);
        this.shapeDrawable8.setCornerRadius((float) i);
    }

    /**
     * Each side gets half of i through integer division, so two neighbouring slots together leave
     * a gap of about i. For example, i = 15 gives 7 per side and a 14 px gap, so an odd value
     * loses one pixel. The cast requires every slot's parent to be a LinearLayout.
     */
    public void setInnerMargin(int i) {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) this.ivImg1.getLayoutParams();
        int i2 = i / 2;
        layoutParams.setMargins(i2, i2, i2, i2);
        this.ivImg1.setLayoutParams(layoutParams);
        // The same margins are set on each remaining slot. setLayoutParams triggers a new layout
        // with the changed margins.
        layoutParams = (LinearLayout.LayoutParams) this.ivImg2.getLayoutParams();
        layoutParams.setMargins(i2, i2, i2, i2);
        this.ivImg2.setLayoutParams(layoutParams);
        layoutParams = (LinearLayout.LayoutParams) this.ivImg3.getLayoutParams();
        layoutParams.setMargins(i2, i2, i2, i2);
        this.ivImg3.setLayoutParams(layoutParams);
        layoutParams = (LinearLayout.LayoutParams) this.ivImg4.getLayoutParams();
        layoutParams.setMargins(i2, i2, i2, i2);
        this.ivImg4.setLayoutParams(layoutParams);
        layoutParams = (LinearLayout.LayoutParams) this.ivImg5.getLayoutParams();
        layoutParams.setMargins(i2, i2, i2, i2);
        this.ivImg5.setLayoutParams(layoutParams);
        layoutParams = (LinearLayout.LayoutParams) this.ivImg6.getLayoutParams();
        layoutParams.setMargins(i2, i2, i2, i2);
        this.ivImg6.setLayoutParams(layoutParams);
        layoutParams = (LinearLayout.LayoutParams) this.ivImg7.getLayoutParams();
        layoutParams.setMargins(i2, i2, i2, i2);
        this.ivImg7.setLayoutParams(layoutParams);
        layoutParams = (LinearLayout.LayoutParams) this.ivImg8.getLayoutParams();
        layoutParams.setMargins(i2, i2, i2, i2);
        this.ivImg8.setLayoutParams(layoutParams);
    }

    /**
     * Half of i goes on each side of the container, so i = 10 puts a 5 px margin on all four
     * sides.
     */
    public void setOuterMargin(int i) {
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) this.fl_Container_Fragment.getLayoutParams();
        int i2 = i / 2;
        layoutParams.setMargins(i2, i2, i2, i2);
        this.fl_Container_Fragment.setLayoutParams(layoutParams);
    }

    /**
     * Sets each slot's margin to the absolute angle and rotates it by i degrees. For example, i =
     * -12 gives 12 px margins and a 12 degree counter-clockwise turn, because positive View
     * rotation is clockwise. These margins replace any from setInnerMargin, and the reverse is
     * also true, so the last of the two calls decides the margins.
     */
    public void setRotation(int i) {
        int abs = Math.abs(i);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) this.ivImg1.getLayoutParams();
        layoutParams.setMargins(abs, abs, abs, abs);
        this.ivImg1.setLayoutParams(layoutParams);
        float f = (float) i;
        this.ivImg1.setRotation(f);
        layoutParams = (LinearLayout.LayoutParams) this.ivImg2.getLayoutParams();
        layoutParams.setMargins(abs, abs, abs, abs);
        this.ivImg2.setLayoutParams(layoutParams);
        this.ivImg2.setRotation(f);
        layoutParams = (LinearLayout.LayoutParams) this.ivImg3.getLayoutParams();
        layoutParams.setMargins(abs, abs, abs, abs);
        this.ivImg3.setLayoutParams(layoutParams);
        this.ivImg3.setRotation(f);
        layoutParams = (LinearLayout.LayoutParams) this.ivImg4.getLayoutParams();
        layoutParams.setMargins(abs, abs, abs, abs);
        this.ivImg4.setLayoutParams(layoutParams);
        this.ivImg4.setRotation(f);
        layoutParams = (LinearLayout.LayoutParams) this.ivImg5.getLayoutParams();
        layoutParams.setMargins(abs, abs, abs, abs);
        this.ivImg5.setLayoutParams(layoutParams);
        this.ivImg5.setRotation(f);
        layoutParams = (LinearLayout.LayoutParams) this.ivImg6.getLayoutParams();
        layoutParams.setMargins(abs, abs, abs, abs);
        this.ivImg6.setLayoutParams(layoutParams);
        this.ivImg6.setRotation(f);
        layoutParams = (LinearLayout.LayoutParams) this.ivImg7.getLayoutParams();
        layoutParams.setMargins(abs, abs, abs, abs);
        this.ivImg7.setLayoutParams(layoutParams);
        this.ivImg7.setRotation(f);
        // A second variable is used here only for the last slot; it behaves the same as the reused
        // layoutParams above.
        LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) this.ivImg8.getLayoutParams();
        layoutParams2.setMargins(abs, abs, abs, abs);
        this.ivImg8.setLayoutParams(layoutParams2);
        this.ivImg8.setRotation(f);
    }
}
