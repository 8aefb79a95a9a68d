/*
 * Facade over one directory path: each setter makes a fresh path list and hands it, with the
 * listener, to a watcher that starts a background thread polling every 100 ms. Top-level watchers
 * are built per call, while the three subfolder watchers go through one shared SubFolders
 * instance. Listener callbacks run on those polling threads, not on the caller's thread. Calling a
 * setter again starts another thread with a new list, and earlier threads keep running on their
 * old lists.
 */
package System.change.files;

import System.change.Listener.addOnDataAddChangeListener;
import System.change.Listener.addOnDataAddedSubFolderChangeListener;
import System.change.Listener.addOnDataRemoveChangeListener;
import System.change.Listener.addOnDataRemoveSubFolderChangeListener;
import System.change.Listener.addOnDataSetChangeListener;
import System.change.Listener.addOnDataSetSubFolderChangeListener;
import System.change.notUse.DataAdded;
import System.change.notUse.DataChanged;
import System.change.notUse.DataRemove;
import System.change.notUse.SubFolders;

import java.io.File;
import java.util.ArrayList;

public class DataFiles {
    /**
     * Holds no state in the shown code, so one instance serves all three subfolder setters.
     */
    SubFolders sub = new SubFolders();
    /**
     * Once its setter returns, each list belongs to one polling thread and holds the absolute
     * paths that thread has already seen.
     */
    private ArrayList<String> dataSet;
    private ArrayList<String> dataAdded;
    private ArrayList<String> dataRemove;
    private ArrayList<String> subSet;
    private ArrayList<String> subAdded;
    private ArrayList<String> subRemove;
    private String path;
    /**
     * The path is not checked here; for the top-level watchers, a missing or non-directory path
     * makes listFiles return null, which ends the thread through the failure callback.
     */
    public DataFiles(String path) {
        this.path = path;
    }
    //设置数据添加监听器
    public void setOnDataAddChangeListener(addOnDataAddChangeListener onDataAddChangeListener){
        dataAdded = new ArrayList<>();//创建数据添加列表
        File file = new File(path);//创建数据目录对象
        DataAdded da = new DataAdded();
        da.onAdded(file,dataAdded,onDataAddChangeListener);//执行数据添加监听方法
    }
    //设置数据删除监听器
    public void setOnDataRemoveChangeListener(addOnDataRemoveChangeListener onDataRemoveChangeListener){
        dataRemove = new ArrayList<>();//创建数据删除列表
        File file = new File(path);//创建数据目录对象
        DataRemove dr = new DataRemove();
        dr.onRemoved(file,dataRemove,onDataRemoveChangeListener);//执行数据删除监听方法
    }
    //设置所有数据变化监听器
    public void setOnDataSetChangeListener(addOnDataSetChangeListener onDataSetChangeListener){
        dataSet = new ArrayList<>();
        DataChanged dc = new DataChanged();
        dc.onChanged(new File(path),dataSet,onDataSetChangeListener);//执行所有数据变化监听方法
    }
    //设置子文件夹数据变化监听器
    public void setOnDataSetSubFolderChangeListener(addOnDataSetSubFolderChangeListener onDataSetSubFolderChangeListener){
        subSet = new ArrayList<>();
        sub.setOnDataSetChangeListener(onDataSetSubFolderChangeListener,subSet,path);//执行子数据变化监听方法
    }
    //设置子文件夹删除监听器
    public void setOnDataRemoveSubFolderChangeListener(addOnDataRemoveSubFolderChangeListener addDataRemoveSubFolderChangeListener){
        subRemove = new ArrayList<>();//初始化子删除列表
        sub.setOnDataRemoveChangeListener(addDataRemoveSubFolderChangeListener,subRemove,path);//执行子数据删除监听方法
    }
    //设置子文件夹添加监听器
    public void setOnAddedSubFolderChangeListener(addOnDataAddedSubFolderChangeListener addedSubFolderChangeListener){
        subAdded = new ArrayList<>();
        sub.setOnDataAddChangeListener(addedSubFolderChangeListener,subAdded,path);//执行子数据添加监听方法
    }
}
