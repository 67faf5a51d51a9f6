/*
 * Drives a visible SaveEditFrame the way a user would: clicking menu items, picking files in its
 * JFileChooser, typing into fields and reading the JOptionPane messages it shows. Swing work runs
 * on the event thread through onEdt, while menu clicks are posted with invokeLater and the test
 * thread polls with showing until the expected dialog appears. Saves are written to a
 * TemporaryFolder, read back from disk after Save As and checked against the same offsets and
 * checksum rule as M3SaveConvertTest. closeWindows disposes every window after each test, so the
 * next one starts alone.
 */
package renvania;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static renvania.Saves.BANK0;
import static renvania.Saves.BANK1;
import static renvania.Saves.english;
import static renvania.SaveFilePanelTest.find;

import java.awt.Component;
import java.awt.Window;
import java.awt.event.KeyEvent;
import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;

import javax.swing.JButton;
import javax.swing.JEditorPane;
import javax.swing.JFileChooser;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * One test a job, driving the main window through its menus and answering its dialogs.
 */
public class SaveEditFrameTest
{
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Main window of the running test, set by start.
     */
    private SaveEditFrame frame;

    /**
     * Runs call on the event thread and waits for it; a checked exception is wrapped so that
     * invokeAndWait rethrows it inside an InvocationTargetException. Called with a lambda that
     * returns null, it just waits until every event queued before it has been handled.
     */
    private static <T> T onEdt(Callable<T> call) throws Exception
    {
        AtomicReference<T> result = new AtomicReference<>();
        SwingUtilities.invokeAndWait(() -> {
            try
            {
                result.set(call.call());
            }
            catch (Exception e)
            {
                throw new RuntimeException(e);
            }
        });
        return result.get();
    }

    private void start() throws Exception
    {
        // Built and shown on the event thread, as Swing requires.
        frame = onEdt(() -> {
            SaveEditFrame f = new SaveEditFrame();
            f.setVisible(true);
            return f;
        });
    }

    @After
    public void closeWindows() throws Exception
    {
        // Clears the Mac marker set by onAMacExitAndAboutLeaveTheMenus, so later tests build the
        // ordinary menus.
        System.clearProperty("mrj.version");
        onEdt(() -> {
            // Leftover dialogs go too, so showing cannot find a stale one in the next test.
            for (Window w : Window.getWindows())
                w.dispose();
            return null;
        });
    }

    private JMenuItem item(String text)
    {
        // Looks only at the top-level items of each menu and gives null when none has the text,
        // which the Mac test relies on.
        for (int m = 0; m < frame.getJMenuBar().getMenuCount(); m++)
            for (Component c : frame.getJMenuBar().getMenu(m).getMenuComponents())
                if (c instanceof JMenuItem && ((JMenuItem)c).getText().equals(text))
                    return (JMenuItem)c;
        return null;
    }

    private void click(String text)
    {
        JMenuItem item = item(text);
        // Posted rather than run with invokeAndWait: an item that opens a modal dialog does not
        // return until the dialog closes, and the test thread must stay free to answer it.
        SwingUtilities.invokeLater(item::doClick);
    }

    /** Waits for a showing window that holds a component of the given type. */
    private static <T extends Component> T showing(Class<T> type) throws Exception
    {
        // Polls up to 200 times with 50 ms pauses, about 10 seconds, before failing.
        for (int tries = 0; tries < 200; tries++)
        {
            T shown = onEdt(() -> {
                for (Window w : Window.getWindows())
                {
                    // Hidden windows are skipped, so a disposed or not yet shown dialog does not
                    // count.
                    List<T> found = w.isShowing() ? find(w, type) : List.of();
                    if (!found.isEmpty())
                        return found.get(0);
                }
                return null;
            });
            if (shown != null)
                return shown;
            Thread.sleep(50);
        }
        throw new AssertionError("no window with a " + type.getSimpleName());
    }

    private void choose(File file) throws Exception
    {
        JFileChooser chooser = showing(JFileChooser.class);
        onEdt(() -> {
            chooser.setSelectedFile(file);
            // Approves the file as the dialog's Open or Save button would.
            chooser.approveSelection();
            return null;
        });
        // Waits until the menu action that opened the chooser has finished with the chosen file.
        onEdt(() -> null);
    }

    private static String message() throws Exception
    {
        JOptionPane pane = showing(JOptionPane.class);
        return onEdt(() -> {
            // Closing the dialog lets the frame's modal call return and its action go on.
            SwingUtilities.getWindowAncestor(pane).dispose();
            // getMessage returns an Object, hence String.valueOf.
            return String.valueOf(pane.getMessage());
        });
    }

    private SaveFilePanel tab(int index)
    {
        // Tab index equals slot index: tab 0 shows slot 0.
        return (SaveFilePanel)find(frame, JTabbedPane.class).get(0).getComponentAt(index);
    }

    private void open(byte[] data) throws Exception
    {
        // newFile refuses a name that already exists, so a test can open a file only once.
        File file = tmp.newFile("game.SAV");
        Files.write(file.toPath(), data);
        click("Open Save File...");
        choose(file);
    }

    private static void type(JTextField field, String text) throws Exception
    {
        onEdt(() -> {
            for (char c : text.toCharArray())
                field.dispatchEvent(new KeyEvent(field, KeyEvent.KEY_TYPED, 0, 0, KeyEvent.VK_UNDEFINED, c));
            return null;
        });
    }

    /** Asks for the focus until the component has it, as a click would give it. */
    private static void focus(Component c) throws Exception
    {
        // Brings the window to the front before each request and gives up quietly after 100 tries,
        // about 5 seconds; callers check the focus themselves.
        for (int tries = 0; tries < 100 && !onEdt(c::isFocusOwner); tries++)
        {
            onEdt(() -> {
                SwingUtilities.getWindowAncestor(c).toFront();
                c.requestFocus();
                return null;
            });
            Thread.sleep(50);
        }
    }

    @Test
    public void startShowsTwoDisabledTabsWithDefaultNames() throws Exception
    {
        start();
        // The title must not come out as "OSXAdapter" and must end with the version text.
        assertNotEquals("OSXAdapter", frame.getTitle());
        assertTrue(frame.getTitle().endsWith("Save Converter 1.0"));
        assertNotNull(frame.getIconImage());
        JTabbedPane tabs = find(frame, JTabbedPane.class).get(0);
        assertEquals(2, tabs.getTabCount());
        assertEquals("Save File 1", tabs.getTitleAt(0));
        assertEquals("Save File 2", tabs.getTitleAt(1));
        for (int i = 0; i < 2; i++)
        {
            List<JTextField> fields = find(tab(i), JTextField.class);
            // Each slot tab has 11 name fields and 10 buttons, and before a file is opened every
            // field is disabled.
            assertEquals(11, fields.size());
            assertEquals(10, find(tab(i), JButton.class).size());
            for (JTextField field : fields)
                assertFalse(field.isEnabled());
            assertEquals("Flint", tab(i).getFlint());
            assertEquals("PLAYER", tab(i).getPlayerName());
        }
        // Save As stays off until a save is loaded.
        assertFalse(item("Save As...").isEnabled());
    }

    @Test
    public void openShowsEachSlotsNames() throws Exception
    {
        start();
        // Only slot 1 is flagged, so its tab is enabled while tab 0 stays disabled and shows
        // defaults.
        byte[] data = Saves.save(false, true);
        Saves.put(data, BANK1 + 0x836 + 108 * 2, english("Lukas", 8));
        // A Japanese player name must be shown as plain letters; names left empty, such as
        // Hinawa's, show their defaults.
        Saves.put(data, BANK1 + 0x6CE, Saves.japanese("Kuma", 16));
        open(data);
        assertFalse(tab(0).isEnabled());
        assertTrue(tab(1).isEnabled());
        assertEquals("Lukas", tab(1).getLucas());
        assertEquals("Kuma", tab(1).getPlayerName());
        assertEquals("Hinawa", tab(1).getHinawa());
        assertEquals("Lucas", tab(0).getLucas());
        assertTrue(item("Save As...").isEnabled());
    }

    @Test
    public void openRefusesAFileThatIsNotASave() throws Exception
    {
        start();
        byte[] data = Saves.save(true, true);
        // Byte 2 of the header holds 'M'; an 'X' there makes the file fail the game check.
        data[2] = 'X';
        open(data);
        String shown = message();
        // The message starts with the frame's own text and ends with the converter's exception
        // message; afterwards the tabs and Save As stay off.
        assertTrue(shown.startsWith("A problem occured while trying to load the selected file."));
        assertTrue(shown.endsWith("Save file not for MOTHER3."));
        assertFalse(tab(0).isEnabled());
        assertFalse(item("Save As...").isEnabled());
    }

    @Test
    public void typingStopsAtEachFieldsLimitAndALongerValueKeepsFocus() throws Exception
    {
        start();
        open(Saves.save(true, true));
        List<JTextField> fields = find(tab(0), JTextField.class);
        for (JTextField field : fields)
        {
            onEdt(() -> { field.setText(""); return null; });
            // Fields are cleared first so only typed letters count; 19 letters exceed every limit,
            // which is 8 for most names, 9 for the food and 16 for the player.
            type(field, "abcdefghijklmnopqrs");
        }
        assertEquals("abcdefgh", tab(0).getFlint());
        assertEquals("abcdefgh", tab(0).getCoolThing());
        assertEquals("abcdefghi", tab(0).getFavFood());
        assertEquals("abcdefghijklmnop", tab(0).getPlayerName());

        JTextField pasted = fields.get(0);
        focus(pasted);
        assertTrue(onEdt(pasted::isFocusOwner));
        onEdt(() -> {
            // Seventeen characters exceed even the 16-letter limit, so whichever field this is,
            // its verifier keeps the focus from moving to the next field.
            pasted.setText("12345678901234567");
            return fields.get(1).requestFocusInWindow();
        });
        // Gives a refused focus transfer time to happen if it were allowed after all.
        Thread.sleep(300);
        assertTrue(onEdt(pasted::isFocusOwner));
    }

    @Test
    public void saveAsWritesEveryNameChecksumsAndBackups() throws Exception
    {
        start();
        byte[] data = Saves.save(true, true);
        // Record 7 of slot 0 starts as "Grandpa" and must read "Wess" in the saved file.
        Saves.put(data, BANK0 + 0x836 + 108 * 7, english("Grandpa", 8));
        open(data);
        onEdt(() -> {
            tab(0).setFlint("Dad");
            tab(1).setPlayerName("Hero");
            return null;
        });
        click("Save As...");
        // No extension is typed, so the frame writes edited.sav.
        choose(new File(tmp.getRoot(), "edited"));
        byte[] out = Files.readAllBytes(new File(tmp.getRoot(), "edited.sav").toPath());
        assertEquals(0x10000, out.length);
        assertArrayEquals(english("Dad", 8), Saves.at(out, BANK0 + 0x836 + 108, 16));
        assertArrayEquals(english("Wess", 8), Saves.at(out, BANK0 + 0x836 + 108 * 7, 16));
        assertArrayEquals(english("Hero", 16), Saves.at(out, BANK1 + 0x6CE, 32));
        // Both bank checksums and the backups at 0x7000 and 0xD000 must be current in the written
        // file.
        assertEquals(Saves.checksum(out, 0x4006, 0x5000, 0x334F), Saves.word(out, 0x4004));
        assertEquals(Saves.checksum(out, 0xA006, 0xB000, 0x334F), Saves.word(out, 0xA004));
        assertArrayEquals(Saves.at(out, BANK0, 0x1000), Saves.at(out, 0x7000, 0x1000));
        assertArrayEquals(Saves.at(out, BANK1, 0x1000), Saves.at(out, 0xD000, 0x1000));
    }

    @Test
    public void saveAsReportsAFileThatCannotBeWritten() throws Exception
    {
        start();
        open(Saves.save(true, false));
        click("Save As...");
        // The parent folder does not exist, so writing fails and the frame reports why after its
        // fixed prefix.
        choose(new File(tmp.getRoot(), "missing/edited.sav"));
        assertTrue(message().startsWith("Unable to save. Here's why:\n"));

        File full = new File(tmp.getRoot(), "full.sav");
        // On Linux /dev/full opens fine but every write fails with "No space left on device"; the
        // link keeps the .sav name.
        Files.createSymbolicLink(full.toPath(), new File("/dev/full").toPath());
        click("Save As...");
        choose(full);
        assertTrue(message().endsWith("No space left on device"));
        // No open descriptor of this process may still point at /dev/full, so the failed write
        // must leave its stream closed.
        for (File fd : new File("/proc/self/fd").listFiles())
            assertNotEquals("/dev/full", fd.getCanonicalPath());
    }

    @Test
    public void cutCopyAndPasteActOnTheFocusedField() throws Exception
    {
        start();
        open(Saves.save(true, true));
        List<JTextField> fields = find(tab(0), JTextField.class);
        JTextField from = fields.get(0);
        JTextField to = fields.get(1);
        String text = from.getText();
        // Cut, Copy and Paste work on whichever field has the focus, so the focus is set before
        // each click.
        focus(from);
        onEdt(() -> { from.selectAll(); return null; });
        click("Cut");
        // Waits for the posted click to run before checking.
        onEdt(() -> null);
        assertEquals("", from.getText());
        focus(to);
        onEdt(() -> { to.setText(""); return null; });
        click("Paste");
        onEdt(() -> null);
        assertEquals(text, to.getText());
        onEdt(() -> { to.selectAll(); return null; });
        // Copy is not awaited; the focus calls that follow flush the event queue, so it has run
        // before Paste.
        click("Copy");
        focus(from);
        click("Paste");
        onEdt(() -> null);
        assertEquals(text, from.getText());
    }

    @Test
    public void aboutOpensTheCreditsAndOkayClosesThem() throws Exception
    {
        start();
        click("About...");
        // The credits are an HTML pane inside an undecorated AboutFrame.
        JEditorPane credits = showing(JEditorPane.class);
        AboutFrame about = (AboutFrame)SwingUtilities.getWindowAncestor(credits);
        assertTrue(about.isUndecorated());
        assertEquals("text/html", credits.getContentType());
        // getText returns HTML source, so the ampersand appears as &amp;.
        assertTrue(credits.getText().contains("Java Port &amp; Save Name Import"));
        for (JButton button : find(about, JButton.class))
            if ("Okay".equals(button.getText()))
                onEdt(() -> { button.doClick(); return null; });
        // Okay disposes only the About window; the main window stays up.
        assertFalse(about.isDisplayable());
        assertTrue(frame.isShowing());
    }

    @Test
    public void exitClosesTheMainWindow() throws Exception
    {
        start();
        click("Exit");
        onEdt(() -> null);
        // Exit disposes the main window.
        assertFalse(frame.isDisplayable());
    }

    @Test
    public void onAMacExitAndAboutLeaveTheMenus() throws Exception
    {
        // Set before the frame is built, this marks the platform as a Mac: File keeps 2 items,
        // Edit 3, and Exit and About are left out of both.
        System.setProperty("mrj.version", "1");
        start();
        JMenu file = frame.getJMenuBar().getMenu(0);
        JMenu edit = frame.getJMenuBar().getMenu(1);
        assertEquals(2, file.getMenuComponentCount());
        assertEquals(3, edit.getMenuComponentCount());
        assertNull(item("Exit"));
        assertNull(item("About..."));
        assertTrue(frame.isShowing());
    }
}
