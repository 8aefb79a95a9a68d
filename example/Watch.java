/*
 * Runs a command-line demo of DataFiles: main builds one watcher on the directory path given as
 * the first argument, then registers six anonymous listeners, one for each kind of change
 * DataFiles offers (top-level add, remove and set, plus their sub-folder counterparts). Each
 * success callback goes through print with a label naming its listener. Each failure callback
 * prints that label followed by "failed" and the exception.
 */
import System.change.Listener.addOnDataAddChangeListener;
import System.change.Listener.addOnDataAddedSubFolderChangeListener;
import System.change.Listener.addOnDataRemoveChangeListener;
import System.change.Listener.addOnDataRemoveSubFolderChangeListener;
import System.change.Listener.addOnDataSetChangeListener;
import System.change.Listener.addOnDataSetSubFolderChangeListener;
import System.change.files.DataFiles;

import java.io.File;

/**
 * Watches the directory given as the first argument and prints one line per callback until
 * stopped with Ctrl-C.
 */
public class Watch {
    /**
     * Prints one space-separated line of label, name and path; for example, label added, name x
     * and a file at dir/x.txt print "added x dir/x.txt".
     */
    static void print(String listener, File file, String name) {
        System.out.println(listener + " " + name + " " + file.getPath());
    }

    public static void main(String[] args) {
        // With no arguments, args[0] throws ArrayIndexOutOfBoundsException before any listener is
        // set.
        DataFiles df = new DataFiles(args[0]);
        df.setOnDataAddChangeListener(new addOnDataAddChangeListener() {
            public void onDataAdded(File file, String name) { print("added", file, name); }
            public void onDataAddedFailed(Exception e) { System.out.println("added failed " + e); }
        });
        df.setOnDataRemoveChangeListener(new addOnDataRemoveChangeListener() {
            public void onDataRemoved(File file, String name) { print("removed", file, name); }
            public void onDataRemovedFailed(Exception e) { System.out.println("removed failed " + e); }
        });
        df.setOnDataSetChangeListener(new addOnDataSetChangeListener() {
            public void onDataChanged(File file, String name) { print("changed", file, name); }
            public void onDataFailed(Exception e) { System.out.println("changed failed " + e); }
        });
        // The sub-folder listeners reuse the callback method names of their top-level
        // counterparts, so only the printed label tells their output apart.
        df.setOnAddedSubFolderChangeListener(new addOnDataAddedSubFolderChangeListener() {
            public void onDataAdded(File file, String name) { print("sub added", file, name); }
            public void onDataAddedFailed(Exception e) { System.out.println("sub added failed " + e); }
        });
        df.setOnDataRemoveSubFolderChangeListener(new addOnDataRemoveSubFolderChangeListener() {
            public void onDataRemoved(File file, String name) { print("sub removed", file, name); }
            public void onDataRemovedFailed(Exception e) { System.out.println("sub removed failed " + e); }
        });
        df.setOnDataSetSubFolderChangeListener(new addOnDataSetSubFolderChangeListener() {
            public void onDataChanged(File file, String name) { print("sub changed", file, name); }
            public void onDataFailed(Exception e) { System.out.println("sub changed failed " + e); }
        });
    }
}
