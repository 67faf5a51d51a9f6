/*
 * Checks M3SaveConvert against 64 KiB saves built in memory by Saves: which inputs the constructor
 * refuses and with what message, how names are read from and written to a slot's two-byte cells,
 * and how checksums and backup blocks are produced. Slot 0's names sit in BANK0 at 0x4000 and slot
 * 1's in BANK1 at 0xA000. The public fileSlot field picks the slot before a read or write; left
 * alone it reads slot 0.
 */
package renvania;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static renvania.Saves.BANK1;
import static renvania.Saves.at;
import static renvania.Saves.english;
import static renvania.Saves.put;

import org.junit.Test;

public class M3SaveConvertTest
{
    /**
     * Offset of Claus's name inside a bank: character records start at 0x836 and lie 108 bytes
     * apart, so record 13 lands at 0x836 + 1404 = 0xDB2.
     */
    private static final int CLAUS = 0x836 + 108 * 13;

    /**
     * fail throws an AssertionError, which catch (Exception) does not swallow, so an accepted
     * input fails the test; a refusal passes only if its message matches these strings exactly.
     */
    private static void refused(byte[] data, String reason)
    {
        try
        {
            new M3SaveConvert(data);
            fail("accepted");
        }
        catch (Exception e)
        {
            assertEquals(reason, e.getMessage());
        }
    }

    @Test
    public void refusesNullWrongLengthAndWrongHeader()
    {
        refused(null, "Input data is null.");
        // Half a save, 0x8000 bytes, must be refused on its length alone.
        refused(new byte[0x8000], "Input data must be 0x10000 bytes.");
        byte[] data = Saves.save(true, true);
        // Header bytes 2 and 3 hold 'M' '3'; turning the 3 into a 4 leaves a full-length file that
        // must fail the game check.
        data[3] = '4';
        refused(data, "Save file not for MOTHER3.");
    }

    @Test
    public void slotExistsFollowsItsFlag() throws Exception
    {
        // Slot 0's flag byte at 0x68 is 0 and slot 1's at 0xCC is 1, so only the second slot
        // counts as present.
        M3SaveConvert m3c = new M3SaveConvert(Saves.save(false, true));
        assertFalse(m3c.FileSlotExists(0));
        assertTrue(m3c.FileSlotExists(1));
    }

    @Test
    public void readsEnglishNamesFromEveryPlaceOfTheSlot() throws Exception
    {
        byte[] data = Saves.save(true, true);
        // Each name goes to a different place in bank 1: a character record, the cells at 0x68A,
        // food (9 cells), thing (8) and player name (16, filled to the last cell).
        put(data, BANK1 + 0x836 + 108 * 2, english("Lukas", 8));
        put(data, BANK1 + 0x68A, english("Mom", 8));
        put(data, BANK1 + 0x6AA, english("Bread Pie", 9));
        put(data, BANK1 + 0x6BC, english("Sunshine", 8));
        put(data, BANK1 + 0x6CE, english("Sixteen Letters!", 16));
        put(data, BANK1 + CLAUS, english("Twin", 8));
        M3SaveConvert m3c = new M3SaveConvert(data);
        m3c.fileSlot = 1;
        assertEquals("Lukas", m3c.GetName(M3SaveConvert.CHAR_LUCAS));
        assertEquals("Mom", m3c.GetName(M3SaveConvert.CHAR_HINAWA));
        assertEquals("Bread Pie", m3c.GetName(M3SaveConvert.MISC_FOOD));
        assertEquals("Sunshine", m3c.GetName(M3SaveConvert.MISC_THING));
        assertEquals("Sixteen Letters!", m3c.GetName(M3SaveConvert.MISC_PNAME));
        assertEquals("Twin", m3c.GetName(M3SaveConvert.CHAR_CLAUS));
        // Slot 0 of this save holds only zero bytes, so the reader falls back to the default
        // "Lucas".
        m3c.fileSlot = 0;
        assertEquals("Lucas", m3c.GetName(M3SaveConvert.CHAR_LUCAS));
    }

    @Test
    public void readsJapaneseCellsAndGivesDefaultsForEmptyNames() throws Exception
    {
        byte[] data = Saves.save(true, false);
        // In Japanese cells 'B' becomes 0xDC + 1 = 0xDD and 'z' becomes 0xFC + 25 = 0x115, stored
        // low byte first as 15 01; the reader must map them back to the same letters.
        put(data, Saves.BANK0 + 0x836 + 108, Saves.japanese("Bazooka", 8));
        M3SaveConvert m3c = new M3SaveConvert(data);
        assertEquals("Bazooka", m3c.GetName(M3SaveConvert.CHAR_FLINT));
        // The food cells of slot 0 are still zero, which yields the default "Omelets".
        assertEquals("Omelets", m3c.GetName(M3SaveConvert.MISC_FOOD));
        // An empty name padded with FF FF cells also falls back, here to "PLAYER"; a new converter
        // is built from the changed bytes.
        put(data, Saves.BANK0 + 0x6CE, english("", 16));
        assertEquals("PLAYER", new M3SaveConvert(data).GetName(M3SaveConvert.MISC_PNAME));
    }

    @Test
    public void writeStringCutsPadsAndZeroesUnknownLetters() throws Exception
    {
        M3SaveConvert m3c = new M3SaveConvert(Saves.save(true, true));
        // Ten letters into eight cells: the last two are dropped and the name fills exactly 16
        // bytes.
        m3c.WriteString(0x100, "Abcdefghij".toCharArray(), 8);
        assertArrayEquals(english("Abcdefgh", 8), at(m3c.ReturnData(), 0x100, 16));
        // Two letters into four cells: the remaining two cells are padded with FF FF.
        m3c.WriteString(0x200, "Ab".toCharArray(), 4);
        assertArrayEquals(english("Ab", 4), at(m3c.ReturnData(), 0x200, 8));
        // 'a' maps to 97 - 32 = 65 and is stored as 65 0; the accented letter has no code and
        // becomes 0 0.
        m3c.WriteString(0x300, "a\u00e9".toCharArray(), 2);
        assertArrayEquals(new byte[]{65, 0, 0, 0}, at(m3c.ReturnData(), 0x300, 4));
    }

    @Test
    public void setNameWritesClausTwiceTheActiveCopyAndThePlayerTail() throws Exception
    {
        byte[] data = Saves.save(true, true);
        // Slot header blocks are 0x64 apart, as the flags at 0x68 and 0xCC are; byte 22 of slot
        // 1's block is set to Duster's code, which makes his name also land at 0x3E + 0x64.
        data[22 + 0x64] = (byte)M3SaveConvert.CHAR_DUSTER;
        M3SaveConvert m3c = new M3SaveConvert(data);
        m3c.fileSlot = 1;
        // CHAR_NULL names no one, so SetName returns -1.
        assertEquals(-1, m3c.SetName(M3SaveConvert.CHAR_NULL, "X".toCharArray()));
        m3c.SetName(M3SaveConvert.CHAR_CLAUS, "Masked".toCharArray());
        m3c.SetName(M3SaveConvert.CHAR_DUSTER, "Thief".toCharArray());
        m3c.SetName(M3SaveConvert.CHAR_LUCAS, "Boy".toCharArray());
        m3c.SetName(M3SaveConvert.MISC_PNAME, "Me".toCharArray());
        byte[] out = m3c.ReturnData();
        assertArrayEquals(english("Masked", 8), at(out, BANK1 + CLAUS, 16));
        // Claus's name is written both to his record and to the cells at 0x69A.
        assertArrayEquals(english("Masked", 8), at(out, BANK1 + 0x69A, 16));
        assertArrayEquals(english("Thief", 8), at(out, 0x3E + 0x64, 16));
        // The 16-cell player name ends at 0x6CE + 32 = 0x6EE; the 18 bytes from there up to 0x700
        // must be FF as well.
        assertArrayEquals(english("Me", 16), at(out, BANK1 + 0x6CE, 32));
        for (int i = 0x6EE; i < 0x700; i++)
            assertEquals((byte)0xFF, out[BANK1 + i]);
        // Slot 0's header copy at 0x3E stays untouched.
        assertEquals(0, out[0x3E]);
    }

    /** A save whose every byte after the header differs from its neighbours. */
    private static byte[] filled()
    {
        byte[] data = Saves.save(true, true);
        // Starting at 4 keeps the header 02 00 'M' '3' intact, so the constructor still accepts
        // the save.
        for (int i = 4; i < data.length; i++)
            data[i] = (byte)(i * 7);
        return data;
    }

    @Test
    public void checksumsCoverTheHeaderAndBothBanks() throws Exception
    {
        M3SaveConvert m3c = new M3SaveConvert(filled());
        m3c.RecalculateChecksums();
        byte[] out = m3c.ReturnData();
        // Each checksum is the inverted 16-bit sum of little-endian words plus a seed: header
        // words below 0xF0 with seed 0 go to 0xF0, and each bank's words from offset 6 to 0x1000
        // with seed 0x334F go to offset 4 of that bank.
        assertEquals(Saves.checksum(out, 0, 0xF0, 0), Saves.word(out, 0xF0));
        assertEquals(Saves.checksum(out, 0x4006, 0x5000, 0x334F), Saves.word(out, 0x4004));
        assertEquals(Saves.checksum(out, 0xA006, 0xB000, 0x334F), Saves.word(out, 0xA004));
    }

    @Test
    public void copyBanksMirrorsEachBlockIntoItsBackup() throws Exception
    {
        M3SaveConvert m3c = new M3SaveConvert(filled());
        m3c.CopyBanks();
        byte[] out = m3c.ReturnData();
        // The blocks at 0, 0x4000 and 0xA000 are copied 0x1000, 0x3000 and 0x3000 bytes further
        // on.
        assertArrayEquals(at(out, 0, 0x1000), at(out, 0x1000, 0x1000));
        assertArrayEquals(at(out, 0x4000, 0x1000), at(out, 0x7000, 0x1000));
        assertArrayEquals(at(out, 0xA000, 0x1000), at(out, 0xD000, 0x1000));
        // A byte outside the three source and backup blocks keeps its fill value.
        assertEquals((byte)(0x2000 * 7), out[0x2000]);
    }
}
