/*
 * Reports top-level entries of one directory that disappear, polling every 100 ms on its own
 * thread. Each pass checks the remembered paths before adding the current listing. Entries present
 * at start are therefore only recorded, and a removal is caught on the first pass after the entry
 * is gone.
 */
package System.change.notUse;

import System.change.Listener.addOnDataRemoveChangeListener;

import java.io.File;
import java.util.ArrayList;

public class DataRemove {

    public void onRemoved(File file,ArrayList<String> dataRemove,addOnDataRemoveChangeListener onDataRemoveChangeListener){
        Thread th = new Thread(){
            public void run() {
                try{
                    while (true){
                        File[] files = file.listFiles();
                        onRemove(dataRemove,onDataRemoveChangeListener);
                        for(int i = 0; i < files.length; i++)
                        {
                            if(!dataRemove.contains(files[i].getAbsolutePath())){
                                dataRemove.add(files[i].getAbsolutePath());
                            }
                        }
                        Thread.sleep(100);

                    }
                }catch (Exception e){
                    onDataRemoveChangeListener.onDataRemovedFailed(e);
                }
            }
        };
        th.start();
    }

    /**
     * Names are stripped as in the add watcher: text after the last dot is dropped unless that dot
     * is the first character.
     */
    private void onRemove(ArrayList<String> dataRemove,addOnDataRemoveChangeListener onDataRemoveChangeListener) {
        for (int i = 0; i < dataRemove.size(); i++) {
            if(!(new File(dataRemove.get(i)).exists())){
                String name = new File(dataRemove.get(i)).getName();
                if(name.indexOf(".") > 0){
                    name = name.substring(0,name.lastIndexOf("."));
                }
                onDataRemoveChangeListener.onDataRemoved(new File(dataRemove.get(i)),name);
                // Dropping the path lets a file recreated at the same place be recorded again, so
                // its next deletion is reported too.
                dataRemove.remove(i--);
            }
        }
    }
}
