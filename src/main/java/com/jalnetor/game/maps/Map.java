/*
 * Turns a level stored as rows of characters into game state. isWall reads the walkable symbols,
 * detectExits scans the border for openings, and getStartPos uses those openings to place an
 * entering hero. initChars spawns as many of each character type as the public count fields ask
 * for, each at a random free position of a World. Subclasses fill map and the counts, and map must
 * be set before any size or wall query because those read it directly. The cutscene and level-won
 * hooks return null unless a subclass overrides them.
 */
package com.jalnetor.game.maps;

import com.jalnetor.game.World;
import com.jalnetor.game.characters.Coin;
import com.jalnetor.game.characters.DarkElf;
import com.jalnetor.game.characters.DemonKnight;
import com.jalnetor.game.characters.Dragon;
import com.jalnetor.game.characters.Fiend;
import com.jalnetor.game.characters.Flower;
import com.jalnetor.game.characters.Ghast;
import com.jalnetor.game.characters.Goblin;
import com.jalnetor.game.characters.Guardian;
import com.jalnetor.game.characters.Jack;
import com.jalnetor.game.characters.Lich;
import com.jalnetor.game.characters.LifePotion;
import com.jalnetor.game.characters.ManaPotion;
import com.jalnetor.game.characters.Mummy;
import com.jalnetor.game.characters.Necromancer;
import com.jalnetor.game.characters.Ninja;
import com.jalnetor.game.characters.Plant;
import com.jalnetor.game.characters.Scroll;
import com.jalnetor.game.characters.Skeleton;
import com.jalnetor.game.characters.Squid;
import com.jalnetor.game.characters.Zombie;
import com.jalnetor.game.gfx.Graphics;
import com.jalnetor.game.screens.Screen;
import com.jalnetor.game.screens.cutscenes.CutScene;
import com.jalnetor.game.spells.Spell;
import com.jalnetor.game.tiles.TilePosition;

/**
 * The count fields default to zero, so a subclass spawns only the types it sets.
 */
public abstract class Map {
	public MapKind kind=MapKind.Dungeon;
	public boolean hasCutscene;
	public int goblins;
	public int skeletons;
	public int zombies;
	public int mummies;
	public int guardians;
	public int no;
	public int jacks;
	public int squids;
	public int darkelves;
	public int demonknights;
	public int dragons;
	public int necromancers;
	public int flowers;
	public int plants;
	public int ninjas;
	public int liches;
	public int ghasts;
	public int fiends;
	public int coins;
	public int manapotions;
	public int lifepotions;
	protected String[] map;
	/**
	 * Exit coordinates along each border. They stay at 5 when a subclass neither sets them nor
	 * runs detectExits, or when detectExits finds no opening.
	 */
	protected int westExitY=5; 
	protected int eastExitY=5; 
	protected int northExitX=5;
	protected int southExitX=5; 
	
	/**
	 * Scans each border, skipping index 0, and keeps the last open cell it meets. With gaps on the
	 * west edge at y=2 and y=7, westExitY ends as 7. Cells outside the grid count as walls.
	 */
	protected void detectExits() {
		for (int y=1;y<getHeight();y++) {
			if (!isWall(0,y)) westExitY=y;
			if (!isWall(getWidth()-1,y)) eastExitY=y;

		}
		for (int x=1;x<getWidth();x++) {
			if (!isWall(x,0)) northExitX=x;
			if (!isWall(x,getHeight()-1)) southExitX=x;

		}

	}
	
	/**
	 * Adds characters in a fixed type order, calling getRandomFreePos anew for each one, so a
	 * count of 0 spawns nothing of that type. Scrolls are placed only through addScroll.
	 */
	public void initChars(World world) {
		for (int i=0;i<goblins;i++) {
			TilePosition pos=world.getRandomFreePos();
			world.GetCharacters().add(new Goblin(world,pos.GetX(),pos.GetY()));
		}
		for (int i=0;i<skeletons;i++) {
			TilePosition pos=world.getRandomFreePos();
			world.GetCharacters().add(new Skeleton(world,pos.GetX(),pos.GetY()));
		}

		for (int i=0;i<manapotions;i++) {
			TilePosition pos=world.getRandomFreePos();
			world.GetCharacters().add(new ManaPotion(world,pos.GetX(),pos.GetY()));
		}
		for (int i=0;i<lifepotions;i++) {
			TilePosition pos=world.getRandomFreePos();
			world.GetCharacters().add(new LifePotion(world,pos.GetX(),pos.GetY()));
		}
		for (int i=0;i<coins;i++) {
			TilePosition pos=world.getRandomFreePos();
			world.GetCharacters().add(new Coin(world,pos.GetX(),pos.GetY()));
		}
		for (int i=0;i<fiends;i++) {
			TilePosition pos=world.getRandomFreePos();
			world.GetCharacters().add(new Fiend(world,pos.GetX(),pos.GetY()));
		}
		for (int i=0;i<guardians;i++) {
			TilePosition pos=world.getRandomFreePos();
			world.GetCharacters().add(new Guardian(world,pos.GetX(),pos.GetY()));
		}
		for (int i=0;i<ghasts;i++) {
			TilePosition pos=world.getRandomFreePos();
			world.GetCharacters().add(new Ghast(world,pos.GetX(),pos.GetY()));
		}
		for (int i=0;i<necromancers;i++) {
			TilePosition pos=world.getRandomFreePos();
			world.GetCharacters().add(new Necromancer(world,pos.GetX(),pos.GetY()));
		}

		for (int i=0;i<plants;i++) {
			TilePosition pos=world.getRandomFreePos();
			world.GetCharacters().add(new Plant(world,pos.GetX(),pos.GetY()));
		}
		for (int i=0;i<ninjas;i++) {
			TilePosition pos=world.getRandomFreePos();
			world.GetCharacters().add(new Ninja(world,pos.GetX(),pos.GetY()));
		}

		for (int i=0;i<flowers;i++) {
			TilePosition pos=world.getRandomFreePos();
			world.GetCharacters().add(new Flower(world,pos.GetX(),pos.GetY()));
		}

		for (int i=0;i<zombies;i++) {
			TilePosition pos=world.getRandomFreePos();
			world.GetCharacters().add(new Zombie(world,pos.GetX(),pos.GetY()));
		}
		for (int i=0;i<liches;i++) {
			TilePosition pos=world.getRandomFreePos();
			world.GetCharacters().add(new Lich(world,pos.GetX(),pos.GetY()));
		}

		for (int i=0;i<jacks;i++) {
			TilePosition pos=world.getRandomFreePos();
			world.GetCharacters().add(new Jack(world,pos.GetX(),pos.GetY()));
		}

		for (int i=0;i<squids;i++) {
			TilePosition pos=world.getRandomFreePos();
			world.GetCharacters().add(new Squid(world,pos.GetX(),pos.GetY()));
		}
		for (int i=0;i<mummies;i++) {
			TilePosition pos=world.getRandomFreePos();
			world.GetCharacters().add(new Mummy(world,pos.GetX(),pos.GetY()));
		}
		for (int i=0;i<dragons;i++) {
			TilePosition pos=world.getRandomFreePos();
			world.GetCharacters().add(new Dragon(world,pos.GetX(),pos.GetY()));
		}
		for (int i=0;i<demonknights;i++) {
			TilePosition pos=world.getRandomFreePos();
			world.GetCharacters().add(new DemonKnight(world,pos.GetX(),pos.GetY()));
		}
		for (int i=0;i<darkelves;i++) {
			TilePosition pos=world.getRandomFreePos();
			world.GetCharacters().add(new DarkElf(world,pos.GetX(),pos.GetY()));
		}
	}
	
	/**
	 * Returns the tile one step inside the given edge, so a west exit at (0,3) yields (1,3). None
	 * falls to the default (5,5).
	 */
	public TilePosition getStartPos(MapDirection exit) {
		TilePosition result;
		switch (exit) {
		case	West:
			result=new TilePosition(1, westExitY);
			break;
		case East:
			result=new TilePosition(getWidth()-2, eastExitY);
			break;
		case North:
			result=new TilePosition(northExitX, 1);
			break;
		case South:
			result=new TilePosition(southExitX, getHeight()-2);
			break;
		default:
			result=new TilePosition(5, 5);
		}
		return result;
	}
	
	public abstract String getName();
	
	/**
	 * Width comes from the first row only, so every row is expected to have the same length.
	 */
	public int getWidth() {
		return map[0].length();
	}
	public int getHeight() {
		return map.length;
	}
	
	/**
	 * Anything outside the grid counts as wall, so neighbours at the edge can be probed without a
	 * range check. Only the listed symbols are walkable; every other character blocks.
	 */
	public boolean isWall(int x,int y) {
		
		boolean result=true;
		if (x>=0 && x<getWidth() && y>=0 && y<getHeight()) {
			char cell=map[y].charAt(x);
			// walkable map symbols
			switch (cell) {
			case '.':
			case ';':
			case '_':
			case '+':
			case '\ufffd':
			case 'i':
			case 'q':
			case '^':
			case ',':
			case '\'':
			case '!':
			case ':':
				result=false;
				break;
			}
		}
		return result;
	}
	
	/**
	 * There is no bounds check here, so x and y must lie inside the grid or the array access or
	 * charAt throws.
	 */
	public char getMapSymbol(int x, int y) {
		return map[y].charAt(x);
	}
	
	public boolean isSpiked(TilePosition tile) {
		return isSpiked(tile.GetX(), tile.GetY());
	}
	
	/**
	 * Same precondition as getMapSymbol. The '^' symbol is also walkable in isWall, so spike tiles
	 * can be entered.
	 */
	public boolean isSpiked(int x,int y) {
		
		if (map[y].charAt(x)=='^') return true;
		
		return false;
	}
	
	/**
	 * By default a map has no cutscene, no won transition and no won screen; subclasses override
	 * the hooks they need.
	 */
	public CutScene getCutScene(Graphics graphics) {
		return null;
	}

	public MapDirection getWonTransistion() {
		return null;
	}
	
	public Screen getLevelWonCutscene(Graphics graphics) {
		return null;
	}
	
	/**
	 * Drops a scroll at (x,y) only when the hero does not already know the spell, so a learned
	 * spell is not offered again.
	 */
	protected void addScroll(World world,Spell spell,int x,int y) {
		if (!world.GetHero().knows(spell))
			world.GetCharacters().add(new Scroll(world,spell,x,y));
	}

}
