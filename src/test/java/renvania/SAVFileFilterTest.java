/*
 * Checks that the file chooser's filter lets through folders and .sav files in any letter case,
 * and nothing else.
 */
package renvania;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class SAVFileFilterTest
{
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void acceptsFoldersAndSavFilesInAnyCase()
    {
        SAVFileFilter filter = new SAVFileFilter();
        assertEquals("GBA battery .SAV", filter.getDescription());
        // A folder must pass so the chooser can still browse into it.
        assertTrue(filter.accept(tmp.getRoot()));
        assertTrue(filter.accept(new File(tmp.getRoot(), "game.sav")));
        assertTrue(filter.accept(new File(tmp.getRoot(), "GAME.SAV")));
        // Only the last extension counts.
        assertFalse(filter.accept(new File(tmp.getRoot(), "game.sav.txt")));
    }
}
