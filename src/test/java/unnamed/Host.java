package unnamed;

import static org.junit.Assert.fail;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Vector;
import java.util.function.BooleanSupplier;

import org.microemu.DisplayComponent;
import org.microemu.EmulatorContext;
import org.microemu.app.Common;
import org.microemu.app.ui.noui.NoUiDisplayComponent;
import org.microemu.app.util.DeviceEntry;
import org.microemu.device.DeviceDisplay;
import org.microemu.device.FontManager;
import org.microemu.device.InputMethod;
import org.microemu.device.j2se.J2SEDevice;
import org.microemu.device.j2se.J2SEDeviceDisplay;
import org.microemu.device.j2se.J2SEFontManager;
import org.microemu.device.j2se.J2SEInputMethod;

import main.GameCanvas;
import main.GameMidlet;
import main.MainScreen;

/**
 * Test host: MicroEmulator's device with no window and memory record stores, the MIDlet's screen
 * (updated by the tests, not by the canvas thread), and stubs/GameServer.java on port 19177 whose
 * "recv" lines are collected in received.
 */
public final class Host {
   public static final String URL = "socket://localhost:19177";
   public static final Vector<String> received = new Vector<String>();
   private static Process server;

   /** Starts all once; each call clears the screen. */
   public static synchronized void start() throws Exception {
      // The server process doubles as the started flag; start is synchronized, so setup runs once
      // per JVM.
      if (server == null) {
         setUp();
      }
      MainScreen.clearScreen();
   }

   private static void setUp() throws Exception {
      EmulatorContext context = new EmulatorContext() {
         // No window; resources come from the test classpath.
         DisplayComponent component = new NoUiDisplayComponent();
         InputMethod input = new J2SEInputMethod();
         DeviceDisplay display = new J2SEDeviceDisplay(this);
         FontManager fonts = new J2SEFontManager();
         public DisplayComponent getDisplayComponent() { return component; }
         public InputMethod getDeviceInputMethod() { return input; }
         public DeviceDisplay getDeviceDisplay() { return display; }
         public FontManager getDeviceFontManager() { return fonts; }
         public InputStream getResourceAsStream(String name) { return Host.class.getResourceAsStream(name); }
         public boolean platformRequest(String url) { return false; }
      };
      // Memory record stores, so saved accounts do not outlive the JVM.
      new Common(context).initParams(new ArrayList<String>(Arrays.asList("--rms", "memory")), new DeviceEntry("Default device", null, "org/microemu/device/default/device.xml", true, false), J2SEDevice.class);
      GameMidlet.midlet = new GameMidlet();
      MainScreen.gameCanvas = new GameCanvas();
      MainScreen.init();
      // The stub runs as a separate Java process and is destroyed at JVM exit.
      server = new ProcessBuilder("java", "stubs/GameServer.java", "19177").redirectErrorStream(true).start();
      Runtime.getRuntime().addShutdownHook(new Thread(server::destroy));
      BufferedReader out = new BufferedReader(new InputStreamReader(server.getInputStream(), "UTF-8"));
      // Blocks for the server's first line, which is not collected.
      out.readLine();
      // Collects every later line. received is a Vector, so tests can read it while this thread
      // adds to it.
      new Thread(() -> {
         try {
            for (String line; (line = out.readLine()) != null;) {
               received.add(line);
            }
         } catch (Exception e) {
         }
      }).start();
      // Every login goes to the stub server.
      GameMidlet.servers = new String[][]{{"test", URL}};
   }

   /** A new connection (so a new farm on the server) logged in as "nam"; received is emptied. */
   public static void login() throws Exception {
      start();
      // Closing first gives a new connection and so a new farm.
      GameSession.getInstance().close();
      ServerApi.getInstance().connect(URL);
      GameSession.getInstance().usernameField.text = "Nam";
      GameSession.getInstance().passwordField.text = "1";
      GameSession.getInstance().login();
      waitFor(() -> GameMidlet.player != null);
      received.clear();
   }

   /** login(), then the farm opened through its menu action, with no 30 s refresh started. */
   public static void farm() throws Exception {
      login();
      // Marks the second worker as started, so no 30 s refresh sends extra messages during tests.
      Field secondWorkerStarted = MenuBuilder.class.getDeclaredField("secondWorkerStarted");
      secondWorkerStarted.setAccessible(true);
      secondWorkerStarted.setBoolean(null, true);
      new GameOpenAction(new GameState()).run();
      waitFor(() -> Scene.mode == Scene.FARM);
      received.clear();
   }

   public static void waitFor(BooleanSupplier condition) throws InterruptedException {
      // Polls every 10 ms for at most 5 s; the failure lists what the server got and the open
      // alert.
      for (long end = System.currentTimeMillis() + 5000; !condition.getAsBoolean(); Thread.sleep(10)) {
         if (System.currentTimeMillis() > end) {
            fail("timed out; server got " + received + ", alert " + MainScreen.alert);
         }
      }
   }

   /** The next alert's text; it is closed with key 5, which runs what follows it. */
   public static String alert() throws InterruptedException {
      waitFor(() -> MainScreen.alert != null);
      String text = MainScreen.alert;
      press(5);
      return text;
   }

   /** Waits until the server has got n messages and gives them. */
   public static String got(int n) throws InterruptedException {
      waitFor(() -> received.size() >= n);
      return String.join("|", received);
   }

   public static void press(int key) {
      // Sets the key flag and runs one update, since no canvas thread drives the screen.
      MainScreen.keyFlags[key] = true;
      MainScreen.update();
   }

   /** Runs, with key 5, the shown menu's or toolbar's entry with this label. */
   public static void choose(String label) {
      // The menu wins when visible; otherwise the overlay is searched.
      Menu menu = MainScreen.menu.visible ? MainScreen.menu : MainScreen.overlay;
      // A hidden menu matches nothing, so the test fails.
      for (int i = 0; menu.visible && i < menu.items.size(); i++) {
         if (((MenuItem) menu.items.elementAt(i)).label.equals(label)) {
            menu.selected = i;
            press(5);
            return;
         }
      }
      fail("no " + label + " in the menu");
   }
}
