/*
 * Loads a battery save file, shows eleven name fields for each of two save slots in tabbed panels,
 * and writes the edited names back out. Opening a file reads it into a byte array, wraps it in an
 * M3SaveConvert kept in m3c, enables a tab for each slot that exists, and fills both panels by
 * setting m3c.fileSlot to each slot in turn. Saving walks the same two slots the other way, then
 * runs the checksum and bank calls before writing ReturnData to disk. Edit menu items forward to
 * Swing text actions. On Mac runtimes, Quit and About move to the application menu.
 */
package renvania;

import java.awt.Color;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.InputEvent;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

import javax.swing.ImageIcon;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.KeyStroke;
import javax.swing.text.DefaultEditorKit;
import javax.swing.text.TextAction;

import org.jdesktop.layout.GroupLayout;

public class SaveEditFrame extends javax.swing.JFrame
{
    /** Creates frame */
    public SaveEditFrame()
    {
        super("OSXAdapter");
        
        // This must run first because it creates every panel and menu item that the lines below
        // disable, remove or register.
        initComponents();
        
        // disable tabs from the start
        sfpFile1.setEnabled(false);
        sfpFile2.setEnabled(false);
        
        // Mac Java runtimes set this system property, so its presence is the only platform test in
        // this class.
        if (System.getProperty("mrj.version") != null)
        {
            try
            {
                // the Mac application menu provides Quit and About, so drop ours
                mnuFile.remove(mnuFileQuit);
                mnuFile.remove(mnuFileSep);
                mnuEdit.remove(mnuEditAbout);
                mnuEdit.remove(mnuEditSep);
                
                // The handlers are looked up by name through reflection, so QuitAction and
                // AboutAction must stay public no-argument methods with these exact names. The
                // removals run before the lookups, so if a lookup throws, the items are already
                // gone and the empty catch hides the failure.
                OSXAdapter.setQuitHandler(this, getClass().getDeclaredMethod("QuitAction", (Class[])null));
                OSXAdapter.setAboutHandler(this, getClass().getDeclaredMethod("AboutAction", (Class[])null));
            }
            catch (Exception e) {}
        }

    }

    /**
     * Builds the tabs, menus and layout. Save As stays disabled until a load finds at least one
     * slot.
     */
    private void initComponents()
    {//GEN-BEGIN:initComponents
        tabSaveFiles = new javax.swing.JTabbedPane();
        sfpFile1 = new renvania.SaveFilePanel();
        sfpFile2 = new renvania.SaveFilePanel();
        mnuBar = new javax.swing.JMenuBar();
        mnuFile = new javax.swing.JMenu();
        mnuFileOpen = new javax.swing.JMenuItem();
        mnuFileSave = new javax.swing.JMenuItem();
        mnuFileSep = new javax.swing.JSeparator();
        mnuFileQuit = new javax.swing.JMenuItem();
        mnuEdit = new javax.swing.JMenu();
        mnuEditCut = new javax.swing.JMenuItem();
        mnuEditCopy = new javax.swing.JMenuItem();
        mnuEditPaste = new javax.swing.JMenuItem();
        mnuEditSep = new javax.swing.JSeparator();
        mnuEditAbout = new javax.swing.JMenuItem();
        
        setDefaultCloseOperation(javax.swing.WindowConstants.EXIT_ON_CLOSE);
        setTitle("Mother 3 Save Converter 1.0");
        setIconImage(new ImageIcon(getClass().getResource("/renvania/icon16x16.png")).getImage());
        setResizable(false);
        tabSaveFiles.addTab("Save File 1", sfpFile1);
        tabSaveFiles.addTab("Save File 2", sfpFile2);
        
        mnuFile.setText("File");
        mnuFileOpen.setAccelerator(KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_O, MENU_MASK));
        mnuFileOpen.setText("Open Save File...");
        mnuFileOpen.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) { mnuFileOpenActionPerformed(evt);
            }
        });
        
        mnuFile.add(mnuFileOpen);
        mnuFileSave.setAccelerator(KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_S, MENU_MASK));
        mnuFileSave.setText("Save As...");
        mnuFileSave.setEnabled(false);
        mnuFileSave.addActionListener(new ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) { mnuFileSaveActionPerformed(evt);
            }
        });
        
        mnuFile.add(mnuFileSave);
        mnuFile.add(mnuFileSep);
        // Exit uses a fixed Alt+F4 shortcut instead of MENU_MASK, so its key does not change with
        // the platform.
        mnuFileQuit.setAccelerator(KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_F4,
                InputEvent.ALT_MASK));
        mnuFileQuit.setText("Exit");
        mnuFileQuit.addActionListener(new ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) { mnuFileQuitActionPerformed(evt);
            }
        });
        
        mnuFile.add(mnuFileQuit);
        mnuBar.add(mnuFile);
        mnuEdit.setText("Edit");
        mnuEditCut.setAccelerator(KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_X, MENU_MASK));
        
        mnuEditCut.setText("Cut");
        mnuEditCut.addActionListener(new ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) { mnuEditCutActionPerformed(evt);
            }
        });
        
        mnuEdit.add(mnuEditCut);
        mnuEditCopy.setAccelerator(KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_C, MENU_MASK));
        
        mnuEditCopy.setText("Copy");
        mnuEditCopy.addActionListener(new ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) { mnuEditCopyActionPerformed(evt);
            }
        });
        
        mnuEdit.add(mnuEditCopy);
        mnuEditPaste.setAccelerator(KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_V, MENU_MASK));
        
        mnuEditPaste.setText("Paste");
        mnuEditPaste.addActionListener(new ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) { mnuEditPasteActionPerformed(evt);
            }
        });
        
        mnuEdit.add(mnuEditPaste);
        mnuEdit.add(mnuEditSep);
        mnuEditAbout.setText("About...");
        mnuEditAbout.addActionListener(new ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) { mnuEditAboutActionPerformed(evt);
            }
        });
        
        mnuEdit.add(mnuEditAbout);
        mnuBar.add(mnuEdit);
        setJMenuBar(mnuBar);
        
        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        // The tabs get a preferred width of 534 and may stretch without limit. Because the frame
        // is not resizable, the width stays at the size pack() picks.
        layout.setHorizontalGroup(
                layout.createParallelGroup(GroupLayout.LEADING).add(tabSaveFiles, GroupLayout.DEFAULT_SIZE, 534, Short.MAX_VALUE));
        layout.setVerticalGroup(
                layout.createParallelGroup(GroupLayout.LEADING).add(tabSaveFiles));
        pack();
    }//GEN-END:initComponents

    private void mnuFileOpenActionPerformed(ActionEvent evt)
    {
        JFileChooser fbox = new JFileChooser();
        fbox.setFileFilter(new SAVFileFilter());
        try
        {
            if (fbox.showOpenDialog(null) == JFileChooser.APPROVE_OPTION)
            {
                // One read call fills at most 65536 bytes. Any bytes it leaves unfilled stay zero,
                // and file content past that size is never read.
                byte[] fileData = new byte[65536];
                try (FileInputStream reader = new FileInputStream(fbox.getSelectedFile()))
                {
                    reader.read(fileData);
                }

                // Each open replaces m3c with a new instance, so the names shown and any later
                // save use only the most recently loaded file.
                m3c = new M3SaveConvert(fileData);

                // A slot's tab is enabled only when FileSlotExists reports it for index 0 or 1.
                // Both panels are still filled in the loop below.
                sfpFile1.setEnabled(m3c.FileSlotExists(0));
                sfpFile2.setEnabled(m3c.FileSlotExists(1));

                for (int i = 0; i < 2; ++i)
                {
                    // fileSlot is set before the eleven GetName calls, so every call for this
                    // panel runs with index i selected. For example, i = 1 fills sfpFile2.
                    m3c.fileSlot = i;

                    SaveFilePanel slot;
                    if (i == 0)
                        slot = sfpFile1;
                    else
                        slot = sfpFile2;

                    slot.setFlint(m3c.GetName(M3SaveConvert.CHAR_FLINT));
                    slot.setHinawa(m3c.GetName(M3SaveConvert.CHAR_HINAWA));
                    slot.setLucas(m3c.GetName(M3SaveConvert.CHAR_LUCAS));
                    slot.setClaus(m3c.GetName(M3SaveConvert.CHAR_CLAUS));
                    slot.setDuster(m3c.GetName(M3SaveConvert.CHAR_DUSTER));
                    slot.setBoney(m3c.GetName(M3SaveConvert.CHAR_BONEY));
                    slot.setKumatora(m3c.GetName(M3SaveConvert.CHAR_KUMATORA));
                    slot.setSalsa(m3c.GetName(M3SaveConvert.CHAR_SALSA));
                    slot.setFavFood(m3c.GetName(M3SaveConvert.MISC_FOOD));
                    slot.setCoolThing(m3c.GetName(M3SaveConvert.MISC_THING));
                    slot.setPlayerName(m3c.GetName(M3SaveConvert.MISC_PNAME));
                }

                // Save As is enabled only when at least one slot loaded. A later load that finds
                // no slots does not disable it again.
                if (sfpFile1.isEnabled() || sfpFile2.isEnabled())
                    mnuFileSave.setEnabled(true);
            }
        }
        catch (Exception ex)
        {
            // Any exception from the dialog, the read or the converter ends up here, and its
            // message is shown under the format hint.
            JOptionPane.showMessageDialog(this, "A problem occured while trying to load the " +
                    "selected file.\nPlease ensure your battery save is in the same format VBA " +
                    "uses.\n" + ex.getMessage());
        }
    }

    private void mnuFileQuitActionPerformed(ActionEvent evt)
    {
        dispose();
    }

    private void mnuFileSaveActionPerformed(ActionEvent evt)
    {
        // m3c is non-null here because this item is enabled only after a load has assigned it.
        JFileChooser fbox = new JFileChooser();
        fbox.setFileFilter(new SAVFileFilter());

        if (fbox.showSaveDialog(this) == JFileChooser.APPROVE_OPTION)
        {
            try
            {
                for (int i = 0; i < 2; ++i)
                {
                    // Both slots are written, even one whose tab is disabled. SetDefaultNames runs
                    // before the eleven SetName calls, and every call follows setting fileSlot to
                    // this panel's index.
                    m3c.fileSlot = i;
                    m3c.SetDefaultNames();

                    SaveFilePanel slot;
                    if (i == 0)
                        slot = sfpFile1;
                    else
                        slot = sfpFile2;

                    m3c.SetName(M3SaveConvert.CHAR_FLINT, slot.getFlint().toCharArray());
                    m3c.SetName(M3SaveConvert.CHAR_HINAWA, slot.getHinawa().toCharArray());
                    m3c.SetName(M3SaveConvert.CHAR_LUCAS, slot.getLucas().toCharArray());
                    m3c.SetName(M3SaveConvert.CHAR_CLAUS, slot.getClaus().toCharArray());
                    m3c.SetName(M3SaveConvert.CHAR_DUSTER, slot.getDuster().toCharArray());
                    m3c.SetName(M3SaveConvert.CHAR_BONEY, slot.getBoney().toCharArray());
                    m3c.SetName(M3SaveConvert.CHAR_KUMATORA, slot.getKumatora().toCharArray());
                    m3c.SetName(M3SaveConvert.CHAR_SALSA, slot.getSalsa().toCharArray());
                    m3c.SetName(M3SaveConvert.MISC_FOOD, slot.getFavFood().toCharArray());
                    m3c.SetName(M3SaveConvert.MISC_THING, slot.getCoolThing().toCharArray());
                    m3c.SetName(M3SaveConvert.MISC_PNAME, slot.getPlayerName().toCharArray());
                }

                // This runs only after the names for both slots are set, then CopyBanks, and the
                // data is written only after both calls. A later write therefore sees the result
                // of these steps.
                m3c.RecalculateChecksums();

                m3c.CopyBanks();

                // The extension check ignores case. "game" becomes "game.sav", while "GAME.SAV" is
                // kept as it is.
                if (!fbox.getSelectedFile().getAbsolutePath().toLowerCase().endsWith(".sav"))
                    fbox.setSelectedFile(new File(fbox.getSelectedFile().getAbsolutePath() + ".sav"));

                // Opening the stream creates or truncates the file. If an earlier step throws,
                // nothing is written, but the names already set stay in m3c.
                try (FileOutputStream writer = new FileOutputStream(fbox.getSelectedFile()))
                {
                    writer.write(m3c.ReturnData());
                }
            }
            catch (Exception ex)
            {
                JOptionPane.showMessageDialog(this, "Unable to save. Here's why:\n" + ex.getMessage());
            }
        }
    }

    private void mnuEditCutActionPerformed(ActionEvent evt)
    {
        // When the event source is not a text component, as with a menu item, DefaultEditorKit
        // actions act on the text component that last had focus. That makes the selected panel's
        // focused field the target.
        TextAction cutAction = new DefaultEditorKit.CutAction();
        cutAction.actionPerformed(evt);
    }

    private void mnuEditCopyActionPerformed(ActionEvent evt)
    {
        TextAction copyAction = new DefaultEditorKit.CopyAction();
        copyAction.actionPerformed(evt);
    }

    private void mnuEditPasteActionPerformed(ActionEvent evt)
    {
        TextAction pasteAction = new DefaultEditorKit.PasteAction();
        pasteAction.actionPerformed(evt);
    }

    private void mnuEditAboutActionPerformed(ActionEvent evt)
    {
        // The menu item and the Mac About handler share AboutAction, so both open the same window.
        AboutAction();
    }

    /**
     * Called by reflection from the Mac Quit handler. Like Exit, it disposes the frame rather than
     * calling System.exit.
     */
    public void QuitAction()
    {
        dispose();
    }

    public void AboutAction()
    {
        // Each call builds a new AboutFrame centred on this window, so repeated clicks open
        // several copies.
        AboutFrame about = new AboutFrame();
        about.setLocationRelativeTo(this);
        about.setBackground(Color.RED);
        about.setVisible(true);
    }

    public static void main(String[] args)
    {
        // The frame is built on the event dispatch thread, as Swing requires for creating
        // components.
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() { new SaveEditFrame().setVisible(true);
            }
        });
    }

    // Platform menu shortcut modifier for the menu accelerators
    static final int MENU_MASK = Toolkit.getDefaultToolkit().getMenuShortcutKeyMask();

    private javax.swing.JMenuBar mnuBar;
    private javax.swing.JMenu mnuEdit;
    private javax.swing.JMenuItem mnuEditAbout;
    private javax.swing.JMenuItem mnuEditCopy;
    private javax.swing.JMenuItem mnuEditCut;
    private javax.swing.JMenuItem mnuEditPaste;
    private javax.swing.JSeparator mnuEditSep;
    private javax.swing.JMenu mnuFile;
    private javax.swing.JMenuItem mnuFileOpen;
    private javax.swing.JMenuItem mnuFileQuit;
    private javax.swing.JMenuItem mnuFileSave;
    private javax.swing.JSeparator mnuFileSep;
    /**
     * These panels start disabled in the constructor and are enabled only by a load that finds
     * their slot.
     */
    private renvania.SaveFilePanel sfpFile1;
    private renvania.SaveFilePanel sfpFile2;
    private javax.swing.JTabbedPane tabSaveFiles;
    // End of variables declaration//GEN-END:variables
    private M3SaveConvert m3c;
}
