/*
 * Builds a fixed sequence of 30 rooms from a seed: 7 woods rooms, then 13 dungeon rooms, then 10
 * temple rooms. Each layout is picked at random from its pool and never reused. generateRoom
 * numbers the rooms in build order, gives each one potions and a weighted enemy mix, and then
 * spends a difficulty budget that grows with the room number. rndGen and rarityFactors are shared
 * by all rooms, so the order of the calls fixes the result for a seed.
 */
package com.jalnetor.game.maps;

import com.jalnetor.game.maps.survival.EnemyType;
import com.jalnetor.game.maps.survival.Room;
import com.jalnetor.game.maps.survival.WeightedPickList;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

public class SurvivalWorldMap extends SurvivalWorldMapBase {

	private Random rndGen;
	/**
	 * Weight factor per enemy type, starting at 1 and halved each time a room uses the type, so
	 * later rooms favour types not yet seen.
	 */
	private HashMap<EnemyType, Float> rarityFactors;

	public SurvivalWorldMap(int seed) {
		super(seed);
		
		rndGen=new Random(seed);
		List<String[]>	forestMapLayoutList=new ArrayList<String[]>(Arrays.asList(forestMapLayouts));
		List<String[]>	mapLayoutList=new ArrayList<String[]>(Arrays.asList(mapLayouts));
		List<String[]>	templeLayoutList=new ArrayList<String[]>(Arrays.asList(templeLayouts));

		rarityFactors=new HashMap<EnemyType, Float>();
		for (EnemyType e:EnemyType.values()) {
			rarityFactors.put(e, 1f);
		}

		int i;
		for (i=0;i<7;i++) {
			String[]	mapLayout=pickMap(forestMapLayoutList);	
			generateRoom(mapLayout,MapKind.Woods,true);
		}

		for (i=0;i<13;i++) {
			String[]	mapLayout=pickMap(mapLayoutList);	
			generateRoom(mapLayout,MapKind.Dungeon,true);
		}
		
		for (i=0;i<10;i++) {
			String[]	mapLayout=pickMap(templeLayoutList);	
			generateRoom(mapLayout,MapKind.Temple,false);
		}
	}

	/**
	 * Takes a random layout out of the pool so it cannot repeat. The pool must still hold at least
	 * one layout, because nextInt throws on 0.
	 */
	private String[] pickMap(List<String[]> mapLayoutList) {
		int roomIx=rndGen.nextInt(mapLayoutList.size());
		String[] mapLayout=mapLayoutList.get(roomIx);
		mapLayoutList.remove(mapLayout);
		return mapLayout;
	}
	

	private void generateRoom(String[] mapLayout,MapKind mapkind,boolean hasShrine) {
		Room room=new Room(mapLayout,mapkind, hasShrine);

		room.no=maps.size();
		room.lifepotions=1;
		// Room 0 gets 17; room 29 gets 17 + 26.1 = 43.1.
		float difficulty=room.no*0.9f+17f;
		room.manapotions=2;
		// A room starts with either 2 life and 2 mana potions or 1 life and 3 mana potions, 4 in
		// all.
		if (rndGen.nextBoolean()) {
			room.lifepotions++;
		}
		else {
			room.manapotions++;			
		}
			
		WeightedPickList types=new WeightedPickList(rndGen);
		for (EnemyType e:EnemyType.values()) {
			// A type unlocks once the room number reaches its startLevel.
			if (e.startLevel<=room.no) {
				types.add((int)(10000*rarityFactors.get(e)), e);
			}
		}

		WeightedPickList enemyTypes=new WeightedPickList(rndGen);
		int noOfEnemyTypes=rndGen.nextInt(3)+rndGen.nextInt(2)+2;
		for (int i=0;i<noOfEnemyTypes;i++) {
			EnemyType enemyType=types.pickAndRemove();
			enemyTypes.add(enemyType.rarity,enemyType);
			float oldRarityFactor=rarityFactors.get(enemyType);
			rarityFactors.put(enemyType, 0.5f*oldRarityFactor);				
		}
		
		normalizeRarity(rarityFactors);

		// Counts placed characters and starts at 5, not 0.
		int nrOfChars=5;
		int totalFreePos=room.countFree();
		
		while (difficulty>0) {
			// Caps the count at 70% of the free cells: with 40 free cells, enemies stop once the
			// counter reaches 28.
			if (nrOfChars < totalFreePos*0.7) {
				EnemyType enemyType=enemyTypes.pick();
				enemyType.addToMap(room);
				difficulty-=enemyType.difficulty;
				nrOfChars++;
			}
			else {
				// room is crowded: trade potions for difficulty instead
				if (room.lifepotions == 0 && room.manapotions == 0) break;
				boolean removeLifePotion=rndGen.nextBoolean();
				// Falls back to mana when no life potion is left; the check above guarantees a
				// mana potion exists then.
				if (room.lifepotions == 0) removeLifePotion=false;
				if (removeLifePotion) room.lifepotions--;
				else room.manapotions--;
				// Each removed potion counts as 4 difficulty and frees one slot, so the next pass
				// may add an enemy again.
				difficulty -= 4;
				nrOfChars--;
			}
		}
		room.name=names[room.no];
		maps.add(room);
	}
}
