package renvania;

import java.awt.Desktop;
import java.lang.reflect.Method;

/**
 * Stand-in for the Mac application-menu adapter that SaveEditFrame calls. It hands the application
 * menu's Quit and About to methods of the frame through java.awt.Desktop. Where the platform offers
 * no such handlers, Desktop throws and the caller's catch takes over.
 */
public class OSXAdapter
{
    /** Makes the application menu's Quit invoke quitHandler on target. */
    public static void setQuitHandler(Object target, Method quitHandler)
    {
        Desktop.getDesktop().setQuitHandler((event, response) -> {
            invoke(target, quitHandler);
            // the invoked method closes the program itself
            response.cancelQuit();
        });
    }

    /** Makes the application menu's About invoke aboutHandler on target. */
    public static void setAboutHandler(Object target, Method aboutHandler)
    {
        Desktop.getDesktop().setAboutHandler(event -> invoke(target, aboutHandler));
    }

    private static void invoke(Object target, Method handler)
    {
        try
        {
            handler.invoke(target);
        }
        catch (ReflectiveOperationException e)
        {
            throw new RuntimeException(e);
        }
    }
}
