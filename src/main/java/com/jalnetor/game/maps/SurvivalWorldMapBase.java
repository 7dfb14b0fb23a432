/*
 * Keeps the shared data of generated survival runs. It holds three groups of fixed 12-row room
 * layouts, the room names by number, the seed and the list of built rooms. Rooms are looked up by
 * number, every exit leads to the next number, and the last room in the list is final.
 * normalizeRarity keeps enemy rarity weights at a mean of 1 while they are adjusted.
 */
package com.jalnetor.game.maps;

import com.jalnetor.game.maps.survival.EnemyType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Base of the generated survival worlds. Holds the seed, the room layouts and names, and the
 * rooms in order: room n leads on to room n+1 through every open border gap, and the exit of the
 * last room ends the run. Every layout is 12 by 12 with a west entry gap.
 */
public abstract class SurvivalWorldMapBase extends WorldMap {

	/** Saved with the game so that Continue rebuilds the same world. */
	public int seed;
	/** The rooms, indexed by their number. */
	List<Map> maps=new ArrayList<Map>();

	/**
	 * Seven forest layouts of twelve rows, each row twelve characters long.
	 */
	static final String[][] forestMapLayouts={
		{
			"ffffff,fffff",
			"f,,,*,,,,,,f",
			"f,',,,,,B,,f",
			"f,,,,,,,,,,f",
			"f*,,,;,,,*,f",
			"++++++++++++",
			"f,,,,,,,,,,f",
			"f,,B,,,^,,,f",
			"f,,,,,,,,',f",
			"f,!,,*,,,,,f",
			"f,,,,,,,,,Bf",
			"ffffffffffff"
		},
		{
			"ffffffffffff",
			"ff,,,,,,,,ff",
			"f,,*,,,,*,,f",
			"f,,,,O,,,,,f",
			",,,,,,,,^,,f",
			"f,,^,,!,,,,f",
			"f,,,,,,,,,,,",
			"f*,,,,,,,*,f",
			"f,,,,;,,,,,f",
			"f,,O,,,,,,,f",
			"ff,,,,,,,,ff",
			"fffff,ffffff"
		},
		{
			"fffffffff,ff",
			"fD,,,,,,,,,f",
			"f,,,,D,,,,,f",
			"f,,BB,,,;,,f",
			",,,,,,,,,,Df",
			"f,,,,,,',,,f",
			"f,D,,^^,,,,f",
			"f,,,,,,,,,,f",
			"f,,,,,,,D,,f",
			"f,!,,,,,,,,f",
			"f,,,,,,,,,,f",
			"ffffffffffff"
		},
		{
			"ffffffffffff",
			"f,,,,,B,,,,f",
			"f,*,,,B,,*,f",
			"f,,,,,,,,,,f",
			"fBBB,,,,BB,f",
			"f,,,,,!,,,,f",
			",,,,,,,,,,,,",
			"f,,*,,,,*,,f",
			"f,,,,BB,,,,f",
			"f,;,,,,,,',f",
			"f,,,,,,,,,,f",
			"ffff,fffffff"
		},
		{
			"fffff,ffffff",
			"f*,,,,,,,,*f",
			"f,,,,,,O,,,f",
			",,,O,,,,,,,f",
			"f,,,,^,,,*,f",
			"f,',,,,,,,,f",
			"f,,,*,,,,,,f",
			"f,,,,,,^,,,f",
			"fO,,,,,,,,,,",
			"f,,,,',,*,,f",
			"f*,,,,,,,,*f",
			"ffffffffffff"
		},
		{
			"ffffffffffff",
			"ff,,,,,,,,ff",
			"f,,!,,,,!,,f",
			"f,,,,**,,,,f",
			"f,!,,**,,!,f",
			",,,,,,,,,,,f",
			"f,,,,,,,,,,f",
			"f,,^,,,,^,,f",
			"f,,,,'',,,,f",
			"f,!,,,,,,!,f",
			"ff,,,,,,,,ff",
			"ffffffff,fff"
		},
		{
			"ffffffffffff",
			"f,,,*,,,,,,f",
			"f,,,,,,B,,,f",
			"f,,;,,,,,,,f",
			"f+++++,,*,,f",
			"++,,,+,,,,,f",
			"f,,*,+++++++",
			"f,,,,,,,,,,f",
			"f,B,,,,,^,,f",
			"f,,,,D,,,,,f",
			"f,,,,,,,,,,f",
			"fffffff,ffff"
		}
	};

	/**
	 * Fourteen dungeon layouts in the same 12 by 12 shape as the forest ones.
	 */
	static final String[][] mapLayouts={
		{
			"XXwXXYXXwXXX",
			"X..........X",
			"X.X..X..X..X",
			"X..........X",
			"...X..w..X.X",
			"X..........X",
			"X.w..X..w...",
			"X..........X",
			"X..X..X..X.X",
			"X.....:....X",
			"X..........X",
			"XXXXX.XXwXXX"
		},
		{
			"XwXXYXXXXwXX",
			"X...X...X..X",
			"X...y...y..X",
			"X..........X",
			"X..........X",
			"...........X",
			"X.._.......X",
			"X..........X",
			"X...y...y..X",
			"X...X...X..X",
			"X...X...X..X",
			"XwXXXXXXXX.X"
		},
		{
			"XXXXXYXXXXXX",
			"X....q.....X",
			"X.^^...^^..X",
			"X..........X",
			"X.^......^.X",
			"....XzzX....",
			"X.^......^.X",
			"X..........X",
			"X.^^...^^..X",
			"X.....:....X",
			"X..........X",
			"XXXwXXXXXwXX"
		},
		{
			"XXXXXXX.XXXX",
			"X..........X",
			"X..........X",
			"XwwXww.....X",
			"X....w.....X",
			"X..........X",
			".....w.....X",
			"X....w..:..X",
			"XXwXXX..wXXX",
			"X..........X",
			"X....._....X",
			"XXXXXXXXXXXX"
		},
		{
			"XXzXXXXXzXXX",
			"X..........X",
			"X.:.._..:..X",
			"X..^^..^^..X",
			"X..^^..^^..X",
			"X..........X",
			"...........X",
			"X..^^..^^..X",
			"X..^^..^^..X",
			"X.:.._..:..X",
			"X..........X",
			"XXXzX.XXzXXX"
		},
		{
			"XwXXXYXXXwXX",
			"X.iiiiiii..X",
			"X.iXiiiXi..X",
			"X.iiiiiii..X",
			"X.iXiiiXi..X",
			"..iiiiiii...",
			"X.iXiiiXi..X",
			"X.iiiiiii..X",
			"X..........X",
			"X..w....w..X",
			"X..........X",
			"XXXXXXXXXXXX"
		},
		{
			"XXXXXXXX.XXX",
			"X......w...X",
			"X.xx...w...X",
			"X......w.q.X",
			"X.xx.......X",
			"X..........X",
			"X.xx...wwwwX",
			"X..........X",
			"....xx.....X",
			"X..........X",
			"X....:.....X",
			"XXXXXXXwXXXX"
		},
		{
			"XXXXXXXXXXXX",
			"X..........X",
			"X....X.....X",
			"X..X.X..X..X",
			"...X....X...",
			"X..X..._X..X",
			"X..XXXXXX..X",
			"X..........X",
			"X.....^....X",
			"X..w.....w.X",
			"X..........X",
			"XXXXXX.XXXXX"
		},
		{
			"XzXXzXXzXXzX",
			"X..X....X..X",
			"X..y....y..X",
			"X..X....X..X",
			"X..........X",
			"...........X",
			"X..........X",
			"X..X....X..X",
			"X..y....y..X",
			"X..X....X...",
			"X..........X",
			"XXXXXXXXXXXX"
		},
		{
			"XXXYXXXXYXXX",
			"X..........X",
			"X.._..._...X",
			"X..........X",
			"X..........X",
			"....wXXw....",
			"X...wXXw...X",
			"X..........X",
			"X..........X",
			"X._.....:..X",
			"X..........X",
			"XXXXX.XXXXXX"
		},
		{
			"XXwXXXXXXwXX",
			"Xqqqqqqqqq.X",
			"Xq.X.q.X.q.X",
			"Xq.......q.X",
			"Xq.X.q.X.q.X",
			".q.......q.X",
			"Xqqqqqqqqq.X",
			"X..........X",
			"X.Y..w..Y..X",
			"X..........X",
			"X..........X",
			"XXXXXXXX.XXX"
		},
		{
			"XXX.XXXXXXXX",
			"X.....^....X",
			"X......^...X",
			"X.......^..X",
			"X....X...^.X",
			"X..........X",
			"...X.......X",
			"X.^...X....X",
			"X..^.......X",
			"X...^...X..X",
			"X..........X",
			"XXXXXXXXXXXX"
		},
		{
			"XXXXXXXXXwXX",
			"X.....X.....",
			"X.....X....X",
			"X.....y....X",
			"X..........X",
			"X.....X....X",
			"XXX.XXXX.XXX",
			"X..........X",
			"...........X",
			"X....:.....X",
			"X..........X",
			"XXXXXXXXXXXX"
		},
		{
			"XXXXXYXXXXXX",
			"X..........X",
			"X.wwww.www.X",
			"X.w......w.X",
			"X.w.._...w.X",
			"........._.X",
			"X.w......w..",
			"X.w..:...w.X",
			"X.www.wwww.X",
			"X..........X",
			"X..........X",
			"XXXXXXXXXXXX"
		}
	};

	/**
	 * Eleven temple layouts, also 12 rows of 12 characters.
	 */
	static final String[][] templeLayouts={
		{
			"888Y88889888",
			"8..........8",
			"8..7....7..8",
			"8..........8",
			"8....\ufffd\ufffd....8",
			".....\ufffd\ufffd.....",
			"8..........8",
			"8..7....7..8",
			"8..........8",
			"8..^....^..8",
			"8..........8",
			"88888.888Y88"
		},
		{
			"8888Y8888888",
			"8..........8",
			"8.6..6..6..8",
			"8..........8",
			"8.6..6..6..8",
			"............",
			"8.6..6..6..8",
			"8..........8",
			"8.6..6..6..8",
			"8..........8",
			"8..........8",
			"888888888988"
		},
		{
			"55555.555555",
			"5..........5",
			"5..59995...5",
			"5..........5",
			"5..........5",
			"...^^..^^...",
			"5..........5",
			"5..........5",
			"5...59995..5",
			"5..........5",
			"5..........5",
			"555555555555"
		},
		{
			"888898888Y88",
			"8..........8",
			"8.^^....^^.8",
			"8.^......^.8",
			"8....\ufffd\ufffd....8",
			"8...\ufffd\ufffd\ufffd\ufffd....",
			"....\ufffd\ufffd\ufffd\ufffd...8",
			"8....\ufffd\ufffd....8",
			"8.^......^.8",
			"8.^^....^^.8",
			"8..........8",
			"888Y88888888"
		},
		{
			"888Y888Y8888",
			"8...8......8",
			"8...8...7..8",
			"8...Y......8",
			"8..........8",
			"...........8",
			"8...6......8",
			"8...8...7..8",
			"8...8......8",
			"8...8......8",
			"8..........8",
			"8888888.8888"
		},
		{
			"88888888.888",
			"8..........8",
			"8.^^....^^.8",
			"8..........8",
			"8....^^^^..8",
			"...........8",
			"8.^^^^.....8",
			"8..........8",
			"8.^^....^^.8",
			"8..........8",
			"8..........8",
			"888Y88888888"
		},
		{
			"8888.8888888",
			"88........88",
			"8..........8",
			"8...7..7...8",
			"8..........8",
			"............",
			"8....\ufffd\ufffd....8",
			"8..........8",
			"8...7..7...8",
			"8..........8",
			"88........88",
			"888889888888"
		},
		{
			"888888888888",
			"8......6...8",
			"8......8...8",
			"8..:...8...8",
			"8......Y...8",
			"...........8",
			"8..........8",
			"8......Y...8",
			"8......8.^.8",
			"8......8...8",
			"8......6...8",
			"888888888.88"
		},
		{
			"888888Y88888",
			"8..........8",
			"8..........8",
			"8889888.8888",
			"8..........8",
			"...^....^...",
			"8..........8",
			"8888.8889888",
			"8..........8",
			"8..........8",
			"8....\ufffd.....8",
			"888888.88888"
		},
		{
			"888898888888",
			"8..........8",
			"8....7.....8",
			"8..........8",
			"8..7.\ufffd\ufffd.7..8",
			"......\ufffd.....",
			"8..........8",
			"8....7.....8",
			"8..^....^..8",
			"8..........8",
			"8..........8",
			"88888888.888"
		},
		{
			"555555555555",
			"5.._.......5",
			"5...5...5..5",
			"5..........5",
			"5.5..._..5.5",
			"...........5",
			"5....5.....5",
			"5.5......5.5",
			"5.....^....5",
			"5...5...5..5",
			"5......:....",
			"55555.555555"
		}
	};

	/**
	 * Indexed by room number: rooms 0-6 are woods, 7-19 dungeon and 20-29 temple rooms.
	 */
	static final String[] names={
		"Whispering Thicket",
		"Mossy Hollow",
		"Briar Patch",
		"Old Oak Trail",
		"Wolfsbane Glade",
		"Fallen Timber",
		"Edge of the Wilds",
		"Damp Stairwell",
		"Rusted Gate",
		"Hall of Chains",
		"The Oubliette",
		"Forgotten Cells",
		"Rat Warren",
		"Torchlit Passage",
		"Flooded Vault",
		"Bone Pit",
		"Warden's Post",
		"Hall of Racks",
		"Dry Cistern",
		"Deepest Gaol",
		"Temple Steps",
		"Hall of Whispers",
		"Shadow Nave",
		"Altar of Ash",
		"Serpent Gallery",
		"Chamber of Vows",
		"Bleeding Sanctum",
		"Idol Hall",
		"Pit of Offerings",
		"Throne of Night"
	};

	SurvivalWorldMapBase(int seed) {
		// Only the seed is set here; the room list starts empty.
		this.seed=seed;
	}

	/**
	 * Rescales the factors so that their mean is 1 again. Halving the chosen types then only
	 * shifts their share against the others, and no weight decays towards 0.
	 */
	void normalizeRarity(HashMap<EnemyType, Float> rarityFactors) {
		// Every EnemyType needs an entry in the map and the factors must sum to more than zero;
		// the sum is then divided into the count.
		float sum=0;
		for (EnemyType e:EnemyType.values()) {
			sum+=rarityFactors.get(e);
		}
		// Example with three types weighted 1, 1 and 0.5: the sum is 2.5 and the scale is 3 / 2.5
		// = 1.2. The weights become 1.2, 1.2 and 0.6, summing to 3 again, so their mean is 1.
		float scale=rarityFactors.size()/sum;
		for (EnemyType e:EnemyType.values()) {
			// The map passed in is changed in place; nothing new is returned.
			rarityFactors.put(e, rarityFactors.get(e)*scale);
		}
	}

	@Override
	public Map getMap(int no) {
		// Throws IndexOutOfBoundsException for a number outside 0 to maps.size() - 1.
		return maps.get(no);
	}

	/**
	 * Every exit leads on to the next room; the entry side is closed by World.isClosedExit.
	 */
	@Override
	public int getNeighbour(int roomNo, MapDirection exit) {
		// The direction and the current room are ignored, so the last room also reports a next
		// number. isFinalMap is what marks where the run stops.
		return roomNo+1;
	}

	@Override
	public boolean isFinalMap(Map map) {
		// Compares with the last index of the list, so adding rooms later moves which room counts
		// as final.
		return map.no==maps.size()-1;
	}
}
