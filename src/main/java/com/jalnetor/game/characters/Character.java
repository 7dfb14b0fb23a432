/*
 * Base type for everything that occupies a world tile: the hero, monsters and pickups. It holds
 * the tile position, hit points, mana and status counters, plus the currentAction that animates
 * the character. Turn logic sets currentAction (move, attack, throw, die) and Update advances it
 * each frame; getX and getY add the action's offset for drawing. The constructor and setTile mark
 * tiles occupied in the world, and setTile also applies fireling, spike and stepOn effects on
 * arrival. Subclasses supply takeTurn, the damage table and the consume and talk hooks, while
 * performTurn wraps takeTurn and counts down flee.
 */
package com.jalnetor.game.characters;

import com.jalnetor.game.SoundFx;
import com.jalnetor.game.WallOfIce;
import com.jalnetor.game.World;
import com.jalnetor.game.actions.Action;
import com.jalnetor.game.actions.AttackAction;
import com.jalnetor.game.actions.DieAction;
import com.jalnetor.game.actions.DoubleMoveAction;
import com.jalnetor.game.actions.FailAttackAction;
import com.jalnetor.game.actions.KnockbackAttackAction;
import com.jalnetor.game.actions.LifestealAction;
import com.jalnetor.game.actions.MoveAction;
import com.jalnetor.game.actions.MoveAttackAction;
import com.jalnetor.game.actions.NullAction;
import com.jalnetor.game.actions.ThrowAction;
import com.jalnetor.game.projectiles.Energy;
import com.jalnetor.game.rules.DamageType;
import com.jalnetor.game.tiles.Direction;
import com.jalnetor.game.tiles.TilePosition;
import com.jalnetor.game.util.Rnd;

public abstract class Character {

	public World world;
	private int xpos;
	private int ypos;
	private boolean isSelected;
	public int hitpoints = 1;
    /**
     * Starts as a NullAction, so getX, getY and isCasting can call it without a null check.
     */
    public Action currentAction = new NullAction(this);
	protected boolean isFacingLeft;
	protected int maxHitpoints = 1;
	protected int maxMana = 1;
	protected int mana;
    /**
     * Status counters count as active when above zero: cursed gives each attack a one-in-two
     * chance to fail, flee is counted down in performTurn, and confused changes how getTarget
     * chooses.
     */
    public int cursed;
	public int flee;
	public int lifesteal;
	public int bloodmana;
	public int coins;
	public int confused;
	public Character(World w, int x, int y){
		world = w;
		xpos = x;
		ypos = y;
		world.markNotFree(x,y);
		// getMaxLife is a virtual call made from the constructor, so an override that reads its
		// own subclass fields sees their default values. A result of 0, as from Coin, is raised to
		// 1 so the character starts alive.
		hitpoints = getMaxLife();
		if (hitpoints == 0) hitpoints = 1;
	}
	public int GetTileX(){
		return xpos;
	}
	public int GetTileY(){
		return ypos;
	}
	public void Update(float elapsedTime) {
		if (currentAction != null) currentAction.Update(elapsedTime);
	}
	public float getX(){
		// Tile coordinate plus the current action's offset, so the drawn position follows a move
		// or attack that is still in progress.
		return xpos + currentAction.getOffsetX();
	}
	public float getY(){
		return ypos + currentAction.getOffsetY();
	}
	public TilePosition GetTile()
	{
		return new TilePosition(xpos,ypos);
	}
	public boolean getIsSelected()
	{
		return isSelected;
	}
	public void SetIsSelected(boolean value)
	{
		if (isSelected != value)
		{
			isSelected = value;
			// Only a change from false to true notifies the world; deselecting tells the world
			// nothing.
			if (isSelected) world.SetSelected(this);
		}
	}

    /**
     * Facing is updated even when the step is blocked; a blocked step returns false with no sound
     * and no new action.
     */
    private boolean move(Direction direction)
	{
		if (direction == Direction.Left) isFacingLeft = true;
		if (direction == Direction.Right) isFacingLeft = false;
		if (world.canMoveTo(GetTile().Step(direction))) {
			if (isFlying())
			{
				SoundFx.fly();
			}
			else
			SoundFx.steps();
			currentAction = new MoveAction(this, direction);
			return true;
		}
		return false;
    }
	/**
	 * The order of checks decides what a hero bump does: attack an attackable occupant, walk onto
	 * a Fireling, consume a pickup, talk, strike an ice wall, or else make a plain move. It
	 * returns false only when that final plain move is refused.
	 */
	public boolean heroDirectionAction(Direction direction) {
		if (direction == Direction.Left) isFacingLeft = true;
		if (direction == Direction.Right) isFacingLeft = false;
		Character next = world.GetCharacterAt(GetTile().Step(direction));
		WallOfIce icewall = world.getIceWallAt(GetTile().Step(direction));
		if (next != null && next.isAttackableBy(this))
			attack(next);
		else if (next != null && next instanceof Fireling)
		{
			SoundFx.steps();
			currentAction = new MoveAction(this, direction);
		}
		else if (next!= null && next.isConsumableBy(this))
		{
			SoundFx.steps();
			next.applyConsumeEffect(this);
			// The consumed occupant is removed before the MoveAction starts, so the hero walks
			// into a tile that is no longer held.
			world.died(next);
			world.notifyConsumed(next);
			currentAction = new MoveAction(this, direction);
		}
		else if (next!= null && next.canTalk())
		{
			next.talk();
		}
		else if (icewall != null)
		{
			SoundFx.attack();
			currentAction = new ThrowAction(this,null);
			// Striking an ice wall plays a ThrowAction with no target and sets the wall's turns to
			// 0.
			icewall.turns = 0;
		}
		else
			return move(direction);
		return true;
	}
	protected void talk(){}
	public boolean canTalk(){ return false;};
	public void applyConsumeEffect(Character c){}
	public boolean isConsumableBy(Character c){ return false;}
	public void attack(Character target) {
		this.makeFacing(target.GetTile());
		// nextInt(2) == 0 gives a cursed character a 50% chance that the attack becomes a
		// FailAttackAction.
		if (cursed > 0 && Rnd.get().nextInt(2) == 0)
		{
			this.currentAction = new FailAttackAction(this);
			SoundFx.fail();
			world.notifyFail = true;
		}
		else if (lifesteal > 0)
		{
			SoundFx.attack();
			this.currentAction = new LifestealAction(this,target);
			// A target without a soul still takes the lifesteal action, but no Energy projectile
			// is created.
			if (target.hasSoul())					
			{
				world.addProjectile(new Energy(target, this, world));
			}

		}
		else
		{
			if (this instanceof Wizard)
				SoundFx.attack();
			else
				SoundFx.hit();
			this.currentAction = new AttackAction(this, target);
		}
	}
	public boolean isAttackableBy(Character c)
	{
		// Only characters on opposite sides, player and non-player, can attack each other.
		return isPlayerChar() != c.isPlayerChar();
	}
	public void React()
	{
	}
	public void wasHit(DamageType damageType) {
		// With 2 or more mana, ManaSteal costs 2 mana and no hit points. With exactly 1 mana, that
		// mana is drained and the hit still goes on to hit points; with 0 mana, only hit points
		// are lost.
		if (damageType == DamageType.ManaSteal)
		{
			if (mana >= 2)
			{
				drawMana(2);
				return;
			}
			if (mana == 1)
				drawMana(1);
		}
		if (hitpoints > 0) {
			// With bloodmana, mana grows by twice the damage up to maxMana through gainMana, while
			// notifyManaGain adds the full doubled amount. For example, 1 damage adds 2 to
			// notifyManaGain even when mana is already full.
			int dmg = getDamage(damageType);
			hitpoints -= dmg;
			if (bloodmana > 0){
				gainMana(dmg*2);
				world.notifyManaGain += dmg*2;
				SoundFx.powup();
			}

		}
		// This runs for any hit that leaves hit points at or below zero, including a character
		// that was already at zero before the hit.
		if (hitpoints <= 0) {
			die();
		}
	}
	protected int getDamage(DamageType damageType) {
		return damageType == DamageType.Sun ? 0 : 1;
	}
	protected void die()
	{
        this.currentAction = new DieAction(this);
	}
	public boolean hasOngoingAction()
	{
		return currentAction != null && currentAction.isOngoing();
	}
	public abstract boolean isUnholy();
	public abstract boolean isEnemy();
	public abstract boolean hasSoul();
	public abstract String getName();
	public abstract String getDescription();
	public abstract int getMaxLife();
	/**
	 * flee is counted down after the subclass's turn, so takeTurn sees the value before it is
	 * reduced.
	 */
	public void performTurn() {
		takeTurn();
		if (flee > 0) flee--;
	}
	protected void takeTurn() //Overridden to make the enemy do something
	{

	}
	public boolean isPlayerChar()
	{
		return false;
	}
	public void setTile(TilePosition tile)
	{
		// Entering a Fireling's tile removes the Fireling and deals one Fire hit to this
		// character; Dragon takes 0 from Fire.
		Character c= world.GetCharacterAt(tile);
		if (c instanceof Fireling)
		{
			world.died(c);
			this.wasHit(DamageType.Fire);
		}
		xpos = tile.GetX();
		ypos = tile.GetY();

		// Flying characters skip both the spike hit and stepOn.
		if(!isFlying())
		{
			if (world.isSpiked(tile))
			{
				wasHit(DamageType.Normal);
			}
			world.stepOn(tile);
		}
		// Marks the new tile occupied; this method does not free the old one.
		world.markNotFree(xpos,ypos);
	}
    public void makeDead()
    {
        world.died(this);
    }
    public boolean canAttack(Character c)
    {
        return false;
    }
	/**
	 * Chooses one horizontal and one vertical step toward the target and tries the longer axis
	 * first. For example, with dx = -1 and dy = 3 it tries Down first and then Left. When the
	 * distances are equal, the horizontal step is tried first.
	 */
	protected boolean moveCloserTo(TilePosition target) {
		int dx = target.GetX() - this.GetTileX();
		int dy = target.GetY() - this.GetTileY();
		Direction d1 = Direction.None;
		Direction d2 = Direction.None;
		if(dx<0)
		{
			dx =-dx;
			d1 = Direction.Left;
		}
		else if(dx>0)
		{
			d1 = Direction.Right;
		}
		if(dy<0)
		{
			dy =-dy;
			d2 = Direction.Up;
		}
		else if(dy>0)
		{
			d2 = Direction.Down;
		}
		if (dy> dx) { //the y-axis is further to travel. We choose that one first
			Direction temp = d1;
			d1 = d2;
			d2 = temp;
		}

		boolean moved = tryMove(d1);
		if (! moved)
		{
			moved = tryMove(d2);
		}
		return moved;

	}
	protected boolean tryMove(Direction direction)
	{
		TilePosition pos =  GetTile().Step(direction);
		// Stricter than move: the tile must also lie in the playable area, and a character that
		// does not fly refuses spiked tiles.
		if (pos.isInPlayableArea() && world.canMoveTo(pos) && (isFlying() || ! world.isSpiked(pos)))
		{
            // move's own result is ignored because canMoveTo was already checked in the condition
            // above.
            this.move(direction);
			return true;
		}
		return false;
	}
	/**
	 * Mirror of moveCloserTo with reversed directions. For example, a target at dx = 2, dy = -1
	 * gives Left first and then Down.
	 */
	protected boolean moveAwayFrom(TilePosition target) {
		int dx = target.GetX() - this.GetTileX();
		int dy = target.GetY() - this.GetTileY();
		Direction d1 = Direction.None;
		Direction d2 = Direction.None;
		if(dx<0)
		{
			dx =-dx;
			d1 = Direction.Right;
		}
		else if(dx>0)
		{
			d1 = Direction.Left;
		}
		if(dy<0)
		{
			dy =-dy;
			d2 = Direction.Down;
		}
		else if(dy>0)
		{
			d2 = Direction.Up;
		}
		if (dy> dx) { //the y-axis is further to travel. We choose that one first
			Direction temp = d1;
			d1 = d2;
			d2 = temp;
		}

		boolean moved = tryMove(d1);
		if (! moved)
		{
			moved = tryMove(d2);
		}
		return moved;

	}
	public boolean isHitting() {
		return (currentAction instanceof AttackAction || currentAction instanceof KnockbackAttackAction ||
				currentAction instanceof ThrowAction || currentAction instanceof MoveAttackAction) && currentAction.isOngoing();

	}
	public boolean isCasting() {
		return currentAction.isOngoing() && currentAction.isSpell();
	}
	public boolean getIsFacingLeft()
	{
		return isFacingLeft;
	}
	public void setIsFacingLeft(boolean value)
	{
		isFacingLeft = value;
	}
	public boolean getIsDieing()
	{
		return currentAction instanceof DieAction && currentAction.isOngoing();
	}
	public boolean isWalking() {
		return (currentAction instanceof MoveAction || currentAction instanceof DoubleMoveAction) && currentAction.isOngoing();

	}
	public int heal(int amount)
	{
		// The gain is capped at maxHitpoints and the amount actually added is returned. For
		// example, with 1 of 3 hit points, heal(5) adds 2.
		int maxGain = maxHitpoints - hitpoints;
		if (amount > maxGain) amount = maxGain;
		hitpoints += amount;
		return amount;
	}
	public int gainMana(int amount)
	{
		int maxGain = maxMana - mana;
		if (amount > maxGain) amount = maxGain;
		mana += amount;
		return amount;
	}
	public DamageType getAttackDamageType()
	{
		return DamageType.Normal;
	}
	/**
	 * All or nothing: when the cost exceeds current mana, mana is unchanged and the method returns
	 * false.
	 */
	public boolean drawMana(int cost)
	{
		int newMana = mana - cost;
		if  (newMana < 0)
		{
			return false;
		}
		mana = newMana;
		return true;
	}

	public boolean isInvisible() {
		return false;
	}

	public boolean isStuck() {
		return isVined();
	}

	public boolean isFlying() {
		return false;
	}

	public void rangedAttack(Character target) {
		this.makeFacing(target.GetTile());
		this.currentAction = new ThrowAction(this, target);
	}

	public void makeFacing(TilePosition target) {
		if (target != null)
		{
			if (target.GetX() > this.GetTileX()) isFacingLeft = false;
			if (target.GetX() < this.GetTileX()) isFacingLeft = true;
		}
	}
	public void faceAwayFrom(TilePosition target) {
		if (target != null)
		{
			if (target.GetX() < this.GetTileX()) isFacingLeft = false;
			if (target.GetX() > this.GetTileX()) isFacingLeft = true;
		}
	}

    public void setCursed(int turns){
        this.cursed = turns;
    }
	/**
	 * When confused, it picks the nearest visible enemy other than itself; a later candidate must
	 * be strictly closer, so ties keep the first one found, and it returns null if there is none.
	 * Otherwise it returns the hero when this tile is not dark.
	 */
	protected Character getTarget()
	{
		if (confused > 0)
		{
			Character choice = null;
			int dist = 1000;
			// Indexed as [x][y]; a true entry makes that character ineligible as a target.
			boolean isDark[][] = world.createFoV(this.GetTile());
			for(Character c2 : world.GetCharacters())
			{
				int dist2 = c2.GetTile().distance(this.GetTile());
				if (dist2 == 0 || dist2 >= dist) continue;
				if (c2.isEnemy() && (! isDark[c2.xpos][c2.ypos]))
				{
					dist = dist2;
					choice = c2;
				}
			}
			return choice;
		}
		else
		{
			if (!world.isDark(this.GetTile()))
				return world.GetHero();
		}
		return null;

	}

	public boolean isVined() {
		// Vines hold only enemies that do not fly, and only while the world's vine counter is
		// positive.
		if (world.vineTurnCounter > 0 && isEnemy() && ! isFlying())
			return true;
		return false;
	}

}
