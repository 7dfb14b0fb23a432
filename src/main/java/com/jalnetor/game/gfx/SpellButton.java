/*
 * Image button for one spell of a given wizard. If the wizard doesn't know the spell, it is drawn
 * as an unknown icon and ignores clicks. If the wizard knows it, the button shows a disable
 * overlay or the spell's mana cost, depending on isEnabled.
 */
package com.jalnetor.game.gfx;

import com.badlogic.gdx.graphics.Texture;
import com.jalnetor.game.characters.Wizard;
import com.jalnetor.game.screens.Screen;
import com.jalnetor.game.spells.Spell;
import com.jalnetor.game.tiles.TilePosition;

public class SpellButton extends ImageButton {

	private Spell spell;
	private Wizard performer;
	
	public SpellButton(Texture image, int x, int y, Spell spell, Wizard performer) {
		super(image, x, y);
		
		this.spell = spell;
		this.performer = performer;
	}
	
	public Spell getSpell(){
		return spell;
	}
	
	public void draw(Graphics graphics)
	{
		if(performer.knows(spell)){
			super.draw(graphics);
			
			if(!this.isEnabled()){
				graphics.getBatch().draw(Images.instance.disable, x, y);
			}else{
				graphics.getBatch().draw(Images.instance.getNumber(spell.getManaCost()), x+16-5, y-1);
			}
			
		}else{
			graphics.getBatch().draw(Images.instance.btnunknown, x, y);
		}
	}
	
	public boolean isInRegion(int x, int y)
	{
		if(!performer.knows(spell))
			return false;
		
		return super.isInRegion(x,y);
	}
	
	public boolean isEnabled()
	{
		// Enabled only while the wizard's mana covers the cost and the spell isn't disabled for
		// that wizard; e.g. a cost of 3 with 2 mana is disabled.
		return spell.getManaCost() <= performer.getMana() && !performer.isDisabled(spell);
	}
	
	public TilePosition getTilePosition() {
		// Turns the button's screen position into a tile, using 16-unit columns from the map
		// offset and 14-unit rows counted down from the top; e.g. y=142 gives (170-142)/14-1 = 1.
		return new TilePosition((x-Screen.mapOffsetX)/16,(Graphics.HEIGHT-y)/14-1);
	}
}
