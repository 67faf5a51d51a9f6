/*
 * Checks SaveFilePanel on its own, without a frame: each of its 11 text fields has an
 * InputVerifier that accepts text from empty up to its limit and nothing longer, and setEnabled
 * reaches every field. find, also used by SaveEditFrameTest, collects all components of a type
 * below a root.
 */
package renvania;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JTextField;

import org.junit.Test;

public class SaveFilePanelTest
{
    /** The components of a type under root, searched breadth first. */
    static <T> List<T> find(Component root, Class<T> type)
    {
        // all grows while it is walked, so each container's children are appended and visited
        // later, giving breadth-first order; a component that matches is not searched inside.
        List<Component> all = new ArrayList<>(List.of(root));
        List<T> found = new ArrayList<>();
        for (int i = 0; i < all.size(); i++)
        {
            if (type.isInstance(all.get(i)))
                found.add(type.cast(all.get(i)));
            else if (all.get(i) instanceof Container)
                all.addAll(List.of(((Container)all.get(i)).getComponents()));
        }
        return found;
    }

    private static boolean passes(JTextField field, int length)
    {
        // Sets exactly length letters and asks the field's verifier directly, without moving the
        // focus.
        field.setText("x".repeat(length));
        return field.getInputVerifier().verify(field);
    }

    @Test
    public void verifiersHoldEachFieldToItsLimit()
    {
        SaveFilePanel panel = new SaveFilePanel();
        int checked = 0;
        for (JTextField field : find(panel, JTextField.class))
        {
            // A field's limit is told by its default text: "Omelets" allows 9, "PLAYER" 16, every
            // other name 8.
            int limit = field.getText().equals("Omelets") ? 9 : field.getText().equals("PLAYER") ? 16 : 8;
            assertTrue(passes(field, 0));
            assertTrue(passes(field, limit));
            assertFalse(passes(field, limit + 1));
            checked++;
        }
        // Proves all 11 fields were found and checked.
        assertEquals(11, checked);
    }

    @Test
    public void setEnabledReachesEveryField()
    {
        SaveFilePanel panel = new SaveFilePanel();
        // The enabled state must reach every field, off and then on again.
        panel.setEnabled(false);
        for (JTextField field : find(panel, JTextField.class))
            assertFalse(field.isEnabled());
        panel.setEnabled(true);
        for (JTextField field : find(panel, JTextField.class))
            assertTrue(field.isEnabled());
    }
}
