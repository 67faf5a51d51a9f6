package renvania;

import java.util.Arrays;
import java.util.function.IntUnaryOperator;

/**
 * Builds 64 KiB test saves in memory: header 02 00 'M' '3', the two slot flags, names as cells.
 */
final class Saves
{
    static final int BANK0 = 0x4000;
    static final int BANK1 = 0xA000;

    static byte[] save(boolean slot0, boolean slot1)
    {
        byte[] data = new byte[0x10000];
        data[0] = 2;
        data[2] = 'M';
        data[3] = '3';
        // Slot flags: 1 marks a used slot.
        data[0x68] = (byte)(slot0 ? 1 : 0);
        data[0xCC] = (byte)(slot1 ? 1 : 0);
        return data;
    }

    /** English cells (code, 0), padded with FF FF up to length cells. */
    static byte[] english(String name, int length)
    {
        // 'L' is 76 - 32 = 44; a space is 64.
        return cells(name, length, c -> c == ' ' ? 64 : c - 32);
    }

    /** Japanese cells for upper- and lower-case letters, padded with FF FF up to length cells. */
    static byte[] japanese(String name, int length)
    {
        // Lower-case codes pass 0xFF: 'z' is 0xFC + 25 = 0x115, so the high byte matters.
        return cells(name, length, c -> Character.isUpperCase(c) ? 0xDC + c - 'A' : 0xFC + c - 'a');
    }

    private static byte[] cells(String name, int length, IntUnaryOperator code)
    {
        // Two bytes a cell, low byte first; a name longer than length cells throws.
        byte[] cells = new byte[length * 2];
        Arrays.fill(cells, (byte)0xFF);
        for (int i = 0; i < name.length(); i++)
        {
            int value = code.applyAsInt(name.charAt(i));
            cells[i * 2] = (byte)value;
            cells[i * 2 + 1] = (byte)(value >> 8);
        }
        return cells;
    }

    static void put(byte[] data, int address, byte[] cells)
    {
        System.arraycopy(cells, 0, data, address, cells.length);
    }

    static byte[] at(byte[] data, int address, int length)
    {
        return Arrays.copyOfRange(data, address, address + length);
    }

    /** The inverted 16-bit sum of the little-endian words from..to (exclusive), plus seed. */
    static int checksum(byte[] data, int from, int to, int seed)
    {
        int sum = seed;
        for (int i = from; i < to; i += 2)
            sum += word(data, i);
        return ~sum & 0xFFFF;
    }

    static int word(byte[] data, int at)
    {
        return (data[at] & 0xFF) | (data[at + 1] & 0xFF) << 8;
    }
}
