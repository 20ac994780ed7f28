/*
 * Stands in for the device's MediaStore image gallery (content authority "media"), which a device
 * has and Robolectric does not. Every image file (.jpg .jpeg .png .webp) under one folder is a
 * photo; the folder it sits in is its album (bucket). Point it at a folder, then register it:
 *
 *     GalleryProvider.use(new File("stubs/gallery"));            // the folder itself, or
 *     GalleryProvider.useCopyOf(new File("stubs/gallery"));      // a fresh copy in a temp folder
 *     Robolectric.setupContentProvider(GalleryProvider.class, "media");
 *
 * It answers queries on content://media/external/images/media (all photos, or one by its id) and
 * content://media/external/images/thumbnails (each photo file stands for its own thumbnail), with
 * the projection, an "a=b AND c=?" selection and a "column [ASC|DESC], ..." sort order; it opens
 * photo files for reading and writing; and an insert on images/media makes a new empty photo file
 * in the folder's "Pictures" album, to be written through openOutputStream. The folder is read
 * anew on every call, so photos added or removed show up at once. Ids are given out in path order
 * the first time a file is seen and kept for the provider's life.
 */
package stubs.gallery;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.BitmapFactory;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.stream.Stream;

public class GalleryProvider extends ContentProvider {

    static final String[] IMAGE_COLUMNS = {"_id", "_data", "_display_name", "title", "mime_type", "_size",
            "width", "height", "datetaken", "date_added", "date_modified", "bucket_id", "bucket_display_name", "orientation"};
    static final String[] THUMB_COLUMNS = {"_id", "_data", "image_id", "kind", "width", "height"};

    private static File folder;
    private final Map<String, Long> ids = new HashMap<>();

    /** Serves the photos under the given folder (inserted photos go to its "Pictures" folder). */
    public static void use(File photos) {
        folder = photos.getAbsoluteFile();
    }

    /** Copies the folder to a new temp folder and serves the copy, so inserts leave the original alone. */
    public static File useCopyOf(File photos) throws IOException {
        Path from = photos.toPath();
        Path to = Files.createTempDirectory("gallery");
        try (Stream<Path> all = Files.walk(from)) {
            for (Path p : (Iterable<Path>) all::iterator) {
                Path target = to.resolve(from.relativize(p).toString());
                if (Files.isDirectory(p)) {
                    Files.createDirectories(target);
                } else {
                    Files.copy(p, target, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
        use(to.toFile());
        return to.toFile();
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        boolean thumbs = isThumbnails(uri);
        String[] columns = projection != null ? projection : thumbs ? THUMB_COLUMNS : IMAGE_COLUMNS;
        Map<String, String> wanted = parseSelection(selection, selectionArgs);
        long single = idOf(uri);
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map.Entry<Long, File> photo : photos().entrySet()) {
            if (single >= 0 && photo.getKey() != single) {
                continue;
            }
            Map<String, Object> row = thumbs ? thumbRow(photo.getKey(), photo.getValue()) : imageRow(photo.getKey(), photo.getValue());
            if (matches(row, wanted)) {
                rows.add(row);
            }
        }
        if (sortOrder != null) {
            rows.sort(comparator(sortOrder));
        }
        MatrixCursor cursor = new MatrixCursor(columns);
        for (Map<String, Object> row : rows) {
            Object[] values = new Object[columns.length];
            for (int i = 0; i < columns.length; i++) {
                values[i] = row.get(columns[i]);
            }
            cursor.addRow(values);
        }
        return cursor;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        if (isThumbnails(uri) || idOf(uri) >= 0) {
            throw new UnsupportedOperationException("insert only on images/media: " + uri);
        }
        File album = new File(folder, "Pictures");
        album.mkdirs();
        String name = values != null ? values.getAsString("_display_name") : null;
        File file = new File(album, name != null ? name : "IMG_" + System.nanoTime() + ".jpg");
        try {
            file.createNewFile();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        photos();
        return ContentUris.withAppendedId(Uri.parse("content://media/external/images/media"), ids.get(file.getPath()));
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        File file = photos().get(idOf(uri));
        if (file == null) {
            throw new FileNotFoundException(uri.toString());
        }
        return ParcelFileDescriptor.open(file, ParcelFileDescriptor.parseMode(mode));
    }

    @Override
    public String getType(Uri uri) {
        File file = photos().get(idOf(uri));
        return file == null ? null : mimeType(file);
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("delete: " + uri);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("update: " + uri);
    }

    /** The photo files by id; new files get the next ids in path order. */
    private synchronized TreeMap<Long, File> photos() {
        List<File> files = new ArrayList<>();
        collect(folder, files);
        files.sort(Comparator.comparing(File::getPath));
        TreeMap<Long, File> byId = new TreeMap<>();
        for (File f : files) {
            Long id = ids.get(f.getPath());
            if (id == null) {
                id = (long) ids.size() + 1;
                ids.put(f.getPath(), id);
            }
            byId.put(id, f);
        }
        return byId;
    }

    private static void collect(File dir, List<File> out) {
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) {
            return;
        }
        for (File f : children) {
            if (f.isDirectory()) {
                collect(f, out);
            } else if (mimeType(f) != null) {
                out.add(f);
            }
        }
    }

    private static String mimeType(File f) {
        String name = f.getName().toLowerCase(Locale.ROOT);
        if (name.endsWith(".jpg") || name.endsWith(".jpeg")) return "image/jpeg";
        if (name.endsWith(".png")) return "image/png";
        if (name.endsWith(".webp")) return "image/webp";
        return null;
    }

    private static Map<String, Object> imageRow(long id, File f) {
        Map<String, Object> row = new LinkedHashMap<>();
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(f.getPath(), bounds);
        File album = f.getParentFile();
        row.put("_id", id);
        row.put("_data", f.getPath());
        row.put("_display_name", f.getName());
        row.put("title", f.getName().replaceFirst("\\.[^.]*$", ""));
        row.put("mime_type", mimeType(f));
        row.put("_size", f.length());
        row.put("width", bounds.outWidth);
        row.put("height", bounds.outHeight);
        row.put("datetaken", f.lastModified());
        row.put("date_added", f.lastModified() / 1000);
        row.put("date_modified", f.lastModified() / 1000);
        row.put("bucket_id", (long) album.getPath().toLowerCase(Locale.ROOT).hashCode());
        row.put("bucket_display_name", album.getName());
        row.put("orientation", orientation(f));
        return row;
    }

    private static Map<String, Object> thumbRow(long id, File f) {
        Map<String, Object> image = imageRow(id, f);
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("_id", id);
        row.put("_data", f.getPath());
        row.put("image_id", id);
        row.put("kind", 1);
        row.put("width", image.get("width"));
        row.put("height", image.get("height"));
        return row;
    }

    /** The EXIF turn in degrees, as MediaStore's "orientation" column gives it. */
    private static int orientation(File f) {
        if (f.length() == 0) {
            return 0;
        }
        try {
            switch (new ExifInterface(f.getPath()).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
                case ExifInterface.ORIENTATION_ROTATE_90: return 90;
                case ExifInterface.ORIENTATION_ROTATE_180: return 180;
                case ExifInterface.ORIENTATION_ROTATE_270: return 270;
                default: return 0;
            }
        } catch (IOException e) {
            return 0;
        }
    }

    private static boolean isThumbnails(Uri uri) {
        return uri.getPathSegments().contains("thumbnails");
    }

    /** The id at the end of a single-photo Uri, or -1 for a whole table. */
    private static long idOf(Uri uri) {
        String last = uri.getLastPathSegment();
        return last != null && last.matches("\\d+") ? Long.parseLong(last) : -1;
    }

    private static Map<String, String> parseSelection(String selection, String[] args) {
        Map<String, String> wanted = new LinkedHashMap<>();
        if (selection == null || selection.trim().isEmpty()) {
            return wanted;
        }
        int arg = 0;
        for (String term : selection.split("(?i)\\s+AND\\s+")) {
            String[] parts = term.split("=", 2);
            if (parts.length != 2) {
                throw new IllegalArgumentException("only column=value selections: " + selection);
            }
            String value = parts[1].trim();
            if (value.equals("?")) {
                value = args[arg++];
            }
            wanted.put(parts[0].trim(), value.replaceAll("^'|'$", ""));
        }
        return wanted;
    }

    private static boolean matches(Map<String, Object> row, Map<String, String> wanted) {
        for (Map.Entry<String, String> w : wanted.entrySet()) {
            if (!String.valueOf(row.get(w.getKey())).equals(w.getValue())) {
                return false;
            }
        }
        return true;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static Comparator<Map<String, Object>> comparator(String sortOrder) {
        Comparator<Map<String, Object>> all = null;
        for (String key : sortOrder.split(",")) {
            String[] words = key.trim().split("\\s+");
            String column = words[0];
            Comparator<Map<String, Object>> one = Comparator.comparing(row -> (Comparable) row.get(column),
                    Comparator.nullsFirst(Comparator.naturalOrder()));
            if (words.length > 1 && words[1].equalsIgnoreCase("DESC")) {
                one = one.reversed();
            }
            all = all == null ? one : all.thenComparing(one);
        }
        return all;
    }
}
