/*
 * Two-step helpers for the subfolder removal watcher. onChanged walks the whole tree and records
 * every non-directory path it has not stored yet, with no callback. onRemoved reports each stored
 * path that no longer exists and removes it. SubFolders calls them in that order on a fresh
 * instance every 100 ms, keeping one list across passes.
 */
package System.change.notUse;

import System.change.Listener.addOnDataRemoveSubFolderChangeListener;

import java.io.File;
import java.util.ArrayList;

public class SubRemoved {
    public void onChanged(File file, ArrayList<String> dataRemove){
        File[] files = file.listFiles();
        for(int i =0; i < files.length; i++)
        {
            if(files[i].isDirectory()){
                onChanged(files[i],dataRemove);
            }else{
                if(!dataRemove.contains(files[i].getAbsolutePath())){
                    dataRemove.add(files[i].getAbsolutePath());
                }
            }
        }
    }

    private void onUpdate(ArrayList<String> dataRemove) {
        //更新列表内容
        for(int i = 0; i < dataRemove.size(); i++)
        {
            if(!(new File(dataRemove.get(i)).exists())){
                dataRemove.remove(i);
            }
        }
    }

    public void onRemoved(ArrayList<String> dataRemove,addOnDataRemoveSubFolderChangeListener addDataRemoveSubFolderChangeListener) {
        for (int i = 0; i < dataRemove.size(); i++) {
            // A renamed or moved file is reported as removed under its old path, while its new
            // path is recorded by the scan without any callback.
            if(!(new File(dataRemove.get(i)).exists())){
                String name = new File(dataRemove.get(i)).getName();
                if(name.indexOf(".") > 0){
                    name = name.substring(0,name.lastIndexOf("."));
                }
                addDataRemoveSubFolderChangeListener.onDataRemoved(new File(dataRemove.get(i)),name);
                dataRemove.remove(i--);
            }
        }
    }
}
