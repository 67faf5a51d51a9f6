/*
 * Builds a small undecorated About window: a logo, read-only HTML credits in a scroll pane, and an
 * Okay button, stacked in one GridBagLayout column on a red panel. The constructor builds every
 * component, and the button's listener disposes the frame, which is the only close control the
 * window shows.
 */
package renvania;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.WindowConstants;

public class AboutFrame extends javax.swing.JFrame
{	
    public AboutFrame()
    {
        initComponents();
    }

    private void initComponents()
    {
        // Every component is created before any is configured or added, so the layout code below
        // can refer to all of them.
        pnlAbout = new JPanel();
        imgLogo = new JButton();
        jspCredits = new JScrollPane();
        txtCredits = new JEditorPane();
        btnOK = new JButton();
        
        // Closing releases this frame without ending the application.
        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("About Save Converter...");
        setBackground(Color.RED);
        setForeground(Color.RED);
        setIconImage(new ImageIcon(getClass().getResource("/renvania/icon16x16.png")).getImage());
        setResizable(false);
        // With no decorations there is no title bar or close box, so the Okay button is how the
        // user closes the window. Swing accepts this call only while the frame is not yet
        // displayable, and the pack() at the end makes it displayable, so this call must stay
        // ahead of pack().
        setUndecorated(true);
        pnlAbout.setBackground(new Color(251, 2, 0));
        pnlAbout.setLayout(new GridBagLayout());
        imgLogo.setIcon(new ImageIcon(getClass().getResource("/renvania/logo.png"))); 
        imgLogo.setBorderPainted(false);
        imgLogo.setContentAreaFilled(false);
        // The logo is a button that is disabled so it ignores clicks. Its disabled icon is set to
        // the same image so the logo is not drawn greyed out.
        imgLogo.setDefaultCapable(false);
        imgLogo.setDisabledIcon(new ImageIcon(getClass().getResource("/renvania/logo.png"))); 
        imgLogo.setEnabled(false);
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.anchor = GridBagConstraints.NORTH;
        gridBagConstraints.weightx = 1.0;
        pnlAbout.add(imgLogo, gridBagConstraints);
        // The content type must be set before setText, or the markup below would be shown as plain
        // text.
        txtCredits.setContentType("text/html");
        txtCredits.setEditable(false);
        txtCredits.setFont(new Font("Arial", Font.PLAIN, 11));
        txtCredits.setText("<html>\r\n  <head>\r</head>\r\n  <body>\r\n    <p style=\"margin-top: 0; text-align: center;\">\r\n<b>Original Save Conversion Code</b><br/>\nRivenhall\n</p><p style=\"text-align: center;\">\n<b>Java Port &amp; Save Name Import</b><br/>\nTamsworth\n</p><p style=\"text-align: center;\">\n<b>Mother 3 Fan Translation:</b><br/>\nhttp://fan-translation.example\n    </p>\r\n  </body>\r\n</html>\r\n"); 
        jspCredits.setViewportView(txtCredits);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        // The button sits in row 3 and row 2 holds nothing; GridBagLayout gives an empty row no
        // height, so no gap appears.
        gridBagConstraints.gridwidth = GridBagConstraints.RELATIVE;
        gridBagConstraints.gridheight = GridBagConstraints.RELATIVE;
        gridBagConstraints.fill = GridBagConstraints.VERTICAL;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        pnlAbout.add(jspCredits, gridBagConstraints);
        btnOK.setText("Okay");
        btnOK.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnOKActionPerformed(evt);
            }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.gridwidth = GridBagConstraints.RELATIVE;
        gridBagConstraints.gridheight = GridBagConstraints.RELATIVE;
        gridBagConstraints.anchor = GridBagConstraints.SOUTH;
        gridBagConstraints.weightx = 1.0;
        pnlAbout.add(btnOK, gridBagConstraints);
        getContentPane().add(pnlAbout, BorderLayout.CENTER);
        // pack() sizes the undecorated frame to the preferred sizes of the logo, the credits pane
        // and the button.
        pack();
    }

    /**
     * Dispose only this window, matching the DISPOSE_ON_CLOSE policy, so the rest of the
     * application keeps running.
     */
    private void btnOKActionPerformed(ActionEvent evt) {
        dispose();
    }

    // Variables declaration - do not modify
    private JButton btnOK;
    private JButton imgLogo;
    private JScrollPane jspCredits;
    private JPanel pnlAbout;
    private JEditorPane txtCredits;
    // End of variables declaration
}
