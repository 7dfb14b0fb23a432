/*
 * Holds the state of one playable map and runs its turn-based loop: the hero, the other
 * characters, projectiles, explosions, ice walls, signs and short-lived effects, plus per-tile
 * grids for movement, visibility and obliteration. Update runs every frame and advances all
 * animated objects. Only when no character action, projectile or explosion is still running does
 * it move the turn on, letting the other characters act in list order until the selected
 * character's turn comes round again. Blocking is layered in IsWall and in calcCanMoveTo.
 * setNextMap writes a SaveState on entering a map, and loadState rebuilds the map and its
 * characters from one.
 */
package com.jalnetor.game;

import com.jalnetor.game.actions.RaiseAction;
import com.jalnetor.game.characters.Character;
import com.jalnetor.game.characters.Wizard;
import com.jalnetor.game.effects.AuraEffect;
import com.jalnetor.game.effects.Explosion;
import com.jalnetor.game.effects.ObliterateEffect;
import com.jalnetor.game.effects.SignDamage;
import com.jalnetor.game.gfx.Graphics;
import com.jalnetor.game.maps.CampaignWorldMap;
import com.jalnetor.game.maps.Map;
import com.jalnetor.game.maps.MapDirection;
import com.jalnetor.game.maps.SurvivalWorldMapBase;
import com.jalnetor.game.maps.WorldMap;
import com.jalnetor.game.projectiles.Projectile;
import com.jalnetor.game.screens.cutscenes.CutScene;
import com.jalnetor.game.screens.gamemodes.ChaosGameMode;
import com.jalnetor.game.screens.gamemodes.GameMode;
import com.jalnetor.game.spells.Aura;
import com.jalnetor.game.spells.BloodMana;
import com.jalnetor.game.spells.Confuse;
import com.jalnetor.game.spells.Fireball;
import com.jalnetor.game.spells.IceWall;
import com.jalnetor.game.spells.InnerSight;
import com.jalnetor.game.spells.Lifesteal;
import com.jalnetor.game.spells.Lightning;
import com.jalnetor.game.spells.Obliterate;
import com.jalnetor.game.spells.OrbOfLightning;
import com.jalnetor.game.spells.Repulsion;
import com.jalnetor.game.spells.Sign;
import com.jalnetor.game.spells.Spell;
import com.jalnetor.game.spells.Sunray;
import com.jalnetor.game.spells.Swiftness;
import com.jalnetor.game.spells.Teleport;
import com.jalnetor.game.spells.Vine;
import com.jalnetor.game.spells.Vortex;
import com.jalnetor.game.spells.WallOfFire;
import com.jalnetor.game.spells.Wind;
import com.jalnetor.game.tiles.Direction;
import com.jalnetor.game.tiles.TilePosition;
import com.jalnetor.game.util.Rnd;

import java.util.ArrayList;
import java.util.List;

public class World {
	ArrayList<Character> characters = new ArrayList<Character>();
	private Wizard hero;
	private Map map;
	/**
	 * Per-tile walkability, rebuilt by calcCanMoveTo. It is false for walls and for tiles a
	 * character stands on or is moving to.
	 */
	private boolean[][] canMoveTo;
	/**
	 * Upper bound for characterTurnIndex, taken from the list size when the player ends a turn.
	 * Characters appended during a round sit at or past this bound, so getCurrentTurn wraps before
	 * reaching them and they first act in the next round.
	 */
	private int charactersAtStartOfTurn;
	private boolean endPlayerTurn;
	/**
	 * Index into characters of whoever acts next. died() shifts it down when an earlier entry is
	 * removed, so the next character is not skipped.
	 */
	private int characterTurnIndex;
	private List<Projectile> projectiles = new ArrayList<Projectile>();
	private List<Explosion> explosions = new ArrayList<Explosion>();
	public List<WallOfIce> icewalls = new ArrayList<WallOfIce>();
	public WorldMap worldMap = new CampaignWorldMap();
	public int vineTurnCounter;
	public List<Character> consumed = new ArrayList<Character>();
	public List<TilePosition> signs = new ArrayList<TilePosition>();
	private List<SignDamage> signDamages = new ArrayList<SignDamage>();
	/**
	 * Player turns still to be skipped. Update spends one each time the player's turn comes up
	 * with nothing running, by calling endPlayerTurn on the hero's behalf.
	 */
	private int frozen;
	/**
	 * Extra player turns left. While it is above zero, endPlayerTurn only counts it down and the
	 * enemies do not act. Reaching zero sets frozen to 2, so the next two player turns are
	 * skipped.
	 */
	public int swiftness;
	private List<AuraEffect> auraEffects = new ArrayList<AuraEffect>();
	private boolean enemyTurn;
	private boolean endEnemyTurn;
	public Spell learnNotification;
	public int seeHidden;
	private boolean levelFailed;
	/**
	 * Result of createFoV for the hero's tile, recomputed every frame. isDark reads it, and
	 * isVisible and updateKnown build on that.
	 */
	private boolean[][] dark;
	/**
	 * Tiles the player has seen at least once. Entries are only set to true, except when
	 * setNextMap replaces the whole array.
	 */
	private boolean[][] known = new boolean[12][12];
	public boolean notifyFail;
	public boolean isAtShrine;
	public boolean levelWon;
	public int victoryLifeBonus;
	public int victoryManaBonus;
	public int lifePotionAmount;
	public int manaPotionAmount;
	public boolean talk;
	public int notifyLifeGain;
	public int notifyManaGain;
	private SaveState saveState;
	private List<ObliterateEffect> obliterateEffects = new ArrayList<ObliterateEffect>();
	/**
	 * Tiles opened by obliterate. IsWall treats them as passable even over map walls and closed
	 * exits, but not over an ice wall.
	 */
	private boolean[][] obliterated = new boolean[12][12];
	public final GameMode gameMode;
	
	
	public World(SaveState state, GameMode gameMode) {
		this.gameMode = gameMode;
		
		loadState(state);
	}
	
	public World(GameMode gameMode) {
		this.gameMode = gameMode;
		
		loadGame(gameMode.getIsSurvival());
	}


	
	private WorldMap makeWorldMap(SaveState state) {
		return gameMode.makeWorldMap(state);
	}

	public boolean[][] createFoV(TilePosition pos) {
		boolean[][] blocks = getBlocks();
		return new LineOfSight().calcFull(blocks, pos.GetX(), pos.GetY());
	}

	/**
	 * Called once per frame. Characters, projectiles and explosions are iterated over copies
	 * because their own Update may remove them from the live lists; the effect getters already
	 * return copies.
	 */
	public void Update(float elapsedTime) {
		dark = createFoV(GetHero().GetTile());
		updateKnown();
		
		calcCanMoveTo();
		
		for(Character c : new ArrayList<Character>(characters)) {
			c.Update(elapsedTime);
		}
		for(Projectile f : new ArrayList<Projectile>(projectiles)) {
			f.Update(elapsedTime);
		}
		for(Explosion e : new ArrayList<Explosion>(explosions)) {
			e.Update(elapsedTime);
		}
		for(SignDamage s : getSignDamages()) {
			s.Update(elapsedTime);
		}
		for(AuraEffect a : getAuraEffects()) {
			a.Update(elapsedTime);
		}
		for(ObliterateEffect o : getObliterateEffects()) {
			o.Update(elapsedTime);
		}
		
		// React runs after every animation step, so characters respond to the positions reached
		// this frame.
		for(Character c : characters) {
			c.React();
		}

		// Turn bookkeeping waits until every action, projectile and explosion has finished. Sign
		// damage, aura and obliterate effects do not hold it back.
		if(!hasOngoingActions()) {
			// Set when the previous enemy round finished, so blood mana drops by one once per full
			// round and never below zero.
			if(endEnemyTurn) {
				endEnemyTurn = false;
				if(hero.bloodmana>0)
					hero.bloodmana--;
			}
			if(endPlayerTurn) {
				// Steps past the hero's slot before the enemies act.
				characterTurnIndex++;
				endPlayerTurn = false;
				enemyTurn = true;
				
				// Recomputed because the character updates earlier in this frame may have moved
				// the hero since the field of view at the top was taken.
				dark = createFoV(GetHero().GetTile());
				updateKnown();
				
				// Characters with confused above 1 move first, outside the normal order. If any of
				// them starts an animation, the method returns and the normal enemy round runs on
				// a later frame, once endPlayerTurn is already false.
				for(Character c : new ArrayList<Character>(characters)) {
					if(c.confused>1) {
						calcCanMoveTo();
						c.performTurn();
					} else if(c.confused == 1)
						c.confused = 0;
				}
				if(hasOngoingActions()) return;
			}
			if(enemyTurn) {
				// Runs each character in turn order until the index reaches the selected
				// character. calcCanMoveTo is rebuilt before each move so every mover sees the
				// target tiles claimed by those before it. Confused characters are skipped here.
				while(!isPlayerTurn()) {
					calcCanMoveTo();
			
					Character c = getCurrentTurn();
					if(c.confused == 0)
						c.performTurn();
					characterTurnIndex++;
				}
				
				enemyTurn = false;
				endEnemyTurn = true;
				
				// Ice walls whose turns have run out are dropped only here, at the end of an enemy
				// round.
				for(WallOfIce w : new ArrayList<WallOfIce>(icewalls)) {
					if(w.turns<=0)
						icewalls.remove(w);
				}
				if(vineTurnCounter>0)
					vineTurnCounter--;
				if(seeHidden>0) {
					seeHidden--;
				}
			}
			// A frozen hero has the turn ended automatically. For example, with frozen at 2 the
			// next two player turns each pass straight to the enemies.
			if(!hasOngoingActions() && isPlayerTurn()) {
				if(frozen>0) {
					frozen--;
					endPlayerTurn();
				}
			}
		}
	}

	/**
	 * Marks every tile that isVisible reports as known. The bounds come from dark, so the map size
	 * and the 12x12 known array are assumed to match.
	 */
	private void updateKnown() {
		for(int x=0;x<dark.length;x++)
			for(int y=0;y<dark[0].length;y++)
				if(isVisible(x,y))
					known[x][y] = true;
	}

	public List<ObliterateEffect> getObliterateEffects() {
		return new ArrayList<ObliterateEffect>(obliterateEffects);
	}
	
	/**
	 * Moves to the neighbouring map in the given direction. The hero enters at the start position
	 * for the opposite side, which is also the side stored as enterFrom for a later loadState.
	 */
	public void setNextMap(MapDirection mapDirection) {
		map = worldMap.getMap(worldMap.getNeighbour(map.no, mapDirection));
		
		characters.clear();
		characters.add(hero);
		TilePosition startpos = map.getStartPos(mapDirection.reverse());
		hero.setTile(startpos);
		// Cleared before the new characters are placed, so none lands in a wall opened on the last map.
		obliterated = new boolean[12][12];
		// Built before initChars so the new map's characters can be placed against current walls;
		// markNotFree then updates this same grid.
		calcCanMoveTo();
		map.initChars(this);
		characterTurnIndex = 0;
		// A map that starts with no enemies counts as won at once, which opens its exits. died()
		// then never grants the victory bonus on that map.
		levelWon = true;
		for(Character c : characters)
			if(c.isEnemy())
				levelWon = false;
		vineTurnCounter = 0;
		icewalls.clear();
		signs.clear();
		projectiles.clear();
		hero.clearStatuses();
		if(!gameMode.getIsSurvival())
			hero.rest();
		
		seeHidden = 0;
		known = new boolean[12][12];
		
		if(gameMode instanceof ChaosGameMode)
			randomizeSpells();
		
		// The snapshot is taken after the hero has been placed, cleared of statuses and possibly
		// rested, so reloading restores the hero as they entered this map.
		saveState = new SaveState();
		saveState.enterFrom = mapDirection.reverse();
		saveState.coins = hero.coins;
		saveState.life = hero.getHitpoints();
		saveState.mana = hero.getMana();
		saveState.maxlife = hero.getMaxLife();
		saveState.maxmana = hero.getMaxMana();
		saveState.victoryLifeBonus = victoryLifeBonus;
		saveState.victoryManaBonus = victoryManaBonus;
		saveState.lifePotionAmount = lifePotionAmount;
		saveState.manaPotionAmount = manaPotionAmount;
		saveState.map = map.no;
		saveState.knowsLightning = hero.knows(Lightning.instance);
		saveState.knowsInnerSight = hero.knows(InnerSight.instance);
		saveState.knowsOrb = hero.knows(OrbOfLightning.instance);
		saveState.knowsSteal = hero.knows(Lifesteal.instance);
		saveState.knowsVine = hero.knows(Vine.instance);
		saveState.knowsBloodMana = hero.knows(BloodMana.instance);
		saveState.knowsWallOfFire = hero.knows(WallOfFire.instance);
		saveState.knowsFireball = hero.knows(Fireball.instance);
		saveState.knowsIceWall = hero.knows(IceWall.instance);
		saveState.knowsSunray = hero.knows(Sunray.instance);
		saveState.knowsTeleport = hero.knows(Teleport.instance);
		saveState.knowsVortex = hero.knows(Vortex.instance);
		saveState.knowsWind = hero.knows(Wind.instance);
		saveState.knowsSign = hero.knows(Sign.instance);
		saveState.knowsAura = hero.knows(Aura.instance);
		saveState.knowsConfuse = hero.knows(Confuse.instance);
		saveState.knowsRepulsion = hero.knows(Repulsion.instance);
		saveState.knowsSwiftness = hero.knows(Swiftness.instance);
		saveState.knowsObliterate = hero.knows(Obliterate.instance);
		
		if(worldMap instanceof SurvivalWorldMapBase)
			saveState.seed = ((SurvivalWorldMapBase)worldMap).seed;
		
		writeSaveGame(saveState);
	}

	private void markNotFree(TilePosition pos) {
		markNotFree(pos.GetX(), pos.GetY());
	}

	/**
	 * Used by chaos mode. It clears the 17 spells listed and then grants 9 distinct ones, removing
	 * each drawn spell from the list so it cannot be drawn twice. Repulsion and Swiftness are not
	 * in the list and keep whatever the hero already had.
	 */
	public void randomizeSpells() {
		List<Spell> spells = new ArrayList<Spell>();
		spells.add(Fireball.instance);
		spells.add(Teleport.instance);
		spells.add(BloodMana.instance);
		spells.add(WallOfFire.instance);
		spells.add(IceWall.instance);
		spells.add(Lifesteal.instance);
		spells.add(Lightning.instance);
		spells.add(OrbOfLightning.instance);
		spells.add(Sunray.instance);
		spells.add(Vine.instance);
		spells.add(Vortex.instance);
		spells.add(Wind.instance);
		spells.add(InnerSight.instance);
		spells.add(Sign.instance);
		spells.add(Aura.instance);
		spells.add(Confuse.instance);
		spells.add(Obliterate.instance);
		
		for(int i=0;i<spells.size();i++)
			hero.setKnows(spells.get(i), false);
		for(int i=0;i<9;i++) {
			int ix = Rnd.get().nextInt(spells.size());
			hero.setKnows(spells.get(ix), true);
			spells.remove(ix);
		}
	}

	private void writeSaveGame(SaveState state) {
		if(gameMode.getHasSave())
			Persistence.instance.write(state, gameMode.getSave());		
	}

	/**
	 * Starts from IsWall for every tile, then blocks tiles for each character. A character with an
	 * ongoing RaiseAction blocks both its own tile and the raise tile. Any other character with an
	 * action blocks only that action's target tile. An idle character blocks the tile it stands
	 * on.
	 */
	private void calcCanMoveTo() {
		canMoveTo = new boolean[map.getWidth()][map.getHeight()];
		int width = map.getWidth();
		int height = map.getHeight();
		for(int x=0;x<width; x++) {
			for(int y=0; y<height; y++) {
				canMoveTo[x][y] = !IsWall(x, y);
			}
		}
		for(Character c: characters) {
			if(c.currentAction != null && (c.currentAction instanceof RaiseAction) && c.currentAction.isOngoing()) {
				RaiseAction a = (RaiseAction)c.currentAction;
					TilePosition t = a.getRaisePos();
					canMoveTo[t.GetX()][t.GetY()] = false;
					canMoveTo[c.GetTileX()][c.GetTileY()] = false;
			} else if(c.currentAction != null) {
				TilePosition t = c.currentAction.getTargetTile();
				canMoveTo[t.GetX()][t.GetY()] = false;
			} else				
				canMoveTo[c.GetTileX()][c.GetTileY()] = false;
		}
	}

	public boolean IsWall(TilePosition pos) {
		return IsWall(pos.GetX(), pos.GetY());
	}

	/**
	 * Checks in order of precedence: an ice wall blocks even on an obliterated tile, an
	 * obliterated tile is open even over a map wall or closed exit, and otherwise map walls and
	 * closed exits block.
	 */
	public boolean IsWall(int x, int y) {
		boolean result = true;
		if(getIceWallAt(new TilePosition(x, y))!=null) {
			// an ice wall always blocks
		} else if(obliterated[x][y]) {
			result = false;
		} else if(map.isWall(x, y) || isClosedExit(x, y)) {
			// map walls and closed exits block
		} else {
			result = false;
		}
		
		return result;
	}

	public WallOfIce getIceWallAt(TilePosition pos) {
		for(WallOfIce ice: icewalls) {
			if (ice.getTile().IsSame(pos)) return ice;
		}
		return null;
	}

	public ArrayList<Character> GetCharacters() {
		return this.characters;
	}

	public Wizard GetHero() {
		return hero;
	}
	
	public Character GetCharacterAt(TilePosition pos) {
		for(Character character : characters) {
			if(character.GetTile().IsSame(pos)) return character;
		}
		return null;
	}

	public void SetSelected(Character character) {
		for(Character c : characters) {
			c.SetIsSelected(c == character);
		}
	}

	public void Reset() {
		this.characters.clear();
		this.characters.add(hero);
		this.map.initChars(this);
		this.characterTurnIndex = 0;
	}

	/**
	 * True while any character's action, projectile or explosion is still running. Update uses
	 * this to hold the turn order still.
	 */
	public boolean hasOngoingActions() {
		for (Character c: characters)
			if(c.hasOngoingAction())
				return true;
		if(!projectiles.isEmpty()) return true;
		if(!explosions.isEmpty()) return true;
		return false;
	}

	/**
	 * Removes a dead character and keeps the turn counters consistent. The first time no enemies
	 * remain, it heals the hero and restores mana by the victory bonuses, adding the amounts
	 * actually gained to the notify counters so they accumulate until read.
	 */
	public void died(Character character) {
		int index = characters.indexOf(character);
		if(index>=0 && index<this.characterTurnIndex)
			characterTurnIndex--;
		characters.remove(character);
		charactersAtStartOfTurn--;
		
		boolean won = true;
		for(Character c: characters)
			if(c.isEnemy()) {
				won = false;
				break;
			}
		if(!levelWon && won) {
			levelWon = true;
			int healed = hero.heal(victoryLifeBonus);
			int manaGained = hero.gainMana(victoryManaBonus);
			notifyLifeGain += healed;
			notifyManaGain += manaGained;
		}
	}

	public void levelFailed() {
		levelFailed = true;
		SoundFx.defeat();
		if(gameMode.getIsSurvival())
			removeSaveGame();
	}

	public boolean getLevelFailed() {
		return levelFailed;
	}

	/**
	 * Searches outward one ring at a time. At distance dist it checks, for each direction d, the
	 * tiles reached by dist-i steps along d and then i steps along d.rotateRight(). For dist 2
	 * those are offsets (2, 0) and (1, 1) in d's frame. The nearest attackable character is
	 * returned, with ties going to the earlier direction in Direction.List.
	 */
	public Character findAttackableInSight(Character source, int distance) {
		for(int dist=1; dist<=distance;dist++) {
			for(Direction d: Direction.List) {
				for(int i=0; i<dist;i++) {
					Character character = this.GetCharacterAt(source.GetTile().Step(d, dist-i).Step(d.rotateRight(), i));
					if(character!=null && character.isAttackableBy(source)){
						return character;
					}
				}
			}
		}
		return null;
	}

	/**
	 * Wraps the index to 0 once it reaches the count taken at the end of the player's turn.
	 */
	public Character getCurrentTurn() {
		if(characterTurnIndex>=charactersAtStartOfTurn) {
			characterTurnIndex=0;
		}
		return characters.get(characterTurnIndex);
	}

	/**
	 * Snapshots the character count as the bound for the coming round. With swiftness left, it
	 * only spends one charge and the hero keeps the turn. Otherwise it flags the turn as over for
	 * Update and ticks the hero's end-of-turn and lifesteal counters.
	 */
	public void endPlayerTurn() {
		charactersAtStartOfTurn = characters.size();
		if(swiftness>0) {
			swiftness--;
			if(swiftness==0)
				frozen=2;
		} else {
			
			endPlayerTurn = true;
			hero.endOfTurn();
			if(hero.lifesteal>0)
				hero.lifesteal--;
		}
	}

	/**
	 * The player's turn is detected by selection, not by identity, so it depends on the hero being
	 * the selected character, as loadState sets.
	 */
	public boolean isPlayerTurn() {
		return getCurrentTurn().getIsSelected();
	}

	public boolean[][] getBlocks() {
		boolean[][] blocks = new boolean[map.getWidth()][map.getHeight()];
		int width = map.getWidth();
		int height = map.getHeight();
		for(int x=0;x<width; x++) {
			for(int y=0; y<height; y++) {
				blocks[x][y] = IsWall(x, y);
			}
		}
		return blocks;
	}
	
	/**
	 * Coordinates off the map count as dark. This lets isVisible probe neighbours of edge tiles
	 * without indexing outside the array.
	 */
	public boolean isDark(int x, int y){
		if(x>=0 && x<map.getWidth() && y>=0 && y<map.getHeight())
			return dark[x][y];
		return true;
	}
	public boolean isDark(TilePosition tile) {
		return isDark(tile.GetX(), tile.GetY());
	}

	/**
	 * Reports which edge the hero stands on. The 11 and 0 checks assume a 12x12 map, and columns
	 * are checked before rows, so a corner tile reports East or West.
	 */
	public MapDirection getExit() {
		return GetHero().getX()==11 ? MapDirection.East : 
					GetHero().getX()==0 ? MapDirection.West :
					GetHero().getY()==11 ? MapDirection.South :
					GetHero().getY()==0 ? MapDirection.North :
					null;
	}

	public boolean canMoveTo(TilePosition pos) {
		// Bounds-checks against 12x12 before reading the grid, so positions off the map are never
		// walkable.
		return pos.GetX()>=0 && pos.GetY()>=0 && pos.GetX()<12 && pos.GetY()<12 && canMoveTo[pos.GetX()][pos.GetY()];
	}

	public char getMapSymbol(int x, int y) {
		return map.getMapSymbol(x, y);
	}

	public Map getCurrentMap() {
		return this.map;
	}

	public void addProjectile(Projectile projectile) {
		projectiles.add(projectile);
	}

	public List<Projectile> getProjectiles() {
		return new ArrayList<Projectile>(projectiles);
	}
	
	public void removeProjectile(Projectile projectile) {
		projectiles.remove(projectile);
	}
	

	public void setSeeHidden(int value) {
		seeHidden = value;
		for(int x=0; x<known.length; x++)
			for(int y=0; y<known[0].length; y++)
				known[x][y] = true;
	}

	public boolean getSeeHidden() {
		return seeHidden>0;
	}

	/**
	 * Draws coordinates from 1 to 10, keeping to the interior and off the border row and column.
	 * It repeats until the tile is walkable, not spiked and not a wall. The grid is built first if
	 * no map has computed it yet.
	 */
	public TilePosition getRandomFreePos() {
		
		if(canMoveTo == null)
			calcCanMoveTo();
		int x = Rnd.get().nextInt(10)+1;
		int y = Rnd.get().nextInt(10)+1;
		TilePosition pos = new TilePosition(x, y);
		while(!canMoveTo(pos) || isSpiked(pos) || IsWall(pos)) {
			x = Rnd.get().nextInt(10)+1;
			y = Rnd.get().nextInt(10)+1;
			pos = new TilePosition(x, y);
		}
		return pos;
	}

	/**
	 * Rebuilds the world from a snapshot. The hero is recreated at the start position for
	 * saveState.enterFrom and given the saved stats, bonuses, potions and spell knowledge. The
	 * hero is then selected, which isPlayerTurn depends on, before the map adds its other
	 * characters.
	 */
	public void loadState(SaveState saveState) {
		this.saveState = saveState;
		worldMap = makeWorldMap(saveState);
		map = worldMap.getMap(saveState.map);
		characters.clear();
		TilePosition pos = map.getStartPos(saveState.enterFrom);
		hero = new Wizard(this, pos.GetX(), pos.GetY());
		hero.coins = saveState.coins;
		hero.setMaxLife(saveState.maxlife);
		hero.setMaxMana(saveState.maxmana);
		hero.setHitpoints(saveState.life);
		hero.setMana(saveState.mana);
		victoryLifeBonus = saveState.victoryLifeBonus;
		victoryManaBonus = saveState.victoryManaBonus;
		lifePotionAmount = saveState.lifePotionAmount;
		manaPotionAmount = saveState.manaPotionAmount;
		
		hero.setKnows(Lightning.instance, saveState.knowsLightning);
		hero.setKnows(OrbOfLightning.instance, saveState.knowsOrb);
		hero.setKnows(Lifesteal.instance, saveState.knowsSteal);
		hero.setKnows(Vine.instance, saveState.knowsVine);
		hero.setKnows(BloodMana.instance, saveState.knowsBloodMana);
		hero.setKnows(WallOfFire.instance, saveState.knowsWallOfFire);
		hero.setKnows(IceWall.instance, saveState.knowsIceWall);
		hero.setKnows(Sunray.instance, saveState.knowsSunray);
		hero.setKnows(Vortex.instance, saveState.knowsVortex);
		hero.setKnows(Wind.instance, saveState.knowsWind);
		hero.setKnows(Fireball.instance, saveState.knowsFireball);
		hero.setKnows(Teleport.instance, saveState.knowsTeleport);
		
		hero.setKnows(InnerSight.instance, saveState.knowsInnerSight);
		hero.setKnows(Sign.instance, saveState.knowsSign);
		hero.setKnows(Aura.instance, saveState.knowsAura);
		hero.setKnows(Confuse.instance, saveState.knowsConfuse);
		hero.setKnows(Repulsion.instance, saveState.knowsRepulsion);
		hero.setKnows(Swiftness.instance, saveState.knowsSwiftness);
		hero.setKnows(Obliterate.instance, saveState.knowsObliterate);
		
		characters.clear();
		characters.add(hero);
		hero.SetIsSelected(true);
		map.initChars(this);
		characterTurnIndex = 0;
		levelFailed = false;
	}

	public SaveState getSaveState() {
		return saveState;
	}

	/**
	 * True for a non-wall tile that acts as a blocked exit. In survival mode every open tile in
	 * column 0 is closed. Otherwise an edge tile is closed until the level is won, and stays
	 * closed if its neighbour's map number is lower. For example, on map 3 an exit leading to 4
	 * opens after victory, while one leading to 2 does not.
	 */
	public boolean isClosedExit(int x, int y) {
		boolean result = true;
		if (map.isWall(x, y)) {
			result = false;
		} else if(gameMode.getIsSurvival()) {
			if(x!=0) result = false;
		} else {
			MapDirection d = MapDirection.None;
			if(x == 0) d = MapDirection.West;
			else if(x == map.getWidth()-1) d = MapDirection.East;
			else if(y == 0) d = MapDirection.North;
			else if(y == map.getHeight()-1) d = MapDirection.South;
	
			if(d == MapDirection.None) {
				result = false;
			} else if (levelWon  && worldMap.getNeighbour(map.no, d) >= map.no) {
				result = false;
			}
		}
			
		return result;
	}

	public CutScene getCutScene(Graphics graphics) {
		return map.getCutScene(graphics);
	}

	public void explode(TilePosition pos) {
		explosions.add(new Explosion(pos, this));
	}

	public void removeExplosion(Explosion explosion) {
		explosions.remove(explosion);
	}
	
	public List<Explosion> getExplosions() {
		return explosions;
	}

	public void notifyLearned(Spell spell) {
		learnNotification = spell;
	}


	/**
	 * Returns without loading anything when the game mode keeps no save.
	 */
	public void loadGame(boolean isSurvival) {
		if(!gameMode.getHasSave()) return;
		SaveState saved = Persistence.instance.read(gameMode.getSave(), SaveState.class);
		loadState(saved);
	}

	private void removeSaveGame() {
		if(!gameMode.getHasSave() || !gameMode.getIsSurvival()) return;
		Persistence.instance.remove(gameMode.getSave());
	}

	public boolean isSpiked(TilePosition tile) {
		return map.isSpiked(tile);
	}

	/**
	 * The game is won when the hero stands on an edge of the world map's final map.
	 */
	public boolean isGameWon() {
		return getExit()!=null && worldMap.isFinalMap(map);
	}

	public void notifyConsumed(Character character) {
		consumed.add(character);
	}

	/**
	 * A sign fires once: it is removed from the tile and replaced by a sign damage effect, which
	 * plays the sign sound.
	 */
	public void stepOn(TilePosition tile) {
		if(hasSign(tile)) {
			removeSign(tile);
			addSignDamage(tile);
		}
	}

	private void addSignDamage(TilePosition pos) {
		signDamages.add(new SignDamage(pos, this));
		SoundFx.symbol();
	}

	private void removeSign(TilePosition tile) {
		TilePosition s = null;
		for(TilePosition p : signs) {
			if(p.IsSame(tile))
				s = p;
		}
		if(s!=null)
			signs.remove(s);
	}

	private boolean hasSign(TilePosition tile) {
		for(TilePosition p : signs) {
			if(p.IsSame(tile))
				return true;
		}
		return false;
	}

	public void removeSignDamage(SignDamage signDamage) {
		signDamages.remove(signDamage);
	}

	public List<SignDamage> getSignDamages() {
		return new ArrayList<SignDamage>(signDamages);
	}

	public List<AuraEffect> getAuraEffects() {
		return new ArrayList<AuraEffect>(auraEffects);
	}
	
	public void removeAuraEffect(AuraEffect auraEffect) {
		auraEffects.remove(auraEffect);
		
	}

	public void addAuraEffect(AuraEffect auraEffect) {
		auraEffects.add(auraEffect);
	}

	public void unfailLevel() {
		this.levelFailed = false;
	}

	/**
	 * An ice wall is not opened here. Its turns drop to 0, so Update removes it at the end of the
	 * next enemy round. Other tiles are marked obliterated and get a visual effect.
	 */
	public void obliterate(TilePosition pos) {
		WallOfIce icewall = getIceWallAt(pos);
		if(icewall!=null)
			icewall.turns = 0;
		else {
			obliterateEffects.add(new ObliterateEffect(this, pos));
			obliterated[pos.GetX()][pos.GetY()] = true;
		}
	}

	public boolean isObliterated(int x, int y) {
		return obliterated[x][y];
	}

	/**
	 * A floor tile is visible when it is not dark. A wall tile is visible when at least one of its
	 * four neighbours is a non-dark, non-wall tile, so walls show only where they border lit
	 * floor. The dark check short-circuits before IsWall for off-map neighbours.
	 */
	public boolean isVisible(int x, int y) {
		boolean result = true;
		TilePosition pos = new TilePosition(x, y);
		if (!IsWall(x, y)) {
			if(isDark(x, y)) 
				result = false;
		} else {
			if(isDarkOrWall(pos.Up()) && isDarkOrWall(pos.Down()) 
					&& isDarkOrWall(pos.Right())
					&& isDarkOrWall(pos.Left())){
				result = false;
			}
		}
		return result;
	}

	private boolean isDarkOrWall(TilePosition pos) {
		return isDark(pos) || IsWall(pos);
	}

	public boolean hasSave(String mode) {
		return Persistence.instance.has(mode);
	}

	public void removeObliterateEffect(ObliterateEffect obliterateEffect) {
		obliterateEffects.remove(obliterateEffect);
	}

	/**
	 * Judges a tile as the player would see it: an invisible character does not count as occupying
	 * it unless hidden things are revealed.
	 */
	public boolean looksFree(TilePosition pos) {
		Character c = GetCharacterAt(pos);
		return !IsWall(pos) && (c == null || (c.isInvisible() && !getSeeHidden())) && pos.isInPlayableArea();
	}

	/**
	 * Lets callers reserve a tile without rebuilding the grid, for example while placing
	 * characters one after another. It does nothing before the grid exists.
	 */
	public void markNotFree(int x, int y){
		if(canMoveTo != null)
			canMoveTo[x][y] = false;
	}

	public boolean isKnown(int x, int y) {
		return known[x][y];
	}
}
