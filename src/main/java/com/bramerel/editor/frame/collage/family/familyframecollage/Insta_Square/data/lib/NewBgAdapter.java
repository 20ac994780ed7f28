/*
 * Feeds a list widget with background choices supplied by NewBgManager for one type, drawing each
 * cell according to its resource class. BgRes items show their icon bitmap as the image,
 * WBColorRes items a solid ColorDrawable background and GradientRes items a GradientDrawable
 * background. Every holder created in getView is kept in holderList so clearAll can later recycle
 * the bitmaps still on screen. Cell sizes come from actualWidth, actualHeight and padding, which
 * setSize sets. The constructor only fills actualHeight, so actualWidth stays 0 until setSize
 * runs; setSize should therefore be called before the first getView.
 */
package com.bramerel.editor.frame.collage.family.familyframecollage.Insta_Square.data.lib;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.google.android.material.resources.TextAppearanceConfig;
import com.bramerel.editor.frame.collage.family.familyframecollage.Insta_Square.data.extra.GradientRes;
import com.bramerel.editor.frame.collage.family.familyframecollage.Insta_Square.data.bg.BgRes;
import com.bramerel.editor.frame.collage.family.familyframecollage.Insta_Square.data.bg.BorderImageView;
import com.bramerel.editor.frame.collage.family.familyframecollage.Insta_Square.data.view.WBColorRes;
import com.bramerel.editor.frame.collage.family.familyframecollage.Insta_Square.data.view.WBRes;
import com.bramerel.editor.frame.collage.family.familyframecollage.R;

import java.util.ArrayList;
import java.util.List;

public class NewBgAdapter extends BaseAdapter {
    /**
     * Items in display order, filled once in the constructor from the manager.
     */
    public List<WBRes> list = new ArrayList<WBRes>();
    public Context mContext;
    /**
     * Pixel values from setSize. The cell frame is actualWidth plus padding wide, and the image
     * sits in it with half the padding on each side.
     */
    public int padding;
    public int actualWidth, actualHeight;
    /**
     * Every holder ever created, so bitmaps can be released in bulk; reused views add no new
     * entry.
     */
    public List<SelectViewHolder> holderList = new ArrayList<SelectViewHolder>();

    /**
     * type selects the manager's set: 0 gives the color list, 1 the plain-and-pattern list, and
     * any other value an empty adapter.
     */
    public NewBgAdapter(Context context, int type) {
        this.mContext = context;
        actualHeight = TextAppearanceConfig.dip2px(context, 50);
        // Runs while holderList is still empty, so here it only empties list.
        clearAll();
        NewBgManager resManager = new NewBgManager(mContext, type);
        int size = resManager.getCount();
        for (int i = 0; i < size; i++) {
            list.add(resManager.getRes(i));
        }
    }

    /**
     * Releases everything the holders still show. Each icon's bitmap drawable is detached and
     * recycled, the image is cleared and any tracked iconBitmap is recycled, then the holder
     * registry is emptied. list is emptied as well, so getCount returns 0 afterwards.
     */
    public void clearAll() {
        if (list != null) {
            list.clear();
        }

        for (int i = 0; i < holderList.size(); i++) {
            NewBgAdapter.SelectViewHolder hold = holderList.get(i);
            BitmapDrawable bd = (BitmapDrawable) hold.img_icon.getDrawable();
            if (bd != null) {
                hold.img_icon.setBackgroundResource(0);
                // Dropping the callback stops the drawable from keeping a reference to the view
                // after release.
                bd.setCallback(null);
                Bitmap bmp = bd.getBitmap();
                if (bmp != null) {
                    if (!bmp.isRecycled()) {
                        bmp.recycle();
                    }
                }
            }
            hold.img_icon.setImageBitmap(null);

            if (hold.iconBitmap != null && !hold.iconBitmap.isRecycled()) {
                hold.iconBitmap.recycle();
            }
            hold.iconBitmap = null;
        }
        holderList.clear();
    }

    @Override
    public int getCount() {
        if (list == null) {
            return 0;
        }
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Position doubles as the id, so ids stay stable only while list is unchanged.
        return position;
    }

    @SuppressLint("NewApi")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SelectViewHolder holder = null;
        // New cells are inflated at the current size and registered. Reused cells first drop and
        // recycle the bitmap of the item they showed before.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.adapter_background, parent, false);

            ViewGroup.LayoutParams param = convertView.getLayoutParams();
            param.height = actualHeight;
            param.width = actualWidth;
            holder = new SelectViewHolder();
            holder.img_icon = (BorderImageView) convertView.findViewById(R.id.img_icon);
            holder.frameLayout = convertView.findViewById(R.id.FrameLayout1);
            convertView.setTag(holder);
            holderList.add(holder);
        } else {
            holder = (SelectViewHolder) convertView.getTag();
            holder.img_icon.setImageBitmap(null);
            if (holder.iconBitmap != null && !holder.iconBitmap.isRecycled()) {
                holder.iconBitmap.recycle();
            }
            holder.iconBitmap = null;
        }
        WBRes res = list.get(position);
        if (res instanceof BgRes) {
            BgRes bgres = (BgRes) res;

            if (holder.iconBitmap != null && !holder.iconBitmap.isRecycled()) {
                holder.iconBitmap.recycle();
            }
            holder.frameLayout.getLayoutParams().height = actualHeight;
            holder.frameLayout.getLayoutParams().width = actualWidth + padding;
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) holder.img_icon.getLayoutParams();
            if (params == null) {
                params = new FrameLayout.LayoutParams(actualWidth, actualHeight);
            } else {
                params.width = actualWidth;
                params.height = actualHeight;
            }
            // Example: padding of 16 px gives 8 px margins on the left and right, matching the
            // frame's extra 16 px of width.
            params.leftMargin = padding / 2;
            params.rightMargin = padding / 2;
            holder.img_icon.setLayoutParams(params);
            holder.img_icon.setScaleType(ImageView.ScaleType.CENTER_CROP);
            holder.iconBitmap = null;
            // The bitmap returned here becomes the holder's. It is recycled when this cell is
            // rebound to another position or when clearAll runs.
            Bitmap bm = bgres.getIconBitmap();
            holder.iconBitmap = bm;
            holder.img_icon.setImageBitmap(holder.iconBitmap);
        } else if (res instanceof WBColorRes) {
            WBColorRes colorRes = (WBColorRes) res;
            holder.img_icon.setImageBitmap(null);

            holder.frameLayout.getLayoutParams().height = actualHeight;
            holder.frameLayout.getLayoutParams().width = actualWidth + padding;
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) holder.img_icon.getLayoutParams();
            if (params == null) {
                params = new FrameLayout.LayoutParams(actualWidth, actualHeight);
            } else {
                params.width = actualWidth;
                params.height = actualHeight;
            }
            params.leftMargin = padding / 2;
            params.rightMargin = padding / 2;
            holder.img_icon.setLayoutParams(params);
            holder.img_icon.setImageBitmap(null);
            @SuppressWarnings("deprecation")
            ColorDrawable cd = new ColorDrawable(colorRes.colorValue);
            // Bounds use the view's current size, which is 0 by 0 for a cell not yet laid out. The
            // view sets background bounds itself when it draws.
            cd.setBounds(0, 0, holder.img_icon.getWidth(), holder.img_icon.getHeight());
            // setBackground is used on newer releases and the deprecated setBackgroundDrawable
            // otherwise.
            if (Build.VERSION.SDK_INT > 16) {
                holder.img_icon.setBackground(cd);
            } else {
                holder.img_icon.setBackgroundDrawable(cd);
            }

            holder.img_icon.invalidate();

            // Color cells show no bitmap, so any bitmap left on the holder is released.
            if (holder.iconBitmap != null && !holder.iconBitmap.isRecycled()) {
                holder.iconBitmap.recycle();
            }
            holder.iconBitmap = null;
        } else if (res instanceof GradientRes) {
            GradientRes gradientRes = (GradientRes) res;
            if (holder.iconBitmap != null && !holder.iconBitmap.isRecycled()) {
                holder.iconBitmap.recycle();
            }
            holder.frameLayout.getLayoutParams().height = actualHeight;
            holder.frameLayout.getLayoutParams().width = actualWidth + padding;
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) holder.img_icon.getLayoutParams();
            if (params == null) {
                params = new FrameLayout.LayoutParams(actualWidth, actualHeight);
            } else {
                params.width = actualWidth;
                params.height = actualHeight;
            }
            params.leftMargin = padding / 2;
            params.rightMargin = padding / 2;
            holder.img_icon.setLayoutParams(params);
            holder.img_icon.setImageBitmap(null);
            GradientDrawable gd = new GradientDrawable(gradientRes.mOrientation, gradientRes.mColors);
            gd.setGradientType(gradientRes.mGraType);
            gd.setBounds(0, 0, holder.img_icon.getWidth(), holder.img_icon.getHeight());
            // A new drawable is made from the configured one's constant state. It shares that
            // state, so orientation, colors and gradient type carry over.
            gd = (GradientDrawable) gd.getConstantState().newDrawable();
            if (Build.VERSION.SDK_INT > 16) {
                holder.img_icon.setBackground(gd);
            } else {
                holder.img_icon.setBackgroundDrawable(gd);
            }
        }
        holder.img_icon.invalidate();

        return convertView;
    }

    /**
     * Arguments are in dp, height first and then width. Each one goes through dip2px, and the
     * results replace the pixel fields read by getView. Cells already bound keep their old size
     * until they are bound again.
     */
    public void setSize(int dpHeight, int dpWidth, int padding) {
        actualHeight = TextAppearanceConfig.dip2px(mContext, dpHeight);
        actualWidth = TextAppearanceConfig.dip2px(mContext, dpWidth);
        this.padding = TextAppearanceConfig.dip2px(mContext, padding);
    }

    /**
     * Per-cell view references plus the bitmap currently displayed, kept so that bitmap can be
     * recycled later.
     */
    public final class SelectViewHolder {
        public BorderImageView img_icon;
        public View frameLayout;
        public Bitmap iconBitmap;
    }

}
