/*
 * Receives each newly seen top-level entry with its extension-stripped name, or the polling error.
 */
package System.change.Listener;

import java.io.File;

public interface addOnDataAddChangeListener {
    void onDataAdded(File file, String name);
    void onDataAddedFailed(Exception e);
}
