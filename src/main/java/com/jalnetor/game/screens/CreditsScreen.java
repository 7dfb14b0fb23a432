/*
 * Shows a scrolling, centered list of credit lines and marks itself completed once every line has
 * left the top of the screen, or on any tap. Line widths are measured once at construction, so
 * each frame only reads them.
 */
package com.jalnetor.game.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.jalnetor.game.gfx.Graphics;

import java.util.ArrayList;

public class CreditsScreen extends Screen {
    private static final String[] credits = {
            "A Placeholder Studio Production",
            "",
            "",
            "Music",
            "Sample Composer",
            "",
            "Game framework",
            "LibGDX",
            "",
            "Fonts",
            "Celtic Bit and Celtic Bitty by Font Artist",
            "",
            "Additional graphics",
            "Graphics Artist",
            "",
            "",
            "Special thanks to the following persons for",
            "providing feedback and playtesting",
            "",
            "Tester 01 - you have been invaluable!",
            "Tester 02",
            "Tester 03",
            "Tester 04",
            "Tester 05",
            "Tester 06",
            "Tester 07",
            "Tester 08",
            "Tester 09",
            "Tester 10",
            "Tester 11",
            "Tester 12",
            "Tester 13",
            "Tester 14",
            "Tester 15",
            "Tester 16",
            "Tester 17",
            "Tester 18",
            "Tester 19",
            "Tester 20",
            "Tester 21",
            "Tester 22",
            "Tester 23",
            "Tester 24",
            "",
            "and all the people frequenting",
            "/r/roguelikedev for being the nicest",
            "community on the Internet!",
            "",
            "",
            "That is all.",
            "Thank you for playing!"
    };

    /**
     * Seconds since the screen first rendered; this drives the scroll position.
     */
    private float timer;
    /**
     * Pixel width of each credit line in the small font, indexed like credits.
     */
    private ArrayList<Integer> widths = new ArrayList<>();

    public CreditsScreen(Graphics graphics) {
        super(graphics);
        for (String s : credits) {
            GlyphLayout layout = new GlyphLayout(graphics.getSmallFont(), s);
            widths.add((int)layout.width);
        }
    }

    @Override
    public void render() {
        timer += Gdx.graphics.getDeltaTime();

        graphics.beginBatch();
        // Lines scroll up 7 pixels per second and sit 14 pixels apart, so after 2 s the first line
        // is at 14 and the second at 0.
        float y = timer * 7;
        for (int i = 0; i < credits.length; i++) {
            String s = credits[i];
            int width = widths.get(i);
            graphics.getSmallFont().draw(graphics.getBatch(), s, (Graphics.WIDTH-width)/2, y-(i*14));
        }
        graphics.getBatch().end();
        // The screen is done once the spot one row below the last line is above the top edge,
        // which means the whole list has scrolled out.
        if (y - credits.length * 14 > Graphics.HEIGHT) {
            isCompleted = true;
        }
    }

    @Override
    public boolean touchDown(int screenX, int screenY, int pointer, int button) {
        // Any tap skips the rest of the credits, and the event is not reported as handled.
        isCompleted = true;
        return false;
    }
}
