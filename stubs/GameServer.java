/*
 * GameServer - a plain stand-in for the mobile farm game's server (NOT the real
 * server). It exists only to run and test the Java ME client locally, and it
 * listens on loopback only (InetAddress.getLoopbackAddress()).
 *
 * Run: java stubs/GameServer.java [port]      (default port 19128)
 *
 * Wire (both ways): [command byte][payload length, unsigned short BE][payload],
 * payload fields written with DataOutputStream / read with DataInputStream.
 * Every received message is logged as "recv <cmd> <len> <hex bytes>".
 */
import java.io.*;
import java.net.*;
import java.util.*;
import java.util.concurrent.atomic.AtomicInteger;

public class GameServer {
    static final AtomicInteger CONNECTIONS = new AtomicInteger();

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 19128;
        ServerSocket server = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        log("start " + port);
        while (true) {
            Socket s = server.accept();
            Thread t = new Thread(new Conn(s, CONNECTIONS.incrementAndGet()));
            t.setDaemon(true);
            t.start();
        }
    }

    static synchronized void log(String line) {
        System.out.println(line);
        System.out.flush();
    }

    static class Plant {
        int stage, moisture;
        boolean weedy, pests, thirsty;
        Plant(int stage, boolean weedy, boolean pests, boolean thirsty) {
            this.stage = stage; this.weedy = weedy; this.pests = pests; this.thirsty = thirsty;
            this.moisture = thirsty ? 20 : 37;
        }
    }

    static class Slot {
        int id, type, status;
        boolean occupied;
        Slot(int id, boolean occupied, int type, int status) {
            this.id = id; this.occupied = occupied; this.type = type; this.status = status;
        }
        void clear() { occupied = false; type = 0; status = 0; }
    }

    static class Item {
        int id, count;
        String name;
        Item(int id, String name, int count) { this.id = id; this.name = name; this.count = count; }
    }

    /** Payload builder: a DataOutputStream over a byte buffer. */
    static class Out extends DataOutputStream {
        Out() { super(new ByteArrayOutputStream()); }
        byte[] bytes() { return ((ByteArrayOutputStream) out).toByteArray(); }
    }

    static class Conn implements Runnable {
        final Socket socket;
        final int num;
        DataOutputStream out;
        int playerId;            // 0 = not logged in
        String playerName;
        final int farmId;
        final List<Plant> plants = new ArrayList<>();
        final List<Slot> slots = new ArrayList<>();
        final List<Item> items = new ArrayList<>();

        Conn(Socket socket, int num) {
            this.socket = socket;
            this.num = num;
            farmId = 1000 + num;
            plants.add(new Plant(5, false, false, false));
            plants.add(new Plant(5, true, false, false));
            plants.add(new Plant(2, false, true, true));
            plants.add(new Plant(0, false, false, true));
            plants.add(new Plant(3, true, true, false));
            plants.add(new Plant(1, false, false, false));
            slots.add(new Slot(0, true, 50, 1));
            slots.add(new Slot(1, true, 52, 0));
            slots.add(new Slot(2, true, 54, 1));
            slots.add(new Slot(3, true, 56, 0));
            slots.add(new Slot(4, false, 0, 0));
            items.add(new Item(100, "N\u01b0\u1edbc", 10));
            items.add(new Item(101, "Ph\u00e2n b\u00f3n", 3));
            items.add(new Item(1, "H\u1ea1t gi\u1ed1ng", 2));
            items.add(new Item(116, "Th\u1ee9c \u0103n b\u00f2", 2));
            items.add(new Item(117, "Th\u1ee9c \u0103n g\u00e0", 0));
            items.add(new Item(118, "Th\u1ee9c \u0103n heo", 2));
            items.add(new Item(119, "Thu\u1ed1c ch\u1eefa b\u1ec7nh", 2));
            items.add(new Item(120, "V\u1eafc xin", 2));
            items.add(new Item(123, "Thu\u1ed1c tr\u1eeb s\u00e2u", 1));
            items.add(new Item(124, "Thu\u1ed1c di\u1ec7t c\u1ecf", 3));
        }

        public void run() {
            try {
                DataInputStream in = new DataInputStream(new BufferedInputStream(socket.getInputStream()));
                out = new DataOutputStream(new BufferedOutputStream(socket.getOutputStream()));
                while (true) {
                    byte cmd = in.readByte();
                    int len = in.readUnsignedShort();
                    byte[] payload = new byte[len];
                    in.readFully(payload);
                    StringBuilder sb = new StringBuilder("recv " + cmd + " " + len);
                    for (byte b : payload) sb.append(' ').append(String.format("%02x", b & 0xff));
                    log(sb.toString());
                    try {
                        handle(cmd, new DataInputStream(new ByteArrayInputStream(payload)), len);
                    } catch (IOException | RuntimeException e) {
                        if (socket.isClosed()) throw e;
                        log("bad " + cmd);
                    }
                }
            } catch (IOException | RuntimeException e) {
                // disconnect (EOF or socket error): end this connection's thread
            } finally {
                try { socket.close(); } catch (IOException ignored) { }
            }
        }

        void send(int cmd, Out p) throws IOException {
            byte[] b = p == null ? new byte[0] : p.bytes();
            synchronized (out) {
                out.writeByte(cmd);
                out.writeShort(b.length);
                out.write(b);
                out.flush();
            }
        }

        void text(String s) throws IOException {
            Out p = new Out();
            p.writeUTF(s);
            send(2, p);
        }

        Item item(int id) {
            for (Item it : items) if (it.id == id) return it;
            return null;
        }

        Slot slot(int id) {
            for (Slot s : slots) if (s.id == id) return s;
            return null;
        }

        void handle(byte cmd, DataInputStream in, int len) throws IOException {
            switch (cmd) {
                case 1: { // login
                    in.readInt();
                    String name = in.readUTF();
                    in.readUTF();
                    in.readUTF();
                    if (name.trim().isEmpty()) { text("Sai t\u00ean \u0111\u0103ng nh\u1eadp"); return; }
                    playerId = 1 + num * 10;
                    playerName = name.trim();
                    Out p = new Out();
                    p.writeInt(playerId);
                    p.writeUTF(playerName);
                    p.writeUTF("k" + playerId);
                    send(1, p);
                    return;
                }
                case 2: request(in.readInt()); return;
                case 3: text("Th\u00e0nh t\u00edch c\u1ee7a " + in.readInt() + ": 0 th\u1eafng"); return;
                case 4: {
                    int id = in.readInt();
                    text("Ng\u01b0\u1eddi ch\u01a1i " + (playerId != 0 && id == playerId ? playerName : String.valueOf(id)));
                    return;
                }
                case 5: playerId = 0; playerName = null; return; // logout, no answer
                case -23: // ATM
                    if (len == 0) text("S\u1ed1 d\u01b0: 10000 xu");
                    else text("\u0110\u00e3 r\u00fat " + in.readInt() + " xu");
                    return;
                case 64: useItem(in); return;
                case 65: case 73: { // clear slot / sell
                    in.readInt();
                    byte slotId = in.readByte();
                    Slot s = slot(slotId);
                    if (s != null) s.clear();
                    Out p = new Out();
                    p.writeByte(slotId);
                    send(cmd, p);
                    return;
                }
                case 66: { // harvest
                    in.readInt();
                    byte index = in.readByte();
                    if (index >= 0 && index < plants.size() && plants.get(index).stage == 5) plants.get(index).stage = 0;
                    Out p = new Out();
                    p.writeByte(index);
                    send(66, p);
                    return;
                }
                case 72: in.readInt(); text("\u0110\u00e3 l\u00e0m \u0111\u1ea5t ki\u1ec3u " + (in.readByte() + 1)); return;
                case 6: case 28: { // refresh / find table
                    Out p = new Out();
                    p.writeByte(1);
                    p.writeByte(2);
                    p.writeByte(3);
                    p.writeInt(playerId);
                    p.writeUTF(playerId != 0 ? playerName : "B\u1ea1n");
                    p.writeInt(201);
                    p.writeUTF("Lan");
                    p.writeInt(202);
                    p.writeUTF("Minh");
                    send(6, p);
                    return;
                }
                case 9: { // chat
                    in.readByte();
                    in.readByte();
                    String msg = in.readUTF();
                    Out p = new Out();
                    p.writeUTF(playerName != null ? playerName : "B\u1ea1n");
                    p.writeUTF(msg);
                    send(3, p);
                    return;
                }
                case -18: text("\u0110\u00e3 r\u1eddi b\u00e0n"); return;
                case 16: in.readByte(); in.readByte(); in.readBoolean(); text("\u0110\u00e3 s\u1eb5n s\u00e0ng"); return;
                default: // only logged
            }
        }

        void request(int code) throws IOException {
            switch (code) {
                case 9: send(5, null); break;
                case 10: sendFarm(); break;
                case 11: text("\u0110\u00e3 l\u01b0u n\u00f4ng tr\u1ea1i"); break;
                case 12: text("C\u1eeda h\u00e0ng: H\u1ea1t gi\u1ed1ng 10 xu, Ph\u00e2n b\u00f3n 20 xu, N\u01b0\u1edbc 5 xu"); break;
                case 13: text("Th\u1ea7y \u0111\u00e3 \u0111\u1ebfn"); break;
                case 4: case 5:
                    for (int id = 116; id <= 118; id++) item(id).count++;
                    text(code == 4 ? "\u0110\u00e3 mua th\u1ee9c \u0103n" : "\u0110\u00e3 mua th\u1ee9c \u0103n 2");
                    break;
                default: text("NPC " + (code - 100));
            }
        }

        void sendFarm() throws IOException {
            Out p = new Out();
            p.writeInt(farmId);
            p.writeByte(plants.size());
            for (Plant pl : plants) {
                p.writeByte(pl.stage);
                p.writeBoolean(pl.weedy);
                p.writeBoolean(pl.pests);
                p.writeBoolean(pl.thirsty);
                p.writeByte(pl.moisture);
            }
            p.writeByte(slots.size());
            for (Slot s : slots) {
                p.writeByte(s.id);
                p.writeBoolean(s.occupied);
                p.writeByte(s.type);
                p.writeByte(s.status);
            }
            p.writeByte(items.size());
            for (Item it : items) {
                p.writeShort(it.id);
                p.writeShort(it.id); // iconId = id
                p.writeUTF(it.name);
                p.writeShort(it.count);
            }
            send(4, p);
        }

        void useItem(DataInputStream in) throws IOException {
            in.readInt(); // farmId (not checked)
            byte index = in.readByte();
            short itemId = in.readShort();
            Item it = item(itemId);
            boolean slotItem = itemId >= 116 && itemId <= 120;
            boolean ok = it != null && it.count > 0;
            Plant plant = !slotItem && index >= 0 && index < plants.size() ? plants.get(index) : null;
            Slot slot = slotItem && index >= 0 ? slot(index) : null;
            int kind = plant != null ? 0 : slot != null ? 1 : 2;
            if (ok) {
                it.count--;
                if (plant != null) {
                    switch (itemId) {
                        case 100: plant.thirsty = false; plant.moisture = 37; break;
                        case 101: plant.stage = Math.min(5, plant.stage + 1); break;
                        case 1: if (plant.stage == 0) plant.stage = 1; break;
                        case 124: plant.weedy = false; break;
                        case 123: plant.pests = false; break;
                        default:
                    }
                } else if (slot != null) {
                    if (itemId <= 118) slot.status = 2;       // food: fed
                    else if (itemId == 119) slot.status = 0;  // cure
                }                                            // 120 vaccine: unchanged
            }
            Out p = new Out();
            p.writeShort(itemId);
            p.writeShort(it != null ? it.count : 0);
            p.writeByte(index);
            p.writeByte(kind);
            if (kind == 0) {
                p.writeByte(plant.stage);
                p.writeBoolean(plant.weedy);
                p.writeBoolean(plant.pests);
                p.writeBoolean(plant.thirsty);
            } else if (kind == 1) {
                p.writeByte(slot.status);
            }
            send(64, p);
            if (index == -1 && ok) text("\u0110\u00e3 d\u00f9ng " + it.name);
        }
    }
}
