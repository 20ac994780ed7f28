/*
 * Holds app-wide static state: fixed strings, counters and flags, plus many static lists that
 * start empty and are shared by every screen in the process. isOnline reports whether the active
 * network is connected. url lets the content.server system property redirect a service address to
 * another server while keeping its path; the tests set that property to their loopback server.
 */
package com.bramerel.editor.frame.collage.family.familyframecollage.Utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;

import java.util.ArrayList;

public class Glob {

    public static String appkey = "familyframecollage";
    public static String device = "android";

    public static String Sub_name = "";
    /**
     * These are static, so their values persist across activities until the process ends. Tests
     * set imgcount directly before opening the editor.
     */
    public static int magazinepos;
    public static int imgcount;
    public static boolean sticker_txt;

    /**
     * With Object elements, any mix of types can be stored, so readers must cast what they take
     * out.
     */
    public static ArrayList<Object> hor_service_list = new ArrayList<>();
    public static ArrayList<Object> Couple_sticker_service_list = new ArrayList<>();
    public static ArrayList<Object> Couple_text_sub_service_list = new ArrayList<>();

    /**
     * Each list is shared by reference. Whatever one screen adds is seen by every other screen and
     * stays until something clears it.
     */
    public static ArrayList<Categories> love_insta_service_list = new ArrayList<>();
    public static ArrayList<Categories> flower_insta_service_list = new ArrayList<>();
    public static ArrayList<Categories> crown_insta_service_list = new ArrayList<>();
    public static ArrayList<Categories> comic_insta_service_list = new ArrayList<>();
    public static ArrayList<Categories> cake_insta_service_list = new ArrayList<>();
    public static ArrayList<Categories> teddy_insta_service_list = new ArrayList<>();
    public static ArrayList<Categories> emoji_insta_service_list = new ArrayList<>();

    public static ArrayList<Categories> love__Frame_service_list = new ArrayList<>();
    public static ArrayList<Categories> flowe_Frame_service_list = new ArrayList<>();
    public static ArrayList<Categories> crown_Frame_service_list = new ArrayList<>();
    public static ArrayList<Categories> comic_Frame_service_list = new ArrayList<>();
    public static ArrayList<Categories> cake__Frame_service_list = new ArrayList<>();
    public static ArrayList<Categories> teddy_Frame__service_list = new ArrayList<>();
    public static ArrayList<Categories> emoji_Frame__service_list = new ArrayList<>();

    public static ArrayList<Categories> love_collage_service_list = new ArrayList<>();
    public static ArrayList<Categories> flower_collage_service_list = new ArrayList<>();
    public static ArrayList<Categories> crown_collage_service_list = new ArrayList<>();
    public static ArrayList<Categories> comic_collage_service_list = new ArrayList<>();
    public static ArrayList<Categories> cake_collage_service_list = new ArrayList<>();
    public static ArrayList<Categories> teddy_collage_service_list = new ArrayList<>();
    public static ArrayList<Categories> emoji_collage_service_list = new ArrayList<>();

    public static ArrayList<Categories> bg_collage_service_list = new ArrayList<>();
    public static ArrayList<Categories> bggradiant_collage_service_list = new ArrayList<>();
    public static ArrayList<Categories> frame_collage_service_list = new ArrayList<>();

    public static ArrayList<Categories> filter_frame_service_list = new ArrayList<>();
    public static ArrayList<Categories> filmy_frame_service_list = new ArrayList<>();
    public static ArrayList<Categories> overlay_frame_service_list = new ArrayList<>();
    public static ArrayList<Categories> scratch_frame_service_list = new ArrayList<>();
    /**
     * These "1" lists hold plain strings, alongside the Categories lists of the same name above.
     */
    public static ArrayList<String> filter_frame_service_list1 = new ArrayList<>();
    public static ArrayList<String> filmy_frame_service_list1 = new ArrayList<>();
    public static ArrayList<String> overlay_frame_service_list1 = new ArrayList<>();
    public static ArrayList<String> scratch_frame_service_list1 = new ArrayList<>();

    /**
     * Returns false when the connectivity service is missing, when no network is active, or when
     * the active one is not connected.
     */
    public static boolean isOnline(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * The content service's address: with the system property "content.server" set (as
     * "http://127.0.0.1:PORT"), the url keeps its path and takes that scheme, host and port.
     */
    public static String url(String url) {
        // The property is read on every call, so setting or clearing it takes effect for the next
        // request without a restart.
        String server = System.getProperty("content.server");
        if (server == null || server.isEmpty()) {
            // When the property is unset or empty, the address is returned unchanged.
            return url;
        }
        // Only the path survives, so any query string or fragment in the url is dropped. getPath
        // also decodes it: for a url whose path is /a/b%20c.php, the result is the server string
        // followed by /a/b c.php.
        return server + Uri.parse(url).getPath();
    }
}
