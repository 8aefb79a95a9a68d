/*
 * Polls one directory every 100 ms on its own thread and reports each top-level entry,
 * subdirectories included, whose absolute path is not yet in the shared list. The first pass
 * reports everything already present. onUpdate then drops vanished paths, so a file deleted and
 * recreated at the same path is reported again.
 */
package System.change.notUse;

import System.change.Listener.addOnDataAddChangeListener;

import java.io.File;
import java.util.ArrayList;

public class DataAdded {
    public void onAdded(File file,ArrayList<String> dataAdded,addOnDataAddChangeListener onDataAddChangeListener){
        Thread th = new Thread(){
            public void run() {
                try{
                    while (true) {
                        File[] files = file.listFiles();//创建数据目录下文件列表
                        for (int i = 0; i < files.length; i++) {
                            if (!dataAdded.contains(files[i].getAbsolutePath())) {
                                String name = files[i].getName();
                                // indexOf > 0 keeps names that start with a dot whole: "a.b.txt"
                                // becomes "a.b", while ".cfg" stays ".cfg".
                                if (name.indexOf(".") > 0) {
                                    name = name.substring(0, name.lastIndexOf("."));//截取文件唯一标识
                                }
                                onDataAddChangeListener.onDataAdded(files[i], name);//执行数据添加监听
                                dataAdded.add(files[i].getAbsolutePath());//添加到文件列表
                            }
                        }
                        onUpdate(dataAdded);//更新数据列表内容
                        // Any exception, including an InterruptedException from this sleep, leaves
                        // the loop for good after one failure callback.
                        Thread.sleep(100);
                    }
                }catch (Exception e){
                    onDataAddChangeListener.onDataAddedFailed(e);//执行数据添加失败
                }
            }
        };
        th.start();
    }

    private void onUpdate(ArrayList<String> dataAdded) {
        //更新列表内容
        for(int i = 0; i < dataAdded.size(); i++)
        {
            if(!(new File(dataAdded.get(i)).exists())){
                dataAdded.remove(i--);
            }
        }
    }
}
