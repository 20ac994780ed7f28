/*
 * Stores and reads named integers in a private preferences file tied to this app's package,
 * through the context given to the constructor. Each call reopens the file and keeps it in sPref.
 * A missing key and a read error both return 0. A failed write is silently ignored.
 */
package com.bramerel.editor.frame.collage.family.familyframecollage.Utils;

import android.content.Context;
import android.content.SharedPreferences;

public class SFun {
    public Context myActivity;
    public SharedPreferences sPref;

    public SFun(Context myActivity) {
        this.myActivity = myActivity;
    }

    public int getTimeVar(String name) {
        try {
            // The file name is "var_" plus the package name.
            this.sPref = this.myActivity.getSharedPreferences("var_" + this.myActivity.getPackageName(), Context.MODE_PRIVATE);
            // A name that was never set returns 0, the same value a failure returns, so callers
            // can't tell the two apart.
            return this.sPref.getInt(name, 0);
        } catch (Exception e) {
            return 0;
        }
    }

    public void setTimeVar(String name, int val) {
        try {
            this.sPref = this.myActivity.getSharedPreferences("var_" + this.myActivity.getPackageName(), Context.MODE_PRIVATE);
            SharedPreferences.Editor ed = this.sPref.edit();
            ed.putInt(name, val);
            // commit writes to disk synchronously on the calling thread before returning.
            ed.commit();
        } catch (Exception e) {
        }
    }
}
