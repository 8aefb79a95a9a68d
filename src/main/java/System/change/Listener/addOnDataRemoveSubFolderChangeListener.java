/*
 * Receives each vanished file from anywhere below the root with its extension-stripped name, or
 * the polling error.
 */
package System.change.Listener;

import java.io.File;

public interface addOnDataRemoveSubFolderChangeListener {
    void  onDataRemoved(File file, String name);
    void  onDataRemovedFailed(Exception e);
}
