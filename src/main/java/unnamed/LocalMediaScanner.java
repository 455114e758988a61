/*
 * Builds picker media entries from the plain files directly inside one directory, without querying
 * the media store. scanMedia lists the non-directory children and filters each by the shared
 * SelectorConfig: choose mode, queryOnlyList, the GIF switch, duration limits, zero size and
 * onQueryFilterListener. It probes each survivor's dimensions and duration through MediaUtils and
 * fills one LocalMedia for it. getFolder runs scanMedia, sorts the list by added time and wraps it
 * in a LocalMediaFolder described by its first item.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectorConfig;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.entity.LocalMediaFolder;
import com.luck.picture.lib.entity.MediaExtraInfo;
import com.luck.picture.lib.utils.MediaUtils;
import com.luck.picture.lib.utils.SdkVersionUtils;
import com.luck.picture.lib.utils.SortUtils;
import com.luck.picture.lib.utils.ValueOf;

import java.io.File;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;

public final class LocalMediaScanner {
    /**
     * Returns null for an empty path, a missing directory or no matching files; otherwise the
     * folder takes its name, cover path, MIME type and bucket from the first item after sorting.
     */
    public static LocalMediaFolder getFolder(Context context, String path) {
        LocalMediaFolder folder = null;
        ArrayList<LocalMedia> result = scanMedia(context, path);
        if (result != null && result.size() > 0) {
            SortUtils.sortLocalMediaAddedTime(result);
            LocalMedia media = result.get(0);
            folder = new LocalMediaFolder();
            folder.setFolderName(media.getParentFolderName());
            folder.setFirstImagePath(media.getPath());
            folder.setFirstMimeType(media.getMimeType());
            folder.setBucketId(media.getBucketId());
            folder.setFolderTotalNum(result.size());
            folder.setData(result);
        }
        return folder;
    }

    /**
     * Returns null only for an empty path; a missing directory or a null listing gives an empty
     * list.
     */
    public static ArrayList<LocalMedia> scanMedia(Context context, String path) {
        if (TextUtils.isEmpty(path))
            return null;
        ArrayList<LocalMedia> result = new ArrayList<>();
        File rootFile = new File(path);
        if (rootFile.exists()) {
            // Only direct children are listed; subdirectories are excluded rather than walked.
            File[] files = rootFile.listFiles(pathname -> !pathname.isDirectory());
            if (files == null) return result;
            SelectorConfig config = SelectorProviders.getInstance().getSelectorConfig();
            MessageDigest messageDigest = null;
            try {
                messageDigest = MessageDigest.getInstance("MD5");
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
            }
            for (File file : files) {
                String mimeType = MediaUtils.getMimeTypeFromMediaUrl(file.getAbsolutePath());
                // If you enable filtering with chooseMode
                if (config.chooseMode == SelectMimeType.ofImage()) {
                    if (!PictureMimeType.isHasImage(mimeType)) {
                        continue;
                    } else {
                        // If you enable filter image file format, the filter format is configured
                        if (config.queryOnlyList != null && config.queryOnlyList.size() > 0 && !config.queryOnlyList.contains(mimeType)) {
                            continue;
                        }
                    }
                } else {
                    if (config.chooseMode == SelectMimeType.ofVideo()) {
                        if (!PictureMimeType.isHasVideo(mimeType)) {
                            continue;
                        } else {
                            // If you enable filter video file format, the filter format is configured
                            if (config.queryOnlyList != null && config.queryOnlyList.size() > 0 && !config.queryOnlyList.contains(mimeType)) {
                                continue;
                            }
                        }
                    } else {
                        // If you enable filtering with chooseMode
                        if (config.chooseMode == SelectMimeType.ofAudio()) {
                            if (!PictureMimeType.isHasAudio(mimeType)) {
                                continue;
                            } else {
                                // If you enable filter audio file format, the filter format is configured
                                if (config.queryOnlyList != null && config.queryOnlyList.size() > 0 && !config.queryOnlyList.contains(mimeType)) {
                                    continue;
                                }
                            }
                        }
                    }
                }
                // skip extra formats unless they are allowed
                if (!config.isGif) {
                    if (PictureMimeType.isHasGif(mimeType)) {
                        continue;
                    }
                }
                String absolutePath = file.getAbsolutePath();
                long size = file.length();
                // Empty files are skipped before any hashing or probing.
                if (size <= 0) continue;
                long id = 0;
                // The id is the low 64 bits of the MD5 of the absolute path, so a file keeps its
                // id across scans; digest() resets the instance, so each file hashes only its own
                // path. Without MD5 the id is the modification time in seconds, which two files
                // can share.
                if (messageDigest != null){
                    messageDigest.update(absolutePath.getBytes());
                    id = new BigInteger(1, messageDigest.digest()).longValue();
                } else {
                    id = file.lastModified()/1000;
                }
                // The bucket id comes from the directory name's hashCode, so same-named
                // directories in different places share a bucket.
                long folderId = ValueOf.toLong(rootFile.getName().hashCode());
                // Milliseconds to seconds by integer division, e.g. 12345 becomes 12.
                long dateModified = file.lastModified() / 1000;
                int width = 0;
                int height = 0;
                long duration = 0;
                // Video and audio take width, height and duration from their probes; anything else
                // is probed as an image and keeps duration 0.
                if (PictureMimeType.isHasVideo(mimeType)) {
                    MediaExtraInfo info = MediaUtils.getVideoSize(context, absolutePath);
                    width = info.getWidth();
                    height = info.getHeight();
                    duration = info.getDuration();
                } else if (PictureMimeType.isHasAudio(mimeType)) {
                    MediaExtraInfo info = MediaUtils.getAudioSize(context, absolutePath);
                    width = info.getWidth();
                    height = info.getHeight();
                    duration = info.getDuration();
                } else {
                    MediaExtraInfo info = MediaUtils.getImageSize(context, absolutePath);
                    width = info.getWidth();
                    height = info.getHeight();
                }
                // filter by the configured duration limits
                if (PictureMimeType.isHasVideo(mimeType) || PictureMimeType.isHasAudio(mimeType)) {
                    // These limits apply to audio as well as video. A zero limit disables that
                    // side and a zero duration is dropped anyway, e.g. with min 3000 and max 0,
                    // duration 2999 is skipped and 3000 kept.
                    if (config.filterVideoMinSecond > 0 && duration < config.filterVideoMinSecond) {
                        continue;
                    }
                    if (config.filterVideoMaxSecond > 0 && duration > config.filterVideoMaxSecond) {
                        continue;
                    }
                    if (duration == 0) continue;
                }
                LocalMedia model = LocalMedia.create();
                model.setId(id);
                model.setPath(absolutePath);
                model.setRealPath(absolutePath);
                model.setFileName(file.getName());
                model.setParentFolderName(rootFile.getName());
                model.setDuration(duration);
                model.setChooseModel(config.chooseMode);
                model.setMimeType(mimeType);
                model.setWidth(width);
                model.setHeight(height);
                model.setSize(size);
                model.setBucketId(folderId);
                model.setDateAddedTime(dateModified);
                // A listener returning true removes the item; it sees the model before the sandbox
                // path is set.
                if (config.onQueryFilterListener != null) {
                    if (config.onQueryFilterListener.onFilter(model)) {
                        continue;
                    }
                }
                // The sandbox path is the file path itself on Android Q and later, and null before
                // it.
                model.setSandboxPath(SdkVersionUtils.isQ() ? absolutePath : null);
                result.add(model);
            }
        }
        return result;
    }
}
