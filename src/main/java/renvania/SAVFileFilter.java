/*
 * A file-chooser filter that shows directories, so the user can browse into them, and files whose
 * names end in ".sav" in any letter case.
 */
package renvania;

import java.io.File;

import javax.swing.filechooser.FileFilter;

public class SAVFileFilter extends FileFilter
{
    public SAVFileFilter() { }
    
    @Override
    public String getDescription()
    {
        return "GBA battery .SAV";
    }
    
    @Override
    public boolean accept(File file)
    {
        return (file.isDirectory() || file.getName().toLowerCase().endsWith(".sav"));
    }
}
