/*
 * Runs the survival shrine popup inside LevelScreen rather than as a Screen of its own. The
 * constructor settles the room's offer and lays out one button per known spell. touchDown either
 * leaves, or records the spell to give and opens a select-mode SpellInfoScreen through
 * levelScreen.infoScreen. draw polls that screen each frame, and once the player chooses, makes
 * the hero forget the given spell and closes. longPress only opens info screens that hold no
 * trade.
 */
package com.jalnetor.game.screens;

import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.jalnetor.game.World;
import com.jalnetor.game.characters.Wizard;
import com.jalnetor.game.gfx.Graphics;
import com.jalnetor.game.gfx.ImageButton;
import com.jalnetor.game.gfx.PopupFrame;
import com.jalnetor.game.gfx.TextButton;
import com.jalnetor.game.maps.survival.Room;
import com.jalnetor.game.spells.Spell;
import com.jalnetor.game.spells.SpellList;
import com.jalnetor.game.util.Rnd;

import java.util.ArrayList;
import java.util.List;

/**
 * The popup of a survival shrine. The shrine offers its room's spell, one the hero does not know,
 * and takes one spell he knows in exchange. A tap on a known spell asks to confirm the trade in a
 * select-mode SpellInfoScreen; a long press on any spell shows its info. One trade per shrine.
 */
class ShrinePopup {
    /**
     * Set by Leave or by a confirmed trade; nothing here clears it, so each popup object serves a
     * single visit.
     */
    boolean isCompleted;

    private Graphics graphics;
    private String title;
    private int titleWidth;
    private World world;
    private LevelScreen levelScreen;
    private PopupFrame frame = new PopupFrame(240, 128);
    private TextButton leaveButton;
    private Spell offer;
    private ImageButton offerButton;
    private List<ImageButton> knownButtons = new ArrayList<>();
    private List<Spell> knownSpells = new ArrayList<>();
    /**
     * The known spell picked by the last tap. It is used only if that tap's trade screen comes
     * back with hasChosen.
     */
    private Spell given;
    /**
     * The same object is placed in levelScreen.infoScreen, so the level shows it while draw checks
     * here whether it has closed.
     */
    private SpellInfoScreen tradeScreen;

    ShrinePopup(String title, Graphics graphics, World world, LevelScreen levelScreen) {
        this.graphics = graphics;
        this.title = title;
        this.world = world;
        this.levelScreen = levelScreen;
        // Measured once, so draw only needs to centre the title at (288 - titleWidth) / 2.
        titleWidth = (int)new GlyphLayout(graphics.getFont(), title).width;
        leaveButton = new TextButton("Leave", 216, 16, graphics);

        // The room keeps its offer, so the shrine offers the same spell on every visit. Once the
        // hero knows it, the shrine has nothing more to give.
        Wizard hero = world.GetHero();
        // The current map must be a Room; any other map makes this cast throw.
        Room room = (Room)world.getCurrentMap();
        if (room.spell == null)
            room.spell = pickUnknownSpell(hero);
        if (room.spell != null && !hero.knows(room.spell))
            offer = room.spell;
        if (offer == null)
            return;

        offerButton = new ImageButton(offer.getIcon(), 136, 108);
        // The known spells are listed in rows of 9 from (24, 40) down, left of the Leave button.
        // SpellList.All has 18 spells, so two rows hold them all.
        for (Spell s : SpellList.All) {
            if (hero.knows(s)) {
                int i = knownSpells.size();
                // Index i gives column i % 9 and row i / 9: the tenth known spell (i = 9) goes to
                // (24, 20), the eleventh to (44, 20).
                knownButtons.add(new ImageButton(s.getIcon(), 24 + (i % 9) * 20, 40 - (i / 9) * 20));
                // Both lists are filled at the same step, so index i in knownButtons always
                // matches index i in knownSpells.
                knownSpells.add(s);
            }
        }
    }

    /**
     * A random spell from SpellList.All that the hero does not know, or null when he knows all.
     */
    private Spell pickUnknownSpell(Wizard hero) {
        List<Spell> unknown = new ArrayList<>();
        for (Spell s : SpellList.All)
            if (!hero.knows(s)) unknown.add(s);
        // nextInt(size) picks an index from 0 to size - 1, so every unknown spell is equally
        // likely.
        return unknown.isEmpty() ? null : unknown.get(Rnd.get().nextInt(unknown.size()));
    }

    /**
     * Drawn inside the level's batch every frame. A closed trade screen is settled first: Choose
     * has already taught the offer, so the given spell is forgotten and the popup closes; Back
     * returns to the choice.
     */
    void draw(Graphics graphics) {
        if (tradeScreen != null && tradeScreen.getIsCompleted()) {
            if (tradeScreen.hasChosen) {
                // The offer has already been learned, so only the given spell is removed here; the
                // hero can lose a spell but never end up with neither.
                world.GetHero().setKnows(given, false);
                isCompleted = true;
            }
            // Cleared whichever button closed it, so a trade screen is settled only once. After
            // Back, a new tap can pick a different spell.
            tradeScreen = null;
        }

        frame.draw(graphics);
        graphics.getFont().draw(graphics.getBatch(), title, (Graphics.WIDTH - titleWidth) / 2, 150);
        if (offer == null) {
            graphics.getSmallFont().draw(graphics.getBatch(), "The shrine is silent.\nIt has nothing more to give you.", 24, 100);
        } else {
            offerButton.draw(graphics);
            graphics.getSmallFont().draw(graphics.getBatch(), "Give up one of your spells, and the\nshrine will teach you " + offer.getName() + ".", 24, 100);
            for (ImageButton b : knownButtons)
                b.draw(graphics);
        }
        leaveButton.draw(graphics);
    }

    void touchDown(int x, int y) {
        // Leave is checked first and returns, so a tap on it never starts a trade.
        if (leaveButton.isInRegion(x, y)) {
            isCompleted = true;
            return;
        }
        for (int i = 0; i < knownButtons.size(); i++) {
            if (knownButtons.get(i).isInRegion(x, y)) {
                given = knownSpells.get(i);
                // The offer's own details are shown for confirmation, not those of the spell to be
                // given. The true flag makes it the select-mode screen described above.
                tradeScreen = new SpellInfoScreen(graphics, offer, offer.getIcon(), true, world);
                // This replaces whatever info screen the level was showing.
                levelScreen.infoScreen = tradeScreen;
            }
        }
    }

    void longPress(int x, int y) {
        if (offer == null)
            return;
        if (offerButton.isInRegion(x, y))
            levelScreen.infoScreen = new SpellInfoScreen(graphics, offer, offer.getIcon(), false, world);
        for (int i = 0; i < knownButtons.size(); i++)
            if (knownButtons.get(i).isInRegion(x, y))
                levelScreen.infoScreen = new SpellInfoScreen(graphics, knownSpells.get(i), knownButtons.get(i).image, false, world);
    }
}
