/*
 * Plays the opening scene on a dungeon map: the constructor fills the tile rows, map kind and
 * maxsection, and script() draws the section chosen by the inherited section counter. Sections 0
 * to 3 are dialogue with the wizard at (2, 1), the necromancer at (6, 5) and the current speaker
 * at (-2.5, 7). Section 4 walks the necromancer away and increments section by itself.
 */
package com.jalnetor.game.screens.cutscenes;

import com.jalnetor.game.gfx.Graphics;
import com.jalnetor.game.gfx.Images;
import com.jalnetor.game.maps.MapKind;

public class Start extends CutScene{
    public Start(Graphics g) {
        super(g);
        map = new String[] {"XXzXXwwXXwYX",
                            "w...X...X..X",
                            "X...X...w..w",
                            "Xy.XYw.Xw..X",
                            "w.......X..w",
                            "X..........X"};
        mapkind = MapKind.Dungeon;
        // Four is the last case label, yet case 4 increments section past it once its walk is
        // done.
        maxsection = 4;
    }

    @Override
    public void script() {
        switch (section) {
            case 0: {
                drawCharacterAtTile(Images.instance.wizard, 2f, 1f, false);
                // The necromancer stays at (6, 5) for the whole dialogue, and section 4's walk
                // starts from that same x.
                drawCharacterAtTile(Images.instance.necromancer, 6f, 5f, true);
                drawCharacterAtTile(Images.instance.wizard, -2.5f, 7f, false);
                graphics.getSmallFont().draw(graphics.getBatch(),
                        "[Aldarix]\nOw, my head... Where am I?\nWhat happened?\nTell me what is going on!",
                        30, 70);
                break;
            }
            case 1: {
                drawCharacterAtTile(Images.instance.wizard, 2f, 1f, false);
                drawCharacterAtTile(Images.instance.necromancer, 6f, 5f, true);
                drawCharacterAtTile(Images.instance.necromancer, -2.5f, 7f, false);
                graphics.getSmallFont().draw(graphics.getBatch(),
                        "[Necromancer]\nThe prisoner has broken free!\nHe must not escape!\nQuickly, goblins, attack him!",
                        30, 70);
                break;
            }
            case 2: {
                drawCharacterAtTile(Images.instance.wizard, 2f, 1f, false);
                drawCharacterAtTile(Images.instance.necromancer, 6f, 5f, true);
                drawCharacterAtTile(Images.instance.goblin, -2.5f, 7f, false);
                graphics.getSmallFont().draw(graphics.getBatch(),
                        "[Goblin]\nGrrw, attacks, yessss! grorgh!",
                        30, 70);
                break;
            }
            case 3: {
                drawCharacterAtTile(Images.instance.wizard, 2f, 1f, false);
                drawCharacterAtTile(Images.instance.necromancer, 6f, 5f, true);
                drawCharacterAtTile(Images.instance.wizard, -2.5f, 7f, false);
                graphics.getSmallFont().draw(graphics.getBatch(),
                        "[Aldarix]\nIf you think a handful of goblins\ncan stop me you are even crazier\nthan I thought.",
                        30, 70);
                break;
            }
            case 4: {
                drawCharacterAtTile(Images.instance.wizard, 2f, 1f, false);
                // Moves right from x 6 at 3 tiles per unit of timer and reaches 6.9 at timer 0.3.
                // It uses the walking sprite with false in place of the standing sprite drawn with
                // true.
                drawCharacterAtTile(Images.instance.necromancerwalks, 6f + 3f * timer, 5f, false);
                if (timer > 0.3) section++;
                break;
            }
        }
    }
}
