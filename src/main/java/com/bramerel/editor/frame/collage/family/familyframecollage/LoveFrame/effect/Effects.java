/*
 * Static image helpers for colour filters, tone curves and OpenGL setup. curveGenerator turns two
 * or more knots in the 0 to 255 range into a 256-entry lookup table. It gets Bezier control points
 * from calculateControlPoints, which builds the right-hand sides of a linear system and solves it
 * with getFirstControlPoints. It then samples the resulting Path once per x value and clamps the
 * samples with validateCurve. loadShader and loadTexture wrap GLES20 calls, so they need a current
 * GL context on the calling thread.
 */
package com.bramerel.editor.frame.collage.family.familyframecollage.LoveFrame.effect;

import android.graphics.Bitmap;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.opengl.GLES20;
import android.opengl.GLUtils;
import android.os.Build;
import android.util.Log;
import android.view.animation.PathInterpolator;
import android.widget.ImageView;

import com.zomato.photofilters.geometry.Point;

public class Effects {


    /**
     * Turns the image grey by setting saturation to zero, then scales blue to 0.8 while keeping
     * red and green, which gives a warm tint.
     */
    public static ImageView applyEffect2(ImageView image) {
        ColorMatrix colorMatrix = new ColorMatrix();
        colorMatrix.setSaturation(0);
        ColorMatrix blueScale = new ColorMatrix();
        blueScale.setScale(1, 1,0.8f,1);
        colorMatrix.postConcat(blueScale);
        image.setColorFilter(new ColorMatrixColorFilter(colorMatrix));
        return image;
    }

    /**
     * Returns a remainder that is never negative for positive n, e.g. mod(-3, 5): -3 % 5 is -3,
     * plus 5 gives 2.
     */
    public static final int mod(int x, int n) {
        int res = x % n;
        if(res < 0)
            res += n;

        return res;
    }

    /**
     * Returns one control point per segment (knots.length - 1 of them), and needs at least two
     * knots.
     */
    public static Point[] calculateControlPoints(Point[] knots) {
        int n = knots.length - 1;
        Point[] controlPoints = new Point[n];

        // With a single segment the control point sits one third of the way along it, e.g. knots
        // (0,0) and (3,6) give (1,2).
        if (n == 1) {
            controlPoints[0] = new Point((2*knots[0].x+knots[1].x)/3, (2*knots[0].y+knots[1].y)/3);
            return controlPoints;
        }

        float[] array = new float[n];

        // Middle rows of the right-hand side; the first and last rows are set below with their own
        // weights.
        for (int i = 1; i < n-1; ++i) {
            array[i] = 4*knots[i].x + 2*knots[i+1].x;
        }

        array[0] = knots[0].x + 2*knots[1].x;
        array[n-1] = (8*knots[n-1].x + knots[n].x)/2;

        float[] xn = getFirstControlPoints(array);

        // The same array is reused for y, since the x solution was already copied into xn.
        for (int i = 1; i < n-1; ++i) {
            array[i] = 4*knots[i].y + 2*knots[i+1].y;
        }
        array[0] = knots[0].y + 2*knots[1].y;
        array[n-1] = (8*knots[n-1].y + knots[n].y)/2;
        float[] yn = getFirstControlPoints(array);

        for (int i=0; i < n; ++i) {
            controlPoints[i] = new Point(xn[i], yn[i]);
        }

        return controlPoints;
    }

    public static <T> T checkNotNull(T reference, String errorMessage) {
        if (reference == null) {
            throw new NullPointerException(errorMessage);
        } else {
            return reference;
        }
    }

    public static int[] curveGenerator(Point[] knots) {
        checkNotNull(knots, "Knots cannot be null");

        int n = knots.length - 1;
        if (n < 1) {
            throw new IllegalArgumentException("Atleast two points are required");
        }

        // On Lollipop and later, PathInterpolator maps x to y on a unit square, so all coordinates
        // are divided by 255 and the path starts at (0,0) and ends at (1,1).
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Point[] firstControlPts = calculateControlPoints(knots);
            Point pt1 = null, pt2 = null;

            Path path = new Path();

            //Default pt to move in a curve
            path.moveTo((float) 0, (float) 0);
            path.lineTo((float) knots[0].x/255, (float) knots[0].y/255);
            path.moveTo((float) knots[0].x/255, (float) knots[0].y/255);

            for (int i = 1; i < knots.length; i++) {
                pt1 = firstControlPts[i-1];
                pt2 = knots[i];
                path.quadTo((float) pt1.x/255, (float) pt1.y/255, (float) pt2.x/255, (float) pt2.y/255);
                path.moveTo((float) pt2.x/255, (float) pt2.y/255);
            }

            path.lineTo(1,1);
            path.moveTo(1,1);

            float[] curve = new float[256];

            final PathInterpolator pathInterpolator = new PathInterpolator(path);

            for (int i = 0; i < 256; i++) {
                // For example, i = 128 samples x = 128/255 and scales the resulting y back up by
                // 255.
                curve[i] = pathInterpolator.getInterpolation(((float) i)/255)*255;
            }

            // The ends are forced to the first and last knot heights, whatever the interpolation
            // gave.
            curve[0] = knots[0].y;
            curve[255] = knots[knots.length-1].y;

            return validateCurve(curve);

        } else {

            Point[] firstControlPts = calculateControlPoints(knots);

            Point pt1 = null, pt2 = null;

            Path path = new Path();

            path.moveTo((float) 0, (float) 0);
            path.lineTo((float) knots[0].x, (float) knots[0].y);
            path.moveTo((float) knots[0].x, (float) knots[0].y);

            for (int i = 1; i < knots.length; i++) {
                pt1 = firstControlPts[i-1];
                pt2 = knots[i];
                path.quadTo((float) pt1.x, (float) pt1.y, (float) pt2.x, (float) pt2.y);
                path.moveTo((float) pt2.x, (float) pt2.y);
            }

            path.lineTo(255,255);
            path.moveTo(255,255);

            float[] curve = new float[256];

            // On older versions the path is measured directly in 0 to 255 space, with no
            // interpolator.
            PathMeasure pm = new PathMeasure(path, false);

            for(int i = 0; i<256; i++) {
                curve[i] = -1;
            }

            float[] aCoordinates = {0f, 0f};
            int y;
            int x = 0;

            // Walk every contour in fixed steps and sample one y per integer x.
            do {

                final float length = pm.getLength();
                float distance = 0;
                float step = 0.08f;

                while (distance <= length) {
                    pm.getPosTan(distance, aCoordinates, null);
                    y = (int) aCoordinates[0];
                    // y holds the integer part of the sampled x coordinate. Each sample fills at
                    // most one slot, once that x has passed the next unfilled index.
                    if (y > x && x < 256) {
                        curve[x] = aCoordinates[1];
                        x++;
                    }

                    if(x > 255) {
                        break;
                    }

                    distance += step;
                }
            } while (pm.nextContour());


            // curve[0] is set before the gap fill so the copy from curve[i-1] starts from a known
            // value.
            curve[0] = knots[0].y;

            for(int i=0; i<256; i++) {
                // Slots still holding the -1 marker take the value of the slot before them.
                if(curve[i] == -1) {
                    curve[i] = curve[i-1];
                }
            }

            curve[255] = knots[knots.length-1].y;

            return validateCurve(curve);
        }
    }

    /**
     * Solves a tridiagonal system whose off-diagonals are 1 and whose diagonal is 1 in the first
     * row, 4 in middle rows and 3.5 in the last. A one-element input returns rhs[0] unchanged.
     */
    public static float[] getFirstControlPoints(float[] rhs) {
        int n = rhs.length;
        float[] x = new float[n]; // Solution vector.
        float[] tmp = new float[n]; // Temp workspace.

        float b = 1.0f;
        x[0] = rhs[0] / b;
        for (int i = 1; i < n; i++) // Decomposition and forward substitution.
        {
            // tmp keeps each elimination factor so the backward pass can undo the coupling to the
            // next row.
            tmp[i] = 1 / b;
            b = (i < n - 1 ? 4.0f : 3.5f) - tmp[i];
            x[i] = (rhs[i] - x[i - 1]) / b;
        }
        for (int i = 1; i < n; i++) {
            x[n - i - 1] -= tmp[n - i] * x[n - i]; // Backsubstitution.
        }

        return x;
    }

    // To make sure that correct values are sent to colour curves.
    public static int[] validateCurve(float[] val) {
        int[] finalVal = new int[256];
        for(int i=0; i<256; i++) {
            if(val[i] > 255) {
                finalVal[i] = 255;
            }
            else if(val[i] < 0) {
                finalVal[i] = 0;
            }
            else {
                finalVal[i] = Math.round(val[i]);
            }
        }
        return finalVal;
    }

    /**
     * Returns the shader handle, or 0 after logging the compile log when compilation fails.
     */
    public static int loadShader(String code, int type) {
        int[] compiled = new int[1];
        int shader = GLES20.glCreateShader(type);
        GLES20.glShaderSource(shader, code);
        GLES20.glCompileShader(shader);
        GLES20.glGetShaderiv(shader, GLES20.GL_COMPILE_STATUS, compiled, 0);
        if (compiled[0] == 0) {
            Log.d("Load Shader Failed", "Compilation\n" + GLES20.glGetShaderInfoLog(shader));
            return 0;
        }
        return shader;
    }

    public static int loadTexture(Bitmap img, int usedTexId, boolean flag) {
        int[] textureIds = new int[1];
        // -1 asks for a new texture with linear filtering and clamp-to-edge wrapping, filled from
        // the bitmap.
        if (usedTexId == -1) {
            GLES20.glGenTextures(1, textureIds, 0);
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureIds[0]);
            GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
            GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
            GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
            GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
            GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, img, 0);
        } else {
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, usedTexId);
            // Reuse overwrites the existing texture from its origin, so the bitmap must fit inside
            // the size that texture already has.
            GLUtils.texSubImage2D(GLES20.GL_TEXTURE_2D, 0, 0, 0, img);
            textureIds[0] = usedTexId;
        }
        // When flag is set the bitmap is recycled after upload and must not be used by the caller
        // again.
        if (flag) {
            img.recycle();
        }
        return textureIds[0];
    }

}
