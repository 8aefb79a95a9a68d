/*
 * Runs the three subfolder watchers, each on its own thread that loops every 100 ms until an
 * exception ends it. Each pass builds a fresh helper object, lets it scan the tree into the
 * caller's list, then lets it handle paths that vanished. Any failure goes to the listener's
 * failure method. The list is the only state kept between passes, and DataFiles gives each watcher
 * its own list.
 */
package System.change.notUse;

import System.change.Listener.addOnDataAddedSubFolderChangeListener;
import System.change.Listener.addOnDataRemoveSubFolderChangeListener;
import System.change.Listener.addOnDataSetSubFolderChangeListener;

import java.io.File;
import java.util.ArrayList;

public class SubFolders{
    public void setOnDataAddChangeListener(addOnDataAddedSubFolderChangeListener addedSubFolderChangeListener,ArrayList<String> dataAdded,String path){
        File file = new File(path);
        Thread th = new Thread(){
            public void run(){
                try {
                    while(true) {
                        // SubAdded gets the root both at construction and in onChanged, while its
                        // onRemoved gets only the list and no listener.
                        SubAdded sa = new SubAdded(file);
                        sa.onChanged(file, dataAdded, addedSubFolderChangeListener);
                        sa.onRemoved(dataAdded);
                        Thread.sleep(100);
                    }
                }catch(Exception e){
                    addedSubFolderChangeListener.onDataAddedFailed(e);
                }
            }
        };
        th.start();
    }
    public void setOnDataRemoveChangeListener(addOnDataRemoveSubFolderChangeListener addDataRemoveSubFolderChangeListener,ArrayList<String> dataRemove,String path){
        File file = new File(path);
        Thread th = new Thread(){
            public void run(){
                try {
                    while(true) {
                        SubRemoved sr = new SubRemoved();
                        // The scan records every file below the root first, so only files recorded
                        // on an earlier or the current pass can later be reported as removed.
                        sr.onChanged(file, dataRemove);
                        sr.onRemoved(dataRemove, addDataRemoveSubFolderChangeListener);
                        Thread.sleep(100);
                    }
                }catch(Exception e){
                    addDataRemoveSubFolderChangeListener.onDataRemovedFailed(e);
                }
            }
        };
        th.start();
    }
    public void setOnDataSetChangeListener(addOnDataSetSubFolderChangeListener onDataSetSubFolderChangeListener,ArrayList<String> dataSet,String path){

        File file = new File(path);
        Thread th = new Thread(){
            public void run(){

                try {
                    while(true){
                        SubChanged su = new SubChanged();
                        // The scan runs before the removal check, so new files are reported first,
                        // then anything recorded that is gone.
                        su.onChanged(file,dataSet,onDataSetSubFolderChangeListener);
                        su.onRemoved(dataSet,onDataSetSubFolderChangeListener);
                        Thread.sleep(100);
                    }
                }catch (Exception e){
                    onDataSetSubFolderChangeListener.onDataFailed(e);
                }
            }
        };
        th.start();
    }
}
