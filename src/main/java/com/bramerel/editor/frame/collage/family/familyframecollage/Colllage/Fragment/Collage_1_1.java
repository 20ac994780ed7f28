package com.bramerel.editor.frame.collage.family.familyframecollage.Colllage.Fragment;

import android.app.Activity;
import android.app.Fragment;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.DragEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bramerel.editor.frame.collage.family.familyframecollage.Colllage.CollageEditingActivity;
import com.bramerel.editor.frame.collage.family.familyframecollage.Colllage.Custom.TouchImageView;
import com.bramerel.editor.frame.collage.family.familyframecollage.Colllage.ImageEditActivity;
import com.bramerel.editor.frame.collage.family.familyframecollage.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Single-image collage cell, the first layout for one photo. It also holds getPath, which every
 * collage fragment uses to turn a photo's Uri into a file path, and swapUris for their drops.
 */
public class Collage_1_1 extends Fragment implements View.OnClickListener, View.OnDragListener {
    public static ArrayList<Uri> image_uris = new ArrayList<>();
    public ImageView ivBackground;
    public TouchImageView ivImg1;
    public GradientDrawable shapeDrawable1;
    public LinearLayout fl_Container_Fragment;
    public View rootview;

    /**
     * The file path of a photo: the MediaStore _data column of a content:// Uri, the path of a
     * file:// Uri, or a plain path as it is. Null when there is none (a null Uri, another scheme,
     * a content Uri that no provider answers or that has no _data).
     */
    public static String getPath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        String scheme = uri.getScheme();
        if (scheme == null || "file".equalsIgnoreCase(scheme)) {
            return uri.getPath();
        }
        if ("content".equalsIgnoreCase(scheme)) {
            String[] projection = {MediaStore.Images.Media.DATA};
            try (Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    int column = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                    if (column >= 0) {
                        return cursor.getString(column);
                    }
                }
            } catch (IllegalArgumentException | SecurityException e) {
                // a provider without a _data column or one this app may not read
            }
        }
        return null;
    }

    /**
     * Exchanges the entries of uris that belong to two cells of a layout, when one cell is dropped
     * on the other. cells lists the layout's image views in the order of their entries.
     */
    public static void swapUris(List<?> uris, View cell, View other, View... cells) {
        List<View> order = Arrays.asList(cells);
        Collections.swap(uris, order.indexOf(cell), order.indexOf(other));
    }

    /**
     * Handles request code 20 from onClick with RESULT_OK; the edited image arrives through static
     * fields of CollageEditingActivity.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == 20) {
            if (CollageEditingActivity.isChanged) {
                if (CollageEditingActivity.SelectedImg.equals("img1")) {
                    image_uris.set(0, CollageEditingActivity.selectedUri);
                    ivImg1.setImageURI(CollageEditingActivity.selectedUri);
                    ivImg1.setTag(CollageEditingActivity.selectedUri);
                    CollageEditingActivity.SelectedImg = "";
                }
                CollageEditingActivity.isChanged = false;
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_Image1) {
            CollageEditingActivity.SelectedImg = "img1";
            CollageEditingActivity.selectedUri = Uri.parse(String.valueOf(ivImg1.getTag()));
            Intent intent = new Intent(getActivity(), ImageEditActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivityForResult(intent, 20);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootview = inflater.inflate(layout(), container, false);
        // the activity's list itself, so set(0, ...) changes both
        image_uris = CollageEditingActivity.uris;

        shapeDrawable1 = new GradientDrawable();
        shapeDrawable1.setShape(GradientDrawable.RECTANGLE);
        shapeDrawable1.setCornerRadius(0);
        shapeDrawable1.setColor(getResources().getColor(R.color.colorPrimary));

        fl_Container_Fragment = rootview.findViewById(R.id.fl_Container_Fragment);
        ivBackground = rootview.findViewById(R.id.iv_Background);

        ivImg1 = rootview.findViewById(R.id.iv_Image1);
        ivImg1.setOnLongClickListener(new dragTouchListener());
        ivImg1.setOnClickListener(this);
        ivImg1.setOnDragListener(this);
        ivImg1.setBackground(shapeDrawable1);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ivImg1.setClipToOutline(true);
        }

        // a resolvable file path wins, else the Uri string
        String path = getPath(getActivity(), image_uris.get(0));
        if (path != null) {
            Glide.with(getActivity()).load(path).placeholder(R.drawable.no_image).into(ivImg1);
            ivImg1.setTag(path);
        } else if (image_uris.get(0) != null) {
            Glide.with(getActivity()).load(image_uris.get(0).toString()).placeholder(R.drawable.no_image).into(ivImg1);
            ivImg1.setTag(image_uris.get(0).toString());
        }
        return rootview;
    }

    /**
     * The layout of this one-photo variant; Collage_1_10 and Collage_1_11 give their own.
     */
    protected int layout() {
        return R.layout.fragment_collage_1_1;
    }

    /**
     * Radius in pixels; works only after onCreateView has set shapeDrawable1.
     */
    public void setCorners(int value) {
        shapeDrawable1.setCornerRadius(value);
    }

    @Override
    public boolean onDrag(View v, DragEvent e) {
        if (e.getAction() == DragEvent.ACTION_DROP) {
            ImageView target = (ImageView) v;
            ImageView source = (ImageView) ((PassObject) e.getLocalState()).view;
            Drawable sourceDrawable = source.getDrawable();
            Object sourceTag = source.getTag();
            source.setImageDrawable(target.getDrawable());
            source.setTag(target.getTag());
            target.setImageDrawable(sourceDrawable);
            target.setTag(sourceTag);
        }
        return true;
    }

    public final class dragTouchListener implements View.OnLongClickListener {
        @Override
        public boolean onLongClick(View view) {
            ClipData data = ClipData.newPlainText("", "");
            View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(view);
            view.startDrag(data, shadowBuilder, new PassObject(view), 0);
            return true;
        }
    }

    public class PassObject {
        public View view;

        public PassObject(View view) {
            this.view = view;
        }
    }
}
