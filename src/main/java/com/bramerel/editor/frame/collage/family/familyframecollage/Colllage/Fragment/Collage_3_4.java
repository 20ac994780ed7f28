/*
 * Shows three editable photo slots in one collage layout and keeps them in step with the editing
 * activity's shared state. onCreateView points image_uris at the activity's uris list, gives each
 * slot its own GradientDrawable background, and loads slots 0 to 2 with Glide. A tap records the
 * slot in SelectedImg and selectedUri and opens ImageEditActivity with request code 20, and
 * onActivityResult then writes the edited Uri back into that same slot. A long press starts a
 * drag, and the drop swaps two slots. The public setters restyle the layout, but they work only
 * after onCreateView has filled the view and drawable fields.
 */
package com.bramerel.editor.frame.collage.family.familyframecollage.Colllage.Fragment;

import android.app.Fragment;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.BitmapFactory;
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
import com.bramerel.editor.frame.collage.family.familyframecollage.Colllage.Custom.TouchImageView;
import com.bramerel.editor.frame.collage.family.familyframecollage.Colllage.ImageEditActivity;
import com.bramerel.editor.frame.collage.family.familyframecollage.R;

import java.util.ArrayList;

import static android.app.Activity.RESULT_OK;
import static com.bramerel.editor.frame.collage.family.familyframecollage.Colllage.CollageEditingActivity.SelectedImg;
import static com.bramerel.editor.frame.collage.family.familyframecollage.Colllage.CollageEditingActivity.isChanged;
import static com.bramerel.editor.frame.collage.family.familyframecollage.Colllage.CollageEditingActivity.selectedUri;
import static com.bramerel.editor.frame.collage.family.familyframecollage.Colllage.CollageEditingActivity.uris;
import static com.bramerel.editor.frame.collage.family.familyframecollage.Colllage.Fragment.Collage_1_1.getPath;

public class Collage_3_4 extends Fragment implements View.OnClickListener,View.OnDragListener {

    public View rootview;
    /**
     * The list is static, so every instance of this class shares it. onCreateView replaces it with
     * a reference to the activity's uris list, not a copy, so each set() here also changes that
     * list.
     */
    public static ArrayList<Uri> image_uris = new ArrayList<Uri>();
    public LinearLayout fl_Container_Fragment;
    public ImageView ivBackground;
    public TouchImageView ivImg1;
    public TouchImageView ivImg2;
    public TouchImageView ivImg3;
    /**
     * Each slot has its own background so that setCorners can reshape them. With clip-to-outline
     * on API 21 and later, the image is also cut to that shape.
     */
    public GradientDrawable shapeDrawable1,shapeDrawable2,shapeDrawable3;


    public Collage_3_4(){
        //empty constructor required for fragment subclasses
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK) {
            if (requestCode == 20) {
                if (isChanged) {
                    if (SelectedImg.equals("img1")) {
                        image_uris.set(0, selectedUri);
                        ivImg1.setImageURI(selectedUri);
                        // The tag now holds a Uri rather than the String set in onCreateView.
                        // onClick handles both, because it passes the tag through String.valueOf.
                        ivImg1.setTag(selectedUri);
                        // Clearing the selection means a later result without a new tap matches no
                        // slot.
                        SelectedImg = "";
                    }else if (SelectedImg.equals("img2")) {
                        image_uris.set(1, selectedUri);
                        ivImg2.setImageURI(selectedUri);
                        ivImg2.setTag(selectedUri);
                        SelectedImg = "";
                    }else if (SelectedImg.equals("img3")) {
                        image_uris.set(2, selectedUri);
                        ivImg3.setImageURI(selectedUri);
                        ivImg3.setTag(selectedUri);
                        SelectedImg = "";
                    }
                    // The flag is reset whether or not a slot matched, so the same edit is never
                    // applied twice.
                    isChanged = false;

                }


            }
        }
    }


    /**
     * Each case marks its slot, turns that view's tag back into a Uri for the editor, and leaves
     * the rest to onActivityResult. A view with no tag gives String.valueOf the text "null", and
     * that text is what gets parsed.
     */
    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.iv_Image1: {
                SelectedImg = "img1";
                selectedUri = Uri.parse(String.valueOf(ivImg1.getTag()));
                Intent intent = new Intent(getActivity(), ImageEditActivity.class);
                // If an ImageEditActivity is already in the task, the activities above it are
                // cleared and that instance receives the intent instead of a new one being
                // created.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivityForResult(intent, 20);
                break;
            }
            case R.id.iv_Image2: {
                SelectedImg = "img2";
                selectedUri = Uri.parse(String.valueOf(ivImg2.getTag()));
                Intent intent = new Intent(getActivity(), ImageEditActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivityForResult(intent, 20);
                break;
            }
            case R.id.iv_Image3: {
                SelectedImg = "img3";
                selectedUri = Uri.parse(String.valueOf(ivImg3.getTag()));
                Intent intent = new Intent(getActivity(), ImageEditActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivityForResult(intent, 20);
                break;
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootview = inflater.inflate(R.layout.fragment_collage_3_4,container,false);

        // From here on, image_uris and the activity's uris are the same list. It must hold at
        // least three entries, or the get(2) calls below throw.
        image_uris = uris;

        // The radius starts at 0, so the slots stay square until setCorners is called.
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

        fl_Container_Fragment = rootview.findViewById(R.id.fl_Container_Fragment);
        ivBackground = rootview.findViewById(R.id.iv_Background);

        ivImg1 = rootview.findViewById(R.id.iv_Image1);
        ivImg1.setOnLongClickListener(new dragTouchListener());
        ivImg1.setOnClickListener(this);
        ivImg1.setOnDragListener(this);
        ivImg1.setBackground(shapeDrawable1);
        // setClipToOutline needs API 21. On older devices only the background gets rounded, and
        // the image keeps square corners.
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

        BitmapFactory.decodeFile(getPath(getActivity(), image_uris.get(0)));
        BitmapFactory.decodeFile(image_uris.get(0) == null ? null : image_uris.get(0).getPath());
        BitmapFactory.decodeFile(getPath(getActivity(), image_uris.get(1)));
        BitmapFactory.decodeFile(image_uris.get(1) == null ? null : image_uris.get(1).getPath());
        BitmapFactory.decodeFile(getPath(getActivity(), image_uris.get(2)));
        BitmapFactory.decodeFile(image_uris.get(2) == null ? null : image_uris.get(2).getPath());


        // Glide gets the path from getPath when there is one. Otherwise it gets the Uri itself.
        // The tag records whichever form was used, for onClick.
        if (getPath(getActivity(), image_uris.get(0)) != null) {
            Glide.with(getActivity())
                    .load(getPath(getActivity(), image_uris.get(0)))
                    .placeholder(R.drawable.no_image)
                    .into(ivImg1);
            ivImg1.setTag(getPath(getActivity(), image_uris.get(0)));
        }else {
            // A slot with no resolved path and a null Uri gets no load and no tag.
            if (image_uris.get(0) != null) {
                Glide.with(getActivity())
                        .load(image_uris.get(0))
                        .placeholder(R.drawable.no_image)
                        .into(ivImg1);
                ivImg1.setTag(image_uris.get(0).toString());
            }
        }
        if (getPath(getActivity(), image_uris.get(1)) != null) {
            Glide.with(getActivity())
                    .load(getPath(getActivity(), image_uris.get(1)))
                    .placeholder(R.drawable.no_image)
                    .into(ivImg2);
            ivImg2.setTag(getPath(getActivity(), image_uris.get(1)));
        }else {
            if (image_uris.get(1) != null) {
                Glide.with(getActivity())
                        .load(image_uris.get(1))
                        .placeholder(R.drawable.no_image)
                        .into(ivImg2);
                ivImg2.setTag(image_uris.get(1).toString());
            }
        }
        if (getPath(getActivity(), image_uris.get(2)) != null) {
            Glide.with(getActivity())
                    .load(getPath(getActivity(), image_uris.get(2)))
                    .placeholder(R.drawable.no_image)
                    .into(ivImg3);
            ivImg3.setTag(getPath(getActivity(), image_uris.get(2)));
        }else {
            if (image_uris.get(2) != null) {
                Glide.with(getActivity())
                        .load(image_uris.get(2))
                        .placeholder(R.drawable.no_image)
                        .into(ivImg3);
                ivImg3.setTag(image_uris.get(2).toString());
            }
        }

        return rootview;
    }

    /**
     * Returns true for every drag event, since a view must accept ACTION_DRAG_STARTED to receive
     * the later drop. Only ACTION_DROP does any work.
     */
    @Override
    public boolean onDrag(View v, DragEvent event) {

        if(event.getAction() == DragEvent.ACTION_DROP){
            ImageView view=(ImageView) v;
            PassObject passObject=(PassObject) event.getLocalState();
            // Here v is the slot receiving the drop, and target is the long-pressed slot carried
            // in the local state. Dropping a slot on itself therefore leaves its image and tag
            // unchanged.
            ImageView target=(ImageView) passObject.view;
            // swap images and tags between the dragged view and the drop target
            Drawable targetDrawable = target.getDrawable();
            target.setImageDrawable(view.getDrawable());
            view.setImageDrawable(targetDrawable);
            Object viewTag = v.getTag();
            v.setTag(target.getTag());
            target.setTag(viewTag);
            Collage_1_1.swapUris(image_uris, v, target, ivImg1, ivImg2, ivImg3);
        }

        return true;
    }

    /**
     * The ClipData is left empty because the drop handler reads only the PassObject passed as
     * local state.
     */
    public final class dragTouchListener implements View.OnLongClickListener{
        @Override
        public boolean onLongClick(View view) {

            ClipData data=ClipData.newPlainText("","");
            View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(view);
            view.startDrag(data,shadowBuilder,new PassObject(view),0);
            return true;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Wraps the view that started the drag. onDrag casts getLocalState() back to this type to find
     * the other slot of the swap.
     */
    public class PassObject{

        public View view;
        public PassObject(View v){
            view=v;
        }
    }

    /**
     * Changes the three background drawables in place, so the views keep their existing
     * backgrounds and redraw with the new radius.
     */
    public void setCorners(int radius) {
        shapeDrawable1.setCornerRadius(radius);
        shapeDrawable2.setCornerRadius(radius);
        shapeDrawable3.setCornerRadius(radius);

    }

    /**
     * Gives each image margin/2 on every side, so two neighbours end up a full margin apart. For
     * example, 10 gives 5 per side and 10 between slots, while an odd 7 rounds down to 3 per side
     * and 6 between. The casts need the images to sit in a LinearLayout, and this overwrites any
     * margins set by setRotation.
     */
    public void setInnerMargin(int margin) {
        LinearLayout.LayoutParams imgLayoutParam = (LinearLayout.LayoutParams)ivImg1.getLayoutParams();
        imgLayoutParam.setMargins(margin/2,margin/2,margin/2,margin/2);
        ivImg1.setLayoutParams(imgLayoutParam);

        LinearLayout.LayoutParams imgLayoutParam2 = (LinearLayout.LayoutParams)ivImg2.getLayoutParams();
        imgLayoutParam2.setMargins(margin/2,margin/2,margin/2,margin/2);
        ivImg2.setLayoutParams(imgLayoutParam2);

        LinearLayout.LayoutParams imgLayoutParam3 = (LinearLayout.LayoutParams)ivImg3.getLayoutParams();
        imgLayoutParam3.setMargins(margin/2,margin/2,margin/2,margin/2);
        ivImg3.setLayoutParams(imgLayoutParam3);

    }

    /**
     * Halves the value like setInnerMargin, so 20 gives 10 on each edge of the container. The cast
     * needs fl_Container_Fragment's parent to be a FrameLayout.
     */
    public void setOuterMargin(int margin) {
        FrameLayout.LayoutParams frameLayoutParams = (FrameLayout.LayoutParams)fl_Container_Fragment.getLayoutParams();
        frameLayoutParams.setMargins(margin/2,margin/2,margin/2,margin/2);
        fl_Container_Fragment.setLayoutParams(frameLayoutParams);

    }

    /**
     * Rotates all three images by rotateImg degrees and uses its absolute value as a pixel margin.
     * For example, -15 gives a rotation of -15 and a margin of 15 per side. This replaces any
     * margins from setInnerMargin, so whichever of the two runs last wins.
     */
    public void setRotation(int rotateImg) {
        int maxRotateImg=Math.abs(rotateImg);
        LinearLayout.LayoutParams imgLayoutParam = (LinearLayout.LayoutParams)ivImg1.getLayoutParams();
        imgLayoutParam.setMargins(maxRotateImg,maxRotateImg,maxRotateImg,maxRotateImg);
        ivImg1.setLayoutParams(imgLayoutParam);
        ivImg1.setRotation((float) rotateImg);

        LinearLayout.LayoutParams imgLayoutParam2 = (LinearLayout.LayoutParams)ivImg2.getLayoutParams();
        imgLayoutParam2.setMargins(maxRotateImg,maxRotateImg,maxRotateImg,maxRotateImg);
        ivImg2.setLayoutParams(imgLayoutParam2);
        ivImg2.setRotation((float) rotateImg);

        LinearLayout.LayoutParams imgLayoutParam3 = (LinearLayout.LayoutParams)ivImg3.getLayoutParams();
        imgLayoutParam3.setMargins(maxRotateImg,maxRotateImg,maxRotateImg,maxRotateImg);
        ivImg3.setLayoutParams(imgLayoutParam3);
        ivImg3.setRotation((float) rotateImg);

    }


}
