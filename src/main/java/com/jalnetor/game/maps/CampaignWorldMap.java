package com.jalnetor.game.maps;

import com.jalnetor.game.maps.cemetary.CemetaryEntrance;
import com.jalnetor.game.maps.cemetary.ChamberOfBones;
import com.jalnetor.game.maps.cemetary.CryptAntechamber;
import com.jalnetor.game.maps.cemetary.CrypticPassage;
import com.jalnetor.game.maps.cemetary.OutsideCrypt;
import com.jalnetor.game.maps.cemetary.TombOfTheSorcerer;
import com.jalnetor.game.maps.city.CutthroatAlley;
import com.jalnetor.game.maps.city.GardenDistrict;
import com.jalnetor.game.maps.city.Library;
import com.jalnetor.game.maps.city.MerchantStreet;
import com.jalnetor.game.maps.city.TheLibrarySquare;
import com.jalnetor.game.maps.city.WelcomeToDemberton;
import com.jalnetor.game.maps.dungeon.ChamberOfDemons;
import com.jalnetor.game.maps.dungeon.CorridorOfAgony;
import com.jalnetor.game.maps.dungeon.CorridorOfDespair;
import com.jalnetor.game.maps.dungeon.DungeonExit;
import com.jalnetor.game.maps.dungeon.LivingQuartersOfTheDamned;
import com.jalnetor.game.maps.dungeon.PrisonCells;
import com.jalnetor.game.maps.dungeon2.AMenagerieOfEvil;
import com.jalnetor.game.maps.dungeon2.DevigonBattle;
import com.jalnetor.game.maps.dungeon2.GuardQuarters;
import com.jalnetor.game.maps.dungeon2.HallOfUnholyExperiments;
import com.jalnetor.game.maps.dungeon2.LichRoom;
import com.jalnetor.game.maps.dungeon2.MazeOfHorror;
import com.jalnetor.game.maps.dungeon2.RoughLanding;
import com.jalnetor.game.maps.dungeon2.SpikyRoom;
import com.jalnetor.game.maps.dungeon2.UnholyArmory;
import com.jalnetor.game.maps.dungeon2.WineCellarProbably;
import com.jalnetor.game.maps.forest.DarkestPath;
import com.jalnetor.game.maps.forest.ForestEdge;
import com.jalnetor.game.maps.forest.ForestGladeAmbush;
import com.jalnetor.game.maps.forest.ForestRoad;
import com.jalnetor.game.maps.forest.IntoTheWoods;
import com.jalnetor.game.maps.forest.OutsideDungeon;
import com.jalnetor.game.maps.forest.RoadIsBlocked;
import com.jalnetor.game.maps.forest.TheKillingFields;
import com.jalnetor.game.maps.forest2.AtTheTempleOfDarkness;
import com.jalnetor.game.maps.forest2.EscapingCity;
import com.jalnetor.game.maps.forest2.MazeOfThorns;
import com.jalnetor.game.maps.forest2.PathOfInsanity;
import com.jalnetor.game.maps.forest2.PathOfSorrow;
import com.jalnetor.game.maps.forest2.PathOfWoe;
import com.jalnetor.game.maps.forest2.TheHut;
import com.jalnetor.game.maps.temple.BlackRitualChamber;
import com.jalnetor.game.maps.temple.ChamberOfMidnight;
import com.jalnetor.game.maps.temple.DarkerRooms;
import com.jalnetor.game.maps.temple.EntranceOfDusk;
import com.jalnetor.game.maps.temple.HallwayOfGloom;
import com.jalnetor.game.maps.temple.TwilightCorridor;
import com.jalnetor.game.maps.tutorial.TutorialRoom;

/**
 * Fixed campaign layout. The static tables link map numbers by compass direction, and getMap
 * builds the map for a given number.
 */
public class CampaignWorldMap extends WorldMap {
	/**
	 * Indexed by map number, so numbers must stay below 102. Unset entries keep the int default of
	 * 0, and getNeighbour returns that unchanged.
	 */
	private static int[] northOf = new int[102];
	private static int[] eastOf = new int[102];
	private static int[] southOf = new int[102];
	private static int[] westOf = new int[102];
	
	static{
		// east(a, b) puts b east of a and a west of b. Calls with the larger number first, such as
		// east(13,12), make the route run west. north works the same way, so north(32,31) leads
		// south from 31 to 32.
		east(0,1); // Prison Cells to Corridor of Agony
		north(1,2); // Corridor of Agony to Corridor of Despair
		east(2,3); // Corridor of Despair to Living Quarters of the Damned
		east(3,5); // Living Quarters of the Damned to Chamber of Demons
		north(5,6); // Chamber of Demons to Dungeon Exit
		north(6,9); // Dungeon Exit to Outside Dungeon
		// Map 99 links to itself to the north and east, and through the reverse entries to the
		// south and west as well.
		north(99,99);
		east(99,99);
		north(9,11); // Outside Dungeon to Forest Road
		north(11,12); // forest road to road is blocked
		east(13,12); // road is blocked to into the woods
		east(14,13); //into the woods to forest glade ambush
		north(14,15); //forest glade ambush to darkest path.
		north(15,16); //darkest path to the killing fields
		north(16,17); // the killing fields to forest edge
		east(17,18); // forest edge to cemetary entrance
		east(18,19); // cemetary entrance to tomb of the sorcerer
		east(19,20); // tomb of the sorcerer to outside the crypt
		north(20,21); // outside the crypt to the crypt antechamber
		north(21,22); // crypt antechamber to the cryptic passage
		east(23,22); // cryptic passage to the chamber of bones
		north(23,24); // chamber of bones to Welcome To Demberton
		north(24,25); // Welcome To Demberton to Merchant Street
		east(25,26); // Merchant street to Garden District
		north(26,27); // Garden District to Cutthroat Alley
		east(27,28); // Cutthroat Alley to The Library Square
		north(28,29); // Library Square to Library
		east(29,30); // Library to Escaping City
		east(30,31); // Escaping City to Path of Insanity
		north(32,31); // The Hut to Path of Insanity
		east(32,33); // The Hut to Path of Sorrow
		east(33,34); // Path of Sorrow to Maze of Thorns
		north(34,35); // Maze of Thorns to Path of Woe;
		east(35,36); // Path of Woe to At the Temple of Darkness
		east(36,37); // At the Temple of Darkness to Entrance of Dusk
		east(37,38); // Entrance of Dusk to Hallway of Gloom
		east(38,39); // Hallway of Gloom to Chamber of Midnight
		north(40,39); // Chamber of Midnight to Twilight Corridor
		east(40,41); // Twilight Corridor to Darker Rooms
		east(41,42); // Darker Rooms to Black Ritual Chamber
		north(43,42); // Black Ritual chamber to Rough Landing
		north(44,43); // Rough landing to Wine Cellar
		east(45,44); // Wine Cellar to Guard Quarters
		east(46,45); // Guard Quarters to Hall of Unholy Experiments
		north(46,47); // Hall of Unholy Experiments to Lich Room
		north(47,48); // Lich Room to Spiky Room
		east(49,48); // Spiky Room to Maze of Horror
		east(50,49); // Maze of Horror to Unholy Armory
		north(50,51); // Unholy Armory to A Menagerie of Evil
		north(51,52); // A Menagerie of Evil to Devigon Battle
		
		// extra
		east(100,101);
	}

	/**
	 * Writes both directions, so moving back returns to where the move started. A later call with
	 * the same from or to overwrites the earlier link.
	 */
	private static void east(int from, int to)
	{
		eastOf[from] = to;
		westOf[to] = from;
	}
	
	private static void north(int from, int to)
	{
		northOf[from] = to;
		southOf[to] = from;
	}
	
	/**
	 * Only numbers with a case get a map. Gaps such as 4, 7, 8 and 10 have none. The number is
	 * stored on the map so that isFinalMap can read it.
	 */
	@Override
	public Map getMap(int no) {
		Map map;
		
		switch(no){
			case 0: map= new PrisonCells();break;
			// Dungeon 1
			case 1: map= new CorridorOfAgony();break;
			case 2: map= new CorridorOfDespair();break;
			case 3: map= new LivingQuartersOfTheDamned();break;
			case 5: map= new ChamberOfDemons();break;
			case 6: map= new DungeonExit();break;
			// Forest 1
			case 9: map= new OutsideDungeon();break;
			case 11: map= new ForestRoad();break;
			case 12: map= new RoadIsBlocked();break;
			case 13: map= new IntoTheWoods();break;
			case 14: map= new ForestGladeAmbush();break;
			case 15: map= new DarkestPath();break;
			case 16: map= new TheKillingFields();break;
			case 17: map= new ForestEdge();break;
			// Cemetary
			case 18: map= new CemetaryEntrance();break;
			case 19: map= new TombOfTheSorcerer();break;
			case 20: map= new OutsideCrypt();break;
			case 21: map= new CryptAntechamber();break;
			case 22: map=new CrypticPassage();break;
			case 23: map=new ChamberOfBones();break;
			
			// City
			case 24: map= new WelcomeToDemberton();break;
			case 25: map= new MerchantStreet();break;
			case 26: map= new GardenDistrict();break;
			case 27: map= new CutthroatAlley();break;
			case 28: map= new TheLibrarySquare();break;
			case 29: map= new Library();break;
			
			// Forest 2
			case 30: map= new EscapingCity();break;
			case 31: map= new PathOfInsanity();break;
			case 32: map= new TheHut();break;
			case 33: map= new PathOfSorrow();break;
			case 34: map= new MazeOfThorns();break;
			case 35: map= new PathOfWoe();break;
			// Temple of Darkness
			case 36: map= new AtTheTempleOfDarkness();break;
			case 37: map= new EntranceOfDusk();break;
			case 38: map= new HallwayOfGloom();break;
			case 39: map= new ChamberOfMidnight();break;
			case 40: map= new TwilightCorridor();break;
			case 41: map= new DarkerRooms();break;
			case 42: map= new BlackRitualChamber();break;
			
			// Dungeon 2
			case 43: map= new RoughLanding();break;
			case 44: map= new WineCellarProbably();break;
			case 45: map= new GuardQuarters();break;
			case 46: map= new HallOfUnholyExperiments();break;
			case 47: map= new LichRoom();break;
			case 48: map= new SpikyRoom();break;
			case 49: map= new MazeOfHorror();break;
			case 50: map= new UnholyArmory();break;
			case 51: map= new AMenagerieOfEvil();break;
			case 52: map= new DevigonBattle();break;
			
			// Special Maps
			case 99: map = new TestMap();break;
			case 100: map = new TutorialRoom();break;

			default: map = null;break;
		}
		map.no = no;
		return map;
	}

	/**
	 * Any direction other than the four compass points gives 0. A number outside 0 to 101 throws
	 * ArrayIndexOutOfBoundsException.
	 */
	@Override
	public int getNeighbour(int no, MapDirection direction) {
		return direction == MapDirection.North
				? northOf[no]
				: direction == MapDirection.South
						? southOf[no]
						: direction == MapDirection.West
								? westOf[no]
								: direction == MapDirection.East 
									? eastOf[no] : 0;
	}
	
	/**
	 * 52 is the last map in the campaign chain, and 100 is the tutorial room.
	 */
	public boolean isFinalMap(Map map){
		return map.no == 52 || map.no == 100;
	}

}
