/*
 * Every call opens the store, creating it if absent, and closes it again, so no handle is kept
 * between calls. Each record is two writeUTF strings, name then password. Failures are printed and
 * swallowed: getAccounts then returns the accounts read before the error.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.util.Vector;

import javax.microedition.rms.InvalidRecordIDException;
import javax.microedition.rms.RecordStore;

/**
 * Saved accounts {name, password}, one record each in the RecordStore "accounts", in the order
 * they were added.
 */
public final class AccountStore {
   public static Vector getAccounts() {
      Vector accounts = new Vector();
      try {
         RecordStore store = RecordStore.openRecordStore("accounts", true);
         Vector ids = recordIds(store);
         for (int i = 0; i < ids.size(); ++i) {
            DataInputStream in = new DataInputStream(new ByteArrayInputStream(store.getRecord(((Integer) ids.elementAt(i)).intValue())));
            accounts.addElement(new String[]{in.readUTF(), in.readUTF()});
         }

         store.closeRecordStore();
      } catch (Exception e) {
         e.printStackTrace();
      }

      return accounts;
   }

   public static void add(String name, String password) {
      try {
         ByteArrayOutputStream buffer = new ByteArrayOutputStream();
         DataOutputStream out = new DataOutputStream(buffer);
         out.writeUTF(name);
         out.writeUTF(password);
         RecordStore store = RecordStore.openRecordStore("accounts", true);
         store.addRecord(buffer.toByteArray(), 0, buffer.size());
         store.closeRecordStore();
      } catch (Exception e) {
         e.printStackTrace();
      }
   }

   public static void remove(int index) {
      try {
         RecordStore store = RecordStore.openRecordStore("accounts", true);
         store.deleteRecord(((Integer) recordIds(store).elementAt(index)).intValue());
         store.closeRecordStore();
      } catch (Exception e) {
         e.printStackTrace();
      }
   }

   /**
    * Lists live record IDs in ascending order by probing each ID below getNextRecordID; deleted
    * IDs throw InvalidRecordIDException and are skipped. Example: IDs 1 to 3 with 2 deleted give
    * [1, 3], so remove(1) deletes record 3, the same position getAccounts gave it.
    */
   private static Vector recordIds(RecordStore store) throws Exception {
      Vector ids = new Vector();
      for (int id = 1; id < store.getNextRecordID(); ++id) {
         try {
            store.getRecordSize(id);
            ids.addElement(new Integer(id));
         } catch (InvalidRecordIDException e) {
         }
      }

      return ids;
   }
}
