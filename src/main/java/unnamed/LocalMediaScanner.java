package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.entity.LocalMediaFolder;

import java.io.File;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;

public final class LocalMediaScanner {
    /**
     * Returns null when the path yields no media. Otherwise the folder takes its values from the
     * first entry after sorting, plus the list size and the list itself.
     */
    public static LocalMediaFolder getFolder(Context context, String path) {
        LocalMediaFolder folder = null;
        ArrayList<LocalMedia> result = scanMedia(context, path);
        if (result != null && result.size() > 0) {
            MediaSortUtils.sort(result);
            LocalMedia media = result.get(0);
            folder = new LocalMediaFolder();
            folder.ဩ(media.ᐍ());
            folder.ټ(media.Ѵ());
            folder.ვ(media.ൖ());
            folder.ଶ(media.Ꮧ());
            folder.ም(result.size());
            folder.ᄔ(result);
        }
        return folder;
    }

    /**
     * Returns null for an empty path, and an empty list when the path is missing or cannot be
     * listed. Only direct files are scanned; subdirectories are skipped, not descended into.
     */
    public static ArrayList<LocalMedia> scanMedia(Context context, String path) {
        if (TextUtils.isEmpty(path))
            return null;
        ArrayList<LocalMedia> result = new ArrayList<>();
        File rootFile = new File(path);
        if (rootFile.exists()) {
            File[] files = rootFile.listFiles(pathname -> !pathname.isDirectory());
            if (files == null) return result;
            SelectorConfig config = SelectorProvider.getInstance().getSelectorConfig();
            // If MD5 is unavailable, ids fall back to the file's modification time in seconds.
            MessageDigest messageDigest = null;
            try {
                messageDigest = MessageDigest.getInstance("MD5");
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
            }
            for (File file : files) {
                String mimeType = MediaFileUtils.getMimeType(file.getAbsolutePath());
                // If you enable filtering with chooseMode
                if (config.chooseMode == SelectMimeType.ofImage()) {
                    if (!MimeTypeUtils.isImage(mimeType)) {
                        continue;
                    } else {
                        // If you enable filter image file format, the filter format is configured
                        if (config.imageMimeTypes != null && config.imageMimeTypes.size() > 0 && !config.imageMimeTypes.contains(mimeType)) {
                            continue;
                        }
                    }
                } else {
                    if (config.chooseMode == SelectMimeType.ofVideo()) {
                        if (!MimeTypeUtils.isVideo(mimeType)) {
                            continue;
                        } else {
                            // If you enable filter video file format, the filter format is configured
                            if (config.videoMimeTypes != null && config.videoMimeTypes.size() > 0 && !config.videoMimeTypes.contains(mimeType)) {
                                continue;
                            }
                        }
                    } else {
                        // If you enable filtering with chooseMode
                        if (config.chooseMode == SelectMimeType.ofAudio()) {
                            if (!MimeTypeUtils.isAudio(mimeType)) {
                                continue;
                            } else {
                                // If you enable filter audio file format, the filter format is configured
                                if (config.audioMimeTypes != null && config.audioMimeTypes.size() > 0 && !config.audioMimeTypes.contains(mimeType)) {
                                    continue;
                                }
                            }
                        }
                    }
                }
                // skip extra formats unless they are allowed
                if (!config.allowExtraFormat) {
                    if (MimeTypeUtils.isExtraFormat(mimeType)) {
                        continue;
                    }
                }
                String absolutePath = file.getAbsolutePath();
                long size = file.length();
                // Empty files are skipped; File.length also gives 0 when the size cannot be read.
                if (size <= 0) continue;
                long id = 0;
                if (messageDigest != null){
                    messageDigest.update(absolutePath.getBytes());
                    // digest() resets the instance, so each file starts fresh. The id is the low
                    // 64 bits of the MD5 of the path and can be negative.
                    id = new BigInteger(1, messageDigest.digest()).longValue();
                } else {
                    id = file.lastModified()/1000;
                }
                // All files from one scan share this folder id, taken from the folder name's hash.
                long folderId = NumberUtils.toLong(rootFile.getName().hashCode());
                // Milliseconds to seconds, truncated: 5123 gives 5.
                long dateModified = file.lastModified() / 1000;
                int width = 0;
                int height = 0;
                long duration = 0;
                if (MimeTypeUtils.isVideo(mimeType)) {
                    com.luck.picture.lib.entity.u44b info = MediaFileUtils.getVideoInfo(context, absolutePath);
                    width = info.ۿ();
                    height = info.ы();
                    duration = info.ब();
                } else if (MimeTypeUtils.isAudio(mimeType)) {
                    com.luck.picture.lib.entity.u44b info = MediaFileUtils.getAudioInfo(context, absolutePath);
                    width = info.ۿ();
                    height = info.ы();
                    duration = info.ब();
                } else {
                    com.luck.picture.lib.entity.u44b info = MediaFileUtils.getImageInfo(context, absolutePath);
                    width = info.ۿ();
                    height = info.ы();
                }
                // filter by the configured duration limits
                if (MimeTypeUtils.isVideo(mimeType) || MimeTypeUtils.isAudio(mimeType)) {
                    // A limit of 0 or below disables that bound.
                    if (config.minDuration > 0 && duration < config.minDuration) {
                        continue;
                    }
                    if (config.maxDuration > 0 && duration > config.maxDuration) {
                        continue;
                    }
                    // Video and audio with a zero duration are always dropped, even when no limits
                    // are set.
                    if (duration == 0) continue;
                }
                LocalMedia model = LocalMedia.ब();
                model.Ꮐ(id);
                model.ᒢ(absolutePath);
                model.ᆿ(absolutePath);
                model.ᆐ(file.getName());
                model.ࠂ(rootFile.getName());
                model.ಮ(duration);
                model.ရ(config.chooseMode);
                model.ଐ(mimeType);
                model.ҷ(width);
                model.ԝ(height);
                model.ۺ(size);
                model.ߨ(folderId);
                model.ڨ(dateModified);
                // Dropped when the filter returns true; it sees the model before the sandbox path
                // is set.
                if (config.mediaFilter != null) {
                    if (config.mediaFilter.isFiltered(model)) {
                        continue;
                    }
                }
                model.ᒱ(PathPolicy.keepSandboxPath() ? absolutePath : null);
                result.add(model);
            }
        }
        return result;
    }
}
