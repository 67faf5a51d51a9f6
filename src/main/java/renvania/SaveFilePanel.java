/*
 * Builds a Swing form holding eleven editable strings: eight in fields beside 64-pixel portrait
 * images arranged in two columns, two beside small icons, and a player name. Each string has a
 * getter and setter that read or write its text field directly. Length is capped in two layers.
 * Key listeners drop typed characters once a field reaches its cap: 8 for nine fields, 9 for the
 * food field and 16 for the player name. An InputVerifier with the same cap holds focus in any
 * field whose text got longer another way, such as a paste or a setter call. The image buttons are
 * permanently disabled pictures, and setEnabled toggles only the text fields.
 */
package renvania;

import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.ImageIcon;
import javax.swing.InputVerifier;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import org.jdesktop.layout.GroupLayout;
import org.jdesktop.layout.LayoutStyle;

public class SaveFilePanel extends JPanel {

    /**
     * Every component is created once in initComponents and never reassigned afterwards. The
     * buttons only display images; the text fields hold all the data that the accessors read and
     * write.
     */
    private JButton btnBoney;
    private JButton btnClaus;
    private JButton btnCoolThing;
    private JButton btnDuster;
    private JButton btnFavFood;
    private JButton btnFlint;
    private JButton btnHinawa;
    private JButton btnKumatora;
    private JButton btnLucas;
    private JButton btnSalsa;
    private JLabel lblCoolThing;
    private JLabel lblFavFood;
    private JLabel lblPlayerName;
    private JPanel pnlNames;
    private JPanel pnlNamesLeft;
    private JPanel pnlNamesRight;
    private JTextField txtBoney;
    private JTextField txtClaus;
    private JTextField txtCoolThing;
    private JTextField txtDuster;
    private JTextField txtFavFood;
    private JTextField txtFlint;
    private JTextField txtHinawa;
    private JTextField txtKumatora;
    private JTextField txtLucas;
    private JTextField txtPlayerName;
    private JTextField txtSalsa;


    /**
     * Each accessor pair reads or writes one text field with no trimming or checks. A setter goes
     * through setText rather than typed keys, so it can store text longer than the typed cap. That
     * text stays until the field's verifier sees it when focus tries to leave.
     */
    public String getFlint() { return txtFlint.getText(); }
    public void setFlint(String val) { txtFlint.setText(val); }

    public String getHinawa() { return txtHinawa.getText(); }
    public void setHinawa(String val) { txtHinawa.setText(val); }

    public String getLucas() { return txtLucas.getText(); }
    public void setLucas(String val) { txtLucas.setText(val); }

    public String getClaus() { return txtClaus.getText(); }
    public void setClaus(String val) { txtClaus.setText(val); }

    public String getBoney() { return txtBoney.getText(); }
    public void setBoney(String val) { txtBoney.setText(val); }

    public String getDuster() { return txtDuster.getText(); }
    public void setDuster(String val) { txtDuster.setText(val); }

    public String getKumatora() { return txtKumatora.getText(); }
    public void setKumatora(String val) { txtKumatora.setText(val); }

    public String getSalsa() { return txtSalsa.getText(); }
    public void setSalsa(String val) { txtSalsa.setText(val); }

    public String getCoolThing() { return txtCoolThing.getText(); }
    public void setCoolThing(String val) { txtCoolThing.setText(val); }

    public String getFavFood() { return txtFavFood.getText(); }
    public void setFavFood(String val) { txtFavFood.setText(val); }

    /**
     * The player name is the only string with a 16-character cap; its setter is unchecked like the
     * others.
     */
    public String getPlayerName() { return txtPlayerName.getText(); }
    public void setPlayerName(String val) { txtPlayerName.setText(val); }

    /**
     * Creates new form SaveFilePanel.
     */
    public SaveFilePanel() {
        // Must run before any accessor or setEnabled call, since those dereference text fields
        // that are null until created here.
        initComponents();
    }

    /**
     * Shared by the eight portrait fields and the coolest-thing field. Swing calls verify when
     * focus is about to leave a field, and a false result keeps focus there. That catches pasted
     * or setter-written text that the key handler never saw.
     */
    class CharVerifier extends InputVerifier {

        @Override
        public boolean verify(JComponent input) {
            // The cast holds because this verifier is only installed on JTextFields. Attaching it
            // to another component type would throw ClassCastException.
            JTextField tf = (JTextField) input;
            // Uses <= 8 to match txtCharKeyTyped, which stops typing at length 8, so typed text
            // always passes. For example, 'Kumatora' (8 characters) passes, while a 9-character
            // paste keeps focus in the field.
            return tf.getText().length() <= 8;
        }
    }

    /**
     * Same check with a cap of 9, paired with txtFavFoodKeyTyped; only the favorite food field
     * uses it.
     */
    class FoodVerifier extends InputVerifier {

        @Override
        public boolean verify(JComponent input) {
            JTextField tf = (JTextField) input;
            return tf.getText().length() <= 9;
        }
    }

    /**
     * Same check with a cap of 16, paired with txtPlayerNameKeyTyped; only the player name field
     * uses it.
     */
    class PlayerVerifier extends InputVerifier {

        @Override
        public boolean verify(JComponent input) {
            JTextField tf = (JTextField) input;
            return tf.getText().length() <= 16;
        }
    }

    /**
     * Locks or unlocks the whole form at once by passing the flag to the panel and to all eleven
     * text fields. The buttons are left alone because they are disabled from construction and show
     * the same image either way; the labels are left alone too.
     */
    @Override
    public void setEnabled(boolean value) {
        // Swing does not cascade enabled state from a container to its children, which is why each
        // field is set one by one below.
        super.setEnabled(value);
        txtFlint.setEnabled(value);
        txtHinawa.setEnabled(value);
        txtLucas.setEnabled(value);
        txtClaus.setEnabled(value);
        txtBoney.setEnabled(value);
        txtDuster.setEnabled(value);
        txtKumatora.setEnabled(value);
        txtSalsa.setEnabled(value);
        txtCoolThing.setEnabled(value);
        txtFavFood.setEnabled(value);
        txtPlayerName.setEnabled(value);
    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    // <editor-fold defaultstate="collapsed" desc="Generated Code">
    private void initComponents() {

        // Every component is created before any is configured, because the group layouts further
        // down refer to components from both columns and the bottom rows.
        txtFavFood = new JTextField();
        lblFavFood = new JLabel();
        txtCoolThing = new JTextField();
        lblCoolThing = new JLabel();
        lblPlayerName = new JLabel();
        txtPlayerName = new JTextField();
        pnlNames = new JPanel();
        pnlNamesLeft = new JPanel();
        btnFlint = new JButton();
        txtFlint = new JTextField();
        btnLucas = new JButton();
        txtLucas = new JTextField();
        txtBoney = new JTextField();
        btnBoney = new JButton();
        btnKumatora = new JButton();
        txtKumatora = new JTextField();
        pnlNamesRight = new JPanel();
        txtSalsa = new JTextField();
        btnSalsa = new JButton();
        btnDuster = new JButton();
        txtDuster = new JTextField();
        btnClaus = new JButton();
        txtClaus = new JTextField();
        txtHinawa = new JTextField();
        btnHinawa = new JButton();
        btnFavFood = new JButton();
        btnCoolThing = new JButton();

        txtFavFood.setHorizontalAlignment(JTextField.CENTER);
        txtFavFood.setText("Omelets");
        // Gets the 9-character verifier and the matching key handler. The default text 'Omelets'
        // has 7 characters, so two more can be typed.
        txtFavFood.setInputVerifier(new FoodVerifier());
        txtFavFood.addKeyListener(
                new KeyAdapter() {

                    public void keyTyped(KeyEvent evt) {
                        txtFavFoodKeyTyped(evt);
                    }
                });

        lblFavFood.setText("Favorite Food:");

        txtCoolThing.setHorizontalAlignment(JTextField.CENTER);
        txtCoolThing.setText("Love");
        // Shares the 8-character rule of the portrait fields; its default 'Love' (4 characters)
        // starts well inside it.
        txtCoolThing.setInputVerifier(new CharVerifier());
        txtCoolThing.addKeyListener(
                new KeyAdapter() {

                    public void keyTyped(KeyEvent evt) {
                        txtCharKeyTyped(evt);
                    }
                });

        lblCoolThing.setText("Coolest thing:");

        lblPlayerName.setText("Your name:");

        txtPlayerName.setHorizontalAlignment(JTextField.CENTER);
        txtPlayerName.setText("PLAYER");
        // Allows 16 characters; the default 'PLAYER' has 6.
        txtPlayerName.setInputVerifier(new PlayerVerifier());
        txtPlayerName.addKeyListener(
                new KeyAdapter() {

                    public void keyTyped(KeyEvent evt) {
                        txtPlayerNameKeyTyped(evt);
                    }
                });

        // GridLayout(1, 2) gives the left and right name columns equal halves of pnlNames' width,
        // whatever their own preferred sizes are.
        pnlNames.setLayout(new GridLayout(1, 2));

        // getResource returns null when the image is not on the class path, and ImageIcon cannot
        // load from a null URL. Each portrait image must therefore be present under /renvania for
        // the constructor to complete.
        btnFlint.setIcon(
                new ImageIcon(getClass().getResource("/renvania/flint.gif")));  // NOI18N
        // Only Flint's button removes its border object entirely and is also made unfocusable. The
        // other image buttons only stop painting their border and background fill.
        btnFlint.setBorder(null);
        btnFlint.setBorderPainted(false);
        btnFlint.setContentAreaFilled(false);
        // Uses the same image as the disabled icon so the portrait keeps its full colour. A
        // disabled button would otherwise paint a greyed copy of its icon, and this button is
        // disabled just below.
        btnFlint.setDisabledIcon(
                new ImageIcon(getClass().getResource("/renvania/flint.gif")));
        // Disabled, and no action listener is attached, so clicking does nothing and the button
        // serves only as a picture.
        btnFlint.setEnabled(false);
        btnFlint.setFocusable(false);
        // The column layouts add each button at PREFERRED_SIZE for minimum, preferred and maximum,
        // so this 64 by 64 size is fixed.
        btnFlint.setPreferredSize(
                new Dimension(64, 64));

        txtFlint.setHorizontalAlignment(JTextField.CENTER);
        txtFlint.setText("Flint");
        // Each portrait field gets its own CharVerifier instance, and all of them apply the same
        // 8-character rule.
        txtFlint.setInputVerifier(new CharVerifier());
        // keyTyped fires before the character is inserted, so consuming the event in the handler
        // keeps the character out of the field.
        txtFlint.addKeyListener(
                new KeyAdapter() {

                    public void keyTyped(KeyEvent evt) {
                        txtCharKeyTyped(evt);
                    }
                });

        btnLucas.setIcon(
                new ImageIcon(getClass().getResource("/renvania/lucas.gif")));  // NOI18N
        btnLucas.setBorderPainted(false);
        btnLucas.setContentAreaFilled(false);
        btnLucas.setDisabledIcon(
                new ImageIcon(getClass().getResource("/renvania/lucas.gif")));
        btnLucas.setEnabled(false);
        btnLucas.setPreferredSize(
                new Dimension(64, 64));

        txtLucas.setHorizontalAlignment(JTextField.CENTER);
        txtLucas.setText("Lucas");
        txtLucas.setInputVerifier(new CharVerifier());
        txtLucas.addKeyListener(
                new KeyAdapter() {

                    public void keyTyped(KeyEvent evt) {
                        txtCharKeyTyped(evt);
                    }
                });

        txtBoney.setHorizontalAlignment(JTextField.CENTER);
        txtBoney.setText("Boney");
        txtBoney.setInputVerifier(new CharVerifier());
        txtBoney.addKeyListener(
                new KeyAdapter() {

                    public void keyTyped(KeyEvent evt) {
                        txtCharKeyTyped(evt);
                    }
                });

        btnBoney.setIcon(
                new ImageIcon(getClass().getResource("/renvania/boney.gif")));  // NOI18N
        btnBoney.setBorderPainted(false);
        btnBoney.setContentAreaFilled(false);
        btnBoney.setDisabledIcon(
                new ImageIcon(getClass().getResource("/renvania/boney.gif")));
        btnBoney.setEnabled(false);
        btnBoney.setPreferredSize(
                new Dimension(64, 64));

        btnKumatora.setIcon(
                new ImageIcon(getClass().getResource("/renvania/kumatora.gif")));  // NOI18N
        btnKumatora.setBorderPainted(false);
        btnKumatora.setContentAreaFilled(false);
        btnKumatora.setDisabledIcon(
                new ImageIcon(getClass().getResource("/renvania/kumatora.gif")));
        btnKumatora.setEnabled(false);
        btnKumatora.setPreferredSize(
                new Dimension(64, 64));

        txtKumatora.setHorizontalAlignment(JTextField.CENTER);
        txtKumatora.setText("Kumatora");
        txtKumatora.setInputVerifier(new CharVerifier());
        txtKumatora.addKeyListener(
                new KeyAdapter() {

                    public void keyTyped(KeyEvent evt) {
                        txtCharKeyTyped(evt);
                    }
                });

        // Horizontally, Flint forms its own row of button then field. Below it, the other three
        // buttons share one column and their fields share another. The fields prefer 160 pixels
        // and can grow without bound, while the buttons stay at their preferred size.
        GroupLayout pnlNamesLeftLayout = new GroupLayout(pnlNamesLeft);
        pnlNamesLeft.setLayout(pnlNamesLeftLayout);
        pnlNamesLeftLayout.setHorizontalGroup(
                pnlNamesLeftLayout.createParallelGroup(
                GroupLayout.LEADING).add(
                pnlNamesLeftLayout.createSequentialGroup().addContainerGap().add(
                pnlNamesLeftLayout.createParallelGroup(
                GroupLayout.LEADING).add(
                pnlNamesLeftLayout.createSequentialGroup().add(btnFlint,
                GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE,
                GroupLayout.PREFERRED_SIZE).addPreferredGap(LayoutStyle.RELATED).add(txtFlint,
                GroupLayout.DEFAULT_SIZE, 160,
                Short.MAX_VALUE)).add(
                pnlNamesLeftLayout.createSequentialGroup().add(
                pnlNamesLeftLayout.createParallelGroup(
                GroupLayout.LEADING).add(btnLucas,
                GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE,
                GroupLayout.PREFERRED_SIZE).add(btnBoney,
                GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE,
                GroupLayout.PREFERRED_SIZE).add(btnKumatora,
                GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE,
                GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.RELATED).add(
                pnlNamesLeftLayout.createParallelGroup(
                GroupLayout.LEADING).add(txtKumatora,
                GroupLayout.DEFAULT_SIZE, 160,
                Short.MAX_VALUE).add(txtBoney,
                GroupLayout.DEFAULT_SIZE, 160,
                Short.MAX_VALUE).add(txtLucas,
                GroupLayout.DEFAULT_SIZE, 160,
                Short.MAX_VALUE)))).addContainerGap()));
        // Vertically, each row is a parallel group of a portrait and a sequence made of a fixed
        // 21-pixel gap and then the field. Each field therefore sits 21 pixels below the top of
        // its portrait. This sequence sets the top-to-bottom order Flint, Lucas, Boney, Kumatora,
        // and the final container gap absorbs any extra height.
        pnlNamesLeftLayout.setVerticalGroup(
                pnlNamesLeftLayout.createParallelGroup(
                GroupLayout.LEADING).add(
                pnlNamesLeftLayout.createSequentialGroup().add(
                pnlNamesLeftLayout.createParallelGroup(
                GroupLayout.LEADING).add(
                pnlNamesLeftLayout.createSequentialGroup().add(
                21, 21,
                21).add(txtFlint,
                GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE,
                GroupLayout.PREFERRED_SIZE)).add(btnFlint,
                GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE,
                GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.RELATED).add(
                pnlNamesLeftLayout.createParallelGroup(
                GroupLayout.LEADING).add(
                pnlNamesLeftLayout.createSequentialGroup().add(
                21, 21,
                21).add(txtLucas,
                GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE,
                GroupLayout.PREFERRED_SIZE)).add(btnLucas,
                GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE,
                GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.RELATED).add(
                pnlNamesLeftLayout.createParallelGroup(
                GroupLayout.LEADING).add(
                pnlNamesLeftLayout.createSequentialGroup().add(
                21, 21,
                21).add(txtBoney,
                GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE,
                GroupLayout.PREFERRED_SIZE)).add(btnBoney,
                GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE,
                GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.RELATED).add(
                pnlNamesLeftLayout.createParallelGroup(
                GroupLayout.LEADING).add(
                pnlNamesLeftLayout.createSequentialGroup().add(
                21, 21,
                21).add(txtKumatora,
                GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE,
                GroupLayout.PREFERRED_SIZE)).add(btnKumatora,
                GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE,
                GroupLayout.PREFERRED_SIZE)).addContainerGap(
                GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)));

        // Added first, so GridLayout places it in the left cell.
        pnlNames.add(pnlNamesLeft);

        txtSalsa.setHorizontalAlignment(JTextField.CENTER);
        txtSalsa.setText("Salsa");
        txtSalsa.setInputVerifier(new CharVerifier());
        txtSalsa.addKeyListener(
                new KeyAdapter() {

                    public void keyTyped(KeyEvent evt) {
                        txtCharKeyTyped(evt);
                    }
                });

        btnSalsa.setIcon(
                new ImageIcon(getClass().getResource("/renvania/salsa.gif")));  // NOI18N
        btnSalsa.setBorderPainted(false);
        btnSalsa.setContentAreaFilled(false);
        btnSalsa.setDisabledIcon(
                new ImageIcon(getClass().getResource("/renvania/salsa.gif")));
        btnSalsa.setEnabled(false);
        btnSalsa.setPreferredSize(
                new Dimension(64, 64));

        btnDuster.setIcon(
                new ImageIcon(getClass().getResource("/renvania/duster.gif")));  // NOI18N
        btnDuster.setBorderPainted(false);
        btnDuster.setContentAreaFilled(false);
        btnDuster.setDisabledIcon(
                new ImageIcon(getClass().getResource("/renvania/duster.gif")));
        btnDuster.setEnabled(false);
        btnDuster.setPreferredSize(
                new Dimension(64, 64));

        txtDuster.setHorizontalAlignment(JTextField.CENTER);
        txtDuster.setText("Duster");
        txtDuster.setInputVerifier(new CharVerifier());
        txtDuster.addKeyListener(
                new KeyAdapter() {

                    public void keyTyped(KeyEvent evt) {
                        txtCharKeyTyped(evt);
                    }
                });

        btnClaus.setIcon(
                new ImageIcon(getClass().getResource("/renvania/claus.gif")));  // NOI18N
        btnClaus.setBorderPainted(false);
        btnClaus.setContentAreaFilled(false);
        btnClaus.setDisabledIcon(
                new ImageIcon(getClass().getResource("/renvania/claus.gif")));
        btnClaus.setEnabled(false);
        btnClaus.setPreferredSize(
                new Dimension(64, 64));

        txtClaus.setHorizontalAlignment(JTextField.CENTER);
        txtClaus.setText("Claus");
        txtClaus.setInputVerifier(new CharVerifier());
        txtClaus.addKeyListener(
                new KeyAdapter() {

                    public void keyTyped(KeyEvent evt) {
                        txtCharKeyTyped(evt);
                    }
                });

        txtHinawa.setHorizontalAlignment(JTextField.CENTER);
        txtHinawa.setText("Hinawa");
        txtHinawa.setInputVerifier(new CharVerifier());
        txtHinawa.addKeyListener(
                new KeyAdapter() {

                    public void keyTyped(KeyEvent evt) {
                        txtCharKeyTyped(evt);
                    }
                });

        btnHinawa.setIcon(
                new ImageIcon(getClass().getResource("/renvania/hinawa.gif")));  // NOI18N
        btnHinawa.setBorderPainted(false);
        btnHinawa.setContentAreaFilled(false);
        btnHinawa.setDisabledIcon(
                new ImageIcon(getClass().getResource("/renvania/hinawa.gif")));
        btnHinawa.setEnabled(false);
        btnHinawa.setPreferredSize(
                new Dimension(64, 64));

        // Mirrors the left column: Hinawa has its own top row, and Claus, Duster and Salsa share
        // the aligned block. Their vertical order comes from the sequence below, not from the
        // order in the horizontal group.
        GroupLayout pnlNamesRightLayout = new GroupLayout(pnlNamesRight);
        pnlNamesRight.setLayout(pnlNamesRightLayout);
        pnlNamesRightLayout.setHorizontalGroup(
                pnlNamesRightLayout.createParallelGroup(
                GroupLayout.LEADING).add(
                pnlNamesRightLayout.createSequentialGroup().addContainerGap().add(
                pnlNamesRightLayout.createParallelGroup(
                GroupLayout.LEADING).add(
                pnlNamesRightLayout.createSequentialGroup().add(btnHinawa,
                GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE,
                GroupLayout.PREFERRED_SIZE).addPreferredGap(LayoutStyle.RELATED).add(txtHinawa,
                GroupLayout.DEFAULT_SIZE, 160,
                Short.MAX_VALUE)).add(
                pnlNamesRightLayout.createSequentialGroup().add(
                pnlNamesRightLayout.createParallelGroup(
                GroupLayout.LEADING).add(btnClaus,
                GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE,
                GroupLayout.PREFERRED_SIZE).add(btnDuster,
                GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE,
                GroupLayout.PREFERRED_SIZE).add(btnSalsa,
                GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE,
                GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.RELATED).add(
                pnlNamesRightLayout.createParallelGroup(
                GroupLayout.LEADING).add(txtSalsa,
                GroupLayout.DEFAULT_SIZE, 160,
                Short.MAX_VALUE).add(txtDuster,
                GroupLayout.DEFAULT_SIZE, 160,
                Short.MAX_VALUE).add(txtClaus,
                GroupLayout.DEFAULT_SIZE, 160,
                Short.MAX_VALUE)))).addContainerGap()));
        pnlNamesRightLayout.setVerticalGroup(
                pnlNamesRightLayout.createParallelGroup(
                GroupLayout.LEADING).add(
                pnlNamesRightLayout.createSequentialGroup().add(
                pnlNamesRightLayout.createParallelGroup(
                GroupLayout.LEADING).add(
                pnlNamesRightLayout.createSequentialGroup().add(
                21, 21,
                21).add(txtHinawa,
                GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE,
                GroupLayout.PREFERRED_SIZE)).add(btnHinawa,
                GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE,
                GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.RELATED).add(
                pnlNamesRightLayout.createParallelGroup(
                GroupLayout.LEADING).add(
                pnlNamesRightLayout.createSequentialGroup().add(
                21, 21,
                21).add(txtClaus,
                GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE,
                GroupLayout.PREFERRED_SIZE)).add(btnClaus,
                GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE,
                GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.RELATED).add(
                pnlNamesRightLayout.createParallelGroup(
                GroupLayout.LEADING).add(
                pnlNamesRightLayout.createSequentialGroup().add(
                21, 21,
                21).add(txtDuster,
                GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE,
                GroupLayout.PREFERRED_SIZE)).add(btnDuster,
                GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE,
                GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.RELATED).add(
                pnlNamesRightLayout.createParallelGroup(
                GroupLayout.LEADING).add(
                pnlNamesRightLayout.createSequentialGroup().add(
                21, 21,
                21).add(txtSalsa,
                GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE,
                GroupLayout.PREFERRED_SIZE)).add(btnSalsa,
                GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE,
                GroupLayout.PREFERRED_SIZE)).addContainerGap(
                GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)));

        // The second add fills the right cell of the 1 by 2 grid.
        pnlNames.add(pnlNamesRight);

        // The food and thing icons use the same non-interactive, full-colour setup as the
        // portraits, but at 36 by 36 pixels.
        btnFavFood.setIcon(
                new ImageIcon(getClass().getResource("/renvania/food.gif")));  // NOI18N
        btnFavFood.setBorderPainted(false);
        btnFavFood.setContentAreaFilled(false);
        btnFavFood.setDisabledIcon(
                new ImageIcon(getClass().getResource("/renvania/food.gif")));
        btnFavFood.setEnabled(false);
        btnFavFood.setPreferredSize(
                new Dimension(36, 36));

        btnCoolThing.setIcon(
                new ImageIcon(getClass().getResource("/renvania/thing.gif")));  // NOI18N
        btnCoolThing.setBorderPainted(false);
        btnCoolThing.setContentAreaFilled(false);
        btnCoolThing.setDisabledIcon(
                new ImageIcon(getClass().getResource("/renvania/thing.gif")));
        btnCoolThing.setEnabled(false);
        btnCoolThing.setPreferredSize(
                new Dimension(36, 36));

        // The panel itself uses a GroupLayout that places the name grid above three
        // label-and-field rows.
        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        // Horizontally, the name grid prefers 500 pixels and is followed by a fixed 22-pixel gap.
        // Below it, the two small icons share a column and the labels share a right-aligned
        // column, so their endings line up. The three fields share a column that prefers 387
        // pixels and can grow.
        layout.setHorizontalGroup(
                layout.createParallelGroup(
                GroupLayout.LEADING).add(
                layout.createSequentialGroup().add(pnlNames,
                GroupLayout.DEFAULT_SIZE, 500,
                Short.MAX_VALUE).add(22, 22, 22)).add(
                layout.createSequentialGroup().addContainerGap().add(
                layout.createParallelGroup(
                GroupLayout.LEADING).add(btnFavFood,
                GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE,
                GroupLayout.PREFERRED_SIZE).add(btnCoolThing,
                GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE,
                GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.RELATED).add(
                layout.createParallelGroup(
                GroupLayout.TRAILING).add(lblCoolThing).add(lblFavFood).add(lblPlayerName)).addPreferredGap(LayoutStyle.RELATED).add(
                layout.createParallelGroup(
                GroupLayout.TRAILING).add(GroupLayout.LEADING,
                txtPlayerName,
                GroupLayout.DEFAULT_SIZE, 387,
                Short.MAX_VALUE).add(GroupLayout.LEADING,
                txtCoolThing,
                GroupLayout.DEFAULT_SIZE, 387,
                Short.MAX_VALUE).add(GroupLayout.LEADING,
                txtFavFood,
                GroupLayout.DEFAULT_SIZE, 387,
                Short.MAX_VALUE)).addContainerGap()));
        // Vertically, the name grid is pinned at 275 pixels and neither shrinks nor grows. The
        // food icon sits beside the food row, whose label and field align on their text baseline
        // and are followed by a fixed 16-pixel gap. The thing icon sits beside both the
        // coolest-thing row and the player name row, so the player row has no icon of its own.
        layout.setVerticalGroup(
                layout.createParallelGroup(
                GroupLayout.LEADING).add(
                layout.createSequentialGroup().add(pnlNames,
                GroupLayout.PREFERRED_SIZE, 275,
                GroupLayout.PREFERRED_SIZE).addPreferredGap(LayoutStyle.RELATED).add(
                layout.createParallelGroup(
                GroupLayout.LEADING).add(
                GroupLayout.TRAILING,
                layout.createSequentialGroup().add(
                btnFavFood,
                GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE,
                GroupLayout.PREFERRED_SIZE).addPreferredGap(
                LayoutStyle.RELATED)).add(
                GroupLayout.TRAILING,
                layout.createSequentialGroup().add(
                layout.createParallelGroup(
                GroupLayout.BASELINE).add(txtFavFood,
                GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE,
                GroupLayout.PREFERRED_SIZE).add(lblFavFood)).add(16,16,16))).add(
                layout.createParallelGroup(
                GroupLayout.TRAILING).add(GroupLayout.LEADING,
                layout.createSequentialGroup().add(
                layout.createParallelGroup(
                GroupLayout.BASELINE).add(txtCoolThing,
                GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE,
                GroupLayout.PREFERRED_SIZE).add(lblCoolThing)).addPreferredGap(LayoutStyle.RELATED).add(
                layout.createParallelGroup(
                GroupLayout.BASELINE).add(txtPlayerName,
                GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE,
                GroupLayout.PREFERRED_SIZE).add(lblPlayerName))).add(GroupLayout.LEADING,
                btnCoolThing,
                GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE,
                GroupLayout.PREFERRED_SIZE)).addContainerGap(
                GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)));
    }// </editor-fold>
                                                                 

    /**
     * Handles every typed character in the nine 8-character fields. The length is read before the
     * character goes in, so at 7 characters one more is accepted, and at 8 the event is consumed.
     * The check counts the whole text, so at 8 a typed character is dropped even when some text is
     * selected for replacement.
     */
    private void txtCharKeyTyped(KeyEvent evt) {
        if (((JTextField) evt.getSource()).getText().length() >= 8) evt.consume();
    }

    /**
     * Same rule with a cap of 9, matching FoodVerifier; starting from 'Omelets' (7 characters),
     * two more characters can be typed.
     */
    private void txtFavFoodKeyTyped(KeyEvent evt) {
        if (((JTextField) evt.getSource()).getText().length() >= 9) evt.consume();
    }

    /**
     * Same rule with a cap of 16, matching PlayerVerifier; starting from 'PLAYER' (6 characters),
     * ten more characters can be typed.
     */
    private void txtPlayerNameKeyTyped(KeyEvent evt) {
        if (((JTextField) evt.getSource()).getText().length() >= 16) evt.consume();
    }
                           
}
