/*
 * Builds a survival world from the forest layouts alone, using each layout once in a seeded random
 * order, so one seed always gives the same rooms. Each room draws 2 to 5 enemy types that its room
 * number unlocks. It then spends a difficulty budget that rises with the room number on enemies of
 * those types. No potion counts are set here.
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

public class NoPotionsWorldMap extends SurvivalWorldMapBase {

	public NoPotionsWorldMap(int seed) {
		super(seed);
		
		Random rndGen=new Random(seed);
		List<String[]>	forestMapLayoutList=new ArrayList<String[]>(Arrays.asList(forestMapLayouts));

		HashMap<EnemyType, Float>	rarityFactors=new HashMap<EnemyType, Float>();
		for (EnemyType e:EnemyType.values()) {
			rarityFactors.put(e, 1f);
		}

		// Runs until every forest layout is used, so the number of rooms equals the number of
		// layouts.
		while (!forestMapLayoutList.isEmpty()) {
			int roomIx=rndGen.nextInt(forestMapLayoutList.size());
			String[] mapLayout=forestMapLayoutList.get(roomIx);
			forestMapLayoutList.remove(roomIx);

			Room room=new Room(mapLayout,MapKind.Woods, false);

			room.no=maps.size();
			// The budget grows by 1.1 per room: room 0 gets 17 and room 10 gets 28.
			float difficulty=room.no*1.1f+17f;
			WeightedPickList candidateTypes=new WeightedPickList(rndGen);
			for (EnemyType e:EnemyType.values()) {
				if (e.startLevel<=room.no) {
					candidateTypes.add((int)(10000*rarityFactors.get(e)), e);
				}
			}

			WeightedPickList enemyTypes=new WeightedPickList(rndGen);
			// nextInt(3) gives 0 to 2 and nextInt(2) gives 0 to 1, so a room has 2 to 5 types.
			int noOfEnemyTypes=rndGen.nextInt(3)+rndGen.nextInt(2)+2;
			for (int i=0;i<noOfEnemyTypes;i++) {
				EnemyType enemyType=candidateTypes.pickAndRemove();
				enemyTypes.add(enemyType.rarity,enemyType);
				float oldRarityFactor=rarityFactors.get(enemyType);
				// Halving lowers a chosen type's weight for later rooms: 10000, then 5000, then
				// 2500.
				rarityFactors.put(enemyType, 0.5f*oldRarityFactor);
			}

			// The last enemy may overshoot, leaving the difficulty below zero.
			while (difficulty>0) {
				EnemyType enemyType=enemyTypes.pick();
				enemyType.addToMap(room);
				difficulty-=enemyType.difficulty;
			}
			room.name=names[room.no];
			maps.add(room);
		}
	}
}
