/*
 * Holds one shared Random instance handed to every caller.
 */
package com.jalnetor.game.util;

import java.util.Random;

public class Rnd {

    private static Random rnd = new Random();

    public static Random get() {return rnd;}

}
