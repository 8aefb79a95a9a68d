/*
 * Receives files under the root or any subfolder that appeared or vanished, both through
 * onDataChanged, or the polling error.
 */
package System.change.Listener;

import java.io.File;

public interface addOnDataSetSubFolderChangeListener {

    void onDataChanged(File file, String name);

    void onDataFailed(Exception e);


}
