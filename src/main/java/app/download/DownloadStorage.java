package app.download;

import java.io.File;

/** Where DownloadManager keeps its task list and where downloads without a path go. */
public interface DownloadStorage {

    File getRecordFile();

    File getDownloadDir();
}
