/*
 * Receives each vanished top-level entry with its extension-stripped name, or the polling error.
 */
package System.change.Listener;

import java.io.File;

public interface addOnDataRemoveChangeListener {
    void  onDataRemoved(File file, String name);
    void  onDataRemovedFailed(Exception e);
}
