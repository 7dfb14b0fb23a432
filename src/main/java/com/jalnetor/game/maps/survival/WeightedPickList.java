package com.jalnetor.game.maps.survival;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Picks enemy types at random, each with a chance in proportion to its weight.
 */
public class WeightedPickList
{
    private List<Integer> upperInterval = new ArrayList<>();
    private List<EnemyType> enemyTypes = new ArrayList<>();
    private int max = 0;

    private Random rndGen;
    
    public WeightedPickList(Random rndGen)
    {
        this.rndGen = rndGen;
    }

    /**
     * Stores running totals. For example, weights 1000 and 300 store bounds 1000 and 1300, with
     * max 1300. A zero weight is never picked.
     */
    public void add(int weight, EnemyType enemyType)
    {
        max += weight;
        upperInterval.add(max);
        this.enemyTypes.add(enemyType);
    }

    public EnemyType pickAndRemove()
    {
    	int ix = pickIndex();
    	EnemyType result = enemyTypes.get( ix );
    	int weight = upperInterval.get( ix ) - ( ix == 0 ? 0 : upperInterval.get( ix - 1 ) );
    	upperInterval.remove( ix );
    	enemyTypes.remove( ix );
    	// Later bounds and max drop by the removed weight, so the rest keep their own chances.
    	for (int i = ix; i < upperInterval.size(); i++) upperInterval.set( i, upperInterval.get( i ) - weight );
    	max -= weight;
    	return result;
    }
    
    private int pickIndex()
    {
        // Random.nextInt throws if max is 0, which happens when no weight is left in the list.
        int x = rndGen.nextInt(max);
        for (int i = 0; i < upperInterval.size(); i++) if (x < upperInterval.get(i)) return i;
        // Reached only when x is not below any stored bound.
        return upperInterval.size() - 1;
    }
    
    public EnemyType pick()
    {
        return enemyTypes.get( pickIndex() );
    }
}
