/*
 * Plays the closing scene on a city map: the hero walks in, Aldarix speaks one line, then walks
 * on. script() picks what to draw by the inherited section counter, and sections 0 and 2 advance
 * themselves on the timer.
 */
package com.jalnetor.game.screens.cutscenes;

import com.jalnetor.game.gfx.Graphics;
import com.jalnetor.game.gfx.Images;
import com.jalnetor.game.maps.MapKind;

public class TheEnd extends CutScene {
    public TheEnd(Graphics g) {
        super(g);
        map = new String[] {"4*H,,,,,,,,,",
                            "k.W,,',,*,,,",
                            "..++++++,,,,",
                            "..H,,,,+++++",
                            "3rH,,*,,,',,",
                            "hkH,,,,,,,*,"};
        mapkind = MapKind.City;
        maxsection = 2;
    }

    @Override
    public void script() {
        switch (section) {
            case 0: {
                // Walks left from x 9 at 2 tiles per unit of timer and reaches x 8 at timer 0.5,
                // the tile where section 1 draws him standing.
                drawCharacterAtTile(Images.instance.herowalks, 9f - 2f * timer, 3f, true);
                if (timer > 0.5f) {
                    section++;
                }
                break;
            }
            case 1: {
                drawCharacterAtTile(Images.instance.wizard, 8f, 3f, true);
                drawCharacterAtTile(Images.instance.wizard, -2.5f, 7f, false);
                graphics.getSmallFont().draw(graphics.getBatch(),
                        "[Aldarix]\nI hear a mysterious gem has been stolen.\nMaybe I'll look into that.",
                        30, 70);
                break;
            }
            case 2: {
                // Resumes from x 8 at the same rate and is near x 7 when timer passes 0.5. Section
                // then becomes 3, past maxsection 2.
                drawCharacterAtTile(Images.instance.herowalks, 8f - 2f * timer, 3f, true);
                if (timer > 0.5f) {
                    section++;
                }
                break;
            }
        }
    }
}
