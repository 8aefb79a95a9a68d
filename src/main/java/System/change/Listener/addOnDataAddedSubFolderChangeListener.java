/*
 * Callbacks for the subfolder add watcher; SubFolders calls onDataAddedFailed with the exception
 * that ended its polling loop.
 */
package System.change.Listener;

import java.io.File;

public interface addOnDataAddedSubFolderChangeListener {
    void onDataAdded(File file, String name);
    void onDataAddedFailed(Exception e);
}
