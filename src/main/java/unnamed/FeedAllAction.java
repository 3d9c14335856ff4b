/*
 * Goes through every slot of the current farm. For each occupied slot whose food is in stock it
 * sends a use-item command with that food, and it puts a label above every slot to show the
 * outcome. Two flags gather the results for one summary alert at the end.
 */
package unnamed;

import java.util.Vector;

import main.MainScreen;

public final class FeedAllAction implements Action {
    FeedAllAction() {
    }

    public final void execute() {
        boolean outOfFood = false;
        Vector slots = GameState.slots;
        boolean fed = false;
        int index = 0;
        while (index < slots.size()) {
            Slot slot;
            // Unoccupied slots only get a label; they count as neither fed nor out of food.
            if (!(slot = (Slot) slots.elementAt(index)).occupied) {
                slot.label = new Label(25, "Kh\u00f4ng \u0111\u00f3i\n", (byte) 0);
                // Each label is placed 45 units above the slot's position.
                slot.label.place(slot.x, slot.y - 45);
            } else {
                // Item id of the food for this animal type
                int food;
                // Animal types 50, 52 and 54 map to items 117, 118 and 116. Any other type gets -1
                // and the unsupported label.
                switch (slot.animalType) {
                    case 50: {
                        food = 117;
                        break;
                    }
                    case 52: {
                        food = 118;
                        break;
                    }
                    case 54: {
                        food = 116;
                        break;
                    }
                    default: {
                        food = -1;
                        break;
                    }
                }
                if (food != -1) {
                    // Stock is read from Inventory for each slot; nothing here lowers the count.
                    if (Inventory.count(food) > 0) {
                        GameCommands.getInstance().useItem(GameState.farmId, slot.id, food);
                        slot.label = new Label(25, "No b\u1ee5ng", (byte) 0);
                        slot.label.place(slot.x, slot.y - 45);
                        fed = true;
                    } else {
                        slot.label = new Label(25, "H\u1ebft th\u1ee9c \u0103n", (byte) 0);
                        slot.label.place(slot.x, slot.y - 45);
                        outOfFood = true;
                    }
                } else {
                    slot.label = new Label(25, "Ch\u01b0a h\u1ed7 tr\u1ee3", (byte) 0);
                    slot.label.place(slot.x, slot.y - 45);
                }
            }
            index++;
        }
        // The summary checks fed first. If nothing was fed, it tells whether food ran out.
        if (!fed) {
            MainScreen.showAlert("Kh\u00f4ng cho \u0103n\n" + (outOfFood ? "H\u1ebft th\u1ee9c \u0103n" : "T\u1ea5t c\u1ea3 \u0111\u1ec1u kh\u00f4ng \u0111\u00f3i"));
        } else if (outOfFood) {
            MainScreen.showAlert("Cho \u0103n xong", new Notice("Ch\u00fa \u00fd:H\u1ebft th\u1ee9c \u0103n"));
        } else {
            MainScreen.showAlert("Cho \u0103n xong");
        }
    }
}
