/*
 * Describes a City level as data: the constructor sets kind, a twelve-row grid and spawn counts,
 * detectExits is called after them, and getName gives the title.
 */
package com.jalnetor.game.maps.city;

import com.jalnetor.game.maps.Map;
import com.jalnetor.game.maps.MapKind;

/**
 * City map entered from the south, with its exit to the east.
 */
public class MerchantStreet extends Map
{

    public MerchantStreet()
    {
        kind = MapKind.City;

        this.map = new String[] {
                "HHHHHHHHHHHH",
                "W3rs4..r34sW",
                "Wjkhj..kjhkW",
                "W..........W",
                "W.r4.s3.r4.W",
                "W.hk.jh.kj.W",
                "W+++++++++++",
                "W.s4.r3.s4.W",
                "W.jh.hk.kh.W",
                "W..........W",
                "W.*..+..!,.W",
                "HHHHH+HHHHHH",
        };

        // The enemy counts total 13.
        goblins = 5;
        ninjas = 4;
        darkelves = 2;
        fiends = 2;
        // Potions are not enemies; the total above is 5 + 4 + 2 + 2 = 13.
        lifepotions = 1;
        manapotions = 1;

        detectExits();
    }

    public String getName()
    {
        return "Merchant Street";
    }
}
