package com.bramerel.editor.frame.collage.family.familyframecollage.Insta_Square.data.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;

/**
 * Draws a nine-piece border: the four corners at their own size in the corners of a w x h area,
 * the four sides stretched along the edges between them. Missing pieces are left out.
 */
public class TBorderProcess {

    public static void processBorder(Context context, int w, int h, TBorderRes res, Canvas canvas) {
        Bitmap lt = res.readFromAssert(context, res.leftTopCornorUri);
        Bitmap rt = res.readFromAssert(context, res.rightTopCornorUri);
        Bitmap lb = res.readFromAssert(context, res.leftBottomCornorUri);
        Bitmap rb = res.readFromAssert(context, res.rightBottomCornorUri);
        int ltW = width(lt), ltH = height(lt), rtW = width(rt), rtH = height(rt);
        int lbW = width(lb), lbH = height(lb), rbW = width(rb), rbH = height(rb);
        draw(canvas, lt, new Rect(0, 0, ltW, ltH));
        draw(canvas, rt, new Rect(w - rtW, 0, w, rtH));
        draw(canvas, lb, new Rect(0, h - lbH, lbW, h));
        draw(canvas, rb, new Rect(w - rbW, h - rbH, w, h));
        Bitmap top = res.readFromAssert(context, res.topUri);
        draw(canvas, top, new Rect(ltW, 0, w - rtW, height(top)));
        Bitmap bottom = res.readFromAssert(context, res.bottomUri);
        draw(canvas, bottom, new Rect(lbW, h - height(bottom), w - rbW, h));
        Bitmap left = res.readFromAssert(context, res.leftUri);
        draw(canvas, left, new Rect(0, ltH, width(left), h - lbH));
        Bitmap right = res.readFromAssert(context, res.rightUri);
        draw(canvas, right, new Rect(w - width(right), rtH, w, h - rbH));
    }

    private static int width(Bitmap b) {
        return b == null ? 0 : b.getWidth();
    }

    private static int height(Bitmap b) {
        return b == null ? 0 : b.getHeight();
    }

    /** Draws the piece into dst and recycles it. */
    private static void draw(Canvas canvas, Bitmap piece, Rect dst) {
        if (piece != null) {
            canvas.drawBitmap(piece, null, dst, null);
            piece.recycle();
        }
    }
}
