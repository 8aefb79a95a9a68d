/*
 * Watches one directory's top-level entries on a background thread and sends both appearances and
 * disappearances to the single onDataChanged callback. Each 100 ms pass first records and reports
 * unseen absolute paths, then onRemoved reports and forgets paths that no longer exist. The
 * listener can tell the two cases apart only by checking whether the passed File still exists.
 */
package System.change.notUse;

import System.change.Listener.addOnDataSetChangeListener;

import java.io.File;
import java.util.ArrayList;

public class DataChanged {

    public void onChanged(File file, ArrayList<String> dataSet, addOnDataSetChangeListener onDataSetChangeListener){
        Thread th = new Thread(){
            public void run(){
                try{
                    while (true){
                        File[] files = file.listFiles();
                        for(int i = 0; i < files.length; i++)
                        {
                            if(!dataSet.contains(files[i].getAbsolutePath())) {
                                // On the first pass, every entry already in the directory is
                                // reported here as a change.
                                dataSet.add(files[i].getAbsolutePath());
                                String name = files[i].getName();
                                if (name.indexOf(".") > 0) {
                                    name = name.substring(0, name.lastIndexOf("."));
                                }
                                onDataSetChangeListener.onDataChanged(files[i], name);
                            }
                        }
                        onRemoved(dataSet,onDataSetChangeListener);
                        Thread.sleep(100);
                    }
                }catch (Exception e){
                    onDataSetChangeListener.onDataFailed(e);
                }
            }
        };
        th.start();
    }

    private void onUpdate(ArrayList<String> dataSet) {
        for(int i = 0; i < dataSet.size(); i++)
        {
            if(!(new File(dataSet.get(i)).exists())){
                dataSet.remove(i);
            }
        }
    }
    private void onRemoved(ArrayList<String> dataSet,addOnDataSetChangeListener onDataSetChangeListener) {
        // A vanished entry is passed as a File rebuilt from its stored path, so exists() on it is
        // false when the listener runs.
        for(int i = 0; i < dataSet.size(); i++)
        {
            if(!(new File(dataSet.get(i)).exists())){
                String name = new File(dataSet.get(i)).getName();
                if(name.indexOf(".") > 0){
                    name = name.substring(0,name.lastIndexOf("."));
                }
                onDataSetChangeListener.onDataChanged(new File(dataSet.get(i)),name);
                // The i-- offsets the removal, so the entry that shifted into slot i is checked
                // next.
                dataSet.remove(i--);
            }
        }
    }
}
