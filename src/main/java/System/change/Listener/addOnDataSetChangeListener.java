/*
 * Receives top-level entries that appeared or vanished, both through onDataChanged, or the polling
 * error.
 */
package System.change.Listener;

import java.io.File;

public interface addOnDataSetChangeListener {

    void onDataChanged(File file, String name);

    void onDataFailed(Exception e);



}
