/*
 * Checks the farm features end to end against the stub server, with each test starting from
 * Host.farm, which logs in on a new connection so the server hands out a fresh farm, opens it and
 * empties received. Server messages are compared by their trailing bytes, alerts are read and
 * dismissed in the order the actions raise them, and Scene.update is called by hand to advance
 * crop effects and walking.
 */
package unnamed;

import static org.junit.Assert.*;

import org.junit.Test;

import main.MainScreen;

public class FarmTest {
   private static Plant plant(int index) {
      return (Plant) GameState.plants.elementAt(index);
   }

   /**
    * Counts only AnimalSprite entities, since the scene holds other kinds too.
    */
   private static int animals() {
      int count = 0;
      for (Object entity : Scene.entities) {
         count += entity instanceof AnimalSprite ? 1 : 0;
      }
      return count;
   }

   @Test
   public void farmScreenShowsTheServersFarmAndItsMenuTabs() throws Exception {
      // The stub's farm: six plants, five slots, four animals and two troughs in troughs[1].
      Host.farm();
      assertEquals(6, GameState.plants.size());
      assertEquals(5, GameState.slots.size());
      assertEquals(4, animals());
      assertEquals(2, GameState.troughs[1].size());
      Host.press(10);
      assertEquals("Chức năng", ((MenuItem) MainScreen.menu.items.elementAt(0)).label);
      assertEquals("Nông trại", ((MenuItem) MainScreen.menu.items.elementAt(3)).label);
      Host.choose("Kho");
      assertEquals(3 + 10, GameState.current.menuItems.size());
      Host.choose("Nước x10");
      assertEquals("Đã dùng Nước", Host.alert());
      // One use takes the water count from 10 to 9.
      assertEquals(9, Inventory.count(100));
      Host.press(10);
      Host.choose("Chuồng");
      Host.choose("Dọn ô 1");
      // Clearing slot 1 removes its animal from the scene asynchronously, hence the wait.
      Host.waitFor(() -> animals() == 3);
      assertFalse(GameState.findSlot(1).occupied);
      Host.press(10);
      Host.choose("Chức năng");
      Host.choose("Cửa hàng");
      assertTrue(Host.alert().startsWith("Cửa hàng"));
      Host.press(10);
      Host.choose("Rời nông trại");
      // Leaving returns to the home scene and drops the current farm.
      Host.waitFor(() -> Scene.mode == Scene.HOME);
      assertNull(GameState.current);
   }

   @Test
   public void waterAllWatersEachPlantInTurn() throws Exception {
      Host.farm();
      new OpenFarmAction().execute();
      Host.choose("Tưới nước");
      assertEquals("Đã tưới nước", Host.alert());
      // One message per plant, the last one for plant 5.
      assertEquals(6, Host.received.size());
      assertTrue(Host.received.get(5).endsWith("05 00 64"));
      for (Object plant : GameState.plants) {
         assertFalse(((Plant) plant).thirsty);
      }
   }

   @Test
   public void plowSendsThePlotTypeChosenInThePopup() throws Exception {
      Host.farm();
      new PlowAction().execute();
      // Keys 6 then 5 move to another popup entry and confirm it; both the alert and the message's
      // last byte must reflect that choice.
      Host.press(6);
      Host.press(5);
      assertEquals("Đã làm đất kiểu 2", Host.alert());
      assertTrue(Host.got(1).startsWith("recv 72 5 00 00"));
      assertTrue(Host.received.get(0).endsWith(" 01"));
   }

   @Test
   public void sprayTreatsWeedsThenPestsOfTheSamePlantAndStopsWhenOut() throws Exception {
      Host.farm();
      new SprayAllAction().execute();
      assertEquals("Hết thuốc trừ sâu", Host.alert());
      // Plant 1 weeds, plant 2 pests (the last pesticide), plant 4 weeds, then its pests find none left.
      assertEquals(3, Host.received.size());
      assertTrue(Host.received.get(0).endsWith("01 00 7c") && Host.received.get(1).endsWith("02 00 7b") && Host.received.get(2).endsWith("04 00 7c"));
      // Plant 4 lost its weeds, but its pests stay because the pesticide ran out first.
      assertFalse(plant(4).weedy);
      assertTrue(plant(4).pests);
   }

   @Test
   public void harvestTakesOnlyRipePlantsAndTheCropRises() throws Exception {
      Host.farm();
      new HarvestAllAction().execute();
      // Waits for both messages and for the action to stop waiting before plant stages are read.
      Host.waitFor(() -> Host.received.size() == 2 && !HarvestAllAction.waiting);
      assertTrue(Host.received.get(0).endsWith(" 00") && Host.received.get(1).endsWith(" 01"));
      assertEquals(0, plant(0).stage);
      assertEquals(0, plant(1).stage);
      assertEquals(2, plant(2).stage);
      // Two entities beyond the baseline of 2 + animals appear, one per harvested plant, and 20
      // updates remove them.
      assertEquals(2, Scene.entities.size() - 2 - animals());
      for (int i = 0; i < 20; i++) {
         Scene.update();
      }
      assertEquals(2 + animals(), Scene.entities.size());
      new HarvestAllAction().execute();
      assertEquals("Không có gì cả", Host.alert());
   }

   @Test
   public void fertilizeAndSowUseTheirItemOnThePlants() throws Exception {
      Host.farm();
      new FertilizeAction(-1).execute();
      assertEquals("Đã bón phân", Host.alert());
      assertEquals(6, Host.received.size());
      // Fertilizing moves plant 2 from stage 2 to 3.
      assertEquals(3, plant(2).stage);
      Host.received.clear();
      new SowAction().execute();
      assertEquals("Đã gieo hạt", Host.alert());
      // Only one seed use is expected, and it takes plant 3 from stage 0 to 1.
      assertEquals(1, Host.received.size());
      assertEquals(1, plant(3).stage);
   }

   @Test
   public void feedGivesEachAnimalItsFoodAndWarnsOfFoodRunOut() throws Exception {
      Host.farm();
      new OpenLivestockAction().execute();
      Host.choose("Cho ăn");
      assertEquals("Cho ăn xong", Host.alert());
      // Feeding ends with its own alert, followed by a separate warning that the food ran out.
      assertEquals("Chú ý:Hết thức ăn", Host.alert());
      String[] labels = {"Hết thức ăn", "No bụng", "No bụng", "Chưa hỗ trợ", "Không đói\n"};
      for (int i = 0; i < 5; i++) {
         assertEquals(labels[i], GameState.findSlot(i).label.text);
      }
      // Joined lines are separated by '|', so the first message ends with 01 00 76.
      assertTrue(Host.got(2).contains("01 00 76|") && Host.received.get(1).endsWith("02 00 74"));
      // Waits for animal 1 to reach status 2 before the 25 updates that remove its label.
      Host.waitFor(() -> ((AnimalSprite) Scene.findEntity(1)).status == 2);
      for (int i = 0; i < 25; i++) {
         Scene.update();
      }
      assertNull(GameState.findSlot(1).label);
      // Empties every item so that feeding has nothing to give.
      for (Object item : Inventory.items) {
         ((Item) item).count = 0;
      }
      new FeedAllAction().execute();
      assertEquals("Không cho ăn\nHết thức ăn", Host.alert());
   }

   @Test
   public void cureTreatsOccupiedSlotsWhileMedicineLasts() throws Exception {
      Host.farm();
      new CureAction().execute();
      assertEquals("Hết thuốc", Host.alert());
      assertEquals(2, Host.received.size());
      // Two cures use up the medicine, item 119.
      assertEquals(0, Inventory.count(119));
   }

   @Test
   public void sellSellsEachAnimalOneAtATime() throws Exception {
      Host.farm();
      new SellAction().execute();
      assertEquals("Đã bán", Host.alert());
      // One message per animal, and every animal leaves the scene.
      assertEquals(4, Host.received.size());
      assertEquals(0, animals());
   }

   @Test
   public void hungryAnimalWalksToATrough() throws Exception {
      Host.farm();
      AnimalSprite animal = (AnimalSprite) Scene.findEntity(0);
      assertEquals(1, animal.status);
      // 400 updates give the hungry animal time to reach a trough.
      for (int i = 0; i < 400; i++) {
         Scene.update();
      }
      boolean near = false;
      for (Object trough : GameState.troughs[1]) {
         // Near means within 10 units on both axes of some trough in troughs[1].
         near |= Math.abs(((Trough) trough).x - animal.x) <= 10 && Math.abs(((Trough) trough).y - animal.y) <= 10;
      }
      assertTrue(near);
   }
}
