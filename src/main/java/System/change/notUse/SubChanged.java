/*
 * Recursive one-pass scan helpers for the subfolder change loop in SubFolders, which makes a new
 * instance each pass and keeps state only in the passed list. onChanged descends into every
 * directory and reports only non-directory entries never seen before. onRemoved then reports and
 * drops recorded paths that no longer exist, so both kinds of event share onDataChanged.
 */
package System.change.notUse;

import System.change.Listener.addOnDataSetSubFolderChangeListener;

import java.io.File;
import java.util.ArrayList;

public class SubChanged {

    public void onChanged(File file, ArrayList<String> dataSet,addOnDataSetSubFolderChangeListener onDataSetSubFolderChangeListener){
        File[] files = file.listFiles();
        for(int i = 0; i < files.length; i++)
        {
            // Directories are walked but never added to the list, so a new empty folder produces
            // no callback.
            if(files[i].isDirectory()){
                onChanged(files[i],dataSet,onDataSetSubFolderChangeListener);
            }else {
                if (!dataSet.contains(files[i].getAbsolutePath())) {
                    dataSet.add(files[i].getAbsolutePath());
                    String name = files[i].getName();
                    if(name.indexOf(".") > 0){
                        name = name.substring(0,name.lastIndexOf("."));
                    }
                    onDataSetSubFolderChangeListener.onDataChanged(files[i], name);
                }
            }
        }
    }

    private void onUpdate(ArrayList<String> dataSet) {
        for(int i = 0; i < dataSet.size(); i++)
        {
            if(!(new File(dataSet.get(i)).exists())){
                dataSet.remove(i);
            }
        }
    }
    /**
     * Deleting a folder makes every recorded file under it fail exists(), so each file is reported
     * on its own.
     */
    public void onRemoved(ArrayList<String> dataSet,addOnDataSetSubFolderChangeListener onDataSetSubFolderChangeListener) {
        for(int i = 0; i < dataSet.size(); i++)
        {
            if(!(new File(dataSet.get(i)).exists())){
                String name = new File(dataSet.get(i)).getName();
                if(name.indexOf(".") > 0){
                    name = name.substring(0,name.lastIndexOf("."));
                }
                onDataSetSubFolderChangeListener.onDataChanged(new File(dataSet.get(i)),name);
                dataSet.remove(i--);
            }
        }
    }
}
