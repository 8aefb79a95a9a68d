/*
 * Tests DataFiles against a JUnit temporary folder. Each test registers a Calls recorder through
 * one of the six setters, changes files, and polls with await until enough callbacks arrive before
 * checking the recorded names. The swap helper deletes one file and creates another so the entry
 * count stays the same, which checks that changes are still reported. The last test points all six
 * watchers at a missing directory and expects exactly one failure callback from each.
 */
package System.change.files;

import System.change.Listener.addOnDataAddChangeListener;
import System.change.Listener.addOnDataAddedSubFolderChangeListener;
import System.change.Listener.addOnDataRemoveChangeListener;
import System.change.Listener.addOnDataRemoveSubFolderChangeListener;
import System.change.Listener.addOnDataSetChangeListener;
import System.change.Listener.addOnDataSetSubFolderChangeListener;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.File;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.Vector;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class DataFilesTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Records the name of each callback, and "failed" when the watcher's thread dies.
     */
    static class Calls extends Vector<String> implements addOnDataAddChangeListener, addOnDataAddedSubFolderChangeListener,
            addOnDataRemoveChangeListener, addOnDataRemoveSubFolderChangeListener,
            addOnDataSetChangeListener, addOnDataSetSubFolderChangeListener {
        /**
         * Only the name argument is recorded and the File is ignored; Vector's synchronized
         * methods let the test read the list while callbacks append to it.
         */
        public void onDataAdded(File file, String name) { add(name); }
        public void onDataRemoved(File file, String name) { add(name); }
        public void onDataChanged(File file, String name) { add(name); }
        public void onDataAddedFailed(Exception e) { add("failed"); }
        public void onDataRemovedFailed(Exception e) { add("failed"); }
        public void onDataFailed(Exception e) { add("failed"); }
    }

    // Runs the steps in turn, a quarter second apart, until calls holds count entries or 20 s pass.
    private static void await(List<String> calls, int count, Callable<?>... steps) throws Exception {
        // The deadline is 20000 ms from now; the loop ends on whichever comes first, enough calls
        // or the deadline, and the assertion below then reports the calls actually seen.
        long end = System.currentTimeMillis() + 20000;
        while (calls.size() < count && System.currentTimeMillis() < end) {
            // Steps repeat every round, so a pair such as createNewFile then delete keeps toggling
            // a file until the watcher happens to catch both states. With no steps, each round is
            // just the 250 ms sleep.
            for (Callable<?> step : steps) {
                step.call();
                Thread.sleep(250);
            }
            Thread.sleep(250);
        }
        // The check is >= rather than ==, so surplus calls pass here and are caught only by the
        // exact assertions that follow.
        assertTrue("waited for " + count + " calls, got " + calls, calls.size() >= count);
    }

    // Gives the watcher time to record file, then deletes it and creates name within one pass.
    private void swap(File file, String name) throws Exception {
        Thread.sleep(500);
        file.delete();
        tmp.newFile(name);
    }

    @Test
    public void addedReportsTopLevelEntriesWithTheNameRule() throws Exception {
        // Expected names: a.b.txt gives a.b (only the last extension is cut), .env stays whole
        // because its only dot is at index 0, and the folder d is reported itself while
        // d/nested.txt is not. Names are compared as a set because their order is not fixed.
        tmp.newFile("a.b.txt");
        tmp.newFile(".env");
        tmp.newFolder("d");
        tmp.newFile("d/nested.txt");
        Calls calls = new Calls();
        new DataFiles(tmp.getRoot().getPath()).setOnDataAddChangeListener(calls);
        await(calls, 3);
        assertEquals(Set.of("a.b", ".env", "d"), new HashSet<>(calls));
        tmp.newFile("later.txt");
        await(calls, 4);
        // Index 3 is the first call after the three initial entries.
        assertEquals("later", calls.get(3));
        // The count is unchanged by a delete and an add in one pass, yet the add is reported.
        swap(new File(tmp.getRoot(), "later.txt"), "swap.txt");
        await(calls, 5);
        assertEquals("swap", calls.get(4));
    }

    @Test
    public void removedReportsTopLevelEntriesThatVanish() throws Exception {
        File file = tmp.newFile("gone.txt");
        Calls calls = new Calls();
        new DataFiles(tmp.getRoot().getPath()).setOnDataRemoveChangeListener(calls);
        // gone.txt already exists, so the first createNewFile returns false and does nothing; the
        // cycle then deletes and recreates it until a removal is seen.
        await(calls, 1, file::createNewFile, file::delete);
        assertEquals("gone", calls.get(0));
        swap(tmp.newFile("a.txt"), "b.txt");
        await(calls, 2);
        assertEquals("a", calls.get(1));
    }

    @Test
    public void setReportsTopLevelAddsAndRemoves() throws Exception {
        File file = tmp.newFile("x.txt");
        Calls calls = new Calls();
        new DataFiles(tmp.getRoot().getPath()).setOnDataSetChangeListener(calls);
        await(calls, 1);
        file.delete();
        await(calls, 2);
        // The set listener reports both the addition and the removal of x.txt under the same name.
        assertEquals(List.of("x", "x"), calls);
        swap(tmp.newFile("y.txt"), "z.txt");
        // After the swap, call 2 is y's addition, and calls 3 and 4 are y's removal and z's
        // addition in either order, hence the set comparison.
        await(calls, 5);
        assertEquals(Set.of("y", "z"), new HashSet<>(calls.subList(3, 5)));
    }

    @Test
    public void subAddedReportsFilesAtAnyDepthAndAgainWhenRemade() throws Exception {
        tmp.newFolder("d", "e");
        File file = tmp.newFile("d/e/n.txt");
        Calls calls = new Calls();
        new DataFiles(tmp.getRoot().getPath()).setOnAddedSubFolderChangeListener(calls);
        await(calls, 1);
        tmp.newFolder("f");
        tmp.newFile("f/later.txt");
        await(calls, 2);
        // The folder f is not reported, only the file inside it, and nested files are found two
        // levels down.
        assertEquals(List.of("n", "later"), calls);
        // Deleting and recreating d/e/n.txt must produce a third "n", so a file is reported again
        // once it reappears.
        await(calls, 3, file::delete, file::createNewFile);
        assertEquals("n", calls.get(2));
    }

    @Test
    public void subRemovedReportsNestedFilesThatVanish() throws Exception {
        tmp.newFolder("d");
        File file = tmp.newFile("d/gone.txt");
        Calls calls = new Calls();
        new DataFiles(tmp.getRoot().getPath()).setOnDataRemoveSubFolderChangeListener(calls);
        await(calls, 1, file::createNewFile, file::delete);
        assertEquals("gone", calls.get(0));
        swap(tmp.newFile("d/a.txt"), "d/b.txt");
        await(calls, 2);
        assertEquals("a", calls.get(1));
    }

    @Test
    public void subSetReportsNestedAddsAndRemoves() throws Exception {
        tmp.newFolder("d");
        File file = tmp.newFile("d/x.txt");
        Calls calls = new Calls();
        new DataFiles(tmp.getRoot().getPath()).setOnDataSetSubFolderChangeListener(calls);
        await(calls, 1);
        file.delete();
        await(calls, 2);
        assertEquals(List.of("x", "x"), calls);
        swap(tmp.newFile("d/y.txt"), "d/z.txt");
        await(calls, 5);
        assertEquals(Set.of("y", "z"), new HashSet<>(calls.subList(3, 5)));
    }

    @Test
    public void everyWatcherFailsOnceOnAMissingDirectory() throws Exception {
        // The path names a child of the temporary root that is never created.
        DataFiles files = new DataFiles(new File(tmp.getRoot(), "missing").getPath());
        Calls[] calls = {new Calls(), new Calls(), new Calls(), new Calls(), new Calls(), new Calls()};
        files.setOnDataAddChangeListener(calls[0]);
        files.setOnDataRemoveChangeListener(calls[1]);
        files.setOnDataSetChangeListener(calls[2]);
        files.setOnAddedSubFolderChangeListener(calls[3]);
        files.setOnDataRemoveSubFolderChangeListener(calls[4]);
        files.setOnDataSetSubFolderChangeListener(calls[5]);
        for (Calls c : calls) {
            await(c, 1);
        }
        // The extra 500 ms leaves time for any repeated failure callback to arrive, which the
        // exact single-entry check below would then reject.
        Thread.sleep(500);
        for (Calls c : calls) {
            assertEquals(List.of("failed"), c);
        }
    }
}
