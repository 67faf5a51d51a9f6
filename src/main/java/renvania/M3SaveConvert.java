/*
 * Holds a private copy of a 0x10000-byte save image and reads or rewrites the name strings stored
 * in it. Callers set fileSlot, then call GetName or SetName. These map a character or misc id to
 * an address inside that slot's bank and go through ReadString or WriteString, which turn chars
 * into two-byte codes and back using the two lookup tables built in the constructor. After edits,
 * RecalculateChecksums refreshes the three stored checksums and CopyBanks mirrors each checksummed
 * 4 KiB range to its backup address. ReturnData then hands back the edited image.
 */
package renvania;

public class M3SaveConvert
{
/**
 * One lookup entry pairing a stored 16-bit code with the char it stands for. Unset entries keep
 * value 0 and letter 0xFFFF.
 */
private class TextTable
{
    public short value;
    public char letter;
}
    private byte[] saveData;
    /**
     * Chooses the save slot used by baseAddress, CHAR_ACTIVE and the active-name write in SetName.
     * Set it before reading or writing names.
     */
    public int fileSlot = 0;
    private TextTable[] engTextTable;
    private TextTable[] jpnTextTable;
    
     /**
      * These ids index NameDefaults directly and choose the branch in GetName and SetName. Ids
      * below CHAR_CLAUS share one computed record address; the others have fixed offsets.
      */
     public static int CHAR_NULL = 0;
     public static int CHAR_FLINT = 1;
     public static int CHAR_LUCAS = 2;
     public static int CHAR_DUSTER = 3;
     public static int CHAR_KUMATORA = 4;
     public static int CHAR_BONEY = 5;
     public static int CHAR_SALSA = 6;
     public static int CHAR_WESS = 7;
     public static int CHAR_THOMAS = 8;
     public static int CHAR_IONIA = 9;
     public static int CHAR_FUEL = 10;
     public static int CHAR_ALEC = 11;
     public static int CHAR_YOKUBA = 12;
     public static int CHAR_CLAUS = 13;
     public static int CHAR_HINAWA = 14;
     public static int MISC_FOOD = 15;
     public static int MISC_THING = 16;
     public static int MISC_PNAME = 17;
    
    /**
     * Reads the id that SetName compares with the edited character, to decide whether the
     * active-name copy also needs rewriting. The result is the raw byte widened to int.
     */
    public int CHAR_ACTIVE(){ return saveData[22+(fileSlot*0x64)]; }
    //slot 0: 22
    //slot 1: 122
    //slot 2: 222
    //* 0x64
    
    //base address depends on save file
    //base = 0x4000 +0x6000*file 
    private final int STANDARD_BASE = 0x0836;

    /**
     * Slot 0 gives 0x4000 and slot 1 gives 0xA000, the starts of the two banks that
     * RecalculateChecksums and CopyBanks handle.
     */
    private int baseAddress()
    { 
        return 0x4000+0x6000*fileSlot; 
    }//save/backup bank
    
    //Default names, used when a stored name is empty
    String[] NameDefaults;
    
    /**
     * Rejects null input, input of the wrong length, or a wrong four-byte header by throwing.
     * Otherwise it copies the bytes, so later edits never touch the caller's array, and builds
     * both tables before any name call can use them.
     */
    public M3SaveConvert(byte[] inputData) throws Exception {
        if (inputData == null) {
            throw new Exception("Input data is null.");
        }
        if (inputData.length != 0x10000) {
            throw new Exception("Input data must be 0x10000 bytes.");
        }
        if (inputData[0] != 2 || inputData[1] != 0 || inputData[2] != 77 || inputData[3] != 51) {
            throw new Exception("Save file not for MOTHER3.");
        }
        saveData = new byte[0x10000];
        System.arraycopy(inputData, 0, saveData, 0, saveData.length);
        InitEngTextTable();
        InitJpnTextTable();
        NameDefaults = new String[]{"(NULL)","Flint","Lucas","Duster","Kumatora","Boney","Salsa","Wess","Thomas","Ionia",
                                    "Fuel","Alec","Yokuba","Claus","Hinawa","Omelets","Love","PLAYER"};
    }
    
    /**
     * A slot counts as present when the byte at 0x68 + slot*0x64 is greater than zero. For slot 1
     * that byte is 0x CC.
     */
    public boolean FileSlotExists(int slot){return saveData[0x68+slot*0x64]>0;} 
    
    /**
     * Writes up to length chars, each as a two-byte pair: the ENG code, then 0. Any positions left
     * over are padded with FF FF. The field therefore spans length*2 bytes. For example, "Lucas"
     * with length 8 writes 2C 00, 53 00, 41 00, 43 00, 51 00 and then three FF FF pairs.
     */
    public void WriteString(int address, char[] name, int length)
    {
        // Longer input is cut to length so the write never runs past this field into the next
        // name.
        if (name.length>length){
            char[] temp = new char[length];
            System.arraycopy(name,0,temp,0,length);
            name = temp;
        }
        boolean foundLetter = false;
        for (int i=0;i<name.length;i++){
            foundLetter = false;
            for (int j=0;j<engTextTable.length && foundLetter==false;j++){
                // The value > 0 test skips unset entries, whose letter 0xFFFF could otherwise
                // match.
                if (engTextTable[j].value>0 && name[i] == engTextTable[j].letter){
                    saveData[address+(i*2)] = (byte)engTextTable[j].value;
                    saveData[address+(i*2)+1] = 0;
                    foundLetter = true;
                }
            }
            // A char with no ENG code, for example any non-ASCII letter, is stored as 00 00
            // instead of being dropped, so the positions of later chars do not shift.
            if (!foundLetter){
                saveData[address+(i*2)] = 0;
                saveData[address+(i*2)+1] = 0;
            }
        }
        for (int i=name.length;i<length;i++){
            saveData[address+(i*2)] = (byte)0xFF;
            saveData[address+(i*2)+1] = (byte)0xFF;
        }
    }
    
    /**
     * Picks the field address and length for the id, decodes it with ReadString, and falls back to
     * the default name when the field decodes empty. Claus is read only from his record at
     * STANDARD_BASE, not from the second copy SetName also writes.
     */
    public String GetName(int character)
    {
        String retval=new String();
        // Records are 108 bytes apart. For Lucas (2) in slot 0 the address is 0x4000 + 0x836 + 216
        // = 0x490E.
        if(character < CHAR_CLAUS)
            retval=ReadString(baseAddress()+STANDARD_BASE+(108*character),8);
        else if (character == CHAR_HINAWA)
            retval=ReadString(baseAddress()+0x68A,8);
        else if (character == MISC_FOOD)
            retval=ReadString(baseAddress()+0x6AA,9);
        else if (character == MISC_THING)
            retval=ReadString(baseAddress()+0x6BC,8);
        else if (character == MISC_PNAME)
            retval=ReadString(baseAddress()+0x6CE,16);
        else if (character == CHAR_CLAUS)
            retval=ReadString(baseAddress()+STANDARD_BASE+(108*CHAR_CLAUS),8);
        if (retval.length()==0)
            retval = NameDefaults[character];
        return retval;
    }
    
    /**
     * Decodes each two-byte pair twice, once as a JPN code and once as an ENG code, and returns
     * whichever trimmed result is longer. On a tie it returns ENG if that is non-empty. Codes that
     * match no entry become char 0, which trim() strips from the ends.
     */
    public String ReadString(int address, int length)
    {
        char[] nameJPN = new char[length];
        char[] nameENG = new char[length];
        for (int i=0;i<length;i++){
            int val = saveData[address+(i<<1)];
            // The first byte becomes the high byte. So an ENG pair 21 00 gives 0x2100, and that
            // value is looked up whole in the JPN table.
            val = (val<<8) + saveData[address+(i<<1)+1];
            nameJPN[i] = CheckJPNTable((short)val);
            // Shifting right by 8 keeps only the first byte for the ENG lookup: 0x2100 becomes
            // 0x21 (33), which is 'A'.
            nameENG[i] = CheckENGTable((short)(val>>8));
        }
        String jpnName;
        if (nameJPN[0]!=0)
            jpnName = String.copyValueOf(nameJPN).trim();
        else
            jpnName = "";
        String engName;
        // A first byte of 0 matches the first unset ENG entry, whose value is 0, and yields
        // 0xFFFF. A name that starts that way is therefore treated as empty.
        if (nameENG[0]!=0 && nameENG[0]!=(char)0xFFFF)
            engName = String.copyValueOf(nameENG).trim();
        else
            engName = "";

        //Note: this is not completely accurate
        //"BO?NY" JPN and "Boney" ENG should be the same printed name
        //but we can't tell which is which
        if (jpnName.length()>engName.length())
            return jpnName;
        else if (engName.length()>0)
            return engName;
        else
            return "";
    }
    /**
     * A linear scan where the first match wins. It returns 0 when no entry has this code.
     */
    private char CheckJPNTable(short val)
    {
        for (int i=0;i<jpnTextTable.length;i++){
            if (jpnTextTable[i].value == val)
                return jpnTextTable[i].letter;
        }
        return 0;
    }
    /**
     * Every unset entry has value 0, so a code of 0 returns the letter 0xFFFF of entry 0 rather
     * than 0.
     */
    private char CheckENGTable(short val)
    {
        for (int i=0;i<engTextTable.length;i++){
            if (engTextTable[i].value == val)
                return engTextTable[i].letter;
        }
        return 0;
    }
    
    /**
     * Writes every default from id 1 to 17 and stops at the first non-zero result. SetName returns
     * -1 only for CHAR_NULL, which this loop starts past, so the result is 0 unless an exception
     * is thrown.
     */
    public int SetDefaultNames(){
        int result = 0;
        for(int i=1;i<18;i++)
        {
            result = SetName(i,NameDefaults[i].toCharArray());
            if (result!=0)
                return result;
        }
        return 0;
    }
    
    /**
     * Returns -1 for CHAR_NULL and 0 otherwise. The fixed fields follow one another with no gap:
     * 0x68A, then 0x69A, 0x6AA (9 chars, 18 bytes), 0x6BC, and 0x6CE (16 chars, ending at 0x6ED).
     */
    public int SetName(int character, char[] newName){
        if (character==CHAR_NULL)
            return -1;
        if(character < CHAR_CLAUS)
        {
            WriteString(baseAddress()+STANDARD_BASE+(108*character),newName,8);
        }
        else if (character == CHAR_HINAWA){
            WriteString(baseAddress()+0x68A,newName,8);
        }
        else if (character == MISC_FOOD){
            WriteString(baseAddress()+0x6AA,newName,9);
        }
        else if (character == MISC_THING){
            WriteString(baseAddress()+0x6BC,newName,8);
        }
        else if (character == MISC_PNAME){
            WriteString(baseAddress()+0x6CE,newName,16);
            // Fills the 18 bytes right after the player-name field, 0x6EE up to 0x6FF, with 0xFF.
            for (int i=0x6EE;i<0x700;i++)
                saveData[baseAddress()+i] = (byte)0xFF;
        }
        else if (character == CHAR_CLAUS){
            WriteString(baseAddress()+STANDARD_BASE+(108*CHAR_CLAUS),newName,8);
            // Claus is written both to his standard record and to the fixed field at 0x69A, so
            // both copies hold the same name.
            WriteString(baseAddress()+0x69A,newName,8);
        }
        // The active-name field lies in the first 0xF0 bytes, covered by the first checksum: 0x3E
        // for slot 0 and 0xA2 for slot 1.
        if (character==CHAR_ACTIVE())//ensure current active char name changed too
            WriteString(0x3E+(fileSlot*0x64),newName,8);
        return 0;
    }
    
    /**
     * Each checksum sums little-endian 16-bit words, keeps the low 16 bits, inverts them, and
     * stores the result low byte first. Run it before CopyBanks, because the copies include the
     * checksum bytes.
     */
    public void RecalculateChecksums()
    {
        //Note: we assume file happens to only hasve these 3 checksums
        //checksum over 0x0000 to 0x00EF, stored at 0x00F0
        int sum = 0;
        for (int i=0x0000;i<0x00F0;i+=2)
        {
            // byteToInt makes each byte 0..255, so words are summed unsigned. The range 0x00 to
            // 0xEF holds 120 words.
            sum+=byteToInt(saveData[i])+(byteToInt(saveData[i+1])<<8);
        }
        sum &= 0xFFFF;
        // Inverting gives the complement. For example, a header of all zeros sums to 0, so FF FF
        // is stored.
        sum ^= 0xFFFF;
        saveData[0xF0]=(byte)(sum&0xFF);
        saveData[0xF1]=(byte)((sum>>8)&0xFF);
        
        //checksum over 0x4006 to 0x4FFF, seeded with 0x334F, stored at 0x4004
        sum = 0x334F;
        // The sum starts at 0x334F and covers 0x4006 up to 0x4FFF, which skips the checksum at
        // 0x4004 itself. A bank of all zeros stores 0xCCB0 as B0 CC.
        for (int i=0x0006+0x4000;i<0x1000+0x4000;i+=2)
        {
            sum+=byteToInt(saveData[i])+(byteToInt(saveData[i+1])<<8);
        }
        sum &= 0xFFFF;
        sum ^= 0xFFFF;
        saveData[0x0004+0x4000]=(byte)(sum&0xFF);
        saveData[0x0005+0x4000]=(byte)((sum>>8)&0xFF);
        
        //checksum over 0xA006 to 0xAFFF, seeded with 0x334F, stored at 0xA004
        sum = 0x334F;
        for (int i=0x0006+0xA000;i<0x1000+0xA000;i+=2)
        {
            sum+=byteToInt(saveData[i])+(byteToInt(saveData[i+1])<<8);
        }
        sum &= 0xFFFF;
        sum ^= 0xFFFF;
        saveData[0x0004+0xA000]=(byte)(sum&0xFF);
        saveData[0x0005+0xA000]=(byte)((sum>>8)&0xFF);
    }
    
    /**
     * Copies each 4 KiB range, checksum bytes included, to its backup address: 0x0000 goes to
     * 0x1000, 0x4000 to 0x7000, and 0xA000 to 0xD000. Call it after RecalculateChecksums so the
     * copies carry the new sums.
     */
    public void CopyBanks()
    {
        //copy 0x0000-0x0FFF to 0x1000
        for (int i=0x0000;i<0x1000;i++)
        {
            saveData[i+0x1000]=saveData[i];
        }
        //copy 0x4000-0x4FFF to 0x7000
        for (int i=0x0000;i<0x1000;i++)
        {
            saveData[i+0x7000]=saveData[i+0x4000];
        }    
        //copy 0xA000-0xAFFF to 0xD000
        for (int i=0x0000;i<0x1000;i++)
        {
            saveData[i+0xD000]=saveData[i+0xA000];
        }
    }
    
    /**
     * Returns the internal array itself, so any later change by the caller alters this object's
     * image.
     */
    public byte[] ReturnData()
    {
        return saveData;
    }
    
    /**
     * Undoes Java's signed byte. For example, (byte)0xFF is -1, which becomes 255.
     */
    public int byteToInt(byte input)
    {
        int retval = input;
        if (retval < 0)
            retval += 256;
        return retval;
    }
    
    /**
     * Builds 78 entries: 16 punctuation codes, 10 digits, 26 uppercase and 26 lowercase letters.
     * The first byte of each code is the character code and the second byte is 0.
     */
    private void InitJpnTextTable(){
        int i = 0;
        jpnTextTable = new TextTable[78];
        for (i=0;i<jpnTextTable.length;i++){
            jpnTextTable[i] = new TextTable();
            jpnTextTable[i].value = 0;
            jpnTextTable[i].letter = (char)0xFFFF;
        }
        
        jpnTextTable[0].value = (short)0x0300;//,
        jpnTextTable[0].letter = ',';
        jpnTextTable[1].value = (short)0x0400;//.
        jpnTextTable[1].letter = '.';
        jpnTextTable[2].value = (short)0x0600;//:
        jpnTextTable[2].letter = ':';
        jpnTextTable[3].value = (short)0x0700;//;
        jpnTextTable[3].letter = ';';
        jpnTextTable[4].value = (short)0x0800;//?
        jpnTextTable[4].letter = '?';
        jpnTextTable[5].value = (short)0x0900;//!
        jpnTextTable[5].letter = '!';
        jpnTextTable[6].value = (short)0x1D00;//-
        jpnTextTable[6].letter = '-';
        jpnTextTable[7].value = (short)0x2000;//~
        jpnTextTable[7].letter = '~';
        jpnTextTable[8].value = (short)0x2900;//(
        jpnTextTable[8].letter = '(';
        jpnTextTable[9].value = (short)0x2A00;//)
        jpnTextTable[9].letter = ')';
        jpnTextTable[10].value = (short)0x3B00;//+
        jpnTextTable[10].letter = '+';
        jpnTextTable[11].value = (short)0x3C00;//-
        jpnTextTable[11].letter = '-';
        jpnTextTable[12].value = (short)0x4F00;//$
        jpnTextTable[12].letter = '$';
        jpnTextTable[13].value = (short)0x5400;//&
        jpnTextTable[13].letter = '&';
        jpnTextTable[14].value = (short)0x5600;//@
        jpnTextTable[14].letter = '@';
        jpnTextTable[15].value = (short)0xB300;//|
        jpnTextTable[15].letter = '|';
        
        // Digits step by 0x100 from 0xCB00, so '1' is 0xCC00 and '9' is 0xD400. Uppercase letters
        // run from 'A' at 0xDC00 to 'Z' at 0xF500.
        for (i=0;i<=9;i++){
            jpnTextTable[16+i].value = (short)((i<<8)+0xCB00);
            jpnTextTable[16+i].letter = (char)('0'+i);
        }
        for (i=0;i<26;i++){
            jpnTextTable[26+i].value = (short)((i<<8)+0xDC00);
            jpnTextTable[26+i].letter = (char)('A'+i);
        }
        for (i=0;i<26;i++){
            int val = 0xFC + i;
            // The low byte of val becomes the high byte and the high byte becomes the low byte. So
            // 'a' (0xFC) gives 0xFC00, while 'e' (0x100) gives 0x0001 and 'z' (0x115) gives
            // 0x1501.
            jpnTextTable[52+i].value = (short)(((val&0x00FF)<<8) + ((val>>8)&0xFF));
            jpnTextTable[52+i].letter = (char)('a'+i);
        }
    }
    
    /**
     * Builds 256 entries where each set entry's index equals its code. Entries 59 to 62 and 95 and
     * up stay unset, so WriteString stores those chars as 00 00.
     */
    private void InitEngTextTable(){
        int i = 0;
        engTextTable = new TextTable[256];
        for (i=0;i<engTextTable.length;i++){
            engTextTable[i] = new TextTable();
            engTextTable[i].value = 0;
            engTextTable[i].letter = (char)0xFFFF;
        }
        engTextTable[1].letter = '!';
        engTextTable[2].letter = '"';
        engTextTable[3].letter = '#';
        engTextTable[4].letter = '$';
        engTextTable[5].letter = '%';
        engTextTable[6].letter = '&';
        engTextTable[7].letter = '\'';
        engTextTable[8].letter = '(';
        engTextTable[9].letter = ')';
        engTextTable[10].letter = '*';
        engTextTable[11].letter = '+';
        engTextTable[12].letter = ',';
        engTextTable[13].letter = '-';
        engTextTable[14].letter = '.';
        engTextTable[15].letter = '/';
        engTextTable[16].letter = '0';
        engTextTable[17].letter = '1';
        engTextTable[18].letter = '2';
        engTextTable[19].letter = '3';
        engTextTable[20].letter = '4';
        engTextTable[21].letter = '5';
        engTextTable[22].letter = '6';
        engTextTable[23].letter = '7';
        engTextTable[24].letter = '8';
        engTextTable[25].letter = '9';
        engTextTable[26].letter = ':';
        engTextTable[27].letter = ';';
        engTextTable[28].letter = '<';
        engTextTable[29].letter = '=';
        engTextTable[30].letter = '>';
        engTextTable[31].letter = '?';
        engTextTable[32].letter = '@';
        engTextTable[33].letter = 'A';
        engTextTable[34].letter = 'B';
        engTextTable[35].letter = 'C';
        engTextTable[36].letter = 'D';
        engTextTable[37].letter = 'E';
        engTextTable[38].letter = 'F';
        engTextTable[39].letter = 'G';
        engTextTable[40].letter = 'H';
        engTextTable[41].letter = 'I';
        engTextTable[42].letter = 'J';
        engTextTable[43].letter = 'K';
        engTextTable[44].letter = 'L';
        engTextTable[45].letter = 'M';
        engTextTable[46].letter = 'N';
        engTextTable[47].letter = 'O';
        engTextTable[48].letter = 'P';
        engTextTable[49].letter = 'Q';
        engTextTable[50].letter = 'R';
        engTextTable[51].letter = 'S';
        engTextTable[52].letter = 'T';
        engTextTable[53].letter = 'U';
        engTextTable[54].letter = 'V';
        engTextTable[55].letter = 'W';
        engTextTable[56].letter = 'X';
        engTextTable[57].letter = 'Y';
        engTextTable[58].letter = 'Z';
        engTextTable[63].letter = '_';
        engTextTable[64].letter = ' ';
        engTextTable[65].letter = 'a';
        engTextTable[66].letter = 'b';
        engTextTable[67].letter = 'c';
        engTextTable[68].letter = 'd';
        engTextTable[69].letter = 'e';
        engTextTable[70].letter = 'f';
        engTextTable[71].letter = 'g';
        engTextTable[72].letter = 'h';
        engTextTable[73].letter = 'i';
        engTextTable[74].letter = 'j';
        engTextTable[75].letter = 'k';
        engTextTable[76].letter = 'l';
        engTextTable[77].letter = 'm';
        engTextTable[78].letter = 'n';
        engTextTable[79].letter = 'o';
        engTextTable[80].letter = 'p';
        engTextTable[81].letter = 'q';
        engTextTable[82].letter = 'r';
        engTextTable[83].letter = 's';
        engTextTable[84].letter = 't';
        engTextTable[85].letter = 'u';
        engTextTable[86].letter = 'v';
        engTextTable[87].letter = 'w';
        engTextTable[88].letter = 'x';
        engTextTable[89].letter = 'y';
        engTextTable[90].letter = 'z';
        engTextTable[91].letter = '{';
        engTextTable[92].letter = '|';
        engTextTable[93].letter = '}';
        engTextTable[94].letter = '~';
        
        engTextTable[1].value = (short)1;//!
        engTextTable[2].value = (short)2;//"
        engTextTable[3].value = (short)3;//#
        engTextTable[4].value = (short)4;//$
        engTextTable[5].value = (short)5;//%
        engTextTable[6].value = (short)6;//&
        engTextTable[7].value = (short)7;//'
        engTextTable[8].value = (short)8;//(
        engTextTable[9].value = (short)9;//)
        engTextTable[10].value = (short)10;//*
        engTextTable[11].value = (short)11;//+
        engTextTable[12].value = (short)12;//,
        engTextTable[13].value = (short)13;//-
        engTextTable[14].value = (short)14;//.
        engTextTable[15].value = (short)15;///
        engTextTable[16].value = (short)16;//0
        engTextTable[17].value = (short)17;//1
        engTextTable[18].value = (short)18;//2
        engTextTable[19].value = (short)19;//3
        engTextTable[20].value = (short)20;//4
        engTextTable[21].value = (short)21;//5
        engTextTable[22].value = (short)22;//6
        engTextTable[23].value = (short)23;//7
        engTextTable[24].value = (short)24;//8
        engTextTable[25].value = (short)25;//9
        engTextTable[26].value = (short)26;//:
        engTextTable[27].value = (short)27;//;
        engTextTable[28].value = (short)28;//<
        engTextTable[29].value = (short)29;//=
        engTextTable[30].value = (short)30;//>
        engTextTable[31].value = (short)31;//?
        engTextTable[32].value = (short)32;//@
        engTextTable[33].value = (short)33;//A
        engTextTable[34].value = (short)34;//B
        engTextTable[35].value = (short)35;//C
        engTextTable[36].value = (short)36;//D
        engTextTable[37].value = (short)37;//E
        engTextTable[38].value = (short)38;//F
        engTextTable[39].value = (short)39;//G
        engTextTable[40].value = (short)40;//H
        engTextTable[41].value = (short)41;//I
        engTextTable[42].value = (short)42;//J
        engTextTable[43].value = (short)43;//K
        engTextTable[44].value = (short)44;//L
        engTextTable[45].value = (short)45;//M
        engTextTable[46].value = (short)46;//N
        engTextTable[47].value = (short)47;//O
        engTextTable[48].value = (short)48;//P
        engTextTable[49].value = (short)49;//Q
        engTextTable[50].value = (short)50;//R
        engTextTable[51].value = (short)51;//S
        engTextTable[52].value = (short)52;//T
        engTextTable[53].value = (short)53;//U
        engTextTable[54].value = (short)54;//V
        engTextTable[55].value = (short)55;//W
        engTextTable[56].value = (short)56;//X
        engTextTable[57].value = (short)57;//Y
        engTextTable[58].value = (short)58;//Z
        engTextTable[63].value = (short)63;//_
        engTextTable[64].value = (short)64;//space
        engTextTable[65].value = (short)65;//a
        engTextTable[66].value = (short)66;//b
        engTextTable[67].value = (short)67;//c
        engTextTable[68].value = (short)68;//d
        engTextTable[69].value = (short)69;//e
        engTextTable[70].value = (short)70;//f
        engTextTable[71].value = (short)71;//g
        engTextTable[72].value = (short)72;//h
        engTextTable[73].value = (short)73;//i
        engTextTable[74].value = (short)74;//j
        engTextTable[75].value = (short)75;//k
        engTextTable[76].value = (short)76;//l
        engTextTable[77].value = (short)77;//m
        engTextTable[78].value = (short)78;//n
        engTextTable[79].value = (short)79;//o
        engTextTable[80].value = (short)80;//p
        engTextTable[81].value = (short)81;//q
        engTextTable[82].value = (short)82;//r
        engTextTable[83].value = (short)83;//s
        engTextTable[84].value = (short)84;//t
        engTextTable[85].value = (short)85;//u
        engTextTable[86].value = (short)86;//v
        engTextTable[87].value = (short)87;//w
        engTextTable[88].value = (short)88;//x
        engTextTable[89].value = (short)89;//y
        engTextTable[90].value = (short)90;//z
        engTextTable[91].value = (short)91;//{
        engTextTable[92].value = (short)92;//|
        engTextTable[93].value = (short)93;//}
        engTextTable[94].value = (short)94;//~
    }
}
