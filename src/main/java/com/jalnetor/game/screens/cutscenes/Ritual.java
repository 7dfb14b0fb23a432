/*
 * Plays a scripted scene on a fixed temple map: the constructor sets the tile rows, the map kind
 * and the highest section number, and script() draws what the current section shows. script()
 * switches on the inherited section counter. Dialogue sections draw the figures, a speaker at tile
 * (-2.5, 7) and the text in the small font, and leave section unchanged. Sections 0, 3 and 8
 * animate against the inherited timer and increment section themselves once it passes a threshold.
 */
package com.jalnetor.game.screens.cutscenes;

import com.jalnetor.game.gfx.Graphics;
import com.jalnetor.game.gfx.Images;
import com.jalnetor.game.maps.MapKind;

public class Ritual extends CutScene {
    public Ritual(Graphics g) {
        super(g);
        map = new String[] {"8...7...7.8 ",
                            "7.........8 ",
                            "......\ufffd...9 ",
                            "7.........8 ",
                            "8...7...7.8 ",
                            "8.........8 "};
        mapkind = MapKind.Temple;
        // Matches the last case label in script(), so sections 0 through 10 make up the scene.
        maxsection = 10;
    }


    @Override
    public void script() {
        switch (section) {
            case 0: {
                // All three walk right at 3 tiles per unit of timer. At timer 0.3 the witch has
                // moved from x 0 to 0.9 and the other two from x 1 to 1.9, just short of the x 1
                // and x 2 where section 1 draws them standing.
                drawCharacterAtTile(Images.instance.witch, 0f + 3f * timer, 2f, false);
                drawCharacterAtTile(Images.instance.herowalks, 1f + 3f * timer, 3f, false);
                drawCharacterAtTile(Images.instance.oldMage, 1f + 3f * timer, 1f, false);
                // The comparison is strict, so a timer of exactly 0.3 still draws one more walking
                // frame before the section changes.
                if (timer > 0.3) section++;
                break;
            }
            case 1: {
                drawCharacterAtTile(Images.instance.witch, 1f, 2f, false);
                drawCharacterAtTile(Images.instance.wizard, 2f, 3f, false);
                drawCharacterAtTile(Images.instance.oldMage, 2f, 1f, false);
                // The figure at (-2.5, 7) goes with the text below, here the old mage beside the
                // Goberyn line. Each later dialogue case changes this figure and the text while
                // the group on the map stays put.
                drawCharacterAtTile(Images.instance.oldMage, -2.5f, 7f, false);
                graphics.getSmallFont().draw(graphics.getBatch(),
                        "[Goberyn]\nThis place is empty.\nWhat is the meaning?\nAre we too late?",
                        30, 70);
                break;
            }
            case 2: {
                drawCharacterAtTile(Images.instance.witch, 1f, 2f, false);
                drawCharacterAtTile(Images.instance.wizard, 2f, 3f, false);
                drawCharacterAtTile(Images.instance.oldMage, 2f, 1f, false);
                drawCharacterAtTile(Images.instance.wizard, -2.5f, 7f, false);
                graphics.getSmallFont().draw(graphics.getBatch(),
                        "[Aldarix]\nI have a bad feeling about this...",
                        30, 70);
                break;
            }
            case 3: {
                // The witch is drawn casting. The vines over the two captives appear only once
                // timer passes 0.3, and the section ends itself when timer passes 1.0, so the cast
                // pose with vines holds for the remaining 0.7.
                drawCharacterAtTile(Images.instance.witchcasts, 1f, 2f, false);
                drawCharacterAtTile(Images.instance.wizard, 2f, 3f, false);
                drawCharacterAtTile(Images.instance.oldMage, 2f, 1f, false);
                if (timer > 0.3) {
                    drawCharacterAtTile(Images.instance.vine, 2f, 3f, false);
                    drawCharacterAtTile(Images.instance.vine, 2f, 1f, false);
                }
                if (timer > 1.0f) { section++; }
                break;
            }
            case 4: {
                drawCharacterAtTile(Images.instance.witch, 1f, 2f, false);
                drawCharacterAtTile(Images.instance.wizard, 2f, 3f, false);
                drawCharacterAtTile(Images.instance.oldMage, 2f, 1f, false);
                // From this section on, each case draws both vines statically, so the captives
                // stay bound while the dialogue runs.
                drawCharacterAtTile(Images.instance.vine, 2f, 3f, false);
                drawCharacterAtTile(Images.instance.vine, 2f, 1f, false);
                drawCharacterAtTile(Images.instance.oldMage, -2.5f, 7f, false);
                graphics.getSmallFont().draw(graphics.getBatch(),
                        "[Goberyn]\nEnedya! What are you doing? Are you...\nAre you.. working for the Devigon?",
                        30, 70);
                break;
            }
            case 5: {
                drawCharacterAtTile(Images.instance.witch, 1f, 2f, false);
                drawCharacterAtTile(Images.instance.wizard, 2f, 3f, false);
                drawCharacterAtTile(Images.instance.oldMage, 2f, 1f, false);
                drawCharacterAtTile(Images.instance.vine, 2f, 3f, false);
                drawCharacterAtTile(Images.instance.vine, 2f, 1f, false);
                drawCharacterAtTile(Images.instance.witch, -2.5f, 7f, false);
                graphics.getSmallFont().draw(graphics.getBatch(),
                        "[Enedya]\nNo, fool.",
                        30, 70);
                break;
            }
            case 6: {
                // Both the witch's tile (1, 2) and the speaker slot switch to the Devigon sprite,
                // while the tag still names Enedya.
                drawCharacterAtTile(Images.instance.devigon, 1f, 2f, false);
                drawCharacterAtTile(Images.instance.wizard, 2f, 3f, false);
                drawCharacterAtTile(Images.instance.oldMage, 2f, 1f, false);
                drawCharacterAtTile(Images.instance.vine, 2f, 3f, false);
                drawCharacterAtTile(Images.instance.vine, 2f, 1f, false);
                drawCharacterAtTile(Images.instance.devigon, -2.5f, 7f, false);
                graphics.getSmallFont().draw(graphics.getBatch(),
                        "[Enedya]\nI AM the Devigon.",
                        30, 70);
                break;
            }
            case 7: {
                drawCharacterAtTile(Images.instance.devigon, 1f, 2f, false);
                drawCharacterAtTile(Images.instance.wizard, 2f, 3f, false);
                drawCharacterAtTile(Images.instance.oldMage, 2f, 1f, false);
                drawCharacterAtTile(Images.instance.vine, 2f, 3f, false);
                drawCharacterAtTile(Images.instance.vine, 2f, 1f, false);
                drawCharacterAtTile(Images.instance.devigon, -2.5f, 7f, false);
                graphics.getSmallFont().draw(graphics.getBatch(),
                        "[Devigon]\nI had to lure you here. You see, you\nhave an important part to play in the\nritual. Sacrifice. Now I will absorb\nyour power!",
                        30, 70);
                break;
            }
            case 8: {
                drawCharacterAtTile(Images.instance.devigoncasts, 1f, 2f, false);
                drawCharacterAtTile(Images.instance.wizard, 2f, 3f, false);
                drawCharacterAtTile(Images.instance.oldMage, 2f, 1f, false);
                drawCharacterAtTile(Images.instance.vine, 2f, 3f, false);
                drawCharacterAtTile(Images.instance.vine, 2f, 1f, false);
                // t climbs from 0 to just under 0.3 and wraps, so the drain effect restarts every
                // 0.3 of timer.
                float t = timer % 0.3f;
                // Each pass moves the effect diagonally from the old mage at (2, 1) toward the
                // caster at (1, 2). At t 0.1 it sits at (1.7, 1.3), and just before wrapping it
                // nears (1.1, 1.9).
                drawCharacterAtTile(Images.instance.lifesteal1, 2f - t * 3f, 1f + t * 3f, false);
                // With a threshold of 3 the effect loops about ten times before section 9.
                if (timer > 3) { section++; }
                break;
            }
            case 9: {
                // From here on the old mage at (2, 1) and its vine are no longer drawn, so only
                // the wizard remains bound.
                drawCharacterAtTile(Images.instance.devigon, 1f, 2f, false);
                drawCharacterAtTile(Images.instance.wizard, 2f, 3f, false);
                drawCharacterAtTile(Images.instance.vine, 2f, 3f, false);
                drawCharacterAtTile(Images.instance.wizard, -2.5f, 7f, false);
                graphics.getSmallFont().draw(graphics.getBatch(),
                        "[Aldarix]\nYou will not get away with this.",
                        30, 70);
                break;
            }
            case 10: {
                // As the section equal to maxsection, this case never increments section itself.
                drawCharacterAtTile(Images.instance.devigon, 1f, 2f, false);
                drawCharacterAtTile(Images.instance.wizard, 2f, 3f, false);
                drawCharacterAtTile(Images.instance.vine, 2f, 3f, false);
                drawCharacterAtTile(Images.instance.devigon, -2.5f, 7f, false);
                graphics.getSmallFont().draw(graphics.getBatch(),
                        "[Devigon]\nI have manipulated you from the start.\nNow I must leave you.\nMinions, kill him!",
                        30, 70);
                break;
            }
        }
    }
}
