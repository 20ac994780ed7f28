package com.bramerel.editor.frame.collage.family.familyframecollage.Insta_Square.data.lib;

/**
 * Told on the main thread when a gallery scan has finished.
 */
public interface OnMediaDbScanListener {
    void onMediaDbScanFinish(MediaBucket mediaBucket);
}
