/*
 * Owns the single connection and both directions of the protocol. Outgoing messages are assembled
 * in the inherited message field and written by the synchronized write, so threads sending at once
 * cannot interleave frames. connect starts a reader thread that splits the input into frames and
 * passes each to handle. handle updates GameState, Scene, the lobby and the inventory directly on
 * that thread. close drops the streams before closing, which is how the reader tells a deliberate
 * close from a lost connection.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import javax.microedition.io.Connector;
import javax.microedition.io.StreamConnection;
import javax.microedition.lcdui.Display;

import main.GameMidlet;
import main.MainScreen;

/**
 * The connection to the game server. Every message both ways is [command byte][payload length,
 * unsigned short][payload]; a reader thread handles what the server sends.
 */
public final class ServerApi extends MessageWriter implements Runnable {
   private static ServerApi instance;
   private StreamConnection connection;
   private DataInputStream input;
   private DataOutputStream output;
   /**
    * Sent first in every login, so set it with setUserId beforehand.
    */
   private int userId;

   public static ServerApi getInstance() {
      if (instance == null) {
         instance = new ServerApi();
      }

      return instance;
   }

   public final void connect(String url) throws IOException {
      // Any previous connection is closed first; its reader sees its input replaced and ends
      // quietly.
      this.close();
      StreamConnection opened = (StreamConnection) Connector.open(url);
      this.input = opened.openDataInputStream();
      this.output = opened.openDataOutputStream();
      // The reader thread starts only after both streams are set, since run reads input as it
      // begins.
      this.connection = opened;
      new Thread(this).start();
   }

   public final void close() {
      StreamConnection opened = this.connection;
      // The fields are cleared before the close, so the reader's check in run sees a different
      // input.
      this.connection = null;
      this.input = null;
      this.output = null;
      if (opened != null) {
         try {
            opened.close();
         } catch (IOException e) {
         }
      }
   }

   /**
    * Writes one frame; with no connection nothing is written and an alert tells it.
    */
   public final synchronized void write(Message message, boolean flush) {
      if (this.output == null) {
         MainScreen.showAlert("Ch\u01b0a k\u1ebft n\u1ed1i");
         return;
      }

      try {
         this.output.writeByte(message.command);
         // The length counts only the payload, not the command byte or the length field itself.
         this.output.writeShort(message.buffer.size());
         this.output.write(message.buffer.toByteArray());
         if (flush) {
            // Unflushed frames wait in the stream until a later flush, which send relies on.
            this.output.flush();
         }
      } catch (IOException e) {
      }
   }

   /**
    * Writes an empty-payload frame without flushing, so several can go out with one flush call.
    */
   public final synchronized void send(byte command) {
      this.startMessage(command);
      this.write(this.message, false);
   }

   public final synchronized void flush() {
      try {
         if (this.output != null) {
            this.output.flush();
         }
      } catch (IOException e) {
      }
   }

   public final void setUserId(int userId) {
      this.userId = userId;
   }

   public final synchronized void login(String name, String password, String version) {
      this.startMessage((byte) 1);
      try {
         DataOutputStream stream = this.message.getStream();
         // Payload: the user id, then name, password and version as modified UTF-8 strings, each
         // led by a 2-byte length.
         stream.writeInt(this.userId);
         stream.writeUTF(name);
         stream.writeUTF(password);
         stream.writeUTF(version);
      } catch (IOException e) {
      }

      this.sendMessage();
   }

   final synchronized void sendInt(int command, int value) {
      this.startMessage((byte) command);
      try {
         // For example, sendRequest(10) goes out as the bytes 2, then 0 4, then 0 0 0 10.
         this.message.getStream().writeInt(value);
      } catch (IOException e) {
      }

      this.sendMessage();
   }

   public final void viewAchievements(int id) {
      this.sendInt(3, id);
   }

   public final void requestPlayerInfo(int id) {
      this.sendInt(4, id);
   }

   public final void sendRequest(int code) {
      this.sendInt(2, code);
   }

   public final void run() {
      // Kept locally so that a later connect or close, which replaces the field, can be recognised
      // in the catch.
      DataInputStream in = this.input;
      try {
         while (true) {
            byte command = in.readByte();
            // Each payload gets its own stream, so a handler that reads less than the payload
            // leaves the next frame aligned.
            byte[] payload = new byte[in.readUnsignedShort()];
            in.readFully(payload);
            // handle runs on this thread; an IOException from it, such as reading past the
            // payload, also ends the loop.
            this.handle(command, new DataInputStream(new ByteArrayInputStream(payload)));
         }
      } catch (IOException e) {
         // A connection closed here on purpose has already dropped its input.
         if (this.input == in) {
            GameSession.getInstance().close();
            MainScreen.showAlert("M\u1ea5t k\u1ebft n\u1ed1i");
         }
      }
   }

   /**
    * Applies one server message.
    */
   public final void handle(byte command, DataInputStream in) throws IOException {
      switch (command) {
      case 1:
         // Login reply: id and name, then a user key for the session.
         GameMidlet.player = new Player(in.readInt(), in.readUTF());
         GameSession.getInstance().userKey = in.readUTF();
         Scene.mode = Scene.HOME;
         MainScreen.clearScreen();
         // Skipped when no midlet is registered.
         if (GameMidlet.midlet != null) {
            Display.getDisplay(GameMidlet.midlet).setCurrent(MainScreen.gameCanvas);
         }
         break;
      case 2:
         MenuBuilder.showMessage(in.readUTF());
         break;
      case 3:
         MenuBuilder.addChatMessage(in.readUTF(), in.readUTF());
         break;
      case 4:
         GameState.load(in);
         break;
      case 5:
         // Empties the entities before the home scene shows.
         Scene.entities.removeAllElements();
         Scene.mode = Scene.HOME;
         break;
      case 6:
         RoomInfo.zone = in.readByte();
         RoomInfo.room = in.readByte();
         LobbyScreen.getInstance().players.removeAllElements();
         // The player list replaces the old one: a count byte, then an id and a name per player.
         for (int n = in.readByte(); n > 0; --n) {
            LobbyScreen.getInstance().players.addElement(new Player(in.readInt(), in.readUTF()));
         }

         Scene.entities.removeAllElements();
         Scene.mode = Scene.LOBBY;
         break;
      case 64:
         int itemId = in.readShort();
         int count = in.readShort();
         int index = in.readByte();
         byte kind = in.readByte();
         // Every inventory entry with this id takes the count; the loop does not stop at the first
         // match.
         for (int i = 0; i < Inventory.items.size(); ++i) {
            Item item = (Item) Inventory.items.elementAt(i);
            if (item.id == itemId) {
               item.count = count;
            }
         }

         if (kind == 0) {
            // For kind 0, index is a position in plants and four fields follow; moisture is not
            // sent here.
            Plant plant = (Plant) GameState.plants.elementAt(index);
            plant.stage = in.readByte();
            plant.weedy = in.readBoolean();
            plant.pests = in.readBoolean();
            plant.thirsty = in.readBoolean();
         } else if (kind == 1) {
            // For kind 1, index is a slot id, and the animal entity with that id gets the same
            // status.
            byte status = in.readByte();
            GameState.findSlot(index).status = status;
            Entity animal = Scene.findEntity(index);
            if (animal != null) {
               ((MovingEntity) animal).status = status;
            }
         }

         MenuBuilder.resetFlagsFor(command);
         break;
      case 65:
      case 73:
         // Both codes empty a slot by its id; an unknown id changes nothing except the flags reset
         // below.
         Slot slot = GameState.findSlot(in.readByte());
         if (slot != null) {
            slot.occupied = false;
            slot.animalType = 0;
            slot.status = 0;
            Entity animal = Scene.findEntity(slot.id);
            if (animal != null) {
               Scene.removeEntity(animal);
            }
         }

         MenuBuilder.resetFlagsFor(command);
         break;
      case 66:
         // The byte is the plant's position in plants, and its stage goes back to 0.
         Plant plant = (Plant) GameState.plants.elementAt(in.readByte());
         plant.stage = 0;
         // The crop rises from the plant and goes.
         ItemDrop drop = new ItemDrop((byte) 1, (short) 1, -1);
         drop.id = -1;
         drop.launch(-2, (short) plant.x, (short) plant.y);
         drop.setTargetById(-1);
         Scene.entities.addElement(drop);
         MenuBuilder.resetFlagsFor(command);
         break;
      // Unknown commands are ignored; their payload was already read in full, so the stream stays
      // aligned.
      default:
         break;
      }
   }
}
