package System.change.notUse;

import System.change.Listener.addOnDataAddedSubFolderChangeListener;

import java.io.File;
import java.util.ArrayList;

/**
 * Walks the tree recursively and reports files not seen before; directories are never recorded.
 */
public class SubAdded {
    private File file;
    public SubAdded(File file) {
        this.file = file;
    }

    public void onChanged(File file, ArrayList<String> dataAdded,addOnDataAddedSubFolderChangeListener addedSubFolderChangeListener){
        // A missing folder makes listFiles return null and throws out of the whole walk.
        File[] files = file.listFiles();
        for(int i = 0; i < files.length; i++)
        {
            if(files[i].isDirectory()){
                // The recursion shares dataAdded, so a path is reported once across the whole tree
                // until onRemoved drops it.
                onChanged(files[i],dataAdded,addedSubFolderChangeListener);
            }else {
                if (!dataAdded.contains(files[i].getAbsolutePath())) {
                    dataAdded.add(files[i].getAbsolutePath());
                    String name = files[i].getName();
                    // A test of > 0 rather than >= 0 keeps names that start with a dot whole.
                    if(name.indexOf(".") > 0){
                        name = name.substring(0,name.lastIndexOf("."));
                    }
                    addedSubFolderChangeListener.onDataAdded(files[i], name);
                }
            }
        }
    }

    /**
     * Drops deleted paths without reporting them.
     */
    public void onRemoved(ArrayList<String> dataAdded) {
        for(int i = 0; i < dataAdded.size(); i++)
        {
            if(!(new File(dataAdded.get(i)).exists())){
                // The decrement re-checks the path shifted into slot i; without it, the second of
                // two adjacent deleted paths would be skipped.
                dataAdded.remove(i--);
            }
        }
    }
}
